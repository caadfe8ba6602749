/*
 * Holds one tag's text, index, custom-edit flag and its bound TextView.
 */
package com.telvalor.bean;

import android.widget.TextView;

import java.io.Serializable;

public class TagItem implements Serializable {
    public boolean tagCustomEdit;
    public int idx;
    public String tagText;
    public TextView mView;

}
