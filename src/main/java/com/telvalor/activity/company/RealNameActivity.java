/*
 * Runs a real-name check with an ID card for the logged-in user. On start it fetches the user's
 * current verification record and shows either a pending note or a success state. The two upload
 * buttons open the OCR camera for the card's front or back. onActivityResult then hands the saved
 * photo to recIDCard, which uploads it and runs OCR at the same time. The upload stores the
 * returned URL in the image view's tag, and OCR fills the text fields. The Save menu item posts
 * those tag URLs and then reloads the status, so the tags are the state shared by upload, preview
 * and save.
 */
package com.telvalor.activity.company;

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
import com.lzy.okgo.request.PostRequest;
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

public class RealNameActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.idTypeTv)
    TextView idTypeTv;
    @BindView(R.id.idNumberTv)
    TextView idNumberTv;
    @BindView(R.id.idAddressTv)
    TextView idAddressTv;
    @BindView(R.id.idGenderTv)
    TextView idGenderTv;
    @BindView(R.id.idMTv)
    TextView idMTv;
    @BindView(R.id.idTTv)
    TextView idTTv;
    @BindView(R.id.idComTv)
    TextView idComTv;

    @BindView(R.id.uploadBtn)
    Button uploadBtn;

    @BindView(R.id.idView1)
    ImageView idView1;
    @BindView(R.id.idView2)
    ImageView idView2;
    @BindView(R.id.logos)
    ImageView logos;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.uploadBtn2)
    Button uploadBtn2;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Front and back captures use the same request code; the side is told apart by the content
     * type that comes back in the result intent.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private String filenewpath;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_real_name);
    }

    @Override
    public void initView() {
        setToolbarTitle("实名认证");
        // Routes toolbar menu clicks to onMenuItemClick, which is the only path from the Save item
        // to saveData.
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        // Loading the status here means the screen shows the server's state as soon as the
        // activity is set up.
        getDatas();
    }


    private void getDatas() {
        // Looks up the record by user name. A null model means no record exists yet, and the UI is
        // then left unchanged.
        OkGo.<LzyResponse<UinReal>>post(MyURL.kBaseURL + "user/realNameByName.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new DialogCallback<LzyResponse<UinReal>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinReal>> response) {
                        UinReal user = response.body().model;
                        if (user != null) {
                            // Only the picture is loaded here; no tag is set, so saveData still
                            // asks for a fresh scan before it will submit.
                            Glide.with(getContext()).load(user.getImage()).into(idView1);
                            // Status "0" only reveals the title text. Any other status counts as
                            // verified: it shows the success icon and text and hides the input
                            // layout.
                            if ("0".equals(user.getStatus())) {
                                titleTv.setVisibility(View.VISIBLE);
                            }else {
                                logos.setVisibility(View.VISIBLE);
                                logos.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.succeed));
                                titleTv.setText("恭喜你，个人认证已成功");
                                llLayout.setVisibility(View.GONE);
                                titleTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.uploadBtn, R.id.idView1, R.id.idView2, R.id.uploadBtn2})
    public void onClick(View view) {
        File path = new File(MyURL.SDPATH);
        Intent cameraIntent;
        switch (view.getId()) {
            case R.id.idView1:
                // Previews the uploaded URL kept in the tag, or passes an empty string when
                // nothing has been uploaded yet.
                MyPickUtils.photoPreviewWrapper(getContext(),(idView1.getTag() !=null ? idView1.getTag().toString() :""));
                break;
            case R.id.idView2:
                MyPickUtils.photoPreviewWrapper(getContext(),(idView2.getTag() !=null ? idView2.getTag().toString() :""));
                break;
            case R.id.uploadBtn:
                cameraIntent = new Intent(this, CameraActivity.class);
                // The camera writes to the fixed file from FileUtil.getSaveFile, and
                // onActivityResult reads that same path. Each capture therefore overwrites the
                // previous one.
                cameraIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                cameraIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                cameraIntent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                // onActivityResult reads this content type back from the result to decide which
                // card side to recognise.
                cameraIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
                break;
            case R.id.uploadBtn2:
                cameraIntent = new Intent(this, CameraActivity.class);
                cameraIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                cameraIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                cameraIntent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                // Same as the front capture except for the content type, which routes the result
                // to the back-side fields and idView2.
                cameraIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Replaces the title defined in the menu resource with "保存".
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveData();
                return true;
            default:
                break;
        }
        // Returning false for other items leaves them to default handling.
        return false;
    }

    private void saveData() {
        // Only the front image is required; a missing back image is sent as an empty string.
        if (idView1.getTag() == null) {
            showToast("请识别身份证信息");
            return;
        }

        ((PostRequest) OkGo.post(MyURL.kBaseURL + "user/realName.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("image", idView1.getTag().toString())
                .params("imageFrontUrl", idView2.getTag() != null ? idView2.getTag().toString() : ""))
                .execute(new DialogCallback<LzyResponse<UinReal>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinReal>> response) {
                        MyUtil.showToast(getContext(), response.body().resultInfo);
                        // Re-fetches the status so a successful verification switches the screen
                        // to its success state.
                        getDatas();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path is rebuilt instead of read from the intent. It matches only because
                // onClick passed this same path as the camera's output file.
                String filePath = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }
        }

    }


    /**
     * 上传身份证图片并识别
     */
    private void recIDCard(String idCardSide, String filePath) {
        // A missing file means the capture wrote nothing; neither upload nor OCR is attempted.
        File file = new File(filePath);
        if (file.exists()) {
            // The upload and the OCR below run independently with their own callbacks. Only the
            // upload sets the tag that saveData and preview depend on, so OCR can succeed while
            // the upload fails.
            OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do")
                    .params("icon", file)
                    .execute(new JsonCallback<LzyResponse<FileInfo>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                            List<FileInfo> objList = response.body().list;
                            // An empty list leaves the previous image and tag untouched.
                            if (objList.size()>0){
                                String url = objList.get(0).getFilePath();
                               // The side string passed in decides which view gets the URL: the
                               // front goes to idView1, the image saveData requires.
                               if(idCardSide.equals(IDCardParams.ID_CARD_SIDE_FRONT)){
                                    Glide.with(getContext()).load(url).into(idView1);
                                    idView1.setTag(url);
                                    idView1.setContentDescription(url);
                                }else if(idCardSide.equals(IDCardParams.ID_CARD_SIDE_BACK)){
                                    Glide.with(getContext()).load(url).into(idView2);
                                    idView2.setTag(url);
                                    idView2.setContentDescription(url);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<FileInfo>> response) {
                            super.onError(response);
                            // Shows the HTTP response message after the base callback's own error
                            // handling.
                            showToast(response.message());
                        }
                    });

            // OCR reads the same local file that was just queued for upload.
            IDCardParams param = new IDCardParams();
            param.setImageFile(new File(filePath));
            // 设置身份证正反面
            param.setIdCardSide(idCardSide);
            // 设置方向检测
            param.setDetectDirection(true);
            // 设置图像压缩质量
            param.setImageQuality(40);

            // The progress indicator tracks only the OCR call; it is hidden in both onResult and
            // onError.
            showProgress();
            OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    hideProgress();
                    if (result != null) {
                        if (idCardSide.equals(IDCardParams.ID_CARD_SIDE_FRONT)){//正面
                            // Any field OCR could not read becomes an empty string, so the text
                            // views are cleared rather than left with old values.
                            String strName =result.getName() !=null ? result.getName().toString():"";
                            String strGender =result.getGender() !=null ? result.getGender().toString():"";
                            String strNation =result.getEthnic() !=null ? result.getEthnic().toString():"";
                            String strNum =result.getIdNumber() !=null ? result.getIdNumber().toString():"";
                            String strAddress=result.getAddress() !=null ? result.getAddress().toString():"";
                            realName.setText(strName);
                            // The document type is fixed text, not read from the OCR result.
                            idTypeTv.setText("身份证");
                            idNumberTv.setText(strNum);
                            idAddressTv.setText(strAddress);
                            idGenderTv.setText(strGender);
                            idMTv.setText(strNation);
                        }else if (idCardSide.equals(IDCardParams.ID_CARD_SIDE_BACK)){
                            String strsTime =result.getSignDate() !=null ? result.getSignDate().toString():"";
                            String strETime =result.getExpiryDate() !=null ? result.getExpiryDate().toString():"";
                            String strIsAuthority =result.getIssueAuthority() !=null ? result.getIssueAuthority().toString():"";
                            // Shows the validity period as sign date and expiry date joined by " -
                            // ", for example "A - B" when the dates read are A and B.
                            idTTv.setText(strsTime +" - "+strETime);
                            idComTv.setText(strIsAuthority);
                        }
                        hideProgress();
                    }
                }

                @Override
                public void onError(OCRError error) {
                    hideProgress();
                    // The user is pointed to the log, where the OCR error message is written under
                    // the tag "MainActivity".
                    Toast.makeText(RealNameActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                    Log.d("MainActivity", "onError: " + error.getMessage());
                }
            });

        } else {
            // Shown when the capture left no file at the expected path.
            showToast("文件不存在");
        }
    }
}
