package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.goal.MatterDetailActivity;
import com.telvalor.activity.view.IMatterView;
import com.telvalor.activity.view.popup.MatterMenuPopup;
import com.telvalor.adapter.MatterDListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class MatterDFragment extends BaseUinFragment implements IMatterView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
	public static final String ARG_PAGE               = "ARG_PAGE";
	public static final String ARG_TITLE              = "ARG_TITLE";
	public static final String ARG_USERNAME           = "ARG_USERNAME";
	/**
	 * Despite the name, this is the page number sent as "page". It is reset to 1 before every full
	 * reload and incremented once per delivered page.
	 */
	private int                 PAGE_SIZE              = 1;  //当前请求的页码
	/**
	 * Size of the last page received. A value under 10 is treated as the final page by
	 * onLoadMoreRequested.
	 */
	private int                 mCurrentCounter        ;
	/**
	 * Every reload except broadcasts and setData success waits this many milliseconds before
	 * getDatas runs.
	 */
	private int                 delayMillis = 500;
	private final Handler searchHandler = new Handler();

	private MatterMenuPopup     mMenuPopup;
	private int                 mPage;
	private String              mTitle;
	@BindView(R.id.lv)
	RecyclerView                lv;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout        swipeLayout;
	@BindView(R.id.selectTv)
	TextView                  selectTv;
	@BindView(R.id.query)
	TextInputEditText         query;
	@BindView(R.id.search_bar)
	LinearLayout              searchBar;

	IMatterPresenter presenter;

	private ArrayList<UinMatter> orders;
	private MatterDListAdapter adapter;
	private View               notLoadingView;

	private int isFrom;
	private ICirclePresenter presenter1;
	private ArrayList<UserModel> moveMemberList;


	public MatterDFragment() {
	}

	public static MatterDFragment newInstance(int page, String title) {
		Bundle args = new Bundle();
		args.putInt(ARG_PAGE, page);
		args.putString(ARG_TITLE, title);
		MatterDFragment fragment = new MatterDFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@OnClick(R.id.selectTv)
	public void onClick(){
		mMenuPopup.showPopupWindow(searchBar);
	}

	@Override
	public void initView() {
		mMenuPopup = new MatterMenuPopup(getActivity());
		mMenuPopup.setOnListPopupItemClickListener(new MatterMenuPopup.OnListPopupItemClickListener() {
			@Override
			public void onItemClick(String menuItem) {
				selectTv.setText(menuItem);
				mMenuPopup.dismiss();
				// A new filter restarts from page 1, so refreshMatterUi replaces the list instead
				// of appending.
				PAGE_SIZE = 1;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getDatas();
					}
				}, delayMillis);


			}
		});

		// Requires arguments built by newInstance. mPage is forwarded to the presenter as the list
		// category.
		mPage = getArguments().getInt(ARG_PAGE);
		mTitle = getArguments().getString(ARG_TITLE);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		lv.setLayoutManager(manager);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		orders = new ArrayList<>();
		initAdapter();

	}

	private void initAdapter() {
		adapter = new MatterDListAdapter(orders,getContext());
		adapter.openLoadAnimation();
		lv.setAdapter(adapter);
		adapter.setOnLoadMoreListener(this,lv);
		View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
				(ViewGroup) lv.getParent(), false);
		adapter.setEmptyView(emptyView);
		lv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				UinMatter item = (UinMatter) adapter.getItem(position);
				// Goal-type matters open the goal screen keyed by otherTypeId. All others open the
				// matter detail keyed by id.
				if (item.getMatterType().equals("目标")){
					Intent intent = new Intent(getContext(), GoalDetailActivity.class);
					intent.putExtra("targetId", Sys.isCheckNull(item.getOtherTypeId()));
					getContext().startActivity(intent);
				}else {
					Intent intent = new Intent(getContext(), MatterDetailActivity.class);
					intent.putExtra("id",item.getId());
					getContext().startActivity(intent);
				}
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				super.onItemChildClick(adapter, view, position);
				UinMatter item = (UinMatter) adapter.getItem(position);
				switch (view.getId()) {
					case R.id.acceptBtn://接受
						// 1 means accept and 2 means refuse. The presenter reports back to this
						// fragment as the view.
						presenter.setMatterIsApprove(item.getId(), 1,MatterDFragment.this);
						break;
					case R.id.refuseBtn://拒绝
						presenter.setMatterIsApprove(item.getId(), 2,MatterDFragment.this);
						break;
					case R.id.applyBtn:
						// The isAgree value is "1" here and "2" for jujueBtn. The item id is sent
						// as both id and positionId.
						setData("3", item.getId(), "1", "", "", "", "", "", item.getId());
						break;
					case R.id.jujueBtn:
						setData("3", item.getId(), "2", "", "", "", "", "", item.getId());
						break;
					case R.id.zhuanBtn://转交
						if (item!=null){
							Intent intent = new Intent(getContext(), UinContactActivity.class);
							intent.putExtra("isSingle","single");
							intent.putExtra("type",3);
							intent.putExtra("matterId",item.getId());
							// The result is handled in onActivityResult, which checks for this
							// same 1004 request code together with result code 2.
							startActivityForResult(intent,1004);
						}
						break;
				}
			}

			@Override
			public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
				super.onItemChildLongClick(adapter, view, position);
			}
		});


		//设置输入框内容监听器
		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit drops the fetch still waiting and posts a new one from page 1.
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
	}

	/**
	 * @param userName1
	 * @param id
	 * @param isAgree
	 * @param remark
	 * @param filePath
	 * @param icon
	 * @param address
	 * @param mapCoordinate
	 * @param positionId
	 */
	public void setData(String userName1, String id, String isAgree, String remark, String filePath, String icon, String address, String mapCoordinate, String positionId) {
		OkGo.<LzyResponse<ScheduleExamineEntity>>post(MyURL.kBaseURL + "schedule/setMatterIsAgree.do")
				.params("id", id)
				.params("isAgree", isAgree)
				.params("userName", LoginInformation.getInstance().getUser().getUserName())
				.params("remark", remark)
				.params("icon", icon)
				.params("filePath", filePath)
				.params("address", address)
				.params("positionId", positionId)
				.params("mapCoordinate", mapCoordinate)
				.execute(new DialogCallback<LzyResponse<ScheduleExamineEntity>>(getContext()) {
					@Override
					public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
						MyUtil.showToast(response.body().resultInfo);
						// After a successful agree or refuse, the list is reloaded from page 1 so
						// the item shows its new state.
						PAGE_SIZE = 1;
						getDatas();
					}
				});
	}

	@Override
	public void initPresenter() {
		presenter = new MatterPresenterImpl();
		presenter1 = new CirclePresenterImpl();
		// The presenters above must exist before the delayed first fetch runs, because getDatas
		// uses presenter.
		PAGE_SIZE = 1;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);
		registerReceiver(BroadCastContact.MATTER_ACTION,"com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION, "com.telvalor.cancel_matter");
	}

	@Override
	protected void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		// Any of the registered actions (a cancelled matter too) reloads from page 1 immediately,
		// without the usual delay.
		if (BroadCastContact.MATTER_ACTION.equals(intent.getAction()) ||
				"com.telvalor.goal_action".equals(intent.getAction())|| "com.telvalor.cancel_matter".equals(intent.getAction()) ||
				BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {
			PAGE_SIZE = 1;
			getDatas();
		}
	}

	@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == 1004 && resultCode == 2) {
				// Only the first selected member is offered and used for the transfer. With an
				// empty selection no dialog is shown.
				moveMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
				final String matterId=data.getStringExtra("matterId");
				StringBuilder stringBuilder = new StringBuilder();
				StringBuilder phoneBuilder = new StringBuilder();
				for (int i = 0; i < moveMemberList.size(); i++) {
					stringBuilder.append(moveMemberList.get(i).getNickName());
					if (i + 1 != moveMemberList.size()) {
						stringBuilder.append(",");
					}
					phoneBuilder.append(moveMemberList.get(i).getMobile());
					if (i + 1 != moveMemberList.size()) {
						phoneBuilder.append(",");
					}
				}
				if (moveMemberList.size()>0){
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
					builder.setTitle("请注意");
					builder.setMessage("你是否要将事项移交给 " + moveMemberList.get(0).getNickName() + " ？");
					builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							new GoalCompletePresenterImpl().moveScheduleToOther("事项",matterId,moveMemberList.get(0).getMobile(),MatterDFragment.this);
						}
					});

					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				}
		}
	}

	private void getDatas(){
		try{
			// The host activity's "isFrom" extra picks the source. 1 means the creator-only
			// request below; anything else goes through the presenter.
			isFrom = getActivity().getIntent().getIntExtra("isFrom", 0);
			if (isFrom==1) {
			// Drops in-flight requests tagged with this fragment, so an older page cannot arrive
			// after a newer filter's results.
			OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
			PostRequest<LzyResponse<UinMatter>> params = OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL + "schedule/getMatterListByCreateUserName.do")
					.params("page", PAGE_SIZE + "")
					.params("userName",LoginInformation.getInstance().getUser().getUserName())
					.params("matterTitle", query.getText().toString())
					.params("groupId",getActivity().getIntent().getStringExtra("groupId"));
			String selectStr = selectTv.getText().toString();
			// Maps the menu label to status filters. Any other label, such as the default text,
			// sends no status parameter.
			if (selectStr.equals("已终止")) {
				params.params("isCurrnetEnd", "2");
			} else if (selectStr.equals("待接受/待处理")) {
				params.params("isCurrnetEnd", "0");
				params.params("isEnd", "0");
			} else if (selectStr.equals("已处理")) {
				params.params("isCurrnetEnd", "1");
			} else if (selectStr.equals("草稿")) {
				params.params("isEnd", "3");
			}
			params.tag(this);
			params.execute(new JsonCallback<LzyResponse<UinMatter>>() {
				@Override
				public void onSuccess(Response<LzyResponse<UinMatter>> response) {
					refreshMatterUi(response.body().list);
				}
			});

		}else {
			presenter.getMatterDList(PAGE_SIZE,mPage, query.getText().toString(), selectTv.getText().toString(), this);
		}
		}catch (Exception e){

		}
	}

	@Override
	public void onRefresh() {
		PAGE_SIZE = 1;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, delayMillis);
	}

	@Override
	public void onLoadMoreRequested() {
		// Pull-to-refresh is disabled while load-more runs, so a refresh cannot reset the page
		// number mid-append.
		swipeLayout.setEnabled(false);
		lv.post(new Runnable() {
			@Override
			public void run() {
				try {
					// A last page shorter than 10 items ends paging. The true argument is passed
					// to loadMoreEnd.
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
					swipeLayout.setEnabled(true);
				} catch (Exception e) {
					adapter.loadMoreFail();
				}

			}
		});
	}

	@Override
	public void refreshMatterUi(List<UinMatter> list) {
		try{
			// Page 1 replaces the data and stops the refresh spinner. Later pages are appended and
			// close the load-more footer.
			if (PAGE_SIZE == 1) {
				adapter.setNewData(list);
				swipeLayout.setRefreshing(false);
				adapter.setEnableLoadMore(true);
			} else {
				adapter.loadMoreComplete();
				adapter.addData(list);
			}
			// Increments only after the data is applied. If anything above throws, the same page
			// is requested again.
			mCurrentCounter = list.size();
			PAGE_SIZE++;
		}catch (Exception e){

	}

	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_matter_g_list;
	}
}
