/*
 * A group management screen that shows a group's current settings from the QuanziEntity passed in
 * the "model" intent extra. initPresenter sets the stv3 switch and the stv1 right-hand text from
 * that model. Any failure while reading it is swallowed, leaving the layout's defaults.
 */
package com.telvalor.activity.group;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;

/**
 * 群管理
 */
public class GroupMgrActivity extends BaseAppCompatActivity{


    @BindView(R.id.stv3)
    SuperTextView stv3;

    @BindView(R.id.stv1)
    SuperTextView stv1;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_group_mgr);
    }

    @Override
    public void initView() {
        setToolbarTitle("群管理");
    }

    @Override
    public void initPresenter() {
        try {
            // If the extra is missing or is not a QuanziEntity, the cast or the next call throws,
            // and the catch below skips all updates.
            QuanziEntity model= (QuanziEntity) getIntent().getSerializableExtra("model");
            // Only the value 1 checks the switch; any other value unchecks it.
            if (model.getIsOpenMeeting()==1){
                stv3.setSwitchIsChecked(true);
            }else {
                stv3.setSwitchIsChecked(false);
            }
            // Permissions 0 to 3 map to: anyone may join, joining needs verification, paid entry,
            // and nobody may join. Any other value leaves the text untouched.
            if (model.getPermission()==0){
                stv1.setRightString("允许任何人加入");
            }else if (1==model.getPermission()){
                stv1.setRightString("需要验证加入");
            }else if (2==model.getPermission()){
                stv1.setRightString("付费入群");
            }else if (3==model.getPermission()){
                stv1.setRightString("不允许任何人加入");
            }
        }catch (Exception e){}
    }

    @OnClick({R.id.stv3, R.id.stv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv3:
                break;
            case R.id.stv1:
                break;
        }
    }

}
