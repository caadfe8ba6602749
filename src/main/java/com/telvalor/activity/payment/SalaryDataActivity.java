/*
 * Edits a two-level list of salary reference data: parent categories and the coded entries under
 * each. Loading starts with the parents (parent id "0"), whose names feed the category picker; the
 * first parent is selected, which in turn loads its children as rows. Tapping a row copies its
 * code and name into the two edit fields and remembers its id. Saving posts these fields under the
 * selected category with that id, then reloads that category's rows. The category label's tag
 * holds the selected parent record, and saving, the picker and the reload all depend on it.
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
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SalaryData;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//辅助数据
public class SalaryDataActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_identifier)
    EditText tvIdentifier;
    @BindView(R.id.tv_name)
    EditText tvName;

    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    private OptionsPickerView pvCustomCardOptions;
    /**
     * Names of the parent categories, in the same order as plist, so one picker index selects the
     * matching record in both.
     */
    private ArrayList<String> cardTypeItem=new ArrayList<>();
    HashMap<String,List<SalaryData>> result=new HashMap<>();
    private List<SalaryData> plist=new ArrayList<>();//父类集合

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The save runs before returning; false reports the click as not consumed.
        if (item.getItemId() == R.id.action_save) {
            saveData();
        }
        return false;
    }
    /**
     * Id of the last clicked child row, sent with every save. It is null until a row is clicked,
     * and clear() resets it to null.
     */
    String id;
    /**
     * Checks the code, then the name, then the category, and stops at the first gap with a toast,
     * so no request is sent with an empty field or without a parent.
     */
    private void saveData() {
        String code = tvIdentifier.getText().toString();
        if (TextUtils.isEmpty(code)) {
            MyUtil.showToast("请输入编码");
            return;
        }

        String name = tvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            MyUtil.showToast("请输入名称");
            return;
        }

        final SalaryData data=new SalaryData();
        // The category comes from the label's tag, which is set only by the first parent load or
        // by a picker choice; before either of these it is null.
        SalaryData finalData= (SalaryData) tvCategory.getTag();
        if (finalData == null) {
            MyUtil.showToast("请选择类别");
            return;
        }
        data.setdName(name);
        data.setdNo(code);
        data.setdFid(finalData.getId());

        // Cancels whatever request is still pending under this activity's tag, list loads
        // included, before posting the save.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<SalaryData>>post(MyURL.kBaseURL+"salaryData/saveOrUpdateSalaryData.do")
                .params("id",id)
                .params("dName",data.getdName())
                .params("dNo",data.getdNo())
                .params("dFid",data.getdFid().intValue())
                .params("dCompanyid", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryData>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryData>> response) {
                        // Reloads only the saved entry's category so the new or changed row
                        // appears; the edit fields and id are left as they were.
                        getData(""+data.getdFid());
                    }
                });
        
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_salary_data);
    }

    @Override
    public void initView() {
        setToolbarTitle("辅助数据");
        getToolbar().setOnMenuItemClickListener(this);
        initCustomCardOptionPicker();//条件筛选框
    }

    @Override
    public void initPresenter() {
        // Parent id "0" asks for the top-level categories, which then chain to loading the first
        // category's children.
        getData("0");
    }

    //0表示父类
    private void getData(final String dFid) {
        // Cancelling first means that when categories are switched quickly, only the last
        // requested category's rows are shown.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<SalaryData>>post(MyURL.kBaseURL+"salaryData/getSalaryDataList.do")
                .params("dFid",dFid)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<SalaryData>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SalaryData>> response) {
                        List<SalaryData> list=response.body().list;
                        // The response is read as parents only when the call asked for "0"; any
                        // other id is treated as the child list for that category.
                        if ("0".equals(dFid)){
                            plist=list;
                            //父类数据
                            for (int i=0;i<plist.size();i++){
                                cardTypeItem.add(plist.get(i).getdName());
                            }
                            // With no parents, the label, its tag and the row list all stay unset,
                            // so saving stops at the category check.
                            if (!plist.isEmpty()) {
                                tvCategory.setText(plist.get(0).getdName());
                                tvCategory.setTag(plist.get(0));
                                getData(""+plist.get(0).getId());
                            }
                        }else {
                            //子类数据
                            setListData(list);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    private void setListData(List<SalaryData> list) {
        // Old rows are removed first, so an empty or null list leaves the area blank instead of
        // showing the previous category.
        layoutAppend.removeAllViews();
        if(list == null||list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SalaryData t=list.get(i);
            final LinearLayout text = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_salary_data, null);
            TextView tvNo=(TextView) text.findViewById(R.id.tv_no);
            TextView tvNameItem=(TextView) text.findViewById(R.id.tv_name);
            // Each row carries its record as a tag, which the click handler reads back to fill the
            // fields.
            text.setTag(t);
            text.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog dialog = new AlertDialog(getContext());
                    dialog.builder();
                    dialog.setTitle("确认删除吗？");
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {

                        }
                    });
                    dialog.setPositiveButton("确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {

                        }
                    });

                    dialog.show();

                    return false;
                }
            });
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every row to white before highlighting this one, so at most one row
                    // is highlighted at a time.
                    for (int i=0;i<layoutAppend.getChildCount();i++){
                        layoutAppend.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), com.allen.library.R.color.white));
                    }
                    text.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.list_devider_color));
                    SalaryData tag= (SalaryData) text.getTag();
                    tvIdentifier.setText(tag.getdNo());
                    tvName.setText(tag.getdName());
                    // From here on, saves send this row's id until clear() runs or another row is
                    // tapped.
                    id = ""+tag.getId();
                }
            });
            tvNo.setText(t.getdNo());
            tvNameItem.setText(t.getdName());
            layoutAppend.addView(text);

        }
    }

    private void initCustomCardOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomCardOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardTypeItem.get(options1);
                tvCategory.setText(tx);
                // Updating the tag is what makes later saves use the new category; the reload then
                // replaces the rows with that category's children.
                tvCategory.setTag(plist.get(options1));
                getData(plist.get(options1).getId().toString());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvTitle=(TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择类别");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData() fires the select listener above with the current wheel
                        // position before the dialog closes.
                        pvCustomCardOptions.returnData();
                        pvCustomCardOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).setSelectOptions(0).setOutSideCancelable(false).build();
        pvCustomCardOptions.setPicker(cardTypeItem);//一级选择器
    }

    @Override
    @OnClick({R.id.tv_category, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_category:
                // The picker opens only after parent names have arrived, so an empty picker is
                // never shown.
                if (!cardTypeItem.isEmpty()){
                    pvCustomCardOptions.show();
                }
                break;
            case R.id.tv_clear:
                clear();
                break;
        }
    }

    /**
     * Empties the fields and drops the remembered id, so the next save sends a null id instead of
     * the last tapped row's id; the selected category and the rows stay as they are.
     */
    private void clear() {
        tvIdentifier.setText("");
        tvName.setText("");
        id = null;
    }
}
