/*
 * Builds the pages of a tabbed pager from a list of title strings, where each title is both the
 * label shown on its tab and the key that picks the fragment filling that page. The caller passes
 * the titles to setTabTitles, which swaps the list and asks the pager to refresh. getCount then
 * reports the list size. getItem compares the title at a position against constants in Setting and
 * returns a new fragment for the first match, and getPageTitle trims marker words from the same
 * title for display. All three methods read the one shared list, so a title's position ties its
 * fragment and its label together.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvalor.activity.contact.AppoinmentPersoanlFragment;
import com.telvalor.activity.find.FindContactFragment;
import com.telvalor.activity.find.FindProfessorFragment;
import com.telvalor.activity.find.FindQuanziFragment;
import com.telvalor.activity.find.FindUFuFragment;
import com.telvalor.activity.fragment.AppoinmentFragment;
import com.telvalor.activity.fragment.AppoinmentOrderFragment;
import com.telvalor.activity.fragment.AttendanceClassFragment;
import com.telvalor.activity.fragment.AttendanceGroupFragment;
import com.telvalor.activity.fragment.AttendanceHolidayFragment;
import com.telvalor.activity.fragment.AttendanceSheetFragment;
import com.telvalor.activity.fragment.CircleGFragment;
import com.telvalor.activity.fragment.CommentBuyFragment;
import com.telvalor.activity.fragment.CommentFocusFragment;
import com.telvalor.activity.fragment.CommentListFragment;
import com.telvalor.activity.fragment.CommentZanFragment;
import com.telvalor.activity.fragment.ControlCenterControlFragment;
import com.telvalor.activity.fragment.ControlCenterJobFragment;
import com.telvalor.activity.fragment.ControlCenterMattersFragment;
import com.telvalor.activity.fragment.ControlCenterObjectFragment;
import com.telvalor.activity.fragment.ControlCenterProcessFragment;
import com.telvalor.activity.fragment.ControlCenterRegimeFragment;
import com.telvalor.activity.fragment.ControlCenterTargetFragment;
import com.telvalor.activity.fragment.CreateScheduleAppointmentFragment;
import com.telvalor.activity.fragment.CreateScheduleMeetingNewFragment;
import com.telvalor.activity.fragment.CustomServiceAccountFragment;
import com.telvalor.activity.fragment.CustomServiceSeatFragment;
import com.telvalor.activity.fragment.DeparmentBookFragment;
import com.telvalor.activity.fragment.DynamicFormMyFragment;
import com.telvalor.activity.fragment.DynamicFormTjFragment;
import com.telvalor.activity.fragment.ExamineDFragment;
import com.telvalor.activity.fragment.GroundCommentFragment;
import com.telvalor.activity.fragment.GroundMgrListFragment;
import com.telvalor.activity.fragment.GroundMgrOrderListFragment;
import com.telvalor.activity.fragment.GroundMgrOrderMemberListFragment;
import com.telvalor.activity.fragment.GroundUseFragment;
import com.telvalor.activity.fragment.HistoryAppoinmentFragment;
import com.telvalor.activity.fragment.HistoryExmineFragment;
import com.telvalor.activity.fragment.HistoryMatterFragment;
import com.telvalor.activity.fragment.HistoryMeetingFragment;
import com.telvalor.activity.fragment.HistoryTargetFragment;
import com.telvalor.activity.fragment.MainFragment;
import com.telvalor.activity.fragment.MarketingCenterFragment;
import com.telvalor.activity.fragment.MarketingOrderFragment;
import com.telvalor.activity.fragment.MarketingServiceFragment;
import com.telvalor.activity.fragment.MatterDFragment;
import com.telvalor.activity.fragment.NoteListFragment;
import com.telvalor.activity.fragment.ObjectDFragment;
import com.telvalor.activity.fragment.PhoneBookFragment;
import com.telvalor.activity.fragment.RecentlyFileFragment;
import com.telvalor.activity.fragment.RecentlyFileOpenFragment;
import com.telvalor.activity.fragment.RecentlyFileShareFragment;
import com.telvalor.activity.fragment.RecentlyFileUploadFragment;
import com.telvalor.activity.fragment.ReleaseCenterGFragment;
import com.telvalor.activity.fragment.ResumeApplyFragment;
import com.telvalor.activity.fragment.ResumeCompanyApplyFragment;
import com.telvalor.activity.fragment.ResumeMyDeliveryFragment;
import com.telvalor.activity.fragment.ResumeOthersDeliveryFragment;
import com.telvalor.activity.fragment.SaleOrderFragment;
import com.telvalor.activity.fragment.SaleUFragment;
import com.telvalor.activity.fragment.SaleUpFragment;
import com.telvalor.activity.fragment.ServiceBuyListFragment;
import com.telvalor.activity.fragment.ServiceNeedListFragment;
import com.telvalor.activity.fragment.ServiceUListFragment;
import com.telvalor.activity.fragment.SignLisTodayFragment;
import com.telvalor.activity.fragment.SignLisYesterdayFragment;
import com.telvalor.activity.fragment.SubscribeFragment;
import com.telvalor.activity.fragment.SubscribeUseFragment;
import com.telvalor.activity.fragment.TargetDFragment;
import com.telvalor.activity.main.ui.fragment.first.WeiboCommentListFragment;
import com.telvalor.activity.schedule.AddScheduleFragment;
import com.telvalor.base.Setting;
import com.yc.everydaymeeting.mycenter.MyAccountFragment;
import com.yc.everydaymeeting.quanzi.QuanBanPayFragment;
import com.yc.everydaymeeting.quanzi.QuanBankFukuanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * As a FragmentPagerAdapter, the fragments that getItem creates are kept by the FragmentManager
 * under an id derived from the position. getItem is called only when no fragment is stored for
 * that id yet, so it acts as a factory and not a lookup.
 */
