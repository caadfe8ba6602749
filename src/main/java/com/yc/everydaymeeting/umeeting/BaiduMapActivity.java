/*
 * Shows a Baidu map centred on the device's location and lets the user pick a place, then hands
 * that place back to the caller. A place is picked in one of three ways: a keyword search in a
 * full-screen dialog, a tap on blank map (reverse geocoding), or a tap on a map POI (detail
 * search). Every path ends in onGetPoiDetailResult, onGetReverseGeoCodeResult or
 * onGetGeoCodeResult, which build an Info and open showDetailDialog. From that sheet the user can
 * either return the Info or start navigation. One PoiSearch instance and its single callback serve
 * two kinds of query, so the shared searchType field must be set before each searchInCity call. It
 * tells onGetPoiResult which branch to run.
 */
package com.yc.everydaymeeting.umeeting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavex.bean.EventCenter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tandong.bottomview.view.BottomView;
import com.telvalor.activity.businesscardholder.CardholderCenterActivity;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.MapAddressAdapter;
import com.yc.everydaymeeting.baidumap.OverlayBiadumapActivity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.utils.Sys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the listener for POI search, suggestion search and geocoding, so every
 * asynchronous SDK result arrives on one of the onGet... methods below.
 */
public class BaiduMapActivity extends BaseAppCompatActivity implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener, OnGetGeoCoderResultListener {

    /**
     * Search bar on the map screen; tapping it slides it up and opens the search dialog.
     */
    private TextView keyWorldsView;//搜索
    private List<PoiInfo> poiList;//主结果列表
    /**
     * Holds one entry per searchType 9 reply, in arrival order, including null for failed replies;
     * the size minus one gives the position used to look up list in setOverlays.
     */
    private List<PoiInfo> poiListPoint;
    /**
     * Latest device position from MyLocationListener; the result callbacks measure distance from
     * it.
     */
    private LatLng myLocation;//我的位置
    private PoiSearch mPoiSearch;//实例化PoiSearch对象
    private GeoCoder mGeoCoder;

    // 定位相关
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;
    private MyLocationListener mMyLocationListener;

    private MapView mMapView;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    //查出来的名片
    private ArrayList<CardholderCenterActivity.BaiduOptions> list;

    /**
     * Vertical offset of the search bar when it was tapped; it drives both the slide-up animation
     * and the reverse slide on dialog dismiss.
     */
    private float y;

