/*
 * A base dialog that builds a vertical list of text items in code. The copy item is always
 * present. The delete item appears only when the logged-in user's user name equals fromUser's
 * mobile value. Copy puts the stored content on the clipboard. Delete calls the subclass's
 * delete() and then dismisses. Subclasses pass in the comment text and its author, and implement
 * delete.
 */
package com.dalmetix.widgets.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.login.LoginInformation;

/**
 * The menu of a comment: "复制" copies its text; "删除" (only on the user's own comment) deletes
 * it.
 */
public abstract class CommentActionDialog extends Dialog {

    /**
     * Never null: a null comment text is stored as empty, so copy then places an empty string.
     */
    private final String content;

    protected CommentActionDialog(Context context, String content, UserModel fromUser) {
        super(context);
        this.content = content == null ? "" : content;
        // The window feature is requested before setContentView, which runs at the end of the
        // constructor, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.addView(item("复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // If the clipboard service is unavailable nothing is copied, but the dialog still
                // closes.
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("comment", CommentActionDialog.this.content));
                }
                dismiss();
            }
        }));
        // me is null when LoginInformation holds no user, and the delete item is then left out.
        String me = LoginInformation.getInstance().getUser() == null ? null : LoginInformation.getInstance().getUser().getUserName();
        // The login user name is compared against the author's mobile field. A null fromUser also
        // leaves the delete item out.
        if (fromUser != null && me != null && me.equals(fromUser.getMobile())) {
            box.addView(item("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete();
                    dismiss();
                }
            }));
        }
        setContentView(box);
    }

    private TextView item(String text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.DKGRAY);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
        // 16dp of padding on three sides and six times that on the right.
        tv.setPadding(pad, pad, pad * 6, pad);
        tv.setOnClickListener(listener);
        return tv;
    }

    /**
     * Runs only from the delete item, before the dialog dismisses.
     */
    protected abstract void delete();
}