public class CenterControlPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Starts empty, so getCount returns 0 and the pager requests no pages until setTabTitles
	 * supplies titles; the constructor replaces it with another empty list.
	 */
	private List<String> tabTitles = new ArrayList<>();
	private Context context;

	public CenterControlPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		tabTitles = new ArrayList<>();
	}

	/**
	 * Stores the caller's list itself, not a copy, so later edits to that list change getCount and
	 * the titles without a refresh call. Passing null makes the next getCount throw a
	 * NullPointerException. Positions that already hold a fragment keep it after
	 * notifyDataSetChanged, because the stored fragment for an unchanged position id is reattached
	 * instead of calling getItem again.
	 */
	public void setTabTitles(List<String> tabTitles) {
		this.tabTitles = tabTitles;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int i) {

		// The title at this position is the lookup key. A position outside the list throws
		// IndexOutOfBoundsException, and a null entry throws NullPointerException at the first
		// equals; a null Setting constant just never matches.
		String typeStr = tabTitles.get(i);
		// Checks run top to bottom and the first equal constant wins. If two Setting constants
		// hold the same text, only the earlier branch can return. Matching is exact and
		// case-sensitive, so a title differing only in case falls through to the default at the
		// end.
		if (typeStr.equals(Setting.CenterControl)) {
			// Position-aware factories receive both the tab index and its title, so the fragment
			// knows which tab it was created for.
			return ReleaseCenterGFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.Attendance_qunzu)) {
			// The trailing 0 in the attendance and customer-service factories is a fixed third
			// argument, identical for every such tab whatever its position.
			return AttendanceGroupFragment.newInstance(i, tabTitles.get(i), 0);
		}
		if (typeStr.equals(Setting.Attendance_banci)) {
			return AttendanceClassFragment.newInstance(i, tabTitles.get(i), 0);
		}
		if (typeStr.equals(Setting.Attendance_jiari)) {
			return AttendanceHolidayFragment.newInstance(i, tabTitles.get(i), 0);
		}
		if (typeStr.equals(Setting.CustomService_account)) {
			return CustomServiceAccountFragment.newInstance(i, tabTitles.get(i), 0);
		}
		if (typeStr.equals(Setting.CustomService_seat)) {
			return CustomServiceSeatFragment.newInstance(i, tabTitles.get(i), 0);
		}
		if (typeStr.equals(Setting.CustomService_User)) {
			// Built with the plain constructor, so this fragment receives no index or title;
			// GROUND_CUSTOMER and APPOINMENT_USR create the same class the same way.
			return new GroundMgrOrderMemberListFragment();
		}
		if (typeStr.equals(Setting.CustomService_yuyue)) {
			return SubscribeFragment.newInstance(i, tabTitles.get(i), 0);
		}

		if (typeStr.equals(Setting.History_meeting)) {
			return HistoryMeetingFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.History_target)) {
			return HistoryTargetFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.History_exmine)) {
			return HistoryExmineFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.History_appoinment)) {
			return HistoryAppoinmentFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.History_matter)) {
			return HistoryMatterFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.Comment_collection)) {
			return CommentFocusFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.Comment_thumbsup)) {
			return CommentZanFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.Comment_comment)) {
			return CommentListFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.Comment_buy)) {
			return CommentBuyFragment.newInstance(i, tabTitles.get(i));
		}

		// Sent and received goal tabs share TargetDFragment and differ only in a fixed first
		// argument, 1 here and 0 for GOAL_RECIVE, used in place of the tab position.
		if (typeStr.equals(Setting.GOAL_SEND)) {
			return TargetDFragment.newInstance(1, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.GOAL_RECIVE)) {
			return TargetDFragment.newInstance(0, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.RECORD_SHARE)) {
			// Both record tabs pass the tab position; only the last argument, 0 here and 1 for
			// RECORD_PRIVATE, separates them.
			return CircleGFragment.newInstance(i, tabTitles.get(i), 0);
		}
		if (typeStr.equals(Setting.RECORD_PRIVATE)) {
			return CircleGFragment.newInstance(i, tabTitles.get(i), 1);
		}
		if (typeStr.equals(Setting.RECORD_NOTE)) {
			// The three note tabs pass fixed first arguments 2, 1 and 0 with the same last
			// argument 2. A note tab's fragment therefore does not depend on where the tab sits in
			// the list.
			return NoteListFragment.newInstance(2, tabTitles.get(i), 2);
		}
		if (typeStr.equals(Setting.RECORD_TEAM_NOTE)) {
			return NoteListFragment.newInstance(1, tabTitles.get(i), 2);
		}
		if (typeStr.equals(Setting.RECORD_OTHER_NOTE)) {
			return NoteListFragment.newInstance(0, tabTitles.get(i), 2);
		}

		if (typeStr.equals(Setting.CONTROL_TO)) {
			// CONTROL_TO uses 1 and CONTROL_MY uses 0. QUAN_XIEZUO_CONTROL further down also uses
			// 0, so those two build ExamineDFragment with the same arguments apart from the title.
			return ExamineDFragment.newInstance(1, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.CONTROL_MY)) {
			return ExamineDFragment.newInstance(0, tabTitles.get(i));
		}

		if (typeStr.equals(Setting.MODEL_MY)) {
			return DynamicFormMyFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.MODEL_TO)) {
			return DynamicFormTjFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.ACCOUNT_ONE)) {
			// Account tabs use plain constructors; ACCOUNT_ONE1 and ACCOUNT_THREE both yield a
			// QuanBankFukuanFragment.
			return new QuanBanPayFragment();
		}
		if (typeStr.equals(Setting.ACCOUNT_ONE1)) {
			return new QuanBankFukuanFragment();
		}
		if (typeStr.equals(Setting.ACCOUNT_TWO)) {
			return new MyAccountFragment();
		}
		if (typeStr.equals(Setting.ACCOUNT_THREE)) {
			return new QuanBankFukuanFragment();
		}
		if (typeStr.equals(Setting.GROUND_LIST)) {
			return new GroundMgrListFragment();
		}
		if (typeStr.equals(Setting.GROUND_REPAY)) {
			return new GroundMgrOrderListFragment();
		}
		if (typeStr.equals(Setting.GROUND_CUSTOMER)) {
			return new GroundMgrOrderMemberListFragment();
		}
		if (typeStr.equals(Setting.CLOD_UPLOAD)) {
			// Both cloud-disk tabs reuse RecentlyFileFragment and are told apart only by the fixed
			// string passed in, not by the tab title.
			return RecentlyFileFragment.newInstance("我的文件");
		}
		if (typeStr.equals(Setting.CLOD_DOWNLOAD)) {
			return RecentlyFileFragment.newInstance("最近文件");
		}
		if (typeStr.equals(Setting.PHONEBOOK_DEP)) {
			return DeparmentBookFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.PHONEBOOK_USER)) {
			return PhoneBookFragment.newInstance(i, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.QUAN_USER)) {
			// These finder fragments come from argument-less factories, so they receive neither
			// the position nor the title.
			return FindContactFragment.newInstance();
		}
		if (typeStr.equals(Setting.QUAN_GROUP)) {
			return FindQuanziFragment.newInstance();
		}
		if (typeStr.equals(Setting.UFU_U)) {
			return FindUFuFragment.newInstance();
		}
		if (typeStr.equals(Setting.UFU_DK)) {
			return FindProfessorFragment.newInstance();
		}
		// QUAN_XIEZUO_GOAL builds the same TargetDFragment as GOAL_RECIVE, with first argument 0.
		// QUAN_XIEZUO_MATTER matches MATTER_MY, which is MatterDFragment with 0.
		if (typeStr.equals(Setting.QUAN_XIEZUO_GOAL)) {
			return TargetDFragment.newInstance(0, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.QUAN_XIEZUO_MATTER)) {
			return MatterDFragment.newInstance(0, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.QUAN_XIEZUO_CONTROL)) {
			return ExamineDFragment.newInstance(0, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.MATTER_MY)) {
			return MatterDFragment.newInstance(0, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.MATTER_TO)) {
			return MatterDFragment.newInstance(1, tabTitles.get(i));
		}

		// The schedule-creation tabs each return a fresh argument-less instance; the three kinds
		// differ only by fragment class.
		if (typeStr.equals(Setting.CREATE_MEETING)) {
			return CreateScheduleMeetingNewFragment.newInstance();
		}
		if (typeStr.equals(Setting.CREATE_APPOINMENT)) {
			return CreateScheduleAppointmentFragment.newInstance();
		}
		if (typeStr.equals(Setting.CREATE_SCHEDULE)) {
			return AddScheduleFragment.newInstance();
		}

		if (typeStr.equals(Setting.MARKETING_CENTER)) {
			return MarketingCenterFragment.newInstance();
		}
		if (typeStr.equals(Setting.MARKETING_ORDER)) {
			return MarketingOrderFragment.newInstance();
		}
		if (typeStr.equals(Setting.MARKETING_SERVICE)) {
			return MarketingServiceFragment.newInstance();
		}
		if (typeStr.equals(Setting.TODAY)) {
			return SignLisTodayFragment.newInstance();
		}
		if (typeStr.equals(Setting.YESTERDAY)) {
			return SignLisYesterdayFragment.newInstance();
		}
		if (typeStr.equals(Setting.USE_GROUND)) {
			return GroundUseFragment.newInstance();
		}
		if (typeStr.equals(Setting.GROUND_COMMENT)) {
			return GroundCommentFragment.newInstance();
		}
		if (typeStr.equals(Setting.YU_USE)) {
			return SubscribeUseFragment.newInstance();
		}
		if (typeStr.equals(Setting.YU_COMMENT)) {
			return WeiboCommentListFragment.newInstance();
		}
		if (typeStr.equals(Setting.release_gongkai)) {
			// The three release tabs all return MainFragment with the fixed argument 2, so the
			// fragments themselves carry nothing that tells the tabs apart.
			return MainFragment.newInstance(2);
		}
		if (typeStr.equals(Setting.release_tuandui)) {
			return MainFragment.newInstance(2);
		}
		if (typeStr.equals(Setting.release_zuzhi)) {
			return MainFragment.newInstance(2);
		}
		if (typeStr.equals(Setting.SALE_SHANGJIA)) {
			return SaleUpFragment.newInstance(0);
		}
		if (typeStr.equals(Setting.SALE_ORDER)) {
			return SaleOrderFragment.newInstance();
		}
		if (typeStr.equals(Setting.SALE_U)) {
			return SaleUFragment.newInstance();
		}
		//服务市场
		if (typeStr.equals(Setting.SERVICEMARKET_BUY_NEED)) {
			// Only the buy-need tab passes an argument, a fixed 0; the order and U tabs use
			// argument-less factories.
			return ServiceBuyListFragment.newInstance(0);
		}
		if (typeStr.equals(Setting.SERVICEMARKET_BUY_ORDER)) {
			return ServiceNeedListFragment.newInstance();
		}
		if (typeStr.equals(Setting.SERVICEMARKET_BUY_U)) {
			return ServiceUListFragment.newInstance();
		}
		if (typeStr.equals(Setting.CLOUD_OPEN)) {
			// CLOUD_OPEN and CLOUD_REV both produce an argument-less RecentlyFileOpenFragment.
			return RecentlyFileOpenFragment.newInstance();
		}
		if (typeStr.equals(Setting.CLOUD_REV)) {
			return RecentlyFileOpenFragment.newInstance();
		}
		if (typeStr.equals(Setting.CLOUD_SHAER)) {
			return RecentlyFileShareFragment.newInstance();
		}
		if (typeStr.equals(Setting.CLOUD_SAVE)) {
			return RecentlyFileUploadFragment.newInstance();
		}
		if (typeStr.equals(Setting.PAYMENT_K)) {
			// All four payment tabs create AttendanceSheetFragment with no arguments, so nothing
			// passed to the fragment separates PAYMENT_K, PAYMENT_J, PAYMENT_X and PAYMENT_Y.
			return AttendanceSheetFragment.newInstance();
		}
		if (typeStr.equals(Setting.PAYMENT_J)) {
			return AttendanceSheetFragment.newInstance();
		}

		if (typeStr.equals(Setting.PAYMENT_X)) {
			return AttendanceSheetFragment.newInstance();
		}
		if (typeStr.equals(Setting.PAYMENT_Y)) {
			return AttendanceSheetFragment.newInstance();
		}
		if (typeStr.equals(Setting.SHOUJI_S)) {
			return ResumeApplyFragment.newInstance();
		}
		if (typeStr.equals(Setting.SHOUJI_F)) {
			return ResumeOthersDeliveryFragment.newInstance();
		}
		if (typeStr.equals(Setting.TOUDI_T)) {
			return ResumeMyDeliveryFragment.newInstance();
		}
		if (typeStr.equals(Setting.TOUDI_Y)) {
			return ResumeCompanyApplyFragment.newInstance();
		}
		
		if (typeStr.equals(Setting.OBJECT_ME)) {
			// Object tabs pass fixed codes: 0 here, 1 for OBJECT_TO, 3 for OBJECT_TEAM and 2 for
			// OBJECT_MY_TEAM. The codes do not follow the order of the branches, so check each one
			// when adding a new object tab.
			return ObjectDFragment.newInstance(0, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.OBJECT_TO)) {
			return ObjectDFragment.newInstance(1, tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.OBJECT_TEAM)) {
			return ObjectDFragment.newInstance(3, tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.OBJECT_MY_TEAM)) {
			return ObjectDFragment.newInstance(2, tabTitles.get(i));
		}
		if (typeStr.equals(Setting.APPOINMENT_LIST)) {
			// This factory takes only the title, with no position.
			return AppoinmentFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.APPOINMENT_MGR)) {
			// The appointment-management tab reuses the same argument-less ServiceUListFragment as
			// SERVICEMARKET_BUY_U.
			return ServiceUListFragment.newInstance();
		}
		if (typeStr.equals(Setting.APPOINMENT_ORDER)) {
			return AppoinmentOrderFragment.newInstance();
		}
		if (typeStr.equals(Setting.APPOINMENT_PERSONAL)) {
			return AppoinmentPersoanlFragment.newInstance();
		}
		if (typeStr.equals(Setting.APPOINMENT_USR)) {
			return new GroundMgrOrderMemberListFragment();
		}
		if (typeStr.equals(Setting.OBJECT_TO)) {
			return ObjectDFragment.newInstance(i, tabTitles.get(i));
		}
		
		// From here, each group of three numbered constants maps to one control-center fragment
		// class that receives only the title. The title is therefore the only thing that lets the
		// three instances of a group behave differently.
		if (typeStr.equals(Setting.SHIXIANG_1)) {
			return ControlCenterMattersFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.SHIXIANG_2)) {
			return ControlCenterMattersFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.SHIXIANG_3)) {
			return ControlCenterMattersFragment.newInstance(tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.GUANKONG_1)) {
			return ControlCenterControlFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.GUANKONG_2)) {
			return ControlCenterControlFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.GUANKONG_3)) {
			return ControlCenterControlFragment.newInstance(tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.LIUCHENG_1)) {
			return ControlCenterProcessFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.LIUCHENG_2)) {
			return ControlCenterProcessFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.LIUCHENG_3)) {
			return ControlCenterProcessFragment.newInstance(tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.MUBIAO_1)) {
			return ControlCenterTargetFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.MUBIAO_2)) {
			return ControlCenterTargetFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.MUBIAO_3)) {
			return ControlCenterTargetFragment.newInstance(tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.ZHIDU_1)) {
			return ControlCenterRegimeFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.ZHIDU_2)) {
			return ControlCenterRegimeFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.ZHIDU_3)) {
			return ControlCenterRegimeFragment.newInstance(tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.ZHUTI_1)) {
			return ControlCenterObjectFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.ZHUTI_2)) {
			return ControlCenterObjectFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.ZHUTI_3)) {
			return ControlCenterObjectFragment.newInstance(tabTitles.get(i));
		}
		
		if (typeStr.equals(Setting.GANGWEI_1)) {
			return ControlCenterJobFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.GANGWEI_2)) {
			return ControlCenterJobFragment.newInstance(tabTitles.get(i));
		}
		if (typeStr.equals(Setting.GANGWEI_3)) {
			return ControlCenterJobFragment.newInstance(tabTitles.get(i));
		}
		
		// The default for any title matching no constant is MatterDFragment, with the tab position
		// as its first argument. For example, a third tab (i = 2) with an unmatched title gets
		// newInstance(2, title), while MATTER_MY and MATTER_TO always pass 0 and 1.
		return MatterDFragment.newInstance(i, tabTitles.get(i));
	}

	@Override
	public int getCount() {

		// Drives how many pages the pager asks for. With an empty list, neither getItem nor
		// getPageTitle is called.
		return tabTitles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Control-center labels drop their group word before display. String.replace removes every
		// occurrence, not only a leading one, and a title made only of that word would show as an
		// empty label. These checks mirror the group constants that getItem sends to the
		// control-center fragments.
		if (tabTitles.get(position).equals(Setting.GUANKONG_1)) {
			return tabTitles.get(position).replace("管控", "");
		}
		if (tabTitles.get(position).equals(Setting.GUANKONG_2)) {
			return tabTitles.get(position).replace("管控", "");
		}
		if (tabTitles.get(position).equals(Setting.GUANKONG_3)) {
			return tabTitles.get(position).replace("管控", "");
		}
		
		// Each group strips its own literal; a title is compared with whole constants, so the word
		// is removed only from titles that are exactly one of those constants.
		if (tabTitles.get(position).equals(Setting.LIUCHENG_1)) {
			return tabTitles.get(position).replace("流程", "");
		}
		if (tabTitles.get(position).equals(Setting.LIUCHENG_2)) {
			return tabTitles.get(position).replace("流程", "");
		}
		if (tabTitles.get(position).equals(Setting.LIUCHENG_3)) {
			return tabTitles.get(position).replace("流程", "");
		}
		
		if (tabTitles.get(position).equals(Setting.MUBIAO_1)) {
			return tabTitles.get(position).replace("目标", "");
		}
		if (tabTitles.get(position).equals(Setting.MUBIAO_2)) {
			return tabTitles.get(position).replace("目标", "");
		}
		if (tabTitles.get(position).equals(Setting.MUBIAO_3)) {
			return tabTitles.get(position).replace("目标", "");
		}
		
		if (tabTitles.get(position).equals(Setting.ZHIDU_1)) {
			return tabTitles.get(position).replace("制度", "");
		}
		if (tabTitles.get(position).equals(Setting.ZHIDU_2)) {
			return tabTitles.get(position).replace("制度", "");
		}
		if (tabTitles.get(position).equals(Setting.ZHIDU_3)) {
			return tabTitles.get(position).replace("制度", "");
		}
		if (tabTitles.get(position).equals(Setting.ZHIDU_1)) {
			return tabTitles.get(position).replace("主体", "");
		}
		if (tabTitles.get(position).equals(Setting.ZHIDU_2)) {
			return tabTitles.get(position).replace("主体", "");
		}
		if (tabTitles.get(position).equals(Setting.ZHIDU_3)) {
			return tabTitles.get(position).replace("主体", "");
		}
		
		// Job-position labels lose the literal the same way as the groups above.
		if (tabTitles.get(position).equals(Setting.GANGWEI_1)) {
			return tabTitles.get(position).replace("岗位", "");
		}
		if (tabTitles.get(position).equals(Setting.GANGWEI_2)) {
			return tabTitles.get(position).replace("岗位", "");
		}
		if (tabTitles.get(position).equals(Setting.GANGWEI_3)) {
			return tabTitles.get(position).replace("岗位", "");
		}
		
		// Subject labels drop their literal as well. Any title not matched up to here reaches the
		// generic cleanup on the last line.
		if (tabTitles.get(position).equals(Setting.ZHUTI_1)) {
			return tabTitles.get(position).replace("主体", "");
		}
		if (tabTitles.get(position).equals(Setting.ZHUTI_2)) {
			return tabTitles.get(position).replace("主体", "");
		}
		if (tabTitles.get(position).equals(Setting.ZHUTI_3)) {
			return tabTitles.get(position).replace("主体", "");
		}
		// Removes every uppercase "M" first and then every "group". This order matters: "Mgroup2"
		// becomes "group2" and then "2", and "gMroup" becomes "group" and then an empty label. A
		// lowercase "m" is kept, because replace is case-sensitive.
		return tabTitles.get(position).replace("M", "").replace("group", "");
	}
}
