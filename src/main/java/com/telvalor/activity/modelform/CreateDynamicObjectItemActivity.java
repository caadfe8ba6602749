/*
 * Edits one dynamic-form field definition (UinDynamicFormItem): its name, type, required flag and
 * the data its type needs, such as a unit, a list of dropdown options, a time-format choice,
 * member sources or nested dynamic items. initView takes the entity from the intent or creates
 * one, and setdatas then fills the controls. setDataView shows only the controls that suit the
 * type, and it runs again whenever a new type is picked. itemlist backs both list adapters. Nested
 * dynamic items are edited by starting this same activity again, and its results come back through
 * onActivityResult or EventBus events. Saving writes the controls back into entity and returns it
 * with result code 3001.
 */
package com.telvalor.activity.modelform;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.adapter.CreateDynamicFormItemAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.UinDynamicFormItem;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建动态对象的item
 */
public class CreateDynamicObjectItemActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.form_typeTv)
    TextView formTypeTv;
    @BindView(R.id.form_nameTv)
    TextInputEditText formNameTv;
    @BindView(R.id.switchTv)
    SwitchCompat switchTv;
    @BindView(R.id.time1)
    RadioButton time1;
    @BindView(R.id.time2)
    RadioButton time2;
    @BindView(R.id.time3)
    RadioButton time3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.addBtn)
    Button addBtn;
    @BindView(R.id.contentTitle)
    TextView contentTitle;
    @BindView(R.id.custom_nameTv)
    TextInputEditText customNameTv;
    @BindView(R.id.customNumLayout)
    LinearLayout customNumLayout;
    @BindView(R.id.contanier)
    RelativeLayout contanier;

    /**
     * Adapter for the rows of dropdown options. It is shown in lv only when the type is 下拉型.
     */
    private CreateDynamicFormItemAdapter mAdapter;//下拉数据适配器
    /**
     * Adapter for nested dynamic items. It is shown in lv only when the type is 动态项型.
     */
    private ControlDraggableModelsAdapter modelAdapter;//动态项数据的适配器
    /**
     * Shared by both adapters. It holds dropdown options or nested items, and on save it is
     * written to columnData as a JSON array.
     */
    private List<UinDynamicFormItem> itemlist;
    /**
     * The field definition being edited. After initView it is never null, and it is returned to
     * the caller on save.
     */
    private UinDynamicFormItem entity;
    private ListPopup mListPopup;
    /**
     * The touch listener currently on lv. It is kept so it can be removed before a new one is
     * added when the type changes, which keeps delete handlers from piling up.
     */
    private OnItemChildClickListener deleteListener;
    @BindView(R.id.numLayout)
    LinearLayout numLayout;
    @BindView(R.id.numTypeTv)
    TextView numTypeTv;
    @BindView(R.id.memberLayout)
    LinearLayout memberLayout;
    @BindView(R.id.memberTv)
    TextView memberTv;
    /**
     * Read from the "isEventBus" extra, which defaults to false. When it is true, saving also
     * posts entity as a CENTER_MODEL_MGR event.
     */
    private boolean isEventBus;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_dynamic_object_item);
    }

    @Override
    public void initView() {
        // An item created here gets a random UUID id, so later CENTER_MODEL_MGR or DELETE_TYPE
        // events can find it in a parent list by id.
        entity = (UinDynamicFormItem) getIntent().getSerializableExtra("entity");
        isEventBus = getIntent().getBooleanExtra("isEventBus", false);
        if (entity == null) {
            entity = new UinDynamicFormItem();
            entity.setId(UUID.randomUUID().toString());
        }
        setToolbarTitle(getIntent().getStringExtra("typeName"));
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager layoutMgr = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutMgr);
        // Both adapters get this same list instance, so an item added or removed through itemlist
        // is seen by whichever adapter is in lv.
        itemlist = new ArrayList<>();
        mAdapter = new CreateDynamicFormItemAdapter(itemlist);
        modelAdapter = new ControlDraggableModelsAdapter(itemlist);
        //传递进来的数据进行回填
        setdatas();
    }

    /**
     * The required switch is on only when isMust equals "1", which matches the "1"/"0" that save
     * writes.
     */
    private void setdatas() {

        if (entity.getIsMust().equals("1")) {
            switchTv.setChecked(true);
        } else {
            switchTv.setChecked(false);
        }
        String columnType = entity.getColumnType();
        setDataView(columnType);
        formNameTv.setText(entity.getColumnName());
    }

    /**
     * The type checks use String.contains on a single string that lists the type names. For
     * example, "金额型" is found in the first two strings, so its unit is shown, numLayout becomes
     * visible, and the option list stays hidden.
     */
    private void setDataView(String columnType) {
        formTypeTv.setText(columnType);
        if ("数字型，工时型，金额型".contains(columnType)) {
            numTypeTv.setText(entity.getColumnUnit());
        }
        // Simple types need no option list. Of these, only the number, amount and work-hour types
        // show the unit row.
        if ("文本型,数字型，开关型，金额型，工时型".contains(columnType)) {

            contanier.setVisibility(View.GONE);
            if ("数字型，金额型，工时型".contains(columnType)) {
                numLayout.setVisibility(View.VISIBLE);
            } else {
                numLayout.setVisibility(View.GONE);
            }
            memberLayout.setVisibility(View.GONE);
        } else if ("成员型".contains(columnType)) {
            memberLayout.setVisibility(View.VISIBLE);
            numLayout.setVisibility(View.GONE);
            contanier.setVisibility(View.GONE);
            memberTv.setText(entity.getColumnData());
        } else {
            // Every control in the container is hidden first, and the branches below show again
            // only what the type needs, so changing the type leaves no stale controls visible.
            numLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            contanier.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
            if (columnType.equals("下拉型")) {
                lv.setAdapter(mAdapter);
                if (deleteListener != null) {
                    lv.removeOnItemTouchListener(deleteListener);
                }
                deleteListener = new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.deleteBtn) {
                            // Removes the row at the tapped position and then refreshes the
                            // adapter with the same list.
                            itemlist.remove(position);
                            mAdapter.setNewData(itemlist);
                        }
                    }
                };
                lv.addOnItemTouchListener(deleteListener);
                lv.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.VISIBLE);
                // The list is cleared before it is refilled, so picking this type again does not
                // append a second copy of the stored options.
                itemlist.clear();

                if (entity == null) {
                    itemlist.add(new UinDynamicFormItem());
                } else {
                    try {
                        // columnData must be a JSON array of items. Any exception from parsing or
                        // adding is swallowed, and the list is then left empty.
                        List<UinDynamicFormItem> temp = JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class);
                        itemlist.addAll(temp);
                    } catch (Exception e) {
                    }

                }
                // Gives the adapter the refilled list so it shows the loaded options.
                mAdapter.setNewData(itemlist);
            } else if (columnType.equals("动态项型")) {
                lv.setAdapter(modelAdapter);
                if (deleteListener != null) {
                    lv.removeOnItemTouchListener(deleteListener);
                }
                deleteListener = new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.deleteBtn) {
                            itemlist.remove(position);
                            modelAdapter.setNewData(itemlist);
                        }
                    }
                };
                lv.addOnItemTouchListener(deleteListener);
                lv.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.VISIBLE);
                // The list is cleared here too, so the dynamic-item path never keeps rows loaded
                // for a previous type.
                itemlist.clear();

                if (entity == null) {
                    itemlist.add(new UinDynamicFormItem());
                } else {
                    try {
                        List<UinDynamicFormItem> temp = JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class);
                        itemlist.addAll(temp);
                    } catch (Exception e) {
                    }

                }
                modelAdapter.setNewData(itemlist);
            } else if (columnType.equals("时间型")) {
                radioGroup.setVisibility(View.VISIBLE);
                if (entity != null) {
                    // saved as "0"/"1"/"2" for time1/time2/time3
                    switch (Sys.StrToIntZero(entity.getColumnData())) {
                        case 0:
                            time1.setChecked(true);
                            break;
                        case 1:
                            time2.setChecked(true);
                            break;
                        case 2:
                            time3.setChecked(true);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Renames the first item of the save menu to 确认.
        menu.getItem(0).setTitle("确认");
        return true;
    }

    /**
     * 菜单点击监听
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save action is handled. For every other item the method returns false.
        int i = item.getItemId();
        if (i == R.id.action_save) {
            //保存
            boolean isNoNull = true;
            // Every entry in itemlist must have a column name, whatever type is now picked. An
            // empty list passes this check.
            for (int j = 0; j < itemlist.size(); j++) {
                if (Sys.isNull(itemlist.get(j).getColumnName())) {
                    isNoNull = false;
                    break;
                }
            }
            if (isNoNull == false) {
                showToast("请输入下拉型选项内容");
                return false;
            }
            entity.setColumnName(formNameTv.getText().toString());
            // The type is read from formTypeTv, which setDataView sets, so it reflects the latest
            // pick.
            entity.setColumnType(formTypeTv.getText().toString());
            entity.setIsMust(switchTv.isChecked() ? "1" : "0");
            if ("下拉型".equals(formTypeTv.getText().toString()) || "动态项型".equals(formTypeTv.getText().toString())) {
                // Writes the options in the same JSON-array format that setDataView parses back.
                entity.setColumnData(JSON.toJSONString(itemlist));
            } else if ("时间型".equals(formTypeTv.getText().toString())) {
                // This is the reverse of the loading mapping: time1 → "0", time2 → "1", time3 →
                // "2". If no button is checked, columnData keeps its previous value.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.time1:
                        entity.setColumnData("0");
                        break;
                    case R.id.time2:
                        entity.setColumnData("1");
                        break;
                    case R.id.time3:
                        entity.setColumnData("2");
                        break;
                }
            } else if ("数字型,金额型，工时型".contains(formTypeTv.getText().toString())) {
                //判断类型是否是自定义
                if ("数字型".equals(formTypeTv.getText().toString()) && "自定义".equals(numTypeTv.getText().toString())) {
                    if (TextUtils.isEmpty(customNameTv.getText().toString())) {
                        MyUtil.showToast("请添加自定义单位");
                        return false;
                    }
                    entity.setColumnUnit(customNameTv.getText().toString());
                } else {
                    entity.setColumnUnit(numTypeTv.getText().toString());
                }
            } else if ("成员型".contains(formTypeTv.getText().toString())) {
                if (TextUtils.isEmpty(memberTv.getText().toString())) {
                    MyUtil.showToast("请选择成员类型");
                    return false;
                }
                entity.setColumnData(memberTv.getText().toString());
            }
            // Result code 3001 matches the request and result check in onActivityResult, so a
            // parent instance of this activity appends the returned entity.
            setResult(3001, getIntent().putExtra("entity", entity));
            if (isEventBus) {
                EventBus.getDefault().post(new EventCenter(EventCenter.CENTER_MODEL_MGR, entity));
            }
            finish();
            return true;
        }
        return false;

    }


    @OnClick(R.id.addBtn)
    public void onClick() {
        // For a dynamic-item field this opens a nested editor titled 添加动态项. onTypeClick leaves
        // 动态项型 out of its type choices, so a nested item cannot hold dynamic items itself.
        // Otherwise a blank option row is appended.
        if ("动态项型".contains(formTypeTv.getText().toString())) {
            Intent inten = new Intent(getContext(), CreateDynamicObjectItemActivity.class);
            inten.putExtra("type", 5);
            inten.putExtra("typeName", "添加动态项");
            startActivityForResult(inten, 3001);
        } else {
            KeyboardUtils.hideSoftInput(this);
            itemlist.add(new UinDynamicFormItem());
            mAdapter.setNewData(itemlist);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a nested editor started from onClick returns this code pair. A non-null entity is
        // appended as a new dynamic item.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            UinDynamicFormItem entity = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (entity != null) {
                itemlist.add(entity);
            }
            modelAdapter.setNewData(itemlist);
        }
    }


    @OnClick(R.id.form_typeTv)
    public void onTypeClick() {
        final List<String> typeList = new ArrayList<>();
        typeList.add("文本型");
        typeList.add("数字型");
        typeList.add("工时型");
        typeList.add("金额型");
        typeList.add("下拉型");
        typeList.add("时间型");
        typeList.add("开关型");
        typeList.add("成员型");
        typeList.add("地址型");
        // The 添加动态项 title marks a nested editor, and there the 动态项型 choice is left out.
        if (!getIntent().getStringExtra("typeName").equals("添加动态项")) {
            typeList.add("动态项型");
        }
        MyUtil.hideSystemKeyBoard(this, formTypeTv);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = typeList.get(options1);
                // Reruns setDataView with the picked type. The custom-unit row is hidden because a
                // custom unit only applies after choosing 自定义 again.
                setDataView(tx);
                customNumLayout.setVisibility(View.GONE);
            }
        }).build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }

    /**
     * 滚动选择框
     */
    public void showWheelDialog(final TextView tvOptions, final Context context, final List<String> arrayList) {
        MyUtil.hideSystemKeyBoard(context, tvOptions);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = arrayList.get(options1);
                tvOptions.setText(tx);
                if (tx.equals("自定义")) {
                    customNumLayout.setVisibility(View.VISIBLE);
                } else {
                    customNumLayout.setVisibility(View.GONE);
                }
            }
        }).build();
        pvOptions.setPicker(arrayList);
        pvOptions.show();
    }

    @OnClick({R.id.memberTv, R.id.numTypeTv})
    public void onNumTypeClick(View view) {
        switch (view.getId()) {
            case R.id.memberTv:
                final String[] words = {"组织通讯录", "圈友通讯录", "团队通讯录", "用户通讯录"};
                StyledDialog.buildMdMultiChoose("通讯录选择", words, new
                        boolean[]{false, false, false, false}, new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }

                    @Override
                    public void onGetChoose(boolean[] which) {
                        super.onGetChoose(which);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < which.length; i++) {
                            if (which[i]) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(words[i]);
                            }

                        }
                        memberTv.setText(sb.toString());
                    }
                }).show();
                break;
            case R.id.numTypeTv:
                // Which unit list opens depends on the current type. Any other type opens no
                // picker.
                String type = formTypeTv.getText().toString();
                if ("数字型".equals(type)) {
                    List<String> list = new ArrayList<>();
                    list.add("米");
                    list.add("公里");
                    list.add("克");
                    list.add("千克");
                    list.add("元");
                    list.add("%");
                    list.add("自定义");
                    showWheelDialog(numTypeTv, this, list);
                } else if ("金额型".equals(type)) {
                    List<String> list = new ArrayList<>();
                    list.add("元");
                    list.add("万元");
                    list.add("百万元");
                    list.add("亿");
                    list.add("十亿");
                    ABViewUtil.showWheelDialog(numTypeTv, this, list);
                } else if ("工时型".equals(type)) {
                    List<String> list = new ArrayList<>();
                    list.add("人时");
                    list.add("人天");
                    list.add("人月");
                    ABViewUtil.showWheelDialog(numTypeTv, this, list);
                }
                break;
        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        // Copies every field into the item with the same id, in place, so the existing list entry
        // is updated rather than replaced.
        if (eventCode == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem selectItem = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < itemlist.size(); i++) {
                try {
                    UinDynamicFormItem bean = itemlist.get(i);
                    if (bean.getId().equals(selectItem.getId())) {
                        bean.setId(selectItem.getId());
                        bean.setColumnUnit(selectItem.getColumnUnit());
                        bean.setColumnData(selectItem.getColumnData());
                        bean.setColumnType(selectItem.getColumnType());
                        bean.setIsMust(selectItem.getIsMust());
                        bean.setColumnValue(selectItem.getColumnValue());
                        bean.setColumnName(selectItem.getColumnName());
                    }
                } catch (Exception e) {
                }
            }
            modelAdapter.setNewData(itemlist);
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // The row whose addLayout view is tagged true is the item waiting for a member
            // selection. The list is stored as its columnValue, and its label shows the count; for
            // example, 3 members gives "3名人员".
            ArrayList list = (ArrayList) eventCenter.getData();
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View viewByPosition = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean tag = viewByPosition.getTag() != null && (Boolean) viewByPosition.getTag();
                if (tag) {
                    TextView selectTv = (TextView) viewByPosition.findViewById(R.id.selectTv);
                    selectTv.setText(list.size() + "名人员");
                    itemlist.get(i).setColumnValue(list);
                    //置为false为了下次再选择成员的时候需要重新设置该状态
                    viewByPosition.setTag(false);
                    break;
                }

            }

        } else if (eventCenter.getEventCode() == EventCenter.DELETE_TYPE) {
            UinDynamicFormItem selectItem = (UinDynamicFormItem) eventCenter.getData();
            // Removes the first item whose id matches the deleted one, then refreshes. The break
            // stops the loop after a single removal.
            for (int i = 0; i < itemlist.size(); i++) {
                try {
                    UinDynamicFormItem bean = itemlist.get(i);
                    if (bean.getId().equals(selectItem.getId())) {
                        itemlist.remove(i);
                        modelAdapter.setNewData(itemlist);
                        break;
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}
