/*
 * Shows the signed-in user's resumes as a pinyin-sorted list and lets the user copy a chosen set
 * of them to one or more organizations. initView sets up the list, side index bar, pull-to-refresh
 * and adapter. initPresenter and onRefresh wait delayMillis and then call getDatas. getDatas fires
 * two requests: one fills the resume list, the other builds the organization multi-choice dialog.
 * Tapping a row toggles its resume id in mselectedList, which the adapter reads to draw selection.
 * addBtn opens the dialog, and confirming it sends the selected resume ids and organization ids to
 * the server, then closes the screen.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.SelectResumeListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.sortlist.PinyinResumeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CopyResumeGroupListActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {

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
     * Delay in milliseconds before each load, both the first one and every pull-to-refresh.
     */
    private long delayMillis = 500;
    private SelectResumeListAdapter adapter;
    /**
     * Holds the list from the latest resume response; the adapter is created around the initial
     * empty list and later receives each new one through setNewData.
     */
    private List<BasicResume> controls;

    /**
     * Set after the first cached resume list is shown, so later cache hits in the same activity
     * are ignored while network results are still always applied.
     */
    private boolean isInitCache = false;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.selected_cardholder_recycle_view);
    }

    @Override
    public void initView() {
        controls = new ArrayList<>();
        setToolbarTitle("");
        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans for the first resume whose sort key equals the tapped letter. The header
                // view is added to the index because adapter positions count it, so with one
                // header and the first "B" item at data index 3 the list scrolls to position 4. If
                // no item matches, nothing scrolls.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getSort().equals(index)) {
                        ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        //设置下拉刷新监听
        swipeLayout.setOnRefreshListener(this);
        //设置下拉圆圈上的颜色，蓝色、红色、橙色、绿色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light
                , android.R.color.holo_red_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_green_light);
        // Must follow the creation of controls, because the adapter is built around that list.
        initAdapter();
        setToolbarTitle("简历复制");
        addBtn.setText("选择目标组织");
    }

    @Override
    public void initPresenter() {
        controls.clear();
        // Defers the load by delayMillis on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {

        String requestUrl = MyURL.kBaseURL + "user/getResumeList.do";
        // FIRST_CACHE_THEN_REQUEST delivers a cached body through onCacheSuccess, if one exists,
        // before the network body arrives through onSuccess. The cache key includes the user name,
        // so each user reads their own cached list.
        OkGo.<LzyResponse<BasicResume>>post(requestUrl + "")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", "")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("age", "")
                .params("workYear", "")
                .params("education", "")
                .params("address", "")
                .tag(this)
                .cacheKey(requestUrl + LoginInformation.getInstance().getUser().getUserName() + "")       //此key是作为缓存使用
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        // Both success and error stop the pull-to-refresh spinner.
                        swipeLayout.setRefreshing(false);
                        controls = response.body().list;
                        int total = response.body().total;
                        if (controls != null) {
                            // Sorting by pinyin keeps items with the same sort key together, which
                            // the side bar's first-match scan relies on. A null list leaves the
                            // adapter showing its previous data.
                            Collections.sort(controls, new PinyinResumeComparator());
                            adapter.setNewData(controls);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BasicResume>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<BasicResume>> response) {
                        super.onCacheSuccess(response);
                        // Passes only the first cached response on to onSuccess.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });

        // REQUEST_FAILED_READ_CACHE falls back to the cached organization list only when the
        // network call fails. onCacheSuccess forwards that list to onSuccess, so the dialog is
        // built either way.
        OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "user/myJoinCompanys.do")
                .params("page", "-1")
                .params("dutyId", LoginInformation.getInstance().getUser().getId())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("type", 0)
                .params("companyName", "")
                .tag(this)
                .cacheKey("user/myJoinCompanys.do" + "-1" + LoginInformation.getInstance().getUser().getId())       //此key是作为缓存使用
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LzyResponse<UinCompany>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                        final List<UinCompany> cardGroupBeans = response.body().list;
                        if (cardGroupBeans != null) {
                            try {
                                // One extra slot holds the private entry, always at the last
                                // index, cardGroupBeans.size().
                                String[] items = new String[cardGroupBeans.size() + 1];
                                for (int i1 = 0; i1 < cardGroupBeans.size(); i1++) {
                                    UinCompany cardGroupBean = cardGroupBeans.get(i1);
                                    items[i1] = cardGroupBean.getCompanyName();
                                }
                                items[cardGroupBeans.size()] = "私人";
                                // The dialog is only built here and is shown later from
                                // onViewClicked. Every successful load, including a refresh,
                                // replaces configBean.
                                configBean = StyledDialog.buildMdMultiChoose("添加到组织", items, new ArrayList(), new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                    }

                                    @Override
                                    public void onSecond() {
                                    }

                                    @Override
                                    public void onChoosen(List<Integer> ids, List<CharSequence> texts, boolean[] checkedItems) {
                                        super.onChoosen(ids, texts, checkedItems);
                                    }

                                    @Override
                                    public void onGetChoose(boolean[] booleans) {
                                        super.onGetChoose(booleans);
                                        StringBuilder stringBuilder = new StringBuilder();
                                        // Turns the checked flags into ids, writing "0" for the
                                        // private entry and the company id otherwise, each
                                        // followed by a comma. With companies 11, 12 and 13 and
                                        // boxes 0 and 3 checked, the builder holds "11,0,", which
                                        // is trimmed to "11,0".
                                        for (int i = 0; i < cardGroupBeans.size() + 1; i++) {
                                            if (booleans[i]) {
                                                if (i == cardGroupBeans.size()) {
                                                    stringBuilder.append("0");
                                                } else {
                                                    UinCompany bean = cardGroupBeans.get(i);
                                                    stringBuilder.append(bean.getCompanyId());
                                                }
                                                stringBuilder.append(",");
                                            }
                                        }
                                        // Any checked entry adds at least two characters, such as
                                        // "0,", so a length above 1 means at least one box was
                                        // checked.
                                        if (stringBuilder.length() > 1) {
                                            String companyId = stringBuilder.substring(0, stringBuilder.length() - 1);
                                            StringBuilder stringBuilder_s = new StringBuilder();
                                            // Joins the selected resume ids with commas and no
                                            // trailing comma, for example "a,b,c".
                                            for (int i = 0; i < mselectedList.size(); i++) {
                                                stringBuilder_s.append(mselectedList.get(i));
                                                if ((i + 1) != mselectedList.size()) {
                                                    stringBuilder_s.append(",");
                                                }
                                            }

                                            String requestUrl = MyURL.kBaseURL + "uinResumeCompanyRef/addCardToCompany.do";
                                            // On success it shows the server's resultInfo and
                                            // closes the activity. In any other case the screen
                                            // stays open with the selection kept.
                                            OkGo.<LzyResponse<UinUserBusinessCard>>get(requestUrl)
                                                    .params("cardIds", stringBuilder_s.toString())
                                                    .params("companyId", Setting.getMyAppSpWithCompany())
                                                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                                    .params("currentId", LoginInformation.getInstance().getUser().getId())
                                                    .params("companyIds", companyId)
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
                                // Caps the dialog's height at the 0.8 fraction passed here.
                                configBean.setBackground(R.drawable.material_card).setMaxHeightPercent(0.8f);
                            } catch (Exception ex) {

                            }

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinCompany>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCompany>> response) {
                        super.onCacheSuccess(response);
                        onSuccess(response);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Only the resume request's onSuccess or onError stops the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void initAdapter() {
        adapter = new SelectResumeListAdapter(controls);
        adapter.openLoadAnimation();
        // The header is inflated with the list's parent for layout params but not attached.
        // Because it occupies adapter position 0, the side bar adds getHeaderLayoutCount.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.header_empty, (ViewGroup) lv.getParent(), false);
        adapter.setHeaderView(view);
        lv.setAdapter(adapter);
        adapter.bindToRecyclerView(lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view1, int position) {
                super.onItemChildClick(adapter1, view1, position);
                // Closes any swiped-open row before handling the tap.
                adapter.closeOpenedSwipeItemLayoutWithAnim();
                // The callback's position is used directly as an index into the adapter's data
                // list.
                BasicResume bean = adapter.getData().get(position);
                int id = view1.getId();
                switch (id) {
                    case R.id.rl_layout:
                        // 切换简历的选中状态
                        if (mselectedList.contains(bean.getId())) {
                            mselectedList.remove(bean.getId());
                        } else {
                            mselectedList.add(bean.getId());
                        }
                        // Hands the same list to the adapter, then redraws every row so the
                        // selection marks match mselectedList.
                        adapter.setSelectList(mselectedList);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }


            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view1, int position) {

            }


            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Starting a drag closes any swiped-open row.
                        adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                }
            }
        });
    }

    /**
     * Stays null until the organization request succeeds, so until then the button only shows the
     * prompt when nothing is selected.
     */
    private ConfigBean configBean;

    @OnClick(R.id.addBtn)
    public void onViewClicked() {
        // At least one resume must be selected before the organization dialog can open.
        if (mselectedList.size() == 0) {
            showToast("请选择要分组的名片");
        } else if (configBean != null)
            configBean.show();
    }
    /**
     * Ids of the selected resumes in tap order, read when the copy request is built.
     */
    private List<String> mselectedList = new ArrayList<>();
}
