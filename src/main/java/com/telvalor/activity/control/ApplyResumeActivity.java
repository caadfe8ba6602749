/*
 * Lists the resumes that have status 1 for the company id stored in Setting, in a RecyclerView
 * with pull-to-refresh. Tapping a row's addBtn posts status 2 for that resume to
 * resume/setResumeStatus, and on success that row is removed locally without reloading. getDatas
 * loads the list and replaces the adapter data. A pull gesture repeats the load after delayMillis.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ApplyResumeListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * des:申请简历列表
 */
public class ApplyResumeActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ApplyResumeListAdapter adapter;
    /**
     * Holds the last list returned by the server and is still null when initAdapter builds the
     * adapter.
     */
    private List<BasicResume> controls;
    @Override
    public void initContentView() {
        // Shares its layout with the other list screens, which supplies the lv and swipeLayout
        // ids.
        baseSetContentView(R.layout.activity_addresume_list);
    }
    @Override
    public void initView() {
        setToolbarTitle("申请列表");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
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
        // controls is still null here; rows appear once getDatas calls setNewData.
        adapter = new ApplyResumeListAdapter(controls);
        lv.setAdapter(adapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // The resume is captured as a final local, so the callback can find it again later
                // even if the rows have shifted.
                final BasicResume model = ApplyResumeActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    // Only addBtn acts; clicks on other child views fall through the switch.
                    case R.id.addBtn:
                        // Sends status 2 for the resume, while getDatas asks only for status 1.
                        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kRestURL+"resume/setResumeStatus")
                            .params("basicId", model.getId())
                            .params("status", 2)
                            .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(ApplyResumeActivity.this) {

                                @Override
                                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                    // Removes the row that currently holds the clicked resume.
                                    int index = ApplyResumeActivity.this.adapter.getData().indexOf(model);
                                    // The row is looked up again instead of reusing position. For
                                    // example, if C was at position 2 in [A, B, C] and A has since
                                    // been removed, indexOf now returns 1. When the resume is no
                                    // longer in the list, indexOf returns -1 and nothing is
                                    // removed.
                                    if (index >= 0) {
                                        ApplyResumeActivity.this.adapter.remove(index);
                                    }
                                    // The server's resultInfo is shown whether or not a row was
                                    // removed.
                                    MyUtil.showToast(response.body().resultInfo);

                                }
                            });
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
    private void getDatas(){
        // Only status 1 resumes of the company id read from Setting are requested; tag(this) lets
        // OkGo cancel the request by the activity tag.
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL+"resume/showAllResume")
            .params("status", 1)
            .params("companyId", Setting.getMyAppSpWithCompany())
            .tag(this)
            .execute(new JsonCallback<LzyResponse<BasicResume>>() {

                @Override
                public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                    swipeLayout.setRefreshing(false);
                    // A failed request stops the spinner in onError.
                    controls = response.body().list;
                    // A null list leaves the rows already shown unchanged.
                    if (controls != null) {
                        adapter.setNewData(controls);
                    }
                }

                @Override
                public void onError(Response<LzyResponse<BasicResume>> response) {
                    super.onError(response);
                    swipeLayout.setRefreshing(false);
                }
            });
    }

    @Override
    public void onRefresh() {
        // The reload is delayed by delayMillis on a main-thread Handler, and the spinner is
        // stopped only by a response or an error.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }
}
