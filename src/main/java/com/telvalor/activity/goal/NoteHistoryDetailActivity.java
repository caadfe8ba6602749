/*
 * Shows a read-only past version of a note that arrives in the intent as "entity", with share,
 * delete, edit and history actions on the toolbar. initView builds the HTML renderer around a
 * Handler on the main thread. initPresenter fills the header views, shows the content at once as
 * tag-stripped text, and renders rich HTML on a worker thread. The handler collects image URLs
 * and, when an image span is tapped, opens a preview of the collected list at that image. A click
 * on the avatar or the name opens the author's profile.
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
import com.telvalor.bean.UinNoteBase;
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

public class NoteHistoryDetailActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(com.necer.ncalendar.R.id.content_tv)
    TextView contentTv;

    /**
     * Set only in initPresenter; the click and menu handlers all dereference it, so they assume
     * the intent carried an entity.
     */
    private UinNoteBase circle;
    private String id;
    /**
     * Image URLs in the order the handler received them; the preview position is an index into
     * this list.
     */
    private ArrayList<String> imglist = new ArrayList<>();
    private HtmlSpanner htmlSpanner;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_note_detail);
    }

    @Override
    public void initView() {
        setToolbarTitle("历史笔记详情");
        // Takes the screen width and this activity's handler; initPresenter uses htmlSpanner, so
        // this must run first.
        htmlSpanner = new HtmlSpanner(getContext(), ScreenUtils.getScreenW(), handler);
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 carries an image URL as a String; a repeated URL is added again.
                    String url = (String) msg.obj;
                    imglist.add(url);
                    break;
                case 2:
                    MyImageSpan myImageSpan = (MyImageSpan) msg.obj;
                    // Takes the first entry equal to the tapped span's URL. If none matches,
                    // position stays 0 and the preview opens at the first image. With [a, b, c]
                    // and a tap on b, position is 1.
                    int position = 0;
                    for (int i = 0; i < imglist.size(); i++) {
                        if (myImageSpan.getUrl().equals(imglist.get(i))) {
                            position = i;
                            break;
                        }
                    }
                    MyPickUtils.photoPreviewWrapper(getContext(), imglist, position);
                    break;
            }
        }
    };

    @Override
    public void initPresenter() {
        circle = (UinNoteBase) getIntent().getSerializableExtra("entity");
        if (circle != null) {
            titleTv.setText(circle.getTitle());
            // The raw visibility code goes into the content description. The tag holds company ids
            // for code 2, team ids for code 3 and an empty string for 0 or 1; any other code
            // leaves the label and tag unchanged.
            shareTv.setContentDescription(circle.getIsPublic());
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
            }
            txtName.setText(circle.getUser().getNickName());
            MyUtil.loadImageDymic(circle.getUser().getIcon(), avatar, 1);
            // HTML parsing runs off the main thread; only setting the result on contentTv is
            // posted back through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Spannable span = htmlSpanner.fromHtml(circle.getContent());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            contentTv.setText(span);
                            contentTv.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        }
                    });
                }
            }).start();
            // Runs before the posted runnable, which waits for this method to return, so the
            // stripped plain text shows first and the rendered span replaces it later.
            contentTv.setText(HtmlRegexpUtil.filterHtml(circle.getContent()));
        }
    }

    @OnClick({R.id.avatar, R.id.txtName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.txtName:
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                // Both views open the creator's profile, passing the creator's user name as "id"
                // and a "from" value of 1.
                intent.putExtra("id", circle.getCreateUser());
                intent.putExtra("from", 1);
                baseStartActivity(intent);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                ShareEntity entity = new ShareEntity();
                entity.setTitle(circle.getUserNames());
                entity.setId(circle.getNoteId() + "");
                StringBuilder sb = new StringBuilder();
                String content = HtmlRegexpUtil.filterHtml(circle.getContent());
                // A preview longer than 12 characters is cut to its first 12 plus "...", so 20
                // characters give 12 and then "...". Shorter content gets a trailing newline when
                // Sys.isNotNull accepts it; otherwise the preview stays empty.
                if (content.length() > 12)
                    sb.append(content.substring(0, 12) + "...");
                else if (Sys.isNotNull(content)) {
                    sb.append(content + "\n");
                }
                entity.setContent(sb.toString());
                entity.setType(11);
                // The URL uses getId, while the entity id uses getNoteId. For an id of 42 and no
                // "&isAPP=" match, the result is "share/note.shtml?id=42&isApp=0".
                entity.setUrl("share/note.shtml?id=" + circle.getId());
                if (!entity.getUrl().contains("&isAPP="))
                    entity.setUrl(entity.getUrl() + "&isApp=0");
                shareMethod(entity);
                break;
            case R.id.action_delete:
                // onFirst matches the first button text and does nothing; onSecond confirms and
                // posts the note's noteId as circleId.
                StyledDialog.buildIosAlert("请注意", "确定删除笔记吗？", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                    }

                    @Override
                    public void onSecond() {
                        OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/deleteFriendCircle.do")
                                .params("circleId", circle.getNoteId())
                                .execute(new DialogCallback<LzyResponse<UinFriendCircle>>(getContext()) {

                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                                        // Only a successful response shows the server's
                                        // resultInfo, posts the refresh event and closes this
                                        // screen.
                                        showToast(response.body().resultInfo);
                                        EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_NOTE_REFRESH));
                                        finish();
                                    }
                                });
                    }
                }).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, 0).setBackground(R.drawable.material_card).show();
                break;
            case R.id.action_edit:
                // Both branches open the editor with the same entity, whether or not the current
                // user created the note.
                if(circle.getCreateUser().equals(LoginInformation.getInstance().getUser().getUserName()))
                    startActivity(new Intent(this, CreateNoteActivity.class).putExtra("entity", circle));
                else startActivity(new Intent(this, CreateNoteActivity.class).putExtra("entity", circle));
                break;
            case R.id.action_history://笔记历史
                // Passes the note's noteId, not its id, to the history list.
                startActivity(new Intent(this, NoteHistoryListActivity.class).putExtra("noteId", circle.getNoteId()));
                break;
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false, and onEventComming above is left empty.
        return false;
    }
}
