/*
 * Shows a three-tab pager under the toolbar and lets the user switch the ground type from a dialog
 * opened by tapping the toolbar title. initContentView sets the layout. initView then shows the
 * title stored in Setting, links the tabs with the pager and makes the floating button open a
 * create screen. Picking a dialog item updates the title and maps its text to a type code. It also
 * stores the title through Setting and posts the code on the default EventBus, so EventCenter
 * subscribers can react.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.telvalor.activity.ground.CreateGroundNewActivity;
import com.telvalor.adapter.CenterControlPagerAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ControlCenterGroundActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.main_vp_container)
    ViewPager mainVpContainer;

    private CenterControlPagerAdapter vpAdapter;
    /**
     * Holds the code from checkTitleType; only the dialog callback assigns it.
     */
    private String type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_matter_list);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    @Override
    public void initView() {
        // Reads the title that the dialog callback stores through Setting.setGrounTitleSp, so an
        // earlier choice is shown again when this screen is built.
        setToolbarTitle(Setting.getGrounTitleSp());
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitleDrawble(R.drawable.iconfont_down);

        // Three tab titles in fixed order; their count also sets the offscreen limit below.
        List<String> list = new ArrayList<>();
        list.add(Setting.GROUND_LIST);
        list.add(Setting.GROUND_REPAY);
        list.add(Setting.GROUND_CUSTOMER);
        vpAdapter = new CenterControlPagerAdapter(getSupportFragmentManager(), getContext());
        mainVpContainer.setAdapter(vpAdapter);
        mainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainVpContainer));
        toolbarTab.setupWithViewPager(mainVpContainer);
        toolbarTab.setVisibility(View.VISIBLE);
        vpAdapter.setTabTitles(list);
        // With a limit equal to the page count, 3, every other page is within reach of the current
        // one (at most 2 away), so all three pages stay alive while the user switches tabs.
        mainVpContainer.setOffscreenPageLimit(list.size()); //保存数量


        // Each tap starts CreateGroundNewActivity on top of this screen.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ControlCenterGroundActivity.this, CreateGroundNewActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.toolbar_title)
    public void onClick() {
        // The options come from the ground_type_shangyong string array. The chosen text, not its
        // position, drives the callback, so each entry must equal one of the strings that
        // checkTitleType compares against.
        StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.ground_type_shangyong)),
                new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                setToolbarTitle(text.toString());
                // Computed before the post below, so the event carries the code for the item just
                // picked.
                type = checkTitleType(text.toString());
                Setting.setGrounTitleSp(text.toString());
                EventBus.getDefault().post(new EventCenter<String>(EventCenter.CENTER_GROUND_MGR, type));
            }
        }).setBackground(R.drawable.material_card).show();
    }

    /**
     * Maps the picked text to a code by exact match against three string resources:
     * ground_shangyong gives "0", ground_ziyong gives "1" and ground_changyong gives "2". Any
     * other text falls through to the initial empty string, which keeps the NonNull promise.
     */
    @NonNull //0商用，1自用
    private String checkTitleType(String text) {
        String type = "";
        if (text.equals(getResources().getString(R.string.ground_shangyong))){
            type = "0";
        }else if (text.equals(getResources().getString(R.string.ground_ziyong))){
            type = "1";
        }else  if (text.equals(getResources().getString(R.string.ground_changyong))){
            type = "2";
        }
        return type;
    }
}
