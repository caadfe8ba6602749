/*
 * Declares requests for receiver addresses, circle posts, star details, favours and comments. Each
 * returns void and delivers its reply through the handler given last.
 */
package com.telvalor.dao.interfaces;

import com.dalmetix.bean.CommentConfig;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserReceiverAddress;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;

public interface ICircleDao extends IBaseDao{
	public void getAddressList(MyJsonHttpResponseHandler handler);
	
	public void deleteAddress(String addressId, MyJsonHttpResponseHandler handler);
	
	public void saveAddress(UserReceiverAddress bean, MyJsonHttpResponseHandler handler);
	
	public void getCircleList(int page, int type, MyJsonHttpResponseHandler handler);
	
	public void deleteCircle(String circleId, MyJsonHttpResponseHandler handler);

	public void saveCircle(UinFriendCircle uinFriendCircle, MyJsonHttpResponseHandler handler);

	public void deleteStarDetail(String starDetailId, MyJsonHttpResponseHandler handler);

	public void saveStarDetail(UinCommandStarDetail uinCommandStarDetail, MyJsonHttpResponseHandler handler);

	public void getCommandList(int page, UinCommandStarDetail uinCommandStarDetail, MyJsonHttpResponseHandler handler);

	/**
	 * A favour is added by circle id but removed by favour id, through either cancerFavour or
	 * deleteFavort.
	 */
	public void addFavort(String circleId, MyJsonHttpResponseHandler handler);

	public void cancerFavour(String favourId, MyJsonHttpResponseHandler handler);

	public void addComment(String circleId, String content, CommentConfig config, MyJsonHttpResponseHandler handler);

	public void deleteComment(String commentID, MyJsonHttpResponseHandler handler);

	public void deleteFavort(String favoritId,	MyJsonHttpResponseHandler myJsonHttpResponseHandler);

	/**
	 * Nine String values come before the handler, so arguments passed in the wrong order still
	 * compile; callers must follow the declared order exactly.
	 */
	public void agreeMethod(String id, String uid, String username, String uid2,
			String mobileNo, String yg, String companyId, String address,
			String age, MyJsonHttpResponseHandler handler);
}
