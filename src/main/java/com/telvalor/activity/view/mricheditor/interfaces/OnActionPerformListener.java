/*
 * Callback that receives an action type plus any number of untyped arguments.
 */
package com.telvalor.activity.view.mricheditor.interfaces;

import com.telvalor.activity.view.mricheditor.ActionType;

public interface OnActionPerformListener {

    void onActionPerform(ActionType type, Object... params);
}
