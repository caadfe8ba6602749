/*
 * Shows and edits one employee's salary calculation. Three POST requests run in a chain: the
 * employee's stored salary info, then the saved calculation record, then the company's salary
 * project list. Only the last callback builds the form. Each project becomes an inflated row in
 * layoutAppend, and the rows already laid out in layoutFixed are filled as well. Each row's amount
 * is mirrored into result at the index held in its EditText tag, and any edit rewrites that entry
 * and recomputes the two totals shown in etSf and etYf. Saving posts every row's label and text as
 * a JSON map under the intent's id, then closes the screen.
 */
package com.telvalor.activity.payment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SalaryProject;
import com.telvalor.bean.UinSalaryCalculate;
import com.telvalor.bean.UinSalaryInfo;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：薪资信息
 */
public class CreateSalaryCalculateActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    /**
     * Emptied and refilled with one inflated row per salary project on each setListData call. Its
     * child count n marks where the fixed rows begin in result.
     */
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    /**
     * Holds rows that are already in the layout. Each row must have its label TextView as child 0
     * and its EditText as child 1, because setListData and saveData read them by position.
     */
    @BindView(R.id.layout_fixed)
    LinearLayout layoutFixed;
    @BindView(R.id.et_sf)
    EditText etSf;
    @BindView(R.id.et_yf)
    EditText etYf;
    /**
     * Salary info from getUserData. Its salaryJson prefills project rows only when calculate has
     * no salaryJson.
     */
    private UinSalaryInfo info;
    /**
     * Saved calculation for the intent's id. When its salaryJson is present, it takes precedence
     * for project rows and is the only source for fixed rows.
     */
    private UinSalaryCalculate calculate;

    /**
     * Holds one amount per row: indices 0 to n-1 for project rows in list order, then n onward for
     * fixed rows in child order. Each EditText's tag is its index here.
     */
    List<BigDecimal> result = new ArrayList<>();
    /**
     * Totals rebuilt from result after every accepted edit: sf sums the first n+5 entries, and yf
     * sums the first n+9 entries except index n+5.
     */
    BigDecimal sf = new BigDecimal(0);
    BigDecimal yf = new BigDecimal(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_salary_calculate);
    }

    @Override
    public void initView() {
        setToolbarTitle("薪酬信息");
        getToolbar().setOnMenuItemClickListener(this);
        // The extra is concatenated directly, so a missing userName shows the text null before the
        // suffix.
        tvUserName.setText(getIntent().getStringExtra("userName") + "薪酬信息");
    }

    @Override
    public void initPresenter() {
        // Starts the chain getUserData, then getInfo, then getData. Because setListData is called
        // only from the last success callback, info and calculate are both set when the rows are
        // built.
        getUserData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveData();
                break;
        }
        // Returning false leaves the click unconsumed by this listener, even after a save.
        return false;
    }

    private void getData() {
        // Cancels any request still tagged with this activity before posting, so an older pending
        // call cannot deliver a second list.
        OkGo.<LzyResponse<SalaryProject>>cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<SalaryProject>>post(MyURL.kBaseURL + "salaryProject/getSalaryProjectList.do")
                .params("sCompanyid", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryProject>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryProject>> response) {
                        List<SalaryProject> list = response.body().list;
                        // The order of this list fixes the row order and therefore the result
                        // indices.
                        setListData(list);
                    }
                });
    }

    private void getUserData() {
        OkGo.<LzyResponse<UinSalaryInfo>>cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinSalaryInfo>>post(MyURL.kBaseURL + "employee/getSalaryInfo.do")
                .params("userId", getIntent().getStringExtra("userId"))
                .params("companyid", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryInfo>> response) {
                        // Stored before getInfo runs, so setListData can fall back to it when
                        // calculate carries no salaryJson.
                        info = response.body().model;
                        getInfo();
                    }
                });
    }

    private void getInfo() {
        OkGo.<LzyResponse<UinSalaryCalculate>>cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinSalaryCalculate>>post(MyURL.kBaseURL + "salaryCalculate/getSalaryCalculate.do")
                .params("id", getIntent().getStringExtra("id"))
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryCalculate>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryCalculate>> response) {
                        // Stored before the project list is requested, so the rows can prefer
                        // these saved values.
                        calculate = response.body().model;
                        getData();
                    }
                });
    }

    private void setListData(List<SalaryProject> list) {
        // Clearing both result and the appended rows lets a rerun start from empty; result then
        // grows to n plus the fixed-row count.
        result.clear();
        layoutAppend.removeAllViews();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_salary_info, null);
            TextView tv_name = (TextView) layout.findViewById(R.id.tv_name);
            EditText et_name = (EditText) layout.findViewById(R.id.et_name);
            layoutAppend.addView(layout);
            // The tag i links this input to result.get(i). It is set before the watcher that reads
            // it is attached.
            et_name.setTag(i);
            // Source order is calculate's salaryJson, then info's, then zero. The chosen JSON is
            // parsed again for every row.
            if (calculate != null && calculate.getSalaryJson() != null) {
                HashMap<String, Object> map1 = JSON.parseObject(calculate.getSalaryJson(), HashMap.class);
                et_name.setText(map1.get(list.get(i).getsName()) != null ? map1.get(list.get(i).getsName()) + "" : "");
                // An absent or empty value adds zero. Otherwise the value's string form is parsed,
                // so "3500" adds 3500.
                if (map1.get(list.get(i).getsName()) != null && !TextUtils.isEmpty((CharSequence) map1.get(list.get(i).getsName()))) {
                    result.add(new BigDecimal(map1.get(list.get(i).getsName()) + ""));
                } else {
                    result.add(new BigDecimal(0.00));
                }
            }else if (info != null && info.getSalaryJson() != null) {
                HashMap<String, Object> map1 = JSON.parseObject(info.getSalaryJson(), HashMap.class);
                et_name.setText(map1.get(list.get(i).getsName()) != null ? map1.get(list.get(i).getsName()) + "" : "");
                // A missing key turns into the string "null" here, which is not empty, so it
                // reaches the next line and gets zero there. Only an empty string value takes this
                // branch.
                if (TextUtils.isEmpty(map1.get(list.get(i).getsName()) + "")) {
                    result.add(new BigDecimal(0.00));
                } else {
                    result.add(map1.get(list.get(i).getsName()) != null ? new BigDecimal(map1.get(list.get(i).getsName()) + "") : new BigDecimal(0));
                }
            } else {
                result.add(new BigDecimal(0.00));
            }
            // The watcher is attached after the initial setText, so prefilled values do not
            // trigger a recompute.
            et_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A lone "-" is skipped and the previous amount stays in result. Empty or
                    // unparseable text counts as zero.
                    if (!"-".equals(s.toString())) {
                        result.set((Integer) et_name.getTag(), parseAmount(s.toString()));
                        sf = new BigDecimal(0);
                        // Example: with n = 3 project rows, sf adds result[0..7], which is the
                        // three project amounts plus the first five fixed rows.
                        for (int a = 0; a < layoutAppend.getChildCount() + 5; a++) {
                            BigDecimal num = result.get(a);
                            sf = sf.add(num);
                        }
                        etSf.removeTextChangedListener(this);
                        // etSf and etYf are written only by these two watchers, so their totals
                        // appear once some row has been edited.
                        etSf.setText(sf.toString());
                        yf = new BigDecimal(0);
                        // With n = 3, yf adds result[0..11] but skips index 8 (a = n + 5). That is
                        // the three project amounts plus fixed rows 0–4 and 6–8, leaving out fixed
                        // row 5.
                        for (int a = 0; a < layoutAppend.getChildCount() + 9; a++) {
                            if (a != layoutAppend.getChildCount() + 5) {
                                BigDecimal num = result.get(a);
                                yf = yf.add(num);
                            }
                        }
                        etYf.removeTextChangedListener(this);
                        etYf.setText(yf.toString());
                    }
                }
            });
            tv_name.setText(list.get(i).getsName());
            if (map.get(list.get(i).getsName()) != null) {
                et_name.setText(map.get(list.get(i).getsName()) + "");
            }
        }
        // Fixed rows are appended to result after all project rows, in child order, so fixed row i
        // sits at index n + i.
        for (int i = 0; i < layoutFixed.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) layoutFixed.getChildAt(i);
            TextView tv_name = (TextView) layout.getChildAt(0);
            EditText et_name = (EditText) layout.getChildAt(1);
            String name = tv_name.getText().toString();
            // Fixed rows read only calculate's salaryJson. Without it they start at zero in result
            // and keep their layout text unchanged.
            if (calculate != null && calculate.getSalaryJson() != null) {
                HashMap<String, Object> map1 = JSON.parseObject(calculate.getSalaryJson(), HashMap.class);
                et_name.setText(map1.get(name) != null ? map1.get(name) + "" : "");
                if (map1.get(name) != null && !TextUtils.isEmpty((CharSequence) map1.get(name))) {
                    result.add(new BigDecimal(map1.get(name) + ""));
                } else {
                    result.add(new BigDecimal(0.00));
                }
            } else {
                result.add(new BigDecimal(0.00));
            }
            et_name.setTag(list.size() + i);
            // Runs the same recompute as the project-row watcher; both write into the shared
            // result list and the two totals.
            et_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!"-".equals(s.toString())) {
                        result.set((Integer) et_name.getTag(), parseAmount(s.toString()));
                        sf = new BigDecimal(0);
                        for (int a = 0; a < layoutAppend.getChildCount() + 5; a++) {
                            BigDecimal num = result.get(a);
                            sf = sf.add(num);
                        }
                        etSf.removeTextChangedListener(this);
                        etSf.setText(sf.toString());
                        yf = new BigDecimal(0);
                        for (int a = 0; a < layoutAppend.getChildCount() + 9; a++) {
                            if (a != layoutAppend.getChildCount() + 5) {
                                BigDecimal num = result.get(a);
                                yf = yf.add(num);
                            }
                        }
                        etYf.removeTextChangedListener(this);
                        etYf.setText(yf.toString());
                    }
                }
            });
        }
    }

    /**
     * Shared by both watchers. Only NumberFormatException is caught, so input such as "." becomes
     * zero rather than stopping the recompute.
     */
    private static BigDecimal parseAmount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return new BigDecimal(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the shared save menu and retitles its first item; returning true lets the menu
        // show.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    /**
     * Sends each row's current text, not result, so text the watchers skipped, such as a lone "-",
     * is still sent as typed.
     */
    private void saveData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        int count = layoutAppend.getChildCount();
        for (int i = 0; i < count; i++) {
            LinearLayout layout = (LinearLayout) layoutAppend.getChildAt(i);
            TextView tv_name = (TextView) layout.getChildAt(0);
            EditText et_name = (EditText) layout.getChildAt(1);
            // Labels are the map keys. Two rows with the same label keep only the later value, and
            // fixed rows, read second, overwrite a project row of the same name.
            paramsMap.put(tv_name.getText().toString(), et_name.getText().toString() == null ? "0.0" : et_name.getText().toString());
        }
        int count1 = layoutFixed.getChildCount();
        for (int i = 0; i < count1; i++) {
            LinearLayout layout = (LinearLayout) layoutFixed.getChildAt(i);
            TextView tv_name = (TextView) layout.getChildAt(0);
            EditText et_name = (EditText) layout.getChildAt(1);
            paramsMap.put(tv_name.getText().toString(), et_name.getText().toString() == null ? "0.0" : et_name.getText().toString());
        }
        OkGo.<LzyResponse<UinSalaryCalculate>>cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Posts the map as JSON under salaryJson with the intent's id. On success a toast shows
        // and the activity finishes, which discards the form.
        OkGo.<LzyResponse<UinSalaryCalculate>>post(MyURL.kBaseURL + "salaryCalculate/saveOrUpdateSalaryCalculate.do")
                .params("id", getIntent().getStringExtra("id"))
                .params("salaryJson", JSON.toJSONString(paramsMap))
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryCalculate>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryCalculate>> response) {
                        MyUtil.showToast("保存成功");
                        finish();
                    }
                });
    }
}
