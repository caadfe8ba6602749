/*
 * Offers several ways to find resumes: each tapped entry opens another screen, and only the
 * contact-picker path returns data here. zrrList is passed out to the picker as "memberlist" and
 * replaced by the list it returns, so a later pick starts from the previous selection. For every
 * returned contact, shenqi posts one request asking to view that person's resume on behalf of the
 * current company.
 */
package com.telvalor.activity.businesscardholder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.AddResumeListActivity;
import com.telvalor.activity.control.CompanyResumeListActivity;
import com.telvalor.activity.resume.ResumeConnectionsActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.CompanyResumes;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

/**
 * 【简历导入】页面
 */
public class ResumeContactActivity extends BaseEventBusActivity {
    @BindView(R.id.marketTv)
    TextView marketTv;//简历市场
    @BindView(R.id.fileTv)
    TextView fileTv;//从文件中导入
    @BindView(R.id.tv_ts)
    TextView tvTs; // 人脉
    @BindView(R.id.historyLookSortTv)
    TextView historyLookSortTv; //从联系人中申请查看简历

    /**
     * Stays null until the first picker result, so the first launch of the picker sends a null
     * "memberlist" extra.
     */
    private ArrayList<UserModel> zrrList;
    /**
     * Request code that onActivityResult matches to recognise the contact picker's reply.
     */
    private static final int SHOW_ZRR_CONTENT = 3;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_import);
    }

    @Override
    public void initView() {
        setToolbarTitle("找简历");
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initPresenter() {

    }

    /**
     * resumeTv has no bound field but is still wired here through its id.
     */
    @OnClick({R.id.marketTv, R.id.resumeTv, R.id.fileTv, R.id.tv_ts, R.id.historyLookSortTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.marketTv://简历市场
                startActivity(new Intent(getContext(), AddResumeListActivity.class));
                break;
            case R.id.resumeTv: //企业简历
                Intent intent = new Intent(ResumeContactActivity.this, CompanyResumeListActivity.class);
                // Passes the current company id from Setting so the list screen can load that
                // company's resumes.
                intent.putExtra("companyId", Setting.getMyAppSpWithCompany());
                startActivity(intent);
                break;
            case R.id.fileTv://从文件中导入
                startActivity(new Intent(getContext(), ResumeUploadActivity.class));
                break;
            case R.id.tv_ts://人脉
                startActivity(new Intent(ResumeContactActivity.this, ResumeConnectionsActivity.class));
                break;
            case R.id.historyLookSortTv: //选择联系人，申请查看其简历
                Intent intent1 = new Intent(ResumeContactActivity.this, UinContactActivity.class);
                intent1.putExtra("memberlist", zrrList);
                // Started for result so the chosen contacts come back to onActivityResult under
                // SHOW_ZRR_CONTENT.
                startActivityForResult(intent1, SHOW_ZRR_CONTENT);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a reply with no Intent is the only case that returns early.
        if (requestCode == SHOW_ZRR_CONTENT) {
            if (data == null) {
                return;
            }

            zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder nickNames = new StringBuilder();
            StringBuilder mobiles = new StringBuilder();

            for (int i = 0; i < zrrList.size(); i++) {
                nickNames.append(zrrList.get(i).getNickName());
                if ((i + 1) != zrrList.size()) {
                    nickNames.append(",");
                }
                mobiles.append(zrrList.get(i).getMobile());
                if ((i + 1) != zrrList.size()) {
                    mobiles.append(",");
                }
                // One request per selected contact, e.g. three picked contacts send three posts
                // and can show three toasts.
                shenqi("申请查看简历", zrrList.get(i).getId());
            }
        }
    }

    /**
     * Builds a CompanyResumes body holding the target user id and the current company id, then
     * posts it as JSON.
     */
    private void shenqi(String msg, String userid) {
        CompanyResumes companyResumes = new CompanyResumes();
        companyResumes.setToUserId(userid);
        companyResumes.setCompanyId(Setting.getMyAppSpWithCompany());

        PostRequest mPostRequest = OkGo.<LzyResponse<CompanyResumes>>post(MyURL.kRestURL + "resume/applyResumeToPerson")
                .upJson(JSON.toJSONString(companyResumes)) // 这种设置只适合 POST PUT 的 json 上传
                .tag(this);
        mPostRequest.execute(new DialogCallback<LzyResponse<CompanyResumes>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<CompanyResumes>> response) {
                MyUtil.showToast("申请访问已发送");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; clicks are not handled until this
        // has run.
        ButterKnife.bind(this);
    }
}
