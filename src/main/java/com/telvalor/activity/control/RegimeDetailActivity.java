/*
 * Shows one regime's details fetched by id and offers edit, delete and share actions from the
 * toolbar menu. initView reads the id from the intent and posts it to the server; on success the
 * returned regime is kept in a field and written into the text views. The menu handlers rely on
 * that field, so they do nothing until the load has finished. Deletion goes through the presenter
 * created in initPresenter, after a permission check and a confirmation dialog.
 */
package com.telvalor.activity.control;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinRegime;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 制度详情界面
 **/

public class RegimeDetailActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.create_user_tv)
    TextView createUserTv;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;

    private IControlCenterPresenter presenter;

    /**
     * Null until the detail request succeeds, and it stays null if the server returns no model.
     */
    private UinRegime regime;

    private String id;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_regime_detail);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        setToolbarTitle("制度详情");
        getToolbar().setOnMenuItemClickListener(this);

        getDatas();
    }

    private void getDatas() {
        // The view updates below run only when the response body carries a non-null model.
        OkGo.<LzyResponse<UinRegime>>post(MyURL.kBaseURL + "regime/getRegimeInfo.do")
                .params("regimeId", "" + id)
                .execute(new DialogCallback<LzyResponse<UinRegime>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinRegime>> response) {
                        // The model replaces any previously loaded regime, so the menu acts on the
                        // latest successful response.
                        regime = response.body().model;
                        if (regime != null) {
                            titleTv.setText(regime.getRegimeTitle());
                            typeTv.setText("类型：" + Sys.isCheckNull(regime.getRegimeType()));
                            codeTv.setText("编号：" + Sys.isCheckNull(regime.getRegimeCode()));
                            levelTv.setText("机密等级：" + Sys.isCheckNull(regime.getLevel()));
                            timeTv.setText("有效日期：" + Sys.isCheckNull(regime.getValidTime()));
                            contentTv.setText(regime.getRegimeDesc());
                            // Lists up to three signer nicknames joined by commas, and at the
                            // third the loop appends a suffix and stops. For example, users A, B,
                            // C, D give "A,B,C等签发人", users A, B give "A,B", and an empty list
                            // gives the no-signer text.
                            StringBuilder builder = new StringBuilder();
                            if (regime.getUserList().size() > 0) {
                                for (int i = 0; i < regime.getUserList().size(); i++) {
                                    builder.append(regime.getUserList().get(i).getNickName());
                                    // Checked before the comma step, so the third name is followed
                                    // by the suffix rather than a comma.
                                    if (i == 2) {
                                        builder.append("等签发人");
                                        break;
                                    }
                                    if (i + 1 != regime.getUserList().size()) {
                                        builder.append(",");
                                    }
                                }
                            } else {
                                builder.append("暂无签发人");
                            }
                            createUserTv.setText("签发人：" + builder.toString());
                            createTimeTv.setText("签发日期：" + regime.getCreateTime());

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
        getMenuInflater().inflate(R.menu.meeting_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu actions are ignored until the regime has loaded, since each one needs its data.
        if (regime == null) return false;

        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent intent = new Intent(getContext(), CreateControlCenterRegimeActivity.class);
                intent.putExtra("entity", regime);
                intent.putExtra("type", true);
                baseStartActivity(intent);
                break;
            case R.id.action_delete:
                // Users with the company role skip both checks; anyone else may delete only a
                // regime they created, matched by comparing the creator's mobile with the
                // logged-in user name, and never one whose isSystem value is 4.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!regime.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return false;
                    }

                    if (regime.getIsSystem() == 4) {
                        MyUtil.showToast("系统内置制度，你没有权限删除");
                        return false;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("是否要删除该制度");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion runs only after the user confirms; the presenter receives the
                        // regime id, this activity and the flag true.
                        dialog.dismiss();
                        presenter.deleteRegime(regime.getId(), RegimeDetailActivity.this, true);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

                break;
            case R.id.action_share:

                // Share is consumed but performs no action.
                return true;
        }
        return false;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false to the base class's event-bus hook, which matches the empty event handler
        // below.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


}
