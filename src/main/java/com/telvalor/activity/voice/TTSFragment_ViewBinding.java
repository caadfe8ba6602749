/*
 * Butter Knife binding for TTSFragment. The constructor finds the syn_start view in the given root
 * and assigns it, as a Button, to the fragment's mStartBtn. unbind clears that field and the
 * stored target.
 */
package com.telvalor.activity.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class TTSFragment_ViewBinding implements Unbinder {
  private TTSFragment target;

  @UiThread
  public TTSFragment_ViewBinding(TTSFragment target, View source) {
    this.target = target;

    target.mStartBtn = Utils.findRequiredViewAsType(source, R.id.syn_start, "field 'mStartBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartBtn = null;
  }
}
