/*
 * Binds a user row: the avatar, the nickname and a position name read from the JSON in the user's
 * ext field, plus up to four of that user's friends in fixed slots. All four slots are hidden
 * first and shown again only for friends who are present. Each slot's add button carries the
 * friend's userName as its view tag and is registered as a child click, so the host can tell which
 * friend was tapped. A parse failure in ext is printed and skipped, and the position text stays as
 * it was.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.ExtDto;
import com.telvalor.bean.UserDto;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class ResumeConnectionsAdapter extends BaseQuickAdapter<UserDto, BaseViewHolder> {


    /**
     * Only the list is needed. The layout must hold the avatar, the name and position views, and
     * the four slot containers with their child views.
     */
    public ResumeConnectionsAdapter(@Nullable List<UserDto> data) {
        super(R.layout.adapter_resume_connection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDto item) {

        AvatarImageView iv_avatar = (AvatarImageView) helper.getView(R.id.avatar);
        MyUtil.loadImageDymic(item.getIcon(), iv_avatar, 4);
        helper.setText(com.necer.ncalendar.R.id.tv_name, item.getNickName());
        // ext is a JSON string that fastjson maps onto ExtDto. An exception from malformed JSON is
        // caught, so the rest of the row still binds.
        if (item.getExt() != null) {
            ExtDto extDto = null;
            String ext = item.getExt();
            try {
                extDto = JSON.parseObject(ext, ExtDto.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (extDto != null) {
                helper.setText(R.id.tv_postion, extDto.getPositionName());
            }
        }

        LinearLayout left_top = (LinearLayout) helper.getView(R.id.left_top);
        LinearLayout right_top = (LinearLayout) helper.getView(R.id.right_top);
        LinearLayout left_bottom = (LinearLayout) helper.getView(R.id.left_bottom);
        LinearLayout right_bottom = (LinearLayout) helper.getView(R.id.right_bottom);
        // The slots are hidden before the loop, so a recycled row that showed more friends before
        // now shows only the slots this user fills.
        left_top.setVisibility(View.GONE);
        right_top.setVisibility(View.GONE);
        left_bottom.setVisibility(View.GONE);
        right_bottom.setVisibility(View.GONE);

        // Catches anything thrown while the slots are filled. A failure part-way leaves the
        // earlier slots filled and the later ones hidden, and the list does not crash.
        try {
            if (item.getFriendsList() != null && !item.getFriendsList().isEmpty()) {
                List<UserDto> list = item.getFriendsList();
                // The index picks the slot: 0 is left top, 1 left bottom, 2 right top and 3 right
                // bottom. Friends from index 4 on match no case and are not shown. Example: three
                // friends fill left top, left bottom and right top, and right bottom stays hidden.
                for (int i = 0; i < list.size(); i++) {
                    UserDto friend = list.get(i);
                    ExtDto extDto = null;
                    // A friend whose ext is null or cannot be parsed keeps extDto null and gets no
                    // position text.
                    try {
                        if (friend.getExt() != null) {
                            String ext = friend.getExt();
                            extDto = JSON.parseObject(ext, ExtDto.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (i) {
                        case 0:
                            left_top.setVisibility(View.VISIBLE);
                            // iv_avatar is reused as a scratch variable here, because the main
                            // avatar was already loaded above.
                            iv_avatar = (AvatarImageView) helper.getView(R.id.left_top_icon);
                            MyUtil.loadImageDymic(friend.getIcon(), iv_avatar, 4);
                            helper.setText(R.id.left_top_name, friend.getNickName());
                            if (extDto != null) {
                                helper.setText(R.id.left_top_postion, extDto.getPositionName());
                            }
                            TextView left_top_add = (TextView) helper.getView(R.id.left_top_add);
                            // The tag holds the friend's userName so the child-click handler can
                            // read it from the tapped view.
                            left_top_add.setTag(friend.getUserName());
                            helper.addOnClickListener(R.id.left_top_add);

                            break;
                        case 1:
                            left_bottom.setVisibility(View.VISIBLE);
                            iv_avatar = (AvatarImageView) helper.getView(R.id.left_bottom_icon);
                            MyUtil.loadImageDymic(friend.getIcon(), iv_avatar, 4);
                            helper.setText(R.id.left_bottom_name, friend.getNickName());
                            if (extDto != null) {
                                helper.setText(R.id.left_bottom_postion, extDto.getPositionName());
                            }

                            TextView left_bottom_add = (TextView) helper.getView(R.id.left_bottom_add);
                            left_bottom_add.setTag(friend.getUserName());

                            helper.addOnClickListener(R.id.left_bottom_add);

                            break;
                        case 2:
                            right_top.setVisibility(View.VISIBLE);
                            iv_avatar = (AvatarImageView) helper.getView(R.id.right_top_icon);
                            MyUtil.loadImageDymic(friend.getIcon(), iv_avatar, 4);
                            helper.setText(R.id.right_top_name, friend.getNickName());
                            if (extDto != null) {
                                helper.setText(R.id.right_top_postion, extDto.getPositionName());
                            }

                            TextView right_top_add = (TextView) helper.getView(R.id.right_top_add);
                            right_top_add.setTag(friend.getUserName());

                            helper.addOnClickListener(R.id.right_top_add);
                            break;
                        case 3:
                            right_bottom.setVisibility(View.VISIBLE);
                            iv_avatar = (AvatarImageView) helper.getView(R.id.right_bottom_icon);
                            MyUtil.loadImageDymic(friend.getIcon(), iv_avatar, 4);
                            helper.setText(R.id.right_bottom_name, friend.getNickName());
                            if (extDto != null) {
                                helper.setText(R.id.right_bottom_postion, extDto.getPositionName());
                            }
                            TextView right_bottom_add = (TextView) helper.getView(R.id.right_bottom_add);
                            right_bottom_add.setTag(friend.getUserName());
                            helper.addOnClickListener(R.id.right_bottom_add);

                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
