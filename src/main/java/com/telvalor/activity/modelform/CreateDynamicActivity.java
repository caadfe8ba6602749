/*
 * Edits a single dynamic form field and returns it to the caller. The field is an
 * UinDynamicFormItem taken from the "entity" extra, or a new one with a random UUID id. initView
 * loads the entity into the views, and setDataView shows the panel for the chosen field type. The
 * toolbar's save item checks the input, writes it back into the entity and hands it back through
 * setResult with code 3001; when the "isEventBus" extra is set, it also posts the entity on
 * EventBus. Dropdown options and nested dynamic items both live in itemlist, which backs both
 * adapters. Nested items are made by launching this same activity for a result, and EventBus
 * events later update them, fill in their members or remove them.
 */
package com.telvalor.activity.modelform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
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

public class CreateDynamicActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.addBtn)
    Button addBtn;
    @BindView(R.id.form_nameTv)
    TextInputEditText formNameTv;
    @BindView(R.id.form_typeTv)
    TextView formTypeTv;
    @BindView(R.id.switchTv)
    SwitchCompat switchTv;
    @BindView(R.id.form_defaultTv)
    TextInputEditText formDefaultTv;
    @BindView(R.id.form_defaultLayout)
    LinearLayout formDefaultLayout;
    @BindView(R.id.contentTitle)
    TextView contentTitle;
    @BindView(R.id.numTypeTv)
    TextView numTypeTv;
    @BindView(R.id.numLayout)
    LinearLayout numLayout;
    @BindView(R.id.customNumLayout)
    LinearLayout customNumLayout;
    @BindView(R.id.custom_nameTv)
    TextInputEditText customNameTv;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.memberLayout)
    LinearLayout memberLayout;
    @BindView(R.id.contanier)
    RelativeLayout contanier;
    @BindView(R.id.time1)
    RadioButton time1;
    @BindView(R.id.time2)
    RadioButton time2;
    @BindView(R.id.time3)
    RadioButton time3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Shared by mAdapter and modelAdapter. setDataView clears and refills it for the dropdown or
     * dynamic-item type, and on save it is written to JSON as the entity's column data for those
     * types.
     */
    private List<UinDynamicFormItem> itemlist;
    private CreateDynamicFormItemAdapter mAdapter;
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * The field being edited. initView makes sure it is non-null, and save writes every edited
     * value back into this same object.
     */
    private UinDynamicFormItem entity;
    private ListPopup mListPopup;
    /**
     * Kept so the previous row-click listener can be removed before a new one is attached when the
     * type changes.
     */
    private RecyclerView.OnItemTouchListener itemTouchListener;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_dynamic);
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Read from the "isEventBus" extra, default false. When true, the saved entity is also posted
     * as a CENTER_MODEL_MGR event.
     */
    private boolean isEventBus;

    @Override
    public void initView() {
        // A passed-in entity is edited in place. Otherwise a new one gets a random UUID id, which
        // the event handlers below use to match rows.
        entity = (UinDynamicFormItem) getIntent().getSerializableExtra("entity");
        isEventBus = getIntent().getBooleanExtra("isEventBus", false);
        if (entity == null) {
            entity = new UinDynamicFormItem();
            entity.setId(UUID.randomUUID().toString());
        }
        // The "typeName" extra is the screen title, and onTypeClick checks it again to tell a
        // nested dynamic-item screen apart.
        setToolbarTitle(getIntent().getStringExtra("typeName"));
        // Save clicks reach onMenuItemClick through this toolbar listener.
        getToolbar().setOnMenuItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);
        itemlist = new ArrayList<>();
        // Both adapters wrap the same list, so whichever one lv shows sees the same rows.
        mAdapter = new CreateDynamicFormItemAdapter(itemlist);
        modelAdapter = new ControlDraggableModelsAdapter(itemlist);
        setdatas();
    }

    private void setdatas() {
        // The required switch reflects isMust, which save stores as "1" for required and "0"
        // otherwise.
        if (entity.getIsMust().equals("1")) {
            switchTv.setChecked(true);
        } else {
            switchTv.setChecked(false);
        }
        // Sets the type label and shows that type's panel before the name and default value are
        // filled in.
        setDataView(entity.getColumnType());
        formNameTv.setText(entity.getColumnName());
        // A null default value makes toString throw, and the empty catch leaves the default field
        // as it is.
        try {
            formDefaultTv.setText(entity.getColumnValue().toString());
        } catch (Exception e) {
        }
    }


    /**
     * Shows the input panel for a field type label and loads that type's stored data into it.
     * Called when the entity is loaded and again on each pick in the type picker.
     */
    private void setDataView(String item) {
        formTypeTv.setText(item);
        // Membership is a substring test on a label string, so for example "金额型" matches here and
        // its stored unit is shown in numTypeTv.
        if ("数字型，工时型，金额型".contains(item)) {
            numTypeTv.setText(entity.getColumnUnit());
        }
        // Simple types (text, number, switch, amount, work hours) hide the list container and show
        // the default-value field. Only the three numeric ones also show the unit row.
        if ("文本型,数字型，开关型，金额型，工时型".contains(item)) {
            contanier.setVisibility(View.GONE);
            if ("数字型，金额型，工时型".contains(item)) {
                numLayout.setVisibility(View.VISIBLE);
            } else {
                numLayout.setVisibility(View.GONE);
            }
            formDefaultLayout.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.GONE);
        } else if ("成员型".contains(item)) {
            memberLayout.setVisibility(View.VISIBLE);
            numLayout.setVisibility(View.GONE);
            contanier.setVisibility(View.GONE);
            memberTv.setText(entity.getColumnData());
        } else {
            numLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            contanier.setVisibility(View.VISIBLE);

            lv.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
            if (item.equals("下拉型")) {
                lv.setAdapter(mAdapter);
                // Removing the old listener first keeps a single delete handler on lv when the
                // user switches between the dropdown and dynamic-item types; without it each
                // switch would stack another handler.
                lv.removeOnItemTouchListener(itemTouchListener);
                lv.addOnItemTouchListener(itemTouchListener = new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the row's delete button acts: the option at that position is
                        // dropped and the adapter is redrawn from the same list.
                        if (view.getId() == R.id.deleteBtn) {
                            itemlist.remove(position);
                            mAdapter.setNewData(itemlist);
                        }
                    }
                });
                lv.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.VISIBLE);
                // Options are reloaded from the entity's columnData JSON array each time this type
                // is chosen. A parse failure is swallowed and leaves the list empty.
                itemlist.clear();
                if (entity == null) {
                    itemlist.add(new UinDynamicFormItem());
                } else {
                    try {
                        itemlist.addAll(JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class));
                    } catch (Exception e) {
                    }
                }
                mAdapter.setNewData(itemlist);
            } else if (item.equals("动态项型")) {
                // Same flow as the dropdown branch but with modelAdapter, whose rows are whole
                // nested UinDynamicFormItem objects.
                lv.setAdapter(modelAdapter);
                lv.removeOnItemTouchListener(itemTouchListener);
                lv.addOnItemTouchListener(itemTouchListener = new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.deleteBtn) {
                            itemlist.remove(position);
                            modelAdapter.setNewData(itemlist);
                        }
                    }
                });
                lv.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.VISIBLE);
                itemlist.clear();
                if (entity == null) {
                    itemlist.add(new UinDynamicFormItem());
                } else {
                    try {
                        itemlist.addAll(JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class));
                    } catch (Exception e) {
                    }
                }
                modelAdapter.setNewData(itemlist);
            } else if (item.equals("时间型")) {
                // Restores which radio is checked. A number other than 0, 1 or 2 leaves all three
                // as they are.
                radioGroup.setVisibility(View.VISIBLE);
                if (entity != null) { //回显

                    // 保存时写入的是 "0"/"1"/"2"
                    switch (Sys.StrToIntZero(entity.getColumnData())) {//根据数字字符窜返回整数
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
        // Clicks on the inflated item reach onMenuItemClick through the toolbar listener set in
        // initView. The first item's title is replaced with "确认" (confirm).
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("确认");
        return true;
    }

    /**
     * On action_save it checks the input, copies the views into entity, returns it and closes.
     * Returning false keeps the screen open after a failed check.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                //遍历下拉项是否存在未输入的，若存在则不进行保存操作
                boolean isOk = true;
                // The check runs over every row in itemlist whatever type is shown, so one unnamed
                // option or nested item blocks saving.
                for (int i = 0; i < itemlist.size(); i++) {
                    if (Sys.isNull(itemlist.get(i).getColumnName())) {
                        isOk = false;
                        break;
                    }
                }
                if (!isOk) {
                    showToast("请输入下拉型选项内容");
                    return false;
                }


                // Common fields are written for every type. The type comes from formTypeTv's text,
                // which setDataView keeps in step with the picker.
                entity.setColumnName(formNameTv.getText().toString());
                entity.setColumnType(formTypeTv.getText().toString());
                entity.setIsMust(switchTv.isChecked() ? "1" : "0");
                entity.setColumnValue(formDefaultTv.getText().toString());
                // The dropdown and dynamic-item types store the whole list as a JSON array string,
                // the same form setDataView parses back.
                if ("下拉型".equals(formTypeTv.getText().toString()) || "动态项型".equals(formTypeTv.getText().toString())) {
                    entity.setColumnData(JSON.toJSONString(itemlist));
                } else if ("时间型".equals(formTypeTv.getText().toString())) {
                    // Each radio maps to the "0"/"1"/"2" code read back in setDataView. With no
                    // radio checked the id is -1 and columnData is left unchanged.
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


                } else if ("数字型,金额型，工时型".contains(formTypeTv.getText().toString())) {  //保存单位类型
                    // A custom unit is allowed only for the number type and must be non-empty. For
                    // example, picking "自定义" and then typing "箱" stores "箱" as the unit.
                    if ("数字型".equals(formTypeTv.getText().toString()) && "自定义".equals(numTypeTv.getText().toString())) {
                        if (TextUtils.isEmpty(customNameTv.getText().toString())) {
                            MyUtil.showToast("请添加自定义单位");
                            return false;
                        } else {
                            entity.setColumnUnit(customNameTv.getText().toString());
                        }
                    } else {
                        entity.setColumnUnit(numTypeTv.getText().toString());
                    }
                } else if ("成员型".contains(formTypeTv.getText().toString())) {
                    // The member type needs at least one source chosen, and the comma-joined text
                    // from the picker is stored as columnData.
                    if (TextUtils.isEmpty(memberTv.getText().toString())) {
                        MyUtil.showToast("请选择成员类型");
                        return false;
                    }
                    entity.setColumnData(memberTv.getText().toString());
                }


                // The launching intent is reused as the result, carrying the edited entity under
                // "entity". onActivityResult in a parent screen of this class accepts code 3001.
                setResult(3001, getIntent().putExtra("entity", entity));
                if (isEventBus) {
                    // The same entity is also broadcast so a listening screen can merge it by id
                    // in onEventComming.
                    EventBus.getDefault().post(new EventCenter(EventCenter.CENTER_MODEL_MGR, entity));
                }
                finish();

                return true;
        }
        return false;
    }

    /**
     * For the dynamic-item type, it opens a nested copy of this screen titled "添加动态项", which
     * leaves out the dynamic-item choice, so nesting stops at one level. That screen is started
     * without "isEventBus", so the new item comes back only through onActivityResult. For other
     * types it appends a blank dropdown option for the user to fill in.
     */
    @OnClick(R.id.addBtn)
    public void onClick() {
        if ("动态项型".contains(formTypeTv.getText().toString())) {
            Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
            intent.putExtra("type", 5);
            intent.putExtra("typeName", "添加动态项");
            startActivityForResult(intent, 3001);
        } else {
            KeyboardUtils.hideSoftInput(this);
            itemlist.add(new UinDynamicFormItem());
            mAdapter.setNewData(itemlist);
        }

    }

    /**
     * Receives the item saved by the nested screen opened from addBtn. Both codes must be 3001,
     * matching startActivityForResult and the child's setResult. A null entity still triggers a
     * redraw.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == 3001 && resultCode == 3001 && intent != null) { //新增动态项回来
            UinDynamicFormItem entity = (UinDynamicFormItem) intent.getSerializableExtra("entity");
            if (entity != null) {
                itemlist.add(entity);
            }
            modelAdapter.setNewData(itemlist);
        }
    }

    /**
     * Lists the selectable field types in picker order. The picked label goes to setDataView, and
     * the custom-unit input is hidden again.
     */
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
        // In a nested screen (title "添加动态项") the dynamic-item type is left out, so a nested item
        // cannot hold its own list.
        if (!getIntent().getStringExtra("typeName").equals("添加动态项")) {
            typeList.add("动态项型");
        }
        MyUtil.hideSystemKeyBoard(this, formTypeTv);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = typeList.get(options1);
                setDataView(tx);
                customNumLayout.setVisibility(View.GONE);

            }
        }).build();
        optionsPickerView.setPicker(typeList);
        optionsPickerView.show();
    }


    /**
     * Unit picker for the number type. It writes the chosen unit into tvOptions and shows the
     * custom unit input only for "自定义". Amount and work-hour units go through
     * ABViewUtil.showWheelDialog instead.
     */
    public void showWheelDialog(final TextView tvOptions, final Context context, final List<String> arrayList) {
        MyUtil.hideSystemKeyBoard(context, tvOptions);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = arrayList.get(options1);
                tvOptions.setText(tx);
                if (tx.equals("自定义")) {
                    customNumLayout.setVisibility(View.VISIBLE);
                } else {
                    customNumLayout.setVisibility(View.GONE);
                }

            }
        }).build();
        optionsPickerView.setPicker(arrayList);
        optionsPickerView.show();
    }

    /**
     * Handles taps on the unit row and the member row. The unit list depends on the current field
     * type, and other types open nothing.
     */
    @OnClick({R.id.numTypeTv, R.id.memberTv})
    public void onNumTypeClick(View v) {
        switch (v.getId()) {
            case R.id.numTypeTv:
                String position = formTypeTv.getText().toString();
                if ("数字型".equals(position)) {
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add("米");
                    arrayList.add("公里");
                    arrayList.add("克");
                    arrayList.add("千克");
                    arrayList.add("元");
                    arrayList.add("个");
                    arrayList.add("%");
                    arrayList.add("自定义");
                    // Only this list offers "自定义", so only the number type can reach the custom
                    // unit input.
                    showWheelDialog(numTypeTv, this, arrayList);
                } else if ("金额型".equals(position)) {
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add("元");
                    arrayList.add("万元");
                    arrayList.add("百万元");
                    arrayList.add("亿");
                    arrayList.add("十亿");
                    ABViewUtil.showWheelDialog(numTypeTv, this, arrayList);
                } else if ("工时型".equals(position)) {
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add("人时");
                    arrayList.add("人天");
                    arrayList.add("人月");
                    ABViewUtil.showWheelDialog(numTypeTv, this, arrayList);
                }
                break;
            case R.id.memberTv:
                final String[] chooseItems = {"不限", "组织通讯录", "圈友通讯录", "团队通讯录", "用户通讯录"};
                // Starts with nothing checked each time, so an earlier choice is not preselected
                // and a new confirm replaces the whole text.
                StyledDialog.buildMdMultiChoose("通讯录选择", chooseItems, new boolean[]{false, false, false, false, false}, new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onGetChoose(boolean[] which) {
                        super.onGetChoose(which);

                        StringBuilder sb = new StringBuilder();
                        // A comma follows a chosen option unless it is the last option in the
                        // list. For example, choosing the first and last of the five gives
                        // "不限,用户通讯录".
                        for (int i = 0; i < which.length; i++) {
                            if (which[i]) {//获取所选的文本内容，然后显示出来
                                sb.append(chooseItems[i]);
                                if (i + 1 != which.length) {
                                    sb.append(",");
                                }

                            }
                        }

                        memberTv.setText(sb.toString());

                    }

                    @Override
                    public void onSecond() {

                    }
                }).setBackground(R.drawable.material_card).show();


                break;
        }
    }


    /**
     * Reacts to three event codes, all aimed at the nested dynamic-item rows in itemlist and
     * modelAdapter.
     */
    @Override
    protected void onEventComming(EventCenter event) {
        if (event.getEventCode() == EventCenter.CENTER_MODEL_MGR) { //模板消息
            UinDynamicFormItem data = (UinDynamicFormItem) event.getData();
            // A CENTER_MODEL_MGR event carries an edited item. Every row with the same id gets all
            // its fields copied over, and rows whose id comparison throws are skipped by the empty
            // catch.
            for (int i = 0; i < itemlist.size(); i++) {
                try {
                    if (itemlist.get(i).getId().equals(data.getId())) {
                        itemlist.get(i).setId(data.getId());
                        itemlist.get(i).setColumnUnit(data.getColumnUnit());
                        itemlist.get(i).setColumnData(data.getColumnData());
                        itemlist.get(i).setColumnType(data.getColumnType());
                        itemlist.get(i).setIsMust(data.getIsMust());
                        itemlist.get(i).setColumnValue(data.getColumnValue());
                        itemlist.get(i).setColumnName(data.getColumnName());
                    }
                } catch (Exception e) {

                }
            }
            modelAdapter.setNewData(itemlist);
        } else if (event.getEventCode() == EventCenter.MEMBER_TYPE) {//模板添加成员后事件

            // A MEMBER_TYPE event carries the chosen people as an ArrayList.
            ArrayList resultList = (ArrayList) event.getData();
            // The target row is the first one whose addLayout view holds a true tag. Rows whose
            // addLayout view is null or untagged are skipped.
            for (int i = 0; i < modelAdapter.getItemCount(); i++) { //遍历所有项 看那个项是添加成员状态
                View addLayout = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean isAdd = false;
                if (addLayout != null && addLayout.getTag() != null) {
                    isAdd = ((Boolean) addLayout.getTag()).booleanValue();
                }

                if (isAdd) { //点击了添加符号的这个Item
                    TextView memberTv = (TextView) addLayout.findViewById(R.id.selectTv);
                    // Shows the count; for example, three people give "3名人员". The list itself is
                    // stored as the row's value, and the tag is cleared so a later event does not
                    // go to the same row.
                    memberTv.setText(resultList.size() + "名人员");
                    itemlist.get(i).setColumnValue(resultList); //设置成员
                    addLayout.setTag(false);
                    break;
                }
            }
        } else if (event.getEventCode() == EventCenter.DELETE_TYPE) { //动态项删除
            // A DELETE_TYPE event removes the first row with the event item's id. The break ends
            // the loop before the removal can shift later indices.
            UinDynamicFormItem data = (UinDynamicFormItem) event.getData();
            for (int i = 0; i < itemlist.size(); i++) {
                try {
                    if (itemlist.get(i).getId().equals(data.getId())) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers above to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
