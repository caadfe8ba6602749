/*
 * Walks the external storage on a background thread for files whose suffix is in SUFFIXES and
 * shows them in a FileListAdapter list, with a selection summary in a bottom bar. The walk fills a
 * local list, and that list reaches the adapter on the UI thread only while the fragment still has
 * an activity. Selection changes come back through the OnFileListener callbacks. The upload button
 * posts an EventCenter with code 99 only when FileDao.queryAll is not empty.
 */
package com.dallavex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.adapter.FileListAdapter;
import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileDao;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The documents, pictures, sound and video files found on the phone storage (a few folder levels
 * deep), to pick for upload; "上传" uploads the picked files (event 99).
 */
public class AllMainFragment extends Fragment implements FileListAdapter.OnFileListener {

    /**
     * These are matched against the end of the name without regard to case by
     * FileUtil.checkSuffix, so "Report.PDF" is found through "pdf".
     */
    private static final String[] SUFFIXES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "zip", "rar",
            "jpg", "jpeg", "png", "gif", "mp3", "wav", "amr", "mp4", "3gp"};
    /**
     * The storage root is depth 0, so files in folders up to four levels below it are found;
     * deeper folders return at once.
     */
    private static final int MAX_DEPTH = 4;

    private final FileListAdapter adapter = new FileListAdapter(this);
    private TextView countTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Zero height with weight 1 gives the list all the height the bottom bar leaves over.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bottom = new LinearLayout(inflater.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        countTv = new TextView(inflater.getContext());
        countTv.setPadding(pad, pad, pad, pad);
        bottom.addView(countTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView upload = new TextView(inflater.getContext());
        upload.setText("上传");
        upload.setTextColor(Color.rgb(66, 145, 241));
        upload.setPadding(pad, pad, pad, pad);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FileDao.queryAll().isEmpty()) {
                    EventBus.getDefault().post(new EventCenter(99));
                }
            }
        });
        bottom.addView(upload);
        root.addView(bottom);
        // This must come after countTv is created, because onSelectionChanged writes to it.
        onSelectionChanged();
        scan();
        return root;
    }

    private void scan() {
        // The root is read here, while the folder walk runs on the new thread so that listing
        // folders does not block the UI.
        final File root = Environment.getExternalStorageDirectory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FileInfo> found = new ArrayList<>();
                collect(root, 0, found);
                // getActivity is null once the fragment is detached; in that case the result is
                // dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setFiles(found);
                        }
                    });
                }
            }
        }).start();
    }

    private static void collect(File dir, int depth, List<FileInfo> out) {
        // listFiles returns null for a non-folder or an unreadable folder, and that ends this
        // branch just as too great a depth does.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File f : children) {
            // Hidden entries, whose names start with a dot, are skipped together with everything
            // inside them.
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collect(f, depth + 1, out);
            } else if (FileUtil.checkSuffix(f.getName(), SUFFIXES)) {
                out.add(FileListAdapter.toFileInfo(f));
            }
        }
    }

    @Override
    public void onFolderClick(FileInfo folder) {
    }

    @Override
    public void onSelectionChanged() {
        countTv.setText(FileListAdapter.selectionSummary());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows and the summary on return so that they show the selection as it is now.
        adapter.notifyDataSetChanged();
        onSelectionChanged();
    }
}
