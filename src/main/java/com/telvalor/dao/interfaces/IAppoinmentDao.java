/*
 * Declares appointment requests covering professor listing, watching and ordering, and appointment
 * and order lookups. Each returns void and takes a MyJsonHttpResponseHandler last to receive the
 * reply.
 */
package com.telvalor.dao.interfaces;

import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.UinOrder;

public interface IAppoinmentDao extends IBaseDao{

	public void getProfessorList(UinOrder order , int page , MyJsonHttpResponseHandler handler);
	
	public void watchProfessor(String professorId , MyJsonHttpResponseHandler handler);
	
	public void cancleWatchProfessor(String professorId , MyJsonHttpResponseHandler handler);
	
	public void personOrder(String professorId , MyJsonHttpResponseHandler handler);
	
	public void getCreateAppoinmentListByUsername(String username , int page , MyJsonHttpResponseHandler handler);
	
	public void getAppontmentInfo(String appoinmentId , MyJsonHttpResponseHandler handler);
	
	/**
	 * This lookup needs both an order id and a user id.
	 */
	public void getAppoinmentOrderInfo(String orderId , String userId , MyJsonHttpResponseHandler handler);

}
