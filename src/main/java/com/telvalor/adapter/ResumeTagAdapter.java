package com.telvalor.adapter;

import android.content.Context;

import com.yc.everydaymeeting.adapter.TagAdapter;

/**
 * The labels of a résumé in a tag flow layout.
 */
public class ResumeTagAdapter<T> extends TagAdapter<T> {

    public ResumeTagAdapter(Context context) {
        super(context);
    }
}
