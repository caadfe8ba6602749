/*
 * Shows the user's stored business cards with tick boxes, then copies the ticked cards into one or
 * more organizations the user picks. initView creates the card list and the adapter, and it must
 * run before initPresenter, which clears that list. initPresenter loads the cards after a short
 * delay and separately loads the user's joined companies, which it uses to build the multi-choice
 * dialog kept in configBean. Child clicks on a row toggle its id in mselectedList, delete the card
 * or share it. The add button shows the dialog, and on confirm the ticked company ids and the
 * mselectedList card ids go to addCardToCompany, after which the screen closes.
 */
package com.telvalor.activity.businesscardholder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.NameCardListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.sortlist.PinyinCardComparator;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCardToCompanyActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Delay in milliseconds before a card request is sent, shared by the first load in
     * initPresenter and by pull-to-refresh in onRefresh.
     */
    private long delayMillis = 500;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Backing list for the adapter; each successful card response replaces it with the server's
     * list after sorting.
     */
    private List<UinUserBusinessCard> controls;

    private NameCardListAdapter adapter;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    /**
     * Set after the first cached card result is shown, so later refreshes ignore cache hits and
     * only network results update the list.
     */
    private boolean isInitCache = false;
    @BindView(R.id.addBtn)
    Button addBtn;

    /**
     * Ids of ticked cards in the order they were ticked; toggling removes an id that is already
     * present, so no id appears twice.
     */
    private List<String> mselectedList = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.selected_cardholder_recycle_view);
    }

    @Override
    public void initView() {
        // Created here because initAdapter hands this list to the adapter and initPresenter clears
        // it; a null list at that point would throw.
        controls = new ArrayList<>();

        setToolbarTitle("");

        sideBar = findViewById(R.id.side_bar);
        // Scans the adapter data from the top for the first card whose sort value equals the
        // touched index letter; if no card matches, the list does not move.
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    UinUserBusinessCard item = adapter.getItem(i);
                    if (item.getSort().equals(index)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) lv.getLayoutManager();
                        // The header row sits at position 0, so the header count is added. For
                        // example, the first "B" card at data index 3 with one header scrolls to
                        // position 4, and offset 0 puts it at the top.
                        layoutManager.scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();


        setToolbarTitle("名片复制");
        addBtn.setText("选择目标组织");

    }

    /**
     * Two loads start independently: the card list after delayMillis, and the company list at
     * once.
     */
    @Override
    public void initPresenter() {
        controls.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

        //读取组织
        String url = MyURL.kBaseURL + "user/myJoinCompanys.do";

        // REQUEST_FAILED_READ_CACHE reads the per-user cached copy only when the network request
        // fails, and onCacheSuccess then forwards it to onSuccess, so the dialog is built in both
        // cases.
        OkGo.<LzyResponse<UinCompany>>post(url)
                .params("page", "-1")
                .params("dutyId", LoginInformation.getInstance().getUser().getId())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("type", 0)
                .params("companyName", "")
                .tag(this)
                .cacheKey("user/myJoinCompanys.do-1" + LoginInformation.getInstance().getUser().getId())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LzyResponse<UinCompany>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                        // If the list is null, configBean stays null and the add button reports
                        // that the organization list cannot be fetched.
                        final List<UinCompany> cardGroupBeans = response.body().list;
                        if (cardGroupBeans != null) {
                            try {
                                // One slot more than the company count; the last slot is the
                                // personal ("私人") choice. With 2 companies the dialog has 3 items,
                                // and index 2 is personal.
                                String[] stringItems = new String[cardGroupBeans.size() + 1];
                                for (int i = 0; i < cardGroupBeans.size(); i++) {
                                    stringItems[i] = cardGroupBeans.get(i).getCompanyName();
                                }
                                stringItems[cardGroupBeans.size()] = "私人";
                                // Built but not shown here; onViewClicked shows it later, so the
                                // dialog always reflects the last company response received.
                                configBean = StyledDialog.buildMdMultiChoose("添加到组织", stringItems, new ArrayList(), new MyDialogListener() {
                                    @Override
                                    public void onFirst() {

                                    }

                                    @Override
                                    public void onSecond() {

                                    }

                                    @Override
                                    public void onChoosen(List<Integer> list, List<CharSequence> list1, boolean[] isCheck) {
                                        super.onChoosen(list, list1, isCheck);

                                    }

                                    @Override
                                    public void onGetChoose(boolean[] isCheck) {
                                        super.onGetChoose(isCheck);
                                        //添加到组织   0说明是个人
                                        //选中的组织项目
                                        StringBuilder stringBuilder = new StringBuilder();
                                        // Company ids 11 and 12 with the first company and
                                        // personal ticked give "11,0,", which is later trimmed to
                                        // "11,0".
                                        for (int i = 0; i < cardGroupBeans.size() + 1; i++) {
                                            if (isCheck[i]) {
                                                if (i == cardGroupBeans.size()) {
                                                    stringBuilder.append("0");
                                                } else {
                                                    stringBuilder.append(cardGroupBeans.get(i).getCompanyId());
                                                }
                                                stringBuilder.append(",");
                                            }
                                        }
                                        //查询加入到组织
                                        if (stringBuilder.length() > 1) {
                                            String companyIds = stringBuilder.substring(0, stringBuilder.length() - 1);
                                            String url = MyURL.kBaseURL + "uinCardCompanyRef/addCardToCompany.do";

                                            // Joins the selected card ids with commas and no
                                            // trailing comma, e.g. ids a, b become "a,b".
                                            StringBuilder selectedIds = new StringBuilder();
                                            for (int i = 0; i < mselectedList.size(); i++) {
                                                selectedIds.append(mselectedList.get(i));
                                                if ((i + 1) != mselectedList.size()) {
                                                    selectedIds.append(",");
                                                }
                                            }
                                            // Sends the cards, the current company, the user name
                                            // and the target companies; on success it shows the
                                            // server's resultInfo and closes the screen.
                                            OkGo.<LzyResponse<UinUserBusinessCard>>get(url)
                                                    .params("cardIds", selectedIds.toString())
                                                    .params("companyId", Setting.getMyAppSpWithCompany())
                                                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                                    .params("companyIds", companyIds)
                                                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                                                        @Override
                                                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                            SelectCardToCompanyActivity.this.showToast(response.body().resultInfo);
                                                            SelectCardToCompanyActivity.this.finish();
                                                        }
                                                    });
                                        } else {
                                            showToast("请选择分组");
                                        }
                                    }
                                });
                                // Styles the dialog and caps its height at 80% of the screen so
                                // long company lists scroll.
                                configBean
                                        .setBackground(R.drawable.material_card)
                                        .setMaxHeightPercent(0.8f);
                            } catch (Exception e) {

                            }
                        }
                    }

                    // Cached company data is handled exactly like a network response.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCompany>> response) {
                        super.onCacheSuccess(response);
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinCompany>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fetches the current user's stored cards for the current company and fills the adapter.
     */
    private void getDatas() {

        //读取我的名片
        String url = MyURL.kBaseURL + "user/getBusinessCardStoreList.do";
        // FIRST_CACHE_THEN_REQUEST delivers the cached copy, keyed by URL plus user name, before
        // the network result.
        OkGo.<LzyResponse<UinUserBusinessCard>>post(url)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        // Stops the pull-to-refresh spinner whether or not the body has a list.
                        swipeLayout.setRefreshing(false);
                        controls = response.body().list;
                        // A null list leaves the adapter showing its previous data.
                        if (controls != null) {
                            // Sorted with PinyinCardComparator before display; the side bar jumps
                            // to the first card with a matching sort value, so this order decides
                            // where it lands.
                            Collections.sort(controls, new PinyinCardComparator());
                            adapter.setNewData(controls);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cache hit is shown, so a refresh does not briefly show
                        // the stale cached list again.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onError(response);
                        // On failure only the spinner stops, and the current list stays as it is.
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Called by the swipe gesture; the spinner keeps turning until getDatas reaches onSuccess or
     * onError.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * 创建适配器
     *
     */
    private void initAdapter() {
        // The adapter starts on the controls list created in initView, and setNewData later swaps
        // in each response list.
        adapter = new NameCardListAdapter(controls, false);
        adapter.openLoadAnimation();
        // Turns on the tick boxes so each row can show whether its id is in mselectedList.
        adapter.setSeleted(true);//添加选择框
        // Inflated with lv's parent for layout parameters but not attached; the header shifts
        // adapter positions by one, which the side bar's scroll adds back.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_empty, (ViewGroup) lv.getParent(), false);
        adapter.setHeaderView(headView);
        lv.setAdapter(adapter);
        adapter.bindToRecyclerView(lv);
        // Only child clicks do anything; plain and long item clicks are left empty.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Closes any open swipe menu before acting on the clicked child.
                SelectCardToCompanyActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                final UinUserBusinessCard item = SelectCardToCompanyActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // Toggles the card's id; clicking a ticked row unticks it.
                        if (mselectedList.contains(item.getId())) {
                            mselectedList.remove(item.getId());
                        } else {
                            mselectedList.add(item.getId());
                        }
                        // The whole list is redrawn so every tick box matches the updated
                        // selection.
                        SelectCardToCompanyActivity.this.adapter.setSelectList(mselectedList);
                        SelectCardToCompanyActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        //删除
                        if (Setting.getMyAppSpWithCompanyRole() || item.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("请注意");
                            builder.setMessage("你确定要删除吗？");
                            // Confirmed deletion first removes the id from the selection, so a
                            // deleted card is never sent to addCardToCompany, and then removes the
                            // row at the clicked position.
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                        dialog.dismiss();
                                        SelectCardToCompanyActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                        String dutyUrl = MyURL.kBaseURL + "user/deleteBusinessCard.do";
                                        OkGo.<LzyResponse<UinUserBusinessCard>>post(dutyUrl)
                                                .params("cardId", item.getId())
                                                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(SelectCardToCompanyActivity.this) {
                                                    @Override
                                                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                        mselectedList.remove(item.getId());
                                                        SelectCardToCompanyActivity.this.adapter.remove(position);
                                                        MyUtil.showToast(response.body().resultInfo);
                                                    }
                                                });

                                    }
                            );
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            MyUtil.showToast("你没有权限删除");
                        }

                        break;
                    // Shares the card as type 3 with company, position and phone text, and a link
                    // made from kShareCard plus the card id.
                    case R.id.sendmp:
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(item.getRealName());
                        shareEntity.setIcon(item.getIcon());
                        shareEntity.setId(item.getId());

                        StringBuilder builder = new StringBuilder();
                        builder.append("公司:").append(item.getCompanyName()).append("\n");
                        builder.append("职位：").append(Sys.isCheckNull(item.getPositionName())).append("\n");
                        builder.append("电话").append(Sys.isCheckNull(item.getMobileNo()));
                        shareEntity.setContent(builder.toString());
                        shareEntity.setType(3);

                        shareEntity.setUrl(MyURL.kShareCard + item.getId());
                        shareNameMethod(shareEntity, item);

                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);

            }
        });

        //做监听,当开始滚动的时候关闭侧滑菜单
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (1 == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }


    //导入到通讯录
    private void toContacts(UinUserBusinessCard model) {
        // Opens the system contact insert screen pre-filled with the card's name, company and
        // email.
        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.setType("vnd.android.cursor.dir/person");
        // 添加姓名
        intent.putExtra(ContactsContract.Intents.Insert.NAME, model.getRealName());
        // 添加公司
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, model.getCompanyName());
        // 邮箱
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, model.getEmail());
        try {
            // The comma-separated mobile numbers fill at most three phone fields in order;
            // "a,b,c,d" sets the primary, secondary and tertiary phones and drops "d". Any
            // exception inside the try skips the phones, and the contact screen still opens.
            String[] phone = model.getMobileNo().split(",");
            String[] phoneKeys = {ContactsContract.Intents.Insert.PHONE,
                    ContactsContract.Intents.Insert.SECONDARY_PHONE,
                    ContactsContract.Intents.Insert.TERTIARY_PHONE};
            for (int i = 0; i < phone.length && i < phoneKeys.length; i++) {
                intent.putExtra(phoneKeys[i], phone[i]);
            }
        } catch (Exception e) {

        }

        // 头衔
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "名片");
        // 备注
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, "名片");
        startActivity(intent);
    }

    /**
     * Stays null until the company list response has been handled.
     */
    private ConfigBean configBean;

    /**
     * Checks for a card selection before checking that the dialog exists; card ids are read again
     * in onGetChoose when the user confirms.
     */
    @OnClick(R.id.addBtn)
    public void onViewClicked() {
        if (mselectedList.size() == 0) {
            showToast("请选择要分组的名片");
            return;
        }
        if (configBean == null) {
            MyUtil.showToast("无法获取组织列表");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mselectedList.size(); i++) {
            stringBuilder.append(mselectedList.get(i));
            if ((i + 1) != mselectedList.size()) {
                stringBuilder.append(",");
            }
        }

        configBean.show();

    }

}
