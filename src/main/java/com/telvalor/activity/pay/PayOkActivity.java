/*
 * Shows a purchase result screen with the toolbar title, an activated go button and the amount
 * passed in the "charge" extra followed by the yuan sign; tapping the go button closes it.
 */
package com.telvalor.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

public class PayOkActivity extends BaseAppCompatActivity {

    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.resultTv)
    TextView resultTv;
    @BindView(R.id.goBtn)
    Button goBtn;
    @BindView(R.id.detailBtn)
    Button detailBtn;
    @BindView(R.id.resultContent)
    TextView resultContent;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_payok_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("购买结果");
        goBtn.setActivated(true);
        // getExtras() is null when the launching intent has no extras, and a missing "charge" key
        // yields null, which concatenates as the text "null元".
        resultContent.setText(getIntent().getExtras().get("charge")+"元");

    }

    @Override
    public void initPresenter() {

    }


    @Override
    @OnClick({R.id.detailBtn,R.id.goBtn})
    public void onClick(View v) {
        // detailBtn is routed to this handler as well but has no case, so its taps fall through
        // the switch without effect.
        switch (v.getId()){
            case R.id.goBtn:
            finish();
            break;
        }
    }
}