    /**
     * 搜索文本框
     */
    private AutoCompleteTextView et_search_keyword;
    /**
     * 搜索结果列表
     */
    private ListView searchListView;
    /**
     * 搜索结果对应的适配器
     */
    private MapAddressAdapter sAdapter;
    /**
     * 取消搜索按钮
     */
    private Button btn_cancel_search;
    /**
     * 0 before any search, 1 for keyword searches from the dialog, 9 for searchButtonProcess1;
     * onGetPoiResult reads it to route the reply, so it reflects only the most recent request.
     */
    int searchType = 0;
    //城市
    private String city = "";

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.baidumap);
    }

    @Override
    public void initView() {
        setToolbarTitle("地图定位");
        //=======================================================================================================地图相关

        mPoiSearch = PoiSearch.newInstance();
        // Detail results from this same instance feed onGetPoiDetailResult, and list results feed
        // onGetPoiResult.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        //初始化poi检索所用list
        poiList = new ArrayList<PoiInfo>();
        //=======================================================================================================地图相关结束

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        // Map setup below needs mMapView, so this lookup must come before getMap.
        mMapView = findViewById(R.id.bmapView);
        keyWorldsView = (TextView) findViewById(R.id.searchTv);
        keyWorldsView.setOnClickListener(this);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mMapView.getMap();
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));
        mBaiduMap.setOnMapClickListener(listener);
        // The LocationClient is owned by the application object; this screen only adds its
        // listener and replaces the options, and onDestroy stops it and removes the listener.
        mLocationClient = MyApplication.getInstance().mLocationClient;
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);// 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll yields latitude/longitude in the coordinate system the map's LatLng uses, so
        // fixes can be passed to the map directly.
        option.setCoorType("bd09ll");// 设置坐标类型
        // A 1000 ms scan span makes the client report repeatedly rather than once, so
        // onReceiveLocation keeps updating myLocation and city.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();// 开启定位
        // 指定地图状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));

        // Reads the card id that setOverlays stored under "info" and returns true to consume the
        // click. Any exception, such as a marker without extra info, is swallowed.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                Bundle extraInfo = null;
                try {
                    extraInfo = marker.getExtraInfo();
                    extraInfo.getString("info");
                } catch (Exception e) {
                }
                return true;
            }
        });
    }

    /**
     * Posts the card id to user/findCard.do and, on success, opens EditNameCardActivity with the
     * returned card as the "entity" extra; requests are tagged with this activity.
     */
    private void getDatas(String id) {
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/findCard.do").params("id", id).tag(this).execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {


            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                UinUserBusinessCard card = response.body().model;
                Intent intent = new Intent(getApplication(), EditNameCardActivity.class);
                intent.putExtra("entity", card);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.searchTv:
                // getY is read at tap time, so the bar slides exactly to the top edge, e.g. y =
                // 120 animates from 0 to -120.
                y = keyWorldsView.getY();

                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -y);
                animation.setDuration(500);
                // fillAfter keeps the bar at its shifted place while the dialog is up; the dismiss
                // listener animates it back from -y.
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    private TextView no_result;


                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    // The dialog is built only after the slide finishes, and its views are stored
                    // in fields that onGetSuggestionResult and onGetPoiResult later update.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        final Dialog dialog = new Dialog(BaiduMapActivity.this,
                                R.style.Dialog_Fullscreen);
                        dialog.setContentView(R.layout.contact_local_search_dialog);
                        dialog.setOwnerActivity(BaiduMapActivity.this);
                        dialog.setCanceledOnTouchOutside(true);
                        btn_cancel_search = (Button) dialog
                                .findViewById(R.id.btn_cancel_search);
                        no_result = (TextView) dialog.findViewById(R.id.no_result);
                        et_search_keyword = (AutoCompleteTextView) dialog
                                .findViewById(R.id.et_search_keyword);
                        searchListView = (ListView) dialog
                                .findViewById(R.id.search_result_list);
                        searchListView.setEmptyView(no_result);
                        // The adapter starts from whatever poiList holds from an earlier search;
                        // onGetPoiResult replaces its contents via refreshList.
                        sAdapter = new MapAddressAdapter(poiList, BaiduMapActivity.this);
                        searchListView.setAdapter(sAdapter);
                        searchListView
                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> l, View view, int position,
                                                            long id) {
                                        // 将地图移动到选中的位置
                                        final PoiInfo info = sAdapter.getItem(position);
                                        // Clears every overlay, including card markers, before
                                        // placing the single marker for the chosen result.
                                        mBaiduMap.clear();
                                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                                .fromResource(R.drawable.icon_gcoding);
                                        // 构建MarkerOption，用于在地图上添加Marker
                                        MarkerOptions option = new MarkerOptions()
                                                .position(info.location).icon(bitmap);
                                        // 在地图上添加Marker，并显示
                                        mBaiduMap.addOverlay(option);
                                        MapStatusUpdate msu = MapStatusUpdateFactory
                                                .newLatLngZoom(sAdapter
                                                        .getItem(position).location, 18);
                                        mBaiduMap.setMapStatus(msu);
                                        // Requests details for the chosen POI; the answer arrives
                                        // in onGetPoiDetailResult, which opens the detail sheet
                                        // after the dialog has closed.
                                        mPoiSearch.searchPoiDetail((new PoiDetailSearchOption())
                                                .poiUid(info.uid));

                                        dialog.dismiss();
                                    }
                                });
                        // 设置获得焦点
                        et_search_keyword.setFocusable(true);
                        et_search_keyword.setFocusableInTouchMode(true);
                        et_search_keyword.requestFocus();
                        et_search_keyword.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit starts a fresh search from page 0 and remembers the
                                // keyword for goToNextPage, so a search is sent on every character
                                // typed.
                                searchKeyword = s.toString();
                                loadIndex = 0;
                                searchButtonProcess(searchKeyword);
                            }
                        });
                        // The keyboard is shown after a delay so the dialog window exists by the
                        // time showSoftInput runs.
                        showSystemKeyBoard(BaiduMapActivity.this, et_search_keyword);
                        // 增加取消搜索按钮的监听器

                        btn_cancel_search.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Whether closed by the cancel button, an item tap or a touch outside, the
                        // bar slides back and the keyboard is hidden.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                TranslateAnimation animation = new TranslateAnimation(0, 0, -y, 0);
                                animation.setDuration(500);
                                animation.setFillAfter(true);

                                keyWorldsView.startAnimation(animation);
                                hideSystemKeyBoard(BaiduMapActivity.this, et_search_keyword);
                            }
                        });

                        dialog.getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
                        dialog.show();

                        // Applies a custom transition pair right after showing the dialog.
                        overridePendingTransition(R.anim.animation_2,
                                R.anim.animation_1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                keyWorldsView.startAnimation(animation);
                break;
            default:
                break;
        }
    }

    /**
     * Receives fixes from the shared LocationClient on each scan span.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so a fix that arrives after teardown is
            // dropped here.
            if (location == null || mMapView == null) {
                return;
            }
            myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Direction is fixed at 100 for every fix; only position and accuracy radius come from
            // the location.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // 第一次定位时，将地图位置移动到当前位置
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }

            // Feeds searchButtonProcess; until the first fix city stays "".
            city = location.getCity();

        }

    }

    /**
     * Map taps clear the map, drop a marker and start an async lookup; the detail sheet opens only
     * when the result callback fires.
     */
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {

        @Override
        public void onMapClick(LatLng latLng) {
            moveMap(latLng);

            // The GeoCoder is created lazily on the first blank-map tap, which is why onDestroy
            // checks it for null.
            if (mGeoCoder == null) {
                mGeoCoder = GeoCoder.newInstance();
                mGeoCoder.setOnGetGeoCodeResultListener(BaiduMapActivity.this);
            }
            // 反Geo搜索
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }

        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param poi 点击的 poi 信息
         */
        public boolean onMapPoiClick(MapPoi poi) {
            // A POI tap uses the POI's uid for a detail search instead of reverse geocoding, so
            // the sheet shows the POI's own name and address.
            moveMap(poi.getPosition());
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.getUid()));
            return true;
        }
    };

    /**
     * True until the first valid fix has recentred the map.
     */
    boolean isFirstLoc = true; // 是否首次定位

    // 隐藏软键盘
    public static void hideSystemKeyBoard(Context context, View view) {
        // The flags value 0 means no special hide behaviour.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 显示软键盘
    public static void showSystemKeyBoard(Context context, final EditText editText) {
        // The TimerTask runs once after 998 ms on the timer's own thread and then cancels the
        // timer so the thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 998);
    }

    /**
     * Removes every overlay first, so at most one marker from this method is on the map, then
     * centres on the point at zoom 18.
     */
    private void moveMap(LatLng latLng) {
        // 构建Marker图标
        mBaiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, 18);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * Teardown order matters: location updates stop and the listener is removed before mMapView is
     * destroyed and nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        // 注销定位监听并关闭定位图层
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        mBaiduMap.setMyLocationEnabled(false);
        mPoiSearch.destroy();
        //建议检索
        mSuggestionSearch.destroy();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        mMapView.onDestroy();
        mMapView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void initPresenter() {

    }


    /**
     * For searchType 1 the results replace the dialog's list. For searchType 9 only the first POI
     * of each reply becomes a card marker.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {

        // RESULT_NOT_FOUND returns before the searchType 9 check, so such a reply adds no
        // placeholder to poiListPoint.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        // Any other failed point search adds a null placeholder, so each reply still takes one
        // slot and later indexes stay in request order.
        if (searchType == 9 && result.error != SearchResult.ERRORNO.NO_ERROR) {
            poiListPoint.add(null);
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {//如果该Poi检索成功

            //同时search备注中可以查出多个位置搜索信息相关的Poi，因此获取的result结果维护为一个List。
            if (searchType == 9) {

                poiListPoint.add(result.getAllPoi().get(0));
                System.err.println("----------" + result.getAllPoi().get(0).location);
                // The index of the entry just added is passed as the index into list, so the first
                // reply uses index 0.
                this.setOverlays(result.getAllPoi().get(0).location, poiListPoint.size() - 1);

            } else {
                // The whole result page replaces poiList. For example, with loadIndex 1 the second
                // page is shown, and the first page is not kept.
                poiList = result.getAllPoi();
                sAdapter.refreshList(poiList);
            }
        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {//检索词有歧义

            //当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // For suggested cities A and B the text becomes "在A,B,找到结果", with a trailing comma
            // after the last city.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";

        }

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    /**
     * Builds an Info from the detail result; for example, a distance of 152.37 becomes the text
     * "152.37" by string concatenation.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(BaiduMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Info info = new Info();
            info.setName(result.getName());
            info.setAddress(result.getAddress());
            info.setLatitude(result.getLocation().latitude);
            info.setLongitude(result.getLocation().longitude);
            info.setDistance(DistanceUtil.getDistance(result.getLocation(), myLocation) + "");
            showDetailDialog(info);
        }
    }


    /**
     * Suggestion list and adapter are rebuilt on every suggestion reply.
     */
    private ArrayAdapter<String> sugAdapter;
    private ArrayList<String> suggest;
    private SuggestionSearch mSuggestionSearch;

    /**
     * Fills the auto-complete drop-down with suggestion keys, skipping entries whose key is null;
     * no suggestion request is sent from the code in this class.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult result) {

        if (result == null || result.getAllSuggestions() == null) {
            return;
        }
        suggest = new ArrayList<String>();
        for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
            if (info.key != null)
                suggest.add(info.key);
        }
        sugAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, suggest);
        // et_search_keyword exists only after the search dialog has been built once in
        // onAnimationEnd.
        et_search_keyword.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();
    }

    // 检索结果页码
    private int loadIndex = 0;
    /**
     * Last keyword typed in the dialog, reused by goToNextPage.
     */
    private String searchKeyword;

    //根据搜索内容搜索
    public void searchButtonProcess(String name) {

        // Marks the request so onGetPoiResult sends the reply to the dialog's list.
        searchType = 1;

        // Until the first location fix, city is still "", so the fixed city name is searched
        // instead. Each edit in the search field resets loadIndex to the first page.
        mPoiSearch
                .searchInCity((new PoiCitySearchOption()).city(Sys.isNull(city) ? "盐城" : city).keyword(name)
                        .pageNum(loadIndex));
    }

    //根据搜索内容搜索
    public void searchButtonProcess1(String name) {

        // Marks the request so onGetPoiResult turns the first POI into a card marker; the local
        // city shadows the field and comes from the application, not from the latest fix.
        searchType = 9;
        String city = MyApplication.getInstance().getCurrentCity();
        mPoiSearch
                .searchInCity((new PoiCitySearchOption()).city(city).keyword(name)
                        .pageNum(loadIndex));
    }

    /**
     * 显示指定半径内的周边范围
     *
     * @param center
     * @param radius
     */
    public void showNearbyArea(LatLng center, int radius) {
        // Adds a centre marker and a circle of the given radius on top of the existing overlays
        // without clearing them.
        BitmapDescriptor centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
        MarkerOptions ooA = new MarkerOptions().position(center).icon(centerBitmap);
        mBaiduMap.addOverlay(ooA);
        // 定位经纬度坐标
        LatLng p1 = center;
        // 半径大小
        double distance = radius;
        // 构建圆形选项对象
        CircleOptions cption = new CircleOptions().fillColor(0xCCCCCC00).center(p1).stroke(new Stroke(5, 0xFFFF00FF)).radius((int) distance);
        // 显示圆形边框
        mBaiduMap.addOverlay(cption);
    }

    /**
     * Places a card marker at center and attaches list[i]'s id under "info", which the marker
     * click listener reads back. Any failure, such as i outside list, is printed and no extra info
     * is set.
     */
    public void setOverlays(LatLng center, int i) {

        try {

            BitmapDescriptor centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.iconcard);
            MarkerOptions ooA = new MarkerOptions().position(center).icon(centerBitmap);
            Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
            Bundle bundle = new Bundle();
            bundle.putString("info", list.get(i).getId());
            marker.setExtraInfo(bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 下一页
    public void goToNextPage(View v) {
        // Moves to the next result page. The shared loadIndex is reset when the keyword changes.
        loadIndex++;
        // Uses the stored keyword and searchType 1, so the next page replaces the dialog's list.
        searchButtonProcess(searchKeyword);
    }

    /**
     * Shows a bottom sheet with the place name and "distance | address". Its two buttons either
     * return the Info to the caller or open navigation.
     */
    private void showDetailDialog(final Info info) {
        View view = LayoutInflater.from(BaiduMapActivity.this).inflate(R.layout.baidumap_infowindow_layout, null);
        final BottomView bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, view);
        bottomView.setAnimation(R.style.BottomToTopAnim);

        TextView name = (TextView) view.findViewById(R.id.baidumap_nameTv);
        TextView distance = (TextView) view.findViewById(R.id.baidumap_distanceTv);
        TextView xuanzhiBtn = (TextView) view.findViewById(R.id.xuanzhiBtn);
        TextView daohangBtn = (TextView) view.findViewById(R.id.daohangBtn);
        xuanzhiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
                Intent intent = new Intent();
                intent.putExtra("content", info);
                // The Info is delivered twice: as the "content" extra with result code 1001, and
                // as a MAP_LOCATION event on the default EventBus. Then the activity finishes.
                setResult(1001, intent);
                EventBus.getDefault().post(new EventCenter<>(EventCenter.MAP_LOCATION, info));
                finish();
            }
        });

        daohangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes only the coordinates, so navigation does not depend on the rest of the
                // Info.
                Intent intent = new Intent(BaiduMapActivity.this, OverlayBiadumapActivity.class);
                intent.putExtra("latitude", info.getLatitude());
                intent.putExtra("longitude", info.getLongitude());
                startActivity(intent);
            }
        });
        name.setText(info.getName());
        distance.setText(info.getDistance() + " | " + info.getAddress());
        bottomView.showBottomView(true);
    }

    /**
     * Builds the same kind of Info as the detail callback, but sets no address, city or province.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        Info info = new Info();
        info.setName(result.getAddress());
        info.setLatitude(result.getLocation().latitude);
        info.setLongitude(result.getLocation().longitude);
        info.setDistance(DistanceUtil.getDistance(result.getLocation(), myLocation) + "");
        showDetailDialog(info);
    }

    /**
     * Fills the Info with the fields reverse geocoding adds (city, province, district, business
     * circle) beyond the name and coordinates.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup shows a toast and no sheet, while the marker placed by moveMap stays on
        // the map.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(BaiduMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // 获取详细的点信息
        Info info = new Info();
        info.setName(result.getAddress());
        info.setLatitude(result.getLocation().latitude);
        info.setLongitude(result.getLocation().longitude);
        info.setDistance(DistanceUtil.getDistance(result.getLocation(), myLocation) + "");
        info.setCity(result.getAddressDetail().city);
        info.setBusiness(result.getBusinessCircle());
        info.setProvince(result.getAddressDetail().province);
        info.setDistrict(result.getAddressDetail().district);
        showDetailDialog(info);
    }

    /**
     * 通过描述获取地址坐标点
     */
    public GeoPoint getGeoPointBystr(String descaddress) {

        // Uses the platform Geocoder, not Baidu's. It returns null when the text is null, nothing
        // matches, or the lookup throws IOException.
        GeoPoint gp = null;
        if (descaddress != null) {
            Geocoder gc = new Geocoder(this, Locale.CHINA);
            try {
                List<android.location.Address> address = gc.getFromLocationName(descaddress, 1);
                if (!address.isEmpty()) {
                    android.location.Address addressBean = address.get(0);
                    // 纬度
                    double truelatitude = addressBean.getLatitude();
                    // 经度
                    double truelongitude = addressBean.getLongitude();
                    // Scales degrees to integer millionths for GeoPoint, e.g. 33.381234 becomes
                    // 33381234; digits beyond the sixth decimal are truncated.
                    int latitude = (int) (truelatitude * 1E6);
                    int longitude = (int) (truelongitude * 1E6);
                    System.out.println("经度：" + truelatitude * 1E6);
                    System.out.println("纬度：" + truelongitude * 1E6);
                    gp = new GeoPoint(latitude, longitude);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return gp;
    }

}
