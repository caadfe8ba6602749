/*
 * Describes one chat message with icon, id, type, title and content. getImageRes turns the type
 * code into a left- or right-side drawable id from the app's generated R class. Because type is an
 * int field, a message whose type was never set counts as type 0.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.R;

public class MessageData {
    /** 图标 */
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw code. Nothing here limits it to the values getImageRes knows, and it
     * defaults to 0, which getImageRes draws as icon_matter.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 标号 */
    private int id;


    /** 0 = 普通消息  1 = 系统消息  2 = 会议提醒 3=资源名片  */
    private int type;


    /** 标题 */
    private String title;

    /** 内容 */
    private String content;

    /** @根据类型显示显示左 */
    public int getImageRes(boolean left) {
        // Each test compares type for equality against a distinct code, so the order of the tests
        // does not change the result. Both sides map the same codes the same way: types 1, 20 and
        // 21 share the zuzhi icon, and 2 and 5 share the meeting icon. Any code not listed, such
        // as 16 or a negative value, falls through to icon_normal.
        if (left)//左
        {
            // Example: type 6 with left set to true returns icon_target_left, and type 9 returns
            // chat_yuyue_left.
            if (type == 0)
                return R.drawable.icon_matter_left;//普通消息
            else if (6 ==type)
                return R.drawable.icon_target_left;//我的目标
            else if (7 ==type)
                return R.drawable.icon_control_left;//管控
            else if (2 ==type||5==type)//会议通知
                return R.drawable.icon_umeeting_left;
            else if (3 ==type)
                return R.drawable.icon_businesscard_left;
            else if (8 ==type)
                return R.drawable.icon_field_left;//发布了新的目录地位
            else if (12 == type)
                return R.drawable.chat_notice_left;
            else if (11==type)
                return R.drawable.chat_note_left;
            else if (13==type)
                return R.drawable.chat_resume_left;
            else if (4==type)
                return R.drawable.chat_quanzi_left;
            else if (1==type)
                return R.drawable.chat_zuzhi_left;
            else if (10==type)
                return R.drawable.chat_publish_left;
            else if (9==type)
                return R.drawable.chat_yuyue_left;
            else if (14==type)
                return R.drawable.chat_wangpan_left;
            else if (15==type)
                return R.drawable.chat_group_huodong_left;
            else if (20==type)
                return R.drawable.chat_zuzhi_left;
            else if (21==type)
                return R.drawable.chat_zuzhi_left;
            else
                return R.drawable.icon_normal_left;
        }
        else {
            // Mirrors the left branch with _right drawables. For example, type 5 returns
            // icon_umeeting_right and type 99 returns icon_normal_right. A new type code must be
            // added to both branches for its icons to match.
            if (type == 0)
                return R.drawable.icon_matter_right;//普通消息
            else if (6 ==type)
                return R.drawable.icon_target_right;//我的目标
            else if (7 ==type)
                return R.drawable.icon_control_right;//管控
            else if (2 ==type||5==type)//会议通知
                return R.drawable.icon_umeeting_right;
            else if (3 ==type)
                return R.drawable.icon_businesscard_right;
            else if (8 ==type)
                return R.drawable.icon_field_right;//发布了新的目录地位
            else if (12 == type)
                return R.drawable.chat_notice_right;
            else if (21 == type)
                return R.drawable.chat_zuzhi_right;
            else if (11==type)
                return R.drawable.chat_note_right;
            else if (13==type)
                return R.drawable.chat_resume_right;
            else if (4==type)
                return R.drawable.chat_quanzi_right;
            else if (1==type)
                return R.drawable.chat_zuzhi_right;
            else if (10==type)
                return R.drawable.chat_publish_right;
            else if (9==type)
                return R.drawable.chat_yuyue_right;
            else if (14==type)
                return R.drawable.chat_wangpan_right;
            else if (15==type)
                return R.drawable.chat_group_huodong_right;
            else if (20==type)
                return R.drawable.chat_zuzhi_right;
            else
                return R.drawable.icon_normal_right;
        }
    }
}
