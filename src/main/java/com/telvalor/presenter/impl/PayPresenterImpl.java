/*
 * Serves the payment screens. Each method calls MyHttpService.stop, sends one request through the
 * pay DAO and reacts to the JSON reply on the given view. A reply counts as successful when its
 * result field equals Setting.resultCode. The two record loaders wrap each pay record in an
 * IndexModel whose topic is its formatted end time, then sort the models with ComparatorDate
 * before the view gets them. Both loaders toast the reply's message whatever the result code.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IPayView;
import com.telvalor.base.Setting;
import com.telvalor.bean.IndexModel;
import com.telvalor.bean.UinPayRecord;
import com.telvalor.dao.impl.PayDaoImpl;
import com.telvalor.dao.interfaces.IPayDao;
import com.telvalor.presenter.interfaces.IPayPresenter;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.utils.ComparatorDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PayPresenterImpl extends BasePresenterImpl implements
		IPayPresenter {
	/**
	 * Pay DAO owned by this presenter; every method here sends its request through it.
	 */
	IPayDao baseDaoI = new PayDaoImpl();

	/**
	 * Shows progress and hides it on both outcomes. On success only the "orderInfo" string goes to
	 * the view; otherwise the server message is toasted and no order info is passed on.
	 */
	@Override
	public void payForZfb(String money, String body, String orderId,final IPayView view) {
		view.showProgress();
		MyHttpService.stop(view.getContext(), true);
		baseDaoI.payForZfb(money, body, orderId,new MyJsonHttpResponseHandler(view.getContext()) {
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				if (response.optString(Setting.result, "").equals(Setting.resultCode)) {
					view.retrunOrderInfo(response.optString("orderInfo",""));
				}else {
					view.showToast(response.optString(Setting.resultInfo,""));
				}
			}

			public void onFailure(int statusCode,
					java.lang.Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
			};
		});
	}

	@Override
	public void authPay(String pwd, final IPayView view) {
		view.showProgress();
		MyHttpService.stop(view.getContext(), true);
		baseDaoI.authPay(pwd, new MyJsonHttpResponseHandler(view.getContext()) {
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				view.hideProgress();
				if (response.optString(Setting.result, "").equals(
						Setting.resultCode)) {
					// The user-info broadcast is sent before the view closes, so listeners learn
					// of a successful authPay even as the screen goes away. The message is toasted
					// on every reply.
					view.getContext().sendBroadcast(new Intent(BroadCastContact.UPDATE_USERINFO));
					view.close();
				}
				view.showToast(response.optString(Setting.resultInfo, ""));
			}

			public void onFailure(int statusCode,
					java.lang.Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
			};
		});
	}

	/**
	 * Shows no progress and hides it only on failure. On a non-success code the list is left
	 * unchanged and only the message is toasted.
	 */
	@Override
	public void getPayList(int page, final ICommentView<IndexModel> view) {
		MyHttpService.stop(view.getContext(), true);
		baseDaoI.getPayList(page, new MyJsonHttpResponseHandler(view.getContext()) {

            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if(response.optString(Setting.result,"").equals(
                        Setting.resultCode)){
                    List<UinPayRecord> list = JSON.parseArray(response.optString("list",""),
                            UinPayRecord.class);
                    List<IndexModel> models = new ArrayList<IndexModel>();
                    ComparatorDate comparator = new ComparatorDate();
                    for (int i = 0; i < list.size(); i++) {
                        IndexModel indexModel = new IndexModel();
                        // Each record's end time string is parsed to a date and formatted again as
                        // the item's topic, and the record itself is kept as the item's object.
                        indexModel.setTopc(DateUtil.formateTime(DateUtil
                                .formateTimeStrToDate(list.get(i).getTimeEnd())));
                        indexModel.setObj(list.get(i));
                        models.add(indexModel);
                    }
                    // Sorting runs after all models are built, so the view gets them in
                    // ComparatorDate order rather than the server's order.
                    Collections.sort(models, comparator);
                    view.refreshList(models);
                }
                view.showToast(response.optString(Setting.resultInfo,""));
            }

			public void onFailure(int statusCode,
					java.lang.Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
			};
		});
	}
	/**
	 * Same flow as getPayList, with the pay account sent along with the page.
	 */
	@Override
	public void getPayHistory(int page,String payAccount, final ICommentView<IndexModel> view) {
		MyHttpService.stop(view.getContext(), true);
		baseDaoI.getPayHistory(page,payAccount, new MyJsonHttpResponseHandler(view.getContext()) {

			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				if(response.optString(Setting.result,"").equals(
						Setting.resultCode)){
					List<UinPayRecord> list = JSON.parseArray(response.optString("list",""),
                            UinPayRecord.class);
					List<IndexModel> models = new ArrayList<IndexModel>();
					ComparatorDate comparator = new ComparatorDate();
					for (int i = 0; i < list.size(); i++) {
						IndexModel indexModel = new IndexModel();
						indexModel.setTopc(DateUtil.formateTime(DateUtil
								.formateTimeStrToDate(list.get(i).getTimeEnd())));
						indexModel.setObj(list.get(i));
						models.add(indexModel);
					}
					Collections.sort(models, comparator);
					view.refreshList(models);
				}
				view.showToast(response.optString(Setting.resultInfo,""));
			}

			public void onFailure(int statusCode,
					java.lang.Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, throwable, errorResponse);
				view.hideProgress();
			};
		});
	}
}
