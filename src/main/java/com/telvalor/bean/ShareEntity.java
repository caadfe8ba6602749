/*
 * Describes one shared item (its id, title, icon, content, link and group ids) with an integer
 * type code. It turns that code into a display label, a left- or right-hand drawable and an Intent
 * for a detail screen. getTypeStr, getImageRes and getStartIntentWithType each walk the same
 * constants in their own if-chain. A new code must therefore be added to all three, or it gets the
 * default label, the normal icon and the meeting screen. For link-based types the Intent also
 * carries a trimmed copy of this entity under "shareEntity".
 */
package com.telvalor.bean;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Splitter;
import com.telvalor.activity.company.CompanyDetailActivity;
import com.telvalor.activity.company.TeamDetailActivity;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.goal.MatterDetailActivity;
import com.telvalor.activity.goal.NoteDetailActivity;
import com.telvalor.activity.goal.ObjectDetailActivity;
import com.telvalor.activity.goal.ScheduleExamineDetailOldActivity;
import com.telvalor.activity.im.ui.TimGroupDetailActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.resume.ResumeHomeActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.ground.GroundInfoActivity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.quanzi.QuanGongGaoActivity;
import com.yc.everydaymeeting.quanzi.QuanHuoDongActivity;
import com.yc.everydaymeeting.quanzi.QuanToupiaoActivity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Serializable so an instance can be put into an Intent as an extra, as getStartIntentWithType
 * does with its trimmed copies.
 */
public class ShareEntity implements Serializable{
    /**
     * Type codes stored in type. Zero is also what getType reports when type is null. Some codes
     * share a screen: Type_meeting and Type_quanzi_umeeting both open the meeting detail with the
     * id as meetid, and Type_company and Type_companyInfo both open the company detail with the id
     * as username.
     */
    public static final int matterType=0;
    public static final int Type_GOAL=6;
    public static final int Type_CONTROL=7;
    public static final int Type_meeting=2;
    public static final int Type_GROUND=8;//场地
    public static final int Type_APPOINMENT=9;//预约
    public static final int Type_Publish=10;
    public static final int Type_NOTE=11;//笔记
    public static final int Type_NOTICE=12;//群公告
    public static final int Type_GROUP_VOTE=21;//群投票
    public static final int Type_PUBLISH_WENJUAN=16;//发布问卷
    public static final int Type_RESUME=13;//简历
    public static final int Type_CLOUDPLATE=14;
    public static final int Type_GROUP_HUODONG=15;//活动
    public static final int Type_namecard=3;
    public static final int Type_company=1;//公司
    public static final int Type_dep=17;//部门
    public static final int Type_team=18;//团队
    public static final int Type_userinfo=19;//用户信息
    public static final int Type_companyInfo=20;//公司信息
    public static final int Type_quanzi=4;//圈子
    public static final int Type_OBJECT_VOTE=22;//主体投票
    public static final int Type_quanzi_umeeting=5;//转发U会车圈子
    /**
     * The meaning of id follows type: getStartIntentWithType passes it as id, targetId, meetid,
     * cardId, groupId or username, depending on the branch taken.
     */
    private String id;
    private String title;
    private String objectId;
    private String objectType;
    private String createTime;
    private Integer role;
    private String content;
    private String icon;
    /**
     * Nullable type code. getType reports null as matterType, but the other methods compare this
     * raw field.
     */
    private Integer type;
    /**
     * Passed along with id to the group detail, notice, vote and activity screens.
     */
    private String timGroupId;
    /**
     * Read only by the Publish, Resume and Cloud-plate branches of getStartIntentWithType. Those
     * branches call methods on it directly, so it must be set for those types.
     */
    private String url;
    private String barcode;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getTimGroupId() {
        return timGroupId;
    }

