/*
 * Turns incoming instant messages into a status-bar notification while the app is in the
 * background. The eager singleton registers itself as an observer of MessageEvent when it is
 * built, and update() hands each TIMMessage to PushNotify. PushNotify filters the message, builds
 * a title and a line of unread count, sender and summary, and picks a tap target via getMsgIntent.
 * Every notification uses the same id, so a newer one replaces the older one, and reset() removes
 * it.
 */
package com.telvalor.timutil;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dallavex.bean.UserInfo;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.telvalor.activity.main.MainActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.timutil.model.CustomMessage;
import com.telvalor.timutil.model.Message;
import com.telvalor.timutil.model.MessageFactory;
import com.telvalor.timutil.model.NomalConversation;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import java.io.UnsupportedEncodingException;
import java.util.Observable;
import java.util.Observer;

public class PushUtil implements Observer {
    private final static String TAG = PushUtil.class.getSimpleName();
    private final int pushId = 1;
    /**
     * Created when the class is initialized, so observing starts on the first getInstance() call.
     */
    private static PushUtil instance = new PushUtil();
    private static int pushNum = 0;

    private PushUtil() {
        // Without this registration update() is never called and no notification is shown.
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * 获取推送对象， 单例模式
     */
    public static PushUtil getInstance() {
        return instance;
    }


    private void PushNotify(TIMMessage message) {
        if (message == null) return;
        //TODO 可选择推送到通知栏类别
        //如果应用不在后台，不进行推送
        if (Foreground.get().isForeground()) return;
        //判断接收选项
        if (message.getConversation().getType() != TIMConversationType.Group && message.getConversation().getType() != TIMConversationType.C2C)
            return;
        if (message.isSelf()) return;
        // A group set to receive messages without notification still gets them, but shows nothing
        // here.
        if (message.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) return;
        Message msg = MessageFactory.getMessage(message);
        if (msg == null) return;
        if (msg instanceof CustomMessage) {
            // The custom payload is assumed to be the first element of the message.
            TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
            try {
                ShareEntity entity = JSON.parseObject(new String(elem.getData(), "UTF-8"), ShareEntity.class);
                // A custom message whose UTF-8 JSON has no id, or fails to parse, is dropped
                // without a notification.
                if (entity == null || entity.getId() == null) {
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        NomalConversation conversation = new NomalConversation(msg.getMessage().getConversation());
        String title = conversation.getName();
        String senderStr="";
        // Uses the nickname if one is known and not empty, otherwise the raw sender identifier,
        // e.g. "nick: ".
        UserInfo userInfo = DemoHelper.getInstance().getUserInfoNew(msg.getSender());
        if (userInfo != null&&!StringUtils.isEmpty(userInfo.getNickName())) {
            senderStr=userInfo.getNickName()+": ";
        } else {
            senderStr=msg.getSender()+": ";
        }
        String unReadNum="";
        TIMConversationExt ext = new TIMConversationExt(msg.getMessage().getConversation());
        // With 3 unread the line becomes "[3条]nick: " plus the message summary; with 0 unread
        // there is no prefix.
        if (ext.getUnreadMessageNum()!=0){
            unReadNum="["+ext.getUnreadMessageNum()+"条]";
        }
        String summary = unReadNum+senderStr + msg.getSummary();

        NotificationManager nm = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext());

        //点击后跳转的页面
        Intent intent = getMsgIntent(message);
        if (intent == null) {
            intent = new Intent(MyApplication.getContext(), MainActivity.class);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and FLAG_UPDATE_CURRENT keep one pending intent and replace its extras
        // with those of the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        //通知栏内字体内容设置
        builder.setContentTitle(title)
                .setContentText(summary)
                .setContentIntent(pendingIntent)
                .setTicker(summary)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.logo);  //左侧图标

        Notification notification = builder.build();

        // Removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击窗口后，图标消失
        //显示,传入PUSHID 标识通知 id
        nm.notify(pushId, notification);
    }

    /**
     * 根据设定的点击后要跳转内容设置Intent
     */
    private Intent getMsgIntent(TIMMessage message) {
        Intent intent = null;
        // Only PushNotify calls this, after it has parsed a custom payload into a non-null entity,
        // so shareEntity is non-null here.
        Message msg = MessageFactory.getMessage(message);
        if (msg instanceof CustomMessage) {
            TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
            try {
                ShareEntity shareEntity = JSON.parseObject(new String(elem.getData(), "UTF-8"), ShareEntity.class);
                intent = shareEntity.getStartIntentWithType(MyApplication.getContext(), message.timestamp());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            intent = new Intent(MyApplication.getContext(), MainActivity.class);
            // A plain message opens MainActivity with the sender and conversation type as extras.
            intent.putExtra("identify", message.getSender());
            intent.putExtra("type", message.getConversation().getType());
        }

        return intent;
    }

    /**
     * 重置推送数量
     */
    public static void resetPushNum() {
        pushNum = 0;
    }

    /**
     * 清空所有推送消息
     */
    public void reset() {
        NotificationManager nm = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the same fixed id that PushNotify posts with.
        nm.cancel(pushId);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Ignores other observables and any data that is not a TIMMessage.
        if (observable instanceof MessageEvent) {
            if (data instanceof TIMMessage) {
                TIMMessage message = (TIMMessage) data;
                if (message == null) return;
                PushNotify(message);
            }
        }

    }
}
