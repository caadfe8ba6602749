/*
 * Renders one employee's salary breakdown per row from a JSON string keyed by Chinese field names.
 * Most amounts are shown exactly as stored. The leave deduction and the five-insurance total are
 * each computed as the exact BigDecimal sum of two optional string parts. A row without salary
 * JSON still shows the name and shows 0.0 for every amount.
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

public class SalaryCalculateAdapter extends BaseQuickAdapter<UinSalaryCalculate, BaseViewHolder> {

    public SalaryCalculateAdapter(@Nullable List<UinSalaryCalculate> data) {
        super(R.layout.adapter_salary_calculate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinSalaryCalculate item) {
        //1.员工姓名
        helper.setText(R.id.tv_userName, item.getUserName());
        // Only a null salaryJson takes the fixed-zero branch; any non-null string goes to the
        // parser.
        if (item.getSalaryJson() != null) {
            // Values are read by key from a raw map. A key absent from the JSON yields null, and
            // string concatenation renders that as the text null.
            HashMap sa = JSON.parseObject(item.getSalaryJson(), HashMap.class);
            //2.基本工资、加班补助、其他补助
            helper.setText(R.id.tv_jbgz, "基本工资：" + sa.get("基本工资"));
            helper.setText(R.id.tv_jbbt, "加班补贴：" + sa.get("加班补贴"));
            helper.setText(R.id.tv_qtbt, "其他补贴：" + sa.get("其他补贴"));
            // Both values are cast to String, so the JSON must hold these two fields as strings,
            // not as numbers.
            String strG = (String) sa.get("事假扣款");
            String strH = (String) sa.get("病假扣款");
            // BigDecimal keeps the sum exact: "100.5" plus "0.25" prints 100.75, with no
            // floating-point rounding.
            BigDecimal sgh = new BigDecimal(0);
            // The leave deduction sums whichever parts are non-empty. For example, "100"
            // and "50" show 150, and "100" and "" show 100.
            if (!TextUtils.isEmpty(strG)) {
                sgh = sgh.add(new BigDecimal(strG));
            }
            if (!TextUtils.isEmpty(strH)) {
                sgh = sgh.add(new BigDecimal(strH));
            }
            // Concatenation uses BigDecimal's toString, so the scale of the inputs carries
            // through: "80.0" plus "20" shows 100.0.
            helper.setText(R.id.qjkk, "请假扣款：" + sgh);
            helper.setText(R.id.tv_yfyc, "应发薪酬：" + sa.get("应发工资"));
            String strD = (String) sa.get("公积金");
            String strE = (String) sa.get("社会保险(五险)");
            BigDecimal def = new BigDecimal(0);
            // Housing fund and social insurance follow the same rule: each non-empty part is
            // added, and 0 is shown when both are empty.
            if (!TextUtils.isEmpty(strD)) {
                def = def.add(new BigDecimal(strD)); //五险一金
            }
            if (!TextUtils.isEmpty(strE)) {
                def = def.add(new BigDecimal(strE));
            }
            helper.setText(R.id.tv_wxyj, "五险一金：" + def);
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
