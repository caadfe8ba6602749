/*
 * Shows one resume with its work and study experience lists. If the intent carries a "userModel"
 * extra, the resume is shown read-only with the add buttons hidden. Otherwise the model is built
 * from the logged-in user and the add buttons stay. After initView sets up the header and
 * adapters, initPresenter fetches both experience lists for the shown user's id and refreshes the
 * adapters. The toolbar menu either shares the resume as a link or opens ResumeIsOpenActivity.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.businesscardholder.ResumeIsOpenActivity;
import com.telvalor.activity.view.MyScrollView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.ResumeStudyExperienceAdapter;
import com.yc.everydaymeeting.adapter.ResumeWorkExperienceAdapter;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinStudyExperience;
import com.yc.everydaymeeting.model.UinWorkExperience;
import com.yc.everydaymeeting.mycenter.AddUserStudyExperienceActivity;
import com.yc.everydaymeeting.mycenter.AddUserWorkExperienceActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ResumeDetailedActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_gender)
    ImageView ivGender;

    @BindView(R.id.gzListView)
    ListView gzListView;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.root_layout)
    MyScrollView rootLayout;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.userNameLayout)
    RelativeLayout userNameLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.contentTv)
    StretchTextView contentTv;
    @BindView(R.id.xxListView)
    ListView xxListView;
    @BindView(R.id.addWorkExperienceBtn)
    LinearLayout addWorkExperienceBtn;
    @BindView(R.id.addStudyExperienceBtn)
    LinearLayout addStudyExperienceBtn;
    /**
     * Set in initView from the intent extra or from the logged-in user. getData and the share
     * action read it afterwards.
     */
    private UserModel userModel;

    private ResumeWorkExperienceAdapter wAdapter;
    private ResumeStudyExperienceAdapter sAdapter;

    /**
     * Empty until getData replaces them with the server's lists.
     */
    private List<UinWorkExperience> wList = new ArrayList<>();
    private List<UinStudyExperience> sList = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_detailed);

    }

    @Override
    public void initView() {


        getToolbar().setOnMenuItemClickListener(this);
        // Same key that ResumeDatabaseActivity puts when an item is tapped.
        userModel = (UserModel) getIntent().getSerializableExtra("userModel");
        if (userModel == null) {
            setToolbarTitle("我的简历");
            // Builds a UserModel from the logged-in user. Age is fixed at "0", and gender maps "F"
            // to "女" and anything else to "男".
            SysUserModel sysUserModel = LoginInformation.getInstance().getUser();
            userModel = new UserModel();
            userModel.setAge("0");
            userModel.setNickName(sysUserModel.getNickName());
            userModel.setAddress(sysUserModel.getAddress());
            userModel.setGender(sysUserModel.getGender().equals("F") ? "女" : "男");
            userModel.setLabel(sysUserModel.getLabel());
            userModel.setRemark(sysUserModel.getRemark());
            userModel.setWorkYear(sysUserModel.getWorkDate());
            userModel.setId(sysUserModel.getId());
            userModel.setProfessorDesc(sysUserModel.getProfessorDesc());
            userModel.setIcon(sysUserModel.getIcon());
            // The adapters get true only on the user's own resume and false on another user's.
            wAdapter = new ResumeWorkExperienceAdapter(wList, this, true);
            sAdapter = new ResumeStudyExperienceAdapter(sList, this, true);
        } else {
            setToolbarTitle("简历");
            addWorkExperienceBtn.setVisibility(View.GONE);
            addStudyExperienceBtn.setVisibility(View.GONE);
            wAdapter = new ResumeWorkExperienceAdapter(wList, this, false);
            sAdapter = new ResumeStudyExperienceAdapter(sList, this, false);
        }
        gzListView.setAdapter(wAdapter);
        xxListView.setAdapter(sAdapter);

        // When there is no icon, the nickname is passed to loadImageDymic instead.
        String icon = userModel.getIcon();
        if (userModel.getIcon() == null) {
            icon = userModel.getNickName();
        }
        MyUtil.loadImageDymic(icon, avatar, 2);
        // Any gender other than "男" gets the nv drawable.
        if ("男".equals(userModel.getGender())) {
            MyUtil.loadImageDymic(R.drawable.nan, ivGender, 0);
        } else {
            MyUtil.loadImageDymic(R.drawable.nv, ivGender, 0);
        }

        tvUserName.setText(userModel.getNickName());
        // For example, age "25" gives the prefix "25岁  " before the work-year text, and a null age
        // drops the prefix. The own-resume path always sets "0".
        tvAge.setText((userModel.getAge() != null ? userModel.getAge() + "岁  " : "") + Sys.StrToIntZero(userModel.getWorkYear()) + "年工作经验");
        addressTv.setText(userModel.getAddress());
        tvTag.setText(userModel.getLabel());

        tvRemark.setText(userModel.getProfessorDesc());


    }

    @Override
    public void initPresenter() {
        getData();
    }

    /**
     * Sends the shown user's id as userId and the logged-in user's id as checkUserId.
     */
    private void getData() {
        SysUserModel sysUserModel = LoginInformation.getInstance().getUser();


        // Drops any request from this screen still in flight, so an older response cannot
        // overwrite the lists.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        ((PostRequest) OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "user/getStudyAndWorkExperienceList.shtml")
                .params("userId", userModel.getId()).params("checkUserId", sysUserModel.getId()).tag(this))
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // The fields are replaced with the response lists, and both adapters are
                        // refreshed with them.
                        wList = response.body().workList;
                        sList = response.body().studyList;
                        wAdapter.refreshList(wList);
                        sAdapter.refreshList(sList);
                        // Runs after both adapters are refreshed, so each ListView is measured
                        // with its new rows.
                        MyUtil.reSetListViewHeight(gzListView);
                        MyUtil.reSetListViewHeight(xxListView);
                    }

                });
    }


    @Override
    @OnClick({R.id.addWorkExperienceBtn, R.id.addStudyExperienceBtn})
    public void onClick(View v) {
        // The two checks are independent, and a view matches at most one of them.
        if (v == addWorkExperienceBtn) {
            startActivity(new Intent(this, AddUserWorkExperienceActivity.class));
        }
        if (v == addStudyExperienceBtn) {
            startActivity(new Intent(this, AddUserStudyExperienceActivity.class));
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.resume_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(userModel.getNickName());
                shareEntity.setIcon( userModel.getIcon());
                shareEntity.setId(userModel.getId());
                // Uses the gender label the shown model already holds, as initView() does.
                shareEntity.setContent(userModel.getGender() + Sys.StrToIntZero(userModel.getWorkYear()) + "年工作经验");

                shareEntity.setType(13);
                // The shown user's id as userId; this screen holds no resume id, so basicId is
                // left empty, and the current company setting goes in as companyId.
                String url = "share/resume.shtml?userId=%s&basicId=%s&companyId=%s";
                // For example, id 42 and a company setting of 7 give
                // "share/resume.shtml?userId=42&basicId=&companyId=7".
                shareEntity.setUrl(String.format(url, userModel.getId(), "", Setting.getMyAppSpWithCompany()));

                shareMethod(shareEntity);
                return true;
            case R.id.action_setting:
                startActivity(new Intent(getContext(), ResumeIsOpenActivity.class));
                return true;
        }
        // Items not matched above are also reported as handled.
        return true;
    }
}
