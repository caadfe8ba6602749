/*
 * Shows one appointment order and lets a viewer book time slots from it. initView builds a
 * four-column grid of slots with a header view for order details and a footer view for picked
 * slots. initPresenter asks the presenter for the order by the intent's id and userName, and
 * refreshUI fills the header, slots, follow button and toolbar menu from the answer. A viewer who
 * is not the owner taps free slots into the footer grid and submits them with preBtn. The owner
 * instead gets a link to the booking members. Toolbar actions delete the order after confirmation
 * or share it, and the collapsing app bar fades the profile header as it scrolls.
 */
package com.telvalor.activity.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.ECProgressDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.pay.OrderMemberActivity;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.adapter.AppoinmentSeletedTimeAdapter;
import com.telvalor.adapter.AppoinmentTimeAdapter;
import com.telvalor.base.BaseCoordinatorCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.AppoinmentPresenterImpl;
import com.telvalor.presenter.interfaces.IAppoinmentPresenter;
import com.telvalor.widget.MyRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the app bar's offset listener and the toolbar's menu listener, so
 * every one of these callbacks reads the same order, user and adapter fields.
 */
public class AppoinmentOrderDetailActivity extends BaseCoordinatorCompatActivity
        implements
        AppBarLayout.OnOffsetChangedListener
        ,IAppoinmentView
        , Toolbar.OnMenuItemClickListener
{
    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;

    /**
     * Passed to both adapters at construction; the time grid's data is then replaced by the
     * order's slot list in refreshUI.
     */
    List<ScheduleAppointmentOption> options; //所有选项
    private AppoinmentTimeAdapter adapter;

    /**
     * 选中的日期
     */
    private ArrayList<ScheduleAppointmentOption> seletedOptions; // 选中的预约时间

    /**
     * Its data list is the set of picked slots: the footer grid shows it, its size feeds numTv,
     * and preBtn submits it.
     */
    private AppoinmentSeletedTimeAdapter seletedadapter;
    /**
     * Created in initPresenter and reused by preBtn to place the booking.
     */
    IAppoinmentPresenter presenter;
    /**
     * Stays null until refreshUI gets a full order; sharing and deleting read its id, name, icon
     * and remark.
     */
    private UinOrder order;
    /**
     * Inflated once in initView; it joins the time grid only when showCustomView runs, which
     * refreshUI does just for viewers who are not the owner.
     */
    private View footview;
    private MyRecyclerView footViewRecylerView;
    private TextView appoinmentName;
    private TextView appoinmentType;
    private TextView appoinmentTime;
    private TextView orderMemberTv;

    private TextView appoinmentAddressTv;


    private TextView appoinmentDetailTv;

    private TextView numTv; // 共选择多少个
    private Button preBtn;
    /**
     * The order's owner, taken from the loaded order; onClick, onOffsetChanged and the slot
     * handlers read it, and the follow toggle flips its isWatch in place.
     */
    private SysUserModel user;
    /**
     * Read from the "id" extra in initPresenter and sent with the load request.
     */
    private String appoinmentId;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_appoinment_list);
    }

    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    StretchTextView content;
    @BindView(R.id.focusBtn)
    TextView focusBtn;
    @BindView(R.id.type)
    TextView type;

    /**
     * Wires the booking UI: the footer grid of picked slots, the submit button and both tap
     * handlers.
     */
    private void showCustomView() {
        // Four columns, matching the main time grid.
        GridLayoutManager manager=new GridLayoutManager(this,4);


        footViewRecylerView.setLayoutManager(manager);
        footViewRecylerView.setAdapter(seletedadapter);
        // Existing footers are cleared first so a second full load shows the footer once, not
        // twice.
        adapter.removeAllFooterView();
        adapter.addFooterView(footview);


        preBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the owner's userName with every slot currently picked, passing this
                // activity as the view.
                presenter.personOrder(user.getUserName(),seletedadapter.getData(),AppoinmentOrderDetailActivity.this);
            }
        });

        /**
         * item 点击
         */
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The owner cannot book their own slots, so their taps change nothing.
                if(user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){
                    return;
                }
                ScheduleAppointmentOption option= (ScheduleAppointmentOption) adapter.getData().get(position);
                if(!option.getIsWorkOrRest().equals("1")){ // 休息时段不可预约
                    // isBusy "0" means the slot still has room; only then can it be picked or
                    // unpicked.
                    if(option.getIsBusy().equals("0")){ // 当前未约满
                        // Adds the slot to the picked list if it was not picked yet, otherwise
                        // removes it.
                        if(!option.isSelected()){
                            seletedadapter.getData().add(option);
                            seletedadapter.notifyDataSetChanged();
                        }else{ // 选中
                            seletedadapter.getData().remove(option);
                            seletedadapter.notifyDataSetChanged();
                        }
                        ((ScheduleAppointmentOption) adapter.getData().get(position)).setSelected(!option.isSelected());
                        adapter.notifyDataSetChanged();
                        numTv.setText("共选择"+seletedadapter.getItemCount()+"个");
                    }else if(option.getIsBusy().equals("1")){
                        MyUtil.showToast("当前预约已满");
                    }else if(option.getIsBusy().equals("2")){
                        MyUtil.showToast("你已约过了~");
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        /**
         * item 点击
         */
        footViewRecylerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a picked chip unpicks it: the slot with the same id in the main grid
                // loses its flag, then the chip is removed. The id lookup must run first because
                // it reads the chip at this position before remove shifts the list.
                for (int i = 0; i < AppoinmentOrderDetailActivity.this.adapter.getData().size(); i++) {
                    ScheduleAppointmentOption entity=AppoinmentOrderDetailActivity.this.adapter.getData().get(i);
                    if(entity.getId().equals(
                            AppoinmentOrderDetailActivity.this.seletedadapter.getData().get(position).getId())){
                        entity.setSelected(false);
                    }
                }
                seletedadapter.remove(position);
                AppoinmentOrderDetailActivity.this.adapter.notifyDataSetChanged();
                numTv.setText("共选择"+seletedadapter.getItemCount()+"个");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Shows the starting count, "共选择0个" when nothing is picked.
        numTv.setText("共选择"+seletedadapter.getItemCount()+"个");
    }


    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppoinmentOrderDetailActivity.this.onBackPressed();
            }
        });

        appBarLayout.addOnOffsetChangedListener(this);
        // Four slots per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        options=new ArrayList<ScheduleAppointmentOption>();
        seletedOptions=new ArrayList<ScheduleAppointmentOption>();
        adapter = new AppoinmentTimeAdapter(options);
        seletedadapter=new AppoinmentSeletedTimeAdapter(options);
        // Inflated against the grid's parent without attaching, so the header gets proper layout
        // params and is then handed to the adapter as its header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.appoinment_detail_headerlayout, (ViewGroup) recyclerView.getParent(), false);
        footview= LayoutInflater.from(this).inflate(R.layout.appoinment_detail_footlayout, (ViewGroup) recyclerView.getParent(), false);
        // numTv, preBtn and the footer grid live inside the footer view, so they exist even while
        // the footer is not attached.
        numTv=(TextView)footview.findViewById(R.id.numTv);
        preBtn=(Button) footview.findViewById(R.id.preBtn);
        footViewRecylerView=(MyRecyclerView)footview.findViewById(R.id.footViewRecylerView);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        appoinmentName=(TextView)headerView.findViewById(R.id.appoinmentName);
        appoinmentType=(TextView)headerView.findViewById(R.id.appoinment_type);
        appoinmentTime=(TextView)headerView.findViewById(R.id.appoinmentTime);
        orderMemberTv=(TextView)headerView.findViewById(R.id.orderMemberTv);
        appoinmentAddressTv=(TextView)headerView.findViewById(R.id.appoinment_addressTv);
        appoinmentDetailTv=(TextView)headerView.findViewById(R.id.appoinment_detailTv);
        adapter.addHeaderView(headerView);
        // Shown by the adapter while the slot list is empty.
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        nsv.scrollTo(0,20);
    }

    @Override
    public void initPresenter() {
        // The "userName" and "id" extras go to the presenter together with this activity as its
        // view.
        String userName = getIntent().getStringExtra("userName");
        appoinmentId=getIntent().getStringExtra("id");
        presenter = new AppoinmentPresenterImpl();
        presenter.getAppoinmentOrderInfo(appoinmentId,userName,this);
    }

    @Override
    public void refreshUI(UinOrder entity) {
        // 关注 and 取消关注 answer with an empty order: the shown owner is now followed, or no longer.
        if (entity.getUser().getUserName() == null) {
            // Flips the follow state locally: 1 becomes 0, and any other value becomes 1; the
            // button text then follows the new value.
            user.setIsWatch(user.getIsWatch() == 1 ? 0 : 1);
            focusBtn.setText(user.getIsWatch() == 1 ? "取消关注" : "关注");
            return;
        }
        order=entity;
        user=entity.getUser();
        // The owner gets no follow button and no booking UI; everyone else gets showCustomView.
        if(user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){
            focusBtn.setVisibility(View.GONE);
        }else{
            showCustomView();
        }
        // isWatch 1 means already followed. The button then reads "取消关注" and stays enabled.
        if (user.getIsWatch()==1) { // 是关注
            focusBtn.setText("取消关注");
            focusBtn.setEnabled(true);
        } else {
            focusBtn.setText("关注");
            focusBtn.setEnabled(true);
        }
        // Fills the avatar and blurred header from the owner's icon, or from their nickname when
        // there is no icon.
        loadBlurAndSetStatusBar(user.getIcon());
        name.setText(user.getNickName());
        type.setText(user.getProfessorType());
        content.setText(user.getProfessorDesc());
        appoinmentAddressTv.setText(order.getAddress());
        appoinmentName.setText(order.getOrderName());
        appoinmentTime.setText(order.getWorkDate()+" "+order.getWorkTime());
        appoinmentType.setText(order.getOrderType()+" "+order.getOrderLabel());
        appoinmentDetailTv.setText(order.getOrderDetail());
        // The company line comes from app settings, not from the order.
        companyName.setText(Setting.getMyAppUserWithCompanyName());
        // Replaces the grid's slots with the order's detail list.
        adapter.setNewData(order.getOrderDetailList());
        adapter.notifyDataSetChanged();
        // The menu is inflated here rather than in onCreateOptionsMenu, so it appears only once an
        // order has loaded. Items 0 and 1 follow meeting_menu's order, and only the owner or an
        // admin name sees them.
        getMenuInflater().inflate(R.menu.meeting_menu, toolbar.getMenu());
        if (LoginInformation.getInstance().getUser().getUserName().equals(user.getUserName())) {
            toolbar.getMenu().getItem(0).setVisible(true);
            toolbar.getMenu().getItem(1).setVisible(true);
        } else if (MyURL.adminUserName.contains(LoginInformation.getInstance().getUser().getUserName())) {
            // 管理员
            toolbar.getMenu().getItem(0).setVisible(true);
            toolbar.getMenu().getItem(1).setVisible(true);
        } else {
            toolbar.getMenu().getItem(0).setVisible(false);
            toolbar.getMenu().getItem(1).setVisible(false);
        }
        // Only the owner sees the link to OrderMemberActivity; it is started with no extras.
        if(user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){
            focusBtn.setVisibility(View.GONE);
            orderMemberTv.setVisibility(View.VISIBLE);
            orderMemberTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AppoinmentOrderDetailActivity.this, OrderMemberActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            orderMemberTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.focusBtn)
    public void onClick() {
        if(user!=null){
            if(user.getIsWatch()==1){ // 取消关注
                new AppoinmentPresenterImpl().cancleWatchProfessor(user.getUserName(),this);
            }else{ // 关注
                new AppoinmentPresenterImpl().watchProfessor(user.getUserName(),this);
            }
        }
    }

    @Override
    public void refreshList(List<SysUserModel> list) {
    }

    /**
     * With no icon the avatar shows text from the nickname with color style 2; otherwise the
     * avatar and the blurred header load from the icon URL. A load that throws is ignored, leaving
     * the views as they were.
     */
    private void loadBlurAndSetStatusBar(String profile) {
        if(Sys.isNull(profile)){
            avatar.setTextAndColor2(MyUtil.subStringName(user.getNickName()), 2);
        }else{
            try {
                MyUtil.loadImageDymic(profile, avatar, 0);
                MyUtil.loadImageDymicAsBmToBlur(profile, headerBg, 0);
            } catch (Exception e) {
            }
        }
    }


    /**
     * These flags record the current fade state so the animation starts only when the state
     * changes, not on every scroll callback.
     */
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;

    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Fraction of the app bar's scroll range at which the profile header fades out.
     */
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;

    /**
     * 动态消退
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset i is 0 when fully expanded and negative as the bar collapses. Example: a 600 px
        // range at offset -240 gives 0.4, past the 0.3 threshold, so the header fades.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(i) / (float) maxScroll;
        handleAlphaOnTitle(percentage);
        // The nickname appears as the title once the bar is scrolled past half the head layout's
        // height. Example: a 400 px head at offset -200 shows the title, while -150 shows " ".
        if (i <= -headLayout.getHeight() / 2) {
            collapsingToolbarLayout.setTitle(user==null?"":user.getNickName());
        } else {
            collapsingToolbarLayout.setTitle(" ");
        }
    }

    /**
     * Fades out at 0.3 or more and back in below it, each only on a change of state.
     */
    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(headLayout, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }

        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(headLayout, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }

    /**
     * The visibility argument only picks the direction, from 0 to 1 or from 1 to 0. setFillAfter
     * keeps the end alpha because the view's visibility property is never changed.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete: {
                deleteAppoinment("删除预约");
                break;
            }
            case R.id.action_share: {
                // Returns false when nothing has loaded yet, since every share path reads the
                // order.
                if(order==null){
                    return false;
                }
                // Offers four platforms plus two custom buttons. A custom button calls back with
                // share_media null and is told apart by its keyword.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .addButton("shareReord", "shareReord", "share_record", "share_record")
                        .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                        .setCallback(umShareListener)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if(share_media==null){
                                    // "shareuMeeting" opens ShareUActivity with a ShareEntity of
                                    // type 7 built from the order.
                                    if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                        ShareEntity shareEntity = new ShareEntity();
                                        shareEntity.setTitle(order.getOrderName());
                                        shareEntity.setIcon(order.getUserIcon());
                                        shareEntity.setId(order.getId());
                                        shareEntity.setContent("时间:"+order.getCreateTime()+"\n"+Sys.isCheckNull(order.getRemark()));
                                        shareEntity.setType(7);
                                        Intent intent=new Intent(AppoinmentOrderDetailActivity.this, ShareUActivity.class);
                                        intent.putExtra(ShareUActivity.forShare,shareEntity);
                                        startActivity(intent);
                                    } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                        // "shareReord" opens CreateCircleActivity with a repost
                                        // entity of object type "预约" and type "10".
                                        final UinCommandStarDetail entity= new UinCommandStarDetail();
                                        entity.setObjectId(order.getId());
                                        entity.setObjectType("预约"); // 类型
                                        entity.setContent(order.getRemark());
                                        UserModel fromUser = new UserModel();
                                        fromUser.setNickName(order.getOrderName());
                                        fromUser.setIcon(order.getUserIcon());
                                        entity.setFromUser(fromUser);
                                        Intent intent = new Intent(AppoinmentOrderDetailActivity.this, CreateCircleActivity.class);
                                        intent.putExtra("id", order.getId());
                                        intent.putExtra("circleType","预约");
                                        intent.putExtra("zhuanEntity", entity);
                                        intent.putExtra("type", "10"); // 跳转到圈子的的类型
                                        startActivity(intent);
                                    }
                                }else{
                                    final UMImage image;
                                    // With no user icon, the bundled share_logo drawable becomes
                                    // the thumbnail.
                                    if (Sys.isNull(order.getUserIcon())) {
                                        image = new UMImage(AppoinmentOrderDetailActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(AppoinmentOrderDetailActivity.this, order.getUserIcon());
                                    }
                                    // The shared link is the base URL's shareOrder page with the
                                    // order id as a query parameter.
                                    UMWeb web = new UMWeb(MyURL.kBaseURL + "shares/shareOrder.shtml?id=" + order.getId());
                                    web.setTitle(order.getOrderName());//标题
                                    web.setThumb(image);  //缩略图
                                    StringBuilder builder = new StringBuilder();
                                    String remark = order.getRemark() == null ? "" : order.getRemark();
                                    // Remarks longer than 12 characters are cut. Example: a
                                    // 20-character remark becomes its first 12 characters plus
                                    // "...", with the create time on a new line when present.
                                    if(remark.length()>12){
                                        builder.append(remark.substring(0,12)+"...");
                                    }else{
                                        builder.append(remark);
                                    }
                                    if (Sys.isNotNull(order.getCreateTime())) {
                                        builder.append("\n"+order.getCreateTime());
                                    }
                                    web.setDescription(builder.toString());//描述
                                    final ECProgressDialog mPostingdialog = new ECProgressDialog(AppoinmentOrderDetailActivity.this);
                                    mPostingdialog.setPressText("正在分享...");
                                    new ShareAction(AppoinmentOrderDetailActivity.this).setPlatform(share_media)
                                            .setCallback(umShareListener).withMedia(web).share();
                                }
                            }
                        }).open();
                // Returning true below marks the item as handled.
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Asks for confirmation with the given text as the message; only "确定" sends the delete request
     * for this order's id.
     */
    private void deleteAppoinment(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(title);
        builder.setTitle("请注意");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int whichButton) {
                // The dialog closes before the request is sent; only onSuccess is handled here.
                dialogInterface.dismiss();
                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "order/deleteOrder.shtml")
                        .params("id", order.getId())
                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(AppoinmentOrderDetailActivity.this) {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinMeetingsEntity>> response) {
                                MyUtil.showToast("删除预约成功");
                                // Close this screen, then broadcast "com.telvalor.save_stardetail" so
                                // that screens listening for it can reload.
                                finish();
                                MyApplication.getInstance().sendBroadcast(new Intent("com.telvalor.save_stardetail")); // 发送一个广播
                            }
                        });
            }
        });
        builder.show();
    }
    /**
     * Used by both direct platform shares and the share board; it toasts the platform name on
     * success or failure and ignores start and cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(AppoinmentOrderDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(AppoinmentOrderDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
