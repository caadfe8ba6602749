/*
 * Shows and edits one employee's salary record by loading the saved record, the category list and
 * the company's salary items, letting the user choose a category and then a grade from two dialog
 * pickers, and posting every row back as one JSON map. getUserData fills the category and grade
 * labels and stores the chosen SalaryData and SalaryGrade objects as their view tags, then starts
 * the grade load and the row build. The pickers index into the shared lists list, list1,
 * cardTypeItem and cardTypeItem1 by the same position. saveData needs both tags set and reads
 * layoutAppend by child position, so the rows must keep their order.
 */
package com.telvalor.activity.payment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SalaryData;
import com.telvalor.bean.SalaryGrade;
import com.telvalor.bean.SalaryProject;
import com.telvalor.bean.UinSalaryInfo;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalaryInfoActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Category records from getDataForData; entry i matches the label at i in cardTypeItem, which
     * the category picker relies on.
     */
    private List<SalaryData> list;
    /**
     * Grade records for the current category, replaced whole on each grade load while
     * cardTypeItem1 is cleared and refilled, so both stay aligned by index.
     */
    private List<SalaryGrade> list1 = new ArrayList<>();

    /**
     * Saved record from getUserData; null when the employee has none, and saveData then sends an
     * empty id.
     */
    private UinSalaryInfo info;
    /**
     * Value view of the row whose project name is 基本工资; the grade picker writes the grade's money
     * into it. Null until the rows are built or when no project has that name.
     */
    private TextView et_name;

    private OptionsPickerView pvCustomCardOptions;
    /**
     * Filled in place and never reassigned, because this same list object is handed to the
     * category picker in initCustomCardOptionPicker before any data arrives.
     */
    private ArrayList<String> cardTypeItem = new ArrayList<>();

    private OptionsPickerView pvCustomCardOptions1;
    /**
     * Same arrangement as cardTypeItem, for the grade picker.
     */
    private ArrayList<String> cardTypeItem1 = new ArrayList<>();


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_salary_info);
    }

    @Override
    public void initView() {
        setToolbarTitle("薪酬信息");
        getToolbar().setOnMenuItemClickListener(this);
        tvName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void initPresenter() {
        // The list requests below cancel only an earlier request to their own address, so these
        // loads run side by side.
        getUserData();

        getDataForData("1");
        // The pickers are built at once with still-empty lists; onClick will not show the category
        // picker until items exist.
        initCustomCardOptionPicker();
        initCustomCardOptionPicker1();
    }

    private void getUserData() {
        String url = MyURL.kBaseURL + "employee/getSalaryInfo.do";
        // Tagged with the activity, so this also cancels a pending save, and a save cancels this
        // load.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinSalaryInfo>>post(url)
                .params("userId", getIntent().getStringExtra("userId"))
                .params("companyid", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryInfo>> response) {
                        info = response.body().model;
                        if (info != null) {
                            tvCategory.setText(info.getData().getdName());
                            tvCategory.setTag(info.getData());

                            tvGrade.setText(info.getGrade().getgName());
                            tvGrade.setTag(info.getGrade());

                            // Grade options depend on a known category; getDatas reads the
                            // SalaryData just stored in tvCategory's tag.
                            getDatas();
                        }
                        // Rows are built only after info is set so setListData can fill in saved
                        // amounts; this runs even when no record exists.
                        getData();
                    }
                });
    }

    private void getData() {
        String url = MyURL.kBaseURL + "salaryProject/getSalaryProjectList.do";
        // Tagging by URL cancels only an earlier item-list request, not the record load or the
        // save.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), url);
        OkGo.<LzyResponse<SalaryProject>>post(url)
                .params("sCompanyid", Setting.getMyAppSpWithCompany())
                .tag(url)
                .execute(new DialogCallback<LzyResponse<SalaryProject>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryProject>> response) {
                        List<SalaryProject> list = response.body().list;
                        setListData(list);
                    }
                });
    }

    /**
     * Adds one row per salary project below the fixed rows and shows the amount saved under that
     * project's name in info's salaryJson. Example: salaryJson {"基本工资":5000} plus a project named
     * 基本工资 gives a row reading 5000, and that row's value view becomes et_name.
     */
    private void setListData(List<SalaryProject> list) {
        // Children at index 3 and above are item rows from an earlier call; removal targets only
        // those, keeping the first three.
        int count = layoutAppend.getChildCount();
        if (count > 2) {
            for (int i = 0; i < count; i++) {
                if (i > 2) {
                    layoutAppend.removeViewAt(i);
                }
            }
        }

        // Stays empty when there is no saved record, so every row starts blank.
        HashMap map = new HashMap<>();
        if (info != null) {
            map = JSON.parseObject(info.getSalaryJson(), HashMap.class);
        }
        for (int i = 0; i < list.size(); i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_salary_info, null);
            TextView tv_name = (TextView) layout.findViewById(R.id.tv_name);
            TextView et_name = (TextView) layout.findViewById(R.id.et_name);
            if ("基本工资".equals(list.get(i).getsName())) {
                this.et_name = et_name;
            }
            tv_name.setText(list.get(i).getsName());

            // A project missing from the saved JSON leaves its value blank; a present value is
            // shown through string concatenation, so a number 5000 reads "5000".
            if (map.get(list.get(i).getsName()) != null) {
                et_name.setText(map.get(list.get(i).getsName()) + "");
            }
            layoutAppend.addView(layout);
        }
    }

    private void getDataForData(String Fid) {
        String url = MyURL.kBaseURL + "salaryData/getSalaryDataList.do";
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), url);
        OkGo.<LzyResponse<SalaryData>>post(url)
                .params("dFid", Fid)
                .tag(url)
                .execute(new DialogCallback<LzyResponse<SalaryData>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryData>> response) {
                        // Items are appended to cardTypeItem in server order, matching positions
                        // in list.
                        list = response.body().list;
                        for (int i = 0; i < list.size(); i++) {
                            cardTypeItem.add(list.get(i).getdName());
                        }

                    }
                });
    }

    /**
     * Loads grades for the category held in tvCategory's tag; both callers set that tag to a
     * SalaryData just before calling.
     */
    private void getDatas() {
        SalaryData salaryData = (SalaryData) tvCategory.getTag();
        String url = MyURL.kBaseURL + "salaryGrade/getSalaryGradeList.do";
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), url);
        OkGo.<LzyResponse<SalaryGrade>>post(url)
                .params("gCompanyid", Setting.getMyAppSpWithCompany())
                .params("gCategory", salaryData.getId().intValue())
                .tag(url)
                .execute(new DialogCallback<LzyResponse<SalaryGrade>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryGrade>> response) {
                        // Cleared first so options from the previous category disappear.
                        cardTypeItem1.clear();
                        list1 = response.body().list;
                        for (int i = 0; i < list1.size(); i++) {
                            SalaryGrade result = list1.get(i);
                            cardTypeItem1.add(result.getgName());
                        }
                    }
                });
    }

    private void initCustomCardOptionPicker() {

        pvCustomCardOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (!cardTypeItem.isEmpty()) {
                    //返回的分别是三个级别的选中位置
                    String tx = cardTypeItem.get(options1);
                    tvCategory.setText(tx);
                    // The tag holds the SalaryData at the same index; saveData sends its id as the
                    // category value.
                    tvCategory.setTag(list.get(options1));

                    // Clearing the grade forces a new choice, since saveData rejects a null grade
                    // tag and grades from the old category no longer apply.
                    tvGrade.setText("");
                    tvGrade.setTag(null);

                    getDatas();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择类别");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onOptionsSelect with the current wheel position before
                        // the dialog closes.
                        pvCustomCardOptions.returnData();
                        pvCustomCardOptions.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();

        pvCustomCardOptions.setPicker(cardTypeItem);
    }

    private void initCustomCardOptionPicker1() {

        pvCustomCardOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (!cardTypeItem1.isEmpty()) {
                    //返回的分别是三个级别的选中位置
                    String tx = cardTypeItem1.get(options1);
                    tvGrade.setText(tx);

                    // Picking a grade overwrites the 基本工资 row with the grade's money, e.g. gMoney
                    // 4500 shows "4500".
                    SalaryGrade grade = list1.get(options1);
                    if (et_name != null) {
                        et_name.setText(grade.getgMoney() + "");
                    }

                    tvGrade.setTag(list1.get(options1));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {

                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择等级");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomCardOptions1.returnData();
                        pvCustomCardOptions1.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();

        pvCustomCardOptions1.setPicker(cardTypeItem1);
    }

    @OnClick({R.id.tv_category, R.id.tv_grade})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_category:
                if (!cardTypeItem.isEmpty()) {
                    pvCustomCardOptions.show();
                }
                break;
            case R.id.tv_grade:
                // Shown even when the grade list is empty; the listener's isEmpty guard then
                // ignores the selection.
                pvCustomCardOptions1.show();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        MenuItem menuItem = menu.getItem(0);
        menuItem.setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            saveData();
        }
        // Returning false leaves the event unconsumed even after a save starts.
        return false;
    }

    /**
     * Builds salaryJson keyed by each row's label text: row 1 maps to the category id, row 2 to
     * the grade id, each later row to the typed amount. Example: category id 3, grade id 7 and one
     * item row 基本工资 holding 5000 give three entries, the category label to "3", the grade label to
     * "7" and 基本工资 to "5000".
     */
    private void saveData() {
        if (tvCategory.getTag() == null) {
            MyUtil.showToast("请选择薪酬类别");
            return;
        }
        if (tvGrade.getTag() == null) {
            MyUtil.showToast("请选择薪酬等级");
            return;
        }
        String url = MyURL.kBaseURL + "employee/saveOrUpdateSalaryInfo.do";
        HashMap<String, String> map = new HashMap<>();
        int count = layoutAppend.getChildCount();
        // Starting at 1 skips child 0, which carries no salary value.
        for (int i = 1; i < count; i++) {
            LinearLayout layout = (LinearLayout) layoutAppend.getChildAt(i);
            TextView tv_name = (TextView) layout.getChildAt(0);
            if (i == 1) {
                TextView tv_name1 = (TextView) layout.getChildAt(1);
                SalaryData data = (SalaryData) tvCategory.getTag();
                map.put(tv_name.getText().toString(), data.getId().toString());
            } else if (i == 2) {
                TextView tv_name1 = (TextView) layout.getChildAt(1);
                SalaryGrade grade = (SalaryGrade) tvGrade.getTag();
                map.put(tv_name.getText().toString(), grade.getId().toString());
            } else {
                // Item rows' second child is cast to EditText here, so item_salary_info's value
                // view must be an EditText even though setListData reads it as a TextView.
                EditText et_name1 = (EditText) layout.getChildAt(1);
                map.put(tv_name.getText().toString(), et_name1.getText().toString());
            }
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinSalaryInfo>>post(url)
                .params("id", info == null ? "" : info.getId().toString())
                .params("userId", getIntent().getStringExtra("userId"))
                .params("salaryJson", JSON.toJSONString(map))
                .params("companyid", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinSalaryInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSalaryInfo>> response) {
                        MyUtil.showToast("保存成功");
                        // The screen closes only after the server reports success.
                        finish();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Builds SalaryInfoActivity_ViewBinding, which fills the annotated fields and routes label
        // taps to onClick.
        ButterKnife.bind(this);
    }
}
