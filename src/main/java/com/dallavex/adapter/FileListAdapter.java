/*
 * Lists a folder's entries as FileInfo rows and lets the user move files in and out of the FileDao
 * store, while taps on folders are handed back to the host. listFolder and toFileInfo turn
 * java.io.File entries into FileInfo, and setFiles loads them into the adapter. onBindViewHolder
 * reads FileDao to show each file's picked state and, on a tap, writes the toggle to FileDao
 * before telling the listener. FileDao is the shared state: the checkbox is redrawn from it, never
 * the reverse, and selectionSummary totals whatever it holds.
 */
package com.dallavex.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.bean.FileDao;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;
import com.dallavex.view.CheckBox;
import com.yc.everydaymeeting.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the file picker: folders open, files are picked and unpicked (kept in FileDao, from
 * which the upload takes them).
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {

    /**
     * Implemented by the host. onFolderClick gets the tapped directory, and onSelectionChanged is
     * called only after FileDao has been updated.
     */
    public interface OnFileListener {
        void onFolderClick(FileInfo folder);

        void onSelectionChanged();
    }

    /**
     * The adapter's own copy of the rows; setFiles replaces its contents, so the caller's list is
     * never held.
     */
    private final List<FileInfo> files = new ArrayList<>();
    private final OnFileListener listener;

    public FileListAdapter(OnFileListener listener) {
        this.listener = listener;
    }

    /**
     * The entries of a folder, folders first, each group by name; hidden entries left out.
     */
    public static List<FileInfo> listFolder(File dir) {
        List<FileInfo> list = new ArrayList<>();
        // listFiles yields null when dir is not a directory or cannot be read, so that case and a
        // null dir both give an empty list.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return list;
        }
        // Directories come before files, and names compare ignoring case; for example b.txt, A
        // (folder), a.doc and .git (folder) sort to .git, A, a.doc, b.txt.
        Arrays.sort(children, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        for (File f : children) {
            // Dot-named entries are dropped after sorting, so the example above yields A, a.doc,
            // b.txt.
            if (!f.getName().startsWith(".")) {
                list.add(toFileInfo(f));
            }
        }
        return list;
    }

    public static FileInfo toFileInfo(File f) {
        String name = f.getName();
        // Because of the dot > 0 test below, a leading dot is not a suffix: "report.tar.gz" gives
        // "gz", while ".env" and "README" give "".
        int dot = name.lastIndexOf('.');
        // The modification time becomes year-month-day hour:minute text. Directories get size 0
        // instead of File.length, and oldName starts as the same name.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(f.lastModified()));
        return new FileInfo(name, f.getAbsolutePath(), name, f.isDirectory() ? 0 : f.length(), f.isDirectory(),
                dot > 0 ? name.substring(dot + 1) : "", time, false,
                FileUtil.checkSuffix(name, new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"}));
    }

    /**
     * "已选n个，共size" for the files picked so far.
     */
    public static String selectionSummary() {
        // Sums the stored sizes of every picked entry; with nothing picked, the count is 0 and
        // FormetFileSize gets 0.
        List<FileInfo> picked = FileDao.queryAll();
        long size = 0;
        for (FileInfo f : picked) {
            size += f.getFileSize();
        }
        return "已选" + picked.size() + "个，共" + FileUtil.FormetFileSize(size);
    }

    public void setFiles(List<FileInfo> list) {
        // Clearing and then copying keeps the adapter's own list. A null list just empties it, and
        // notifyDataSetChanged redraws every row.
        files.clear();
        if (list != null) {
            files.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the row's child views so that binding needs no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;
        final CheckBox check;

        Holder(LinearLayout row, ImageView icon, TextView name, TextView info, CheckBox check) {
            super(row);
            this.icon = icon;
            this.name = name;
            this.info = info;
            this.check = check;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 10dp converted to pixels, used as padding and, times four, as the icon's square size; at
        // density 2.0 that is 20px of padding and an 80px icon.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        // The row is the item's root view, so it must carry RecyclerView.LayoutParams; it fills
        // the list width.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        row.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        LinearLayout texts = new LinearLayout(parent.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.BLACK);
        name.setSingleLine(true);
        TextView info = new TextView(parent.getContext());
        info.setTextColor(Color.GRAY);
        texts.addView(name);
        texts.addView(info);
        // Zero width with weight 1 makes the text column take all the space left between the icon
        // and the checkbox.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        CheckBox check = new CheckBox(parent.getContext());
        row.addView(check);
        return new Holder(row, icon, name, info, check);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final FileInfo file = files.get(position);
        holder.name.setText(file.getFileName());
        if (file.getIsDirectory()) {
            holder.icon.setImageResource(R.drawable.rc_ad_list_folder_icon);
            holder.info.setText(file.getTime());
            // Folders show no checkbox, because tapping them navigates instead of picking.
            holder.check.setVisibility(View.GONE);
        } else {
            holder.icon.setImageResource(FileUtil.getFileTypeImageId(holder.itemView.getContext(), file.getFileName()));
            holder.info.setText(FileUtil.FormetFileSize(file.getFileSize()) + "  " + file.getTime());
            holder.check.setVisibility(View.VISIBLE);
            // The picked state is read from FileDao by file name, not from FileInfo.isCheck, so
            // recycled rows show the stored state. This call passes false as the CheckBox's second
            // argument, while the tap handler passes true.
            holder.check.setChecked(FileDao.isContain(file.getFileName()), false);
        }
        final CheckBox check = holder.check;
        // The listener is set again on every bind because holders are recycled and must capture
        // the row's current file.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file.getIsDirectory()) {
                    listener.onFolderClick(file);
                    return;
                }
                // The toggle is worked out from FileDao each time, so tapping a row twice inserts
                // and then deletes.
                boolean picked = !FileDao.isContain(file.getFileName());
                file.setIsCheck(picked);
                // The store is written before the checkbox and onSelectionChanged, so a handler
                // that calls selectionSummary already sees the new pick.
                if (picked) {
                    FileDao.insertFile(file);
                } else {
                    FileDao.deleteFile(file);
                }
                check.setChecked(picked, true);
                listener.onSelectionChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
