/*
 * Lists nearby points of interest with their distance to a fixed coordinate, which is passed in as
 * a "longitude,latitude" string. The first row shows only the address, centered; later rows show
 * the name over the address, and every row's address view is a child-click target.
 */
package com.telvalor.adapter;

import com.allen.library.SuperTextView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<PoiInfo,BaseViewHolder> {

    /**
     * Set only when the string splits into exactly two parts; when it stays null, no distances are
     * shown.
     */
    private String[] coordinate = null;
    private String mapCoordinate;
    public MapAdapter(List<PoiInfo> data,String mapCoordinate) {
        super(R.layout.adapter_map,data);
        this.mapCoordinate = mapCoordinate;
        if(!StringUtils.isEmpty(mapCoordinate)){
            String[] column=mapCoordinate.split(",");
            if(column!=null&&column.length==2){
                coordinate = column;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        SuperTextView stv = helper.getView(R.id.sv_address);

            if(coordinate!=null){
                // Index 1 is latitude and index 0 is longitude, so "116.40,39.91" yields a point
                // at latitude 39.91 and longitude 116.40; the distance from the point of interest
                // is truncated to int before formatting.
                LatLng endPoint = new LatLng(Double.valueOf(coordinate[1]),Double.valueOf(coordinate[0]));//lat、Lng
                stv.setRightString(MyUtil.getFriendlyLength((int) DistanceUtil.getDistance(item.location,endPoint)));

            }
        if(helper.getLayoutPosition()==0){
            stv.setCenterString(item.address);
            stv.setLeftTopString("");
            stv.setLeftBottomString("");
        }else {
            stv.setCenterString("");
            stv.setLeftTopString(item.name);
            stv.setLeftBottomString(item.address);
        }
        helper.addOnClickListener(R.id.sv_address);

    }
}
