/*
 * Holds app-wide label strings and integer type codes, and wraps per-user reads and writes of the
 * application's shared preferences. Almost every preference key is built as the logged-in user
 * name plus a fixed suffix, so each account on a device keeps its own current company, store,
 * role, VIP flag, company name and logo, ad flag and group title. The role helpers build on each
 * other: getHasRole calls the admin check, then falls back to getMyAppSpWithCompany and
 * getMyAppSpWithCompanyRole. The values these getters read must have been written elsewhere
 * beforehand; when they are absent, each getter returns its default ("0", 0, false, "私人", "" or
 * "商用场地").
 */
package com.telvalor.base;

import com.blankj.utilcode.util.SPUtils;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.Set;

public class Setting {
    public static String result = "result";
    public static String resultCode = "000";
    public static String resultInfo = "resultInfo";

    /**
     * These keys are static fields, so the user name is read once, when the class is first
     * initialized, and is not updated if a different user logs in later. getUser() must return a
     * user at that moment; if it returns null, class initialization throws.
     */
    public static String CIRCLE_SHAERTYPE = LoginInformation.getInstance().getUser().getUserName() + "circle_sharetype";
    public static String CIRCLE_SHAERCONTENT = LoginInformation.getInstance().getUser().getUserName() + "circle_sharecontent";
    public static String CIRCLE_SHAERTITLE = LoginInformation.getInstance().getUser().getUserName() + "circle_sharetitle";
    public static String Friend_CIRCLE_SHAERTYPE = LoginInformation.getInstance().getUser().getUserName() + "Friend_circle_sharetype";
    public static String Friend_CIRCLE_SHAERCONTENT = LoginInformation.getInstance().getUser().getUserName() + "Friend_circle_sharecontent";
    public static String Friend_CIRCLE_SHAERTITLE = LoginInformation.getInstance().getUser().getUserName() + "Friend_circle_sharetitle";

    public static  String CONTROL_TO="我申请的";
    public static  String CONTROL_MY="我管控的";
    public static  String MATTER_TO="我接收的M";
    public static  String MATTER_MY="我发起的M";
    public static  String GOAL_RECIVE="我接收的";
    public static  String GOAL_SEND="我下达的";
    /**
     * The int type codes are final compile-time constants, so they can serve as switch case
     * labels. The String labels are not final, so they cannot.
     */
    public static  final int TYPE_ZHZX=0;
    public static  final int TYPE_GOAL=1;
    public static  final int TYPE_RECORD=2;
    public static  final int TYPE_MATTER=3;
    public static  final int TYPE_CONTROL=4;
    public static  final int TYPE_MODEL=5;
    public static  final int TYPE_FBZX=6;
    public static  final int TYPE_ZYZX=7;
    public static  final int TYPE_SJZX=8;
    public static  final int TYPE_ACCOUNT=9;
    public static  final int TYPE_ATTENDANCE=10;
    public static  final int TYPE_CUSTOMSERVICE=11;
    public static  final int TYPE_GROUND=12;
    public static String RECORD_PRIVATE="私密";
    public static String RECORD_NOTE="我的笔记";
    public static String RECORD_SHARE="分享";
    public static String RECORD_OTHER_NOTE="他人笔记";
    public static String RECORD_TEAM_NOTE="共同笔记";
    public static String MODEL_MY="自定义";
    public static String MODEL_TO="推荐";
    public static String CenterControl="管理";
    public static String CenterPb="排兵";
    public static String CenterL="流程";
    public static String GROUND_CUSTOMER="场地订户";
    public static String GROUND_COMMENT="场地评论";
    public static String GROUND_LIST="场地列表";
    public static String GROUND_REPAY="订单列表";

    public static  final int TYPE_PHONEBOOK=13;//通讯录
    public static  final int TYPE_CLOUD_RECORD=14;//笔记分享
    public static  final int TYPE_QUAN=15;//找圈子

    public static  String PHONEBOOK_DEP="部门团队";
    public static  String PHONEBOOK_USER="组织成员";

    public static final int TYPE_UFU_DAKA=16;//U服大咖

