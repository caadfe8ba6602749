/*
 * Shows one goal record (a UinTarget) that is loaded by id, and lets the user act on it. The id
 * comes from a deep-link URI or from an intent extra. initPresenter asks the presenter for the
 * goal, and initDetailView renders it into cards, rows, attachments and a checklist.
 * showActionView then picks the action buttons and rebuilds the toolbar menu from isEnd,
 * isApprove, targetShowType and the command type. Broadcasts and returns from child screens lead
 * to a full reload through the presenter. Completion values and checklist ticks are posted
 * straight to the server with OkGo.
 */
package com.telvalor.activity.goal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.dalmetix.spannable.CircleMovementMethod;
import com.dalmetix.spannable.SpannableClickable;
import com.dalmetix.widgets.PraiseGoalListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.IGoalCompleteView;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.activity.voice.TTSFragment;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.GoalSummedEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.TargetDescription;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Works as the presenter's view (IGoalCompleteView) and as the toolbar's menu listener. The base
 * activity's hooks set it up: initContentView sets the layout, initView wires the views, and
 * initPresenter starts the load. The field target stays null until the first result arrives, so
 * handlers that read it must wait for initDetailView; onViewClick checks for null first.
 */
public class GoalDetailActivity extends BaseEventBusActivity implements IGoalCompleteView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.titleLayoutTv)
    LinearLayout titleLayoutTv;
    @BindView(R.id.finishTimeTv)
    TextView finishTimeTv;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.finishgrid)
    MyGridView finishgrid;
    @BindView(R.id.cytdTv)
    TextView cytdTv;
    @BindView(R.id.bglxTv)
    TextView bglxTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.playFrameLayout)
    FrameLayout playFrameLayout;
    /**
     * Holds the members picked in the contact picker under request 1004. onActivityResult replaces
     * the list, and only its first entry is ever used for the hand-over.
     */
    private ArrayList<UserModel> moveMemberList;
    /**
     * This is a fresh id for each activity instance, kept when the activity is recreated so it
     * still matches the restored player. onEventComming answers only
     * UPDATE_VOICE_CONTENT events carrying this id, so other screens' players are ignored.
     */
    String voiceId = UUID.randomUUID().toString();
    /**
     * Created in initPresenter. Loading, approve-state changes, completion, deletion and hand-over
     * all go through it, with this activity passed as the view or context.
     */
    IGoalCompletePresenter presenter;
    @BindView(R.id.rewardNumTv)
    TextView rewardNumTv;
    @BindView(R.id.rewardRangeTv)
    TextView rewardRangeTv;
    @BindView(R.id.rewardLayout)
    LinearLayout rewardLayout;
    @BindView(R.id.shrTv)
    PraiseGoalListView shrTv;
    @BindView(R.id.bgrTv)
    PraiseGoalListView bgrTv;
    @BindView(R.id.zrrTv)
    PraiseGoalListView zrrTv;
    @BindView(R.id.zhrTv)
    PraiseGoalListView zhrTv;
    @BindView(R.id.finishDescTv)
    TextView finishDescTv;
    @BindView(R.id.flowBadgeLayout)
    BGABadgeLinearLayout flowBadgeLayout;
    @BindView(R.id.flowCardView)
    CardView flowCardView;
    @BindView(R.id.flowCardViewTv)
    TextView flowCardViewTv;
    @BindView(R.id.isFinishCardView)
    CardView isFinishCardView;
    @BindView(R.id.rewardCostLayout)
    LinearLayout rewardCostLayout;
    @BindView(R.id.shrLayout)
    LinearLayout shrLayout;
    @BindView(R.id.bgrLayout)
    LinearLayout bgrLayout;
    @BindView(R.id.zhrLayout)
    LinearLayout zhrLayout;
    @BindView(R.id.mathLayout)
    LinearLayout mathLayout;
    @BindView(R.id.objectLayout)
    LinearLayout objectLayout;
    @BindView(R.id.logBadgeLayout)
    BGABadgeLinearLayout logBadgeLayout;
    @BindView(R.id.logTargetCardViewTv)
    TextView logTargetCardViewTv;
    @BindView(R.id.objectCardView)
    CardView objectCardView;
    @BindView(R.id.mathCardView)
    CardView mathCardView;
    @BindView(R.id.logCardView)
    CardView logCardView;
    @BindView(R.id.sonTargetBadgeLayout)
    BGABadgeLinearLayout sonTargetBadgeLayout;
    @BindView(R.id.sonTargetCardViewTv)
    TextView sonTargetCardViewTv;
    @BindView(R.id.sonTargetCardView)
    CardView sonTargetCardView;
    @BindView(R.id.goal_hasgone)
    TextView goalHasgone;
    @BindView(R.id.keyResultCardView)
    CardView keyResultCardView;
    @BindView(R.id.joinResumeTargetLv)
    LinearLayout joinResumeTargetLv;
    @BindView(R.id.lcbCardViewTv)
    TextView lcbCardViewTv;
    @BindView(R.id.lcbCardView)
    CardView lcbCardView;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.exposeListCardViewTv)
    TextView exposeListCardViewTv;
    @BindView(R.id.exposeListCardView)
    CardView exposeListCardView;
    @BindView(R.id.exposeListLayout)
    BGABadgeLinearLayout exposeListLayout;

    /**
     * Starts as an empty list in initPresenter, then is replaced on every render by parsing the
     * target's objectJson. It may become null if the JSON is absent.
     */
    private List<UinMatterObjectItem> objectModels;
    /**
     * Replaced on every render by parsing the target's mathJson. It stays null until the first
     * render.
     */
    private List<UinCanKaoObj> canKaoObjs;
    @BindView(R.id.btn_complete_zongjie)
    LinearLayout btnCompleteZongjie;
    @BindView(R.id.btn_complete_baogao)
    LinearLayout btnCompleteBaogao;
    @BindView(R.id.finishPercenterTv)
    TextView finishPercenterTv;
    @BindView(R.id.goal_state)
    TextView goalState;
    /**
     * The message button attaches to this scroll view in initView, so the button can react to
     * scrolling.
     */
    @BindView(value = R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.lcbLayout)
    LinearLayout lcbLayout;
    @BindView(R.id.rewardTv)
    TextView rewardTv;
    @BindView(R.id.resLayout)
    LinearLayout resLayout;
    @BindView(R.id.finishresLayout)
    LinearLayout finishresLayout;
    @BindView(R.id.btn_complete_addlcb)
    LinearLayout btnCompleteAddlcb;
    @BindView(R.id.btn_complete_ok)
    LinearLayout btnCompleteOk;
    @BindView(R.id.btn_complete_jieshou)
    LinearLayout btnCompleteJieshou;
    @BindView(R.id.btn_complete_refuse)
    LinearLayout btnCompleteRefuse;
    @BindView(R.id.examineLv)
    LinearLayout examineLv;
    @BindView(value = R.id.fb_message)
    BadgeFloatingActionButton fbMessage;
    /**
     * Null until the first load and replaced on each reload. initDetailView writes the joined
     * dutyPersons, noticePersons, reportPersons and groupIds back into this object. The edit
     * screen and the action_going request therefore receive those derived fields.
     */
    private UinTarget target;
    /**
     * Taken from the URI or the "targetId" extra. Reloads, approve changes and moves use it, while
     * most child intents pass target.getId() instead.
     */
    private String targetId;
    @BindView(R.id.cv_list)
    CardView cvList;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    /**
     * Parsed from the target's contentJson on each render. The row edit buttons write
     * completeValue into its entries by index, and setContentJson posts the whole list back.
     */
    private List<UinDynamicFormItem> models;
    @BindView(R.id.lefttitle)
    RelativeLayout lefttitle;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    /**
     * Posts the current models through onViewClicked. Both branches of the row edit handler hide
     * it.
     */
    @BindView(R.id.submit)
    ImageView submit;
    private ImageView img;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_goal_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved id is restored before super.onCreate, so anything run from the base onCreate
        // already sees the id that the restored TTSFragment was built with. Without this,
        // onEventComming would compare against a new random id and ignore the player's events.
        if (savedInstanceState != null && savedInstanceState.getString("voiceId") != null) {
            voiceId = savedInstanceState.getString("voiceId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so the id survives recreation.
        outState.putString("voiceId", voiceId);
    }

    @Override
    public void initView() {
        setToolbarTitle("目标详情");

        // After recreation the fragment manager has already restored the old TTSFragment, which
        // holds the same voiceId. Loading another one would put a second player into
        // playFrameLayout.
        if (findFragment(TTSFragment.class) == null) {
            loadRootFragment(R.id.playFrameLayout, TTSFragment.newInstance(voiceId));
        }

        getToolbar().setOnMenuItemClickListener(this);
        fbMessage.attachToScrollView(scrollView);
        fbMessage.setColorNormal(ContextCompat.getColor(this, R.color.colorPrimary));
        fbMessage.setColorPressed(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        fbMessage.setType(1);
        // Opens the summary list for this target under request code 1003. It reads target without
        // a null check, so it assumes the load has finished.
        fbMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoalSummedUpListActivity.class);
                intent.putExtra("id", target.getId());
                intent.putExtra("targetShowType", target.getTargetShowType());
                intent.putExtra("type", "日程目标");
                intent.putExtra("models", target.getContentJson());
                startActivityForResult(intent, 1003);
            }
        });
        // Each of the three list views maps the tapped position to the same index in its own user
        // list: zrrTv to duty users, shrTv to examine users and zhrTv to notice users. That index
        // must match the list given to setDatas in initDetailView.
        zrrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", target.getDutyUserList().get(position).getUserName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        shrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", target.getExamineUserList().get(position).getUserName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        zhrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", target.getNoticeUserList().get(position).getUserName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initPresenter() {
        // These lists are created here, before any load, so they are never null before the first
        // render replaces them.
        moveMemberList = new ArrayList<UserModel>();
        objectModels = new ArrayList<UinMatterObjectItem>();
        presenter = new GoalCompletePresenterImpl();
        // For a deep link, the first path segment is the target id. Any exception, such as a URI
        // with no path segments, shows a toast and finishes the screen. The return then skips the
        // load and the receiver registration.
        if (getIntent().getData() != null) {
            try {
                targetId = getIntent().getData().getPathSegments().get(0);
            } catch (Exception e) {
                MyUtil.showToast("目标查询失败，缺少目标id");
                finish();
                return;
            }
        } else {
            // Without a URI the id comes from the "targetId" extra and may be null if the caller
            // left it out.
            targetId = getIntent().getStringExtra("targetId");
        }
        // Starts the first load. The rendering happens later, in the initDetailView callback this
        // class implements.
        presenter.getGoalInfo(targetId, this);
        // Each of these four actions is matched again in handleReceiver and triggers a full reload
        // of the goal.
        registerReceiver(new String[]{"com.telvalor.goal_action", BroadCastContact.COMPELETE_GOAL, "com.telvalor.refresh_goal_ui", "com.telvalor.save_stardetail"});

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu items exist only after showActionView inflates more_menu into the toolbar. This
        // runs once a target has loaded, so the branches below can read target.
        switch (item.getItemId()) {
            case R.id.action_delete:
                // Delete sends a new UinTarget holding only the id and the delete state through
                // complete, not the whole loaded target.
                UinTarget deleteTarget = new UinTarget();
                deleteTarget.setId(this.target.getId());
                deleteTarget.setIsEnd(Setting.GOLD_DELTE);
                presenter.complete(this, deleteTarget);
                break;
            case R.id.action_share:
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(target.getName());
                shareEntity.setIcon(target.getIcon());
                shareEntity.setId(target.getId());
                // The share text is the end time, a line break, then the content; isCheckNull
                // covers a missing content.
                shareEntity.setContent("时间:" + target.getEndTime() + "\n" + Sys.isCheckNull(target.getContent()));
                shareEntity.setType(6);
                // The link is a relative path with the target id appended, for example
                // "shares/target.shtml?id=42".
                shareEntity.setUrl("shares/target.shtml?id=" + target.getId());
                shareMethod(shareEntity);
                break;
            case R.id.action_edit:
                Intent intent = new Intent(getContext(), CreateScheduleGoalActivity.class);
                // Passes the whole loaded target, including the fields initDetailView derived. The
                // parentId is forwarded from this screen's own launching intent.
                intent.putExtra("target", target);
                intent.putExtra("parentId", getIntent().getStringExtra("parentId"));
                startActivity(intent);
                break;
            case R.id.action_going:
                // target1 is the same object as this.target, so the displayed target's isEnd
                // changes at once, before createGoal sends it. The next reload replaces the
                // object.
                UinTarget target1 = this.target;
                target1.setIsEnd(Setting.GOLD_GOING);
                presenter.createGoal(target1, this, targetId);
                break;
            default:
                break;
        }
        // Returns false whatever item was chosen.
        return false;
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any one of the four registered actions leads to a fresh getGoalInfo with the stored
        // targetId. The screen is then rebuilt from the new result.
        if (intent.getAction().equals("com.telvalor.save_stardetail") || intent.getAction().equals("com.telvalor.goal_action") || intent.getAction().equals(BroadCastContact.COMPELETE_GOAL) || intent.getAction().equals("com.telvalor.refresh_goal_ui")) {
            presenter.getGoalInfo(targetId, this);
        }

    }

    @OnClick({R.id.sonTargetCardView, R.id.flowCardView, R.id.joinResumeTargetLv, R.id.lcbCardView, R.id.exposeListCardView, R.id.examineLv, R.id.crux_matterCardView, R.id.logCardView, R.id.btn_complete_zongjie, R.id.btn_complete_baogao, R.id.btn_complete_ok, R.id.btn_complete_addlcb, R.id.btn_complete_jieshou, R.id.btn_complete_refuse})
    public void onViewClick(View view) {

        // Views are bound and clickable before the first load completes, so each case below
        // depends on this guard to read target.
        if (target == null) {
            MyUtil.showToast("没有目标");
            return;
        }
        switch (view.getId()) {

            case R.id.examineLv:
                // Opens the shared create screen with type "5" and the finish state, passing the
                // target's form fields as "models".
                Intent examineIntent = new Intent(getContext(), CreateCircleActivity.class);
                examineIntent.putExtra("id", target.getId());
                examineIntent.putExtra("type", "5");
                examineIntent.putExtra("isEnd", Setting.GOLD_FINISH);
                examineIntent.putExtra("models", target.getContentJson());
                startActivity(examineIntent);
                break;
            case R.id.btn_complete_ok:
                Intent completeIntent = new Intent(getContext(), CreateCircleActivity.class);
                completeIntent.putExtra("id", target.getId());
                completeIntent.putExtra("type", "5");
                // When the command type requires examination (isExamine == 1), completing moves
                // the goal to the examine state instead of straight to finish.
                if (target.getCommandType().getIsExamine() == 1) {
                    completeIntent.putExtra("isEnd", Setting.GOLD_EXAMINE);
                } else {
                    completeIntent.putExtra("isEnd", Setting.GOLD_FINISH);
                }
                completeIntent.putExtra("models", target.getContentJson());
                startActivity(completeIntent);
                break;
            case R.id.btn_complete_addlcb:
                // Sends the whole target and the stored targetId to the landmark screen.
                Intent landIntent = new Intent(getContext(), LandMarksActivity.class);
                landIntent.putExtra("target", target);
                landIntent.putExtra("targetId", targetId);
                startActivity(landIntent);
                break;
            case R.id.sonTargetCardView:

                //分解目标
                Intent sonIntent = new Intent(getContext(), GoalSonListActivity.class);
                sonIntent.putExtra("id", target.getId());
                sonIntent.putExtra("targetShowType", target.getTargetShowType());
                sonIntent.putExtra("commandType", target.getCommandType());
                // Request codes 1001, 1002, 1003 and 1005 get no handling here beyond the base
                // onActivityResult. Only 1004 is acted on.
                startActivityForResult(sonIntent, 1001);
                break;
            case R.id.lcbCardView:

                Intent lcbIntent = new Intent(getContext(), GoalLandListActivity.class);
                lcbIntent.putExtra("id", target.getId());
                lcbIntent.putExtra("targetShowType", target.getTargetShowType());
                lcbIntent.putExtra("commandType", target.getCommandType());
                startActivityForResult(lcbIntent, 1002);
                break;
            case R.id.btn_complete_baogao:

                // Opens the contact picker in single-select mode. A result with code 2 under 1004
                // starts the hand-over dialog in onActivityResult.
                Intent contactIntent = new Intent(getContext(), UinContactActivity.class);
                contactIntent.putExtra("isSingle", "single");
                contactIntent.putExtra("type", 3);
                startActivityForResult(contactIntent, 1004);
                break;
            case R.id.btn_complete_zongjie:

                // Asks for confirmation before setting approve state "3". showActionView later
                // shows that state with its own red label and hides the action buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你是否要放弃该目标？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.updateTargetIsApprove(targetId, "3", GoalDetailActivity.this);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.btn_complete_jieshou:

                // Accept sends approve state "1"; a reload then shows the working buttons from
                // showActionView's "1" branch.
                presenter.updateTargetIsApprove(targetId, "1", this);
                break;
            case R.id.btn_complete_refuse:

                // Refuse sends approve state "2", which showActionView renders as the red refused
                // label.
                presenter.updateTargetIsApprove(targetId, "2", this);
                break;
            case R.id.joinResumeTargetLv:

                // Same create screen as above, but with type "11", and it passes an isApprove
                // reward value instead of an isEnd state.
                Intent reportIntent = new Intent(getContext(), CreateCircleActivity.class);
                reportIntent.putExtra("id", target.getId());
                reportIntent.putExtra("type", "11");
                reportIntent.putExtra("isApprove", Setting.GOLD_Reward);
                reportIntent.putExtra("models", target.getContentJson());
                startActivity(reportIntent);
                break;
            case R.id.crux_matterCardView:

                //关键事项
                Intent matterIntent = new Intent(getContext(), ScheduleTargetMatterActivity.class);
                matterIntent.putExtra("targetId", targetId);
                startActivity(matterIntent);
                break;
            case R.id.logCardView:

                // Uses this activity directly as the context, which here is the same as
                // getContext().
                Intent logIntent = new Intent(this, TargetLogActivity.class);
                logIntent.putExtra("targetId", target.getId());
                startActivity(logIntent);
                break;
            case R.id.exposeListCardView:

                Intent exposeLIstIntent = new Intent(getContext(), TargetExposeListActivity.class);
                // Passes the stored targetId rather than target.getId(). The two come from the
                // same load, so they normally match.
                exposeLIstIntent.putExtra("targetId", targetId);
                startActivity(exposeLIstIntent);
                break;
            case R.id.flowCardView:

                Intent flowIntent = new Intent(getContext(), GoalFlowActivity.class);
                // Hands the command type's flow list to the flow screen together with the
                // creator's name, under request code 1005.
                flowIntent.putExtra("flowList", target.getCommandType().getFlowList());
                flowIntent.putExtra("objectId", target.getId());
                flowIntent.putExtra("objectType", "目标");
                flowIntent.putExtra("createUserName", target.getCreateName());
                startActivityForResult(flowIntent, 1005);
                break;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void initDetailView(UinTarget target) {
        // The field is assigned before the null check, so a null result clears target and later
        // clicks hit the guard in onViewClick. The views keep their old content.
        this.target = target;
        if (this.target != null) {
            setToolbarTitle(this.target.getName() + "");
            titleTv.setText(Sys.isCheckNull(this.target.getName()));
            // The reward icon and reward section appear only for reward command types (isReward ==
            // 1).
            if (target.getCommandType().getIsReward() == 1) {
                MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_shang, titleTv);
                // Range codes 0, 1, 2 and 8 each set their own label. Any other code leaves
                // rewardRangeTv with its text from the previous render.
                rewardLayout.setVisibility(View.VISIBLE);
                //添加奖励范围
                if (this.target.getRewardRange() == 1) {
                    // 不公开
                    rewardRangeTv.setText("不公开");
                } else if (this.target.getRewardRange() == 0) {
                    // 完全公开
                    rewardRangeTv.setText("完全公开");
                } else if (this.target.getRewardRange() == 2) {
                    // 组织公开
                    rewardRangeTv.setText("组织公开");
                } else if (this.target.getRewardRange() == 8) {
                    // 团队公开
                    rewardRangeTv.setText("团队公开");
                }
                rewardNumTv.setText(this.target.getRewardNum() + "");
                rewardTv.setText(Sys.isCheckNull(this.target.getRewardCost()));
            } else {
                MyUtil.setDrawbleRight(getContext(), -1, titleTv);
                rewardLayout.setVisibility(View.GONE);
            }

            // shrLayout, which lists the examine users, is shown only when the command type
            // requires examination.
            if (target.getCommandType().getIsExamine() == 1) {
                shrLayout.setVisibility(View.VISIBLE);
            } else {
                shrLayout.setVisibility(View.GONE);
            }
            // Builds the clickable "creator + type" subtitle; see setTypeAndCreateUser.
            setTypeAndCreateUser();
            // getDisEndDate counts days left. For example, 3 gives a green "3 days to deadline"
            // label, 0 gives the green "until today" label, and -2 gives the red overdue label
            // with the countdown background.
            if (this.target.getDisEndDate() > 0) {
                goalState.setText("距截止" + this.target.getDisEndDate() + "天");
                goalState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.jujiezhi));
                goalState.setTextColor(ContextCompat.getColor(getContext(), R.color.green06));
            } else if (this.target.getDisEndDate() == 0) {
                goalState.setText("截止到今天");
                goalState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.jujiezhi));
                goalState.setTextColor(ContextCompat.getColor(getContext(), R.color.green06));
            } else {
                goalState.setText("已逾期");
                goalState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.countdown));
                goalState.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }

            contentTv.setText(Sys.isCheckNull(this.target.getContent()));
            // Each loop joins one field per user with commas and no trailing comma; two users with
            // mobiles m1 and m2 give "m1,m2". Only the job strings (mobiles, or group ids) are
            // stored back on the target, as dutyPersons, noticePersons, reportPersons and
            // groupIds.
            StringBuilder sb = new StringBuilder();
            StringBuilder job = new StringBuilder();
            for (int i = 0; i < this.target.getDutyUserList().size(); i++) {
                sb.append(this.target.getDutyUserList().get(i).getNickName());
                job.append(this.target.getDutyUserList().get(i).getMobile());
                if ((i + 1) != this.target.getDutyUserList().size()) {
                    sb.append(",");
                    job.append(",");
                }
            }
            StringBuilder sb1 = new StringBuilder();
            StringBuilder job1 = new StringBuilder();
            for (int i = 0; i < this.target.getNoticeUserList().size(); i++) {
                sb1.append(this.target.getNoticeUserList().get(i).getNickName());
                job1.append(this.target.getNoticeUserList().get(i).getMobile());
                if ((i + 1) != this.target.getNoticeUserList().size()) {
                    sb1.append(",");
                    job1.append(",");
                }
            }
            // The same lists the listeners in initView index into, so a tapped position always
            // refers to the user drawn there.
            zrrTv.setDatas(this.target.getDutyUserList());
            shrTv.setDatas(this.target.getExamineUserList());
            zhrTv.setDatas(this.target.getNoticeUserList());
            this.target.setDutyPersons(job.toString());
            this.target.setNoticePersons(job1.toString());

            StringBuilder sb2 = new StringBuilder();
            StringBuilder job2 = new StringBuilder();
            for (int i = 0; i < this.target.getReportUserList().size(); i++) {
                sb2.append(this.target.getReportUserList().get(i).getNickName());
                job2.append(this.target.getReportUserList().get(i).getMobile());
                if ((i + 1) != this.target.getReportUserList().size()) {
                    sb2.append(",");
                    job2.append(",");
                }
            }

            this.target.setReportPersons(job2.toString());

            StringBuilder sb3 = new StringBuilder();
            StringBuilder job3 = new StringBuilder();
            // Group names go into sb3, which drives cytdTv below; group ids go into job3, which
            // becomes groupIds.
            for (int i = 0; i < this.target.getGroupList().size(); i++) {
                sb3.append(this.target.getGroupList().get(i).getGroupName());
                job3.append(this.target.getGroupList().get(i).getId());
                if ((i + 1) != this.target.getGroupList().size()) {
                    sb3.append(",");
                    job3.append(",");
                }
            }
            this.target.setGroupIds(job3.toString());
            // Set on every render. Inside the anonymous class, target is the method parameter,
            // which is the same object as this.target.
            bgrTv.setOnItemClickListener(new PraiseGoalListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", target.getReportUserList().get(position).getUserName());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            });
            bgrTv.setDatas(this.target.getReportUserList());
            finishTimeTv.setText(this.target.getEndTime());

            // With no groups, cytdTv is hidden. Its fallback text is still set, so it only shows
            // if the view is later made visible.
            if (sb3.length() == 0) {
                cytdTv.setVisibility(View.GONE);
            } else {
                cytdTv.setVisibility(View.VISIBLE);
            }
            cytdTv.setText("参与团队：" + (sb3.length() > 0 ? sb3 : "无"));

            bglxTv.setText("报告类型：" + Sys.isCheckNull(this.target.getReportType()));
            endTimeTv.setText("预计完成时间：" + Sys.isCheckNull(this.target.getEndTime()));
            // Both counts come from the server as part of the target, not from counting local
            // lists.
            lcbCardViewTv.setText("里程碑（" + this.target.getTargetDetailCount() + "）");
            sonTargetCardViewTv.setText("目标分解（" + this.target.getChildrenCount() + "）");

            // The flow card and its count follow the command type's flow list, for example "(3)"
            // for three steps; an empty list hides the card.
            if (this.target.getCommandType().getFlowList().size() > 0) {
                flowCardView.setVisibility(View.VISIBLE);
                flowCardViewTv.setText("处理流程（" + this.target.getCommandType().getFlowList().size() + "）");
            } else {
                flowCardView.setVisibility(View.GONE);
            }

            // Empty pieces are dropped before filling the grid, so "a.jpg,,b.jpg" gives two
            // images.
            if (Sys.isNotNull(this.target.getIcon())) {
                String[] icon = this.target.getIcon().split(",");
                ArrayList<String> icons = new ArrayList<>();
                for (int i = 0; i < icon.length; i++) {
                    if (Sys.isNotNull(icon[i])) {
                        icons.add(icon[i]);
                    }
                }
                setGridView(grid, icons);
            }

            // Any exception while parsing or building the form rows is swallowed. Rows added
            // before the failure stay, and the rest are skipped.
            try {
                /**
                 * 拿到用户信息
                 */
                LoginInformation.getInstance().getUser();
                // Cleared first so a reload replaces the rows instead of adding a second set.
                addLayout.removeAllViews();
                // contentJson is a JSON array of form items. Each item becomes one row of
                // item_target_goal.
                models = JSON.parseArray(target.getContentJson(), UinDynamicFormItem.class);
                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        UinDynamicFormItem item = models.get(i);
                        View view = View.inflate(this, R.layout.item_target_goal, null);
                        TextView name = (TextView) view.findViewById(R.id.name);
                        LinearLayout root = (LinearLayout) view.findViewById(R.id.root);
                        ImageView edit = (ImageView) view.findViewById(R.id.edit);
                        // The edit icon is shown when targetShowType contains "1" or targetType
                        // contains "2". Otherwise the layout's default visibility applies.
                        if (this.target.getTargetShowType().contains("1") || this.target.getTargetType().contains("2")) {
                            edit.setVisibility(View.VISIBLE);
                        }
                        // A row reads "name:  value unit"; a null value becomes an empty string
                        // instead of "null".
                        name.setText(Sys.isCheckNull(item.getColumnName()) + ":  " + (item.getColumnValue() == null ? "" : item.getColumnValue()) + Sys.isCheckNull(item.getColumnUnit()));
                        addLayout.addView(view);
                        // finalJ is an effectively final copy of i, so the click handler can
                        // capture the row's index.
                        int finalJ = i;
                        edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty root means the row is not being edited. A click inserts
                                // an editor, and the next click saves and removes it.
                                if (root.getChildCount() == 0) {
                                    // The editor works on a copy labelled with a fixed field name,
                                    // not on the parsed item. The second setColumnValue overwrites
                                    // the first, so the editor opens on the item's completeValue.
                                    UinDynamicFormItem formItem = new UinDynamicFormItem();
                                    formItem.setId(item.getId());
                                    formItem.setColumnValue(item.getColumnValue());
                                    formItem.setCircle(item.isCircle());
                                    formItem.setColumnName("完成值");
                                    formItem.setColumnData(item.getColumnData());
                                    formItem.setColumnUnit(item.getColumnUnit());
                                    formItem.setColumnType(item.getColumnType());
                                    formItem.setCompleteValue(item.getCompleteValue());
                                    formItem.setIsMust(item.getIsMust());
                                    formItem.setColumnValue(formItem.getCompleteValue());
                                    FormTextView exposeItem = new FormTextView(getContext(), formItem);
                                    root.addView(exposeItem);
                                    // The row index is stored on root so the save branch writes to
                                    // the right entry in models.
                                    root.setTag(finalJ);
                                    submit.setVisibility(View.GONE);
                                } else {
                                    // Save branch: the edited value from the single FormTextView
                                    // child goes into completeValue of models at the stored index;
                                    // the third row, for example, updates models.get(2). The whole
                                    // list is then posted through setContentJson.
                                    UinDynamicFormItem entity = ((FormTextView) root.getChildAt(0)).entity;
                                    models.get((Integer) root.getTag()).setCompleteValue(entity.getColumnValue());
                                    edit.setBackground(ContextCompat.getDrawable(GoalDetailActivity.this, R.drawable.edit_target));
                                    root.removeAllViews();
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
            try {
                objectLayout.removeAllViews();
                // objectJson is parsed into matter items. The card is made visible only when at
                // least one item exists.
                objectModels = JSON.parseArray(target.getObjectJson(), UinMatterObjectItem.class);
                if (objectModels != null && objectModels.size() > 0) {
                    objectCardView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < objectModels.size(); i++) {
                        TextView item = new TextView(this);
                        // With a result attached, the title reads "object name:result title";
                        // otherwise it shows just the object name.
                        if (objectModels.get(i).getUinObjectResult() != null) {
                            item.setText(objectModels.get(i).getObject().getName() + ":" + objectModels.get(i).getUinObjectResult().getObjectTitle());
                        } else {
                            item.setText(objectModels.get(i).getObject().getName());
                        }
                        item.setTextSize(14);
                        item.setCompoundDrawablePadding(30);
                        item.setGravity(Gravity.CENTER_VERTICAL);
                        item.setTextColor(ContextCompat.getColor(this, R.color.titleblack));
                        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        item.setBackgroundColor(ContextCompat.getColor(this, R.color.whitetrue));
                        TextView subContentTv = new TextView(this);
                        subContentTv.setText(objectModels.get(i).getObject().getContent());
                        subContentTv.setTextSize(12);
                        subContentTv.setTextColor(ContextCompat.getColor(this, R.color.contentGray));
                        subContentTv.setCompoundDrawablePadding(30);
                        subContentTv.setGravity(Gravity.CENTER_VERTICAL);
                        subContentTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        subContentTv.setBackgroundColor(ContextCompat.getColor(this, R.color.whitetrue));
                        // Each object adds a title view and a content view, so n objects give 2n
                        // children.
                        objectLayout.addView(item);
                        objectLayout.addView(subContentTv);
                    }

                }
            } catch (Exception e) {
                e.getStackTrace();
            }

            try {
                mathLayout.removeAllViews();
                // mathJson items are each rendered as "name:result", with a missing result shown
                // as empty.
                canKaoObjs = JSON.parseArray(target.getMathJson(), UinCanKaoObj.class);
                if (canKaoObjs != null && canKaoObjs.size() > 0) {
                    mathCardView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < canKaoObjs.size(); i++) {
                        TextView item = new TextView(this);
                        item.setText(canKaoObjs.get(i).getName() + ":" + Sys.isCheckNull(canKaoObjs.get(i).getResult()));
                        item.setTextSize(14);
                        item.setCompoundDrawablePadding(30);
                        item.setGravity(Gravity.CENTER_VERTICAL);
                        item.setTextColor(ContextCompat.getColor(this, R.color.titleblack));
                        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        item.setBackgroundColor(ContextCompat.getColor(this, R.color.whitetrue));
                        mathLayout.addView(item);
                    }

                }
            } catch (Exception e) {
                e.getStackTrace();
            }

            // Cleared on every render, even when the new target has no file paths.
            resLayout.removeAllViews();
            if (Sys.isNotNull(this.target.getFilePath())) {
                // filePath is a comma-separated list. Each entry becomes a row showing its file
                // name. Each row has its own try, so a failing entry drops only that row.
                String[] files = this.target.getFilePath().split(",");
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        try {
                            final View itemlayout = LayoutInflater.from(getContext()).inflate(R.layout.adapter_landmark_listitem, null);
                            TextView titleFileName = (TextView) itemlayout.findViewById(R.id.titleTv);
                            titleFileName.setText("附件:" + Sys.isCheckNull(MediaFile.getFileName(files[i])));
                            titleFileName.setTextColor(ContextCompat.getColor(getContext(), R.color.holo_blue_light));
                            titleFileName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
                            // pc holds this iteration's path for the lambda. A tap opens the local
                            // copy under MyURL.SDPATH if one exists, or downloads the file with
                            // DownloadTask.
                            String pc = files[i];
                            itemlayout.setOnClickListener(view1 -> {
                                String fileName = MediaFile.getFileName(pc);
                                File file = new File(MyURL.SDPATH + fileName);
                                if (file.exists()) {
                                    FileUtil.openFile(file, GoalDetailActivity.this);
                                } else {
                                    DownloadTask task = new DownloadTask(GoalDetailActivity.this, pc);
                                    task.execute();
                                }
                            });

                            resLayout.addView(itemlayout);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            // Cleared on every render, so a goal that is no longer finished keeps no old finish
            // attachments.
            finishresLayout.removeAllViews();
            // The finish section is shown only for isEnd "1".
            if (this.target.getIsEnd().equals("1")) {
                isFinishCardView.setVisibility(View.VISIBLE);
                // Shows the completion rate, or an empty value when tax is null.
                finishPercenterTv.setText("完成率：" + (this.target.getTax() == null ? "" : this.target.getTax()));
                if (Sys.isNotNull(this.target.getEndFilePath())) {
                    String[] endFiles = this.target.getEndFilePath().split(",");
                    for (int i = 0; i < endFiles.length; i++) {
                        try {
                            final View itemlayout = LayoutInflater.from(getContext()).inflate(R.layout.adapter_landmark_listitem, null);
                            TextView titleFileName = (TextView) itemlayout.findViewById(R.id.titleTv);
                            titleFileName.setText("附件:" + Sys.isCheckNull(MediaFile.getFileName(endFiles[i])));
                            titleFileName.setTextColor(ContextCompat.getColor(getContext(), R.color.holo_blue_light));
                            titleFileName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
                            String pc = endFiles[i];
                            itemlayout.setOnClickListener(view1 -> {
                                String fileName = MediaFile.getFileName(pc);
                                // Finish attachments are looked up in the external Downloads
                                // directory, not in MyURL.SDPATH as above. A missing file goes to
                                // MyUtil.downloadFileAndOpen.
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                if (file.exists()) {
                                    FileUtil.openFile(file, GoalDetailActivity.this);
                                } else {
                                    MyUtil.downloadFileAndOpen(pc, GoalDetailActivity.this);
                                }
                            });
                            finishresLayout.addView(itemlayout);
                        } catch (Exception e) {

                        }
                    }
                }

                // Unlike the main icons, the finish icons are passed to the grid without dropping
                // empty pieces.
                if (Sys.isNotNull(this.target.getEndIcon()) && Sys.isNotNull(this.target.getEndIcon())) {
                    String[] iconFinish = this.target.getEndIcon().split(",");
                    ArrayList<String> picks = new ArrayList<String>(Arrays.asList(iconFinish));
                    setGridView(finishgrid, picks);
                }
                finishDescTv.setText(this.target.getEndDesc());

            } else {
                isFinishCardView.setVisibility(View.GONE);
            }

            /**
             * 显示按钮
             */
            showActionView();
            /**
             * 显示KPI
             */
            showKpiView();
            /**
             * 是否是汇报
             */
            if (this.target.getIsReport().equals("1")) {
                // The report type line and the report users are shown only when isReport is "1".
                bglxTv.setVisibility(View.VISIBLE);
                bgrLayout.setVisibility(View.VISIBLE);

            } else {
                bglxTv.setVisibility(View.GONE);
                bgrLayout.setVisibility(View.GONE);

            }
            setUnreadNum();
            // Cleared first so a reload does not repeat checklist rows.
            layoutAppend.removeAllViews();
            List<TargetDescription> targetDescriptionList = target.getTargetDescriptionList();
            if (targetDescriptionList == null || targetDescriptionList.isEmpty()) {
                cvList.setVisibility(View.GONE);
            } else {
                SysUserModel userModel = LoginInformation.getInstance().getUser();
                ArrayList<UserModel> dutyUserList = target.getDutyUserList();
                // Every name gets a trailing comma, which the whole-name test below relies on for
                // the last name as well.
                StringBuilder sb5 = new StringBuilder();
                for (UserModel userModel1 : dutyUserList) {
                    sb5.append(userModel1.getUserName() + ",");
                }
                for (int i = 0; i < targetDescriptionList.size(); i++) {
                    TargetDescription description = targetDescriptionList.get(i);
                    View inflate = View.inflate(getContext(), R.layout.item_target_description, null);
                    CheckBox cb_check = (CheckBox) inflate.findViewById(R.id.cb_check);
                    TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                    cb_check.setVisibility(View.INVISIBLE);
                    // The check box is shown only when the current user's name appears in the
                    // comma-joined duty user names. For example, "alice,bob," contains "bob". Whole
                    // names are compared, so "bo" does not match "bob".
                    if (("," + sb5.toString()).contains("," + userModel.getUserName() + ",")) {
                        cb_check.setVisibility(View.VISIBLE);
                    }
                    // Items with status "1" start checked, struck through and grey.
                    if ("1".equals(description.getStatus())) {
                        cb_check.setChecked(true);
                        tv_name.setPaintFlags(tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                    }
                    // The toggle listener is attached only while the goal is not finished (isEnd
                    // other than "1"), so no change is sent for finished goals.
                    if (!"1".equals(target.getIsEnd())) {
                        cb_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckBox cb_check = (CheckBox) v;
                                // By the time onClick runs, the CheckBox has already flipped, so
                                // isChecked is the new state. Checking strikes the text and greys
                                // it; unchecking removes the strike and sets it back to black.
                                // Each branch sends the new state through onChecked.
                                if (cb_check.isChecked()) {
                                    tv_name.setPaintFlags(tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                                    onChecked(cb_check.isChecked(), description.getId());
                                } else {
                                    tv_name.setPaintFlags(tv_name.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                                    onChecked(cb_check.isChecked(), description.getId());
                                    tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.titleblack));
                                }
                            }
                        });
                    }
                    // Items are numbered from 1 in list order, for example "1:first item".
                    tv_name.setText((i + 1) + ":" + description.getDescription());
                    layoutAppend.addView(inflate);
                }
            }
        }
    }

    /**
     * Serialises the whole form list with fastjson and posts it with the target id to the content
     * update endpoint. The server's resultInfo is shown as a toast.
     */
    private void setContentJson(List<UinDynamicFormItem> models) {
        String jsonString = JSON.toJSONString(models);
        String url = MyURL.kBaseURL + "target/updateTargetContentJson.do";
        PostRequest<LzyResponse<TargetDescription>> request = OkGo.<LzyResponse<TargetDescription>>post(url)
                .params("id", target.getId())
                .params("contentJson", jsonString);
        request.execute(new DialogCallback<LzyResponse<TargetDescription>>(GoalDetailActivity.this) {
            @Override
            public void onSuccess(Response<LzyResponse<TargetDescription>> response) {
                MyUtil.showToast(response.body().resultInfo);
            }
        });
    }

    /**
     * Posts one checklist item's id as "ids", the current user's name, and status "1" for checked
     * or "0" for unchecked. The server's resultInfo is shown as a toast.
     */
    private void onChecked(boolean isChecked, int id) {
        SysUserModel userModel = LoginInformation.getInstance().getUser();
        String userName = userModel.getUserName();
        String url = MyURL.kRestURL + "targetDescription/updateTargetDescription";
        PostRequest<LzyResponse<TargetDescription>> request = OkGo.<LzyResponse<TargetDescription>>post(url)
                .params("ids", id)
                .params("userName", userName)
                .params("status", isChecked ? "1" : "0");
        request.execute(new DialogCallback<LzyResponse<TargetDescription>>(GoalDetailActivity.this) {
            @Override
            public void onSuccess(Response<LzyResponse<TargetDescription>> response) {
                MyUtil.showToast(response.body().resultInfo);
            }
        });
    }

    /**
     * Builds "<creator nick> + fixed text + <command type name>" as a spannable subtitle. Any
     * exception, such as a missing creator, is swallowed and leaves the subtitle unchanged.
     */
    private void setTypeAndCreateUser() {

        try {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            SpannableString descString = new SpannableString(target.getCreateUser().getNickName());
            // The colour is passed to SpannableClickable, as used by the creator span; the type
            // span below uses its own colour.
            int color = getResources().getColor(R.color.select_blue); //设置点击后的颜色
            descString.setSpan(new SpannableClickable(color) { //这里是作者自定的click
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", target.getCreateUser().getUserName());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            }, 0, descString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(descString);

            stringBuilder.append(" 发起的 ");

            SpannableString descString1 = new SpannableString(target.getCommandType().getTypeName());
            int color1 = getResources().getColor(R.color.select_blue1); //设置点击后的颜色
            // The type name gets a clickable style, but tapping it does nothing.
            descString1.setSpan(new SpannableClickable(color1) { //这里是作者自定的click
                @Override
                public void onClick(View widget) {
                }
            }, 0, descString1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(descString1);
            subTitleTv.setText(stringBuilder);
            int mTextColor = getResources().getColor(R.color.praise_item_selector_default);//TextView的默认颜色
            // The movement method is what lets the spans receive taps; it takes the list's default
            // text colour.
            subTitleTv.setMovementMethod(new CircleMovementMethod(mTextColor));
        } catch (Exception e) {

        }
    }

    private void showKpiView() {
        // The key-result card appears only when the command type defines at least one key result.
        if (target.getCommandType().getKeyResultList().size() > 0) {
            keyResultCardView.setVisibility(View.VISIBLE);
        } else {
            keyResultCardView.setVisibility(View.GONE);
        }

    }

    private void setUnreadNum() {
        // Shows the unread summary count as a text badge on the message button, or hides the badge
        // when it is 0.
        if (target.getSummaryUnreadCount() > 0) {
            fbMessage.showTextBadge(target.getSummaryUnreadCount() + "");
        } else {
            fbMessage.hiddenBadge();
        }
    }

    /**
     * Hides the main buttons first so each reload starts from the same state. The three blocks
     * below run in order, and later ones override what earlier ones set.
     */
    private void showActionView() {
        /**
         * 未完成 的按钮
         */
        btnCompleteZongjie.setVisibility(View.GONE);
        btnCompleteBaogao.setVisibility(View.GONE);
        btnCompleteOk.setVisibility(View.GONE);
        /**
         * 判断是否接受 的按钮
         */
        btnCompleteJieshou.setVisibility(View.GONE);
        btnCompleteRefuse.setVisibility(View.GONE);
        examineLv.setVisibility(View.GONE);
        goalState.setVisibility(View.GONE);
        goalHasgone.setVisibility(View.GONE);

        // isEnd "1", "4", "2" and "3" each get a status label. "3" also appends a draft mark to
        // the title set in initDetailView. Any other state shows the countdown label instead.
        if (target.getIsEnd().equals("1")) {
            goalHasgone.setText("已完成");
            goalHasgone.setVisibility(View.VISIBLE);
        } else if (target.getIsEnd().equals("4")) {
            goalHasgone.setText("待审核");
            goalHasgone.setVisibility(View.VISIBLE);
        } else if (target.getIsEnd().equals("2")) {
            goalHasgone.setText("已撤销");
            goalHasgone.setVisibility(View.VISIBLE);
        } else if (target.getIsEnd().equals("3")) {
            goalHasgone.setText("未提交");
            goalHasgone.setVisibility(View.VISIBLE);
            titleTv.setText(target.getName() + "【草稿箱】");
            goalHasgone.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
        } else {
            goalState.setVisibility(View.VISIBLE);
        }
        // The substring test against "1,2,3,4" excludes isEnd "1" to "4", so approve states are
        // handled only for open goals whose targetShowType contains "1".
        if (target.getTargetShowType().contains("1")
                && !"1,2,3,4".contains(target.getIsEnd())) {
            // Accepted ("1"): the countdown stays visible, and the give-up, hand-over and complete
            // buttons are shown.
            if (target.getIsApprove().equals("1")) {
                goalState.setVisibility(View.VISIBLE);
                btnCompleteJieshou.setVisibility(View.GONE);
                btnCompleteRefuse.setVisibility(View.GONE);
                btnCompleteZongjie.setVisibility(View.VISIBLE);
                btnCompleteBaogao.setVisibility(View.VISIBLE);
                btnCompleteOk.setVisibility(View.VISIBLE);
            } else if (target.getIsApprove().equals("2")) {
                btnCompleteJieshou.setVisibility(View.GONE);
                btnCompleteRefuse.setVisibility(View.GONE);
                btnCompleteOk.setVisibility(View.GONE);
                btnCompleteAddlcb.setVisibility(View.GONE);
                btnCompleteBaogao.setVisibility(View.GONE);
                goalHasgone.setText("已拒绝");
                goalState.setVisibility(View.GONE);
                goalHasgone.setVisibility(View.VISIBLE);
                goalHasgone.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            } else if (target.getIsApprove().equals("0")) {
                btnCompleteOk.setVisibility(View.GONE);
                btnCompleteAddlcb.setVisibility(View.GONE);
                btnCompleteBaogao.setVisibility(View.GONE);
                btnCompleteJieshou.setVisibility(View.VISIBLE);
                btnCompleteRefuse.setVisibility(View.VISIBLE);
                goalHasgone.setText("待接受");
                goalState.setVisibility(View.GONE);
                goalHasgone.setVisibility(View.VISIBLE);
                goalHasgone.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
            } else if (target.getIsApprove().equals("3")) {
                btnCompleteJieshou.setVisibility(View.GONE);
                btnCompleteRefuse.setVisibility(View.GONE);
                btnCompleteOk.setVisibility(View.GONE);
                btnCompleteAddlcb.setVisibility(View.GONE);
                btnCompleteBaogao.setVisibility(View.GONE);
                goalHasgone.setText("已放弃");
                goalState.setVisibility(View.GONE);
                goalHasgone.setVisibility(View.VISIBLE);
                goalHasgone.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            } else if (target.getIsApprove().equals("4")) {
                btnCompleteJieshou.setVisibility(View.GONE);
                btnCompleteRefuse.setVisibility(View.GONE);
                btnCompleteOk.setVisibility(View.GONE);
                btnCompleteAddlcb.setVisibility(View.GONE);
                btnCompleteBaogao.setVisibility(View.GONE);
                goalHasgone.setText("待审核");
                goalState.setVisibility(View.GONE);
                goalHasgone.setVisibility(View.VISIBLE);
                goalHasgone.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }
        }

        /**
         * 显示审核状态
         */
        if (target.getTargetShowType().contains("4")
                && "4".equals(target.getIsEnd())) {
            // In review state, a target whose show type contains "4" gets the review entry, and
            // the complete-related buttons and countdown are hidden.
            examineLv.setVisibility(View.VISIBLE);
            btnCompleteOk.setVisibility(View.GONE);
            btnCompleteAddlcb.setVisibility(View.GONE);
            btnCompleteBaogao.setVisibility(View.GONE);
            btnCompleteJieshou.setVisibility(View.GONE);
            goalState.setVisibility(View.GONE);

        }

        // The menu is cleared and rebuilt on every reload; without the clear, each render would
        // add another copy of more_menu.
        getToolbar().getMenu().clear();
        // When targetShowType contains "2", reward goals also show the expose-list card with its
        // count. The menu is inflated only when isEnd contains "2", "3" or "0", and a different
        // item index is hidden for each; "2" is tested first. For any other state the menu stays
        // empty.
        if (target.getTargetShowType().contains("2")) {

            //判断是不是奖励目标
            if (1 == target.getCommandType().getIsReward()){
                exposeListCardView.setVisibility(View.VISIBLE);
                exposeListCardViewTv.setText("揭榜名单（"+ target.getExposeNum() + "）");
            }
            if (target.getIsEnd().contains("2")) {
                getMenuInflater().inflate(R.menu.more_menu, getToolbar().getMenu());
                getToolbar().getMenu().getItem(1).setVisible(false);
            } else if (target.getIsEnd().contains("3")) {
                getMenuInflater().inflate(R.menu.more_menu, getToolbar().getMenu());
                getToolbar().getMenu().getItem(3).setVisible(false);
            } else if (target.getIsEnd().contains("0")) {
                getMenuInflater().inflate(R.menu.more_menu, getToolbar().getMenu());
                getToolbar().getMenu().getItem(2).setVisible(false);
            }
        } else {
            // For other show types the menu is inflated with items 1, 2 and 3 hidden.
            getMenuInflater().inflate(R.menu.more_menu, getToolbar().getMenu());
            getToolbar().getMenu().getItem(1).setVisible(false);
            getToolbar().getMenu().getItem(2).setVisible(false);
            getToolbar().getMenu().getItem(3).setVisible(false);


        }
        // For reward goals, joinResumeTargetLv is hidden when the show type contains any of "1",
        // "2", "4" or "5"; otherwise it is shown. Non-reward goals leave it as it was.
        if (1 == target.getCommandType().getIsReward()) {
            if (target.getTargetShowType().contains("1") || target.getTargetShowType().contains("2") || target.getTargetShowType().contains("4") || target.getTargetShowType().contains("5")) {
                joinResumeTargetLv.setVisibility(View.GONE);
            } else {
                joinResumeTargetLv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void initAdapter(List<GoalSummedEntity> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the contact picker's result (request 1004, result code 2) is handled here.
        if (requestCode == 1004 && resultCode == 2) {
            moveMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder job = new StringBuilder();
            // The joined names and mobiles are built for every picked member, but the dialog text
            // and moveScheduleToOther use only the first member.
            for (int i = 0; i < moveMemberList.size(); i++) {
                sb.append(moveMemberList.get(i).getNickName());
                if ((i + 1) != moveMemberList.size()) {
                    sb.append(",");
                }
                job.append(moveMemberList.get(i).getMobile());
                if ((i + 1) != moveMemberList.size()) {
                    job.append(",");
                }
            }
            if (moveMemberList.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你是否要将目标移交给 " + moveMemberList.get(0).getNickName() + " ？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.moveScheduleToOther("目标", targetId,
                                moveMemberList.get(0).getMobile(), GoalDetailActivity.this);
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
    public void onBackPressedSupport() {
        // Falls through to the base back handling unchanged.
        super.onBackPressedSupport();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only voice-content requests carrying this screen's voiceId are answered, by posting the
        // target's content with HTML stripped. If target has not loaded yet, the resulting
        // exception is swallowed and nothing is posted.
        if (EventCenter.UPDATE_VOICE_CONTENT == eventCenter.getEventCode()) {
            try {
                if (String.valueOf(eventCenter.getData()).equals(voiceId)) {
                    EventBus.getDefault().post(new EventCenter<>(EventCenter.RELEASE_VOICE, HtmlRegexpUtil.filterHtml(target.getContent())));
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Posts the current form list, including completion values saved through the row edit
        // buttons.
        setContentJson(models);
    }
}
