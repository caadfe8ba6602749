/*
 * Declares circle feed, favourite, comment, star-detail and receiver-address operations, and every
 * method returns void. Favourite, comment, delete and star-detail-son calls report through
 * ICircleView so the feed can update. Address changes and plain saves report through IBaseView.
 */
package com.telvalor.presenter.interfaces;

import com.dalmetix.bean.CommentConfig;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IView;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserReceiverAddress;

public interface ICirclePresenter extends IBasePresenter {

     /**
      * Here type and circleId are both ints, while the favourite and delete methods below take the
      * circle id as a String.
      */
     void getCircleList(int type,int circleId, int page, ICircleView circleView);

     void getAddressList(ICommentView<UserReceiverAddress> callBack);

     void saveAddress(UserReceiverAddress address, IBaseView view);

     void deleteAddress(String addressId, IBaseView view);

     void saveCircle(UinFriendCircle circle, IBaseView view);

     void addFavort(int  type , String circleid,   ICircleView circleView);

     void addComment(String content, CommentConfig config, ICircleView circleView);

     void deleteFavort(int type ,String circleId, String favortId, ICircleView circleView);

     void deleteCircle(String circleid , ICircleView circleView);

     void deleteComment(int type, String commentId, ICircleView circleView);

     void cancerFavour(int type, String circleId, ICircleView circleView);

     void getCommandList(int type , UinCommandStarDetail command, IView callBack);

     void saveStarDetail(UinCommandStarDetail starDetail, IBaseView view);

     void saveStarDetailSon(UinCommandStarDetail starDetail,int type, ICircleView view);

     void deleteStarDetail(String starDetailSonId,int type ,String circleId, ICircleView view);

     /**
      * Takes ten parameters in a fixed order, several of them id-then-name String pairs. Because
      * every one of them is a String, the compiler cannot catch swapped arguments.
      */
     void agreeMethod(String s, String starPersonId, String starPersonName, String receiverId, String receiverName, String createId, String createName, String toString , String todoOperator,IBaseView view);
}
