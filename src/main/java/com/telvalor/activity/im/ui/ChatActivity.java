/*
 * Runs the chat screen for one Tencent IM conversation, either one-to-one (C2C) or group, chosen
 * by the "identify" and "type" intent extras. ChatPresenter delivers messages through the ChatView
 * callbacks. MessageFactory wraps each one as a Message in messageList, which ChatAdapter draws.
 * Input-panel callbacks, extend-menu items, pickers and activity results each build a Message and
 * hand its TIMMessage to the presenter. A speech-recognizer state kept in mRecoState drives the
 * audio button's icons through a Timer and mHandler. initView must set input and type before
 * registerExtendMenuItem runs, because that method uses both.
 */
package com.telvalor.activity.im.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.dallavex.bean.GroupDao;
import com.dallavex.bean.GroupInfo;
import com.dallavex.bean.UserInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.recognizer.VoiceRecognizerListener;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;
import com.qq.wx.voice.recognizer.VoiceRecordState;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.EaseChatExtendMenu;
import com.tencent.qcloud.ui.VoiceSendingView;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.pay.UinPayActivity;
import com.telvalor.activity.schedule.MapActivity;
import com.telvalor.activity.voice.TTSFragment;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.OnlineStatus;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinGroup;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.publicsharelibs.CustomHelper;
import com.telvalor.timutil.ChatAdapter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.timutil.MediaUtil;
import com.telvalor.timutil.RecorderUtil;
import com.telvalor.timutil.model.CustomMessage;
import com.telvalor.timutil.model.FileMessage;
import com.telvalor.timutil.model.FriendProfile;
import com.telvalor.timutil.model.FriendshipInfo;
import com.telvalor.timutil.model.ImageMessage;
import com.telvalor.timutil.model.LocationMessage;
import com.telvalor.timutil.model.Message;
import com.telvalor.timutil.model.MessageFactory;
import com.telvalor.timutil.model.TextMessage;
import com.telvalor.timutil.model.UGCMessage;
import com.telvalor.timutil.model.VideoMessage;
import com.telvalor.timutil.model.VoiceMessage;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.quanzi.ChooseMemberActivity;
import com.yc.everydaymeeting.sortlist.CharacterParser;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseEventBusActivity implements ChatView, Toolbar.OnMenuItemClickListener {
    private static final String TAG = "ChatActivity";
    /**
     * Request code for TCVideoRecordActivity; onActivityResult reads videoPath, coverPath and
     * duration for it only under RESULT_OK.
     */
    private static final int VIDEO_RECORD = 500;
    /**
     * Read from the "type" extra in initView; it decides the title source, menu icon, extend-menu
     * items, typing signal and online-status request.
     */
    private TIMConversationType type;
    private ChatPresenter presenter;
    private ListView listView;
    /**
     * Backs ChatAdapter with the oldest message at index 0. Both showMessage overloads change it,
     * and the context-menu handlers index it by the adapter position.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private ChatInput input;
    private String identify;
    /**
     * Records hold-to-talk audio between startSendVoice and endSendVoice.
     */
    private RecorderUtil recorder = new RecorderUtil();
    private VoiceSendingView voiceSendingView;
    private String titleStr;
    /**
     * Main-thread handler used only to schedule resetTitle after a typing notice.
     */
    private Handler handler = new Handler();

    /**
     * Puts back the title saved in titleStr after the typing notice; titleStr is only assigned for
     * C2C chats in initView.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            setToolbarTitle(titleStr);
        }
    };

    /**
     * Starts this screen for a conversation. TIMConversationType is an enum, so it can travel as a
     * serializable extra, which initView reads back.
     */
    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_chat_new);
    }

    @Override
    public void initView() {
        // The TTS fragment is added only when none exists yet, so a recreated activity does not
        // stack a second one in playFrameLayout.
        TTSFragment ttsFragment = findFragment(TTSFragment.class);
        if (ttsFragment == null) {
            loadRootFragment(R.id.playFrameLayout, TTSFragment.newInstance(UUID.randomUUID().toString()));
        }

        getToolbar().setOnMenuItemClickListener(this);
        // Keeps the soft keyboard hidden when the chat opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        identify = getIntent().getStringExtra("identify");
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // The presenter is created here but started only after the title is set, further down.
        presenter = new ChatPresenter(this, identify, type);
        input = (ChatInput) findViewById(R.id.input_panel);
        input.setChatView(this);
        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // In TRANSCRIPT_MODE_NORMAL the list follows new rows to the bottom only when it is
        // already scrolled to the end.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        // Pressing on the list collapses the input panel. Returning false lets scrolling and
        // long-press still reach the list.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        // Pages in older history. When scrolling stops with row 0 first, the presenter is asked
        // for messages before the oldest loaded one, or is passed null when the list is empty. The
        // result arrives through showMessage(List).
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (firstItem == 0) {
                        presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstItem, int visibleItemCount, int totalItemCount) {
                this.firstItem = firstItem;
            }
        });
        // Long-press on a row builds the menu in onCreateContextMenu.
        registerForContextMenu(listView);
        switch (type) {
            // Title precedence for C2C: the stored nickname, then the friend profile name, then
            // the raw identify. Example: no nickname and a friend with no profile gives identify
            // itself.
            case C2C:
                UserInfo player = DemoHelper.getInstance().getUserInfoNew(identify);
                if (Sys.isNull(player.getNickName())) {
                    //如果是好友
                    if (FriendshipInfo.getInstance().isFriend(identify)) {
                        //以好友昵称为准
                        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
                        titleStr = profile == null ? identify : profile.getName();
                    } else {
                        titleStr = identify;
                    }
                } else {
                    titleStr = player.getNickName();
                }
                setToolbarTitle(titleStr);
                break;
            // A local GroupDao record with an id supplies the group title; otherwise the name
            // comes from the timutil GroupInfo singleton.
            case Group:
                GroupInfo timGroupInfo = GroupDao.queryGroup(identify);
                if (timGroupInfo != null && timGroupInfo.getId() != null) {
                    setToolbarTitle(timGroupInfo.getName());
                } else {
                    setToolbarTitle(com.telvalor.timutil.model.GroupInfo.getInstance().getGroupName(identify));
                }
                break;
            default:
                break;
        }
        voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
        // A failed start is only logged, so the screen stays open with an empty list.
        try {
            presenter.start();
        } catch (Exception e) {
            Log.e(TAG, "presenter start failed", e);
        }
        // Clicks drive the recognizer. At state 0 it starts; a negative return shows a toast and
        // keeps state 0. At state 1 it stops and moves to 2. States 2 and 3 ignore clicks until
        // VRListener resets to 0.
        vocieBtn = input.getBtnAudio();
        vocieBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecoState == 0) {
                    int ret = VoiceRecognizer.shareInstance().start();
                    if (ret < 0) {
                        Toast.makeText(getContext(), "启动语音识别失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mRecoState = 1;
                } else if (mRecoState == 1) {
                    VoiceRecognizer.shareInstance().stop();
                    mRecoState = 2;
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The listener must exist before registerExtendMenuItem, which passes it to every item it
        // registers.
        extendMenuItemClickListener = new MyItemClickListener();
        registerExtendMenuItem();
    }

    /**
     * Saves the typed text as a draft, or clears the draft with null when the input is empty. It
     * then marks the conversation read and stops media playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (input.getText().length() > 0) {
            TextMessage message = new TextMessage(input.getText());
            presenter.saveDraft(message.getMessage());
        } else {
            presenter.saveDraft(null);
        }
        presenter.readMessages();
        MediaUtil.getInstance().stop();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // QUAN_AT appends "@nickname" at the end of the input. The text-change listener is
        // detached during the insert, so the insertion is not reported to it.
        if (eventCenter.getEventCode() == EventCenter.QUAN_AT) {
            UserInfo userInfo = (UserInfo) eventCenter.getData();
            input.removeEditTextChangedListener();
            input.getText().insert(input.getText().length(), "@" + Sys.isCheckNull(userInfo.getNickName()));
            input.addEditTextChangedListener();
        } else if (eventCenter.getEventCode() == EventCenter.QUAN_REFOWD) {
            if (currentCopyMessage == null) {
                return;
            }
            try {
                QuanziEntity quanziEntity = (QuanziEntity) eventCenter.getData();
                TIMConversationType type = "1".equals(quanziEntity.getMsgType()) ? TIMConversationType.C2C : TIMConversationType.Group;
                TIMConversation conversation = TIMManager.getInstance().getConversation(type, quanziEntity.getUsername());
                final TIMMessage message = new TIMMessage();
                message.copyFrom(currentCopyMessage);
                conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        MyUtil.showToast("分享失败：" + desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        int elementCount = timMessage.getElementCount();
                        MyUtil.showToast("分享成功");
                        // Publishes the forwarded message to MessageEvent so views listening for
                        // new messages receive it.
                        MessageEvent.getInstance().onNewMessage(message);
                    }
                });
            } catch (Exception e) {
                // Any failure while building or sending the copy ends in a failure toast rather
                // than a crash.
                Log.e(TAG, "forward failed", e);
                MyUtil.showToast("分享失败");
            }

        }
    }

    /**
     * Stops the animation timer, cancels a pending @-member request, stops the presenter and
     * destroys the shared recognizer instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTask();
        OkGo.getInstance().cancelTag(atRequestTag);
        presenter.stop();
        VoiceRecognizer.shareInstance().destroy();
    }

    /**
     * A null message only redraws the list, for example after a status change. A TYPING custom
     * message shows the typing title for 3000 ms. Other custom messages are not added to the list.
     */
    @Override
    public void showMessage(TIMMessage message) {
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        Message mMessage = MessageFactory.getMessage(message);
        if (mMessage != null) {
            if (mMessage instanceof CustomMessage) {
                CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                switch (type) {
                    case TYPING:
                        setToolbarTitle(getString(R.string.chat_typing));
                        // The pending reset is removed before posting a new one, so repeated
                        // typing notices extend the window instead of restoring the title early.
                        handler.removeCallbacks(resetTitle);
                        handler.postDelayed(resetTitle, 3000);
                    default:
                        break;
                }
            } else {
                // Each appended message compares its time with the previous last message so the
                // adapter can decide whether to show a timestamp; the first message has nothing to
                // compare against.
                if (messageList.size() == 0) {
                    //消息栏还没有消息，不需要显示时间
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                adapter.notifyDataSetChanged();
                // Jumps to the new last row so an incoming or sent message is visible.
                listView.setSelection(adapter.getCount() - 1);
            }
        }
    }

    /**
     * Treats the batch as newest first and inserts each message at index 0. Example: [m3, m2, m1]
     * ends as m1, m2, m3 ahead of the old rows. Each message takes its time reference from the
     * next, older element, and the last one gets null.
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        int size = 0;
        for (int i = 0; i < messages.size(); ++i) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage != null) {
                // Deleted messages are skipped and not counted, though a neighbour may still use
                // one as its time reference.
                if (messages.get(i).status() == TIMMessageStatus.HasDeleted) continue;
                ++size;
                if (i != messages.size() - 1) {
                    mMessage.setHasTime(messages.get(i + 1));
                    messageList.add(0, mMessage);
                } else {
                    mMessage.setHasTime(null);
                    messageList.add(0, mMessage);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // size is the number of rows prepended, so selecting it keeps the previously first message
        // in view after older history loads.
        listView.setSelection(size);
    }

    /**
     * Dedicated tag so cancelTag affects only the @-member request and no other request from this
     * screen.
     */
    private final Object atRequestTag = new Object();

    @Override
    public void showAtMessage(final int start) {
        if (type == TIMConversationType.Group) {
            GroupInfo timGroupInfo = GroupDao.queryGroupByTx(identify);
            if (timGroupInfo == null) {
                return;
            }
            // Only a still pending @-member request of this screen is cancelled.
            OkGo.getInstance().cancelTag(atRequestTag);
            OkGo.<LzyResponse<QuanziEntity>>post(MyURL.kBaseURL + "circle/getGroupInfoByGroupId.shtml")
                    .params("groupId", timGroupInfo.getGroupId())
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .tag(atRequestTag)
                    .cacheKey("circle/getGroupInfoByGroupId.shtml" + identify + LoginInformation.getInstance().getUser().getUserName())
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<QuanziEntity>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                            QuanziEntity quanziEntity = response.body().group;
                            List<SysUserModel> userList = quanziEntity.getUserList();
                            Intent intent = new Intent(ChatActivity.this, ChooseMemberActivity.class);
                            List<UserModel> models = new ArrayList<>();
                            // Maps each member to a UserModel. The sort letter is the first pinyin
                            // letter upper-cased when it is A to Z, else "#". Examples: pinyin
                            // "zhang" gives "Z", an empty nickname gives "#", and a leading digit
                            // gives "#".
                            for (int i = 0; i < userList.size(); i++) {
                                UserModel model = new UserModel();
                                model.setId(userList.get(i).getId());
                                model.setNickName(Sys.isCheckNull(userList.get(i).getNickName()));
                                model.setIcon(Sys.isCheckNull(userList.get(i).getIcon()));
                                model.setMobile(userList.get(i).getUserName());
                                model.setGroupRole(userList.get(i).getGroupRole());
                                String pinyin = CharacterParser.getInstance().getSelling(Sys.isCheckNull(userList.get(i).getNickName()));
                                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                                // 正则表达式，判断首字母是否是英文字母
                                if (sortString.matches("[A-Z]")) {
                                    model.setSortLetters(sortString.toUpperCase());
                                } else {
                                    model.setSortLetters("#");
                                }
                                models.add(model);
                            }
                            // Members travel as one JSON string. Request code 1001 is matched in
                            // onActivityResult.
                            intent.putExtra("model", JSON.toJSONString(models));
                            intent.putExtra("groupRole", quanziEntity.getGroupRole());
                            intent.putExtra("groupId", quanziEntity.getId());
                            intent.putExtra("start", start);
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<QuanziEntity>> response) {
                            super.onCacheSuccess(response);
                        }
                    });
        }

    }

    /**
     * Checks every loaded message against the revoke locator and redraws on a match. No entry is
     * removed here; the adapter decides how a revoked message looks.
     */
    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        for (Message msg : messageList) {
            TIMMessageExt ext = new TIMMessageExt(msg.getMessage());
            if (ext.checkEquals(locator)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Empties the backing list without notifying the adapter; the next notifyDataSetChanged shows
     * the change.
     */
    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, final TIMMessage message) {
        long id = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == id && code == 80001) {
                msg.setDesc(getString(R.string.chat_content_bad));
                adapter.notifyDataSetChanged();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps the input text, sends it, clears the box and scrolls to the last row.
     */
    @Override
    public void sendText() {
        Message message = new TextMessage(input.getText());
        presenter.sendMessage(message.getMessage());
        input.setText("");
        listView.smoothScrollToPosition(adapter.getCount() - 1);
    }

    @Override
    public void sendImage() {

    }

    @Override
    public void sendPhoto() {

    }


    /**
     * Shows the recording overlay and starts the recorder; endSendVoice closes both.
     */
    @Override
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        // Recordings with an interval under 1 or over 60 are rejected with a toast. Example: 0 is
        // too short and 61 is too long, while 1 through 60 are sent with the recorder's file path.
        if (recorder.getTimeInterval() < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else if (recorder.getTimeInterval() > 60) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
        } else {
            Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            presenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void cancelSendVoice() {

    }

    @Override
    public void sendFile() {

    }

    /**
     * Wraps the given path in a VideoMessage and sends it.
     */
    @Override
    public void sendVideo(String path) {
        Message message = new VideoMessage(path);
        presenter.sendMessage(message.getMessage());
    }

    private void showImagePreview(String path) {

    }

    /**
     * Only C2C chats send the TYPING online message. The peer's showMessage turns it into a
     * temporary title.
     */
    @Override
    public void sending() {
        if (type == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(message.getMessage());
        }
    }

    /**
     * Appends the saved draft text unless it is exactly "@", so a lone "@" draft is not restored.
     */
    @Override
    public void showDraft(TIMMessageDraft draft) {
        if (!"@".equals(TextMessage.getString(draft.getElems(), this).toString())) {
            input.getText().append(TextMessage.getString(draft.getElems(), this));
        }
    }

    /**
     * The result comes back under VIDEO_RECORD in onActivityResult.
     */
    @Override
    public void videoAction() {
        startActivityForResult(new Intent(this, TCVideoRecordActivity.class), VIDEO_RECORD);
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Set by the forward menu action and read by the QUAN_REFOWD event; it holds its value until
     * the next forward.
     */
    private TIMMessage currentCopyMessage;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Message message = messageList.get(info.position);
        menu.add(0, 1, 0, getString(R.string.chat_del));
        if (message.isSendFail()) {
            menu.add(0, 2, 0, getString(R.string.chat_resend));
        } else if (message.getMessage().isSelf()) {
            menu.add(0, 4, 0, getString(R.string.chat_pullback));
        }
        if (message instanceof ImageMessage || message instanceof FileMessage) {
            menu.add(0, 3, 0, getString(R.string.chat_save));
        }
        if (message instanceof TextMessage) {
            menu.add(0, 6, 0, getString(R.string.chat_copy));
            menu.add(0, 7, 0, getString(R.string.chat_read));
        }
        if (message instanceof VoiceMessage) {
            menu.add(0, 8, 0, getString(R.string.chat_voice_to_text));
        }
        menu.add(0, 5, 0, getString(R.string.chat_forword));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The menu position indexes messageList directly, which works because the adapter is built
        // over this same list.
        Message message = messageList.get(info.position);
        switch (item.getItemId()) {
            case 1:
                //删除
                Message msg = messageList.get(info.position);
                // Removes the stored message first, then drops the row and redraws.
                msg.remove();
                messageList.remove(info.position);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                //重发
                messageList.remove(message);
                presenter.sendMessage(message.getMessage());
                break;
            case 3:
                //btn_save
                message.save();
                break;
            case 4:
                //撤回
                presenter.revokeMessage(message.getMessage());
                break;
            case 5:
                //转发
                currentCopyMessage = message.getMessage();
                Intent intent = new Intent(this, ShareUActivity.class);
                intent.putExtra("for_msg_entity", JSON.toJSONString(message.getMessage()));
                startActivity(intent);
                break;
            case 6:
                //copy
                //将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the message summary on the clipboard as plain text.
                cm.setPrimaryClip(ClipData.newPlainText("Label", message.getSummary()));
                break;
            case 7:
                //read
                EventBus.getDefault().post(new EventCenter<>(EventCenter.RELEASE_VOICE, message.getSummary()));
                break;
            default:
                break;
        }
        // Every item, handled or not, returns the superclass result.
        return super.onContextItemSelected(item);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 with result code 1001 means a member was picked. The nickname goes
        // right after the "@" at start: with text "hi @" and start 3, it is inserted at 4. Any
        // exception skips the insert.
        if (requestCode == 1001 && resultCode == 1001) {
            try {
                String userName = data.getStringExtra("userName");
                String nickName = data.getStringExtra("nickName");
                int start = data.getIntExtra("start", 0);
                input.getText().insert(start + 1, nickName);
            } catch (Exception e) {

            }
        }
        // Request code 1002 with result code 10002 carries a PoiInfo from the map screen, which
        // becomes a LocationMessage built from the address and coordinates. A missing or
        // incomplete result shows an address-error toast.
        if (requestCode == 1002 && resultCode == 10002) {// 10002，百度地图回调
            try {
                PoiInfo pointAddress = data
                        .getParcelableExtra("poiInfo");
                Message message = new LocationMessage(pointAddress.address, pointAddress.location.latitude, pointAddress.location.longitude);
                presenter.sendMessage(message.getMessage());
            } catch (Exception e) {
                MyUtil.showToast("地址错误");
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // The REQUEST_CODE_MAP result only shows a toast when the address is empty.
            if (requestCode == REQUEST_CODE_MAP) {
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String address = data.getStringExtra("address");
                if (address == null || address.equals("")) {
                    Toast.makeText(getContext(), R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
                }
            }
            // A picked file's URI is resolved to a path before sendFile checks it.
            if (requestCode == REQUEST_CODE_SELECT_FILE && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    sendFile(FileUtil.getFilePath(this, uri));
                }
            }

            if (requestCode == VIDEO_RECORD) {
                String videoPath = data.getStringExtra("videoPath");
                String coverPath = data.getStringExtra("coverPath");
                long duration = data.getLongExtra("duration", 0);
                // A recorded clip is sent as a UGCMessage with its cover and duration; a missing
                // duration defaults to 0.
                Message message = new UGCMessage(videoPath, coverPath, duration);
                presenter.sendMessage(message.getMessage());
            }
        }

    }

    /**
     * A null path is ignored. The file must exist and be at most 100*1024*1024 = 104,857,600
     * bytes, so a file of exactly that size is still sent.
     */
    private void sendFile(String path) {
        if (path == null) return;
        File file = new File(path);
        if (file.exists()) {
            if (file.length() <= 100 * 1024 * 1024) {
                Message message = new FileMessage(path);
                presenter.sendMessage(message.getMessage());
            } else {
                Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The first menu item's icon shows a person for C2C or a group for group chats;
        // onMenuItemClick opens the matching screen.
        if (type == TIMConversationType.C2C) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.btn_person));
        } else if (type == TIMConversationType.Group) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.btn_group));
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // C2C opens the user profile with from=3. Group opens the group detail only when a
                // local record with an id exists; otherwise the click does nothing.
                if (type == TIMConversationType.C2C) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", identify);
                    intent.putExtra("from", 3);
                    startActivity(intent);
                } else if (type == TIMConversationType.Group) {
                    Intent intent = new Intent(this, TimGroupDetailActivity.class);
                    GroupInfo timGroupInfo = GroupDao.queryGroupByTx(identify);
                    if (timGroupInfo != null && timGroupInfo.getId() != null) {
                        intent.putExtra("groupId", timGroupInfo.getGroupId());
                        intent.putExtra("timGroupId", identify);
                        startActivity(intent);
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Parallel arrays: index i of itemStrings, itemdrawables and itemIds describes one item. The
     * loop runs over itemStrings.length, so the other two must be at least as long.
     */
    protected int[] itemStrings = {R.string.attach_take_pic, R.string.attach_picture, R.string.attach_location};
    protected int[] itemdrawables = {com.necer.ncalendar.R.drawable.ease_chat_takepic_selector, com.necer.ncalendar.R.drawable.ease_chat_image_selector,
            com.necer.ncalendar.R.drawable.ease_chat_location_selector};
    protected int[] itemIds = {ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION};


    /**
     * Extend-menu item ids, matched in MyItemClickListener. They are separate from request codes,
     * even where a value repeats, such as 12.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_MATTER = 15;
    private static final int ITEM_ZHUAN = 18;
    private static final int ITEM_UMEETING = 17;
    private static final int ITEM_VOICE = 19;
    /**
     * Request code checked under RESULT_OK in onActivityResult.
     */
    protected static final int REQUEST_CODE_MAP = 1;
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;

    private MyItemClickListener extendMenuItemClickListener;// 扩展菜单条目点击事件

    /**
     * Set only when the group reports an open meeting. The meeting item is registered in the same
     * step, so it is set before that item can be clicked.
     */
    private UinGroup meetingsEntity;// 云会议对象

    /**
     * Registers the three base items, then file, video and matter. C2C adds transfer. Group chats
     * add the meeting item later, and only when the server returns isOpenMeeting == 1. Last, it
     * requests online status for the subtitle.
     */
    protected void registerExtendMenuItem() {
        for (int i = 0; i < itemStrings.length; i++) {
            input.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
        input.registerExtendMenuItem(R.string.attach_file, R.drawable.em_chat_file_selector, ITEM_FILE, extendMenuItemClickListener);
        input.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, ITEM_VIDEO, extendMenuItemClickListener);
        input.registerExtendMenuItem("事项", R.drawable.em_icon_matter, ITEM_MATTER, extendMenuItemClickListener);
        if (type == TIMConversationType.C2C) {
            input.registerExtendMenuItem(R.string.attach_zhuanzhang, R.drawable.em_chat_zhuan_selector, ITEM_ZHUAN, extendMenuItemClickListener);
        } else if (type == TIMConversationType.Group) {
            OkGo.<LzyResponse<UinGroup>>post(MyURL.kBaseURL + "circle/getGroupOpenMeeting.do")
                    .params("hxGroupId", identify)
                    .params("username", LoginInformation.getInstance().getUser().getUserName())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<UinGroup>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinGroup>> response) {
                            if (response.body().isOpenMeeting != null && response.body().isOpenMeeting == 1) {
                                meetingsEntity = response.body().model;
                                input.registerExtendMenuItem("云会议", R.drawable.em_icon_umeeting, ITEM_UMEETING, extendMenuItemClickListener);
                            }
                        }
                    });
        }

        // Stays empty for C2C chats and for groups without a local record.
        String gId = "";
        if (type == TIMConversationType.Group) {
            GroupInfo timGroupInfo = GroupDao.queryGroup(identify);
            if (timGroupInfo != null) {
                gId = timGroupInfo.getGroupId();
            }
        }

        // 在线状态
        OkGo.<LzyResponse<OnlineStatus>>post(MyURL.kBaseURL + "im/getUserOnlineState.do")
                .params("type", type == TIMConversationType.Group ? 1 : 0)
                .params("userName", identify)
                .params("groupId", gId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OnlineStatus>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<OnlineStatus>> response) {
                        final List<OnlineStatus> onlineStatuses = response.body().list;
                        if (onlineStatuses != null) {
                            // For groups the subtitle counts Online or PushOnline entries against
                            // the total. Example: 3 of 5 gives "(3/5)".
                            if (type == TIMConversationType.Group) {
                                int size = 0;
                                for (int i = 0; i < onlineStatuses.size(); i++) {
                                    if ("Online".equals(onlineStatuses.get(i).getState()) || "PushOnline".equals(onlineStatuses.get(i).getState())) {
                                        ++size;
                                    }
                                }
                                setToolbarSubTitle("(" + size + "/" + onlineStatuses.size() + ")");
                            } else {
                                // A peer counts as online only when exactly one entry comes back
                                // with one of those two states. A null list leaves the subtitle
                                // unchanged.
                                if (onlineStatuses.size() == 1 && ("Online".equals(onlineStatuses.get(0).getState()) ||
                                        "PushOnline".equals(onlineStatuses.get(0).getState()))) {
                                    setToolbarSubTitle("在线");
                                } else {
                                    setToolbarSubTitle("离线");
                                }

                            }
                        }
                    }
                });
    }

    /**
     * extend menu item click event listener
     ****/
    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            // Each registered id opens its picker or screen. The location item uses request code
            // 1002, which onActivityResult pairs with result code 10002.
            switch (itemId) {
                case ITEM_TAKE_PICTURE:
                    selectPicFromCamera();
                    break;
                case ITEM_PICTURE:
                    selectPicFromLocal();
                    break;
                case ITEM_LOCATION:
                    Intent mapintnt = new Intent(getContext(), MapActivity.class);
                    startActivityForResult(mapintnt, 1002);
                    break;
                case ITEM_FILE: //文件
                    selectFileFromLocal();
                    break;
                case ITEM_VIDEO: //视频
                    videoAction();
                    break;
                case ITEM_VOICE_CALL: //语音通话
                    startVoiceCall();
                    break;
                case ITEM_VIDEO_CALL: //视频通话
                    startVideoCall();
                    break;
                case ITEM_MATTER: //事项
                    Intent intent1 = new Intent(ChatActivity.this, CreateMatterActivity.class);
                    intent1.putExtra("groupId", identify);
                    startActivity(intent1);
                    break;
                case ITEM_ZHUAN:

                    Intent uinpay = new Intent(ChatActivity.this, UinPayActivity.class);
                    uinpay.putExtra("userName", identify);
                    uinpay.putExtra("companyId", "0");
                    startActivity(uinpay);
                    break;
                case ITEM_UMEETING:
                    // Needs a meeting id. When the meeting's userId equals the current user name,
                    // the host password and role "1" are used; anyone else joins with the meeting
                    // password and role "4".
                    if (Sys.isNotNull(meetingsEntity.getYunwuMeetId())) {
                        String nickName = LoginInformation.getInstance().getUser().getNickName();
                        if (meetingsEntity.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.goCloodRoomApk(meetingsEntity.getGroupOnlineSite(), meetingsEntity.getHostpwd(), nickName, meetingsEntity.getYunwuMeetId(), "1", ChatActivity.this);
                        } else {
                            MyUtil.goCloodRoomApk(meetingsEntity.getGroupOnlineSite(), meetingsEntity.getMeetpwd(), nickName, meetingsEntity.getYunwuMeetId(), "4", ChatActivity.this);
                        }
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(meetingsEntity.getGroupName());
                        shareEntity.setIcon(meetingsEntity.getIcon());
                        shareEntity.setId(meetingsEntity.getId() + "");
                        shareEntity.setContent(LoginInformation.getInstance().getUser().getNickName() + "正在使用U会");
                        shareEntity.setType(5);
                    }
                    break;
            }
        }
    }

    /**
     * Passes mode 0 to the photo helper; picked images come back through takeSuccess.
     */
    protected void selectPicFromCamera() {
        CustomHelper.of().onClick(0, getTakePhoto());
    }

    /**
     * Same helper with mode 2; results also arrive in takeSuccess.
     */
    protected void selectPicFromLocal() {
        CustomHelper.of().onClick(2, getTakePhoto());
    }

    protected void startVoiceCall() {
    }


    protected void startVideoCall() {
    }

    /**
     * Asks for any openable file through a chooser. With no app to handle it, a toast asks for a
     * file manager.
     */
    protected void selectFileFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                    REQUEST_CODE_SELECT_FILE
            );
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each image's compressed path is parsed as a URI, and its path part is sent as an
     * ImageMessage, one message per image.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        for (int i = 0; i < result.getImages().size(); i++) {
            Uri uri = Uri.parse(result.getImages().get(i).getCompressPath());
            Message message = new ImageMessage(uri.getPath(), false);
            presenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Failures are only logged, and nothing is sent.
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        // Cancelling is only logged.
        Log.i(TAG, getResources().getString(com.necer.ncalendar.R.string.msg_operation_canceled));
    }

