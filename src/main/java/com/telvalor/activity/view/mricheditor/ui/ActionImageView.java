/*
 * An image button bound to one ActionType and one RichEditorAction. command sends its type to the
 * action, and notifyFontStyleChange turns the button on or off when the reported style is for its
 * own type. Tint colours are resource ids and should be set before states arrive, since
 * setActivatedColor does not retint.
 */
package com.telvalor.activity.view.mricheditor.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.telvalor.activity.view.mricheditor.ActionType;
import com.telvalor.activity.view.mricheditor.RichEditorAction;

/**
 * A button of the editor's action bar: runs its action and is tinted with the activated colour
 * while the style at the cursor has that action on (e.g. bold text).
 */
public class ActionImageView extends AppCompatImageView {

    /**
     * NONE until setActionType is called; style reports for other types are ignored.
     */
    private ActionType mActionType = ActionType.NONE;
    private RichEditorAction mRichEditorAction;
    private int activatedColorRes;
    private int deactivatedColorRes;

    public ActionImageView(Context context) {
        super(context);
    }

    public ActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionType(ActionType actionType) {
        this.mActionType = actionType;
    }

    public ActionType getActionType() {
        return mActionType;
    }

    public void setRichEditorAction(RichEditorAction richEditorAction) {
        this.mRichEditorAction = richEditorAction;
    }

    public void setActivatedColor(int colorRes) {
        this.activatedColorRes = colorRes;
    }

    public void setDeactivatedColor(int colorRes) {
        this.deactivatedColorRes = colorRes;
        // Applies the off colour at once, so the button shows its off state before any report.
        tint(false);
    }

    public void command() {
        if (mRichEditorAction != null) {
            mRichEditorAction.command(mActionType);
        }
    }

    public void notifyFontStyleChange(ActionType type, String value) {
        if (type != mActionType) {
            return;
        }
        // Only "true", case ignored, turns the button on; "false", null or any other value turns
        // it off.
        boolean on = "true".equalsIgnoreCase(value);
        setActivated(on);
        tint(on);
    }

    private void tint(boolean activated) {
        int res = activated ? activatedColorRes : deactivatedColorRes;
        // 0 means no colour resource was set, so the current tint is kept.
        if (res != 0) {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(getContext(), res)));
        }
    }
}
