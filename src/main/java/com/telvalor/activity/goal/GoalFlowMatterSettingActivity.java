/*
 * Sets layout_goal_flow_matter_setting as the content; initView and initPresenter are empty, so
 * nothing is loaded or wired.
 */
package com.telvalor.activity.goal;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

/**
 *目标流程事项设置
 */
public class GoalFlowMatterSettingActivity extends BaseAppCompatActivity {
  @Override
  public void initContentView() {
    baseSetContentView(R.layout.layout_goal_flow_matter_setting);
  }

  @Override
  public void initView() {

  }


  @Override
  public void initPresenter() {

  }

}
