/*
 * Lets the user view and edit the current company's salary projects. The list is fetched on start,
 * one row is inflated per project, and tapping a row copies its fields into the form. The save
 * menu item validates the form, posts it together with `id`, and reloads the list on success. The
 * form's `etCa` and `tvUse` views carry two values: the visible label as text and the integer code
 * as tag. Either a row tap or a picker sets both, and `saveData` reads the tags.
 */
package com.telvalor.activity.payment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SalaryProject;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class SalaryProjectActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.et_nub)
    EditText etNub;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ca)
    TextView etCa;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.et_formula)
    EditText etFormula;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;

    /**
     * A category code is the index into this array, so code 2 shows the third label. The picker in
     * `onClick` lists the same labels in the same order, so a picked index is also a valid code.
     */
    String[] category={"固定值","浮动值","计算公式","计算基数"};
    /**
     * Codes for the use field, indexed the same way as `category`: 0 is the first label and 1 the
     * second.
     */
    String[] use={"显示","隐藏"};
    List<SalaryProject> list;
    /**
     * Holds the id of the project loaded into the form, as a string, and is sent as the "id"
     * parameter on save. It starts null, and `clear` sets it to an empty string.
     */
    String id;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_salary_project);
    }

    @Override
    public void initView() {
        setToolbarTitle("薪资项目");
        getToolbar().setOnMenuItemClickListener(this);
        list = new ArrayList<>();
    }

    @Override
    public void initPresenter() {
        getData();
    }

    private void getData() {
        // Any request still running under this activity's tag is cancelled first, so a reload
        // supersedes an earlier list or save call.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<SalaryProject>>post(MyURL.kBaseURL + "salaryProject/getSalaryProjectList.do")
                .params("sCompanyid",Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryProject>>(getContext()){
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryProject>> response) {
                        List<SalaryProject> list=response.body().list;
                        setListData(list);
                    }
                });
    }

    private void setListData(List<SalaryProject> list) {
        // A null or empty response returns early, so the rows already shown and the form contents
        // stay as they were.
        if (list==null||list.isEmpty()){
            return;
        }
        // Old rows are removed before inflating new ones, so a reload after saving replaces the
        // list instead of appending a second copy.
        layoutAppend.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            SalaryProject project=list.get(i);
            LinearLayout text= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_salary_project,null);
            TextView tvNo=text.findViewById(R.id.tv_no);
            TextView tvName=text.findViewById(R.id.tv_name);
            TextView tvClass=text.findViewById(R.id.tv_class);
            // The row's project is stored as its tag, so the click listener can read it back from
            // the clicked view.
            text.setTag(project);
            text.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog dialog=new AlertDialog(getContext());
                    dialog.builder();
                    dialog.setTitle("确认删除吗？");
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    dialog.show();
                    return false;
                }
            });
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row is reset to white before the tapped row is tinted, so only one row
                    // looks selected at a time.
                    for (int j = 0; j < layoutAppend.getChildCount(); j++) {
                        layoutAppend.getChildAt(j).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                    text.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.list_devider_color));
                    SalaryProject project= (SalaryProject) view.getTag();
                    etNub.setText(project.getsNo());
                    etName.setText(project.getsName());
                    // The stored category code indexes the label array, and the raw code goes into
                    // the tag for `saveData`. For example, `sCategory` 1 shows the second label
                    // and sets the tag to 1. The use field is handled the same way below.
                    etCa.setText(category[project.getsCategory()]);
                    etCa.setTag(project.getsCategory());
                    tvUse.setText(use[project.getsUse()]);
                    tvUse.setTag(project.getsUse());
                    etFormula.setText(project.getsFormula());
                    // Concatenating with an empty string turns the numeric id into the string form
                    // kept in `id`.
                    id=project.getId()+"";
                }
            });
            tvNo.setText(project.getsNo());
            tvName.setText(project.getsName());
            tvClass.setText(category[project.getsCategory()]);
            layoutAppend.addView(text);
            // `clear` runs after each row is added, so once the loop ends the form is empty and
            // `id` is an empty string.
            clear();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu,menu);
        // The first item of the inflated save menu gets its title replaced here.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId()== R.id.action_save){
            saveData();
        }
        return false;
    }

    /**
     * The fields are checked in form order, and only the first empty one produces a toast before
     * returning. The category and use checks look at the visible text, which row taps and pickers
     * always set together with the integer tag that is cast below.
     */
    private void saveData() {
        String sNo=etNub.getText().toString();
        if (TextUtils.isEmpty(sNo)){
            MyUtil.showToast("请输入编号");
            return;
        }
        String name=etName.getText().toString();
        if (TextUtils.isEmpty(name)){
            MyUtil.showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(etCa.getText().toString())){
            MyUtil.showToast("请选择类型");
            return;
        }
        if (TextUtils.isEmpty(tvUse.getText().toString())){
            MyUtil.showToast("请选择使用方式");
            return;
        }
        String formula=etFormula.getText().toString();
        if (TextUtils.isEmpty(formula)){
            MyUtil.showToast("请输入公式");
            return;
        }
        SalaryProject project=new SalaryProject();
        project.setsCategory((Integer) etCa.getTag());
        // The company setting is parsed as an int for the local object, and `Integer.parseInt`
        // throws `NumberFormatException` if it is not numeric. The request itself sends the raw
        // string.
        project.setsCompanyid(Integer.parseInt(Setting.getMyAppSpWithCompany()));
        project.setsFormula(formula);
        project.setsName(name);
        project.setsNo(sNo);
        project.setsUse((Integer) tvUse.getTag());

        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        // The current `id` (empty after `clear`) is posted together with the form values. On
        // success `getData` reloads the list, and that reload also clears the form through
        // `setListData`.
        OkGo.<LzyResponse<SalaryProject>>post(MyURL.kBaseURL + "salaryProject/saveOrUpdateSalaryProject.do")
                .params("id",id)
                .params("sNo",sNo)
                .params("sName",name)
                .params("sCategory",project.getsCategory())
                .params("sUse",project.getsUse())
                .params("sFormula",formula)
                .params("sCompanyid",Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryProject>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryProject>> response) {
                        getData();
                    }
                });
    }

    /**
     * Only the text and `id` are reset here, while the `etCa` and `tvUse` tags keep their old
     * codes. `saveData` still stops on the empty text until a row or picker sets the text again.
     */
    public void clear(){
        etNub.setText("");
        etName.setText("");
        etCa.setText("");
        tvUse.setText("");
        etFormula.setText("");
        id="";
    }

    @Override
    @OnClick({R.id.et_ca, R.id.tv_use, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_ca:
                final ArrayList<String> strList=new ArrayList<>();
                strList.add("固定值");
                strList.add("浮动值");
                strList.add("计算公式");
                strList.add("计算基数");
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // `options1` is the picked position in `strList`. It becomes the category
                        // code stored in the tag, so picking the fourth entry stores 3.
                        String tx = strList.get(options1);
                        etCa.setText(tx);
                        etCa.setTag(options1);
                    }
                }).build();
                pvOptions.setPicker(strList);
                pvOptions.show();
                break;
            case R.id.tv_use:
                final ArrayList<String> strList1=new ArrayList<>();
                strList1.add("显示");
                strList1.add("隐藏");
                OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picked position becomes the use code, so picking the first entry
                        // stores 0.
                        String tx = strList1.get(options1);
                        tvUse.setText(tx);
                        tvUse.setTag(options1);
                    }
                }).build();
                pvOptions1.setPicker(strList1);
                pvOptions1.show();
                break;
            case R.id.tv_clear:
                clear();
                break;
        }
    }

}
