package com.telvalor.activity.im.ui;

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
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.ApplyFriendListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * Lists friend requests addressed to the logged-in user. Pull to refresh reloads them.
 */
public class ApplyFriendActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<UinMatter> controls;
    private ApplyFriendListAdapter adapter;
    ICirclePresenter presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_addresume_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("新朋友");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    public void initPresenter() {
        // The adapter must exist before the first load, which initAdapter starts. controls is
        // still null here, and rows appear only when getDatas succeeds.
        initAdapter();
        presenter = new CirclePresenterImpl();
    }

    private void initAdapter() {
        adapter = new ApplyFriendListAdapter(controls);
        lv.setAdapter(adapter);
        //RecyclerView的点击事件
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The item is read from the adapter's current data at the clicked position.
                final UinMatter matter = ApplyFriendActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.addBtn:
                        // The accept button sends "1" and the refuse button "2", both with "3" and
                        // the request id.
                        presenter.agreeMethod("3", matter.getId(), "1",null,null,null,null,null,null, ApplyFriendActivity.this);
                        break;
                    case R.id.tv_delete: //删除好友
                        PostRequest<LzyResponse<UinMatter>> request1 = OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL + "schedule/deleteFriend.do")
                                .params("id", matter.getId());
                        request1.execute(new DialogCallback<LzyResponse<UinMatter>>(ApplyFriendActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinMatter>> response) {
                                // The row is removed only after the server reports success.
                                ApplyFriendActivity.this.adapter.remove(position);
                                MyUtil.showToast(response.body().resultInfo);
                            }
                        });
                        break;
                    case R.id.tv_refuse:
                        presenter.agreeMethod("3", matter.getId(), "2",null,null,null,null,null,null, ApplyFriendActivity.this);
                        break;

                }


            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);

            }
        });
        getDatas();
    }


    private void getDatas() {
        // Requests are filtered by the current user's id and the matter type "添加好友". They are
        // tagged with this activity so they can be cancelled by tag.
        PostRequest<LzyResponse<UinMatter>> request = OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL + "schedule/selectAddFriend.do")
                .params("otherTypeId", LoginInformation.getInstance().getUser().getId())
                .params("matterType", "添加好友")
                .tag(this);

        request.execute(new JsonCallback<LzyResponse<UinMatter>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinMatter>> response) {
                swipeLayout.setRefreshing(false);

                controls = response.body().list;
                // A null list leaves the rows already shown unchanged.
                if (controls != null) {
                    adapter.setNewData(controls);
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        // The reload runs after delayMillis, on the thread that created this Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }
}
