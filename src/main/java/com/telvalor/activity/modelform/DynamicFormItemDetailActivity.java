/*
 * Shows a preview of a saved form template and lets the user try out its fields. The template
 * arrives as a serialized extra, and its JSON item list is parsed and shown through
 * DynamicFormDetailAdapter. Tapping a field's select view does one of two things, depending on the
 * column type. For the "下拉型" type it opens an action sheet of options, and for the "时间型" type it
 * opens a date picker. The chosen value is written straight into the tapped TextView. Nothing is
 * saved, and onMenuItemClick handles no items.
 */
package com.telvalor.activity.modelform;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.adapter.DynamicFormDetailAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DynamicFormItemDetailActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.lv)
    RecyclerView lv;

    UinDynamicForm entity;
    private DynamicFormDetailAdapter mAdapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_modelform_detail_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("预览模板");
        // Without the "entity" extra the list is never set up and the screen stays empty.
        entity = (UinDynamicForm) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            List<UinDynamicFormItem> itemlist = new ArrayList<>();
            try {
                // If parsing throws, the empty list created above is shown instead.
                itemlist = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);  //这里转成了对象
            } catch (Exception e) {
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            lv.setLayoutManager(mLayoutManager);
            mAdapter = new DynamicFormDetailAdapter(itemlist);
            lv.setAdapter(mAdapter);
            lv.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.selectTv:
                            // The column type is compared with fixed literals, so a type string
                            // that differs in any character gets no picker.
                            if (mAdapter.getItem(position).getColumnType().equals("下拉型")) {
                                //需要进行展示
                                List<UinDynamicFormItem> list = new ArrayList<>();
                                try {
                                    // For this type, the column data holds a JSON array of items,
                                    // and their column names are the choices shown.
                                    list = JSON.parseArray(mAdapter.getItem(position).getColumnData(), UinDynamicFormItem.class);
                                } catch (Exception e) {
                                }
                                List<String> ordernames = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    ordernames.add(list.get(i).getColumnName());
                                }
                                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getContext());
                                // The action sheet takes the tapped view as its target. The cast
                                // requires selectTv to be a TextView.
                                actionSheetDialog.addActionItem(ordernames, (TextView) view);
                            } else if (mAdapter.getItem(position).getColumnType().equals("时间型")) {
                                // Column data is read as an integer with Sys.StrToIntZero. Values
                                // 0, 1 and 2 all open the same date dialog, and any other value
                                // shows nothing.
                                switch (Sys.StrToIntZero(mAdapter.getItem(position).getColumnData())) {
                                    case 0:
                                        getDatePickerDialog((TextView) view);
                                        // mDataPicker is rebuilt before each show, so it always
                                        // points at the dialog for the field just tapped.
                                        mDataPicker.show();
                                        break;
                                    case 1:
                                        getDatePickerDialog((TextView) view);
                                        mDataPicker.show();
                                        break;
                                    case 2:
                                        getDatePickerDialog((TextView) view);
                                        mDataPicker.show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Holds only the most recent dialog. getDatePickerDialog replaces it, and the caller shows it.
     */
    private DatePickerDialog mDataPicker;

    /**
     * Builds the date dialog bound to tv but does not show it.
     */
    private void getDatePickerDialog(final TextView tv) {
        // The dialog opens on today, since Calendar.DATE is the day of the month.
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(System.currentTimeMillis());
        mDataPicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero based, like Calendar's, so the values go in
                // unchanged.
                newDate.set(year, month, dayOfMonth);
                // Formats as a four-digit year and two-digit month and day. For example, month
                // index 0 and day 7 give "-01-07" after the year.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = format.format(newDate.getTime());
                tv.setText(date);
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DATE));
    }
}