    public static final int TYPE_QUAN_XIEZUO=17;//圈子协作
    public static final int TYPE_CREATE_MEETING_A_SCHEDULE =18;//创建会议和安排
    public static final int TYPE_MARKETING=19;//助销
    public static final int TYPE_SIGN=20;//打卡
    public static final int TYPE_USE_GROUND=21;//使用情况
    public static final int TYPE_USE_YU=22;//预约使用情况
    public static  final int TYPE_PUBLISH_RELEASE=23;//修改发布
    public static final int TYPE_SERVICEMARKET_BUY=24;//服务市场我的采购
    public static final int TYPE_SALE=25;//我的销售
    public static final int TYPE_CLOUD=26;//云知识
    public static final int TYPE_PAYMENT=27;//计薪

    public static final int TYPE_SHOUJI=28;//收集文件

    public static final int TYPE_TOUFANG=29;//我的投放
    public static final int TYPE_Object=31;//项目
    public static final int TYPE_Object_TEAM=32;//项目团队
    public static final int TYPE_APPOINMENT=30;//预约
    public static String Attendance_jiari="法定假日";
    public static String Attendance_banci="班次类型";
    public static String Attendance_qunzu="考勤群组";

    public static  String CREATE_APPOINMENT="+邀约";
    public static  String CREATE_MEETING="+U会";
    public static  String CREATE_SCHEDULE="+安排";

    public static  String USE_GROUND="使用情况";


    public static String CLOUD_REV="我收到的";
    public static String CLOUD_SHAER="我分享的";
    public static String CLOUD_OPEN="我打开的";
    public static String CLOUD_SAVE="我上传的";


    public static  String ACCOUNT_ONE="付款";
    public static  String ACCOUNT_TWO="账户";
    public static  String ACCOUNT_THREE="付款";
    public static  String ACCOUNT_ONE1="收款";

    public static  String PAYMENT_J="计薪";
    public static  String PAYMENT_Y="员工";
    public static  String PAYMENT_X="薪酬表";
    public static  String PAYMENT_K="考勤";


    public static  String MUBIAO_1="目标个人管理";
    public static  String MUBIAO_2="目标组织团队";
    public static  String MUBIAO_3="目标对外分享";

    public static  String GUANKONG_1="管控个人管理";
    public static  String GUANKONG_2="管控组织团队";
    public static  String GUANKONG_3="管控对外分享";

    public static  String SHIXIANG_1="个人管理";
    public static  String SHIXIANG_2="组织团队";
    public static  String SHIXIANG_3="对外分享";

    public static  String MARKETING_CENTER="助销中心";
    public static  String MARKETING_SERVICE="助销服务";
    public static  String MARKETING_ORDER="助销订单";

    public static  String TODAY="今日早到榜";
    public static  String YESTERDAY="昨日勤奋榜";
    public static  String CLOD_UPLOAD="上传";
    public static  String CLOD_DOWNLOAD="下载";

    public static  String SIGNIN_SIGN="打卡";
    public static  String SIGNIN_Statistics="统计";
    public static  String ZHIDU_1="制度个人管理";
    public static  String ZHIDU_2="制度组织团队";
    public static  String ZHIDU_3="制度对外分享";

    public static  String ZHUTI_1="主体个人管理";
    public static  String ZHUTI_2="主体组织团队";
    public static  String ZHUTI_3="主体对外分享";

    public static  String  LIUCHENG_1="流程个人管理";
    public static  String  LIUCHENG_2="流程组织团队";
    public static  String  LIUCHENG_3="流程对外分享";

    public static  String APPOINMENT_LIST="预约列表";
    public static  String APPOINMENT_USR="预约用户";
    public static  String APPOINMENT_ORDER="预约订单";
    public static  String APPOINMENT_PERSONAL="预约用户";//个人预约管理
    public static  String APPOINMENT_MGR="订单列表";
    public static  String YU_COMMENT="预约评论";
    public static  String YU_USE="预约使用情况";
    public static  String SALE_U="U客";
    public static  String SALE_ORDER="订单";
    public static  String SALE_SHANGJIA="上架";

    public static  String TOUDI_Y="邀我投递";
    public static  String TOUDI_T="投递过的";
    public static  String SHOUJI_F="别人投递";
    public static  String SHOUJI_S="我的申请";

    public static  String QUAN_USER="找圈友";
    public static  String QUAN_GROUP="找圈子";

    public static  String OBJECT_ME="我负责的";
    public static  String OBJECT_TO="我管理的";
    public static  String  OBJECT_MY_TEAM="我的团队";
    public static  String OBJECT_TEAM="其他团队";


    public static  String Center_Control_gw="岗位";
    public static  String Center_Control_gk="管控";
    public static  String Center_Control_sx="事项";


