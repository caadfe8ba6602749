package com.yc.everydaymeeting.adapter;

import android.content.Context;

/**
 * The third column of the linked filter lists; its rows follow the row chosen in the second.
 */
public class TestAdapter3 extends TestAdapter2 {

    public TestAdapter3(Context context) {
        super(context);
    }
}
