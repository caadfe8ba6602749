/*
 * Connects contact, circle, name-card and chat screens to IContactDao requests. Each public method
 * takes a view callback and passes the dao a MyJsonHttpResponseHandler bound to the view's
 * context. The handler turns the JSON reply into lists, toasts, navigation or a close call on that
 * view. Where the outcome matters, it is judged by comparing the reply's result field with an
 * expected code, and the list methods treat a non-matching reply like an empty result. Most
 * methods first call MyHttpService.stop with the view's context, and those that show progress hide
 * it again in both callbacks. The only shared state is the dao created in the constructor.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IContactView;
import com.telvalor.activity.view.INameCardView;
import com.telvalor.activity.view.IQuanziView;
import com.telvalor.activity.view.ITeamView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.ChatListEntity;
import com.telvalor.bean.GroupSection;
import com.telvalor.bean.MyGroupSection;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.dao.impl.ContactDaoImpl;
import com.telvalor.dao.interfaces.IContactDao;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.mycenter.ApplyUserWorkExperienceActivity;
import com.yc.everydaymeeting.mycenter.UserWorkExperienceActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 通讯录模块
 *
 */
public class ContactPresenterImpl extends BasePresenterImpl implements
        IContactPresenter {
    // 通讯录模块接口
    IContactDao daoI;

    /**
     * Each presenter owns one ContactDaoImpl, set before any method can run, and every request
     * below goes through that instance.
     */
    public ContactPresenterImpl() {
        daoI = new ContactDaoImpl();
    }

    /**
     * Fetches contacts matching key and ends in one view.refreshUI call. The view gets the parsed
     * "list" array when the result code matches, and an empty list on any other code or on
     * transport failure. No progress indicator is shown here.
     */
    @Override
    public void getContactListWithKey(String key, final IContactView view) {
        MyHttpService.stop(view.getContext(), true);
        daoI.getContactListWithKey(key, new MyJsonHttpResponseHandler(
                view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                List<UserModel> contacts = new ArrayList<UserModel>();
                // Because optString defaults to "", a reply without the result key compares as
                // empty and takes the empty-list path instead of throwing.
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    // The parsed array replaces the empty default as is, and this call has no try,
                    // so a parse exception leaves the callback before refreshUI runs.
                    contacts = JSON.parseArray(
                            response.optString("list", ""),
                            UserModel.class);
                }
                view.refreshUI(contacts);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                // A failed request still refreshes the view with an empty list, so the caller gets
                // the same shape of result as an empty search.
                ArrayList<UserModel> list = new ArrayList<UserModel>();
                view.refreshUI(list);
            }
        });
    }

    /**
     * Builds one flat, sectioned list from five arrays in the reply, each preceded by a header
     * MyGroupSection, in the fixed order company, circles, friends, experts, fans. Only the
     * company header passes true as its third argument. Unlike most methods here, it neither calls
     * MyHttpService.stop nor shows progress.
     */
    @Override
    public void getShareGroupList(final ITeamView view) {
        daoI.getGroupList(new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                List<QuanziEntity> companys = new ArrayList<QuanziEntity>(); // 我的公司组织圈
                List<QuanziEntity> groups = new ArrayList<QuanziEntity>(); // 我的私圈
                List<QuanziEntity> friends = new ArrayList<QuanziEntity>(); // 好友
                List<QuanziEntity> experts = new ArrayList<QuanziEntity>(); // 大咖
                List<QuanziEntity> fans = new ArrayList<QuanziEntity>(); // 粉丝
                // This is what the view receives: header entries built from a boolean, a title and
                // a flag, mixed with item entries each wrapping one QuanziEntity.
                List<MyGroupSection> list = new ArrayList<MyGroupSection>();
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    // Each section has its own try, so a bad array drops only that section. The
                    // header is added after the parse, so a section whose parse throws adds
                    // neither header nor rows; if only "myFriendList" fails, the view still gets
                    // four headers with their rows.
                    try {
                        companys = JSON.parseArray(response.optString(
                                "myCompanyGroupList", ""), QuanziEntity.class);
                        // Worked example: 2 companies, 1 circle and the other three arrays given
                        // as [] produce 3 item rows plus five headers, 8 entries in all.
                        list.add(new MyGroupSection(true, "组织团队", true));
                        for (int i = 0; i < companys.size(); i++) {
                            list.add(new MyGroupSection(companys.get(i)));
                        }
                    } catch (Exception e) {
                    }

                    try {
                        groups = JSON.parseArray(response.optString(
                                "myGroupList", ""), QuanziEntity.class);
                        list.add(new MyGroupSection(true, "我的圈子", false));
                        for (int i = 0; i < groups.size(); i++) {
                            list.add(new MyGroupSection(groups.get(i)));
                        }
                    } catch (Exception e) {
                    }
                    try {
                        friends = JSON.parseArray(response.optString(
                                "myFriendList", ""), QuanziEntity.class);
                        list.add(new MyGroupSection(true, "我的圈友", false));
                        for (int i = 0; i < friends.size(); i++) {
                            list.add(new MyGroupSection(friends.get(i)));
                        }
                    } catch (Exception e) {
                    }
                    try {
                        experts = JSON.parseArray(response.optString(
                                "myProfessorList", ""), QuanziEntity.class);
                        list.add(new MyGroupSection(true, "我的大咖", false));
                        for (int i = 0; i < experts.size(); i++) {
                            list.add(new MyGroupSection(experts.get(i)));
                        }
                    } catch (Exception e) {
                    }
                    try {
                        fans = JSON.parseArray(response.optString(
                                "myFansList", ""), QuanziEntity.class);
                        list.add(new MyGroupSection(true, "我的粉丝", false));
                        for (int i = 0; i < fans.size(); i++) {
                            list.add(new MyGroupSection(fans.get(i)));
                        }
                    } catch (Exception e) {
                    }
                }
                // On a non-matching result code no section is added, and the view gets an empty
                // list.
                view.refreshUI(list);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                // Failure mirrors the empty case, so the view cannot tell a network error from a
                // reply with no groups.
                ArrayList<MyGroupSection> list = new ArrayList<MyGroupSection>();
                view.refreshUI(list);
            }
        });
    }

    /**
     * Sends an add request for id. Any reply that reaches onSuccess toasts the server's resultInfo
     * text whether or not the result code matches. A failure only hides progress and shows no
     * toast.
     */
    @Override
    public void addContact(String id, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        daoI.addContact(id, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                // A missing resultInfo gives an empty-string toast rather than an exception.
                view.showToast(response.optString(Setting.resultInfo, ""));
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    /**
     * Same flow as addContact, but the view is closed only when the result code matches, so a
     * rejected delete leaves the screen open with the server's message shown.
     */
    @Override
    public void deleteContact(String id, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        daoI.deleteContact(id, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                view.showToast(response.optString(Setting.resultInfo, ""));
                // The toast above is shown whatever the code; only the close depends on it.
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    view.close();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    /**
     * Asks the server about the user's id and navigates by the outcome. A matching result code
     * opens UserWorkExperienceActivity with only "userId". Any other code opens
     * ApplyUserWorkExperienceActivity with "userId" plus the whole user under "entity". A
     * transport failure navigates nowhere. user must be non-null, since getId is read before the
     * request is sent.
     */
    @Override
    public void getYinsiInfo(final SysUserModel user, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        daoI.getYinsiInfo(user.getId(), new MyJsonHttpResponseHandler(
                view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    Intent intent = new Intent(view.getContext(),
                            UserWorkExperienceActivity.class);
                    intent.putExtra("userId", user.getId());
                    view.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getContext(),
                            ApplyUserWorkExperienceActivity.class);
                    intent.putExtra("userId", user.getId());
                    // Passing the full SysUserModel as an extra needs it to be a type putExtra
                    // accepts, such as Serializable or Parcelable.
                    intent.putExtra("entity", user);
                    view.getContext().startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    /**
     * Loads the user's business cards into view.refreshList: the parsed "list" on a matching code,
     * otherwise an empty list, and an empty list on failure too. On success progress is hidden
     * before the list is handed over; on failure it is hidden after.
     */
    @Override
    public void getNameCardList(final INameCardView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        daoI.getNameCardList(new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<UinUserBusinessCard> list = new ArrayList<UinUserBusinessCard>();
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    list = JSON.parseArray(response.optString("list", ""),
                            UinUserBusinessCard.class);
                }
                view.refreshList(list);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                ArrayList<UinUserBusinessCard> list = new ArrayList<UinUserBusinessCard>();
                view.refreshList(list);
                view.hideProgress();
            }
        });
    }

    /**
     * Validates before any network work. An empty or null real name (TextUtils.isEmpty covers
     * both) shows a prompt and returns before MyHttpService.stop or showProgress, so that path has
     * no progress to hide.
     */
    @Override
    public void saveNameCard(UinUserBusinessCard card, final IBaseView view) {
        if (TextUtils.isEmpty(card.getRealName())) {
            view.showToast("请输入名称");
            return;
        }
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        daoI.saveNameCard(card, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                view.showToast(response.optString(Setting.resultInfo, ""));
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    // The CREATE_NAMECARD broadcast goes out through the view's context before
                    // close, and only on a matching code, so receivers hear only of saves the
                    // server accepted.
                    view.getContext().sendBroadcast(
                            new Intent(BroadCastContact.CREATE_NAMECARD));
                    view.close();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    /**
     * Deletes card id with the same reply handling as saveNameCard. It sends the same
     * CREATE_NAMECARD action, so receivers of that action are told of deletions as well as saves.
     */
    @Override
    public void deletNameCard(String id, final IBaseView view) {
        MyHttpService.stop(view.getContext(), true);
        view.showProgress();
        daoI.deletNameCard(id, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                view.showToast(response.optString(Setting.resultInfo, ""));
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    view.getContext().sendBroadcast(
                            new Intent(BroadCastContact.CREATE_NAMECARD));
                    view.close();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });

    }

    /**
     * Pages through circle search results. On page 1 the list begins with three headed sections
     * (company staff, nearby, hot) and a "搜索结果" header, and the results follow. Later pages carry
     * only result rows. The second argument of refreshQuanziUI is the count of search results
     * alone, never header or section rows.
     */
    @Override
    public void searchQuanziList(final int page, QuanziEntity entity, final IQuanziView view) {
        // Only the first page shows progress, while both callbacks hide it on every page.
        if (page == 1) {
            view.showProgress();
        }
        MyHttpService.stop(view.getContext(), true);
        daoI.searchQuanziList(page, entity, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<GroupSection<QuanziEntity>> list = new ArrayList<GroupSection<QuanziEntity>>();
                List<QuanziEntity> datas = new ArrayList<QuanziEntity>();
                List<QuanziEntity> hotgroupList = new ArrayList<QuanziEntity>();
                List<QuanziEntity> friendsGroupList = new ArrayList<QuanziEntity>();
                List<QuanziEntity> companyStaffGroupList = new ArrayList<QuanziEntity>();
                // This method compares against the literal "result" key and "000" instead of the
                // Setting constants.
                if (response.optString("result", "").equals("000")) {
                    try {
                        // If parsing groupList throws, datas is still the empty default, so the
                        // view gets an empty list with a count of 0 and nothing else runs.
                        datas = JSON.parseArray(response.optString("groupList", ""), QuanziEntity.class);
                    } catch (Exception e) {
                        view.refreshQuanziUI(list, datas.size());
                        return;
                    }
                    try {
                        hotgroupList = JSON.parseArray(response.optString("hotgroupList", ""), QuanziEntity.class);
                        friendsGroupList = JSON.parseArray(response.optString("friendsGroupList", ""), QuanziEntity.class);
                        companyStaffGroupList = JSON.parseArray(response.optString("companyStaffGroupList", ""), QuanziEntity.class);
                        // Null section lists become empty, so the page-1 headers below still
                        // appear with no rows under them.
                        if (hotgroupList == null) hotgroupList = new ArrayList<QuanziEntity>();
                        if (friendsGroupList == null) friendsGroupList = new ArrayList<QuanziEntity>();
                        if (companyStaffGroupList == null) companyStaffGroupList = new ArrayList<QuanziEntity>();
                        // Worked example for page 1: 2 company-staff circles, 1 nearby, 0 hot and
                        // 3 results give 4 headers plus 6 rows, 10 entries with a count of 3. The
                        // same reply on page 2 gives 3 entries and a count of 3.
                        if (page == 1) {
                            list.add(new GroupSection(true, "关注组织的圈", true));
                            for (int i = 0; i < companyStaffGroupList.size(); i++) {
                                list.add(new GroupSection(companyStaffGroupList.get(i)));
                            }
                            list.add(new GroupSection(true, "附近的圈子", true));
                            for (int i = 0; i < friendsGroupList.size(); i++) {
                                list.add(new GroupSection(friendsGroupList.get(i)));
                            }
                            list.add(new GroupSection(true, "可能感兴趣的圈子", true));
                            for (int i = 0; i < hotgroupList.size(); i++) {
                                list.add(new GroupSection(hotgroupList.get(i)));
                            }
                            list.add(new GroupSection(true, "搜索结果", true));
                        }
                        for (int i = 0; i < datas.size(); i++) {
                            list.add(new GroupSection(datas.get(i)));
                        }
                    } catch (Exception e) {
                    }
                }
                view.refreshQuanziUI(list, datas.size());
            }

            // A failed request hides progress but never calls refreshQuanziUI, so the view keeps
            // its current list.
            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    /**
     * Sends the same dao request as searchQuanziList but hands refreshQuanziUIs a flat list of
     * QuanziEntity with no header rows. The count argument is again the number of search results
     * only.
     */
    @Override
    public void searchQuanziLists(final int page, QuanziEntity entity, final IQuanziView view) {
        if (page == 1) {
            view.showProgress();
        }
        MyHttpService.stop(view.getContext(), true);
        daoI.searchQuanziList(page, entity, new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                // This list holds plain entities, so on page 1 the sections are told apart only by
                // their order.
                List<QuanziEntity> list = new ArrayList<QuanziEntity>();
                List<QuanziEntity> datas = new ArrayList<QuanziEntity>();
                List<QuanziEntity> hotgroupList = new ArrayList<QuanziEntity>();
                List<QuanziEntity> friendsGroupList = new ArrayList<QuanziEntity>();
                List<QuanziEntity> companyStaffGroupList = new ArrayList<QuanziEntity>();
                if (response.optString("result", "").equals("000")) {
                    try {
                        datas = JSON.parseArray(response.optString("groupList", ""), QuanziEntity.class);
                    } catch (Exception e) {
                        // datas is still the initial empty list here, so the count passed is 0.
                        view.refreshQuanziUIs(list, datas.size());
                        return;
                    }
                    try {
                        hotgroupList = JSON.parseArray(response.optString("hotgroupList", ""), QuanziEntity.class);
                        friendsGroupList = JSON.parseArray(response.optString("friendsGroupList", ""), QuanziEntity.class);
                        companyStaffGroupList = JSON.parseArray(response.optString("companyStaffGroupList", ""), QuanziEntity.class);
                        // Flat variant without headers: page 1 joins company staff, friends and
                        // hot in that order; search results follow on every page.
                        if (page == 1) {
                            list.addAll(companyStaffGroupList);
                            list.addAll(friendsGroupList);
                            list.addAll(hotgroupList);
                        }
                    } catch (Exception e) {
                    }
                    // This sits outside the inner try, so search results are appended even if a
                    // section parse or addAll throws. Rows added before such a throw stay in the
                    // list.
                    list.addAll(datas);
                }
                view.refreshQuanziUIs(list, datas.size());
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }


    /**
     * Loads the chat list: a "000" result gives the parsed "list" array, any other code an empty
     * list. It calls hideProgress on both paths without showing progress itself. A failure does
     * not call refreshList.
     */
    @Override
    public void getChatList(final ICommentView<ChatListEntity> view) {
        MyHttpService.stop(view.getContext(), true);
        daoI.getChatList(new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                view.hideProgress();
                List<ChatListEntity> list = new ArrayList<>();
                // Uses the literal "result" key and "000" code, like the circle search methods.
                if (response.optString("result", "").equals("000")) {
                    list = JSON.parseArray(response.optString("list", ""), ChatListEntity.class);
                }
                view.refreshList(list);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                view.hideProgress();
            }
        });
    }

    /*
    获取我的所有的群组
     */
    @Override
    public void getGroupList(final ITeamView view) {
        // Builds a shorter sectioned list than getShareGroupList: the company header first, then
        // company rows, then the "我的圈子" header and circle rows. All five arrays are parsed inside
        // one try before any row is added, so a throw from any of those parses leaves only the
        // leading company header.
        daoI.getGroupList(new MyJsonHttpResponseHandler(view.getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                List<QuanziEntity> companys = new ArrayList<QuanziEntity>(); // 我的公司组织圈
                List<QuanziEntity> groups = new ArrayList<QuanziEntity>(); // 我的私圈
                List<QuanziEntity> friends = new ArrayList<QuanziEntity>(); // 好友
                List<QuanziEntity> experts = new ArrayList<QuanziEntity>(); // 大咖
                List<QuanziEntity> fans = new ArrayList<QuanziEntity>(); // 粉丝
                List<MyGroupSection> list = new ArrayList<MyGroupSection>();
                if (response.optString(Setting.result, "").equals(
                        Setting.resultCode)) {
                    // The header is added outside the try, so a matching reply always yields at
                    // least this one entry.
                    list.add(new MyGroupSection(true, "组织团队", true));
                    try {
                        companys = JSON.parseArray(response.optString("myCompanyGroupList", ""), QuanziEntity.class);
                        groups = JSON.parseArray(response.optString("myGroupList", ""), QuanziEntity.class);
                        friends = JSON.parseArray(response.optString("myFriendList", ""), QuanziEntity.class);
                        experts = JSON.parseArray(response.optString("myProfessorList", ""), QuanziEntity.class);
                        fans = JSON.parseArray(response.optString("myFansList", ""), QuanziEntity.class);
                        for (int i = 0; i < companys.size(); i++) {
                            list.add(new MyGroupSection(companys.get(i)));
                        }
                        list.add(new MyGroupSection(true, "我的圈子", false));
                        for (int i = 0; i < groups.size(); i++) {
                            list.add(new MyGroupSection(groups.get(i)));
                        }
                    } catch (Exception e) {
                    }
                }
                view.refreshUI(list);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                // Failure yields an empty list with no header, unlike a matching reply whose parse
                // fails.
                ArrayList<MyGroupSection> list = new ArrayList<MyGroupSection>();
                view.refreshUI(list);
            }
        });
    }

}
