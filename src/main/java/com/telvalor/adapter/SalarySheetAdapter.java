/*
 * Binds one employee's salary sheet row: the name, a marker view that is visible only when the
 * status is "Y", and amounts read from the salary JSON. The leave deduction and the five-insurance
 * total are each the exact BigDecimal sum of two optional string parts, with an empty part
 * counting as zero. Every other amount is shown as stored. Without JSON, every amount shows 0.0.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinSalaryCalculate;
import com.yc.everydaymeeting.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class SalarySheetAdapter extends BaseQuickAdapter<UinSalaryCalculate, BaseViewHolder> {
    public SalarySheetAdapter(@Nullable List<UinSalaryCalculate> data) {
        super(R.layout.adapter_salary_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinSalaryCalculate item) {
        //1.员工姓名
        helper.setText(R.id.tv_userName, item.getUserName());
        // Only the exact string "Y" shows iv_buuton; null, lowercase or any other status hides it.
        // Both branches set the visibility, so a recycled row never keeps the state of its
        // previous item.
        if (item.getStatus() != null && "Y".equals(item.getStatus())) {
            helper.setVisible(R.id.iv_buuton, true);
        } else {
            helper.setVisible(R.id.iv_buuton, false);
        }
        if (item.getSalaryJson() != null) {
            // Lookups of keys absent from the JSON return null, which string concatenation turns
            // into the text null.
            HashMap sa = JSON.parseObject(item.getSalaryJson(), HashMap.class);
            //2.基本工资、加班补助、其他补助
            helper.setText(R.id.tv_jbgz, "基本工资：" + sa.get("基本工资"));
            helper.setText(R.id.tv_jbbt, "加班补贴：" + sa.get("加班补贴"));
            helper.setText(R.id.tv_qtbt, "其他补贴：" + sa.get("其他补贴"));
            // These casts require the two leave fields to be JSON strings.
            String strG = (String) sa.get("事假扣款");
            String strH = (String) sa.get("病假扣款");
            // Each part starts at zero and is replaced only when its string is non-empty. So "80"
            // and "" give 80, and two empty parts give 0.
            BigDecimal emp1 = new BigDecimal(0);
            BigDecimal emp2 = new BigDecimal(0);
            String empResult = "请假扣款：";
            if (!TextUtils.isEmpty(strG)) {
                emp1 = new BigDecimal(strG);
            }
            if (!TextUtils.isEmpty(strH)) {
                emp2 = new BigDecimal(strH);
            }
            // The sum keeps the larger scale of its operands: "80.0" plus "20" appends 100.0.
            empResult += emp1.add(emp2);
            helper.setText(R.id.qjkk, empResult);
            helper.setText(R.id.tv_yfyc, "应发薪酬：" + sa.get("应发工资"));
            // Housing fund and social insurance follow the same replace-if-non-empty pattern, and
            // their sum is written straight into the displayed text.
            String strD = (String) sa.get("公积金");
            String strE = (String) sa.get("社会保险(五险)");
            BigDecimal def1 = new BigDecimal(0);
            BigDecimal def2 = new BigDecimal(0);
            if (!TextUtils.isEmpty(strD)) {
                def1 = new BigDecimal(strD);
            }
            if (!TextUtils.isEmpty(strE)) {
                def2 = new BigDecimal(strE);
            }
            helper.setText(R.id.tv_wxyj, "五险一金：" + def1.add(def2));
            helper.setText(R.id.tv_cdkk, "迟到扣款：" + sa.get("迟到扣款"));
            helper.setText(R.id.tv_gs, "税金：" + sa.get("个税扣款"));
            helper.setText(R.id.tv_sfyc, "实发薪酬：" + sa.get("实发工资"));
        } else {
            helper.setText(R.id.tv_jbgz, "基本工资：0.0");
            helper.setText(R.id.tv_jbbt, "加班补贴：0.0");
            helper.setText(R.id.tv_qtbt, "其他补贴：0.0");
            helper.setText(R.id.qjkk, "请假扣款：0.0");
            helper.setText(R.id.tv_yfyc, "应发薪酬：0.0");
            helper.setText(R.id.tv_wxyj, "五险一金：0.0");
            helper.setText(R.id.tv_cdkk, "迟到扣款：0.0");
            helper.setText(R.id.tv_gs, "税金：0.0");
            helper.setText(R.id.tv_sfyc, "实发薪酬：0.0");
        }
    }
}
