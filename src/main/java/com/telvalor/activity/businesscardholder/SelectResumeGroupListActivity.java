/*
 * Shows the user's resumes as a pinyin-sorted list with a letter side bar, where tapping a row
 * adds or removes that resume's id in a selection, and then adds the selected resumes to groups
 * chosen in a multi-choice dialog. getDatas sends two requests: the resume list, served from cache
 * first and then from the network, and the group list, whose response builds the dialog and stores
 * it in configBean. The add button opens that dialog only when at least one resume is selected and
 * configBean is set. The dialog's confirm handler joins the chosen group ids and resume ids into
 * comma-separated strings, posts them, and closes the screen on success. Pull-to-refresh runs
 * getDatas again after the same delay.
 */
package com.telvalor.activity.businesscardholder;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.telvalor.adapter.SelectResumeListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinResumeCompanyRef;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinResumeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectResumeGroupListActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Delay in milliseconds before each load, used both for the first load and for
     * pull-to-refresh.
     */
    private long delayMillis = 500;
    /**
     * Backing list for the adapter; each successful response replaces it instead of adding to it.
     */
    private List<BasicResume> controls;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    /**
     * Makes cached data fill the list only on the first cache hit; after that, only network
     * results refresh the list.
     */
    private boolean isInitCache = false;
    private SelectResumeListAdapter adapter;
    @BindView(R.id.addBtn)
    Button addBtn;
    /**
     * Group-picker dialog, null until the group request returns a non-null list; until then the
     * add button does nothing.
     */
    private ConfigBean configBean;
    /**
     * Ids of the resumes tapped in the list; tapping a row again removes its id, so each id
     * appears at most once.
     */
    private List<String> mselectedList = new ArrayList<>();
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.selected_cardholder_recycle_view);
    }


    @Override
    public void initView() {
        // Must exist before initAdapter runs below, because the adapter is built from this list.
        controls = new ArrayList<>();
        setToolbarTitle("");
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                //该字母首次出现的位置
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getSort().equals(index)) {
                        LinearLayoutManager mLayoutManager =
                                (LinearLayoutManager) lv.getLayoutManager();
                        // Adding the header count skips the header view, so data row 2 is scrolled
                        // to adapter position 3 when one header is set.
                        mLayoutManager.scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });

        LinearLayoutManager mRecyclerLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(mRecyclerLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android
                .R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
        // Replaces the empty title set at the start of this method.
        setToolbarTitle("添加到分组");
    }

    @Override
    public void initPresenter() {
        controls.clear();
        // Loads after delayMillis (500 ms) instead of at once, on the Handler of the current
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        String url = MyURL.kBaseURL + "user/getResumeList.do";
        // Page and filter parameters are sent empty. The cache key includes the user name, so each
        // user has a separate cache entry. FIRST_CACHE_THEN_REQUEST hands cached data to
        // onCacheSuccess and then the network result to onSuccess.
        OkGo.<LzyResponse<BasicResume>>post(url).params("userName", LoginInformation.getInstance().getUser().getUserName()).params("page", "").params
                ("companyId", Setting.getMyAppSpWithCompany()).params("age", "").params("workYear","").params("education","").params("address","").tag(this).cacheKey(url +
                LoginInformation.getInstance().getUser().getUserName()).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        swipeLayout.setRefreshing(false);
                        controls = response.body().list;
                        int pageCount = Integer.valueOf(response.body().total);
                        // A null list leaves the adapter showing its previous rows.
                        if (controls != null) {
                            // Sorting by pinyin puts rows with the same letter next to each other,
                            // so the side bar's scan lands on the first row of each letter.
                            Collections.sort(controls, new PinyinResumeComparator());
                            adapter.setNewData(controls);
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<BasicResume>> response) {
                        super.onError(response);
                        // Stops the refresh spinner on failure as well.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<BasicResume>> response) {
                        super.onCacheSuccess(response);
                        if (!isInitCache) {
                            // Sends the first cached result through onSuccess, so it is sorted and
                            // shown in the same way and the spinner stops.
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });

        // When the company setting is "0", groups are looked up by the user's id with type "user";
        // otherwise by the company id with type "company".
        OkGo.<LzyResponse<UinResumeCompanyRef>>get(MyURL.kBaseURL + "uinResumeCompanyRef/countGroup.do").params("id", "0".equals(Setting.getMyAppSpWithCompany()) ? LoginInformation.getInstance().getUser().getId(): Setting.getMyAppSpWithCompany()).params("type", "0".equals
                (Setting.getMyAppSpWithCompany()) ? "user" : "company").execute(new DialogCallback<LzyResponse<UinResumeCompanyRef>>(this) {

        @Override
                    public void onSuccess(Response<LzyResponse<UinResumeCompanyRef>> response) {
                        final List<UinResumeCompanyRef> cardGroupBeans = response
                                .body().list;
                        if(cardGroupBeans !=  null) {
                            // Each dialog label is name-resource-target, with null parts left
                            // empty, e.g. "Sales-web-" when the target is null.
                            String[] strings = new String[cardGroupBeans.size()];
                            for (int i = 0; i < cardGroupBeans.size(); i++) {
                                strings[i] = cardGroupBeans.get(i).getName() + "-" + (cardGroupBeans.get
                                        (i).getResouce() == null ? "" : cardGroupBeans.get
                                        (i).getResouce()) + "-" + (cardGroupBeans.get
                                        (i).getTarget() == null ? "" : cardGroupBeans.get
                                        (i).getTarget());
                            }
                            // Starts with no item checked and is shown later from onViewClicked;
                            // the checked positions match the indices of cardGroupBeans one to
                            // one.
                            configBean = StyledDialog.buildMdMultiChoose("添加到分组", strings, new ArrayList<Integer>(), new MyDialogListener() {
                                @Override
                                public void onFirst() {

                                }

                                @Override
                                public void onChoosen(List<Integer> selectedIndex, List<CharSequence>
                                        selectedText, boolean[] checkedState) {
                                    super.onChoosen(selectedIndex, selectedText, checkedState);
                                }

                                @Override
                                public void onSecond() {

                                }

                                @Override
                                public void onGetChoose(boolean[] checkedState) {
                                    super.onGetChoose(checkedState);
                                    StringBuilder builder = new StringBuilder();
                                    // Appends the id of each checked group and then a comma, e.g.
                                    // positions 0 and 2 checked with ids 5 and 9 give "5,9,".
                                    for (int i = 0; i < cardGroupBeans.size(); i++) {
                                        if (checkedState[i]) {
                                            builder.append(cardGroupBeans.get(i).getId());
                                            builder.append(",");
                                        }
                                    }
                                    // A length above 1 means at least one id and its comma were
                                    // added; if none were, the user is asked to pick a group.
                                    if (builder.length() > 1) {
                                        // Drops the trailing comma, so "5,9," becomes "5,9".
                                        String groupIds = builder.substring(0, builder.length() - 1);
                                        StringBuilder b = new StringBuilder();
                                        // Joins the selected resume ids with commas and no
                                        // trailing comma, e.g. ["a","b"] gives "a,b".
                                        for (int i = 0; i < mselectedList.size(); i++) {
                                            b.append(mselectedList.get(i));
                                            if(i+1 != mselectedList.size()) {
                                                b.append(",");
                                            }

                                        }

                                        // Sends the resume ids as cardIds together with the group
                                        // ids, the company and the user name.
                                        OkGo.<LzyResponse<UinUserBusinessCard>>get(MyURL
                                                .kBaseURL + "uinResumeCompanyRef/addResumeToGroup.do")
                                                .params
                                                        ("cardIds", b.toString())
                                                .params("companyId", Setting.getMyAppSpWithCompany
                                                        ())
                                                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                                .params("groupIds",groupIds)
                                                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                                                    @Override
                                                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>>
                                                                                  response) {
                                                        showToast(response.body().resultInfo);
                                                        // Closes the screen after showing the server's
                                                        // message.
                                                        finish();
                                                    }
                                                });
                                    } else {
                                        showToast("请选择分组");
                                    }
                                }
                            });
                            // Sets the dialog's card background and limits its height to 80% of
                            // the screen.
                            configBean.setBackground(R.drawable.material_card).setMaxHeightPercent(0.8f);
                        }
                    }
               });
    }

    @Override
    public void onRefresh() {
        // Because isInitCache is set after the first cache hit, a refresh shows cached data only
        // if no cached data was shown before.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void initAdapter() {
        // Starts from the current controls list; setNewData replaces it once data arrives.
        adapter = new SelectResumeListAdapter(controls);
        adapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.header_empty, (ViewGroup) lv
                .getParent(), false);
        // The empty layout is added as a header and takes the first adapter position, which is why
        // the side bar adds the header count.
        adapter.setHeaderView(emptyView);
        lv.setAdapter(adapter);
        adapter.bindToRecyclerView(lv);
            //简单的条目单击、长按事件集合，请通过OnItemClickListener()监听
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
                // Closes any open swipe menu before handling the tap.
                SelectResumeGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                BasicResume controlBean = SelectResumeGroupListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_layout:
                        // Tapping the row layout adds or removes this resume's id; the list is
                        // then passed to the adapter and every row is redrawn.
                        if (mselectedList.contains(controlBean.getId())) {
                            mselectedList.remove(controlBean.getId());
                        } else {
                            mselectedList.add(controlBean.getId());
                        }
                        SelectResumeGroupListActivity.this.adapter.setSelectList(mselectedList);
                        SelectResumeGroupListActivity.this.adapter.notifyDataSetChanged();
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
                // Closes an open swipe row as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter myEvent) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }


    @OnClick(R.id.addBtn)
    public void onViewClicked() {
        // Needs at least one selected resume. If the group list has not loaded, configBean is null
        // and the tap does nothing.
        if (mselectedList.size() == 0) {
            showToast("请选择要分组的名片");
        } else if (configBean != null) {
            configBean.show();
        }
    }
}
