/*
 * Declares contact requests for chats, groups, keyword search, business cards, quanzi search, and
 * adding or removing contacts. Each returns void and replies through the handler passed last.
 */
package com.telvalor.dao.interfaces;

import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.QuanziEntity;

public interface IContactDao extends IBaseDao{

	public void getChatList(MyJsonHttpResponseHandler handler);
	
	public void getGroupList(MyJsonHttpResponseHandler handler);
	
	public void getContactListWithKey(String key , MyJsonHttpResponseHandler handler);
		
	public void getNameCardList(MyJsonHttpResponseHandler handler);
	
	public void saveNameCard(UinUserBusinessCard card , MyJsonHttpResponseHandler handler);
	
	public void getYinsiInfo(String userId , MyJsonHttpResponseHandler handler);
	
	/**
	 * Takes an ids string, while deleteContact takes a single id.
	 */
	public void deletNameCard(String ids , MyJsonHttpResponseHandler handler);

	public void searchQuanziList(int page, QuanziEntity entity,	MyJsonHttpResponseHandler handler);
	
	public void addContact(String contactId , MyJsonHttpResponseHandler handler);

	public void deleteContact(String id, MyJsonHttpResponseHandler handler);
}
