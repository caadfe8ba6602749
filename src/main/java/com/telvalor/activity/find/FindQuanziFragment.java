/*
 * Shows a searchable, paged list of group entries under a four-tab drop-down filter menu (type,
 * label, address, fee), and opens a group's detail screen when an entry is tapped. Every filter
 * lives in fields of the fragment, and getDatas packs those fields plus the query text into one
 * QuanziEntity for the presenter. Filter pickers don't fetch directly: they send the
 * "com.telvalor.search_umeeting" broadcast, and handleReceiver resets to page 1 and fetches after
 * delayMillis. Results return through refreshQuanziUIs, which replaces the list on page 1 and
 * appends otherwise, then advances PAGE_SIZE. The type picker's second and third columns come from
 * a server call, and their selections are kept in shared preferences so each column can read the
 * other's choice.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.telvalor.activity.im.ui.TimGroupDetailActivity;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.IQuanziView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.adapter.QuangZiLookUpAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.GroupSection;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.adapter.TestAdapter3;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 发现模块
 */
public class FindQuanziFragment extends BaseUinFragment implements IQuanziView, ILabelView,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Popups are added in initSearchView in the same order as the tabs in headers, so each tab
     * index pairs with the popup at that index.
     */
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter;
    private ListDropDownAdapter labelAdapter;
    private ListDropDownAdapter chargeAdapter;
    private List<String> labels;
    /**
     * Index maps to the isCharge value sent: 0 gives "", 1 gives "0", 2 gives "1".
     */
    private String[] chargenums = {"不限", "免费", "收费"};
    private ListView labelView;
    private View infoView;
    private TextView listResetTv;
    private View addressView;
    MutiListUtil abview;
    private String[] headers = {"类型", "标签", "地址", "费用"}; //可扩展
    @BindView(R.id.query)
    TextInputEditText query;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    private RecyclerView contentView;
    private IContactPresenter presenter;
    private View notLoadingView;
    /**
     * One delay, in milliseconds, shared by the typing debounce, the broadcast refetch,
     * pull-to-refresh, load-more and the first load.
     */
    private long delayMillis = 500;
    private final Handler searchHandler = new Handler();
    /**
     * Holds the page number the next fetch asks for, not a size. It is set to 1 to start over and
     * incremented after each page arrives.
     */
    private int PAGE_SIZE = 1;
    /**
     * Set from the sum reported with the last result. A value below 10 makes the next load-more
     * request end paging instead of fetching.
     */
    private int mCurrentCounter;
    private QuangZiLookUpAdapter mAdapter;
    SwipeRefreshLayout swipeLayout;
    /**
     * An empty string means no filter on that field. isCharge starts as null and is passed as null
     * until a fee entry is picked.
     */
    private String meetingType = "", meetingSecondType = "",
            meetingLabel = "", isCharge;
    private ArrayList<QuanziEntity> mlists;
    private String quanziType = "";

    /**
     * The arguments bundle is set but left empty; the fragment reads no arguments.
     */
    public static FindQuanziFragment newInstance() {
        Bundle args = new Bundle();
        FindQuanziFragment fragment = new FindQuanziFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // abview must exist before a "com.telvalor.load_data_success" broadcast arrives, because the
        // receiver uses it to fill addressView.
        abview = new MutiListUtil(getActivity());
        initSearchView();
        get3liudongList2();
    }

    private void initSearchView() {
        labels = new ArrayList<>();
        ListView infoLv = new ListView(getActivity());
        infoLv.setDividerHeight(0);
        chargeAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(chargenums));
        infoLv.setAdapter(chargeAdapter);
        // infoView and addressView inflate the same layout. infoView holds the three-column type
        // picker (listView1 to listView3) and the reset label, while addressView is filled by
        // abview when the load-success broadcast arrives.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        listResetTv = (TextView) infoView.findViewById(R.id.listResetTv);
        // Reset clears only the type filters and the tab text. It sends no broadcast, so the list
        // is not refetched until another filter or the query changes.
        listResetTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dropDownMenu.setTabText("类型");
                meetingType = "";
                meetingSecondType = "";
            }
        });
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        labelView = new ListView(getActivity());
        labelView.setDividerHeight(0);
        labelAdapter = new ListDropDownAdapter(getActivity(), labels);
        labelView.setAdapter(labelAdapter);

        popupViews.add(infoView);
        popupViews.add(labelView);
        popupViews.add(addressView);
        popupViews.add(infoLv);

        //init content views
        View contentV = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = (RecyclerView) contentV.findViewById(R.id.lv);
        // The pinned-header decoration is added before the adapter is set, with dividers off and
        // header clicks left enabled.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).
                enableDivider(false).
                disableHeaderClick(false).
                create();
        contentView.addItemDecoration(mHeaderItemDecoration);
        swipeLayout = (SwipeRefreshLayout) contentV.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is created here, so initPresenter's mlists.clear() depends on initView having
        // run first.
        contentView.setHasFixedSize(true);
        //init list
        mlists = new ArrayList<>();
        mAdapter = new QuangZiLookUpAdapter(mlists);
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // The empty view is inflated against the RecyclerView's parent without attaching it, so
        // its layout params resolve while the adapter decides where to show it.
        View emptyV = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyV);
        contentView.setAdapter(mAdapter);
        // The label is shown on the tab and stored in meetingLabel, so the broadcast refetches
        // with the chosen label filter.
        labelView.setOnItemClickListener((parent, view, position, id) -> {
            meetingLabel = labels.get(position);
            dropDownMenu.setTabText(labels.get(position));
            dropDownMenu.closeMenu();
            getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });
        infoLv.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.setTabText(chargenums[position]);
            dropDownMenu.closeMenu();
            chargeAdapter.setCheckItem(position);
            // For example, tapping the third entry "收费" (position 2) stores "1", and the broadcast
            // refetch then sends that value as the group charge.
            if (position == 0) {
                isCharge = "";
            } else if (position == 1) {
                isCharge = "0";
            } else if (position == 2) {
                isCharge = "1";
            }
            getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });
        // Opening a group passes its IM group id and its own id, with isJoin false.
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuanziEntity section = mAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), TimGroupDetailActivity.class);
                intent.putExtra("timGroupId", mAdapter.getItem(position).getTximGroupId());
                intent.putExtra("groupId", mAdapter.getItem(position).getId());
                intent.putExtra("isJoin", false);
                startActivity(intent);
            }
        });

        // This must follow the popupViews adds above. contentV, which holds the swipe layout and
        // RecyclerView, becomes the area under the tabs.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentV);
        query.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit schedules its own fetch, which resets to page 1 when it runs, so the result
            // replaces the list rather than appending to it.
            public void afterTextChanged(final Editable editable) {
                // Dropping pending runs first means a burst of keystrokes closer together than
                // delayMillis produces a single fetch, 500 ms after the last one.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        // Both the type, label and fee pickers here and the filters in other screens trigger a
        // refetch through "com.telvalor.search_umeeting".
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A search broadcast always restarts from page 1 after delayMillis. The load-success
        // broadcast only builds the address popup and does not fetch.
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

    @Override
    public boolean onBackPressedSupport() {
        // An open menu consumes the back press and only closes. Otherwise the press goes to the
        // base class and false is returned.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
            return true;
        }
        super.onBackPressedSupport();
        return false;
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenterImpl();
        // The first load resets to page 1 and empties the backing list, then fetches after
        // delayMillis like every other trigger here.
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds a QuanziEntity used purely as a query: the name comes from the search box and the
     * subtype travels in msg. The presenter receives this fragment as the view, so the page comes
     * back through refreshQuanziUIs or refreshQuanziUI.
     */
    private void getDatas() {
        QuanziEntity quanziEntity = new QuanziEntity();
        quanziEntity.setGroupName(query.getText().toString());
        quanziEntity.setGroupType(meetingType);
        quanziEntity.setMsg(meetingSecondType);
        quanziEntity.setGroupLabel(meetingLabel);
        // The address filter is read from the tag on addressView. Without a tag, an empty string
        // is sent.
        quanziEntity.setColumnOfflineSite(addressView.getTag() == null ? "" : addressView.getTag().toString());
        quanziEntity.setGroupCharge(isCharge);
        presenter.searchQuanziLists(PAGE_SIZE, quanziEntity, this);
    }

    /**
     * Loads the subtypes of a chosen first-column type and wires clicks on the second and third
     * columns. It runs on every non-"全部类型" pick in the first column.
     */
    public void show3liandong2(String type, final ListView listView2, final ListView listView3,
                               final TestAdapter2 textAdapter2, final TestAdapter3 testAdapter3) {
        RequestParams params = new RequestParams();
        params.put("parentType", type);
        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml",
                params, new MyJsonHttpResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        // Only a response whose result field equals "000" updates the columns. Any
                        // other response, or a failure, leaves them as they were.
                        if (response.optString("result", "").equals("000")) {
                            final List<UinMeetingType> mList = JSON.parseArray(response.optString("list"),
                                    UinMeetingType.class);
                            // Slot 0 is the extra "全部" entry, so the array has one more element
                            // than the server list; three server types give four entries.
                            String[] datas = new String[mList.size() + 1];
                            datas[0] = "全部";
                            for (int i = 0; i < mList.size(); i++) {
                                datas[i + 1] = mList.get(i).getMeetingTypeName();
                            }
                            textAdapter2.setDatas(datas);
                            testAdapter3.notifyDataSetChanged();
                            textAdapter2.notifyDataSetChanged();
                            //listView2设置点击监听
                            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    textAdapter2.setSelectedPosition(position);
                                    final String currentMeetingType = textAdapter2.getItem(position);
                                    SharedPreferences.Editor sp = MyApplication.getInstance()
                                            .getSP().edit();
                                    sp.putInt("currentMeetingType", position);
                                    sp.putString("currentMeetingTypeName", currentMeetingType);
                                    // Choosing a new second-column entry resets the stored
                                    // third-column choice to 0. The third column is then
                                    // highlighted on its own "全部" entry.
                                    sp.putInt("currentMeetingType2", 0);
                                    sp.commit();
                                    // The minus one offsets the "全部" slot. Position 0 gives a
                                    // one-entry array holding only "全部"; position 2 with four
                                    // detail types reads mList.get(1) and gives five entries.
                                    String[] datas2 = new String[position == 0 ? 1 : mList.get(position - 1).getDetailMeetingTypeList().size() + 1];
                                    datas2[0] = "全部";
                                    for (int i = 0; position > 0 && i < mList.get(position - 1).getDetailMeetingTypeList().size(); i++) {
                                        datas2[i + 1] = mList.get(position - 1).getDetailMeetingTypeList().get(i).getMeetingTypeName();
                                    }
                                    testAdapter3.setDatas(datas2);
                                    int currentMeetingType2 = MyApplication.getInstance().getSP()
                                            .getInt("currentMeetingType2", 0);
                                    try {
                                        testAdapter3.setSelectedPosition(currentMeetingType2);
                                    } catch (Exception e) {

                                    }
                                    testAdapter3.notifyDataSetChanged();
                                    textAdapter2.notifyDataSetChanged();
                                }
                            });
                            //listView3设置点击监听
                            listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    testAdapter3.setSelectedPosition(position);
                                    final String currentMeetingType2 = testAdapter3.getItem(position);
                                    SharedPreferences.Editor sp = MyApplication.getInstance()
                                            .getSP().edit();
                                    sp.putInt("currentMeetingType2", position);
                                    sp.putString("currentMeetingTypeName2", currentMeetingType2);
                                    sp.commit();
                                    // The second-column name is read back from shared preferences,
                                    // where the listView2 click stored it. If nothing was stored,
                                    // the type filter becomes "".
                                    String currentMeetingType = MyApplication.getInstance().getSP()
                                            .getString("currentMeetingTypeName", "");
                                    // Choosing "全部" in the third column clears the subtype filter
                                    // instead of sending the literal text.
                                    String currentType2 = currentMeetingType2.equals("全部") ? "" : currentMeetingType2;
                                    meetingType = currentMeetingType;
                                    meetingSecondType = currentType2;

                                    final MeetingsPresenterImpl presenter = new MeetingsPresenterImpl();
                                    // Label choices depend on the subtype. The presenter answers
                                    // through refreshLabelList, which replaces the label popup's
                                    // entries.
                                    presenter.searchMeetingLabel(meetingSecondType, FindQuanziFragment.this);
                                    // The tab shows both levels. With "全部" as subtype it shows the
                                    // type name followed by a space.
                                    dropDownMenu.setTabText(currentMeetingType + " " + currentType2);
                                    dropDownMenu.closeMenu();
                                    getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                                    textAdapter2.notifyDataSetChanged();
                                    testAdapter3.notifyDataSetChanged();
                                    dropDownMenu.closeMenu();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, throwable, errorResponse);
                    }
                });
    }

    private void get3liudongList2() {
        ListView listView1 = (ListView) infoView.findViewById(R.id.listView1);
        ListView listView2 = (ListView) infoView.findViewById(R.id.listView2);
        ListView listView3 = (ListView) infoView.findViewById(R.id.listView3);

        // Any entry other than "全部类型" is sent to the server as the parentType for loading
        // subtypes.
        String[] datas = new String[]{"全部类型", "个人圈子", "组织圈子"};
        final TestAdapter testAdapter = new TestAdapter(getActivity(), datas);
        final TestAdapter2 testAdapter2 = new TestAdapter2(getActivity());
        final TestAdapter3 testAdapter3 = new TestAdapter3(getActivity());
        listView1.setAdapter(testAdapter);
        listView2.setAdapter(testAdapter2);
        listView3.setAdapter(testAdapter3);
        // Restores the first-column highlight from the saved position, defaulting to 0 ("全部类型").
        testAdapter.setSelectedPosition(MyApplication.getInstance().getSP().getInt
                ("currentQuanziType", 0));
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                testAdapter.setSelectedPosition(position);
                final String currentQuanziType = testAdapter.getItem(position);
                SharedPreferences.Editor sp = MyApplication.getInstance().getSP().edit();
                sp.putInt("currentQuanziType", position);
                sp.putString("currentQuanziTypeName", currentQuanziType);
                sp.putInt("currentQuanziType2", 0);
                sp.commit();
                // The "all types" entry empties the second column, clears the type filters, closes
                // the menu and refetches without loading subtypes. Any other entry loads its subtypes.
                if (currentQuanziType.equals("全部类型")) {
                    String[] datas2 = new String[]{};
                    List<String> list = new ArrayList<>();
                    // quanziType is stored here but is not among the fields getDatas sends.
                    quanziType = currentQuanziType;
                    meetingType = "";
                    meetingSecondType = "";
                    // Converting an empty list gives a zero-length array, so the second column is
                    // emptied.
                    testAdapter2.setDatas(list.toArray(datas2));
                    dropDownMenu.setTabText(currentQuanziType);
                    dropDownMenu.closeMenu();
                    getActivity().sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                } else {
                    show3liandong2(currentQuanziType, listView2, listView3,
                            testAdapter2, testAdapter3);
                }
                testAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 after delayMillis. The spinner stops when
        // refreshQuanziUIs or refreshQuanziUI handles page 1.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swiping is disabled while the load-more decision is made. It is re-enabled at the end of
        // the posted runnable, before any delayed page fetch has returned.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, a last sum of 7 ends paging. A sum of 25 schedules getDatas
                    // with the already-advanced PAGE_SIZE, so the next page is appended.
                    if (mCurrentCounter < 10) {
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
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void refreshLabelList(List<String> labels) {
        // The field and the adapter are replaced together. The labelView click listener reads
        // this.labels, so click positions stay in step with what is displayed.
        this.labels = labels;
        labelAdapter = new ListDropDownAdapter(getActivity(), this.labels);
        labelView.setAdapter(labelAdapter);
    }

    @Override
    public void refreshQuanziUI(List<GroupSection<QuanziEntity>> list,
                                int sum) {
        try {
            // Page 1 only stops the refresh spinner and re-opens load-more. Unlike
            // refreshQuanziUIs, the sections in list are not put into the adapter here.
            if (PAGE_SIZE == 1) {
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
            }
            mCurrentCounter = sum;
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public void refreshQuanziUIs(List<QuanziEntity> list, int sum) {
        try {
            // Page 1 replaces the adapter data; later pages are appended. After a refresh, page 1
            // loads and PAGE_SIZE becomes 2, so the next load-more asks for page 2, appends it,
            // and moves to 3.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // Storing sum here is what decides, on the next load-more, whether paging continues.
            mCurrentCounter = sum;
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutRes() {
        // The layout supplies the dropDownMenu and query views bound by @BindView.
        return R.layout.activity_find_baselayout;
    }
}
