/*
 * Shows the user's personal center: a header with avatar, name and account code whose toolbar
 * fades in as the page scrolls, and three four-column grids for organization entries,
 * server-supplied tool menus and services. onResume rebuilds the organization and service lists
 * from the stored current company and fills the header. When logged in, it also fetches the joined
 * companies through the presenter and the tool menu through OkGo. The presenter's reply arrives in
 * refreshListUi, which builds the company-switch popup. Choosing a company there or in the
 * company-list screen writes it to per-user shared preferences, broadcasts the change and reloads
 * everything, and the click handlers route by position or item name, treating company id "0" as
 * the personal context.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalor.activity.businesscardholder.CardholderCenterActivity;
import com.telvalor.activity.businesscardholder.ResumeCenterActivity;
import com.telvalor.activity.company.BigCafeSettingActivity;
import com.telvalor.activity.company.CompanyMgrActivity;
import com.telvalor.activity.company.CreateCompanyActivity;
import com.telvalor.activity.company.ManagerAuditActivity;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyMgrActivity;
import com.telvalor.activity.company.MyQuanziAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.control.ControlCenterGroundActivity;
import com.telvalor.activity.find.FindAppoinmentActivity;
import com.telvalor.activity.find.FindCompanyActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.goal.TargetMarketActivity;
import com.telvalor.activity.invoice.InvoiceListAcitivty;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.CloudActivity;
import com.telvalor.activity.main.base.BaseMainFragment;
import com.telvalor.activity.marketing.BigShotServiceActivity;
import com.telvalor.activity.payment.PaymentManageActivity;
import com.telvalor.activity.publish.PublishCenterActivity;
import com.telvalor.activity.schedule.NoteListActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.music.activity.NetSearchWordsActivity;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.util.StatusBarUtil;
import com.telvalor.widget.GridSpacingItemDecoration;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.mycenter.AboutActivity;
import com.yc.everydaymeeting.mycenter.InfoEditAcitivty;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseMainFragment implements ICompanyListView{
	@BindView(R.id.parallax)
	ImageView parallax;
	@BindView(R.id.panel)
	RelativeLayout panel;
	@BindView(R.id.panel_lyt)
	RelativeLayout panelLyt;
	@BindView(R.id.settings)
	ImageView settings;
	@BindView(R.id.nickname)
	TextView nickname;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.avatar)
	AvatarImageView avatar;
	@BindView(R.id.toolbar_avatar)
	AvatarImageView toolbarAvatar;
	@BindView(R.id.uCode)
	TextView uCode;
	@BindView(R.id.sex)
	TextView sex;
	@BindView(R.id.signature)
	TextView signature;
	@BindView(R.id.attention)
	RoundTextView attention;
	@BindView(R.id.visitor)
	TextView visitor;
	@BindView(R.id.relationship)
	LinearLayout relationship;
	@BindView(R.id.buttonBarLayout)
	ButtonBarLayout buttonBar;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.collapse)
	CollapsingToolbarLayout collapse;
	
	//组织列表
	@BindView(R.id.organizationView)
	MyRecyclerView organizationView;
	
	//工具列表
	@BindView(R.id.organizationitem)
	MyRecyclerView organizationitem;
	
	//服务列表
	@BindView(R.id.service_items)
	MyRecyclerView serviceItems;
	
	@BindView(R.id.tv_zuzhi)
	TextView tvZuzhi;
	@BindView(R.id.zuzhi_more)
	TextView zuzhiMore;
	@BindView(R.id.tv_tools)
	TextView tvTools;
	@BindView(R.id.tools_more)
	TextView toolsMore;
	//适配
	private RecyclerAdapter adapter;
	//工具的
	private RecyclerItemAdapter itemAdapter;
	//服务的
	private RecyclerAdapter itemServiceAdapter;
	/**
	 * Half of the refresh header's pull distance, set in onHeaderMoving; the parallax translation
	 * is always mOffset minus mScrollY, so pulling and scrolling combine on the same image.
	 */
	private int mOffset = 0;
	/**
	 * Scroll position clamped to the fade range, written by the scroll listener and read by the
	 * header listener for the shared parallax sum.
	 */
	private int mScrollY = 0;
	@BindView(R.id.tv_fuwu)
	TextView tvFuwu;
	@BindView(R.id.tv_more)
	TextView tvMore;
	/**
	 * Company-switch popup, null until refreshListUi first runs; the tv_tools and tv_zuzhi clicks
	 * do nothing while it is null.
	 */
	private ListPopup mListPopup;
	/**
	 * Created in initPresenter and used by getDatas, so it has to be set before onResume starts a
	 * logged-in load.
	 */
	private IControlCenterPresenter presenter;
	/**
	 * Feeds the undone count of the personal entry that refreshListUi puts at the top of the
	 * popup.
	 */
	private int unreadNum = 0;
	@BindView(R.id.tv_change)
	ImageView tvChange;
	/**
	 * Returns a fragment carrying an empty argument bundle.
	 */
	public static PersonalCenterFragment newInstance() {
		Bundle args = new Bundle();
		PersonalCenterFragment fragment = new PersonalCenterFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	//数据源部分
	private List<Entity> list = new ArrayList<>();
	/**
	 * Tool menu entries filled from the server in getDataMuen; itemAdapter holds this same list
	 * instance, so it is cleared and refilled in place rather than replaced.
	 */
	private List<EntityItem> mobileList = new ArrayList<>();
	
	//服务列表数据
	private List<Entity> serviceList = new ArrayList<>();
	
	@Override
	public void initView() {
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		StatusBarUtil.immersive(getActivity());
		StatusBarUtil.setPaddingSmart(getActivity(), toolbar);
		// Only pull-down is used; load-more is switched off, so the onLoadMore override below is
		// not reached by the gesture.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Pulling reloads nothing here; the header just closes after a 3000 ms delay.
				refreshLayout.finishRefresh(3000);
			}
			
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				refreshLayout.finishLoadMore(2000);
			}
			
			@Override
			public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
				// The image moves at half the pull: an offset of 100 px with mScrollY 0 gives a
				// translation of 50 px. The toolbar fades as the pull grows and reaches alpha 0 at
				// percent 1, staying there on overdrag because percent is capped at 1.
				mOffset = offset / 2;
				parallax.setTranslationY(mOffset - mScrollY);
				toolbar.setAlpha(1 - Math.min(percent, 1));
			}
		});
		// Drives the collapsing look: over the first 170 dp of scroll the title bar and toolbar
		// background go from transparent to opaque and the parallax image shifts up.
		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			private int lastScrollY = 0;
			private int maxScrollY = DensityUtil.dp2px(170);
			// The alpha byte is masked off so that each scroll event can OR in its own alpha.
			private int color = ContextCompat.getColor(MyApplication.getInstance(), R.color.holo_blue_light) & 0x00ffffff;
			
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY
					, int oldScrollX, int oldScrollY) {
				// Updates run only while the previous position was inside the range; once
				// lastScrollY reaches maxScrollY further scrolling is ignored. Scrolling back, the
				// event that first returns below the range is skipped too, and the next one
				// applies.
				if (lastScrollY < maxScrollY) {
					scrollY = Math.min(maxScrollY, scrollY);
					mScrollY = scrollY > maxScrollY ? maxScrollY : scrollY;
					buttonBar.setAlpha(1f * mScrollY / maxScrollY);
					// Alpha is 255 * mScrollY / maxScrollY in integer math: at 255 of 510 px that
					// is 127, shifted into the top byte and joined with the masked colour; at the
					// full range it is 255, fully opaque.
					toolbar.setBackgroundColor(((255 * mScrollY / maxScrollY) << 24) | color);
					parallax.setTranslationY(mOffset - mScrollY);
				}
				lastScrollY = scrollY;
			}
		});
		// Start transparent so the header image shows until the user scrolls.
		buttonBar.setAlpha(0);
		toolbar.setBackgroundColor(Color.TRANSPARENT);
       
        
		adapter = new PersonalCenterFragment.RecyclerAdapter(list);
		// The grid does not scroll on its own; the enclosing NestedScrollView scrolls the whole
		// page.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		organizationView.setLayoutManager(layoutManager);
		// Spacing is configured for the same four columns as the layout manager.
		organizationView.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
		organizationView.setHasFixedSize(true);
		organizationView.setAdapter(adapter);
		// Only whole-item taps are handled; the child-click override just defers to the
		// superclass.
		organizationView.addOnItemTouchListener(new OnItemClickListener() {
			
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				super.onItemChildClick(adapter, view, position);
			}
			
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// 登录后再进行界面跳转
				if (!DemoHelper.getInstance().isLoggedIn() && view.getId() != R.id.about_us_tv) {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
					return;
				}
				// Dispatch is by position in list, which getDataList fills in a fixed order; a
				// companyId of "0" is the personal context, any other id a company.
				String companyId = Setting.getMyAppSpWithCompany();
				switch (position) {
					case 0:
						// Position 0 opens MyMgrActivity in the personal context and
						// CompanyMgrActivity for a company, passing the company id either way.
						if ("0".equals(companyId)) {
                                Intent intent = new Intent(getActivity(), MyMgrActivity.class);
                                intent.putExtra("name", "");
                                intent.putExtra("id", companyId);
                                baseStartActivity(intent);
						} else {
								Intent intent = new Intent(getActivity(), CompanyMgrActivity.class);
								intent.putExtra("name", "");
								intent.putExtra("id", companyId);
								baseStartActivity(intent);
						}
						break;
					case 1:
						// Position 1: the personal context goes to MyQuanziAcitivity, a company to
						// MyTeamAcitivity with isAdd set to true.
						if ("0".equals(companyId)) {
                                Intent intent = new Intent(getActivity(), MyQuanziAcitivity.class);
                                intent.putExtra("name", "");
                                intent.putExtra("id", companyId);
                                baseStartActivity(intent);
						} else {
								Intent intent = new Intent(getActivity(), MyTeamAcitivity.class);
								intent.putExtra("name", "");
								intent.putExtra("id", companyId);
								intent.putExtra("isAdd", true);
								baseStartActivity(intent);
						}
						
						break;
					case 2:
						// Positions 2 and 3 open BaseTabActivity with types 35 and 36; for a
						// company they open only when MyUtil.checkIsVipCompany returns true, and
						// otherwise nothing starts from here.
						if (Setting.getMyAppSpWithCompany().equals("0")) {
							baseStartActivity(new Intent(getContext(), BaseTabActivity.class)
									.putExtra("type", 35));
						} else {
								if (MyUtil.checkIsVipCompany(getActivity())){
									baseStartActivity(new Intent(getContext(), BaseTabActivity.class)
											.putExtra("type", 35));
								}
						}
						
						
						break;
					case 3:
						if (Setting.getMyAppSpWithCompany().equals("0")) {
							baseStartActivity(new Intent(getContext(), BaseTabActivity.class)
									.putExtra("type", 36));
						} else {
							if (MyUtil.checkIsVipCompany(getActivity())){
								baseStartActivity(new Intent(getContext(), BaseTabActivity.class)
									.putExtra("type", 36));
							}
							
						}
						break;
					default:
						break;
				}
			}
		});
        
        // Tool grid: its entries come from the server menu, so it stays empty until getDataMuen
        // responds.
        itemAdapter = new RecyclerItemAdapter(mobileList);
		GridLayoutManager itemLayout = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		organizationitem.setLayoutManager(itemLayout);
		organizationitem.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
		organizationitem.setHasFixedSize(true);
		organizationitem.setAdapter(itemAdapter);
       
        
        // The service grid reuses RecyclerAdapter over serviceList, which getServiceList rebuilds
        // on every resume and company change.
        itemServiceAdapter = new RecyclerAdapter(serviceList);
		GridLayoutManager serviceLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		serviceItems.setLayoutManager(serviceLayoutManager);
		serviceItems.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
		serviceItems.setHasFixedSize(true);
		serviceItems.setAdapter(itemServiceAdapter);
       
        // Same login gate as the organization grid, but routing reads the tapped item itself, so
        // it depends on menu contents rather than position.
        organizationitem.addOnItemTouchListener(new OnItemClickListener() {
		
		@Override
		public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
			super.onItemChildClick(adapter, view, position);
		}
		
		@Override
		public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
			// 登录后再进行界面跳转
			if (!DemoHelper.getInstance().isLoggedIn() && view.getId() != R.id.about_us_tv) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
				return;
			}
			Setting.getMyAppSpWithCompany();
			EntityItem item= (EntityItem)adapter.getData().get(position);
			//h5
			if ("0".equals(item.getIsH5())){
				if (Sys.isNull(item.getUrl())){
					showToast("敬请期待！");
					return;
				}
				Intent intent = new Intent(getActivity(), H5WebActivity.class);
				intent.putExtra("url", item.getUrl());
				intent.putExtra("title", item.getName());
				baseStartActivity(intent);
				return;
			}
			// Fetched once for the purchase checks below, where a non-null isBuy is what the
			// personal-context branches require.
			SysUserModel user = LoginInformation.getInstance().getUser();
			// Names not listed below do nothing when tapped.
			switch (item.getName()) {
				case "发布":
					Intent intent = new Intent(getActivity(), PublishCenterActivity.class);
					intent.putExtra("type", 25);
					startActivity(intent);
					
					break;
				case "预约":
					// The personal context needs a non-null isBuy before FindAppoinmentActivity
					// opens; a company context opens it directly.
					if (Setting.getMyAppSpWithCompany().equals("0")) {
						if (user.getIsBuy() != null) {
							Intent intent1 = new Intent(getActivity(), FindAppoinmentActivity.class);
							baseStartActivity(intent1);
						} else {
							
							MyUtil.showToast("请在账户里开通大咖服务");
							return;
						}
					} else {
						Intent intent1 = new Intent(getActivity(), FindAppoinmentActivity.class);
						baseStartActivity(intent1);
					}
					
					break;
				case "薪酬管理":
					baseStartActivity(new Intent(getActivity(), PaymentManageActivity.class));
					break;
				
				case "名片":
					Intent i5 = new Intent(getActivity(), CardholderCenterActivity.class);
					baseStartActivity(i5);
					break;
				case "音乐":
					intent = new Intent(getActivity(), NetSearchWordsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(intent);
					break;
				case "悬赏":
					intent = new Intent(getActivity(), TargetMarketActivity.class);
					startActivity(intent);
					break;
				case "优因CRM":
					intent = new Intent(getActivity(), H5WebActivity.class);
					intent.putExtra("url", "http://crm.example/login?userno=%s&pwd=%s&company=%s&isApp=1");
					intent.putExtra("title", item.getName());
					baseStartActivity(intent);
					break;
				case "我要开票":
					
					baseStartActivity(new Intent(getActivity(), InvoiceListAcitivty.class));
					break;
				case "简历":
					Intent i3 = new Intent(getActivity(), ResumeCenterActivity.class);
					baseStartActivity(i3);
					break;
				case "云盘":
					Intent lin = new Intent(getActivity(), CloudActivity.class);
					baseStartActivity(lin);
					break;
				// For a company, only accounts for which Setting.getMyAppSpWithCompanyRole() is
				// true get in; others see a toast and nothing opens.
				case "U服":
					if (Setting.getMyAppSpWithCompany().equals("0")) {
						baseStartActivity(new Intent(getActivity(), BigCafeSettingActivity.class));
					} else {
						if (Setting.getMyAppSpWithCompanyRole()) {
							baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
									.putExtra("type", 11));
						} else {
							MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
							return;
						}
					}
					break;
				// Same routing as the U服 entry, except that the personal context also requires a
				// non-null isBuy.
				case "大咖":
					if (Setting.getMyAppSpWithCompany().equals("0")) {
						if (user.getIsBuy() != null) {
							baseStartActivity(new Intent(getActivity(), BigCafeSettingActivity.class));
						} else {
							
							MyUtil.showToast("请在账户里开通大咖服务");
							return;
						}
					} else {
						if (Setting.getMyAppSpWithCompanyRole()) {
							baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
									.putExtra("type", 11));
						} else {
							MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
							return;
						}
					}
					break;
				case "场地":
					// Checks run in this order: role first, then, for the personal context, a
					// non-null isBuy; a company with the role opens ControlCenterGroundActivity
					// with type 12 directly.
					if (Setting.getMyAppSpWithCompanyRole()) {
						if (Setting.getMyAppSpWithCompany().equals("0")) {
							if (user.getIsBuy() != null) {
								baseStartActivity(new Intent(getActivity(), ControlCenterGroundActivity.class).putExtra("type", 12));
							} else {
								MyUtil.showToast("请在账户里开通大咖服务");
								return;
							}
						} else {
							baseStartActivity(new Intent(getActivity(), ControlCenterGroundActivity.class).putExtra("type", 12));
						}
					} else {
						MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
						return;
					}
					
					break;
				case "考勤":
					// Accounts without the role are stopped before the type 10 tab opens.
					if (!Setting.getMyAppSpWithCompanyRole()) {
						MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
						return;
					}
					baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
							.putExtra("type", 10));//考勤
					
					break;
				case "笔记":
					startActivity(new Intent(getContext(), NoteListActivity.class));
					break;
			}
		}
	});
		// The service grid applies the same login gate and routes by the name of the tapped
		// Entity.
		serviceItems.addOnItemTouchListener(new OnItemClickListener() {
		
		@Override
		public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
			super.onItemChildClick(adapter, view, position);
		}
		
		@Override
		public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
			// 登录后再进行界面跳转
			if (!DemoHelper.getInstance().isLoggedIn() && view.getId() != R.id.about_us_tv) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
				return;
			}
			SysUserModel user = LoginInformation.getInstance().getUser();
			Setting.getMyAppSpWithCompany();
			// Names come from the titles getServiceList picked for the current company, so only
			// those entries can arrive here.
			switch (((Entity) adapter.getData().get(position)).getName()) {
				case "发布":
					Intent intent = new Intent(getActivity(), PublishCenterActivity.class);
					intent.putExtra("type", 25);
					startActivity(intent);
					break;
				case "预约":
					// Here 预约 opens BaseTabActivity with type 30, not the activity the tool grid
					// uses for the same name.
					if (Setting.getMyAppSpWithCompany().equals("0")) {
						if (user.getIsBuy() != null) {
							baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
									.putExtra("type", 30));
						} else {
							
							MyUtil.showToast("请在账户里开通大咖服务");
							return;
						}
					} else {
						baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
								.putExtra("type", 30));
					}
					
					break;
				case "类型管理":
					intent = new Intent(getActivity(), ManagerAuditActivity.class);
					startActivity(intent);
					break;
				case "大咖":
					if (Setting.getMyAppSpWithCompany().equals("0")) {
						// Personal context: isBuy equal to 1 opens BigCafeSettingActivity, while
						// null or any other value opens BigShotServiceActivity rather than a
						// toast.
						if (user.getIsBuy() != null && user.getIsBuy() == 1) {
							Intent in = new Intent(getActivity(), BigCafeSettingActivity.class);
							baseStartActivity(in);
						} else {
							Intent intent1 = new Intent(getContext(), BigShotServiceActivity.class);
							baseStartActivity(intent1);
						}
					} else {
						// Company context: accounts without the role get a toast and nothing
						// opens.
						if (Setting.getMyAppSpWithCompanyRole()) {
							if (Setting.getMyAppSpWithCompany().equals("0")) {
								if (user.getIsBuy() != null) {
									
									baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
											.putExtra("type", 11));
								} else {
									MyUtil.showToast("请在账户里开通大咖服务");
									return;
								}
							}
						} else {
							MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
							return;
						}
					}
					break;
				case "U服":
					if (Setting.getMyAppSpWithCompany().equals("0")) {
						baseStartActivity(new Intent(getActivity(), BigCafeSettingActivity.class));
					} else {
						if (Setting.getMyAppSpWithCompanyRole()) {
							baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
									.putExtra("type", 11));
						} else {
							MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
							return;
						}
					}
					break;
				// Unlike the tool grid's entry, a company with the role opens BaseTabActivity with
				// type 12 here.
				case "场地":
					if (Setting.getMyAppSpWithCompanyRole()) {
						if (Setting.getMyAppSpWithCompany().equals("0")) {
							if (user.getIsBuy() != null) {
								baseStartActivity(new Intent(getActivity(), ControlCenterGroundActivity.class).putExtra("type", 12));
							} else {
								MyUtil.showToast("请在账户里开通大咖服务");
								return;
							}
						} else {
							baseStartActivity(new Intent(getActivity(), BaseTabActivity.class)
									.putExtra("type", 12));
						}
					} else {
						MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
						return;
					}
					
					break;
			}
		}
	});
        
	}
	
	@Override
	public void initPresenter() {
		// This presenter answers getMyJoinCompanys through this fragment as its ICompanyListView.
		presenter = new ControlCenterPresenterImpl();
	}
	
	
	/**
	 * Loads the tool menu for the current company and user; the cache key joins the same three
	 * values as the request parameters, so every company and user pair keeps its own cached menu.
	 */
	private void getDataMuen() {
		//获取列表数据
		
		OkGo.<LzyResponse<SysMobileMenu>>post(MyURL.kRestURL + "userMobileMenu/getUserSysMobileMenu").
						params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0]).
						params("type", "工具应用", new boolean[0]).
						params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0]).
						cacheKey("userMobileMenu/getUserSysMobileMenu" + Setting.getMyAppSpWithCompany() + "工具应用" + LoginInformation.getInstance().getUser().getUserName()).
						cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).//先使用缓存，然后使用网络请求覆盖该缓存
						execute(new JsonCallback<LzyResponse<SysMobileMenu>>() {
							@Override
							public void onSuccess(Response<LzyResponse<SysMobileMenu>> response) {
								try {
									// Both the cached and the network response pass through here,
									// so the list is cleared first and the second pass replaces
									// the first instead of appending to it.
									List<SysMobileMenu> list = response.body().list;
									mobileList.clear();
									if (list != null && !list.isEmpty()) {
										// Each SysMobileMenu is copied field by field into an
										// EntityItem: icon, name, isH5 and url.
										for (int i = 0; i < list.size(); i++) {
											EntityItem item = new EntityItem();
											item.setIcon(list.get(i).getIcon());
											item.setName(list.get(i).getName());
											item.setIsH5(list.get(i).getIsH5());
											item.setUrl(list.get(i).getUrl());
											mobileList.add(item);
										}
									}
									itemAdapter.notifyDataSetChanged();
								}catch (Exception e){
								
								}
								
							}
							
							@Override
							public void onCacheSuccess(Response<LzyResponse<SysMobileMenu>> response) {
								super.onCacheSuccess(response);
								// Forwards the cached copy to onSuccess so the grid shows the
								// stored menu before the network reply arrives.
								onSuccess(response);
							}
						});
		
	}
	
	
	//获取组织团队数据
	private void getDatas() {
		
		// The request starts 200 ms later on a Handler bound to the calling thread's looper;
		// getMyJoinCompanys gets an empty UinCompany, -1 and "0", and this fragment as the view
		// whose refreshListUi builds the popup.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				UinCompany company = new UinCompany();
				presenter.getMyJoinCompanys(company, -1, "0", PersonalCenterFragment.this);
			}
		}, 200L);
		
	}
	
	
	@Override
	public void onResume() {
		// Every resume rebuilds the organization and service lists and refreshes the header; the
		// two network loads run only when logged in.
		super.onResume();
		itemServiceAdapter.notifyDataSetChanged();
		getDataList(Setting.getMyAppUserWithCompanyName());
		showPersonalData();
		adapter.notifyDataSetChanged();
		if (DemoHelper.getInstance().isLoggedIn()) {
			getDatas();
			getDataMuen();
		}
	}
	
	/**
	 * 显示个人数据
	 */
	private void showPersonalData() {
		//登录成功后显示当前用户名
		if (DemoHelper.getInstance().isLoggedIn()) {
			SysUserModel user = LoginInformation.getInstance().getUser();
			if (LoginInformation.getInstance().getUser() != null) {
				// A companyId of "0" means the personal context, where the toolbar title and
				// avatar come from the user; otherwise they come from the stored company name and
				// logo.
				String companyId = Setting.getMyAppSpWithCompany();
				nickname.setText(Sys.isCheckNull(LoginInformation.getInstance().getUser().getNickName()));
				
				if ("0".equals(companyId)) {
					title.setText(Sys.isCheckNull(LoginInformation.getInstance().getUser().getNickName()));
					if (Sys.isNull(LoginInformation.getInstance().getUser().getIcon())) {
						// Without an icon the avatar shows text from MyUtil.subStringName on a
						// colour chosen at random from the first five entries of
						// AvatarImageView.COLORS, since nextInt(5) yields 0 to 4.
						toolbarAvatar.setTextAndColor(MyUtil.subStringName(LoginInformation.getInstance().getUser().getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
					} else {
						MyUtil.loadImageDymic(Sys.isCheckNull(LoginInformation.getInstance().getUser().getIcon()), toolbarAvatar,4);
					}
				} else {
					String companyName = Setting.getMyAppUserWithCompanyName();
					String logoUrl = Setting.getMyAppUserWithCompanyLogo();
					title.setText(Sys.isCheckNull(companyName));
					if (Sys.isNull(logoUrl)) {
						toolbarAvatar.setTextAndColor(MyUtil.subStringName(companyName), AvatarImageView.COLORS[new Random().nextInt(5)]);
					} else {
						MyUtil.loadImageDymic(Sys.isCheckNull(logoUrl), toolbarAvatar,4);
					}
				}
				
				uCode.setText("U号：" + Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
				
				if (Sys.isNull(LoginInformation.getInstance().getUser().getIcon())) {
					avatar.setTextAndColor(MyUtil.subStringName(LoginInformation.getInstance().getUser().getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
				} else {
					MyUtil.loadImageDymic(Sys.isCheckNull(LoginInformation.getInstance().getUser().getIcon()), avatar,4);
				}
				// Only "M" shows 男; any other value, null included, shows 女.
				sex.setText("M".equals(user.getGender()) ? "男" : "女");
				// The signature line shows the current company name, not a user field.
				signature.setText(Setting.getMyAppUserWithCompanyName());
				
				relationship.setVisibility(View.VISIBLE);
				
			}
		} else { //未登录
			// Logged out: the relationship row is hidden and the header shows the login prompt
			// with the default avatar.
			relationship.setVisibility(View.GONE);
			nickname.setText(getResources().getString(R.string.login));
			uCode.setText("");
			avatar.setImageDrawable(getResources().getDrawable(R.drawable.em_default_avatar));
		}
	}
	
	@OnClick({R.id.settings, R.id.nickname, R.id.avatar, R.id.attention, R.id.tools_more, R.id.zuzhi_more,R.id.tv_change ,R.id.tv_tools, R.id.tv_zuzhi,R.id.tv_more})
	public void onClick(View view) {
		// Settings is checked before the login gate, so it opens even while logged out.
		if (view.getId() == R.id.settings) {
			startActivity(new Intent(getActivity(), AboutActivity.class));
			return;
		}
		// 登录后再进行界面跳转
		if (!DemoHelper.getInstance().isLoggedIn() && view.getId() != R.id.about_us_tv) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			return;
		}
		switch (view.getId()) {
			case R.id.avatar:
				startActivity(new Intent(getActivity(), InfoEditAcitivty.class));
				break;
			case R.id.nickname:
				startActivity(new Intent(getActivity(), InfoEditAcitivty.class));
				break;
			case R.id.settings:
				startActivity(new Intent(getActivity(), AboutActivity.class));
				break;
			// These four each open ControlCenterActivity with their own type: 9 here, 0 for
			// zuzhi_more, 7 for tools_more and 31 for tv_more.
			case R.id.attention:
				startActivity(new Intent(getActivity(), ControlCenterActivity.class)
						.putExtra("type", 9));
				break;
			case R.id.zuzhi_more:
				// 更多组织团队
				startActivity(new Intent(getActivity(), ControlCenterActivity.class)
						.putExtra("type", 0));
				break;
			case R.id.tools_more:
				// 更多工具应用
				startActivity(new Intent(getActivity(), ControlCenterActivity.class)
						.putExtra("type", 7));
				break;
			case R.id.tv_more:
				startActivity(new Intent(getActivity(), ControlCenterActivity.class)
						.putExtra("type", 31));
				break;
				
			// Opens the company picker for a result; onActivityResult acts on request code 10004
			// together with result code 1001.
			case R.id.tv_change:
				Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
				intent.putExtra("isSeleted",true);
				startActivityForResult(intent, 10004);
				break;
			// Both labels open the same company popup once refreshListUi has built it.
			case R.id.tv_tools:
				if (mListPopup!=null){
					mListPopup.showPopupWindow();
				}
				break;
			case R.id.tv_zuzhi:
				if (mListPopup!=null){
					mListPopup.showPopupWindow();
				}
				break;
		}
	}
	
	@Override
	public void refreshListUi(List<UinCompany> mList) {
		
		//刷新列表...
		
		ListPopup.Builder builder = new ListPopup.Builder(getActivity());
		//添加个人选项
		UinCompany company1 = new UinCompany();
		company1.setCompanyName("私人");
		company1.setCompanyId("0");
		// The personal entry's undone count is unreadNum, with values below zero shown as 0.
		if (unreadNum == 0) {
			company1.setUndoneCount(0);
		} else {
			if (unreadNum - 0 < 0) {
				company1.setUndoneCount(0);
			} else {
				company1.setUndoneCount(unreadNum - 0);
			}
		}
		
		builder.addItem(company1);
		for (int i = 0; i < mList.size(); i++) {
			builder.addItem(mList.get(i));
			mList.get(i).getUndoneCount();
		}
		
		//添加组织
		UinCompany company = new UinCompany();
		company.setCompanyName("添加组织");
		company.setCompanyId("-1");
		builder.addItem(company);
		//申请加入组织
		company = new UinCompany();
		company.setCompanyName("申请加入组织");
		company.setCompanyId("-2");
		builder.addItem(company);
		
		
		// Replaces any earlier popup, so taps always resolve against the newest list.
		mListPopup = builder.build();
		
		mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
			@Override
			public void onItemClick(int position) {
				mListPopup.dismiss();
				// Positions index the builder's items in the order added: with two companies,
				// position 0 is personal, 1 and 2 the companies, 3 create and 4 join.
				UinCompany company1 = (UinCompany) builder.getItemEventList().get(position);
				//创建组织
				if (company1.getCompanyId().equals("-1")) {
					startActivity(new Intent(getActivity(), CreateCompanyActivity.class));
					return;
				}
				
				//加入组织
				if (company1.getCompanyId().equals("-2")) {
					Intent intent = new Intent(getActivity(), FindCompanyActivity.class);
					intent.putExtra("isJoin", true);
					startActivity(intent);
					return;
				}
				
				
				String companyName = company1.getCompanyName();
				String companyId = company1.getCompanyId();
				String userType = company1.getUserType();
				Integer isVip = company1.getIsVip();
				String logoUrl = company1.getLogoUrl() == null ? "" : company1.getLogoUrl();
				int defaultType = company1.getDefaultType();
				// Each key starts with the user name, so every account on the device keeps its own
				// current company.
				String nameSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
				String logoSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_logo";
				String companyIdSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
				String userTypeSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_role";
				String isDefalutSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_default";
				// A company with a null isVip is stored as 0.
				String isVIPSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_vip";
				// Written before the reload calls below, which take the current company from
				// Setting rather than from company1.
				MyApplication.getInstance().getSP()
						.edit()
						.putString(companyIdSP, companyId)
						.putString(nameSP, companyName)
						.putString(logoSP, logoUrl)
						.putString(userTypeSP, userType)
						.putInt(isVIPSP, isVip == null ? 0 : isVip)
						.putInt(isDefalutSP, defaultType)
						.apply();
				// Broadcasts CENTER_CHANGECOMPANY so that receivers registered elsewhere can
				// follow the switch.
				getActivity().sendBroadcast(new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
				
				// Reload order: local grids, header, the two network loads, then the adapter
				// notifications for the rebuilt service and organization lists.
				getDataList(companyName);
				showPersonalData();
				getDatas();//获取组织团队数据
				getDataMuen();//获取工具应用管理
				itemServiceAdapter.notifyDataSetChanged();
				adapter.notifyDataSetChanged();
			}
		});
		
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	/**
	 * 获取服务列表
	 */
	private void getServiceList() {
		// Builds serviceList from the stored company name: "私人" with isBuy 1 gets four entries,
		// "私人" otherwise only "大咖", "U核组织" five entries including "类型管理", and any other company
		// four.
		serviceList.clear();
		String companyName = Setting.getMyAppUserWithCompanyName();
		SysUserModel user = LoginInformation.getInstance().getUser();
		String[] titles;
		if ("私人".equals(companyName)) {//私人
			if (user.getIsBuy() != null && 1 == user.getIsBuy()) {//有开通服务
				titles = new String[]{"大咖", "发布", "预约", "场地"};
			} else {//未开通服务
				titles = new String[]{"大咖"};
			}
			
		} else {
			if ("U核组织".equals(companyName)) {//U核组织
				titles = new String[]{"U服", "发布", "预约", "场地", "类型管理"};
			} else {
				titles = new String[]{"U服", "发布", "预约", "场地"};
			}
		}
		
		// Icons match titles by index, not by name, and five icons cover the longest title list;
		// so in the personal context "大咖" gets uf_icon, and in "U核组织" the fifth entry reuses
		// cd_icon.
		int[] icons = new int[]{R.drawable.uf_icon, R.drawable.iconfont_fabu, R.drawable.iconfont_approve, R.drawable.cd_icon, R.drawable.cd_icon};
		for (int i = 0; i < titles.length; i++) {
			Entity entity = new Entity();
			entity.setIcon(icons[i]);
			entity.setName(titles[i]);
			serviceList.add(entity);
		}
		
	}
	
	/**
	 * 获取数据信息list
	 * @return
	 */
	private List<Entity> getDataList(String companyName) {
		//获得服务列表
		getServiceList();
		
		//上方列表
		list.clear();
		// The organization grid's position handlers rely on this order; for "私人" without isBuy
		// equal to 1, titles2 is empty and the grid shows nothing.
		String commpanyNames = Setting.getMyAppUserWithCompanyName();
		
		String[] titles = new String[]{"组织", "团队", "事项类型", "管控类型"};
		int[] icons = {R.drawable.iconfont_company, R.drawable.iconfont_team,
						R.drawable.iconfont_matter, R.drawable.iconfont_approve};
		String[] titles2;
		SysUserModel user = LoginInformation.getInstance().getUser();
		
		if ("私人".equals(commpanyNames)) {
			if (user.getIsBuy() != null && 1 == user.getIsBuy()) {
				titles2 = new String[]{"个人", "圈子", "事项类型", "管控类型"};
			} else {
				titles2 = new String[0];
			}
		} else {
			titles2 = new String[]{"个人", "圈子", "事项类型", "管控类型"};
		}
		
		int[] icons2 = new int[]{R.drawable.iconfont_me, R.drawable.iconfont_team,
						R.drawable.iconfont_matter, R.drawable.iconfont_approve};
		
		// Each branch pairs titles with its own four-entry icon array by index.
		if ("私人".equals(commpanyNames)) {
			for (int i = 0; i < titles2.length; i++) {
				Entity entity = new Entity();
				entity.setIcon(icons2[i]);
				entity.setName(titles2[i]);
				list.add(entity);
			}
		} else {
			for (int i = 0; i < titles.length; i++) {
				Entity entity = new Entity();
				entity.setIcon(icons[i]);
				entity.setName(titles[i]);
				list.add(entity);
			}
		}
		// Returns the same list field that the organization adapter holds.
		return list;
	}

   

    /**
     * Binds a name and a drawable resource id into item_organization_personal; the organization
     * and service grids both use it.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<Entity, BaseViewHolder> {
   
        public RecyclerAdapter(List<Entity> list) {
            super(R.layout.item_organization_personal, list);
		}
        
        @Override
		protected void convert(BaseViewHolder helper, Entity item) {
			helper.setText(R.id.titleTv, item.getName());
			helper.setImageDrawable(R.id.icon_iv, ContextCompat.getDrawable(mContext, item.getIcon()));
		}
        
    }
    
    //工具部分
    public class RecyclerItemAdapter extends BaseQuickAdapter<EntityItem, BaseViewHolder> {
   
        public RecyclerItemAdapter(List<EntityItem> list) {
            super(R.layout.item_organization_personal, list);
		}
        
        @Override
		protected void convert(BaseViewHolder helper, EntityItem item) {
			
			// In the personal context the server's "U服" entry is labelled "大咖号", while the stored
			// name stays "U服", which the click handler still matches.
			if (Setting.getMyAppSpWithCompany().equals("0") && "U服".equals( item.getName())){
				helper.setText(R.id.titleTv, "大咖号");
			}else {
				helper.setText(R.id.titleTv, item.getName());
			}
			ImageView imageView=helper.getView(R.id.icon_iv);
			// The icon here is a string handed to MyUtil.loadImageDymic, unlike the resource id in
			// Entity.
			MyUtil.loadImageDymic(item.getIcon(), imageView,5);
		}
        
    }
    
    
    /**
     * Fixed grid entry for the organization and service grids: a label and a drawable resource id.
     */
    public class Entity {
        private String name;
        private int icon;

        public String getName() {
            return name;
		}

        public void setName(String name) {
            this.name = name;
		}

        public int getIcon() {
            return icon;
		}

        public void setIcon(int icon) {
            this.icon = icon;
		}
	}
    //工具应用菜单项
    public class EntityItem {
        private String name;
        private String icon;
	    /**
	     * An isH5 value of "0" sends a tap down the web path, opening url in H5WebActivity.
	     */
	    private String isH5;
	    private String url;
	    
        public String getIsH5() {
            return isH5;
		}

        public void setIsH5(String isH5) {
            this.isH5 = isH5;
		}

        public String getUrl() {
            return url;
		}

        public void setUrl(String url) {
            this.url = url;
		}



        public String getName() {
            return name;
		}

        public void setName(String name) {
            this.name = name;
		}

        public String getIcon() {
            return icon;
		}

        public void setIcon(String icon) {
            this.icon = icon;
		}
	}
    
    
    @Override
	public int getLayoutRes() {
		return R.layout.fragment_personal_center;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result from MyCompanyListAcitivity started by the tv_change click; only the first
		// company in the list extra is used.
		if (requestCode == 10004 && resultCode == 1001) {// 选择了组织
			// A missing extra or empty list throws before any preference is written and is caught,
			// so nothing changes.
			try{
				List<UinCompany> list = (List<UinCompany>) data.getSerializableExtra("list");
				UinCompany company1 = list.get(0);
				if (company1.getCompanyId().equals("-1")) {
					startActivity(new Intent(getActivity(), CreateCompanyActivity.class));
					return;
				}
				
				//加入组织
				if (company1.getCompanyId().equals("-2")) {
					Intent intent = new Intent(getActivity(), FindCompanyActivity.class);
					intent.putExtra("isJoin", true);
					startActivity(intent);
					return;
				}
				
				
				String companyName = company1.getCompanyName();
				String companyId = company1.getCompanyId();
				String userType = company1.getUserType();
				Integer isVip = company1.getIsVip();
				String logoUrl = company1.getLogoUrl() == null ? "" : company1.getLogoUrl();
				int defaultType = company1.getDefaultType();
				String nameSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
				String logoSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_logo";
				String companyIdSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
				String userTypeSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_role";
				String isDefalutSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_default";
				String isVIPSP = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_vip";
				MyApplication.getInstance().getSP()
						.edit()
						.putString(companyIdSP, companyId)
						.putString(nameSP, companyName)
						.putString(logoSP, logoUrl)
						.putString(userTypeSP, userType)
						.putInt(isVIPSP, isVip == null ? 0 : isVip)
						.putInt(isDefalutSP, defaultType)
						.apply();
				// From here on the handling matches a popup selection in refreshListUi.
				getActivity().sendBroadcast(new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
				
				getDataList(companyName);
				showPersonalData();
				getDatas();//获取组织团队数据
				getDataMuen();//获取工具应用管理
				itemServiceAdapter.notifyDataSetChanged();
				adapter.notifyDataSetChanged();
			}catch (Exception e){}
			
		}
	}
	
	/**
	 * Returns null; this view exposes no selected companies.
	 */
	@Override
	public List<UinCompany> getSeletedEntity() {
		return null;
	}
}
