/*
 * Shows the business cards of one card group, sorted by the pinyin comparator, with a side index
 * bar, pull-to-refresh, and per-row open, share and remove-from-group actions. initView creates
 * the list and widgets, initAdapter wires the row actions, and initPresenter triggers the first
 * load after a short delay. getDatas is the single load path: it shows cached data once, then the
 * network result, and stops the refresh spinner. A successful removal posts CARD_GROUP_DELETE,
 * which this activity also receives in onEventComming, so it reloads itself. The toolbar menu can
 * add a card by photo or by hand, or crop a card photo and upload it so the returned card opens in
 * the editor.
 */
package com.telvalor.activity.businesscardholder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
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
import com.lzy.okgo.request.GetRequest;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the business cards of one card group.
 */

public class CardGroupListActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private NameCardListAdapter adapter;
    /**
     * Card list shared with the adapter. getDatas replaces it with each successful response, so it
     * only matches the adapter's data after setNewData.
     */
    private List<UinUserBusinessCard> controls;
    /**
     * Delay before a load starts, used by both the first load and pull-to-refresh.
     */
    private long delayMillis = 500;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Set after the first cache hit. Later loads, such as refreshes, skip cached data and show
     * only the network result.
     */
    private boolean isInitCache = false;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // This activity posts CARD_GROUP_DELETE itself after a removal, so each removal also
        // triggers a full reload here.
        if (EventCenter.CARD_GROUP_DELETE == eventCenter.getEventCode()) {
            getDatas();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.cardholder_recycle_view);
    }

    @Override
    public void initView() {
        controls = new ArrayList<>();
        setToolbarTitle(getIntent().getStringExtra("title"));

        sideBar = findViewById(R.id.side_bar);
        // Scans the adapter data for the first card whose sort key equals the touched letter. It
        // adds the header count because adapter positions include the header. With one header and
        // a match at data index 3, it scrolls to position 4. If no card matches, nothing happens.
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    UinUserBusinessCard bean = adapter.getItem(i);
                    String srotName = bean.getSort();
                    if (srotName.equals(index)) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) lv.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
    }

    @Override
    public void initPresenter() {
        // Needs initView to have created controls first. The load runs 500 ms later (delayMillis /
        // 1 is just 500).
        controls.clear();
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis / 1);
    }

    /**
     * Loads the cards of the group whose id came in the "id" extra, for the current company and
     * user. tag(this) lets requests be cancelled by this activity as their tag.
     */
    private void getDatas() {
        String url = MyURL.kBaseURL + "uinUserBusinessCard/getCardsList.do";
        // Cache key is the URL plus the user name and group id. FIRST_CACHE_THEN_REQUEST shows
        // stored data first, then the network result.
        GetRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>get(url)
                .params("userCompanyRefId", getIntent().getStringExtra("id"))
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + getIntent().getStringExtra("id"))//缓存用
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);//缓存用
        request.execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                swipeLayout.setRefreshing(false);
                // A null list leaves the adapter's old rows in place. Only the spinner is reset.
                controls = response.body().list;
                if (controls != null) {
                    Collections.sort(controls, new PinyinCardComparator());
                    adapter.setNewData(controls);
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                super.onCacheSuccess(response);
                // The cache result goes through the same path as a network success, but only once
                // per activity instance.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                super.onError(response);
                // Clears the spinner so a failed refresh does not keep spinning.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // The two sheet items lead either to taking a photo or to an empty
            // EditNameCardActivity. Only this branch consumes the click by returning true.
            case R.id.action_add:
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("拍照模式", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        MyUtil.takePhoto(getContext(), getTakePhoto());
                    }
                });
                dialog.addSheetItem("创建模式", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        baseStartActivity(new Intent(CardGroupListActivity.this, EditNameCardActivity.class));
                    }
                });
                dialog.show();
                return true;
            case R.id.action_save:
                Intent intent = new Intent(getContext(), FindNameCardActivity.class);
                intent.putExtra("isMine", true);
                startActivity(intent);
                break;
            case R.id.saoyisao:
                // Request code 1 is matched in onActivityResult. The timestamped IMAGE_PATH gives
                // each crop its own file under MyURL.SDPATH.
                intent = new Intent(getContext(), CropActivity.class);
                intent.putExtra("ratio_width", 855);//割框宽度
                intent.putExtra("ratio_height", 541);//割框高度
                intent.putExtra("percent_width", 0.8f);//宽度占屏幕宽度百分比
                intent.putExtra("mask_color", 0x2f000000);//矩形框外围颜色
                intent.putExtra("rect_corner_color", 0xff00ff00);//矩形边角颜色
                intent.putExtra("text_color", 0xffffffff);//提示语颜色
                intent.putExtra("hint_text", "请将方框对准证件拍照");//提示语
                intent.putExtra("IMAGE_PATH", MyURL.SDPATH + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent, 1);
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this method contributes no menu entries.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the crop result. The cropped file is uploaded as "icon", and the card in
        // the response's model opens in EditNameCardActivity for editing.
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            String path = data.getStringExtra("IMAGE_PATH");
            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("icon", new File(path))
                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(CardGroupListActivity.this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                            // Any exception while reading the model or starting the editor is
                            // dropped, so the user stays on the list.
                            try {
                                UinUserBusinessCard e = response.body().model;
                                Intent intent = new Intent(CardGroupListActivity.this, EditNameCardActivity.class);
                                intent.putExtra("entity", e);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // The spinner started by the pull is stopped in getDatas's success or error callback.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
    }

    private void initAdapter() {
        // The adapter starts on the list cleared in initPresenter. The empty header it gets below
        // is why positions in the side bar handler are offset by getHeaderLayoutCount.
        adapter = new NameCardListAdapter(controls, false);
        adapter.openLoadAnimation();
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_empty, (ViewGroup) lv.getParent(), false);
        adapter.setHeaderView(headView);
        lv.setAdapter(adapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Closes any swiped-open row before acting, so an open row's buttons do not stay
                // visible after a tap.
                CardGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                final UinUserBusinessCard cards = CardGroupListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(getContext(), EditNameCardActivity.class);
                        intent.putExtra("entity", cards);
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Removal is allowed only if the company-role flag is set or the card's
                        // userName equals the logged-in user's. Otherwise a toast is shown and
                        // nothing is sent.
                        if (!Setting.getMyAppSpWithCompanyRole() && !cards.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你确定要移出分组吗？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            CardGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            //网络删除
                            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "uinUserBusinessCard/removeCardRef.do")
                                    .params("userId", cards.getId())
                                    .params("userCompanyRefId", getIntent().getStringExtra("id"))
                                    .params("companyId", Setting.getMyAppSpWithCompany())
                                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(CardGroupListActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                            // Removes the row locally at the position captured
                                            // when it was clicked, then broadcasts the event that
                                            // makes every subscriber, including this activity,
                                            // reload.
                                            CardGroupListActivity.this.adapter.remove(position);
                                            EventBus.getDefault().post(new EventCenter<Object>(EventCenter.CARD_GROUP_DELETE));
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
                    case R.id.sendmp:
                        // Share type 3 carries the card's name, icon and id. The text holds
                        // company, position and phone, with position and phone passed through
                        // Sys.isCheckNull. The link is kShareCard followed by the card id.
                        ShareEntity entity = new ShareEntity();
                        entity.setTitle(cards.getRealName());
                        entity.setIcon(cards.getIcon());
                        entity.setId(cards.getId());
                        entity.setContent("公司:" + cards.getCompanyName() + "\n职位：" + Sys.isCheckNull(cards.getPositionName()) + "\n电话" + Sys.isCheckNull(cards.getMobileNo()));
                        entity.setType(3);
                        entity.setUrl(MyURL.kShareCard + cards.getId());
                        shareNameMethod(entity, cards);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                super.onItemChildLongClick(baseQuickAdapter, v, position);
            }

        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Closes an open swipe row as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    CardGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }
}
