/*
 * Lets a logged-in user pick a recipient from a sectioned list and send shared content to it over
 * the Tencent IM SDK. initPresenter loads the recipient list, cache first and then from the
 * network, into mData, and a text watcher filters that list into the adapter. Tapping a non-header
 * row opens a confirm dialog that previews the content. Confirming routes on the launching intent:
 * a "type" extra of "pic" sends an image directly, otherwise sendMsg chooses between an EventBus
 * hand-off, a custom JSON element built from a ShareEntity, or a system ACTION_SEND text or image.
 * A forward record is then posted to the server, and each successful content send finishes the
 * activity.
 */
package com.telvalor.activity.goal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.necer.ncalendar.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.telvalor.adapter.ShareUAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MyGroupSection;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.telvalor.timutil.model.ImageMessage;
import com.telvalor.timutil.model.TextMessage;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen setup runs in initView, and data loading plus the search watcher run in initPresenter.
 * Both read the launching intent's extras rather than storing them in fields.
 */
public class ShareUActivity extends BaseAppCompatActivity {
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(com.yc.everydaymeeting.R.id.recyclerView)
    RecyclerView recyclerView;
    IContactPresenter presenter;
    private ShareUAdapter sectionAdapter;
    private List<MyGroupSection> mData;
    private ProgressDialog progressDialog;
    /**
     * Makes sure a cached recipient list fills the screen at most once per activity instance.
     * Later cache callbacks are ignored, while network results still replace the list.
     */
    private boolean isInitCache=false;

    /**
     * Intent extra key under which callers must put the ShareEntity to share. The preview dialog,
     * sendMsg and the forward report all read it with this key.
     */
    public static String forShare="forShare";
    @Override
    public void initContentView() {
        baseSetContentView(com.yc.everydaymeeting.R.layout.share_u_layout);
    }

