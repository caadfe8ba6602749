/*
 * Shows the resumes linked to the company id passed in the Intent and reloads them on
 * pull-to-refresh. initPresenter builds the adapter and starts the first load; each load posts the
 * logged-in user's name and the company id and replaces the rows on success. A child tap on a row
 * either sends an interview notice as a matter through the presenter or opens the applicant's
 * attachment in LoadFileActivity.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.scan.LoadFileActivity;
import com.telvalor.adapter.AddResumeListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公司简历列表
 */
public class CompanyResumeListActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.lv)
    RecyclerView lv;


    /**
     * Last list returned by the server; null until the first successful load.
     */
    private List<UserModel> controls;

    private AddResumeListAdapter adapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_addresume_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("简历中心");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);

        // The refresh spinner cycles through these four colors.
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    IMatterPresenter presenter;

    @Override
    public void initPresenter() {
        // The adapter is built and the first request sent before presenter is assigned; presenter
        // is used only from a row tap, and rows appear only after the asynchronous load returns.
        initAdapter();

        presenter = new MatterPresenterImpl();
    }


    private void initAdapter() {
        adapter = new AddResumeListAdapter(controls);
        lv.setAdapter(adapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserModel user = (UserModel) adapter.getData().get(position);
                switch (view.getId()) {

                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Any swiped-open row is closed before the tap is handled.
                CompanyResumeListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                // Reads from the list the adapter holds now, so the position matches the row on
                // screen.
                UserModel user = CompanyResumeListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    // This button sends an interview notice to the applicant: the matter is
                    // assigned to their mobile number, tied to a fixed flow id and due five days
                    // from today.
                    case R.id.tv_item_bgaswipe_delete:

                            UinMatter matter = new UinMatter();
                            matter.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            matter.setMatterTitle("面试通知");
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            matter.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            // Calendar.add rolls over month and year, e.g. the 28th of a 30-day
                            // month plus 5 becomes the 3rd of the next month, then formatted as
                            // yyyy-MM-dd.
                            calendar.add(Calendar.DATE, 5);

                            matter.setEndTime(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                            matter.setMatterContent("请按规定时间参加我司面试");
                            matter.setFlowIds("154");
                            matter.setManagePerson(user.getMobile());
                            presenter.saveMatter(matter, CompanyResumeListActivity.this);

                        break;
                        case R.id.rl_layout:
                            // The applicant's email field is used as the attachment URL; when it
                            // is empty a toast reports no attachment and nothing opens.
                            if(!TextUtils.isEmpty(user.getEmail())) {
                                Intent intent = new Intent(getContext(), LoadFileActivity.class);
                                intent.putExtra("URL", user.getEmail());
                                startActivity(intent);
                            }else   MyUtil.showToast("附件不存在");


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


    private void getDatas() {
        // The page and every filter field are sent as empty strings; only the user name and
        // company id carry values.
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getCompanyResumeList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId",getIntent().getStringExtra("companyId"))
                .params("page", "")
                .params("key", "")
                .params("age", "")
                .params("workYear", "")
                .params("education", "")
                .params("address", "")

                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // The spinner stops on every success, even when the list is missing.
                        swipeLayout.setRefreshing(false);

                        controls = response.body().list;
                        // A null list leaves the rows already shown in place; a non-null one
                        // replaces them all.
                        if (controls != null) {
                            adapter.setNewData(controls);
                        }
                    }
                });



    }

    @Override
    public void onRefresh() {
        // The reload runs after delayMillis on a Handler tied to the thread that called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }
}
