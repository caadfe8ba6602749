/*
 * Builds and posts requests for the social feed: friend-circle posts with their comments and
 * likes, command-star entries with comments and approvals, and the user's receiver addresses. Each
 * method fills a RequestParams, either directly or through insertParams, and hands it to
 * MyHttpService.post with the caller's handler, which is the only way results come back. Optional
 * text fields from bean objects pass through Sys.isCheckNull before they are put. The company id
 * for the circle list comes from preferences under spId, a key fixed when the object is built.
 */
package com.telvalor.dao.impl;

import com.dalmetix.bean.CommentConfig;
import com.loopj.android.http.RequestParams;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserReceiverAddress;
import com.telvalor.dao.interfaces.ICircleDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

public class CircleDaoImpl extends BaseDaoImpl implements ICircleDao {
    String spStr = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
    /**
     * Key for the stored company id, formed from the user logged in when this instance is
     * constructed, for example "u100_current_company_id"; getCircleList is its only reader here.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";

    /**
     * Publishes a circle post as the logged-in user, and every field taken from fc goes through
     * Sys.isCheckNull.
     */
    @Override
    public void saveCircle(UinFriendCircle fc, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("isWorkOrFriend", Sys.isCheckNull(fc.getIsWorkOrFriend()));
        params.put("content", Sys.isCheckNull(fc.getContent()));
        params.put("filePath", Sys.isCheckNull(fc.getFilePath()));
        params.put("icon", Sys.isCheckNull(fc.getIcon()));
        params.put("mapCoordinate", Sys.isCheckNull(fc.getMapCoordinate()));
        params.put("mapLocation", Sys.isCheckNull(fc.getMapLocation()));
        params.put("companyIds", Sys.isCheckNull(fc.getCompanyIds()));
        params.put("groupIds", Sys.isCheckNull(fc.getGroupIds()));
        params.put("teamIds", Sys.isCheckNull(fc.getTeamIds()));
        params.put("partUserIds", Sys.isCheckNull(fc.getPartUserIds()));
        params.put("remindPersons", Sys.isCheckNull(fc.getRemindPersons()));
        params.put("userNames", Sys.isCheckNull(fc.getUserNames()));
        params.put("isPublic", Sys.isCheckNull(fc.getIsPublic()));
        // circleType and higherId are concatenated with "" first, so numeric values such as 7
        // reach isCheckNull as "7".
        params.put("circleType", Sys.isCheckNull("" + fc.getCircleType()));
        params.put("higherId", Sys.isCheckNull("" + fc.getHigherId()));
        MyHttpService.post("friend/saveFriendCircle.do", params, handler);
    }

    /**
     * isWorkOrFriend picks which feed is listed and curpage picks the page, both sent as text; the
     * company id falls back to "0" when none is stored.
     */
    @Override
    public void getCircleList(int curpage, int isWorkOrFriend, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("isWorkOrFriend", isWorkOrFriend + "");
        params.put("page", curpage + "");
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("friend/getFriendCircleList.do", params, handler);
    }

    /**
     * toUserName is the mobile of the user being replied to, or "" when commentConfig has no
     * replyUser; parentId is the config's parantId as text, so 42 is sent as "42".
     */
    @Override
    public void addComment(String content, String isFirstComment, CommentConfig commentConfig, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("toUserName", commentConfig.replyUser == null ? "" : commentConfig.replyUser.getMobile());
        params.put("parentId", "" + commentConfig.parantId);
        params.put("isFirstComment", isFirstComment);
        params.put("content", content);
        MyHttpService.post("friend/circleComment.shtml", params, handler);
    }

    /**
     * deleteComment and deleteCircle send only the id, with no user name.
     */
    @Override
    public void deleteComment(String commentId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("commentId", commentId);
        MyHttpService.post("friend/deleteComment.shtml", params, handler);
    }

    /**
     * addFavort and deleteFavort send the same fields, circleId and the user name, and differ only
     * in endpoint.
     */
    @Override
    public void addFavort(String circleId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("circleId", circleId);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("friend/circleFavour.do", params, handler);
    }

    @Override
    public void deleteFavort(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("circleId", id);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("friend/cancelCircleFavour.do", params, handler);
    }

    @Override
    public void deleteCircle(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("circleId", id);
        MyHttpService.post("friend/deleteFriendCircle.do", params, handler);
    }

    /**
     * Lists command-star entries filtered by type, object type and object id. userName comes from
     * u, while currentUserName is the logged-in user, so the two may differ.
     */
    @Override
    public void getCommandList(int curpage, UinCommandStarDetail u, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("type", params, u.getType());
        insertParams("objectType", params, u.getObjectType());
        insertParams("objectId", params, u.getObjectId());
        insertParams("currentUserName", params, LoginInformation.getInstance().getUser()
                .getUserName());
        insertParams("userName", params, u.getUserName());
        insertParams("page", params, curpage + "");
        MyHttpService.post("commandStar/getStarDetailList.do", params, handler);
    }

