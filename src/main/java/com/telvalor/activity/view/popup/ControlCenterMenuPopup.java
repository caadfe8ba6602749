package com.telvalor.activity.view.popup;

import android.content.Context;

import com.yc.everydaymeeting.R;

/**
 * Visibility scope filter of the control center's catalogs: fully public, organisation, private,
 * team, U会 default, and the generic scope label.
 */
public class ControlCenterMenuPopup extends MenuListPopup {

    public ControlCenterMenuPopup(Context context) {
        super(context, context.getString(R.string.center_public_all), context.getString(R.string.center_public_company),
                context.getString(R.string.center_public_no), context.getString(R.string.center_public_team),
                context.getString(R.string.center_public_u), context.getString(R.string.center_public));
    }

    /**
     * Shows or hides each of the six labels, in the order above.
     */
    public void setVisibility(boolean all, boolean company, boolean no, boolean team, boolean u, boolean scope) {
        boolean[] visible = {all, company, no, team, u, scope};
        for (int i = 0; i < visible.length; i++) {
            setItemVisible(i, visible[i]);
        }
    }
}
