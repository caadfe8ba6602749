/*
 * First sign-up screen: the user enters a phone number, which is checked with the server before
 * moving on to the verification screen. Alternatively the user photographs a card in a crop
 * screen; the image is uploaded for recognition, and the result is handed to CheckingInfoActivity
 * as a sticky EventBus event. The phone watcher keeps length and phone current for the click
 * handler, and two links open agreement screens.
 */
package com.telvalor.activity.login;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.StatusBarUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.login.UserAgreementActivity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;

import me.zhouzhuo810.cameracardcrop.CropActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：注册
 */
public class RegisterActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_goBack)
    ImageView ivGoBack;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.tv_shao_registration)
    TextView tvShaoRegistration;
    @BindView(R.id.sb_next)
    SuperButton sbNext;

    /**
     * Mirror the phone field and are set on every text change; they stay 0 and null until the
     * first edit.
     */
    private int length;
    private String phone;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_register_layout);
    }

    @Override
    public void initView() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        getToolbar().setVisibility(View.GONE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                length = editable.toString().length();
                phone = editable.toString();
                // Only exactly 11 characters switches the button to its active style; clicks are
                // not blocked by this.
                if (length == 11) {
                    sbNext.setShapeGradientOrientation(6).setUseShape();
                } else {
                    sbNext.setShapeGradientOrientation(-1).setUseShape();
                }
            }
        });
        //接收用户名
        String userName = getIntent().getStringExtra("userName");
        // Prefilling fires the watcher, so length and phone are set without the user typing.
        if (userName != null) {
            etPhone.setText(userName);
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Handles only the card-scan link; the other clicks go to onclick.
     */
    @Override
    @OnClick(R.id.tv_shao_registration)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shao_registration:
                // The crop frame uses an 855:541 aspect at 80% of the width. The output file is
                // named by the current time under external storage, so each shot gets a new file.
                // Request code 1 is matched in onActivityResult.
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);
                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2F000000);
                intent.putExtra("rect_corner_color", 0xff00ff00);
                intent.putExtra("text_color", 0xFFFFFFFF);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop returns early, before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            String imagePath = data.getStringExtra("IMAGE_PATH");
            PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do")
                    .params("icon", new File(imagePath))
                    .params("userName", LoginInformation.getInstance().getUser().getUserName());
            request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    // Any exception while reading the card or moving on shows the retake toast and
                    // keeps this screen open.
                    try {
                        UinUserBusinessCard model = response.body().model;
                        // The event is posted sticky so that CheckingInfoActivity receives it
                        // after it starts and subscribes.
                        EventBus.getDefault().postSticky(model);
                        Intent intent = new Intent(RegisterActivity.this.getContext(), CheckingInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        MyUtil.showToast("识别失败，请重新拍照");
                    }
                }

                @Override
                public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                    super.onError(response);
                    MyUtil.showToast(response.getException().getMessage());
                }
            });

        }
    }

    @OnClick({R.id.iv_goBack, R.id.sb_next, R.id.tv_ys, R.id.tv_bq})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.sb_next:
                // Either test is enough: any 11-character input passes, and so does a number
                // accepted by RegexUtils.isMobileExact whatever the counter says.
                if (11 == length || RegexUtils.isMobileExact(phone)) {
                    PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "mobile/checkMobileNoIsExist.do")
                            .params("mobileNo", phone);
                    // Only the success path is overridden; it opens RegisterValiActivity with type
                    // 1 and closes this screen.
                    request.execute(new DialogCallback<LzyResponse<String>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<String>> response) {
                            Intent intent = new Intent(RegisterActivity.this, RegisterValiActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    MyUtil.showToast("请输入正确的手机号码！");
                }
                break;
            case R.id.tv_ys:
                Intent intentU = new Intent(this, UserAgreementActivity.class);
                // The content extra selects the agreement text: 1 for this link, 0 for tv_bq.
                intentU.putExtra("content", 1);
                startActivity(intentU);
                break;
            case R.id.tv_bq:
                Intent intentP = new Intent(this, UserAgreementActivity.class);
                intentP.putExtra("content", 0);
                startActivity(intentP);
                break;
        }
    }

}
