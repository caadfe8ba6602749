/*
 * Hosts FindUFuFragment in fl_container under a toolbar title, and adds the fragment only when
 * none is found, so an existing copy is not duplicated.
 */
package com.telvalor.activity.company;

import com.telvalor.activity.find.FindUFuFragment;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

public class UfuActivity extends BaseAppCompatActivity {

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_main_new);
    }

    @Override
    public void initView() {
        if (findFragment(FindUFuFragment.class) == null) {
            loadRootFragment(R.id.fl_container, FindUFuFragment.newInstance());
        }
        setToolbarTitle("关注U服");
    }

    @Override
    public void initPresenter() {

    }
}
