/*
 * Presenter that connects the matter, examine and arrangement screens to the server and reports
 * results back through the view interfaces. Most methods go through `matterDaoI` with a
 * `MyJsonHttpResponseHandler`. That handler hides progress, checks the reply's `result`, parses
 * its `list` array with fastjson and passes the items to the view. `getExminDlist` and
 * `saveArrange` build OkGo POST requests themselves. `getExminDlist` keeps its latest request in
 * `exminRequest` so older replies can be ignored. Successful writes tell other screens through
 * broadcasts or EventBus events, and often close the view.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IExmineView;
import com.telvalor.activity.view.IMatterView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinArrange;
import com.telvalor.dao.impl.MatterDaoImpl;
import com.telvalor.dao.interfaces.IMatterDao;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MatterPresenterImpl extends BasePresenterImpl implements IMatterPresenter{
	/**
	 * Every DAO-backed method below sends its request through this one instance, created with the
	 * presenter.
	 */
	IMatterDao matterDaoI = new MatterDaoImpl();
	/**
	 * The latest getExminDlist request. Only its reply reaches the view.
	 */
	private PostRequest<LzyResponse<ScheduleExamineEntity>> exminRequest;


	/**
	 * Hides progress but never shows it, so the progress indicator is expected to be up already.
	 * Every path ends in `refreshMatterUi`: a failed request, a non-success result and a parse
	 * exception all give an empty list.
	 */
	@Override
	public void getMatterDList(int pageIndex, int start, String approveTitle, String groupId, final IMatterView view) {
		this.matterDaoI.getMatterDList(pageIndex, start, approveTitle, groupId,  new MyJsonHttpResponseHandler(view.getContext())
		{
			
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				List<UinMatter> items = new ArrayList<>();
				// Only a result of "000" counts as success. For example, a reply with result "001"
				// skips parsing, and the view gets an empty list.
				if (response.optString("result", "").equals("000")) {
					try {
						items = JSON.parseArray(response.optString("list",""), UinMatter.class);
					} catch (Exception e) {
					}
				}
				view.refreshMatterUi(items);
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				// A network or HTTP failure still sends the view an empty list, so it gets a
				// refresh call on every path.
				List<UinMatter> items = new ArrayList<>();
				view.refreshMatterUi(items);
				view.hideProgress();
			}
		});
	}


	@Override
	public void saveMatter(UinMatter matterEntity, final IBaseView view) {
		// The title is checked before the handler, and both checks return before `showProgress`.
		// An invalid entity therefore leaves no progress indicator to hide.
		if (Sys.isNull(matterEntity.getMatterTitle())) {
			view.showToast("请输入事项名称");
			return;
		}
		if (Sys.isNull(matterEntity.getManagePerson())) {
			view.showToast("请选择处理人");
			return;
		}
		
		view.showProgress();
		MyHttpService.stop(view.getContext(), true);
		this.matterDaoI.saveMatter(matterEntity, new MyJsonHttpResponseHandler(view.getContext())
		{
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				// The server's message is shown for every reply that reaches `onSuccess`,
				// including those whose result is not "000".
				view.showToast(response.optString(Setting.resultInfo,""));
				
				if (response.optString("result", "").equals("000")) {
					view.getContext().sendBroadcast(new Intent(BroadCastContact.MATTER_ACTION));
					
					// The stored entry for this user and company with the `_matter_entity` suffix
					// is removed only after a successful save. `commit` writes it synchronously,
					// before the view closes.
					SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
					editor.remove(Setting.getMyAppUserWithCompany()+"_matter_entity");
					editor.commit();
					
					view.close();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
			}
		});
		
	}


	/**
	 * Works like `getMatterDList`: an empty list reaches `refreshMatterUi` on failure, on a
	 * non-"000" result, or when parsing throws.
	 */
	@Override
	public void getMatterHistoryList(int pageIndex, final IMatterView view) {
		matterDaoI.getMatterHistoryList(pageIndex, new MyJsonHttpResponseHandler(view.getContext()){
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				List<UinMatter> items = new ArrayList<>();
				if (response.optString("result", "").equals("000")) {
					try {
						items = JSON.parseArray(response.optString("list",""), UinMatter.class);
					} catch (Exception e) {
					}
				}
				view.refreshMatterUi(items);
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				List<UinMatter> items = new ArrayList<>();
				view.refreshMatterUi(items);
				view.hideProgress();
			}
		});
	}


	/**
	 * Same flow as the matter lists, but the items are parsed as `ScheduleExamineEntity` and
	 * delivered through `refreshUi`.
	 */
	@Override
	public void getExmineHistroyList(int pageIndex, final IExmineView view) {
		this.matterDaoI.getExmineHistroyList(pageIndex, new MyJsonHttpResponseHandler(view.getContext()){
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				List<ScheduleExamineEntity> items = new ArrayList<>();
				if (response.optString("result", "").equals("000")) {
					try {
						items = JSON.parseArray(response.optString("list",""), ScheduleExamineEntity.class);
					} catch (Exception e) {
					}
				}
				view.refreshUi(items);
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				List<ScheduleExamineEntity> items = new ArrayList<>();
				view.refreshUi(items);
				view.hideProgress();
			}
		});
	}


	/**
	 * `mode` picks the endpoint: 0 and 1 each map to a path. Any other value leaves `url` empty,
	 * so the POST goes to the bare base URL with no status filter. `approveStatus` must not be
	 * null, because `equals` is called on it for modes 0 and 1.
	 */
	@Override
	public void getExminDlist(int pageIndex, int mode, String approveTitle, String approveStatus, String groupId, final IExmineView view) {
		String url  = "";
		if(mode == 0) url = "schedule/getCurrentApproveByUserName.do";
		else if(mode == 1) url = "schedule/getApproveCreateByUserName.do";
		// Cancels requests tagged with this presenter. In this class only `getExminDlist` tags
		// requests with `this`, so this drops the previous examine-list request before the new one
		// is sent.
		OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
		PostRequest<LzyResponse<ScheduleExamineEntity>> request = OkGo.<LzyResponse<ScheduleExamineEntity>>post(MyURL.kBaseURL+url)
        .params("page", pageIndex+"")
        .params("userName", LoginInformation.getInstance().getUser().getUserName())
        .params("approveTitle", approveTitle)
        .params("groupId", groupId)
        .params("companyId", Setting.getMyAppSpWithCompany())

        ;

		// Mode 0 sends the status code in both `isCurrnetEnd` and `isEnd`, while mode 1 sends only
		// `isCurrnetEnd`. For example, mode 1 with the rejected label sends isCurrnetEnd=2 alone.
		// A label matching none of the four adds no filter.
		if(mode==0){
			if(approveStatus.equals("待管控")){
	        	request.params("isCurrnetEnd", "0");
	        	request.params("isEnd", "0");
	        }else if(approveStatus.equals("已批准")){
	        	request.params("isCurrnetEnd", "1");
	        	request.params("isEnd", "1");
	        }else if(approveStatus.equals("已拒绝")){
	        	request.params("isCurrnetEnd", "2");
	        	request.params("isEnd", "2");
	        }else if(approveStatus.equals("已撤销")){
	        	request.params("isCurrnetEnd", "4");
	        	request.params("isEnd", "4");
	        }
		}else if(mode ==1){
			if(approveStatus.equals("待管控")){
	        	request.params("isCurrnetEnd", "0");
	        }else if(approveStatus.equals("已批准")){
	        	request.params("isCurrnetEnd", "1");
	        }else if(approveStatus.equals("已拒绝")){
	        	request.params("isCurrnetEnd", "2");
	        }else if(approveStatus.equals("已撤销")){
	        	request.params("isCurrnetEnd", "4");
	        }
		}
		
        // The field is set before `execute`, so the callback can compare its own request against
        // the newest one.
        exminRequest = request;
        // Only `onSuccess` is overridden. On an error, `refreshUi` is not called here, and any
        // handling is left to `JsonCallback`.
        request.tag(this).execute(new JsonCallback<LzyResponse<ScheduleExamineEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
            	// A reply that arrived before cancelTag could stop its request would be shown as
            	// the page the view asks for now, so it is dropped once a later request is sent.
            	if (request != exminRequest) {
            		return;
            	}
            	// The body's `list` goes to the view unchanged, with no result-code check like the
            	// DAO-based methods make.
            	view.refreshUi(response.body().list);
            }
        });
	}


	@Override
	public void cancelMatter(String approveId, final IBaseView view) {
		// Progress is shown before the request and hidden in both callbacks.
		view.showProgress();
		this.matterDaoI.cancelMatter(approveId, new MyJsonHttpResponseHandler(view.getContext()){
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				MyUtil.showToast(response.optString("resultInfo", ""));

				if(response.optString("result", "").equals("000")){
					// `cancelExamine` sends the same action string, so a receiver cannot tell the
					// two cancellations apart. The view closes only on success.
					view.getContext().sendBroadcast(new Intent("com.telvalor.cancel_matter"));
					view.close();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
			}
		});
	}


	@Override
	public void cancelExamine(String id, IBaseView view) {
		// Unlike `cancelMatter`, this shows no toast and does not close the view on success. It
		// only broadcasts.
		view.showProgress();
		this.matterDaoI.cancelExamine(id,new MyJsonHttpResponseHandler(view.getContext()){
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				if(response.optString("result", "").equals("000")){
					view.getContext().sendBroadcast(new Intent("com.telvalor.cancel_matter"));
				}
			}
			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
			}
		});
	}


	@Override
	public void getExamineSonList(int pageIndex, String examineId, final ICommentView<ScheduleExamineEntity> view) {
		// The progress indicator appears only for the first page. Later pages load without it,
		// although `hideProgress` is still called on every reply.
		if(pageIndex==1) view.showProgress();
		this.matterDaoI.getExamineSonList(pageIndex, examineId, new MyJsonHttpResponseHandler(view.getContext()){
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				// When the result is not "000", `refreshList` is not called at all. The view's
				// list stays as it was, unlike the failure path, which sends an empty list.
				if(response.optString("result", "").equals("000")){
					List<ScheduleExamineEntity> items = new ArrayList<ScheduleExamineEntity>();
					if (response.optString("result", "").equals("000")) {
						try {
							items = JSON.parseArray(response.optString("list",""), ScheduleExamineEntity.class);
						} catch (Exception e) {
						}
					}
					view.refreshList(items);
				}
			}
			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
				// A failed request ends paging with an empty list, whatever page was asked for.
				List<ScheduleExamineEntity> items = new ArrayList<ScheduleExamineEntity>();
				view.refreshList(items);
			}
		});
	}


	@Override
	public void getMatterSonList(int pageIndex, String matterId, final ICommentView<UinMatter> view) {
		// Same flow as `getExamineSonList`, parsing `UinMatter` items for the matter's sub-list.
		if(pageIndex==1) view.showProgress();
		this.matterDaoI.getMatterSonList(pageIndex, matterId, new MyJsonHttpResponseHandler(view.getContext()){
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				if(response.optString("result", "").equals("000")){
					List<UinMatter> items = new ArrayList<UinMatter>();
					if (response.optString("result", "").equals("000")) {
						try {
							items = JSON.parseArray(response.optString("list",""), UinMatter.class);
						} catch (Exception e) {
						}
					}
					view.refreshList(items);
				}
			}
			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
				List<UinMatter> items = new ArrayList<UinMatter>();
				view.refreshList(items);
			}
		});
	}


	@Override
	public void getMatterTargetList(int pageIndex, String matterId, final ICommentView<UinMatter> view) {
		// Same flow again, against the DAO's target-list call, with progress shown only for page
		// 1.
		if(pageIndex==1) view.showProgress();
		this.matterDaoI.getMatterTargetList(pageIndex, matterId, new MyJsonHttpResponseHandler(view.getContext()){
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				if(response.optString("result", "").equals("000")){
					List<UinMatter> items = new ArrayList<UinMatter>();
					if (response.optString("result", "").equals("000")) {
						try {
							items = JSON.parseArray(response.optString("list",""), UinMatter.class);
						} catch (Exception e) {
						}
					}
					view.refreshList(items);
				}
			}
			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
				List<UinMatter> items = new ArrayList<UinMatter>();
				view.refreshList(items);
			}
		});
	}


	@Override
	public void setMatterIsApprove(String matterId, int isApprove, final IBaseView view) {
		view.showProgress();
		MyHttpService.stop(view.getContext(), true);
		
		this.matterDaoI.setMatterIsApprove(matterId, isApprove,new MyJsonHttpResponseHandler(view.getContext())
		{
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				// The server message is shown whatever the result code is.
				view.showToast(response.optString(Setting.resultInfo,""));
				
				if (response.optString("result", "").equals("000")) {
					view.getContext().sendBroadcast(new Intent(BroadCastContact.EXAMINE_ACTION));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
			}
		});
		
	}


	@Override
	public void saveExamine(ScheduleExamineEntity examineEntity, final IBaseView view) {
		// Validation messages go through `MyUtil.showToast`, not the view. Progress is shown only
		// after both checks pass.
		if (Sys.isNull(examineEntity.getApproveTitle())) {
			MyUtil.showToast("请输入管控名称");
			return;
		}
		
		if (Sys.isNull(examineEntity.getApproveType())) {
			MyUtil.showToast("请选择管控类型");
			return;
		}
		
		view.showProgress();
		MyHttpService.stop(view.getContext(), true);
		
		this.matterDaoI.saveExamine(examineEntity, new MyJsonHttpResponseHandler(view.getContext())
		{
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				view.showToast(response.optString(Setting.resultInfo,""));
				
				if (response.optString("result", "").equals("000")) {
					view.getContext().sendBroadcast(new Intent(BroadCastContact.EXAMINE_ACTION));
					// As in `saveMatter`, the stored entry with the `_examine_entity` suffix is
					// cleared only after a "000" reply.
					SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
					editor.remove(Setting.getMyAppUserWithCompany()+"_examine_entity");
					editor.commit();
					
					view.close();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e, JSONObject response) {
				super.onFailure(statusCode, e, response);
				view.hideProgress();
			}
		});
	}


	@Override
	public void saveArrange(UinArrange ua, final IBaseView view) {
		// Title and date are always required. The start time is required only when `isAllDay` is
		// 0, so an all-day arrangement with no start time passes.
		if(Sys.isNull(ua.getTitle())){
			MyUtil.showToast("请输入安排名称");
			return;
		}
		if(Sys.isNull(ua.getCreateTime())){
			MyUtil.showToast("请选择安排日期");
			return;
		}
		if (ua.getIsAllDay() == 0&&Sys.isNull(ua.getStartTime())) {
			MyUtil.showToast("请选择开始时间");
			return;
		}
		// Posts directly through OkGo, tagged with the view's context rather than the presenter,
		// so `getExminDlist`'s `cancelTag` does not cancel it. `DialogCallback` handles the reply,
		// and only success is handled here.
		OkGo.<LzyResponse<UinArrange>>post(MyURL.kBaseURL+"schedule/saveArrange.do")
        .params("id", ua.getId())
        .params("title", ua.getTitle())
        .params("content", ua.getContent())
        .params("startTime", ua.getStartTime())
        .params("endTime", ua.getEndTime())
        .params("createTime", ua.getCreateTime())
        .params("address", ua.getAddress())
        .params("isAllDay", ua.getIsAllDay()+"")
        .params("userName", LoginInformation.getInstance().getUser().getUserName())
        .params("managePersons", ua.getManagePersons())
        .params("noticePersons", ua.getNoticePersons())
        .params("start", ua.getStart())
        .params("filePath",ua.getFileAttach())
        .params("icon", ua.getIcon())
        .params("step",ua.getStep())
        .params("day",ua.getDay())
        .params("curWeek",ua.getCurWeek())
        .params("routine",ua.getRoutine())
        .params("address", ua.getAddress())
        .tag(view.getContext())
        .execute(new DialogCallback<LzyResponse<UinArrange>>(view.getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinArrange>> response) {
            	// The success toast is fixed text and does not use any message from the server.
            	MyUtil.showToast("创建成功");
            	// Three events are posted, one for each of the month, week and day constants,
            	// before the view closes.
            	EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_ARRANGE_MONTH));
            	EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_ARRANGE_WEEK));
            	EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_ARRANGE_DAY));
            	view.close();
            }
        });
	}
	
	
}
