/*
 * Shows the user's saved business cards as a searchable list sorted by PinyinCardComparator, under
 * a header that holds the user's own default card, and lets the user add cards by camera crop,
 * album pick or manual creation. Data flows through getDatas, which posts the search text and then
 * fills the adapter, the header name and avatar, the card count and the map point list; the search
 * box, pull-to-refresh, the sort sheet and the delayed first load in initPresenter all call it.
 * Captured or picked images are uploaded in onActivityResult or takeSuccess, and the recognized
 * card opens in the editor. The fields controls, card and list are shared between the load
 * callback and the click handlers, so each handler sees whatever the last accepted load delivered.
 */
package com.telvalor.activity.businesscardholder;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.FloatingActionButton;
import com.tandong.bottomview.view.BottomView;
import com.telvalor.activity.contact.BusinessCardDetailsActivity;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.activity.control.ApplyCardholderActivity;
import com.telvalor.activity.control.CheckCardActivity;
import com.telvalor.activity.find.FindNameCardActivity;
import com.telvalor.adapter.NameCardListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.publicsharelibs.CustomHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinCardComparator;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

import org.devio.takephoto.model.TResult;

/**
 * 名片夹（联系人）
 */

public class CardholderCenterActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Created in initAdapter with a header view attached, so adapter positions sit one header past
     * data indexes; the side bar and getDatas both use it, so initAdapter must run before any
     * load.
     */
    private NameCardListAdapter adapter;
    /**
     * Delay in milliseconds before the first load in initPresenter and before each pull-to-refresh
     * load.
     */
    private long delayMillis = 500;
    private int mCurrentCounter;
    private View headerView;
    /**
     * Latest sorted card list, replaced by the response list on each accepted load; a null list
     * from the server is turned into an empty one, so it is never null after a load.
     */
    private List<UinUserBusinessCard> controls;
    /**
     * Header avatar and name, set first from the login user and later from the default card when a
     * load returns one.
     */
    private AvatarImageView ivIcon;
    private TextView tvName;
    private LinearLayout action0;
    private LinearLayout action1;
    private LinearLayout action2;
    /**
     * Header text that shows the card count after each load.
     */
    private TextView numTv;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    private TextView mgrTv;
    private TextView erweima;
    private TextView sendmp;
    private TextView locationTv;
    private LinearLayout actionLayout;
    private LinearLayout selec0;
    private LinearLayout selec1;
    private LinearLayout selec2;
    private LinearLayout selec3;
    /**
     * Manage sheet, built anew each time mgrTv is tapped.
     */
    private BottomView bottomView;
    /**
     * Set once the first cached response has been shown and never reset for the life of the
     * activity.
     */
    private boolean isInitCache = false;

    /**
     * Name, address and id of each non-null card from the last load, handed to the map screen by
     * the location button.
     */
    private ArrayList<BaiduOptions> list = new ArrayList<>();
    /**
     * The user's default card from the last response model; null until a response carries one, and
     * the header share button checks it before sharing.
     */
    private UinUserBusinessCard card=null;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.cardholder_recycle_view);
    }

    @Override
    public void initView() {

        // controls must exist before initAdapter wraps it and before initPresenter clears it, so
        // it is created first.
        controls = new ArrayList<>();
        getToolbar().setOnMenuItemClickListener(this);
        getSearchView().setVisibility(View.VISIBLE);
        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            // Scans the data for the first card whose sort letter equals the touched index, and
            // adds the header count to skip the header row; e.g. with one header and the first B
            // card at data index 3, the list scrolls to adapter position 4. With no match nothing
            // scrolls.
            @Override
            public void onSelectIndexItem(String index) {
                // 触摸到标签气泡的切换
                for (int i = 0; i < adapter.getData().size(); i++) {
                    UinUserBusinessCard contact = adapter.getItem(i);
                    if (contact.getSort().equals(index)) {

                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) lv.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CardholderCenterActivity.this);
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the crop camera with request code 1; onActivityResult reads the IMAGE_PATH
                // extra back and uploads that file.
                Intent intent = new Intent(getContext(), CropActivity.class);

                // The crop frame keeps an 855:541 width to height ratio.
                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);

                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2F000000);
                intent.putExtra("rect_corner_color", 0xff00ff00);
                intent.putExtra("text_color", 0xffffffff);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                // The timestamp gives each capture a new file name, so repeated shots do not
                // overwrite one another.
                intent.putExtra("IMAGE_PATH", MyURL.SDPATH +
                        "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent, 1);
            }
        });
        // Ties the button to scrolling of the card list.
        fab.attachToRecyclerView(lv);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new request keyed by the current text; replies whose text no
                // longer matches the box are dropped in onSuccess.
                getDatas();
            }
        });
    }

    @Override
    public void initPresenter() {
        // Clears the list and delays the first load by delayMillis; this depends on initView
        // having already created controls.
        controls.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Posts the current user, company and search text, and fills the list, header and map points
     * from the reply; with this cache mode the callbacks can arrive twice per call, first from
     * cache and then from the network.
     */
    private void getDatas() {
        String url = MyURL.kBaseURL + "user/getBusinessCardStoreList.do";
        // Captured now so the callback can tell whether the search box changed while the request
        // was in flight.
        final String realName = searchView.getText().toString();

        PostRequest<LzyResponse<UinUserBusinessCard>> post = OkGo.post(url);
        // The cache key joins the URL, user name and search text, so each search term has its own
        // cached reply; the request is tagged with this activity.
        post.params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("realName", realName)
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + realName)           //设置cacheKey，这里根据实际情况指定一个字符串
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {

                        // The spinner stops before the stale check, so a discarded reply still
                        // ends a refresh.
                        swipeLayout.setRefreshing(false);
                        // Example: a request sent for "Li" returns after the box reads "Lia"; the
                        // texts differ, so this reply is ignored and the later "Lia" request fills
                        // the list.
                        if (!realName.equals(searchView.getText().toString())) {
                            return;
                        }

                        controls = response.body().list;

                        // When the model is null the header keeps what it already showed, at first
                        // the login user's nickname and avatar set in initAdapter.
                        card = response.body().model;

                        // A returned model replaces the header name and avatar with the default
                        // card's real name and icon.
                        if (card != null) {
                            tvName.setText(card.getRealName());
                            MyUtil.loadImageDymic(card.getIcon(), ivIcon, 0);
                        }

                        // A missing list becomes empty, so sorting, the adapter and the count all
                        // work on zero cards.
                        if (controls == null) {

                            controls = new ArrayList<>();

                        }
                        // 填充数据
                        Collections.sort(controls, new PinyinCardComparator());
                        adapter.setNewData(controls);

                        // Rebuilt from scratch on each accepted load so the map points match the
                        // current result; null entries are skipped.
                        list.clear();
                        for (int i = 0; i < controls.size(); i++) {

                            // This local card shadows the field that holds the default card.
                            UinUserBusinessCard card = controls.get(i);

                            if (card != null) {

                                BaiduOptions baiduOptions = new BaiduOptions(card.getRealName(), card.getAdress(), card.getId());
                                list.add(baiduOptions);
                            }
                        }

                        // The count is read from the adapter; e.g. 12 cards gives 名片（12张）.
                        numTv.setText("名片（" + adapter.getData().size() + "张）");
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onError(response);
                        // Ends the spinner on failure as well, otherwise a pull-to-refresh would
                        // keep spinning.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onCacheSuccess(response);
                        // FIRST_CACHE_THEN_REQUEST delivers the cached response before the network
                        // one. Only the first cached response is shown, and after that only
                        // network results replace the list. The cache key holds the URL, the user
                        // name and the search text.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    /**
     * Inflates the items that onMenuItemClick handles by id.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.namecard_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for action_add; the scan and saved-card branches break and fall
        // through to false.
        int id = item.getItemId();

        switch (id) {
            // Same crop camera setup as the floating button, but the file goes under the external
            // storage root instead of MyURL.SDPATH; the result also arrives under request code 1.
            case R.id.saoyisao:
                //选择拍照图片方式
                Intent intent = new Intent(getContext(), CropActivity.class);

                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);

                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2F000000);
                intent.putExtra("rect_corner_color", 0xff00ff00);
                intent.putExtra("text_color", 0xffffffff);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent, 1);

                break;
            case R.id.action_add:

                // Dialog choices map by position: 0 opens the crop camera, 1 picks from the album
                // through the take-photo helper, whose result reaches takeSuccess, and 2 opens the
                // editor for manual creation.
                List<String> mList = new ArrayList<>();
                mList.add("拍照");
                mList.add("从相册选择");
                mList.add("创建模式");

                StyledDialog.buildIosSingleChoose(mList, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {

                        switch (position){

                            case 0:
                                //选择拍照图片方式
                                Intent intent = new Intent(getContext(), CropActivity.class);

                                intent.putExtra("ratio_width", 855);
                                intent.putExtra("ratio_height", 541);

                                intent.putExtra("percent_width", 0.8f);
                                intent.putExtra("mask_color", 0x2F000000);
                                intent.putExtra("rect_corner_color", 0xff00ff00);
                                intent.putExtra("text_color", 0xffffffff);
                                intent.putExtra("hint_text", "请将方框对准证件拍照");
                                intent.putExtra("IMAGE_PATH", MyURL.SDPATH +
                                        "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
                                startActivityForResult(intent, 1);

                                break;
                            case 1:

                                CustomHelper.of().onClick(1,getTakePhoto());

                                break;

                            case 2:

                                // Opens the editor with isCreate set and no card entity.
                                baseStartActivity(new Intent(CardholderCenterActivity.this,
                                        EditNameCardActivity.class).putExtra("isCreate", true));

                                break;
                        }
                    }
                }).setBackground(R.drawable.material_card).
                        show();

                return true;

            case R.id.action_save:
                // Passes isMine true to the find screen and starts it without a request code, so
                // nothing returns here.
                Intent sintent = new Intent(getContext(), FindNameCardActivity.class);
                sintent.putExtra("isMine", true);
                startActivity(sintent);

                break;
        }

        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled here; a canceled capture or request code
        // 1003 from the card list goes only to super.
        if (requestCode == 1 && RESULT_OK == resultCode) {

            String imgPath = data.getStringExtra("IMAGE_PATH");

            // Uploads the cropped file for recognition and opens the editor with the returned card
            // as the entity extra; any exception inside the callback is caught and this callback
            // adds no message of its own.
            PostRequest<LzyResponse<UinUserBusinessCard>> post = OkGo.post(MyURL.kBaseURL + "card/uploadAliCard.do");
            post.params("icon", new File(imgPath))
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                            try {
                                UinUserBusinessCard card = response.body().model;

                                Intent intent = new Intent(CardholderCenterActivity.this, EditNameCardActivity.class);
                                intent.putExtra("entity", card);
                                startActivity(intent);
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // The spinner keeps going until a response reaches onSuccess or onError in getDatas,
        // which call setRefreshing(false).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds the adapter around controls, adds the header and wires every click in the header, the
     * manage sheet and the list rows; it runs once from initView, before any load.
     */
    private void initAdapter() {

        adapter = new NameCardListAdapter(controls, false);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);

        // Inflated with the list's parent for layout parameters but not attached, because the
        // adapter owns the header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_cardholder, (ViewGroup) lv.getParent(), false);
        adapter.setHeaderView(headerView);
        numTv = headerView.findViewById(R.id.numTv);
        tvName = headerView.findViewById(R.id.tv_name);
        ivIcon = headerView.findViewById(R.id.iv_icon);
        mgrTv = headerView.findViewById(R.id.mgrTv);
        erweima = headerView.findViewById(R.id.erweima);
        sendmp = headerView.findViewById(R.id.sendmp);
        locationTv = headerView.findViewById(R.id.locationTv);
        RelativeLayout rlMy = headerView.findViewById(R.id.rl_my);
        // Opens the user's own cards with request code 1003; onActivityResult passes that code
        // only to super, so the header changes on the next load.
        rlMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardholderCenterActivity.this,
                        NameCardListActivity.class);
                intent.putExtra("isSelect",false);
                intent.putExtra("isMine",true);
                startActivityForResult(intent, 1003);

            }
        });

        // The four header actions each start a screen without expecting a result: card contacts,
        // card groups, check card and apply cardholder.
        action1 = headerView.findViewById(R.id.action1);
        action0 = headerView.findViewById(R.id.action0);
        action2 = headerView.findViewById(R.id.action2);
        LinearLayout action3 = headerView.findViewById(R.id.action3);

        action0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardholderCenterActivity.this, CardContactActivity.class);
                CardholderCenterActivity.this.startActivity(intent);
            }
        });
        action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardholderCenterActivity.this, CheckCardActivity.class);
                CardholderCenterActivity.this.startActivity(intent);
            }
        });
        action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardholderCenterActivity.this, CardGroupActivity.class);
                CardholderCenterActivity.this.startActivity(intent);
            }
        });
        action3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardholderCenterActivity.this, ApplyCardholderActivity.class);
                CardholderCenterActivity.this.startActivity(intent);
            }
        });

        // Passes the map points from the last load; before any load the list is empty.
        locationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CardholderCenterActivity.this, BaiduMapActivity.class);
                intent.putParcelableArrayListExtra("list", list);
                startActivity(intent);
            }
        });

        sendmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no default card yet, the user gets a toast and is sent to their own card
                // list to pick one, instead of sharing.
                if(card==null){

                    MyUtil.showToast("请先设置默认名片");

                    Intent intent2 = new Intent(CardholderCenterActivity.this,
                            NameCardListActivity.class);
                    intent2.putExtra("isSelect",false);
                    intent2.putExtra("isMine",true);
                    startActivityForResult(intent2, 1003);
                    return;
                }

                // Builds a share of type 3 whose content lists company, position and phone, with
                // Sys.isCheckNull applied to position and phone, and whose link is the share base
                // URL plus the card id; row shares below use the same layout.
                ShareEntity entity = new ShareEntity();
                entity.setTitle(card.getRealName());
                entity.setIcon(card.getIcon());
                entity.setId(card.getId());
                entity.setContent("公司:" + card.getCompanyName() + "\n职位：" +
                        Sys.isCheckNull(card.getPositionName()) + "\n电话" +
                        Sys.isCheckNull(card.getMobileNo()));

                entity.setType(3);
                entity.setUrl(MyURL.kShareCard + card.getId());

                shareNameMethod(entity, card);
            }
        });

        // Shows the login user until a load returns a default card model.
        MyUtil.loadImageDymic(LoginInformation.getInstance().getUser().getIcon(), ivIcon, 0);
        tvName.setText(LoginInformation.getInstance().getUser().getNickName());

        mgrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap inflates a fresh sheet and reassigns bottomView, actionLayout and
                // selec0 to selec3, so the selection listener works on the sheet currently shown.
                View view = LayoutInflater.from(CardholderCenterActivity.this).inflate(R.layout.bottom_cardholder_mgr, null);

                bottomView = new BottomView(CardholderCenterActivity.this, R.style.BottomViewTheme_Defalut, view);
                actionLayout = view.findViewById(R.id.actionLayout);

                selec0 = view.findViewById(R.id.selec0);
                selec1 = view.findViewById(R.id.selec1);
                selec2 = view.findViewById(R.id.selec2);
                selec3 = view.findViewById(R.id.selec3);

                // These action0 and action1 are the sheet's own rows and shadow the header fields
                // of the same names.
                LinearLayout action0 = view.findViewById(R.id.action0);
                LinearLayout action1 = view.findViewById(R.id.action1);
                action0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomView.dismissBottomView();
                        Intent intent = new Intent(getContext(), SelectCardGroupListActivity.class);
                        intent.putExtra("isSelected", true);
                        startActivity(intent);
                    }
                });
                action1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomView.dismissBottomView();
                        Intent intent = new Intent(getContext(), SelectCardToCompanyActivity.class);
                        intent.putExtra("isSelected", true);
                        startActivity(intent);
                    }
                });

                // The saved sort choice is stored as a view id followed by "namecard"; the default
                // is built from R.id.sendmp, so until a choice is saved none of the four rows
                // matches and none is highlighted.
                String id = MyApplication.getInstance().getSP().getString("namecard_sort_id", R.id.sendmp + "namecard");
                if (id.equals(selec0.getId() + "namecard")) {
                    selec0.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (id.equals(selec1.getId() + "namecard")) {
                    selec1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (id.equals(selec2.getId() + "namecard")) {
                    selec2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (id.equals(selec3.getId() + "namecard")) {
                    selec3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }

                // All four rows share one listener type that saves the clicked id, closes the
                // sheet and reloads.
                selec3.setOnClickListener(new MySelectionOnclickListener());
                selec0.setOnClickListener(new MySelectionOnclickListener());
                selec2.setOnClickListener(new MySelectionOnclickListener());
                selec1.setOnClickListener(new MySelectionOnclickListener());

                TextView cancelBtn = view.findViewById(R.id.cancelBtn);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomView.dismissBottomView();
                    }
                });

                bottomView.setAnimation(R.style.BottomToTopAnim);
                bottomView.showBottomView(true);
            }
        });

        // Row clicks are routed by the id of the child view tapped; plain clicks and long clicks
        // on the row itself do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Any swipe-opened row is closed before acting, so a dialog or a new screen does
                // not leave it open.
                CardholderCenterActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();

                // position indexes the adapter data and is captured for the delete callback, which
                // removes that index after the server confirms.
                final UinUserBusinessCard card = CardholderCenterActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:

                        // Deletion is offered only when the company role check passes or the card
                        // belongs to the logged-in user; otherwise a no-permission toast is shown.
                        if (Setting.getMyAppSpWithCompanyRole() || card.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("请注意");
                            builder.setMessage("你确定要删除吗？");
                            // Confirming dismisses the dialog, closes any open row again and posts
                            // the card id for deletion; canceling only dismisses.
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();

                                CardholderCenterActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                PostRequest<LzyResponse<UinUserBusinessCard>> post = OkGo.post(MyURL.kBaseURL + "user/deleteBusinessCard.do");
                                post.params("cardId", card.getId())
                                        .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(CardholderCenterActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {

                                                // Removes the row locally instead of reloading; the
                                                // count text and map points change on the next load.
                                                CardholderCenterActivity.this.adapter.remove(position);
                                                MyUtil.showToast(response.body().resultInfo);
                                            }
                                        });

                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            MyUtil.showToast("你没有权限删除");
                        }
                        break;

                    // The share button on a row shares that row's card with the same content
                    // layout as the header button.
                    case R.id.sendmp:

                        ShareEntity entity = new ShareEntity();
                        entity.setTitle(card.getRealName());
                        entity.setIcon(card.getIcon());
                        entity.setId(card.getId());
                        entity.setContent("公司:" + card.getCompanyName() + "\n职位：" +
                                Sys.isCheckNull(card.getPositionName()) + "\n电话" +
                                Sys.isCheckNull(card.getMobileNo()));

                        entity.setType(3);
                        entity.setUrl(MyURL.kShareCard + card.getId());

                        shareNameMethod(entity, card);
                        break;

                    // Tapping the row body opens the detail screen with the card as its entity
                    // extra.
                    case R.id.list_itease_layout:

                        Intent intent = new Intent(getContext(), BusinessCardDetailsActivity.class);
                        intent.putExtra("entity", card);
                        startActivity(intent);

                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                super.onItemChildLongClick(adapter, view, position);
            }

        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting to drag the list closes any open swipe row.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false for this screen; onEventComming below has an empty body.
        return false;
    }

    /**
     * Handles an album pick from the take-photo helper: it uploads the compressed image for
     * recognition and opens the editor by card id with isEdit 0 and isCreate true. Unlike the
     * camera path, an exception while reading the reply, such as a null model making getId throw,
     * shows 名片识别失败.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        PostRequest<LzyResponse<UinUserBusinessCard>> post = OkGo.post(MyURL.kBaseURL + "card/uploadAliCard.do");
        post.params("icon", new File(result.getImage().getCompressPath()))
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        try {
                            UinUserBusinessCard card = response.body().model;

                            Intent intent = new Intent(CardholderCenterActivity.this, EditNameCardActivity.class);
                            intent.putExtra("cardId",card.getId());
                            intent.putExtra("isEdit",0);
                            intent.putExtra("isCreate",true);
                            startActivity(intent);
                        } catch (Exception e) {
                            MyUtil.showToast("名片识别失败");
                        }
                    }
                });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    /**
     * Shared by the four sort rows in the manage sheet; it uses the sheet fields assigned when the
     * sheet was last opened.
     */
    private class MySelectionOnclickListener implements View.OnClickListener {

        @SuppressLint("ResourceType")
        @Override
        public void onClick(View view) {
            // Sets the tag of each row in actionLayout to false and clears the clicked row's
            // background before the tag check below.
            for (int i = 0; i < actionLayout.getChildCount(); i++) {
                LinearLayout child = (LinearLayout) actionLayout.getChildAt(i);
                child.setTag(false);
                view.setBackground(null);
            }
            if (view.getTag() != null && (boolean) view.getTag()) {

                view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                view.setTag(true);
            } else {

                view.setBackground(null);
                view.setTag(false);
            }

            // The choice persists as the view id plus "namecard", the format the sheet compares
            // against when it next opens; the sheet then closes and the list reloads with the
            // current search text.
            MyApplication.getInstance().getSP().edit().putString("namecard_sort_id", view.getId() + "namecard").apply();
            bottomView.dismissBottomView();
            getDatas();
        }
    }

    /**
     * Parcelable carrier of one card's name, address and id for the map screen.
     */
    public static class BaiduOptions implements Parcelable{

        /**
         * Rebuilds instances from a parcel through the protected constructor.
         */
        public static final Creator<BaiduOptions> CREATOR = new Creator<BaiduOptions>() {
            @Override
            public BaiduOptions createFromParcel(Parcel in) {
                return new BaiduOptions(in);
            }

            @Override
            public BaiduOptions[] newArray(int size) {
                return new BaiduOptions[size];
            }
        };

        private String name;
        private String address;
        private String id;

        public BaiduOptions(String name, String address,String id) {
            this.name = name;
            this.address = address;
            this.id=id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Reads in the order writeToParcel writes, name, address, id, so the two must change
         * together.
         */
        protected BaiduOptions(Parcel in) {
            name = in.readString();
            address = in.readString();
            id=in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(name);
            dest.writeString(address);
            dest.writeString(id);
        }

        /**
         * No file descriptors are written, so this returns 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

}
