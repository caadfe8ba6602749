/*
 * Finds the views of a ControlCenterLDetailedActivity layout by id, stores them in the activity's
 * fields, and wires click handlers on two of them; unbind then reverses all of it. The constructor
 * walks the given view tree once, filling each field in turn and keeping its own references to the
 * two clickable views. Those references let unbind detach their listeners after the activity's
 * fields are cleared. The superclass binds first and unbinds last, so it wraps this class's work.
 * Each binding can be unbound once; a second call throws.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class ControlCenterLDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held from construction until unbind; null here means the bindings were already cleared.
   */
  private ControlCenterLDetailedActivity target;

  /**
   * Kept so unbind can remove the click listener without another lookup, since the activity field
   * pointing to the same view is nulled first.
   */
  private View isPublicTvView;

  private View addBtnView;

  @UiThread
  public ControlCenterLDetailedActivity_ViewBinding(ControlCenterLDetailedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterLDetailedActivity_ViewBinding(final ControlCenterLDetailedActivity target,
      View source) {
    // The base class binds its own views before this class fills the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted string names the field in that error.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    target.rukouTv = Utils.findRequiredViewAsType(source, R.id.rukouTv, "field 'rukouTv'", TextView.class);
    target.docEt = Utils.findRequiredViewAsType(source, R.id.docEt, "field 'docEt'", TextView.class);
    target.xitongTv = Utils.findRequiredViewAsType(source, R.id.xitongTv, "field 'xitongTv'", TextView.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.ownerTv, "field 'ownerTv'", TextView.class);
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", AppCompatButton.class);
    target.shixiangLayout = Utils.findRequiredViewAsType(source, R.id.shixiangLayout, "field 'shixiangLayout'", LinearLayout.class);
    // This view is both a field and a click target, so it is found untyped once, cast for the
    // field, and the same reference is reused for the listener.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks; doClick receives the rest and calls
    // onViewClicked, ignoring the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.shixiangMgr = Utils.findRequiredViewAsType(source, R.id.shixiangMgr, "field 'shixiangMgr'", TextView.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    target.addfuzhirenBtn = Utils.findRequiredViewAsType(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.owneGridView = Utils.findRequiredViewAsType(source, R.id.owneGridView, "field 'owneGridView'", MyGridView.class);
    target.addOwnerBtn = Utils.findRequiredViewAsType(source, R.id.addOwnerBtn, "field 'addOwnerBtn'", ImageView.class);
    target.ownerGridLayout = Utils.findRequiredViewAsType(source, R.id.ownerGridLayout, "field 'ownerGridLayout'", LinearLayout.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
    // addBtn has no field on the activity; only its listener is bound, and the view is kept solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onClick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlCenterLDetailedActivity target = this.target;
    // Clearing target right after this check makes any later unbind call fail here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity outlive its view tree without holding it.
    target.titleEt = null;
    target.typeTv = null;
    target.detailEt = null;
    target.rukouTv = null;
    target.docEt = null;
    target.xitongTv = null;
    target.ownerTv = null;
    target.gridresView = null;
    target.chargeTv = null;
    target.deleteBtn = null;
    target.shixiangLayout = null;
    target.isPublicTv = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.shareOffLayout = null;
    target.shixiangMgr = null;
    target.followLayout = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.lefttitle = null;
    target.keyGoalTv = null;
    target.owneGridView = null;
    target.addOwnerBtn = null;
    target.ownerGridLayout = null;
    target.addLayoutRv = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    // The base class unbinds last, in reverse of the order used in the constructor.
    super.unbind();
  }
}