    public static  String GANGWEI_1="岗位个人管理";
    public static  String GANGWEI_2="岗位组织团队";
    public static  String GANGWEI_3="岗位对外分享";

    public static  String QUAN_XIEZUO_MATTER="事项group";

    public static  String QUAN_XIEZUO_GOAL="目标group";
    public static  String QUAN_XIEZUO_CONTROL="管控group";


    public static  String History_matter="事项";
    public static  String History_meeting="参会";
    public static  String History_target="目标";
    public static  String History_exmine="审批";
    public static  String History_appoinment="预约";

    public static  String UFU_DK="大咖";
    public static  String UFU_U="U服";

    public static  String COMPANY_ZAIZHI="在职员工";
    public static  String COMPANY_HEZUO="合作员工";
    public static  String COMPANY_NEW="新员工";

    public static  String SERVICEMARKET_BUY_NEED="需求";
    public static  String SERVICEMARKET_BUY_U="U选";
    public static  String SERVICEMARKET_BUY_ORDER="买单";

    /**
     * Goal status codes are held as strings, so compare them with equals rather than ==, for
     * example GOLD_FINISH.equals(status) for "1".
     */
    public static  String GOLD_FINISH="1";
    public static  String GOLD_GOING="0";
    public static  String GOLD_DELTE="2";
    public static  String GOLD_Reward="5";
    public static  String GOLD_EXAMINE="4";
    public static  String GOLD_DRAFT="3";

    public static  String Comment_comment="评论";    public static  String Comment_collection="收藏";
    public static  String Comment_thumbsup="点赞";    public static  String Comment_buy="购买";



    public static  String release_gongkai="完全公开";
    public static  String release_tuandui="团队公开";
    public static  String release_zuzhi="组织公开";


    public static  String CustomService_User="用户管理";
    public static  String CustomService_yuyue="预约";
    public static  String CustomService_seat="坐席管理";
    public static  String CustomService_account="服务号管理";


    public static final int TYPE_GANGWEI=41;//岗位

    public static final int TYPE_DAKA=42;//打卡

    public static final int TYPE_ZHUTI=40;//主体

    public static final int TYPE_ZHIDU=39;//制度
    public static final int TYPE_MUBIAO=38;//目标
    public static final int TYPE_LIUCHENG=37;//流程
    public static final int TYPE_GUANKONG=36;//管控
    public static final int TYPE_SHIXIANG=35;//事项
    public static final int TYPE_FWZX=31;


    /**
     * 获取当前企业的id
     */
    public static String getMyAppSpWithCompany() {
        // A missing key yields "0". getMyAppSpWithCompanyRole and getHasRole treat "0" as the
        // personal space rather than a real company.
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
        return MyApplication.getInstance().getSP().getString(key, "0");
    }



    /**
     * Reads the same per-user key that setMyAppSpWithStoreId writes, and returns "0" if no store
     * has been saved yet.
     */
    public static String getMyAppSpWithStoreId() {
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_store_id";
        return MyApplication.getInstance().getSP().getString(key, "0");
    }

    public static void setMyAppSpWithStoreId(String storeId) {
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_store_id";
        // apply() writes to disk asynchronously, but the in-memory value is updated at once, so a
        // getMyAppSpWithStoreId call that follows sees the new id straight away.
        MyApplication.getInstance().getSP().edit().putString(key, storeId).apply();
    }




