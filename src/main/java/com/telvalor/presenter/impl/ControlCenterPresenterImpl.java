/*
 * Connects the control-center views to the server: each method takes one view request, runs one
 * server call, and turns the reply into toasts, list refreshes, broadcasts or a closed screen.
 * Most methods pass a bean or id to the shared IControlCenterDao with a MyJsonHttpResponseHandler,
 * and its onSuccess compares the reply's result field against Setting.resultCode.
 * getMyJoinCompanys and getUfuList instead post through OkGo with response caching and typed
 * LzyResponse bodies. Save and delete methods toast the server's resultInfo and, on success, send
 * a broadcast Intent; the saves also close the view. List methods parse the reply's "list" field
 * with fastjson into beans and hand them to the view's refresh method. Every DAO callback here
 * ends by hiding progress, though not every method shows it first.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.activity.view.ICenterDataView;
import com.telvalor.activity.view.ICenterGoalView;
import com.telvalor.activity.view.ICenterITView;
import com.telvalor.activity.view.ICenterJobView;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.activity.view.ICenterProduceView;
import com.telvalor.activity.view.ICenterProductView;
import com.telvalor.activity.view.ICenterRegimeView;
import com.telvalor.activity.view.ICenterServiceView;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.IMoreApp;
import com.telvalor.activity.view.ITeamlistListView;
import com.telvalor.activity.view.IView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinBindProcess;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDataManage;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinFlowProduce;
import com.telvalor.bean.UinFlowProduct;
import com.telvalor.bean.UinFlowServe;
import com.telvalor.bean.UinRegime;
import com.telvalor.dao.impl.ControlCenterDaoImpl;
import com.telvalor.dao.interfaces.IControlCenterDao;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ControlCenterPresenterImpl extends BasePresenterImpl implements
		IControlCenterPresenter {

	/**
	 * One DAO is shared by all the DAO-based methods. It builds and sends the HTTP requests, and
	 * this class only checks input and reads the JSON replies. getMyJoinCompanys and getUfuList
	 * bypass it.
	 */
	IControlCenterDao daoI = new ControlCenterDaoImpl();

	/**
	 * 创建或修改事项
	 */
	@Override
	public void saveControlMatter(UinFlowMatter bean,
			final IBaseView IBaseView) {
		// The check runs before anything else. An empty matter name, as Sys.isNull judges it, only
		// shows a toast ("please enter the matter name"). No request goes out, so no progress
		// indicator is left on screen.
		if (Sys.isNull(bean.getMatterName())) {
			IBaseView.showToast("请输入事项名称");
		} else {
			IBaseView.showProgress();
			// MyHttpService.stop is called with the view's context just before the DAO request.
			// Most methods here follow this order; among the DAO-based ones, getCenterControlList,
			// getCompanyList and getDynamicformList skip the call.
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.saveControlMatter(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {
				
				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					// super.onSuccess runs first, so the base handler finishes its own processing
					// before this code reads the reply.
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					// The server's resultInfo is toasted before the result code is checked, so the
					// user sees the server's message whether the save was accepted or rejected.
					IBaseView.showToast(response.optString(Setting.resultInfo,""));
					// Success means the result field equals Setting.resultCode. Only then is the
					// CREATE_CENTER_MATTER broadcast sent and the view closed; a rejected save
					// leaves the form open with its input.
					if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
						IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_MATTER));
						IBaseView.close();
					}
				}

				// On a failed request the form stays open and only the progress indicator is
				// hidden. This method shows no toast of its own on this path.
				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}

	/**
	 * 事项清单列表
	 */
	@Override
	public void getCenterTargetMatterList(UinFlowMatter bean, int page,
			final ICenterMatterView IBaseView) {
		// The target-matter variant of getCenterMatterList. The bean carries the filters and page
		// is passed on unchanged; only the DAO query differs, and the reply is handled the same
		// way.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterTargetMatterList(bean, page,
				new MyJsonHttpResponseHandler(
						IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						// The parse and refresh run only when the result code matches. A matching
						// reply whose list cannot be parsed throws inside the try, the exception
						// is dropped, and the rows already on screen stay.
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowMatter> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowMatter.class);
								// The parsed UinFlowMatter rows go straight to the view, which
								// decides whether they replace or extend what it shows.
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							// A rejected code shows the server's resultInfo and leaves the list
							// untouched.
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						// A failed request only hides progress. Unlike the searchImport methods,
						// the view gets no empty list here, so the earlier rows stay visible.
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});
	}
	@Override
	public void getCenterMatterList(UinFlowMatter bean, int page,
			final ICenterMatterView IBaseView) {
		// Matter list for the bean's filters. It shows progress, calls MyHttpService.stop, and
		// then sends the request; a success passes the parsed rows to refreshListUi and a rejected
		// code becomes a toast.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterMatterList(bean, page,
					new MyJsonHttpResponseHandler(
							IBaseView.getContext()) {
				
				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
						try {
							// fastjson maps each element of the "list" array to a UinFlowMatter.
							// The array comes out of optString as text and is parsed again here.
							List<UinFlowMatter> list = JSON.parseArray(
									response.optString("list",""),
									UinFlowMatter.class);
							IBaseView.refreshListUi(list);
						} catch (Exception e) {
						}
					} else {
						IBaseView.showToast(response.optString(Setting.resultInfo,""));
					}
				}
				
				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}
				
			});
	}
	/**
	 * 查找工作流审项
	 */
	@Override
	public void getResumeBindMatterList(UinBindProcess  bean, int page,
			final ICenterMatterView IBaseView) {
		// The filter is a UinBindProcess, but the rows are still parsed as UinFlowMatter. The view
		// therefore gets the same bean type from this query as from the other matter lists.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getResumeBindMatterList(bean, page,
					new MyJsonHttpResponseHandler(
							IBaseView.getContext()) {
					
					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowMatter> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowMatter.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}
					
					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}
					
				});
	}
	
	/**
	 * 创建工作流
	 */
	@Override
	public void saveControl(UinFlowControl bean,
			final IBaseView IBaseView) {
		// An empty control name stops at a toast. Otherwise the request is sent, and on success
		// the method broadcasts CREATE_CENTER_CONTROL (the same action deleteControl sends) and
		// closes the view.
		if (Sys.isNull(bean.getControlName())) {
			IBaseView.showToast("请输入名称");
		} else {
			IBaseView.showProgress();
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.saveControl(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					IBaseView.showToast(response.optString(Setting.resultInfo,""));
					if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
						// The broadcast is sent before close(), while the view's context is still
						// the one that sends it.
						IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_CONTROL));
						IBaseView.close();
					}
				}

				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}
	
	/**
	 * 工作流列表
	 */
	@Override
	public void getCenterControlList(UinFlowControl bean, int page,
			final ICenterControlView IBaseView) {
		// The request goes out at once: this method calls neither showProgress nor
		// MyHttpService.stop. Both callbacks still call hideProgress.
		daoI.getCenterControlList(bean, page, new MyJsonHttpResponseHandler(
						IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						// The parsed UinFlowControl rows reach the view only on a matching result
						// code. A rejected code toasts and leaves the list as it was.
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowControl> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowControl.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});
	}

	/**
	 * 创建公司
	 */
	@Override
	public void saveCompany(UinCompany bean, final IBaseView IBaseView) {
		// A company name is required. On success the method broadcasts CREATE_CENTER_COMPANY and
		// closes the view, as the other save methods do.
		if (Sys.isNull(bean.getCompanyName())) {
			IBaseView.showToast("请输入名称");
		} else {
			IBaseView.showProgress();
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.saveCompany(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					IBaseView.showToast(response.optString(Setting.resultInfo,""));
					// The code check is the same as in the other saves, just split across two
					// lines; the toast above has already shown the server's text.
					if (response.optString(Setting.result, "").equals(
							Setting.resultCode)) {
						
						IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_COMPANY));
						IBaseView.close();
					}
				}

				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}

	/**
	 * 公司列表
	 */
	@Override
	public void getCompanyList(UinCompany bean, int page,
			final ICompanyListView IBaseView) {
		// Unlike the matter lists, this handler calls refreshListUi on every path. It passes the
		// parsed list on success, and an empty list after a rejected code, a parse error or a
		// failed request. Example: a reply with a non-success code first toasts resultInfo, then
		// refreshes the view with zero rows.
		daoI.getCompanyList(bean, page, new MyJsonHttpResponseHandler(
						IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						// The list starts empty, so the view receives zero rows when the code is
						// rejected or when parseArray throws before it can reassign the list.
						List<UinCompany> list = new ArrayList<UinCompany>();
						if (response.optString(Setting.result, "").equals(
								Setting.resultCode)) {
							try {
								list = JSON.parseArray(response.optString("list",""),
										UinCompany.class);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
						// Reached after both branches above. This single call is why a rejected
						// reply clears the view instead of leaving the old rows.
						IBaseView.refreshListUi(list);
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						// A failed request also refreshes with an empty list rather than leaving
						// the list untouched.
						List<UinCompany> list = new ArrayList<UinCompany>();
						IBaseView.refreshListUi(list);
					}

				});
	}

	/**
	 * 我加入的公司列表
	 */
	@Override
	public void getMyJoinCompanys(UinCompany bean, int page, String type,
			final ICompanyListView IBaseView) {

		// Skips the DAO and calls OkGo directly. dutyId and userId both carry the current user's
		// id. REQUEST_FAILED_READ_CACHE goes to the network first and reads the stored copy only
		// when the request fails. The cache key is the path plus page, user id, type and
		// companyName, so page 2 for user id 7 starts with "user/myJoinCompanys.do27". Requests
		// that differ only in type or companyName read separate cached entries. The tag is the
		// view's context, so requests can be cancelled per screen.
		OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "user/myJoinCompanys.do")
				.params("page", page + "")
				.params("dutyId", LoginInformation.getInstance().getUser().getId())
				.params("userId", LoginInformation.getInstance().getUser().getId())
				.params("type", type).params("companyName", Sys.isCheckNull(bean.getCompanyName())).tag(IBaseView.getContext())
				.cacheKey("user/myJoinCompanys.do" + page + LoginInformation.getInstance().getUser().getId() + type + Sys.isCheckNull(bean.getCompanyName()))
				.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
				.execute(new JsonCallback<LzyResponse<UinCompany>>() {

							@Override
							public void onSuccess(
									Response<LzyResponse<UinCompany>> response) {
								// If response.body() is null, reading its list throws inside the
								// try. The exception is dropped and refreshListUi is not called,
								// so nothing changes on screen.
								List<UinCompany> list = new ArrayList<UinCompany>();
								try {
									list = response.body().list;
									IBaseView.refreshListUi(list);
								} catch (Exception e) {
								}

							}

							// super.onError runs first, then the view gets zero rows.
							@Override
							public void onError(
									Response<LzyResponse<UinCompany>> response) {
								super.onError(response);
								List<UinCompany> list = new ArrayList<UinCompany>();
								IBaseView.refreshListUi(list);
							}

							// The cached copy goes through onSuccess, so a cached reply and a
							// network reply update the view the same way.
							@Override
							public void onCacheSuccess(
									Response<LzyResponse<UinCompany>> response) {
								super.onCacheSuccess(response);
								onSuccess(response);
							}
						});
	}

	// 切换公司
	@Override
	public void setMainCompany(String companyId,
			final ICompanyListView IBaseView) {
		// Switches the main company by id. The toast goes through MyUtil.showToast, not through
		// the view.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.setMainCompany(companyId, new MyJsonHttpResponseHandler(
						IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						MyUtil.showToast(response.optString(Setting.resultInfo,""));
						// The CREATE_JOIN_COMPANY broadcast is sent on every onSuccess callback
						// without checking the result code, so its receivers hear of the call
						// whether the server accepted the switch or not.
						IBaseView.getContext()
								.sendBroadcast(
										new Intent(
												BroadCastContact.CREATE_JOIN_COMPANY));
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}
				});
	}

	/**
	 * 组织(团队)列表-我未加入的
	 */
	@Override
	public void getMyNotJoinTeamList(UinCompanyTeam bean, int page,
			final ITeamlistListView IBaseView) {
		// Uses the same always-refresh pattern as getCompanyList, sent to the DAO's
		// getMyNotJoinTeamList query. MyHttpService.stop runs first, but showProgress is not
		// called; hideProgress still runs on both outcomes.
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getMyNotJoinTeamList(bean, page, new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						List<UinCompanyTeam> list = new ArrayList<UinCompanyTeam>();
						// A matching code keeps the parsed teams. Any other code toasts
						// resultInfo, and the empty list set just above is what refreshListUi
						// receives.
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								list = JSON.parseArray(response.optString("list",""),
										UinCompanyTeam.class);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
						IBaseView.refreshListUi(list);
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						// A failed request also ends in refreshListUi, with zero UinCompanyTeam
						// rows.
						List<UinCompanyTeam> list = new ArrayList<UinCompanyTeam>();
						IBaseView.refreshListUi(list);
					}

				});
	}

	/**
	 * 组织(团队)列表
	 */
	@Override
	public void getTeamList(UinCompanyTeam bean, int page,
			final ITeamlistListView IBaseView) {
		// The same pattern as getMyNotJoinTeamList, through the DAO's getTeamList. Every outcome,
		// including a failed request, ends in exactly one refreshListUi call.
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getTeamList(bean, page, new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						List<UinCompanyTeam> list = new ArrayList<UinCompanyTeam>();
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								list = JSON.parseArray(response.optString("list",""),
										UinCompanyTeam.class);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
						IBaseView.refreshListUi(list);
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						List<UinCompanyTeam> list = new ArrayList<UinCompanyTeam>();
						IBaseView.refreshListUi(list);
					}

				});
	}

	/**
	 * 创建团队
	 */
	@Override
	public void saveTeam(UinCompanyTeam bean,
			final IBaseView IBaseView) {
		// Two checks run in order: team name, then members. The first missing one picks the toast,
		// so when both are empty the user sees only the name prompt. The members prompt ("please
		// select members") appears only once a name is given.
		if (Sys.isNull(bean.getTeamName())) {
			IBaseView.showToast("请输入名称");
		} else if (Sys.isNull(bean.getTeamMembers())) {
			IBaseView.showToast("请选择成员");
		} else {
			IBaseView.showProgress();
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.saveTeam(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					IBaseView.showToast(response.optString(Setting.resultInfo,""));
					if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
						// CREATE_CENTER_TEAM is also the action deleteTeam sends, so receivers of
						// it get both creations and deletions.
						IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_TEAM));
						IBaseView.close();
					}
				}

				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}

	// 删除团队
	@Override
	public void deleteTeam(String id,final IBaseView IBaseView) {
		// Deletes a team by id without closing the view. A success only broadcasts
		// CREATE_CENTER_TEAM, after the server's message has been toasted.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteTeam(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_TEAM));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * 创建目标类型
	 */
	@Override
	public void saveGoalType(UinCommandType bean,
			final IBaseView IBaseView) {
		// There is no client-side check here: the bean goes straight to the server, and its
		// resultInfo is toasted. A success broadcasts CREATE_CENTER_GOAL_TYPE and closes the view.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.saveGoalType(bean, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(
						Setting.resultCode)) {
					IBaseView.getContext()
							.sendBroadcast(
									new Intent(
											BroadCastContact.CREATE_CENTER_GOAL_TYPE));
					IBaseView.close();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * 目标类型列表
	 */
	@Override
	public void getCommandTypeList(UinCommandType bean, int page,
			final ICenterGoalView IBaseView) {
		// Goal-type list using the always-refresh pattern: parsed rows on success, zero rows on a
		// rejected code, a parse error or a failure. MyHttpService.stop runs, but showProgress
		// does not.
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCommandTypeList(bean, page, new MyJsonHttpResponseHandler(
						IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						List<UinCommandType> list = new ArrayList<UinCommandType>();
						if (response.optString(Setting.result, "").equals(
								Setting.resultCode)) {
							try {
								list = JSON.parseArray(response.optString("list",""),
										UinCommandType.class);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
						IBaseView.refreshListUi(list);
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						// Failure path: progress is hidden, then an empty UinCommandType list is
						// pushed.
						List<UinCommandType> list = new ArrayList<UinCommandType>();
						IBaseView.refreshListUi(list);
					}

				});
	}

	/**
	 * Refreshes only on success: the view gets parsed UinFlowPosition rows. A rejected code
	 * toasts, and a failed request only hides progress.
	 */
	@Override
	public void getCenterPositionList(UinFlowPosition bean, int page,
			final ICenterJobView IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterPositionList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						// A parse exception in this method is dropped with nothing printed, unlike
						// the product, data, produce and service lists below.
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowPosition> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowPosition.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});
	}

	/**
	 * The same flow as getCenterPositionList, for UinFlowProduct rows. Here a parse exception is
	 * printed with printStackTrace instead of being dropped.
	 */
	@Override
	public void getCenterProductList(UinFlowProduct bean, int page,
			final ICenterProductView IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterProductList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						// The view is refreshed only from this branch; every other outcome leaves
						// its list unchanged.
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowProduct> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowProduct.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});
	}

	/**
	 * The same refresh-on-success flow, for UinDataManage rows from the DAO's getCenterDataList.
	 */
	@Override
	public void getCenterDataList(UinDataManage bean, int page,
			final ICenterDataView IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterDataList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinDataManage> list = JSON.parseArray(
										response.optString("list",""),
										UinDataManage.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});

	}

	/**
	 * The same refresh-on-success flow, for UinFlowProduce rows from the DAO's
	 * getCenterProduceList.
	 */
	@Override
	public void getCenterProduceList(UinFlowProduce bean, int page,
			final ICenterProduceView IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterProduceList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowProduce> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowProduce.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});

	}

	/**
	 * Calls the DAO's getCenterServeList (spelled Serve), parses UinFlowServe rows and hands them
	 * to the ICenterServiceView.
	 */
	@Override
	public void getCenterServiceList(UinFlowServe bean, int page,
			final ICenterServiceView IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterServeList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowServe> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowServe.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});
	}

	/**
	 * 搜索可引入的职位列表
	 */
	@Override
	public void searchImportFlowPositionList(UinFlowPosition bean, int page,
			final ICenterJobView IBaseView) {
		// Unlike the other searchImport methods, this one calls no showProgress. A failed request
		// does not push an empty list either: only hideProgress runs.
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.searchImportFlowPositionList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						// A matching code parses the importable positions; any other code shows
						// only a toast.
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowPosition> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowPosition.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});
	}

	/**
	 * 工作事项列表
	 */
	@Override
	public void searchImportFlowMatterList(UinFlowMatter bean, int page,
			final ICenterMatterView IBaseView) {
		// Shows progress and stops earlier requests like the list methods do. A failed request
		// pushes an empty UinFlowMatter list, so the view shows zero rows instead of the previous
		// results.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.searchImportFlowMatterList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(
								Setting.resultCode)) {
							try {
								List<UinFlowMatter> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowMatter.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						// Only the failure path adds this empty refresh; a rejected code still
						// shows just a toast.
						IBaseView.refreshListUi(new ArrayList<UinFlowMatter>());
					}

				});
	}

	/**
	 * 流程列表
	 */
	@Override
	public void searchImportFlowList(UinFlow bean, int page, final ICenterControlFlowView IBaseView) {
		// The same shape as searchImportFlowMatterList for UinFlow rows: a success refreshes with
		// the parsed flows, a rejected code toasts, and a failure refreshes with an empty list.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.searchImportFlowList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(
								Setting.resultCode)) {
							try {
								List<UinFlow> list = JSON.parseArray(
										response.optString("list",""),
										UinFlow.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						IBaseView.refreshListUi(new ArrayList<UinFlow>());
					}

				});
	}

	/**
	 * 目标类型列表
	 */
	@Override
	public void searchImportCommandTypeList(UinCommandType bean, int page,
			final ICenterGoalView IBaseView) {
		// The same shape as searchImportFlowMatterList for UinCommandType rows, including the
		// empty-list refresh when the request fails.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.searchImportCommandTypeList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(
								Setting.resultCode)) {
							try {
								List<UinCommandType> list = JSON.parseArray(
										response.optString("list",""),
										UinCommandType.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						IBaseView.refreshListUi(new ArrayList<UinCommandType>());
					}

				});
	}

	/**
	 * Deletes a control by id. With isexit false the view stays open after a successful delete;
	 * with true it closes. A rejected delete never closes, whatever isexit is.
	 */
	@Override
	public void deleteControl(String id, final IBaseView IBaseView,
			final boolean isexit) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteControl(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					// CREATE_CENTER_CONTROL is the same action saveControl sends, so the same
					// receivers hear of saves and deletions.
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_CONTROL));
					if (isexit) {
						IBaseView.close();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * Deletes a goal type by id. A success broadcasts CREATE_CENTER_GOAL_TYPE, like saveGoalType,
	 * and closes the view only when isexit is true.
	 */
	@Override
	public void deleteCommandType(String id, final IBaseView IBaseView,
			final boolean isexit) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteCommandType(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView
							.getContext()
							.sendBroadcast(
									new Intent(
											BroadCastContact.CREATE_CENTER_GOAL_TYPE));
					if (isexit) {
						IBaseView.close();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * Deletes a regime by id, with the same isexit handling as deleteControl.
	 */
	@Override
	public void deleteRegime(String id, final IBaseView IBaseView,
			final boolean isexit) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteRegime(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					// The action is the literal string "com.telvalor.create_center_regime", the
					// same one saveRegmine uses. Both strings must change together, or receivers
					// miss one of the two events.
					IBaseView.getContext().sendBroadcast(
							new Intent("com.telvalor.create_center_regime"));
					if (isexit) {
						IBaseView.close();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * Company search whose results go to an IBaseCacheView, which gets a boolean with each list:
	 * true for rows read from the cache, false for rows from the network. pageIndex is final
	 * because the anonymous callback reads it.
	 */
	@Override
	public void getUfuList(final int pageIndex, String key, String companyName,
			final IBaseCacheView<UinCompany> IBaseView) {

		// Cancels any request still running under the same tag before sending a new one. The tag
		// set below is the same path string, so only an earlier call of this method is affected,
		// and a slower earlier search cannot refresh the view after a newer one.
		OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),"service/getCompanyWithAccountList.do");
		// Skips the DAO and calls OkGo directly. key is sent as companyName and companyName as
		// companyType. FIRST_CACHE_THEN_REQUEST hands any stored copy to onCacheSuccess first,
		// then the network result to onSuccess, so one call can refresh the view twice. The cache
		// key joins the path, user name, page index, current city, key and companyName. For
		// example, user "a" on page 1 in city "X" starts with "service/getCompanyWithAccountList.doa1X".
		// Searches that differ in key or companyName keep separate cached copies.
		OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "service/getCompanyWithAccountList.do")
				.params("page", pageIndex + "")
				.params("companyName", key)
				.params("companyType", companyName)
				.params("userName", LoginInformation.getInstance().getUser().getUserName())
				.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
				.cacheKey(
						"service/getCompanyWithAccountList.do"
								+ LoginInformation.getInstance().getUser().getUserName()
								+ pageIndex
								+ MyApplication.getInstance().getCurrentCity()
								+ key + companyName)
				.tag("service/getCompanyWithAccountList.do")
				.execute(new JsonCallback<LzyResponse<UinCompany>>() {
					@Override
					public void onSuccess(
							Response<LzyResponse<UinCompany>> response) {
						// Network rows refresh the view with the flag false on every page.
						IBaseView.refreshUi(response.body().list, false);
					}

					@Override
					public void onCacheSuccess(
							Response<LzyResponse<UinCompany>> response) {
						// Example: with pageIndex 2, a stored copy still reaches this callback but
						// is ignored here, and only the later network reply, flagged false,
						// reaches the view.
						super.onCacheSuccess(response);
						// 只在第一页使用缓存数据
						if (pageIndex == 1) {
							IBaseView.refreshUi(response.body().list, true);
						}
					}
				});
	}

	/**
	 * Flow-control search: it shows progress, stops earlier requests, and refreshes with parsed
	 * UinFlowControl rows on success. A failed request pushes an empty list.
	 */
	@Override
	public void searchImportFlowControlList(UinFlowControl bean, int page,
			final ICenterControlView IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.searchImportFlowControlList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinFlowControl> list = JSON.parseArray(
										response.optString("list",""),
										UinFlowControl.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						IBaseView.refreshListUi(new ArrayList<UinFlowControl>());
					}

				});

	}

	/**
	 * Overload picked by bean type: a UinRegime bean goes to the DAO's searchImportUinRegimelList
	 * and the rows are parsed as UinRegime for an ICenterRegimeView.
	 */
	@Override
	public void searchImportFlowControlList(UinRegime bean, int page,
			final ICenterRegimeView IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.searchImportUinRegimelList(bean, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinRegime> list = JSON.parseArray(
										response.optString("list",""),
										UinRegime.class);
								IBaseView.refreshListUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
						// As in the other searchImport methods, a failure leaves zero rows on
						// screen.
						IBaseView.refreshListUi(new ArrayList<UinRegime>());
					}

				});

	}

	@Override
	public void savePosition(UinFlowPosition bean, final IBaseView IBaseView) {
		// A position name is required before any request is sent.
		if (Sys.isNull(bean.getPositionName())) {
			IBaseView.showToast("请输入名称");
		} else {
			IBaseView.showProgress();
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.savePosition(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					IBaseView
							.showToast(response.optString(Setting.resultInfo,""));
					if (response.optString(Setting.result, "").equals(
							Setting.resultCode)) {
						// This broadcast goes through MyApplication's instance instead of the
						// view's context, unlike the other save methods. The action,
						// CREATE_CENTER_JOB, is the same one deletePosition sends.
						MyApplication.getInstance().sendBroadcast(
								new Intent(BroadCastContact.CREATE_CENTER_JOB));
						IBaseView.close();
					}
				}

				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}

	/**
	 * Flow list without showProgress. A success refreshes with parsed UinFlow rows, a rejected
	 * code toasts, and a failure only hides progress.
	 */
	@Override
	public void getCenterFlow(UinFlow bean, int page,
			final ICenterControlFlowView IBaseView) {
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterFlow(bean, page, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					try {
						List<UinFlow> list = JSON.parseArray(
								response.optString("list",""), UinFlow.class);
						IBaseView.refreshListUi(list);
					} catch (Exception e) {
					}
				} else {
					IBaseView.showToast(response.optString(Setting.resultInfo,""));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * 保存流程
	 */
	@Override
	public void saveFlow(UinFlow bean, final IBaseView IBaseView) {
		// A flow name is required. A success broadcasts CREATE_CENTER_FLOW, shared with
		// deleteFlow, and closes the view.
		if (Sys.isNull(bean.getFlowName())) {
			IBaseView.showToast("请输入名称");
		} else {
			IBaseView.showProgress();
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.saveFlow(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					IBaseView
							.showToast(response.optString(Setting.resultInfo,""));
					if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
						IBaseView.getContext().sendBroadcast(new Intent(
								BroadCastContact.CREATE_CENTER_FLOW));
						IBaseView.close();
					}
				}

				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}

	/**
	 * 删除流程
	 */
	@Override
	public void deleteFlow(String id, final IBaseView IBaseView,
			final boolean isexit) {
		// Deletes a flow by id and broadcasts CREATE_CENTER_FLOW on success. isexit decides
		// whether the view then closes.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteFlow(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_FLOW));
					if (isexit) {
						IBaseView.close();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * Loads SysMobileMenu entries for menuId and menuType into IMoreApp.refreshUI.
	 */
	@Override
	public void getMoreApp(String menuId, String menuType,
			final IMoreApp IBaseView) {
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getMoreApp(menuId, menuType, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				// resultInfo is toasted on every onSuccess callback, even when the menu loads. A
				// rejected code shows only that toast and leaves the menu as it was.
				IBaseView
						.showToast(response.optString(Setting.resultInfo,""));

				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					try {
						// optString without a default returns an empty string when "list" is
						// absent, as org.json defines. Whatever parseArray then does, any
						// exception stays inside this try.
						List<SysMobileMenu> list = JSON.parseArray(
								response.optString("list"), SysMobileMenu.class);

						IBaseView.refreshUI(list);

					} catch (Exception e) {
					}

				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * Regime list, refreshed on success only. This method calls no showProgress, though both
	 * callbacks hide progress.
	 */
	@Override
	public void getCenterRegime(UinRegime bean, int page,
			final ICenterRegimeView IBaseView) {
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getCenterRegime(bean, page, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					try {
						List<UinRegime> list = JSON.parseArray(
								response.optString("list",""), UinRegime.class);
						IBaseView.refreshListUi(list);
					} catch (Exception e) {
					}
				} else {
					IBaseView.showToast(response.optString(Setting.resultInfo,""));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	/**
	 * 创建制度
	 */
	@Override
	public void saveRegmine(UinRegime bean, final IBaseView IBaseView) {
		// The regime title is the required field. A success sends the same literal regime action
		// as deleteRegime and closes the view.
		if (Sys.isNull(bean.getRegimeTitle())) {
			IBaseView.showToast("请输入名称");
		} else {
			IBaseView.showProgress();
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.saveRegmine(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					IBaseView
							.showToast(response.optString(Setting.resultInfo,""));
					if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
						IBaseView.getContext().sendBroadcast(
								new Intent("com.telvalor.create_center_regime"));
						IBaseView.close();
					}
				}

				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}

	/**
	 * Argument order differs: the DAO takes menuType before page, the reverse of this method's
	 * signature. No showProgress and no MyHttpService.stop run, and the parsed rows go to
	 * IView.refreshUi.
	 */
	@Override
	public void getDynamicformList(int page, final String menuType,
			final IView<UinDynamicForm> IBaseView) {

		daoI.getDynamicformList(menuType, page,
				new MyJsonHttpResponseHandler(IBaseView.getContext()) {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						IBaseView.hideProgress();
						// A rejected code toasts, and a failed request only hides progress; in
						// neither case is the form list refreshed.
						if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
							try {
								List<UinDynamicForm> list = JSON.parseArray(
										response.optString("list",""),
										UinDynamicForm.class);
								IBaseView.refreshUi(list);
							} catch (Exception e) {
							}
						} else {
							IBaseView.showToast(response.optString(Setting.resultInfo,""));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							JSONObject response) {
						super.onFailure(statusCode, error, response);
						IBaseView.hideProgress();
					}

				});

	}

	@Override
	public void saveDynamicForm(UinDynamicForm bean,
			final IBaseView IBaseView) {
		// Requires a name. A success broadcasts the literal "com.telvalor.create_dynamicform",
		// which receivers must match exactly, and closes the view.
		if (Sys.isNull(bean.getName())) {
			IBaseView.showToast("请输入名称");
		} else {
			IBaseView.showProgress();
			MyHttpService.stop(IBaseView.getContext(), true);
			daoI.saveDynamicForm(bean, new MyJsonHttpResponseHandler(
					IBaseView.getContext()) {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					super.onSuccess(statusCode, response);
					IBaseView.hideProgress();
					IBaseView
							.showToast(response.optString(Setting.resultInfo,""));
					if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
						IBaseView.getContext().sendBroadcast(
								new Intent("com.telvalor.create_dynamicform"));
						IBaseView.close();
					}
				}

				@Override
				public void onFailure(int statusCode, Throwable error,
						JSONObject response) {
					super.onFailure(statusCode, error, response);
					IBaseView.hideProgress();
				}

			});
		}
	}

	@Override
	public void saveMobileMenu(String companyId, String menuIds,
			final IBaseView IBaseView) {
		// companyId and menuIds are passed to the DAO as given, with no check here. A success
		// broadcasts CENTER_CHANGECOMPANY and closes the view.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.saveMobileMenu(companyId, menuIds, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
					IBaseView.close();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void deletePosition(String id, final IBaseView IBaseView) {
		// Deletes a position by id and keeps the view open. The CREATE_CENTER_JOB broadcast it
		// sends on success is the same action savePosition sends.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deletePosition(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_JOB));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void deleteProduct(String id, final IBaseView IBaseView) {
		// Deletes a product by id and keeps the view open, broadcasting CREATE_CENTER_PRODUCT on
		// success.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteProduct(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void deleteProductService(String id, final IBaseView IBaseView) {
		// Deletes a product service by id. On success it sends CREATE_CENTER_PRODUCT, the same
		// action as deleteProduct.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteProductService(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void deleteData(String id, final IBaseView IBaseView) {
		// Deletes a data entry by id. On success it also broadcasts CREATE_CENTER_PRODUCT, so the
		// receivers of that action hear of this deletion.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteData(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void deleteProduce(String id, final IBaseView IBaseView) {
		// Deletes a produce entry by id. Like the three methods above, it broadcasts
		// CREATE_CENTER_PRODUCT on success and does not close the view.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteProduce(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void deleteService(String id, final IBaseView IBaseView) {
		// Deletes a service by id. Its success broadcast is CREATE_CENTER_SERVICE, not the product
		// action.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteService(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_SERVICE));
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void getIndustriesList(final ICommentView<SsoParame> IBaseView) {
		// Loads the industry list and keeps the last good copy in the app's SharedPreferences
		// under "industries". When the code is rejected or the request fails, that stored copy is
		// used instead.
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getIndustriesList(new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {

					// This parse sits outside any try, unlike the fallback parses below.
					List<SsoParame> list = JSON.parseArray(
							response.optString("list"), SsoParame.class);

					IBaseView.refreshList(list);
					// The raw "list" JSON text is stored, not the parsed beans, so the fallback
					// paths can parse it with the same call. commit writes synchronously on the
					// calling thread.
					MyApplication
							.getInstance()
							.getSP()
							.edit()
							.putString("industries",
									response.optString("list")).commit();
				} else {
					// 请求失败时使用本地缓存的行业列表
					try {
						// On a rejected code, the method falls back to the stored copy. If nothing
						// was ever stored, the empty default is read instead, and any exception
						// from parsing or refreshing is dropped, leaving the view unchanged.
						List<SsoParame> list = JSON.parseArray(
								MyApplication.getInstance().getSP()
										.getString("industries", ""),
								SsoParame.class);
						IBaseView.refreshList(list);
					} catch (Exception e1) {
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
				// The same fallback for a failed request: the stored industries go to refreshList.
				// Errors are dropped.
				try {
					List<SsoParame> list = JSON.parseArray(MyApplication
							.getInstance().getSP()
							.getString("industries", ""), SsoParame.class);
					IBaseView.refreshList(list);
				} catch (Exception e) {
				}

			}

		});
	}

	@Override
	public void getChooseMobileMenuList(String companyId, int page,
			final ICenterITView IBaseView) {
		// Loads the menus that can be chosen for a company, page by page. A rejected code is
		// silent here, with neither a toast nor a refresh.
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.getChooseMobileMenuList(companyId, page, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					try {
						List<SysMobileMenu> list = JSON.parseArray(
								response.optString("list"), SysMobileMenu.class);
						IBaseView.refreshListUi(list);
					} catch (Exception e) {
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
				try {
					// A failed request refreshes with an empty SysMobileMenu list.
					List<SysMobileMenu> list = new ArrayList<SysMobileMenu>();
					IBaseView.refreshListUi(list);
				} catch (Exception e) {
				}

			}

		});

	}

	@Override
	public void deleteControlMatter(String id, final IBaseView IBaseView,
			final boolean isexit) {
		// Deletes a control matter by id. On success it broadcasts CREATE_CENTER_MATTER, the same
		// action saveControlMatter sends, and closes the view only when isexit is true.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deleteControlMatter(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_MATTER));
					if (isexit) {
						IBaseView.close();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}

	@Override
	public void deletebindProcess(String id, final IBaseView IBaseView,
			final boolean isexit) {
		// Deletes a bind process by id, yet broadcasts CREATE_CENTER_MATTER, so receivers of the
		// matter action also hear of bind-process deletions. It follows the same isexit rule as
		// the other deletes.
		IBaseView.showProgress();
		MyHttpService.stop(IBaseView.getContext(), true);
		daoI.deletebindProcess(id, new MyJsonHttpResponseHandler(
				IBaseView.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				IBaseView.hideProgress();
				IBaseView.showToast(response.optString(Setting.resultInfo,""));
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					IBaseView.getContext().sendBroadcast(
							new Intent(BroadCastContact.CREATE_CENTER_MATTER));
					if (isexit) {
						IBaseView.close();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
					JSONObject response) {
				super.onFailure(statusCode, error, response);
				IBaseView.hideProgress();
			}

		});
	}
}
