/*
 * initView reads the type and title extras once. It sets up the list with an empty view, item
 * clicks that open the resume, the letter side bar and pull-to-refresh. initPresenter and
 * onRefresh both call getDatas. getDatas posts the user name, company id and type, sorts the
 * returned resumes with PinyinResumeComparator and replaces the adapter's data. Item clicks and
 * letter jumps both read that adapter data, so they always act on the latest sorted list.
 */
package com.telvalor.activity.businesscardholder;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.resume.ResumeHomeActivity;
import com.telvalor.adapter.ResumeAddFriendListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinResumeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 简历分类列表：type "0" 近30天看过的、"1" 最近新增、"2" 未分组（extra "title" 为标题），按拼音排序并可按字母跳转，点开看简历
 */
public class ChooseResumeListActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;

    private ResumeAddFriendListAdapter adapter;
    /**
     * This is read once in initView and sent unchanged with every request, so refreshes stay in
     * the same category.
     */
    private String type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_choose_resume_list);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        setToolbarTitle(getIntent().getStringExtra("title"));
        lv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResumeAddFriendListAdapter(new ArrayList<BasicResume>());
        // The empty view is inflated against lv's parent with attachToRoot false so it gets
        // fitting layout params. The adapter shows it while its data is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.setAdapter(adapter);
        // position is the adapter position, so getItem returns the tapped resume, which is passed
        // on as "userModel".
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(ChooseResumeListActivity.this, ResumeHomeActivity.class);
                intent.putExtra("userModel", adapter.getItem(position));
                startActivity(intent);
            }
        });
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // A linear scan finds the first item whose sort key equals the tapped letter.
                // Because the data is pinyin-sorted, that item heads the letter's group. For
                // example, with keys A, A, B, tapping "B" scrolls index 2 to the top with offset
                // 0. If no key matches, nothing scrolls.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (index.equals(adapter.getItem(i).getSort())) {
                        ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        // The request is tagged with this activity so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kBaseURL + "user/getResumeListOnType.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("type", type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        // The spinner is stopped on both success and error, so a refresh never
                        // leaves it running.
                        swipeLayout.setRefreshing(false);
                        List<BasicResume> list = response.body().list;
                        // A null list leaves the current data in place. An empty list replaces it,
                        // and the empty view then shows.
                        if (list != null) {
                            // The list is sorted in place before it is handed to the adapter, so
                            // index jumps and clicks see the sorted order.
                            Collections.sort(list, new PinyinResumeComparator());
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BasicResume>> response) {
                        // The base callback's error handling runs before the spinner is stopped.
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the same request, and its results replace the list rather than being
        // appended.
        getDatas();
    }
}
