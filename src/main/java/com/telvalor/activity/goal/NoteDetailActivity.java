/*
 * Shows one note: either the object passed as the "entity" extra or one fetched from the server by
 * the "id" extra, after which setUi fills the header, the visibility label and the content. The
 * content appears first as tag-filtered text and is then replaced by rich text built by
 * HtmlSpanner on a background thread. HtmlSpanner and the link movement method receive handler,
 * which collects image URLs and opens the full-size preview when an image span arrives. Menu
 * clicks handle delete, edit, share and history, and two items' visibility depends on whether the
 * user created the note and on its edit flag.
 */
package com.telvalor.activity.goal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.CreateNoteActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.htmlspanner.HtmlSpanner;
import com.telvalor.activity.view.htmlspanner.LinkMovementMethodExt;
import com.telvalor.activity.view.htmlspanner.MyImageSpan;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.ScreenUtils;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NoteDetailActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(com.necer.ncalendar.R.id.content_tv)
    TextView contentTv;
    private UinFriendCircle circle;

    private String id;
    private HtmlSpanner htmlSpanner;

    /**
     * Image URLs in the order they arrive with message 1; positions in this list are the indices
     * given to the photo preview.
     */
    private ArrayList<String> imglist = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries a URL to record; message 2 carries a clicked image span. Example:
            // with [a, b, c] recorded and a click on b the preview opens at index 1, while a URL
            // not in the list opens at 0.
            switch (msg.what) {
                case 1:
                    String url = (String) msg.obj;
                    imglist.add(url);
                    break;
                case 2:
                    MyImageSpan myImageSpan = (MyImageSpan)msg.obj;
                    int index = 0;
                    // 查看大图
                    for (int i = 0; i < imglist.size(); i++) {
                        if (myImageSpan.getUrl().equals(imglist.get(i))) {
                            index = i;
                            break;
                        }
                    }
                    MyPickUtils.photoPreviewWrapper(getContext(), imglist, index);
                    break;
            }
        }
    };


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_note_detail);
    }

    @Override
    public void initView() {
        setToolbarTitle("笔记详情");
        // Must be created before setUi runs, since setUi parses the note content with it.
        htmlSpanner = new HtmlSpanner(getContext(), ScreenUtils.getScreenW(), handler);
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        // This screen does not subscribe to EventBus, so onEventComming stays empty; it only posts
        // an event after a delete.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any exception here is swallowed and the default menu handling still runs.
        try{
            // Only a note passed as an extra can build the menu this early; a note fetched by id
            // gets its menu from setUi once loaded.
            circle = (UinFriendCircle) getIntent().getSerializableExtra("entity");
            if (circle != null) {
                getMenuInflater().inflate(R.menu.note_menu, menu);
                if(LoginInformation.getInstance().getUser().getUserName().equals(circle.getCreateName())){
                    // Indices are positions in note_menu: the creator gets item 3 shown, while
                    // anyone else sees item 2 only when isCanEdit is 1 and never item 3.
                    menu.getItem(3).setVisible(true);
                }else{
                    if(circle.getIsCanEdit() == 1){
                        menu.getItem(2).setVisible(true);
                    }else{
                        menu.getItem(2).setVisible(false);
                    }
                    menu.getItem(3).setVisible(false);
                }
            }
        }catch (Exception e){

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initPresenter() {
        circle = (UinFriendCircle) getIntent().getSerializableExtra("entity");
        if (circle != null) {
            setUi();
        } else {
            // Without an entity the note is loaded by id, and setUi runs only if the reply
            // contains a model.
            id = getIntent().getStringExtra("id");
            OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/getNoteInfo.do")
                    .params("id", id)
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .execute(new DialogCallback<LzyResponse<UinFriendCircle>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                            circle = response.body().model;
                            if (circle != null) {
                                setUi();
                            }
                        }
                    });
        }

    }

    private void setUi() {
        titleTv.setText(circle.getUserNames());
        // The raw visibility code is kept in the content description and the matching id list in
        // the tag, so they can be read back from the view.
        shareTv.setContentDescription(circle.getIsPublic());
        // Codes 0 and 1 carry no ids; 2, 3, 5 and 8 carry the company, team, getPartUserIds and
        // group ids. Any other code leaves the label and tag untouched.
        if ("0".equals(circle.getIsPublic())) {
            shareTv.setText("完全公开");
            shareTv.setTag("");
        } else if ("1".equals(circle.getIsPublic())) {
            shareTv.setText("不公开");
            shareTv.setTag("");
        } else if ("2".equals(circle.getIsPublic())) {
            shareTv.setText("组织公开");
            shareTv.setTag(circle.getCompanyIds());
        } else if ("3".equals(circle.getIsPublic())) {
            shareTv.setText("团队公开");
            shareTv.setTag(circle.getTeamIds());
        } else if ("5".equals(circle.getIsPublic())) {
            shareTv.setText("圈友公开");
            shareTv.setTag(circle.getPartUserIds());
        } else if ("8".equals(circle.getIsPublic())) {
            shareTv.setText("圈子公开");
            shareTv.setTag(circle.getGroupIds());
        }

        txtName.setText(circle.getUser().getNickName());
        MyUtil.loadImageDymic(circle.getUser().getIcon(), avatar, 1);
        // Parsing runs off the main thread; runOnUiThread posts the result behind the current
        // main-thread work, so it replaces the plain text set below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Spannable spanned = htmlSpanner.fromHtml(circle.getContent());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentTv.setText(spanned);
                        contentTv.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    }
                });
            }
        }).start();
        // Shown at once with HTML tags filtered out, until the spanned version arrives.
        contentTv.setText(HtmlRegexpUtil.filterHtml(circle.getContent()));

        // Clearing first avoids a second copy of the items when onCreateOptionsMenu has already
        // inflated the menu.
        getToolbar().getMenu().clear();
        getMenuInflater().inflate(R.menu.note_menu, getToolbar().getMenu());
        if(LoginInformation.getInstance().getUser().getUserName().equals(circle.getCreateName())){
            getToolbar().getMenu().getItem(3).setVisible(true);
        }else{
            if(circle.getIsCanEdit() == 1){
                getToolbar().getMenu().getItem(2).setVisible(true);
            }else{
                getToolbar().getMenu().getItem(2).setVisible(false);
            }
            getToolbar().getMenu().getItem(3).setVisible(false);
        }
    }

    @OnClick({R.id.avatar, R.id.txtName})
    public void onViewClicked(View view) {
        // Clicks before the note has loaded are ignored.
        if (circle == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.txtName:
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                // The creator's user name is passed as the "id" of the profile to open.
                intent.putExtra("id", circle.getCreateName());
                intent.putExtra("from", 1);
                baseStartActivity(intent);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // In this class the menu is inflated only after circle is set, so these handlers read it
        // without a null check.
        switch (item.getItemId()) {
            case R.id.action_delete:
                // The first button does nothing; only the second sends the delete request.
                StyledDialog.buildIosAlert("请注意", "确定删除笔记吗？", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {
                        OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/deleteFriendCircle.do")
                                .params("circleId", circle.getId())
                                .execute(new DialogCallback<LzyResponse<UinFriendCircle>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                                        showToast(response.body().resultInfo);
                                        // Screens listening for SCHEDULE_NOTE_REFRESH can reload
                                        // before this one closes.
                                        EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_NOTE_REFRESH));
                                        finish();
                                    }
                                });
                    }
                }).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, 0).setBackground(R.drawable.material_card)
                        .show();
                break;
            case R.id.action_edit:
                // Creator or not, the note is handed to CreateNoteActivity as "entity".
                if (circle.getCreateName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    startActivity(new Intent(this, CreateNoteActivity.class).putExtra("entity", circle));
                } else {
                    startActivity(new Intent(this, CreateNoteActivity.class).putExtra("entity", circle));
                }
                break;
            case R.id.action_share:
                ShareEntity entity = new ShareEntity();
                entity.setTitle(circle.getUserNames());
                entity.setIcon(circle.getIcon());
                entity.setId(circle.getId());
                StringBuilder builder = new StringBuilder();

                String html = HtmlRegexpUtil.filterHtml(circle.getContent());
                // Filtered text longer than 12 characters keeps its first 12 plus "..." (20
                // characters become 12 and "..."); shorter non-empty text is kept whole with a
                // newline; empty text leaves the excerpt empty.
                if(html.length() > 12){
                    builder.append(html.substring(0, 12) + "...");
                }else if(Sys.isNotNull(html)){
                    builder.append(html + "\n");
                }
                entity.setContent(builder.toString());
                entity.setType(11);
                // For a note id of 7 the url becomes "share/note.shtml?id=7", and since it does
                // not contain "&isAPP=" it ends as "share/note.shtml?id=7&isApp=0".
                entity.setUrl("share/note.shtml?id=" + circle.getId());
                if (!entity.getUrl().contains("&isAPP=")){
                    entity.setUrl(entity.getUrl() + "&isApp=0");
                }
                shareMethod(entity);
                break;
            case R.id.action_history:
                startActivity(new Intent(this, NoteHistoryListActivity.class).putExtra("noteId",circle.getId()));
                break;
        }
        // Every item click is reported as handled.
        return true;
    }

}
