/*
 * Shows a paged list of nearby people, fetched from the server using the device's current
 * location. A shared location client is set up in initPresenter(), and the first location fix
 * triggers the first page request. Pull-to-refresh and the adapter's load-more each fetch through
 * getDatas(), which sends the page counter; ui() then either replaces or appends the results and
 * advances the counter. Tapping a row loads that person's business card and opens it in an editor
 * screen. The toolbar menu offers clearing this user's nearby status, which closes the screen.
 */
package com.telvalor.activity.businesscardholder;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.adapter.NearbyPeopleAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCardNearbyPeople;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人
 */
public class NearbyPeopleActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The client comes from the application object and outlives this screen, which is why
     * onDestroy() stops it and unregisters the listener.
     */
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;


    private OptionsPickerView pvOptions;
    /**
     * Starting list given to the adapter; the adapter keeps its own data from then on.
     */
    List<UinCardNearbyPeople> list;
    private NearbyPeopleAdapter mAdapter;
    /**
     * Holds the next page number to request, not a size. It starts at 1 and moves on after each
     * successful page, so page 1 means the next result replaces the list.
     */
    private int PAGE_SIZE = 1;
    /**
     * Latest location fix; it stays null until the first callback, and the refresh and load-more
     * code use it as is.
     */
    private BDLocation bDLocation;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_nearby_people);
    }

    @Override
    public void initView() {
        setToolbarTitle("附近的人");
        //声明LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        lv.setLayoutManager(layoutManager);
        // This activity also implements the refresh and load-more callbacks that drive paging.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        list = new ArrayList<>();
        // Menu clicks come to onMenuItemClick(), which opens the picker.
        getToolbar().setOnMenuItemClickListener(this);
        initAdapter();


    }

    private void initAdapter() {
        mAdapter = new NearbyPeopleAdapter(list);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        // Inflated with the list's parent for layout params but not attached, because the adapter
        // places the empty view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, so the position matches what is
                // on screen after a refresh or append.
                UinCardNearbyPeople uinCardNearbyPeople = (UinCardNearbyPeople) adapter.getData().get(position);
                getUserCard(uinCardNearbyPeople);


            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * 进入用户名片页面
     *
     * @param uinCardNearbyPeople
     */
    private void getUserCard(final UinCardNearbyPeople uinCardNearbyPeople) {
        // Looks up the tapped person's card by user name; the request is tagged with this activity
        // so it can be found or cancelled by that tag.
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/getBusinessCardByUserName.do")
                .params("currentUserName", uinCardNearbyPeople.getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        UinUserBusinessCard businessCard = response.body().model;
                        Intent intent = new Intent(getContext(), EditNameCardActivity.class);
                        // The card is passed whole as the "entity" extra, so the editor receives
                        // the server's object without a second request.
                        intent.putExtra("entity", businessCard);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void initPresenter() {
        mLocationClient = MyApplication.getInstance().mLocationClient;

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setNeedDeviceDirect(true);//返回的定位结果包含手机机头的方向
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        // The options must be set before the client is restarted below, so that the restart uses
        // them.
        mLocationClient.setLocOption(option);
        mMyLocationListener = new MyLocationListener();
        // Results reach MyLocationListener, which starts the first data load.
        mLocationClient.registerLocationListener(mMyLocationListener);
        initLocation();
    }

    private void initLocation() {
        // Stopping before starting restarts the shared client even if another screen left it
        // running, so a new fix is delivered to this listener.
        mLocationClient.stop();
        mLocationClient.start();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ArrayList<String> options1Items = new ArrayList<>();
        options1Items.add("清除位置信息并退出");
        options1Items.add("退出");

        // The picker index maps to the list above: 0 clears the location record, and 1 only closes
        // the picker.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (options1) {
                    case 0:
                        removeData();
                        break;
                    case 1:
                        onDismiss();
                        break;
                }
            }
        }).build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
        // Returning false reports the click as not consumed.
        return false;
    }

    /**
     * 清除数据
     */
    private void removeData() {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Sends openStatus "0" for the current user; only a successful response closes the screen,
        // so on failure the user stays here.
        OkGo.<LzyResponse<UinCardNearbyPeople>>post(MyURL.kBaseURL + "nearbyPeople/o_r_nearbyPeople.do")
                .params("userName", user.getUserName())
                .params("openStatus", "0")
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinCardNearbyPeople>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCardNearbyPeople>> response) {

                        finish();
                    }
                });


    }
    private void onDismiss() {
        pvOptions.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Swaps the first menu item's icon for a "more" icon; the click still goes through
        // onMenuItemClick().
        menu.getItem(0).setIcon(R.drawable.ic_more_32dp);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client belongs to the application, so without the stop and unregister it would keep
        // running and calling into this destroyed activity.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
    }

    @Override
    public void onRefresh() {
        // Resets paging so that ui() treats the reply as a fresh first page.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // If no location has arrived yet, the spinner is stopped and nothing is sent.
                if (bDLocation == null) {
                    swipeLayout.setRefreshing(false);
                    return;
                }
                getDatas(bDLocation);
            }
        }, delayMillis);
    }

    private void getDatas(BDLocation bDLocation) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // The page parameter is whatever the counter holds now: 1 after a refresh, or n+1 after n
        // successful pages.
        OkGo.<LzyResponse<UinCardNearbyPeople>>post(MyURL.kBaseURL + "nearbyPeople/selectNearbyPeople.do")
                .params("userName", user.getUserName())
                .params("longitude", bDLocation.getLongitude())
                .params("page", "" + PAGE_SIZE)
                .params("latitude", bDLocation.getLatitude())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinCardNearbyPeople>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCardNearbyPeople>> response) {
                        List<UinCardNearbyPeople> list = response.body().list;
                        ui(list);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinCardNearbyPeople>> response) {
                        super.onError(response);
                        // On page 1 the failure only ends the spinner; on a later page the adapter
                        // shows its load-more failure state.
                        if (PAGE_SIZE == 1) {
                            swipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void ui(List<UinCardNearbyPeople> list) {
        // For example, a refresh with 10 results replaces the list, re-enables load-more and
        // leaves the counter at 2. The next load-more then appends page 2 and moves it to 3.
        if (PAGE_SIZE == 1) {
            mAdapter.setNewData(list);
            swipeLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(list);
        }
        // The size of the last page decides in onLoadMoreRequested() whether further pages are
        // fetched.
        mCurrentCounter = list.size();
        PAGE_SIZE++;
    }


    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("info", "city = " + location.getCity());
            // Every fix replaces the stored location and triggers a fetch using the current page
            // counter.
            bDLocation = location;

            // A missing city is treated as a failed fix: the user gets a toast and the progress
            // indicator is hidden, with no request made.
            if (location.getCity() == null) {
                MyUtil.showToast("当前无法定位,请检查网络/GPS");
                hideProgress();
            } else {
                getDatas(bDLocation);

            }
        }

    }

    private int mCurrentCounter;

    @Override
    public void onLoadMoreRequested() {
        // Refresh is switched off while load-more decides, so both cannot start at once. It is
        // switched back on once the decision is made, not when the request finishes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page of fewer than 10 items ends paging. With 7 results the footer
                    // shows the end, while with 10 the next page is requested after the delay.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas(bDLocation);
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
}
