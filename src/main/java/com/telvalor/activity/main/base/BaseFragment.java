/*
 * Base for fragments that build their view from getLayoutRes, bind it with ButterKnife, then call
 * initView and initPresenter in that order. It carries shared helpers: a lazily built progress HUD
 * with show and hide calls, and toasts that are skipped when the fragment is not attached.
 * Broadcasts reach subclasses through an application-level receiver that feeds handleReceiver and
 * is unregistered when the view is destroyed. A horizontal one-row attachment grid offers open,
 * download and delete actions.
 */
package com.telvalor.activity.main.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.goal.MatterDetailActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.GridViewPicAdapter;
import com.telvalor.base.IBaseView;
import com.telvalor.presenter.DialogFileCallback;
import com.telvalor.publicsharelibs.FileUtils;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;

import java.io.File;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements IBaseView {
    private KProgressHUD mProgressDialog;
    private InternalReceiver internalReceiver;
    protected View mLayoutView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutView = getCreateView(inflater, container);
        // Binding comes before initView and initPresenter so that both hooks see the injected view
        // fields.
        ButterKnife.bind(this, mLayoutView);
        initView();
        initPresenter();
        return mLayoutView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    public void baseStartActivity(final Intent intent) {

        // The handler posts to the calling thread's looper; after 200 ms the intent starts only if
        // the fragment is still added, so a fragment detached in the meantime starts nothing.
        Handler wait2SecHandler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                if (isAdded()) {
                    startActivity(intent);
                }
            }
        };
        wait2SecHandler.postDelayed(runnable, 200);
    }

    public abstract void initView();

    public abstract void initPresenter();

    private View getCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    public abstract int getLayoutRes();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // When registerReceiver was never called the receiver is null or not registered; any
            // exception from this call is swallowed, so that case becomes a no-op.
            MyApplication.getInstance().unregisterReceiver(internalReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Registration goes through the application context, and one receiver instance is reused
     * across calls and removed in onDestroyView. A null array returns at once; an empty one
     * registers a filter with no actions.
     */
    protected final void registerReceiver(String... actions) {
        if (actions == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        if (internalReceiver == null) {
            internalReceiver = new InternalReceiver();
        }
        MyApplication.getInstance().registerReceiver(internalReceiver, intentFilter);
    }

    /**
     * Subclasses override this to act on broadcasts; it only receives intents with a non-null
     * action and does nothing by default.
     */
    protected void handleReceiver(Context context, Intent intent) {
    }

    /**
     * True only while the fragment is attached and not being removed; showProgress skips the
     * dialog otherwise.
     */
    private boolean getStatus() {
        if (isAdded() && !isRemoving()) {
            return true;
        }
        return false;
    }

    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            handleReceiver(context, intent);
        }
    }

    @Override
    public void showProgress(boolean cancelable, String content) {
        if (getStatus()) {
            try {
                // The dialog is built once, so cancelable only takes effect on the first call. The
                // label is the given content, or the fixed loading text when it is empty.
                if (mProgressDialog == null) {
                    mProgressDialog = KProgressHUD.create(getContext());
                    mProgressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    mProgressDialog.setCancellable(cancelable);
                    mProgressDialog.setAnimationSpeed(2);
                    mProgressDialog.setDimAmount(0.5f);
                }
                mProgressDialog.setLabel(content == null || content.length() == 0 ? "加载中..." : content);
                mProgressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showProgress(String content) {
        showProgress(true, content);
    }

    @Override
    public void showProgress(boolean cancelable) {
        // This label is non-empty, so it is used as given instead of the fallback text in the
        // two-argument overload.
        showProgress(cancelable, "加载中");
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void showToast(String msg) {
        if (isAdded()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int resId) {
        if (isAdded()) {
            showToast(getString(resId));
        }
    }

    @Override
    public void hideProgress() {
        // Before the first showProgress the dialog is still null; the exception from dismissing it
        // is caught, so the call has no effect.
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void close() {
    }


    @Override
    public void setGridView(final GridView gridView, final ArrayList<String> imagelist) {
        // The grid is one row with a column per item. Total width is 135 dp per item and each
        // column is 120 dp, both converted with the screen density. For 3 items at density 2.0 the
        // grid is 810 px wide with 240 px columns; the spacing of 15 is in raw pixels.
        int size = imagelist.size();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        int allWidth = (int) (135 * size * density);
        int itemWidth = (int) (120 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.FILL_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        gridView.setHorizontalSpacing(15);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size);
        GridViewPicAdapter mAdapter = new GridViewPicAdapter(getContext());
        mAdapter.setData(imagelist);
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Videos open in an external viewer as video/mp4, and images open the preview over
                // the whole list at the tapped index. Other files open from the local copy under
                // MyURL.SDPATH, or are downloaded first and opened from the response body.
                String url = imagelist.get(i);

                if (MediaFile.isVideoFileType(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/mp4");
                    startActivity(intent);
                } else if (MediaFile.isImageFileType(url)) {
                    MyPickUtils.photoPreviewWrapper(getActivity(), imagelist, i);
                } else {
                    String fileName = MediaFile.getFileName(url);
                    File file = new File(MyURL.SDPATH + fileName);
                    if (file.exists()) {
                        FileUtils.startActionFile(file, getContext());
                    } else {
                        // The download request is tagged with the click listener object, because
                        // this inside the anonymous class refers to it.
                        DialogFileCallback dialogFileCallback = new DialogFileCallback(getContext()) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                FileUtils.startActionFile(response.body(), getContext());
                            }
                        };
                        ((GetRequest) OkGo.get(url).tag(this)).execute(dialogFileCallback);
                    }

                }
            }
        });
        // Fragments hosted by these three detail activities get no long-press handler, so their
        // attachments cannot be deleted from the grid.
        if (getActivity() instanceof GoalDetailActivity ||
                getActivity() instanceof ExamineDetailActivity ||
                getActivity() instanceof MatterDetailActivity) {

        } else {
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                    new ActionSheetDialog(getContext())
                            .builder()
                            .setTitle("确定要删除该图片？")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            try {
                                                // Removal changes the caller's list itself, then the
                                                // whole grid is rebuilt for the new size,
                                                // recomputing width, columns and adapter; an index
                                                // that is no longer valid throws and is ignored.
                                                imagelist.remove(i);
                                                setGridView(gridView, imagelist);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }).show();
                    // Returning true consumes the long press so the item click does not also fire.
                    return true;
                }
            });

        }


    }

}
