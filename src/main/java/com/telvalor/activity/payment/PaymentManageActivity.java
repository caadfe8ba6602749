/*
 * Serves as the salary module's menu: each of seven click targets opens one salary screen, and the
 * activity loads no data of its own.
 */
package com.telvalor.activity.payment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

/**
 * 类描述：薪资管理
 */
public class PaymentManageActivity extends BaseAppCompatActivity {



    /**
     * Bound as a field and also listed among the click ids; a click on it opens
     * SalaryProjectActivity.
     */
    @BindView(R.id.tv_project)
    LinearLayout tvProject;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_payment_manage);
    }

    @Override
    public void initView() {
        setToolbarTitle("薪酬管理");

    }

    @Override
    public void initPresenter() {
    }

    @Override
    @OnClick({R.id.tv_Sheet, R.id.tv_grade, R.id.tv_employee, R.id.tv_data, R.id.tv_sheet, R.id.tv_calculate, R.id.tv_project})
    public void onClick(View v) {
        // An id not named in the cases does nothing.
        switch (v.getId()) {
            case R.id.tv_project:
                startActivity(new Intent(this, SalaryProjectActivity.class));
                break;
            case R.id.tv_data://薪资数据项
                startActivity(new Intent(this, SalaryDataActivity.class));
                break;
            case R.id.tv_grade://薪资档次
                startActivity(new Intent(this, SalaryGradeActivity.class));
                break;
            case R.id.tv_employee://员工
                startActivity(new Intent(this, EmployeeActivity.class));
                break;
            case R.id.tv_sheet://薪资表
                startActivity(new Intent(this, SalarySheetActivity.class));
                break;
            case R.id.tv_calculate://计算表
                startActivity(new Intent(this, SalaryCalculateActivity.class));
                break;
            case R.id.tv_Sheet://考勤表
                startActivity(new Intent(this, AttendanceSheetActivity.class));
                break;
        }
    }
}
