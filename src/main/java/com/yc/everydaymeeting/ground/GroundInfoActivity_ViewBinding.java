/*
 * Connects the views of a ground details screen to fields on GroundInfoActivity and sends their
 * clicks back to it, then undoes all of this on unbind. The constructor looks up each view by id
 * under the source view, checks its type and stores it in the activity's field. For clickable
 * views it also attaches a debouncing listener that calls target.onClick(v) or
 * target.onViewClicked(), and keeps a reference for later. unbind clears the fields, detaches
 * those listeners and can run only once per binding; the base class binds before this class and is
 * unbound after it.
 */
package com.yc.everydaymeeting.ground;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.PageControlView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class GroundInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets this to null and uses that null to detect a
   * second call.
   */
  private GroundInfoActivity target;

  /**
   * This and the other view fields below hold each view that got a click listener, because unbind
   * must detach the listener from that same view object after the activity's own fields are
   * cleared.
   */
  private View view2131297736;

  private View view2131300687;

  private View view2131297052;

  private View view2131297778;

  private View view2131297752;

  private View view2131298982;

  private View view2131298448;

  private View view2131297738;

  private View view2131297471;

  @UiThread
  public GroundInfoActivity_ViewBinding(GroundInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundInfoActivity_ViewBinding(final GroundInfoActivity target, View source) {
    // The base binding runs first so its bindings exist before this class adds its own; unbind
    // mirrors this by calling the base last.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, so a layout missing any of these views fails here instead of leaving a
    // null field; the quoted text only names the field in that message.
    target.guide_viewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guide_viewpager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.pageControlView = Utils.findRequiredViewAsType(source, R.id.guide_control, "field 'pageControlView'", PageControlView.class);
    target.ground_name = Utils.findRequiredViewAsType(source, R.id.ground_name, "field 'ground_name'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", MoneyView.class);
    target.ground_info_leixingTv = Utils.findRequiredViewAsType(source, R.id.ground_info_leixingTv, "field 'ground_info_leixingTv'", TextView.class);
    // Clickable views are fetched untyped first because the same View is used three ways: cast
    // into the typed field, kept for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.ground_info_addressTv, "field 'ground_info_addressTv' and method 'onClick'");
    target.ground_info_addressTv = Utils.castView(view, R.id.ground_info_addressTv, "field 'ground_info_addressTv'", TextView.class);
    view2131297736 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onClick once; since all these views share onClick, it can tell
    // them apart only through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhubanfangIcon, "field 'zhubanfangIcon' and method 'onClick'");
    target.zhubanfangIcon = Utils.castView(view, R.id.zhubanfangIcon, "field 'zhubanfangIcon'", AvatarImageView.class);
    view2131300687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyNameTv, "field 'companyNameTv' and method 'onClick'");
    target.companyNameTv = Utils.castView(view, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhuBtn, "field 'guanzhuBtn' and method 'onClick'");
    target.guanzhuBtn = Utils.castView(view, R.id.guanzhuBtn, "field 'guanzhuBtn'", Button.class);
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without click handling get no listener, so no reference to them is kept for
    // unbind.
    target.zuzhiLayout = Utils.findRequiredViewAsType(source, R.id.zuzhiLayout, "field 'zuzhiLayout'", RelativeLayout.class);
    target.ground_info_lxrTv = Utils.findRequiredViewAsType(source, R.id.ground_info_lxrTv, "field 'ground_info_lxrTv'", TextView.class);
    target.ground_info_mobileTv = Utils.findRequiredViewAsType(source, R.id.ground_info_mobileTv, "field 'ground_info_mobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ground_info_tel, "field 'ground_info_tel' and method 'onClick'");
    target.ground_info_tel = Utils.castView(view, R.id.ground_info_tel, "field 'ground_info_tel'", ImageView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ground_info_designTv = Utils.findRequiredViewAsType(source, R.id.ground_info_designTv, "field 'ground_info_designTv'", TextView.class);
    target.ground_info_memberNumTv = Utils.findRequiredViewAsType(source, R.id.ground_info_memberNumTv, "field 'ground_info_memberNumTv'", TextView.class);
    target.ground_info_chicunTv = Utils.findRequiredViewAsType(source, R.id.ground_info_chicunTv, "field 'ground_info_chicunTv'", TextView.class);
    target.ground_info_zhuanxiuTv = Utils.findRequiredViewAsType(source, R.id.ground_info_zhuanxiuTv, "field 'ground_info_zhuanxiuTv'", TextView.class);
    target.ground_info_shebeiTv = Utils.findRequiredViewAsType(source, R.id.ground_info_shebeiTv, "field 'ground_info_shebeiTv'", TextView.class);
    target.ground_info_preCostTv = Utils.findRequiredViewAsType(source, R.id.ground_info_preCostTv, "field 'ground_info_preCostTv'", TextView.class);
    target.ground_info_preCost = Utils.findRequiredViewAsType(source, R.id.ground_info_preCost, "field 'ground_info_preCost'", LinearLayout.class);
    target.ground_info_costDesignTv = Utils.findRequiredViewAsType(source, R.id.ground_info_costDesignTv, "field 'ground_info_costDesignTv'", TextView.class);
    target.ground_info_tcgsTv = Utils.findRequiredViewAsType(source, R.id.ground_info_tcgsTv, "field 'ground_info_tcgsTv'", TextView.class);
    target.ground_info_tcdzTv = Utils.findRequiredViewAsType(source, R.id.ground_info_tcdzTv, "field 'ground_info_tcdzTv'", TextView.class);
    target.ground_info_zsqkTv = Utils.findRequiredViewAsType(source, R.id.ground_info_zsqkTv, "field 'ground_info_zsqkTv'", TextView.class);
    target.pinglunTitle = Utils.findRequiredViewAsType(source, R.id.pinglunTitle, "field 'pinglunTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglunTv, "field 'pinglunTv' and method 'onClick'");
    target.pinglunTv = Utils.castView(view, R.id.pinglunTv, "field 'pinglunTv'", TextView.class);
    view2131298982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pinglunListView = Utils.findRequiredViewAsType(source, R.id.pinglunListView, "field 'pinglunListView'", ListView.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loadMoreTv, "field 'loadMoreTv' and method 'onClick'");
    target.loadMoreTv = Utils.castView(view, R.id.loadMoreTv, "field 'loadMoreTv'", TextView.class);
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the others, this view's click goes to onViewClicked, which takes no argument, so that
    // handler cannot see which view was tapped.
    view = Utils.findRequiredView(source, R.id.ground_info_certificationTv, "field 'groundInfoCertificationTv' and method 'onViewClicked'");
    target.groundInfoCertificationTv = Utils.castView(view, R.id.ground_info_certificationTv, "field 'groundInfoCertificationTv'", TextView.class);
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.groundInfoCertificationLayout = Utils.findRequiredViewAsType(source, R.id.ground_info_certificationLayout, "field 'groundInfoCertificationLayout'", LinearLayout.class);
    target.groundInfoUseTv = Utils.findRequiredViewAsType(source, R.id.ground_info_useTv, "field 'groundInfoUseTv'", TextView.class);
    // The enroll view has a click handler but no field on the activity, so the reference kept here
    // is the only one this class holds to it.
    view = Utils.findRequiredView(source, R.id.enroll, "method 'onClick'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and clearing the field before anything else makes a second
    // unbind throw instead of running the clearing twice.
    GroundInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these activity fields meets null, so code that runs after unbind
    // must not touch them.
    target.guide_viewpager = null;
    target.scrollView = null;
    target.pageControlView = null;
    target.ground_name = null;
    target.costTv = null;
    target.ground_info_leixingTv = null;
    target.ground_info_addressTv = null;
    target.zhubanfangIcon = null;
    target.companyNameTv = null;
    target.guanzhuBtn = null;
    target.zuzhiLayout = null;
    target.ground_info_lxrTv = null;
    target.ground_info_mobileTv = null;
    target.ground_info_tel = null;
    target.ground_info_designTv = null;
    target.ground_info_memberNumTv = null;
    target.ground_info_chicunTv = null;
    target.ground_info_zhuanxiuTv = null;
    target.ground_info_shebeiTv = null;
    target.ground_info_preCostTv = null;
    target.ground_info_preCost = null;
    target.ground_info_costDesignTv = null;
    target.ground_info_tcgsTv = null;
    target.ground_info_tcdzTv = null;
    target.ground_info_zsqkTv = null;
    target.pinglunTitle = null;
    target.pinglunTv = null;
    target.pinglunListView = null;
    target.loadingTv = null;
    target.loadMoreTv = null;
    target.groundInfoCertificationTv = null;
    target.groundInfoCertificationLayout = null;
    target.groundInfoUseTv = null;

    // Each anonymous listener captures target, so removing the listeners drops those links from
    // the views back to the activity; the stored references are then cleared too.
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131300687.setOnClickListener(null);
    view2131300687 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131298982.setOnClickListener(null);
    view2131298982 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;

    // Base class cleanup comes last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
