/*
 * Connects the layout's views to CreateCustomServiceAccountActivity's fields and click handlers,
 * and releases them again. The constructor finds each view by id under the root, checks its type
 * and assigns it to the activity. Clickable views get a debouncing listener that calls
 * onClick(View), or onViewClicked() for isPublicTv. Those views are kept in fields so that unbind
 * can remove their listeners. unbind clears the activity fields and listeners before the base
 * class unbinds, and may be called only once.
 */
package com.telvalor.activity.customservice;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class CreateCustomServiceAccountActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CreateCustomServiceAccountActivity target;

  /**
   * Held only so unbind can detach the click listeners; the activity fields are nulled separately.
   */
  private View typeTvView;
  private View seatTvView;
  private View flowTvView;
  private View systemTvView;
  private View isPublicTvView;
  private View addfuzhirenBtnView;
  private View buttonTypeTvView;
  private View childtypeTvView;
  private View logoView;

  @UiThread
  public CreateCustomServiceAccountActivity_ViewBinding(CreateCustomServiceAccountActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCustomServiceAccountActivity_ViewBinding(final CreateCustomServiceAccountActivity target,
      View source) {
    // The base class binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws, and the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onClick'");
    // Throws if the view found is not a TextView, rather than leaving a wrongly typed field.
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so the shared onClick can tell the views apart by id.
        target.onClick(p0);
      }
    });
    // Views that take no clicks are only looked up and cast in one step, with no listener and no
    // kept reference.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    target.designTv = Utils.findRequiredViewAsType(source, R.id.designTv, "field 'designTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seatTv, "field 'seatTv' and method 'onClick'");
    target.seatTv = Utils.castView(view, R.id.seatTv, "field 'seatTv'", TextView.class);
    seatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flowTv, "field 'flowTv' and method 'onClick'");
    target.flowTv = Utils.castView(view, R.id.flowTv, "field 'flowTv'", TextView.class);
    flowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemTv, "field 'systemTv' and method 'onClick'");
    target.systemTv = Utils.castView(view, R.id.systemTv, "field 'systemTv'", TextView.class);
    systemTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the parameterless onViewClicked instead of the shared onClick.
        target.onViewClicked();
      }
    });
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    addfuzhirenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fuzerenTv = Utils.findRequiredViewAsType(source, R.id.fuzerenTv, "field 'fuzerenTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.customNameTv = Utils.findRequiredViewAsType(source, R.id.customNameTv, "field 'customNameTv'", EditText.class);
    target.customAddressTv = Utils.findRequiredViewAsType(source, R.id.customAddressTv, "field 'customAddressTv'", EditText.class);
    target.isMobile = Utils.findRequiredViewAsType(source, R.id.isMobile, "field 'isMobile'", SwitchCompat.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    target.root2 = Utils.findRequiredViewAsType(source, R.id.root2, "field 'root2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonTypeTv, "field 'buttonTypeTv' and method 'onClick'");
    target.buttonTypeTv = Utils.castView(view, R.id.buttonTypeTv, "field 'buttonTypeTv'", TextView.class);
    buttonTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootBuuton = Utils.findRequiredViewAsType(source, R.id.rootBuuton, "field 'rootBuuton'", LinearLayout.class);
    target.showTv = Utils.findRequiredViewAsType(source, R.id.showTv, "field 'showTv'", LinearLayout.class);
    target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.childtypeTv, "field 'childtypeTv' and method 'onClick'");
    target.childtypeTv = Utils.castView(view, R.id.childtypeTv, "field 'childtypeTv'", TextView.class);
    childtypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id flow_setting_tv is bound to the field flowSettingTv.
    target.flowSettingTv = Utils.findRequiredViewAsType(source, R.id.flow_setting_tv, "field 'flowSettingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCustomServiceAccountActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this call and any later one see the bindings as released.
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.typeTv = null;
    target.nameTv = null;
    target.designTv = null;
    target.seatTv = null;
    target.flowTv = null;
    target.systemTv = null;
    target.isPublicTv = null;
    target.lefttitle = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.fuzerenTv = null;
    target.fuzhirenGridLayout = null;
    target.customNameTv = null;
    target.customAddressTv = null;
    target.isMobile = null;
    target.root1 = null;
    target.root2 = null;
    target.buttonTypeTv = null;
    target.rootBuuton = null;
    target.showTv = null;
    target.relation = null;
    target.childtypeTv = null;
    target.flowSettingTv = null;
    target.logo = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    seatTvView.setOnClickListener(null);
    seatTvView = null;
    flowTvView.setOnClickListener(null);
    flowTvView = null;
    systemTvView.setOnClickListener(null);
    systemTvView = null;
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    addfuzhirenBtnView.setOnClickListener(null);
    addfuzhirenBtnView = null;
    buttonTypeTvView.setOnClickListener(null);
    buttonTypeTvView = null;
    childtypeTvView.setOnClickListener(null);
    childtypeTvView = null;
    logoView.setOnClickListener(null);
    logoView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
