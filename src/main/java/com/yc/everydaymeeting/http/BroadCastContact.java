/*
 * Gathers the string keys that the program's senders and receivers share, so both sides refer to
 * one field instead of repeating a literal. Most values are dotted names under a com.telvalor
 * prefix; a few are short words or use other prefixes. Fields marked final are compile-time
 * constants copied into the code that reads them, while the non-final ones are read from this
 * class at run time and can be reassigned. Two fields hold the same string.
 */
package com.yc.everydaymeeting.http;

public class BroadCastContact {
    public static String other_device_login = "com.telvalor.other_device_login";

    //解散公司
    public static String DELETE_CENTER_COMPANY = "com.telvalor.company.delete_company";

    public static final String LOAD_DATA_SUCCESSS = "com.telvalor.load_data_success";

    //选择地址
    public static String SAVE_ADDRESS = "com.telvalor.save_address";

    //退出公司
    public final static String EXIT_COMPANY = "com.telvalor.exit_company";

    //更新用户头像和昵称
    public static String UPDATE_USERINFO = "com.telvalor.update_userinfo";

    //历史图谱菜单
    public static final String SAVE_STARDETAIL = "com.telvalor.save_stardetail";

    //拍照界面
    public static String TAKE_PHOTO = "com.telvalor.basic.take_photo";

    //搜索我的位置
    public final static String SEARCH_POSITION = "com.telvalor.center.search_position";

    //新建名片
    public static String CREATE_NAMECARD = "com.telvalor.user.create_namecard";

    //创建服务
    public static String CREATE_SERVICE = "com.telvalor.company.create_company_service";

    public static String EXAMINE_ACTION = "com.telvalor.exmine_action";

    //新建产品
    public static String CREATE_CENTER_PRODUCT = "com.telvalor.center.product";

    //新建控件
    public static String CREATE_CENTER_CONTROL = "com.telvalor.center.createcontrol";

    //新建服务
    public static String CREATE_CENTER_SERVICE = "com.telvalor.center.service";

    //新建流程
    public static String CREATE_CENTER_FLOW = "com.telvalor.center.flow";


    /**
     * Uses the com.yc.everydaymeeting prefix, like initUserInfo further down, rather than
     * com.telvalor.
     */
    public static String kGuanzhuCompany = "com.yc.everydaymeeting.mycenter.initComapnyList";

    //新建岗位
    public static String CREATE_CENTER_JOB = "com.telvalor.center.job";

    //OA公告栏接收指令
    public static String MATTER_ACTION = "com.telvalor.matter_action";

    //OA员工指标
    public static final String GOAL_ACTION = "com.telvalor.goal_action";

    public static String EXAMINE_ACCOUNT = "com.telvalor.account_action";

    //加入公司/加入部门
    public static String CREATE_JOIN_COMPANY = "com.telvalor.company.create_join_company";

    //修改圈子名称
    public static String REFRESH_CIRCLE_UI = "circle";

    /**
     * Holds the same string as FOUND_CITYCHANGE, so anything that matches either key also matches
     * the other.
     */
    public static final String REFRESH_CITYCHANGE_UI = "com.umeetingfragment.cityChange";

    public static final String CREATE_DYNAMICFORM = "com.telvalor.create_dynamicform";

    //任务关系指令
    public static String QUAN_REL_ACTION = "com.telvalor.quan_rel_action";

    //取消任务关系
    public final static String CANCEL_MATTER = "com.telvalor.cancel_matter";

    public static String QUAN_VOTE_ACTION = "com.telvalor.quan_vote_action";

    public static String CREATE_CENTER_TEAM = "com.telvalor.center.createteam";

    public static String ADD_FAMILY = "com.telvalor.add_family";

    public static String CENTER_CHANGECOMPANY = "com.telvalor.center.changecompany";

    //接受透传
    public static String CMD_MEETING_TEMP = "temp_meeting";

    /**
     * Short key without a dotted prefix, like CMD_MEETING_TEMP above and CMD_UIN_MATTER below.
     */
    public static final String CMD_UIN_TARGET = "uin_target";

    public static final String CMD_UIN_MATTER = "uin_matter";

    /**
     * Same value as REFRESH_CITYCHANGE_UI, but this field is not final.
     */
    public static String FOUND_CITYCHANGE = "com.umeetingfragment.cityChange";

    //创建公司
    public static String CREATE_CENTER_COMPANY = "com.telvalor.center.createcompany";

    //创建公司部门
    public static String CREATE_COMPANY_DEPARTMENT = "com.telvalor.create_company_department";

    //更新日程/日程（未读消息）
    public static String REFRESH_SCHEDULE_UI = "uin";

    public static final String REFRESH_GOAL_UI = "com.telvalor.refresh_goal_ui";

    /**
     * Starts with the same uin as REFRESH_SCHEDULE_UI and both CMD_UIN keys; an exact string
     * comparison keeps them apart, while a startsWith test on uin would not.
     */
    public static String REFRESH_SCHEDULE_UNREAD = "uin_unread";

    //修改未读消息数量
    public static String changUnreadNum = "com.telvalor.message.unreadnum";

    public static String CREATE_CENTER_GOAL_TYPE = "com.telvalor.user.create_center_goal_type";

    public static final String REFRESH_SCHEDULE_SIGN = "com.telvalor.refresh_schedule_sign";

    public static final String REFRESH_ATTENDANCE_UI = "com.telvalor.refresh_attendance";

    public static final String REFRESH_ATTENDANCE_GROUP_UI = "com.telvalor.refresh_attendance_group";

    public static final String REFRESH_CUSTOMSERVICE_SEAT_UI = "com.telvalor.refresh_customservice_seat";
    public static final String REFRESH_CUSTOMSERVICE_ACCOUNT_UI = "com.telvalor.refresh_customservice_account";
    //负责人
    public static String ADD_CENTER_COMPANY_MANAGER = "com.telvalor.company.add_company_manager";
    public static String ADD_CENTER_TEAM_MANAGER = "com.telvalor.company.add_team_manager";

    //创建自由地
    public static String CREATE_GROUND = "com.telvalor.create_Ground";

    public static final String REFRESH_ATTENDANCE_REST_UI = "com.telvalor.refresh_attendance_rest";

    public static final String SEARCH_UMEETING = "com.telvalor.search_umeeting";

    /**
     * 更新用户信息
     */
    public static final String initUserInfo = "com.yc.everydaymeeting.mycenter.initMyInfo";

    /**
     * Not final, unlike CREATE_CENTER_REGIME on the next line, so its value is read at run time.
     */
    public static String CREATE_CENTER_MATTER = "com.telvalor.center.creatematter";
    public static final String CREATE_CENTER_REGIME = "com.telvalor.create_center_regime";

    //创建即时会议
    public static final String CREATE_CENTER_INSTANTMEETING = "com.telvalor.create_instantmeeting";

    //完成维度目标
    public static String COMPELETE_GOAL = "com.telvalor.compelte_goal";

}
