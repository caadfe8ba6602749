/*
 * Renders a form from a model whose content JSON lists items, inflating one row per item and
 * keeping that JSON in step with what the user enters. init parses the list and shows each item's
 * name. In edit mode a row shows the item's type; otherwise it shows one input chosen by that
 * type. Every input's listener writes the new value into its own item and then serializes the
 * whole item list back into the model. Tapping a dropdown or time field opens a choice sheet or a
 * date picker, whose result is written into the same text view.
 */
package com.telvalor.activity.view.dynamicform;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 动态表单
 */

public class DynamicFormView  extends LinearLayout{

    /**
     * Reassigned for every row, so after init it points at the last row's text input, which is
     * what the getter returns.
     */
    private TextInputEditText contentEt;
    /**
     * Like contentEt, this ends up holding the last row's select view.
     */
    private TextView selectTv;
    /**
     * Rebuilt by getDatePickerDialog on every tap; the caller shows it right after building it.
     */
    private DatePickerDialog mDataPicker;
    /**
     * Shared by all row listeners; its content JSON is overwritten on every edit.
     */
    private UinDynamicForm model;
    /**
     * Each listener changes one element and then serializes this whole list, so the elements must
     * stay the same objects that were parsed.
     */
    private List<UinDynamicFormItem> itemList;
    /**
     * Set only by the model constructors; init reads it only after the model null check.
     */
    private Context context;
    private TextView titleTv;
    /**
     * When true, rows show each item's type label instead of an input and get no listeners, so the
     * model is never changed.
     */
    private boolean isEdit=false;

