/*
 * Binds the views of a CreateResumeActivity layout to its fields and sends clicks on twelve of
 * them to the activity's onViewClicked. The constructor looks up each view by id in the source
 * view, casts it to the field's type and assigns it on the target. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener. unbind reverses this: it
 * nulls every field the constructor assigned, detaches each stored listener and then lets the base
 * binding release its own state. unbind can succeed only once per binding.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateResumeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private CreateResumeActivity target;

  /**
   * Each of these view fields holds a clickable view so unbind can detach its listener after the
   * matching target field has been nulled.
   */
  private View cvIconView;

  private View hangyeTvView;

  private View hangyeForwardTvView;

  private View positionTagTvView;

  private View addressTvView;

  private View showMyInfoLayoutView;

  private View deleteBtnView;

  private View saveView;

  private View typeTitle1View;

  private View typeTitle2View;

  private View companyNameTvView;

  private View tvFanweiView;

  @UiThread
  public CreateResumeActivity_ViewBinding(CreateResumeActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateResumeActivity_ViewBinding(CreateResumeActivity target, View source) {
    // The base binding runs first, so the fields it owns are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, saved for
    // unbind and given a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is not
    // in the tree or the view has a different type, so a layout mismatch fails here at bind time
    // rather than as a null dereference later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", Toolbar.class);
    target.buttonBar = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBar'", ButtonBarLayout.class);
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", RelativeLayout.class);
    target.panelLyt = Utils.findRequiredViewAsType(source, R.id.panel_lyt, "field 'panelLyt'", RelativeLayout.class);
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    // The description names both the field and the click handler, so the error for a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.cv_icon, "field 'cvIcon' and method 'onViewClicked'");
    target.cvIcon = Utils.castView(view, R.id.cv_icon, "field 'cvIcon'", CircleImageView.class);
    cvIconView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every clickable view forwards the
    // clicked view to the one onViewClicked method, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.hangye_tv, "field 'hangyeTv' and method 'onViewClicked'");
    target.hangyeTv = Utils.castView(view, R.id.hangye_tv, "field 'hangyeTv'", TextView.class);
    hangyeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.hangye_forward_tv, "field 'hangyeForwardTv' and method 'onViewClicked'");
    target.hangyeForwardTv = Utils.castView(view, R.id.hangye_forward_tv, "field 'hangyeForwardTv'", TextView.class);
    hangyeForwardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.position_tag_tv, "field 'positionTagTv' and method 'onViewClicked'");
    target.positionTagTv = Utils.castView(view, R.id.position_tag_tv, "field 'positionTagTv'", TextView.class);
    positionTagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    // Views bound without a listener need no saved field, because unbind has nothing to detach
    // from them.
    target.moreAddressTv = Utils.findRequiredViewAsType(source, R.id.more_address_tv, "field 'moreAddressTv'", EditText.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableLayout.class);
    view = Utils.findRequiredView(source, R.id.showMyInfoLayout, "field 'showMyInfoLayout' and method 'onViewClicked'");
    target.showMyInfoLayout = Utils.castView(view, R.id.showMyInfoLayout, "field 'showMyInfoLayout'", TextView.class);
    showMyInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", EditText.class);
    target.mailTv = Utils.findRequiredViewAsType(source, R.id.mail_tv, "field 'mailTv'", EditText.class);
    target.table1 = Utils.findRequiredViewAsType(source, R.id.table1, "field 'table1'", TableLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.typeTitle1, "field 'typeTitle1' and method 'onViewClicked'");
    target.typeTitle1 = Utils.castView(view, R.id.typeTitle1, "field 'typeTitle1'", TextView.class);
    typeTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.typeTitle2, "field 'typeTitle2' and method 'onViewClicked'");
    target.typeTitle2 = Utils.castView(view, R.id.typeTitle2, "field 'typeTitle2'", TextView.class);
    typeTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.companyNameTv, "field 'companyNameTv' and method 'onViewClicked'");
    target.companyNameTv = Utils.castView(view, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    companyNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fanwei, "field 'tvFanwei' and method 'onViewClicked'");
    target.tvFanwei = Utils.castView(view, R.id.tv_fanwei, "field 'tvFanwei'", TextView.class);
    tvFanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
  }

  @Override
  public void unbind() {
    CreateResumeActivity target = this.target;
    // A second call throws, because the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from this point the binding counts as released.
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.toolbars = null;
    target.buttonBar = null;
    target.parallax = null;
    target.panel = null;
    target.panelLyt = null;
    target.collapse = null;
    target.cvIcon = null;
    target.hangyeTv = null;
    target.hangyeForwardTv = null;
    target.positionTagTv = null;
    target.addressTv = null;
    target.moreAddressTv = null;
    target.table = null;
    target.showMyInfoLayout = null;
    target.telTv = null;
    target.mailTv = null;
    target.table1 = null;
    target.deleteBtn = null;
    target.toolbarAvatar = null;
    target.title = null;
    target.save = null;
    target.typeTitle1 = null;
    target.typeTitle2 = null;
    target.companyNameTv = null;
    target.nickName = null;
    target.tvFanwei = null;

    // Listeners are removed through the saved views because the target fields above are already
    // null. Removing them stops the anonymous listeners, which capture the activity, from keeping
    // it reachable through these views.
    cvIconView.setOnClickListener(null);
    cvIconView = null;
    hangyeTvView.setOnClickListener(null);
    hangyeTvView = null;
    hangyeForwardTvView.setOnClickListener(null);
    hangyeForwardTvView = null;
    positionTagTvView.setOnClickListener(null);
    positionTagTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    showMyInfoLayoutView.setOnClickListener(null);
    showMyInfoLayoutView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    typeTitle1View.setOnClickListener(null);
    typeTitle1View = null;
    typeTitle2View.setOnClickListener(null);
    typeTitle2View = null;
    companyNameTvView.setOnClickListener(null);
    companyNameTvView = null;
    tvFanweiView.setOnClickListener(null);
    tvFanweiView = null;

    // The base binding is released last, after this class has cleared everything it set.
    super.unbind();
  }
}
