package com.telvalor.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.FileInfo;
import com.blankj.utilcode.util.ImageUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.publicsharelibs.CustomHelper;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.model.TResult;

public class SignActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.show_ImageView)
    ImageView showImageView;

    @BindView(R.id.selectTv)
    TextView selectTv;

    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    @BindView(R.id.urlTv)
    TextView urlTv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.sign_activity);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        MyUtil.showToast("！");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        MyUtil.showToast("！");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        updateFile(result);
    }

    @OnClick({R.id.selectTv, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectTv:
                ABViewUtil.showAllTypeDialog2(selectTv, SignActivity.this);
                break;
            case R.id.confirmBtn:
                CustomHelper.of().onClick(2, getTakePhoto());
                break;
        }
    }

    private void updateFile(TResult result) {
        try {
            if (TextUtils.isEmpty(selectTv.getText().toString())) {
                MyUtil.showToast("请选择热修复的时间");
            } else {
                String path = result.getImage().getCompressPath();
                Bitmap bitmap = ImageUtils.getBitmap(new File(path));
                // Watermark the picture with the selected time and the location text in red
                bitmap = ImageUtils.addTextWatermark(bitmap, selectTv.getText().toString(), 20, 0xffff0000, 10, 5);
                bitmap = ImageUtils.addTextWatermark(bitmap, "在示例科技园示例中心-1号楼附近", 20, 0xffff0000, 10, 30);
                String saveFilePath = MyURL.SDPATH + DateUtil.formateTime(DateUtil.formateTimeStrToDate(selectTv.getText().toString()), "yyyyMMddHHmmss") + UUID.randomUUID() + ".png";
                boolean isSuccess = ImageUtils.save(bitmap, saveFilePath, Bitmap.CompressFormat.PNG);
                if (isSuccess) {
                    File file = new File(saveFilePath);
                    if (file.exists()) {
                        PostRequest params = OkGo.post(MyURL.kBaseURL+"ftp/uploadFiles.do").params("icon", file);
                        params.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                                List<FileInfo> list = response.body().list;
                                if (list.size() > 0) {
                                    urlTv.setText(list.get(0).getFilePath());
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<FileInfo>> response) {
                                super.onError(response);
                            }
                        });
                    }
                } else {
                    MyUtil.showToast("压缩图片失败，请稍后再试！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.showToast("压缩图片失败，请稍后再试！");
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only these accounts may submit a sign record
        if (("13800000001").equals(LoginInformation.getInstance().getUser().getUserName())
                || ("demo_user").equals(LoginInformation.getInstance().getUser().getUserName())
                || ("13800000002").equals(LoginInformation.getInstance().getUser().getUserName())
                || ("13800000003").equals(LoginInformation.getInstance().getUser().getUserName())) {
            PostRequest params = (PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "commandCheckWork/checkWorkSignss.do").params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("signTime", selectTv.getText().toString()))
                    .params("picture", urlTv.getText().toString());
            params.execute(new DialogCallback<LzyResponse<String>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<String>> response) {
                    MyUtil.showToast("程序更新中");
                }
            });
        } else {
            MyUtil.showToast("正在开发中");
        }
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

}
