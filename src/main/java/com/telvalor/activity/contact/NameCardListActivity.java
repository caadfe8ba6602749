/*
 * Shows a searchable list of business cards, either the user's own cards or the stored collection,
 * chosen by the isMine extra, and lets the user create, delete, share, select or set a default
 * card. Loading goes through getDatas, which posts the query text to the server, sorts the
 * returned list and hands it to the adapter along with the count label. getDatas runs on first
 * load after a delay, on each edit of the search box, on the create-card broadcast and after a
 * default is set. New cards come from a camera crop, a gallery pick or a blank form; a picked
 * image is uploaded for recognition and the editor opens on the card the server returns.
 */
package com.telvalor.activity.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.INameCardView;
import com.telvalor.adapter.NameCardListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.publicsharelibs.CustomHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.sortlist.PinyinCardComparator;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

public class NameCardListActivity extends BaseAppCompatActivity implements INameCardView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;


    private NameCardListAdapter adapter;
    /**
     * Set from the intent; picks the title, the list endpoint, the isMine request parameter and
     * the adapter's mode.
     */
    private boolean isMine;
    /**
     * Replaced by the server's list on each successful load; it starts empty so initAdapter can
     * build the adapter and show a count of 0.
     */
    private List<UinUserBusinessCard> controls;
    /**
     * When true, tapping a row returns that card to the caller with result code 1003 instead of
     * opening the editor.
     */
    private boolean isSelect;
    /**
     * Delay in milliseconds before the first load and before the reload that follows a create-card
     * broadcast.
     */
    private long delayMillis = 500;
    /**
     * userNames and e are not read here; they are only passed back unchanged in the selection
     * result.
     */
    private String userNames;
    private UserModel e;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_name_card_list);
    }

    @Override
    public void initView() {
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        isMine = getIntent().getBooleanExtra("isMine", false);
        userNames = getIntent().getStringExtra("userNames");
        e = (UserModel) getIntent().getSerializableExtra("e");
        if (isMine) {
            setToolbarTitle("我的名片夹");
        } else {
            setToolbarTitle("名片夹");
        }
        // Routes toolbar menu taps to onMenuItemClick below.
        getToolbar().setOnMenuItemClickListener(this);


        LinearLayoutManager manger = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manger);
        lv.addItemDecoration(new DividerItemDecoration(NameCardListActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        // Must be created before initAdapter, which hands this list to the adapter and reads its
        // size for the label.
        controls = new ArrayList<>();
        initAdapter();

        // Every edit of the search box starts a new request; responses for older text are dropped
        // in getDatas.
        query.addTextChangedListener(new TextWatcher() {
                                         @Override
                                         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                         }

                                         @Override
                                         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                         }

                                         @Override
                                         public void afterTextChanged(Editable editable) {
                                             getDatas();
                                         }
                                     }
        );

        // Subscribes to the create-card broadcast, which handleReceiver answers with a delayed
        // reload.
        registerReceiver(new String[]{BroadCastContact.CREATE_NAMECARD});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Another screen has created a card, so the list is reloaded after delayMillis.
        if (intent.getAction().equals(BroadCastContact.CREATE_NAMECARD)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    /**
     * Builds the adapter with a header and an empty view, wires child clicks on each row, and
     * closes an open swipe row when the user starts dragging the list.
     */
    private void initAdapter() {
        adapter = new NameCardListAdapter(controls, isMine);
        adapter.openLoadAnimation();
        numTv.setText("名片(" + controls.size() + ")");
        View view = LayoutInflater.from(NameCardListActivity.this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        View headerView = LayoutInflater.from(NameCardListActivity.this).inflate(R.layout.header_empty, (ViewGroup) lv.getParent(), false);

        TextView titleTv = view.findViewById(R.id.titleTv);
        ImageView icon = view.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.taking_pictures));
        titleTv.setText("点击可选择创建名片");
        // With no cards, tapping the empty view opens the editor in create mode.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseStartActivity(new Intent(NameCardListActivity.this, EditNameCardActivity.class).putExtra("isCreate", true).putExtra("isMine", 1));
            }
        });

        adapter.setHeaderView(headerView);
        adapter.setEmptyView(view);
        // Only child clicks are handled; plain taps and long presses do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(NameCardListActivity.this.adapter, view, position);
                NameCardListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                // Inside this method e is the tapped card, which hides the field of the same name;
                // the field is reached as NameCardListActivity.this.e.
                UinUserBusinessCard e = NameCardListActivity.this.adapter.getData().get(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:
                        // Without the company role flag, a user may delete only cards whose
                        // userName matches the logged-in user; others get a toast and nothing is
                        // sent.
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (!e.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你确定要删除吗？");
                        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                            NameCardListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            // Deletion happens on the server first; the row is removed only after
                            // a successful response.
                            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/deleteBusinessCard.do").params("cardId", e.getId()).execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(NameCardListActivity.this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                    // Removes the row at the position captured when the delete
                                    // button was tapped.
                                    NameCardListActivity.this.adapter.remove(position);
                                    MyUtil.showToast(response.body().resultInfo);
                                }
                            });
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();


                        break;
                    case R.id.tv_item_bgaswipe_default:
                        // Marks this card as the default on the server; setDefault then reloads
                        // the list.
                        setDefault(e.getId());
                        break;
                    case R.id.sendmp:
                        // Shared with type 3 and a link made of kShareCard followed by the card
                        // id.
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(e.getRealName());
                        shareEntity.setIcon(e.getIcon());
                        shareEntity.setId(e.getId());
                        shareEntity.setContent("公司:" + e.getCompanyName() + "\n职位：" + Sys.isCheckNull(e.getPositionName()) + "\n电话" + Sys.isCheckNull(e.getMobileNo()));
                        shareEntity.setType(3);

                        shareEntity.setUrl(MyURL.kShareCard + e.getId());
                        shareNameMethod(shareEntity,e);

                        break;
                    // A tap on the row body either returns the card as a selection result or opens
                    // it for editing.
                    case R.id.list_itease_layout:
                        if (isSelect) {
                            intent = new Intent();
                            intent.putExtra("cardId", e.getId());
                            intent.putExtra("userNames", userNames);
                            intent.putExtra("e", NameCardListActivity.this.e);
                            intent.putExtra("entity", e);
                            setResult(1003, intent);
                            NameCardListActivity.this.finish();
                        } else {
                            // The card is posted as a sticky EventBus event as well as being put
                            // in the intent, so it is still there once the editor subscribes.
                            EventBus.getDefault().postSticky(e);
                            intent = new Intent(getContext(), EditNameCardActivity.class);
                            intent.putExtra("entity", e);
                            intent.putExtra("isMine", 1);
                            startActivity(intent);
                        }
                        break;

                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        lv.setAdapter(adapter);

        // Starting a drag closes any swiped-open row, so an open row doesn't stay open while the
        // list scrolls.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.closeOpenedSwipeItemLayoutWithAnim();

                        break;
                }
            }
        });
    }


    /**
     * Sends the card id and the logged-in user name; on success the list is reloaded so the new
     * default shows.
     */
    private void setDefault(String id) {
        SysUserModel loginUser = LoginInformation.getInstance().getUser();
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/setDefault.do").params("id", id).params("userName", loginUser.getUserName()).execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                getDatas();
                MyUtil.showToast(response.body().resultInfo);
            }
        });
    }

    @Override
    public void initPresenter() {
        // The first load runs after delayMillis rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Loads the list for the current search text and applies it only if that text has not changed
     * since the request was sent.
     */
    private void getDatas() {
        String url;
        if (isMine) {
            url = MyURL.kBaseURL + "user/getBusinessCardList.do";
        } else {
            url = MyURL.kBaseURL + "user/getBusinessCardStoreList.do";
        }
        final String realName = query.getText().toString();
        // The cache key joins the URL, the user name and the search text, so each search term is
        // cached on its own; searching "li" uses url + userName + "li".
        PostRequest<LzyResponse<UinUserBusinessCard>> params = OkGo.<LzyResponse<UinUserBusinessCard>>post(url)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("realName", query.getText().toString())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + realName);
        // show the cached list first, then refresh it from the server
        params.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // isMine is sent as 1 or 0 along with the other parameters.
        params.params("isMine", isMine ? 1 : 0);
        params.execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                // Drops a late response for older text: typing "l" then "li" starts two requests,
                // and the reply for "l" is ignored because the box now reads "li".
                if (!realName.equals(query.getText().toString())) {
                    return;
                }
                controls = response.body().list;
                // A null list leaves the current rows and count as they were.
                if (controls != null) {
                    // the rows' letter headings need each card's letter, in letter order (as the holder sorts)
                    Collections.sort(controls, new PinyinCardComparator());
                    adapter.setNewData(controls);
                    numTv.setText("名片(" + controls.size() + ")");
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                // isInitCache is shared by all getDatas calls, so after the first cache hit later
                // searches show only network results.
                super.onCacheSuccess(response);
                // the cached data is only applied once, on the first load
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }
        });
    }

    /**
     * Set once the first cached response has been shown; never reset.
     */
    private boolean isInitCache;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.namecard_menu, menu);
        if (getIntent().getBooleanExtra("isMine", false)) {
            // In own-cards mode the second menu item is hidden.
            menu.getItem(1).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The add action returns true after showing the choice dialog; the save action opens this
        // screen again in own-cards mode and falls through to return false.
        switch (item.getItemId()) {
            case R.id.action_add:
                List<CharSequence> actions = new ArrayList<CharSequence>();
                actions.add("拍照");
                actions.add("从相册选择");
                actions.add("创建模式");
                StyledDialog.buildIosSingleChoose(actions, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        Intent intent;
                        // 0 opens the camera crop screen, 1 picks from the gallery with the result
                        // arriving in takeSuccess, 2 opens a blank editor in create mode.
                        switch (position) {
                            case 0:
                                intent = new Intent(getContext(), CropActivity.class);
                                // The crop frame uses a 855 by 541 ratio and a width fraction of
                                // 0.8; the colours are ARGB values: a translucent black mask,
                                // green corners and white text.
                                intent.putExtra("ratio_width",855);
                                intent.putExtra("ratio_height",541);
                                intent.putExtra("percent_width",0.8f);
                                intent.putExtra("mask_color",0x2f000000);
                                intent.putExtra("rect_corner_color",0xff00ff00);
                                intent.putExtra("text_color",0xffffffff);
                                intent.putExtra("hint_text","请将方框对准证件拍照");
                                // The timestamp makes each capture's file name unique; request
                                // code 1 is matched in onActivityResult.
                                intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/"+System.currentTimeMillis()+".jpg");
                                startActivityForResult(intent,1);
                                break;
                            case 1:
                                CustomHelper.of().onClick(1, getTakePhoto());
                                break;
                            case 2:
                                baseStartActivity(new Intent(NameCardListActivity.this, EditNameCardActivity.class).putExtra("isMine", 1).putExtra("isCreate", true));
                                break;

                        }
                    }
                }).setBackground(R.drawable.material_card)
                        .show();
                return true;
            case R.id.action_save:
                Intent intent = new Intent(getContext(), NameCardListActivity.class);
                intent.putExtra("isMine", true);
                startActivity(intent);
                break;
        }
        return false;
    }

    /**
     * Uploads the compressed gallery image and opens the editor in create mode for the card the
     * server returns. If the response has no model, a toast says so and nothing opens.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do").params("icon", new File(result.getImage().getCompressPath()))
                .params("userName", LoginInformation.getInstance().getUser().getUserName()).execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                try {

                    // A missing model makes getId throw, which the catch turns into the failure
                    // toast.
                    UinUserBusinessCard card = response.body().model;
                    Intent intent = new Intent(NameCardListActivity.this, EditNameCardActivity.class);
                    intent.putExtra("cardId", card.getId());
                    intent.putExtra("isEdit", 0);
                    intent.putExtra("isMine", 1);
                    intent.putExtra("isCreate", true);
                    // Unlike the camera path, this activity stays open under the editor.
                    startActivity(intent);

                } catch (Exception ex) {
                    MyUtil.showToast("名片识别失败");
                }
            }
        });
    }

    @Override
    public void refreshList(List<UinUserBusinessCard> data) {
        adapter.setNewData(data);
        numTv.setText("名片(" + data.size() + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera crop results with code 1 and RESULT_OK are handled; the cropped file path
        // comes back in IMAGE_PATH.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            String cropPath = data.getStringExtra("IMAGE_PATH");
            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do").params("icon", new File(cropPath))
                    .params("userName", LoginInformation.getInstance().getUser().getUserName()).execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    try {
                        // A missing model makes getId throw, which the catch turns into the
                        // failure toast.
                        UinUserBusinessCard card = response.body().model;
                        Intent intent = new Intent(NameCardListActivity.this, EditNameCardActivity.class);
                        intent.putExtra("cardId", card.getId());
                        intent.putExtra("isEdit", 0);
                        intent.putExtra("isMine", 1);
                        intent.putExtra("isCreate", true);
                        startActivity(intent);
                        // After a camera capture the list closes and only the editor remains.
                        finish();

                    } catch (Exception ex) {
                        MyUtil.showToast("名片识别失败");
                    }
                }
            });
        }
    }
}