    /**
     * No model is set here, so init returns at once and the view stays empty; the same holds for
     * both attribute constructors.
     */
    public DynamicFormView(Context context) {
        super(context);
        init();
    }
    /**
     * Stacks rows vertically at full width and wrapped height, and builds them in input mode
     * because isEdit stays false.
     */
    public DynamicFormView(Context context,UinDynamicForm model){
        super(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOrientation(VERTICAL);
        setLayoutParams(lp);
        this.model=model;
        this.context=context;
        init();
    }
    public DynamicFormView(Context context,UinDynamicForm model,boolean isEdit){
        super(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOrientation(VERTICAL);
        setLayoutParams(lp);
        this.model=model;
        this.isEdit=isEdit;
        this.context=context;
        init();
    }
    public DynamicFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        if(model==null) return;
        itemList=new ArrayList<>();
        // If parsing throws, the empty list assigned just above stays, giving zero rows; a null
        // result is replaced on the next line.
        try {
            itemList=JSON.parseArray(model.getContentJson(),UinDynamicFormItem.class);
        }catch (Exception ex){}
        if(itemList==null) itemList=new ArrayList<>();

        for (int i=0;i<itemList.size();i++)
        {
            UinDynamicFormItem entity=itemList.get(i);

            // Inflated without a parent and added to this layout at the end of the loop.
            View view=LayoutInflater.from(context).inflate(R.layout.form_detail_layout,null);
            TextView titleTv=(TextView)view.findViewById(R.id.titleTv);
            contentEt=(TextInputEditText)view.findViewById(R.id.contentEt);
            selectTv=(TextView)view.findViewById(R.id.selectTv);
            TextView descTv=(TextView)view.findViewById(R.id.descTv);
            SwitchCompat switchTv=(SwitchCompat)view.findViewById(R.id.switchTv);

            // All four widgets start hidden and at most one is shown below. A type that matches
            // none of the five strings leaves a row with only a title.
            switchTv.setVisibility(GONE);
            contentEt.setVisibility(GONE);
            selectTv.setVisibility(GONE);
            descTv.setVisibility(GONE);

            titleTv.setText(entity.getColumnName());
            if(isEdit){
                descTv.setText(entity.getColumnType());
                descTv.setVisibility(VISIBLE);
            }
            else {
                descTv.setVisibility(GONE);
                // The type is compared by calling equals on it, so a null type throws here and the
                // exception leaves the constructor.
                if (entity.getColumnType().equals("文本型")) {
                    contentEt.setVisibility(VISIBLE);
                    // A value that is not a String makes the cast throw; that is swallowed and the
                    // field stays blank.
                    try {
                        contentEt.setText((String) entity.getColumnValue());
                    } catch (Exception ex) {
                    }
                    // Attached after setText, so filling in the initial value does not write back
                    // to the model.
                    contentEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            entity.setColumnValue(s.toString());
                            model.setContentJson(JSON.toJSONString(itemList));
                        }
                    });
                } else if (entity.getColumnType().equals("数字型")) {
                    contentEt.setVisibility(VISIBLE);
                    try {
                        contentEt.setText((String) entity.getColumnValue());
                    } catch (Exception ex) {
                    }
                    contentEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            entity.setColumnValue(s.toString());
                            model.setContentJson(JSON.toJSONString(itemList));
                        }
                    });
                    // Limits the keyboard to digits; the value is still stored as the typed
                    // string.
                    contentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (entity.getColumnType().equals("下拉型")) {
                    selectTv.setVisibility(VISIBLE);
                    try {
                        selectTv.setText((String) entity.getColumnValue());
                    } catch (Exception ex) {
                    }
                    // The action sheet and the date picker only change this view's text; this
                    // watcher is what copies the chosen text into the item and the model.
                    selectTv.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            entity.setColumnValue(s.toString());
                            model.setContentJson(JSON.toJSONString(itemList));
                        }
                    });
                } else if (entity.getColumnType().equals("时间型")) {
                    selectTv.setVisibility(VISIBLE);
                    try {
                        selectTv.setText((String) entity.getColumnValue());
                    } catch (Exception ex) {
                    }
                    selectTv.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            entity.setColumnValue(s.toString());
                            model.setContentJson(JSON.toJSONString(itemList));
                        }
                    });
                }
                //开关型
                else if (entity.getColumnType().equals("开关型")) {
                    switchTv.setVisibility(VISIBLE);
                    try {
                        // A null or non-Boolean value throws during the cast or unboxing; that is
                        // swallowed and the switch keeps its default state.
                        if ((Boolean) entity.getColumnValue()) {
                            switchTv.setChecked(true);
                        } else {
                            switchTv.setChecked(false);
                        }
                    } catch (Exception ex) {
                    }
                    switchTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Stores a Boolean rather than a string, so this item serializes as
                            // true or false.
                            entity.setColumnValue(isChecked);
                            model.setContentJson(JSON.toJSONString(itemList));
                        }
                    });
                }

                // Set on every row outside edit mode, but only the dropdown and time types react,
                // and selectTv is visible only for those.
                selectTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (entity.getColumnType().equals("下拉型")) {
                            List<UinDynamicFormItem> dataList = new ArrayList<>();
                            try {
                                // Options come from the item's column data, parsed as a list of
                                // items, of which only each column name is shown; data that fails
                                // to parse gives an empty sheet.
                                dataList = JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class);
                            } catch (Exception e) {
                            }
                            if (dataList == null) dataList = new ArrayList<>();
                            List<String> TypeList = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++)
                                TypeList.add(dataList.get(i).getColumnName());

                            new ActionSheetDialog(getContext())
                                    .addActionItem(TypeList, (TextView) view);
                        } else if (entity.getColumnType().equals("时间型")) {
                            // The column data is converted with Sys.StrToIntZero; the values 0, 1
                            // and 2 all open the same day picker, and any other value does
                            // nothing.
                            switch (Sys.StrToIntZero(entity.getColumnData())) {
                                case 0:
                                    // Must run before show, because show uses the field this call
                                    // fills.
                                    getDatePickerDialog((TextView) view);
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
                            }
                        }
                    }
                });
            }
            addView(view);
        }
    }

    private void getDatePickerDialog(TextView view){
        // The picker opens on today's date each time.
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        mDataPicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {

                Calendar calendar = Calendar.getInstance();
                // DatePicker and Calendar both count months from 0, so month passes through
                // unchanged; month index 2 and day 5 format as the year followed by "-03-05".
                calendar.set(year, month, day);

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = format.format(calendar.getTime());

                view.setText(date);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * Returns the last row's text input, or null when no row was built because the model is
     * missing or its list is empty.
     */
    public TextInputEditText getContentEt() {
        return contentEt;
    }
    public TextView getSelectTv(){
        return selectTv;
    }
}
