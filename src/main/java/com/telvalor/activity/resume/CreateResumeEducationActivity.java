/*
 * Shows a form for one education entry of a resume, pre-fills it from a StudyExperience passed in
 * the intent when editing, and posts the entry to the server on save. initView reads the extra,
 * wires the toolbar's back action and fades the toolbar in as the page scrolls. The pickers opened
 * from onClick write their results straight into the form's text views, and saveData reads those
 * same views, checks the required ones and sends a new StudyExperience as JSON. The activity
 * finishes once the request succeeds. The intent must also carry a numeric "basicId" string extra,
 * which is read only at save time.
 */
package com.telvalor.activity.resume;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.StudyExperience;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.StatusBarUtil;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

public class CreateResumeEducationActivity extends BaseEventBusActivity {

    @BindView(R.id.toolbars)
    Toolbar toolbars;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    @BindView(R.id.tv_identifier)
    TextView tvIdentifier;
    @BindView(R.id.et_shcoolName)
    EditText etShcoolName;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.xet_userRemark)
    XEditText xetUserRemark;

    /**
     * Entry passed in through the intent, or null when creating a new one; only its fields for
     * pre-filling and its id for saving are used.
     */
    private StudyExperience studyExperience;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_resume_education);
    }

    @Override
    public void initPresenter() {
    }

    private int mOffset = 0;
    /**
     * Last toolbar fade position, clamped by the scroll listener to at most h.
     */
    private int mScrollY = 0;

    @Override
    public void initView() {
        // The base toolbar is hidden, and the layout's own toolbars takes over the back action and
        // the scroll fade.
        getToolbar().setVisibility(View.GONE);
        studyExperience = (StudyExperience) getIntent().getSerializableExtra("studyExperience");
        toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateResumeEducationActivity.this.finish();
            }
        });

        // Pull-to-refresh and load-more are both turned off, so the layout never starts a load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        StatusBarUtil.immersive(this);//沉浸式状态栏
        StatusBarUtil.setPaddingSmart(this, toolbars);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Scroll distance over which the toolbar goes from transparent to opaque.
            private int h = DensityUtil.dp2px(170);
            // Masking with 0x00ffffff keeps the color's RGB and drops its alpha, so each scroll
            // step can supply its own alpha in the top byte.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.F2F2F2) & 0x00ffffff;
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Updates only while the previous position was below h; clamping scrollY to h
                // keeps the computed alpha within 0..255.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // By precedence this is ((255 * mScrollY / h) << 24) | color. For example,
                    // with h at 340 px and mScrollY at 170, alpha is 255*170/340 = 127, so the
                    // toolbar is about half opaque; at mScrollY == h it is fully opaque.
                    toolbars.setBackgroundColor(255 * mScrollY / h << 24 | color);
                }

                lastScrollY = scrollY;
            }
        });
        // The toolbar starts fully transparent until the first scroll event sets an alpha.
        toolbars.setBackgroundColor(Color.TRANSPARENT);

        if(studyExperience!=null){
            // Null fields become empty text, so saveData's emptiness checks treat them as not yet
            // filled.
            tvIdentifier.setText(studyExperience.getEducation()!=null?studyExperience.getEducation():"");
            etShcoolName.setText(studyExperience.getSchoolName()!=null?studyExperience.getSchoolName():"");
            tvStartTime.setText(studyExperience.getStartStudyTime()!=null?studyExperience.getStartStudyTime():"");
            tvEndTime.setText(studyExperience.getEndStudyTime()!=null?studyExperience.getEndStudyTime():"");
            xetUserRemark.setText(studyExperience.getRemark()!=null?studyExperience.getRemark():"");
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Both save buttons share saveData, and the pickers write into the same views that saveData
     * reads. et_shcoolName and xet_userRemark have no case in the switch, so clicks on them do
     * nothing here.
     */
    @OnClick({R.id.saveBtn, R.id.tv_identifier, R.id.tv_startTime, R.id.saveBtn1, R.id.tv_endTime, R.id.et_shcoolName, R.id.xet_userRemark})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                saveData();
                break;
            case R.id.saveBtn1:
                saveData();
                break;
            case R.id.tv_identifier:
                chooseEducation();
                break;
            case R.id.tv_startTime:
                ABViewUtil.showDayDialog(tvStartTime,CreateResumeEducationActivity.this);
                break;
            case R.id.tv_endTime:
                ABViewUtil.showDayDialog(tvEndTime,CreateResumeEducationActivity.this);
                break;
        }
    }

    private void saveData() {
        String identifier = tvIdentifier.getText().toString();
        String shcoolName = etShcoolName.getText().toString();
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        String userRemark = xetUserRemark.getText().toString();

        // Checks run in form order and stop with a toast at the first empty field. The remark is
        // the only field that may be empty.
        if(TextUtils.isEmpty(identifier)){
            MyUtil.showToast("请输入学历");
            return;
        }
        if(TextUtils.isEmpty(shcoolName)){
            MyUtil.showToast("请输入学校名");
            return;
        }

        if(TextUtils.isEmpty(startTime)){
            MyUtil.showToast("请输入入学时间");
            return;
        }

        if(TextUtils.isEmpty(endTime)){
            MyUtil.showToast("请输入毕业时间");
            return;
        }

        // A fresh object is built from the form. Only the id is carried over from the entry being
        // edited; when creating a new entry the id stays unset.
        StudyExperience studyExperience = new StudyExperience();
        if(this.studyExperience!=null){
            studyExperience.setId(this.studyExperience.getId());
        }
        studyExperience.setEducation(identifier);
        studyExperience.setSchoolName(shcoolName);
        studyExperience.setStartStudyTime(startTime);
        studyExperience.setEndStudyTime(endTime);
        studyExperience.setRemark(userRemark);
        // Integer.parseInt throws NumberFormatException if the basicId extra is missing or not
        // numeric.
        studyExperience.setBasicId(Integer.parseInt(getIntent().getStringExtra("basicId")));

        // Cancels any pending request tagged with this activity before sending, so repeated taps
        // on save do not leave earlier save requests running.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), CreateResumeEducationActivity.this);
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL+"resume/saveStudyExperience")
                .upJson(JSON.toJSONString(studyExperience))
                .tag(CreateResumeEducationActivity.this)
                .execute(new DialogCallback<LzyResponse<BasicResume>>(CreateResumeEducationActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        // The activity closes only from this success callback.
                        MyUtil.showToast("操作成功");
                        CreateResumeEducationActivity.this.finish();
                    }
                });

    }

    /**
     * Offers six fixed education levels in a single-column picker.
     */
    private void chooseEducation() {
        final ArrayList<String> strList = new ArrayList<String>();

        strList.add("高中");
        strList.add("大专");
        strList.add("本科");
        strList.add("硕士");
        strList.add("博士");
        strList.add("其他");

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(CreateResumeEducationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected index into strList; with a single list the other two
                // indexes are not used.
                String s = strList.get(options1);
                tvIdentifier.setText(s);
            }
        })
                .build();

        pvOptions.setPicker(strList);
        pvOptions.show();
    }

}
