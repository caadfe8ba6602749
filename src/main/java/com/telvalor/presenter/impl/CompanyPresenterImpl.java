/*
 * Bridges company-related screens to a data-access object: each public method takes request
 * arguments plus a view callback, forwards them to the shared ICompanyDao with a fresh anonymous
 * MyJsonHttpResponseHandler, and turns the JSON reply into view updates. Every success callback
 * first lets the base handler run, then checks the reply's result field, treating the string "000"
 * as success and anything else as a non-success result. Read calls parse a "list", "model" or
 * similar field with fastjson into beans and hand them to a refresh method, often substituting an
 * empty list when the result is not "000". Write calls usually show progress, then on success
 * broadcast an Intent action, sometimes post an EventBus event or close the view, and toast the
 * server's resultInfo text.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.activity.view.ICompanyMemmberPendingView;
import com.telvalor.activity.view.ICompanyServiceView;
import com.telvalor.activity.view.ICompanyTeamView;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCompanyProduct;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.telvalor.dao.impl.CompanyDaoImpl;
import com.telvalor.dao.interfaces.ICompanyDao;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.PinyinGLComparator;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Keeps no state from one request to the next apart from the DAO field, so each reply reaches only
 * the view object passed into the call that started it, captured as a final parameter inside that
 * call's anonymous handler.
 */
