/*
 * Shows a paged, searchable list of comment entries attached to one target, identified by the
 * intent extras "id" and "type". At the top is a header form for posting a new entry with images,
 * attachments and @-mentions, and there is an inline reply bar for child comments. getDatas builds
 * a query from the search box and the logged-in user and hands it to a CirclePresenterImpl with
 * this activity as the view. refreshUi then replaces or appends rows depending on the shared page
 * counter PAGE_SIZE. The update2… callbacks edit adapter.getData() in place and redraw, and the
 * "com.telvalor.save_stardetail" broadcast clears the form and reloads page 1.
 */
package com.telvalor.activity.goal;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.dalmetix.bean.CommentConfig;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.IGoalCompleteView;
import com.telvalor.activity.view.IView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.adapter.GoalSummedUpAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.GoalSummedEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.MsgEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for the circle presenter and the goal-complete presenter, as the load-more and
 * pull-to-refresh listener, and as the nine-photo grid delegate; interface methods with empty
 * bodies do nothing here.
 */
public class GoalSummedUpListActivity extends BaseAppCompatActivity implements ICircleView, IView<UinCommandStarDetail>, IGoalCompleteView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView rvList;
    /**
     * The adapter's data list is the one source of rows; delete, favour and reply callbacks mutate
     * adapter.getData() directly and then notify the adapter.
     */
    private GoalSummedUpAdapter adapter;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    /**
     * These two ids come from the calendar library's R class, so the activity_page layout must
     * contain views with those ids for the required ButterKnife bindings to succeed.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;

    /**
     * targetId is read in initPresenter and type in initView; getDatas sends both, so both must be
     * set before the first request goes out.
     */
    private String targetId;
    private String type;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * Row count of the most recently received page; onLoadMoreRequested treats a value under 10 as
     * the last page.
     */
    private int mCurrentCounter = 0;
    /**
     * This field presenter is shared with the adapter and used for saves, deletes and replies;
     * getDatas creates its own separate instance for list queries.
     */
    ICirclePresenter presenter;
    /**
     * headView is the posting form inflated in initHeadView and shown as the adapter's header row.
     */
    private View headView, notLoadingView;
    private Button sendCircleBtn;
    private BGASortableNinePhotoLayout mPhotosSnpl;
    private MsgEditText contentEt;
    private TextView numTv;
    private LinearLayoutManager layoutManager;
    /**
     * Despite the name, this is the next page number to request, starting at 1. refreshUi
     * increments it after each page, and resetting it to 1 makes the next result replace the list.
     * Example: after the first load it is 2, so load-more asks for page 2, appends it, and it
     * becomes 3.
     */
    private int PAGE_SIZE = 1;
    private static final int SHOW_REPORTMEN_CONTENT = 0x02;
    /**
     * Request code for the @-mention contact picker; onActivityResult handles it only when the
     * picker returns result code 2.
     */
    private static final int SHOW_ZRR_CONTENT = 0x03;
    /**
     * Describes which entry and which user the reply bar targets; set on every
     * updateEditTextBodyVisible call, so it becomes null whenever the bar is hidden with a null
     * config.
     */
    private CommentConfig commentConfig;
    /**
     * Starts as the empty list handed to the adapter; refreshUi then points it at the latest page
     * only, not at the full list.
     */
    private List<UinCommandStarDetail> beans;
    private boolean showBack;
    /**
     * Delay in milliseconds before reloading after pull-to-refresh, the save broadcast, or a
     * load-more request.
     */
    private int delayMillis = 1000;
    //@人
    private ArrayList<UserModel> mSelectZrrList = new ArrayList<>();
    /**
     * Matched in onActivityResult; the system file chooser uses the literal request code 1111
     * instead.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Holds the text of the last long-pressed entry; it is assigned before the empty check, so it
     * can end up empty.
     */
    public String copytext;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_page);
    }

    @Override
    public void initView() {
        // The back view is hidden unless the caller passes showBack=true.
        showBack = getIntent().getBooleanExtra("showBack", false);
        if (showBack) {
            tvBack.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh calls onRefresh on this activity.
        swipeLayout.setOnRefreshListener(this);
        type = getIntent().getStringExtra("type");
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        rvList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the listener's adapter data by the click position, then
                // the child view id picks the action.
                UinCommandStarDetail bean = (UinCommandStarDetail) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.headIv:
                        Intent intent1 = new Intent(getContext(), UserInfoActivity.class);
                        // The profile screen receives the author's mobile number as "id" and
                        // from=1.
                        intent1.putExtra("id", bean.getFromUser().getMobile());
                        intent1.putExtra("from", 1);
                        startActivity(intent1);
                        break;
                    case R.id.zhuanBtn:
                        Intent intent = new Intent(getContext(), CreateMatterActivity.class);
                        // With a meetingName extra the title becomes the name wrapped in
                        // book-title marks followed by the record suffix; without one, the title
                        // is empty.
                        String meetingName = GoalSummedUpListActivity.this.getIntent().getStringExtra("meetingName");
                        if (Sys.isNull(meetingName)) {
                            intent.putExtra("title", "");
                        } else {
                            intent.putExtra("title", "《" + meetingName + "》纪要记录");
                        }
                        intent.putExtra("content", bean.getContent());
                        intent.putExtra("icon", bean.getIcon());
                        intent.putExtra("file", bean.getFilePath());
                        // The new matter is linked to this screen's target through objectId, with
                        // a fixed objectType, whatever this screen's type is.
                        intent.putExtra("objectType", "U会");
                        intent.putExtra("objectId", targetId);
                        startActivity(intent);
                        break;
                    case R.id.address:
                        MyUtil.goOverlayMapActivity(bean.getMapLocationModel(), getContext());
                        break;
                    case R.id.deleteBtn:
                        // Passes -1 as the position; update2DeleteCircle finds the entry by its
                        // id, not by a position.
                        presenter.deleteStarDetail("评论", -1, bean.getId(), GoalSummedUpListActivity.this);
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing a child view opens a single-choice list from R.array.edit_type1;
                // only choice 0 (copy) has an effect.
                StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.edit_type1)), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int which) {
                        // 点击事件
                        copytext = GoalSummedUpListActivity.this.adapter.getData().get(position).getContent();
                        if (!TextUtils.isEmpty(copytext)) {
                            if (which == 0) {
                                // 将文本内容放到系统剪贴板里。
                                ClipboardManager cm = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Label", copytext);
                                cm.setPrimaryClip(clip);
                                MyUtil.showToast("复制成功");
                            }
                        }
                    }
                }).setBackground(R.drawable.material_card).show();
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // While the reply bar is open, a touch on the list only closes it and is consumed, so the
        // first tap never reaches the rows.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editTextBodyLl.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        // beans and presenter must exist before initAdapter, because the adapter constructor
        // receives both; reversing the order would pass null.
        beans = new ArrayList<>();
        presenter = new CirclePresenterImpl();
        initAdapter();
        rvList.setAdapter(adapter);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reloads from page 1 with the current text as the filter.
                PAGE_SIZE = 1;
                getDatas();
            }
        });
        // Listens for the save broadcast handled in handleReceiver, then announces a goal UI
        // refresh every time initView runs.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
        sendBroadcast(new Intent("com.telvalor.refresh_goal_ui"));
    }

    /**
     * 广播
     *
     * @param context
     * @param intent
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // After a save, the header form's photos and text are cleared at once, and page 1 is
        // reloaded after delayMillis.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            mPhotosSnpl.setData(null);
            contentEt.setText("");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        }
    }


    @Override
    public void initPresenter() {

        targetId = getIntent().getStringExtra("id");
        // The same type string also chooses the count label wording in refreshUi.
        if ("U会简讯".equals(type)) {
            setToolbarTitle("纪要记录");
        } else {
            setToolbarTitle("讨论区");

        }
        // fabButtonGroup comes from the base activity; it is hidden while the reply bar is open
        // and shown again when it closes.
        fabButtonGroup.setVisibility(View.VISIBLE);

        // Loads the first page, so refreshUi replaces the adapter data.
        PAGE_SIZE = 1;
        getDatas();

        fabButtonGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The floating button opens the create screen with this target's id, the circle
                // type, and a fixed "6" type.
                Intent intent = new Intent(getContext(), CreateCircleActivity.class);
                intent.putExtra("id", targetId);
                intent.putExtra("circleType", type);
                intent.putExtra("type", "6");
                startActivity(intent);
            }
        });
    }


    private void getDatas() {
        // This local presenter shadows the field, so each query runs on a fresh
        // CirclePresenterImpl.
        ICirclePresenter presenter = new CirclePresenterImpl();
        UinCommandStarDetail bean = new UinCommandStarDetail();
        bean.setType("评论");
        bean.setObjectType(type);
        bean.setObjectId(targetId);
        // The search box text becomes the content filter; an empty box sends an empty string.
        bean.setContent(query.getText().toString());
        bean.setUserName(LoginInformation.getInstance().getUser().getUserName());
        // PAGE_SIZE is sent as the page number; the page is returned to this activity as the view.
        presenter.getCommandList(PAGE_SIZE, bean, this);
    }

    /**
     * 相应下拉刷新
     */
    @Override
    public void onRefresh() {
        // The reload is delayed by delayMillis (1000 ms). PAGE_SIZE is set to 1 as it starts, so
        // the result replaces the list.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * 相应上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled only for the posted runnable; it is turned back on when that
        // runnable ends, not when the delayed page arrives.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short last page ends paging; loadMoreEnd(true) hides the end-of-list
                    // footer. Example: a last page of 7 rows stops here, while a page of 10
                    // requests page PAGE_SIZE after one second.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // PAGE_SIZE is not reset here, so refreshUi appends the result.
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Only an exception thrown while scheduling reaches this branch; errors from
                    // the request itself are not caught here.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }


    private void initAdapter() {
        // The adapter receives the initial list, this activity as context and view, the shared
        // presenter and the type.
        adapter = new GoalSummedUpAdapter(beans, this, presenter, this, type);
        adapter.openLoadAnimation();
        initHeadView();
        adapter.setHeaderView(headView);
        rvList.setAdapter(adapter);
        // Binds load-more to rvList, so scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvList);
    }

    private void initHeadView() {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // adapter places the header.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_create_circle, (ViewGroup) rvList.getParent(), false);
        numTv = (TextView) headView.findViewById(R.id.numTv);
        mPhotosSnpl = (BGASortableNinePhotoLayout) headView.findViewById(R.id.add_photos);
        // Grid taps, deletes and reorders are delivered to this activity's delegate methods.
        mPhotosSnpl.setDelegate(this);
        sendCircleBtn = (Button) headView.findViewById(R.id.sendCircleBtn);
        contentEt = (MsgEditText) headView.findViewById(R.id.contentEt);
        TextView photoIv = (TextView) headView.findViewById(R.id.picEt);
        TextView picEt = (TextView) headView.findViewById(R.id.fujianEt);
        TextView aite = (TextView) headView.findViewById(R.id.aite);

        aite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact picker starts with an empty member list and type 3; its selection
                // returns under SHOW_ZRR_CONTENT.
                Intent intent = new Intent(getContext(), UinContactActivity.class);
                ArrayList<UserModel> list = new ArrayList<>();
                intent.putExtra("memberlist", list);
                intent.putExtra("type", 3);
                startActivityForResult(intent, SHOW_ZRR_CONTENT);
            }
        });

        sendCircleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post needs text; images and attachments alone are rejected.
                if (Sys.isNull(contentEt.getText().toString())) {
                    showToast("会议纪要内容不能为空");
                } else {
                    StringBuilder imgs = new StringBuilder();
                    StringBuilder fjs = new StringBuilder();
                    // Grid items are split by file suffix into images and other attachments, each
                    // joined with commas. Example: ["a.jpg","b.pdf","c.png"] gives images
                    // "a.jpg,c.png," and attachments "b.pdf,".
                    for (int i = 0; i < mPhotosSnpl.getData().size(); i++) {
                        boolean isImg = FileUtil.checkSuffix(mPhotosSnpl.getData().get(i), new String[]{"jpeg", "jpg", "png", "gif"});
                        if (isImg) {
                            imgs.append(mPhotosSnpl.getData().get(i));
                            imgs.append(",");
                        } else {
                            fjs.append(mPhotosSnpl.getData().get(i));
                            fjs.append(",");
                        }
                    }
                    String string1 = imgs.toString();
                    String string2 = fjs.toString();
                    // Drops the trailing comma; for an empty builder, substring(0, -1) throws, the
                    // exception is swallowed, and the value stays "".
                    try {
                        string1 = string1.substring(0, string1.length() - 1);
                    } catch (Exception e) {
                    }
                    try {
                        string2 = string2.substring(0, string2.length() - 1);
                    } catch (Exception e) {
                    }
                    UinCommandStarDetail commandStarDetail = new UinCommandStarDetail();
                    commandStarDetail.setObjectId(targetId);
                    commandStarDetail.setObjectType(type);
                    // Text is passed through emojiParser.emojiText before it is saved.
                    commandStarDetail.setContent(emojiParser.emojiText(contentEt.getText().toString()));
                    commandStarDetail.setUserName(LoginInformation.getInstance().getUser().getUserName());
                    commandStarDetail.setIcon(string1);
                    commandStarDetail.setFilePath(string2);
                    commandStarDetail.setType("评论");
                    // "0" marks a top-level entry; the reply path in onClick also uses "0" for
                    // public comments.
                    commandStarDetail.setIsFirstComment("0");
                    // The form is not cleared here; clearing waits for the save broadcast in
                    // handleReceiver.
                    presenter.saveStarDetail(commandStarDetail, GoalSummedUpListActivity.this);

                    //@他人
                    try {
                        // Mention messages depend on a "model" extra; without one, the null
                        // dereference below is caught and printed, and no message is sent.
                        ScheduleExamineEntity scheduleExamineEntity = (ScheduleExamineEntity) getIntent().getSerializableExtra("model");
                        List<UinFlowPosition> listData1 = new ArrayList<>();
                        List<UserModel> userModels = new ArrayList<>();
                        ArrayList<UinFlowPosition> handlePositionList = scheduleExamineEntity.getHandlePositionList();
                        ArrayList<UinFlowPosition> dispatchPositionList = scheduleExamineEntity.getDispatchPositionList();
                        // Users from the handle and dispatch positions are collected without
                        // de-duplication, so a user listed in several positions gets one message
                        // per listing.
                        listData1.addAll(handlePositionList);
                        listData1.addAll(dispatchPositionList);
                        for (int i = 0; i < listData1.size(); i++) {
                            userModels.addAll(listData1.get(i).getUserList());
                        }
                        if (!userModels.isEmpty()) {
                            // Each recipient gets a type 7 share carrying the raw text, before
                            // emoji parsing, and a relative URL built from the entity id;
                            // mSelectZrrList plays no part in choosing recipients.
                            ShareEntity shareBean = null;
                            for (UserModel model : userModels) {
                                shareBean = new ShareEntity();
                                shareBean.setTitle(scheduleExamineEntity.getApproveTitle());
                                shareBean.setIcon(scheduleExamineEntity.getIcon());
                                shareBean.setId(scheduleExamineEntity.getId());
                                shareBean.setContent(contentEt.getText().toString());
                                shareBean.setType(7);
                                shareBean.setUrl("shares/charge.shtml?id=" + scheduleExamineEntity.getId());
                                sendCustomMsg(model.getUserName(), shareBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        photoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to the space left in the grid, the maximum minus the
                // current count.
                MyPickUtils.choicePhotoWrapper(GoalSummedUpListActivity.this, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount());
            }
        });


        picEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-item action sheet opens the system chooser for any openable file under
                // request code 1111; without a file manager, a toast is shown.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件",
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*"); //设置类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
            }
        });
    }



    @Override
    public void refreshCircleList(List<UinFriendCircle> friendCircles) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {
        // Removes only the first entry whose id matches, then stops; an unknown id changes
        // nothing.
        List<UinCommandStarDetail> datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (circleId.equals(datas.get(i).getId())) {
                datas.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> circleList) {
    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel addItem) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew addItem) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail addItem) {
        // A null result is ignored; otherwise the favour is appended to the entry at
        // circlePosition, which must be within the adapter data.
        if (addItem != null) {
            adapter.getData().get(circlePosition).getFavourUserList().add(addItem);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String id) {
        List<UinCommandStarDetail> items = adapter.getData().get(circlePosition).getFavourUserList();
        for (int i = 0; i < items.size(); i++) {
            // Favours are matched by the favouring user's mobile number, and only the first match
            // is removed.
            if (id.equals(items.get(i).getFromUser().getMobile())) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }


    @Override
    public void update2AddComment(int commentPosition, UinCircleMessage addItem) {
    }

    @Override
    public void update2AddComment2(int commentPosition, UinCommandStarDetail addItem) {
        //发送了评论 都应该把软键盘隐藏
        MyUtil.hideSystemKeyBoard(getContext(), circleEt);
        fabButtonGroup.setVisibility(View.VISIBLE);
        if (addItem != null) {
            UinCommandStarDetail bean = adapter.getData().get(commentPosition);
            ArrayList<UinCommandStarDetail> chilerenList = bean.getChilerenList();
            chilerenList.add(addItem);
            bean.setChilerenList(chilerenList);
            // Appends the reply to the parent's child list and redraws only that row, passing the
            // bean as the payload.
            adapter.notifyItemChanged(commentPosition, bean);
        }
        circleEt.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String id) {
        // Removes the first child comment with the given id from the entry at circlePosition.
        List<UinCommandStarDetail> items = adapter.getData().get(circlePosition).getChilerenList();
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getId())) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }


    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // VISIBLE focuses the reply box, hides the button group and shows the keyboard; GONE
        // reverses this; any other value only sets the bar's visibility and config.
        if (visibility == View.VISIBLE) {
            circleEt.requestFocus();
            fabButtonGroup.setVisibility(View.GONE);
            MyUtil.showSystemKeyBoard(circleEt.getContext(), circleEt);
        } else if (View.GONE == visibility) {
            //发送评论
            fabButtonGroup.setVisibility(View.VISIBLE);
            MyUtil.hideSystemKeyBoard(circleEt.getContext(), circleEt);
        }
        this.commentConfig = commentConfig;
        editTextBodyLl.setVisibility(visibility);
    }
    @OnClick({R.id.sendIv})
    public void onClick() {
        // Sends a reply built from commentConfig, so the bar must have been opened with a non-null
        // config; empty text after emoji parsing keeps the bar open.
        if (presenter != null) {
            String s = emojiParser.emojiText(circleEt.getText().toString());
            if (TextUtils.isEmpty(s)) {
                showToast("评论内容不能为空...");
                return;
            }
            UinCommandStarDetail addItem = new UinCommandStarDetail();
            addItem.setParentId(commentConfig.parantId);
            addItem.setObjectId(targetId);
            addItem.setObjectType(type);
            addItem.setContent(s);
            addItem.setUserName(LoginInformation.getInstance().getUser().getUserName());
            // Public comments are saved with isFirstComment "0", and replies to a user with "1";
            // the reply target's mobile number, or "", goes in toUserName.
            if (commentConfig.commentType.equals(CommentConfig.Type.PUBLIC)) {
                addItem.setIsFirstComment("0");
            } else {
                addItem.setIsFirstComment("1");
            }
            addItem.setType("评论");
            addItem.setToUserName(commentConfig.replyUser == null ? "" : commentConfig.replyUser.getMobile());
            // The result returns through update2AddComment2 at the same circlePosition; the bar
            // closes below whether or not the save succeeds.
            presenter.saveStarDetailSon(addItem, commentConfig.circlePosition, this);
        }
        updateEditTextBodyVisible(View.GONE, null);
    }


    @Override
    public void initAdapter(List<GoalSummedEntity> listData) {

    }

    @Override
    public void myToShare(String distinctMemberID) {

    }

    @Override
    public void initDetailView(UinTarget data) {

    }

    @Override
    public void refreshUi(List<UinCommandStarDetail> beans) {
        // On page 1 the list is replaced, the spinner stopped and load-more re-enabled; later
        // pages are appended. Example: 10 rows then 4 gives labels 10 and 14 and leaves
        // mCurrentCounter at 4, so the next load-more ends paging. Any exception skips the
        // remaining steps, including the PAGE_SIZE increment.
        this.beans = beans;
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(beans);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(beans);
            }

            if ("U会简讯".equals(type)) {
                // The count label shows the rows loaded so far, not a server total.
                numTv.setText("记录(" + adapter.getData().size() + ")");
            } else {
                numTv.setText("评论(" + adapter.getData().size() + ")");
            }
            mCurrentCounter = beans.size();
            PAGE_SIZE++;
        } catch (Exception e1) {
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deleting a grid item drops it locally; nothing is removed on the server.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Tapping a grid item opens the picker preview with the current models.
        MyPickUtils.photoPickPreview(this, sortableNinePhotoLayout, position, model, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All selected photos go in one upload
        // under the same "icon" field, and every path returned is appended to the grid.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // Runs only on RESULT_OK; the grid then holds the server's returned file paths, not
            // the local ones, and those are what sendCircleBtn joins into the post.
            PostRequest post = OkGo.post(MyURL.kBaseURL + "ftp/uploadFiles.do");
            List<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            for (int i = 0; i < selectedPhotos.size(); i++) {
                post.params("icon", new File(selectedPhotos.get(i)));
            }
            post.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                    List<FileInfo> list = response.body().list;
                    ArrayList<String> lists = new ArrayList<>();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            lists.add(list.get(i).getFilePath());
                        }
                        mPhotosSnpl.addMoreData(lists);
                    }
                }
            });
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview result replaces the grid contents whatever the result code is.
            ArrayList<String> models = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            mPhotosSnpl.setData(models);
        } else if (requestCode == 1111 && data != null) {
            // 得到上传文件的全路径and上传
            Uri uri = data.getData();
            try {
                String filePath = MyFileEntity.getPath(GoalSummedUpListActivity.this.getContext(), uri);
                PostRequest post = OkGo.post(MyURL.kBaseURL + "ftp/uploadFiles.do");
                post.params("icon", new File(filePath));
                post.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                        List<FileInfo> list = response.body().list;
                        ArrayList<FileInfo> lists = new ArrayList<>();
                        lists.addAll(list);
                        if (lists.size() > 0) {
                            mPhotosSnpl.addLastItem(lists.get(0).getFilePath());
                        }
                    }
                });
            } catch (Exception e) {
                // Shows the toast only for exceptions raised while resolving the path or building
                // the request, not for failed responses.
                showToast("文件上传失败");
            }
        } else {
            try {
                // The contact picker reports success with result code 2 rather than RESULT_OK; its
                // member list replaces the previous selection and is inserted as @ spans.
                if (requestCode == SHOW_ZRR_CONTENT && resultCode == 2) {
                    mSelectZrrList.clear();
                    mSelectZrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                    if (mSelectZrrList != null) {
                        addSpan(mSelectZrrList);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 在EditText中添加span
     *
     * @param list
     */
    public void addSpan(List<UserModel> list) {
        // Null or empty lists do nothing; each user adds one "@" span to the header text box,
        // showing the nickname and keyed by the mobile number.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (UserModel item : list) {
            contentEt.addAtSpan(MASK_STR, item.getNickName(), item.getMobile());
        }
    }

    private static final String MASK_STR = "@";


    private void sendCustomMsg(String mobile, ShareEntity entity) {
        // Opens a one-to-one conversation addressed by the given user name.
        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,    //聊天类型：单聊
                mobile);               //会话对方用户帐号//
        TIMMessage msg = new TIMMessage();
        //自定义消息
        String ext = JSON.toJSONString(entity);
        byte[] data = ext.getBytes();

        //创建消息自定义数据
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);       //自定义 byte[]

        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                MyUtil.showToast("分享失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MyUtil.showToast("分享成功");
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        // The message is posted to MessageEvent immediately after sendMessage is called, before
        // the send result arrives; onSuccess posts null afterwards.
        MessageEvent.getInstance().onNewMessage(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mIvEdit)
    public void onViewClicked() {
        // Opens the detail screen that matches type; the goal screen takes "targetId" while the
        // others take "id". Any other type, such as the meeting-record type, does nothing, and a
        // null type throws.
        switch (type) {
            case "日程事项":
                Intent intent1 = new Intent(getContext(), MatterDetailActivity.class);
                intent1.putExtra("id", targetId);
                startActivity(intent1);
                break;
            case "日程目标":
                Intent intent2 = new Intent(getContext(), GoalDetailActivity.class);
                intent2.putExtra("targetId", targetId);
                startActivity(intent2);
                break;
            case "日程管控":
                Intent intent = new Intent(getContext(), ExamineDetailActivity.class);
                intent.putExtra("id", targetId);
                startActivity(intent);
                break;
        }
    }
}
