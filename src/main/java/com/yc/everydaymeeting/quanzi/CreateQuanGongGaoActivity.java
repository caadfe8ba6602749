/*
 * Lets the user write a circle notice, or edit one passed in as the "entity" extra, with a title,
 * a body and an optional picture, and save it to the server. initPresenter fills the fields from
 * an existing entity and keeps its icon address in the picture view's content description, which
 * the save path reads back as the icon parameter. On a "000" result the notice is also shared as a
 * custom message into the TIM group named by timGroupId. A QUAN_NOTICE event is then posted on
 * EventBus and the screen closes.
 */
package com.yc.everydaymeeting.quanzi;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.QuanGonggaoEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class CreateQuanGongGaoActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.quan_gonggao_titleEt)
    EditText quanGonggaoTitleEt;
    @BindView(R.id.quan_gonggao_contentEt)
    EditText quanGonggaoContentEt;
    @BindView(R.id.add_picIv)
    ImageView addPicIv;
    @BindView(R.id.add_picTv)
    TextView addPicTv;


    private File imageFile;
    private String filenewpath;
    private String groupId;
    private QuanGonggaoEntity entity;
    private String timGroupId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_quan_gonggao_layout);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        groupId = getIntent().getStringExtra("groupId");
        timGroupId = getIntent().getStringExtra("timGroupId");
        setToolbarTitle("编辑圈公告");

    }

    @Override
    public void initPresenter() {
        // entity is null when creating a new notice; when present, its id is sent along on save.
        entity = (QuanGonggaoEntity) getIntent().getSerializableExtra("entity");

        if (entity != null) {
            quanGonggaoTitleEt.setText(entity.getGroupTitle());
            quanGonggaoContentEt.setText(entity.getGroupBodyText());
            Glide.with(this).load(entity.getIcon()).into(addPicIv);
            // The icon address is kept as the content description, and onMenuItemClick reads it
            // back from there as the icon parameter.
            addPicIv.setContentDescription(entity.getIcon());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save item is handled. An empty title is checked before an empty body, so with
        // both empty only the title toast shows. Returns true only when a request is actually
        // sent.
        if (item.getItemId() == R.id.action_save) {//保存
            if (Sys.isNull(Sys.checkEditText(quanGonggaoTitleEt))) {
                MyUtil.showToast("标题不能为空");
            } else if (Sys.isNull(Sys.checkEditText(quanGonggaoContentEt))) {
                MyUtil.showToast("内容不能为空");
            } else {
                showProgress("正在加载...");

                RequestParams params = new RequestParams();
                // id is added only when an existing notice is being edited.
                if (entity != null) {
                    params.put("id", entity.getId());
                }
                params.put("groupId", groupId);
                params.put("groupTitle", Sys.checkEditText(quanGonggaoTitleEt));
                params.put("groupBodyText", Sys.checkEditText(quanGonggaoContentEt));
                // icon is sent only when the picture view has a content description, passed
                // through Sys.isCheckNull first.
                if (addPicIv.getContentDescription() != null) {
                    params.put("icon", Sys.isCheckNull(addPicIv.getContentDescription().toString()));

                }

                MyHttpService.stop(CreateQuanGongGaoActivity.this, true);
                MyHttpService.post("circle/createGroupNotice.shtml", params, new MyJsonHttpResponseHandler(CreateQuanGongGaoActivity.this) {

                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);

                        hideProgress();
                        // Only result "000" shares the notice, posts QUAN_NOTICE and closes; the
                        // server's resultInfo toast is shown for every reply that reaches this
                        // handler.
                        if (response.optString("result", "").equals("000")) {
                            ShareEntity entity = new ShareEntity();
                            entity.setTitle(Sys.checkEditText(quanGonggaoTitleEt));
                            entity.setContent(Sys.checkEditText(quanGonggaoContentEt));
                            entity.setIcon(addPicIv.getContentDescription() != null ? Sys.isCheckNull(addPicIv.getContentDescription().toString()) : "");
                            // Type 12 and the circle's groupId and timGroupId go into the shared
                            // entity that sendCustomMsg serializes.
                            entity.setType(12);
                            entity.setId(groupId);
                            entity.setTimGroupId(timGroupId);
                            sendCustomMsg(entity);
                            EventBus.getDefault().post(new EventCenter(EventCenter.QUAN_NOTICE));

                            finish();
                        }
                        MyUtil.showToast(response.optString("resultInfo", ""));
                    }


                    @Override
                    public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, throwable, errorResponse);
                        // The progress dialog is hidden on failure too, and the form stays open
                        // for another try.
                        hideProgress();
                    }
                });
                return true;
            }

        }
        return false;
    }

    /**
     * Sends the entity as one custom element of a message in the group conversation for
     * timGroupId; the payload is the fastjson text of the entity in the platform default charset.
     * If addElement returns non-zero, nothing is sent. onNewMessage gets the message as soon as
     * sending starts, and gets null once the send succeeds, when the screen also closes; a failure
     * only toasts the error description.
     */
    private void sendCustomMsg(ShareEntity shareMsg) {

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, timGroupId);

        TIMMessage msg = new TIMMessage();
        String JsonString = JSON.toJSONString(shareMsg);
        TIMCustomElem elem = new TIMCustomElem();       //自定义 elem
        elem.setData(JsonString.getBytes());             //自定义 byte[]

        if (msg.addElement(elem) != 0) {
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                MyUtil.showToast("分享失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                MyUtil.showToast("分享成功");
                finish();
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(msg);


    }



    /**
     * A click on the picture starts photo picking through MyUtil.takePhotoMuti with this
     * activity's TakePhoto instance; a click on the text beside it does nothing.
     */
    @OnClick({R.id.add_picIv, R.id.add_picTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_picIv:
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());
                break;
            case R.id.add_picTv:
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }



    /**
     * When images are returned, the compressed path from getImage is stored in filenewpath and
     * uploaded through a new BasePresenterImpl, which also receives addPicIv.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages() != null) {
            filenewpath = result.getImage().getCompressPath();
            BasePresenterImpl basePresenter = new BasePresenterImpl();
            basePresenter.uploadFile(filenewpath, CreateQuanGongGaoActivity.this, addPicIv);
        }
    }


    /**
     * Returns false, and onEventComming ignores any event.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
