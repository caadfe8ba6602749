/*
 * Placeholder screen whose content, view and presenter setup hooks all do nothing.
 */
package com.telvalor.activity.control;

import com.telvalor.base.BaseAppCompatActivity;

public class QueastionActivity  extends BaseAppCompatActivity {

    @Override
    public void initContentView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }
}
