/*
 * Wraps an IM message whose first element is a location, either received or built from an address
 * and coordinates. showMessage puts the address into a text bubble and, on a tap, sends a geo URI
 * to any app that handles it. getSummary gives a fixed label, or the revoke note.
 */
package com.telvalor.timutil.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;
import com.telvalor.timutil.ChatAdapter;
import com.yc.everydaymeeting.MyApplication;

/**
 * A place: the bubble shows its address, a tap opens it in a map app.
 */
public class LocationMessage extends Message {

    public LocationMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * The new message holds this location as its only element, so showMessage finds it at index 0.
     */
    public LocationMessage(String desc, double latitude, double longitude) {
        message = new TIMMessage();
        TIMLocationElem elem = new TIMLocationElem();
        elem.setDesc(desc);
        elem.setLatitude(latitude);
        elem.setLongitude(longitude);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        // The bubble's background is set to match the sender's side before the text is added.
        setBubbleBackground(viewHolder, context);
        final TIMLocationElem elem = (TIMLocationElem) message.getElement(0);
        TextView tv = new TextView(MyApplication.getContext());
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setText("[位置] " + elem.getDesc());
        getBubbleView(viewHolder).addView(tv);
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The q part asks the map for a labelled pin at the same point; for example, 31.2,
                // 121.5 and "A B" become geo:31.2,121.5?q=31.2,121.5(A%20B). Encoding the address
                // keeps spaces, commas or brackets in it from breaking the query.
                Uri uri = Uri.parse("geo:" + elem.getLatitude() + "," + elem.getLongitude()
                        + "?q=" + elem.getLatitude() + "," + elem.getLongitude() + "(" + Uri.encode(elem.getDesc()) + ")");
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "没有可以打开地图的应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return summary("[位置]");
    }
}