    public static boolean getMyAppSpWithCompanyRole() {
        //获得当前用户在该企业下的角色
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_company_role";
        String role = MyApplication.getInstance().getSP().getString(key, "0");
        //当前用户的角色是管理员、创始人或处于个人空间
        if ("1".equals(role) || "2".equals(role) || "0".equals(getMyAppSpWithCompany())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean getMyAppSpWithCompanyIsVip() {
            String key = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_vip";
            // The flag is stored as an int, not a string like the role, so it must be written with
            // putInt. Only the value 1 counts as VIP, and a missing key reads as 0, which gives
            // false.
            int isVip = MyApplication.getInstance().getSP().getInt(key, 0);

            if (1 == isVip) {
                    return true;
                } else {
                    return false;
                }
        }

    public static boolean getMyAppSpWithCompanyIsAdmin() {
            // Admin status comes from the "_current_company_is_default" int flag, not from the
            // role string. Only the value 1 returns true.
            String key = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_default";
            int role = MyApplication.getInstance().getSP().getInt(key, 0);
            if (1 == role) {
                    return true;
                } {
                // This unconditional block is reached only when the flag is not 1, so it acts as
                // the else branch.
                return false;
                    }
            }




    public static final String getMyAppUserWithCompanyName() {
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
        // When no company name has been stored, the label "私人" is returned, which matches the
        // personal-space company id "0".
        return MyApplication.getInstance().getSP().getString(key, "私人");
    }

    public static final String getMyAppUserWithCompanyLogo() {
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_company_logo";
        return MyApplication.getInstance().getSP().getString(key, "");
    }

    /**
     * 判断当前用户在企业下是否有对应的权限
     */
    public static boolean getHasRole(Integer storeId, String createUser) {



        //判断是否是管理员
        boolean getMyAppSpWithCompanyIsAdmin = Setting.getMyAppSpWithCompanyIsAdmin();
        // The admin flag is checked first, so an admin gets true before the user name is read or
        // the creator compared. storeId does not affect the result.
        if (getMyAppSpWithCompanyIsAdmin) {
            return true;
        } else {


            String Current_user_name = LoginInformation.getInstance().getUser().getUserName();
            //判断是否在个人空间、是否为创建者本人或是否有管理角色
            if (Setting.getMyAppSpWithCompany().equals("0") || Current_user_name.equals(createUser) || Setting.getMyAppSpWithCompanyRole()) {
                return true;
            } else {
                return false;
            }
        }

    }


    public static boolean isFirstAd() {

        String key = LoginInformation.getInstance().getUser().getUserName() + "_first_ad";
        // Returns false until setFirstAd has run for this user, so each account sees its own
        // first-time state.
        return MyApplication.getInstance().getSP().getBoolean(key, false);
    }

    public static void setFirstAd() {

        String key = LoginInformation.getInstance().getUser().getUserName() + "_first_ad";
        // Only ever writes true; no method here resets the flag to false.
        MyApplication.getInstance().getSP().edit().putBoolean(key, true).apply();
    }


    public static final String getGrounTitleSp() {
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_group_title";
        // Shares its key with setGrounTitleSp and returns "商用场地" until a title has been saved.
        return MyApplication.getInstance().getSP().getString(key, "商用场地");
    }

    public static void  setGrounTitleSp(String title) {
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_group_title";
         MyApplication.getInstance().getSP().edit().putString(key, title).apply();
    }


    /**
     * 用户名与当前企业id组合成的标识
     */

    public static final String getMyAppUserWithCompany() {
        String key = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
        // Joins the user name and the stored company id with an underscore. For example, user
        // "alice" in company "12" gives "alice_12", and with no company saved it gives "alice_0".
        return LoginInformation.getInstance().getUser().getUserName() + "_" + MyApplication.getInstance().getSP().getString(key, "0");
    }







    /**
     * Unlike the other keys, this one has no user-name prefix, so every account on the device
     * shares one stored set of group ids.
     */
    private static final String KEY_AT_GROUPS = "AT_GROUPS";

    public static void setAtMeGroups(Set<String> groupIds) {
        // The old entry is removed and the new set is put in the same editor, and the whole edit
        // is saved with a single apply().
        MyApplication.getInstance().getSP().edit().remove(KEY_AT_GROUPS).putStringSet(KEY_AT_GROUPS, groupIds).apply();
    }

    public static Set<String> getAtMeGroups() {
        // Returns null, not an empty set, when nothing has been stored, so callers must check for
        // null before iterating.
        return MyApplication.getInstance().getSP().getStringSet(KEY_AT_GROUPS, null);
    }

    public static void setFriendSp(String state, String anty) {

        // The second argument is the key and the first is the value. The entry is written through
        // SPUtils' shared instance, not MyApplication's preferences object, and the key gets no
        // user-name prefix.
        SPUtils.getInstance().put(anty, state);

    }


    public static UserModel getLoginUser() {
        // Builds a new UserModel on each call from the current login data. Both mobile and
        // userName are filled with the login user name, so they hold the same value.
        UserModel user = new UserModel();
        user.setMobile(LoginInformation.getInstance().getUser().getUserName());
        user.setUserName(LoginInformation.getInstance().getUser().getUserName());
        user.setNickName(LoginInformation.getInstance().getUser().getNickName());
        user.setId(LoginInformation.getInstance().getUser().getId());
        user.setIcon(LoginInformation.getInstance().getUser().getIcon());
        return user;
    }
}