public class CompanyPresenterImpl extends BasePresenterImpl implements
        ICompanyPresenter {
    /**
     * Single DAO shared by every method of this presenter instance; it is created with the
     * presenter and never reassigned, so all requests go through the same CompanyDaoImpl.
     */
    ICompanyDao baseDaoI = new CompanyDaoImpl();

    /**
     * Loads one company's details. On a "000" reply the "company" object is parsed into UinCompany
     * and isWatch is read with -1 as fallback; on any other result the view still receives a
     * freshly constructed UinCompany and -1, so refreshCompanyUi runs for every successful HTTP
     * reply. A transport failure only hides the progress indicator and leaves the screen as it
     * was.
     */
    @Override
    public void getCompanyInfo(String companyId,
                               final ICompanyView view) {
        view.showProgress();
        baseDaoI.getCompanyInfo(companyId, new MyJsonHttpResponseHandler(
                view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // super.onSuccess runs first in every handler of this class so the base
                // MyJsonHttpResponseHandler does its own processing before the reply is read here.
                super.onSuccess(statusCode, response);
                view.hideProgress();
                // Defaults handed to the view when the result is not "000": a blank company object
                // and -1 for the watch flag.
                UinCompany tempCompany = new UinCompany();
                int isWatch = -1;
                // optString with an empty default means a reply without a result field compares
                // unequal to "000" and takes the non-success path instead of throwing.
                if (response.optString("result", "").equals(
                        "000")) {
                    tempCompany = JSON.parseObject(
                            response.optString("company", ""),
                            UinCompany.class);
                    // Example: a reply with result "000" but no isWatch key still yields -1, the
                    // same value a non-success result produces.
                    isWatch = response.optInt("isWatch", -1);
                }
                view.refreshCompanyUi(tempCompany, isWatch);
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Fetches one page of service accounts for the company. Both callbacks end in refreshKefuUi,
     * so the view always gets a list: the parsed "list" array on "000", or an empty ArrayList on a
     * non-success result or a transport failure.
     */
    @Override
    public void getKefuByUsername(
            String companyId,int page,  final ICompanyView view) {
        baseDaoI.getKefuByUsername(companyId,page, new MyJsonHttpResponseHandler(
                view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<UinServiceAccount> tempCompany = new ArrayList<>();
                if (response.optString("result", "").equals(
                        "000")) {
                    // optString without a default returns an empty string when "list" is absent,
                    // so the text handed to the parser is never null.
                    tempCompany = JSON
                            .parseArray(
                                    response.optString("list"),
                                    UinServiceAccount.class);
                }
                view.refreshKefuUi(tempCompany);
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                // A new empty list is built on failure so the view is refreshed with zero rows
                // rather than left showing the previous page.
                List<UinServiceAccount> tempCompany = new ArrayList<>();
                view.refreshKefuUi(tempCompany);
                view.hideProgress();
            }
        });
    }
    /**
     * Same flow as getKefuByUsername, including the empty-list fallback on both callbacks, but the
     * request goes through the DAO's getKefuByUsernamenew call.
     */
    @Override
    public void getKefuByUsernamenew(
            String companyId,int page,  final ICompanyView view) {
        baseDaoI.getKefuByUsernamenew(companyId,page, new MyJsonHttpResponseHandler(
                view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<UinServiceAccount> tempCompany = new ArrayList<>();
                if (response.optString("result", "").equals(
                        "000")) {
                    tempCompany = JSON
                            .parseArray(response.optString("list"),
                                    UinServiceAccount.class);
                }
                view.refreshKefuUi(tempCompany);
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                List<UinServiceAccount> tempCompany = new ArrayList<>();
                view.refreshKefuUi(tempCompany);

                view.hideProgress();
            }
        });
    }
    /**
     * Removes the user's watch on the company; the view learns of success only through
     * refreshCancelButton(1). Non-"000" replies and transport failures just hide progress, leaving
     * the button in its prior state, and no toast is shown either way.
     */
    @Override
    public void cancerWatchCompany(String companyId, final ICompanyView view) {
        view.showProgress();
        // MyHttpService.stop is called with the view's context before the new request is handed to
        // the DAO; most write and list methods below repeat this call ahead of their request.
        MyHttpService.stop(view.getContext(), true);
        baseDaoI.cancerWatchCompany(companyId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals(
                        "000")) {
                    // Each membership action passes its own code to refreshCancelButton:
                    // focusCompany 0, this method 1, ExitJoinCompany 2, kCancelJoinCompany 3.
                    view.refreshCancelButton(1);
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Counterpart of cancerWatchCompany: starts watching the company and reports success as
     * refreshCancelButton(0); other outcomes only hide progress.
     */
    @Override
    public void focusCompany(String companyId, final ICompanyView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        baseDaoI.focusCompany(companyId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals(
                        "000")) {
                    view.refreshCancelButton(0);
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Sends both company and user ids; on "000" the view receives code 2. No toast is shown on
     * either outcome, so a non-success result is silent apart from the progress indicator
     * disappearing.
     */
    @Override
    public void ExitJoinCompany(String companyId, String userId, final ICompanyView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        baseDaoI.ExitJoinCompany(companyId, userId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals(
                        "000")) {
                    view.refreshCancelButton(2);
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Leaves a company. Unlike the button-based actions it works with any IBaseView: on "000" it
     * broadcasts DELETE_CENTER_COMPANY so receivers registered for that action can react, then
     * asks the view to close.
     */
    @Override
    public void ExitCompany(String companyId, final IBaseView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        baseDaoI.ExitCompany(companyId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals(
                        "000")) {
                    view.getContext().sendBroadcast(new Intent(BroadCastContact.DELETE_CENTER_COMPANY));
                    view.close();
                }
                // The server's resultInfo is toasted through the global MyUtil helper on both
                // success and non-success results, after close has already been requested on
                // success.
                MyUtil.showToast(response.optString("resultInfo", ""));
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Withdraws a join request for the given user; success is shown as refreshCancelButton(3) and
     * other outcomes only hide progress.
     */
    @Override
    public void kCancelJoinCompany(String companyId, String userId, final ICompanyView view) {
        view.showProgress();
        MyHttpService.stop(view.getContext(), true);
        baseDaoI.kCancelJoinCompany(companyId, userId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString("result", "").equals(
                        "000")) {
                    view.refreshCancelButton(3);
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Loads one page of meetings. Only a "000" reply reaches the view; other results and transport
     * failures leave the meeting list untouched, and no progress indicator is shown or hidden by
     * this method.
     */
    @Override
    public void getCompanyMeetings(String companyId, int page, final ICompanyView view) {
        baseDaoI.getCompanyMeetings(companyId, page, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if (response.optString("result", "").equals(
                        "000")) {
                    // Parses the "list" array into UinMeetingsEntity beans; an absent field falls
                    // back to an empty string through the explicit default.
                    List<UinMeetingsEntity> list = JSON.parseArray(response.optString("list", ""), UinMeetingsEntity.class);
                    view.refreshCompanyMeetingUI(list);
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
            }
        });
    }

    /**
     * Same shape as getCompanyMeetings but parses QuanziEntity items and calls refreshQuanziUI;
     * the view keeps its current data on any non-success outcome.
     */
    @Override
    public void getCompanyQuanzi(String companyId, int page,
                                 final ICompanyView view) {
        baseDaoI.getCompanyQuanzi(companyId, page, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if (response.optString("result", "").equals(
                        "000")) {
                    List<QuanziEntity> list = JSON.parseArray(response.optString("list", ""), QuanziEntity.class);
                    view.refreshQuanziUI(list);
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
            }
        });
    }

    /**
     * Looks up the service user for the given id and opens a chat with that user. On "000" the
     * "serviceUser" object is parsed as a QuanziEntity; if its username is present and DemoHelper
     * reports a logged-in session, ChatActivity opens a one-to-one (C2C) conversation with that
     * username, otherwise LoginActivity is started instead.
     */
    @Override
    public void getKefuMessageInfo(String id, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getKefuMessageInfo(id,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        if (response.optString("result", "").equals(
                                "000")) {
                            try {
                                QuanziEntity entity = JSON.parseObject(
                                        response.optString("serviceUser",
                                                ""), QuanziEntity.class);
                                // Any exception from parsing or from reading the username, for
                                // example a null entity, lands in the catch below, which shows the
                                // same fixed message as the blank-username branch.
                                if (Sys.isNotNull(entity.getUsername())) {
                                    // The login check only decides where to navigate; the service
                                    // lookup itself has already returned "000" at this point.
                                    if (DemoHelper.getInstance().isLoggedIn())
                                        // 进入聊天页面
                                        ChatActivity.navToChat(view.getContext(), entity
                                                .getUsername(), TIMConversationType.C2C);
                                    else
                                        view.getContext().startActivity(
                                                new Intent(view.getContext(),
                                                        LoginActivity.class));
                                } else {
                                    MyUtil.showToast("当前无坐席号");
                                }
                            } catch (Exception e) {
                                MyUtil.showToast("当前无坐席号");
                            }
                        }else {
                            // A non-"000" result maps to the same fixed message as well, so all
                            // three no-chat outcomes look identical to the user.
                            MyUtil.showToast("当前无坐席号");
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Loads a company's member tree from the "model" field as a UinCompanyTeam. Child teams are
     * converted into UserModel rows so the view can show teams and users with one row type, while
     * the users come straight from getUserList. A non-success result delivers two empty lists.
     */
    @Override
    public void getCompanyMemberMgr(String companyId,
                                    final ICompanyMemberView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getCompanyMemberMgr(companyId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        List<UserModel> list = new ArrayList<UserModel>();
                        List<UserModel> listTeam = new ArrayList<UserModel>();
                        if (response.optString("result", "").equals(
                                "000")) {
                            UinCompanyTeam obj = JSON.parseObject(response.optString("model", ""), UinCompanyTeam.class);
                            List<UinCompanyTeam> childTeams = obj.getChildTeamList();
                            for (UinCompanyTeam child : childTeams) {
                                // Mapping per child team: team name becomes nickName, team id
                                // becomes id and team logo becomes icon; other UserModel fields
                                // keep their defaults. Example: a child team named Sales becomes a
                                // row whose nickName is Sales and whose id is that team's id.
                                UserModel mNews = new UserModel();
                                mNews.setNickName(child.getTeamName());
                                mNews.setId(child.getId());
                                mNews.setIcon(child.getTeamLogo());
                                listTeam.add(mNews);
                            }
                            // The user list replaces the empty default wholesale; team rows stay
                            // in the separate listTeam, passed as the second argument.
                            list = obj.getUserList();
                        }

                        // Reached for every successful HTTP reply, so a non-"000" result still
                        // clears the view with two empty lists.
                        view.refreshCompanyMemberUi(list, listTeam);
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Saves a product or service described by the UinCompanyProduct. On "000" it broadcasts
     * CREATE_SERVICE and asks the view to close; the server's resultInfo is toasted on both
     * success and non-success results, after the close request.
     */
    @Override
    public void saveCompanyService(UinCompanyProduct product,
                                   final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.saveCompanyService(product,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        // The result is read once into flag; the same pattern recurs in the delete
                        // and admin methods below.
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_SERVICE));
                            view.close();
                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Loads a filtered page of products, using the passed UinCompanyProduct as the query.
     * refreshListUi runs on every path: the parsed list on "000", an empty list on other results
     * and on transport failure, so the view always receives a list.
     */
    @Override
    public void getCompanyProductList(UinCompanyProduct product, int page,
                                      final ICompanyServiceView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getCompanyProductList(product, page,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        List<UinCompanyProduct> tempCompany = new ArrayList<UinCompanyProduct>();
                        if (response.optString("result", "").equals(
                                "000")) {
                            tempCompany = JSON
                                    .parseArray(
                                            response.optString("list"),
                                            UinCompanyProduct.class);
                        }
                        view.refreshListUi(tempCompany);
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                        List<UinCompanyProduct> list = new ArrayList<UinCompanyProduct>();
                        // Mirrors the success path's empty default so a failed request clears the
                        // list rather than leaving stale rows.
                        view.refreshListUi(list);
                    }
                });
    }

    /**
     * Deletes a service by id and reuses the CREATE_SERVICE broadcast, so receivers of that action
     * are notified after both a save and a delete; success also closes the view.
     */
    @Override
    public void deleteCompanyService(String id, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.deleteCompanyService(id,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_SERVICE));
                            view.close();
                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });

    }

    /**
     * Deletes a company; success broadcasts DELETE_CENTER_COMPANY, the same action ExitCompany
     * sends, and closes the view. resultInfo is toasted on every HTTP reply.
     */
    @Override
    public void deleteCompany(String id, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.deleteCompany(id,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.DELETE_CENTER_COMPANY));
                            view.close();
                        }

                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Removes the users named in userIds. On success it broadcasts ADD_CENTER_COMPANY_MANAGER but,
     * unlike the company-level deletes, leaves the view open.
     */
    @Override
    public void deleteCompanyUser(String userIds, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.deleteCompanyUser(userIds,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));

                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }

                });
    }

    /**
     * Admin-removal variant that also sends the company id; it shares the
     * ADD_CENTER_COMPANY_MANAGER broadcast and keeps the view open.
     */
    @Override
    public void deleteAccountCompanyAdmin(String id, String userId,
                                          String companyId, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.deleteAccountCompanyAdmin(id, userId, companyId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));

                        }

                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Same as deleteAccountCompanyAdmin without the company id argument.
     */
    @Override
    public void deleteCompanyAdmin(String id, String userId,
                                   final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.deleteCompanyAdmin(id, userId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));

                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Adds an admin given id, user id and company id; success broadcasts
     * ADD_CENTER_COMPANY_MANAGER, the same action the removal methods use, so one receiver of that
     * action hears about both additions and removals.
     */
    @Override
    public void addCompanyAccountAdminUser(String id, String userId,
                                           String companyId, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.addCompanyAccountAdminUser(id, userId, companyId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));

                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Two-id variant of addCompanyAccountAdminUser with identical reply handling.
     */
    @Override
    public void addCompanyAdminUser(String id, String userId,
                                    final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.addCompanyAdminUser(id, userId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));

                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Deletes a department. The toast comes before the result check; the broadcast follows only on
     * "000" and reuses CREATE_COMPANY_DEPARTMENT, the action saveDepartment also sends. The view
     * is not closed.
     */
    @Override
    public void deleteCompanyDepartment(String id, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.deleteCompanyDepartment(id,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        view.showToast(response.optString(Setting.resultInfo, ""));
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_COMPANY_DEPARTMENT));
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Sends invitations to the phone numbers in phoneNuList. A "000" reply shows a fixed local
     * message instead of the server text; any other result shows the server's resultInfo. No
     * broadcast is sent.
     */
    @Override
    public void companyAddCommonUsers(String phoneNuList,
                                      final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.companyAddCommonUsers(phoneNuList,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        String flag = response.optString("result", "");
                        if (flag.equals("000")) {
                            view.showToast("邀请已发送");
                        }else {
                            view.showToast(response.optString(Setting.resultInfo, ""));
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Joins the given users to a company department with a memo and csId. The toast is shown
     * first; on "000" it broadcasts ADD_CENTER_COMPANY_MANAGER and asks the view to close.
     */
    @Override

    public void kJoinCompanyDep(String companyId, String memo,
                                final String userIds, String csId, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.kJoinCompanyDep(companyId, memo, userIds, csId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        view.showToast(response.optString(Setting.resultInfo, ""));
                        if (response.optString("result", "").equals(
                                "000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));
                            view.close();
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Submits a join application of the given type; success broadcasts ADD_CENTER_COMPANY_MANAGER
     * without closing the view, and resultInfo is toasted for every successful HTTP reply.
     */
    @Override
    public void kApplyJoinCompany(String companyId, String memo,
                                  String type, String csId, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.kApplyJoinCompany(companyId, memo, type, csId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        if (response.optString("result", "").equals(
                                "000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));
                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Adds the listed users to the company or group identified by id; broadcast on success, toast
     * on every HTTP reply, view left open.
     */
    @Override
    public void addCompanyUser(String userIds, String id,
                               final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.addCompanyUser(userIds, id,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        if (response.optString("result", "").equals(
                                "000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));
                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Adds users to a team. Success notifies two ways: an EventCenter carrying CENTER_TEAM_MANAGER
     * on the default EventBus for subscribers, then an ADD_CENTER_TEAM_MANAGER broadcast for
     * Intent receivers.
     */
    @Override
    public void addTeamUser(String userIds, String id,
                            final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.addTeamUser(userIds, id,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        if (response.optString("result", "").equals(
                                "000")) {
                            // The EventBus post goes out before the broadcast, and both happen
                            // before the toast.
                            EventBus.getDefault().post(
                                    new EventCenter<String>(EventCenter.CENTER_TEAM_MANAGER));
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_TEAM_MANAGER));
                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Same notification pair as addTeamUser, used when promoting users to team admins.
     */
    @Override
    public void addTeamAdminUser(String userIds, String id,
                                 final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.addTeamAdminUser(userIds, id,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        if (response.optString("result", "").equals(
                                "000")) {
                            EventBus.getDefault().post(
                                    new EventCenter<String>(EventCenter.CENTER_TEAM_MANAGER));
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_TEAM_MANAGER));

                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Removes the users in ids from team teamId and fires the same EventBus event and broadcast as
     * the team add methods, so listeners see removals and additions alike.
     */
    @Override
    public void companyTeamDeleteUsers(String ids, String teamId,
                                       final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.companyTeamDeleteUsers(ids, teamId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        if (response.optString("result", "").equals(
                                "000")) {
                            EventBus.getDefault().post(
                                    new EventCenter<String>(EventCenter.CENTER_TEAM_MANAGER));
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_TEAM_MANAGER));

                        }
                        view.showToast(response.optString(Setting.resultInfo, ""));
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Loads the current user's company members and pending applications from one reply. The member
     * list is sorted in place with PinyinGLComparator; a failure to parse applyList is swallowed
     * so members still display.
     */
    @Override
    public void getCompanyMember(final ICompanyMemberView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getCompanyMember(new MyJsonHttpResponseHandler(
                view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<UserModel> list = new ArrayList<UserModel>();
                List<UserModel> listApply = new ArrayList<UserModel>();
                if (response.optString("result", "").equals(
                        "000")) {
                    list = JSON.parseArray(response.optString("list", ""),
                            UserModel.class);
                    // applyList parsing is wrapped on its own so a bad or absent field leaves
                    // listApply as the empty default rather than aborting the member list.
                    try {
                        listApply = JSON.parseArray(response.optString("applyList", ""),
                                UserModel.class);
                    } catch (Exception e) {
                    }
                    // Collections.sort is stable, so members that compare equal keep the order the
                    // server sent.
                    Collections.sort(list, new PinyinGLComparator());
                }
                view.refreshCompanyMemberUi(list, listApply);
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Loads one company's contact book, sorted with PinyinComparator rather than
     * PinyinGLComparator; the second list passed to the view is always the empty default here.
     */
    @Override
    public void getCompanyBook(String companyId, final ICompanyMemberView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getCompanyBook(companyId, new MyJsonHttpResponseHandler(
                view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<UserModel> list = new ArrayList<UserModel>();
                List<UserModel> listApply = new ArrayList<UserModel>();
                if (response.optString("result", "").equals(
                        "000")) {
                    list = JSON.parseArray(response.optString("list", ""),
                            UserModel.class);
                    Collections.sort(list, new PinyinComparator());
                }
                view.refreshCompanyMemberUi(list, listApply);
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Lists account admins filtered by state, sorted with PinyinComparator. refreshList always
     * runs: the parsed list on "000", an empty list on other results or transport failure.
     */
    @Override
    public void getcompanyAccountAdminUserList(String companyId,
                                               int state, final ICommentView<UserModel> view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getcompanyAccountAdminUserList(companyId, state,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode,
                                          JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        List<UserModel> list = new ArrayList<UserModel>();
                        if (response.optString("result", "")
                                .equals("000")) {
                            list = JSON
                                    .parseArray(
                                            response.optString("list", ""),
                                            UserModel.class);
                            Collections.sort(list, new PinyinComparator());
                        }
                        view.refreshList(list);
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1,
                                          JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                        List<UserModel> list = new ArrayList<UserModel>();
                        view.refreshList(list);
                    }
                });
    }

    /**
     * Same as getcompanyAccountAdminUserList without the state filter.
     */
    @Override
    public void getcompanyAdminUserList(String companyId,
                                        final ICommentView<UserModel> view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getcompanyAdminUserList(companyId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode,
                                          JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        List<UserModel> list = new ArrayList<UserModel>();
                        if (response.optString("result", "")
                                .equals("000")) {
                            list = JSON
                                    .parseArray(
                                            response.optString("list", ""),
                                            UserModel.class);
                            Collections.sort(list, new PinyinComparator());
                        }
                        view.refreshList(list);
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1,
                                          JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                        List<UserModel> list = new ArrayList<UserModel>();
                        view.refreshList(list);
                    }
                });
    }

    /**
     * Loads departments from "list" and pending applications from "applyList". Each parse has its
     * own try, so one malformed field empties only its own list; for example, a bad applyList
     * still shows the parsed departments with no applications.
     */
    @Override
    public void getCompanyTeamList(String id, String tId,
                                   final ICompanyTeamView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.getCompanyTeamList(id, tId, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                // The outer try also covers hideProgress and refreshCompanyTeamUi, so an exception
                // thrown by the view surfaces as a toast of its message instead of propagating out
                // of the callback.
                try {
                    view.hideProgress();
                    List<UinDepartment> list = new ArrayList<UinDepartment>();
                    List<UserModel> listApply = new ArrayList<UserModel>();
                    if (response.optString("result", "").equals(
                            "000")) {
                        try {
                            list = JSON
                                    .parseArray(
                                            response.optString("list", ""),
                                            UinDepartment.class);
                        } catch (Exception e) {
                        }
                        try {
                            listApply = JSON
                                    .parseArray(
                                            response.optString("applyList", ""),
                                            UserModel.class);
                        } catch (Exception e) {
                        }
                    }
                    // Called even when the result is not "000", with both empty defaults.
                    view.refreshCompanyTeamUi(list, listApply);
                } catch (Exception e) {
                    view.showToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
            }
        });
    }

    /**
     * Joins the company with a memo and csId; toast first, then on "000" broadcasts
     * ADD_CENTER_COMPANY_MANAGER and closes the view, the same handling as kJoinCompanyDep without
     * user ids.
     */
    @Override
    public void kJoinCompany(String companyId, String memo, String csId,
                             final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.kJoinCompany(companyId, memo, csId,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        view.showToast(response.optString(Setting.resultInfo, ""));
                        if (response.optString("result", "").equals(
                                "000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));
                            view.close();
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });
    }

    /**
     * Acts on one pending application; value is sent to the server and, together with position,
     * handed back to the view. Only on "000" does refreshUi(position, value) run, so the row
     * changes only after the server accepts; the position given here comes back unchanged.
     */
    @Override
    public void doApply(String companyId, String type, final int position, final int value, final ICompanyMemmberPendingView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.doApply(companyId, type, value,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        view.showToast(response.optString(Setting.resultInfo, ""));
                        if (response.optString("result", "").equals(
                                "000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));
                            // The broadcast goes out before the row refresh, so other receivers
                            // are notified even if the view's update fails.
                            view.refreshUi(position, value);
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });

    }

    /**
     * Creates a department after local checks. On "000" it broadcasts CREATE_COMPANY_DEPARTMENT
     * and closes the view; the server's resultInfo is toasted on every successful HTTP reply,
     * before the result check.
     */
    @Override
    public void saveDepartment(UinDepartment obj, final IBaseView view) {
        // Validation runs before any request: a blank department name or blank userIds stops with
        // a toast through MyUtil, and neither the progress indicator nor the DAO is touched.
        if (Sys.isNull(obj.getDepName())) {
            MyUtil.showToast("请输入团队名称");
            return;
        }
        // The name check comes first, so with both fields blank only the name message appears.
        if (Sys.isNull(obj.getUserIds())) {
            MyUtil.showToast("请输入成员");
            return;
        }
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        baseDaoI.saveDepartment(obj,
                new MyJsonHttpResponseHandler(view.getContext()) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        view.hideProgress();
                        view.showToast(response.optString(Setting.resultInfo, ""));
                        if (response.optString("result", "").equals(
                                "000")) {
                            view.getContext().sendBroadcast(new Intent(BroadCastContact.CREATE_COMPANY_DEPARTMENT));
                            view.close();
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                        super.onFailure(arg0, arg1, arg2);
                        view.hideProgress();
                    }
                });

    }

    /**
     * Loads companies filtered by state and the fields of obj. The view always gets a list, empty
     * on parse failure, non-success result or transport failure, and hideProgress runs on every
     * reply.
     */
    @Override
    public void getCompanyList(int state, UinCompany obj,
                               final ICompanyListView view) {
        // Progress is shown only when state is 1; any other state sends the same request without
        // the indicator.
        if (state == 1) {
            view.showProgress();
        }
        baseDaoI.getCompanyList(state, obj, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<UinCompany> list = new ArrayList<UinCompany>();
                if (response.optString("result", "").equals(
                        "000")) {
                    try {
                        list = JSON.parseArray(
                                response.optString("list", ""),
                                UinCompany.class);
                    } catch (Exception e) {

                    }
                }
                view.refreshListUi(list);
            }

            @Override
            public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                super.onFailure(arg0, arg1, arg2);
                view.hideProgress();
                List<UinCompany> list = new ArrayList<UinCompany>();
                view.refreshListUi(list);
            }
        });

    }

    /**
     * Chooses the endpoint by type: null uses getCompanyMember, any other value is passed to
     * getCompanyMobileBookListNew. Both branches parse and sort exactly like getCompanyMember, so
     * the view cannot tell which endpoint answered.
     */
    @Override
    public void getCompanyMemberWithType(final ICompanyMemberView view, final Integer type) {
        view.showProgress();
        // type is a boxed Integer so null can mean no filter; comparing with == null avoids
        // unboxing, which would throw on null.
        if (type == null) {
            baseDaoI.getCompanyMember(new MyJsonHttpResponseHandler(view.getContext()) {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    super.onSuccess(statusCode, response);
                    view.hideProgress();
                    List<UserModel> list = new ArrayList<UserModel>();
                    List<UserModel> listApply = new ArrayList<UserModel>();
                    if (response.optString("result", "").equals(
                            "000")) {
                        list = JSON.parseArray(response.optString("list", ""),
                                UserModel.class);
                        try {
                            listApply = JSON.parseArray(response.optString("applyList", ""),
                                    UserModel.class);
                        } catch (Exception e) {
                        }
                        Collections.sort(list, new PinyinGLComparator());
                    }
                    view.refreshCompanyMemberUi(list, listApply);
                }

                @Override
                public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                    super.onFailure(arg0, arg1, arg2);
                    view.hideProgress();
                }
            });
        } else {
            // The type goes to the DAO unchanged; the reply handling below matches the null branch
            // line for line.
            baseDaoI.getCompanyMobileBookListNew(type, new MyJsonHttpResponseHandler(view.getContext()) {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    super.onSuccess(statusCode, response);
                    view.hideProgress();
                    List<UserModel> list = new ArrayList<UserModel>();
                    List<UserModel> listApply = new ArrayList<UserModel>();
                    if (response.optString("result", "").equals(
                            "000")) {
                        list = JSON.parseArray(response.optString("list", ""),
                                UserModel.class);
                        try {
                            listApply = JSON.parseArray(response.optString("applyList", ""),
                                    UserModel.class);
                        } catch (Exception e) {
                        }
                        Collections.sort(list, new PinyinGLComparator());
                    }
                    view.refreshCompanyMemberUi(list, listApply);
                }

                @Override
                public void onFailure(int arg0, Throwable arg1, JSONObject arg2) {
                    super.onFailure(arg0, arg1, arg2);
                    view.hideProgress();
                }
            });
        }
    }
}
