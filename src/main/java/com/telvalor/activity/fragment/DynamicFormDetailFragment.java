/*
 * Shows one dynamic form, passed in through the arguments, as a list of its items and lets the
 * user fill selector fields. initView reads the serialized UinDynamicForm, parses its content JSON
 * into UinDynamicFormItem rows and shows them with DynamicFormDetailAdapter. Tapping a selectTv
 * either offers the options parsed from that column's data in an ActionSheetDialog, or opens a
 * date picker. Both write the chosen value straight into the tapped TextView.
 */
package com.telvalor.activity.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.adapter.DynamicFormDetailAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DynamicFormDetailFragment extends  BaseUinFragment {

    private DynamicFormDetailAdapter mAdapter;
    UinDynamicForm entity;

    public static DynamicFormDetailFragment newInstance(UinDynamicForm entity){
        DynamicFormDetailFragment frag=new DynamicFormDetailFragment();
        Bundle bundle=new Bundle();
        // The form travels as a Serializable under "entity", which initView reads back with the
        // same key.
        bundle.putSerializable("entity",entity);
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_modelform_detail_layout;
    }

    @BindView(R.id.lv)
    RecyclerView lv;
    @Override
    public void initView() {
        entity = (UinDynamicForm)getArguments().getSerializable("entity");
        // Without an entity, no layout manager or adapter is set and the list stays empty.
        if(entity!=null){
            List<UinDynamicFormItem> dFromItems=new ArrayList<>();
            try {
                // If parsing throws, the empty list made above is kept, so the adapter still gets
                // a list.
                dFromItems= JSON.parseArray(entity.getContentJson(),UinDynamicFormItem.class);
            }catch (Exception e){
            }
            FullLinearLayout fullLinearLayout=new FullLinearLayout(getActivity(), LinearLayoutManager.VERTICAL);
            // Auto-measure is turned on so the RecyclerView sizes itself to its items.
            fullLinearLayout.setAutoMeasureEnabled(true);
            lv.setLayoutManager(fullLinearLayout);
            mAdapter=new DynamicFormDetailAdapter(dFromItems);
            lv.setAdapter(mAdapter);
            lv.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                   if(view.getId()==R.id.selectTv){
                       // The column type is matched against two fixed strings; any other type
                       // ignores the tap.
                       if(mAdapter.getItem(position).getColumnType().equals("下拉型")) {
                           List<String> lists = new ArrayList<>();
                           List<UinDynamicFormItem> items = new ArrayList<>();
                           try {
                               // The column's data is itself a JSON array of items whose names
                               // become the selectable options.
                               items = JSON.parseArray(mAdapter.getItem(position).getColumnData(), UinDynamicFormItem.class);
                           } catch (Exception e) {
                           }
                           // The null check keeps the loop safe when parsing yields null.
                           for (int i = 0; items != null && i < items.size(); i++) {
                               lists.add(items.get(i).getColumnName());
                           }
                           // The options and the tapped view go to the dialog together, so the
                           // pick can be written back into that view.
                           new ActionSheetDialog(getContext())
                                   .addActionItem(lists, (TextView) view);
                       }else if(mAdapter.getItem(position).getColumnType().equals("时间型")) {
                           String timetype=mAdapter.getItem(position).getColumnData();
                           // Codes "0", "1" and "2" all open the same date picker; any other code
                           // shows nothing.
                           switch (timetype){
                               case "0":
                                   getDatePickerDialog((TextView)view);
                                   mDataPicker.show();
                                   break;
                               case "1":
                                   getDatePickerDialog((TextView)view);
                                   mDataPicker.show();
                                   break;
                               case "2":
                                   getDatePickerDialog((TextView)view);
                                   mDataPicker.show();
                                   break;
                           }


                       }
                   }
                }
            });
        }
    }

    private void getDatas() {


    }


    private DatePickerDialog mDataPicker;
    /**
     * Builds a new dialog on each call, starting at today's date, so earlier picks are not
     * remembered.
     */
    private void getDatePickerDialog(TextView textView){
        Calendar c = Calendar.getInstance();
        //设置时间为当前时间
        c.setTimeInMillis(System.currentTimeMillis());
        mDataPicker = new DatePickerDialog(
                getContext(),
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar tempc = Calendar.getInstance();
                    // monthOfYear is zero-based, like Calendar's own months, so month 2 and day 5
                    // are shown as "-03-05" by the format below.
                    tempc.set(year, monthOfYear, dayOfMonth);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    textView.setText(format.format(tempc.getTime()));
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void initPresenter() {
    }

}
