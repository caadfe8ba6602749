package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IContactView;
import com.telvalor.activity.view.INameCardView;
import com.telvalor.activity.view.IQuanziView;
import com.telvalor.activity.view.ITeamView;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.ChatListEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;

/**
 * Contact, group and name-card operations. Results reach callers only through the view argument.
 */
public interface IContactPresenter extends IBasePresenter {

    void  getContactListWithKey(String key,IContactView contactView);

    void  deleteContact(String userId,IBaseView contactView);

    void addContact(String userId, IBaseView contactView);

    void getGroupList(ITeamView teamView);

    void getShareGroupList(ITeamView teamListView);

    /**
     * searchQuanziList and searchQuanziLists share one signature and differ only by name, so each
     * call site must name the intended one.
     */
    void searchQuanziList(int pageIndex, QuanziEntity quanziEntity, IQuanziView quanziView);

    void searchQuanziLists(int i, QuanziEntity quanziEntity, IQuanziView quanziView);

    void getYinsiInfo(SysUserModel bean ,IBaseView view);

    void getChatList(ICommentView<ChatListEntity> callBack);

    void deletNameCard(String id, IBaseView callBack);

    void getNameCardList(INameCardView callBack);

    void saveNameCard(UinUserBusinessCard card, IBaseView callBack);

}
