/*
 * Lists the logged-in user's resumes in a RecyclerView with pull-to-refresh, and lets a row's
 * swipe button send a request to view that person's resume. initAdapter builds the adapter,
 * attaches the touch listener and starts the first load. getDatas posts the user name with empty
 * filter values and replaces the adapter data when a list comes back. shenqi posts an access
 * request for one row and reports the server's answer in a toast. A pull gesture schedules
 * getDatas again after delayMillis.
 */
package com.telvalor.activity.control;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.AddResumeListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

import org.json.JSONObject;

/**
 * des:添加简历列表
 */
public class AddResumeListActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private AddResumeListAdapter adapter;
    /**
     * Holds the last list returned by the server and is still null when initAdapter builds the
     * adapter.
     */
    private List<UserModel> controls;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_addresume_list);
    }
    @Override
    public void initView() {
        setToolbarTitle("添加简历");
        // LinearLayoutManager defaults to a vertical, single-column list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        // The activity itself is the refresh listener, so onRefresh below handles every pull.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light);
    }
    @Override
    public void initPresenter() {
        initAdapter();
    }
    private void initAdapter() {
        // controls is still null at this point; rows appear only once getDatas calls setNewData.
        adapter = new AddResumeListAdapter(controls);
        lv.setAdapter(adapter);
        // Of the four callbacks, only the child-click one does anything.
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Any swiped-open row is closed before the request is sent, so the list returns to
                // its resting state.
                AddResumeListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                // position indexes the adapter's current data, so it must be read before any
                // reload can replace that list.
                final UserModel model = AddResumeListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    // Only the swipe button's id starts a request; clicks on other child views
                    // fall through the switch.
                    case R.id.tv_item_bgaswipe_delete:
                        // The Chinese label text is sent as the request's remark, together with
                        // the row's user id.
                        shenqi("申请查看简历", model.getId());
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }
        });
        getDatas();
    }
    /**
     * 申请查看简历
     */
    private void shenqi(String remametker,String userId){
        // The progress dialog is hidden again in both onSuccess and onFailure.
        showProgress("正在连接数据...");
        RequestParams params = new RequestParams();
        // currentId is the logged-in user who asks, and userId is the row's user being asked.
        params.put("currentId", LoginInformation.getInstance().getUser().getId());
        params.put("userId", userId);
        params.put("remark", Sys.isCheckNull(remametker));
        MyHttpService.stop(this,true);
        MyHttpService.post(MyURL.kApplySecretInfo, params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                AddResumeListActivity.this.hideProgress();
                // Only a result of "000" counts as accepted; for any other result the server's
                // resultInfo text is shown instead.
                if (response.optString("result", "").equals("000")) {
                    MyUtil.showToast("申请访问已发送");
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }
            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, e, errorResponse);
                AddResumeListActivity.this.hideProgress();
            }
        });
    }
    private void getDatas(){
        // The filter and page parameters are all empty strings, so the request carries only the
        // user name. tag(this) lets OkGo cancel the request by the activity tag.
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getMyResumeList.do")
            .params("userName", LoginInformation.getInstance().getUser().getUserName())
            .params("page","")
            .params("key","")
            .params("age","")
            .params("workYear","")
            .params("education","")
            .params("address","")
            .tag(this)
            .execute(new JsonCallback<LzyResponse<UserModel>>() {
                @Override
                public void onSuccess(Response<LzyResponse<UserModel>> response) {
                    // The spinner is stopped before the body is read, so it ends even when the
                    // list is null.
                    swipeLayout.setRefreshing(false);
                    controls = response.body().list;
                    // A null list leaves the rows already shown unchanged.
                    if (controls != null) {
                        adapter.setNewData(controls);
                    }
                }

                @Override
                public void onError(Response<LzyResponse<UserModel>> response) {
                    super.onError(response);
                    swipeLayout.setRefreshing(false);
                }
            });
    }

    @Override
    public void onRefresh() {
        // The reload runs after delayMillis through a Handler. The response or error clears
        // the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // new Handler() in onRefresh attaches to the main looper, so getDatas runs on the
                // UI thread.
                getDatas();
            }
        }, delayMillis);
    }
}