// ------------------语音识别----------------------


    class VRListener implements VoiceRecognizerListener {
        @Override
        public void onGetResult(VoiceRecognizerResult result) {
            // Only finished segments are added: non-empty text goes at the end of the input and
            // the cursor moves to the end. isAllEnd returns the button to idle.
            if (result.isEnd) {
                if (!result.text.isEmpty()) {
                    input.setText(input.getText().toString() + result.text);
                }
                input.getEditText().setSelection(input.getText().length());
            }
            if (result.isAllEnd) {
                mRecoState = 0;
                updateBtn(mRecoState);
            }
        }

        @Override
        public void onGetVoiceRecordState(VoiceRecordState state) {
            // Maps recorder states to mRecoState: Recording 1, Complete 2, Canceling 3, Canceled
            // 0. Each change refreshes the button through updateBtn.
            if (state == VoiceRecordState.Recording) {
                mRecoState = 1;
                updateBtn(mRecoState);
            }

            if (state == VoiceRecordState.Complete) {
                mRecoState = 2;
                updateBtn(mRecoState);
            }

            if (state == VoiceRecordState.Canceling) {
                mRecoState = 3;
                updateBtn(mRecoState);
            }

            if (state == VoiceRecordState.Canceled) {
                mRecoState = 0;
                updateBtn(mRecoState);
            }
        }

        @Override
        public void onGetVoicePackage(byte[] packageBuf, String msg) {

        }

        @Override
        public void onVolumeChanged(int v) {
            // Picks one of eight level frames by clamping v into 0 to 7. Example: -3 gives frame 0
            // and 12 gives frame 7.
            int[] mic = {R.drawable.recog001, R.drawable.recog002, R.drawable.recog003, R.drawable.recog004, R.drawable.recog005, R.drawable.recog006, R.drawable.recog007, R.drawable.recog008};

            if (v < 0) {
                v = 0;
            }

            if (v >= mic.length) {
                v = mic.length - 1;
            }

            if (vocieBtn != null) {
                // Level frames are drawn only while recording (state 1); the other states own the
                // button image.
                if (mRecoState == 1) {
                    vocieBtn.setBackgroundResource(mic[v]);
                }
            }
        }

        @Override
        public void onGetError(int errorCode) {
            // Shows only the numeric error code and leaves mRecoState as it was.
            Toast.makeText(getContext(), String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
        }

    }

    private ImageButton vocieBtn;
    private VRListener mListener = new VRListener();
    private Timer mFrameTimer = null;
    private TimerTask mFrameTask = null;
    /**
     * 0 idle, 1 recording, 2 waiting for the result with animation, 3 canceling; the click
     * handler, VRListener and updateBtn all read and write it.
     */
    private int mRecoState = 0;
    private String mRecoResult = "";
    /**
     * Built as a field, so it runs on the main looper. Timer-thread messages therefore change the
     * button on the UI thread. msg.what picks the frame, and out-of-range values fall back to the
     * last one.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        private final int mRecNum = 8;
        private final int mRec[] = {R.drawable.recowait001, R.drawable.recowait002, R.drawable.recowait003, R.drawable.recowait004, R.drawable.recowait005, R.drawable.recowait006, R.drawable.recowait007, com.necer.ncalendar.R.drawable.recogstart};

        @Override
        public boolean handleMessage(android.os.Message msg) {
            int what = msg.what;
            if (what < 0 || what >= mRecNum) {
                what = mRecNum - 1;
            }

            vocieBtn.setBackgroundResource(mRec[what]);

            return false;
        }
    });

    /**
     * The recognizer is set up on every resume, so listener and options are in place before the
     * audio button is used.
     */
    @Override
    public void onResume() {
        super.onResume();
        initRecognizer();
    }

    private void initRecognizer() {
        VoiceRecognizer.shareInstance().setListener(mListener);
        // Sets the listener and recognition options before init, which receives this activity. A
        // negative init result just returns with no message.
        VoiceRecognizer.shareInstance().setContRes(true);
        VoiceRecognizer.shareInstance().setContReco(true);
        VoiceRecognizer.shareInstance().setResultType(1);
        VoiceRecognizer.shareInstance().setSilentTime(500);
        final String AppClientID = "YOUR_WX_VOICE_APP_ID";
        int ret = VoiceRecognizer.shareInstance().init(this, AppClientID);
        if (ret < 0) {
            return;
        }
    }

    /**
     * State 0 stops the animation, enables the button and shows the idle icon. State 2 disables it
     * and starts the animation. State 3 disables it and shows the gray icon. State 1 changes
     * nothing here, as onVolumeChanged draws it.
     */
    private void updateBtn(int state) {
        if (state == 0) {
            cancelTask();
            vocieBtn.setEnabled(true);
            vocieBtn.setBackgroundResource(com.necer.ncalendar.R.drawable.recogstart);
        }

        if (state == 2) {
            vocieBtn.setEnabled(false);
            startTask();
        }

        if (state == 3) {
            vocieBtn.setEnabled(false);
            vocieBtn.setBackgroundResource(R.drawable.recoggray);
        }
    }

    /**
     * Non-daemon timer: first tick after 200 ms, then every 100 ms. btnIndex modulo 8 cycles the
     * frame, so the 8th tick shows frame 7 and the 9th shows frame 0.
     */
    private void startTask() {
        mFrameTimer = new Timer(false);
        mFrameTask = new TimerTask() {
            int btnIndex = 0;

            @Override
            public void run() {
                int size = 8;
                int i = btnIndex++ % size;

                android.os.Message msg = new android.os.Message();
                msg.what = i;
                mHandler.sendMessage(msg);
            }
        };
        mFrameTimer.schedule(mFrameTask, 200, 100);
    }

    /**
     * Null-checked so it works before any animation ran. It is called on return to idle and in
     * onDestroy.
     */
    private void cancelTask() {
        if (mFrameTask != null) {
            mFrameTask.cancel();
        }

        if (mFrameTimer != null) {
            mFrameTimer.cancel();
        }
    }
// ------------------语音识别------------------------
}