    /**
     * Saves a command-star entry. userName is taken from u instead of from the login, so the
     * caller must set it. Fields up to isAlsoComment go through insertParams unchanged, and most
     * of the rest through Sys.isCheckNull.
     */
    @Override
    public void saveStarDetail(UinCommandStarDetail u, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("type", params, u.getType());
        insertParams("objectType", params, u.getObjectType());
        insertParams("objectId", params, u.getObjectId());
        insertParams("content", params, u.getContent());
        insertParams("userName", params, u.getUserName());
        insertParams("parentId", params, u.getParentId());
        insertParams("icon", params, u.getIcon());
        insertParams("filePath", params, u.getFilePath());
        insertParams("mapCoordinate", params, u.getMapCoordinate());
        insertParams("mapLocation", params, u.getMapLocation());
        insertParams("isFirstComment", params, u.getIsFirstComment());
        insertParams("toUserName", params, u.getToUserName());
        insertParams("parentId", params, u.getParentId());
        // 是否同时评论原动态
        insertParams("isAlsoComment", params, u.getIsAlsoComment());
        // companyId here comes from u, not from preferences.
        params.put("companyId", Sys.isCheckNull(u.getCompanyId()));
        params.put("groupIds", Sys.isCheckNull(u.getGroupIds()));
        params.put("companyIds", Sys.isCheckNull(u.getCompanyIds()));
        params.put("teamIds", Sys.isCheckNull(u.getTeamIds()));
        params.put("partUserIds", Sys.isCheckNull(u.getPartUserIds()));
        params.put("remindPersons", Sys.isCheckNull(u.getRemindPersons()));
        params.put("userNames", Sys.isCheckNull(u.getUserNames()));
        params.put("contentJson", Sys.isCheckNull(u.getContentJson()));
        // 是否公开，为空时默认 "0"
        params.put("isPublic", Sys.isNull(u.getIsPublic()) ? "0" : u.getIsPublic());
        params.put("relogo", Sys.isCheckNull(u.getRelogo()));
        // 被转载标题
        params.put("retitle", Sys.isCheckNull(u.getRetitle()));
        // 转载类型
        params.put("retype", Sys.isCheckNull(u.getRetype()));
        // 添加@他人时的字段
        params.put("atUserName", Sys.isCheckNull(u.getAtUserName()));
        MyHttpService.post("commandStar/saveStarDetail.do", params, handler);
    }

    /**
     * Sends an approval decision for item id, and type selects the endpoint: "3" posts to
     * schedule/setMatterIsAgree.do and "4" to schedule/setIsAgreeNew.do. type must not be null,
     * since equals is called on it, and matterScheduleId is sent under the key positionId.
     */
    @Override
    public void agreeMethod(String type, String id, String isAgree, String remark, String filePath, String icon, String address, String mapCoordinate, String matterScheduleId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("isAgree", isAgree);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("remark", remark);
        params.put("icon", icon);
        params.put("filePath", filePath);
        params.put("address", address);
        params.put("positionId", matterScheduleId);
        params.put("mapCoordinate", mapCoordinate);
        String url = "";
        if (type.equals("3")) {// 同意会议或者任务，address 为同意回复的内容
            params.put("address", address);
            url = "schedule/setMatterIsAgree.do";
        } else if (type.equals("4")) {
            url = "schedule/setIsAgreeNew.do";
        }
        MyHttpService.post(url, params, handler);
    }

    /**
     * Deletes a command-star entry by its id alone.
     */
    @Override
    public void deleteStarDetail(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        MyHttpService.post("commandStar/deleteStarDetail.do", params, handler);
    }

    /**
     * Cancels a favour by objectId for the logged-in user on the command-star endpoint.
     */
    @Override
    public void cancerFavour(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("objectId", id);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("commandStar/cancerFavour.do", params, handler);
    }

    /**
     * Lists the logged-in user's receiver addresses, sending only the user name.
     */
    @Override
    public void getAddressList(MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());

        MyHttpService.post("user/getUserReceiverAddressList.do", params, handler);
    }

    /**
     * Saves a receiver address for the logged-in user. The bean's id is sent with the other
     * fields, and companyId is fixed at "0" instead of being read from preferences.
     */
    @Override
    public void saveAddress(UserReceiverAddress u, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("id", u.getId());
        params.put("address", u.getAddress());
        params.put("district", u.getDistrict());
        params.put("mobile", u.getMobile());
        params.put("isDefault", u.getIsDefault());
        params.put("zipCode", u.getZipCode());
        params.put("province", u.getProvince());
        params.put("city", u.getCity());
        params.put("nickName", u.getNickName());
        params.put("companyId", "0");
        MyHttpService.post("user/saveUserReceiverAddress.do", params, handler);
    }

    /**
     * Deletes an address by id, sent under addressId, with no user name.
     */
    @Override
    public void deleteAddress(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("addressId", id);
        MyHttpService.post("user/deleteUserReceiverAddress.do", params, handler);
    }
}
