/*
 * Shows one appointment's detail screen: its owner's profile in a collapsing header and the
 * appointment's time options in a four-column grid. The presenter loads this data from the "id"
 * extra and delivers it back through refreshUI. refreshUI fills the header, menu and follow button
 * from the returned order. For visitors it also adds a footer where tapped free options collect
 * into a second grid, and its book button sends them to the presenter. The toolbar menu deletes
 * the appointment after confirmation or shares it to social platforms or in-app targets, and
 * scrolling the app bar fades the header block and swaps the collapsing title.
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
 * Acts as the presenter's view (IAppoinmentView), the app bar's offset listener and the toolbar's
 * menu listener, so the loaded data, the scroll offsets and the menu clicks all arrive in this
 * class.
 */
public class AppoinmentDetailActivity extends BaseCoordinatorCompatActivity implements AppBarLayout.OnOffsetChangedListener, IAppoinmentView, Toolbar.OnMenuItemClickListener {

    /**
     * Created in initPresenter and used to load the appointment and to book the selected options.
     * Follow and unfollow in onClick use fresh presenter instances instead.
     */
    IAppoinmentPresenter presenter;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.content)
    StretchTextView content;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    private boolean mIsTheTitleVisible = false;
    /**
     * Tracks whether headLayout is currently faded in, so handleAlphaOnTitle starts a fade only
     * when the threshold is crossed, not on every offset callback. It starts true because the
     * header is fully shown while expanded.
     */
    private boolean mIsTheTitleContainerVisible = true;
    @BindView(R.id.focusBtn)
    TextView focusBtn;

    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    /**
     * Collapse fraction at or above which the header block fades out; below it, the block fades
     * back in.
     */
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private AppoinmentTimeAdapter adapter; //所有的option
    private AppoinmentSeletedTimeAdapter seletedadapter;//选择的option

    TextView appoinmentName;
    TextView appoinmentType;
    List<ScheduleAppointmentOption> options; //所有的option
    private ArrayList<ScheduleAppointmentOption> seletedOptions; //选择的option
    private String appoinmentId;
    TextView appoinmentTime;
    private Button preBtn; //预约
    private TextView numTv; //数量
    TextView appoinmentAddressTv;
    private TextView appoinmentDetailTv;
    private MyRecyclerView footViewRecylerView;
    /**
     * Inflated in initView but attached as the grid's footer only by showCustomView, so the owner
     * never sees the booking area.
     */
    private View footview;
    private TextView orderMemberTv;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_appoinment_list);
    }

    /**
     * Wires the toolbar, the app bar listener and the time grid. It must have run before
     * refreshUI, which writes into the header views found here.
     */
    @Override
    public void initView() {
        // 设置toolbar
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        appBarLayout.addOnOffsetChangedListener(this);


        // Four time options per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        options = new ArrayList<>();
        seletedOptions = new ArrayList<>();
        adapter = new AppoinmentTimeAdapter(options);
        seletedadapter = new AppoinmentSeletedTimeAdapter(options);
        //头布局
        View view = LayoutInflater.from(this).inflate(R.layout.appoinment_detail_headerlayout, (ViewGroup) recyclerView.getParent(), false);
        footview = LayoutInflater.from(this).inflate(R.layout.appoinment_detail_footlayout, (ViewGroup) recyclerView.getParent(), false);
        numTv = (TextView) footview.findViewById(R.id.numTv);
        preBtn = (Button) footview.findViewById(R.id.preBtn);
        footViewRecylerView = (MyRecyclerView) footview.findViewById(R.id.footViewRecylerView);
        // view1 is what the adapter shows while there are no options.
        View view1 = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        appoinmentName = (TextView) view.findViewById(R.id.appoinmentName);
        appoinmentType = (TextView) view.findViewById(R.id.appoinment_type);
        appoinmentTime = (TextView) view.findViewById(R.id.appoinmentTime);
        orderMemberTv = (TextView) view.findViewById(R.id.orderMemberTv);
        appoinmentAddressTv = (TextView) view.findViewById(R.id.appoinment_addressTv);
        appoinmentDetailTv = (TextView) view.findViewById(R.id.appoinment_detailTv);
        adapter.addHeaderView(view);
        adapter.setEmptyView(view1);
        recyclerView.setAdapter(adapter);
        nsv.scrollTo(0, 20);
    }

    /**
     * 加载底部VIEW
     */
    private void showCustomView() {

        // The selected-options grid in the footer also uses four columns.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        footViewRecylerView.setLayoutManager(manager);
        footViewRecylerView.setAdapter(seletedadapter);
        // Removing existing footers first keeps a single footer if refreshUI runs again.
        adapter.removeAllFooterView();
        adapter.addFooterView(footview);
        preBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the owner's user name together with every option currently in the selected
                // grid.
                presenter.personOrder(user.getUserName(), seletedadapter.getData(), AppoinmentDetailActivity.this);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored when the viewed owner is the signed-in user.
                if(user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){
                    return;
                }
                ScheduleAppointmentOption option = (ScheduleAppointmentOption) adapter.getData().get(position);
                // Options with isWorkOrRest "1" do nothing. For the others, isBusy picks the case:
                // "0" toggles selection, while "1" and "2" only show a toast, and any other value
                // is ignored.
                if (!option.getIsWorkOrRest().equals("1")) {
                    if (option.getIsBusy().equals("0")) {//未预约
                        // The selected list is updated from the flag's old value before the flag
                        // is flipped below, so a first tap adds the option and a second tap
                        // removes it.
                        if (!option.isSelected())//未选择的
                        {
                            seletedadapter.getData().add(option);
                            seletedadapter.notifyDataSetChanged();
                        } else {
                            seletedadapter.getData().remove(option);
                            seletedadapter.notifyDataSetChanged();
                        }
                        ((ScheduleAppointmentOption) adapter.getData().get(position)).setSelected(!option.isSelected());
                        adapter.notifyDataSetChanged();

                        // Example: after three free slots are picked, the label reads 共选择3个.
                        numTv.setText("共选择" + seletedadapter.getItemCount() + "个");
                    } else if (option.getIsBusy().equals("1")) {//预约满
                        MyUtil.showToast("当前预约已满");

                    } else if (option.getIsBusy().equals("2")) {//自己已经预约过
                        MyUtil.showToast("你已约过了~");
                    }
                }


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        footViewRecylerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the same option in the main grid by id and clears its selected flag, so
                // the main grid stops marking it and a later tap there adds it again.
                for (int i = 0; i < AppoinmentDetailActivity.this.adapter.getData().size(); i++) {
                    if (AppoinmentDetailActivity.this.adapter.getData().get(i).getId().equals(seletedadapter.getData().get(position).getId())) {
                        AppoinmentDetailActivity.this.adapter.getData().get(i).setSelected(false);
                    }
                }
                // Removed only after the loop, because the loop reads the id at this position.
                seletedadapter.remove(position);
                AppoinmentDetailActivity.this.adapter.notifyDataSetChanged();
                numTv.setText("共选择" + seletedadapter.getItemCount() + "个");

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Shows the starting count when the footer is first attached.
        numTv.setText("共选择" + seletedadapter.getItemCount() + "个");
    }

    @Override
    public void initPresenter() {
        // Reads the appointment id passed by the caller; the presenter answers through refreshUI.
        appoinmentId = getIntent().getStringExtra("id");
        presenter = new AppoinmentPresenterImpl();
        presenter.getAppoinmentInfo(appoinmentId,this);
    }

    /**
     * Last fully loaded order; share and delete read its id, name, icon and remark. It stays null
     * until the first load, which is why sharing returns false before then.
     */
    private UinOrder order;
    /**
     * Owner of the appointment. It is null until the first full refreshUI, so onClick and
     * onOffsetChanged check it before use.
     */
    private  SysUserModel user;
    @Override
    public void refreshUI(UinOrder order) {
        // 关注 and 取消关注 answer with an empty order: the shown owner is now followed, or no longer.
        if (order.getUser().getUserName() == null) {
            user.setIsWatch(user.getIsWatch() == 1 ? 0 : 1);
            focusBtn.setText(user.getIsWatch() == 1 ? "取消关注" : "关注");
            return;
        }
        this.order = order;
        user = order.getUser();
        // The owner gets no follow button and no booking footer; everyone else gets the footer.
        if (user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
            focusBtn.setVisibility(View.GONE);
        } else {
            showCustomView();
        }
        // Both branches enable the button, and only the label depends on isWatch, where 1 means
        // already followed.
        if (user.getIsWatch() == 1) {
            focusBtn.setText("取消关注");
            focusBtn.setEnabled(true);
        } else {
            focusBtn.setText("关注");
            focusBtn.setEnabled(true);
        }
        loadBlurAndSetStatusBar(user.getIcon());
        name.setText(user.getNickName());
        type.setText(user.getProfessorType());
        content.setText(user.getProfessorDesc());
        appoinmentAddressTv.setText(order.getAddress());
        appoinmentName.setText(order.getOrderName());
        appoinmentTime.setText(order.getWorkDate() + " " + order.getWorkTime());
        appoinmentType.setText(order.getOrderType() + " " + order.getOrderLabel());
        appoinmentDetailTv.setText(order.getOrderDetail());
        companyName.setText(Setting.getMyAppUserWithCompanyName());
        // Replaces the grid's options with the order's detail list.
        adapter.setNewData(order.getOrderDetailList());
        adapter.notifyDataSetChanged();


        // The menu is inflated here rather than in onCreateOptionsMenu, because which items show
        // depends on the loaded owner.
        getMenuInflater().inflate(R.menu.meeting_menu,toolbar.getMenu());
        // Items 0 and 1 are delete and share. They are shown to the owner or to a user whose name
        // MyURL.adminUserName contains, and hidden for everyone else.
        if(LoginInformation.getInstance().getUser().getUserName().equals(user.getUserName())){
            toolbar.getMenu().getItem(0).setVisible(true); //创建者有删除
            toolbar.getMenu().getItem(1).setVisible(true); //创建者有分享
        }else{
            if (MyURL.adminUserName.contains(LoginInformation.getInstance().getUser().getUserName())) {
                toolbar.getMenu().getItem(0).setVisible(true); //有删除
                toolbar.getMenu().getItem(1).setVisible(true);
            } else {

                toolbar.getMenu().getItem(0).setVisible(false); //没有删除
                toolbar.getMenu().getItem(1).setVisible(false); //没有分享
            }
        }

        // Only the owner gets the members link, which opens OrderMemberActivity without extras.
        if(user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){ //创建者自己
            focusBtn.setVisibility(View.GONE);
            orderMemberTv.setVisibility(View.VISIBLE);
            orderMemberTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AppoinmentDetailActivity.this, OrderMemberActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            orderMemberTv.setVisibility(View.GONE);
        }

    }


    /**
     * Nothing on this screen uses a user list.
     */
    @Override
    public void refreshList(List<SysUserModel> list) {

    }

    @OnClick(R.id.focusBtn)
    public void onClick() {

        // Before the first load user is null and the tap does nothing. Otherwise a fresh presenter
        // sends unfollow or follow for the owner depending on isWatch. The reply comes back
        // through refreshUI's empty-order branch, which flips isWatch and the label.
        if (user != null) {
            if (user.getIsWatch() == 1) { //已经关注了
                new AppoinmentPresenterImpl().cancleWatchProfessor(user.getUserName(), this);
            } else {
                new AppoinmentPresenterImpl().watchProfessor(user.getUserName(), this);
            }
        }

    }

    private void loadBlurAndSetStatusBar(final String iconUrl) {
        // Without an icon URL the avatar shows text cut from the nickname and the header keeps its
        // background. With a URL, the icon goes to the avatar and a blurred copy to headerBg.
        if (Sys.isNull(iconUrl)) {
            avatar.setTextAndColor2(MyUtil.subStringName(user.getNickName()), 2);
        } else {
            try {
                MyUtil.loadImageDymic(iconUrl, avatar, 0);
                MyUtil.loadImageDymicAsBmToBlur(iconUrl, headerBg, 0);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // percentage is how far the bar has collapsed. With a scroll range of 600 px and an offset
        // of -180, 180/600 = 0.3, which already meets the 0.3 hide threshold.
        final int maxScroll = appBarLayout.getTotalScrollRange();
        final float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        handleAlphaOnTitle(percentage);
        // The nickname becomes the toolbar title once the bar has scrolled past half the header
        // block's height, for example at -200 or lower for a 400 px block. Otherwise a single
        // space keeps the title blank.
        if (verticalOffset <= -headLayout.getHeight() / 2) { //折叠状态
            collapsingToolbarLayout.setTitle(user == null ? "" : user.getNickName());
        } else {
            collapsingToolbarLayout.setTitle(" ");
        }
    }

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

    public static void startAlphaAnimation(View v, long duration, int visibility) {
        // visibility only chooses fade-in versus fade-out; the view's visibility property itself
        // is left unchanged.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        // Keeps the final alpha after the animation ends, so a faded-out header stays invisible
        // until faded back in.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything. refreshUI inflates the menu into the toolbar
        // once data is loaded.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // Opens a confirmation dialog with this message; the request is sent only if the
                // user confirms.
                deleteAppoinment("删除预约");


                return true;
            case R.id.action_share:
                // Sharing needs a loaded order; before that the click is not consumed.
                if (null == order) return false;
                // The board lists four platforms plus two custom buttons. Custom buttons reach the
                // board callback with a null SHARE_MEDIA and are told apart by their keyword.
                ShareAction action = new ShareAction(AppoinmentDetailActivity.this)
                        .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .addButton("shareReord", "shareReord", "share_record", "share_record")
                        .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                        .setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media == null) {
                                    //判断是否是自定义平台
                                    if (snsPlatform.mKeyword.equals("shareuMeeting")) { //自定义按钮
                                        // In-app forwarding: ShareUActivity receives a ShareEntity
                                        // of type 7 carrying the order's name, icon, id, and
                                        // create time plus remark.
                                        ShareEntity entity = new ShareEntity();
                                        entity.setTitle(order.getOrderName());
                                        entity.setIcon(order.getUserIcon());
                                        entity.setId(order.getId());//这里是将要分享的ID
                                        entity.setContent("时间:" + order.getCreateTime() + "\n" + Sys.isCheckNull(order.getRemark()));
                                        entity.setType(7);
                                        Intent intent = new Intent(AppoinmentDetailActivity.this, ShareUActivity.class);
                                        intent.putExtra(ShareUActivity.forShare, entity);
                                        startActivity(intent);

                                    } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                        // Reposting: CreateCircleActivity receives the order id,
                                        // circle type 预约, type "10", and a repost detail whose
                                        // from-user carries the order name and icon.
                                        UinCommandStarDetail detail = new UinCommandStarDetail();
                                        detail.setObjectId(order.getId());
                                        detail.setObjectType("预约");
                                        detail.setContent(order.getRemark());
                                        UserModel user = new UserModel();
                                        user.setNickName(order.getOrderName());
                                        user.setIcon(order.getUserIcon());
                                        detail.setFromUser(user);
                                        Intent intent = new Intent(AppoinmentDetailActivity.this, CreateCircleActivity.class);
                                        intent.putExtra("id", order.getId());
                                        intent.putExtra("circleType", "预约");
                                        intent.putExtra("zhuanEntity", detail);
                                        intent.putExtra("type", "10");
                                        startActivity(intent);
                                    }

                                } else { //系统自带分享
                                    // A missing user icon falls back to the bundled share_logo
                                    // drawable as the thumbnail.
                                    UMImage image = null;
                                    if (Sys.isNull(order.getUserIcon())) {
                                        image = new UMImage(AppoinmentDetailActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(AppoinmentDetailActivity.this, order.getUserIcon());
                                    }
                                    // The shared link points to the order page under
                                    // MyURL.kBaseURL, keyed by the order id.
                                    UMWeb web = new UMWeb(MyURL.kBaseURL + "shares/shareOrder.shtml?id=" + order.getId());
                                    web.setTitle(order.getOrderName());//标题
                                    web.setThumb(image);  //缩略图
                                    StringBuilder builder = new StringBuilder();
                                    // A missing remark counts as empty. A remark longer than 12
                                    // characters is cut to its first 12 plus "...": a 20-character
                                    // remark becomes 12 characters and "...".
                                    String remark = order.getRemark() == null ? "" : order.getRemark();
                                    if(remark.length() > 12){
                                        builder.append(remark.substring(0,12)+"...");
                                    }else{
                                        builder.append(remark);
                                    }
                                    // The create time, when present, goes on its own line below
                                    // the remark.
                                    if(Sys.isNotNull(order.getCreateTime())){
                                        builder.append("\n"+order.getCreateTime());
                                    }

                                    web.setDescription(builder.toString());//描述
                                    new ECProgressDialog(AppoinmentDetailActivity.this).setPressText("正在分享...");
                                    // Shares straight to the chosen platform and reports back
                                    // through umShareListener.
                                    new ShareAction(AppoinmentDetailActivity.this).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();

                                }
                            }

                        });
                // Shows the board; the actual share starts only from the board callback above.
                action.open();

                return true;

        }
        return false;
    }

    private void deleteAppoinment(String msg) {
        // Asks for confirmation first. 取消 just closes the dialog, and 确定 sends the delete request
        // with the loaded order's id.
        final AlertDialog.Builder builder = new AlertDialog.Builder(AppoinmentDetailActivity.this);

        builder.setMessage(msg);
        builder.setTitle("请注意");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // DialogCallback ties the request to this activity, and only onSuccess is handled
                // here.
                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "order/deleteOrder.shtml")
                        .params("id", order.getId())
                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(AppoinmentDetailActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                MyUtil.showToast("删除预约成功");

                                // Only after a successful delete: close the screen and broadcast
                                // "com.telvalor.save_stardetail" to any receiver of that action.
                                finish();
                                MyApplication.getInstance().sendBroadcast(new Intent("com.telvalor.save_stardetail"));


                            }

                        });


            }
        });
        builder.show();

    }

    /**
     * Used both by the share board and by the direct share. Only result and error show a toast
     * naming the platform, while start and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(AppoinmentDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(AppoinmentDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
