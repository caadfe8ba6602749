/*
 * Shows one image on screen: initView titles the toolbar and loads the image named by the
 * "cardImg" intent extra into the bound idCard view through MyUtil.loadImageDymic.
 */
package com.telvalor.activity.umeeting;

import android.widget.ImageView;

import butterknife.BindView;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

public class IdCardActivity extends BaseAppCompatActivity {

    @BindView(R.id.idCard)
    ImageView idCard;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_id_card);
    }

    @Override
    public void initView() {
        setToolbarTitle("身份证");
        MyUtil.loadImageDymic(getIntent().getStringExtra("cardImg"), idCard, 2);
    }

    @Override
    public void initPresenter() {

    }
}
