/*
 * Binds the views of UserUfuInfoActivity's profile screen into its fields and wires six clickable
 * views to the activity's single onClick method, and unbind undoes both. The constructor finds
 * each view by id inside source, casts it to the expected type and assigns it to the target's
 * field. Each clickable view is also kept in a private field so unbind can detach its listener.
 * The superclass binds its views first and unbinds last. unbind may run only once per binding,
 * because a second call throws.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.MyScrollView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class UserUfuInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark that the bindings are
   * already cleared.
   */
  private UserUfuInfoActivity target;

  /**
   * The six views that carry click listeners. designLayout and labelLayout have no activity field,
   * so these fields are the only way unbind can reach them.
   */
  private View addFrendBtnClick;
  private View sendMessageBtnClick;
  private View sendUmeetingBtnClick;
  private View phoneTvClick;
  private View designLayoutClick;
  private View labelLayoutClick;

  @UiThread
  public UserUfuInfoActivity_ViewBinding(UserUfuInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUfuInfoActivity_ViewBinding(final UserUfuInfoActivity target, View source) {
    // The base binding runs first, so its views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", StretchTextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", RelativeLayout.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_nameTv, "field 'companyNameTv'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.preBtn = Utils.findRequiredViewAsType(source, R.id.preBtn, "field 'preBtn'", TextView.class);
    // Found once and then cast, so the same view object serves both as the activity field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.addFrendBtn, "field 'addFrendBtn' and method 'onClick'");
    target.addFrendBtn = Utils.castView(view, R.id.addFrendBtn, "field 'addFrendBtn'", Button.class);
    addFrendBtnClick = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs on
    // the main thread, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same target.onClick, which must tell the sources apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMessageBtn, "field 'sendMessageBtn' and method 'onClick'");
    target.sendMessageBtn = Utils.castView(view, R.id.sendMessageBtn, "field 'sendMessageBtn'", Button.class);
    sendMessageBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendUmeetingBtn, "field 'sendUmeetingBtn' and method 'onClick'");
    target.sendUmeetingBtn = Utils.castView(view, R.id.sendUmeetingBtn, "field 'sendUmeetingBtn'", Button.class);
    sendUmeetingBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.designTv = Utils.findRequiredViewAsType(source, R.id.designTv, "field 'designTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    target.depTv = Utils.findRequiredViewAsType(source, R.id.depTv, "field 'depTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneTv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    phoneTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", MyScrollView.class);
    // This view gets a listener but no field, so the activity can only reach it through onClick.
    view = Utils.findRequiredView(source, R.id.designLayout, "method 'onClick'");
    designLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelLayout, "method 'onClick'");
    labelLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserUfuInfoActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.headLayout = null;
    target.avatar = null;
    target.contentTv = null;
    target.userNameTv = null;
    target.addressTv = null;
    target.userNameLayout = null;
    target.companyNameTv = null;
    target.fansNum = null;
    target.preBtn = null;
    target.addFrendBtn = null;
    target.sendMessageBtn = null;
    target.sendUmeetingBtn = null;
    target.designTv = null;
    target.labelTv = null;
    target.depTv = null;
    target.jobTv = null;
    target.phoneTv = null;
    target.rootLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    addFrendBtnClick.setOnClickListener(null);
    addFrendBtnClick = null;
    sendMessageBtnClick.setOnClickListener(null);
    sendMessageBtnClick = null;
    sendUmeetingBtnClick.setOnClickListener(null);
    sendUmeetingBtnClick = null;
    phoneTvClick.setOnClickListener(null);
    phoneTvClick = null;
    designLayoutClick.setOnClickListener(null);
    designLayoutClick = null;
    labelLayoutClick.setOnClickListener(null);
    labelLayoutClick = null;

    // The superclass unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
