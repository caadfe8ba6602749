/*
 * Sends contact, business-card, chat and circle requests. Each method fills a new RequestParams
 * from its arguments and the logged-in user in LoginInformation, then posts it to a fixed path
 * with the caller's handler. Methods that depend on the selected company read it from
 * Setting.getMyAppSpWithCompany(). The only branch is in saveNameCard, which decides whether to
 * attach that company id based on the card's isMine value.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.dao.interfaces.IContactDao;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;

/**
 * 联系人
 */
public class ContactDaoImpl extends BaseDaoImpl implements IContactDao {

    //联系人列表 带搜索key
    @Override
    public void getContactListWithKey(String key, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The search key is sent as nickName, together with the current user's name.
        params.put("nickName", key);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("user/searchMobileBook.do", params, handler);
    }

    @Override
    public void getGroupList(MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        // companyId is added through insertParams from Setting, while userName uses params.put
        // directly.
        insertParams("companyId", params, Setting.getMyAppSpWithCompany());
        MyHttpService.post("circle/getGroupListAndUserList1.do", params, handler);
    }

    @Override
    public void addContact(String friendUserName, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The current user is identified by id and the friend by user name. deleteContact instead
        // identifies the friend by friendId.
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("friendUserName", friendUserName);
        MyHttpService.post("circle/addFriend.shtml", params, handler);
    }

    @Override
    public void deleteContact(String friendId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("friendId", friendId);
        MyHttpService.post("circle/delFriend.shtml", params, handler);
    }

    @Override
    public void getYinsiInfo(String userId, MyJsonHttpResponseHandler handler) {
        //currentId(当前人userId)，userId(查看他的userId)
        RequestParams params = new RequestParams();
        params.put("currentId", LoginInformation.getInstance().getUser().getId());
        params.put("userId", userId);
        MyHttpService.post(MyURL.kSearchIfSecret, params, handler);
    }

    @Override
    public void getNameCardList(MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("user/getBusinessCardList.do", params, handler);
    }

    /**
     * 保存名片
     *
     * @param bean
     * @param handler
     */
    @Override
    public void saveNameCard(UinUserBusinessCard bean, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Each card field goes to a form key with the same name. The "adress" key keeps the
        // spelling of the getter.
        insertParams("id", params, bean.getId());
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("icon", params, bean.getIcon());
        insertParams("realName", params, bean.getRealName());
        insertParams("companyName", params, bean.getCompanyName());
        insertParams("positionName", params, bean.getPositionName());
        insertParams("mobileNo", params, bean.getMobileNo());
        insertParams("adress", params, bean.getAdress());
        insertParams("email", params, bean.getEmail());
        insertParams("gender", params, bean.getGender());
        insertParams("remark", params, bean.getRemark());
        insertParams("website", params, bean.getWebsite());
        insertParams("industry", params, bean.getIndustry());
        insertParams("relationship", params, bean.getRelationship());
        insertParams("callName", params, bean.getCallName());
        insertParams("lng", params, bean.getLng());
        insertParams("lat", params, bean.getLat());
        insertParams("deptName", params, bean.getDeptName());
        // A null isMine is sent as "0", and any other value is sent as its text, so 1 becomes "1"
        // and 2 becomes "2".
        insertParams("isMine", params, "" + (bean.getIsMine() == null ? 0 : bean.getIsMine()));
        // The null test runs first so that 1 != getIsMine() never unboxes null. For example,
        // isMine null or 2 attaches companyId, while isMine 1 leaves it out.
        if (bean.getIsMine() == null || 1 != bean.getIsMine()) {
            //非本人名片，加入公司id
            insertParams("companyId", params, Setting.getMyAppSpWithCompany());
        }
        MyHttpService.post("user/saveOrUpdateCard.do", params, handler);
    }

    /**
     * 删除名片
     *
     * @param id
     * @param handler
     */
    @Override
    public void deletNameCard(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The card id is sent under the key cardId.
        insertParams("cardId", params, id);
        MyHttpService.post("user/deleteBusinessCard.do", params, handler);
    }


    @Override
    public void searchQuanziList(int page, QuanziEntity entity, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Several form keys differ from the entity getters: groupType is sent as meetingType, msg
        // as meetingSecondType, and groupLabel as meetingLabel.
        insertParams("groupName", params, entity.getGroupName());
        insertParams("page", params, "" + page);
        insertParams("meetingType", params, entity.getGroupType());
        insertParams("meetingSecondType", params, entity.getMsg());
        insertParams("meetingLabel", params, entity.getGroupLabel());
        insertParams("columnOfflineSite", params, entity.getColumnOfflineSite());
        insertParams("userId", params, LoginInformation.getInstance().getUser().getId());
        MyHttpService.post("circle/searchCircles.shtml", params, handler);


    }

    @Override
    public void getChatList(MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        // Like getGroupList, this request pairs the current user's name with the company id from
        // Setting.getMyAppSpWithCompany().
        insertParams("companyId", params, Setting.getMyAppSpWithCompany());
        MyHttpService.post("circle/getCircleEntityList1.do", params, handler);

    }


}
