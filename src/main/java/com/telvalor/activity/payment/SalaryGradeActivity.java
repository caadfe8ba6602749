/*
 * Manages salary grades for one company, grouped by category. On start it loads the categories,
 * fills the picker's items and selects the first one, then fetches that category's grades and
 * rebuilds the row list. Tapping a row copies its number, name, amount and id into the inputs, and
 * the save menu item sends them with that id; clear() drops the id so the next save sends none.
 * The selected category is stored as the tag of tvCategory, which saveData, getData and the picker
 * all read or write, and every request first cancels pending ones tagged with this activity.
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
import com.bigkoo.pickerview.listener.CustomListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SalaryData;
import com.telvalor.bean.SalaryGrade;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资等级
 */
public class SalaryGradeActivity  extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_identifier)
    EditText etIdentifier;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;

    /**
     * Built once in initPresenter over cardTypeItem, and shown only when that list has entries.
     */
    private OptionsPickerView pvCustomCardOptions;
    /**
     * 类别名称
     */
    private ArrayList<String> cardTypeItem = new ArrayList<>();

    /**
     * Categories from the last load, in the same order as cardTypeItem, so one picker position
     * indexes both lists.
     */
    private List<SalaryData> list;
    /**
     * Id of the grade last tapped in the list, as text; null before any tap and after clear(), in
     * which case the save request carries no usable id.
     */
    String id;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_salary_grade);
    }

    @Override
    public void initView() {
        setToolbarTitle("薪资等级");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        // Loads categories under the fixed dFid "1"; the picker is built right away over
        // cardTypeItem, which this request fills only when its response arrives.
        getDataForData("1");
        initCustomCardOptionPicker();

    }

    private void getDataForData(String dFid){
        // Cancels pending requests tagged with this activity before sending; saveData and getData
        // do the same.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<SalaryData>> request = OkGo.<LzyResponse<SalaryData>>post(MyURL.kBaseURL + "salaryData/getSalaryDataList.do")
                .params("dFid", dFid);
        request.tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryData>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryData>> response) {
                        list = response.body().list;
                        // With a missing or empty list no category tag is set, so grades are not
                        // loaded and saveData stops at its category check.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i <list.size() ; i++) {
                            cardTypeItem.add(list.get(i).getdName());
                        }
                        // The first category is selected by default, and the SalaryData object
                        // itself is kept as the view's tag for later requests.
                        tvCategory.setText(list.get(0).getdName());
                        tvCategory.setTag(list.get(0));

                        // Grades are loaded only here, once a category tag exists, because getData
                        // reads that tag.
                        getData();
                    }
                });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveData();
                break;
        }
        // Returns false even when the save item is handled.
        return false;
    }

    /**
     * Checks amount, number, name and category in that order, stopping with a toast at the first
     * one missing; the amount is sent as typed text.
     */
    private void saveData(){
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            MyUtil.showToast("请输入金额");
            return;
        }
        String identifier = etIdentifier.getText().toString();
        if (TextUtils.isEmpty(identifier)) {
            MyUtil.showToast("请输入编号");
            return;
        }
        String name = tvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            MyUtil.showToast("请输入名称");
            return;
        }

        SalaryData tag = (SalaryData)tvCategory.getTag();
        if (tag == null) {
            MyUtil.showToast("请选择类别");
            return;
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // The category goes as its integer id and the company comes from stored settings.
        PostRequest<LzyResponse<SalaryGrade>> request = OkGo.<LzyResponse<SalaryGrade>>post(MyURL.kBaseURL + "salaryGrade/saveOrUpdateSalaryGrade.do")
                .params("id", id)
                .params("gCategory", tag.getId().intValue())
                .params("gMoney", money)
                .params("gNo", identifier)
                .params("gName", name)
                .params("gCompanyid", Setting.getMyAppSpWithCompany());
        request.tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryGrade>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryGrade>> response) {
                        // Reloads the current category's grades so the saved entry appears; the
                        // inputs keep their values.
                        getData();

                    }
                });
    }

    private void getData(){
        // Needs a category tag to be set already; it is called only after one has been chosen or
        // saved against.
        SalaryData tag = (SalaryData)tvCategory.getTag();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<SalaryGrade>> request = OkGo.<LzyResponse<SalaryGrade>>post(MyURL.kBaseURL + "salaryGrade/getSalaryGradeList.do")
                .params("gCompanyid", Setting.getMyAppSpWithCompany())
                .params("gCategory", tag.getId().intValue());
        request.tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryGrade>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryGrade>> response) {
                        List<SalaryGrade> list = response.body().list;
                        setListData(list);
                    }
                });
    }

    private void setListData(List<SalaryGrade> list){
        // Rows are rebuilt from scratch on every load, so a null or empty list leaves the area
        // blank.
        layoutAppend.removeAllViews();
        if (list==null||list.isEmpty()){
            return;
        }
        for (int i = 0; i < list.size(); i++) {

            final SalaryGrade item = list.get(i);
            // Inflated without a parent and added to layoutAppend at the end of each pass.
            final LinearLayout  item1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_salary_project, null);


            TextView tv_no = (TextView) item1.findViewById(R.id.tv_no);
            TextView tv_name = (TextView) item1.findViewById(R.id.tv_name);
            TextView tv_class = (TextView) item1.findViewById(R.id.tv_class);

            item1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    AlertDialog alertDialog= new AlertDialog(getContext());
                    alertDialog.builder();
                    alertDialog.setTitle("确认删除吗？");
                    alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    alertDialog.show();

                    return false;
                }
            });
            // The grade is stored as the row's tag so the click handler reads back the same
            // object.
            item1.setTag(item);
            item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every row to white before highlighting this one, so only one row
                    // looks selected at a time.
                    for (int j = 0; j < layoutAppend.getChildCount(); j++) {
                        layoutAppend.getChildAt(j).setBackgroundColor(ContextCompat.getColor(getContext(),com.allen.library.R.color.white));
                    }

                    item1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.list_devider_color));
                    SalaryGrade tag = (SalaryGrade) item1.getTag();
                    etIdentifier.setText(tag.getgNo());
                    tvName.setText(tag.getgName());
                    etMoney.setText(tag.getgMoney()+"");
                    // The amount and the id are numbers, turned into text by concatenation; the id
                    // is kept for the next save.
                    id = tag.getId()+"";



                }
            });
            tv_no.setText(item.getgNo());
            tv_name.setText(item.getgName());
            tv_class.setText(item.getgMoney()+"");
            layoutAppend.addView(item1);
        }
    }
    @Override
    @OnClick({R.id.tv_category, R.id.tv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_category:
                // The picker opens only once categories have loaded.
                if (!cardTypeItem.isEmpty()) {
                    pvCustomCardOptions.show();
                }
                break;
            case R.id.tv_clear:
                clear();
                break;
            default:
        }
    }

    private void initCustomCardOptionPicker() {
        pvCustomCardOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = cardTypeItem.get(options1);
                // options1 indexes both cardTypeItem and list, since both were filled in the same
                // loop; the chosen category becomes the tag and its grades are then loaded.
                tvCategory.setText(s);
                tvCategory.setTag(list.get(options1));
                getData();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择类别");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hands the current selection to the select listener above, then
                                // closes the dialog, so this button works as the confirm action.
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

        // The items come from cardTypeItem, which stays empty until the category request succeeds.
        pvCustomCardOptions.setPicker(cardTypeItem);

    }
    /**
     * Clears the three inputs and the picked grade's id, so the next save adds a new grade; the
     * selected category stays.
     */
    private void clear(){
        etMoney.setText("");
        etIdentifier.setText("");
        tvName.setText("");
        id = null;
    }

}
