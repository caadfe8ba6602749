/*
 * Connects CreateCompanyActivity to its layout with ButterKnife. The constructor looks up each
 * bound view by id under the given root and stores it in the activity's matching field. The seven
 * views named in the activity's @OnClick get debounced listeners that forward to its onClick.
 * Those clickable views are also kept here so that unbind can detach their listeners after it
 * clears the activity's fields. Every lookup is required, so construction must happen after the
 * layout is in place.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateCompanyActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private CreateCompanyActivity target;

  /**
   * Views carrying forwarding click listeners, kept only so unbind can remove those listeners.
   */
  private View addressClickView;
  private View typeClickView;
  private View fuwuClickView;
  private View logoClickView;
  private View regMoneyClickView;
  private View personNumClickView;
  private View instantClickView;

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    // The base binding runs first on the same activity and root.
    super(target, source);

    this.target = target;

    View view;
    // Required lookup: a missing view, or one of another class, throws. The quoted text names the
    // field in that error.
    target.createCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.create_company_nameEt, "field 'createCompanyNameEt'", EditText.class);
    // Clickable views are found and cast in two steps because the same View is also kept and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.create_company_addressEt, "field 'createCompanyAddressEt' and method 'onClick'");
    target.createCompanyAddressEt = Utils.castView(view, R.id.create_company_addressEt, "field 'createCompanyAddressEt'", TextView.class);
    addressClickView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.createCompanyUrlEt = Utils.findRequiredViewAsType(source, R.id.create_company_urlEt, "field 'createCompanyUrlEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_company_typeEt, "field 'createCompanyTypeEt' and method 'onClick'");
    target.createCompanyTypeEt = Utils.castView(view, R.id.create_company_typeEt, "field 'createCompanyTypeEt'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity's onClick has an empty case for this view, so its clicks are forwarded but have
    // no effect.
    view = Utils.findRequiredView(source, R.id.create_company_fuwuEt, "field 'createCompanyFuwuEt' and method 'onClick'");
    target.createCompanyFuwuEt = Utils.castView(view, R.id.create_company_fuwuEt, "field 'createCompanyFuwuEt'", TextView.class);
    fuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.createCompanyKeyEt = Utils.findRequiredViewAsType(source, R.id.create_company_keyEt, "field 'createCompanyKeyEt'", EditText.class);
    target.createCompanyDescEt = Utils.findRequiredViewAsType(source, R.id.create_company_descEt, "field 'createCompanyDescEt'", EditText.class);
    target.createCompanyLinkmanEt = Utils.findRequiredViewAsType(source, R.id.create_company_linkmanEt, "field 'createCompanyLinkmanEt'", EditText.class);
    target.createCompanyPhoneEt = Utils.findRequiredViewAsType(source, R.id.create_company_phoneEt, "field 'createCompanyPhoneEt'", EditText.class);
    target.adminGridView = Utils.findRequiredViewAsType(source, R.id.adminGridView, "field 'adminGridView'", RecyclerView.class);
    // Logo clicks reach the photo-taking branch of onClick.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.setMemberLayout = Utils.findRequiredViewAsType(source, R.id.setMemberLayout, "field 'setMemberLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_company_regMoneyEt, "field 'createCompanyRegMoneyEt' and method 'onClick'");
    target.createCompanyRegMoneyEt = Utils.castView(view, R.id.create_company_regMoneyEt, "field 'createCompanyRegMoneyEt'", TextView.class);
    regMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_company_personNumEt, "field 'createCompanyPersonNumEt' and method 'onClick'");
    target.createCompanyPersonNumEt = Utils.castView(view, R.id.create_company_personNumEt, "field 'createCompanyPersonNumEt'", TextView.class);
    personNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on instantEt open the industry picker in onClick.
    view = Utils.findRequiredView(source, R.id.instantEt, "field 'instantEt' and method 'onClick'");
    target.instantEt = Utils.castView(view, R.id.instantEt, "field 'instantEt'", TextView.class);
    instantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.instantLayout = Utils.findRequiredViewAsType(source, R.id.instantLayout, "field 'instantLayout'", LinearLayout.class);
    target.instantNameTv = Utils.findRequiredViewAsType(source, R.id.instant_name_tv, "field 'instantNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds its old views.
    target.createCompanyNameEt = null;
    target.createCompanyAddressEt = null;
    target.createCompanyUrlEt = null;
    target.createCompanyTypeEt = null;
    target.createCompanyFuwuEt = null;
    target.createCompanyKeyEt = null;
    target.createCompanyDescEt = null;
    target.createCompanyLinkmanEt = null;
    target.createCompanyPhoneEt = null;
    target.adminGridView = null;
    target.logo = null;
    target.setMemberLayout = null;
    target.createCompanyRegMoneyEt = null;
    target.createCompanyPersonNumEt = null;
    target.instantEt = null;
    target.instantLayout = null;
    target.instantNameTv = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    fuwuClickView.setOnClickListener(null);
    fuwuClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    regMoneyClickView.setOnClickListener(null);
    regMoneyClickView = null;
    personNumClickView.setOnClickListener(null);
    personNumClickView = null;
    instantClickView.setOnClickListener(null);
    instantClickView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
