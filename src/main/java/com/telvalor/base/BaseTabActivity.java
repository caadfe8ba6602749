/*
 * Hosts a tabbed screen whose tab list, toolbar title, floating button and toolbar menu are all
 * chosen by the integer "type" extra of the launching intent. initView builds the title list for
 * that type, connects a ViewPager, a CenterControlPagerAdapter and the TabLayout, then restores
 * the last page stored for that type. onCreateOptionsMenu and onMenuItemClick read the same extra
 * again to pick a menu and a search screen. The current page is saved through the ClickBean DAO
 * under the type as a string, so reopening the screen with the same type returns to the last tab.
 */
package com.telvalor.base;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.dallavex.bean.ClickBean;
import com.telvalor.activity.contact.CreateNoteActivity;
import com.telvalor.activity.contact.SearchControlActivity;
import com.telvalor.activity.contact.SearchGoalActivity;
import com.telvalor.activity.contact.SearchLActivity;
import com.telvalor.activity.contact.SearchMatterActivity;
import com.telvalor.activity.contact.SearchRegimeActivity;
import com.telvalor.activity.contact.SearchTestActivity;
import com.telvalor.activity.find.FindAppoinmentActivity;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.CreateScheduleExamineActivity;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.ground.CreateGroundNewActivity;
import com.telvalor.activity.schedule.CreateScheduleAppointmentActivity;
import com.telvalor.adapter.CenterControlPagerAdapter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the toolbar's menu click listener during initView, so onMenuItemClick can
 * only fire after initView has run.
 */
