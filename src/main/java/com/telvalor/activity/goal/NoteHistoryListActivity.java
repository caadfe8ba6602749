/*
 * Shows a pageable list of history entries for the note whose noteId came with the launching
 * intent, filtered by the visibility label in selectTv and by the search text in query. Every
 * reload path resets PAGE_SIZE to 1 and calls getDatas: picking a popup item, editing the search
 * text, pulling to refresh, and the first load in initPresenter. Scrolling to the end calls
 * getDatas again without a reset, so the next page is appended. Child views in each row open the
 * author's profile or the entry detail, offer five "convert to" targets, share the entry or delete
 * it. A long press on the content text stores it for the Copy item in the context menu.
 */
package com.telvalor.activity.goal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.dalmetix.widgets.ExpandTextView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.publish.CreateCommandPublishActivity;
import com.telvalor.activity.umeeting.MyCreateMeetingInfoActivity;
import com.telvalor.activity.view.popup.ControlObjectMenuPopup;
import com.telvalor.adapter.NoteHistoryListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UinNoteBase;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class NoteHistoryListActivity extends BaseEventBusActivity implements
		BaseQuickAdapter.RequestLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Initial backing list handed to the adapter; it must exist before initAdapter runs, which is
	 * why initView creates it first.
	 */
	private ArrayList<UinNoteBase> orders;

	private NoteHistoryListAdapter adapter;

	/**
	 * Holds the number of the next page to request, not a size: reloads set it to 1, and getDatas
	 * moves it to page + 1 after each network response.
	 */
	private int PAGE_SIZE =1;
	/**
	 * Entry count of the most recently received page; onLoadMoreRequested treats a count below 10
	 * as the end of the list.
	 */
	private int mCurrentCounter = 0;

	/**
	 * Delay in milliseconds (500) before most reloads are run.
	 */
	private int delayMillis = 500;

	Unbinder unbinder;
	@BindView(R.id.selectTv)
	TextView selectTv;
	@BindView(R.id.query)
	TextInputEditText query;
	@BindView(R.id.search_bar)
	LinearLayout searchBar;
	@BindView(R.id.lv)
	RecyclerView lv;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	/**
	 * Visibility chooser whose picked text is written into selectTv; getDatas later reads that
	 * text back to choose the isPublic code.
	 */
	private ControlObjectMenuPopup mMenuPopup;
	@BindView(R.id.bodyLayout)
	RelativeLayout bodyLayout;
	@BindView(R.id.main_frame)
	FrameLayout mainFrame;
	private LinearLayoutManager layoutManager;
	ICirclePresenter presenter;


	/**
	 * Shows the visibility popup anchored below the search bar; mMenuPopup is created in initView,
	 * so this relies on initView having run first.
	 */
	@OnClick({R.id.selectTv})
	public void onClick(){
		mMenuPopup.showPopupWindow(searchBar);
	}


	@Override
	public void initContentView() {
		baseSetContentView(R.layout.fragment_matter_g_list);
	}

	@Override
	public void initView() {

		setToolbarTitle("笔记历史记录");
		// getDatas turns this label into a filter code only if it equals one of the
		// center_public_* string resources; otherwise isPublic is sent empty.
		selectTv.setText("完全公开");
		mMenuPopup = new ControlObjectMenuPopup(this);
		mMenuPopup.setOnListPopupItemClickListener(new ControlObjectMenuPopup.OnListPopupItemClickListener() {
			@Override
			public void onItemClick(String item) {
				selectTv.setText(item);
				mMenuPopup.dismiss();
				// After a pick, PAGE_SIZE is reset to 1 so the new filter replaces the list
				// instead of appending to it, and the reload runs delayMillis later.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						PAGE_SIZE = 1;
						getDatas();
					}
				}, delayMillis);
			}
		});

		layoutManager = new LinearLayoutManager(this);;
		lv.setLayoutManager(layoutManager);
		lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				try {
					// Load images only while the list is idle
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						Glide.with(getContext()).resumeRequests();
					} else {
						Glide.with(getContext()).pauseRequests();
					}
				} catch (Exception e) {

				}
			}
		});
		lv.addOnItemTouchListener(new SimpleClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			}

			@Override
			public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
				// The row is read from the adapter's current data at the clicked position; the
				// delete branch later removes that same position.
				final UinNoteBase circle = NoteHistoryListActivity.this.adapter.getData().get(position);
				switch (view.getId()) {
					case R.id.avatar:
						// The avatar and txtName branches are identical: both open the author's
						// profile with the entry's creator id and from = 1.
						Intent intent = new Intent(NoteHistoryListActivity.this.getContext(), UserInfoActivity.class);
						intent.putExtra("id", circle.getCreateUser());
						intent.putExtra("from", 1);
						baseStartActivity(intent);
						break;
					case R.id.contentTv:
						// The contentTv and titleTv branches both open the detail screen, passing
						// the id and the whole entry object.
						Intent intent1 = new Intent(NoteHistoryListActivity.this.getContext(), NoteHistoryDetailActivity.class);
						intent1.putExtra("id", circle.getId());
						intent1.putExtra("entity", circle);
						startActivity(intent1);
						break;
					case R.id.toGoalBtn:
						List<String> mDatas = new ArrayList<String>();
						mDatas.add("转目标");
						mDatas.add("转事项");
						mDatas.add("转管控");
						mDatas.add("转会议纪要");
						mDatas.add("转发布");
						// The dialog reports the chosen index in list order, so case 0 to case 4
						// must stay in step with the five strings added above.
						StyledDialog.buildIosSingleChoose(mDatas, new MyItemDialogListener() {
							@Override
							public void onItemClick(CharSequence text, int which) {
								Intent intent1;
								switch (which){
									case 0:
										//转目标
										intent1 = new Intent(NoteHistoryListActivity.this.getContext(), CreateScheduleGoalActivity.class);
										// For the first three targets, the entry's user-names
										// value is passed as the title and its raw content as the
										// body.
										intent1.putExtra("title", circle.getUserNames());
										intent1.putExtra("content", circle.getContent());
										startActivity(intent1);
										break;
									case 1:
										//转事项
										intent1 = new Intent(NoteHistoryListActivity.this.getContext(), CreateMatterActivity.class);
										intent1.putExtra("title", circle.getUserNames());
										intent1.putExtra("content", circle.getContent());
										startActivity(intent1);
										break;
									case 2:
										//转管控
										intent1 = new Intent(NoteHistoryListActivity.this.getContext(), CreateScheduleExamineActivity.class);
										intent1.putExtra("title", circle.getUserNames());
										intent1.putExtra("content", circle.getContent());
										startActivity(intent1);
										break;
									case 3:
										//转会议纪要
										intent1 = new Intent(NoteHistoryListActivity.this, MyCreateMeetingInfoActivity.class);
										// Meeting minutes get one text with names and content
										// joined by a newline; request code 8001 comes back to
										// onActivityResult, which only calls super.
										intent1.putExtra("content", (circle.getUserNames()+"\n"+circle.getContent()));
										startActivityForResult(intent1, 8001);
										break;
									case 4:
										//转发布文章
										intent1 = new Intent(NoteHistoryListActivity.this, CreateCommandPublishActivity.class);
										intent1.putExtra("type", "文章");
										intent1.putExtra("classify", "通用");
										intent1.putExtra("content", circle.getContent());
										intent1.putExtra("titleStr", circle.getUserNames());
										intent1.putExtra("title", "发布文章");
										startActivity(intent1);
										break;
									default:
										break;
								}
							}
						}).setBackground(R.drawable.material_card).show();
						break;
					case R.id.shareBtn:
						ShareEntity item = new ShareEntity();
						item.setTitle(circle.getUserNames());
						item.setId(""+circle.getNoteId());
						StringBuilder summary = new StringBuilder();
						// The summary uses the content with HTML removed: text longer than 12
						// characters is cut to its first 12 plus "...", so a 20-character text
						// becomes 15 characters. Shorter text that Sys.isNotNull accepts is kept
						// whole with a trailing newline; otherwise the summary stays empty.
						String content1 = HtmlRegexpUtil.filterHtml(circle.getContent());
						if (content1.length() > 12) {
							summary.append(content1.substring(0, 12) + "...");
						} else if (Sys.isNotNull(content1)) {
							summary.append(content1).append("\n");
						}
						item.setContent(summary.toString());
						item.setType(11);
						// The check below looks for "&isAPP=", which the URL just built never
						// contains, so "&isApp=0" is always appended: for id 5 this gives
						// share/note.shtml?id=5&isApp=0.
						item.setUrl("share/note.shtml?id=" +circle.getId());
						if (!item.getUrl().contains("&isAPP=")) {
							item.setUrl(item.getUrl() + "&isApp=" + 0);
						}
						// Any exception from shareMethod is swallowed, so a sharing failure leaves
						// the list screen running.
						try {
							shareMethod(item);
						}catch (Exception e){

						}
						break;
					case R.id.deleteBtn:
						StyledDialog.buildIosAlert("请注意", "确定删除笔记吗？", new MyDialogListener() {
							public void onFirst() {
							}

							// Only the second button sends the request, posting the noteId as
							// circleId; on success the server's resultInfo is shown and the row at
							// the captured position is removed.
							public void onSecond() {
								((PostRequest) OkGo.post(MyURL.kBaseURL + "friend/deleteFriendCircle.do")
										.params("circleId", circle.getNoteId(), new boolean[0]))
										.execute(new DialogCallback<LzyResponse<UinFriendCircle>>(NoteHistoryListActivity.this.getContext()) {
											public void onSuccess(final Response<LzyResponse<UinFriendCircle>> response) {
												NoteHistoryListActivity.this.showToast(response.body().resultInfo);
												NoteHistoryListActivity.this.adapter.remove(position);
											}
										});
							}
						}).setBtnText("取消", "确定").setBtnColor(R.color.contentGray, R.color.holo_blue_light, 0)
								.setBackground(R.drawable.material_card).show();
						break;
					case R.id.txtName:
						intent = new Intent(NoteHistoryListActivity.this.getContext(), UserInfoActivity.class);
						intent.putExtra("id", circle.getCreateUser());
						intent.putExtra("from", 1);
						baseStartActivity(intent);
						break;
					case R.id.titleTv:
						Intent intent2 = new Intent(NoteHistoryListActivity.this.getContext(), NoteHistoryDetailActivity.class);
						intent2.putExtra("id", circle.getId());
						intent2.putExtra("entity", circle);
						startActivity(intent2);
						break;
					default:break;
				}
			}

			@Override
			public void onItemChildLongClick (BaseQuickAdapter adapter, View view, int position){
				switch (view.getId()) {
					case R.id.contentTv:
						// A long press on the content text stores that text in copytext, where
						// onContextItemSelected reads it; the tag is set to the same value.
						copytext = ((ExpandTextView) view).getText();
						view.setTag(copytext);
						break;
					default:break;
				}
			}
		});
		// Long presses on the list now open the menu built in onCreateContextMenu.
		registerForContextMenu(lv);

		swipeLayout.setOnRefreshListener( this);
		swipeLayout.setColorSchemeResources(
				android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		orders = new ArrayList<>();
		initAdapter();
		// Each edit resets to page 1 and reloads at once, with no delay, so each keystroke sends a
		// request that includes the current query text.
		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				PAGE_SIZE = 1;
				getDatas();
			}
		});

	}
	/**
	 * Text from the latest long press on a content view; it is never cleared, so a later Copy
	 * reuses it.
	 */
	private String copytext;
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Item ids 1 and 2 are matched in onContextItemSelected, where only id 1 (copy) has an
		// action.
		menu.add(0, 1, 0, "复制");
		menu.add(0, 2, 0, "翻译");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// Without stored text the selection does nothing beyond the super call.
		if (!TextUtils.isEmpty(copytext)) {
			switch (item.getItemId()) {
				case 1:
					ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText("Label", copytext));

					MyUtil.showToast("复制成功");
					break;
				default:break;
			}
		}

		return super.onContextItemSelected(item);
	}

	/**
	 * Builds the adapter over orders and registers this activity, tied to lv, as the load-more
	 * listener that calls onLoadMoreRequested.
	 */
	private void initAdapter(){
		presenter = new CirclePresenterImpl();
		adapter = new NoteHistoryListAdapter(orders);
		adapter.openLoadAnimation();
		lv.setAdapter(adapter);
		adapter.setOnLoadMoreListener(this, lv);
		lv.addOnItemTouchListener(new SimpleClickListener() {
			@Override
			public void onItemClick ( BaseQuickAdapter adapter, View view, int position){
			}

			@Override
			public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

			}

			@Override
			public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});
	}

	@Override
	public void initPresenter() {
		// The first load requests page 1 after delayMillis.
		PAGE_SIZE = 1;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);
	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
	}

	private void getDatas(){
		// The label in selectTv maps to isPublic "0" to "3" in the order of the four string
		// resources checked below; an unmatched label leaves it empty.
		String s="";
		if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
			s ="0";
		} else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
			s ="1";
		} else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
			s ="2";
		} else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
			s ="3";
		}
		// The page is fixed in a final local so the callback knows which page it got even if a
		// reload resets PAGE_SIZE first. The cache key joins path, filter code, page and user name
		// but not the search text or noteId; FIRST_CACHE_THEN_REQUEST delivers a cached copy
		// before the network result.
		final int page = PAGE_SIZE;
		((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest) ((PostRequest)((PostRequest)((PostRequest)((PostRequest) OkGo.post(MyURL.kBaseURL + "friend/getNoteHistoryList.do")
				.params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0]))
				.params("page", page + "", new boolean[0]))
				.params("isPublic", s +"", new boolean[0]))
				.params("noteId", getIntent().getStringExtra("noteId"), new boolean[0]))
				.params("content", (query != null) ? query.getText().toString() : "", new boolean[0]))
				.params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0])).tag(this))
				.cacheKey("friend/getNoteHistoryList.do" + s + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName())).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST))
				.execute(new JsonCallback<LzyResponse<UinNoteBase>>() {
					@Override
					public void onSuccess(Response<LzyResponse<UinNoteBase>> response) {
						try {
							List<UinNoteBase> data = response.body().list;
							// Page 1 replaces all rows, stops the refresh spinner and turns
							// load-more back on; later pages close the pending load-more and
							// append.
							if (page == 1) {
								adapter.setNewData(data);
								swipeLayout.setRefreshing(false);
								adapter.setEnableLoadMore(true);
							} else {
								adapter.loadMoreComplete();
								adapter.addData(data);
							}
							// A null list makes size() throw, and the catch below then drops the
							// whole response without updating anything.
							mCurrentCounter = data.size();
							// Only network responses advance the page, so a cached copy and a
							// network copy of page 1 together move PAGE_SIZE to 2, not 3.
							if (!response.isFromCache()) {
								PAGE_SIZE = page + 1;
							}
						} catch (Exception e) {
						}
					}

											   // Only the first cached response is shown
											   @Override
											   public void onCacheSuccess(Response<LzyResponse<UinNoteBase>> response) {
											   	super.onCacheSuccess(response);
											   	// isCache belongs to the activity and is never
											   	// reset, so only the first cache hit in the screen's
											   	// lifetime reaches onSuccess; later cached copies
											   	// are ignored.
											   	if (!isCache) {
											   		onSuccess(response);
											   		isCache = true;
											   	}
											   }
				});
	}

	private boolean isCache = false;

	@Override
	public void onLoadMoreRequested() {
		// Pull-to-refresh is disabled while the load-more check runs and re-enabled at the end of
		// the posted runnable, right after any delayed fetch is scheduled and not when it
		// finishes.
		swipeLayout.setEnabled(false);
		lv.post(new Runnable() {
			@Override
			public void run() {
				try {
					// If the last page had 7 entries the list is marked finished; with 10 or more,
					// the next page is fetched after delayMillis.
					if (mCurrentCounter < 10) {
						adapter.loadMoreEnd(true);
					} else {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								getDatas();
							}
						}, delayMillis);
					}
				}catch (Exception e){
					// Reached only if the code above throws while deciding or scheduling, not when
					// the fetch itself fails.
					adapter.loadMoreFail();
				}
				swipeLayout.setEnabled(true);
			}
		});
	}

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Pull-to-refresh resets to page 1 after the delay, so the refreshed rows replace
				// the list.
				PAGE_SIZE = 1;
				getDatas();
			}
		}, delayMillis);
	}

	@Override
	public boolean isBindEventBusHere() {
		// Returns false to the base class's event-bus check; onEventComming below is left empty.
		return false;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


}
