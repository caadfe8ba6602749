/*
 * Hosts the message screen in a drawer layout: initView loads ConversationFragment into the main
 * container and QuanziWithGroupFragment into the start drawer. The back key closes an open drawer
 * first and otherwise finishes the activity only after two presses within WAIT_TIME. onOpenDrawer
 * lets other fragments open the drawer.
 */
package com.telvalor.activity.main.ui.fragment.third;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.telvalor.activity.im.ui.ConversationFragment;
import com.telvalor.activity.main.base.BaseMainFragment;
import com.yc.everydaymeeting.R;

public class UMessageNewFragment extends BaseMainFragment implements NavigationView.OnNavigationItemSelectedListener,
        BaseMainFragment.OnFragmentOpenDrawerListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.left_container)
    FrameLayout leftContainer;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    public static UMessageNewFragment newInstance() {
        Bundle args = new Bundle();

        UMessageNewFragment fragment = new UMessageNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_umessage;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The first lookup's result is discarded; the cast on the child manager's fragment
            // needs fl_container to hold the ConversationFragment that initView loads.
            getFragmentManager().findFragmentById(R.id.fl_container);
            ((ConversationFragment) getChildFragmentManager().findFragmentById(R.id.fl_container)).textChangedListener();
        }

    }


    @Override
    public void initView() {

        loadRootFragment(R.id.fl_container, ConversationFragment.newInstance());
        loadRootFragment(R.id.left_container, QuanziWithGroupFragment.newInstance());
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(), mDrawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle listens to the drawer, and syncState matches its indicator to the drawer's
        // current state.
        mDrawer.setDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * WAIT_TIME is in milliseconds; TOUCH_TIME holds the time of the last back press that showed
     * the exit toast.
     */
    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onBackPressedSupport() {
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
            return true;
        } else {
            // Press at 10000 ms shows the toast; a press at 11500 ms is 1500 ms later and
            // finishes, a press at 12500 ms shows the toast again.
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                _mActivity.finish();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                Toast.makeText(_mActivity, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            }
            // Always consumes the back press, so it never passes on to the activity.
            return true;
        }
    }

    @Override
    public void onOpenDrawer() {
        // Opens the drawer only when it is closed, so repeated calls have no extra effect.
        if (!mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.openDrawer(Gravity.START);
        }
    }

    @Override
    public void initPresenter() {
    }
}
