/*
 * Shows one schedule arrangement, fetched by the id in the "arrangeId" intent extra, and lets the
 * user delete or edit it. The load fills the text views and the person list once the response
 * carries a model, and stores that model in entity. Delete and edit both do nothing while entity
 * is still null. A confirmed delete posts the removal, broadcasts a SCHEDULE_ARRANGE_DAY event and
 * closes the screen. Edit opens AddScheduleAcitvity with request code 100, and any return from it
 * closes this screen as well.
 */
package com.telvalor.activity.schedule;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.dalmetix.widgets.PraiseGoalListView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinArrange;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.greenrobot.eventbus.EventBus;

public class ScheduleDetailActivity extends BaseAppCompatActivity {


    @BindView(R.id.left_alarm_back)
    ImageButton leftAlarmBack;
    @BindView(R.id.detail_alarm_title)
    TextView detailAlarmTitle;
    @BindView(R.id.tv_delete)
    ImageButton tvDelete;
    @BindView(R.id.detail_layout)
    RelativeLayout detailLayout;
    @BindView(R.id.update_fab)
    FloatingActionButton updateFab;
    @BindView(R.id.detail_alarm_date)
    TextView detailAlarmDate;
    @BindView(R.id.detail_alarm_start_end_time)
    TextView detailAlarmStartEndTime;
    @BindView(R.id.detail_alarm_remind)
    TextView detailAlarmRemind;
    @BindView(R.id.detail_alarm_local)
    TextView detailAlarmLocal;
    @BindView(R.id.detail_alarm_description)
    TextView detailAlarmDescription;
    @BindView(R.id.detail_alarm_layout)
    LinearLayout detailAlarmLayout;
    @BindView(R.id.detail_alarm_zrr)
    PraiseGoalListView detailAlarmZrr;

    private String arrangeId;
    /**
     * Null until the load response holds a model; the delete and edit branches check it, and
     * person-list clicks read from it.
     */
    private UinArrange entity;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_schedule_detail);
    }

    @Override
    public void initPresenter() {
        arrangeId = getIntent().getStringExtra("arrangeId");
        // The DialogCallback is built with this activity; only onSuccess is overridden, so nothing
        // is shown here when the request fails.
        OkGo.<LzyResponse<UinArrange>>post(MyURL.kBaseURL + "schedule/getArrangeInfo.do")
                .params("arrangeId", arrangeId)
                .execute(new DialogCallback<LzyResponse<UinArrange>>(this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinArrange>> response) {
                        entity = response.body().model;
                        if (entity != null) {
                            detailAlarmTitle.setText(Sys.isCheckNull(entity.getTitle()));
                            detailAlarmDate.setText(Sys.isCheckNull(entity.getCreateTime()));
                            // Start and end times are joined as "start - end" without
                            // Sys.isCheckNull, so a null time is printed through string
                            // concatenation as the text "null".
                            detailAlarmStartEndTime.setText(entity.getStartTime() + " - " + entity.getEndTime());
                            detailAlarmRemind.setText(Sys.isCheckNull(entity.getClockTime()));
                            detailAlarmDescription.setText(Sys.isCheckNull(entity.getContent()));
                            detailAlarmLocal.setText(Sys.isCheckNull(entity.getAddress()));
                            // The list filled here is the same list that the click listener in
                            // initView indexes, so its positions line up with
                            // entity.getManagePersonList().
                            detailAlarmZrr.setDatas(entity.getManagePersonList());
                        }
                    }
                });

    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        // The id passed to onClick is used as a position in entity.getManagePersonList(); clicks
        // can only reach items after setDatas has run, so entity is set by then.
        detailAlarmZrr.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int id) {
                Intent intent = new Intent(getContext(),UserInfoActivity.class);
                intent.putExtra("id",entity.getManagePersonList().get(id).getUserName());
                // The user name is sent under the "id" extra and "from" is set to 1 for
                // UserInfoActivity.
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by the edit button; any result for it closes this screen,
        // whatever resultCode is, so this screen never shows data from before the edit.
        if (requestCode == 100) {
            finish();
        }
    }

    @OnClick({R.id.left_alarm_back, R.id.tv_delete, R.id.update_fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_alarm_back:
                finish();
                break;
            case R.id.tv_delete:
                // Returns until the arrangement has loaded, because the request below needs
                // entity.getId().
                if (entity == null) return;
                // The buttons are "取消" then "确定". onFirst, the cancel button, does nothing, and
                // only onSecond, the confirm button, sends the delete.
                StyledDialog.buildIosAlert("请注意", "你真的要删除这个安排吗？", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                    }

                    @Override
                    public void onSecond() {
                        // Cancels any request already tagged with this listener, then tags the new
                        // one with the same object, so repeated confirms on one dialog leave at
                        // most one delete in flight.
                        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                        OkGo.<LzyResponse<UinArrange>>post(MyURL.kBaseURL + "schedule/deleteArrange.do")
                                .params("arrangeId", entity.getId())
                                .tag(this)
                                .execute(new DialogCallback<LzyResponse<UinArrange>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinArrange>> response) {
                                        MyUtil.showToast("删除成功");
                                        // Announces the deletion with SCHEDULE_ARRANGE_DAY for
                                        // subscribers, then closes this screen.
                                        EventBus.getDefault().post(new EventCenter(EventCenter.SCHEDULE_ARRANGE_DAY));
                                        finish();
                                    }
                                });
                    }
                }).setBackground(R.drawable.material_card).setBtnText("取消", "确定")
                        .setBtnColor(com.necer.ncalendar.R.color.contentGray,
                                com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();
                break;
            case R.id.update_fab:
                if (entity == null) return;
                Intent intent = new Intent(getContext(), AddScheduleAcitvity.class);
                // The whole loaded entity goes to the editor as the "entity" extra; the request
                // code 100 is what onActivityResult checks.
                intent.putExtra("entity", entity);
                startActivityForResult(intent, 100);
                break;
        }
    }
}
