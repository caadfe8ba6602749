/*
 * Binds each Message of the list to a recycled chat row. The row layout is inflated once, its
 * views are looked up into a ViewHolder kept as the view's tag, and the Message fills that holder
 * itself through showMessage, so all per-row drawing lives in Message. The holder has left and
 * right slots for received and sent messages, plus status views and a system text line.
 */
package com.telvalor.timutil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalor.timutil.model.Message;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * The chat list: each row lets its Message draw itself.
 */
public class ChatAdapter extends ArrayAdapter<Message> {
    private final int resourceId;

    /**
     * @param resource the row layout, holding the ids read into ViewHolder
     */
    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only for newly inflated rows.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // With a null parent, the layout_* attributes of the row's root are not applied.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            viewHolder.leftAvatar = (ImageView) view.findViewById(R.id.leftAvatar);
            viewHolder.rightAvatar = (ImageView) view.findViewById(R.id.rightAvatar);
            viewHolder.sending = (ProgressBar) view.findViewById(R.id.sending);
            viewHolder.error = (ImageView) view.findViewById(R.id.sendError);
            viewHolder.sender = (TextView) view.findViewById(R.id.sender);
            viewHolder.rightDesc = (TextView) view.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            view.setTag(viewHolder);
        }
        // Rows are reused, so the holder's views still show whatever the previous message set
        // until showMessage changes them.
        getItem(position).showMessage(viewHolder, getContext());
        return view;
    }

    /**
     * Public so that Message.showMessage can reach its views; being a non-static inner class, each
     * holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        /** the received message's bubble */
        public RelativeLayout leftMessage;
        /** the sent message's bubble */
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
        public ProgressBar sending;
        public ImageView error;
        /** the sender's name, in a group */
        public TextView sender;
        public TextView rightDesc;
        /** the time, or a revoke note */
        public TextView systemMessage;
    }
}
