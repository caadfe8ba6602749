/*
 * Shows a searchable, paged list of orders (UinOrder) under a four-tab drop-down filter for date
 * range, two-level type, label and address. Typing in the query box, pull-to-refresh, load-more
 * and the "com.telvalor.search_umeeting" broadcast all lead to getDatas, which posts the current
 * filter values and page number and fills mAdapter. Filter state lives partly in fields
 * (meetingSecondType, meetingLabel, PAGE_SIZE) and partly in views (the date text views,
 * addressView's tag, the query box). initPresenter clears mlists, which initSearchView creates
 * during initView, so initView must run first.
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
import android.util.Log;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.AppointmentListNewAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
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
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 找预约
 */
public class FindAppoinmentActivity extends BaseAppCompatActivity implements
		ILabelView, Toolbar.OnMenuItemClickListener,
		BaseQuickAdapter.RequestLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {

	
	/**
	 * Created in initPresenter; the second-level type click asks it for that type's labels, which
	 * come back through refreshLabelList.
	 */
	private IMeetingsPresenter presenter;
	/**
	 * Popup for the address tab; getDatas reads the chosen address from its tag and sends "" while
	 * the tag is null.
	 */
	private View addressView;
	private TextView finishTv;
	private TextView endTimeTv;
	/**
	 * The text of startTimeTv and endTimeTv is sent as the startTime and endTime filters; the
	 * reset button sets both back to "".
	 */
	private TextView startTimeTv;
	private TextView listResetTv;
	private TextView resetTimeTv;
	private View infoView;
	private View timeView;
	private RecyclerView contentView;
	private AppointmentListNewAdapter mAdapter;
	private List<String> labels;
	MutiListUtil abview;
	/**
	 * Replaced by the list of each response rather than accumulated; the adapter holds the rows
	 * shown.
	 */
	private List<UinOrder> mlists;
	/**
	 * Index order must match headers: time, type, label, address.
	 */
	private List<View> popupViews = new ArrayList<>();
	private String[] headers = {"日期", "类型","标签","地址"};
	private long delayMillis = 500; // 请求拖延500毫秒
	/**
	 * Debounces typing: each text change cancels the pending search before posting a new one.
	 */
	private final Handler searchHandler = new Handler();
	/**
	 * Holds the number of the next page to request, starting at 1; every fresh search resets it to
	 * 1 and each network success adds one, so after page 1 loads a load-more asks for page 2.
	 */
	private int PAGE_SIZE = 1;
	/**
	 * Row count of the last page received; onLoadMoreRequested stops paging when it is below 10.
	 */
	private int mCurrentCounter = 0;
	private String meetingType = "";
	private String meetingSecondType = "";
	private String memberNum = "";
	private String meetingLabel = "";
	private String type;
	
	/**
	 * Rebuilt by getDatePickerDialog on every date click, so it always writes into the text view
	 * that was clicked.
	 */
	private DatePickerDialog mDataPicker;
	private ListView labelView;
	private ListDropDownAdapter labelAdapter;
	
	@BindView(R.id.query)
	TextInputEditText query;
	/**
	 * Not bound by annotation; initSearchView looks it up in the inflated list layout.
	 */
	SwipeRefreshLayout swipeLayout;

	@BindView(R.id.dropDownMenu)
	DropDownMenu dropDownMenu;

	private View notLoadingView;
	private ListDropDownAdapter memberAdapter;
	private ListDropDownAdapter ageAdapter;

	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_find_baselayout);
	}

	@Override
	public void initView() {
		setToolbarTitle("找预约");
		getToolbar().setOnMenuItemClickListener(this);
		abview = new MutiListUtil(this);
		meetingType = Sys.isCheckNull(getIntent().getStringExtra("content"));
		meetingSecondType = Sys.isCheckNull(getIntent().getStringExtra(
				"secoundtype"));
		// Inflates timeView, infoView and addressView, which showTimeLayout and get3liudongList2
		// need.
		initSearchView();
		showTimeLayout();
		// Loads the type tree over the network; the type lists are filled only when that reply
		// arrives.
		show3liandong2();
	}

	private void showTimeLayout() {
		startTimeTv = timeView.findViewById(R.id.startTimeTv);
		endTimeTv = timeView.findViewById(R.id.endTimeTv);
		resetTimeTv = timeView.findViewById(R.id.resetTimeTv);
		finishTv = timeView.findViewById(R.id.finishTv);
		startTimeTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getDatePickerDialog(startTimeTv);
				// Valid only because the call above has just assigned a new dialog.
				mDataPicker.show();
			}
		});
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
				// Clearing the text makes the next request send empty start and end times; no
				// reload is triggered here.
				startTimeTv.setText("");
				endTimeTv.setText("");
			}
		});
		
		finishTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dropDownMenu.closeMenu();
				// Reloads through the broadcast so handleReceiver applies the delay and resets to
				// page 1.
				sendBroadcast(new Intent(
						"com.telvalor.search_umeeting"));
			}
		});
	}

	/**
	 * Opens on today's date and writes the picked date into tv as yyyy-MM-dd. monthOfYear is
	 * zero-based like Calendar's, so it is passed to set unchanged and formatted back one-based:
	 * monthOfYear 0 prints as "01".
	 */
	private void getDatePickerDialog(final TextView tv) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		mDataPicker = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					// 参数1为DatePicker pickview 参数2为年 参数3为月 参数4为日
					@Override
					public void onDateSet(DatePicker datePicker, int year,
							int monthOfYear, int dayOfMonth) {

						Calendar calendarNew = Calendar.getInstance();
						// set changes only year, month and day, leaving the current time of day,
						// which the format drops.
						calendarNew.set(year, monthOfYear, dayOfMonth);

						SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
								"yyyy-MM-dd");
						tv.setText(simpleDateFormat.format(calendarNew
								.getTime()));
					}

				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		
	}

	private void initSearchView() {
		labels = new ArrayList<>();
		// Holds the type lists listView1, listView2 and listView3, which get3liudongList2 fills.
		infoView = LayoutInflater.from(getContext()).inflate(
				R.layout.search_type_three_layout, null);
		listResetTv = infoView.findViewById(R.id.listResetTv);
		listResetTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears only the type fields and tab text; results stay as they are until the
				// next search.
				dropDownMenu.setTabText("类型");
				meetingType = "";
				meetingSecondType = "";
			}
		});
		// Inflated from the same layout as infoView; abview fills it once address data has loaded.
		addressView = LayoutInflater.from(getContext()).inflate(
				R.layout.search_type_three_layout, null);
		timeView = LayoutInflater.from(getContext()).inflate(
				R.layout.search_time_layout, null);
		labelView = new ListView(this);
		labelView.setDividerHeight(0);
		labelAdapter = new ListDropDownAdapter(this, labels);
		labelView.setAdapter(labelAdapter);

		
		popupViews.add(timeView);
		popupViews.add(infoView);
		popupViews.add(labelView);
		popupViews.add(addressView);

		View contentRlView = LayoutInflater.from(getContext()).inflate(
				R.layout.base_recycle_view, null);
		contentView = contentRlView.findViewById(R.id.lv);

		swipeLayout = contentRlView.findViewById(R.id.swipeLayout);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);

		contentView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Item changes don't resize the RecyclerView, so layout passes can skip measuring it
		// again.
		contentView.setHasFixedSize(true);
		mlists = new ArrayList<>();
		mAdapter = new AppointmentListNewAdapter(mlists);
		// Ties paging to this RecyclerView; onLoadMoreRequested fires when the user scrolls to the
		// end.
		mAdapter.setOnLoadMoreListener(this, contentView);
		mAdapter.openLoadAnimation();
		View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
				(ViewGroup) contentView.getParent(), false);
		// Inflated without attaching to the parent, so the adapter shows it when the list is
		// empty.
		mAdapter.setEmptyView(emptyView);
		contentView.setAdapter(mAdapter);

		
		labelView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Indexes the labels field, which refreshLabelList replaces, so position refers to
				// the list now shown.
				meetingLabel = labels.get(position);
				dropDownMenu.setTabText(labels.get(position));
				dropDownMenu.closeMenu();
				labelAdapter.setCheckItem(position);
				sendBroadcast(new Intent(
						"com.telvalor.search_umeeting"));
			}
		});

		contentView
				.addOnItemTouchListener(new OnItemClickListener() {

					@Override
					public void onSimpleItemClick(BaseQuickAdapter adapter,
							View view, int position) {
						Intent intent = new Intent(
								FindAppoinmentActivity.this,
								AppoinmentDetailActivity.class);
						// Passes the tapped order's id and from=2 to the detail screen.
						intent.putExtra("id", ((UinOrder) adapter.getItem(position)).getId());
						intent.putExtra("from", 2);
						startActivity(intent);
					}
				});
		// Pairs each header with the popup at the same index and places contentRlView below the
		// tabs.
		dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews,
				contentRlView);

		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typing "abc" quickly posts three runnables in turn, each cancelling the one
				// before, so only one page-1 request goes out 500 ms after the last key.
				searchHandler.removeCallbacksAndMessages(null);
				searchHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						PAGE_SIZE = 1;
						getDatas();
					}

				}, delayMillis);
			}
		});

		// Broadcasts on these actions arrive in handleReceiver.
		registerReceiver(new String[] { "com.telvalor.search_umeeting",
				"com.telvalor.load_data_success", });
	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		if (intent.getAction().equals("com.telvalor.search_umeeting")) {
			// Filter values are read when the runnable runs, 500 ms later, so they reflect the
			// state at that moment.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					PAGE_SIZE = 1;
					getDatas();
				}

			}, delayMillis);
		} else if (intent.getAction().equals("com.telvalor.load_data_success")) {
			// Builds the address popup only after the address data has loaded.
			abview.showAddressLayout(this, addressView, dropDownMenu);
		}

	}

	@Override
	public void onBackPressedSupport() {
		// Back first closes an open filter popup; it leaves the screen only when none is open.
		if (dropDownMenu.isShowing()) {
			dropDownMenu.closeMenu();
		} else {
			super.onBackPressedSupport();
		}
	}
	
	@Override
	public void initPresenter() {
		presenter = new MeetingsPresenterImpl();
		PAGE_SIZE = 1;
		// Empties the list before the first delayed load of page 1.
		mlists.clear();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);
	}

	/**
	 * The cache key joins endpoint, page, user and every filter value, so each page of each filter
	 * combination is cached separately. With FIRST_CACHE_THEN_REQUEST a cached page is shown first
	 * and the network result then replaces it.
	 */
	private void getDatas() {
		OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/searchOrderList.shtml")
				.params("orderType", meetingSecondType)
				.params("orderLabel", meetingLabel)
				.params("orderName",query.getText().toString())
				.params("userName",LoginInformation.getInstance().getUser().getUserName())
				.params("address",addressView.getTag()==null?"":addressView.getTag().toString())
				.params("startTime", startTimeTv.getText().toString())
				.params("endTime", endTimeTv.getText().toString())
				.params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
				.params("page", PAGE_SIZE)
				.cacheKey("order/searchOrderList.shtml" + PAGE_SIZE+LoginInformation.getInstance().getUser().getUserName()
						+ "_" + meetingSecondType + "_" + meetingLabel + "_" + query.getText().toString()
						+ "_" + (addressView.getTag()==null?"":addressView.getTag().toString())
						+ "_" + startTimeTv.getText().toString() + "_" + endTimeTv.getText().toString())
				.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
				.execute(new JsonCallback<LzyResponse<UinOrder>>() {
					@Override
					public void onSuccess(Response<LzyResponse<UinOrder>> response) {
						    try {
                            	// A failure in the steps below, such as a null body, is caught and
                            	// leaves the page number unchanged.
                            	mlists = response.body().list;

							// Page 1 replaces the adapter data and re-enables paging; later pages
							// are appended after ending the load-more state.
							if (PAGE_SIZE == 1) {
								mAdapter.setNewData(mlists);
								swipeLayout.setRefreshing(false);
								mAdapter.setEnableLoadMore(true);
							} else {
								mAdapter.loadMoreComplete();
								mAdapter.addData(mlists);
							}
							mCurrentCounter = response.body().list.size();

							// Only a network success advances the page; cached results never do.
							PAGE_SIZE++;
							Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
						}catch (Exception e){

						}
					}
					@Override
					public void onCacheSuccess(Response<LzyResponse<UinOrder>> response) {
						super.onCacheSuccess(response);
						// Cached data is applied only to a first page, so a cached later page is
						// never appended before its network copy.
						if (PAGE_SIZE != 1) {
							return;
						}
						try {
							mlists = response.body().list;

							if (PAGE_SIZE == 1) {
								mAdapter.setNewData(mlists);
								swipeLayout.setRefreshing(false);
								mAdapter.setEnableLoadMore(true);
							} else {
								mAdapter.loadMoreComplete();
								mAdapter.addData(mlists);
							}
							mCurrentCounter = response.body().list.size();
							Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
						}catch (Exception e){

						}
					}
					@Override
					public void onFinish() {
						super.onFinish();
						// Runs after every request, so spinners and the load-more state end even
						// when the request fails.
						mAdapter.loadMoreComplete();
						swipeLayout.setRefreshing(false);
					}
				});
	}

	/**
	 * Asks for the type tree under parentType "U会" and fills the type lists only when result is
	 * "000".
	 */
	public void show3liandong2() {
		RequestParams params = new RequestParams();
		params.put("parentType", "U会");
		MyHttpService
				.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", params, new MyJsonHttpResponseHandler(this) {
					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						String result = response.optString("result", "");
						if (result.equals("000")) {
							List<UinMeetingType> mList = JSON.parseArray(
									response.optString("list"), UinMeetingType.class);
							get3liudongList2(mList);
						}

					}

					@Override
					public void onFailure(int statusCode, Throwable throwable, JSONObject response) {
						super.onFailure(statusCode, throwable, response);
					}

				});

	}

	/**
	 * Fills the two-level type picker: names of the top types on the left and, on the right, "全部"
	 * followed by the subtypes of the selected top type. Selected indices and names are saved in
	 * SharedPreferences and restored the next time the list loads.
	 */
	private void get3liudongList2(final List<UinMeetingType> mList) {

		final ListView listView1 = infoView.findViewById(R.id.listView1);
		final ListView listView2 = infoView.findViewById(R.id.listView2);

		ListView listView3 = infoView.findViewById(R.id.listView3);
		listView3.setVisibility(View.GONE);

		// Top-level names, in the same order as mList, so list positions index mList directly.
		String[] s = new String[mList.size()];
		for (int i = 0; i < mList.size(); i++) {
			s[i] = mList.get(i).getMeetingTypeName();
		}
		final TestAdapter mAdapter = new TestAdapter(this, s);
		final TestAdapter2 mAdapter2 = new TestAdapter2(this);

		listView1.setAdapter(mAdapter);
		listView2.setAdapter(mAdapter2);

		// This restores the selections saved in SharedPreferences, defaulting to the first entry.
		// A saved index past the end of mList is reset to the first entry.
		int meetingtype = MyApplication.getInstance().getSP()
				.getInt("currentMeetingType", 0);
		if (meetingtype >= mList.size()) {
			meetingtype = 0;
			MyApplication.getInstance().getSP().edit().putInt("currentMeetingType", 0).putString("currentMeetingTypeName", mList.isEmpty() ? "" : mList.get(0).getMeetingTypeName()).putInt("currentMeetingType2", 0).commit();
		}
		mAdapter.setSelectedPosition(meetingtype);

		// The saved second-level index is applied as it is, without a range check.
		final int meetingtype2 = MyApplication.getInstance().getSP()
				.getInt("currentMeetingType2", 0);

		// With an empty mList the saved index is reset to 0 and mList.get(0) throws here; the
		// catch leaves the second list empty.
		try {
			int subtypeCount = mList.get(meetingtype).getDetailMeetingTypeList().size();
			// One extra slot for "全部" at index 0: three subtypes give four entries, subtype i at i
			// + 1.
			String[] subtypeNames = new String[subtypeCount + 1];
			subtypeNames[0] = "全部";
			for (int i = 0; i < mList.get(meetingtype).getDetailMeetingTypeList()
					.size(); i++) {
				subtypeNames[i + 1] = mList.get(meetingtype).getDetailMeetingTypeList().get(i)
						.getMeetingTypeName();
			}
			mAdapter2.setDatas(subtypeNames);
			mAdapter2.setSelectedPosition(meetingtype2);
			mAdapter2.notifyDataSetChanged();
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
		}

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				mAdapter.setSelectedPosition(position);
				final String currentMeetingTypeName = mAdapter.getItem(position);
				SharedPreferences.Editor edit = MyApplication.getInstance()
						.getSP().edit();
				edit.putInt("currentMeetingType", position);
				edit.putString("currentMeetingTypeName", currentMeetingTypeName);
				// Choosing a new top type resets the second level to 0, which is "全部".
				edit.putInt("currentMeetingType2", 0);
				edit.commit();

				int subtypeCount = mList.get(position).getDetailMeetingTypeList().size();
				String[] subtypeNames = new String[subtypeCount + 1];
				subtypeNames[0] = "全部";
				for (int i = 0; i < mList.get(position).getDetailMeetingTypeList()
						.size(); i++) {
					subtypeNames[i + 1] = mList.get(position).getDetailMeetingTypeList().get(i)
							.getMeetingTypeName();
				}
				mAdapter2.setDatas(subtypeNames);
				// Reads back the 0 just saved, so "全部" ends up selected.
				int meetingtype2 = MyApplication.getInstance().getSP()
						.getInt("currentMeetingType2", 0);
				try {
					mAdapter2.setSelectedPosition(meetingtype2);
				} catch (Exception e) {
				}
				mAdapter2.notifyDataSetChanged();
				mAdapter.notifyDataSetChanged();
			}

		});
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				mAdapter2.setSelectedPosition(position);
				String currentMeetingTypeName2 = mAdapter2.getItem(position);
				SharedPreferences.Editor edit = MyApplication.getInstance()
						.getSP().edit();
				edit.putInt("currentMeetingType2", position);
				edit.putString("currentMeetingTypeName2", currentMeetingTypeName2);
				edit.commit();

				// The top-level name saved by the left-list click or by the restore in
				// get3liudongList2.
				String meetingTypeName = MyApplication.getInstance().getSP()
						.getString("currentMeetingTypeName", "");

				meetingType = meetingTypeName;
				// Top "A" with subtype "B" gives "A B"; with "全部" only "A" is sent, filtering by
				// the top type alone.
				meetingSecondType = meetingTypeName + " " + currentMeetingTypeName2;
				// "全部" 表示只按一级类型筛选
				if (Sys.isCheckNull(currentMeetingTypeName2).equals("全部")) {
					currentMeetingTypeName2 = "";
					meetingSecondType = meetingType;
				}
				// Labels for the chosen type come back through refreshLabelList.
				presenter.searchMeetingLabel(meetingSecondType, FindAppoinmentActivity.this);
				dropDownMenu.setTabText(meetingTypeName + " "
						+ currentMeetingTypeName2);
				dropDownMenu.closeMenu();

				sendBroadcast(new Intent("com.telvalor.search_umeeting"));

				mAdapter2.notifyDataSetChanged();
				mAdapter.notifyDataSetChanged();
				// The menu is closed before the broadcast as well; closing it again here has no
				// further effect.
				dropDownMenu.closeMenu();
			}
		});
	}
	
	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads page 1 with the current filters after the standard delay.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				PAGE_SIZE = 1;
				getDatas();
			}

		}, delayMillis);
	}

	@Override
	public void onLoadMoreRequested() {
		// Turns off pull-to-refresh while deciding on load-more, so a refresh can't reset the page
		// at the same time.
		swipeLayout.setEnabled(false);
		contentView.post(new Runnable() {
			@Override
			public void run() {
				try {
					// 上一页不足10条时视为没有更多数据
					if (mCurrentCounter < 10) {
						// A last page of 7 rows ends paging here; a full page of 10 or more
						// requests the page PAGE_SIZE already points to.
						mAdapter.loadMoreEnd(true);
					} else {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// Doesn't reset PAGE_SIZE, since the last success has already
								// advanced it.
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
		// The label click handler reads this field, so its positions follow the new list.
		this.labels = labels;
		labelAdapter = new ListDropDownAdapter(this, this.labels);
		labelView.setAdapter(labelAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu items.
		return true;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Returns false, leaving toolbar menu clicks unhandled here.
		return false;
	}
}
