/*
 * Meeting search screen: a DropDownMenu with date, type, label and address tabs sits over a
 * swipe-refresh list of meetings. The keyword box, the filter tabs, pull-to-refresh and load-more
 * all end in getDatas, which copies the current filter state into a UinMeetingsEntity and asks the
 * presenter for one page. The presenter answers through refreshMeetingUi for meetings and
 * refreshLabelList for labels. Filter tabs start a search by sending the
 * "com.telvalor.search_umeeting" broadcast, which handleReceiver turns into a delayed page-1
 * reload. The two-level type choice is fetched from the server and its selected positions are kept
 * in the app's shared preferences.
 */
package com.telvalor.activity.find;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.pay.BuyMeetingActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.IMeetingsView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.adapter.UmeetingListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class FindUMeetingActivity extends BaseAppCompatActivity
    implements IMeetingsView, ILabelView, Toolbar.OnMenuItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Helper that builds the address panel once the "com.telvalor.load_data_success" broadcast
   * arrives.
   */
  MutiListUtil abview;
  private List<View> popupViews = new ArrayList<>();
  /**
   * Tab titles in the same order as popupViews; the type panel's reset restores its title from
   * headers[1].
   */
  private String[] headers = {"日期", "类型", "标签", "地址"};
  private IMeetingsPresenter presenter;
  private DatePickerDialog mDataPicker;
  // 左起，第一个控件
  private TextView startTimeTv;
  // 左起，第二个控件
  private TextView endTimeTv;
  // 左起，第三个控件
  private TextView resetTimeTv;
  private TextView listResetTv;
  // 左起，第四个控件
  private TextView finishTv;
  // 延时处理
  private long delayMillis = 500;
  /**
   * The keyword watcher alone posts here, so clearing its queue never cancels reloads posted
   * through the other Handler instances.
   */
  private final Handler searchHandler = new Handler();
  @BindView(com.necer.ncalendar.R.id.query)
  TextInputEditText query;
  @BindView(R.id.dropDownMenu)
  DropDownMenu dropDownMenu;

  /**
   * Type panel with three lists, of which only the first two are used.
   */
  private View infoView;
  private View timeView;
  /**
   * Address panel; its tag holds the chosen address that getDatas sends.
   */
  private View addressView;
  // 标签list
  private ListView labelView;

  private ListDropDownAdapter labelAdapter;
  private ListDropDownAdapter ageAdapter;
  private ListDropDownAdapter memberAdapter;

  // 标签列表
  private List<String> labels;
  private UmeetingListAdapter mAdapter;
  // 布局显示
  private RecyclerView contentView;
  SwipeRefreshLayout swipeLayout;

  private String type;

  /**
   * Despite its name, this is the number of the page to request next. Every fresh search sets it
   * to 1, and refreshMeetingUi sets it to the page after the one last asked for when a page
   * arrives, so the third load-more asks for page 4.
   */
  private int PAGE_SIZE = 1;
  /**
   * Page sent with the most recent search. An answer is placed by this value, so several page-1
   * searches in flight each replace the list rather than append to it.
   */
  private int requestedPage = 1;
  /**
   * Size of the last page received; load-more stops when it is below 10.
   */
  private int mCurrentCounter;
  /**
   * Backing list handed to the adapter; initPresenter clears it before the first load.
   */
  private ArrayList<UinMeetingsEntity> mlists;
  private View notLoadingView;

  @Override
  public void initContentView() {
    baseSetContentView(R.layout.activity_find_baselayout);
  }

  @Override
  public void initView() {
    setToolbarTitle("找U会");
    getToolbar().setOnMenuItemClickListener(this);

    abview = new MutiListUtil(this);
    // initSearchView has to run first, because it inflates timeView, which showTimeLayout then
    // searches, and infoView, which show3liandong2 fills.
    initSearchView();
    showTimeLayout();
    show3liandong2();
  }

  /**
   * 显示日期布局
   */
  private void showTimeLayout() {
    startTimeTv = (TextView) timeView.findViewById(R.id.startTimeTv);
    endTimeTv = (TextView) timeView.findViewById(R.id.endTimeTv);
    resetTimeTv = (TextView) timeView.findViewById(R.id.resetTimeTv);
    finishTv = (TextView) timeView.findViewById(R.id.finishTv);
    // 开始日期
    startTimeTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new dialog is built on every tap and bound to the tapped field, so the chosen date
        // lands in whichever field opened it.
        getDatePickerDialog(startTimeTv);
        mDataPicker.show();
      }
    });
    // 结束日期
    endTimeTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getDatePickerDialog(endTimeTv);
        mDataPicker.show();
      }
    });
    resetTimeTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 重置日期
        startTimeTv.setText("");
        // Clearing only empties both fields; nothing is reloaded until the finish button is
        // pressed.
        endTimeTv.setText("");
      }
    });
    finishTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 完成，触发搜索
        dropDownMenu.closeMenu();

        // The search runs through handleReceiver, which reloads page 1 after delayMillis.
        sendBroadcast(new Intent("com.telvalor.search_umeeting"));
      }
    });
  }

  // 获取日期
  private void getDatePickerDialog(final TextView tv) {
    // The dialog opens on the current day.
    final Calendar c = Calendar.getInstance();
    c.setTimeInMillis(System.currentTimeMillis());
    mDataPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker gives a zero-based month just as Calendar expects, so month 2 prints as "03"
        // under the MM pattern.
        calendar.set(year, month, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tv.setText(sdf.format(calendar.getTime()));
      }
    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * 实例赋值，加载动画，加载适配器
   */
  private void initSearchView() {
    // Starts empty; refreshLabelList later replaces both this list and the label adapter.
    labels = new ArrayList<String>();

    // 类型
    infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout,
        null);
    //重置按钮赋值与单击事件
    listResetTv = (TextView) infoView.findViewById(R.id.listResetTv);
    listResetTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // 重置
        dropDownMenu.setTabText(headers[1]);
        meetingType = "";
        meetingSecondType = "";
      }
    });


    // 地址视图初始化
    addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout,
        null);
    // 日期视图初始化
    timeView = LayoutInflater.from(getContext()).inflate(R.layout.search_time_layout, null);

    // 标签视图初始化
    labelView = new ListView(this);
    labelView.setDividerHeight(0);

    labelAdapter = new ListDropDownAdapter(this, labels);
    labelView.setAdapter(labelAdapter);

    // 视图加载popup的规则
    popupViews.add(timeView);
    popupViews.add(infoView);
    popupViews.add(labelView);
    popupViews.add(addressView);
    // 渲染列表
    View containerView =
        LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
    contentView = (RecyclerView) containerView.findViewById(R.id.lv);
    swipeLayout = (SwipeRefreshLayout) containerView.findViewById(R.id.swipeLayout);

    swipeLayout.setOnRefreshListener(this);
    // 设置刷新时动画的颜色
    swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
        android.R.color.holo_red_light, android.R.color.holo_orange_light,
        android.R.color.holo_green_light);
    contentView.setLayoutManager(new LinearLayoutManager(getContext()));
    contentView.setHasFixedSize(true);
    mlists = new ArrayList<>();
    mAdapter = new UmeetingListAdapter(mlists);
    // Load-more is wired to this RecyclerView; onLoadMoreRequested decides whether another page is
    // fetched.
    mAdapter.setOnLoadMoreListener(this, contentView);
    // 设置列表动画
    mAdapter.openLoadAnimation();

    View emptyView = LayoutInflater.from(getContext())
        .inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
    mAdapter.setEmptyView(emptyView);


    contentView.setAdapter(mAdapter);

    labelView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // meetingLabel is set before the broadcast, so the delayed search already includes the
        // chosen label.
        dropDownMenu.setTabText(labels.get(position));
        dropDownMenu.closeMenu();
        labelAdapter.setCheckItem(position);
        meetingLabel = labels.get(position);
        sendBroadcast(new Intent("com.telvalor.search_umeeting"));
      }
    });
    contentView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        super.onItemChildClick(adapter, view, position);
        // Every child click needs a logged-in user; otherwise the login screen opens and nothing
        // else happens.
        if (!DemoHelper.getInstance().isLoggedIn()) {
          startActivity(new Intent(getContext(), LoginActivity.class));
          return;
        }

        final UinMeetingsEntity entity = (UinMeetingsEntity) adapter.getData().get(position);
        switch (view.getId()) {
          // 参加会议
          case R.id.join_meeting:
            // 已报名则不进行任何操作
            if (entity.getIsJoin() == 1) {
              MyUtil.showToast("已经报过名啦");
              return;
            }
            // 收费会议,进入收费会议页面
            if (Sys.StrToInt(entity.getMeetingCharge()) > 0) {
              Intent intent = new Intent(FindUMeetingActivity.this, BuyMeetingActivity.class);
              intent.putExtra("entity", entity);
              startActivity(intent);
            } else {
              // 免费会议
              OkGo.<LzyResponse>post(MyURL.kBaseURL + "schedule/joinMeeting.shtml")
                  .params("userId", LoginInformation.getInstance().getUser().getUserName())
                  .params("meetingId", entity.getId())
                  .execute(new DialogCallback<LzyResponse>(FindUMeetingActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                      mAdapter.getItem(position).setIsJoin(1);
                      mAdapter.notifyDataSetChanged();
                    }
                  });
            }
            break;
          case R.id.meetingicon:
            // The icon and the middle block both open the detail screen with the same meeting id.
            Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
            intent.putExtra("meetid", Sys.isCheckNull(entity.getId()));
            startActivity(intent);
            break;
          case R.id.midlayout:
            Intent intent1 = new Intent(getContext(), MeetingDetailedActivity.class);
            intent1.putExtra("meetid", Sys.isCheckNull(entity.getId()));
            startActivity(intent1);
            break;
        }
      }

      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });
    // 设置下拉菜单
    dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, containerView);
    // 搜索关键字监听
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
        searchHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Page 1 makes refreshMeetingUi replace the list instead of appending.
            PAGE_SIZE = 1;
            getDatas();
          }
        }, delayMillis);
      }
    });

    // Both actions are handled in handleReceiver.
    registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
  }

  @Override
  protected void handleReceiver(Context context, Intent intent) {
    super.handleReceiver(context, intent);
    if (intent.getAction().equals("com.telvalor.search_umeeting")){
      // Each broadcast posts its own reload with no debounce, so two broadcasts within delayMillis
      // give two searches.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          PAGE_SIZE = 1;
          getDatas();
        }
      }, delayMillis);
    }else if (intent.getAction().equals("com.telvalor.load_data_success")){
      // The address panel is built only after this broadcast says its data has loaded.
      abview.showAddressLayout(this,addressView,dropDownMenu);
    }
  }

  @Override
  public void onBackPressedSupport() {
    // Back first closes an open filter panel and only leaves the screen when none is showing.
    if (dropDownMenu.isShowing()) {
      dropDownMenu.closeMenu();
    } else {
      super.onBackPressedSupport();
    }
  }

  @Override
  public void initPresenter() {
    // getDatas needs the presenter, so it is created before the delayed first load is posted.
    presenter = new MeetingsPresenterImpl();
    PAGE_SIZE = 1;
    mlists.clear();

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        getDatas();
      }
    }, delayMillis);
  }

  private void getDatas() {
    // Unset filters are sent as empty strings taken from the fields and views as they stand now.
    UinMeetingsEntity entity = new UinMeetingsEntity();
    entity.setMeetingName(query.getText().toString());
    entity.setMeetingStarttime(startTimeTv.getText().toString());
    entity.setMeetingEndtime(endTimeTv.getText().toString());
    entity.setMeetingType(meetingType);
    entity.setMeetingSecondType(meetingSecondType);
    // With no tag on the address panel, an empty address is sent.
    entity.setMeetingOfflineSite(addressView.getTag()==null?"":addressView.getTag().toString());
    entity.setMeetingLabel(meetingLabel);
    // Recorded so refreshMeetingUi knows whether the answer replaces the list or is appended to
    // it.
    requestedPage = PAGE_SIZE;
    presenter.searchMeeting(PAGE_SIZE, entity, this);
  }

  /**
   * Set only when a subtype is picked, and cleared by the type panel's reset.
   */
  private String meetingType = "";
  private String meetingSecondType = "";

  /**
   * Requests the meeting types under the parent type "U会"; only a result of "000" builds the type
   * panel, and a failure leaves it empty.
   */
  public void show3liandong2() {
    RequestParams params = new RequestParams();
    params.put("parentType", "U会");
    MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml",
        params, new MyJsonHttpResponseHandler(this) {
          @Override
          public void onSuccess(int statusCode, JSONObject response) {
            super.onSuccess(statusCode, response);
            if (response.optString("result", "").equals("000")) {
              List<UinMeetingType> mList =
                  JSON.parseArray(response.optString("list"), UinMeetingType.class);
              get3liudongList2(mList);
            }
          }

          @Override
          public void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
            super.onFailure(statusCode, error, errorResponse);
          }
        });
  }

  /**
   * Fills the first list with top-level type names and the second with "全部" plus the chosen type's
   * subtypes; the third list is hidden.
   */
  private void get3liudongList2(final List<UinMeetingType> mList) {
    ListView listView1 = (ListView) infoView.findViewById(R.id.listView1);
    ListView listView2 = (ListView) infoView.findViewById(R.id.listView2);
    ListView listView3 = (ListView) infoView.findViewById(R.id.listView3);
    listView3.setVisibility(View.GONE);
    String[] bts = new String[mList.size()];
    for (int i = 0; i < mList.size(); i++) {
      bts[i] = mList.get(i).getMeetingTypeName();
    }
    final TestAdapter testAdapter = new TestAdapter(this, bts);
    final TestAdapter2 testAdapter2 = new TestAdapter2(this);
    listView1.setAdapter(testAdapter);
    listView2.setAdapter(testAdapter2);
    // A saved position past the end of a shorter list is reset to 0, and the saved name and
    // subtype position are rewritten with it; an empty list stores an empty name.
    int currentMeetingType =
        MyApplication.getInstance().getSP().getInt("currentMeetingType", 0);
    if (currentMeetingType >= mList.size()) {
      currentMeetingType = 0;
      MyApplication.getInstance().getSP().edit().putInt("currentMeetingType", 0)
          .putString("currentMeetingTypeName", mList.isEmpty() ? "" : bts[0])
          .putInt("currentMeetingType2", 0).commit();
    }
    testAdapter.setSelectedPosition(currentMeetingType);
    int currentMeetingType2 =
        MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);

    // With an empty type list get(0) throws here, and the catch leaves the subtype list unfilled.
    try {
      // Entry 0 is "全部", followed by the second-level names, so 3 subtypes give 4 entries. A saved
      // position past the end of a now shorter list has been reset to 0 above.
      String[] subtypeNames = new String[mList.get(currentMeetingType).getDetailMeetingTypeList().size() + 1];
      subtypeNames[0] = "全部";
      // 第0项为“全部”，其后依次为二级类型
      for (int in = 1; in <= mList.get(currentMeetingType).getDetailMeetingTypeList().size(); in++) {
        subtypeNames[in] = mList.get(currentMeetingType).getDetailMeetingTypeList().get(in - 1).getMeetingTypeName();
      }
      testAdapter2.setDatas(subtypeNames);
      testAdapter2.setSelectedPosition(currentMeetingType2);
      testAdapter2.notifyDataSetChanged();
      testAdapter.notifyDataSetChanged();
    } catch (Exception ee) {
    }


    // Picking a top-level type saves its position and name, resets the saved subtype to 0 and
    // rebuilds the subtype list, but starts no search.
    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        testAdapter.setSelectedPosition(position);
        String selectedone = testAdapter.getItem(position);
        SharedPreferences.Editor e = MyApplication.getInstance().getSP().edit();
        e.putInt("currentMeetingType", position);
        e.putString("currentMeetingTypeName", selectedone);
        e.putInt("currentMeetingType2", 0);
        e.commit();
        String[] subtypeNames = new String[mList.get(position).getDetailMeetingTypeList().size() + 1];
        subtypeNames[0] = "全部";
        for (int i = 1; i <= mList.get(position).getDetailMeetingTypeList().size(); i++) {
          subtypeNames[i] = mList.get(position).getDetailMeetingTypeList().get(i - 1).getMeetingTypeName();
        }

        testAdapter2.setDatas(subtypeNames);
        // This reads back the 0 committed just above, so "全部" is always highlighted after a
        // top-level pick.
        int currentMeetingType2 =
            MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
        try{
          testAdapter2.setSelectedPosition(currentMeetingType2);
        }catch (Exception e2){}
        testAdapter2.notifyDataSetChanged();
        testAdapter.notifyDataSetChanged();
      }
    });
    // Picking a subtype sets both type filters, loads that subtype's labels, retitles the tab and
    // starts a search.
    listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        testAdapter2.setSelectedPosition(position);
        String selectedone2 = testAdapter2.getItem(position);
        SharedPreferences.Editor e = MyApplication.getInstance().getSP().edit();
        e.putInt("currentMeetingType2", position);
        e.putString("currentMeetingTypeName2", selectedone2);
        e.commit();

        String currentMeetingTypeName =
            MyApplication.getInstance().getSP().getString("currentMeetingTypeName", "");
        String currentMeetingTypeName2;
        // "全部" sends an empty second-level type.
        if (selectedone2.equals("全部")) {
          currentMeetingTypeName2 = "";
        } else {
          currentMeetingTypeName2 = selectedone2;
        }
        FindUMeetingActivity.this.meetingType = currentMeetingTypeName;
        FindUMeetingActivity.this.meetingSecondType = currentMeetingTypeName2;
        // 搜索此类的标签
          presenter.searchMeetingLabel(meetingSecondType,FindUMeetingActivity.this);
        // With "全部" chosen the title is the type name followed by a trailing space.
        dropDownMenu.setTabText(currentMeetingTypeName + " " + currentMeetingTypeName2);
        dropDownMenu.closeMenu();


        sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        testAdapter2.notifyDataSetChanged();
        testAdapter.notifyDataSetChanged();
        dropDownMenu.closeMenu();
      }
    });
  }


  @Override
  public void onRefresh() {
    // The spinner stops in refreshMeetingUi when page 1 arrives.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        PAGE_SIZE = 1;
        getDatas();
      }
    }, delayMillis);
  }

  private String memberNum = "";

  @Override
  public void onLoadMoreRequested() {
    // Pull-to-refresh is disabled while the check runs and re-enabled at its end, before the
    // delayed page has arrived.
    swipeLayout.setEnabled(false);

    contentView.post(new Runnable() {
      @Override public void run() {
      try {
        // A last page of 7 items ends paging; 10 or more fetches the page held in PAGE_SIZE after
        // delayMillis.
        if (mCurrentCounter < 10) {
          mAdapter.loadMoreEnd(true);
        } else {
          new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                  getDatas();
              }
          }, delayMillis);
        }
      } catch (Exception e) {
      // loadMoreFail runs only if the check itself throws, not when the later request fails.
      mAdapter.loadMoreFail();
      }

      swipeLayout.setEnabled(true);
      }
    });
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Toolbar menu clicks are passed to onOptionsItemSelected.
    return super.onOptionsItemSelected(item);
  }

  private String meetingLabel = "";

  @Override
  public void refreshMeetingUi(List<UinMeetingsEntity> list) {
    try {
      // Page 1 replaces the data, stops the refresh spinner and turns load-more back on; any other
      // page is appended.
      if (requestedPage == 1) {
        mAdapter.setNewData(list);
        swipeLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
      } else {
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
      }
      mCurrentCounter = list.size();

      // When page 3 arrives the next request is for page 4.
      PAGE_SIZE = requestedPage + 1;
    } catch (Exception e) {

    }

  }

  @Override
  public void refreshLabelList(List<String> labels) {
    // The label click handler reads this field, so it and the new adapter stay in step; the new
    // adapter has no checked row.
    this.labels = labels;
    labelAdapter = new ListDropDownAdapter(this, labels);
    labelView.setAdapter(labelAdapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Reports the menu as shown without inflating any items.
    return true;
  }
}
