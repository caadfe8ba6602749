/*
 * Plain holder of public view references that the list adapters fill from their row layouts and
 * attach to a row as its tag, so a recycled row can be rebound without looking its views up again.
 * Each adapter sets only the fields its own layout has, and the others stay null.
 */
package com.yc.everydaymeeting.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.MultiImageView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.huangye.MyGridView;

/**
 * A field's meaning depends on the adapter that fills it. For example, DdmFileManagerAdapter puts
 * the file size in contentTv1, while DdmPicManagerAdapter puts the remark there.
 */
public class BaseViewHolder {
    public RelativeLayout actionLayout;
    public LinearLayout actionLayoutL;
    public ListView actionLayout1;
    public TextView titleTv;
    public TextView contentTv;
    public TextView contentTv1;
    public TextView contentTv2;
    public TextView contentTv3;
    public TextView contentTv4;
    public ImageView imageView;
    public ImageView imageView1;
    public AvatarImageView imageView2;
    public EditText editView;
    public ProgressBar progressBar;
    public Button button;
    public Button refuseBtn;
    public Button acceptBtn;
    public CardView cardView;
    public MultiImageView multiImagView;
    public ExpandTextView expandTextView;
    public CheckBox checkBox;
    public MyGridView gridView;
    public RecyclerView recyclerView;
    public TextView createTimeTv;
}
