/*
 * Runs a camera QR and barcode scanner and routes each decoded text to an action chosen by its
 * content: a server request, another screen, or a web page. The scanner view gets its delegate and
 * starts spotting in onCreate, previews from onStart and stops in onStop, and it calls
 * onScanQRCodeSuccess with each decoded text. A picked gallery image is decoded off the main
 * thread, and a cropped card photo is uploaded; both come back through onActivityResult, told
 * apart by request code. The flashlight toggle, the scan handlers and the gallery path all drive
 * the one mQRCodeView.
 */
package com.telvalor.activity.scan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.refactor.lib.colordialog.PromptDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.bean.EventCenter;
import com.google.common.base.Splitter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.im.ui.customview.DialogCodeActivity;
import com.telvalor.activity.invoice.InvoiceHeadInfoAcitivty;
import com.telvalor.activity.pay.UinCompanyCollectActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.resume.ResumeHomeActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.InvoiceHeadBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.Map;

import me.zhouzhuo810.cameracardcrop.CropActivity;

/**
 * 二维码和条形码扫描
 */
public class ScanActivity extends Activity implements QRCodeView.Delegate {
    private static final String TAG = "ScanActivity";
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    private QRCodeView mQRCodeView;
    private LinearLayout btn_close, btn_photo, l_scan_light, l_scan_mp;
    private ImageView iv_scan_light;
    private TextView tv_scan_light;
    /**
     * Tracks the flashlight state; it starts false and only the l_scan_light toggle flips it,
     * because the scanner view is never asked for its real state.
     */
    private boolean is_light_on = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_capture);
        btn_close = (LinearLayout) findViewById(R.id.btn_close);
        btn_photo = (LinearLayout) findViewById(R.id.btn_photo);
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        l_scan_light = (LinearLayout) findViewById(R.id.l_scan_light);
        iv_scan_light = (ImageView) findViewById(R.id.iv_scan_light);
        tv_scan_light = (TextView) findViewById(R.id.tv_scan_light);
        //打开手电筒
        l_scan_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and then switches the light, icon and label to match, so
                // the label always offers the opposite action.
                if (is_light_on){
                    is_light_on = false;
                    mQRCodeView.closeFlashlight();
                    iv_scan_light.setImageResource(R.drawable.mn_icon_scan_flash_light_off);
                    tv_scan_light.setText("打开手电筒");
                }else {
                    is_light_on = true;
                    mQRCodeView.openFlashlight();
                    iv_scan_light.setImageResource(R.drawable.mn_icon_scan_flash_light_on);
                    tv_scan_light.setText("关闭手电筒");
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back to onActivityResult, which handles request code 1 as
                // a gallery pick.
                MyPickUtils.choicePhotoWrapper(ScanActivity.this, 1);
            }
        });

        l_scan_mp = (LinearLayout) findViewById(R.id.l_scan_mp);
        l_scan_mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card crop camera with a frame that keeps a 855:541 width-to-height
                // ratio and spans 0.8 of the screen width.
                Intent intent = new Intent(ScanActivity.this, CropActivity.class);
                intent.putExtra("ratio_width", 855);          //裁剪宽比例
                intent.putExtra("ratio_height", 541);         //裁剪高比例
                intent.putExtra("percent_width", 0.8f);  //遮罩层宽占屏幕宽比
                intent.putExtra("mask_color", 0x2F000000);    //遮罩层颜色
                intent.putExtra("rect_corner_color", 0xFF00FF00);
                intent.putExtra("text_color", 0xFFFFFFFF);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                // A timestamped file name stops captures from overwriting each other. The crop
                // screen saves to IMAGE_PATH and returns that path, and request code 1001 routes
                // it to the upload in onActivityResult.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg";
                intent.putExtra("IMAGE_PATH", path);
                startActivityForResult(intent, 1001);
            }
        });

        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        // The delegate must be set before spotting starts, so that decoded text reaches
        // onScanQRCodeSuccess and camera errors reach onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
        mQRCodeView.startSpot();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Preview restarts on every onStart because onStop releases the camera. Spotting restarts
        // as well because a successful scan calls stopSpot.
        mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.startCamera(Camera.CameraInfo.CAMERA_FACING_FRONT); // 打开前置摄像头开始预览，但是并未开始识别

        mQRCodeView.startSpot(); // 开始识别

        mQRCodeView.showScanRect(); // 显示扫描框
    }

    @Override
    protected void onStop() {
        // Errors while releasing the camera are swallowed so that super.onStop always runs.
        try {
            mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        } catch (Exception e) {
        }
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * Gives 200 ms of haptic feedback for each decode; Vibrator requires the VIBRATE permission.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * The first matching branch wins. Tests run in this order: server login link, "pay_",
     * "_shou_", the two validation URLs, a topc JSON payload, the two share pages, then generic
     * JSON or a plain link. Branches that don't call finish leave the activity open with spotting
     * stopped.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        // Stopping spotting first keeps the same code from being delivered again while a request
        // or screen change is pending.
        mQRCodeView.stopSpot();

        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
        } else {
            // Both conditions must hold, so a text containing "code=" from another address falls
            // through to the later checks.
            if (result.contains("code=") && result.startsWith(MyURL.kBaseURL)){
                SysUserModel user = LoginInformation.getInstance().getUser();
                // ary[1] is the text between the first and any second "code=". For example, a
                // base-URL link ending in "?code=ab12" posts uuid "ab12" together with the
                // logged-in user's name.
                String[] ary = result.split("code=");
                PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(MyURL.kBaseURL + "netty/push.shtml");
                // Tagging the request with this activity lets OkGo cancel it by that tag.
                request.params("uuid", ary[1])
                        .params("userName", user.getUserName())//当前用户手机号(登录)
                        .tag(this)//
                        .execute(new JsonCallback<LzyResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<Object>> response) {
                                // Shows the server's resultInfo text and closes; on error, the
                                // base callback's handling runs before the close.
                                MyUtil.showToast(response.body().resultInfo);
                                finish();
                            }

                            @Override
                            public void onError(Response<LzyResponse<Object>> response) {
                                super.onError(response);
                                finish();
                            }
                        });
            } else if (result.contains("pay_")) {

            } else if (result.contains("_shou_")) {
                // The text before the marker becomes typeId and the text after it becomes type:
                // "12_shou_abc" gives typeId "12" and type "abc".
                String[] ary = result.split("_shou_");
                Intent intent = new Intent(ScanActivity.this, UinCompanyCollectActivity.class);
                intent.putExtra("type", ary[1]);
                intent.putExtra("typeId", ary[0]);
                startActivity(intent);
                finish();
            } else if (result.contains("validate.shtml") && result.startsWith(MyURL.kBaseURL)) {
                // Posts to the scanned URL itself, with the current user name as managerId; the
                // base-URL check limits this to the app's own server.
                PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(result);
                request.params("managerId", LoginInformation.getInstance().getUser().getUserName())
                        .tag(this)//
                        .execute(new JsonCallback<LzyResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<Object>> response) {
                                String text = response.body().resultInfo;
                                // Only the exact success text selects dialog type 3; any other
                                // message, including null, gets type 4. Either dialog closes the
                                // scanner when confirmed.
                                if ("验证成功！".equals(text)) {
                                    final PromptDialog dialog = new PromptDialog(ScanActivity.this);
                                    dialog.setDialogType(3)
                                            .setAnimationEnable(true)
                                            .setTitleText("验证提示")
                                            .setContentText(text)
                                            .setPositiveListener(getString(R.string.ok), new PromptDialog.OnPositiveListener() {
                                                @Override
                                                public void onClick(PromptDialog dialog) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }).show();
                                } else {
                                    final PromptDialog dialog = new PromptDialog(ScanActivity.this);
                                    dialog.setDialogType(4)
                                            .setAnimationEnable(true)
                                            .setTitleText("验证提示")
                                            .setContentText(text)
                                            .setPositiveListener(getString(R.string.ok), new PromptDialog.OnPositiveListener() {
                                                @Override
                                                public void onClick(PromptDialog dialog) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }).show();
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<Object>> response) {
                                super.onError(response);
                                finish();
                            }
                        });
            } else if (result.contains("validateCode.do") && result.startsWith(MyURL.kBaseURL)) {
                // Same request and dialog flow as the validate.shtml branch, applied to
                // validateCode.do links.
                PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(result);
                request.params("managerId", LoginInformation.getInstance().getUser().getUserName())
                        .tag(this)//
                        .execute(new JsonCallback<LzyResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<Object>> response) {
                                String text = response.body().resultInfo;
                                if ("验证成功！".equals(text)) {
                                    final PromptDialog dialog = new PromptDialog(ScanActivity.this);
                                    dialog.setDialogType(3)
                                            .setAnimationEnable(true)
                                            .setTitleText("验证提示")
                                            .setContentText(text)
                                            .setPositiveListener(getString(R.string.ok), new PromptDialog.OnPositiveListener() {
                                                @Override
                                                public void onClick(PromptDialog dialog) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }).show();
                                } else {
                                    final PromptDialog dialog = new PromptDialog(ScanActivity.this);
                                    dialog.setDialogType(4)
                                            .setAnimationEnable(true)
                                            .setTitleText("验证提示")
                                            .setContentText(text)
                                            .setPositiveListener(getString(R.string.ok), new PromptDialog.OnPositiveListener() {
                                                @Override
                                                public void onClick(PromptDialog dialog) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }).show();
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<Object>> response) {
                                super.onError(response);
                                finish();
                            }
                        });
            } else if (result.contains("\"topc\":")) {
                try {
                    // Every occurrence of a fixed URL prefix is removed before parsing, so a code
                    // that puts the prefix in front of its JSON still parses.
                    JSONObject json = JSONObject.parseObject(Sys.isCheckNull(result.replaceAll("http:\\/\\/u.uin.com\\/", "")));
                    String topc = json.getString("topc");//扫描内容
                    String s = json.getString("obj");
                    // topc is compared as text with the string form of
                    // EventCenter.INVOICE_HEAD_REFRESH. On a match, obj is parsed into an
                    // InvoiceHeadBean and shown. A missing topc or a parse error throws inside the
                    // try and is ignored, which leaves the scanner open.
                    if (topc.equals("" + EventCenter.INVOICE_HEAD_REFRESH)) {
                        InvoiceHeadBean model = JSON.parseObject(s, InvoiceHeadBean.class);
                        if (model != null) {
                            startActivity(new Intent(ScanActivity.this, InvoiceHeadInfoAcitivty.class).putExtra("entity", model));
                            finish();
                        }
                    }
                } catch (Exception e) {
                }

            } else if (result.contains("share/sharePerInfo.shtml")) {//名片分享
                // getParam returns null when userName is absent. The profile opens with from=1 and
                // the scanner stays open underneath.
                String userName = getParam(result, "userName");
                Intent intent = new Intent(ScanActivity.this, UserInfoActivity.class);
                intent.putExtra("id", userName);
                intent.putExtra("from", 1);
                ScanActivity.this.startActivity(intent);
            } else if (result.contains("share/resume.shtml")) { //简历分享
                // Builds a BasicResume that carries only the two ids from the link and passes it
                // to ResumeHomeActivity as userModel.
                String userId = getParam(result, "userId");
                String basicId = getParam(result, "basicId");
                BasicResume entity = new BasicResume();
                entity.setUserId(userId);
                entity.setId(basicId);
                Intent intent = new Intent(ScanActivity.this, ResumeHomeActivity.class);
                intent.putExtra("userModel", entity);
                ScanActivity.this.startActivity(intent);
            }else {

                try {
                    Toast.makeText(ScanActivity.this, "扫描成功", Toast.LENGTH_SHORT).show();
                    // Text that isn't JSON throws here and lands in the catch, which opens it as a
                    // page. Valid JSON with neither a helpSale type nor both id and userName only
                    // shows the toast.
                    JSONObject json = JSONObject.parseObject(Sys.isCheckNull(result.replaceAll("http:\\/\\/u.uin.com\\/", "")));
                    String type = json.getString("type");
                    String id = json.getString("id");
                    String userName = json.getString("userName");
                    // helpSale is tested before the profile case, so a helpSale code opens
                    // DialogCodeActivity even if it also carries id and userName.
                    if ("helpSale".equals(Sys.isCheckNull(type))) {
                        Intent intent = new Intent(ScanActivity.this, DialogCodeActivity.class);
                        intent.putExtra("type", json.getString("type"));
                        intent.putExtra("userId", json.getString("userId"));
                        startActivity(intent);
                    } else if (Sys.isNotNull(id) && Sys.isNotNull(userName)){
                        Intent intent = new Intent(ScanActivity.this, UserInfoActivity.class);
                        intent.putExtra("id", userName);
                        intent.putExtra("from", 1);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(ScanActivity.this, X5WebViewActivity.class);
                    intent.putExtra("url", Sys.isCheckNull(Sys.isCheckNull(result)));
                    startActivity(intent);
                }
                // This branch always closes the scanner, whether or not a screen was opened.
                finish();
            }

        }

    }

    /**
     * 获取URL参数
     *
     * @param url
     * @param name
     * @return
     */
    public static String getParam(String url, String name) {
        // The query is everything after the first '?'. With no '?', indexOf gives -1, so the whole
        // url is parsed. For example, "p/a?userName=u1&from=1" with name "userName" splits into
        // {userName=u1, from=1} and returns "u1".
        String query = url.substring(url.indexOf("?") + 1, url.length());//去除?
        Splitter.MapSplitter split = Splitter.on("&").withKeyValueSeparator("=");
        Map<String, String> maps;
        try {
            // Guava throws IllegalArgumentException for an entry that doesn't split into exactly
            // one key and one value, or for a repeated key; that becomes null, as does a name that
            // isn't present.
            maps = split.split(query);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (maps.get(name) != null) {
            return maps.get(name);
        } else {
            return null;
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged; the user sees no message and the screen stays open.
        Log.e(TAG, "打开相机出错");
    }

    /**
     * Maps control ids to the matching scanner calls. Here R.id.l_scan_light restarts spotting and
     * does not touch the light.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_spot:
                mQRCodeView.startSpot();
                break;
            case R.id.stop_spot:
                mQRCodeView.stopSpot();
                break;
            case R.id.start_spot_showrect:
                mQRCodeView.startSpotAndShowRect();
                break;
            case R.id.stop_spot_hiddenrect:
                mQRCodeView.stopSpotAndHiddenRect();
                break;
            case R.id.show_rect:
                mQRCodeView.showScanRect();
                break;
            case R.id.hidden_rect:
                mQRCodeView.hiddenScanRect();
                break;
            case R.id.start_preview:
                mQRCodeView.startCamera();
                break;
            case R.id.stop_preview:
                mQRCodeView.stopCamera();
                break;
            case R.id.open_flashlight:
                mQRCodeView.openFlashlight();
                break;
            case R.id.close_flashlight:
                mQRCodeView.closeFlashlight();
                break;
            case R.id.scan_barcode:
                mQRCodeView.changeToScanBarcodeStyle();
                break;
            case R.id.scan_qrcode:
                mQRCodeView.changeToScanQRCodeStyle();
                break;
            case R.id.choose_qrcde_from_gallery:
                MyPickUtils.choicePhotoWrapper(this, 1);
                break;
            case R.id.l_scan_light:
                mQRCodeView.startSpot();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads the cropped image at IMAGE_PATH as icon, together with the user name, and opens
        // the returned card in EditNameCardActivity. Exceptions while opening that screen are
        // ignored.
        if (requestCode == 1001 && RESULT_OK == resultCode) {
            String path = data.getStringExtra("IMAGE_PATH");

            PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do");
            request.params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("icon", new File(path))
                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(ScanActivity.this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                            try {
                                UinUserBusinessCard entity = response.body().model;
                                Intent intent = new Intent(ScanActivity.this, EditNameCardActivity.class);
                                intent.putExtra("entity", entity);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                            }

                        }
                    });
        }
        // Shows the scan rect again, then decodes only the first selected photo.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mQRCodeView.showScanRect();
            try {
                // Any failure while reading the selection, such as null data or an empty list, is
                // caught below and ignored.
                final String picturePath = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data).get(0);
                // 在后台线程中解析所选图片中的二维码
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(picturePath);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // Handles fewer cases than the camera path: JSON of type helpSale opens
                        // DialogCodeActivity, other JSON only shows the toast, and non-JSON text
                        // opens as a page. The scanner is never finished here.
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(ScanActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                Toast.makeText(ScanActivity.this, "扫描成功", Toast.LENGTH_SHORT).show();
                                JSONObject json = JSONObject.parseObject(Sys.isCheckNull(result.replaceAll("http:\\/\\/u.uin.com\\/", "")));
                                String type = json.getString("type");
                                if ("helpSale".equals(Sys.isCheckNull(type))) {
                                    Intent intent = new Intent(ScanActivity.this, DialogCodeActivity.class);
                                    intent.putExtra("type", json.getString("type"));
                                    intent.putExtra("userId", json.getString("userId"));
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                Intent intent = new Intent(ScanActivity.this, X5WebViewActivity.class);
                                intent.putExtra("url", Sys.isCheckNull(Sys.isCheckNull(result)));
                                startActivity(intent);
                            }
                        }
                    }
                }.execute();
            } catch (Exception e) {

            }
        }
    }
}
