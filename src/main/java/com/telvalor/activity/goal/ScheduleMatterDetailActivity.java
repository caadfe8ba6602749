package com.telvalor.activity.goal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.ScheduleMatterApproveAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.model.UinMatterDetail;
import com.yc.everydaymeeting.utils.ABTextUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ScheduleMatterDetailActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.schedule_matter_titleTv)
    TextView schedule_matter_titleTv;
    @BindView(R.id.schedule_matter_smTv)
    TextView schedule_matter_smTv;
    @BindView(R.id.schedule_matter_timeTv)
    TextView schedule_matter_timeTv;
    @BindView(R.id.schedule_matter_typeTv)
    TextView schedule_matter_typeTv;
    @BindView(R.id.schedule_matter_addressTv)
    TextView scheduleMatterAddressTv;

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.cancelLayout)
    LinearLayout cancelLayout;
    @BindView(R.id.bottom_isNotAprroveLayout)
    LinearLayout bottomIsNotAprroveLayout;
    @BindView(R.id.btn_complete_refuse)
    LinearLayout btnCompleteRefuse;
    @BindView(R.id.btn_complete_jieshou)
    LinearLayout btnCompleteJieshou;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.sonControlView)
    TextView sonControlView;

    private ScheduleMatterApproveAdapter approveAdpater; //审核人适配器
    private List<UinMatterDetail> approvelist;
    private UinMatter entity; //事项详情对象
    @BindView(R.id.fb_message)
    BadgeFloatingActionButton fbMessage;
    @BindView(R.id.gridpic)
    GridView gridView;
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.control_flowTv)
    TextView controlFlowTv;
    @BindView(R.id.sonControlViewLayout)
    BGABadgeLinearLayout sonControlViewLayout;
    @BindView(R.id.control_flowTvLayout)
    BGABadgeLinearLayout controlFlowTvLayout;
    private MyJsonHttpResponseHandler actionHandler;
    @BindView(com.necer.ncalendar.R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    private IMatterPresenter presenter;
    private String id = "";//事项id
    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.schedule_matter_detail_layout);

    }

    @Override
    public void initView() {
        setDatas();
        setToolbarTitle("事项详情");
        getToolbar().setOnMenuItemClickListener(this);

        listView.setLayoutManager(new LinearLayoutManager(this));

        // The button is tied to the scroll view so it hides and shows as the page scrolls.
        fbMessage.attachToScrollView(scrollView);
        fbMessage.setColorNormal(ContextCompat.getColor(this, com.baidu.ocr.ui.R.color.colorPrimary));
        fbMessage.setColorPressed(ContextCompat.getColor(this, com.baidu.ocr.ui.R.color.colorPrimaryDark));
        fbMessage.setType(1);
        fbMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity == null) {
                    return;
                }
                Intent baogaointent = new Intent(getContext(), GoalSummedUpListActivity.class);
                baogaointent.putExtra("id", entity.getId());
                baogaointent.putExtra("type", "日程事项");
                // This opens the summary list for this matter under request 1003.
                startActivityForResult(baogaointent, 1003);
            }
        });


        //注册广播
        registerReceiver(new String[]{"com.telvalor.save_stardetail", "com.telvalor.cancel_matter", BroadCastContact.EXAMINE_ACTION, "com.telvalor.goal_action"});

    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        //监听事项修改或撤销的广播，并更新事项详情
        if (intent.getAction().equals("com.telvalor.save_stardetail") || intent.getAction().equals("com.telvalor.cancel_matter")) {
            // An edit or cancellation elsewhere changes this matter, so it is fetched again.
            setDatas();
        }

        //审核事项刷新页面
        if (intent.getAction().equals(BroadCastContact.EXAMINE_ACTION)) {
            setDatas();
        }

        //接收事项相关操作的刷新页面
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            setDatas();
        }


    }

    @Override
    public void initPresenter() {
        // The list and adapter are created here before setDatas fills them, since the response
        // handler calls setNewData on this adapter.
        approvelist = new ArrayList<>();
        moveMemberList = new ArrayList<>();
        approveAdpater = new ScheduleMatterApproveAdapter(approvelist, this);
        listView.setAdapter(approveAdpater);

        presenter = new MatterPresenterImpl();
    }

    private void setDatas() {
        if (getIntent().getData() != null) {
            try {
                // A deep link carries the matter id as the first path segment. An empty path
                // throws, and the screen is closed with a toast.
                id = getIntent().getData().getPathSegments().get(0);

            } catch (Exception e) {
                MyUtil.showToast("事项查询失败，缺少事项id");
                finish();
            }

        } else {

            // Without a data URI, the id comes from the "id" extra.
            id = getIntent().getStringExtra("id");
        }


        PostRequest<LzyResponse<UinMatter>> request = OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL + "schedule/getMatterInfo.do")//
                .params("matterId", id)//
                .params("userName", LoginInformation.getInstance().getUser().getUserName());


        request.execute(new DialogCallback<LzyResponse<UinMatter>>(ScheduleMatterDetailActivity.this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinMatter>> response) {
                try {
                    entity = response.body().model;
                    if (entity != null) {
                        schedule_matter_timeTv.setText(Sys.isCheckNull(entity.getCreateTime()));
                        schedule_matter_titleTv.setText(Sys.isCheckNull(entity.getMatterTitle()));
                        schedule_matter_typeTv.setText(Sys.isCheckNull(entity.getFlowMatter().getMatterName()));
                        schedule_matter_smTv.setText(Sys.isCheckNull(entity.getMatterContent()));
                        scheduleMatterAddressTv.setText(Sys.isCheckNull(entity.getAddress()));
                        // The label shows the child count, for example "子事项(3)".
                        sonControlView.setText("子事项(" + entity.getChildrenNum() + ")");
                        try {
                            String iconStr = Sys.isCheckNull(entity.getIcon());
                            if (Sys.isNotNull(iconStr)) {
                                String[] iconS = iconStr.split(",");
                                // The list is cleared before refilling so repeated reloads do not
                                // stack old entries. For example, an icon string "a.jpg,b.jpg"
                                // gives two grid cells.
                                imageList.clear();
                                for (int i = 0; i < iconS.length; i++) {
                                    imageList.add(iconS[i]);
                                }
                                setGridView(gridView, imageList);
                            }
                        } catch (Exception e) {
                            Log.i("xgx", e.getMessage());
                        }

                        try {
                            String fileStr = Sys.isCheckNull(entity.getFileAttach());

                            if (Sys.isNotNull(fileStr)) {
                                String[] iconS = fileStr.split(",");
                                fileList.clear();
                                for (int i = 0; i < iconS.length; i++) {
                                    fileList.add(iconS[i]);
                                }
                                setGridView(gridresView, fileList);
                            }
                        } catch (Exception e) {
                            Log.i("xgx", e.getMessage());

                        }

                        try {
                            // The old rows are removed first so that a reload does not append a
                            // second copy of the form.
                            addLayout.removeAllViews();
                            models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);

                            if (models != null && models.size() > 0) {

                                for (int i = 0; i < models.size(); i++) {
                                    // This local entity shadows the matter field for the rest of
                                    // the loop, so entity here is a form item.
                                    UinDynamicFormItem entity = models.get(i);

                                    TextView textView = new TextView(ScheduleMatterDetailActivity.this);
                                    // Each row shows the column name, a fixed run of spaces and
                                    // then the value, for example "Budget:             200".
                                    textView.setText(Sys.isCheckNull(entity.getColumnName()) + ":" + "             " + entity.getColumnValue());
                                    textView.setTextSize(14);
                                    textView.setTextColor(ContextCompat.getColor(ScheduleMatterDetailActivity.this, com.necer.ncalendar.R.color.contentGray));
                                    // Each row is 30dp high, converted to pixels for the screen
                                    // density.
                                    ViewGroup.LayoutParams textPrams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ABTextUtil.dip2px(ScheduleMatterDetailActivity.this, 30));
                                    textView.setLayoutParams(textPrams);
                                    textView.setBackgroundColor(ContextCompat.getColor(ScheduleMatterDetailActivity.this, com.necer.ncalendar.R.color.whitetrue));
                                    addLayout.addView(textView);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("xgx", "contentJson parse failed", e);
                        }


                        // isEnd codes are "2" refused, "1" agreed and "3" cancelled. A cancelled
                        // matter cannot be cancelled again, so its cancel bar is hidden. Any other
                        // value counts as pending.
                        if (entity.getIsEnd().equals("2")) {//拒绝
                            imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleMatterDetailActivity.this, R.drawable.icon_refuse));
                        } else if (entity.getIsEnd().equals("1")) {//同意
                            imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleMatterDetailActivity.this, R.drawable.icon_alreadydeal));
                        } else if (entity.getIsEnd().equals("3")) {//撤销
                            imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleMatterDetailActivity.this, R.drawable.yichexiao));
                            cancelLayout.setVisibility(View.GONE);
                        } else {//待审核
                            imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleMatterDetailActivity.this, R.drawable.icon_pendingtreatment));
                        }


                        // Both bottom bars are hidden here first. The approver and current-user
                        // checks below may show one again, so a refresh never leaves a bar visible
                        // from the previous state.
                        bottomLayout.setVisibility(View.GONE);
                        bottomIsNotAprroveLayout.setVisibility(View.GONE);


                        approvelist = entity.getDetail();

                        if (approvelist != null) {//有审核人
                            // Any approver list hides cancelling by default. It is shown again
                            // only when the first approver is the logged-in user and isEnd is
                            // neither "3" nor "4".
                            cancelLayout.setVisibility(View.GONE);
                            approveAdpater.setNewData(approvelist);
                            if (approvelist.size() > 0) {
                                //判断当前审核人是否是登录用户
                                //动态加载相应的菜单
                                getToolbar().getMenu().clear();
                                getMenuInflater().inflate(R.menu.exmine_menu, getToolbar().getMenu());
                                if (Sys.isCheckNull(approvelist.get(0).getUserName()).equals(LoginInformation.getInstance().getUser().getUserName())) {
                                    if (!entity.getIsEnd().equals("4") && !entity.getIsEnd().equals("3")) {
                                        cancelLayout.setVisibility(View.VISIBLE);
                                        bottomLayout.setVisibility(View.GONE);
                                    }
                                    // Item 0 is the first entry of exmine_menu, so reordering that
                                    // menu changes which action this toggles.
                                    getToolbar().getMenu().getItem(0).setVisible(true);

                                } else {
                                    getToolbar().getMenu().getItem(0).setVisible(false);
                                }
                            }
                        }

                        //当前用户待处理事项
                        if (Sys.isCheckNull(entity.getIsCurrnetEnd()).equals("0")) {//未结束

                            if (entity.getIsApprove().equals("2")) {//拒绝
                                imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleMatterDetailActivity.this, R.drawable.examine_refuse));
                            } else if (entity.getIsApprove().equals("1")) {
                                imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleMatterDetailActivity.this, R.drawable.icon_pendingtreatment));//待处理
                                bottomLayout.setVisibility(View.VISIBLE);
                            } else {//同意
                                imageview.setImageDrawable(ContextCompat.getDrawable(ScheduleMatterDetailActivity.this, R.drawable.icon_accept));
                                bottomIsNotAprroveLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // The sub-matter entry is hidden when the flow defines no children.
                        if (entity.getFlowMatter().getChildNum() == 0) {
                            sonControlViewLayout.setVisibility(View.GONE);
                        }


                        // A badge appears only for a positive unread summary count, and a zero
                        // count clears any earlier badge.
                        if (entity.getSummaryUnreadCount() > 0) {
                            fbMessage.showTextBadge(entity.getSummaryUnreadCount() + "");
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

                // The cached response is drawn only once per screen instance, because isInitCache
                // is never reset. Later reloads from broadcasts show only the network result, so
                // stale cached data cannot overwrite a fresher screen.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }
        })
        ;
    }


    @OnClick({R.id.btn_complete_refuse, R.id.applyTv, R.id.refuseTv, R.id.zhuanTv, R.id.cancelTv, R.id.fb_message, R.id.control_flowTv, R.id.sonControlView, R.id.btn_complete_jieshou})
    public void onViewClick(View view) {
        // Clicks do nothing until the matter has loaded, because every branch reads entity.
        if (entity != null) {
            switch (view.getId()) {

                case R.id.btn_complete_jieshou:
                    // 1 means accept and 2 means refuse, the same values as the refuse button
                    // below.
                    presenter.setMatterIsApprove(entity.getId(), 1, ScheduleMatterDetailActivity.this);
                    break;
                case R.id.btn_complete_refuse:
                    presenter.setMatterIsApprove(entity.getId(), 2, ScheduleMatterDetailActivity.this);
                    break;
                case R.id.applyTv://审核通过
                    // Approval goes through CreateCircleActivity as type "3". The form JSON is
                    // passed so the approver sees its fields, while the refusal branch sends no
                    // models.
                    Intent intent = new Intent(getContext(), CreateCircleActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("isAgree", "1");
                    intent.putExtra("models", entity.getContentJson());
                    intent.putExtra("matterId", entity.getId());
                    startActivity(intent);

                    break;
                case R.id.refuseTv://审核拒绝
                    Intent intent1 = new Intent(getContext(), CreateCircleActivity.class);
                    intent1.putExtra("type", "3");
                    intent1.putExtra("isAgree", "2");
                    intent1.putExtra("matterId", entity.getId());
                    startActivity(intent1);

                    break;
                case R.id.zhuanTv://事项转移
                    if (entity != null) {
                        Intent zhuanintent = new Intent(getContext(), UinContactActivity.class);
                        zhuanintent.putExtra("isSingle", "single");
                        zhuanintent.putExtra("type", 3);
                        // The pick comes back in onActivityResult under request 1004.
                        startActivityForResult(zhuanintent, 1004);
                    }

                    break;

                case R.id.cancelTv://撤销事项
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    dialog.setTitle("请注意");
                    dialog.setMessage("你确定要撤销事项吗？");
                    dialog.setPositiveButton("确定", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                IMatterPresenter presenter = new MatterPresenterImpl();
                                // Cancelling uses the id read from the intent, not entity's id.
                                presenter.cancelMatter(id, ScheduleMatterDetailActivity.this);
                            }
                    );
                    dialog.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                    dialog.show();
                    break;
                case R.id.control_flowTv://事项流程
                    Intent shixianginintent = new Intent(getContext(), GoalFlowActivity.class);
                    shixianginintent.putExtra("flowList", entity.getFlowList());
                    shixianginintent.putExtra("objectId", entity.getId());
                    shixianginintent.putExtra("objectType", "事项");
                    shixianginintent.putExtra("createUserName", entity.getUserName());
                    startActivityForResult(shixianginintent, 1005);

                    break;
                case R.id.sonControlView://子事项
                    if (entity != null) {
                        Intent intent2 = new Intent(getContext(), ScheduleMatterSonActivity.class);
                        intent2.putExtra("id", entity.getId());
                        startActivity(intent2);
                    }
                    break;


            }
        }


    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the share and edit items are consumed. Anything else falls through to the default
        // handling.
        boolean consume = true;

        switch (item.getItemId()) {

            case R.id.action_share:

                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getMatterTitle());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId());
                // The shared text is the end time after "时间:" followed by a newline and the
                // content. A missing content becomes an empty second line through isCheckNull.
                String contentStr = "时间:" + entity.getEndTime() + "\n" + Sys.isCheckNull(entity.getMatterContent());
                shareEntity.setContent(contentStr);
                shareEntity.setType(0);
                // The link is relative and carries only the id, for example
                // "shares/matter.shtml?id=42" for id 42.
                String urlstr = "shares/matter.shtml?id=" + entity.getId();
                shareEntity.setUrl(urlstr);
                shareMethod(shareEntity);

                break;
            case R.id.action_edit://修改
                Intent intent = new Intent(getContext(), CreateMatterActivity.class);
                // The loaded matter is handed over whole, so editing starts from what this screen
                // last fetched.
                intent.putExtra("matter", entity);
                startActivity(intent);
                break;
            default:
                consume = false;
        }
        return consume;
    }

    ArrayList<String> imageList = new ArrayList<>();
    ArrayList<String> fileList = new ArrayList<>();

    private List<UinDynamicFormItem> models;
    private ArrayList<UserModel> moveMemberList;//转移人员

    //转移事项
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK first, because a share started by shareMethod
        // returns through this callback. Without it, the share listener below would not be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //获取选择的转移人员名单
        if (requestCode == 1004 && resultCode == 2) {

            moveMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            // s joins the nicknames and s1 the mobiles with commas and no trailing comma. For
            // example, three members give "A,B,C".
            StringBuilder s = new StringBuilder();
            StringBuilder s1 = new StringBuilder();
            for (int i = 0; i < moveMemberList.size(); i++) {
                s.append(moveMemberList.get(i).getNickName());
                if (i + 1 != moveMemberList.size()) {
                    s.append(",");
                }
                s1.append(moveMemberList.get(i).getMobile());
                if (i + 1 != moveMemberList.size()) {
                    s1.append(",");
                }
            }
            if (moveMemberList.size() > 0) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("请注意");
                // Although all picked members are read, only the first one is named and receives
                // the matter. The picker is opened with isSingle.
                alert.setMessage("你是否要将事项移交给 " + moveMemberList.get(0).getNickName() + " ？");
                alert.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        IGoalCompletePresenter presenter = new GoalCompletePresenterImpl();
                        presenter.moveScheduleToOther("事项", entity.getId(), moveMemberList.get(0).getMobile(), ScheduleMatterDetailActivity.this);
                    }
                });

                alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alert.show();


            }

        }

    }



    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(ScheduleMatterDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(ScheduleMatterDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();


        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


}