public class BaseTabActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;

    @BindView(R.id.main_vp_container)
    ViewPager mainVpContainer;

    private CenterControlPagerAdapter vpAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        // The layout must contain the ids toolbar_tab and main_vp_container, since the two
        // BindView fields are resolved from it.
        baseSetContentView(R.layout.activity_matter_list);
    }

    /**
     * Filled only when the type-17 floating button is clicked, from the intent's groupId extra,
     * and then forwarded to whichever create screen opens.
     */
    private String groupId;

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        //切换数据

        final List<String> list = new ArrayList<>();
        // The value is -1 when the extra is missing. -1 matches no branch below, so the list stays
        // empty, no title is set and this method shows no floating button.
        final int type = getIntent().getIntExtra("type", -1);

        // Each branch adds one type's tab titles in display order. A title's index in list is the
        // page index that the pager and the floating-button handlers use.
        if (type == 2) {
            list.add(Setting.RECORD_NOTE);
            list.add(Setting.RECORD_TEAM_NOTE);
            list.add(Setting.RECORD_OTHER_NOTE);
            setToolbarTitle("记录");
        } else if (type == 10) {
            list.add(Setting.Attendance_qunzu);
            list.add(Setting.Attendance_banci);
            list.add(Setting.Attendance_jiari);
            setToolbarTitle("考勤");
        } else if (type == 11) {
            list.add(Setting.CustomService_account);
            list.add(Setting.CustomService_seat);
            list.add(Setting.CustomService_User);
            setToolbarTitle("U服");
        } else if (type == 12) {
            list.add(Setting.GROUND_LIST);
            list.add(Setting.GROUND_REPAY);
            list.add(Setting.GROUND_CUSTOMER);
            setToolbarTitle("场地管理");
            // Type 12 is the only branch that shows the floating button here. The block after the
            // restore handles types 17, 30 and 2.
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BaseTabActivity.this, CreateGroundNewActivity.class);
                    startActivity(intent);
                }
            });
        } else if (type == 14) {
            list.add(Setting.CLOD_DOWNLOAD);
            list.add(Setting.CLOD_UPLOAD);
            setToolbarTitle("传输记录");
        } else if (type == 15) {
            list.add(Setting.QUAN_USER);
            list.add(Setting.QUAN_GROUP);
            setToolbarTitle("找圈子/圈友");
        } else if (type == 16) {
            list.add(Setting.UFU_DK);
            list.add(Setting.UFU_U);
            setToolbarTitle("关注大咖/U服");
        } else if (type == 17) {
            list.add(Setting.QUAN_XIEZUO_GOAL);
            list.add(Setting.QUAN_XIEZUO_MATTER);
            list.add(Setting.QUAN_XIEZUO_CONTROL);
            setToolbarTitle("圈协作");
        } else if (type == 19) {
            list.add(Setting.MARKETING_SERVICE);
            list.add(Setting.MARKETING_ORDER);
            list.add(Setting.MARKETING_CENTER);
            setToolbarTitle("助销");
        } else if (type == 20) {
            list.add(Setting.TODAY);
            list.add(Setting.YESTERDAY);
            setToolbarTitle("考勤榜");
        } else if (type == 21) {
            list.add(Setting.USE_GROUND);
            list.add(Setting.GROUND_COMMENT);
            setToolbarTitle("场地使用情况");
        } else if (type == 22) {
            list.add(Setting.YU_USE);
            list.add(Setting.YU_COMMENT);
            setToolbarTitle("预约使用情况");
        } else if (type == 25) {
            list.add(Setting.SALE_SHANGJIA);
            list.add(Setting.SALE_ORDER);
            list.add(Setting.SALE_U);
            setToolbarTitle("服务上线");
        } else if (type == 24) {
            list.add(Setting.SERVICEMARKET_BUY_ORDER);
            list.add(Setting.SERVICEMARKET_BUY_NEED);
            list.add(Setting.SERVICEMARKET_BUY_U);
            setToolbarTitle("服务市场");
        } else if (type == 26) {
            // Type 26 is the only four-tab screen, so the offscreen limit set below becomes 4 for
            // it.
            list.add(Setting.CLOUD_OPEN);
            list.add(Setting.CLOUD_REV);
            list.add(Setting.CLOUD_SAVE);
            list.add(Setting.CLOUD_SHAER);
            setToolbarTitle("最近文件");
        } else if (type == 28) {
            list.add(Setting.SHOUJI_S);
            list.add(Setting.SHOUJI_F);
            setToolbarTitle("收集列表");
        } else if (type == 29) {
            list.add(Setting.TOUDI_T);
            list.add(Setting.TOUDI_Y);
            setToolbarTitle("投递列表");
        } else if (type == 30) {
            list.add(Setting.APPOINMENT_LIST);
            list.add(Setting.APPOINMENT_ORDER);
            list.add(Setting.APPOINMENT_PERSONAL);
            setToolbarTitle("预约管理");
        } else if (type == 35) {
            list.add(Setting.SHIXIANG_1);
            list.add(Setting.SHIXIANG_2);
            list.add(Setting.SHIXIANG_3);
            setToolbarTitle("事项类型");
        } else if (type == 36) {
            list.add(Setting.GUANKONG_1);
            list.add(Setting.GUANKONG_2);
            list.add(Setting.GUANKONG_3);
            setToolbarTitle("管控类型");
        } else if (type == 37) {
            list.add(Setting.LIUCHENG_1);
            list.add(Setting.LIUCHENG_2);
            list.add(Setting.LIUCHENG_3);
            setToolbarTitle("流程类型");
        } else if (type == 38) {
            list.add(Setting.MUBIAO_1);
            list.add(Setting.MUBIAO_2);
            list.add(Setting.MUBIAO_3);
            setToolbarTitle("目标类型");
        } else if (type == 39) {
            list.add(Setting.ZHIDU_1);
            list.add(Setting.ZHIDU_2);
            list.add(Setting.ZHIDU_3);
            setToolbarTitle("制度");
        } else if (type == 40) {
            list.add(Setting.ZHUTI_1);
            list.add(Setting.ZHUTI_2);
            list.add(Setting.ZHUTI_3);
            setToolbarTitle("主体");
        } else if (type == 41) {
            list.add(Setting.GANGWEI_1);
            list.add(Setting.GANGWEI_2);
            list.add(Setting.GANGWEI_3);
            setToolbarTitle("岗位");
        }

        // Uses the activity's support fragment manager, so the pages belong to this activity.
        vpAdapter = new CenterControlPagerAdapter(getSupportFragmentManager(), getContext());
        mainVpContainer.setAdapter(vpAdapter);
        // Extends TabLayoutOnPageChangeListener so the tab indicator follows the pager. The super
        // calls keep that tracking and must stay.
        mainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab) {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Each scroll callback writes one ClickBean whose sid is the type as a string.
                // insertOrReplace overwrites the row with that key, so only the latest position
                // per type is kept. For example, type 17 settling on its third tab ends with sid
                // "17" and position 2. BaseTabFragment writes the same keys, so types 19 and 26,
                // which both classes use, share one saved position.
                ClickBean clickBean = new ClickBean();
                clickBean.setSid("" + type);
                clickBean.setPosition(position);
                clickBean.setType(type);
                MyApplication.getDaoInstant().getClickBeanDao().insertOrReplace(clickBean);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
        // Selecting a tab moves the pager through this listener. setupWithViewPager then links the
        // two and builds the tabs from the adapter.
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainVpContainer));
        toolbarTab.setupWithViewPager(mainVpContainer);
        toolbarTab.setVisibility(View.VISIBLE);
        vpAdapter.setTabTitles(list);
        // One offscreen page per tab keeps every page alive. For example, three tabs give a limit
        // of 3. An empty list gives 0, which ViewPager raises to its minimum of 1.
        mainVpContainer.setOffscreenPageLimit(list.size());
        // Runs after setTabTitles so the adapter already holds this type's tabs when the saved
        // index is applied. If the lookup throws, the pager stays on its first page.
        try {
            ClickBean clickBean = MyApplication.getDaoInstant().getClickBeanDao().load("" + type);
            if (clickBean != null) {
                mainVpContainer.setCurrentItem(clickBean.getPosition());
            }
        } catch (Exception e) {

        }
        // Comes after the pager setup because the type-17 handler reads getCurrentItem to choose
        // which create screen opens.
        if (type == 17) {
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read again on every click and kept in the field before it is forwarded.
                    groupId = getIntent().getStringExtra("groupId");
                    // Pages 0, 1 and 2 match the three tabs added for type 17. Only page 0 also
                    // forwards the serializable "entity" extra, under the key "group".
                    if (mainVpContainer.getCurrentItem() == 0) {
                        Intent intent = new Intent(getContext(), CreateScheduleGoalActivity.class);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("group", getIntent().getSerializableExtra("entity"));
                        startActivity(intent);
                    } else if (mainVpContainer.getCurrentItem() == 1) {
                        Intent intent = new Intent(getContext(), CreateMatterActivity.class);
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                    } else if (mainVpContainer.getCurrentItem() == 2) {
                        Intent intent = new Intent(getContext(), CreateScheduleExamineActivity.class);
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                    }
                }
            });
        } else if (type == 30) {
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The create screen receives its own type value 18, not this screen's 30.
                    startActivity(new Intent(getContext(), CreateScheduleAppointmentActivity.class).putExtra("type", 18));
                }
            });
        } else if (type == 2) {
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(getContext(), CreateNoteActivity.class);
                    // Here the type is passed as a String, unlike the int extra this screen
                    // receives.
                    intent1.putExtra("type", "" + type);
                    startActivity(intent1);
                }
            });
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the extra again because the type in initView is a local variable there.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 30) {
            // Only type 30 uses save_menu, whose first item is retitled. A click on it reaches the
            // action_save fallback in onMenuItemClick.
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("附近预约");
        } else if (type == 35) {
            // Types 35 to 38 and 41 inflate menu_center_create with its first item hidden. A click
            // on any item it still shows opens that type's search screen in onMenuItemClick.
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
            menu.getItem(0).setVisible(false);
        } else if (type == 36) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
            menu.getItem(0).setVisible(false);
        } else if (type == 37) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
            menu.getItem(0).setVisible(false);
        } else if (type == 38) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
            menu.getItem(0).setVisible(false);
        } else if (type == 41) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
            menu.getItem(0).setVisible(false);
        }
        // Returning true shows the menu even for types that inflated nothing.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The search screen is chosen by type alone, not by which item was clicked. Each screen
        // receives Setting.getMyAppSpWithCompany() as "id" and a type label as "type".
        int type = getIntent().getIntExtra("type", -1);
        if (type == 35) {
            Intent intent = new Intent(this, SearchMatterActivity.class);
            intent.putExtra("id", Setting.getMyAppSpWithCompany());
            intent.putExtra("type", "事项");
            startActivity(intent);
        } else if (type == 36) {
            Intent intent = new Intent(this, SearchControlActivity.class);
            intent.putExtra("id", Setting.getMyAppSpWithCompany());
            intent.putExtra("type", "管控");
            startActivity(intent);
        } else if (type == 37) {
            Intent intent = new Intent(this, SearchLActivity.class);
            intent.putExtra("id", Setting.getMyAppSpWithCompany());
            intent.putExtra("type", "流程");
            startActivity(intent);
        } else if (type == 38) {
            Intent intent = new Intent(this, SearchGoalActivity.class);
            intent.putExtra("id", Setting.getMyAppSpWithCompany());
            intent.putExtra("type", "目标");
            startActivity(intent);
        } else if (type == 39) {
            Intent intent = new Intent(this, SearchRegimeActivity.class);
            intent.putExtra("id", Setting.getMyAppSpWithCompany());
            intent.putExtra("type", "制度");
            startActivity(intent);
        } else if (type == 41) {
            Intent intent = new Intent(this, SearchTestActivity.class);
            intent.putExtra("id", Setting.getMyAppSpWithCompany());
            intent.putExtra("type", "岗位");
            startActivity(intent);
        } else {
            // Only types without a search branch reach here, and only the action_save item opens
            // FindAppoinmentActivity.
            if (item.getItemId() == R.id.action_save) {
                startActivity(new Intent(this, FindAppoinmentActivity.class));
            }
        }

        return false;
    }

}
