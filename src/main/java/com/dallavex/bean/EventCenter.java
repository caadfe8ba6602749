/*
 * Carries an integer event code with an optional payload of type T. The known codes are kept here
 * as static int constants, grouped roughly by thousands. A sender builds an EventCenter with one
 * of these codes; a receiver checks getEventCode to choose its reaction and reads getData for the
 * payload.
 */
package com.dallavex.bean;

public class EventCenter <T>{

	
	//显示云盘刷新
	public static int eventShowCloudFab=1000;
	//修改用户信息
	public static final int changeUserInfo=8000;
	/**
	 * Only the constants declared final are compile-time constants that can serve as switch case
	 * labels. The others, like this one, must be compared with if statements, and as plain static
	 * fields they can be reassigned at run time.
	 */
	public static int checkVersion=8001;
	public static int MEMBER_CODE=8003;
	public static int MEMBER_TYPE=8004;
	public static int DELETE_TYPE=8005;
	public static int POSITION_TYPE=8006;
	public static int MESSAGE_TYPE=8007;
	//刷新cloud
	public static int refreshCloudListUi=9000;
	public static int CENTER_TEAM_MANAGER=1002;
	public static int CENTER_AD=1003;
	public static int CENTER_AD_CONTACT=1004;
	public static int CENTER_MATTER_OBJECT=1005;
	public static final int REFRASH_OBJECT_LIST=1006;

	//发布消息数量变化
	public static int MESSAGE_READ=1800;
	//更新服务或地面首页数据
	public static int CARD_GROUP_ADD=7001;
	public static int CARD_GROUP_DELETE=7002;
	//第一次加入群
	public static int First_move_2=10020;
	//从群中股地面中后
	public static int First_remove_2=10021;
	//再次加入群
	public static int First_add_2=10022;
	//人选数量的变化
	public static int selectNumChange=9001;
	//圈子tab里面按钮显示切换
	public static int QUAN_ISEDITING=5001;
	//圈子AT数量
	public static int QUAN_AT=5002;
	//圈子我的回复数量
	public static int QUAN_REFOWD=5003;
	//圈子群通知
	public static int QUAN_NOTICE=5004;
	//圈子消息总数
	public static int QUAN_CONVERSATION=5005;
	//首页刷新
	public static int FIRST_UMEETING_REFRESH=1001;
	//更新人脉客户数量
	public static final int MARKET_SALE_UPDATA=11001;
	//更新统计客户状态变化
	public static int MARKET_SALE_STORECHANGE=11002;
	//个人中心数据刷新了
	public static final int PERSONAL_REFRESH=2008;
	//个人值班更新
	public static final int SCHEDULE_ARRANGE_DAY=2003;
	public static int SCHEDULE_ARRANGE_WEEK=2004;
	public static int SCHEDULE_ARRANGE_MONTH=2005;
	public static final int SCHEDULE_ARRANGE_TITILE=2010;
	public static int SCHEDULE_CIRCLE_REFRESH=2006;//刷新打卡界面
	public static final int SCHEDULE_SIGN_REFRESH=2007;
	public static int SCHEDULE_NOTE_REFRESH=2009;
	//刷新公司通知
	public static int SCHEDULE_COMPANY_REFRESH=2011;
	//发布地面消息字段被修改
	public static int GROUND_ARRANGE_DATE=4001;
	/**
	 * These single-digit values sit outside the ranges used by the other codes. Every code
	 * declared in this class is distinct, so a receiver can tell each event apart by its value
	 * alone.
	 */
	public static int CENTER_GROUND_MGR=3;//地面管理
	public static int CENTER_SERVICE_MGR=4;//服务管理
	public static final int CENTER_SERVICE_PUBLISH=5;//我发布的服务
	public static int CENTER_WAIBAO_MGR=6;//外宝管理
	public static int CENTER_MODEL_MGR=7;//模板管理
	//保存缴费成功
	public static int CENTER_PAY=5888;
	//跳转到第三分类
	public static int UFU_Find=3001;
	//发布界面的音乐和歌词
	public static int RELEASE_MUSIC=12001;
	public static int RELEASE_VOICE=12002;
	//发布界面修改已发布的讯息数据
	public static int UPDATE_VOICE_CONTENT=12003;

	//发票抬头的修改
	public static int INVOICE_HEAD_REFRESH=13000;
	public static int INVOICE_ORDER_SELECT=13001;
	public static int INVOICE_HEAD_SELECT=13002;
	public static int INVOICE_REFRESH=13003;

	public static int RESUME_REFRESH=14000;
	public static int MAP_LOCATION=14001;

	public static int ACCOUNT_SERVICE_OPEN=11009;

	/**
	 * Starts at -1, but both constructors overwrite it with the given code.
	 */
	private int eventCode = -1;
	private T data;

	/**
	 * For events without a payload; getData then returns null.
	 */
	public EventCenter(int eventCode) {
		this(eventCode, null);
	}

	public EventCenter(int eventCode, T data) {
		this.eventCode = eventCode;
		this.data = data;
	}

	public int getEventCode() {
		return eventCode;
	}

	public T getData() {
		return data;
	}

}
