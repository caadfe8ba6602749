/*
 * Base activity for the screens that extend it. It supplies a shared toolbar layout, the
 * photo-taking helper, analytics hooks, a progress HUD, toasts, fragment swaps, broadcast
 * receivers and a share board. onCreate runs a fixed sequence: photo helper, the subclass's
 * initContentView, view binding, toolbar setup, then the subclass's initView and initPresenter, so
 * a subclass mainly fills those three hooks. Activity results and permission results go first to
 * the photo helper and then to the share library, and the photo helper's permission checks come
 * back through invoke(). Starts and the plain finish() play slide animations, and finish() cancels
 * network work tagged with this activity, while the two share methods store the shared item's type
 * and id in fields that the common share listener posts when a share starts.
 */
package com.telvalor.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.businesscardholder.CardBarCodeTwoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.CreateScheduleExamineActivity;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.goal.H5WebNewActivity;
import com.telvalor.activity.goal.MatterDetailActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.main.MainActivity;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.GridViewPicAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogFileCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.publicsharelibs.FileUtils;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import io.github.rockerhieu.emojiconize.Emojiconize;

import java.io.File;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Implementing the photo helper's result and permission listener interfaces lets the activity
 * itself receive takeSuccess, takeFail, takeCancel and invoke(). The swipe-back delegate lets the
 * swipe helper ask whether swiping back is allowed and report the gesture's outcome.
 */
public abstract class BaseAppCompatActivity extends SupportActivity implements IBaseView, TakePhoto.TakeResultListener, InvokeListener, BGASwipeBackHelper.Delegate, View.OnClickListener {
    /**
     * Log tag used by the photo callbacks below. It holds the name of the photo library's own
     * activity class rather than this one, so log lines from every subclass appear under that
     * single tag.
     */
    public static final String TAG = TakePhotoActivity.class.getName();


    /**
     * ButterKnife fills the bound fields in onCreate, right after initContentView. Whatever layout
     * the subclass installs must contain each bound id (title, subtitle, toolbar, search box,
     * button group and app bar), because a required binding that finds no view makes the bind
     * fail.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    public TextView getToolbarSubtitle() {
        return toolbarSubtitle;
    }

    /**
     * Public delay value that subclasses can read; the delayed start helpers below use their own
     * fixed 200 ms instead of this field.
     */
    public long delayMillis = 500;

