/*
 * Lets the user certify a site by setting an expiry date and a license image, then either returns
 * them to the caller or posts them to the server. The screen is prefilled from the intent's
 * "photo" and "useEndTime" extras. Tapping the logo opens a photo picker; takeSuccess then uploads
 * the compressed image through a presenter that is given the logo view. The commit button reads
 * the date from userTimeTv and the photo value from the logo's content description.
 */
package com.telvalor.activity.ground;

import android.content.Intent;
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

import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.devio.takephoto.model.TResult;

public class SiteCertificationActivity extends BaseEventBusActivity  implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.userTimeTv)
    TextView userTimeTv;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    /**
     * Compressed path of the most recently picked image, written only in takeSuccess.
     */
    private String filenewpath;
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // onEventComming is empty, so this screen has no event handling either way.
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_site_certification);
    }

    @Override
    public void initView() {
        setToolbarTitle("场地认证");
    }

    @Override
    public void initPresenter() {
        // The photo string is stored as both tag and content description, so a non-empty "photo"
        // extra lets commit pass without picking a new image.
        String photo = getIntent().getStringExtra("photo");
        String useEndTime = getIntent().getStringExtra("useEndTime");
        userTimeTv.setText(useEndTime);
        MyUtil.loadImageDymic(photo,logo,5);
        logo.setTag(photo);
        logo.setContentDescription(photo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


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
        // A new presenter is created for each pick, and the logo is passed along so the upload can
        // act on that view.
        IBasePresenter iBasePresenter = new BasePresenterImpl();
        filenewpath = result.getImage().getCompressPath();
        iBasePresenter.uploadFile(filenewpath,this,logo);
    }

    @OnClick({R.id.logo, R.id.userTimeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo:
                MyUtil.takePhoto(getContext(),getTakePhoto());
                break;
            case R.id.userTimeTv:
                // The chosen day is written into userTimeTv, which commit later validates and
                // sends.
                ABViewUtil.showDayDialog(userTimeTv, this);
                break;
        }
    }

    @OnClick(R.id.commitBtn)
    public void onViewClicked() {
        // Checks run in order, date first and then photo, and each failure shows a toast and stops
        // the commit.
        if (TextUtils.isEmpty(userTimeTv.getText().toString())) {
            MyUtil.showToast("请输入到期日期");
            return;
        }
        // The photo check passes only when the content description is non-null and Sys.isNull
        // rejects its text.
        if (logo.getContentDescription()!=null
                &&!Sys.isNull(logo.getContentDescription().toString())){

        }else {
            MyUtil.showToast("请上传营业执照");
            return;
        }
        // Without a groundId there is no room to update on the server, so the values go back
        // through the activity result instead.
        String groundId = getIntent().getStringExtra("groundId");
        if (TextUtils.isEmpty(groundId)) {
            // No room yet: hand the values back to the caller
            Intent intent = getIntent();
            intent.putExtra("useEndTime", userTimeTv.getText().toString());
            intent.putExtra("photo", logo.getContentDescription().toString());
            // The caller gets result code 1001 and reads the values under the same "useEndTime"
            // and "photo" keys used for input.
            setResult(1001, intent);
            finish();
        } else {
            // Cancels any request still tagged with this activity, so repeated taps do not stack
            // up parallel posts.
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            // Sends the room id, photo, date and current user id, with isApprove fixed to "2".
            OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL+"meetingSite/siteMeetingRoom.shtml")
                    .params("roomId",groundId)
                    .params("photo",logo.getContentDescription().toString())
                    .params("isApprove","2")
                    .params("useEndTime",userTimeTv.getText().toString())
                    .params("userId",LoginInformation.getInstance().getUser().getId())
                    .tag(this)
                    .execute(new DialogCallback<LzyResponse<UinMatter>>(this){
                        @Override
                        public void onSuccess(Response<LzyResponse<UinMatter>> response) {
                            // Shows the server's message and closes the screen; error display is
                            // left to DialogCallback.
                            MyUtil.showToast(response.message());
                            SiteCertificationActivity.this.finish();
                        }
                    });
        }

    }
}
