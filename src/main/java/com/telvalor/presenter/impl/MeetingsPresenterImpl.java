/*
 * Backs the meeting screens. Each method sends one request and turns the JSON reply into calls on
 * the given view. The request goes either through the meetings DAO with a
 * MyJsonHttpResponseHandler or directly with OkGo. The search, history and label handlers refresh
 * their view with an empty list when the request fails, and the search and history ones also do so
 * when the result code is not "000" or fastjson throws. The two OkGo list loaders use one request
 * tag, so starting either cancels a pending request from the other. Both loaders read from the
 * cache first and then from the network, with a cache key built from user, page and city.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.agora.openacall.ui.VoiceChatActivity;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.IGroundsView;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.IMeetingsView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.dao.impl.MeetingsDaoImpl;
import com.telvalor.dao.interfaces.IMeetingsDao;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingEntity;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class MeetingsPresenterImpl extends BasePresenterImpl implements
		IMeetingsPresenter {
	/**
	 * One DAO per presenter instance; every handler-based method in this class sends its request
	 * through it.
	 */
	IMeetingsDao daoI = new MeetingsDaoImpl();

	/**
	 * Shows progress before the request and hides it on both success and failure. The server's
	 * resultInfo is toasted after either branch, so a failed create still shows its message.
	 */
	@Override
	public void createMeeting(UinMeetingsEntity entity, final IBaseView view) {
		view.showProgress();
		MyHttpService.stop(view.getContext(), true);
		daoI.createMeeting(entity, new MyJsonHttpResponseHandler(view
				.getContext()) {
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				if (response.optString("result", "").equals(
						Setting.resultCode)) {
					view.close();
					// 跳转语音会议
					UinMeetingsEntity meetingEntity = JSON.parseObject(
							response.optString("uinMeetings", ""),
							UinMeetingsEntity.class);
					// An online mode of "2" opens voice chat at once. The new meeting's id becomes
					// the global audio channel name and is also passed as the "ecHANEL" extra. The
					// creating view has already been closed at this point, and its context is
					// still used to start the activity.
					if (meetingEntity.getIsOnline().equals("2")) {
						MyApplication.mAudioSettings.mChannelName = meetingEntity
								.getId();
						Intent i = new Intent(view.getContext(),
								VoiceChatActivity.class);
						i.putExtra("ecHANEL", meetingEntity.getId());
						view.getContext().startActivity(i);
					}
				}
				MyUtil.showToast(response.optString(Setting.resultInfo, ""));
			};

			public void onFailure(int statusCode,
					java.lang.Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
			};
		});
	}

	@Override
	public void loadMeetingList(final int page, final IBaseCacheView<UinMeetingsEntity> view) {
		Log.i("xgx_meeting_time", "startHttp" + Sys.getCtime2());
		// Cancels any pending request carrying the same tag, which loadMeetingLists also uses, so
		// a new list request replaces an older one from either method.
		OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "uinMeetings/searchMeetings.shtml");
		// The city read here is sent as meetingArea, while the cache key below reads the current
		// city again.
		String spName = MyApplication.getInstance().getCurrentCity();

		// The cache key joins path, user name, page and city with no separator. For user "u", page
		// 2 and city "c" it is "uinMeetings/searchMeetings.shtmlu2c", so each page and city is
		// cached apart.
		OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinMeetings/searchMeetings.shtml")//
				.params("page", "" + page)//
				.params("meetingArea", spName)//
				.params("userName", LoginInformation.getInstance().getUser().getUserName())//
				.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
				.cacheKey("uinMeetings/searchMeetings.shtml" + LoginInformation.getInstance().getUser().getUserName() + page + MyApplication.getInstance().getCurrentCity())//
				.tag("uinMeetings/searchMeetings.shtml")
				.execute(new JsonCallback<LzyResponse<UinMeetingsEntity>>() {

					@Override
					public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
						// Network data reaches the view with the cache flag false, on every page.
						view.refreshUi(response.body().list, false);
					}

					@Override
					public void onCacheSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
						super.onCacheSuccess(response);
						// Cached data is shown only for the first page and is flagged true; later
						// pages appear only after the network answers.
						if (page == 1) {
							view.refreshUi(response.body().list, true);
						}
					}
				});
	}

	/**
	 * Shows no progress indicator. The view gets a list on every path: the parsed list on success,
	 * or an empty one when the code is not "000", fastjson throws, or the request fails.
	 */
	@Override
	public void loadHistoryMeeting(int page,final IMeetingsView view) {
		daoI.loadHistroyMeetingList(page, new MyJsonHttpResponseHandler(view
				.getContext()) {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				List<UinMeetingsEntity> list = new ArrayList<UinMeetingsEntity>();
				if (response.optString("result", "").equals("000")) {
					try {
						list = JSON.parseArray(response.optString("list", ""),
                                UinMeetingsEntity.class);
					} catch (Exception e) {
					}
				}
				view.refreshMeetingUi(list);
			}

			@Override
			public void onFailure(int statusCode,
					java.lang.Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				ArrayList<UinMeetingsEntity> arrayList = new ArrayList<UinMeetingsEntity>();
				view.refreshMeetingUi(arrayList);
			}
		});
	}

	/**
	 * Hides a progress indicator that this method never shows, so any indicator comes from the
	 * caller. Replies are otherwise handled as in loadHistoryMeeting, with the same empty-list
	 * fallbacks.
	 */
	@Override
	public void searchMeeting(int page, UinMeetingsEntity entity, final IMeetingsView view) {
		MyHttpService.stop(view.getContext(), true);
		daoI.searchMeeting(page, entity, new MyJsonHttpResponseHandler(view.getContext()) {
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				List<UinMeetingsEntity> list = new ArrayList<UinMeetingsEntity>();
				if (response.optString("result", "").equals("000")) {
					try {
						list = JSON.parseArray(response.optString("list", ""),
                                UinMeetingsEntity.class);
					} catch (Exception e) {
					}
				}
				view.refreshMeetingUi(list);
			};

			public void onFailure(int statusCode, java.lang.Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
				ArrayList<UinMeetingsEntity> arrayList = new ArrayList<UinMeetingsEntity>();
				view.refreshMeetingUi(arrayList);
			};
		});
	}

	@Override
	public void searchMeetingLabel(String typeName, final ILabelView view) {
		MyHttpService.stop(view.getContext(), true);
		daoI.searchMeetingLabel(typeName, new MyJsonHttpResponseHandler(view
				.getContext()) {
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				// The label list is parsed without checking the result code. The null check in the
				// loop stops a null parse result from throwing and gives an empty label list.
				List<UinMeetingType> types = JSON.parseArray(
						response.optString("list", ""), UinMeetingType.class);
				List<String> l = new ArrayList<String>();
				for (int i = 0; types != null && i < types.size(); i++) {
					l.add(types.get(i).getMeetingTypeName());
				}
				view.refreshLabelList(l);
			};

			public void onFailure(int statusCode, java.lang.Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
				ArrayList<String> l = new ArrayList<String>();
				view.refreshLabelList(l);
			};
		});
	}
	@Override
	public void searchGround(int page, UinMeetingRoom room, final IGroundsView view) {
		// The progress indicator appears only for the first page, so later pages load quietly; it
		// is hidden on both outcomes for every page.
		if (page == 1) {
			view.showProgress();
		}
		MyHttpService.stop(view.getContext(), true);
		daoI.searchGround(page, room, new MyJsonHttpResponseHandler(view
				.getContext()) {
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				List<UinMeetingRoom> rooms=new ArrayList<UinMeetingRoom>();
				if (response.optString("result", "").equals("000")) {
					try {
						// Rooms are read from "businessList", not from "list" as in the meeting
						// searches.
						rooms=JSON.parseArray(response.optString("businessList",""), UinMeetingRoom.class);
					} catch (Exception e) {
					}
				}
				view.refreshGroundUi(rooms);
			}

			public void onFailure(int statusCode, java.lang.Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
				ArrayList<UinMeetingRoom> rooms = new ArrayList<UinMeetingRoom>();
				view.refreshGroundUi(rooms);
			}
		});
	}

	@Override
	public void loadMeetingLists(final int page, String type,
			final IBaseCacheView<UinMeetingEntity> view) {
		Log.i("xgx_meeting_time", "startHttp" + Sys.getCtime2());
		OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "uinMeetings/searchMeetings.shtml");
		// Types stored in the "mettingType" preference set are sent as meetingType, and any other
		// value is sent as meetingLable. For type "A" found in the set, the request carries
		// meetingType=A and the cache key ends in "meetingTypeA".
		Set<String> dataKey=MyApplication.getInstance().getSP().getStringSet("mettingType", new HashSet<String>());
		 String key="meetingType";
		if(!dataKey.contains(type)){
			key="meetingLable";
		}
		// The parameter name and type are added to the loadMeetingList cache key, so type and
		// label searches are cached apart from the plain list and from each other.
		OkGo.<LzyResponse<UinMeetingEntity>>post(MyURL.kBaseURL + "uinMeetings/searchMeetings.shtml")//
				.params("page", "" + page)//
				.params(key, type)//
				.params("meetingArea", MyApplication.getInstance().getCurrentCity())//
				.params("userName", LoginInformation.getInstance().getUser().getUserName())//
				.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
				.cacheKey("uinMeetings/searchMeetings.shtml"+ LoginInformation.getInstance().getUser().getUserName()
						+ page+MyApplication.getInstance().getCurrentCity() + key + type)//
				.tag("uinMeetings/searchMeetings.shtml")
				.execute(new JsonCallback<LzyResponse<UinMeetingEntity>>() {

					@Override
					public void onSuccess(
							Response<LzyResponse<UinMeetingEntity>> response) {
						view.refreshUi(response.body().list, false);
					}

					@Override
					public void onCacheSuccess(
							Response<LzyResponse<UinMeetingEntity>> response) {
						// Cached data only reaches the superclass here and never the view, so this
						// screen shows network results only, flagged false.
						super.onCacheSuccess(response);
					}

				});
	}
}
