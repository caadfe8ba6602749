/*
 * Builds a company search screen: a drop-down menu with four panels (a company-type list, a
 * three-level industry picker, an address panel and an activity-level list) over a
 * swipe-to-refresh RecyclerView of UinCompany results. initView builds the panels and the list,
 * then asks the server for the industry tree, while initPresenter creates the presenter and
 * schedules the first fetch. Every fetch goes through getDatas, which sends the page counter, the
 * search text and the type filter to the presenter, and the presenter answers through refreshUi.
 * PAGE_SIZE is shared state: the paths that restart a search set it to 1 before fetching, and
 * refreshUi advances it after each page arrives. Industry picks are kept in the app's shared
 * preferences.
 */
package com.telvalor.activity.find;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.CompanyDetailsActivity;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.adapter.UFuAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.adapter.TestAdapter3;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FindUFuFragment extends BaseEventBusFragment implements IBaseCacheView<UinCompany>, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private String type;
    /**
     * Search box; getDatas reads its text when a fetch runs, not when the fetch was scheduled.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private UFuAdapter mAdapter;
    private RecyclerView contentView;
    private View notLoadingView;
    SwipeRefreshLayout swipeLayout;
    /**
     * Size of the last page refreshUi received; onLoadMoreRequested treats fewer than 10 as "no
     * more pages".
     */
    private int mCurrentCounter;
    private IControlCenterPresenter presenter;
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter actionAdapter;
    /**
     * Tab titles, matched by index to popupViews, so their order must stay type list, industry
     * picker, address panel, activity list.
     */
    private String[] headers = {"类型", "行业", "地址", "活跃度"};
    private DatePickerDialog mDataPicker;
    private TextView resetTimeTv;
    private TextView startTimeTv;
    private TextView endTimeTv;
    private TextView finishTv;
    private TextView listResetTv;
    /**
     * 500 ms wait before each scheduled fetch, which is also the typing pause that triggers a
     * search.
     */
    private long delayMillis = 500;
    /**
     * Kept in a field so pending typed searches can be cancelled, while the other delayed fetches
     * use throwaway Handlers that nothing cancels.
     */
    private final Handler searchHandler = new Handler();
    /**
     * firstType, secondType and thirdType get the three saved industry names when a third-level
     * entry is picked.
     */
    public String firstType;
    public String secondType;
    public String thirdType;
    /**
     * Page number of the next request; 1 means the results replace the list instead of being
     * appended.
     */
    private int PAGE_SIZE = 1;
    private String meetingType = "";
    private String meetingSecondType = "";
    private TextView timeResetTv;
    private String memberNum = "";
    private ListDropDownAdapter infoAdapter;
    private View infoView;
    private View timeView;
    /**
     * Labels of the activity-level panel; the picked index is used for both the tab text and the
     * check mark.
     */
    private String[] actionnums = {"全部", "本周有发布", "本月有发布", "最近三月有发布", "其他"};
    private View addressView;
    /**
     * After initSearchView this is a fixed-size list from Arrays.asList, so it can be read but not
     * added to.
     */
    private List<String> types = new ArrayList<>();
    /**
     * Label of the last picked activity-level entry.
     */
    private String actionTilte = "";
    /**
     * Type filter sent by getDatas; empty when the first type entry is picked.
     */
    private String typeStr = "";
    /**
     * Backing list handed to UFuAdapter; initPresenter clears it, so initSearchView must create it
     * first.
     */
    private List<UinCompany> mlists;


    /**
     * EventBus hook; no event changes this fragment's state.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * abview must exist before a load_data_success broadcast arrives, and initSearchView must
     * create timeView before the industry request's callback looks up its lists.
     */
    @Override
    public void initView() {
        abview = new MutiListUtil(getActivity());
        initSearchView();
        show3liandong2();
        show3liandong3();
    }

    /**
     * Fetches the "trade" category tree and wires it into timeView's three cascading ListViews,
     * with each pick saved to shared preferences so the selection survives reloads.
     */
    private void show3liandong3() {
        // Drops any request still tagged with this fragment, so repeated calls don't leave older
        // callbacks to rebuild the lists.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<SsoParame>> request = OkGo.<LzyResponse<SsoParame>>post(MyURL.kBaseURL + "category/list.do").params("type", "trade");
        request.tag(this).execute(new JsonCallback<LzyResponse<SsoParame>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SsoParame>> response) {
                final List<SsoParame> list = response.body().list;
                ListView leftList = (ListView) timeView.findViewById(R.id.listView1);
                ListView rightList = (ListView) timeView.findViewById(R.id.listView2);
                ListView leftList2 = (ListView) timeView.findViewById(R.id.listView3);
                int num = 0;
                // Names of the top-level industries, one per server entry, in server order.
                String[] values = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    values[i] = list.get(i).getName();
                }
                final TestAdapter mAdapter1 = new TestAdapter(getContext(), values);
                final TestAdapter2 mAdapter2 = new TestAdapter2(getContext());
                final TestAdapter3 mAdapter3 = new TestAdapter3(getContext());

                leftList.setAdapter(mAdapter1);
                rightList.setAdapter(mAdapter2);
                leftList2.setAdapter(mAdapter3);
                //读取本地数据
                int mCurrentMeetingType = MyApplication.getInstance().getSP().getInt("currentHangyeType", 0);
                // The saved index can point past a shorter server list; e.g. saved 5 with 3
                // entries resets to 0 and stores the first name, or "" if the list is empty.
                if (mCurrentMeetingType >= list.size()) {
                    mCurrentMeetingType = 0;
                    MyApplication.getInstance().getSP().edit().putInt("currentHangyeType", 0).putString("currentHangyeTypeName", list.isEmpty() ? "" : list.get(0).getName()).putInt("currentHangyeType2", 0).commit();
                }
                mAdapter1.setSelectedPosition(mCurrentMeetingType);
                int currentSubHangyeType = MyApplication.getInstance().getSP().getInt("currentHangyeType2", 0);

                int currentHangyeType3 = MyApplication.getInstance().getSP().getInt("currentHangyeType3", 0);
                // Failures here are swallowed; for an empty list list.get(0) throws, leaving the
                // second list empty instead of crashing.
                try {
                    num = 0;
                    // One extra slot because index 0 is the "全部" entry, so child j goes to j + 1;
                    // e.g. 3 children give an array of 4.
                    String[] values22 = new String[list.get(mCurrentMeetingType).getChildren().size() + 1];
                    values22[num] = "全部";
                    num++;
                    for (int j = 0; j < list.get(mCurrentMeetingType).getChildren().size(); j++, num++) {
                        values22[num] = list.get(mCurrentMeetingType).getChildren().get(j).getName();
                    }
                    mAdapter2.setDatas(values22);
                    mAdapter2.setSelectedPosition(currentSubHangyeType);
                    mAdapter2.notifyDataSetChanged();
                    mAdapter1.notifyDataSetChanged();
                } catch (Exception e) {
                }
                // A top-level pick saves its index and name, resets the saved second-level index
                // to 0 and rebuilds the second list from that entry's children.
                leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mAdapter1.setSelectedPosition(position);
                        String meetingTypeName = mAdapter1.getItem(position);
                        SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                        editor.putInt("currentHangyeType", position);
                        editor.putString("currentHangyeTypeName", meetingTypeName);
                        editor.putInt("currentHangyeType2", 0);
                        editor.commit();
                        int num = 0;
                        String[] values22 = new String[list.get(position).getChildren().size() + 1];
                        values22[num] = "全部";
                        num++;
                        for (int j = 0; j < list.get(position).getChildren().size(); j++, num++) {
                            values22[num] = list.get(position).getChildren().get(j).getName();
                        }
                        mAdapter2.setDatas(values22);
                        // Reads back the 0 just committed, so the second list always opens on its
                        // first entry after a top-level pick.
                        int currentMeetingType2 = MyApplication.getInstance().getSP().getInt("currentHangyeType2", 0);
                        try {
                            mAdapter2.setSelectedPosition(currentMeetingType2);
                        } catch (Exception e) {
                        }
                        mAdapter2.notifyDataSetChanged();
                        mAdapter1.notifyDataSetChanged();
                    }
                });

                // Second-level pick: position 0 is the "全部" entry with no child, so the third list
                // gets only that entry; otherwise the child is position - 1, e.g. position 2 takes
                // child 1.
                rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mAdapter2.setSelectedPosition(position);
                        // Takes the top-level index from preferences, so it relies on the value
                        // the left list's handler or the clamp above has saved.
                        int currentMeetingType = MyApplication.getInstance().getSP().getInt("currentHangyeType", 0);
                        SsoParame insurancetype = position == 0 ? null : list.get(currentMeetingType).getChildren().get(position - 1);
                        String meetingTypeName = mAdapter2.getItem(position);
                        SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                        editor.putInt("currentHangyeType2", position);
                        editor.putString("currentHangyeTypeName2", meetingTypeName);
                        editor.commit();
                        int num = 0;
                        String[] values22 = new String[(insurancetype == null ? 0 : insurancetype.getChildren().size()) + 1];
                        values22[num] = "全部";
                        num++;
                        for (int j = 0; insurancetype != null && j < insurancetype.getChildren().size(); j++, num++) {
                            values22[num] = insurancetype.getChildren().get(j).getName();
                        }
                        mAdapter3.setDatas(values22);
                        mAdapter3.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();
                        mAdapter1.notifyDataSetChanged();
                    }
                });

                // Third-level pick saves its name and index, shows it on the tab, copies all three
                // saved names into the fields and broadcasts a search, which handleReceiver turns
                // into a delayed page-1 fetch.
                leftList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mAdapter3.setSelectedPosition(position);
                        String meetingTypeName = mAdapter3.getItem(position);
                        SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                        editor.putString("currentHangyeTypeName3", meetingTypeName);
                        editor.putInt("currentHangyeType3", position);

                        editor.commit();
                        mAdapter3.notifyDataSetChanged();
                        dropDownMenu.setTabText(meetingTypeName);
                        firstType = MyApplication.getInstance().getSP().getString("currentHangyeTypeName", "");
                        secondType = MyApplication.getInstance().getSP().getString("currentHangyeTypeName2", "");
                        thirdType = MyApplication.getInstance().getSP().getString("currentHangyeTypeName3", "");
                        getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                        dropDownMenu.closeMenu();
                    }
                });
            }
        });
    }

    /**
     * Built in initView; fills the address panel once the load_data_success broadcast arrives.
     */
    MutiListUtil abview;

    /**
     * Builds but does not show a date dialog starting at today; the picked date goes into textView
     * as yyyy-MM-dd. DatePicker months are zero-based like Calendar's, so month passes straight
     * through, e.g. month 0 prints as -01-.
     */
    private void getDatePickerDialog(final TextView textView) {
//创建日历对象
        Calendar calendar = Calendar.getInstance();
//设置系统当前时间
        calendar.setTimeInMillis(System.currentTimeMillis());
        mDataPicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(sdf.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void initSearchView() {


        // Address panel, inflated from the same layout as the industry picker and filled later by
        // abview.
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        final ListView finalListView = new ListView(getActivity());
        finalListView.setDividerHeight(0);
        actionAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(actionnums));
        finalListView.setAdapter(actionAdapter);
        //类型
        types.clear();
        String[] typearrary = getResources().getStringArray(R.array.company_type);
        types = Arrays.asList(typearrary);
        ListView typeListView = new ListView(getActivity());
        typeListView.setDividerHeight(0);
        infoAdapter = new ListDropDownAdapter(getActivity(), types);
        typeListView.setAdapter(infoAdapter);

        // Industry picker panel whose three ListViews show3liandong3 fills after the server
        // answers.
        timeView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        timeResetTv = (TextView) timeView.findViewById(R.id.listResetTv);
        // Reset only restores the tab title; the saved industry indexes in preferences stay as
        // they were.
        timeResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownMenu.setTabText("行业");
            }
        });

        // Added in the same order as headers, because the menu pairs each title with the view at
        // the same index.
        popupViews.add(typeListView);
        popupViews.add(timeView);
        popupViews.add(addressView);
        popupViews.add(finalListView);
        // Content under the menu: the refreshable list that holds the search results.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = (RecyclerView) view.findViewById(R.id.lv);
        //设置SwipeRefreshLayout
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //设置RecyclerView
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        // Starts empty so the adapter shows emptyView until the first page arrives.
        mlists = new ArrayList<>();
        mAdapter = new UFuAdapter(mlists);
        // Load-more is tied to contentView's scrolling and calls onLoadMoreRequested near the end
        // of the list.
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Inflated against the list's parent for layout params but not attached; the adapter
        // decides when to show it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        contentView.setAdapter(mAdapter);
        // Only child-view clicks open a company, passing its companyId under the "username" extra;
        // plain row clicks do nothing.
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                intent.putExtra("username", mAdapter.getItem(position).getCompanyId());
                startActivity(intent);
            }
        });

        // Activity-level pick updates the tab, the check mark and actionTilte and posts an
        // EventBus event; this path neither resets PAGE_SIZE nor calls getDatas.
        finalListView.setOnItemClickListener((adapterView, view1, i, l) -> {
            dropDownMenu.setTabText(actionnums[i]);
            dropDownMenu.closeMenu();
            actionAdapter.setCheckItem(i);
            actionTilte = actionnums[i];
            EventBus.getDefault().post(new EventCenter<>(EventCenter.UFU_Find));
        });

        // Type pick sets typeStr, or "" for position 0, then fetches page 1 at once with no delay
        // and posts an EventBus event.
        typeListView.setOnItemClickListener((a, v, p, l) -> {
            dropDownMenu.setTabText(types.get(p));
            dropDownMenu.closeMenu();
            infoAdapter.setCheckItem(p);
            typeStr = types.get(p);
            if (p == 0) {
                typeStr = "";
            }
            PAGE_SIZE = 1;
            getDatas();
            EventBus.getDefault().post(new EventCenter<>(EventCenter.UFU_Find));
        });
        // Must run after popupViews holds all four panels, since the menu builds its tabs from
        // these lists.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit drops the fetch still waiting and schedules its own, which resets to page 1
            // when it runs. The query text is read when the fetch runs, not when it was scheduled.
            @Override
            public void afterTextChanged(Editable s) {
                searchHandler.removeCallbacksAndMessages(null);
                // Typing "a" then "b" within 500 ms cancels the fetch scheduled for "a", so one
                // fetch runs 500 ms after "b".
                searchHandler.postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        // Both actions arrive through handleReceiver: one restarts the search, the other fills the
        // address panel.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
    }

    /**
     * A search broadcast schedules a page-1 fetch 500 ms later on a new Handler, so two broadcasts
     * inside that window give two fetches.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            abview.showAddressLayout(getActivity(), addressView, dropDownMenu);
        }
    }


    /**
     * An open drop-down consumes Back and only closes; otherwise the base class handles it and
     * false is returned.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
            return true;
        }
        super.onBackPressedSupport();
        return false;
    }

    /**
     * Needs mlists and query from initView, since it clears the one and the scheduled getDatas
     * reads the other; the first fetch runs 500 ms later.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Passes this fragment as the view, so the presenter's answer comes back through refreshUi;
     * the page and filters are read at call time.
     */
    private void getDatas() {
        presenter.getUfuList(PAGE_SIZE, query.getText().toString(), typeStr, this);
    }


    /**
     * Requests the meeting types under the "U会" parent; on result code "000" the list field is
     * parsed into UinMeetingType objects inside the callback, and other codes and failures go only
     * to the base handler.
     */
    public void show3liandong2() {
        RequestParams rp = new RequestParams();
        rp.put("parentType", "U会");
        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", rp, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject obj) {
                super.onSuccess(statusCode, obj);
                String result = obj.optString("result", "");
                switch (result) {
                    case "000":
                        List<UinMeetingType> list = JSON.parseArray(obj.optString("list"), UinMeetingType.class);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject obj) {
                super.onFailure(statusCode, error, obj);
            }
        });
    }

    /**
     * Two-level meeting-type picker in infoView using the currentMeetingType keys; a second-level
     * pick sets meetingType and meetingSecondType, updates the tab and broadcasts a search.
     */
    private void get3liudongList2(final List<UinMeetingType> mList) {
        ListView leftList = (ListView) infoView.findViewById(R.id.listView1);
        ListView rightList = (ListView) infoView.findViewById(R.id.listView2);
        int num = 0;
        String[] values = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            values[i] = mList.get(i).getMeetingTypeName();
        }
        final TestAdapter mAdapter1 = new TestAdapter(getActivity(), values);
        final TestAdapter2 mAdapter2 = new TestAdapter2(getActivity());
        leftList.setAdapter(mAdapter1);
        rightList.setAdapter(mAdapter2);
        //读取本地数据
        int mCurrentMeetingType = MyApplication.getInstance().getSP().getInt("currentMeetingType", 0);
        // Same clamp as the industry picker: a saved index past the list end falls back to 0, and
        // the first name, or "", is stored.
        if (mCurrentMeetingType >= mList.size()) {
            mCurrentMeetingType = 0;
            MyApplication.getInstance().getSP().edit().putInt("currentMeetingType", 0).putString("currentMeetingTypeName", mList.isEmpty() ? "" : mList.get(0).getMeetingTypeName()).putInt("currentMeetingType2", 0).commit();
        }
        mAdapter1.setSelectedPosition(mCurrentMeetingType);
        int currentMeetingType2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
        try {
            num = 0;
            // Index 0 is the "全部" entry, so the array holds one more slot than there are detail
            // types.
            String[] values22 = new String[mList.get(mCurrentMeetingType).getDetailMeetingTypeList().size() + 1];
            values22[num] = "全部";
            num++;
            for (int j = 0; j < mList.get(mCurrentMeetingType).getDetailMeetingTypeList().size(); j++, num++) {
                values22[num] = mList.get(mCurrentMeetingType).getDetailMeetingTypeList().get(j).getMeetingTypeName();
            }
            mAdapter2.setDatas(values22);
            mAdapter2.setSelectedPosition(currentMeetingType2);
            mAdapter2.notifyDataSetChanged();
            mAdapter1.notifyDataSetChanged();
        } catch (Exception e) {
        }
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter1.setSelectedPosition(position);
                String meetingTypeName = mAdapter1.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("currentMeetingType", position);
                editor.putString("currentMeetingTypeName", meetingTypeName);
                editor.putInt("currentMeetingType2", 0);
                editor.commit();
                int num = 0;
                String[] values22 = new String[mList.get(position).getDetailMeetingTypeList().size() + 1];
                values22[num] = "全部";
                num++;
                for (int j = 0; j < mList.get(position).getDetailMeetingTypeList().size(); j++, num++) {
                    values22[num] = mList.get(position).getDetailMeetingTypeList().get(j).getMeetingTypeName();
                }
                mAdapter2.setDatas(values22);
                int currentMeetingType2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
                try {
                    mAdapter2.setSelectedPosition(currentMeetingType2);
                } catch (Exception e) {
                }
                mAdapter2.notifyDataSetChanged();
                mAdapter1.notifyDataSetChanged();
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter2.setSelectedPosition(position);
                String meetingTypeName = mAdapter2.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putInt("currentMeetingType2", position);
                editor.putString("currentMeetingTypeName2", meetingTypeName);
                editor.commit();
                // Top-level name saved by the left list's handler, used with the second-level name
                // for the tab text.
                String lastMeetingType = MyApplication.getInstance().getSP().getString("currentMeetingTypeName", "");
                // "全部" becomes an empty second type, so picking it under top-level X sets the tab
                // to "X " and meetingSecondType to "".
                if (meetingTypeName.equals("全部")) {
                    meetingTypeName = "";
                }
                meetingType = lastMeetingType;
                meetingSecondType = meetingTypeName;
                dropDownMenu.setTabText(lastMeetingType + " " + meetingTypeName);
                dropDownMenu.closeMenu();
                getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                mAdapter2.notifyDataSetChanged();
                mAdapter1.notifyDataSetChanged();
                dropDownMenu.closeMenu();
            }
        });
    }

    /**
     * Swipe refresh restarts at page 1 after 500 ms; refreshUi stops the spinner when that page
     * arrives.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Swipe refresh is off while this decides; e.g. a last page of 7 ends loading, while a page of
     * 10 fetches the page number refreshUi already advanced to.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {//不满十条就代表没有数据了
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                // Runs before the delayed fetch has answered, so swipe refresh is back on while
                // the next page is still loading.
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Toolbar menu clicks go to the fragment's onOptionsItemSelected.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_baselayout;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read back.
     */
    public static FindUFuFragment newInstance() {
        Bundle args = new Bundle();
        FindUFuFragment fragment = new FindUFuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page 1 replaces the data, stops the refresh spinner and turns load-more back on; later pages
     * end the load-more state and are appended.
     */
    @Override
    public void refreshUi(List<UinCompany> list, boolean NOMORE) {
        try {
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // E.g. page 1 with 10 items and NOMORE false leaves mCurrentCounter 10 and PAGE_SIZE
            // 2, so the next load-more asks for page 2.
            mCurrentCounter = list.size();
            // With NOMORE true PAGE_SIZE stays, so a later load-more asks for the same page again.
            if (NOMORE) {

            } else {
                PAGE_SIZE++;
            }
        } catch (Exception e) {
        }
    }


}