    @Override
    public void initView() {
        // 1、判断IM是否登陆，只有登陆后才能分享
        if (!DemoHelper.getInstance().isLoggedIn()) {
            MyUtil.showToast("当前没有登录，请登录后在使用");
            finish();
            return;
        }
        DemoHelper.getInstance().init(this);

        setToolbarTitle("选择分享对象");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mData = new ArrayList<>();

        // The adapter gets one layout for recipient rows and one for section headers. It starts on
        // the empty mData list, which initPresenter later swaps out.
        sectionAdapter = new ShareUAdapter(com.yc.everydaymeeting.R.layout.quanzi_chat_history,
                com.yc.everydaymeeting.R.layout.release_item_head, mData);
        // The click listener is attached to the RecyclerView, and position indexes
        // adapter.getData(). After filtering, that is the filtered list, so a tap always resolves
        // to the row the user sees.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyGroupSection mySection = (MyGroupSection) adapter.getData().get(position);
                // Header rows only label sections and are ignored on tap.
                if (!mySection.isHeader) {

                    final SuperLvHolder customViewHolder = new SuperLvHolder(ShareUActivity.this.getContext()) {

                        @Override
                        protected int setLayoutRes() {
                            return com.yc.everydaymeeting.R.layout.share_u_msg;
                        }

                        @Override
                        protected void findViews() {
                            // The preview depends on the intent. A ShareEntity with no "type"
                            // extra shows its title. With "pic" the text is hidden and the entity
                            // URL is loaded into the image view. With no ShareEntity only the
                            // recipient shows, and the text is hidden when "for_msg_entity" is
                            // set.
                            String type = getIntent().getStringExtra("type");
                            TextView content = (TextView) rootView.findViewById(com.wyt.searchbox.R.id.content);
                            SuperTextView group = (SuperTextView) rootView.findViewById(com.yc.everydaymeeting.R.id.group);
                            ImageView pic = (ImageView) rootView.findViewById(com.yc.everydaymeeting.R.id.pic);

                            group.setLeftString(mySection.t.getName());

                            ShareEntity entity = (ShareEntity) getIntent().getSerializableExtra(forShare);
                            if (entity != null) {
                                if (Sys.isNull(type)) {//is ShareEntity,通过通道接入
                                    content.setVisibility(View.VISIBLE);
                                    content.setText(entity.getTitle());

                                    MyUtil.loadImageDymic(mySection.t.getIcon(), group.getLeftIconIV(), 0);
                                } else if ("pic".equals(type)) {
                                    content.setVisibility(View.GONE);
                                    MyUtil.loadImageDymic(entity.getUrl(), pic, 0);
                                    MyUtil.loadImageDymic(mySection.t.getIcon(), group.getLeftIconIV(), 0);
                                }

                            } else {
                                MyUtil.loadImageDymic(mySection.t.getIcon(), group.getLeftIconIV(), 0);
                                if (!StringUtils.isEmpty(getIntent().getStringExtra("for_msg_entity"))) {
                                    content.setVisibility(View.GONE);
                                }

                            }

                        }

                        @Override
                        public void assingDatasAndEvents(Context context, @Nullable Object bean) {
                        }
                    };

                    // The button text order ("取消", "分享") maps to onFirst and onSecond, so onSecond
                    // is the share action.
                    StyledDialog.buildCustomInIos(customViewHolder, new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            MyUtil.showToast("取消了");

                        }

                        @Override
                        public void onSecond() {
                            MyUtil.showToast("分享了");

                            // The msg field in the dialog layout holds an optional comment. Only
                            // the no-"type" path passes it on; the "pic" path sends the image
                            // without it.
                            EditText msg = (EditText) customViewHolder.rootView.findViewById(com.yc.everydaymeeting.R.id.msg);

                            String type = getIntent().getStringExtra("type");
                            ShareEntity enitity = (ShareEntity) getIntent().getSerializableExtra(forShare);
                            // The same "type" extra that chose the preview chooses the send path.
                            // With no type the content goes through sendMsg, and with "pic" the
                            // ShareEntity URL is sent directly as an image without showing
                            // progressDialog.
                            if (Sys.isNull(type)) {//is ShareEntity

                                sendMsg(mySection.t, msg.getText().toString());
                            } else if ("pic".equals(type)) {
                                sendImageMs(mySection.t, enitity.getUrl());
                            }

                            //上报转发记录
                            try {
                                String type1 = enitity.getTypeStr();
                                // Brackets are stripped from the type string, so for example "[3]"
                                // is posted as "3".
                                String typeStr = type1.replace("[", "");
                                typeStr = typeStr.replace("]", "");
                                String parentId = enitity.getId();
                                OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/addTransmit.do")//
                                        .params("parentId", parentId)
                                        .params("type", typeStr)
                                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                        .execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {

                                            }
                                        });
                            } catch (Exception e) {
                            }
                        }
                    }).setBtnText("取消", "分享").setBackground(com.yc.everydaymeeting.R.drawable.material_card).setBtnColor(R.color.contentGray, R.color.holo_blue_light, R.color.contentGray).show();
                }
            }
        });
        recyclerView.setAdapter(sectionAdapter);

        // Created once and shared by all send methods, whose callbacks null-check and hide or
        // dismiss it. Being cancelable lets the user close it while a send is still pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("分享中...");

    }

    @Override
    public void initPresenter() {

        // Cancels pending OkGo requests tagged with this activity before starting a fresh load.
        OkGo.getInstance().cancelTag(this);
        OkGo.<LzyResponse<QuanziEntity>>post(MyURL.kBaseURL + "circle/getGroupListAndUserList1.do")//
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheKey("circle/getGroupListAndUserList1.do" + LoginInformation.getInstance().getUser().getUserName() + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new DialogCallback<LzyResponse<QuanziEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                        // Builds a flat list of five headers in a fixed order, each followed by
                        // its entries. A null sub-list still leaves its header. For example, two
                        // company groups and a null circle list give [header, g1, g2, header,
                        // header, ...].
                        List<MyGroupSection> data = new ArrayList<>();
                        data.add(new MyGroupSection(true, "组织团队", true));
                        if (response.body().myCompanyGroupList != null) {
                            for (int i = 0; i < response.body().myCompanyGroupList.size(); i++) {
                                data.add(new MyGroupSection(response.body().myCompanyGroupList.get(i)));
                            }
                        }
                        data.add(new MyGroupSection(true, "我的圈子", false));
                        if (response.body().myGroupList != null) {
                            for (int i = 0; i < response.body().myGroupList.size(); i++) {
                                data.add(new MyGroupSection(response.body().myGroupList.get(i)));
                            }
                        }
                        data.add(new MyGroupSection(true, "我的圈友", false));
                        if (response.body().myFriendList != null) {
                            for (int i = 0; i < response.body().myFriendList.size(); i++) {
                                data.add(new MyGroupSection(response.body().myFriendList.get(i)));
                            }
                        }
                        data.add(new MyGroupSection(true, "我的大咖", false));
                        if (response.body().myProfessorList != null) {
                            for (int i = 0; i < response.body().myProfessorList.size(); i++) {
                                data.add(new MyGroupSection(response.body().myProfessorList.get(i)));
                            }
                        }
                        data.add(new MyGroupSection(true, "我的粉丝", false));
                        if (response.body().myFansList != null) {
                            for (int i = 0; i < response.body().myFansList.size(); i++) {
                                data.add(new MyGroupSection(response.body().myFansList.get(i)));
                            }
                        }
                        try {
                            // mData is replaced so that later filtering works on the latest list
                            // and not on the first, possibly cached, one.
                            mData = data;
                            sectionAdapter.setNewData(data);
                            sectionAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<QuanziEntity>> response) {
                        super.onCacheSuccess(response);
                       // Cached data goes through the same onSuccess path, but only the first
                       // time. isInitCache is set before the call, so a repeated cache callback
                       // cannot rebuild the list.
                       if(!isInitCache){
                           isInitCache=true;
                           onSuccess(response);
                       }

                    }
                });
        // Every edit to the search box re-filters against mData, including deletions back to an
        // empty box.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterData(s.toString());
            }
        });
    }

    //过滤筛选
    private void filterData(String filterStr) {
        // An empty filter shows mData unchanged. Otherwise every header is kept, even if its
        // section ends up empty, and an entry is kept when its name, username or id contains the
        // text. This is a case-sensitive substring test, so "ab" matches "Tab" but not "AB". A row
        // that throws while being tested is dropped.
        List<MyGroupSection> myFilterList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            myFilterList = mData;
        } else {
            myFilterList.clear();
            for (final MyGroupSection section : mData) {
                try {
                    if (section.isHeader) {
                        myFilterList.add(section);
                        continue;
                    }
                    String name = Sys.isCheckNull(section.t.getName());
                    String username = Sys.isCheckNull(section.t.getUsername());
                    String id = Sys.isCheckNull(section.t.getId());
                    if (name.contains(filterStr) || username.contains(filterStr) || id.contains(filterStr)) {
                        myFilterList.add(section);
                    }
                } catch (Exception e) {
                }
            }
        }
        sectionAdapter.setNewData(myFilterList);

    }

    //分享时，发送数据给用户
    private void sendMsg(QuanziEntity quanziEntity, String comment) {
        // The dialog is shown before routing and is closed by the send callbacks. The EventBus
        // branch instead finishes the activity directly.
        progressDialog.show();
       // Routes in a fixed priority. A "for_msg_entity" extra wins, then a ShareEntity extra, then
       // a system share intent. For example, ACTION_SEND with type "image/jpeg" reaches
       // handleSendImage and "text/plain" reaches sendTextMsg, while ACTION_SEND_MULTIPLE sends
       // nothing.
       if(Sys.isNotNull(getIntent().getStringExtra("for_msg_entity"))){
          handleSendImageFromMsg(quanziEntity);
       }else {
           ShareEntity enitity = (ShareEntity) getIntent().getSerializableExtra(forShare);
           if (enitity != null) {//is ShareEntity,通过通道接入
               sendCustomMsg(quanziEntity, enitity);
           } else {//第三方通过系统分享的通道接入
               Intent intent = getIntent();
               String action = intent.getAction();
               String type = intent.getType();
               if (Intent.ACTION_SEND.equals(action) && type != null) {
                   if ("text/plain".equals(type)) {
                       sendTextMsg(quanziEntity, intent);
                   } else if (type.startsWith("image/")) {
                       handleSendImage(intent, quanziEntity); // 处理发送图片
                   }
               } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                   if (type.startsWith("image/")) {
                       // 多张图片暂不处理
                   }
               }
           }
       }
        // The comment is sent as its own text message after the main content, whichever branch ran
        // above.
        if(Sys.isNotNull(comment)) {
            sendTextMsg(quanziEntity, comment);
        }
    }

    //第三方通过系统分享的通道接入并且发送的是图片
    private void handleSendImage(Intent intent, QuanziEntity quanziEntity) {
        // The shared file comes in the EXTRA_STREAM extra. Without it the user is told the content
        // is empty and the screen closes.
        Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);

        if (imageUri != null) {
            // sendPicByUri returns "" for paths it rejects, and sendImageMs only sends when
            // Sys.isNotNull accepts the path.
            sendImageMs(quanziEntity, sendPicByUri(imageUri));
        } else {
            MyUtil.showToast("分享的内容为空");
            finish();
        }
    }

    //发送图片
    private void sendImageMs(QuanziEntity quanziEntity, String path) {
        if(Sys.isNotNull(path)) {
            // A msgType of "1" means a one-to-one chat whose peer is the entity's username. Any
            // other value, including null, opens a group conversation with the username as group
            // id. The same rule appears in each send method.
            TIMConversationType type = TIMConversationType.Group;
            if ("1".equals(quanziEntity.getMsgType())) {
                type = TIMConversationType.C2C;
            }
            //构造一条消息
            TIMConversation conversation = TIMManager.getInstance().getConversation(type, quanziEntity.getUsername());
            ImageMessage imageMessage = new ImageMessage(path);
            TIMMessage image = imageMessage.getMessage();
            // On failure the dialog is hidden and the activity stays open, so another recipient
            // can be chosen. On success the activity finishes and MessageEvent is notified with
            // null.
            conversation.sendMessage(image, new TIMValueCallBack<TIMMessage>() {//发送消息回调
                @Override
                public void onError(int code, String desc) {//发送消息失败
                    //错误码code和错误描述desc，可用于定位请求失败原因
                    MyUtil.showToast("分享失败：" + desc);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.hide();
                    }

                }

                @Override
                public void onSuccess(TIMMessage msg) {//发送消息成功
                    MyUtil.showToast("分享成功");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    finish();
                    MessageEvent.getInstance().onNewMessage(null);
                }
            });
            // Listeners get the outgoing message right after sendMessage is called, before the SDK
            // callback reports the outcome.
            MessageEvent.getInstance().onNewMessage(image);
        }
    }

    //发送文字
    private void sendTextMsg(QuanziEntity quanziEntity, Intent intent) {
        // The shared text comes from EXTRA_TEXT. The shown code does not check it before building
        // the message.
        String content=intent.getStringExtra(Intent.EXTRA_TEXT);
        TIMConversationType type = TIMConversationType.Group;
        if ("1".equals(quanziEntity.getMsgType())) {
            type = TIMConversationType.C2C;
        }
        //构造一条消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(type, quanziEntity.getUsername());

        TextMessage textMessage = new TextMessage(content);
        TIMMessage textElemTIMMessage = textMessage.getMessage();

        conversation.sendMessage(textElemTIMMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {

                MyUtil.showToast("分享失败：" + desc);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.hide();
                }

            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MyUtil.showToast("分享成功");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.hide();
                }

                finish();
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(textElemTIMMessage);
    }

    //发送自定义的数据通过通道发送（通过自己App分享）
    private void sendCustomMsg(QuanziEntity quanziEntity, final ShareEntity entity) {
        TIMConversationType type = TIMConversationType.Group;
        if ("1".equals(quanziEntity.getMsgType())) {
            type = TIMConversationType.C2C;
        }
        //构造一条消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(type, quanziEntity.getUsername());

        TIMMessage msg = new TIMMessage();

        // The whole ShareEntity is serialized to JSON with fastjson, and those bytes become the
        // custom element payload that receivers must parse back.
        final String data = JSON.toJSONString(entity);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        // A non-zero result means the element was not attached, and the method returns without
        // sending or notifying anyone.
        if (msg.addElement(elem) != 0) {
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.hide();
                }

                MyUtil.showToast("分享失败：" + desc);

            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MyUtil.showToast("分享成功");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.hide();
                }

                finish();
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(msg);
    }

     //发送文字
    private void sendTextMsg(QuanziEntity quanziEntity, String comment) {
        // An empty comment sends nothing. When a comment is sent, a failure shows no message and
        // success only notifies MessageEvent, because finishing the activity is left to the main
        // content's send.
        if(TextUtils.isEmpty(comment)){
            return;
        }
        TIMConversationType type = TIMConversationType.Group;
        if ("1".equals(quanziEntity.getMsgType())) {
            type = TIMConversationType.C2C;
        }
        //构造一条消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(type, quanziEntity.getUsername());
        TextMessage  textMessage=new TextMessage(comment);
        TIMMessage textElemTIMMessage = textMessage.getMessage();
        conversation.sendMessage(textElemTIMMessage,new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });

    }

    //通过EventBus把所选对象转交处理
    private void handleSendImageFromMsg(QuanziEntity quan) {

        try{
            // Hands the chosen recipient to whatever EventBus subscriber handles
            // EventCenter.QUAN_REFOWD, then closes this screen without sending anything over IM
            // here.
            EventBus.getDefault().post(new EventCenter<>(EventCenter.QUAN_REFOWD,quan));
            finish();
        }catch (Exception e){
            Log.i("share",e.getMessage());
        }
    }




    /**
     * 通过uri获取文件的绝对路径
     */
    protected String sendPicByUri(Uri uri) {
        // Resolves a shared URI to a readable file path through the MediaStore DATA column. When
        // the resolver returns no cursor, the URI's path is used directly as a file path. Rejected
        // cases show a centered toast and return "".
        String filename = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null,
                null);

        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // The row is read only when the cursor has a first row and the column exists, and
                // finally closes the cursor on every path.
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    filename = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
            // Rejects a missing path, the literal string "null", and any file inside this app's
            // own data directory.
            if (filename == null || filename.equals("null") || isInAppDataDir(new File(filename))) {
                Toast toast = Toast.makeText(this, com.yc.everydaymeeting.R.string.cant_find_pictures,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return "";
            }
        } else {
            File file = new File(uri.getPath());
            if(!file.exists() || isInAppDataDir(file)){
                Toast toast = Toast.makeText(this, com.yc.everydaymeeting.R.string.cant_find_pictures,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return "";
            }
            filename = file.getAbsolutePath();
        }

        return filename;
    }

    /**
     * Comparing canonical paths resolves ".." and symbolic links before the prefix test. With
     * dataDir "/data/user/0/pkg", the path "/data/user/0/pkg/files/a.jpg" returns true, and
     * "/data/user/0/pkg2/a.jpg" returns false because the separator is appended. An IOException
     * counts as inside, so unresolvable paths are rejected.
     */
    private boolean isInAppDataDir(File file) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

}
