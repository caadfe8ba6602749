package com.telvalor.activity.goal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.alibaba.fastjson.JSON;
import com.dalmetix.widgets.ExpandTextView;
import com.easemob.chatuidemo.widget.ECProgressDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.ScheduleExamineApproveAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ApproveDetail;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.ABTextUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ScheduleExamineDetailOldActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.imageview)
    ImageView imageview;
    private ScheduleExamineEntity entity;
    private String id;
    @BindView(R.id.listView)
    RecyclerView listView;
    private ScheduleExamineApproveAdapter approveAdpater;
    private List<ApproveDetail> approvelist;
    ArrayList<String> imageList = new ArrayList<>();
    ArrayList<String> fileList = new ArrayList<>();
    @BindView(R.id.gridpic)
    GridView gridView;
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.refuseTv)
    TextView refuseTv;
    @BindView(R.id.applyTv)
    TextView applyTv;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.cancelLayout)
    LinearLayout cancelLayout;
    @BindView(R.id.control_flowTv)
    TextView controlFlowTv;
    @BindView(R.id.sonControlView)
    TextView sonControlView;
    @BindView(R.id.control_flowTvLayout)
    BGABadgeLinearLayout controlFlowTvLayout;
    @BindView(R.id.sonControlViewLayout)
    BGABadgeLinearLayout sonControlViewLayout;
    @BindView(R.id.schedule_examine_fqrTv)
    TextView scheduleExamineFqrTv;
    @BindView(R.id.schedule_examine_titleTv)
    TextView schedule_examine_titleTv;
    @BindView(R.id.schedule_examine_typeTv)
    TextView schedule_examine_typeTv;
    @BindView(R.id.schedule_examine_spsmTv)
    TextView schedule_examine_spsmTv;
    @BindView(R.id.mxdxLayout)
    LinearLayout mxdxLayout;
    @BindView(R.id.mxdxTv)
    TextView mxdxTv;
    @BindView(R.id.schedule_examine_mxdxTv)
    ExpandTextView schedule_examine_mxdxTv;
    @BindView(R.id.zhuanTv)
    TextView zhuanTv;
    @BindView(R.id.resLayout)
    LinearLayout resLayout;
    @BindView(qiu.niorgai.R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.piclayout)
    LinearLayout piclayout;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    private List<UinDynamicFormItem> models;
    private boolean isInitCache = false;
    private ArrayList<UserModel> moveMemberList;
    @Override
    public void initContentView() {
            baseSetContentView(R.layout.schedule_examine_detail_layout);
    }

    @Override
    public void initView() {
        if(getIntent().getData() != null) {
            try {
                id = getIntent().getData().getPathSegments().get(0);
            } catch (Exception e) {
                MyUtil.showToast("管控查询失败，缺少管控id");
                finish();
            }
        }else{
            id = getIntent().getStringExtra("id");
        }
        setDatas();
        setToolbarTitle("管控详情");
        getToolbar().setOnMenuItemClickListener(this);
        listView.setLayoutManager(new LinearLayoutManager(ScheduleExamineDetailOldActivity.this));
        setUpViews();
        registerReceiver(new String[]{"com.telvalor.save_stardetail","com.telvalor.cancel_matter", BroadCastContact.EXAMINE_ACTION,"com.telvalor.goal_action"});

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")||intent.getAction().equals("com.telvalor.cancel_matter") ) {
            setDatas();
        }
        if (intent.getAction().equals(BroadCastContact.EXAMINE_ACTION)){
            setDatas();
        }
        if (intent.getAction().equals("com.telvalor.goal_action")){
            setDatas();
        }
    }

    @Override
    public void initPresenter() {
        moveMemberList = new ArrayList<>();
    }

    private void setDatas() {
        OkGo.<LzyResponse<ScheduleExamineEntity>>post(MyURL.kBaseURL+"schedule/getApproveInfo.do")
                .params("id", id)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .cacheKey("schedule/getApproveInfoNew.do"+LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<ScheduleExamineEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                        try {
                            entity = response.body().model;
                            setUi();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                        super.onCacheSuccess(response);
                        if(!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    private void setUi() {
        if (entity != null) {
            scheduleExamineFqrTv.setText(Sys.isCheckNull(entity.getUser().getNickName()));
            schedule_examine_titleTv.setText(Sys.isCheckNull(entity.getApproveTitle()));
            schedule_examine_typeTv.setText(Sys.isCheckNull(entity.getFlowControl().getControlName()));
            schedule_examine_spsmTv.setText(Sys.isCheckNull(entity.getApproveContent()));
            sonControlView.setText("子管控(" + entity.getChildrenNum() + ")");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < entity.getCopyUserList().size(); i++) {
                stringBuilder.append(entity.getCopyUserList().get(i).getNickName());
                if (i + 1 != entity.getCopyUserList().size()) {
                    stringBuilder.append(",");
                }
            }
            schedule_examine_mxdxTv.setText(stringBuilder.toString());
            try{
                String iconUrl = Sys.isCheckNull(entity.getIcon());
                if (Sys.isNotNull(iconUrl)) {  //当有附件照片的时候
                    String[] strings = iconUrl.split(",");
                        imageList.clear();
                        for (int j = 0; j < strings.length; j++) {
                            imageList.add(strings[j]);
                        }

                    gridView.setVisibility(View.VISIBLE);
                    setGridView(gridView, imageList);
                }else{
                    gridView.setVisibility(View.GONE);
                }
                }catch (Exception e){

            }
            try{
                String icon = Sys.isCheckNull(entity.getFileAttach());
                if (Sys.isNotNull(icon)) {  //当有附件资源的时候
                    String[] strings = icon.split(",");
                        fileList.clear();
                        for (int j = 0; j < strings.length; j++) {
                            fileList.add(strings[j]);
                        }

                    gridresView.setVisibility(View.VISIBLE);
                    setGridView(gridresView, fileList);
                }else{
                    gridresView.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
            try{
                addLayout.removeAllViews();
                models = JSON.parseArray(entity.getContentJson(),UinDynamicFormItem.class);
                if(models != null && models.size() > 0){
                    for (int i = 0; i < models.size(); i++) {
                        UinDynamicFormItem item = models.get(i);
                        TextView textView = new TextView(ScheduleExamineDetailOldActivity.this);
                        textView.setText(Sys.isCheckNull(item.getColumnName()) + ":             " +item.getColumnValue());
                        textView.setTextSize(14);
                        textView.setTextColor(ContextCompat.getColor(ScheduleExamineDetailOldActivity.this,com.necer.ncalendar.R.color.contentGray));
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ABTextUtil.dip2px(ScheduleExamineDetailOldActivity.this, 30)));
                        textView.setBackgroundColor(ContextCompat.getColor(ScheduleExamineDetailOldActivity.this,com.necer.ncalendar.R.color.whitetrue));
                        addLayout.addView(textView);
                    }
                }
            }catch (Exception e){
                e.getStackTrace();
            }

            if ("2".equals(entity.getIsEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleExamineDetailOldActivity.this, R.drawable.examine_refuse));
            } else if ("1".equals(entity.getIsEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleExamineDetailOldActivity.this, R.drawable.examine_pass));
            } else if ("4".equals(entity.getIsEnd())) {
                imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleExamineDetailOldActivity.this, R.drawable.yichexiao));
            } else {
                imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleExamineDetailOldActivity.this, R.drawable.examination));
            }

            if (!"0".equals(Sys.isCheckNull(entity.getIsCurrnetEnd()))) {
                bottomLayout.setVisibility(View.GONE);
            }else{
                bottomLayout.setVisibility(View.VISIBLE);
            }
            if (entity.getFlowControl().getChildNum() == 0) {
                sonControlViewLayout.setVisibility(View.GONE);
            }
            approvelist = entity.getApproveDetailList();
            if (approvelist.size() > 0) {
                cancelLayout.setVisibility(View.GONE);
                approveAdpater.setNewData(approvelist);
                getToolbar().getMenu().clear();
                getMenuInflater().inflate(R.menu.exmine_menu, getToolbar().getMenu());
                if (Sys.isCheckNull(approvelist.get(0).getUserName()).equals(LoginInformation.getInstance().getUser().getUserName())) { //当审批人是自己的时候
                    if(!"4".equals(entity.getIsEnd())) {
                        cancelLayout.setVisibility(View.VISIBLE);
                    }
                    getToolbar().getMenu().getItem(0).setVisible(true);
                } else {
                    getToolbar().getMenu().getItem(0).setVisible(false);
                }
            }
        }

    }

    private void setUpViews() {
        approvelist = new ArrayList<>();
        approveAdpater = new ScheduleExamineApproveAdapter(approvelist, ScheduleExamineDetailOldActivity.this);
        listView.setAdapter(approveAdpater);
    }

    @OnClick({R.id.bottomLayout, R.id.refuseTv, R.id.applyTv, R.id.control_flowTv, R.id.sonControlView,R.id.zhuanTv,R.id.cancelTv})
    public void onViewClick(View view) {
        if(entity == null) {
            MyUtil.showToast("未找到管控");
            return;
        }
        switch (view.getId()) {
            case R.id.refuseTv://管控拒绝
                Intent refuse = new Intent(getContext(), CreateCircleActivity.class);
                refuse.putExtra("type","4");
                refuse.putExtra("models",entity.getContentJson());
                refuse.putExtra("isAgree","2");
                refuse.putExtra("matterId",entity.getId());
                startActivity(refuse);
                break;
            case R.id.applyTv://管控同意
                Intent apply = new Intent(getContext(), CreateCircleActivity.class);
                apply.putExtra("type","4");
                apply.putExtra("models",entity.getContentJson());
                apply.putExtra("isAgree","1");
                apply.putExtra("matterId",entity.getId());
                startActivity(apply);
                break;
            case R.id.control_flowTv://流程
                Intent intent = new Intent(getContext(), GoalFlowActivity.class);
                intent.putExtra("flowList", entity.getFlowList());
                intent.putExtra("objectId", entity.getId());
                intent.putExtra("objectType", "管控");
                intent.putExtra("createUserName",entity.getUserName());
                startActivityForResult(intent,1005);
                break;
            case R.id.sonControlView: //子管控
                if(entity!=null){
                    Intent sonIntent = new Intent(getContext(), ScheduleExamineSonActivity.class);
                    sonIntent.putExtra("id",entity.getId());
                    startActivity(sonIntent);
                }
                break;
            case R.id.zhuanTv: //转交
                Intent eventIntent = new Intent(getContext(), UinContactActivity.class);
                eventIntent.putExtra("isSingle", "single");
                eventIntent.putExtra("type", 3); //人员
                startActivityForResult(eventIntent, 1004);
                break;
            case R.id.cancelTv: //撤销
                AlertDialog.Builder builder =new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你确定要撤销管控吗？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    MatterPresenterImpl impl = new MatterPresenterImpl();
                    impl.cancelExamine(id,ScheduleExamineDetailOldActivity.this);
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {//修改
            Intent edit = new Intent(getContext(), CreateScheduleExamineActivity.class);
            edit.putExtra("examine", entity);
            startActivity(edit);
        } else if (id == R.id.action_share) { //分享
            ShareAction action = new ShareAction(ScheduleExamineDetailOldActivity.this)
                    .setDisplayList( SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .addButton("shareReord", "shareReord","share_record","share_record")
                    .addButton("shareuMeeting", "shareuMeeting","share_logo","share_logo")
                    .setCallback(umShareListener)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            if (share_media == null) {
                                if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                    ShareEntity entity = new ShareEntity();
                                    entity.setTitle(ScheduleExamineDetailOldActivity.this.entity.getApproveTitle());
                                    entity.setIcon(ScheduleExamineDetailOldActivity.this.entity.getIcon());
                                    entity.setId(ScheduleExamineDetailOldActivity.this.entity.getId());
                                    entity.setContent("时间:" +ScheduleExamineDetailOldActivity.this.entity.getCreateTime()+"\n"+ Sys.isCheckNull(ScheduleExamineDetailOldActivity.this.entity.getApproveDetail()));
                                    entity.setType(7);
                                    Intent intent = new Intent(ScheduleExamineDetailOldActivity.this, ShareUActivity.class);
                                    intent.putExtra(ShareUActivity.forShare,entity);
                                    startActivity(intent);
                                } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                    UinCommandStarDetail starDetail = new UinCommandStarDetail();
                                    starDetail.setObjectId(ScheduleExamineDetailOldActivity.this.entity.getId());
                                    starDetail.setObjectType("管控");
                                    starDetail.setContent(ScheduleExamineDetailOldActivity.this.entity.getApproveDetail());
                                    UserModel fromUser = new UserModel();
                                    fromUser.setNickName(ScheduleExamineDetailOldActivity.this.entity.getApproveTitle());
                                    fromUser.setIcon(ScheduleExamineDetailOldActivity.this.entity.getIcon());
                                    starDetail.setFromUser(fromUser);
                                    Intent intent = new Intent(ScheduleExamineDetailOldActivity.this, CreateCircleActivity.class);
                                    intent.putExtra("id", ScheduleExamineDetailOldActivity.this.entity.getId());
                                    intent.putExtra("circleType", "管控");
                                    intent.putExtra("zhuanEntity", starDetail);
                                    intent.putExtra("type", "10");
                                    startActivity(intent);
                                }
                            } else {
                                UMImage image;
                                if (Sys.isNull(entity.getIcon())) {
                                    image = new UMImage(ScheduleExamineDetailOldActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                } else {
                                    image = new UMImage(ScheduleExamineDetailOldActivity.this, entity.getIcon());
                                }
                                UMWeb web = new UMWeb(MyURL.kBaseURL+"shares/charge.shtml?id="+entity.getId());
                                web.setTitle(entity.getApproveTitle());
                                web.setThumb(image);
                                StringBuilder sb = new StringBuilder();
                                if(entity.getApproveDetail().length() > 12){
                                    sb.append(entity.getApproveDetail().substring(0,12)+"...");
                                }else{
                                    sb.append(entity.getApproveDetail());
                                }
                                if(Sys.isNotNull(entity.getCreateTime())){
                                    sb.append( "\n"+entity.getCreateTime());
                                }
                                web.setDescription(sb.toString());
                                new ECProgressDialog(ScheduleExamineDetailOldActivity.this).setPressText("正在分享...");
                                ShareAction action = new ShareAction(ScheduleExamineDetailOldActivity.this);
                                action.setPlatform(share_media);
                                action.setCallback(umShareListener);
                                action.withMedia(web);
                                action.share();
                            }
                        }
                    });
            action.open();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ScheduleExamineDetailOldActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ScheduleExamineDetailOldActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004 && resultCode == 2) {
            moveMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder mobileSb = new StringBuilder();
            for (int i = 0; i < moveMemberList.size(); ++i) {
                UserModel model = moveMemberList.get(i);
                sb.append(model.getNickName());
                if (i + 1 != moveMemberList.size()) {
                    sb.append(",");
                }
                mobileSb.append(model.getMobile());
                if (i + 1 != moveMemberList.size()) {
                    mobileSb.append(",");
                }
            }

            if(moveMemberList.size() > 0){
                AlertDialog.Builder builder =new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你是否要将管控移交给 "+moveMemberList.get(0).getNickName()+" ？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        GoalCompletePresenterImpl impl = new GoalCompletePresenterImpl();
                        impl.moveScheduleToOther ("管控", entity.getId(), moveMemberList.get(0).getMobile(), ScheduleExamineDetailOldActivity.this);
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
}
