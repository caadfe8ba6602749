package com.telvalor.adapter;

import android.content.Context;

import com.yc.everydaymeeting.adapter.TagAdapter;

/**
 * The customer groups a company service is for, as tags.
 */
public class TagServiceAdapter extends TagAdapter<String> {

    public TagServiceAdapter(Context context) {
        super(context);
    }
}
