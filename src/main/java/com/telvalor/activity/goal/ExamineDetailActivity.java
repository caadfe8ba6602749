package com.telvalor.activity.goal;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.spannable.CircleMovementMethod;
import com.dalmetix.spannable.SpannableClickable;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseGoalListView;
import com.github.teldenor.library.TickView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.activity.publish.BridgeWebViewActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.TargetDescription;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinRest;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.ScheduleExamineApproveNewAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamineDetailActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    private MatterPresenterImpl presenter;
    private List<UinFlowPosition> approvelist;
    private ScheduleExamineApproveNewAdapter approveAdpater;
    private String id;
    private ScheduleExamineEntity entity;
    private UinFlowPosition uinFlowPosition;
    private List<UinDynamicFormItem> models;
    private ArrayList<UserModel> moveMemberList;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.bottom_isNotAprroveLayout)
    LinearLayout bottomIsNotAprroveLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.finishTimeTv)
    TextView finishTimeTv;
    @BindView(R.id.flowCardView)
    CardView flowCardView;
    @BindView(R.id.flowCardViewTv)
    TextView flowCardViewTv;
    @BindView(R.id.mathCardView)
    CardView mathCardView;
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout nplItemMomentPhotos;
    @BindView(R.id.objectCardView)
    CardView objectCardView;
    @BindView(R.id.sonMatterCardView)
    CardView sonMatterCardView;
    @BindView(R.id.sonMatterCardViewTv)
    TextView sonMatterCardViewTv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.approve_list_card_view)
    CardView approveListCardView;
    @BindView(com.necer.ncalendar.R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.bgrLayout)
    LinearLayout bgrLayout;
    @BindView(R.id.zrrTv)
    PraiseGoalListView zrrTv;
    @BindView(R.id.bgrTv)
    PraiseGoalListView bgrTv;
    @BindView(R.id.fb_message)
    BadgeFloatingActionButton fbMessage;
    @BindView(R.id.intenface_layout)
    LinearLayout layoutAppend;
    @BindView(R.id.intenface_view)
    CardView intenface_view;
    @BindView(R.id.fb_q)
    BadgeFloatingActionButton fb_q;
    @BindView(R.id.resLayout)
    LinearLayout resLayout;
    private boolean isInitCache = false;
    String[] type = {"内部接口", "外部接口"};

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_matter_detail);

    }

    @Override
    public void initView() {
        if (getIntent().getData() != null) {
            try {
                id = getIntent().getData().getPathSegments().get(0);
            } catch (Exception e) {
                MyUtil.showToast("管控查询失败，缺少管控id");
                finish();
                return;
            }
        } else {
            id = getIntent().getStringExtra("id");
        }
        fb_q.setVisibility(View.GONE);
        setToolbarTitle("管控详情");

        getToolbar().setOnMenuItemClickListener(this);
        matterApproveListView.setLayoutManager(new FullLinearLayout(this, LinearLayoutManager.HORIZONTAL));
        matterApproveListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                uinFlowPosition = (UinFlowPosition) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_agree:
                        new CirclePresenterImpl().agreeMethod("4", entity.getId(), "1", "", "", "", "", "", uinFlowPosition.getId(), ExamineDetailActivity.this);
                        break;
                    case R.id.tv_refuse:
                        new CirclePresenterImpl().agreeMethod("4", entity.getId(), "2", "", "", "", "", "", uinFlowPosition.getId(), ExamineDetailActivity.this);
                        break;
                    case R.id.tv_transfer:
                        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                        OkGo.<LzyResponse<UinFlowPosition>>post(MyURL.kBaseURL + "schedule/getUinFlowPosition.do").params("id", uinFlowPosition.getId()).tag(this)
                                .execute(new DialogCallback<LzyResponse<UinFlowPosition>>(ExamineDetailActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinFlowPosition>> response) {
                                        ArrayList<UserModel> list = response.body().model.getUserList();
                                        if (list == null) list = new ArrayList<UserModel>();
                                        Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                                        List<UserModel> luclist = new ArrayList<UserModel>();
                                        for (UserModel m1 : list) {
                                            for (UserModel m2 : uinFlowPosition.getUserList()) {
                                                if (m2.getMobile().equals(m1.getMobile())) {
                                                    m1.setChecked(true);
                                                }
                                            }
                                        }
                                        intent.putExtra("memberlist", list == null ? new ArrayList() : list);
                                        intent.putExtra("isClick", true);
                                        intent.putExtra("isAdd", false);
                                        startActivityForResult(intent, 1010);
                                    }
                                });


                        break;
                }
            }
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        setDatas();
        registerReceiver(new String[]{"com.telvalor.save_stardetail", "com.telvalor.cancel_matter", BroadCastContact.EXAMINE_ACTION, "com.telvalor.goal_action"});

        fbMessage.attachToScrollView(scrollView);
        fbMessage.setColorNormal(ContextCompat.getColor(this, com.baidu.ocr.ui.R.color.colorPrimary));
        fbMessage.setColorPressed(ContextCompat.getColor(this, com.baidu.ocr.ui.R.color.colorPrimaryDark));
        fbMessage.setType(1);
        fbMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity==null){
                    return;
                }
                Intent intent=new Intent(getContext(), GoalSummedUpListActivity.class);
                intent.putExtra("id",entity.getId());
                intent.putExtra("models",entity.getContentJson());
                intent.putExtra("model",entity);
                intent.putExtra("type","日程管控");
                startActivityForResult(intent,1003);

            }
        });
        zrrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", zrrTv.getDatas().get(i).getUserName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        bgrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", bgrTv.getDatas().get(i).getUserName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            setDatas();
        } else if (intent.getAction().equals("com.telvalor.cancel_matter")) {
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
//        首先获取缓存，直接显示。
//        再获取真实数据显示。
        OkGo.<LzyResponse<ScheduleExamineEntity>>post(MyURL.kBaseURL + "schedule/getApproveInfoNew.do")
                .params("id", id)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .cacheKey("schedule/getApproveInfoNew.do" + id + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<ScheduleExamineEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                        try {
                            entity = response.body().model;
                            setUpViews();
                            setUi();
                        } catch (Exception ig) {

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                        super.onCacheSuccess(response);
                        if (!isInitCache) {
                            try {
                                onSuccess(response);
                                isInitCache = true;
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ScheduleExamineEntity>> response) {
                        super.onError(response);
                    }
                });
    }

    private void showSonView() {
        if (entity.getChildrenNum() > 0) {
            sonMatterCardView.setVisibility(View.VISIBLE);
        } else {
            sonMatterCardView.setVisibility(View.GONE);
        }

    }

    private void setTypeAndCreateUser() {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString nickNameString = new SpannableString(entity.getUser().getNickName());
            int mColor = getResources().getColor(com.necer.ncalendar.R.color.select_blue);
            nickNameString.setSpan(new SpannableClickable(mColor) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", entity.getUser().getUserName());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            }, 0, nickNameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(nickNameString);

            builder.append(" 发起的 ");
            SpannableString typeStrting = new SpannableString(entity.getFlowControl().getControlName());
            int color = getResources().getColor(com.necer.ncalendar.R.color.select_blue1);
            int mPressedColor = getResources().getColor(R.color.praise_item_selector_default);
            typeStrting.setSpan(new SpannableClickable(color) {
                @Override
                public void onClick(View widget) {
                }
            }, 0, typeStrting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(typeStrting);
            subTitleTv.setText(builder);
            subTitleTv.setMovementMethod(new CircleMovementMethod(mPressedColor));
        } catch (Exception e) {

        }
    }

    @BindView(R.id.matterApproveListView)
    MyRecyclerView matterApproveListView;
    @BindView(R.id.imageview)
    ImageView imageview;

    private void setUi() {
        if (entity != null) {
            try {
                layoutAppend.removeAllViews();
                String urlListStr = entity.getBingValue();
                if (!TextUtils.isEmpty(urlListStr)) {
                    List<UinRest> urlList = JSON.parseArray(urlListStr, UinRest.class);
                    if (urlList != null) {
                        if (urlList.size() > 0) {
                            intenface_view.setVisibility(View.VISIBLE);
                        }
                        for (int k = 0; k < urlList.size(); k++) {
                            View sub_view = View.inflate(getContext(), R.layout.item_flow_interface, null);
                            TextView tv_name = (TextView) sub_view.findViewById(com.necer.ncalendar.R.id.tv_name);
                            TextView tv_type = (TextView) sub_view.findViewById(R.id.tv_type);
                            TextView tv_url = (TextView) sub_view.findViewById(R.id.tv_url);
                            TextView tv_detail = (TextView) sub_view.findViewById(R.id.tv_detail);
                            final UinRest uin = urlList.get(k);
                            tv_name.setText("接口名称:" + uin.getName());
                            tv_type.setText("接口类型:" + type[uin.getType()]);
                            tv_url.setText("接口地址:" + uin.getUrl());
                            try {
                                if (!TextUtils.isEmpty(uin.getBingValue())) {
                                    tv_url.setText("结果:" + uin.getBingValue());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            TickView tick_view_accent = (TickView) sub_view.findViewById(R.id.tick_view_accent);
                            tick_view_accent.setVisibility(View.GONE);
                            tv_url.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent urlintent = new Intent(getContext(), BridgeWebViewActivity.class);
                                    urlintent.putExtra("url", TextUtils.isEmpty(uin.getBingValue()) ? uin.getUrl() : uin.getBingValue());
                                    urlintent.putExtra("title", uin.getName() + "接口地址");
                                    startActivityForResult(urlintent, 1008);
                                }
                            });
                            tv_url.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            tv_detail.setText("接口说明:" + uin.getDetail());
                            layoutAppend.addView(sub_view);
                        }
                    }
                }
            } catch (Exception e) {
            }
            titleTv.setText(Sys.isCheckNull(entity.getApproveTitle()));

            setTypeAndCreateUser();
            contentTv.setText(Sys.isCheckNull(entity.getApproveContent()));

            sonMatterCardViewTv.setText("管控分解(" + entity.getChildrenNum() + ")");
            UinFlowControl control = entity.getFlowControl();
            if (control != null) {
                if (control.getChildNum().intValue() == 0) {
                    sonMatterCardView.setVisibility(View.GONE);
                }
            } else {
                sonMatterCardView.setVisibility(View.GONE);

            }
            mathCardView.setVisibility(View.GONE);
            objectCardView.setVisibility(View.GONE);

            flowCardViewTv.setText("处理流程(" + entity.getFlowList().size() + ")");
            finishTimeTv.setText(entity.getCreateTime());
            addressTv.setVisibility(View.GONE);
            if (entity.getCopyUserList().size() > 0) {
                bgrTv.setDatas(entity.getCopyUserList());
                bgrLayout.setVisibility(View.VISIBLE);
            } else {
                bgrLayout.setVisibility(View.GONE);
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < entity.getCopyUserList().size(); i++) {
                stringBuilder.append(entity.getCopyUserList().get(i).getNickName());
                if (i + 1 != entity.getCopyUserList().size()) {
                    stringBuilder.append(",");
                }
            }
            bgrTv.setText(stringBuilder.toString());

            nplItemMomentPhotos.setVisibility(View.GONE);
            if (Sys.isNotNull(entity.getIcon())) {
                nplItemMomentPhotos.setVisibility(View.VISIBLE);

                try {
                    ArrayList<String> urlList = new ArrayList<String>(Arrays.asList(entity.getIcon().split(",")));
                    if (urlList.size() > 0) {

                        nplItemMomentPhotos.setData(urlList);
                        nplItemMomentPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
                            @Override
                            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                                MyPickUtils.photoPreviewWrapper(ExamineDetailActivity.this, ninePhotoLayout);

                            }
                        });
                    }
                } catch (Exception e) {

                }
            } else {
                nplItemMomentPhotos.setVisibility(View.GONE);

            }

            resLayout.removeAllViews();
            if (Sys.isNotNull(entity.getFileAttach())) {
                String[] resUrl = entity.getFileAttach().split(",");
                if (resUrl.length > 0) {
                    for (int i = 0; i < resUrl.length; i++) {
                        try {
                            View viewitem = LayoutInflater.from(getContext()).inflate(R.layout.adapter_landmark_listitem, null);
                            TextView titleTv = (TextView) viewitem.findViewById(R.id.titleTv);
                            titleTv.setText("附件:" + Sys.isCheckNull(MediaFile.getFileName(resUrl[i])));
                            titleTv.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.holo_blue_light));
                            titleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            String url = resUrl[i];
                            viewitem.setOnClickListener(v -> {
                                String fileName = MediaFile.getFileName(url);
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                if (file.exists()) {
                                    FileUtil.openFile(file, this);
                                    return;
                                }
                                MyUtil.downloadFileAndOpen(url, getContext());
                            });
                            resLayout.addView(viewitem);
                        } catch (Exception e) {

                        }
                    }
                }
            }

            try {
                addLayout.removeAllViews();
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                SysUserModel model = LoginInformation.getInstance().getUser();
                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        UinDynamicFormItem entity = models.get(i);
                        if (entity.getColumnType().equals("动态项型")) {
                            try {
                                List<List<UinDynamicFormItem>> titles = (List<List<UinDynamicFormItem>>) (entity.getColumnValue());
                                for (int k = 0; k < titles.size(); k++) {
                                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_form_model, null);
                                    LinearLayout addLayout = (LinearLayout) view.findViewById(R.id.addLayout);
                                    ImageView delBtn = (ImageView) view.findViewById(R.id.delBtn);
                                    TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
                                    titleTv.setText(entity.getColumnName() + (k + 1));
                                    delBtn.setVisibility(View.GONE);

                                    List<UinDynamicFormItem> titles1 = titles.get(k);
                                    for (int j = 0; j < titles1.size(); j++) {
                                        UinDynamicFormItem titlcontentItem = JSON.parseObject(JSON.toJSONString(titles1.get(j)), UinDynamicFormItem.class);

                                        TextView tv = new TextView(this);
                                        tv.setText(Sys.isCheckNull(titlcontentItem.getColumnName()) + ":  " + titlcontentItem.getColumnValue() + (Sys.isNull(titlcontentItem.getColumnUnit()) ? "" : titlcontentItem.getColumnUnit()));
                                        tv.setTextSize(14);
                                        MyUtil.setDrawbleLeft(this, R.drawable.piecewise, tv);
                                        tv.setCompoundDrawablePadding(30);
                                        tv.setGravity(Gravity.CENTER_VERTICAL);
                                        tv.setPadding(15, 10, 10, 10);
                                        tv.setTextColor(ContextCompat.getColor(this, com.necer.ncalendar.R.color.titleblack));
                                        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        tv.setBackgroundColor(ContextCompat.getColor(this, com.necer.ncalendar.R.color.whitetrue));
                                        addLayout.addView(tv);
                                    }
                                    ExamineDetailActivity.this.addLayout.addView(view);

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            View convertView = View.inflate(this, R.layout.item_target_goal, null);
                            final TextView nameTwxt = (TextView) convertView.findViewById(com.necer.ncalendar.R.id.name);
                            final LinearLayout root = (LinearLayout) convertView.findViewById(com.necer.ncalendar.R.id.root);
                            final ImageView edit = (ImageView) convertView.findViewById(R.id.edit);
                            if (ExamineDetailActivity.this.entity.getUserName().equals(model.getUserName())) {
                                edit.setVisibility(View.VISIBLE);
                            }
                            nameTwxt.setText(Sys.isCheckNull(entity.getColumnName()) + ":  " + (entity.getColumnValue() == null ? "" : entity.getColumnValue()) + Sys.isCheckNull(entity.getColumnUnit()));

                            addLayout.addView(convertView);
                            int finalI = i;
                            edit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (root.getChildCount() == 0) {
                                        UinDynamicFormItem entity1 = new UinDynamicFormItem();
                                        entity1.setId(entity.getId());
                                        entity1.setColumnValue(entity.getColumnValue());
                                        entity1.setCircle(entity.isCircle());
                                        entity1.setColumnName("完成值");
                                        entity1.setColumnData(entity.getColumnData());
                                        entity1.setColumnUnit(entity.getColumnUnit());
                                        entity1.setColumnType(entity.getColumnType());
                                        entity1.setCompleteValue(entity.getCompleteValue());
                                        entity1.setIsMust(entity.getIsMust());
                                        entity1.setColumnValue(entity1.getCompleteValue());
                                        FormTextView formTextView = new FormTextView(getContext(), entity1);
                                        root.addView(formTextView);
                                        root.setTag(finalI);
                                        submit.setVisibility(View.GONE);

                                    } else {
                                        FormTextView formTextView = (FormTextView) root.getChildAt(0);
                                        UinDynamicFormItem entity1 = formTextView.entity;
                                        UinDynamicFormItem entity11 = models.get((int) root.getTag());
                                        entity11.setCompleteValue(entity1.getColumnValue());
                                        edit.setBackground(ContextCompat.getDrawable(ExamineDetailActivity.this, R.drawable.edit_target));
                                        root.removeAllViews();
                                        setContentJson(models);
                                        submit.setVisibility(View.GONE);

                                    }


                                }
                            });

                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!Sys.isCheckNull(entity.getIsCurrnetEnd()).equals("0")) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
            approvelist.clear();
            approvelist = entity.getDispatchPositionList();
            approvelist.addAll(entity.getHandlePositionList());
            getToolbar().getMenu().clear();
            getMenuInflater().inflate(R.menu.exmine_menu, getToolbar().getMenu());
            getToolbar().getMenu().getItem(1).setVisible(false);
            getToolbar().getMenu().getItem(0).setVisible(false);
            getToolbar().getMenu().getItem(3).setVisible(false);

            if (Sys.isCheckNull(entity.getUserName()).equals(LoginInformation.getInstance().getUser().getUserName())) {
                if (!"4".equals(entity.getIsEnd())) {
                    if (!"2".equals(entity.getIsEnd()) && !"1".equals(entity.getIsEnd())) {
                        getToolbar().getMenu().getItem(1).setVisible(true);
                        getToolbar().getMenu().getItem(0).setVisible(true);
                    }
                }
            } else {
                getToolbar().getMenu().getItem(0).setVisible(false);
            }
            if (entity.getSummaryUnreadCount() > 0) {
                fbMessage.showTextBadge(entity.getSummaryUnreadCount() + "");

            } else {
                fbMessage.hiddenBadge();
            }

            if ("2".equals(entity.getIsEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.examine_refuse));

            } else
            if ("1".equals(entity.getIsEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.examine_pass));
            } else
            if("3".equals(entity.getIsEnd())) {
                titleTv.setText("【草稿箱】"+Sys.isCheckNull(entity.getApproveTitle()));
            }
            else
            if("4".equals(entity.getIsEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.yichexiao));
            }
            else if ("2".equals(entity.getIsCurrnetEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.examine_refuse));

            } else if ("1".equals(entity.getIsCurrnetEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.examine_pass));


            }
            else if("4".equals(entity.getIsCurrnetEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.yichexiao));
            }else {
                imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.examination));


            }
            if (approvelist.size() > 0) {
                List<UserModel> list = new ArrayList<UserModel>();
                for (int k = 0; k < approvelist.size(); k++) {
                    list.addAll(approvelist.get(k).getUserList());
                }
                list = removeDuplicate(list);
                zrrTv.setDatas(list);
                approveAdpater.setNewData(approvelist);
                approveListCardView.setVisibility(View.VISIBLE);
            } else {
                approveListCardView.setVisibility(View.GONE);
            }
        }
    }

    private void setContentJson(List<UinDynamicFormItem> models) {
        String conJson = JSON.toJSONString(models);
        OkGo.<LzyResponse<TargetDescription>>post(MyURL.kBaseURL + "schedule/updateApproveContentJson.do")
                .params("id", entity.getId())
                .params("contentJson", conJson)
                .execute(new DialogCallback<LzyResponse<TargetDescription>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<TargetDescription>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                    }
                });
    }

    private void setUpViews() {
        approvelist = new ArrayList<>();
        approveAdpater = new ScheduleExamineApproveNewAdapter(approvelist, this, entity);

        matterApproveListView.setAdapter(approveAdpater);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        presenter = new MatterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你确定要撤销管控吗？");
                builder.setPositiveButton("确定", (di, i) -> {
                    di.dismiss();
                    new MatterPresenterImpl().cancelExamine(id,ExamineDetailActivity.this);
                });
                builder.setNegativeButton("取消", (di, i) -> {
                    di.dismiss();
                });
                builder.show();
                break;
            case R.id.action_edit:
                Intent intent = new Intent(getContext(), CreateScheduleExamineActivity.class);
                intent.putExtra("examine", entity);
                startActivity(intent);
                break;
            case R.id.action_share:
                ShareEntity ShareEntity = new ShareEntity();
                ShareEntity.setTitle(entity.getApproveTitle());

                ShareEntity.setIcon(entity.getIcon());
                ShareEntity.setId(entity.getId());
                ShareEntity.setContent("时间:" + entity.getCreateTime() + "\n" + Sys.isCheckNull(entity.getApproveContent()));
                ShareEntity.setType(7);
                ShareEntity.setUrl("shares/charge.shtml?id=" + entity.getId());
                shareMethod(ShareEntity);
                break;
            case R.id.action_delete:
                Intent intent1 = new Intent(getContext(), CreateCircleActivity.class);
                intent1.putExtra("type", "4");
                intent1.putExtra("models", entity.getContentJson());
                intent1.putExtra("isAgree", "2");
                intent1.putExtra("matterId", entity.getId());
                startActivity(intent1);
        }
        return false;
    }

    @OnClick({R.id.applyTv, R.id.refuseTv, R.id.zhuanTv, R.id.flowCardView, R.id.sonMatterCardView, R.id.fb_q})
    public void onViewClick(View view) {
        if (entity==null){
            return;
        }
        switch (view.getId()) {

            case R.id.applyTv:
                Intent intent = new Intent(getContext(), CreateCircleActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("models", entity.getContentJson());
                intent.putExtra("isAgree", "1");

                intent.putExtra("matterId", entity.getId());

                startActivity(intent);


                break;
            case R.id.refuseTv:
                Intent intent2 = new Intent(getContext(), CreateCircleActivity.class);
                intent2.putExtra("type", "4");
                intent2.putExtra("models", entity.getContentJson());
                intent2.putExtra("isAgree", "2");

                intent2.putExtra("matterId", entity.getId());

                startActivity(intent2);
                break;
            case R.id.zhuanTv:
                Intent intent1 = new Intent(getContext(), UinContactActivity.class);
                intent1.putExtra("isSingle", "single");
                intent1.putExtra("type", 3);
                startActivityForResult(intent1, 1004);
                break;
            case R.id.flowCardView:
                Intent flowIntent = new Intent(getContext(), GoalFlowActivity.class);
                flowIntent.putExtra("flowList", entity.getFlowList());
                flowIntent.putExtra("objectId", entity.getId());
                flowIntent.putExtra("objectType", "管控");
                flowIntent.putExtra("createUserName", entity.getUserName());
                startActivityForResult(flowIntent, 1005);
                break;
            case R.id.sonMatterCardView:

                if (entity != null) {
                    Intent intent12 = new Intent(getContext(), ScheduleExamineSonActivity.class);
                    intent12.putExtra("typeId", entity.getApproveType());
                    intent12.putExtra("id", entity.getId());
                    startActivity(intent12);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004 && resultCode == 2) {
            moveMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sbf = new StringBuilder();
            StringBuilder sbf2 = new StringBuilder();
            for (int i = 0; i < moveMemberList.size(); i++) {
                sbf.append(moveMemberList.get(i).getNickName());
                if ((i + 1) != moveMemberList.size()) {
                    sbf.append(",");
                }

                sbf2.append(moveMemberList.get(i).getMobile());
                if ((i + 1) != moveMemberList.size()) {
                    sbf2.append(",");
                }
            }
            if (moveMemberList.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你是否要将管控移交给 " + moveMemberList.get(0).getNickName() + " ？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new GoalCompletePresenterImpl().moveScheduleToOther("管控", entity.getId(), moveMemberList.get(0).getMobile(), ExamineDetailActivity.this);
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
        } else if (requestCode == 1010 && resultCode == 1001) {
            final UserModel bean = (UserModel) data.getSerializableExtra("userModel");
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            SysUserModel model = LoginInformation.getInstance().getUser();
            OkGo.<LzyResponse>post(MyURL.kBaseURL + "target/moveScheduleToOtherNew.do").params("userName", model.getUserName()).params("objectId", entity.getId())
                    .params("toUserName", bean.getMobile()).params("controlId", uinFlowPosition.getId()).tag(this).execute(new DialogCallback<LzyResponse>(ExamineDetailActivity.this) {
                @Override
                public void onSuccess(Response<LzyResponse> response) {
                    MyUtil.showToast("转交成功");

                }
            });

        }
    }

    //去除arraylist里面重复对象,并让其按原先的顺序排序
    public static List removeDuplicate(List list) {
        List temp = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!temp.contains(list.get(i))) {
                temp.add(list.get(i));
            }
        }
        return temp;
    }

    @OnClick(R.id.submit)
    public void onViewClicked1() {
        setContentJson(models);
    }

    @OnClick(R.id.ctrl_copy)
    public void onViewClicked() {
        if (entity == null) {
            return;
        }
        android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", entity.getApproveContent()));
        showToast("复制成功");

    }
}
