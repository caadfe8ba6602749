/*
 * Hosts a tabbed home page with a title bar holding a city label, a search box and an add button.
 * initView styles the status bar, adds tab labels and shows the current city, while onLazyInitView
 * attaches the pager and its adapter afterwards. Clicks are routed by view id: search opens a
 * screen chosen by the visible page, the city label starts CityActivity for a result that updates
 * both the label and a shared preference, and the add button shows a popup menu that is built once
 * and then reused. Each menu choice first checks DemoHelper's login state and sends logged-out
 * users to LoginActivity instead.
 */
package com.telvalor.activity.main.ui.fragment.first;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.menu.MenuItemEntity;
import com.aries.ui.widget.menu.UIPopupMenu;
import com.telvalor.activity.company.BigCafeActivity;
import com.telvalor.activity.company.UfuActivity;
import com.telvalor.activity.find.FindAppoinmentActivity;
import com.telvalor.activity.find.FindGroundActivity;
import com.telvalor.activity.find.FindReleaseActivity;
import com.telvalor.activity.find.FindUMeetingActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.adapter.UFirstPagerFragmentAdapter;
import com.telvalor.activity.main.base.BaseMainFragment;
import com.telvalor.activity.scan.ScanActivity;
import com.telvalor.util.StatusBarUtil;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.CityActivity;

import java.util.ArrayList;
import java.util.List;

public class UFirstTabFragment extends BaseMainFragment {
    @BindView(R.id.searchView)
    TextView searchView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Null until the add button is first tapped; initMenu then builds it once and every later tap
     * reuses the same instance, so its items and listener are fixed after that first build.
     */
    private UIPopupMenu uiPopupMenu;
    /**
     * Its order defines the positions handled in onMenuItemClick, so adding or reordering entries
     * requires changing that switch to match.
     */
    private List<MenuItemEntity> listMenus;
    @BindView(R.id.umeeting_title_add)
    ImageView umeetingTitleAdd;
    @BindView(R.id.umeeting_title_city)
    TextView umeetingTitleCity;

    /**
     * 初始化 fragment
     */
    public static UFirstTabFragment newInstance() {
        Bundle args = new Bundle();
        UFirstTabFragment fragment = new UFirstTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getActivity(), appBarLayout);
        // These labels are shown only until setupWithViewPager runs in onLazyInitView, which
        // removes all tabs and rebuilds them from the adapter's page titles.
        tab.addTab(tab.newTab().setText("U会"));
        tab.addTab(tab.newTab().setText("发布"));
        tab.addTab(tab.newTab().setText("预约"));
        // The label starts with the application's current city and changes only when CityActivity
        // returns a result.
        umeetingTitleCity.setText(MyApplication.getInstance().getCurrentCity());


    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment rather than the activity.
        viewPager.setAdapter(new UFirstPagerFragmentAdapter(getChildFragmentManager()));
        tab.setupWithViewPager(viewPager);
        // Up to two pages on each side of the shown one are kept alive; with page 1 shown, pages 0
        // and 2 both stay attached, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        // The pager opens on the second page, not the first.
        viewPager.setCurrentItem(1);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.u_first_tab_layout;
    }

    @OnClick({R.id.umeeting_title_add, R.id.umeeting_title_city, R.id.searchView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchView:
                // The search target depends on the visible page: page 0 opens FindUMeetingActivity
                // and page 1 opens FindReleaseActivity.
                if (viewPager.getCurrentItem() == 0) {
                    startActivity(new Intent(getActivity(), FindUMeetingActivity.class));
                } else if (viewPager.getCurrentItem() == 1) {
                    startActivity(new Intent(getActivity(), FindReleaseActivity.class));

                } else if (viewPager.getCurrentItem() == 2) {
                }
                break;
            case R.id.umeeting_title_add:
                initMenu(umeetingTitleAdd);
                break;
            case R.id.umeeting_title_city:
                Intent intent = new Intent(getActivity(), CityActivity.class);
                // Request code 1001 must match the case in onActivityResult, which also requires
                // the picker to return result code 1001.
                startActivityForResult(intent, 1001);
                break;
            default:
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // Only result code 1001 is accepted, so a cancelled picker leaves the city
                // unchanged; for example, returning 1001 with a "city_name" extra stores that name
                // and shows it.
                if (resultCode == 1001) {
                    try {
                        // The name is stored under the "city" key with apply, so the write
                        // finishes asynchronously; if data is null the call throws inside the try
                        // and neither the preference nor the label changes.
                        MyApplication.getInstance().getSP().edit().putString("city", data.getStringExtra("city_name")).apply();
                        umeetingTitleCity.setText(data.getStringExtra("city_name"));
                    } catch (Exception e) {
                    }


                }
                break;
            default:
        }
    }

    private void initMenu(View widthView) {
        if (uiPopupMenu != null) {
            // The x offset of -200 pixels shifts the dropdown left of the add icon's left edge;
            // the first build below uses the same offset.
            uiPopupMenu.showAsDropDown(widthView, -200, 0);
        } else {
            uiPopupMenu = new UIPopupMenu(getActivity());
            listMenus = new ArrayList<MenuItemEntity>();
            listMenus.clear();
            listMenus.add(new MenuItemEntity(R.drawable.icon_concern_experts_32, "关注大咖"));
            listMenus.add(new MenuItemEntity(R.drawable.icon_concern_experts_32, "关注U服"));
            listMenus.add(new MenuItemEntity(R.drawable.icon_makeanappointment, "找预约"));
            listMenus.add(new MenuItemEntity(R.drawable.icon_changdi_logo, "找场地"));
            listMenus.add(new MenuItemEntity(R.drawable.icon_saoyisao, "扫一扫"));
            uiPopupMenu.setAlpha(0.5F).setMargin(0, 0, 0, 0).setMenuItems(listMenus)
                    .setBackgroundResource(R.drawable.popup_bg).setOnMenuItemClickListener(new UIPopupMenu.OnMenuItemClickListener() {//设置事件监听
                @Override
                public void onMenuItemClick(int pos) {
                    // The login check runs on each click rather than when the menu is built, so a
                    // user who logs in later can use the same cached menu.
                    if (DemoHelper.getInstance().isLoggedIn()) {//环信登录之后才能进入界面
                        switch (pos) {
                            case 0:
                                Intent intent = new Intent(getActivity(), BigCafeActivity.class);
                                intent.putExtra("type", 16);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent2 = new Intent(getActivity(), UfuActivity.class);
                                intent2.putExtra("type", 16);
                                startActivity(intent2);
                                break;
                            case 2:
                                Intent intents = new Intent(getActivity(), FindAppoinmentActivity.class);
                                startActivity(intents);
                                break;
                            case 3:
                                Intent it = new Intent(getActivity(), FindGroundActivity.class);
                                startActivity(it);
                                break;
                            case 4:
                                Intent it1 = new Intent(getContext(), ScanActivity.class);
                                startActivity(it1);
                                break;

                            default:

                                break;
                        }

                    } else {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        startActivity(i);
                    }
                }
            })
                    .setAnimationEnable(true)
                    .showAsDropDown(widthView, -200, 0);
        }
    }
}
