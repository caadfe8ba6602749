/*
 * Sets up a pull-to-refresh list with a PhoneBookBySortAdapter and an empty-state view. It then
 * posts the logged-in user's id to order/getOrderPerson.shtml through OkGo in
 * cache-first-then-network mode. The request is tagged with this activity, so initPresenter first
 * cancels any earlier request carrying the same tag. A cached response is forwarded to onSuccess
 * only once, guarded by isInitCache.
 */
package com.telvalor.activity.pay;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.PhoneBookBySortAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import java.util.ArrayList;

public class OrderMemberActivity extends BaseAppCompatActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    private PhoneBookBySortAdapter adapter;
    /**
     * Becomes true once the first cached response has been forwarded to onSuccess, so cache hits
     * that arrive later are not forwarded again.
     */
    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Depends on lv and swipeLayout having been bound before initView runs.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        adapter = new PhoneBookBySortAdapter(new ArrayList<>(), 2);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);

        // Inflated against lv's parent for layout params, not attached; the adapter shows it only
        // while it has no rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = inflate.findViewById(R.id.titleTv);
        ImageView icon = inflate.findViewById(qiu.niorgai.R.id.icon);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi);
        icon.setImageDrawable(drawable);
        titleTv.setText("当前无交易记录");
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The click listener above does nothing when the empty view is tapped.
        adapter.setEmptyView(inflate);
    }

    @Override
    public void initPresenter() {
        // Cancels the pending requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        // Appending the user id to the cache key gives each user a separate cached response. The
        // tag lets cancelTag above cancel this request on a later call.
        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "order/getOrderPerson.shtml")
                .params("id", LoginInformation.getInstance().getUser().getId())
                .cacheKey("order/getOrderPerson.shtml" + LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<SysUserModel>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SysUserModel>> response) {
                        super.onCacheSuccess(response);
                        // In FIRST_CACHE_THEN_REQUEST mode OkGo delivers the cached copy first and
                        // the network result afterwards. Only the first cached copy is passed on
                        // to onSuccess here.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                    }
                });

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
