/*
 * Reuses the BuyCompanyServiceActivity purchase flow for a personal 大咖 package. onCreate fills in
 * the intent before the inherited setup runs, and a tap on the industry row opens
 * IndustriesActivity. The chosen list comes back through onActivityResult into mSelectedParames
 * and hangyeTv.
 */
package com.telvalor.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.telvalor.activity.control.IndustriesActivity;
import com.telvalor.bean.SsoParame;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;

/**
 * 开通大咖服务：个人账户购买“大咖”套餐（与服务开通同一购买流程），并选择擅长的行业
 */
public class BigShotServiceActivity extends BuyCompanyServiceActivity {
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(com.necer.ncalendar.R.id.root)
    LinearLayout root;
    @BindView(R.id.stv)
    SuperTextView stv;
    @BindView(R.id.root_hangye)
    LinearLayout rootHangye;

    /**
     * Holds the current industry choice; it is sent to IndustriesActivity as the preselection and
     * replaced whole by each valid result.
     */
    private ArrayList<SsoParame> mSelectedParames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 套餐按“大咖”取，开通给当前用户
        if (getIntent().getStringExtra("mark") == null) {
            // A "mark" supplied by the caller takes precedence; only a missing one defaults to 大咖.
            getIntent().putExtra("mark", "大咖");
        }
        // These are set before super.onCreate, so anything the inherited creation reads from the
        // intent already sees them. destType and destId are always overwritten.
        getIntent().putExtra("destType", "USER");
        getIntent().putExtra("destId", LoginInformation.getInstance().getUser().getId());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setToolbarTitle("开通大咖");
        stv.setLeftString("大咖服务");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.root_hangye) {
            Intent intent = new Intent(getContext(), IndustriesActivity.class);
            intent.putExtra("mSecletedList", mSelectedParames);
            intent.putExtra("type", "trade");
            intent.putExtra("size", 3);
            startActivityForResult(intent, 1005);
            return;
        }
        // Every other id falls through to the inherited click handling.
        super.onViewClicked(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1005 answered with result 1001 and data; a cancel or any other code
        // keeps the old choice.
        if (requestCode == 1005 && resultCode == 1001 && data != null) {
            ArrayList<SsoParame> selected = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
            if (selected != null) {
                mSelectedParames = selected;
                StringBuilder names = new StringBuilder();
                for (SsoParame parame : selected) {
                    // A separator is added only after the first name, so names A, B and C give
                    // "A,B,C".
                    names.append(names.length() > 0 ? "," : "").append(parame.getName());
                }
                hangyeTv.setText(names.toString());
            }
        }
    }
}
