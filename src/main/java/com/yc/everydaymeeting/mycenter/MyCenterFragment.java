/*
 * Shows the signed-in user's profile header and sends taps on the personal-center entries to other
 * screens. onCreateView binds the annotated views with ButterKnife onto the view returned by the
 * base fragment, and onDestroyView releases that binding. onResume refreshes the header and the
 * badge on the about entry each time the fragment becomes visible. It reads the session from
 * DemoHelper and LoginInformation and a flag from the application's shared preferences. onClick
 * sends logged-out users to the login screen for every bound entry except about-us.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.HistoryFootActivity;
import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.base.BaseMainFragment;
import com.telvalor.activity.publish.PublishCenterActivity;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Random;

/**
 *
 * 我的主页面
 */
public class MyCenterFragment extends BaseMainFragment implements View.OnClickListener {
    @BindView(R.id.headicon)
    AvatarImageView headicon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mycenter_username)
    TextView mycenterUsername;
    @BindView(R.id.mycenter_username_wzd)
    TextView mycenterUsernameWzd;
    Unbinder unbinder;
    @BindView(R.id.aboutBadgeLayout)
    BGABadgeLinearLayout aboutBadgeLayout;


    public static MyCenterFragment newInstance() {
        Bundle args = new Bundle();

        MyCenterFragment fragment = new MyCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, a login or profile change made in another screen
        // shows up once the user comes back here.
        if(DemoHelper.getInstance().isLoggedIn()){
            // When the session is logged in but no user object is held, the header is left as it
            // was.
            if(LoginInformation.getInstance().getUser()!=null){
                mycenterUsername.setText(Sys.isCheckNull(LoginInformation.getInstance().getUser().getNickName()));
                mycenterUsernameWzd.setText("U号："+Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
                // With no icon, the avatar becomes text taken from the nickname by
                // MyUtil.subStringName. Its colour comes from COLORS at an index from nextInt(5),
                // which is 0 to 4, so the colour can change on each resume.
                if(Sys.isNull(LoginInformation.getInstance().getUser().getIcon())){
                    headicon.setTextAndColor(MyUtil.subStringName(LoginInformation.getInstance().getUser().getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
                }else{
                    MyUtil.loadImageDymic(Sys.isCheckNull(LoginInformation.getInstance().getUser().getIcon()), headicon, 4);
                }
            }

        }else{
            // Logged-out state: the name line shows the login string, the username line is
            // cleared, and the default avatar drawable is restored.
            mycenterUsername.setText(getResources().getString(R.string.login));
            mycenterUsernameWzd.setText("");
            headicon.setImageDrawable(getResources().getDrawable(R.drawable.iconfont_touxiang));
        }
        // The flag defaults to false when absent. Hiding the badge in the false case clears a
        // badge shown on an earlier resume.
        if(MyApplication.getInstance().getSP().getBoolean("isNewVersion",false)){
            aboutBadgeLayout.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.version_new));
        }else{
            aboutBadgeLayout.hiddenBadge();
        }
    }

    /**
     * Only the views listed here reach onClick through ButterKnife; an id not in this list never
     * gets here.
     */
    @OnClick({R.id.headerLayout,R.id.myinfo,R.id.controlCenterTv,R.id.dataCenterTv,R.id.releaseCenterTv,R.id.orderCenterTv,R.id.historyUmeetingTv,R.id.checkupdate_tv,R.id.about_us_tv})
    @Override
    public void onClick(View v) {
        // Login gate: about-us opens without a session, and any other listed entry opens
        // LoginActivity instead. For example, tapping checkupdate_tv while logged out shows the
        // login screen, not the version check.
        if(!DemoHelper.getInstance().isLoggedIn()&&v.getId()!=R.id.about_us_tv){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else{
            switch (v.getId()){
                case R.id.controlCenterTv://管家中心
                    // ControlCenterActivity serves several entries, told apart only by the "type"
                    // extra: 7 here, 8 for data, 0 for orders and 9 for myinfo.
                    startActivity(new Intent(getActivity(), ControlCenterActivity.class).putExtra("type", 7));
                    break;
                case R.id.dataCenterTv://资料中心
                    startActivity(new Intent(getActivity(), ControlCenterActivity.class).putExtra("type", 8));
                    break;
                case R.id.releaseCenterTv://发布中心
                    startActivity(new Intent(getActivity(), PublishCenterActivity.class));
                    break;
                case R.id.orderCenterTv://订单中心
                    startActivity(new Intent(getActivity(), ControlCenterActivity.class).putExtra("type", 0));
                    break;
                case R.id.historyUmeetingTv://历史足迹
                    startActivity(new Intent(getActivity(), HistoryFootActivity.class));
                    break;
                case R.id.checkupdate_tv:
                    MyUtil.checkVersion(getActivity(), 1);
                    break;
                case R.id.about_us_tv:
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                    break;
                case R.id.headerLayout:
                    startActivity(new Intent(getActivity(), InfoEditAcitivty.class));
                    break;
                case R.id.myinfo:
                    startActivity(new Intent(getActivity(), ControlCenterActivity.class).putExtra("type", 9));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class returns, so super.onCreateView must run first.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; after unbind the bound fields are cleared and must not
        // be touched until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        // Layout given to the base fragment; it must contain every id bound or listed in @OnClick
        // above.
        return R.layout.mycenter;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initPresenter() {

    }

}
