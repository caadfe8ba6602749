/*
 * onCreate binds the views and takes the channel from the extra, falling back to the application's
 * audio settings. It shows the logged-in user's nickname and avatar and seeds the member grid with
 * that nickname. The activity then registers itself with the HeadsetPlugManager singleton.
 * onDestroy undoes this in reverse order, unregistering before the views are unbound, so no
 * headset callback reaches unbound views.
 */
package com.telvalor.activity.agora.openacall.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.agora.propeller.headset.HeadsetPlugManager;
import com.telvalor.activity.agora.propeller.headset.IHeadsetPlugListener;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

/**
 * 语音会议：显示会议频道（extra "ecHANEL"）、自己和频道里的成员。
 * 语音通话引擎不在应用内，频道不会接通，成员只有自己；耳机插拔会提示
 */
public class VoiceChatActivity extends AppCompatActivity implements IHeadsetPlugListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and set back to null by
     * unbinder.unbind in onDestroy.
     */
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.memberGridLayout)
    RecyclerView memberGridLayout;

    private Unbinder unbinder;
    /**
     * The adapter is constructed with this list; after onCreate it holds one entry, the current
     * user's nickname.
     */
    private ArrayList<String> members = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat);
        unbinder = ButterKnife.bind(this);
        String channel = getIntent().getStringExtra("ecHANEL");
        // The settings channel is used when the extra is absent or Sys.isNull judges it empty.
        if (Sys.isNull(channel)) {
            channel = MyApplication.mAudioSettings.mChannelName;
        }
        setTitle("语音会议 " + Sys.isCheckNull(channel) + "（未接通）");
        SysUserModel user = LoginInformation.getInstance().getUser();
        userNameTv.setText(user.getNickName());
        MyUtil.loadImageDymic(user.getIcon(), avatar, 0);
        // The same nickname serves as the header text and as the only grid entry.
        members.add(user.getNickName());
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_voice_chat_member, members) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.memberNameTv, item);
            }
        };
        // The grid lays out four members per row.
        memberGridLayout.setLayoutManager(new GridLayoutManager(this, 4));
        memberGridLayout.setAdapter(adapter);
        // From here the singleton holds a reference to this activity until onDestroy unregisters
        // it.
        HeadsetPlugManager.getInstance().registerHeadsetPlugListener(this);
    }

    @Override
    public void notifyHeadsetPlugged(final boolean plugged, Object... extras) {
        // The manager calls listeners on whatever thread invokes it, so the toast is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VoiceChatActivity.this, plugged ? "耳机已连接" : "耳机已断开", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before unbind so a late headset event cannot arrive once the views
        // are released.
        HeadsetPlugManager.getInstance().unregisterHeadsetPlugListener(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