    public void setTimGroupId(String timGroupId) {
        this.timGroupId = timGroupId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Null is reported as 0, so callers can unbox the result without a check.
     */
    public Integer getRole() {
        return role==null?0:role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null becomes matterType (0), so an unset entity reads as a matter here, even though
     * getTypeStr labels the same entity as a generic share.
     */
    public Integer  getType() {
        return type==null?matterType:type;
    }
    /**
     * Returns the bracketed label for type. Comparing the Integer field with an int constant
     * unboxes it, so a null type throws inside the try and yields the default "[分享]". Codes
     * without a branch here, such as Type_quanzi, Type_company and Type_companyInfo, also get
     * "[分享]".
     */
    public String getTypeStr() {
        try {
            if(type == matterType){
                return "[事项]";
            }else if (Type_GOAL == type) {
                return "[目标]";
            } else if (Type_CONTROL == type) {
                return "[管控]";
            } else if(Type_meeting == type||Type_quanzi_umeeting==type){
                return "[U会]";
            }
            else if (Type_namecard == type) {
                return "[名片]";
            } else if (Type_GROUND == type) {
                return "[场地]";
            }else if (Type_APPOINMENT == type) {
                return "[预约]";
            } else if (Type_Publish == type) {
                return "[发布]";
            } else if (Type_NOTICE == type) {
                return "[公告]";
            } else if (Type_NOTE == type) {
                return "[笔记]";
            } else if (Type_RESUME == type) {
                return "[简历]";
            }else if(Type_CLOUDPLATE == type){
                return "[网盘]";
            }else if(Type_GROUP_HUODONG == type){
                return "[活动]";
            }else if(Type_GROUP_VOTE == type){
                return "[投票]";
            }else if(Type_PUBLISH_WENJUAN == type){
                return "[问卷]";
            }
            else if (Type_dep == type) {
                return "[部门]";
            }else if (Type_team == type) {
                return "[团队]";
            }else if (Type_userinfo == type) {
                return "[圈友]";
            }else if (Type_OBJECT_VOTE == type) {
                return "[主体]";
            } else{
                return "[分享]";
            }
        }catch (Exception e){
            return "[分享]";
        }
    }

    /**
     * Stores the code as given, with no range check. An unknown code simply takes the final else
     * of each method.
     */
    public void setType(Integer typeStr) {
        this.type = typeStr;
    }

    /**
     * Builds the Intent with getStartIntentWithType and starts it at once from the given context.
     * createdTime is in seconds and only matters for the control type.
     */
    public void goIntentWithType(final Context context,long createdTime){
        Intent intent = getStartIntentWithType(context,createdTime);
        context.startActivity(intent);
    }


    /**
     * 返回每个类型的图片资源（ left）
     */
    public  int  getImageRes(boolean left) {

        // left selects the _left drawables, otherwise the _right set is used. Nothing here catches
        // exceptions, so type must be non-null before this is called. Type_GROUP_VOTE reuses the
        // drawable that Type_company uses on both sides. Codes with no branch, such as
        // Type_OBJECT_VOTE and Type_PUBLISH_WENJUAN, get the normal icon.
        if(left){
             if (type == matterType) {
                return R.drawable.icon_matter_left;
            } else if (Type_GOAL == type) {
                return R.drawable.icon_target_left;
            } else if (Type_CONTROL == type) {
                return R.drawable.icon_control_left;
            } else if(Type_meeting == type||Type_quanzi_umeeting==type){
                 return R.drawable.icon_umeeting_left;
            }
            else if (Type_namecard == type) {
                return R.drawable.icon_businesscard_left;
            } else if (Type_GROUND == type) {
                return R.drawable.icon_field_left;
            }else if (Type_NOTICE == type) {
                return R.drawable.chat_notice_left;
            } else if (Type_NOTE == type) {
                return R.drawable.chat_note_left;
            } else if (Type_RESUME == type) {
                return R.drawable.chat_resume_left;
            }else if (Type_quanzi == type) {
                return R.drawable.chat_quanzi_left;
            } else if (Type_company == type) {
                return R.drawable.chat_zuzhi_left;
            } else if (Type_Publish == type) {
                return R.drawable.chat_publish_left;
            } else if (Type_APPOINMENT == type) {
                return R.drawable.chat_yuyue_left;
            }else if (Type_CLOUDPLATE == type) {
                return R.drawable.chat_wangpan_left;
            }else if (Type_GROUP_HUODONG == type) {
                return R.drawable.chat_group_huodong_left;
            }else if (Type_companyInfo== type) {
                return R.drawable.chat_zuzhi_left;
            }else if (Type_GROUP_VOTE== type) {
                return R.drawable.chat_zuzhi_left;
            }
            else {
                return R.drawable.icon_normal_left;
            }
        }else {
             if (type == matterType) {
                return R.drawable.icon_matter_right;
            } else if (Type_GOAL == type) {
                return R.drawable.icon_target_right;
            } else if (Type_CONTROL == type) {
                return R.drawable.icon_control_right;
            } else if(Type_meeting == type||Type_quanzi_umeeting==type){
                 return R.drawable.icon_umeeting_right;
            }
            else if (Type_namecard == type) {
                return R.drawable.icon_businesscard_right;
            } else if (Type_GROUND == type) {
                return R.drawable.icon_field_right;
            }else if (Type_NOTICE == type) {
                return R.drawable.chat_notice_right;
            }else if (Type_GROUP_VOTE== type) {
                 return R.drawable.chat_zuzhi_right;
             }  else if (Type_NOTE == type) {
                return R.drawable.chat_note_right;
            } else if (Type_RESUME == type) {
                return R.drawable.chat_resume_right;
            }else if (Type_quanzi == type) {
                return R.drawable.chat_quanzi_right;
            } else if (Type_company == type) {
                return R.drawable.chat_zuzhi_right;
            } else if (Type_Publish == type) {
                return R.drawable.chat_publish_right;
            }else if (Type_APPOINMENT == type) {
                return R.drawable.chat_yuyue_right;
            } else if (Type_CLOUDPLATE == type) {
                return R.drawable.chat_wangpan_right;
            }else if (Type_GROUP_HUODONG == type) {
                return R.drawable.chat_group_huodong_right;
            }else if (Type_companyInfo== type) {
                return R.drawable.chat_zuzhi_right;
            } else {
                return R.drawable.icon_normal_right;
            }

        }

    }

    /**
     * Picks the detail screen from type and puts the id under the extra key that screen reads.
     * createdTime is used only by the control branch. Any code without its own branch, including
     * Type_PUBLISH_WENJUAN, reaches the final else and opens the meeting detail with the id as
     * meetid.
     */
    public Intent getStartIntentWithType(final Context context, long createdTime){
        Intent intent=null;
        // As in getImageRes, this first comparison unboxes type, so type must be set before this
        // method is called.
        if(type == matterType){
            intent = new Intent(context,MatterDetailActivity.class);
            intent.putExtra("id",id);
        }else if(Type_GOAL==type){
            intent = new Intent(context,GoalDetailActivity.class);
            intent.putExtra("targetId", id);
        }
        else if (Type_CONTROL == type) {
            // 旧版管控详情用于此日期之前创建的记录
            boolean isOld=false;
            try {
                Calendar calendar=Calendar.getInstance();
                // createdTime is in seconds, and multiplying by 1000 gives milliseconds:
                // 1500000000 becomes 1500000000000. Both operands are long, so the product does
                // not overflow for such values.
                calendar.setTimeInMillis(createdTime*1000);
                Date date=calendar.getTime();
                // If parsing the cutoff or anything else in this block throws, isOld stays false
                // and the current control screen is used.
                Date compatre= DateUtil.formateTimeStrToDate1("2018-01-08 23:59");
                isOld = date.before(compatre);
            }catch (Exception e){
            }

            if(isOld){
                intent = new Intent(context,ScheduleExamineDetailOldActivity.class);
                intent.putExtra("id", id);
            }else{
                intent = new Intent(context,ExamineDetailActivity.class);
                intent.putExtra("id", id);
            }
        }else if(Type_meeting==type){
            intent = new Intent(context,MeetingDetailedActivity.class);
            intent.putExtra("meetid", id);
        }else if(Type_namecard==type){
            intent = new Intent(context,EditNameCardActivity.class);
            intent.putExtra("cardId", id);
        }else if(Type_quanzi==type){
            intent = new Intent(context,TimGroupDetailActivity.class);
            intent.putExtra("groupId", id);
            intent.putExtra("timGroupId",timGroupId);
        }else if(Type_dep==type){
            intent = new Intent(context,TeamDetailActivity.class);
            // Department and team share TeamDetailActivity and are told apart by groupType 1 or 2.
            intent.putExtra("groupId", ""+id);
            intent.putExtra("groupType",1);
        }else if(Type_team==type){
            intent = new Intent(context,TeamDetailActivity.class);
            intent.putExtra("groupId", ""+id);
            intent.putExtra("groupType",2);
        }else if(Type_company==type){
            intent = new Intent(context,CompanyDetailActivity.class);
            intent.putExtra("username", id);
        }else if(Type_companyInfo==type){
            intent = new Intent(context,CompanyDetailActivity.class);
            intent.putExtra("username", id);
        }else if(Type_quanzi_umeeting==type){
            intent = new Intent(context,MeetingDetailedActivity.class);
            intent.putExtra("meetid", id);
        }
        else if(Type_userinfo==type){
            intent = new Intent(context,UserInfoActivity.class);
            intent.putExtra("id", id);
        }
        else if(Type_GROUND==type){
            intent = new Intent(context,GroundInfoActivity.class);
            intent.putExtra("id", id);
        }
        else if(Type_APPOINMENT==type){
            intent = new Intent(context,AppoinmentDetailActivity.class);
            intent.putExtra("id", id);
        }
        else if(Type_OBJECT_VOTE==type){
            intent = new Intent(context,ObjectDetailActivity.class);
            intent.putExtra("id", id);
        }
        else if(Type_Publish==type){
            intent = new Intent(context,X5WebViewActivity.class);

            // Article links are sent whole. Any other url is sent with every occurrence of
            // MyURL.kBaseURL removed.
            if(url.contains(X5WebViewActivity.articlePath)){
                intent.putExtra("url", url);
            }else{
                intent.putExtra("url", url.replace(MyURL.kBaseURL,""));
            }
            // The copy holds only title, icon, id, content, type and url. role, timGroupId,
            // createTime, barcode, objectId and objectType are not carried to the next screen.
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.setTitle(title);
            shareEntity.setIcon(icon);
            shareEntity.setId(id);
            shareEntity.setContent(content);
            shareEntity.setType(Type_Publish);
            shareEntity.setUrl(url);
            intent.putExtra("shareEntity",  shareEntity);
        }else if(Type_NOTE==type){
            intent = new Intent(context,NoteDetailActivity.class);
            intent.putExtra("id", id);
        }else if(Type_NOTICE==type){
            intent = new Intent(context,QuanGongGaoActivity.class);
            intent.putExtra("groupId", id);
            intent.putExtra("timGroupId",timGroupId);
        }
        else if(Type_GROUP_VOTE==type){
            intent = new Intent(context,QuanToupiaoActivity.class);
            intent.putExtra("groupId", id);
            intent.putExtra("timGroupId",timGroupId);
        }
        else if(Type_GROUP_HUODONG==type){
            intent = new Intent(context,QuanHuoDongActivity.class);
            intent.putExtra("groupId", id);
            intent.putExtra("timGroupId",timGroupId);
        }

        else if(Type_RESUME==type){
            intent = new Intent(context,X5WebViewActivity.class);
            // userId and basicId are read from the url's query string by getParam, and a missing
            // key gives null.
            String userId = getParam(url,"userId");
            String basicId = getParam(url,"basicId");

            BasicResume userModel = new  BasicResume();
            userModel.setUserId(userId);
            userModel.setId(basicId);

            // The resume screen receives a BasicResume holding those two ids, plus a trimmed copy
            // of this entity.
            intent = new Intent(context,ResumeHomeActivity.class);
            intent.putExtra("userModel",userModel);

            ShareEntity shareEntity = new ShareEntity();
            shareEntity.setTitle(title);
            shareEntity.setIcon(icon);
            shareEntity.setId(id);
            shareEntity.setContent(content);
            shareEntity.setType(Type_RESUME);
            shareEntity.setUrl(url);

            intent.putExtra("shareEntity",  shareEntity);
        }
        else if(Type_CLOUDPLATE==type){
            intent = new Intent(context,X5WebViewActivity.class);
            // The cloud-plate url is always stripped of MyURL.kBaseURL; unlike the publish branch,
            // there is no article-path check.
            intent.putExtra("url", url.replace(MyURL.kBaseURL,""));

            ShareEntity shareEntity = new ShareEntity();
            shareEntity.setTitle(title);
            shareEntity.setIcon(icon);
            shareEntity.setId(id);
            shareEntity.setContent(content);
            shareEntity.setType(Type_CLOUDPLATE);
            shareEntity.setUrl(url);
            intent.putExtra("shareEntity",  shareEntity);
        }
        else{
            intent = new Intent(context,MeetingDetailedActivity.class);
            intent.putExtra("meetid", id);
        }

        return intent;
    }

    /**
     * Parses the query part of url into a map with Guava's Splitter and returns the value for
     * name, or null if the key is absent. Everything after the first '?' is used. With no '?',
     * indexOf gives -1, so the whole url is parsed. Example: "page?userId=5&basicId=9" gives
     * userId=5 and basicId=9, so name "basicId" returns "9". Guava throws IllegalArgumentException
     * when a piece lacks '=' or a key repeats.
     */
    public static String getParam(String url,String name){
        String params = url.substring(url.indexOf("?")+1,url.length());

        Map<String,String> split = Splitter.on("&").withKeyValueSeparator("=").split(params);
        return split.get(name);
    }

}
