/*
 * Hosts FindProfessorFragment in the container of the activity_main_new layout, with a fixed
 * toolbar title.
 */
package com.telvalor.activity.company;

import com.telvalor.activity.find.FindProfessorFragment;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

public class BigCafeActivity extends BaseAppCompatActivity {
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_main_new);
    }

    @Override
    public void initView() {
        // The check prevents a second copy when the fragment is already attached, for example
        // after the activity is restored.
        if (findFragment(FindProfessorFragment.class) == null) {
            loadRootFragment(R.id.fl_container, FindProfessorFragment.newInstance());
        }
        setToolbarTitle("关注大咖");
    }

    @Override
    public void initPresenter() {

    }

}
