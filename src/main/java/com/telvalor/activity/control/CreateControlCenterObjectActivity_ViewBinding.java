/*
 * Binds the views of CreateControlCenterObjectActivity's layout to the activity's fields and sends
 * their clicks to the activity's handlers, using ButterKnife's Utils and
 * DebouncingOnClickListener. The two-argument constructor runs the base binding first, then looks
 * up each view by id, casts it to its field type and stores it on the activity. Views that get a
 * click listener are also kept in this class's own fields so that unbind can detach those
 * listeners later. unbind reverses the work: it nulls the activity's fields, removes the listeners
 * and then lets the base binding clear its own part, and it may run only once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

/**
 * Each field it sets on the activity must be accessible from this package, because the assignments
 * write to them directly.
 */
public class CreateControlCenterObjectActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The activity being bound; it stays non-null from construction until unbind, which uses null to
   * mark the binding as cleared.
   */
  private CreateControlCenterObjectActivity target;

  /**
   * This and the other View fields below hold the clickable views, so that unbind can remove the
   * listeners set on them without looking the views up again.
   */
  private View typeTvView;

  /**
   * Holds the view with id docEt, which is also stored on the activity as docEt.
   */
  private View docTvView;

  private View myIconStvView;

  private View restLayoutView;

  private View isPublicTvView;

  private View hangyeTvView;

  private View memberTvView;

  private View adminTvView;

  private View deleteBtnView;

  private View formTypeTvView;

  private View objectShowTvView;

  private View objectLayoutBtnView;

  private View matterLayoutBtnView;

  private View statusLayoutView;

  /**
   * Binds against the activity's whole window, so every id below must be found under the decor
   * view.
   */
  @UiThread
  public CreateControlCenterObjectActivity_ViewBinding(
      CreateControlCenterObjectActivity target) {
    // Calling getWindow() requires an activity that is already attached to its window, which in
    // practice means after its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views found under source; it must run on the UI thread because it reads the view
   * tree and sets listeners.
   */
  @UiThread
  public CreateControlCenterObjectActivity_ViewBinding(
      final CreateControlCenterObjectActivity target, View source) {
    // The base binding is filled in first, so base-class fields are already set when the lookups
    // below start.
    super(target, source);

    // Stored so that unbind can find the activity again and clear its fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException, quoting the given description, when
    // the id is missing or the view is not of the requested class, so a layout change that drops
    // or retypes a view fails here at bind time instead of later as a null field.
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    // For a clicked view, the untyped view is fetched first so the same reference can be both cast
    // into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClick'");
    // castView fails with the description text if the view found for typeTv is not a TextView.
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it has re-enabled
    // itself after the previous one, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Several views share onViewClick(v), so the handler has to tell them apart by the clicked
        // view, for example by its id.
        target.onViewClick(v);
      }
    });
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onViewClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    docTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // gridres is only looked up and typed as a GridView; no listener is attached to it here.
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.my_icon_stv, "field 'myIconStv' and method 'onViewClick'");
    target.myIconStv = Utils.castView(view, R.id.my_icon_stv, "field 'myIconStv'", SuperTextView.class);
    myIconStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    // rest_layout is wired to a different handler, onClick1, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.rest_layout, "field 'restLayout' and method 'onClick1'");
    target.restLayout = Utils.castView(view, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);
    restLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed to onClick1, so that handler cannot tell which view was tapped and
        // relies on this being its only caller in this binding.
        target.onClick1();
      }
    });
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    // isPublicTv goes to onViewClicked, a separate handler from onViewClick, and it is also called
    // without the view.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.matterChargeTv = Utils.findRequiredViewAsType(source, R.id.matter_chargeTv, "field 'matterChargeTv'", EditText.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onViewClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    hangyeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
    // addMemberBtn is bound only as an ImageView field, with no click listener registered here,
    // unlike memberTv just below.
    target.addMemberBtn = Utils.findRequiredViewAsType(source, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv' and method 'onViewClick'");
    target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
    memberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    target.addfuzhirenBtn = Utils.findRequiredViewAsType(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.adminTv, "field 'adminTv' and method 'onViewClick'");
    target.adminTv = Utils.castView(view, R.id.adminTv, "field 'adminTv'", TextView.class);
    adminTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    // The delete button shares the onViewClick path with the other clickable views, so onViewClick
    // has to recognise it among them.
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.outUrlStv = Utils.findRequiredViewAsType(source, R.id.out_url_stv, "field 'outUrlStv'", SuperTextView.class);
    target.formNameTv = Utils.findRequiredViewAsType(source, R.id.form_nameTv, "field 'formNameTv'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.form_typeTv, "field 'formTypeTv' and method 'onViewClick'");
    target.formTypeTv = Utils.castView(view, R.id.form_typeTv, "field 'formTypeTv'", TextView.class);
    formTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextInputEditText.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextInputEditText.class);
    target.pwdTv = Utils.findRequiredViewAsType(source, R.id.pwdTv, "field 'pwdTv'", TextInputEditText.class);
    target.isOutUrlLayout = Utils.findRequiredViewAsType(source, R.id.is_out_url_Layout, "field 'isOutUrlLayout'", LinearLayout.class);
    target.formTv = Utils.findRequiredViewAsType(source, R.id.formTv, "field 'formTv'", TextInputEditText.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.syncBtn = Utils.findRequiredViewAsType(source, R.id.syncBtn, "field 'syncBtn'", SuperButton.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.object_show_tv, "field 'objectShowTv' and method 'onViewClick'");
    target.objectShowTv = Utils.castView(view, R.id.object_show_tv, "field 'objectShowTv'", TextView.class);
    objectShowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", MyRecyclerView.class);
    // A LinearLayout is used as a button here; setting the listener also makes the layout
    // clickable, so it receives taps that its children do not consume.
    view = Utils.findRequiredView(source, R.id.object_layout_btn, "field 'objectLayoutBtn' and method 'onViewClick'");
    target.objectLayoutBtn = Utils.castView(view, R.id.object_layout_btn, "field 'objectLayoutBtn'", LinearLayout.class);
    objectLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.objectShowLayout = Utils.findRequiredViewAsType(source, R.id.object_show_layout, "field 'objectShowLayout'", LinearLayout.class);
    target.matterShowTv = Utils.findRequiredViewAsType(source, R.id.matter_show_tv, "field 'matterShowTv'", TextView.class);
    target.matterLayout = Utils.findRequiredViewAsType(source, R.id.matter_layout, "field 'matterLayout'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.matter_layout_btn, "field 'matterLayoutBtn' and method 'onViewClick'");
    target.matterLayoutBtn = Utils.castView(view, R.id.matter_layout_btn, "field 'matterLayoutBtn'", LinearLayout.class);
    matterLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.matterShowLayout = Utils.findRequiredViewAsType(source, R.id.matter_show_layout, "field 'matterShowLayout'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.statisLayoutRv = Utils.findRequiredViewAsType(source, R.id.statisLayoutRv, "field 'statisLayoutRv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.status_layout, "field 'statusLayout' and method 'onViewClick'");
    target.statusLayout = Utils.castView(view, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Releases every view reference and listener this binding set, so the activity no longer points
   * at its old views after the binding is cleared.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's fields are nulled.
    CreateControlCenterObjectActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, a repeated call still fails
    // instead of clearing the fields again.
    this.target = null;

    // Nulling each bound field lets the old views be garbage-collected while the activity object
    // lives on; any code that reads these fields after unbind will see null.
    target.createScheduleTitleEt = null;
    target.typeTv = null;
    target.createScheduleDetailEt = null;
    target.docEt = null;
    target.gridres = null;
    target.myIconStv = null;
    target.codeEt = null;
    target.codeLayout = null;
    target.restLayout = null;
    target.layoutAppend = null;
    target.isPublicTv = null;
    target.matterChargeTv = null;
    target.followLayout = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.memberGridView = null;
    target.addMemberBtn = null;
    target.memberTv = null;
    target.memberGridLayout = null;
    target.lefttitle = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.shareOffLayout = null;
    target.deleteBtn = null;
    target.outUrlStv = null;
    target.formNameTv = null;
    target.formTypeTv = null;
    target.addressTv = null;
    target.accountTv = null;
    target.pwdTv = null;
    target.isOutUrlLayout = null;
    target.formTv = null;
    target.keyGoalTv = null;
    target.syncBtn = null;
    target.addLayoutRv = null;
    target.objectShowTv = null;
    target.objectLayout = null;
    target.objectLayoutBtn = null;
    target.objectShowLayout = null;
    target.matterShowTv = null;
    target.matterLayout = null;
    target.matterLayoutBtn = null;
    target.matterShowLayout = null;
    target.statusTv = null;
    target.statisLayoutRv = null;
    target.statusLayout = null;

    // Listeners are removed through the stored views, because the activity fields were already
    // nulled above and the views would otherwise keep the listeners, which hold a reference to the
    // activity.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    docTvView.setOnClickListener(null);
    docTvView = null;
    myIconStvView.setOnClickListener(null);
    myIconStvView = null;
    restLayoutView.setOnClickListener(null);
    restLayoutView = null;
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    hangyeTvView.setOnClickListener(null);
    hangyeTvView = null;
    memberTvView.setOnClickListener(null);
    memberTvView = null;
    adminTvView.setOnClickListener(null);
    adminTvView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    formTypeTvView.setOnClickListener(null);
    formTypeTvView = null;
    objectShowTvView.setOnClickListener(null);
    objectShowTvView = null;
    objectLayoutBtnView.setOnClickListener(null);
    objectLayoutBtnView = null;
    matterLayoutBtnView.setOnClickListener(null);
    matterLayoutBtnView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;

    // The base binding is released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
