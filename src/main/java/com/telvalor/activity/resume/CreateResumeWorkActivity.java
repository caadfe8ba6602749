/*
 * Lets the user add or edit one work-experience entry of a resume and posts it to the server.
 * initView hides the base toolbar, reads an optional WorkExperience from the intent to prefill the
 * form, and makes the custom toolbar's background fade in as the page scrolls. saveData checks
 * four required fields and builds a fresh WorkExperience from the form, plus the edited entry's id
 * and the intent's basicId. It then posts that object as JSON and closes the screen once the
 * server succeeds. The two date fields fill themselves through a day-picker dialog.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.WorkExperience;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.StatusBarUtil;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

//添加工作经历
public class CreateResumeWorkActivity extends BaseEventBusActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_company)
    EditText tvCompany;
    @BindView(R.id.et_postionName)
    EditText etPostionName;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.xet_Remark)
    XEditText xetRemark;
    @BindView(R.id.toolbars)
    Toolbar toolbars;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Entry passed in under "workExperience"; null means a new entry is being created, and its id
     * is the only value reused when saving.
     */
    private WorkExperience workExperience;

    private int mOffset = 0;
    /**
     * Scroll offset clamped to 0..h, the input for the toolbar's alpha.
     */
    private int mScrollY = 0;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_resume_work);
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        workExperience = (WorkExperience) getIntent().getSerializableExtra("workExperience");
        toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbars);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Distance in pixels over which the toolbar goes from transparent to fully opaque.
            private int h = DensityUtil.dp2px(170);                                         //具体高度，单位为dp
            //颜色值去掉透明度，此处为F2F2F2
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.F2F2F2) & 0x00ffffff;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Recolours only when the previous event's offset was below h; an event that
                // follows an offset at or past h keeps the current colour.
                if (lastScrollY < h) {
                    // Clamps so the alpha never exceeds 255, e.g. with h = 510 px and scrollY =
                    // 255 the alpha is 255*255/510 = 127, about half opaque.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    //滚动越多，标题栏越不透明
                    toolbars.setBackgroundColor(((255 * mScrollY / h) << 24) | color);

                }
                // Stores the clamped value when the branch ran, so an offset that reached exactly
                // h makes the next event skip recolouring.
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent until the first scroll event sets an alpha.
        toolbars.setBackgroundColor(Color.TRANSPARENT);

        // Null fields become empty text, so saveData treats them as missing and asks for them
        // again.
        if (workExperience != null) {

            tvCompany.setText(workExperience.getCompanyName() != null ? workExperience.getCompanyName() : "");
            etPostionName.setText(workExperience.getPositionName() != null ? workExperience.getPositionName() : "");
            startTime.setText(workExperience.getStartWorkTime() != null ? workExperience.getStartWorkTime() : "");
            endTime.setText(workExperience.getEndWorkTime() != null ? workExperience.getEndWorkTime() : "");
            xetRemark.setText(workExperience.getWorkDesc() != null ? workExperience.getWorkDesc() : "");

        }
    }

    /**
     * Validates the form, then posts the entry; nothing is sent unless company, position, start
     * and end time are all non-empty.
     */
    private void saveData() {
        String companyName = tvCompany.getText().toString();
        String positionName = etPostionName.getText().toString();
        String startWorkTime = startTime.getText().toString();
        String endWorkTime = endTime.getText().toString();
        String workDesc = xetRemark.getText().toString();

        // Checks run in field order and stop at the first empty one, so only one toast appears per
        // tap.
        if (TextUtils.isEmpty(companyName)) {
            MyUtil.showToast("请输入公司");
            return;
        }
        if (TextUtils.isEmpty(positionName)) {
            MyUtil.showToast("请输入职位");
            return;
        }
        if (TextUtils.isEmpty(startWorkTime)) {
            MyUtil.showToast("请输入入职时间");
            return;
        }
        if (TextUtils.isEmpty(endWorkTime)) {
            MyUtil.showToast("请输入离职时间");
            return;
        }
        // Only the id comes from the edited entry; every other value is taken from the form as it
        // is now.
        WorkExperience experience = new WorkExperience();

        if (workExperience!=null){
            experience.setId(workExperience.getId());
        }

        experience.setCompanyName(companyName);

        experience.setPositionName(positionName);
        experience.setStartWorkTime(startWorkTime);
        experience.setEndWorkTime(endWorkTime);
        experience.setWorkDesc(workDesc);
        // basicId arrives as a string extra; a missing or non-numeric value makes Integer.parseInt
        // throw before any request is made.
        experience.setBasicId(Integer.parseInt(getIntent().getStringExtra("basicId")));
        // Drops any pending request tagged with this activity, so repeated save taps leave only
        // the latest post running.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL + "resume/saveWorkExperience")
                .upJson(JSON.toJSONString(experience))
                .tag(this)
                .execute(new DialogCallback<LzyResponse<BasicResume>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {

                        MyUtil.showToast("操作成功");
                        // Finishes without setting a result; the caller gets no data back.
                        finish();
                    }
                });

    }

    /**
     * Both save controls share saveData; each date field opens a day dialog that writes into that
     * same TextView.
     */
    @Override
    @OnClick({R.id.startTime, R.id.endTime, R.id.saveBtn,R.id.save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
            case R.id.saveBtn:
                saveData();
                break;
            case R.id.startTime:
                ABViewUtil.showDayDialog(startTime, this);
                break;

            case R.id.endTime:
                ABViewUtil.showDayDialog(endTime, this);
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }


}
