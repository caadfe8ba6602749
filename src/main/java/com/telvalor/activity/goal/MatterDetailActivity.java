package com.telvalor.activity.goal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.spannable.CircleMovementMethod;
import com.dalmetix.spannable.SpannableClickable;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseGoalListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.ObservableScrollView;
import com.melnykov.fab.ScrollDirectionListener;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.adapter.FlowStepsAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.TargetDescription;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowStep;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinRest;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.widget.MyRecyclerView;
import com.umeng.socialize.UMShareAPI;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.ScheduleMatterApproveAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.model.UinMatterDetail;
import com.yc.everydaymeeting.utils.ABTextUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：事项详情的Activity
 */
public class MatterDetailActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.zrrTv)
    PraiseGoalListView zrrTv;
    @BindView(R.id.bgrTv)
    PraiseGoalListView bgrTv;
    @BindView(R.id.bgrLayout)
    LinearLayout bgrLayout;
    @BindView(R.id.isFinishCardView)
    CardView isFinishCardView;
    @BindView(R.id.finishGrid)
    BGANinePhotoLayout finishGrid;
    @BindView(R.id.finishDescTv)
    TextView finishDescTv;
    @BindView(R.id.finishTimeTv)
    TextView finishTimeTv;
    @BindView(R.id.finishPercenterTv)
    TextView finishPercenterTv;
    @BindView(R.id.finishresLayout)
    LinearLayout finishresLayout;


    private boolean isInitCache = false;
    @BindView(R.id.lefttitle)
    RelativeLayout lefttitle;
    @BindView(R.id.zhuanTv)
    LinearLayout zhuanTv;
    @BindView(R.id.refuseTv)
    LinearLayout refuseTv;
    @BindView(R.id.applyTv)
    LinearLayout applyTv;
    @BindView(R.id.imageview)
    ImageView imageview;
    private UinMatter entity;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    private ScheduleMatterApproveAdapter approveAdpater;
    private List<UinMatterDetail> approvelist;
    private String id;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.liu_tv)
    TextView liuTv;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_context)
    LinearLayout layoutContext;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.fb_message)
    BadgeFloatingActionButton fbMessage;
    @BindView(R.id.fb_q)
    BadgeFloatingActionButton fbQ;
    @BindView(R.id.matterLiuListView)
    MyRecyclerView matterLiuListView;
    @BindView(R.id.flowCardView)
    CardView flowCardView;
    @BindView(R.id.flowCardViewTv)
    TextView flowCardViewTv;
    @BindView(R.id.flowBadgeLayout)
    BGABadgeLinearLayout flowBadgeLayout;
    @BindView(R.id.sonMatterCardView)
    CardView sonMatterCardView;
    @BindView(R.id.sonMatterCardViewTv)
    TextView sonMatterCardViewTv;
    @BindView(R.id.sonMatterBadgeLayout)
    BGABadgeLinearLayout sonMatterBadgeLayout;
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout nplItemMomentPhotos;
    @BindView(R.id.resLayout)
    LinearLayout resLayout;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.matterApproveListView)
    MyRecyclerView matterApproveListView;
    @BindView(R.id.approve_list_card_view)
    CardView approveListCardView;
    @BindView(R.id.bottom_isNotAprroveLayout)
    LinearLayout bottomIsNotAprroveLayout;
    @BindView(R.id.objectLayout)
    LinearLayout objectLayout;
    @BindView(R.id.objectCardView)
    CardView objectCardView;
    @BindView(R.id.mathLayout)
    LinearLayout mathLayout;
    @BindView(R.id.mathCardView)
    CardView mathCardView;
    @BindView(R.id.intenface_layout)
    LinearLayout layoutAppend;
    @BindView(R.id.btn_complete_jieshou)
    LinearLayout btnReceiveMission;
    @BindView(R.id.btn_complete_refuse)
    LinearLayout btnRefuseMission;
    @BindView(R.id.intenface_view)
    CardView intenface_view;

    private IMatterPresenter presenter;
    private ArrayList<UserModel> moveMemberList;
    private List<UinDynamicFormItem> models;
    private List<UinMatterObjectItem> objectModels;
    private List<UinFlowStep> flowItemList;
    private List<UinCanKaoObj> canKaoObjs;
    private FlowStepsAdapter flowAdapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_matter_detail);
    }


    @Override
    public void initView() {
        setToolbarTitle("事项详情");
        getToolbar().setOnMenuItemClickListener(this);
        matterApproveListView.setLayoutManager(new FullLinearLayout(this, 0));
        // Scrolling down reveals the question button and scrolling up hides it. The message button
        // handles its own show and hide.
        fbMessage.attachToScrollView(scrollView, new ScrollDirectionListener() {
            @Override
            public void onScrollDown() {
                fbQ.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollUp() {
                fbQ.setVisibility(View.GONE);
            }
        }, null);
        fbMessage.setColorNormal(ContextCompat.getColor(this, R.color.colorPrimary));
        fbMessage.setColorPressed(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        fbMessage.setType(1);
        fbMessage.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GoalSummedUpListActivity.class);
            intent.putExtra("id", entity.getId());
            intent.putExtra("type", "日程事项");
            // The summary list and the question screen share request code 1003, so a result cannot
            // tell which one returned.
            startActivityForResult(intent, 1003);
        });
        fbQ.setOnClickListener((v) -> {
                    Intent intent3 = new Intent(getContext(), TargetQuestionActivity.class);
                    intent3.putExtra("targetId", entity.getId());
                    startActivityForResult(intent3, 1003);
                }
        );
        zrrTv.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), UserInfoActivity.class);
            intent.putExtra("id", zrrTv.getDatas().get(position).getUserName());
            intent.putExtra("from", 1);
            startActivity(intent);
        });
        bgrTv.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), UserInfoActivity.class);
            intent.putExtra("id", bgrTv.getDatas().get(position).getUserName());
            intent.putExtra("from", 1);
            startActivity(intent);
        });

        matterApproveListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.icon) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", approveAdpater.getItem(position).getUserName());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            }
        });
        initFlowList();
        // Saving, cancelling, examining and goal actions elsewhere all broadcast one of these
        // actions, and each one triggers a full reload through handleReceiver.
        registerReceiver(new String[]{"com.telvalor.save_stardetail", "com.telvalor.cancel_matter", BroadCastContact.EXAMINE_ACTION, "com.telvalor.goal_action"});
        setDatas();
    }

    private void initFlowList() {
        matterLiuListView.setLayoutManager(new FullLinearLayout(this, 0));
        flowAdapter = new FlowStepsAdapter(flowItemList);
        flowAdapter.openLoadAnimation();
        matterLiuListView.setAdapter(flowAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(flowAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(matterLiuListView);
        // Flow step rows can be swiped out in either horizontal direction.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        matterLiuListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinFlowStep item = flowAdapter.getItem(position);

                if (item != null) {
                    // "0" marks a matter step and "1" marks a control step. A step with no target
                    // id or no attached object has not started yet, so it only shows a toast.
                    if ("0".equals(item.getIsMatterOrControl())) {
                        if (item.getMatterOrControlId() == null || item.getUinMatter() == null) {
                            MyUtil.showToast("事项还未开始");
                            return;
                        }
                        // Only a tap on the step's main layout opens the detail. Taps on other
                        // child views of the row do nothing.
                        if (view.getId() == R.id.list_itease_layout) {
                            Intent intent = new Intent(getContext(), MatterDetailActivity.class);
                            // The id is passed as a string because the detail screens read it with
                            // getStringExtra.
                            intent.putExtra("id", "" + item.getMatterOrControlId());
                            getContext().startActivity(intent);
                        }

                    } else if ("1".equals(item.getIsMatterOrControl())) {
                        if (item.getMatterOrControlId() == null || item.getUinControl() == null) {
                            MyUtil.showToast("管控还未开始");
                            return;
                        }
                        if (view.getId() == R.id.list_itease_layout) {
                            Intent intent = new Intent(getContext(), ExamineDetailActivity.class);
                            intent.putExtra("id", "" + item.getMatterOrControlId());
                            getContext().startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // All three branches do the same thing: any registered action reloads the whole detail.
        if (intent.getAction().equals("com.telvalor.save_stardetail") || intent.getAction().equals("com.telvalor.cancel_matter")) {
            setDatas();
        }
        if (intent.getAction().equals(BroadCastContact.EXAMINE_ACTION)) {
            setDatas();
        }
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            setDatas();
        }
    }

    private void setDatas() {
        if (getIntent().getData() != null) {
            try {
                Intent intent = getIntent();
                Uri uri = intent.getData();
                List<String> pp = uri.getPathSegments();
                // A link launch carries the matter id as the first path segment. An empty path
                // throws here, which shows the toast and finishes.
                id = pp.get(0);
            } catch (Exception e) {
                MyUtil.showToast("事项查询失败，缺少事项id");
                finish();
                return;
            }
        } else {
            // For a normal launch the id comes from the "id" extra. Because the intent is read
            // again on each reload, the id does not change across refreshes.
            id = getIntent().getStringExtra("id");
        }
        // The detail is fetched for the current user, since the server is also sent the logged-in
        // userName.
        PostRequest<LzyResponse<UinMatter>> request = OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL + "schedule/getMatterInfo.do")
                .params("matterId", id)
                .params("userName", LoginInformation.getInstance().getUser().getUserName());
        request.execute(new DialogCallback<LzyResponse<UinMatter>>(MatterDetailActivity.this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinMatter>> response) {
                try {

                    entity = response.body().model;

                    if (entity != null) {

                        // Only the first flow is shown in the list, but the title counts all of
                        // them. Two flows where the first is named "审批" read "审批（2）".
                        if (entity.getFlowList() != null && entity.getFlowList().size() != 0) {
                            flowCardViewTv.setText(entity.getFlowList().get(0).getFlowName() + "（" + entity.getFlowList().size() + "）");
                            flowAdapter.setNewData(entity.getFlowList().get(0).getFlowSteps());
                            matterLiuListView.setVisibility(View.VISIBLE);
                            matterApproveListView.setVisibility(View.GONE);
                        } else {
                            matterApproveListView.setVisibility(View.VISIBLE);
                            // With no flows configured, the title reads "处理流程（0）" and the approver
                            // list is shown instead of the flow steps.
                            flowCardViewTv.setText("处理流程（" + (entity.getFlowList() == null ? 0 : entity.getFlowList().size()) + "）");
                            matterLiuListView.setVisibility(View.GONE);
                        }
                        finishTimeTv.setText(Sys.isCheckNull(entity.getCreateTime()));
                        titleTv.setText(Sys.isCheckNull(entity.getMatterTitle()));
                        setTypeAndCreateUser();
                        contentTv.setText(Sys.isCheckNull(entity.getMatterContent()));
                        // A missing or blank description is replaced with a placeholder so the
                        // expandable text is never empty.
                        if (TextUtils.isEmpty(Sys.isCheckNull(entity.getMatterContent()))) {
                            contentTv.setText("未填写事项说明或描述");
                        }
                        // This overwrites the checked text set above, so the final text is the raw
                        // creation time.
                        finishTimeTv.setText(entity.getCreateTime());
                        if (Sys.isNull(entity.getAddress())) {
                            addressTv.setVisibility(View.GONE);
                        } else {
                            addressTv.setVisibility(View.VISIBLE);
                        }
                        if (entity.getNoticePersonList() != null && entity.getNoticePersonList().size() > 0) {
                            bgrTv.setDatas(entity.getNoticePersonList());
                            bgrLayout.setVisibility(View.VISIBLE);
                        } else {
                            bgrLayout.setVisibility(View.GONE);
                        }

                        // setDatas runs again on every registered broadcast. Each container is
                        // cleared before it is refilled, or the rows would pile up once per
                        // reload.
                        layoutAppend.removeAllViews();
                        String bingValue = entity.getBingValue();
                        if (!TextUtils.isEmpty(bingValue)) {
                            List<UinRest> reslist = JSON.parseArray(bingValue, UinRest.class);
                            if (reslist != null && reslist.size() > 0) {
                                intenface_view.setVisibility(View.VISIBLE);

                                for (int q = 0; q < reslist.size(); q++) {
                                    // Only bound items whose type name is "简历" get a row. Items of
                                    // any other type are parsed but not shown.
                                    if ("简历".equals(reslist.get(q).getTypeName())) {

                                        View view = View.inflate(getContext(), R.layout.item_resume_interface, null);

                                        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);//简历名称

                                        tv_type.setText(Sys.isCheckNull(reslist.get(q).getResult()));

                                        // setFlags replaces every paint flag, which clears
                                        // anti-aliasing. The next line turns it back on.
                                        tv_type.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                                        tv_type.getPaint().setAntiAlias(true);//抗锯齿

                                        tv_type.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        layoutAppend.addView(view);
                                    }
                                }
                            }
                        }
                        addressTv.setText(Sys.isCheckNull(entity.getAddress()));
                        nplItemMomentPhotos.setVisibility(View.GONE);

                        if (Sys.isNotNull(entity.getIcon())) {
                            nplItemMomentPhotos.setVisibility(View.VISIBLE);
                            try {
                                // icon holds comma-separated image paths. For example,
                                // "a.jpg,b.jpg" becomes two grid entries.
                                ArrayList tt = new ArrayList(Arrays.asList(entity.getIcon().split(",")));
                                if (tt.size() > 0) {
                                    nplItemMomentPhotos.setData(tt);
                                    nplItemMomentPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
                                        @Override
                                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                                            MyPickUtils.photoPreviewWrapper(getContext(), ninePhotoLayout);
                                        }
                                    });
                                }
                            } catch (Exception e1) {
                            }
                        } else {
                            nplItemMomentPhotos.setVisibility(View.GONE);
                        }
                        sonMatterCardViewTv.setText("事项分解（" + entity.getChildrenNum() + "）");


                        resLayout.removeAllViews();
                        if (Sys.isNotNull(entity.getFileAttach())) {
                            String[] res = entity.getFileAttach().split(",");
                            if (res.length > 0) {
                                for (int i = 0; i < res.length; i++) {
                                    try {
                                        View mview = LayoutInflater.from(getContext()).inflate(R.layout.adapter_landmark_listitem, null);
                                        TextView titleTv = (TextView) mview.findViewById(R.id.titleTv);
                                        titleTv.setText("附件:" + Sys.isCheckNull(MediaFile.getFileName(res[i])));
                                        titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.holo_blue_light));
                                        titleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                                        // This is a per-iteration copy of the attachment URL for
                                        // the click lambda, which cannot capture the changing
                                        // array index.
                                        String uri = res[i];
                                        mview.setOnClickListener(v -> {
                                            String fileName = MediaFile.getFileName(uri);
                                            // The local file is looked up in the public Downloads
                                            // folder under the name taken from the URL. If it is
                                            // already there it opens directly; otherwise it is
                                            // downloaded first and then opened.
                                            String apkFilePath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS+"/"+fileName;//下载路径
                                            File file = new File(apkFilePath);
                                            if (file.exists()) {
                                                FileUtil.openFile(file, MatterDetailActivity.this);
                                            } else {
                                                MyUtil.downloadFileAndOpen(uri, getContext());
                                            }
                                        });
                                        resLayout.addView(mview);
                                    } catch (Exception e) {

                                    }
                                }
                            }

                        }

                        //表单json
                        try {
                                LoginInformation.getInstance().getUser();
                                addLayout.removeAllViews();
                                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                                if (models != null && models.size() > 0) {
                                    for (int j = 0; j < models.size(); j++) {
                                    final UinDynamicFormItem item = models.get(j);

                                    View itemView = View.inflate(MatterDetailActivity.this, R.layout.item_target_goal, null);
                                    final TextView name = (TextView) itemView.findViewById(R.id.name);
                                    final LinearLayout root = (LinearLayout) itemView.findViewById(R.id.root);
                                    final ImageView edit = (ImageView) itemView.findViewById(R.id.edit);
                                    edit.setVisibility(View.VISIBLE);
                                    // Each row reads "name:  value unit". For example, column "距离"
                                    // with value 5 and unit km shows "距离:  5km". A null value
                                    // shows as empty text.
                                    name.setText(Sys.isCheckNull(item.getColumnName()) + ":  " +

                                            (item.getColumnValue() == null ? "" : (item.getColumnValue() )) + Sys.isCheckNull(item.getColumnUnit()));

                                    addLayout.addView(itemView);
                                    // This is a final copy of the loop index, because the
                                    // anonymous listener can only capture final locals.
                                    final int finalJ = j;
                                    edit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The edit icon toggles between two states. An empty
                                            // root means no editor is open, so one is added.
                                            // Otherwise the editor's value is written back and the
                                            // whole form is posted.
                                            if (root.getChildCount() == 0) {
                                                UinDynamicFormItem model = new UinDynamicFormItem();
                                                model.setId(item.getId());
                                                model.setColumnValue(item.getColumnValue());
                                                model.setCircle(item.isCircle());
                                                model.setColumnName("完成值");
                                                model.setColumnData(item.getColumnData());
                                                model.setColumnUnit(item.getColumnUnit());
                                                model.setColumnType(item.getColumnType());
                                                model.setCompleteValue(item.getCompleteValue());
                                                model.setIsMust(item.getIsMust());
                                                // This replaces the columnValue copied above with
                                                // the completion value, so the editor opens on what
                                                // has been completed so far rather than on the
                                                // target value.
                                                model.setColumnValue(model.getCompleteValue());
                                                FormTextView formTextView = new FormTextView(getContext(), model);
                                                root.addView(formTextView);
                                                // The root's tag holds the row's index into models.
                                                // The commit branch below reads it back to know
                                                // which item to update.
                                                root.setTag(finalJ);
                                                // Both branches hide the submit button. Committing
                                                // from the edit icon posts directly through
                                                // setContentJson.
                                                submit.setVisibility(View.GONE);
                                            } else {
                                                FormTextView child = (FormTextView) root.getChildAt(0);
                                                UinDynamicFormItem childItem = child.entity;
                                                // Only completeValue is copied back. The item's
                                                // target columnValue in models stays as loaded.
                                                models.get((Integer) root.getTag()).setCompleteValue(childItem.getColumnValue());
                                                edit.setBackground(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.edit_target));
                                                root.removeAllViews();

                                                // The full form list is sent, not just the edited
                                                // item, so every row's current completeValue is
                                                // written to the server.
                                                setContentJson(models);
                                                submit.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }

                            }
                            
                        } catch (Exception e) {
                            e.getStackTrace();
                        }

                        //对象json
                        try {

                            objectLayout.removeAllViews();
                            objectModels = JSON.parseArray(entity.getObjectJson(), UinMatterObjectItem.class);
                            if (objectModels != null && objectModels.size() > 0) {
                                objectCardView.setVisibility(View.VISIBLE);
                                for (int j = 0; j < objectModels.size(); j++) {
                                    if (objectModels.get(j).getObject() == null) {
                                        continue;
                                    }
                                    TextView objectTv = new TextView(MatterDetailActivity.this);
                                    if (objectModels.get(j).getUinObjectResult() != null) {
                                        // An object row shows "name:resultTitle" when a result
                                        // exists, and only the name otherwise. The object's
                                        // content goes on a second, smaller row.
                                        objectTv.setText(objectModels.get(j).getObject().getName() + ":" + objectModels.get(j).getUinObjectResult().getObjectTitle());
                                    } else {
                                        objectTv.setText(objectModels.get(j).getObject().getName());
                                    }
                                    objectTv.setTextSize(14);
                                    objectTv.setCompoundDrawablePadding(30);
                                    objectTv.setGravity(Gravity.CENTER_VERTICAL);
                                    objectTv.setTextColor(ContextCompat.getColor(MatterDetailActivity.this, R.color.titleblack));
                                    // Each row has a fixed height of 30dp. Longer text is not
                                    // given more room.
                                    objectTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ABTextUtil.dip2px(MatterDetailActivity.this, 30)));
                                    objectTv.setBackgroundColor(ContextCompat.getColor(MatterDetailActivity.this, R.color.whitetrue));
                                    TextView objectTv2 = new TextView(MatterDetailActivity.this);
                                    objectTv2.setText(objectModels.get(j).getObject().getContent());
                                    objectTv2.setTextSize(12);
                                    objectTv2.setTextColor(ContextCompat.getColor(MatterDetailActivity.this, R.color.contentGray));
                                    objectTv2.setCompoundDrawablePadding(30);
                                    objectTv2.setGravity(Gravity.CENTER_VERTICAL );
                                    objectTv2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ABTextUtil.dip2px(MatterDetailActivity.this, 30)));
                                    objectTv2.setBackgroundColor(ContextCompat.getColor(MatterDetailActivity.this, R.color.whitetrue));
                                    objectLayout.addView(objectTv);
                                    objectLayout.addView(objectTv2);
                                }
                            } else {
                                objectCardView.setVisibility(View.GONE);
                            }
                        } catch (Exception e2) {
                            e2.getStackTrace();
                        }

                        //参考json
                        try {

                            mathLayout.removeAllViews();
                            canKaoObjs = JSON.parseArray(entity.getMathJson(), UinCanKaoObj.class);
                            if (canKaoObjs != null && canKaoObjs.size() > 0) {
                                for (int j = 0; j < canKaoObjs.size(); j++) {
                                    TextView objectTv = new TextView(MatterDetailActivity.this);
                                    // A reference row reads "name:result", with a null result
                                    // shown as empty text.
                                    objectTv.setText(canKaoObjs.get(j).getName() + ":" + Sys.isCheckNull(canKaoObjs.get(j).getResult()));
                                    objectTv.setTextSize(14);
                                    objectTv.setCompoundDrawablePadding(30);
                                    objectTv.setGravity(Gravity.CENTER_VERTICAL);
                                    objectTv.setTextColor(ContextCompat.getColor(MatterDetailActivity.this, R.color.titleblack));
                                    objectTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ABTextUtil.dip2px(MatterDetailActivity.this, 30)));
                                    objectTv.setBackgroundColor(ContextCompat.getColor(MatterDetailActivity.this, R.color.whitetrue));
                                    mathLayout.addView(objectTv);
                                }
                            } else {
                                mathCardView.setVisibility(View.GONE);
                            }
                        } catch (Exception e2) {
                            e2.getStackTrace();
                        }

                        // Both bottom bars are hidden before the status checks. At most one of
                        // them is reopened below, so a reload never leaves a stale bar visible.
                        bottomLayout.setVisibility(View.GONE);
                        bottomIsNotAprroveLayout.setVisibility(View.GONE);

                        approvelist = entity.getDetail();
                        if (approvelist != null ) {
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sbs = new StringBuilder();
                            List<UserModel> umodels = new ArrayList<>();
                            for (int i = 0; i < approvelist.size(); i++) {
                                sb.append(approvelist.get(i).getUser().getNickName());
                                sbs.append(approvelist.get(i).getUser().getUserName());
                                // The comma is added only between entries, so three approvers give
                                // "a,b,c" with no trailing separator.
                                if ((i + 1) != approvelist.size()) {
                                    sb.append(",");
                                    sbs.append(",");
                                }
                                UserModel model = new UserModel();
                                model.setId(approvelist.get(i).getId());
                                // The mobile field is filled with the userName, so code that reads
                                // getMobile() from these models gets the account name.
                                model.setMobile(approvelist.get(i).getUser().getUserName());
                                model.setNickName(approvelist.get(i).getUser().getNickName());
                                model.setIcon(approvelist.get(i).getUser().getIcon());
                                model.setUserName(approvelist.get(i).getUser().getUserName());
                                umodels.add(model);
                            }
                            zrrTv.setDatas(umodels);
                            approveAdpater.setNewData(approvelist);
                            // The toolbar menu is rebuilt from exmine_menu on every load, and only
                            // when the detail list is non-null. onCreateOptionsMenu does not
                            // inflate anything, so the toolbar has no actions until the first
                            // response arrives.
                            getToolbar().getMenu().clear();
                            getMenuInflater().inflate(R.menu.exmine_menu, getToolbar().getMenu());
                            // Menu items are addressed by position, not id, so reordering
                            // exmine_menu changes which actions these lines show or hide. Items 1
                            // and 3 start hidden. The owner branch reopens item 1 unless isEnd is
                            // "4", and the other branch reopens item 3.
                            getToolbar().getMenu().getItem(1).setVisible(false);
                            getToolbar().getMenu().getItem(3).setVisible(false);
                            //自己
                            if (Sys.isCheckNull(entity.getUserName()).equals(LoginInformation.getInstance().getUser().getUserName())) {
                                if (!entity.getIsEnd().equals("4")) {
                                    getToolbar().getMenu().getItem(1).setVisible(true);
                                    bottomLayout.setVisibility(View.GONE);
                                }
                                getToolbar().getMenu().getItem(0).setVisible(true);
                            } else {
                                getToolbar().getMenu().getItem(0).setVisible(false);
                                getToolbar().getMenu().getItem(3).setVisible(true);
                            }
                        }
                        // isEnd is tested before isApprove. An isEnd of "2", "1" or "3" decides
                        // the stamp image, and the approval state is never looked at.
                        if (entity.getIsEnd().equals("2")) {
                            imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.icon_refuse));

                        } else if (entity.getIsEnd().equals("1")) {
                            imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.icon_alreadydeal));
                        } else if (entity.getIsEnd().equals("3")) {
                            titleTv.setText("【草稿箱】" + Sys.isCheckNull(entity.getMatterTitle()));
                        } else if (entity.getIsApprove().equals("2")) {
                            imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.examine_refuse));
                        } else if (entity.getIsApprove().equals("1")) {
                            if(entity.getIsCurrnetEnd().equals("1"))
                            {
                                imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.icon_alreadydeal));
                            }
                            else if(entity.getIsCurrnetEnd().equals("2"))
                            {
                                imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.examine_refuse));
                            }
                            else if(entity.getIsCurrnetEnd().equals("4"))
                            {
                                imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.yichexiao));
                            }
                            else if(entity.getIsCurrnetEnd().equals("0")) {
                                imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.icon_pendingtreatment));
                                bottomLayout.setVisibility(View.VISIBLE);
                            } else
                            {
                                imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.icon_pendingtreatment));
                            }


                        }
                        else if (entity.getIsApprove().equals("0")) {
                            imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.icon_accept));
                            bottomIsNotAprroveLayout.setVisibility(View.VISIBLE);
                        } else {
                            imageview.setImageDrawable(ContextCompat.getDrawable(MatterDetailActivity.this, R.drawable.examination));
                        }


                        // The sub-matter card is hidden when there is no flow matter or it has
                        // zero children. This path never shows it again, even though childrenNum
                        // also drives its title.
                        if (entity.getFlowMatter() == null || entity.getFlowMatter().getChildNum() == 0) {
                            sonMatterCardView.setVisibility(View.GONE);
                        }
                        // The badge text is the unread summary count itself. A count of 0 or less
                        // removes the badge.
                        if (entity.getSummaryUnreadCount() > 0) {
                            fbMessage.showTextBadge("" + entity.getSummaryUnreadCount());
                        } else {
                            fbMessage.hiddenBadge();
                        }
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinMatter>> response) {
                super.onCacheSuccess(response);
                // The cache callback may fire on every request, but it renders only once per
                // activity instance. Reloads triggered by broadcasts therefore skip stale cached
                // data and wait for the network result. The flag is set after onSuccess returns,
                // so the first cached render still runs in full.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }
        });


    }

    /**
     * The card is shown only when the matter has at least one child.
     */
    private void showSonView() {
        if (entity.getChildrenNum() > 0) {
            sonMatterCardView.setVisibility(View.VISIBLE);
        } else {
            sonMatterCardView.setVisibility(View.GONE);
        }
    }

    private void setTypeAndCreateUser() {
        try {
            // This builds "<creator> 发起的 <type>". Only the creator part opens a profile, and the
            // type part is colored but does its click does nothing.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            //文字
            SpannableString tv1 = new SpannableString(entity.getCreateUser().getNickName());
            int tv1color = this.getResources().getColor(com.necer.ncalendar.R.color.select_blue);
            tv1.setSpan(new SpannableClickable(tv1color) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", entity.getCreateUser().getUserName());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            }, 0, tv1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(tv1);
            builder.append(" 发起的 ");


            // The subtitle names the flow matter when it has an id, and the matter type otherwise.
            // Any exception in building it is swallowed, so the subtitle keeps its previous text.
            SpannableString tv2 = new SpannableString(entity.getFlowMatter() != null && Sys.isNotNull(entity.getFlowMatter().getId()) ? entity.getFlowMatter().getMatterName() : entity.getMatterType());
            int tv2color = this.getResources().getColor(com.necer.ncalendar.R.color.select_blue1);
            tv2.setSpan(new SpannableClickable(tv2color) {
                @Override
                public void onClick(View widget) {
                }
            }, 0, tv2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int colorDetaul = getResources().getColor(R.color.praise_item_selector_default);
            // This movement method is what delivers taps to the SpannableClickable spans; without
            // it the creator's name would be colored but not clickable.
            subTitleTv.setMovementMethod(new CircleMovementMethod(colorDetaul));
            builder.append(tv2);
            subTitleTv.setText(builder);
        } catch (Exception e) {
        }
    }

    @Override
    public void initPresenter() {
        // The approver adapter starts with an empty list. Each load replaces its data with
        // setNewData.
        approvelist = new ArrayList<>();
        moveMemberList = new ArrayList<>();
        objectModels = new ArrayList<>();
        canKaoObjs = new ArrayList<>();
        approveAdpater = new ScheduleMatterApproveAdapter(approvelist, this);
        matterApproveListView.setAdapter(approveAdpater);
        presenter = new MatterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    String[] type = {"内部接口", "外部接口"};

    /**
     * menu的点击事件
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你确定要撤销事项吗？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // Cancelling uses the id read from the launch intent, not entity.getId().
                    new MatterPresenterImpl().cancelMatter(id, MatterDetailActivity.this);
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();
                break;
            //删除
            case R.id.action_delete:
                presenter.setMatterIsApprove(entity.getId(), 2, MatterDetailActivity.this);
                break;

            //分享
            case R.id.action_share:
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getMatterTitle());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId());
                // The share text is "时间:" plus the end time, a newline, then the content. The URL
                // is a relative path keyed by the matter id.
                shareEntity.setContent("时间:" + entity.getEndTime() + "\n" + Sys.isCheckNull(entity.getMatterContent()));
                shareEntity.setType(0);
                shareEntity.setUrl("shares/matter.shtml?id=" + entity.getId());
                shareMethod(shareEntity);
                break;
            //编辑
            case R.id.action_edit:
                Intent intent4 = new Intent(getContext(), CreateMatterActivity.class);
                // The whole loaded entity is handed to the edit screen. This action is only
                // reachable after a load has built the menu.
                intent4.putExtra("matter", entity);
                startActivity(intent4);
                break;
        }

        // Returning false means the toolbar does not treat the item as fully consumed.
        return false;
    }

    @OnClick({R.id.flowCardView, R.id.flowCardViewTv, R.id.refuseTv, R.id.zhuanTv, R.id.applyTv,
            R.id.sonMatterCardView, R.id.liu_tv, R.id.btn_complete_jieshou, R.id.btn_complete_refuse})
    public void onViewClick(View view) {
        // Clicks that arrive before the first response has loaded the entity are ignored.
        if (entity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_complete_refuse:
                // Refusing to accept posts approval state 2, and accepting posts 1. The toolbar's
                // delete action also sends 2.
                presenter.setMatterIsApprove(entity.getId(), 2, MatterDetailActivity.this);
                break;
            case R.id.btn_complete_jieshou:
                presenter.setMatterIsApprove(entity.getId(), 1, MatterDetailActivity.this);
                break;
            case R.id.liu_tv:
                // The label toggles the flow step list between shown and hidden.
                if (matterLiuListView.getVisibility() == View.GONE) {
                    matterLiuListView.setVisibility(View.VISIBLE);
                } else {
                    matterLiuListView.setVisibility(View.GONE);
                }
                break;
            case R.id.refuseTv:
                // Refusing and approving open the same action screen with type "3". They differ in
                // isAgree ("2" refuses, "1" agrees), and only approval also passes the matter
                // type.
                Intent intent5 = new Intent(getContext(), AprroveActionActivity.class);
                intent5.putExtra("type", "3");
                intent5.putExtra("positionId", entity.getId());
                intent5.putExtra("models", entity.getContentJson());
                intent5.putExtra("matterId", entity.getId());
                intent5.putExtra("isAgree", "2");
                startActivity(intent5);
                break;
            case R.id.applyTv:
                Intent intent4 = new Intent(getContext(), AprroveActionActivity.class);
                intent4.putExtra("type", "3");
                intent4.putExtra("positionId", entity.getId());
                intent4.putExtra("models", entity.getContentJson());
                intent4.putExtra("matterId", entity.getId());
                intent4.putExtra("isAgree", "1");
                intent4.putExtra("matterType", entity.getMatterType());
                startActivity(intent4);
                break;
            case R.id.flowCardViewTv:
                //小箭头
                if (entity.getFlowList() == null || entity.getFlowList().isEmpty()) {
                    MyUtil.showToast("未配置流程");
                    return;
                }
                Intent intent6 = new Intent(getContext(), GoalFlowDetailActivity.class);
                intent6.putExtra("flowList", entity.getFlowList());
                intent6.putExtra("flowId", entity.getFlowList().get(0).getId());
                intent6.putExtra("objectId", entity.getId());
                intent6.putExtra("objectType", "事项");
                intent6.putExtra("createUserName", entity.getUserName());
                startActivityForResult(intent6, 1005);
                break;
            case R.id.flowCardView:
                if (entity.getFlowList() == null || entity.getFlowList().isEmpty()) {
                    MyUtil.showToast("未配置流程");
                    return;
                }
                Intent intent2 = new Intent(getContext(), GoalFlowDetailActivity.class);
                intent2.putExtra("flowList", entity.getFlowList());
                intent2.putExtra("flowId", entity.getFlowList().get(0).getId());
                // objectId here is the matter's id.
                intent2.putExtra("objectId", entity.getId());
                intent2.putExtra("objectType", "事项");
                intent2.putExtra("createUserName", entity.getUserName());
                startActivityForResult(intent2, 1005);
                break;
            case R.id.zhuanTv:
                if (entity != null) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("isSingle", "single");
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 1004);
                }
                break;
            case R.id.sonMatterCardView:
                if (entity != null) {
                    Intent intent3 = new Intent(getContext(), ScheduleMatterSonActivity.class);
                    // The sub-matter screen lists the children of the matter whose id it receives.
                    intent3.putExtra("id", entity.getId());
                    startActivity(intent3);
                }
                break;


        }
    }

    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so that share callbacks started from the share
        // menu action complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request 1004 with result code 2 is the single-select contact picker. Only the first
        // selected member is named in the prompt and receives the transfer.
        if (requestCode == 1004 && resultCode == 2) {
            moveMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder sbs = new StringBuilder();
            for (int i = 0; i < moveMemberList.size(); i++) {
                sb.append(moveMemberList.get(i).getNickName());
                if ((i + 1) != moveMemberList.size()) {
                    sb.append(",");
                }
                sbs.append(moveMemberList.get(i).getMobile());
                if ((i + 1) != moveMemberList.size()) {
                    sbs.append(",");
                }
            }
            if (moveMemberList.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你是否要将事项移交给 " + moveMemberList.get(0).getNickName() + " ？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        GoalCompletePresenterImpl presenter = new GoalCompletePresenterImpl();
                        // The transfer target is identified by the member's mobile field.
                        presenter.moveScheduleToOther("事项", entity.getId(), moveMemberList.get(0).getMobile(), MatterDetailActivity.this);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        setContentJson(models);
    }

    /**
     * The complete form list is serialized and posted against the loaded matter's id. The server's
     * result message is shown as a toast.
     */
    private void setContentJson(List<UinDynamicFormItem> models) {

        String contentJson = JSON.toJSONString(models);

        PostRequest<LzyResponse<TargetDescription>> request = OkGo.<LzyResponse<TargetDescription>>post(MyURL.kBaseURL + "schedule/updateMatterContentJson.do")
                .params("id", entity.getId())
                .params("contentJson", contentJson);
        request.execute(new DialogCallback<LzyResponse<TargetDescription>>(MatterDetailActivity.this) {
            @Override
            public void onSuccess(Response<LzyResponse<TargetDescription>> response) {
                MyUtil.showToast(response.body().resultInfo);
            }
        });
    }
}
