/*
 * Shows another user's nickname and icon, taken from the serialized "entity" extra, and lets the
 * signed-in user send them a request with a reason. The button opens a dialog whose text is
 * prefilled with the current user's nickname. Confirming passes the edited text to shenqi, which
 * posts the current user's id, the target user's id and the reason to kApplySecretInfo. The
 * server's answer is then reported in a toast.
 */
package com.yc.everydaymeeting.mycenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.json.JSONObject;

public class ApplyUserWorkExperienceActivity extends BaseAppCompatActivity{

    private TextView othernickname, addressTv;
    private ImageView headcirclepic;
    private Button applyFriend;
    private SysUserModel user;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.apply_user_workexperience_layout);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // When the extra is absent, the nickname, title and icon keep their layout defaults.
        user = (SysUserModel) getIntent().getSerializableExtra("entity");
        headcirclepic = (ImageView) findViewById(R.id.headcirclepic);
        othernickname = (TextView) findViewById(R.id.othernickname);
        addressTv = (TextView) findViewById(R.id.addressTv);
        applyFriend = (Button) findViewById(R.id.applyFriend);
        if(user!=null){
            othernickname.setText(Sys.isCheckNull(user.getNickName()));
            setToolbarTitle(Sys.isCheckNull(user.getNickName()));
            
            MyUtil.loadImageDymic(user.getIcon(),headcirclepic,4);
        }
        // The activity is the click listener, so this class's onClick receives the button press
        // after the base class's onClick.
        applyFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view == applyFriend){
           // Declared final so the positive button's callback can read the dialog's edited text.
           final AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.builder();
            alertDialog.setTitle("申请理由");
            alertDialog.setEt("我是" + LoginInformation.getInstance().getUser().getNickName()+"。");
            // The negative button adds no behaviour of its own beyond what the AlertDialog class
            // does.
            alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shenqi(alertDialog.getEt());
                }
            });
            alertDialog.show();
            }
    }
    private void shenqi(String remark){
        showProgress("正在连接数据...");
        RequestParams requestParams = new RequestParams();
        requestParams.put("currentId", LoginInformation.getInstance().getUser().getId());
        requestParams.put("userId",user.getId());
        requestParams.put("remark",Sys.isCheckNull(remark));
        MyHttpService.stop(this,true);
        MyHttpService.post(MyURL.kApplySecretInfo, requestParams, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int i, JSONObject response) {
                super.onSuccess(i, response);
                hideProgress();
                // A result of "000" counts as success. Any other value, including a missing one
                // (which defaults to an empty string), shows the server's resultInfo instead.
                String result = response.optString("result", "");
                if (result.equals("000")) {
                    MyUtil.showToast("申请访问已发送");
                    return;
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }

            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject response) {
                super.onFailure(i, throwable, response);
                // The progress indicator is hidden on both the success path and the failure path.
                hideProgress();
            }
        });
    }
}
