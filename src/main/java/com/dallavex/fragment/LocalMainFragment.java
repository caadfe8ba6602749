/*
 * Builds a vertical list with a row for the phone storage, plus a row for the SD card when
 * FileUtil.getStoragePath finds a mounted removable volume. Tapping a row starts SDCardActivity
 * with that row's path and title as the "path" and "title" extras.
 */
package com.dallavex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.activity.SDCardActivity;
import com.dallavex.utils.FileUtil;

/**
 * The storages of the device (phone storage and, when present, the SD card); tapping one opens
 * its folders to pick files from.
 */
public class LocalMainFragment extends Fragment {

    /**
     * The row text is the title above the absolute path; title and path are final so that the
     * click listener can use them later.
     */
    private void addStorage(LinearLayout list, final String title, final String path) {
        TextView tv = new TextView(getContext());
        // 16 dp converted to pixels, for example 32 px on a screen with density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.BLACK);
        tv.setText(title + "\n" + path);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SDCardActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        list.addView(tv);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        addStorage(list, "手机存储", Environment.getExternalStorageDirectory().getAbsolutePath());
        String sd = FileUtil.getStoragePath(inflater.getContext());
        // null means no removable storage is mounted, and then only the phone storage row is
        // shown.
        if (sd != null) {
            addStorage(list, "SD卡", sd);
        }
        return list;
    }
}
