/*
 * Form for creating a receiver address, or editing one passed in under the "entity" extra. An
 * edited entry's values are prefilled into the fields. Saving from the toolbar menu builds a fresh
 * UserReceiverAddress from the fields and hands it to CirclePresenterImpl.saveAddress. The city
 * field holds the region twice: a space-joined text for display and a comma-joined content
 * description. Only the description is parsed when saving. Tapping the city field opens the region
 * popup from ABViewUtil.
 */
package com.telvalor.activity.main.ui.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UserReceiverAddress;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;

public class CreateAddressMgrActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.mobileTv)
    EditText mobileTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.addressTv)
    EditText addressTv;
    @BindView(R.id.codeTv)
    EditText codeTv;
    @BindView(R.id.isCustomCb)
    AppCompatCheckBox isCustomCb;
    private ICirclePresenter presenter;
    private UserReceiverAddress entity;
    private ABViewUtil abViewUtil;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_address);
    }

    @Override
    public void initView() {
        setToolbarTitle("新增收货地址");
        // Toolbar item clicks are routed to onMenuItemClick, which handles the save action.
        getToolbar().setOnMenuItemClickListener(this);
        abViewUtil = new ABViewUtil(this);
    }

    @Override
    public void initPresenter() {
        // The entry is null when a new address is being created, and then the form stays empty.
        entity = (UserReceiverAddress) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            nameTv.setText(entity.getNickName());
            mobileTv.setText(entity.getMobile());
            cityTv.setText(entity.getProvince() + " " + entity.getCity() + " " + entity.getDistrict());
            // Comma-joined copy of the region, read back in onMenuItemClick; for example "P,C,D"
            // gives province P, city C and district D.
            cityTv.setContentDescription(entity.getProvince() + "," + entity.getCity() + "," + entity.getDistrict());

            addressTv.setText(entity.getAddress());
            codeTv.setText(entity.getZipCode());

            // The default flag is stored as the string "1" or "0"; only "1" ticks the box.
            isCustomCb.setChecked(entity.getIsDefault().equals("1"));
        }
        presenter = new CirclePresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            UserReceiverAddress address = new UserReceiverAddress();
            // Only an edited entry passes its id on; a new address is saved without one.
            if (entity != null)
                address.setId(entity.getId());
            address.setAddress(addressTv.getText().toString());

            try {
                // If the description splits into fewer than three parts, the array access throws
                // and the catch swallows it. For example, "P,C" sets the province and city but
                // leaves the district unset.
                if (cityTv.getContentDescription() != null) {
                    // This local array shadows the entity field inside the block.
                    String[] entity = cityTv.getContentDescription().toString().split(",");
                    address.setProvince(entity[0]);
                    address.setCity(entity[1]);
                    address.setDistrict(entity[2]);
                }

            } catch (Exception e) {

            }

            // Written in the same "1"/"0" form that initPresenter checks when prefilling.
            address.setIsDefault(isCustomCb.isChecked() ? "1" : "0");
            address.setNickName(nameTv.getText().toString());
            address.setMobile(mobileTv.getText().toString());
            address.setZipCode(codeTv.getText().toString());
            presenter.saveAddress(address, this);
        }
        // The same result is returned for every item, whether or not it was the save action.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.cityTv)
    public void onClick() {
        // The popup is given cityTv, the view whose text and content description this form later
        // reads.
        abViewUtil.showQuyuPop(this, cityTv);
    }
}
