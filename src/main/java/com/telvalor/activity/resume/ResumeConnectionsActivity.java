/*
 * Shows a list of recommended connections with pull-to-refresh, and lets the user send a friend
 * request from each row. The list loads in initPresenter and again on every refresh, and each load
 * replaces the adapter data and rebuilds a single footer image. Each of the four add buttons in a
 * row carries the friend's username as its view tag, which addFriend posts with the current user's
 * id.
 */
package com.telvalor.activity.resume;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ResumeConnectionsAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserDto;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ResumeConnectionsActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private ResumeConnectionsAdapter adapter;
    private List<UserDto> data = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_connection);
    }

    @Override
    public void initView() {
        setToolbarTitle("为你推荐优质人脉");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        // Pull-to-refresh calls onRefresh, which reloads through getDatas.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();

    }

    private void initAdapter() {

        adapter = new ResumeConnectionsAdapter(data);
        lv.setAdapter(adapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);

        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.left_top_add:
                    case R.id.right_top_add:
                    case R.id.left_bottom_add:
                    case R.id.right_bottom_add:
                        // The adapter must have set a String username as the button's tag; any
                        // other tag type fails the cast.
                        addFriend((String) view.getTag());
                        break;

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
    }

    private void addFriend(String friendUserName) {
        // Cancels a pending list load tagged with this activity; the friend request itself carries
        // no tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                .params("friendUserName", friendUserName)
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        MyUtil.showToast("添加圈友申请已发送");
                    }
                });
    }



    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        // Cancels an earlier load so a refresh never runs alongside it.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserDto>>post(MyURL.kRestURL + "friends/findFriendsByUserId")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserDto>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDto>> response) {
                        // The response list replaces the backing list and is passed straight to
                        // the adapter.
                        data = response.body().list;
                        loadUI(data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    private void loadUI(List<UserDto> list) {
        swipeLayout.setRefreshing(false);
        adapter.setNewData(list);
        View view = View.inflate(getContext(), R.layout.footer_connection, null);
        ImageView imageView = view.findViewById(R.id.iv_footer);
        MyUtil.loadImageDymic(R.drawable.connections, imageView, 5);
        // Clearing footers first keeps exactly one footer however many times the list reloads.
        adapter.removeAllFooterView();
        adapter.addFooterView(view);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {
        getDatas();
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