    /**
     * Bound from an id in the calendar library's R class. It becomes the support action bar in
     * onCreate, so getSupportActionBar() there depends on this binding being non-null.
     */
    @BindView(com.necer.ncalendar.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.search_view)
    public EditText searchView;
    /**
     * Protected rather than private so subclasses can use the button group and the app bar
     * directly; both are bound together with the toolbar.
     */
    @BindView(R.id.fab_button_group)
    protected
    BadgeFloatingActionButton fabButtonGroup;
    @BindView(R.id.app_bar_layout)
    protected
    AppBarLayout appBarLayout;
    /**
     * Holds a value only while a permission request is pending. invoke() stores it when the check
     * answers WAIT, and onRequestPermissionsResult hands it back to PermissionManager so the
     * paused photo call can be finished.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto(). onCreate, onSaveInstanceState and onActivityResult all go
     * through that getter, so they reach the same instance.
     */
    private TakePhoto takePhoto;
    /**
     * Not assigned anywhere in this class; a subclass has to set it before a swipe-back completes,
     * because onSwipeBackLayoutExecuted calls it directly.
     */
    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the circle-creation screen gets emoji handling, and that call runs before
        // super.onCreate and before any layout is inflated.
        if (this instanceof CreateCircleActivity) {
            Emojiconize.activity(this).go();
        }
        // Going through getTakePhoto() here creates the helper and gives it the saved bundle
        // before super.onCreate runs, so every later lifecycle call finds it non-null.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // initContentView must set the content view (for example through baseSetContentView)
        // before ButterKnife.bind on the next line. Otherwise there are no views to bind, and
        // setSupportActionBar receives no toolbar.
        initContentView();
        ButterKnife.bind(this);
        // The built-in title is blanked so only toolbarTitle shows text, and the up arrow is
        // enabled. Presses on that arrow arrive in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initView runs before initPresenter, so setup in the second hook can rely on views
        // prepared in the first.
        initView();
        initPresenter();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe back is allowed on every subclass that does not override this.
        return true;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Once the gesture completes, the close is handed to the swipe helper instead of calling
        // finish() here.
        mSwipeBackHelper.swipeBackward();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The TakePhotoImpl is wrapped in a dynamic proxy bound to this activity as the
        // InvokeListener, so photo calls pass through invoke() for a permission check first. The
        // proxy is cached, so every caller shares it.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    public void setToolbarTitle(String title) {
        // A null title becomes an empty string through StringUtils.null2Length0, so passing null
        // clears the title instead of failing.
        toolbarTitle.setText(StringUtils.null2Length0(title));
    }

    public void setToolbarSubTitle(String title) {
        // This setter forces the subtitle visible on each call, and nothing in this class hides it
        // again.
        toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarSubtitle.setText(StringUtils.null2Length0(title));
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(TextView topToolBarTitle) {
        // Only the reference is replaced. The later title setters and drawable helpers write to
        // the new TextView, not to the bound one.
        this.toolbarTitle = topToolBarTitle;
    }

    public void setToolbarTitle(String title, String tag) {
        // Unlike setToolbarTitle(String), this does not turn null into an empty string. The tag
        // stored on the view can be read back later with getTag().
        toolbarTitle.setText(title);
        toolbarTitle.setTag(tag);
    }

    /**
     * MyUtil places the drawable to the right of the title text; the next method does the same on
     * the left side.
     */
    public void setToolbarTitleDrawble(int drawbleId) {
        MyUtil.setDrawbleRight(this, drawbleId, toolbarTitle);
    }


    public void setToolbarTitleLeftDrawble(int drawbleId) {
        MyUtil.setDrawbleLeft(this, drawbleId, toolbarTitle);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getSearchView() {
        return searchView;
    }

    /**
     * Subclass hook called from onCreate before binding; it has to install the layout, typically
     * with baseSetContentView.
     */
    public abstract void initContentView();


    public void baseSetContentView(int layout) {
        // Loads the shared shell layout first, then places the subclass layout inside that shell's
        // contentLayout container.
        setContentView(R.layout.activity_base_compatactivity);

        LinearLayout layout_menu_main = (LinearLayout) findViewById(R.id.contentLayout);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout parameters of the XML root. That is why
        // the next line sets MATCH_PARENT on both axes explicitly before the view is added.
        View contentView = mInflater.inflate(layout, null);

        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout_menu_main.addView(contentView);
    }

    /**
     * 初始化View
     */
    public abstract void initView();


    /**
     * 初始化监听器
     */
    public abstract void initPresenter();

    /**
     * Empty default so the activity can be passed as a click listener; subclasses override it to
     * handle their own views.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics library gets a resume call here and a matching pause call in onPause for
        // each screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled here. Every branch for it returns false, and any other
        // menu item falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The chat screen and the three create screens go through onBackPressedSupport, so
                // the fragment stack and any back handling in the subclass run instead of an
                // immediate close.
                if (this instanceof ChatActivity) {
                    onBackPressedSupport();
                    return false;
                } else if (this instanceof CreateScheduleGoalActivity) {
                    onBackPressedSupport();
                    return false;
                } else if (this instanceof CreateMatterActivity) {
                    onBackPressedSupport();
                    return false;
                } else if (this instanceof CreateScheduleExamineActivity) {
                    onBackPressedSupport();
                    return false;
                } else if (this instanceof H5WebActivity || this instanceof H5WebNewActivity) {
                    // A web page with no MainActivity below it in the stack starts MainActivity
                    // before finishing, so the user lands in the app instead of leaving it.
                    if (ActivityUtils.isActivityExistsInStack(MainActivity.class))
                        finish();
                    else {
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                    return false;
                }

                // All other subclasses simply finish, which also cancels their tagged requests and
                // plays the exit animation.
                finish();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start made through this activity plays the slide-in-from-right transition,
        // including the delayed starts and the share-board launches below.
        overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);

    }

    @Override
    public void finish() {
        // Requests are dropped before the activity closes. MyHttpService is stopped for this
        // context, and every OkGo request tagged with this activity is cancelled, such as the file
        // downloads started from setGridView.
        MyHttpService.stop(this, true);//在被关闭的时候，取消掉请求
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        super.finish();
        // 把进入的动画变成finish自己的动画
        overridePendingTransition(R.anim.new_dync_in_from_left, R.anim.new_dync_out_to_right);
    }

    /**
     * A lighter close that skips the request cancelling done in finish(). With false, no
     * transition is overridden, so the system default plays.
     */
    public void finish(boolean withAnimation) {
        if (withAnimation) {
            super.finish();
            // 把进入的动画变成finish自己的动画
            overridePendingTransition(R.anim.new_dync_in_from_left, R.anim.new_dync_out_to_right);
        } else
            super.finish();
    }

    /**
     * 弹出单选择框
     *
     * @param title
     * @param message
     * @param items
     * @param checkedItem
     * @param onClickListener
     */
    public void showRadioButtonDialog(String title, String message, final String[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        // Shows a one-choice dialog, setting the message only when it is non-empty. checkedItem
        // marks the initially selected row, and -1 marks none. The listener fires on each row tap,
        // and nothing here dismisses the dialog for it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        if (!TextUtils.isEmpty(message))
            builder.setMessage(message);
        builder.setSingleChoiceItems(items, checkedItem, onClickListener);
        //创建AlertDialog
        builder.create();
        builder.show();
    }


    /**
     * A single HUD is shared by all showProgress overloads. hideProgress dismisses it without
     * clearing the reference, so the next showProgress reuses the same object.
     */
    private KProgressHUD mProgressDialog;

    @Override
    public void showProgress(boolean cancelable, String message) {
        // One HUD is reused for the activity's lifetime. cancelable and the style are applied only
        // when it is first created, so later calls can't change them. The label is the given
        // message, or "加载中..." when it is empty.
        if (mProgressDialog == null) {
            mProgressDialog = KProgressHUD.create(this);
            mProgressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            mProgressDialog.setCancellable(cancelable);
            mProgressDialog.setAnimationSpeed(2);
            mProgressDialog.setDimAmount(0.5f);
        }
        mProgressDialog.setLabel(message == null || message.length() == 0 ? "加载中..." : message);
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            // 显示失败时忽略异常
        }

    }

    /**
     * The shorter overloads all lead to showProgress(boolean, String). The versions without a
     * message pass a fixed label and are cancellable unless a flag says otherwise.
     */
    @Override
    public void showProgress(String msg) {
        showProgress(true, msg);
    }

    @Override
    public void showProgress() {
        showProgress(true, "加载中");
    }

    @Override
    public void showProgress(boolean cancelable) {
        showProgress(cancelable, "加载中");
    }

    @Override
    public void hideProgress() {
        // Returns early when no HUD was ever created, so onDestroy can call this on screens that
        // never showed one.
        if (mProgressDialog == null) {
            return;
        }

        mProgressDialog.dismiss();

    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showToast(String msg) {
        // Toasts are skipped once the activity is finishing, so callbacks that arrive after
        // finish() show nothing.
        if (!isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Result code 1001 lets a caller that started this screen for a result tell this close apart
     * from a plain back press, which leaves RESULT_CANCELED.
     */
    @Override
    public void close() {
        //设置结果码后关闭界面
        setResult(1001);
        finish();
    }

    /**
     * 产生fragment管理者
     */
    FragmentManager fragmentManager;

    /**
     * The support fragment manager is cached on first use. getFragmentTransaction opens a fresh
     * transaction on it at each call, and the caller has to commit that transaction.
     */
    public FragmentManager getBaseFragmentManager() {
        if (fragmentManager == null) {
            this.fragmentManager = getSupportFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * 获取事务开启一个事务
     *
     * @return
     */
    public FragmentTransaction getFragmentTransaction() {
        return getBaseFragmentManager().beginTransaction();
    }

    /**
     * Replaces whatever is in the container; with isBack true the swap goes on the back stack, so
     * back restores the previous fragment. commit() throws IllegalStateException if it runs after
     * the activity's state is saved, so call this while the activity is active.
     */
    public void replaceFragment(int containerViewId, BaseUinFragment fragment, boolean isBack) {
        FragmentTransaction transaction = getFragmentTransaction();
        transaction.replace(containerViewId, fragment);
        if (isBack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }


    /**
     * 延迟了200毫秒跳转界面，
     *
     * @param intent
     */
    public void baseStartActivity(final Intent intent) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread. The post is not cancelled when the activity
        // closes, so the start still happens 200 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                BaseAppCompatActivity.this.startActivity(intent);
            }
        }, 200);
    }


    /**
     * 延迟200毫秒跳转界面并等待返回结果
     *
     * @param intent
     */
    public void baseStartActivityForResult(final Intent intent, final int result) {
        // Same 200 ms delayed start, with result passed as the request code that onActivityResult
        // later receives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                BaseAppCompatActivity.this.startActivityForResult(intent, result);
            }
        }, 200);
    }

    /**
     * 加载第多张图片的方法
     *
     * @param mGridView
     * @param imagelist
     */
    @Override
    public void setGridView(final GridView mGridView, final ArrayList<String> imagelist) {


        // Lays the items out in one horizontal row with one column per entry, converting widths
        // from dp to pixels. For example, 3 items at density 2.0 give a grid 3*135*2 = 810 px
        // wide, with each column 120*2 = 240 px.
        int size = imagelist.size();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        float density = dm.density;
        int allWidth = (int) (size * 135 * density);
        int itemWidth = (int) (120 * density);
        mGridView.setLayoutParams(new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        mGridView.setColumnWidth(itemWidth); // 设置列表项宽
        // 设置列表项水平间距
        mGridView.setHorizontalSpacing(15);
        // Columns keep their fixed width instead of stretching; the 15 spacing set above is in raw
        // pixels and is not scaled by density.
        mGridView.setStretchMode(GridView.NO_STRETCH);
        mGridView.setNumColumns(size); // 设置列数量=列表集合数

        // A new adapter is built on every call, including the call made after a deletion, so the
        // grid always reflects the current list.
        GridViewPicAdapter mAdapter = new GridViewPicAdapter(getContext());
        mAdapter.setData(imagelist);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MediaFile classifies the tapped entry. Videos open in an external player through
                // ACTION_VIEW, images open in the preview, and anything else is treated as a file
                // to open or download.
                String url = imagelist.get(position);
                if (MediaFile.isVideoFileType(url)) {//判断是不是视频类型
                    // The URL is handed out with a fixed video/mp4 type, whatever the actual
                    // format of the file.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/mp4");
                    startActivity(intent);
                } else if (MediaFile.isImageFileType(url)) {
                    MyPickUtils.photoPreviewWrapper(BaseAppCompatActivity.this, imagelist, position);
                } else {//不是图片是文件的下载
                    // A file of the same name under MyURL.SDPATH is opened directly; otherwise it
                    // is downloaded first. The match is by file name only, so any existing file
                    // with that name is opened.
                    String substring = MediaFile.getFileName(url);
                    File file = new File(MyURL.SDPATH + substring);
                    if (file.exists())//是否有文件
                        FileUtils.startActionFile(file, getContext());
                    else {
                        // The download is tagged with this activity so finish() cancels it, and
                        // the callback opens the downloaded file on success.
                        OkGo.<File>get(url)//
                                .tag(BaseAppCompatActivity.this)//
                                .execute(new DialogFileCallback(getContext()) {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        FileUtils.startActionFile(response.body(), BaseAppCompatActivity.this.getContext());
                                    }
                                });
                    }
                }
            }
        });
        // The goal, examine and matter detail screens get no long-press handler, so their images
        // cannot be deleted from the grid; every other subclass gets one.
        if ((this instanceof GoalDetailActivity)) {
        } else if ((this instanceof ExamineDetailActivity)) {
        } else if ((this instanceof MatterDetailActivity)) {
        } else {
            mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    // setCancelable(false) and setCanceledOnTouchOutside(false) stop back presses
                    // and outside taps from closing the confirmation sheet.
                    new ActionSheetDialog(getContext()).builder().setTitle("确定要删除该图片？").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            //删除界面上需要剪切掉的图片
                            try {
                                // Removes the entry from the caller's own list, then calls
                                // setGridView again so the width, column count and adapter match
                                // the shorter list. Any exception from the removal or the redraw
                                // is swallowed.
                                imagelist.remove(position);
                                setGridView(mGridView, imagelist);
                            } catch (Exception e) {

                            }
                        }
                    }).show();
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }


    /**
     * One receiver instance is reused for every registerReceiver call, and onDestroy unregisters
     * it.
     */
    private InternalReceiver internalReceiver;

    /**
     * 注册Receiver
     *
     * @param actions
     */
    protected void registerReceiver(String... actions) {
        // A null varargs array registers nothing. An empty array still registers the receiver,
        // with a filter that has no actions.
        if (actions == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        // Each call registers the same receiver again with a new filter, so two calls with
        // different actions listen for both sets, and the single unregisterReceiver in onDestroy
        // removes all of them.
        if (null == internalReceiver) {
            internalReceiver = new InternalReceiver();
        }
        registerReceiver(internalReceiver, intentFilter);
    }

    /**
     * Hook for subclasses, called for broadcasts whose action matches one registered through
     * registerReceiver.
     */
    protected void handleReceiver(Context context, Intent intent) {

    }


    /**
     * Receiver
     */
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action are dropped before they reach handleReceiver.
            if (null == intent || null == intent.getAction()) {
                return;
            }
            handleReceiver(context, intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The HUD is dismissed first, while the window still exists. The share library is then
        // released from this activity, and MyHttpService is stopped again, which also covers a
        // destruction that did not go through finish().
        hideProgress();
        super.onDestroy();
        UMShareAPI.get(this).release();
        MyHttpService.stop(this, true);

        try {//如果没有注册监听，可能会有异常
            unregisterReceiver(internalReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected void setTextView(TextView textView, String item) {
        textView.setText(Sys.isCheckNull(item));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //以下代码为TakePhoto的图片选择工具类的回调权限设置
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw permission result is turned into a type and handed back together with the
        // invokeParam saved by invoke(), so PermissionManager can finish the photo call that was
        // paused.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The photo helper writes its state into the bundle before the activity's own state is
        // saved, matching the restore done in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 将回调分发到 getTakePhoto().onActivityResult 中，
         * 否则，TakePhoto的实例不能正确处理和传递 拍照/从图库中选取图片 等操作的回调结果
         */
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // After the photo helper, each result goes to the share library so its callbacks can
        // complete, and finally to super, which also passes it on to fragments.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void takeSuccess(TResult result) {
        // The default photo callbacks only log, and subclasses that take photos override them to
        // use the result. Success logs the compressed path of the image.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {

        // The cancel message text comes from the calendar library's string resources.
        Log.i(TAG, getResources().getString(com.necer.ncalendar.R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager whether the photo method may run now. On WAIT the parameter is
        // saved for onRequestPermissionsResult, and the type is returned to the proxy in every
        // case.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    /**
     * Shared by both share methods and every ShareAction they create. It reads the type and
     * parentId fields when a share starts, so it reports whichever item was passed to the latest
     * share call.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // When a share starts, a transmit record is posted with the item id, the type and the
        // logged-in user's name; the response is ignored.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 开始分享时统计转发
            OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/addTransmit.do")//
                    .params("parentId", parentId)//
                    .params("type", type)//
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())//
                    .execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {

                        }

                    });

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success and failure toasts include the platform enum's text form.
            Toast.makeText(BaseAppCompatActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BaseAppCompatActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Both fields start empty and are overwritten by each share call before the board opens.
     */
    private String type = "";//转发类型
    private String parentId = "";//转发的id

    /**
     * 分享的方法
     *
     * @param mShareEntity
     */
    public void shareMethod(final ShareEntity mShareEntity) {
        // A null entity opens nothing. Past this check, getTypeStr() and getUrl() are dereferenced
        // directly.
        if (mShareEntity == null)
            return;

        // Square brackets are stripped from the type text, so "[abc]" becomes "abc".
        type = mShareEntity.getTypeStr().replace("[", "").replace("]", "");
        parentId = mShareEntity.getId();
        // This changes the entity's own URL. A URL without an "&isApp=" parameter gets "&isApp=0"
        // appended, and the change stays in the entity passed on to the other screens.
        if (!mShareEntity.getUrl().contains("&isApp=")) {
            mShareEntity.setUrl(mShareEntity.getUrl() + "&isApp=0");
        }
        // Normalises the share link to a single base prefix and forces the isApp flag to 0. For
        // "a.do?id=5&isApp=1", the check above leaves the URL alone and realUrl becomes kBaseURL +
        // "a.do?id=5&isApp=0". A URL that already starts with kBaseURL has the prefix removed and
        // then added back once.
        final String realUrl = MyURL.kBaseURL + mShareEntity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");
        // The board lists three custom buttons and four platform buttons. Each addButton gives a
        // text key, the keyword checked in the click callback, and two image names.
        new ShareAction(BaseAppCompatActivity.this)//
                .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")//uin会议
                .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")//通用二维码
                .addButton("shareReord", "shareReord", "share_record", "share_record")//uin转发
                .addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")//qq好友
                .addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone")//qq空间
                .addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat")//微信好友
                .addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")//微信朋友圈
                .setCallback(umShareListener)//
                .setShareboardclickCallback(new ShareBoardlistener() {
                    // Buttons added with addButton arrive with a null SHARE_MEDIA and are told
                    // apart by mKeyword. A non-null platform is handled by the final else as a
                    // plain web-link share.
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (share_media == null) {

                            if (snsPlatform.mKeyword.equals("shareuMeeting")) {//分享会议
                                Intent intent = new Intent(BaseAppCompatActivity.this, ShareUActivity.class);
                                intent.putExtra(ShareUActivity.forShare, mShareEntity);
                                startActivity(intent);

                            } else if (snsPlatform.mKeyword.equals("shareBarcode")) {//分享二唯码
                                // Name-card entities open the card code screen, and all other
                                // types open the meeting code screen. Both receive the normalised
                                // realUrl, not the raw entity URL.
                                if (ShareEntity.Type_namecard == mShareEntity.getType()) {
                                    Intent intent = new Intent(BaseAppCompatActivity.this, CardBarCodeTwoActivity.class);
                                    intent.putExtra("barcode", mShareEntity.getBarcode()).putExtra("url", realUrl).putExtra("title", mShareEntity.getTitle()).putExtra("logo", mShareEntity.getIcon());
                                    intent.putExtra("shareEntity", mShareEntity);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(BaseAppCompatActivity.this, MeetingBarCodeActivity.class);
                                    intent.putExtra("barcode", mShareEntity.getBarcode()).putExtra("url", realUrl).putExtra("title", mShareEntity.getTitle()).putExtra("logo", mShareEntity.getIcon());
                                    intent.putExtra("shareEntity", mShareEntity);
                                    startActivity(intent);
                                }
                            } else if (snsPlatform.mKeyword.equals("shareReord")) {//分享转发
                                // Builds the forwarding record that the create screen receives as
                                // the "zhuanEntity" extra, using the entity id as both object id
                                // and record id.
                                UinCommandStarDetail commandStar = new UinCommandStarDetail();//转发第一步，要创建一个新的model
                                commandStar.setObjectId(mShareEntity.getId());
                                String typeStr = mShareEntity.getTypeStr().replace("[", "").replace("]", "");
                                // When the type text is "发布", the record takes the entity's object
                                // type instead of the type text.
                                if (typeStr.equals("发布")) {
                                    commandStar.setObjectType(mShareEntity.getObjectType());
                                } else
                                    commandStar.setObjectType(typeStr);
                                // HtmlRegexpUtil strips the tags, then the \\s pass removes every
                                // whitespace character, spaces between words included, so the \r,
                                // \t and \n replacements find nothing left.
                                String content = HtmlRegexpUtil.filterHtml(mShareEntity.getContent())//
                                        .replace("\r", "").replaceAll("\\s", "").replace("\t", "").//
                                                replace("\n", "");
                                commandStar.setContent(content);

                                commandStar.setTitle(mShareEntity.getTitle());
                                commandStar.setIcon(mShareEntity.getIcon());

                                UserModel userModel = new UserModel();
                                userModel.setNickName(mShareEntity.getTitle());
                                userModel.setIcon(mShareEntity.getIcon());
                                commandStar.setFromUser(userModel);
                                commandStar.setId(mShareEntity.getId());
                                Intent intent = new Intent(BaseAppCompatActivity.this, CreateCircleActivity.class);//跳到新建
                                intent.putExtra("id", mShareEntity.getId());
                                intent.putExtra("circleType", mShareEntity.getTypeStr().replace("[", "").replace("]", ""));
                                intent.putExtra("zhuanEntity", commandStar);
                                intent.putExtra("type", "10");
                                startActivity(intent);
                            } else if (snsPlatform.mKeyword.equals("qq") || snsPlatform.mKeyword.equals("qzone") || snsPlatform.mKeyword.equals("wechat") || snsPlatform.mKeyword.equals("wxcircle")) {
                                // The four platform keywords share three branches chosen by object
                                // type: video, music, or a web link for anything else. Each uses
                                // the icon as thumbnail, or the bundled logo when Sys.isNull
                                // reports no icon.
                                if ("视频".equals(mShareEntity.getObjectType())) {
                                    UMImage image = null;
                                    if (Sys.isNull(mShareEntity.getIcon())) {
                                        image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                    }
                                    // Video shares use realUrl, and they use the raw, unfiltered
                                    // content as their description, unlike the web branch.
                                    UMVideo video = new UMVideo(realUrl);

                                    video.setTitle(mShareEntity.getTitle());//视频的标题
                                    video.setThumb(image);//视频的缩略图
                                    video.setDescription(mShareEntity.getContent());//视频的描述

                                    // Maps the keyword to its platform enum; the outer condition
                                    // already limits the keyword to these four values.
                                    ShareAction share = new ShareAction(BaseAppCompatActivity.this);
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        share.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        share.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    share.setCallback(umShareListener);
                                    share.withMedia(video);
                                    share.withText(mShareEntity.getTitle());
                                    share.share();

                                } else if ("音乐".equals(mShareEntity.getObjectType())) {
                                    UMImage image = null;
                                    if (Sys.isNull(mShareEntity.getIcon())) {
                                        image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                    }
                                    // Music shares take the media address from getBarcode() and
                                    // link to the entity's url after the isApp append, not to
                                    // realUrl.
                                    UMusic music = new UMusic(mShareEntity.getBarcode());
                                    music.setTitle(mShareEntity.getTitle());//音乐的标题
                                    music.setThumb(image);//音乐的缩略图
                                    music.setDescription("发现一首好听的歌《" + mShareEntity.getTitle() + "》");//音乐的描述
                                    music.setmTargetUrl(mShareEntity.getUrl());//跳转链接
                                    ShareAction share = new ShareAction(BaseAppCompatActivity.this);
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        share.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        share.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    share.setCallback(umShareListener);
                                    share.withMedia(music);
                                    share.withText(mShareEntity.getTitle());
                                    share.share();
                                } else {
                                    // Any other object type is shared as a web page on realUrl,
                                    // with the HTML-filtered, whitespace-free content as
                                    // description.
                                    UMImage image = null;
                                    if (Sys.isNull(mShareEntity.getIcon())) {
                                        image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                    }

                                    UMWeb web = new UMWeb(realUrl);
                                    web.setTitle(mShareEntity.getTitle());
                                    web.setThumb(image);
                                    web.setDescription(HtmlRegexpUtil.filterHtml(mShareEntity.getContent())//
                                            .replace("\r", "").replaceAll("\\s", "").replace("\t", "").//
                                                    replace("\n", ""));
                                    ShareAction share = new ShareAction(BaseAppCompatActivity.this);
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        share.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        share.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    share.setCallback(umShareListener);
                                    share.withMedia(web);
                                    share.withText(mShareEntity.getTitle());
                                    share.share();
                                }
                            }
                        } else {
                            // Platforms supplied by the library share the normalised link as a web
                            // page, with the same filtered description as the branch above.
                            UMImage image = null;
                            if (Sys.isNull(mShareEntity.getIcon())) {
                                image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                            } else {
                                // If building the image from the icon throws, a bundled file icon
                                // is used instead; the keyword branches above have no such
                                // fallback.
                                try {
                                    image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                } catch (Exception e) {
                                    image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.rc_file_icon_file));
                                }
                            }
                            UMWeb web = new UMWeb(realUrl);//分享的链接
                            web.setTitle(mShareEntity.getTitle());//分享面板的标题
                            web.setThumb(image);//分享的缩略图
                            web.setDescription(HtmlRegexpUtil.filterHtml(mShareEntity.getContent())//
                                    .replace("\r", "").replaceAll("\\s", "").replace("\t", "")//
                                    .replace("\n", ""));//分享面板的内容
                            ShareAction action = new ShareAction(BaseAppCompatActivity.this);
                            // share_media already names the platform that was pressed, so no
                            // keyword mapping is needed here.
                            action.setPlatform(share_media);//传入平台
                            action.setCallback(umShareListener);//设置回调
                            action.withMedia(web);//分享内容
                            action.withText(mShareEntity.getTitle());//分享面板的文字
                            action.share();
                        }
                    }
                }).open();
    }

    /**
     * 分享的方法
     *
     * @param mShareEntity
     */
    public void shareNameMethod(final ShareEntity mShareEntity, final UinUserBusinessCard card) {
        // Same flow as shareMethod, except that the code button always opens the card code screen
        // with the given card, whatever the entity type is.
        if (mShareEntity == null)
            return;
        // Overwrites the same type and parentId fields as shareMethod, so from here on the share
        // listener reports this item.
        type = mShareEntity.getTypeStr().replace("[", "").replace("]", "");
        parentId = mShareEntity.getId();
        if (!mShareEntity.getUrl().contains("&isApp=")) {
            mShareEntity.setUrl(mShareEntity.getUrl() + "&isApp=0");
        }
        final String realUrl = MyURL.kBaseURL + mShareEntity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");
        new ShareAction(BaseAppCompatActivity.this)//
                .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")//uin会议
                .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")//通用二维码
                .addButton("shareReord", "shareReord", "share_record", "share_record")//uin转发
                .addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")//qq好友
                .addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone")//qq空间
                .addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat")//微信好友
                .addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")//微信朋友圈
                .setCallback(umShareListener)//
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (share_media == null) {

                            if (snsPlatform.mKeyword.equals("shareuMeeting")) {//分享会议
                                Intent intent = new Intent(BaseAppCompatActivity.this, ShareUActivity.class);
                                intent.putExtra(ShareUActivity.forShare, mShareEntity);
                                startActivity(intent);

                            } else if (snsPlatform.mKeyword.equals("shareBarcode")) {//分享二唯码
                                // Only the card object is sent; realUrl and the entity are not
                                // passed to this screen.
                                Intent intent = new Intent(BaseAppCompatActivity.this, CardBarCodeTwoActivity.class);
                                intent.putExtra("entity", card);
                                startActivity(intent);
                            } else if (snsPlatform.mKeyword.equals("shareReord")) {//分享转发
                                UinCommandStarDetail commandStar = new UinCommandStarDetail();//转发第一步，要创建一个新的model
                                commandStar.setObjectId(mShareEntity.getId());
                                String typeStr = mShareEntity.getTypeStr().replace("[", "").replace("]", "");
                                if (typeStr.equals("发布")) {
                                    commandStar.setObjectType(mShareEntity.getObjectType());
                                } else
                                    commandStar.setObjectType(typeStr);
                                String content = HtmlRegexpUtil.filterHtml(mShareEntity.getContent())//
                                        .replace("\r", "").replaceAll("\\s", "").replace("\t", "").//
                                                replace("\n", "");
                                commandStar.setContent(content);

                                commandStar.setTitle(mShareEntity.getTitle());
                                commandStar.setIcon(mShareEntity.getIcon());

                                UserModel userModel = new UserModel();
                                userModel.setNickName(mShareEntity.getTitle());
                                userModel.setIcon(mShareEntity.getIcon());
                                commandStar.setFromUser(userModel);
                                commandStar.setId(mShareEntity.getId());

                                Intent intent = new Intent(BaseAppCompatActivity.this, CreateCircleActivity.class);//跳到新建
                                intent.putExtra("id", mShareEntity.getId());
                                intent.putExtra("circleType", mShareEntity.getTypeStr().replace("[", "").replace("]", ""));
                                intent.putExtra("zhuanEntity", commandStar);
                                intent.putExtra("type", "10");
                                startActivity(intent);
                            } else if (snsPlatform.mKeyword.equals("qq") || snsPlatform.mKeyword.equals("qzone") || snsPlatform.mKeyword.equals("wechat") || snsPlatform.mKeyword.equals("wxcircle")) {
                                // The video, music and web branches here match those in
                                // shareMethod, including the use of realUrl for video and the
                                // entity's own url for the music link.
                                if ("视频".equals(mShareEntity.getObjectType())) {
                                    UMImage image = null;
                                    if (Sys.isNull(mShareEntity.getIcon())) {
                                        image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                    }
                                    UMVideo video = new UMVideo(realUrl);
                                    video.setTitle(mShareEntity.getTitle());//视频的标题
                                    video.setThumb(image);//视频的缩略图
                                    video.setDescription(mShareEntity.getContent());//视频的描述

                                    ShareAction share = new ShareAction(BaseAppCompatActivity.this);
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        share.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        share.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    share.setCallback(umShareListener);
                                    share.withMedia(video);
                                    share.withText(mShareEntity.getTitle());
                                    share.share();

                                } else if ("音乐".equals(mShareEntity.getObjectType())) {
                                    UMImage image = null;
                                    if (Sys.isNull(mShareEntity.getIcon())) {
                                        image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                    }
                                    UMusic music = new UMusic(mShareEntity.getBarcode());
                                    music.setTitle(mShareEntity.getTitle());//音乐的标题
                                    music.setThumb(image);//音乐的缩略图
                                    music.setDescription("发现一首好听的歌《" + mShareEntity.getTitle() + "》");//音乐的描述
                                    music.setmTargetUrl(mShareEntity.getUrl());//跳转链接
                                    ShareAction share = new ShareAction(BaseAppCompatActivity.this);
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        share.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        share.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    share.setCallback(umShareListener);
                                    share.withMedia(music);
                                    share.withText(mShareEntity.getTitle());
                                    share.share();
                                } else {
                                    UMImage image = null;
                                    if (Sys.isNull(mShareEntity.getIcon())) {
                                        image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                    }

                                    UMWeb web = new UMWeb(realUrl);
                                    web.setTitle(mShareEntity.getTitle());
                                    web.setThumb(image);
                                    web.setDescription(HtmlRegexpUtil.filterHtml(mShareEntity.getContent())//
                                            .replace("\r", "").replaceAll("\\s", "").replace("\t", "").//
                                                    replace("\n", ""));
                                    ShareAction share = new ShareAction(BaseAppCompatActivity.this);
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        share.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        share.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    share.setCallback(umShareListener);
                                    share.withMedia(web);
                                    share.withText(mShareEntity.getTitle());
                                    share.share();
                                }
                            }
                        } else {
                            // As in shareMethod, a library platform gets a web-page share, with a
                            // bundled file icon as fallback when the icon cannot be built.
                            UMImage image = null;
                            if (Sys.isNull(mShareEntity.getIcon())) {
                                image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.share_logo));
                            } else {
                                try {
                                    image = new UMImage(BaseAppCompatActivity.this, mShareEntity.getIcon());
                                } catch (Exception e) {
                                    image = new UMImage(BaseAppCompatActivity.this, BitmapFactory.decodeResource(BaseAppCompatActivity.this.getResources(), R.drawable.rc_file_icon_file));
                                }
                            }
                            UMWeb web = new UMWeb(realUrl);//分享的链接
                            web.setTitle(mShareEntity.getTitle());//分享面板的标题
                            web.setThumb(image);//分享的缩略图
                            web.setDescription(HtmlRegexpUtil.filterHtml(mShareEntity.getContent())//
                                    .replace("\r", "").replaceAll("\\s", "").replace("\t", "")//
                                    .replace("\n", ""));//分享面板的内容
                            ShareAction action = new ShareAction(BaseAppCompatActivity.this);
                            action.setPlatform(share_media);//传入平台
                            action.setCallback(umShareListener);//设置回调
                            action.withMedia(web);//分享内容
                            action.withText(mShareEntity.getTitle());//分享面板的文字
                            action.share();
                        }
                    }
                }).open();
    }
}
