/*
 * Binds UserInfoActivity's profile screen views to the activity's fields and routes clicks on a
 * set of them into one onClick(View) handler. The constructor walks the ids in order; each lookup
 * throws if the view is absent or not of the declared type, so the layout must contain all of
 * them. Views that take clicks are also kept in private fields of the binding. unbind clears the
 * activity fields, then detaches each listener through those kept views. After that the binding is
 * spent and a second unbind throws.
 */
package com.telvalor.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalor.activity.view.StretchTextView;
import com.yc.everydaymeeting.R;

/**
 * Implements Unbinder directly rather than extending a base binding, so no views are bound before
 * or released after this class's own.
 */
public class UserInfoActivity_ViewBinding  implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Each View field below mirrors one clickable view. unbind nulls the activity's fields first, so
   * these fields are its only way back to the views whose listeners it must remove.
   */
  private View companyNumTvView;

  private View friendNumTvView;

  private View addFrendBtnView;

  private View sendMessageBtnView;

  private View phoneTvView;

  private View designLayoutView;

  private View labelLayoutView;

  private View layoutReleaseView;

  private View layoutYuyueView;

  private View tvHistoryView;

  private View layoutBijiView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // Stored before any lookup; if a lookup throws partway, the activity fields set so far stay
    // assigned.
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", StretchTextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", RelativeLayout.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_nameTv, "field 'companyNameTv'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    // For clickable views the lookup and the cast are separate, so the plain View can be stored
    // for unbind while the typed view goes to the activity.
    view = Utils.findRequiredView(source, R.id.companyNumTv, "field 'companyNumTv' and method 'onClick'");
    target.companyNumTv = Utils.castView(view, R.id.companyNumTv, "field 'companyNumTv'", TextView.class);
    companyNumTvView = view;
    // The debouncing listener drops a second click that lands before it re-arms, so a quick double
    // tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with the clicked view. The activity
        // therefore has to tell them apart, most plainly by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendNumTv, "field 'friendNumTv' and method 'onClick'");
    target.friendNumTv = Utils.castView(view, R.id.friendNumTv, "field 'friendNumTv'", TextView.class);
    friendNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so clicks on it never reach onClick here.
    target.preBtn = Utils.findRequiredViewAsType(source, R.id.preBtn, "field 'preBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addFrendBtn, "field 'addFrendBtn' and method 'onClick'");
    target.addFrendBtn = Utils.castView(view, R.id.addFrendBtn, "field 'addFrendBtn'", Button.class);
    addFrendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMessageBtn, "field 'sendMessageBtn' and method 'onClick'");
    target.sendMessageBtn = Utils.castView(view, R.id.sendMessageBtn, "field 'sendMessageBtn'", Button.class);
    sendMessageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.designTv = Utils.findRequiredViewAsType(source, R.id.designTv, "field 'designTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    target.depTv = Utils.findRequiredViewAsType(source, R.id.depTv, "field 'depTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneTv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.designLayout, "field 'designLayout' and method 'onClick'");
    target.designLayout = Utils.castView(view, R.id.designLayout, "field 'designLayout'", LinearLayout.class);
    designLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelLayout, "field 'labelLayout' and method 'onClick'");
    target.labelLayout = Utils.castView(view, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
    labelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_release, "field 'layoutRelease' and method 'onClick'");
    target.layoutRelease = Utils.castView(view, R.id.layout_release, "field 'layoutRelease'", LinearLayout.class);
    layoutReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImageView1 = Utils.findRequiredViewAsType(source, R.id.iv_imageView1, "field 'ivImageView1'", ImageView.class);
    target.ivImageView2 = Utils.findRequiredViewAsType(source, R.id.iv_imageView2, "field 'ivImageView2'", ImageView.class);
    target.ivImageView3 = Utils.findRequiredViewAsType(source, R.id.iv_imageView3, "field 'ivImageView3'", ImageView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    target.depLayout = Utils.findRequiredViewAsType(source, R.id.depLayout, "field 'depLayout'", LinearLayout.class);
    target.positionLayout = Utils.findRequiredViewAsType(source, R.id.positionLayout, "field 'positionLayout'", LinearLayout.class);
    // This id constant is taken from a library's R class. The lookup uses only its numeric value,
    // which must name a view inside this activity's layout.
    target.parallax = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.parallax, "field 'parallax'", ImageView.class);
    target.userCodeTv = Utils.findRequiredViewAsType(source, R.id.userCodeTv, "field 'userCodeTv'", TextView.class);
    target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", LinearLayout.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", RelativeLayout.class);
    target.visitor = Utils.findRequiredViewAsType(source, R.id.visitor, "field 'visitor'", TextView.class);
    target.panelLyt = Utils.findRequiredViewAsType(source, R.id.panel_lyt, "field 'panelLyt'", RelativeLayout.class);
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", AvatarImageView.class);
    target.title = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.title, "field 'title'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
    target.buttonBar = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBar'", ButtonBarLayout.class);
    // The same library-R rule applies: the toolbar id comes from another package's R class but is
    // searched for in this activity's hierarchy.
    target.toolbar = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.yImageView1 = Utils.findRequiredViewAsType(source, R.id.y_imageView1, "field 'yImageView1'", ImageView.class);
    target.yImageView2 = Utils.findRequiredViewAsType(source, R.id.y_imageView2, "field 'yImageView2'", ImageView.class);
    target.yImageView3 = Utils.findRequiredViewAsType(source, R.id.y_imageView3, "field 'yImageView3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_yuyue, "field 'layoutYuyue' and method 'onClick'");
    target.layoutYuyue = Utils.castView(view, R.id.layout_yuyue, "field 'layoutYuyue'", LinearLayout.class);
    layoutYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sImageView1 = Utils.findRequiredViewAsType(source, R.id.s_imageView1, "field 'sImageView1'", ImageView.class);
    target.sImageView2 = Utils.findRequiredViewAsType(source, R.id.s_imageView2, "field 'sImageView2'", ImageView.class);
    target.sImageView3 = Utils.findRequiredViewAsType(source, R.id.s_imageView3, "field 'sImageView3'", ImageView.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_History, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_History, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only: no activity field receives this view, so the activity cannot reach
    // it through a field. Its listener is still removed in unbind through layoutBijiView.
    view = Utils.findRequiredView(source, R.id.layout_biji, "method 'onClick'");
    layoutBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // The first unbind leaves target null, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding no longer holds the activity even while the
    // clearing runs.
    this.target = null;

    // Nulling the activity's view fields lets the views be released with the window. It also means
    // any later use of these fields in the activity will meet null.
    target.avatar = null;
    target.contentTv = null;
    target.userNameTv = null;
    target.addressTv = null;
    target.userNameLayout = null;
    target.companyNameTv = null;
    target.fansNum = null;
    target.companyNumTv = null;
    target.friendNumTv = null;
    target.preBtn = null;
    target.addFrendBtn = null;
    target.sendMessageBtn = null;
    target.designTv = null;
    target.labelTv = null;
    target.depTv = null;
    target.jobTv = null;
    target.phoneTv = null;
    target.designLayout = null;
    target.labelLayout = null;
    target.layoutRelease = null;
    target.ivImageView1 = null;
    target.ivImageView2 = null;
    target.ivImageView3 = null;
    target.emailTv = null;
    target.depLayout = null;
    target.positionLayout = null;
    target.parallax = null;
    target.userCodeTv = null;
    target.relationship = null;
    target.panel = null;
    target.visitor = null;
    target.panelLyt = null;
    target.collapse = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.toolbarAvatar = null;
    target.title = null;
    target.codeTv = null;
    target.buttonBar = null;
    target.toolbar = null;
    target.yImageView1 = null;
    target.yImageView2 = null;
    target.yImageView3 = null;
    target.layoutYuyue = null;
    target.sImageView1 = null;
    target.sImageView2 = null;
    target.sImageView3 = null;
    target.layoutService = null;
    target.tvHistory = null;

    // Listeners are detached through the binding's own View fields, since the matching activity
    // fields were nulled above. Removing them breaks the link from each view back to the activity
    // through the listener.
    companyNumTvView.setOnClickListener(null);
    companyNumTvView = null;
    friendNumTvView.setOnClickListener(null);
    friendNumTvView = null;
    addFrendBtnView.setOnClickListener(null);
    addFrendBtnView = null;
    sendMessageBtnView.setOnClickListener(null);
    sendMessageBtnView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    designLayoutView.setOnClickListener(null);
    designLayoutView = null;
    labelLayoutView.setOnClickListener(null);
    labelLayoutView = null;
    layoutReleaseView.setOnClickListener(null);
    layoutReleaseView = null;
    layoutYuyueView.setOnClickListener(null);
    layoutYuyueView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    // The click-only view is released the same way as the others, even though it has no activity
    // field.
    layoutBijiView.setOnClickListener(null);
    layoutBijiView = null;
  }
}
