/*
 * Binds the views of an inflated layout to fields of PersonalCenterFragment and sends taps on ten
 * of them to the fragment's single onClick method. The constructor looks up each id in the given
 * source view, casts the result to the field's declared type and stores it on the target.
 * Clickable views are also kept in private fields so their listeners can be removed later. unbind
 * reverses the work: it clears every target field and every listener, and it can run only once per
 * instance.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalor.widget.MyRecyclerView;

import qiu.niorgai.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private PersonalCenterFragment target;

  /**
   * Holds the attention view so unbind can detach its click listener. Each of the nine fields
   * below does the same for one clickable view, declared in the order the views are bound.
   */
  private View view2131296623;

  private View view2131298746;

  private View view2131296631;

  private View view2131300269;

  private View view2131299954;

  private View view2131300178;

  private View view2131300308;

  private View view2131300698;

  private View view2131300035;

  private View view2131299586;

  /**
   * Must run on the main thread, because it attaches listeners to live views. If an id is missing
   * from source, or the view found has the wrong class, the lookup throws and binding stops
   * partway, leaving the fields set before that point.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup result long enough to cast it into
    // the target field and also keep it for unbind.
    View view;
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.attention, "field 'attention' and method 'onClick'");
    // castView checks the view against RoundTextView. The id is passed again only for the error
    // message.
    target.attention = Utils.castView(view, com.yc.everydaymeeting.R.id.attention, "field 'attention'", RoundTextView.class);
    view2131296623 = view;
    // Each clickable view gets its own listener instance, but all of them forward to
    // target.onClick, so that method must tell attention, nickname, avatar and the rest apart from
    // v alone. The debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This captures the final target parameter, not the field, so it would keep calling the
        // fragment after unbind nulls this.target. That is why unbind also removes each listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.nickname, "field 'nickname' and method 'onClick'");
    target.nickname = Utils.castView(view, com.yc.everydaymeeting.R.id.nickname, "field 'nickname'", TextView.class);
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only displayed get no listener and no private field, so unbind only has to
    // null them on the target.
    target.uCode = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.uCode, "field 'uCode'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sex, "field 'sex'", TextView.class);
    target.relationship = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.relationship, "field 'relationship'", LinearLayout.class);
    target.signature = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.signature, "field 'signature'", TextView.class);
    target.panel = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.panel, "field 'panel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, com.yc.everydaymeeting.R.id.avatar, "field 'avatar'", AvatarImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.visitor = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.visitor, "field 'visitor'", TextView.class);
    target.panelLyt = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.panel_lyt, "field 'panelLyt'", RelativeLayout.class);
    target.collapse = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_tools, "field 'tvTools' and method 'onClick'");
    target.tvTools = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_tools, "field 'tvTools'", TextView.class);
    view2131300269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tools_more, "field 'toolsMore' and method 'onClick'");
    target.toolsMore = Utils.castView(view, com.yc.everydaymeeting.R.id.tools_more, "field 'toolsMore'", TextView.class);
    view2131299954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // organizationitem, serviceItems and organizationView must each be a MyRecyclerView or a
    // subclass in the layout. A plain view of another class fails the cast.
    target.organizationitem = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.organizationitem, "field 'organizationitem'", MyRecyclerView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131300178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.serviceItems = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.service_items, "field 'serviceItems'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_zuzhi, "field 'tvZuzhi' and method 'onClick'");
    target.tvZuzhi = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_zuzhi, "field 'tvZuzhi'", TextView.class);
    view2131300308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.zuzhi_more, "field 'zuzhiMore' and method 'onClick'");
    target.zuzhiMore = Utils.castView(view, com.yc.everydaymeeting.R.id.zuzhi_more, "field 'zuzhiMore'", TextView.class);
    view2131300698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.organizationView = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.organizationView, "field 'organizationView'", MyRecyclerView.class);
    // The ids come from three different R classes: qiu.niorgai, com.yc.everydaymeeting and
    // com.necer.ncalendar. Each id value must still exist in the hierarchy under source.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.toolbar_avatar, "field 'toolbarAvatar'", AvatarImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buttonBar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.buttonBarLayout, "field 'buttonBar'", ButtonBarLayout.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_change, "field 'tvChange' and method 'onClick'");
    // tvChange is bound as an ImageView, so the layout element with this id must be one, whatever
    // the field name suggests.
    target.tvChange = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_change, "field 'tvChange'", ImageView.class);
    view2131300035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.settings, "field 'settings' and method 'onClick'");
    target.settings = Utils.castView(view, com.yc.everydaymeeting.R.id.settings, "field 'settings'", ImageView.class);
    view2131299586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar id is taken from com.necer.ncalendar.R, so the layout must use that same id
    // value.
    target.toolbar = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Subclasses that override this must call super.unbind, or the fields and listeners below stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second call throws here instead of silently succeeding, because the first call already
    // cleared the target field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling these fields lets the views be garbage collected even while the fragment object
    // itself is still referenced.
    target.parallax = null;
    target.attention = null;
    target.nickname = null;
    target.uCode = null;
    target.sex = null;
    target.relationship = null;
    target.signature = null;
    target.panel = null;
    target.avatar = null;
    target.visitor = null;
    target.panelLyt = null;
    target.collapse = null;
    target.tvTools = null;
    target.toolsMore = null;
    target.organizationitem = null;
    target.tvFuwu = null;
    target.tvMore = null;
    target.serviceItems = null;
    target.tvZuzhi = null;
    target.zuzhiMore = null;
    target.organizationView = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.toolbarAvatar = null;
    target.title = null;
    target.buttonBar = null;
    target.tvChange = null;
    target.settings = null;
    target.toolbar = null;

    // Removing each listener breaks the chain from view to listener to fragment. The private
    // reference is then dropped, in the same order the views were bound.
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131300269.setOnClickListener(null);
    view2131300269 = null;
    view2131299954.setOnClickListener(null);
    view2131299954 = null;
    view2131300178.setOnClickListener(null);
    view2131300178 = null;
    view2131300308.setOnClickListener(null);
    view2131300308 = null;
    view2131300698.setOnClickListener(null);
    view2131300698 = null;
    view2131300035.setOnClickListener(null);
    view2131300035 = null;
    view2131299586.setOnClickListener(null);
    view2131299586 = null;
  }
}
