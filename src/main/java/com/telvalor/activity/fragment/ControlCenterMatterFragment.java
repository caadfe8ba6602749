/*
 * Gives the base fragment only its layout resource, while initView and initPresenter do nothing.
 */
package com.telvalor.activity.fragment;

import com.telvalor.base.BaseUinFragment;
import com.yc.everydaymeeting.R;

/**
 * 按事项任务
 */
public class ControlCenterMatterFragment extends BaseUinFragment {
    /**
     * The title argument is not used; each call returns a new, empty fragment.
     */
    public static ControlCenterMatterFragment getInstance(String title) {
        return new ControlCenterMatterFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_control_center_matter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }
}
