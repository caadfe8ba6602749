/*
 * Butter Knife binding for BigCafeSettingActivity. It looks up each bound view by id, assigns it
 * to the activity's field, and sets those fields back to null when unbind is called.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class BigCafeSettingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BigCafeSettingActivity target;

  @UiThread
  public BigCafeSettingActivity_ViewBinding(BigCafeSettingActivity target) {
    // With no root view given, the lookups search the activity window's decor view, so every view
    // in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCafeSettingActivity_ViewBinding(BigCafeSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message. The query and searchClear ids come from the calendar library's R
    // class; the rest come from the app's R class.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BigCafeSettingActivity target = this.target;
    // target is cleared below, so a second unbind call fails here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.lv = null;
    target.swipeLayout = null;
    target.circleEt = null;
    target.sendIv = null;
    target.editTextBodyLl = null;

    // The base class unbinds its own views only after this class has cleared its fields.
    super.unbind();
  }
}
