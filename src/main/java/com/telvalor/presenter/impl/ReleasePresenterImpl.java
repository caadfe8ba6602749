/*
 * Loads the release menu for a type through OkGo, delivering cached data first and then network
 * data, and deletes releases through the release DAO. The menu callback sends both the cached and
 * the network result through one onSuccess, which swallows any exception. A successful delete is
 * announced by a CENTER_CHANGECOMPANY broadcast, not by a direct view update.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.IReleaseView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.dao.impl.ReleaseDaoImpl;
import com.telvalor.dao.interfaces.IReleaseDao;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.IReleasePresenter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import org.json.JSONObject;

public class ReleasePresenterImpl extends BasePresenterImpl implements IReleasePresenter {

    /**
     * Release DAO used only by deleteRealease; the menu request goes through OkGo directly.
     */
    IReleaseDao baseDaoI = new ReleaseDaoImpl();


    @Override
    public void getRelaseMenuList(String type, final IReleaseView view) {
        // Menus come from the REST base URL. The cache key joins path, company id, type and user name;
        // company "c1" with type "t" and user "u" gives "userMobileMenu/getUserSysMobileMenuc1tu". The user name
        // is sent and is part of the key.
        OkGo.<LzyResponse<SysMobileMenu>>post(MyURL.kRestURL + "userMobileMenu/getUserSysMobileMenu")//
                .params("companyId", Setting.getMyAppSpWithCompany())//
                .params("type", type)//
                .params("userName", LoginInformation.getInstance().getUser().getUserName())//
                .cacheKey("userMobileMenu/getUserSysMobileMenu" + Setting.getMyAppSpWithCompany() + type + LoginInformation.getInstance().getUser().getUserName())//
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
                .execute(new JsonCallback<LzyResponse<SysMobileMenu>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<SysMobileMenu>> response) {

                        // A null body or any exception thrown by the view is swallowed, so a bad
                        // cache entry or reply leaves the menu as it was.
                        try {
                            view.refreshUi(response.body().list);
                        } catch (Exception e) {

                        }

                    }


                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SysMobileMenu>> response) {
                        super.onCacheSuccess(response);
                        // Forwards cached data to onSuccess, so when both cache and network answer
                        // the view is refreshed twice: first with cached menus, then with fresh
                        // ones.
                        onSuccess(response);
                    }
                });

    }

    /**
     * Shows no progress itself but hides it on success. On failure only the superclass handler
     * runs, and this method does not hide the indicator.
     */
    @Override
    public void deleteRealease(String id, final IBaseView view) {
        baseDaoI.deleteRealease(id, new MyJsonHttpResponseHandler(view.getContext()) {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                // On "000" success is reported only by the broadcast, with no toast; any other
                // code toasts resultInfo instead.
                if (response.optString("result", "").equals(
                        "000")) {
                    view.getContext().sendBroadcast(new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
                }else{
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode,
                                  java.lang.Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
            }

            ;
        });
    }


}
