/*
 * Lists the current user's surveys for the current company and lets the user open, delete, publish
 * or unpublish each one through the adapter's callbacks. initPresenter fetches the list and
 * refills the surveys list that the adapter holds. Delete and status changes each call
 * initPresenter again after success, so the list matches the server. A status change also sends
 * the type, classify and groupId extras this screen was started with, and posts an event on the
 * default event bus after success.
 */
package com.talrora.hzyanglili1.mysurvey.activity.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talrora.hzyanglili1.mysurvey.adapter.MySurveyListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinSurvey;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布问卷：列出我的问卷，点开预览，长按删除，点“公开”按钮发布（带上发布类型 "type"、"classify" 和圈子 "groupId"）或取消发布
 */
public class MySurveiesActivity extends BaseAppCompatActivity implements MySurveyListAdapter.CallBack {

    private ListView listView;
    /**
     * This is the same list instance the adapter holds; it is refreshed with clear and addAll
     * rather than replaced, so the adapter sees the new contents.
     */
    private List<UinSurvey> surveys = new ArrayList<>();
    private MySurveyListAdapter adapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_my_surveies);
    }

    @Override
    public void initView() {
        setToolbarTitle(getIntent().getStringExtra("title"));
        listView = (ListView) findViewById(R.id.surveyListView);
        // This activity receives the adapter's item-click, long-click and public-button callbacks.
        adapter = new MySurveyListAdapter(this, surveys, 0, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        // Sends the user name and company id. A null list in the response leaves the survey list
        // empty after the clear.
        OkGo.<LzyResponse<UinSurvey>>post(MyURL.kBaseURL + "survey/getMySurveyList.do")
                .tag(this)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .execute(new DialogCallback<LzyResponse<UinSurvey>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSurvey>> response) {
                        surveys.clear();
                        if (response.body().list != null) {
                            surveys.addAll(response.body().list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onItemClicked(int id, String title, int position) {
        Intent intent = new Intent(this, SurveyPrelookActivity.class);
        // No action_type extra is set, so SurveyPrelookActivity falls back to 0 and shows the
        // questions read-only, without a submit button.
        intent.putExtra("survey_id", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onItemLongClicked(final int id, String title, int position) {
        // Asks for confirmation first; the delete request is sent only from the positive button.
        new AlertDialog.Builder(this).setTitle("请注意").setMessage("确定要删除问卷“" + title + "”吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Inside the click listener, this refers to the listener, so the request
                        // is tagged with the listener rather than the activity.
                        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "survey/deleteSurvey.do")
                                .tag(this)
                                .params("id", id)
                                .execute(new DialogCallback<LzyResponse<String>>(MySurveiesActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<String>> response) {
                                        MyUtil.showToast(response.body().resultInfo);
                                        // Reloads the list so the deleted survey disappears.
                                        initPresenter();
                                    }
                                });
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * isSelected is the button's current state: true sends status 1 and false sends status 2, so a
     * tap switches the survey to the other state.
     */
    @Override
    public void onPublicBtClicked(int id, Boolean isSelected, int position) {
        // 状态 "2" 已发布，"1" 未发布
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "survey/updateSurveyStatus.do")
                .tag(this)
                .params("id", id)
                .params("status", isSelected ? "1" : "2")
                .params("type", getIntent().getStringExtra("type"))
                .params("classify", getIntent().getStringExtra("classify"))
                .params("groupId", getIntent().getStringExtra("groupId"))
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new DialogCallback<LzyResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                        // Notifies other subscribers that a survey's publish state changed, then
                        // reloads this list.
                        EventBus.getDefault().post(new EventCenter<Object>(EventCenter.CENTER_SERVICE_PUBLISH));
                        initPresenter();
                    }
                });
    }
}
