/*
 * Shows a searchable, paged list of people from the order/searchProfessorNew endpoint, filtered by
 * a drop-down menu with four tabs and a text query. initPresenter waits delayMillis and fetches
 * the config list; its answer builds the menus and content list in initSearchView, then loads page
 * 1 through getDatas and fills the two-level type lists through show3liandong2. Each filter choice
 * stores its value in a field (meetingType, meetingSecondType, meetingLabel, configId) and sends
 * the search broadcast, which handleReceiver turns into a delayed page-1 reload. getDatas records
 * the page it asked for, and loadUI uses that page to replace or append rows and to advance
 * PAGE_SIZE, which refresh, load-more, search and watch actions all share. The two-level type
 * choice is kept in shared preferences so it is restored the next time the lists are built.
 */
package com.telvalor.activity.find;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.BigShotActivity;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.HigherListAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinBigShotConfig;
import com.telvalor.bean.UinHigher;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the presenter's view through refreshLabelList and refreshUI, and as the listener for
 * toolbar items, adapter load-more and swipe-to-refresh.
 */
public class FindProfessorFragment extends BaseUinFragment implements IAppoinmentView, ILabelView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initView; used only when the load_data_success broadcast arrives, to show its
     * address layout inside addressView.
     */
    MutiListUtil abview;
    /**
     * Filled in initSearchView in the same order as headers: config list, label list, address
     * view, activity list.
     */
    private List<View> popupViews = new ArrayList<>();
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Tab titles paired by index with popupViews in setDropDownMenu.
     */
    private String headers[] = {"类型", "标签", "地址", "活跃度"};
    private ListDropDownAdapter actionAdapter;
    private ListDropDownAdapter actionAdapter1;
    private ListDropDownAdapter labelAdapter;
    private RecyclerView contentView;
    /**
     * Config entries from getListConfig; entry i shows at index i + 1 in strList once "全部" is put
     * at index 0.
     */
    private List<UinBigShotConfig> beans;
    /**
     * Backing list handed to HigherListAdapter; initPresenter clears it before the first load.
     */
    private List<UinHigher> mlists = new ArrayList();
    private TextView listResetTv;
    /**
     * Delay used by the first config request and by every posted reload.
     */
    private long delayMillis = 500;
    /**
     * Kept as a field so the text watcher can drop a reload that is still pending.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Page number of the next request; every reload path sets it back to 1 before calling
     * getDatas.
     */
    private int PAGE_SIZE = 1;
    /**
     * Page sent with the most recent request. An answer is placed by this value, so several page-1
     * requests in flight each replace the list rather than append to it.
     */
    private int requestedPage = 1;
    private String type;
    private HigherListAdapter mAdapter;
    private View notLoadingView;
    private View infoView;
    private View addressView;
    /**
     * Row count of the last page loaded; onLoadMoreRequested reads it to decide whether more pages
     * exist.
     */
    private int mCurrentCounter;
    private IMeetingsPresenter presenter;
    /**
     * Top-level and second-level type names, joined with a space into orderType by getDatas.
     */
    private String meetingType = "";
    private String meetingSecondType = "";
    private String memberNum = "";
    /**
     * Label chosen in the second tab, sent as orderLabel; empty sends no label filter.
     */
    private String meetingLabel = "";
    private List<String> labels;
    /**
     * Options of the fourth tab; a click shows the chosen text on the tab and stores it in
     * actionTilte.
     */
    private String[] actionnums = new String[]{"全部", "本周有发布", "本月有发布", "最近三月有发布", "其他"};
    private ListView labelView;
    private String actionTilte;
    /**
     * Id of the chosen config entry; null stands for "全部" and is sent as an empty string.
     */
    private String configId;
    /**
     * Config names from getDataConfig; initSearchView inserts "全部" at index 0 before building the
     * first tab.
     */
    ArrayList<String> strList = new ArrayList<>();
    SwipeRefreshLayout swipeLayout;


    /**
     * Creates abview, which handleReceiver needs once the load_data_success broadcast arrives.
     */
    @Override
    public void initView() {
        abview = new MutiListUtil(getActivity());

    }

    /**
     * Fetches the config list; every other setup step waits on its success callback, so nothing is
     * built if this request fails.
     */
    private void getDataConfig() {
        OkGo.<LzyResponse<UinBigShotConfig>>get(MyURL.kBaseURL + "uinServer/getListConfig.do")
                .execute(new DialogCallback<LzyResponse<UinBigShotConfig>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinBigShotConfig>> response) {
                         beans = response.body().list;
                        // Names are copied in response order so strList indices line up with
                        // beans.
                        for (int i = 0; i < beans.size(); i++) {
                            strList.add(beans.get(i).getName());
                        }
                        // Must follow the copy loop, since initSearchView inserts "全部" into
                        // strList and builds the first tab from it.
                        initSearchView();
                        // the list exists only now
                        getDatas();
                        // Runs after initSearchView, because the type lists it fills live inside
                        // infoView, which initSearchView inflates.
                        show3liandong2();
                    }
                });

    }


    /**
     * Builds the four tab views and the content list, wires their click handlers and hands
     * everything to dropDownMenu.
     */
    private void initSearchView() {
        labels = new ArrayList<>();
        ListView view = new ListView(getActivity());
        ListView view1 = new ListView(getActivity());
        view.setDividerHeight(0);
        view1.setDividerHeight(0);
        // Shifts each config name up by one index, so the click handler subtracts one to reach
        // beans.
        strList.add(0, "全部");
        actionAdapter1 = new ListDropDownAdapter(getActivity(), strList);
        view1.setAdapter(actionAdapter1);

        actionAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(actionnums));
        view.setAdapter(actionAdapter);

        // Holds listView1 and listView2, which get3liudongList2 fills with the two type levels.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        listResetTv = infoView.findViewById(R.id.listResetTv);
        // Only puts the first tab's title back; no filter field or list is changed here.
        listResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownMenu.setTabText("类型");
            }
        });

        // Inflated from the same layout as infoView; abview draws into it on the load_data_success
        // broadcast.
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        labelView = new ListView(getActivity());
        labelView.setDividerHeight(0);
        // labels is empty here; refreshLabelList later swaps in a new adapter over the labels the
        // presenter returns.
        labelAdapter = new ListDropDownAdapter(getActivity(), labels);
        labelView.setAdapter(labelAdapter);

        popupViews.add(view1);
        popupViews.add(labelView);
        popupViews.add(addressView);
        popupViews.add(view);

        // Becomes the content area under the tabs once passed to setDropDownMenu.
        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = baseView.findViewById(R.id.lv);
        swipeLayout = baseView.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);

        mAdapter = new HigherListAdapter(mlists);
        // Ties the load-more trigger to contentView so scrolling to the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Inflated against contentView's parent for layout params but not attached; the adapter
        // shows it when the data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        contentView.setAdapter(mAdapter);

        // Reads the labels field at click time, so it follows the list set by refreshLabelList.
        labelView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownMenu.setTabText(labels.get(position));
                meetingLabel = labels.get(position);
                dropDownMenu.closeMenu();
                // The broadcast reaches handleReceiver, which reloads page 1 with the new label
                // after delayMillis.
                getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
            }
        });

        view.setOnItemClickListener((parent, itemView, position, id) -> {
            dropDownMenu.setTabText(actionnums[position]);
            dropDownMenu.closeMenu();
            // Marks the row as checked in the adapter so the choice stays visible when the tab is
            // reopened.
            actionAdapter.setCheckItem(position);
            actionTilte = actionnums[position];
            getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        view1.setOnItemClickListener((parent, itemView, position, id) -> {
            dropDownMenu.setTabText(strList.get(position));
            dropDownMenu.closeMenu();
            actionAdapter1.setCheckItem(position);
            actionTilte = strList.get(position);
            if (position == 0) {//条内“全部”特殊情况
                configId = null;
            } else {
                // Position 0 is "全部", so beans and strList are one apart; with beans [A, B],
                // tapping position 2 gives B's id.
                configId = beans.get(position - 1).getId() + "";
            }
            getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        // Child clicks act on the row's item: the focus button toggles watching, the row layout
        // opens the detail screen.
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinHigher bean = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.focusBtn:
                        // An isWatch of 1 calls the cancel endpoint, any other value the watch
                        // endpoint; both then reload page 1 so the row shows the new state.
                        if (bean.getIsWatch() == 1) {
                            OkGo.<LzyResponse<UinBigShotConfig>>get(MyURL.kBaseURL + "user/cancelWatchProfessorNew.shtml")
                                    .params("userId", LoginInformation.getInstance().getUser().getId())
                                    .params("watchId", bean.getId().intValue())
                                    .execute(new DialogCallback<LzyResponse<UinBigShotConfig>>(getContext()) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinBigShotConfig>> response) {
                                            MyUtil.showToast(response.body().resultInfo);
                                            PAGE_SIZE = 1;
                                            getDatas();
                                        }
                                    });
                        } else {
                            OkGo.<LzyResponse<UinBigShotConfig>>get(MyURL.kBaseURL + "user/watchProfessorNew.shtml")
                                    .params("userId", LoginInformation.getInstance().getUser().getId())
                                    .params("watchId", bean.getId().intValue())
                                    .execute(new DialogCallback<LzyResponse<UinBigShotConfig>>(getContext()) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinBigShotConfig>> response) {
                                            MyUtil.showToast(response.body().resultInfo);
                                            PAGE_SIZE = 1;
                                            getDatas();
                                        }
                                    });
                        }
                        break;
                    case R.id.list_itease_layout:
                        // The id is sent as a string extra named "id".
                        Intent intent = new Intent(getContext(), BigShotActivity.class);
                        intent.putExtra("id", bean.getId() + "");
                        baseStartActivity(intent);
                        break;
                }


            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }


        });


        // Links headers[i] to popupViews.get(i), with baseView as the content under the menu.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, baseView);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                // Debounces typing: three keystrokes 200 ms apart leave only the last reload,
                // which runs 500 ms after the final one.
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        // Both actions come back to handleReceiver; the search action drives every filter reload.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});

    }

    /**
     * getDatas sends this field's text as orderName, so it must be bound before the first load.
     */
    @BindView(R.id.query)
    TextInputEditText query;

    /**
     * A search broadcast resets to page 1 and reloads after delayMillis; load_data_success shows
     * the address layout in addressView.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            abview.showAddressLayout(getActivity(), addressView, dropDownMenu);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // While a tab's popup is open, back only closes it and reports the press as handled.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
            return true;
        }
        super.onBackPressedSupport();
        return false;
    }

    /**
     * Starts from an empty list at page 1. The config request runs after delayMillis; the list
     * request follows once the config has built the list.
     */
    @Override
    public void initPresenter() {
        // The presenter is used when a second-level type is chosen, to fetch labels for
        // refreshLabelList.
        presenter = new MeetingsPresenterImpl();
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDataConfig();
            }
        }, delayMillis);


    }

    private void getDatas() {
        UinOrder order = new UinOrder();
        // Saved before the request so loadUI can tell whether this answer replaces or extends the
        // list.
        requestedPage = PAGE_SIZE;
        OkGo.<LzyResponse<UinHigher>>post(MyURL.kBaseURL + "order/searchProfessorNew.shtml")
                .params("workDate", order.getWorkDate())
                .params("orderType", meetingType + " " + meetingSecondType)
                .params("orderLabel", meetingLabel)//标签
                .params("page", PAGE_SIZE)
                .params("configId", configId == null ? "" : configId)
                .params("orderName", query.getText().toString())
                .params("currentUserName", LoginInformation.getInstance().getUser().getId())
                .execute(new DialogCallback<LzyResponse<UinHigher>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                        // Only a successful response updates the list; on failure PAGE_SIZE and
                        // the rows stay as they were.
                        loadUI(response.body().list);
                    }
                });
    }

    /**
     * PAGE_SIZE is a page number, not a row count. Page 1 replaces the list and stops the refresh
     * spinner; any later page is appended. After each load it moves on to the page after the one
     * last asked for, so a reset to 1 gives pages 1, 2, 3 on the next loads. If anything throws,
     * the exception is swallowed and the page number stays where it was.
     */
    public void loadUI(List<UinHigher> list) {
        try {
            if (requestedPage == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                //加载结束
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // A page of fewer than 10 rows makes the next load-more call end paging instead of
            // fetching.
            mCurrentCounter = list.size();
            // After page 2 arrives, PAGE_SIZE becomes 3, the page the next load-more call asks
            // for.
            PAGE_SIZE = requestedPage + 1;
        } catch (Exception e) {

        }


    }

    /**
     * Requests the type tree for parentType "U会"; only a result of "000" is parsed and passed to
     * get3liudongList2.
     */
    public void show3liandong2() {
        RequestParams params = new RequestParams();
        params.put("parentType", "U会");
        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", params,
                new MyJsonHttpResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        String result = response.optString("result", "");
                        if (result.equals("000")) {
                            List<UinMeetingType> list = JSON.parseArray(response.optString("list"), UinMeetingType.class);
                            get3liudongList2(list);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
                        super.onFailure(statusCode, error, errorResponse);
                    }
                });
    }

    /**
     * Builds the first level from mList's type names and the second from the selected type's
     * subtypes, restoring both choices from shared preferences.
     */
    private void get3liudongList2(final List<UinMeetingType> mList) {
        final ListView listView1, listView2;
        listView1 = infoView.findViewById(R.id.listView1);
        listView2 = infoView.findViewById(R.id.listView2);
        String[] title1;
        int currentPosition;
        title1 = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            title1[i] = mList.get(i).getMeetingTypeName();
        }
        final TestAdapter testAdapter = new TestAdapter(getActivity(), title1);
        final TestAdapter2 testAdapter2 = new TestAdapter2(getActivity());
        listView1.setAdapter(testAdapter);
        listView2.setAdapter(testAdapter2);
        currentPosition = MyApplication.getInstance().getSP().getInt("currentMeetingType", 0);
        // A stored index past the end of mList is reset to 0 and the stored names and second index
        // are rewritten; an empty mList stores an empty name.
        if (currentPosition >= mList.size()) {
            currentPosition = 0;
            MyApplication.getInstance().getSP().edit().putInt("currentMeetingType", 0).putString("currentMeetingTypeName", mList.isEmpty() ? "" : mList.get(0).getMeetingTypeName()).putInt("currentMeetingType2", 0).commit();
        }
        testAdapter.setSelectedPosition(currentPosition);
        int currentPosition2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
        // If mList is empty, get(0) throws and the catch leaves the second list with no data.
        try {
            // The second level always has "全部" at index 0 ahead of the subtypes, so 3 subtypes
            // give an array of length 4.
            String[] title2 = new String[mList.get(currentPosition).getDetailMeetingTypeList().size() + 1];
            title2[0] = "全部";
            for (int i = 1; i <= mList.get(currentPosition).getDetailMeetingTypeList().size(); i++) {
                title2[i] = mList.get(currentPosition).getDetailMeetingTypeList().get(i - 1).getMeetingTypeName();
            }
            testAdapter2.setDatas(title2);
            testAdapter2.setSelectedPosition(currentPosition2);
            testAdapter2.notifyDataSetChanged();
            testAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }


        // Choosing a top-level type stores it, resets the second-level index to 0 and rebuilds the
        // second list with "全部" first.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                testAdapter.setSelectedPosition(position);
                String item = testAdapter.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("currentMeetingType", position);
                editor.putString("currentMeetingTypeName", item);
                editor.putInt("currentMeetingType2", 0);
                editor.commit();
                String[] title2 = new String[mList.get(position).getDetailMeetingTypeList().size() + 1];
                title2[0] = "全部";
                for (int i = 1; i <= mList.get(position).getDetailMeetingTypeList().size(); i++) {
                    title2[i] = mList.get(position).getDetailMeetingTypeList().get(i - 1).getMeetingTypeName();
                }
                testAdapter2.setDatas(title2);
                // Reads back the 0 just committed, so the second list always starts at "全部" after
                // a top-level change.
                int currentPosition2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
                try {
                    testAdapter2.setSelectedPosition(currentPosition2);
                } catch (Exception e) {
                }

                testAdapter2.notifyDataSetChanged();
                testAdapter.notifyDataSetChanged();
            }
        });
        // Choosing a subtype commits the filter: the top-level name is read from preferences, and
        // "全部" becomes an empty subtype.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                testAdapter2.setSelectedPosition(position);
                String item2 = testAdapter2.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("currentMeetingType2", position);
                editor.putString("currentMeetingTypeName2", item2);
                editor.commit();
                String item1 = MyApplication.getInstance().getSP().getString("currentMeetingTypeName", "");

                if (item2.equals("全部")) {
                    item2 = "";
                }
                meetingType = item1;
                meetingSecondType = item2;

                // The presenter answers through refreshLabelList, replacing the label tab's
                // choices for this subtype.
                presenter.searchMeetingLabel(meetingSecondType, FindProfessorFragment.this);

                // The tab shows both names, e.g. "A B", or "A " when "全部" was chosen.
                dropDownMenu.setTabText(item1 + " " + item2);
                dropDownMenu.closeMenu();
                getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                testAdapter2.notifyDataSetChanged();
                testAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu();
            }
        });

    }


    /**
     * Pull-to-refresh reloads page 1 after delayMillis; loadUI stops the spinner when page 1
     * arrives.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Turns swipe refresh off while deciding, so a refresh cannot start in the middle of this
     * step.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // With 10 rows last time and PAGE_SIZE at 3, page 3 is requested; with 7 rows,
                    // paging ends and the end marker is shown.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Only an exception thrown while deciding shows the load-more failure state.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Hands toolbar items to the base class's options handling.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void refreshList(List<SysUserModel> list) {

    }

    /**
     * Replaces the adapter instead of updating it, so the label tab always shows the new list.
     */
    @Override
    public void refreshLabelList(List<String> labelList) {
        labels = labelList;
        labelAdapter = new ListDropDownAdapter(getActivity(), labels);
        labelView.setAdapter(labelAdapter);
    }

    /**
     * Any order update from the presenter reloads the list from page 1.
     */
    @Override
    public void refreshUI(UinOrder order) {
        onRefresh();
    }

    /**
     * The bundle is empty; the fragment takes no arguments.
     */
    public static FindProfessorFragment newInstance() {
        Bundle bundle = new Bundle();
        FindProfessorFragment fragment = new FindProfessorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Layout holding dropDownMenu and query, which the views bound above need.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_baselayout;
    }
}
