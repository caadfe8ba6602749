package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

/**
 * Binds the views of ShareUActivity by resource id;
 * unbind() clears them again.
 */
public class ShareUActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ShareUActivity target;

  @UiThread
  public ShareUActivity_ViewBinding(ShareUActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUActivity_ViewBinding(ShareUActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareUActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.recyclerView = null;

    super.unbind();
  }
}
