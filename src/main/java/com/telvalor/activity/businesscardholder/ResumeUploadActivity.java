/*
 * Lets the user pick any file from an openable-content chooser and uploads it as a resume. The
 * chosen file's content URI is turned into a file path and posted as a multipart "icon" field. The
 * parsed resume returned by the server is shown as text. The upload button opens an action sheet,
 * the chooser result comes back through onActivityResult, and the upload's callback fills the text
 * view.
 */
package com.telvalor.activity.businesscardholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ZhilianResume;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;

import java.io.File;

import org.devio.takephoto.model.TResult;

public class ResumeUploadActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.uploadBtn)
    Button uploadBtn;
    @BindView(R.id.contentTv)
    TextView contentTv;
    private String filenewpath;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_upload);
    }

    @Override
    public void initView() {
        setToolbarTitle("上传简历");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
        // No menu item gets special handling; every click is passed to the standard options-item
        // handling and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    @OnClick({R.id.uploadBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadBtn:
                ActionSheetDialog dialog = new ActionSheetDialog(getContext()).builder();
                // The sheet cannot be dismissed by back or by an outside tap, and it offers a
                // single file-picking action.
                dialog.setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).
                        addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                                // The openable category limits the chooser to content that can be
                                // opened as a stream.
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"),
                                            1111);
                                } catch (ActivityNotFoundException ex) {
                                    // Reached when no app can handle the get-content request; a
                                    // toast asks the user to install a file manager.
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; a cancelled pick usually returns null data and does
        // nothing.
        if (requestCode == 1111) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // Turning the content URI into a real path can fail, and so can building the
                    // request from it. Any such exception is logged and ends in a can't-read-file
                    // toast instead of an upload.
                    String path = MyFileEntity.getPath(getContext(), uri);
                    PostRequest lzyRequest = OkGo.post(MyURL.kBaseURL + MyURL.kuploadResume);
                    lzyRequest.params("icon", new File(path));
                    lzyRequest.execute(new DialogCallback<LzyResponse<ZhilianResume>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<ZhilianResume>> response) {
                            ZhilianResume resume = response.body().model;
                            // A response with no model leaves the text view unchanged.
                            if (resume != null) {
                                contentTv.setText(resume.toString());
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<ZhilianResume>> response) {
                            super.onError(response);

                        }
                    });
                } catch (Exception e) {
                    Log.i("xgx", String.valueOf(e.getMessage()));
                    Toast.makeText(getContext(), "无法读取所选文件", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The photo callbacks add nothing here and only defer to the base activity's behaviour.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
    }
}
