/*
 * Runs the about screen: it shows the version label, opens info pages in web activities, places a
 * support call, and hides a tap counter on the logo that flips the stored "isAppDebug" flag.
 * initView reads that flag from shared preferences. When it is set, initView shows the debug panel
 * with the stored base URL; otherwise it resets MyURL's static base and REST URLs to their common
 * values. Once the debug EditText has its listener, every edit rewrites those statics and saves
 * the text. Logo taps are counted in onBtnClick, and delay() arms a Timer that posts to mhandler,
 * which clears the count after taps pause.
 */
package com.yc.everydaymeeting.mycenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.view.ICommentObjView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCheckWorkGroup;
import com.umeng.analytics.AnalyticsConfig;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.PolicyActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;

import java.util.Timer;
import java.util.TimerTask;

public class AboutActivity extends BaseAppCompatActivity implements View.OnClickListener, ICommentObjView<UinCheckWorkGroup> {

    @BindView(R.id.checkVersionLayout)
    TextView checkVersionLayout;
    @BindView(R.id.layout_yikefuphone)
    RelativeLayout layoutYikefuphone;
    @BindView(R.id.debugIpSettingEdit)
    EditText debugIpSettingEdit;
    @BindView(R.id.debugLayout)
    LinearLayout debugLayout;
    @BindView(R.id.aboutUinTv)
    TextView aboutUinTv;
    @BindView(R.id.serviceLayout)
    RelativeLayout serviceLayout;
    @BindView(R.id.fuwutkTv)
    TextView fuwutkTv;
    @BindView(R.id.helpLayout)
    RelativeLayout helpLayout;
    @BindView(R.id.about_ufu_version)
    TextView aboutUfuVersion;
    @BindView(R.id.aboutBadgeLayout)
    BGABadgeLinearLayout aboutBadgeLayout;
    @BindView(R.id.about_foot_layout)TextView aboutFootLayout;
    /**
     * Taps in the current logo burst: set to 1 by a slow tap, raised by each quick tap, cleared to
     * 0 by mhandler.
     */
    private int count = 0;
    /**
     * Time in milliseconds of the previous logo tap, compared with the next tap to decide whether
     * it continues the burst.
     */
    private long firstTime = 0;
    /**
     * Largest gap in milliseconds that still counts as the same burst, and also the delay before
     * the timer clears the count.
     */
    private long interval = 500;
    /**
     * Pending reset task and its Timer; delay() replaces both on every logo tap.
     */
    private TimerTask task;
    private Timer delayTimer;
    private Handler handler;
    /**
     * Created in initView with the no-argument Handler constructor, so it uses that thread's
     * looper and handleMessage runs there rather than on the Timer thread.
     */
    private Handler mhandler;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.about_yikefu);

    }

    @Override
    public void initView() {
        setToolbarTitle("关于U会");
        getIntent().getIntExtra("type", -1);
        getIntent().getStringExtra("from");
        // The flag selects debug or production layout; the string is the last base URL typed into
        // the debug field.
        boolean isDebug = MyApplication.getInstance().getSP().getBoolean("isAppDebug", false);
        String isDEbug = MyApplication.getInstance().getSP().getString("isAppDebugSetting", "");
        if (isDebug) {
            debugLayout.setVisibility(View.VISIBLE);
            // In debug mode the label is prefixed with the analytics channel name, so the build
            // channel is visible on screen.
            String channel_model = AnalyticsConfig.getChannel(getContext());
            aboutUfuVersion.setText(channel_model+"---Debug.V" + MyUtil.getVersionName(this));
            debugIpSettingEdit.setText(isDEbug);
        } else {
            debugLayout.setVisibility(View.GONE);
            // Static URLs outlive this screen, so production mode puts them back to the common
            // values in case a debug URL was left in them.
            MyURL.kBaseURL = MyURL.kBaseCommonURL;
            MyURL.kRestURL = MyURL.kBaseRestCommonURL;
            aboutUfuVersion.setText("V" + MyUtil.getVersionName(this));
        }
        // Added after the setText above, so filling the field here does not fire it; the setText
        // in the logo handler does fire it.
        debugIpSettingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyURL.kBaseURL = s.toString();
                // The REST URL is taken from the typed base by swapping the port, e.g.
                // "host:8080/api/" becomes "host:8060/api/"; text without "8080" is copied
                // unchanged.
                MyURL.kRestURL = s.toString().replace("8080", "8060");
                // Saved so initView can refill the field and the debug panel on the next visit.
                MyApplication.getInstance().getSP().edit().putString("isAppDebugSetting", s.toString()).apply();
            }
        });
        mhandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Runs once taps pause for interval milliseconds: it stops the timer and ends the
                // burst, so the next tap starts again from 1.
                delayTimer.cancel();
                count = 0;
                super.handleMessage(msg);
            }
        };


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the new-version badge while the stored flag is true and hides it otherwise,
        // refreshed each time the screen returns.
        if(MyApplication.getInstance().getSP().getBoolean("isNewVersion", false)){
            aboutBadgeLayout.showDrawableBadge(BitmapFactory.decodeResource(getResources(),R.drawable.version_new));
        }else{
            aboutBadgeLayout.hiddenBadge();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void refreshInfo(UinCheckWorkGroup info) {


    }

    /**
     * Only the latest tap's reset may fire, so any earlier task and its timer are cancelled first.
     * A cancelled Timer cannot schedule again, so a fresh Timer is built each time.
     */
    private void delay(){
        if(task!=null){
            task.cancel();
            delayTimer.cancel();
        }
        task=new TimerTask(){
            public void run() {
                // The reset is sent through mhandler instead of being done here, so it runs on
                // mhandler's thread, not on the Timer thread.
                Message message = new Message();
                mhandler.sendMessage(message);
            }
        };
        delayTimer = new Timer();
        delayTimer.schedule(task, interval);
    }

    /**
     * One handler for every bound clickable view, dispatched on the view id.
     */
    @OnClick({R.id.checkVersionLayout, R.id.layout_yikefuphone, R.id.aboutUinTv, R.id.serviceLayout, R.id.fuwutkTv, R.id.helpLayout, R.id.login_logo,R.id.mainWebTv, R.id.about_foot_layout})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.mainWebTv:
                Intent intent1 = new Intent(this,X5WebViewActivity.class);
                intent1.putExtra("url", "http://www.homepage.example/");
                intent1.putExtra("title","官网");
                baseStartActivity(intent1);
                break;
            case R.id.checkVersionLayout:
                MyUtil.checkVersion(this,1);
                break;
            case R.id.layout_yikefuphone:
                // Without CALL_PHONE the permission is requested first, and the call is placed
                // from onGranted instead.
                if(!PermissionsManager.getInstance().hasPermission(this,Manifest.permission.CALL_PHONE)) {
                    grantLoactionPermissons();
                }else{
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://400-0000-000"));
                    startActivity(intent);
                }
                break;
            case R.id.aboutUinTv:
                Intent intent = new Intent(this, X5WebViewActivity.class);
                intent.putExtra("url", "about/aboutCompany.shtml");
                intent.putExtra("title", "关于示例公司");
                baseStartActivity(intent);
                break;
            case R.id.serviceLayout:
                Intent intent2 = new Intent(this, X5WebViewActivity.class);
                intent2.putExtra("url", "about/agreement.shtml");
                intent2.putExtra("title","服务条款");
                baseStartActivity(intent2);
                break;
            // Opens the same terms page as serviceLayout.
            case R.id.fuwutkTv:
                Intent intent3 = new Intent(this, X5WebViewActivity.class);
                intent3.putExtra("url", "about/agreement.shtml");
                intent3.putExtra("title","服务条款");
                baseStartActivity(intent3);
                break;
            case R.id.helpLayout:
                Intent intent4 = new Intent(this, H5WebActivity.class);
                intent4.putExtra("url", "about/faq.shtml");
                intent4.putExtra("title","帮助反馈");
                baseStartActivity(intent4);
                break;
            case R.id.login_logo:
                // Rapid taps on the logo toggle between debug and production mode
                long secondTime = System.currentTimeMillis();
                if(secondTime-firstTime> interval){
                    count =1;
                }else{
                    count ++;
                    // modeName names the mode being switched to: the production label when debug
                    // is on now, "debug" otherwise.
                    boolean isDebug = MyApplication.getInstance().getSP().getBoolean("isAppDebug", false);
                    String modeName = "debug";
                    if(isDebug){
                        modeName = "正式";
                    }
                    if(count==3){
                        MyUtil.showToast("连续点击10次开启"+modeName+"模式");
                    }
                    if(count==7){
                        MyUtil.showToast("再点3次开启"+modeName+"模式");
                    }else if(count==8){
                        MyUtil.showToast("再点2次开启"+modeName+"模式");
                    }else if(count==9){
                        MyUtil.showToast("再点1次开启"+modeName+"模式");
                    }else if(count==10){
                        // The stored flag is inverted, then the screen is updated to match the new
                        // mode.
                        MyApplication.getInstance().getSP().edit().putBoolean("isAppDebug",!isDebug).apply();
                        if(isDebug){
                            //正式模式

                            debugLayout.setVisibility(View.GONE);
                            aboutUfuVersion.setText("V" + MyUtil.getVersionName(this));
                            MyUtil.showToast("你已开启了正式模式");
                            MyURL.kBaseURL = MyURL.kBaseCommonURL;
                            MyURL.kRestURL = MyURL.kBaseRestCommonURL;
                        }else{
                            //debug模式
                            aboutUfuVersion.setText("Debug.V" + MyUtil.getVersionName(this));
                            MyUtil.showToast("你已开启了debug模式");
                            debugLayout.setVisibility(View.VISIBLE);
                            // Because the TextWatcher is attached, this sets kBaseURL to the debug
                            // URL, sets kRestURL with port 8060, and stores the text.
                            debugIpSettingEdit.setText(MyURL.kBaseDebugURL);
                        }
                    }else if(count>10){
                        MyUtil.showToast("手酸不酸？不要再点击啦~");
                    }
                }
                // Each logo tap re-arms the reset timer and records its time for the next gap
                // check.
                delay();
                firstTime = secondTime;

                break;
        }

    }

    /**
     * Asks for CALL_PHONE and dials the support number once it is granted; a denial does nothing.
     */
    private void grantLoactionPermissons() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://400-0000-000"));
                startActivity(intent);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and @OnClick methods to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Opens PolicyActivity with type 1.
     */
    @OnClick(R.id.layout_ys)
    public void onClick() {
        Intent intent = new Intent(this, PolicyActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }
}
