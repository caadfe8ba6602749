/*
 * Shows a radar-style screen that places users fetched from the server as avatar views at random
 * positions, and polls again ten seconds after each successful reply. onCreate builds the one
 * shared response handler before initDatas posts the first request with it. Each successful reply
 * adds a view for every nickname not already in usernameList, then starts a background thread that
 * sleeps and requests again unless the activity is finishing. A failed request is repeated at
 * once, and the exit button stops pending requests and closes the screen.
 */
package com.yc.everydaymeeting.quanzi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.easemob.chatuidemo.widget.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.telvalor.activity.contact.UserInfoActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class WxRadarViewActivity extends Activity {
    ImageView radarImage;
    Animation rotateAnim;
    private CircleImageView myIcon;
    private RelativeLayout radat_layout;
    private MyJsonHttpResponseHandler responseHandler;
    /**
     * Nicknames already placed on the radar; later polls skip users whose nickname is listed here.
     */
    private ArrayList<String> usernameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_radar_view);

        // The handler has to exist before initDatas posts with it, so this call comes first.
        initHandler();
        myIcon = (CircleImageView) findViewById(R.id.myIcon);
        MyUtil.loadImageDymic(LoginInformation.getInstance().getUser().getIcon(), myIcon, 2);
        radat_layout = (RelativeLayout) findViewById(R.id.radat_layout);
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyHttpService.stop(WxRadarViewActivity.this, true);
                finish();
            }
        });
        usernameList = new ArrayList<String>();
        initDatas();
    }

    private void initDatas() {
        MyHttpService.stop(this, true);
        RequestParams par = new RequestParams();
        par.put("userName", LoginInformation.getInstance().getUser().getUserName());
        Log.i("xgx", "123");
        // Only the user name is sent; the shared responseHandler handles the reply and schedules
        // the next call.
        MyHttpService.post("user/getFriendsByRadarMap.shtml", par, responseHandler);
    }

    private void initHandler() {
        responseHandler = new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if (response.optString("result", "").equals("000")) {
                    try {
                        // The reply's "userList" is parsed into users; any parse or layout
                        // exception is swallowed, so the next poll below is still scheduled.
                        final List<SysUserModel> mlist = JSON.parseArray(response.optString("userList", ""), SysUserModel.class);
                        for (int i = 0; i < mlist.size(); i++) {
                            // Duplicates are detected by nickname, so two users sharing a nickname
                            // get only one view.
                            if (!usernameList.contains(mlist.get(i).getNickName())) {
                                DisplayMetrics dm = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                int w_screen = dm.widthPixels;
                                int h_screen = dm.heightPixels;
                                float density = dm.density;
                                usernameList.add(mlist.get(i).getNickName());
                                // Each new user gets a fresh radar_item_layout view holding a
                                // nickname label and an avatar.
                                View administrationV = LayoutInflater.from(WxRadarViewActivity.this).inflate(R.layout.radar_item_layout, null);
                                TextView radar_item_tv = (TextView) administrationV.findViewById(R.id.radar_item_tv);
                                CircleImageView radar_item_iv = (CircleImageView) administrationV.findViewById(R.id.radar_item_iv);

                                Random ran = new Random();
                                // Offsets grow with the index: nextInt(300) gives 0..299, plus 250
                                // plus 50*(i+1), so x falls in 300..599 for i = 0 and 400..699 for
                                // i = 2.
                                float x = ran.nextInt(300) + 250 + 50 * (i + 1);
                                float y = ran.nextInt(300) + 250 + 50 * (i + 1);
                                // Redraws x while it lies within 150 px either side of the
                                // screen's horizontal middle; on a 1080 px wide screen x is
                                // redrawn while strictly between 390 and 690.
                                while (x > (w_screen / 2 - 150) && x < (w_screen / 2 + 150)) {
                                    x = ran.nextInt(300) + 250 + 50 * (i + 1);
                                }
                                while (y > (w_screen / 2 + 150) && y < (w_screen / 2 - 150)) {
                                    x = ran.nextInt(300) + 250 + 50 * (i + 1);
                                }

                                administrationV.setX(x);
                                administrationV.setY(y);
                                Log.i("xgx", "频幕：（" + w_screen + "," + h_screen + "）");
                                Log.i("xgx", x + "," + y);
                                // Captured as final so the click listener below opens this
                                // particular user's profile.
                                final SysUserModel user = mlist.get(i);
                                MyUtil.loadImageDymic(mlist.get(i).getIcon(), radar_item_iv, 2);
                                radar_item_tv.setText(Sys.isCheckNull(mlist.get(i).getNickName()));
                                radar_item_iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The profile screen receives the user name as "id" and
                                        // the model's id as "gid".
                                        startActivity(new Intent(WxRadarViewActivity.this, UserInfoActivity.class).putExtra("id", user.getUserName()).putExtra("gid", user.getId()));
                                    }
                                });
                                // Added views are never removed, so the layout gathers one view
                                // per distinct nickname across polls.
                                radat_layout.addView(administrationV);
                            }

                        }
                    } catch (Exception e) {

                    }
                }
                // 每隔10秒重新拉取一次雷达数据
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The sleep runs off the UI thread, so initDatas is then called from this
                        // background thread.
                        try {
                            Thread.sleep(10000);
                        } catch (Exception e) {

                        }
                        // The isFinishing check ends the polling loop once the activity closes,
                        // though a sleep already under way still runs to its end first.
                        if (!WxRadarViewActivity.this.isFinishing()) {
                            initDatas();
                        }
                    }
                }.start();
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, e, errorResponse);
                // A failure requests again at once with no delay, unlike the ten-second wait after
                // a success.
                initDatas();
            }
        };
    }

}
