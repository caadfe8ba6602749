/*
 * Runs a personal identity-verification screen. On start it posts the user name to
 * realNameByName.do and shows the stored image and the verification status. Each capture button
 * opens the OCR camera for one side of the ID card. The captured file is then uploaded and also
 * sent to OCR recognition, filling the text fields. The uploaded server path is kept as the tag of
 * idView1 or idView2; preview and save read it from there. The save menu item posts the front path
 * to realName.do and then reloads the status.
 */
package com.telvalor.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.FileInfo;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinReal;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.List;

public class IDAuthActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.logos)
    ImageView logos;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.idTypeTv)
    TextView idTypeTv;
    @BindView(R.id.idNumberTv)
    TextView idNumberTv;
    @BindView(R.id.uploadBtn)
    Button uploadBtn;
    @BindView(R.id.uploadBtn2)
    Button uploadBtn2;
    @BindView(R.id.idView1)
    ImageView idView1;
    @BindView(R.id.idView2)
    ImageView idView2;
    @BindView(R.id.idAddressTv)
    TextView idAddressTv;
    @BindView(R.id.idComTv)
    TextView idComTv;
    @BindView(R.id.idGenderTv)
    TextView idGenderTv;
    @BindView(R.id.idMTv)
    TextView idMTv;
    @BindView(R.id.idTTv)
    TextView idTTv;

    /**
     * Both card sides use this one request code; the side is told apart by the contentType extra
     * that comes back with the result.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_real_name);
    }

    @Override
    public void initView() {
        setToolbarTitle("身份认证");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    /**
     * A status of "0" shows only the title text. Any other status shows the success icon and
     * message and hides the form layout. A null model leaves the screen as it is.
     */
    private void getDatas() {
        OkGo.<LzyResponse<UinReal>>post(MyURL.kBaseURL + "user/realNameByName.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new DialogCallback<LzyResponse<UinReal>>(IDAuthActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinReal>> response) {
                        UinReal real = response.body().model;
                        if (real != null) {
                            Glide.with(getContext()).load(real.getImage()).into(idView1);
                            if ("0".equals(real.getStatus())) {
                                titleTv.setVisibility(View.VISIBLE);
                            } else {
                                logos.setVisibility(View.VISIBLE);
                                logos.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                        R.drawable.succeed));
                                titleTv.setText("恭喜你，个人认证已成功");
                                llLayout.setVisibility(View.GONE);
                                titleTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * The preview cases pass an empty string when no upload has set a tag yet. Both capture cases
     * write to the same file from FileUtil.getSaveFile, so each capture overwrites the previous
     * one.
     */
    @OnClick({R.id.uploadBtn, R.id.idView1, R.id.idView2, R.id.uploadBtn2})
    @Override
    public void onClick(View view) {
        File basepath = new File(MyURL.SDPATH);
        switch (view.getId()) {
            case R.id.idView1:
                MyPickUtils.photoPreviewWrapper(getContext(), idView1.getTag() != null ? idView1.getTag().toString() : "");
                break;
            case R.id.uploadBtn:
                Intent intent = new Intent(IDAuthActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual",
                        true);
                // This value comes back in the result intent and decides which side
                // onActivityResult recognizes.
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.idView2:
                MyPickUtils.photoPreviewWrapper(getContext(), idView2.getTag() != null ? idView2.getTag().toString() : "");
                break;
            case R.id.uploadBtn2:
                intent = new Intent(IDAuthActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The first menu item is relabelled here; onMenuItemClick handles it by its id.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveData();
                return true;
        }
        // Returning false for other ids lets other handlers process them.
        return false;
    }




    /**
     * Only the front image is required and sent. The tag holds the server path set after a
     * successful upload, not a local file. After the server replies, its resultInfo is shown and
     * getDatas refreshes the status.
     */
    private void saveData() {
        if (idView1.getTag() == null) {
            showToast("请先上传身份证正面照片");
            return;
        }
        OkGo.<LzyResponse<UinReal>>post(MyURL.kBaseURL + "user/realName.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("image", idView1.getTag().toString())
                .execute(new DialogCallback<LzyResponse<UinReal>>(IDAuthActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinReal>> response) {
                        MyUtil.showToast(getContext(), response.body().resultInfo);
                        getDatas();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only from the camera and only when it returns OK. A missing intent
        // or an unknown contentType is ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String type = data.getStringExtra("contentType");
            // The path is recomputed with the same call used when the camera was started, because
            // the camera wrote the image there.
            String filePath = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
            if (!TextUtils.isEmpty(type)) {
                if ("IDCardFront".equals(type)) {
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(type)) {
                    recIDCard("back", filePath);
                }
            }
        }
    }

    private String filenewpath;

    /**
     * Starts two independent async calls on the same file: the upload and the OCR recognition.
     * Either may finish first. The upload sets the image and its tag, and the OCR fills the text
     * fields. A missing file shows a toast and starts neither call.
     */
    private void recIDCard(final String idCardSide, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do")
                    .params("icon", file)
                    .execute(new JsonCallback<LzyResponse<FileInfo>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                            List<FileInfo> info = response.body().list;
                            // An empty list leaves the image view and its tag unchanged, so
                            // saveData keeps asking for a front photo.
                            if (info.size() > 0) {
                                String filenewpath = info.get(0).getFilePath();
                                if (idCardSide.equals("front")) {
                                    Glide.with(getContext()).load(filenewpath).into(idView1);
                                    idView1.setTag(filenewpath);
                                    idView1.setContentDescription(filenewpath);
                                } else if (idCardSide.equals("back")) {
                                    Glide.with(getContext()).load(filenewpath).into(idView2);
                                    idView2.setTag(filenewpath);
                                    idView2.setContentDescription(filenewpath);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<FileInfo>> response) {
                            // The server's error message is shown as a toast after the base
                            // callback's own error handling.
                            super.onError(response);
                            showToast(response.message());
                        }
                    });
            // Recognition uses direction detection and a quality setting of 40 for the image it
            // sends.
            IDCardParams param = new IDCardParams();
            param.setImageFile(new File(filePath));
            param.setIdCardSide(idCardSide);
            param.setDetectDirection(true);
            param.setImageQuality(40);

            // 调用身份证识别服务
            showProgress();
            OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    hideProgress();
                    // hideProgress has already run above, so a null result simply leaves the
                    // fields unchanged.
                    if (result != null) {
                        if (idCardSide.equals("front")) {
                            // Each missing OCR field becomes an empty string, so a partial read
                            // still fills the other views.
                            String name = result.getName() != null ? result.getName().toString() : "";//姓名
                            String gender = result.getGender() != null ? result.getGender().toString() : "";//性别
                            String nationalty = result.getEthnic() != null ? result.getEthnic().toString() : "";//民族
                            String ishNumber = result.getIdNumber() != null ? result.getIdNumber().toString() : "";//身份号码
                            String address = result.getAddress() != null ? result.getAddress().toString() : "";//住址
                            realName.setText(name);
                            idTypeTv.setText("身份证");
                            idNumberTv.setText(ishNumber);
                            idAddressTv.setText(address);
                            idGenderTv.setText(gender);
                            idMTv.setText(nationalty);
                        } else if (idCardSide.equals("back")) {
                            String signDate = result.getSignDate() != null ? result.getSignDate().toString() : "";//签发日期
                            String ExpiryDate = result.getExpiryDate() != null ? result.getExpiryDate().toString() : "";//失效日期
                            String IssueAuthority = result.getIssueAuthority() != null ? result.getIssueAuthority().toString() : "";//签发机关
                            // The validity period is shown as the issue date and expiry date
                            // joined by " - ".
                            idTTv.setText(signDate+" - "+ExpiryDate);
                            idComTv.setText(IssueAuthority);
                        }
                        hideProgress();
                    }
                }

                @Override
                public void onError(OCRError error) {
                    // The progress indicator is hidden here too, so a failed recognition does not
                    // leave it showing.
                    hideProgress();
                    Toast.makeText(IDAuthActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT)
                            .show();
                    Log.d("MainActivity", "onError: " + error.getMessage());
                }
            });
        }else{
            showToast("文件不存在");
        }
    }
}
