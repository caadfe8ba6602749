/*
 * Binds a day's check-in slots to adapter_sign_in rows and runs a live punch clock for the slot
 * still open. A slot with sign state "0" gets the punch button and a clock text that TimeThread
 * ticks once a second through mHandler. It also gets a location line that setLocationTv fills and
 * checks against the work group's coordinate and scope. Other states show the finished record,
 * laid out by state code. The open row's views are kept in fields, so setLocationTv, mHandler and
 * stopTimeThread act on the most recently bound open row.
 */
package com.telvalor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.WorkUserSign;
import com.yc.everydaymeeting.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<WorkUserSign, BaseViewHolder> {
    private TextView tv_clock;
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    private TextView tv_name;
    private static final int msgKey1 = 1;
    private String locationStr;
    private int postion;
    private Context mContext;
    private LinearLayout shangban_dakaBtn;
    private TextView lsocationTv;
    /**
     * These hold the last location and work group given to setLocationTv. A later bind of an open
     * slot uses them to fill its location line at once.
     */
    private BDLocation location;
    private UinCheckWorkGroup checkWorkGroup;
    private double distanse;
    /**
     * At most one clock thread is kept here. convert interrupts the old one before starting a new
     * one, and stopTimeThread ends it.
     */
    private TimeThread timeThread;

    public SignInAdapter(@Nullable List<WorkUserSign> data, Context context) {
        super(R.layout.adapter_sign_in, data);
        mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, WorkUserSign item) {
        // Every bind first resets visibility, because a recycled row would otherwise keep the
        // layout of its last state. In BaseViewHolder, setGone(id, true) shows a view and
        // setGone(id, false) hides it.
        try {
            TextView time1=helper.getView(R.id.time1);
            TextView daka_timeTv=helper.getView(R.id.daka_Time);
            time1.setCompoundDrawables(null,null,null,null);
            helper.setGone(R.id.dakaLayout,false);
            helper.setGone(R.id.complete_Layout,false);
            helper.setVisible(R.id.daka_stateTv,true);
            helper.setGone(R.id.layout_status,false);
            helper.setGone(R.id.shangban_addressTv,true);
            helper.setGone(R.id.iv_pic,true);
            helper.setGone(R.id.shangban_dakadetail,true);
            helper.setGone(R.id.shangbanbuka_dakaBtn,false);
            helper.addOnClickListener(R.id.shangban_dakaBtn);
            helper.addOnClickListener(R.id.iv_pic);

            helper.setText(R.id.time1,item.getNeedWorkTime());
            // State "0" marks the open slot. A null state goes to the else branch, where switching
            // on it throws, and the outer catch ends the bind after the reset.
            if(item.getSignState()!=null&&"0".equals(item.getSignState())){
                String flag=item.getFlag();
                Drawable drawable;
                // Flag "0" picks the start-of-work label and icon. Any other flag, null included,
                // picks the end-of-work ones.
                if(flag!=null&&"0".equals(flag)){
                    //上班
                    helper.setText(R.id.tv_name,"上班打卡");
                    drawable= ContextCompat.getDrawable(mContext,R.drawable.iconfont_shangban_no);
                }else{
                    helper.setText(R.id.tv_name,"下班打卡");
                    drawable= ContextCompat.getDrawable(mContext,R.drawable.iconfont_xiaban_no);
                }
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                time1.setCompoundDrawables(drawable,null,null,null);

                helper.setBackgroundRes(R.id.shangban_dakaBtn,R.drawable.punch_the_clock_gr);
                tv_name=helper.getView(R.id.tv_name);
                tv_clock=helper.getView(R.id.tv_clock);
                // Tag 0 marks an in-range punch. setLocationTv changes it to 1 when the device is
                // outside the group's scope.
                shangban_dakaBtn=helper.getView(R.id.shangban_dakaBtn);
                shangban_dakaBtn.setTag(0);
                helper.setVisible(R.id.dakaLayout,true);
                lsocationTv=helper.getView(R.id.shangbanLocationTv);
                // If a location arrived before this row was bound, it is applied here instead of
                // waiting for the next setLocationTv call.
                if(location!=null&&checkWorkGroup!=null){
                    setLocationTv(location,checkWorkGroup);
                }
                helper.setText(R.id.tv_clock, format.format(new Date()));
                // Interrupting the old thread keeps a single ticker even when an open row is bound
                // again.
                if(timeThread!=null){
                    timeThread.interrupt();
                }
                timeThread = new TimeThread();
                timeThread.start();

            }else{
                String flag=item.getFlag();
                Drawable drawable;
                if(flag!=null&&"0".equals(flag)){
                    //上班
                    drawable= ContextCompat.getDrawable(mContext,R.drawable.iconfont_shangban_no);
                }else{
                    drawable= ContextCompat.getDrawable(mContext,R.drawable.iconfont_xiaban_no);
                }
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                daka_timeTv.setCompoundDrawables(drawable,null,null,null);
                // Only the cases below change the layout. "3", "8" and any unlisted code keep the
                // reset state from the top of the method.
                switch (item.getSignState()){
                    case "-1":
                        helper.setGone(R.id.daka_stateTv,false);
                        helper.setVisible(R.id.complete_Layout,true);
                        helper.setText(R.id.daka_Time,item.getNeedWorkTime());
                        break;
                    // Shows the state block, hides the address, photo and detail views, and shows
                    // the make-up request button with its clicks registered.
                    case "-2"://缺卡
                        helper.setVisible(R.id.complete_Layout,true);
                        helper.setText(R.id.daka_stateTv,"缺卡");
                        helper.setGone(R.id.layout_status,true);
                        helper.setGone(R.id.shangban_addressTv,false);
                        helper.setGone(R.id.iv_pic,false);
                        helper.setGone(R.id.shangban_dakadetail,false);
                        helper.setText(R.id.daka_Time,item.getNeedWorkTime());
                        helper.setGone(R.id.shangbanbuka_dakaBtn,true);
                        helper.setText(R.id.shangbanbuka_dakaBtn,"申请补卡");
                        helper.addOnClickListener(R.id.shangbanbuka_dakaBtn);
                        break;
                    // Late, early leave, field punch and normal (6) all show the time, a label and
                    // the recorded map location. Early leave and field punch also get the update
                    // button.
                    case "1"://迟到
                        helper.setVisible(R.id.complete_Layout,true);
                        helper.setVisible(R.id.layout_status,true);
                        helper.setText(R.id.daka_Time,item.getNeedWorkTime());
                        helper.setText(R.id.daka_stateTv,"迟到");
                        helper.setText(R.id.shangban_addressTv, item.getMapLocation());
                        break;
                    case "2"://早退
                        helper.setVisible(R.id.complete_Layout,true);
                        helper.setVisible(R.id.layout_status,true);
                        helper.setText(R.id.daka_Time,item.getNeedWorkTime());
                        helper.setText(R.id.daka_stateTv,"早退");
                        helper.setText(R.id.shangban_addressTv, item.getMapLocation());
                        helper.setGone(R.id.shangbanbuka_dakaBtn,true);
                        helper.setText(R.id.shangbanbuka_dakaBtn,"更新打卡");
                        helper.addOnClickListener(R.id.shangbanbuka_dakaBtn);
                        break;
                    case "3":
                        break;

                    case "5"://外勤
                        helper.setVisible(R.id.complete_Layout,true);
                        helper.setVisible(R.id.layout_status,true);
                        helper.setText(R.id.daka_Time,item.getNeedWorkTime());
                        helper.setText(R.id.daka_stateTv,"外勤打卡");
                        helper.setText(R.id.shangban_addressTv, item.getMapLocation());
                        helper.setGone(R.id.shangbanbuka_dakaBtn,true);
                        helper.setText(R.id.shangbanbuka_dakaBtn,"更新打卡");
                        helper.addOnClickListener(R.id.shangbanbuka_dakaBtn);
                        break;
                    case "8":
                        break;
                    case "6":
                        helper.setVisible(R.id.complete_Layout,true);
                        helper.setVisible(R.id.layout_status,true);
                        helper.setText(R.id.daka_Time,item.getNeedWorkTime());
                        helper.setText(R.id.daka_stateTv,"正常打卡");
                        helper.setText(R.id.shangban_addressTv, item.getMapLocation());
                        break;
                }

            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter. TimeThread posts here so that the clock TextView is only touched on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == msgKey1) {
                try {
                    long time1=System.currentTimeMillis();
                    Date dateNow = new Date(time1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                    String time2=dateFormat.format(dateNow);
                    tv_clock.setText(time2);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    };
    /**
     * Holds the result of the last computingDistance call. It is true when the device is farther
     * from the group coordinate than the scope.
     */
    private boolean isLeapOver=Boolean.FALSE;
    /**
     * Stores both arguments even when no open row exists yet, so convert can apply them later.
     * Once a row is bound, it shows the location description. If the group coordinate has at least
     * two comma parts and a scope is set, it compares the distance. Beyond scope, it relabels the
     * punch and sets the button tag to 1. Within scope nothing is reset, so the label stays
     * changed until the row is bound again.
     */
    public void setLocationTv(BDLocation location, UinCheckWorkGroup checkWorkGroup) {
        try {
            this.location=location;
            this.checkWorkGroup=checkWorkGroup;
            if(location!=null&&lsocationTv!=null){
                locationStr=location.getLocationDescribe();
                lsocationTv.setText(locationStr);
                if(checkWorkGroup!=null){
                    if(checkWorkGroup.getMapCoordinate()!=null){
                        if(checkWorkGroup.getMapCoordinate().split(",").length>1){
                            // The coordinate is read as longitude then latitude. For example,
                            // "120.1,30.2" gives latitude 30.2 and longitude 120.1.
                            String[] mapPoint =checkWorkGroup.getMapCoordinate().split(",");
                            if(checkWorkGroup.getScope()!=null){
                                if(computingDistance(location.getLatitude(),location.getLongitude(),mapPoint[1],mapPoint[0])){
                                    tv_name.setText("外勤打卡");
                                    if(shangban_dakaBtn!=null){
                                        shangban_dakaBtn.setTag(1);
                                    }

                                }

                            }
                        }
                    }
                }

            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }


    }
     /**
      * The interrupt wakes the thread from its sleep and ends its loop. Clearing the field lets
      * the next open-row bind start a fresh thread.
      */
     public void stopTimeThread(){
         if(timeThread!=null){
             timeThread.interrupt();
             timeThread=null;
         }
     }
    /**
     * Sleeps first and then posts msgKey1, so the first tick comes about one second after start.
     * An interrupt is logged and ends the loop.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = msgKey1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                    return;
                }
            } while (true);
        }

    }

    /**
     * Stores the distance in distanse and compares it strictly against the scope parsed from
     * checkWorkGroup. For example, 300.5 against scope "300" gives true, while exactly 300 gives
     * false. A non-numeric coordinate or scope throws NumberFormatException, which setLocationTv
     * catches.
     */
    private boolean computingDistance(Double aTY, Double aTX, String bTY, String bTX){
        LatLng a=new LatLng(aTY,aTX);
        LatLng b=new LatLng(Double.valueOf(bTY),Double.valueOf(bTX));
        distanse = DistanceUtil.getDistance(a, b);
        Double scope=Double.valueOf(checkWorkGroup.getScope());
        isLeapOver=distanse>scope;
        return isLeapOver;
    }
}
