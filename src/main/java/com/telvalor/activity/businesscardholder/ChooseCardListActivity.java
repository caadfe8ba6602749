/*
 * Shows the signed-in user's business cards as a pinyin-sorted list with a letter side bar,
 * pull-to-refresh, and a floating camera button. initView builds the views and the adapter, and
 * initPresenter then loads the cards after a short delay. getDatas posts the card query; the first
 * response, cached or from the network, fills the shared controls list and is handed to the
 * adapter. The camera button and one menu item open a crop screen with request code 1, and
 * onActivityResult uploads the captured image and opens the returned card for editing. Row child
 * clicks share, delete or edit a card.
 */
package com.telvalor.activity.businesscardholder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.find.FindNameCardActivity;
import com.telvalor.adapter.NameCardListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinCardComparator;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

/**
 * 名片
 */
public class ChooseCardListActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Cards shown in the list; initAdapter passes this instance to the adapter, and each
     * successful load replaces the reference with the server list.
     */
    private List<UinUserBusinessCard> controls;
    private NameCardListAdapter adapter;
    private String type;
    private String title;
    /**
     * Delay shared by the first load in initPresenter and by every pull-to-refresh before getDatas
     * runs, so a refresh takes at least this long.
     */
    private long delayMillis = 500;
    /**
     * Set after the first cached response is shown, so later cached responses from refreshes are
     * ignored and only network results update the list.
     */
    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.cardholder_recycle_view);
    }

    @Override
    public void initView() {
        // The type extra is sent with each query and also picks whether the user id or the user
        // name goes in the userName parameter.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        controls = new ArrayList<>();
        setToolbarTitle(title);
        getToolbar().setOnMenuItemClickListener(this);
        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // Scans the current adapter data in order and jumps to the first card whose sort
                // letter matches the touched letter; nothing happens if no card has that letter.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getSort().equals(letter)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) lv.getLayoutManager();
                        // Data indexes are offset by the header added in initAdapter. For example,
                        // with one header, a match at data index 3 scrolls to adapter position 4.
                        layoutManager.scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChooseCardListActivity.this);
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the crop screen with a frame ratio of 855 to 541, 80% of the width. The
                // same extras are also built in onMenuItemClick.
                Intent intent = new Intent(getContext(), CropActivity.class);
                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);
                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2F000000);
                intent.putExtra("rect_corner_color", 0xFF00FF00);
                intent.putExtra("text_color", 0xFFFFFFFF);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/";
                // Appending the current time in milliseconds gives each capture its own file under
                // CameraCardCrop on external storage.
                intent.putExtra("IMAGE_PATH", path + System.currentTimeMillis() + ".jpg");
                // Request code 1 is the only code checked in onActivityResult; the menu capture
                // uses the same code.
                startActivityForResult(intent, 1);
            }
        });
        fab.attachToRecyclerView(lv);
    }

    @Override
    public void initPresenter() {
        // Relies on initView having already created controls; clearing this same list also empties
        // what the adapter holds until the delayed load answers.
        controls.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Posts the card query tagged with this activity. Results are sorted and pushed to the
        // adapter, and the refresh spinner is stopped on success or error.
        String url = MyURL.kBaseURL + "user/getCardListOnType.do";
        OkGo.<LzyResponse<UinUserBusinessCard>>post(url)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", "0".equals(type) ? LoginInformation.getInstance().getUser().getId() : LoginInformation.getInstance().getUser().getUserName())
                .params("realName", "")
                .params("type", type)
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + type)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        swipeLayout.setRefreshing(false);
                        // If the body's list is null, controls becomes null and the adapter keeps
                        // its previous data.
                        controls = response.body().list;
                        if (controls != null) {
                            Collections.sort(controls, new PinyinCardComparator());
                            adapter.setNewData(controls);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cached response is routed into onSuccess. It is shown
                        // immediately and later overwritten by the network answer.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.namecard_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only after showing the add sheet. The crop and find branches break and fall
        // through to return false, as do unknown ids.
        switch (item.getItemId()) {
            case R.id.saoyisao:
                Intent intent = new Intent(getContext(), CropActivity.class);
                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);
                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2F000000);
                intent.putExtra("rect_corner_color", 0xFF00FF00);
                intent.putExtra("text_color", 0xFFFFFFFF);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/";
                intent.putExtra("IMAGE_PATH", path + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent, 1);
                break;
            case R.id.action_save:
                Intent findIntency = new Intent(getContext(), FindNameCardActivity.class);
                // isMine is passed as true so the find screen gets this flag.
                findIntency.putExtra("isMine", true);
                startActivity(findIntency);
                break;
            case R.id.action_add:
                // The sheet offers two paths: taking a photo through MyUtil.takePhoto, or opening
                // an empty EditNameCardActivity to type a card by hand.
                ActionSheetDialog dialog = new ActionSheetDialog(ChooseCardListActivity.this);
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("拍照模式", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                MyUtil.takePhoto(getContext(), getTakePhoto());
                            }
                        });
                dialog.addSheetItem("创建模式", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent toAdd = new Intent(ChooseCardListActivity.this, EditNameCardActivity.class);
                                baseStartActivity(toAdd);
                            }
                        });
                dialog.show();
                return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers both crop launches. A cancelled or failed crop is ignored. data is read only when
        // the result is RESULT_OK.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            String path = data.getStringExtra("IMAGE_PATH");
            // Uploads the cropped image file as the icon parameter. The response's model card is
            // then opened in EditNameCardActivity so the user can edit the recognised details.
            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("icon", new File(path))
                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinUserBusinessCard>> response) {
                            // Any exception while reading the response or starting the editor is
                            // caught, and then no editor opens.
                            try {
                                UinUserBusinessCard userBusinessCard = response.body().model;
                                Intent intent = new Intent(ChooseCardListActivity.this, EditNameCardActivity.class);
                                intent.putExtra("entity", userBusinessCard);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // Waits delayMillis and reloads. Because isInitCache is already true by then, only the
        // network response refreshes the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void initAdapter() {
        // The adapter is built on the same controls list that initPresenter clears.
        adapter = new NameCardListAdapter(controls, false);
        adapter.openLoadAnimation();
        // The header is inflated against lv's parent for layout parameters but not attached, and
        // the adapter owns it. This is why index scrolling adds getHeaderLayoutCount.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_empty, (ViewGroup) lv.getParent(), false);
        adapter.setHeaderView(view);
        lv.setAdapter(adapter);
        // Only child-view clicks are handled; plain clicks and long clicks do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Any open swipe row is closed before acting, so a delete or share does not leave
                // another row slid open.
                ChooseCardListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                final UinUserBusinessCard entity = ChooseCardListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.sendmp:
                        ShareEntity card = new ShareEntity();
                        card.setTitle(entity.getRealName());
                        card.setIcon(entity.getIcon());
                        card.setId(entity.getId());
                        // The share text lists company, position and phone; type 3 and a
                        // kShareCard link ending in the card id go with it to shareNameMethod.
                        card.setContent("公司:" + entity.getCompanyName() + "\n职位：" + Sys.isCheckNull(entity.getPositionName()) + "\n电话" + Sys.isCheckNull(entity.getMobileNo()));
                        card.setType(3);
                        card.setUrl(MyURL.kShareCard + entity.getId());
                        shareNameMethod(card, entity);
                        break;

                    case R.id.tv_item_bgaswipe_delete:
                        // Deleting is offered when the company-role setting is true or the card
                        // belongs to the signed-in user; otherwise only a no-permission toast
                        // appears.
                        if (Setting.getMyAppSpWithCompanyRole() || entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            AlertDialog.Builder iosDialog = new AlertDialog.Builder(getContext());
                            iosDialog.setTitle("请注意");
                            iosDialog.setMessage("你确定要删除吗？");
                            iosDialog.setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                ChooseCardListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The delete request sends only the card id; the row is removed
                                // locally only after the server answers successfully.
                                OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/deleteBusinessCard.do")
                                        .params("cardId", entity.getId())
                                        .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(ChooseCardListActivity.this) {
                                            @Override
                                            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinUserBusinessCard>> response) {
                                                // Removes by the position captured at click time.
                                                // The server's resultInfo is shown as a toast.
                                                ChooseCardListActivity.this.adapter.remove(position);
                                                MyUtil.showToast(response.body().resultInfo);
                                            }
                                        });

                            });
                            iosDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            iosDialog.show();
                        } else {
                            MyUtil.showToast("你没有权限删除");
                        }
                        break;
                    // Tapping the row body opens the card in EditNameCardActivity.
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(getContext(), EditNameCardActivity.class);
                        intent.putExtra("entity", entity);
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
                // Starting a drag closes any swiped-open row, so at most one row stays open while
                // scrolling.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    ChooseCardListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    /**
     * Opens the system contact insert screen, prefilled with the card's name, company, email and
     * up to three phone numbers. The job title and notes are both set to the same fixed text.
     */
    private void toContacts(UinUserBusinessCard card) {
        Intent intent = new Intent(
                Intent.ACTION_INSERT,
                Uri.withAppendedPath(
                        Uri.parse("content://com.android.contacts"),
                        "contacts"));
        intent.setType("vnd.android.cursor.dir/person");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, card.getRealName());
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, card.getCompanyName());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, card.getEmail());
        try {
            // mobileNo is split on commas and filled into primary, secondary and tertiary phone in
            // order. For example, "111,222,333,444" fills three slots and drops 444. If mobileNo
            // is null, the exception is caught and no phones are added, but the screen still
            // opens.
            String[] phones = card.getMobileNo().split(",");
            String[] phoneKeys = {ContactsContract.Intents.Insert.PHONE,
                    ContactsContract.Intents.Insert.SECONDARY_PHONE,
                    ContactsContract.Intents.Insert.TERTIARY_PHONE};
            for (int i = 0; i < phones.length && i < phoneKeys.length; i++) {
                intent.putExtra(phoneKeys[i], phones[i]);
            }
        } catch (Exception e) {
        }
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "名片");
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, "名片");
        startActivity(intent);
    }

}
