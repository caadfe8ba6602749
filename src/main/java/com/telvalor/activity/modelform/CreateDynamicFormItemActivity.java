/*
 * Edits one dynamic form field held in a UinDynamicFormItem, namely its type, whether it is
 * required, and its type-specific data, then returns the field to the caller. initView takes the
 * entity from the launching intent or starts a blank one, builds the type popup and the option
 * list, and only then calls setdatas, since setDataView reads itemlist and mAdapter. Loading the
 * entity and picking a type in the popup both go through setDataView. That method shows the option
 * list for the dropdown type or the three time choices for the time type. The save menu item
 * checks the options, writes the choices back into the entity and finishes with result code 1001.
 */
package com.telvalor.activity.modelform;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.adapter.CreateDynamicFormItemAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinDynamicFormItem;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CreateDynamicFormItemActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.switchTv)
    SwitchCompat switchTv;
    @BindView(R.id.form_typeTv)
    TextView formTypeTv;
    @BindView(R.id.contanier)
    RelativeLayout contanier;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.addBtn)
    Button addBtn;
    /**
     * Backs the adapter for dropdown options; the same list instance is edited in place and passed
     * to setNewData after each change.
     */
    private List<UinDynamicFormItem> itemlist;
    @BindView(R.id.time1)
    RadioButton time1;
    @BindView(R.id.time2)
    RadioButton time2;
    @BindView(R.id.time3)
    RadioButton time3;

    private ListPopup mListPopup;
    private CreateDynamicFormItemAdapter mAdapter;

    /**
     * The field being edited; initView makes sure it is non-null, and onMenuItemClick writes the
     * user's choices into it before returning it.
     */
    private UinDynamicFormItem entity;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_modelform_item_layout);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        entity = (UinDynamicFormItem) getIntent().getSerializableExtra("entity");
        if (entity == null) {
            entity = new UinDynamicFormItem();
        }
        setToolbarTitle("设置字段属性");
        getToolbar().setOnMenuItemClickListener(this);
        initPopup();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        itemlist = new ArrayList<>();
        mAdapter = new CreateDynamicFormItemAdapter(itemlist);
        lv.setAdapter(mAdapter);

        // Only taps on a row's deleteBtn are handled: the option at that adapter position is
        // removed and the adapter refreshed.
        lv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        itemlist.remove(i);
                        mAdapter.setNewData(itemlist);
                        break;
                }
            }
        });

        setdatas();
    }

    private void setdatas() {
        // isMust uses the string flag "1" for required, the same value onMenuItemClick writes when
        // the switch is on.
        if (entity.getIsMust().equals("1")) {
            switchTv.setChecked(true);
        } else {
            switchTv.setChecked(false);
        }
        setDataView(entity.getColumnType());
    }

    /**
     * These entries are the type names that setDataView and onMenuItemClick compare against, so
     * their text must match those literals exactly.
     */
    private void initPopup() {
        ListPopup.Builder builder = new ListPopup.Builder(this);
        builder.addItem("文本型");
        builder.addItem("数字型");
        builder.addItem("下拉型");
        builder.addItem("时间型");
        builder.addItem("开关型");

        mListPopup = builder.build();
        // The entry at the chosen position of the builder's item list, cast to String, becomes the
        // new type and is applied before the popup closes.
        mListPopup.setOnListPopupItemClickListener(pos -> {
            setDataView((String) builder.getItemEventList().get(pos));
            mListPopup.dismiss();
        });
    }

    private void setDataView(String type) {
        formTypeTv.setText(type);
        // A substring test: "数字型" is found in the literal, so the container is hidden, while "时间型"
        // is not found and takes the else branch. The literal mixes an ASCII and a full-width
        // comma, which does not affect contains.
        if ("文本型,数字型，开关型".contains(type)) {
            contanier.setVisibility(View.GONE);
        } else {
            contanier.setVisibility(View.VISIBLE);
            // All three parts are hidden first and only those for the chosen type are shown again,
            // so switching from dropdown to time does not leave the list visible.
            lv.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
            if (type.equals("下拉型")) {
                lv.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.VISIBLE);
                // Options are rebuilt from the entity's columnData JSON each time the dropdown
                // type is applied; if parsing throws, a single blank option is shown instead.
                itemlist.clear();
                if (entity == null) {
                    itemlist.add(new UinDynamicFormItem());
                } else {
                    try {
                        itemlist.addAll(JSON.parseArray(entity.getColumnData(), UinDynamicFormItem.class));
                    } catch (Exception e) {
                        itemlist.add(new UinDynamicFormItem());
                    }
                }

                mAdapter.setNewData(itemlist);
            } else if (type.equals("时间型")) {
                radioGroup.setVisibility(View.VISIBLE);
                // A stored value outside 0 to 2 matches no case, leaving whichever button the
                // group already had checked.
                if (entity != null) {
                    // the stored value is "0", "1" or "2" as written in onMenuItemClick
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
        // Only the first item of save_menu is retitled; its id action_save is what onMenuItemClick
        // handles.
        menu.getItem(0).setTitle("确认");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save: {
                boolean b = true;
                // The check fails only when the current type is the dropdown and some option's
                // name is empty by Sys.isNull; returning false keeps the screen open.
                for (int i = 0; i < itemlist.size(); i++) {
                    if (formTypeTv.getText().toString().equals("下拉型") && Sys.isNull(itemlist.get(i).getColumnName())) {
                        b = false;
                        break;
                    }
                }
                if (!b) {
                    showToast("请输入下拉型选项内容");
                    return false;
                }
                // The type is read back from formTypeTv, since that label is the only record of
                // the last type chosen.
                entity.setColumnType(formTypeTv.getText().toString());
                entity.setIsMust(switchTv.isChecked()?"1":"0");
                // Dropdown options are saved as a JSON array, the form setDataView parses back.
                // For the time type the checked button maps to "0", "1" or "2", and with none
                // checked columnData is left unchanged, as it is for the other types.
                if (formTypeTv.getText().toString().equals("下拉型")) {
                    entity.setColumnData(JSON.toJSONString(itemlist));
                } else if (formTypeTv.getText().toString().equals("时间型")) {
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

                }
                // putExtra returns the same launching intent, so the edited entity goes back
                // together with whatever extras that intent already carried.
                setResult(1001, getIntent().putExtra("entity", entity));
                finish();
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.form_typeTv})
    public void onTypeClick() {
        // Opens the type list; the choice is applied by the listener set up in initPopup.
        mListPopup.showPopupWindow();
    }

    @OnClick(R.id.addBtn)
    public void onClick() {
        // Appends a blank option for the user to fill in; saving rejects it while its name stays
        // empty and the type is dropdown.
        itemlist.add(new UinDynamicFormItem());
        mAdapter.setNewData(itemlist);
    }
}
