/*
 * Callbacks a presenter uses to update a feed of UinFriendCircle items. They replace or load the
 * list, add or remove favourites and comments on the item at a given position, and delete a whole
 * entry by id. Others toggle the comment input and share an image URL.
 */
package com.telvalor.activity.view;

import com.dalmetix.bean.CommentConfig;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;

import java.util.List;

public interface ICircleView extends IBaseView {

    // 刷新朋友圈
    void refreshCircleList(List<UinFriendCircle> list);

    /**
     * Adds a favourite as a UserModel, while the update2AddFavorite2 overloads take
     * UinCommandStarDetail or UinCommandStarDetailNew; Java picks the overload from the argument's
     * static type.
     */
    void update2AddFavorite(int circlePosition, UserModel addItem);

    /**
     * 指令点赞刷新
     * @param circlePosition
     * @param addItem
     */
    void update2AddFavorite2(int circlePosition, UinCommandStarDetail addItem);


    /**
     * 指令点赞刷新
     * @param circlePosition
     * @param addItem
     */
    void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew addItem);

    void update2DeleteFavort(int circlePosition, String favortId);

    void update2DeleteCircle(String circleId);

    void update2AddComment(int circlePosition, UinCircleMessage addItem);

    void update2AddComment2(int circlePosition, UinCommandStarDetail addItem);


    void update2DeleteComment(int circlePosition, String commentId);

    void update2loadData(int loadType, List<UinFriendCircle> datas);

    void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

    void myToShare(String imageUrl);

}
