/*
 * Activity that places one marker on a Baidu map at the coordinates from its starting Intent and
 * centers the map there. Layout and map setup happen in the base class hooks initContentView and
 * initView. The lifecycle overrides pass resume, pause and destroy on to the MapView.
 */
package com.yc.everydaymeeting.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

/**
 * 在地图上标出一个地点（extra "latitude"、"longitude"）
 */
public class OverlayBiadumapActivity extends BaseAppCompatActivity {

    private MapView mMapView;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_overlay_baidumap);
    }

    @Override
    public void initView() {
        setToolbarTitle("位置");
        mMapView = (MapView) findViewById(R.id.bmapView);
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Missing extras default to 0, so the marker then sits at latitude 0, longitude 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is assigned in initView, so these calls need that hook to have run first.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
