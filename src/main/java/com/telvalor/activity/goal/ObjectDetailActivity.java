/*
 * Shows one schedule object fetched from the server by id and lets the user act on it. setDatas
 * posts the id and the current user to the object-info endpoint, keeps the returned model in
 * entity, and fills the header, the visibility label, photos, attachments, dynamic form rows,
 * linked objects and the approval list from it. Most click handlers read entity and return early
 * while it is still null, so nothing acts before the first response. A refresh event on the bus
 * re-runs the same request, and the toolbar menu is rebuilt on each successful load.
 */
package com.telvalor.activity.goal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.spannable.CircleMovementMethod;
import com.dalmetix.spannable.SpannableClickable;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseGoalListView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.base.BaseEventBusActivity;
import org.greenrobot.eventbus.EventBus;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ObjectStatusEntity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinObjectDetail;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.ScheduleObjectApproveAdapter;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate; the fields below are filled only after that bind
 * runs.
 */
public class ObjectDetailActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.approve_list_card_view)
    CardView approveListCardView;
    @BindView(R.id.targetBadgeLayout)
    BGABadgeLinearLayout targetBadgeLayout;
    @BindView(R.id.targetCardView)
    CardView targetCardView;
    @BindView(R.id.targetCardViewTv)
    TextView targetCardViewTv;
    @BindView(R.id.matterBadgeLayout)
    BGABadgeLinearLayout matterBadgeLayout;
    @BindView(R.id.matterCardViewTv)
    TextView matterCardViewTv;
    @BindView(R.id.matterCardView)
    CardView matterCardView;
    @BindView(R.id.controlBadgeLayout)
    BGABadgeLinearLayout controlBadgeLayout;
    @BindView(R.id.controlCardViewTv)
    TextView controlCardViewTv;
    @BindView(R.id.controlCardView)
    CardView controlCardView;
    @BindView(R.id.sonObjectBadgeLayout)
    BGABadgeLinearLayout sonObjectBadgeLayout;
    @BindView(R.id.sonObjectCardViewTv)
    TextView sonObjectCardViewTv;
    @BindView(R.id.sonObjectCardView)
    CardView sonObjectCardView;
    @BindView(R.id.resLayout)
    LinearLayout resLayout;
    @BindView(R.id.intenface_layout)
    LinearLayout intenfaceLayout;
    @BindView(R.id.intenface_view)
    CardView intenfaceView;
    @BindView(R.id.matterApproveListView)
    MyRecyclerView matterApproveListView;
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout nplItemMomentPhotos;
    @BindView(R.id.finishresLayout)
    LinearLayout finishresLayout;
    @BindView(R.id.linkObjectLayout)
    LinearLayout linkObjectLayout;
    @BindView(R.id.setting_tv)
    TextView settingTv;
    @BindView(R.id.applyTv)
    LinearLayout applyTv;
    @BindView(R.id.refuseTv)
    LinearLayout refuseTv;
    @BindView(R.id.zhuanTv)
    LinearLayout zhuanTv;
    @BindView(R.id.bottom_isNotAprroveLayout)
    LinearLayout bottomIsNotAprroveLayout;
    @BindView(R.id.btn_complete_jieshou)
    LinearLayout btnCompleteJieshou;
    @BindView(R.id.btn_complete_refuse)
    LinearLayout btnCompleteRefuse;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.fb_message)
    BadgeFloatingActionButton fbMessage;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.lefttitle)
    RelativeLayout lefttitle;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.object_status_tv)
    TextView objectStatusTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.matter_state)
    TextView matterState;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.zrrTv)
    PraiseGoalListView zrrTv;
    @BindView(R.id.bgrTv)
    PraiseGoalListView bgrTv;
    @BindView(R.id.finishPercenterTv)
    TextView finishPercenterTv;
    @BindView(R.id.finishDescTv)
    TextView finishDescTv;
    @BindView(R.id.finishTimeTv)
    TextView finishTimeTv;
    @BindView(R.id.finishGrid)
    BGANinePhotoLayout finishGrid;
    @BindView(R.id.objectLayout)
    LinearLayout objectLayout;
    @BindView(R.id.objectCardView)
    CardView objectCardView;
    @BindView(R.id.isFinishCardView)
    CardView isFinishCardView;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.bgrLayout)
    LinearLayout bgrLayout;
    @BindView(R.id.linkObjectCardView)
    CardView linkObjectCardView;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;


    /**
     * Starts as the list handed to the adapter in initPresenter; each successful load points it at
     * the response's detail list instead.
     */
    private List<UinObjectDetail> approvelist;
    private ScheduleObjectApproveAdapter approveAdpater;

    /**
     * Object id, taken from the first path segment of the launch URI when one is present,
     * otherwise from the "id" extra.
     */
    private String id;
    private IMatterPresenter presenter;
    /**
     * Latest object model from the server; stays null until a response with a non-null model
     * arrives.
     */
    private UinObjectResult entity;

    /**
     * Returning true subscribes this screen to the event bus, which is how onEventComming receives
     * the refresh event.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_object_detail);
    }

    /**
     * Wires listeners and then calls setDatas, so loading starts as soon as the views are set up.
     */
    @Override
    public void initView() {
        setToolbarTitle("主体详情");
        getToolbar().setOnMenuItemClickListener(this);
        approveListCardView.setVisibility(View.GONE);
        matterApproveListView.setLayoutManager(new FullLinearLayout(this, 0));
        fbMessage.setColorNormal(ContextCompat.getColor(this, R.color.colorPrimary));
        fbMessage.setColorPressed(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        fbMessage.setType(1);
        // Opens the summary list for this object with request code 1003; a tap before the first
        // load does nothing because entity is null.
        fbMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), GoalSummedUpListActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("type", "日程主体");
                startActivityForResult(intent, 1003);
            }
        });
        // Tapping a person in the first list opens that user's profile, using the userName at the
        // tapped position of the list's own data.
        zrrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", zrrTv.getDatas().get(position).getUserName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        bgrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", bgrTv.getDatas().get(position).getUserName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }

        });
        // Only taps on the child view with id icon react; they open the profile of the approval
        // row at that position through the adapter's item.
        matterApproveListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.icon:
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("id", approveAdpater.getItem(position).getUserName());
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Loading is started here, at the end of view setup, so every listener above is already
        // attached when data arrives.
        setDatas();

    }

    /**
     * Set once the first cached response has been rendered; it is never reset, so later cached
     * responses are not shown.
     */
    private boolean isInitCache = false;

    /**
     * Resolves the id, posts it with the logged-in user's name, and renders the response through
     * onSuccess; both the cache path and the network path end in that same method.
     */
    private void setDatas() {
        // A launch URI wins over the extra; for a URI with path "/123" the segment list is ["123"]
        // and id becomes "123", while a URI without segments throws, shows a toast and closes the
        // screen.
        if (getIntent().getData() != null) {
            try {
                id = getIntent().getData().getPathSegments().get(0);
            } catch (Exception e) {
                MyUtil.showToast("主体查询失败，缺少主体id");
                this.finish();
                return;
            }
        } else {

            // No URI: the id comes from the intent extra and may be null if the caller did not set
            // it.
            id = getIntent().getStringExtra("id");
        }
        // The same request is sent again by onEventComming, so any change here also changes what a
        // refresh sends.
        OkGo.<LzyResponse<UinObjectResult>>post(MyURL.kBaseURL + "schedule/getObjectInfo.do").
                params("objectId", id).
                params("userName", LoginInformation.getInstance().getUser().getUserName()).
                execute(new DialogCallback<LzyResponse<UinObjectResult>>(ObjectDetailActivity.this) {
                    // Only the first cache hit is rendered; on a refresh the flag is already true,
                    // so the screen waits for the network result.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinObjectResult>> response) {
                        super.onCacheSuccess(response);
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }


                    }

                    // Everything below runs inside one try block, so any exception stops the
                    // remaining steps and leaves the views as they were before that step.
                    @Override
                    public void onSuccess(Response<LzyResponse<UinObjectResult>> response) {


                        try {
                            // Stored before the null check, so a null model also clears entity and
                            // makes the click handlers return early again.
                            entity = response.body().model;

                            if (entity == null) {
                                return;
                            }

                            titleTv.setText(Sys.isCheckNull(entity.getObjectTitle()));
                            setTypeAndCreateUser();
                            contentTv.setText(Sys.isCheckNull(entity.getObjectContent()));

                            finishTimeTv.setText(MyUtil.getDatePoor2(entity.getCreateTime(), Sys.getCtime3()));

                            if (Sys.isNull(entity.getAddress())) {
                                addressTv.setVisibility(View.GONE);
                            } else {
                                addressTv.setVisibility(View.VISIBLE);
                            }

                            // The notice list is shown only when it has entries; a null list
                            // throws here and the outer catch skips the rest of the rendering.
                            if (entity.getNoticePersonList().size() > 0) {
                                bgrTv.setDatas(entity.getNoticePersonList());
                                bgrLayout.setVisibility(View.VISIBLE);
                            } else {
                                bgrLayout.setVisibility(View.GONE);
                            }
                            // A status of "0" shows as blank; any other value is shown as it came
                            // from the server.
                            objectStatusTv.setText(Sys.isCheckNull(entity.getIsEnd()).equals("0") ? "" : entity.getIsEnd());

                            // Maps the four known visibility codes to fixed labels; any other code
                            // leaves whatever text the view already had, and a null code throws
                            // into the outer catch.
                            if (entity.getIsPublic().equals("1")) {
                                isPublicTv.setText("不公开");
                            } else if (entity.getIsPublic().equals("0")) {
                                isPublicTv.setText("完全公开");
                            } else if (entity.getIsPublic().equals("2")) {
                                isPublicTv.setText("组织公开");
                            } else if (entity.getIsPublic().equals("3")) {
                                isPublicTv.setText("团队公开");
                                // For code "3" the label is replaced by the team names joined with
                                // commas, e.g. teams A, B, C give "A,B,C"; a null team list throws
                                // in the copy and the catch keeps the plain label.
                                try {
                                    List<UinCompanyTeam> mm = new ArrayList<>();
                                    mm = new ArrayList<>(entity.getTeamList());
                                    if (mm != null) {
                                        StringBuilder builder = new StringBuilder();
                                        for (int i = 0; i < mm.size(); i++) {
                                            builder.append(mm.get(i).getTeamName());
                                            if (i + 1 != mm.size()) {
                                                builder.append(",");
                                            }
                                        }
                                        isPublicTv.setText(builder.toString());
                                    }
                                } catch (Exception e) {

                                }

                            }
                            // The manager list is set with no empty check, unlike the notice list
                            // above.
                            zrrTv.setDatas(entity.getManagePersonList());


                            // Counts are concatenated straight into the card labels, so a count of
                            // 5 gives the label text followed by "（5）".
                            targetCardViewTv.setText("目标（" + entity.getTargetNum() + "）");
                            matterCardViewTv.setText("事项（" + entity.getMatterNum() + "）");
                            controlCardViewTv.setText("管控（" + entity.getControlNum() + "）");
                            matterState.setText("id：" + Sys.isCheckNull(entity.getBingValue()));
                            addressTv.setText(Sys.isCheckNull(entity.getAddress()));

                            // Hidden first so a reload without icons leaves no stale photos from
                            // an earlier load.
                            nplItemMomentPhotos.setVisibility(View.GONE);
                            if (Sys.isNotNull(entity.getIcon())) {
                                nplItemMomentPhotos.setVisibility(View.VISIBLE);
                                try {
                                    // The icon field is a comma-separated list, e.g. "a.jpg,b.jpg"
                                    // gives two photos; tapping any photo opens a preview of the
                                    // whole grid.
                                    ArrayList<String> photos = new ArrayList<>(Arrays.asList(entity.getIcon().split(",")));
                                    if (photos.size() > 0) {
                                        nplItemMomentPhotos.setData(photos);
                                        nplItemMomentPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
                                            @Override
                                            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

                                                MyPickUtils.photoPreviewWrapper(getContext(), ninePhotoLayout);
                                            }
                                        });

                                    }
                                } catch (Exception ew) {

                                }


                            } else {
                                nplItemMomentPhotos.setVisibility(View.GONE);

                            }

                            // The menu is cleared and inflated again on every load so visibility
                            // from an earlier load does not carry over.
                            getToolbar().getMenu().clear();
                            getMenuInflater().inflate(R.menu.object_menu, getToolbar().getMenu());

                            // Items at positions 1 and 2 start hidden and are shown only below;
                            // the code relies on the menu resource having at least three items.
                            getToolbar().getMenu().getItem(1).setVisible(false);
                            getToolbar().getMenu().getItem(2).setVisible(false);

                            // Only the object's own creator gets positions 1 and 2, and only while
                            // the status is not "4"; position 0 is set visible for the creator and
                            // otherwise keeps its resource default.
                            if (Sys.isCheckNull(entity.getUserName()).equals(LoginInformation.getInstance().getUser().getUserName())) {
                                if (!entity.getIsEnd().equals("4")) {
                                    getToolbar().getMenu().getItem(1).setVisible(true);
                                    getToolbar().getMenu().getItem(2).setVisible(true);
                                }

                                getToolbar().getMenu().getItem(0).setVisible(true);

                            }


                            // Attachment rows are rebuilt from scratch; each comma-separated entry
                            // in the attach field becomes one underlined row labelled with its
                            // file name.
                            resLayout.removeAllViews();
                            if (Sys.isNotNull(entity.getFileAttach())) {
                                String[] strings = entity.getFileAttach().split(",");
                                if (strings.length > 0) {
                                    for (int i = 0; i < strings.length; i++) {
                                        try {
                                            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_landmark_listitem, null);
                                            TextView mTitle = (TextView) view.findViewById(R.id.titleTv);
                                            mTitle.setText("附件:" + Sys.isCheckNull(MediaFile.getFileName(strings[i])));
                                            mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.holo_blue_light));
                                            mTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                            final String url = strings[i];
                                            // A tap first looks for a file of the same name in the
                                            // public Downloads folder and opens it; only when none
                                            // exists is the URL downloaded and opened.
                                            view.setOnClickListener(v -> {
                                                String filename = MediaFile.getFileName(url);

                                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + filename);
                                                if (file.exists()) {
                                                    FileUtil.openFile(file, ObjectDetailActivity.this);
                                                } else {
                                                    MyUtil.downloadFileAndOpen(url, getContext());
                                                }

                                            });
                                            resLayout.addView(view);
                                        } catch (Exception Ew) {

                                        }
                                    }


                                }
                            }
                            // Dynamic form rows: the content JSON is parsed into items and each
                            // item becomes one styled TextView; a parse failure leaves the layout
                            // empty because it was cleared first.
                            try {
                                objectLayout.removeAllViews();
                                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                                if (models != null && models.size() > 0) {

                                    for (int i = 0; i < models.size(); i++) {
                                        UinDynamicFormItem items = models.get(i);

                                        TextView controlTv = new TextView(ObjectDetailActivity.this);

                                        controlTv.setAutoLinkMask(android.text.util.Linkify.ALL);
                                        controlTv.setLinksClickable(true);
                                        // The first literal marks a user-list column; its value is
                                        // joined by nickname, e.g. column "Owner" with users Ann
                                        // and Bo gives "Owner:Ann,Bo".
                                        if ("成员型".equals(items.getColumnType())) {
                                            StringBuilder builder = new StringBuilder();
                                            builder.append(Sys.isCheckNull(items.getColumnName()) + ":");
                                            try {

                                                List<UserModel> mm;
                                                // A value parsed by fastjson arrives as a JSONArray
                                                // and is converted to UserModel; any other value is
                                                // cast to a list directly.
                                                if (items.getColumnValue() instanceof JSONArray) {
                                                    mm = JSONObject.parseArray(((JSONArray) items.getColumnValue()).toJSONString(), UserModel.class);
                                                } else {
                                                    mm = (ArrayList<UserModel>) items.getColumnValue();
                                                }
                                                // With an empty or null user list the text is never
                                                // set, so the row is added blank.
                                                if (mm != null && mm.size() > 0) {

                                                    for (int j = 0; j < mm.size(); j++) {
                                                        builder.append(mm.get(j).getNickName());
                                                        if (j + 1 != mm.size()) {
                                                            builder.append(",");
                                                        }
                                                    }

                                                    controlTv.setText(builder.toString());
                                                }


                                            } catch (Exception e) {

                                            }

                                        } else if ("地址型".equals(items.getColumnType())) {
                                            try {

                                                // Address values may arrive as a fastjson
                                                // JSONObject or as an Info value. Anything else
                                                // fails the cast and leaves the row blank.
                                                Info mm;
                                                if (items.getColumnValue() instanceof JSONObject) {
                                                    mm = JSONObject.parseObject(((JSONObject) items.getColumnValue()).toJSONString(), Info.class);
                                                } else {
                                                    mm = (Info) items.getColumnValue();
                                                }
                                                controlTv.setText(items.getColumnName() + ":" + mm.getAddress());


                                            } catch (Exception e) {

                                            }

                                        } else {
                                            // Every other column type shows as name, colon, two
                                            // spaces, value; a null value shows as an empty
                                            // string, e.g. "Size:  " for a missing value.
                                            controlTv.setText(Sys.isCheckNull(items.getColumnName()) + ":  " + (items.getColumnValue() == null ? "" : items.getColumnValue()));
                                        }

                                        controlTv.setTextSize(14);
                                        MyUtil.setDrawbleLeft(ObjectDetailActivity.this, R.drawable.piecewise, controlTv);
                                        controlTv.setCompoundDrawablePadding(30);
                                        controlTv.setGravity(Gravity.CENTER_VERTICAL);
                                        controlTv.setPadding(15, 10, 10, 10);
                                        controlTv.setTextColor(ContextCompat.getColor(ObjectDetailActivity.this, R.color.titleblack));
                                        controlTv.setLayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                        controlTv.setBackgroundColor(ContextCompat.getColor(ObjectDetailActivity.this, R.color.whitetrue));

                                        objectLayout.addView(controlTv);
                                    }

                                }

                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                            // Linked objects: each parsed item with a result adds two rows, the
                            // object name and result title joined by a colon, then the object's
                            // content in smaller grey text.
                            try {
                                linkObjectLayout.removeAllViews();
                                objectModels = JSON.parseArray(entity.getObjectJson(), UinMatterObjectItem.class);

                                if (objectModels != null && objectModels.size() > 0) {
                                    for (int i = 0; i < objectModels.size(); i++) {

                                        // Items without a result are skipped entirely, so neither
                                        // of their two rows is added.
                                        if (objectModels.get(i).getUinObjectResult() == null) {
                                            continue;
                                        }
                                        TextView controlTv = new TextView(ObjectDetailActivity.this);
                                        if (objectModels.get(i).getUinObjectResult() != null) {
                                            controlTv.setText(objectModels.get(i).getObject().getName() + ":" + objectModels.get(i).getUinObjectResult().getObjectTitle());
                                        } else {
                                            controlTv.setText(objectModels.get(i).getObject().getName());
                                        }
                                        controlTv.setTextSize(14);
                                        controlTv.setCompoundDrawablePadding(30);
                                        controlTv.setGravity(Gravity.CENTER_VERTICAL);
                                        controlTv.setTextColor(ContextCompat.getColor(ObjectDetailActivity.this, R.color.titleblack));
                                        controlTv.setLayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                        controlTv.setBackgroundColor(ContextCompat.getColor(ObjectDetailActivity.this, R.color.whitetrue));

                                        // This local view is separate from the bound contentTv
                                        // field even though the name is the same.
                                        TextView contentTv = new TextView(ObjectDetailActivity.this);
                                        contentTv.setText(objectModels.get(i).getObject().getContent());
                                        contentTv.setTextSize(12);
                                        contentTv.setTextColor(ContextCompat.getColor(ObjectDetailActivity.this, R.color.contentGray));
                                        contentTv.setCompoundDrawablePadding(30);
                                        contentTv.setGravity(Gravity.CENTER_VERTICAL);
                                        contentTv.setLayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                        contentTv.setBackgroundColor(ContextCompat.getColor(ObjectDetailActivity.this, R.color.whitetrue));
                                        linkObjectLayout.addView(controlTv);
                                        linkObjectLayout.addView(contentTv);
                                    }

                                }

                            } catch (Exception e) {
                                e.getStackTrace();
                            }


                            // Both bottom action bars are hidden on every successful load.
                            bottomLayout.setVisibility(View.GONE);
                            bottomIsNotAprroveLayout.setVisibility(View.GONE);


                            // The response's detail list becomes the approval list; when it is
                            // null the adapter keeps the rows from the previous load.
                            approvelist = entity.getDetail();
                            if (approvelist != null) {


                                StringBuilder managerBuilder = new StringBuilder();
                                StringBuilder managerBuilderMoblie = new StringBuilder();
                                List<UserModel> managerLists = new ArrayList<>();
                                // Each row's user must be present; a row with a null user throws
                                // and the outer catch skips setNewData.
                                for (int i = 0; i < approvelist.size(); i++) {
                                    managerBuilder.append(approvelist.get(i).getUser().getNickName());

                                    managerBuilderMoblie.append(approvelist.get(i).getUser().getUserName());
                                    if (i + 1 != approvelist.size()) {
                                        managerBuilder.append(",");
                                        managerBuilderMoblie.append(",");
                                    }

                                    UserModel model = new UserModel();
                                    model.setId(approvelist.get(i).getId());
                                    model.setMobile(approvelist.get(i).getUserName());
                                    model.setNickName(approvelist.get(i).getUser().getNickName());
                                    model.setIcon(approvelist.get(i).getUser().getIcon());
                                    model.setUserName(approvelist.get(i).getUser().getUserName());
                                    managerLists.add(model);
                                }
                                // setNewData swaps the adapter's data for this list, which is what
                                // the icon taps above read from.
                                approveAdpater.setNewData(approvelist);


                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Builds the subtitle as creator nickname, a fixed middle phrase, then the flow object's name,
     * each name in its own colour; any failure, such as a null creator or flow object, leaves the
     * subtitle unchanged.
     */
    private void setTypeAndCreateUser() {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // The creator name is clickable and opens that user's profile, using the userName read
            // from entity at tap time.
            SpannableString creaeteStr = new SpannableString(entity.getCreateUser().getNickName());
            int creaeteStrColorBlue = getResources().getColor(R.color.select_blue);

            creaeteStr.setSpan(new SpannableClickable(creaeteStrColorBlue) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", entity.getCreateUser().getUserName());

                    intent.putExtra("from", 1);
                    startActivity(intent);

                }
            }, 0, creaeteStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(creaeteStr);
            builder.append(" 管理的 ");

            // The type name carries a clickable span with an empty handler, so it only gets the
            // span's colour and reacts to nothing.
            SpannableString typeStr = new SpannableString(entity.getUinFlowObject().getName());
            int typeColorBlue = getResources().getColor(R.color.select_blue1);

            typeStr.setSpan(new SpannableClickable(typeColorBlue) {
                @Override
                public void onClick(View widget) {

                }
            }, 0, typeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(typeStr);


            subTitleTv.setText(builder);

            int defaultColor = getResources().getColor(R.color.praise_item_selector_default);
            // Clickable spans receive taps only once the TextView has a movement method; this one
            // is given the default highlight colour.
            subTitleTv.setMovementMethod(new CircleMovementMethod(defaultColor));
        } catch (Exception e) {

        }
    }

    /**
     * Parsed linked-object items and dynamic form items from the latest load; both are replaced on
     * each successful response.
     */
    private List<UinMatterObjectItem> objectModels;
    private List<UinDynamicFormItem> models;
    private ArrayList<UserModel> moveMemberList;

    /**
     * Creates the approval adapter over an empty list and attaches it, so setNewData in onSuccess
     * has an adapter to update.
     */
    @Override
    public void initPresenter() {

        approvelist = new ArrayList<>();
        moveMemberList = new ArrayList<>();
        approveAdpater = new ScheduleObjectApproveAdapter(approvelist, ObjectDetailActivity.this);

        matterApproveListView.setAdapter(approveAdpater);
        presenter = new MatterPresenterImpl();

    }

    /**
     * Inflates the menu into the toolbar's menu rather than the one passed in; onSuccess later
     * clears and inflates it again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.object_menu, getToolbar().getMenu());
        return true;
    }

    /**
     * Handles edit, share and delete from the toolbar; returning false reports the click as not
     * consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.action_edit:
                Intent intent = new Intent(getContext(), CreateObjectActivity.class);
                intent.putExtra("object", entity);
                startActivity(intent);

                break;
            // Share data comes from the loaded model: title, icon, id as a string, and a content
            // line made of the end time plus the object content.
            case R.id.action_share:
                if (entity == null) {
                    break;
                }
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getObjectTitle());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId() + "");
                shareEntity.setContent("时间:" + entity.getEndTime() + "\n" + Sys.isCheckNull(entity.getObjectContent()));
                shareEntity.setType(22);

                // The URL is a relative path built from the id, e.g. id 42 gives
                // "share/object.shtml?id=42".
                shareEntity.setUrl("share/object.shtml?id=" + entity.getId());
                shareMethod(shareEntity);
                break;
            // Deletes by id; only on a successful response does the screen close and post the
            // refresh event so listening screens reload their object lists.
            case R.id.action_delete:
                if (entity == null) {
                    break;
                }
                OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "schedule/deleteObject.do").
                        params("id", entity.getId()).
                        execute(new DialogCallback<LzyResponse<String>>(ObjectDetailActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<String>> response) {

                                // Finishing comes before the bus post, so the refresh is posted
                                // while this screen is already closing.
                                ObjectDetailActivity.this.finish();
                                EventBus.getDefault().post(new EventCenter(EventCenter.REFRASH_OBJECT_LIST));
                            }

                        });

                break;

        }
        // The value false is returned for every item, handled or not.
        return false;
    }

    /**
     * Approve and reject open the same action screen and differ only in isAgree, "1" or "2";
     * transfer opens a single-choice contact picker.
     */
    @OnClick({R.id.applyTv, R.id.zhuanTv, R.id.refuseTv})
    public void onViewClick(View view) {
        if (entity == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.applyTv:


                // The object id is sent both as positionId and as matterId, with type "3" and the
                // content JSON as models.
                Intent intent = new Intent(getContext(), AprroveActionActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("positionId", entity.getId());
                intent.putExtra("models", entity.getContentJson());
                intent.putExtra("matterId", entity.getId());
                intent.putExtra("isAgree", "1");
                startActivity(intent);

                break;
            case R.id.zhuanTv:
                if (entity == null) {
                    return;
                }

                // The contact picker is started for a result with request code 1004.
                intent = new Intent(getContext(), UinContactActivity.class);
                intent.putExtra("isSingle", "single");
                intent.putExtra("type", 3);
                startActivityForResult(intent, 1004);
                break;
            case R.id.refuseTv:

                // Same extras as approve, with isAgree "2".
                intent = new Intent(getContext(), AprroveActionActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("positionId", entity.getId());
                intent.putExtra("models", entity.getContentJson());
                intent.putExtra("matterId", entity.getId());
                intent.putExtra("isAgree", "2");
                startActivity(intent);
                break;
            case R.id.sonMatterCardView:
                if (entity == null) {
                    return;
                }
                intent = new Intent(getContext(), ScheduleMatterSonActivity.class);
                intent.putExtra("id", entity.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Card taps open the target, matter, control and child-object lists for this object; the
     * status label opens a status picker, and the setting label opens the link detail screen.
     */
    @OnClick({R.id.targetCardView, R.id.matterCardView, R.id.controlCardView, R.id.sonObjectCardView, R.id.object_status_tv, R.id.setting_tv})
    public void onViewClicked(View view) {
        if (entity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.targetCardView:
                // The first three lists receive the id as a string, while the child list below
                // receives the raw id.
                Intent intent = new Intent(getContext(), ObjectTargetListActivity.class);
                intent.putExtra("id", entity.getId() + "");
                startActivity(intent);

                break;
            case R.id.matterCardView:
                intent = new Intent(getContext(), MatterListActivity.class);
                intent.putExtra("id", entity.getId() + "");
                startActivity(intent);

                break;
            case R.id.controlCardView:
                intent = new Intent(getContext(), ObjectExamineListActivity.class);
                intent.putExtra("id", entity.getId() + "");
                startActivity(intent);


                break;
            // Also passes the flow object and waits for a result with request code 1001.
            case R.id.sonObjectCardView:
                intent = new Intent(getContext(), ObjectSonListActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("objectType", entity.getUinFlowObject());

                startActivityForResult(intent, 1001);

                break;
            // Offers the status names defined by the flow object and sends the chosen name to the
            // server as the new status.
            case R.id.object_status_tv:
                ArrayList<CharSequence> arr = new ArrayList<>();

                // Names are read from the flow object's status JSON; when it is null or empty the
                // dialog opens with no choices.
                List<ObjectStatusEntity> mm = JSON.parseArray(entity.getUinFlowObject().getFlowStatusJson(), ObjectStatusEntity.class);
                if (mm != null && mm.size() > 0) {
                    for (int i = 0; i < mm.size(); i++) {
                        arr.add(mm.get(i).getName());
                    }
                }
                // On a choice, e.g. the second name "Done", the request posts isEnd "Done" with
                // the object id.
                StyledDialog.buildIosSingleChoose(arr, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {

                        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "schedule/setObjectStatus.do").
                                params("isEnd", text.toString()).
                                params("id", entity.getId()).
                                execute(new DialogCallback<LzyResponse<String>>(ObjectDetailActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<String>> response) {
                                        // The local model and label change only after the server
                                        // reports success, so a failed request leaves both as they
                                        // were.
                                        entity.setIsEnd(text.toString());
                                        objectStatusTv.setText(text.toString());
                                    }

                                });


                    }


                }).setBackground(R.drawable.material_card).show();
                break;
            // Passes the whole loaded model to the link detail screen.
            case R.id.setting_tv:
                intent = new Intent(this, ObjectLinkDetailActivity.class);
                intent.putExtra("entity", entity);
                startActivity(intent);
                break;
        }
    }


    /**
     * A refresh event, also posted by this screen after a delete, runs setDatas again; since the
     * cache flag is already set, only the network response redraws the screen.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventCenter.REFRASH_OBJECT_LIST:

                setDatas();

                break;
        }
    }

    /**
     * The bind happens after the base class's onCreate returns, so views are usable only from that
     * point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
