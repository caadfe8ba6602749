/*
 * Builds its screen in code, giving the views the ids that the view fields are bound by, then
 * lists the starting folder through FileListAdapter. Folder taps and back presses go through open,
 * which keeps currentDir, the path line and the list in step. The picked files are held outside
 * this class: the size line asks FileListAdapter for a summary, and sending checks FileDao. The
 * activity stays registered with EventBus from onCreate to onDestroy, so the finishing event can
 * reach it.
 */
package com.dallavex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.adapter.FileListAdapter;
import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileDao;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;
import com.yc.everydaymeeting.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Browses a storage folder (the "path" extra, else the phone storage) to pick files for upload.
 * Back goes up one folder until the starting one; "发送" hands the picked files to the upload
 * (event 99), which closes this screen when done (event 98).
 */
public class SDCardActivity extends AppCompatActivity implements FileListAdapter.OnFileListener {

    /**
     * These view fields are read only after ButterKnife.bind in onCreate has run.
     */
    RecyclerView rlv_sd_card;
    TextView tv_path;
    TextView tv_all_size;
    TextView tv_send;
    TextView tv_title_middle;

    private Unbinder unbinder;
    /**
     * The folder that back navigation stops at.
     */
    private File rootDir;
    private File currentDir;
    private final FileListAdapter adapter = new FileListAdapter(this);

    /**
     * Adds a label with 12dp padding to parent; a positive weight makes it share the row's width,
     * otherwise it wraps its text.
     */
    private TextView text(int id, String value, LinearLayout parent, float weight) {
        TextView tv = new TextView(this);
        tv.setId(id);
        tv.setText(value);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        parent.addView(tv, weight > 0 ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(this);
        text(R.id.iv_title_back, "‹ 返回", title, 0);
        text(R.id.tv_title_middle, "", title, 1).setGravity(Gravity.CENTER);
        root.addView(title);
        text(R.id.tv_path, "", root, 0).setTextColor(Color.GRAY);
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.rlv_sd_card);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bottom = new LinearLayout(this);
        text(R.id.tv_all_size, "", bottom, 1);
        text(R.id.tv_send, "发送", bottom, 0).setTextColor(Color.rgb(66, 145, 241));
        root.addView(bottom);
        setContentView(root);
        // Binding comes after setContentView because it finds the views by id in the content just
        // set.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        String path = getIntent().getStringExtra("path");
        // Without the extra, the start is the external storage root.
        rootDir = path != null ? new File(path) : Environment.getExternalStorageDirectory();
        // The title extra wins; otherwise the title is the starting folder's own name.
        tv_title_middle.setText(getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : rootDir.getName());
        rlv_sd_card.setLayoutManager(new LinearLayoutManager(this));
        rlv_sd_card.setAdapter(adapter);
        open(rootDir);
        // Fills the size line once at start, before any selection has changed.
        onSelectionChanged();
    }

    private void open(File dir) {
        currentDir = dir;
        tv_path.setText(dir.getAbsolutePath());
        // The list always shows the folder just opened; reading the folder is left to
        // FileListAdapter.
        adapter.setFiles(FileListAdapter.listFolder(dir));
    }

    @Override
    public void onFolderClick(FileInfo folder) {
        open(new File(folder.getFilePath()));
    }

    @Override
    public void onSelectionChanged() {
        tv_all_size.setText(FileListAdapter.selectionSummary());
    }

    void tv_send() {
        // With nothing picked, no event is posted.
        if (FileDao.queryAll().isEmpty()) {
            return;
        }
        EventBus.getDefault().post(new EventCenter(99));
    }

    void iv_title_back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Goes up one folder while below the starting one; at the start, or at a folder with no
        // parent, the screen closes as usual.
        if (currentDir != null && !currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
            open(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getEventCode() == 98) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate, so a destroyed screen no longer receives events.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
