package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.graphics.Color;

/**
 * The second column of the linked filter lists; its rows follow the row chosen in the first.
 */
public class TestAdapter2 extends TestAdapter {

    public TestAdapter2(Context context) {
        super(context, new String[0], Color.WHITE, Color.rgb(0xF7, 0xF7, 0xF7));
    }

    /**
     * Replaces the rows and clears the selection (the caller notifies the list).
     */
    public void setDatas(String[] datas) {
        replaceDatas(datas);
    }
}
