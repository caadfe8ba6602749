/*
 * Lets the user build a form template as a list of items, edit or delete each item, and save the
 * result. itemlist is the one list shared by the adapter, the add button, the item edit round trip
 * and the save action. Every change mutates itemlist and then hands it back to the adapter with
 * setNewData. Editing an item starts CreateDynamicFormItemActivity with request code 1001, then
 * copies the returned type, data and required flag into the item at the returned position. Saving
 * checks that no item has an empty column name, serializes the list to JSON, and passes the form
 * to the presenter.
 */
package com.telvalor.activity.modelform;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.adapter.CreateDynamicFormAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CreateModelFormActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.form_nameTv)
    TextInputEditText formNameTv;
    @BindView(R.id.form_detailTv)
    TextInputEditText formDetailTv;
    @BindView(R.id.addLayout)
    RecyclerView addLayout;

    /**
     * Holds the template items in display order. Positions from the adapter index straight into
     * this list.
     */
    private List<UinDynamicFormItem> itemlist;
    private CreateDynamicFormAdapter mAdapter;
    IControlCenterPresenter presenter;
    /**
     * Template type read from the "typename" extra. It is null if the launching intent did not
     * supply it, and it is passed unchanged into the saved form.
     */
    private String type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_modelform_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("创建模板");
        type = getIntent().getStringExtra("typename");
        // Needed so that toolbar menu clicks reach onMenuItemClick below.
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        addLayout.setLayoutManager(mLayoutManager);
        itemlist = new ArrayList<>();
        mAdapter = new CreateDynamicFormAdapter(itemlist);
        addLayout.setAdapter(mAdapter);
        addLayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_typeTv:
                        Intent intent = new Intent(getContext(), CreateDynamicFormItemActivity.class);
                        // The position travels with the item so the result can be matched back to
                        // the same slot in itemlist.
                        intent.putExtra("position", position);
                        intent.putExtra("entity", itemlist.get(position));
                        startActivityForResult(intent, 1001);
                        break;
                    case R.id.deleteBtn:
                        itemlist.remove(position);
                        // Resets the adapter on the same list so the removed row disappears.
                        mAdapter.setNewData(itemlist);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Overrides the title of the first menu item, so save_menu must have at least one item.
        menu.getItem(0).setTitle("确认");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_save:
                boolean isCorrect = true;
                // Stops at the first item whose column name Sys.isNull flags. An empty item list
                // passes the check and saves a template with no fields.
                for (int i = 0; i < itemlist.size(); i++) {
                    if (Sys.isNull(itemlist.get(i).getColumnName())) {
                        isCorrect = false;
                        break;
                    }
                }
                if (!isCorrect) {
                    showToast("字段内容不能为空");
                    // Returning false leaves the screen open so the user can fill in the missing
                    // names.
                    return false;
                }
                UinDynamicForm entity1 = new UinDynamicForm();
                entity1.setName(formNameTv.getText().toString());
                entity1.setRemark(formDetailTv.getText().toString());
                // The whole item list, including each item's type, data and required flag, is
                // stored as one JSON string in the form.
                entity1.setContentJson(JSON.toJSONString(itemlist));
                entity1.setType(type);
                // The activity is passed along with the form. What happens after the save is up to
                // the presenter.
                presenter.saveDynamicForm(entity1, this);
                return true;
            default:
                break;
        }
        return false;
    }

    @OnClick(R.id.addBtn)
    public void onClick() {
        // New items start blank, so each one needs a column name before the save check passes.
        itemlist.add(new UinDynamicFormItem());
        mAdapter.setNewData(itemlist);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1001. A cancelled edit or any other result leaves the list
        // untouched.
        if (requestCode == 1001 && resultCode == 1001 && data != null) {
            UinDynamicFormItem entity = (UinDynamicFormItem) data.getSerializableExtra("entity");
            int position = data.getIntExtra("position", -1);
            // -1 is the default when the extra is missing, so only a returned position updates an
            // item. The column name is not copied from the result and keeps its current value.
            if (position != -1) {
                itemlist.get(position).setColumnType(entity.getColumnType());
                itemlist.get(position).setColumnData(entity.getColumnData());
                itemlist.get(position).setIsMust(entity.getIsMust());
                mAdapter.setNewData(itemlist);
            }
        }
    }
}
