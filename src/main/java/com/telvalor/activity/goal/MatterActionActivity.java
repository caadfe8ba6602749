/*
 * Screen for acting on a matter. Depending on the "isApprove" extra, it shows either a single
 * button or approve, refuse and transfer buttons. Photo picker results (request codes 1 and 2) and
 * a chosen file (code 1111) are uploaded with OkGo to ftp/uploadFiles.do, and the returned server
 * paths are added to the input view's attachment list. An action button sorts that list into image
 * and file strings and sends them to presenter.agreeMethod with type and pass codes. The content
 * is either a base64 JPEG signature or the typed text. Transfer opens a single-choice contact
 * picker (code 1004), confirms in a dialog, calls moveScheduleToOther and finishes.
 */
package com.telvalor.activity.goal;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.allen.library.SuperTextView;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.view.custominputview.InputContentView;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatterActionActivity extends BaseAppCompatActivity {


    @BindView(R.id.comment_stv)
    SuperTextView commentStv;
    @BindView(R.id.input_content_view)
    InputContentView inputContentView;
    @BindView(R.id.action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tianyijianBtn)
    Button tianyijianBtn;
    @BindView(R.id.zhuanBtn)
    Button zhuanBtn;
    @BindView(R.id.applyBtn)
    Button applyBtn;
    @BindView(R.id.refuseBtn)
    Button refuseBtn;
    /**
     * Assigned in initPresenter and used only by actionMethod.
     */
    private ICirclePresenter presenter;
    /**
     * Filled from the contact picker's result. The confirm dialog's listener reads its first entry
     * later, after the dialog is accepted.
     */
    private ArrayList<UserModel> moveMemberList;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_approve_action);
    }

    @Override
    public void initView() {
        setToolbarTitle("处理事项");
        String isApprove = getIntent().getStringExtra("isApprove");
        // isApprove "1", "2" or "3" shows only the single button. Any other value, including a
        // missing extra, shows apply, refuse and transfer instead. For example, "2" leaves only
        // tianyijianBtn visible.
        if (!Sys.isCheckNull(isApprove).equals("1") && !Sys.isCheckNull(isApprove).equals("2") && !Sys.isCheckNull(isApprove).equals("3")) {
            tianyijianBtn.setVisibility(View.GONE);
            applyBtn.setVisibility(View.VISIBLE);
            refuseBtn.setVisibility(View.VISIBLE);
            zhuanBtn.setVisibility(View.VISIBLE);
        } else {
            tianyijianBtn.setVisibility(View.VISIBLE);
            applyBtn.setVisibility(View.GONE);
            refuseBtn.setVisibility(View.GONE);
            zhuanBtn.setVisibility(View.GONE);
        }

    }


    @Override
    public void initPresenter() {
        presenter = new CirclePresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Picker results are used only when the result is RESULT_OK.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            PostRequest<LzyResponse<FileInfo>> request = OkGo.post(MyURL.kBaseURL + "ftp/uploadFiles.do");
            List<String> files = BGAPhotoPickerActivity.getSelectedPhotos(intent);
            // Every selected photo is added under the same "icon" parameter, so one request
            // uploads all of them.
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                request.params("icon", file);
            }
            request.execute(new DialogCallback<LzyResponse<FileInfo>>(this.getContext()) {

                @Override
                public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                    // The returned file paths are appended to the attachment list in server order.
                    // An empty list adds nothing.
                    List<FileInfo> list = response.body().list;
                    ArrayList<String> imageSelectList = new ArrayList<>();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            imageSelectList.add(list.get(i).getFilePath());
                        }
                        inputContentView.getAddPhotos().addMoreData(imageSelectList);
                    }

                }
            });
        } else if (requestCode == 1111) {
            // A null intent ends handling without an upload or toast.
            if (intent == null)
                return;
            Uri uri = intent.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                PostRequest<LzyResponse<FileInfo>> request = OkGo.post(MyURL.kBaseURL + "ftp/uploadFiles.do");
                File file = new File(path);
                request.params("icon", file);
                request.execute(new DialogCallback<LzyResponse<FileInfo>>(this.getContext()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                        // Only the first returned path is used, added as the last attachment.
                        ArrayList<FileInfo> list = new ArrayList<>(response.body().list);
                        if (list.size() > 0) {
                            inputContentView.getAddPhotos().addLastItem(list.get(0).getFilePath());
                        }
                    }
                });

            } catch (Exception e) {
                // Reached when the path lookup or request setup throws. Nothing is uploaded in
                // that case.
                Toast.makeText(getContext(), "文件读取失败", Toast.LENGTH_SHORT).show();
            }
        }

        // Result code 2 together with request code 1004 identifies a return from the contact
        // picker started by zhuanBtn.
        if (requestCode == 1004 && resultCode == 2) {
            moveMemberList = (ArrayList<UserModel>) intent.getSerializableExtra("memberlist");
            StringBuilder nickNames = new StringBuilder();
            StringBuilder mobiles = new StringBuilder();
            if (moveMemberList != null) {
                for (int i = 0; i < moveMemberList.size(); i++) {
                    nickNames.append(moveMemberList.get(i).getNickName());
                    if (i + 1 != moveMemberList.size()) {
                        nickNames.append(",");
                    }
                    mobiles.append(moveMemberList.get(i).getMobile());
                    if (i + 1 != moveMemberList.size()) {
                        mobiles.append(",");
                    }

                }
                // Only the first chosen member is used. The picker was opened with "isSingle" set
                // to "single".
                if (moveMemberList.size() > 0) {
                    String matterId = getIntent().getStringExtra("matterId");
                    AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getContext());
                    mAlertDialog.setTitle("请注意");
                    mAlertDialog.setMessage("你是否要将管控移交给 "+moveMemberList.get(0).getNickName()+" ？");
                    mAlertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Dismisses first, then asks a new GoalCompletePresenterImpl to hand
                            // the matter to the first member's mobile under the "管控" label. The
                            // activity finishes right after the call and does not wait for its
                            // result.
                            new GoalCompletePresenterImpl().moveScheduleToOther("管控", matterId, moveMemberList.get(0).getMobile(), MatterActionActivity.this);
                            finish();
                        }
                    });
                    mAlertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    mAlertDialog.show();

                }
            }
        }
    }

    @OnClick({R.id.tianyijianBtn, R.id.applyBtn, R.id.refuseBtn, R.id.zhuanBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The buttons map to (pass, type) pairs: tianyijianBtn ("", "5"), applyBtn ("1", "3"),
            // refuseBtn ("2", "3").
            case R.id.tianyijianBtn:
                actionMethod("", "5");
                break;
            case R.id.applyBtn:
                actionMethod("1", "3");
                break;
            case R.id.refuseBtn:
                actionMethod("2", "3");
                break;
            case R.id.zhuanBtn:
                Intent intentContact = new Intent(getContext(), UinContactActivity.class);
                intentContact.putExtra("isSingle", "single");
                intentContact.putExtra("type", 3);
                // 1004 must match the request code checked in onActivityResult.
                startActivityForResult(intentContact, 1004);
                break;
        }
    }

    /**
     * Gathers the current attachments and content and sends them to agreeMethod with the matterId
     * and positionId extras from the launching intent.
     */
    protected void actionMethod(String pass, String type) {
        String matterId = getIntent().getStringExtra("matterId");
        String positionId = getIntent().getStringExtra("positionId");
        StringBuilder imageBuilder = new StringBuilder();
        StringBuilder fileBuilder = new StringBuilder();
        for (int i = 0; i < inputContentView.getAddPhotos().getData().size(); i++) {
            // Entries whose suffix is jpeg, jpg, png or gif go to the image string and all others
            // to the file string. Each entry is followed by a comma.
            if (FileUtil.checkSuffix(inputContentView.getAddPhotos().getData().get(i), new String[]{"jpeg", "jpg", "png", "gif"})) {
                imageBuilder.append(inputContentView.getAddPhotos().getData().get(i));
                imageBuilder.append(",");
            } else {
                fileBuilder.append(inputContentView.getAddPhotos().getData().get(i));
                fileBuilder.append(",");
            }
        }
        String icon = imageBuilder.toString();
        String file = fileBuilder.toString();
        // Removes the trailing comma. With no entries of a kind, substring(0, -1) throws and the
        // catch leaves the value "". For example, [a.jpg, b.pdf, c.png] gives icon "a.jpg,c.png"
        // and file "b.pdf".
        try {
            icon = icon.substring(0, icon.length() - 1);
        } catch (Exception e) {
        }
        try {
            file = file.substring(0, file.length() - 1);
        } catch (Exception e) {
        }

        String shouqian = "";
        // With the switch on, the signature pad's bitmap is compressed to JPEG and base64-encoded.
        // Otherwise the typed text goes through emojiParser. Only one of the two is sent.
        if (inputContentView.getShouqianEt().getSwitchIsChecked()) {
            Bitmap signatureBitmap = inputContentView.getSignaturePad().getSignatureBitmap();
            shouqian = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(signatureBitmap, Bitmap.CompressFormat.JPEG));
        } else {
            shouqian = emojiParser.emojiText(inputContentView.getContentEt().getText().toString());
        }
        // Argument order: type, matterId, pass, content, file paths, image paths, two empty
        // strings, positionId, then this activity.
        presenter.agreeMethod(type, matterId, pass, shouqian, file, icon, "", "", positionId, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated fields and wires onViewClicked. Those fields are
        // null until this call has run.
        ButterKnife.bind(this);
    }

}
