/*
 * Collects a group vote (title, vote type, end time, anonymity switch, optional picture and two to
 * fifteen option rows), posts it to the create-vote endpoint and, on success, shares it into the
 * group chat as a custom IM message. OptionAdapter renders mlist, and each row's text watcher
 * writes edits back into mlist, so saving reads option texts only from mlist and not from the row
 * views. Some values live in view state rather than fields: the anonymity flag and picture come
 * from content descriptions, and the type and end time from TextView text. groupId and timGroupId
 * come from the launching intent; groupId goes into the request and both go into the shared
 * message.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.BaseViewHolder;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanToupiaoOptionEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.json.JSONObject;

public class CreateQuanToupiaoActivity extends BaseAppCompatActivity
        implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.quan_toupiao_titleEt)
    EditText quan_toupiao_titleEt;
    @BindView(R.id.quan_toupiao_type)
    TextView quan_toupiao_type;
    @BindView(R.id.quan_toupiao_endtime)
    TextView quan_toupiao_endtime;
    @BindView(R.id.quan_toupiao_nimingTb)
    SwitchCompat quan_toupiao_nimingTb;
    @BindView(R.id.quan_toupiao_optionListView)
    ListView optionListView;
    @BindView(R.id.quan_toupiao_pic)
    ImageView quan_toupiao_pic;
    @BindView(R.id.option3_Et)
    TextView addOptionBtn;
    private OptionAdapter oaAdapter;
    /**
     * Backing list for the option rows; index i is adapter position i, and each entity holds the
     * row's hint and typed text.
     */
    private ArrayList<QuanToupiaoOptionEntity> mlist;
    /**
     * IM group used as the chat conversation for the share message, separate from groupId, which
     * identifies the group in the HTTP request.
     */
    private String timGroupId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_quan_toupiao_layout);
    }

    private String groupId;

    @Override
    public void initView() {
        setToolbarTitle("创建投票");
        groupId = getIntent().getStringExtra("groupId");
        initViews();
        getToolbar().setOnMenuItemClickListener(this);
    }

    /**
     * Starts with two empty option rows, the minimum the save check accepts. The ListView height
     * is recomputed after each change to mlist here and elsewhere.
     */
    private void initViews() {
        timGroupId = getIntent().getStringExtra("timGroupId");
        oaAdapter = new OptionAdapter();
        mlist = new ArrayList<>();
        optionListView.setAdapter(oaAdapter);
        QuanToupiaoOptionEntity e1 = new QuanToupiaoOptionEntity();
        e1.setVoteHintName("选项1");
        mlist.add(e1);
        QuanToupiaoOptionEntity e2 = new QuanToupiaoOptionEntity();
        e2.setVoteHintName("选项2");
        mlist.add(e2);
        oaAdapter.notifyDataSetChanged();
        MyUtil.reSetListViewHeight(optionListView);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Fills the end time only when the field is empty, defaulting to the current time in the
        // yyyy-MM-dd HH:mm pattern that is later posted as endTime.
        if (Sys.isNull(quan_toupiao_endtime.getText().toString())) {
            quan_toupiao_endtime.setText(sdf.format(date));
        }
        // The switch's content description carries the isHidename value sent on save: checked
        // gives "0", unchecked gives "1".
        quan_toupiao_nimingTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                quan_toupiao_nimingTb.setContentDescription("0");
            } else {
                quan_toupiao_nimingTb.setContentDescription("1");
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    private String filenewpath = "";

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter basePresenterImpl = new BasePresenterImpl();
        // The compressed image path and quan_toupiao_pic go to uploadFile; save later reads the
        // icon value from that view's content description.
        filenewpath = result.getImage().getCompressPath();
        basePresenterImpl.uploadFile(filenewpath, this, quan_toupiao_pic);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Each validation failure shows a toast and returns before any request is built.
            if (Sys.isNull(Sys.checkEditText(quan_toupiao_titleEt))) {
                MyUtil.showToast("请输入标题");
                return super.onOptionsItemSelected(item);
            }
            // Only rows whose text passes Sys.isNotNull are kept, so blank rows don't count
            // towards the two-option minimum; e.g. rows "Red", "", "Blue" yield two options.
            List<String> voteTolists = new ArrayList<>();
            for (int i = 0; i < mlist.size(); i++) {
                if (Sys.isNotNull(mlist.get(i).getVoteName())) {
                    voteTolists.add(mlist.get(i).getVoteName());
                }
            }
            if (voteTolists.size() < 2) {
                MyUtil.showToast("投票至少需要两个选项");
                return super.onOptionsItemSelected(item);
            }
            // Options are sent as one comma-separated string, so commas inside an option are
            // removed first; e.g. "a,b" and "c" become "ab,c".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < voteTolists.size(); i++) {
                stringBuilder.append(voteTolists.get(i).replace(",", ""));
                if (i != voteTolists.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            showProgress("正在发布中...");
            MyHttpService.stop(this,true);
            RequestParams params = new RequestParams();
            params.put("groupId", groupId);
            params.put("title", Sys.checkEditText(quan_toupiao_titleEt));
            params.put("type", quan_toupiao_type.getText().toString());
            params.put("endTime", quan_toupiao_endtime.getText().toString());
            params.put("isHidename", quan_toupiao_nimingTb.getContentDescription().toString());
            params.put("icon", quan_toupiao_pic.getContentDescription().toString());
            params.put("voteDetailContents", stringBuilder.toString());
            params.put("createName", LoginInformation.getInstance().getUser().getUserName());
            MyHttpService.post(MyURL.kCreateGroupVote, params, new MyJsonHttpResponseHandler(this) {
                @Override
                public void onSuccess(int statusCode, JSONObject res) {
                    super.onSuccess(statusCode, res);
                    CreateQuanToupiaoActivity.this.hideProgress();
                    // "000" is the success code: the vote is shared to the chat, QUAN_VOTE_ACTION
                    // is broadcast and the screen finishes. The server's resultInfo is toasted in
                    // both cases.
                    String result = res.optString("result", "");
                    if (result.equals("000")) {
                        ShareEntity shareEntityQuan = new ShareEntity();
                        shareEntityQuan.setTitle(Sys.checkEditText(quan_toupiao_titleEt));
                        // The share content reuses the joined option string built for the request.
                        shareEntityQuan.setContent(stringBuilder.toString());
                        // Guards against a missing content description so the icon falls back to
                        // an empty string.
                        shareEntityQuan.setIcon(quan_toupiao_pic.getContentDescription() != null ? Sys.isCheckNull(quan_toupiao_pic.getContentDescription().toString()):"");
                        shareEntityQuan.setType(21);
                        shareEntityQuan.setId(groupId);
                        shareEntityQuan.setTimGroupId(timGroupId);
                        sendCustomMsg(shareEntityQuan);
                        sendBroadcast(new Intent(BroadCastContact.QUAN_VOTE_ACTION));
                        finish();
                    }
                    MyUtil.showToast(res.optString("resultInfo", ""));
                }

                @Override
                public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, throwable, errorResponse);
                    // Only the progress indicator is dismissed here; any other failure handling is
                    // left to the base handler.
                    CreateQuanToupiaoActivity.this.hideProgress();
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serializes the share entity with fastjson into the byte payload of a TIM custom element and
     * sends it to the group conversation named by timGroupId.
     */
    private void sendCustomMsg(ShareEntity shareEntityQuan) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, timGroupId);

        final TIMMessage msg = new TIMMessage();
        String baseMsg = JSON.toJSONString(shareEntityQuan);
        TIMCustomElem cde = new TIMCustomElem();
        cde.setData(baseMsg.getBytes());
        // A non-zero result from addElement ends the method without sending.
        if (msg.addElement(cde) != 0) {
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
                // finish is called again once the share succeeds; the save success path has
                // already called it right after sendCustomMsg returned.
                finish();
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        // Runs right after the send is queued, before either callback, so the outgoing message is
        // posted to MessageEvent at once; the success callback later posts null.
        MessageEvent.getInstance().onNewMessage(msg);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.quan_toupiao_titleEt, R.id.option3_Et, R.id.quan_toupiao_type, R.id.quan_toupiao_endtime, R.id.quan_toupiao_nimingTb, R.id.quan_toupiao_pic})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quan_toupiao_type://类型
                new ActionSheetDialog(this)
                        .addActionItem(Arrays.asList("单选", "多选，最多两项", "多选，无限制"), quan_toupiao_type);
                break;
            case R.id.quan_toupiao_endtime://截止时间
                ABViewUtil.showAllTypeDialog(quan_toupiao_endtime, this);
                break;
            case R.id.quan_toupiao_pic:
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.option3_Et:
                //添加选项
                QuanToupiaoOptionEntity quanToupiaoOptionEntity = new QuanToupiaoOptionEntity();
                // This hint is replaced in getView, which sets "选项" + (position + 1) on every row
                // it binds.
                quanToupiaoOptionEntity.setVoteHintName("选项" + mlist.size());
                mlist.add(quanToupiaoOptionEntity);
                oaAdapter.notifyDataSetChanged();
                MyUtil.reSetListViewHeight(optionListView);
                // When the list reaches 15 rows the add button is hidden; deleting any row makes
                // it visible again.
                if (mlist.size() > 14) {
                    addOptionBtn.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds mlist to editable option rows; rows are recycled, so each bind must detach the
     * previous row's watcher before writing text.
     */
    class OptionAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public QuanToupiaoOptionEntity getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            BaseViewHolder holder;
            // New rows are inflated and their views cached in a BaseViewHolder stored as the row's
            // tag; recycled rows reuse that holder.
            if (convertView == null) {
                holder = new BaseViewHolder();
                view = LayoutInflater.from(CreateQuanToupiaoActivity.this).inflate(R.layout.quan_toupiao_option_layout, null);
                holder.imageView = view
                        .findViewById(R.id.icon);
                holder.editView = view
                        .findViewById(R.id.option_Et);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (BaseViewHolder) view.getTag();
            }
            final QuanToupiaoOptionEntity quanToupiaoOptionEntity = getItem(position);
            // The watcher from the row's previous binding is stored in the EditText tag and
            // removed first, otherwise the setText below would write this entity's text into the
            // previously bound position.
            Object oldWatcher = holder.editView.getTag();
            if (oldWatcher instanceof TextWatcher) {
                holder.editView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            holder.editView.setText(Sys.isCheckNull(quanToupiaoOptionEntity.getVoteName()));
            holder.editView.setHint("选项" + (position + 1));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // position is captured when the row is bound; the catch ignores failures
                        // such as an index that no longer exists after a removal.
                        mlist.get(position).setVoteName(s.toString());
                    } catch (Exception e) {
                    }
                }
            };
            holder.editView.addTextChangedListener(watcher);
            holder.editView.setTag(watcher);
            // The first two rows hide their delete icon, so the list can't drop below two rows.
            if (position == 1 || position == 0) {
                holder.imageView.setVisibility(View.INVISIBLE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a row frees a slot, so the add button is shown again and the height
                    // recomputed.
                    mlist.remove(position);
                    addOptionBtn.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                    MyUtil.reSetListViewHeight(optionListView);
                }
            });
            return view;
        }
    }

}
