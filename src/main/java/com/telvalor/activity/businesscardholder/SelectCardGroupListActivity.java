/*
 * Shows the user's stored business cards in a pull-to-refresh list, lets the user tick cards, and
 * adds the ticked cards to one or more card groups picked in a multi-choice dialog. getDatas runs
 * half a second after startup and after each pull-down refresh. It fetches the card list, cache
 * first and then network, and the group list, from which it builds the dialog kept in configBean.
 * Taps on a row's child views either toggle the card's id in mselectedList, which the adapter
 * reads to draw ticks, or delete, share, text or show a code for that card. The add button opens
 * the dialog only when a card is ticked and the groups have loaded; confirming posts card and
 * group ids and closes the screen.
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
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.NameCardListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.CardGroupBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinCardComparator;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as the swipe layout's refresh listener, so a pull-down reloads both lists
 * through onRefresh.
 */
public class SelectCardGroupListActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Wait in milliseconds before each load; the first load and every refresh both wait this long
     * before calling getDatas.
     */
    private long delayMillis = 500;
    /**
     * Set once the first cached card list has been shown, so cached responses from later refreshes
     * are ignored and only network responses replace the list.
     */
    private boolean isInitCache = false;


    private NameCardListAdapter adapter;

    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    @BindView(R.id.side_bar)
    WaveSideBar sideBar;

    @BindView(R.id.addBtn)
    Button addBtn;


    /**
     * Card list backing the adapter; replaced by the server's list on each successful load, then
     * sorted and handed to the adapter.
     */
    private List<UinUserBusinessCard> controls;
    /**
     * Ids of the ticked cards in tap order. Row taps toggle entries and a deleted card's id is
     * removed. The ids are joined with commas as the cardIds parameter. Refreshes do not clear it,
     * so ticks persist across reloads.
     */
    private List<String> mselectedList = new ArrayList<>();


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.selected_cardholder_recycle_view);
    }

    @Override
    public void initView() {
        // Must exist before initAdapter runs, because the adapter is built with this list as its
        // first data.
        controls = new ArrayList<UinUserBusinessCard>();
        setToolbarTitle("");

        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Jumps to the first card whose sort key equals the touched index letter; nothing
                // scrolls if none match. The header count is added because the header view takes
                // position 0, so card i sits at row i + 1.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getSort().equals(index)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) lv.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        break;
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

        setToolbarTitle("添加到分组");

    }

    @Override
    public void initPresenter() {
        // Empties the backing list before the first delayed load.
        controls.clear();
        //第一次进入
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Group dialog built when the group list arrives; it stays null until then, which is why the
     * add button checks it.
     */
    private ConfigBean configBean;


    /**
     * 获取数据方法
     */
    private void getDatas() {
        // Starts two independent requests, the card list and the group list, which can finish in
        // either order; the first fills the adapter, the second rebuilds configBean.
        String url = MyURL.kBaseURL + "user/getBusinessCardStoreList.do";
        // The cache key joins url and user name, so each user has a separate cached list. With
        // FIRST_CACHE_THEN_REQUEST a cached copy, if present, reaches onCacheSuccess before the
        // network reply reaches onSuccess.
        PostRequest<LzyResponse<UinUserBusinessCard>> postRequest =
                OkGo.<LzyResponse<UinUserBusinessCard>>post(url)
                        .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())    //当前操作人的 userName
                        .params("companyId", Setting.getMyAppSpWithCompany())
                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                        .tag(this)
                        .cacheKey(url + LoginInformation.getInstance().getUser().getUserName())
                        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        postRequest.execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                // Stops the refresh spinner whether or not the body holds a list.
                swipeLayout.setRefreshing(false);
                // A null list leaves controls null and the adapter keeps showing its previous
                // data.
                controls = response.body().list;
                if (controls != null) {
                    // Sorted with PinyinCardComparator before display; the side bar scans rows in
                    // this order and stops at the first match for a letter.
                    Collections.sort(controls, new PinyinCardComparator());
                    adapter.setNewData(controls);
                }

            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                super.onCacheSuccess(response);
                // Only the first cached response goes through onSuccess; see isInitCache.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                super.onError(response);
                // On failure the spinner stops and the list keeps what it already showed.
                swipeLayout.setRefreshing(false);
            }

        });

        // A company id of "0" selects personal mode: groups are counted for the user's own id with
        // type user; any other value queries that company with type company.
        OkGo.<LzyResponse<CardGroupBean>>get(MyURL.kBaseURL + "uinCardCompanyRef/countGroup.do")
                .params("id", "0".equals(Setting.getMyAppSpWithCompany()) ? LoginInformation.getInstance().getUser().getId() : Setting.getMyAppSpWithCompany())
                .params("type", "0".equals(Setting.getMyAppSpWithCompany()) ? "user" : "company")
                .execute(new DialogCallback<LzyResponse<CardGroupBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CardGroupBean>> response) {
                        final List<CardGroupBean> datas = response.body().list;
                        if (datas != null) {
                            // Group names are copied in server order, so dialog index i maps back
                            // to datas.get(i) when reading the checked flags.
                            String[] groups = new String[datas.size()];
                            for (int i = 0; i < datas.size(); i++) {
                                groups[i] = datas.get(i).getName();
                            }
                            // Rebuilt on every successful load, replacing the earlier dialog, with
                            // nothing checked at the start.
                            configBean = StyledDialog.buildMdMultiChoose("添加到分组", groups, new ArrayList<>(), new MyDialogListener() {
                                @Override
                                public void onFirst() {

                                }

                                @Override
                                public void onSecond() {

                                }


                                @Override
                                public void onChoosen(List<Integer> selectedIndexes, List<CharSequence> selectedItems, boolean[] checked) {
                                    super.onChoosen(selectedIndexes, selectedItems, checked);
                                }

                                @Override
                                public void onGetChoose(boolean[] checked) {
                                    super.onGetChoose(checked);
                                    // Joins the ids of checked groups, each followed by a comma;
                                    // with groups 4 and 9 checked this gives "4,9," which is then
                                    // trimmed to "4,9".
                                    StringBuilder sb = new StringBuilder();

                                    for (int i = 0; i < datas.size(); i++) {
                                        if (checked[i]) {
                                            sb.append(datas.get(i).getId()).append(",");
                                        }
                                    }
                                    // A length above 1 means at least one id was appended, since
                                    // each one adds an id and a comma; with none checked the user
                                    // is asked to pick a group.
                                    if (sb.length() > 1) {
                                        final String groupIds = sb.substring(0, sb.length() - 1);
                                        // The builder is reused for the ticked card ids, joined
                                        // without a trailing comma, e.g. ids 12 and 30 become
                                        // "12,30".
                                        sb = new StringBuilder();

                                        for (int i = 0; i < mselectedList.size(); i++) {
                                            sb.append(mselectedList.get(i));
                                            if (i != mselectedList.size() - 1) {
                                                sb.append(",");
                                            }
                                        }

                                        // Sends card ids and group ids together; on success shows
                                        // the server's result message and closes this screen.
                                        OkGo.<LzyResponse<UinUserBusinessCard>>get(MyURL.kBaseURL + "uinCardCompanyRef/addCardToGroup.do")
                                                .params("cardIds", sb.toString())
                                                .params("companyId", Setting.getMyAppSpWithCompany())
                                                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                                .params("groupIds", groupIds)
                                                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                                                    @Override
                                                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                        showToast(response.body().resultInfo);
                                                        finish();
                                                    }
                                                });
                                    } else {
                                        showToast("请选择分组");
                                    }

                                }
                            });
                            // Gives the dialog a card background and caps its height at 80 percent
                            // of the screen.
                            configBean.setBackground(R.drawable.material_card).setMaxHeightPercent(0.8f);
                        }
                    }
                });


    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false so this screen does not ask the base class to bind EventBus.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {
        //加载数据
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    private void initAdapter() {
        // The adapter starts with the controls list, and selection mode is on so rows can draw
        // ticks from setSelectList.
        adapter = new NameCardListAdapter(controls, false);
        adapter.openLoadAnimation();
        adapter.setSeleted(true);

        // Inflated against the list's parent without attaching, then added as a header, so it
        // occupies position 0 and shifts every card down by one.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.header_empty, (ViewGroup) lv.getParent(), false);
        adapter.setHeaderView(emptyView);
        lv.setAdapter(adapter);
        adapter.bindToRecyclerView(lv);

        // Only child-view clicks act here; plain item clicks and long clicks do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Closes any swiped-open row before the tap is handled.
                SelectCardGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                final UinUserBusinessCard entity = SelectCardGroupListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:


                        //只有创建者和部门领导才能删除
                        if (!Setting.getMyAppSpWithCompanyRole() && !entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        }
                        // Deletion asks for confirmation first; only the positive button sends the
                        // request.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle("请注意");
                        alertDialog.setMessage("你确定要删除吗？");
                        alertDialog.setPositiveButton("确定", (dialog, whichButton) -> {
                            dialog.dismiss();
                            SelectCardGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/deleteBusinessCard.do")
                                    .params("cardId", entity.getId())
                                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(SelectCardGroupListActivity.this) {

                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                            // The deleted card's id is also dropped from the
                                            // ticked list so it is not sent to addCardToGroup
                                            // later; the row at the position captured when tapped
                                            // is then removed.
                                            mselectedList.remove(entity.getId());
                                            SelectCardGroupListActivity.this.adapter.remove(position);
                                            MyUtil.showToast(response.body().resultInfo);
                                        }
                                    });
                        });
                        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                        break;

                    case R.id.list_itease_layout:
                        // Tapping a ticked card unticks it, otherwise it is ticked; the adapter
                        // gets the list and redraws every row so the ticks match it.
                        if (mselectedList.contains(entity.getId())) {
                            mselectedList.remove(entity.getId());

                        } else {
                            mselectedList.add(entity.getId());


                        }
                        SelectCardGroupListActivity.this.adapter.setSelectList(mselectedList);
                        SelectCardGroupListActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.erweima:
                        // The card itself goes in as an extra, so UinUserBusinessCard must be
                        // serializable or parcelable for this to compile.
                        Intent intent1 = new Intent(SelectCardGroupListActivity.this, CardBarCodeTwoActivity.class);
                        intent1.putExtra("entity", entity);
                        startActivity(intent1);
                        break;
                    case R.id.message:
                        // Passes the card's mobile number and a message naming the current user to
                        // PhoneUtils.sendSms.
                        String content = LoginInformation.getInstance().getUser().getRealName() + "给您分享了一张他的名片，打开U会查看详细信息...";
                        PhoneUtils.sendSms(entity.getMobileNo(), content);
                        break;
                    case R.id.sendmp:
                        // Share payload: the card's name as title, its company, plus position and
                        // phone passed through Sys.isCheckNull, as content, type 3, and a link
                        // ending in the card id.
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(entity.getRealName());
                        shareEntity.setIcon(entity.getIcon());
                        shareEntity.setId(entity.getId());
                        shareEntity.setContent("公司:" + entity.getCompanyName() + "\n职位：" + Sys.isCheckNull(entity.getPositionName()) + "\n电话" + Sys.isCheckNull(entity.getMobileNo()));
                        shareEntity.setType(3);// 分享名片
                        shareEntity.setUrl(MyURL.kShareCard + entity.getId());
                        shareNameMethod(shareEntity, entity);

                        break;

                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Starting a drag closes any swiped-open row.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    SelectCardGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    /**
     * Opens the system insert-contact screen filled from the card. The mobile field can hold
     * several numbers separated by commas; at most three go into the primary, secondary and
     * tertiary phone extras, so "111,222,333,444" fills three and drops the fourth.
     */
    private void toContacts(UinUserBusinessCard entity) {
        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.setType("vnd.android.cursor.dir/person");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, entity.getRealName());
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, entity.getCompanyName());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, entity.getEmail());
        // Any exception while splitting, such as a null number, is caught here, so the contact
        // screen still opens without phone numbers.
        try {
            String[] phones = entity.getMobileNo().split(",");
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

    @OnClick(R.id.addBtn)
    public void onViewClicked() {
        // At least one card must be ticked; if the groups have not loaded yet, configBean is null
        // and the tap does nothing.
        if (mselectedList.size() == 0) {
            showToast("请选择要分组的名片");
        } else if (configBean != null) {
            configBean.show();
        }
    }
}
