/*
 * Builds grid cells in code, without layout files: a vertical column with a 44 dp square picture
 * over a one-line name cut short with an ellipsis. person fills the picture either from an address
 * through Glide or, with no address, from the name and position. action fills it from a drawable.
 * Both go through the shared cell builder and return a new view on each call.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.utils.MyUtil;

/**
 * The cells of the member and action grids: a round picture over a one-line name.
 */
final class GridCells {

    private GridCells() {
    }

    /**
     * Converts dp to pixels for this screen's density and truncates; for example 44 dp at density
     * 2.0 gives 88 px.
     */
    private static int dp(Context context, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private static LinearLayout cell(Context context, View picture, String name) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 6);
        cell.setPadding(pad, pad, pad, pad);
        // AbsListView params because the cell is the direct child of a grid or list; the width
        // fills the column and the height follows the content.
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        int size = dp(context, 44);
        cell.addView(picture, new LinearLayout.LayoutParams(size, size));
        TextView tv = new TextView(context);
        // A null name shows as empty text rather than failing.
        tv.setText(name == null ? "" : name);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        cell.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return cell;
    }

    /**
     * A person: the picture at the icon address, or a coloured disc with the name's end.
     */
    static View person(Context context, String name, String icon, int position) {
        AvatarImageView avatar = new AvatarImageView(context);
        if (TextUtils.isEmpty(icon)) {
            // No address: the shortened name and the cell position are passed to the avatar view
            // in place of a picture.
            avatar.setTextAndColor2(MyUtil.subStringName(name), position);
        } else {
            // Glide loads asynchronously, so the picture appears after the cell has been returned.
            Glide.with(context).load(icon).into(avatar);
        }
        return cell(context, avatar, name);
    }

    /**
     * An action: its icon over its name.
     */
    static View action(Context context, Drawable icon, String name) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageDrawable(icon);
        return cell(context, iv, name);
    }
}
