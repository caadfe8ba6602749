/*
 * Links InvoiceHeadAcitivty's annotated view fields to the views in its layout. The query and
 * search_clear ids are taken from com.necer.ncalendar.R, which is the imported R, and the other
 * ids from com.yc.everydaymeeting.R, matching the @BindView annotations. Each lookup throws if the
 * id is absent or the view has another type. unbind nulls every field it set and then clears the
 * base binding.
 */
package com.telvalor.activity.invoice;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class InvoiceHeadAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private InvoiceHeadAcitivty target;

  @UiThread
  public InvoiceHeadAcitivty_ViewBinding(InvoiceHeadAcitivty target) {
    // With one argument, the search root is the window's decor view, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHeadAcitivty_ViewBinding(InvoiceHeadAcitivty target, View source) {
    // The base binding is set up first, so the base activity's views are already bound before this
    // class binds its own fields.
    super(target, source);

    this.target = target;

    // The plain R in this file is the imported com.necer.ncalendar.R; the lookups below spell out
    // com.yc.everydaymeeting.R in full.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHeadAcitivty target = this.target;
    // A second unbind call throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.lv = null;
    target.swipeLayout = null;
    target.circleEt = null;
    target.sendIv = null;
    target.editTextBodyLl = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    super.unbind();
  }
}
