/*
 * Builds one row of a dynamic form from a UinDynamicFormItem and writes what the user enters back
 * into that same item through setColumnValue. The layout is chosen from the item's column type and
 * the edit flag. In fill mode, each column type shows its matching widget: an edit text, a select
 * text or a switch. Listeners copy changes into entity, and tapping the select text opens a
 * dropdown sheet, a date picker, a map screen or a member picker. In edit mode the row shows the
 * type label, a delete icon that removes the row and posts an EventBus delete event, and a title
 * tap that opens an editor. The repeating-group type keeps a list of item lists in models, draws
 * each group as nested FormTextView rows, and stores that list as the entity's value.
 */
package com.telvalor.activity.view.dynamicform;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.bean.EventCenter;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.activity.modelform.CreateDynamicActivity;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UserModel;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click and long-click listener for its own title and delete icon; entity is public,
 * so code holding the row can read the entered value from it.
 */
public class FormTextView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    private TextView titleTv;
    private TextView isMustTv;
    private ImageView iv_jian;
    private TextView selectTv;
    private TextInputEditText contentEt;
    /**
     * Groups for the repeating type; each inner list is its own parse of entity.getColumnData(),
     * so no two groups share item objects. For every other type it stays null unless setModels is
     * called.
     */
    private List<List<UinDynamicFormItem>> models;
    /**
     * Chooses form-design mode over fill mode; it can only be set through the three-argument
     * constructor and is read by init and by the title click.
     */
    private boolean isEdit = false;
    public UinDynamicFormItem entity;
    /**
     * Assigned only by the entity constructors; activity launches and nested inflation in
     * addDynamicLayout use this field, while dialogs use getContext().
     */
    Context context;
    /**
     * Replaced by each getDatePickerDialog call and shown right after it.
     */
    private DatePickerDialog mDataPicker;

    /**
     * Without an entity, init adds no child views, so this row and the next two constructors
     * produce an empty layout.
     */
    public FormTextView(Context context) {
        super(context);

        init(context);
    }

    public FormTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public FormTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * entity and context are assigned before init because init reads both.
     */
    public FormTextView(Context context, UinDynamicFormItem entity) {
        super(context);
        this.entity = entity;
        this.context = context;
        init(context);
    }

    /**
     * isEdit is set before init because init picks the layout from it.
     */
    public FormTextView(Context context, UinDynamicFormItem entity, boolean isEdit) {
        super(context);
        this.entity = entity;
        this.context = context;
        this.isEdit = isEdit;
        init(context);
    }

    private void init(Context context) {
        if (entity != null) {
            // The repeating type is expanded only in fill mode; in edit mode it falls through to
            // the plain row, which shows its type label.
            if (entity.getColumnType().equals("动态项型") && !isEdit) {
                View view = LayoutInflater.from(context).inflate(R.layout.form_detail_more_layout, null);
                LinearLayout addLayout = view.findViewById(R.id.add_layout);
                RelativeLayout addBtn = view.findViewById(R.id.addBtn);
                // One group is created up front from the template in getColumnData(), so a fresh
                // form starts with a single group.
                models = new ArrayList<>();
                List<UinDynamicFormItem> modelList = JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class);
                models.add(modelList);
                addBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each add parses the template again so the new group gets fresh item
                        // objects, then redraws every group.
                        List<UinDynamicFormItem> modelList1 = JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class);
                        models.add(modelList1);
                        addDynamicLayout(addLayout);
                        // The value is the models list itself, so nested rows, which write into
                        // those same item objects, change what entity holds.
                        entity.setColumnValue(models);
                    }
                });
                addDynamicLayout(addLayout);
                entity.setColumnValue(models);
                addView(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.form_detail_layout, null);
                TextView titleTv = view.findViewById(R.id.titleTv);
                iv_jian = view.findViewById(R.id.iv_jian);
                isMustTv = view.findViewById(R.id.isMustTv);
                // getIsMust() must be non-null; any value other than "1" shows the optional label
                // in gray.
                if (entity.getIsMust().equals("1")) {
                    isMustTv.setText("必填");
                    isMustTv.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    isMustTv.setText("选填");
                    isMustTv.setTextColor(ContextCompat.getColor(context, com.necer.ncalendar.R.color.contentGray));
                }
                // The title and the delete icon both route to this class's onClick.
                titleTv.setOnClickListener(this);
                titleTv.setOnLongClickListener(this);
                iv_jian.setOnClickListener(this);

                contentEt = view.findViewById(R.id.contentEt);
                selectTv = view.findViewById(R.id.selectTv);
                TextView unitEt = view.findViewById(R.id.unitEt);
                TextView descTv = view.findViewById(R.id.descTv);
                SwitchCompat switchTv = view.findViewById(R.id.switchTv);
                // All input widgets start hidden, and each type branch below shows only the ones
                // it uses.
                switchTv.setVisibility(View.GONE);
                contentEt.setVisibility(View.GONE);
                selectTv.setVisibility(View.GONE);
                unitEt.setVisibility(View.GONE);
                titleTv.setText(entity.getColumnName());
                descTv.setVisibility(View.GONE);
                if (isEdit) {
                    descTv.setText(entity.getColumnType());
                    descTv.setVisibility(View.VISIBLE);
                    iv_jian.setVisibility(VISIBLE);
                } else {
                    descTv.setVisibility(View.GONE);
                    iv_jian.setVisibility(GONE);

                    //文本类型
                    if ("文本型".equals(entity.getColumnType())) {
                        contentEt.setVisibility(View.VISIBLE);
                        // A value that is not a String makes the cast throw; the catch leaves the
                        // field blank, and the watcher is still attached.
                        try {
                            contentEt.setText((String) entity.getColumnValue());
                        } catch (Exception e) {

                        }
                        // After every edit the whole current text replaces the stored value as a
                        // String.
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
                            }
                        });
                    } else if ("地址型".equals(entity.getColumnType())) {
                        // The watcher also fires on setText, so any text placed into selectTv, not
                        // only typed text, is copied into entity.
                        selectTv.setVisibility(View.VISIBLE);
                        try {
                            selectTv.setText((String) entity.getColumnValue());
                        } catch (Exception e) {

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
                            }
                        });
                    } else if ("数字型".equals(entity.getColumnType())) {
                        contentEt.setVisibility(View.VISIBLE);
                        try {
                            // The unit label is made visible only if setting its text did not
                            // throw.
                            unitEt.setText(entity.getColumnUnit());
                            unitEt.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                        try {
                            contentEt.setText((String) entity.getColumnValue());
                        } catch (Exception e) {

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
                            }
                        });
                        // Integer keypad: no decimal point is accepted.
                        contentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if ("金额型，工时型".contains(entity.getColumnType())) {
                        try {
                            unitEt.setText(entity.getColumnUnit());
                            unitEt.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }

                        contentEt.setVisibility(View.VISIBLE);
                        try {
                            contentEt.setText((String) entity.getColumnValue());
                        } catch (Exception e) {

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
                            }
                        });
                        // Same flow as the number branch, but the input type adds the decimal
                        // flag, so one fractional point is allowed.
                        contentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if ("下拉型".equals(entity.getColumnType())) {
                        selectTv.setVisibility(View.VISIBLE);
                        try {
                            selectTv.setText((String) entity.getColumnValue());
                        } catch (Exception e) {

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
                            }
                        });
                    } else if ("时间型".equals(entity.getColumnType())) {
                        selectTv.setVisibility(View.VISIBLE);
                        try {
                            selectTv.setText((String) entity.getColumnValue());
                        } catch (Exception e) {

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
                            }
                        });
                    } else if ("开关型".equals(entity.getColumnType())) {
                        switchTv.setVisibility(VISIBLE);
                        try {
                            // Unboxing a null or non-Boolean value throws; the catch leaves the
                            // switch unchecked.
                            if ((boolean) entity.getColumnValue()) {
                                switchTv.setChecked(true);
                            } else {
                                switchTv.setChecked(false);
                            }
                        } catch (Exception e) {

                        }
                        switchTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // This type stores a Boolean rather than a String.
                                entity.setColumnValue(isChecked);
                            }
                        });
                    } else if ("成员型".equals(entity.getColumnType())) {
                        selectTv.setVisibility(View.VISIBLE);
                        try {
                            // Only a JSONArray value shows a count; for example, three entries
                            // display as "3人". Any other value throws and leaves the text blank,
                            // and with no watcher here the count text is never copied back.
                            selectTv.setText(((JSONArray) entity.getColumnValue()).size() + "人");
                        } catch (Exception e) {

                        }
                    }

                    // One listener serves every select-style type and decides by the column type
                    // at click time.
                    selectTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击下拉型
                            if ("下拉型".equals(entity.getColumnType())) {
                                List<UinDynamicFormItem> fatherModel = new ArrayList<>();
                                try {
                                    // Options are the column names of the items parsed from
                                    // getColumnData(); a parse failure or a null result gives an
                                    // empty option list.
                                    fatherModel = JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class);
                                } catch (Exception e) {

                                }
                                if (fatherModel == null) {
                                    fatherModel = new ArrayList<>();
                                }
                                List<String> titles = new ArrayList<>();
                                for (int i = 0; i < fatherModel.size(); i++) {
                                    titles.add(fatherModel.get(i).getColumnName());
                                }
                                // selectTv is handed to the sheet together with the titles.
                                new ActionSheetDialog(getContext()).addActionItem(titles, selectTv);
                            } else if ("时间型".equals(entity.getColumnType())) {
                                // getColumnData() is read as an int through StrToIntZero. Values
                                // 0, 1 and 2 all open the same date-only picker, and any other
                                // value does nothing.
                                switch (Sys.StrToIntZero(entity.getColumnData())) {
                                    case 0:
                                        getDatePickerDialog(selectTv);
                                        mDataPicker.show();
                                        break;
                                    case 1:
                                        getDatePickerDialog(selectTv);
                                        mDataPicker.show();
                                        break;
                                    case 2:
                                        getDatePickerDialog(selectTv);
                                        mDataPicker.show();
                                        break;
                                }
                            } else if ("接口型".equals(entity.getColumnType())) {
                                // no action for this column type
                            } else if ("地址型".equals(entity.getColumnType())) {
                                // Starts the map screen from the stored context, then tags the
                                // third ancestor of the tapped view with the address marker.
                                Intent intent = new Intent(getContext(), BaiduMapActivity.class);
                                context.startActivity(intent);
                                ((LinearLayout) v.getParent().getParent().getParent()).setTag("地址");
                            } else if ("成员型".equals(entity.getColumnType())) {
                                // The member picker opens only when getColumnData() is non-empty;
                                // that string is also sent as typeName.
                                if (!TextUtils.isEmpty(entity.getColumnData())) {
                                    Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                                    intent.putExtra("mSeletedTeamList", new ArrayList<UserModel>());
                                    intent.putExtra("type", 11);
                                    //这里要重新获得一份 memberlist
                                    try {
                                        if (FormTextView.this.entity.getColumnValue() != null) {
                                            List<UserModel> memberList = new ArrayList<>();
                                            // A JSONArray value is re-parsed into UserModel
                                            // objects. Any other value is cast to a list, and a
                                            // failed cast keeps the empty list.
                                            if (FormTextView.this.entity.getColumnValue() instanceof JSONArray) {
                                                memberList = JSONObject.parseArray(((JSONArray) FormTextView.this.entity.getColumnValue()).toJSONString(), UserModel.class);
                                            } else {
                                                try {
                                                    memberList = (ArrayList<UserModel>) FormTextView.this.entity.getColumnValue();
                                                } catch (Exception e) {

                                                }
                                            }
                                            // The picker receives a new ArrayList copy, so it
                                            // never gets the entity's own list object.
                                            intent.putExtra("memberlist", new ArrayList<UserModel>(memberList));
                                        } else {
                                            intent.putExtra("memberlist", new ArrayList<UserModel>());
                                        }
                                    } catch (Exception e) {

                                    }
                                    // After typeName is added, the third ancestor of the tapped
                                    // view is tagged true, and then the activity starts.
                                    intent.putExtra("typeName", FormTextView.this.entity.getColumnData());
                                    ((LinearLayout) v.getParent().getParent().getParent()).setTag(true);
                                    context.startActivity(intent);
                                }

                            }
                        }
                    });
                }
                addView(view);
            }
        }
    }

    /**
     * Returns the same list the entity holds as its value, or null for rows that are not the
     * repeating type.
     */
    public List<List<UinDynamicFormItem>> getModels() {
        return models;
    }

    /**
     * Replaces only the field; the entity's value and the drawn groups keep the old list until the
     * next add click rebuilds them from this one.
     */
    public void setModels(List<List<UinDynamicFormItem>> models) {
        this.models = models;
    }

    /**
     * Clears and redraws all groups from models. Each group gets a numbered title, so a column
     * named "Item" with two groups shows Item1 and Item2. Each group also gets a delete button and
     * one nested FormTextView per item, built with the two-argument constructor, so nested rows
     * are always in fill mode.
     */
    private void addDynamicLayout(LinearLayout addLayout) {
        addLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_form_model, null);
            LinearLayout addItem = view.findViewById(R.id.addLayout);
            ImageView delBtn = view.findViewById(R.id.delBtn);
            TextView titleTv = view.findViewById(R.id.titleTv);
            titleTv.setText(entity.getColumnName() + (i + 1));
            // The delete button removes the group at its view's current position and drops its view
            // without rebuilding, so titles are refreshed only when the add button
            // rebuilds the list.
            delBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time; for example, after the first of three
                    // groups is deleted, the third moves from index 2 to 1, matching models.
                    models.remove(addLayout.indexOfChild(view));
                    addLayout.removeView(view);
                    entity.setColumnValue(models);
                }
            });
            // Nested rows receive the item objects stored in models, so their edits land directly
            // in this list.
            for (int j = 0; j < models.get(i).size(); j++) {
                FormTextView formTextView = new FormTextView(getContext(), models.get(i).get(j));
                addItem.addView(formTextView);
            }

            addLayout.addView(view);
        }
    }

    /**
     * Builds a picker preset to today. On confirm, it formats the chosen day as yyyy-MM-dd into
     * timeText. The month arrives zero-based and Calendar.set also takes it zero-based, so month
     * index 2 prints as 03.
     */
    private void getDatePickerDialog(final TextView timeText) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        mDataPicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // The time of day stays as it was in the fresh Calendar, but only the date part is
                // formatted.
                c.set(year, month, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(c.getTime());
                timeText.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Null for the repeating type, because that layout never assigns it.
     */
    public TextInputEditText getContentEt() {
        return contentEt;
    }

    /**
     * Null for the repeating type, for the same reason as contentEt.
     */
    public TextView getSelectTv() {
        return selectTv;
    }

    /**
     * Handles the delete icon and the title. The icon is visible only in edit mode, and the title
     * acts only in edit mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jian:
                // A confirmation dialog guards the delete; the cancel handler does nothing itself.
                AlertDialog alertDialog = new AlertDialog(getContext());
                alertDialog.builder();
                alertDialog.setTitle("请注意！");
                alertDialog.setMsg("确认删除吗");
                alertDialog.setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View button) {

                    }
                });
                // On confirm, removes the tapped icon's grandparent from its own parent, then
                // posts a delete event that carries entity.
                alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        ((LinearLayout) v.getParent().getParent().getParent()).removeView((View) (v.getParent().getParent()));
                        EventBus.getDefault().post(new EventCenter<UinDynamicFormItem>(EventCenter.DELETE_TYPE, entity));
                    }
                });
                alertDialog.show();
                break;
            case R.id.titleTv:
                // Outside edit mode a title tap does nothing.
                if (isEdit) {
                    // Opens the item editor with type 5, the edit label and the entity. The third
                    // ancestor of the title is then tagged with the title's grandparent.
                    Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("typeName", "修改");
                    intent.putExtra("isEventBus", true);
                    intent.putExtra("entity", entity);
                    context.startActivity(intent);
                    ((LinearLayout) v.getParent().getParent().getParent()).setTag(v.getParent().getParent());
                }
                break;
        }
    }

    /**
     * Returns false, so a long press on the title is not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
