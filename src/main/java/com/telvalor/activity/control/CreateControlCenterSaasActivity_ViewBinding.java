/*
 * Connects the views of the activity's layout to the activity's fields and routes their clicks to
 * its handler methods, then undoes all of it on request. Construction first lets the base binding
 * attach its own views. It then looks up each required id under a root view, casts it to the
 * declared widget type and stores it on the activity. Views that also take clicks get a debouncing
 * listener that forwards to one of the activity's onClick or onViewClicked overloads, and each
 * such view is also kept in a field here. Unbind may run once per binding: it clears the
 * activity's fields, removes every stored listener and then hands off to the base class.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

/**
 * Holds what is needed to reverse one binding: the activity it wrote into and each view it
 * attached a click listener to.
 */
public class CreateControlCenterSaasActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The activity whose fields were filled; it is non-null from construction until unbind, which
   * uses a null value here to detect a second call.
   */
  private CreateControlCenterSaasActivity target;

  /**
   * Each ClickView field keeps the exact view that received a listener in the constructor. Unbind
   * can then call setOnClickListener(null) on it even after the activity's own field for the same
   * view has been set to null.
   */
  private View createScheduleTypeTvClickView;

  private View docEtClickView;

  private View hangyeTvClickView;

  private View isPublicTvClickView;

  private View addBtnClickView;

  private View deleteBtnClickView;

  private View addfuzhirenBtnClickView;

  private View createScheduleCycleTvClickView;

  private View createSaasEntryTvClickView;

  private View openAppTvClickView;

  private View createMiddlemanEntryTvClickView;

  private View middlemanOpenAppTvClickView;

  private View userSaasEntryTvClickView;

  private View userOpenAppTvClickView;

  private View useEntryTvClickView;

  private View useOpenAppTvClickView;

  private View sanEntryTvClickView;

  private View sanMiddlemanentryTvClickView;

  private View tvUserSanfClickView;

  private View sanUserentryTvClickView;

  private View sanUseentryTvClickView;

  private View createSaasProcessTvClickView;

  private View createMiddlemanProcessTvClickView;

  private View userSaasProcessTvClickView;

  private View useEntryprocessTvClickView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window tree. The layout must already be in the window, or the required lookups below throw.
   */
  @UiThread
  public CreateControlCenterSaasActivity_ViewBinding(CreateControlCenterSaasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateControlCenterSaasActivity_ViewBinding(final CreateControlCenterSaasActivity target,
      View source) {
    // The base binding runs first, so base-class fields are filled before any listener added by
    // this subclass can fire.
    super(target, source);

    // Saved before any lookup. If a required view is missing, the constructor throws and this
    // binding is never handed out, so no half-filled binding can reach unbind.
    this.target = target;

    // Reused for every view that both fills a field and gets a listener. It holds the raw View
    // long enough to cast it for the field and to store it for unbind.
    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, when the id is
    // absent under source or the view is not an EditText. A layout change therefore fails at bind
    // time rather than as a later null.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // The two-step findRequiredView then castView is used wherever a listener is attached. The
    // listener goes on the uncast View, while the field wants the widget type; the description
    // text only feeds error messages.
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeTvClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any click,
    // clicks on the others here are ignored until the reset it posts to the main thread runs, so a
    // fast double tap cannot fire two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which is all the shared onClick(View) handler receives to tell
        // its many sources apart.
        target.onClick(p0);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onClick'");
    // Bound as TextView, so any TextView subclass at this id passes the cast.
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    docEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id gridres; only the id has to match the layout.
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    hangyeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names onViewClicked, and the listener below calls its no-argument form. This
    // view's clicks therefore reach a handler that cannot see which view fired.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // Cast to LinearLayout, so the activity field for this clickable layout must be declared with
    // a type the cast result can be assigned to.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick overload, unlike its neighbours. The activity must declare
        // both onClick() and onClick(View), and removing either breaks compilation of this class.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view at this id must be a MyGridView or a subclass, otherwise the cast fails during
    // binding.
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    addfuzhirenBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.subtitleEt = Utils.findRequiredViewAsType(source, R.id.subtitleEt, "field 'subtitleEt'", EditText.class);
    target.costEt = Utils.findRequiredViewAsType(source, R.id.costEt, "field 'costEt'", EditText.class);
    target.unitEt = Utils.findRequiredViewAsType(source, R.id.unitEt, "field 'unitEt'", EditText.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.numEt, "field 'numEt'", EditText.class);
    // From here on, most clickable rows route to onViewClicked(View), a handler separate from
    // onClick(View). A view's handler is fixed here, so moving a view between the two means
    // changing this binding as well.
    view = Utils.findRequiredView(source, R.id.create_schedule_cycleTv, "field 'createScheduleCycleTv' and method 'onViewClicked'");
    target.createScheduleCycleTv = Utils.castView(view, R.id.create_schedule_cycleTv, "field 'createScheduleCycleTv'", TextView.class);
    createScheduleCycleTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same pattern for every onViewClicked(View) row: the clicked view is the argument, so
        // that one method can branch on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_saas_entryTv, "field 'createSaasEntryTv' and method 'onViewClicked'");
    target.createSaasEntryTv = Utils.castView(view, R.id.create_saas_entryTv, "field 'createSaasEntryTv'", TextView.class);
    createSaasEntryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener need no stored click view; unbind only nulls them out on the
    // activity.
    target.openUrlEt = Utils.findRequiredViewAsType(source, R.id.openUrlEt, "field 'openUrlEt'", EditText.class);
    target.openUrlLayout = Utils.findRequiredViewAsType(source, R.id.openUrlLayout, "field 'openUrlLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_appTv, "field 'openAppTv' and method 'onViewClicked'");
    target.openAppTv = Utils.castView(view, R.id.open_appTv, "field 'openAppTv'", TextView.class);
    openAppTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openAppLayout = Utils.findRequiredViewAsType(source, R.id.open_appLayout, "field 'openAppLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_middleman_entryTv, "field 'createMiddlemanEntryTv' and method 'onViewClicked'");
    target.createMiddlemanEntryTv = Utils.castView(view, R.id.create_middleman_entryTv, "field 'createMiddlemanEntryTv'", TextView.class);
    createMiddlemanEntryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.middlemanOpenUrlEt = Utils.findRequiredViewAsType(source, R.id.middleman_openUrlEt, "field 'middlemanOpenUrlEt'", EditText.class);
    target.middlemanOpenUrlLayout = Utils.findRequiredViewAsType(source, R.id.middleman_openUrlLayout, "field 'middlemanOpenUrlLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.middleman_open_appTv, "field 'middlemanOpenAppTv' and method 'onViewClicked'");
    target.middlemanOpenAppTv = Utils.castView(view, R.id.middleman_open_appTv, "field 'middlemanOpenAppTv'", TextView.class);
    middlemanOpenAppTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.middlemanAppLayout = Utils.findRequiredViewAsType(source, R.id.middleman_appLayout, "field 'middlemanAppLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_saas_entryTv, "field 'userSaasEntryTv' and method 'onViewClicked'");
    target.userSaasEntryTv = Utils.castView(view, R.id.user_saas_entryTv, "field 'userSaasEntryTv'", TextView.class);
    userSaasEntryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userOpenUrlEt = Utils.findRequiredViewAsType(source, R.id.user_openUrlEt, "field 'userOpenUrlEt'", EditText.class);
    target.userOpenUrlLayout = Utils.findRequiredViewAsType(source, R.id.user_openUrlLayout, "field 'userOpenUrlLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_open_appTv, "field 'userOpenAppTv' and method 'onViewClicked'");
    target.userOpenAppTv = Utils.castView(view, R.id.user_open_appTv, "field 'userOpenAppTv'", TextView.class);
    userOpenAppTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userOpenAppLayout = Utils.findRequiredViewAsType(source, R.id.user_open_appLayout, "field 'userOpenAppLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.use_entryTv, "field 'useEntryTv' and method 'onViewClicked'");
    target.useEntryTv = Utils.castView(view, R.id.use_entryTv, "field 'useEntryTv'", TextView.class);
    useEntryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useOpenUrlEt = Utils.findRequiredViewAsType(source, R.id.use_openUrlEt, "field 'useOpenUrlEt'", EditText.class);
    target.useOpenUrlLayout = Utils.findRequiredViewAsType(source, R.id.use_openUrlLayout, "field 'useOpenUrlLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.use_open_appTv, "field 'useOpenAppTv' and method 'onViewClicked'");
    target.useOpenAppTv = Utils.castView(view, R.id.use_open_appTv, "field 'useOpenAppTv'", TextView.class);
    useOpenAppTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useAppLayout = Utils.findRequiredViewAsType(source, R.id.use_appLayout, "field 'useAppLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.san_entryTv, "field 'sanEntryTv' and method 'onViewClicked'");
    target.sanEntryTv = Utils.castView(view, R.id.san_entryTv, "field 'sanEntryTv'", TextView.class);
    sanEntryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shichangL = Utils.findRequiredViewAsType(source, R.id.shichang_l, "field 'shichangL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.san_middlemanentryTv, "field 'sanMiddlemanentryTv' and method 'onViewClicked'");
    target.sanMiddlemanentryTv = Utils.castView(view, R.id.san_middlemanentryTv, "field 'sanMiddlemanentryTv'", TextView.class);
    sanMiddlemanentryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.middlemanshichangL = Utils.findRequiredViewAsType(source, R.id.middlemanshichang_l, "field 'middlemanshichangL'", LinearLayout.class);
    // tvSanf and tvMiddlemanSanf are bound without listeners, while tvUserSanf just below gets
    // one, so only the latter has a ClickView field.
    target.tvSanf = Utils.findRequiredViewAsType(source, R.id.tv_sanf, "field 'tvSanf'", TextView.class);
    target.tvMiddlemanSanf = Utils.findRequiredViewAsType(source, R.id.tv_middleman_sanf, "field 'tvMiddlemanSanf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_sanf, "field 'tvUserSanf' and method 'onViewClicked'");
    target.tvUserSanf = Utils.castView(view, R.id.tv_user_sanf, "field 'tvUserSanf'", TextView.class);
    tvUserSanfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.san_userentryTv, "field 'sanUserentryTv' and method 'onViewClicked'");
    target.sanUserentryTv = Utils.castView(view, R.id.san_userentryTv, "field 'sanUserentryTv'", TextView.class);
    sanUserentryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usershichangL = Utils.findRequiredViewAsType(source, R.id.usershichang_l, "field 'usershichangL'", LinearLayout.class);
    target.tvUseSanf = Utils.findRequiredViewAsType(source, R.id.tv_use_sanf, "field 'tvUseSanf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.san_useentryTv, "field 'sanUseentryTv' and method 'onViewClicked'");
    target.sanUseentryTv = Utils.castView(view, R.id.san_useentryTv, "field 'sanUseentryTv'", TextView.class);
    sanUseentryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useshichangL = Utils.findRequiredViewAsType(source, R.id.useshichang_l, "field 'useshichangL'", LinearLayout.class);
    // These process rows go back to onClick(View), so both handler families receive clicks from
    // this screen.
    view = Utils.findRequiredView(source, R.id.create_saas_processTv, "field 'createSaasProcessTv' and method 'onClick'");
    target.createSaasProcessTv = Utils.castView(view, R.id.create_saas_processTv, "field 'createSaasProcessTv'", TextView.class);
    createSaasProcessTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_middleman_processTv, "field 'createMiddlemanProcessTv' and method 'onClick'");
    target.createMiddlemanProcessTv = Utils.castView(view, R.id.create_middleman_processTv, "field 'createMiddlemanProcessTv'", TextView.class);
    createMiddlemanProcessTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_saas_processTv, "field 'userSaasProcessTv' and method 'onClick'");
    target.userSaasProcessTv = Utils.castView(view, R.id.user_saas_processTv, "field 'userSaasProcessTv'", TextView.class);
    userSaasProcessTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_entryprocessTv, "field 'useEntryprocessTv' and method 'onClick'");
    target.useEntryprocessTv = Utils.castView(view, R.id.use_entryprocessTv, "field 'useEntryprocessTv'", TextView.class);
    useEntryprocessTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup takes no listener, so it adds nothing for unbind to detach beyond nulling
    // the field.
    target.serviceAgreement = Utils.findRequiredViewAsType(source, R.id.serviceAgreement, "field 'serviceAgreement'", EditText.class);
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    CreateControlCenterSaasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeat call still reports
    // the binding as cleared instead of running again.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views, so the activity no
    // longer keeps the view tree reachable after unbinding.
    target.titleEt = null;
    target.createScheduleTypeTv = null;
    target.detailEt = null;
    target.docEt = null;
    target.gridresView = null;
    target.hangyeTv = null;
    target.isPublicTv = null;
    target.shareOffLayout = null;
    target.addLayout = null;
    target.addBtn = null;
    target.deleteBtn = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.keyGoalTv = null;
    target.subtitleEt = null;
    target.costEt = null;
    target.unitEt = null;
    target.numEt = null;
    target.createScheduleCycleTv = null;
    target.createSaasEntryTv = null;
    target.openUrlEt = null;
    target.openUrlLayout = null;
    target.openAppTv = null;
    target.openAppLayout = null;
    target.createMiddlemanEntryTv = null;
    target.middlemanOpenUrlEt = null;
    target.middlemanOpenUrlLayout = null;
    target.middlemanOpenAppTv = null;
    target.middlemanAppLayout = null;
    target.userSaasEntryTv = null;
    target.userOpenUrlEt = null;
    target.userOpenUrlLayout = null;
    target.userOpenAppTv = null;
    target.userOpenAppLayout = null;
    target.useEntryTv = null;
    target.useOpenUrlEt = null;
    target.useOpenUrlLayout = null;
    target.useOpenAppTv = null;
    target.useAppLayout = null;
    target.sanEntryTv = null;
    target.shichangL = null;
    target.sanMiddlemanentryTv = null;
    target.middlemanshichangL = null;
    target.tvSanf = null;
    target.tvMiddlemanSanf = null;
    target.tvUserSanf = null;
    target.sanUserentryTv = null;
    target.usershichangL = null;
    target.tvUseSanf = null;
    target.sanUseentryTv = null;
    target.useshichangL = null;
    target.createSaasProcessTv = null;
    target.createMiddlemanProcessTv = null;
    target.userSaasProcessTv = null;
    target.useEntryprocessTv = null;
    target.serviceAgreement = null;

    // Listeners are removed through the saved views, not through the activity fields just nulled.
    // Without this, a view that outlives the binding could still call back into the activity
    // captured by the listener.
    createScheduleTypeTvClickView.setOnClickListener(null);
    createScheduleTypeTvClickView = null;
    docEtClickView.setOnClickListener(null);
    docEtClickView = null;
    hangyeTvClickView.setOnClickListener(null);
    hangyeTvClickView = null;
    isPublicTvClickView.setOnClickListener(null);
    isPublicTvClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
    deleteBtnClickView.setOnClickListener(null);
    deleteBtnClickView = null;
    addfuzhirenBtnClickView.setOnClickListener(null);
    addfuzhirenBtnClickView = null;
    createScheduleCycleTvClickView.setOnClickListener(null);
    createScheduleCycleTvClickView = null;
    createSaasEntryTvClickView.setOnClickListener(null);
    createSaasEntryTvClickView = null;
    openAppTvClickView.setOnClickListener(null);
    openAppTvClickView = null;
    createMiddlemanEntryTvClickView.setOnClickListener(null);
    createMiddlemanEntryTvClickView = null;
    middlemanOpenAppTvClickView.setOnClickListener(null);
    middlemanOpenAppTvClickView = null;
    userSaasEntryTvClickView.setOnClickListener(null);
    userSaasEntryTvClickView = null;
    userOpenAppTvClickView.setOnClickListener(null);
    userOpenAppTvClickView = null;
    useEntryTvClickView.setOnClickListener(null);
    useEntryTvClickView = null;
    useOpenAppTvClickView.setOnClickListener(null);
    useOpenAppTvClickView = null;
    sanEntryTvClickView.setOnClickListener(null);
    sanEntryTvClickView = null;
    sanMiddlemanentryTvClickView.setOnClickListener(null);
    sanMiddlemanentryTvClickView = null;
    tvUserSanfClickView.setOnClickListener(null);
    tvUserSanfClickView = null;
    sanUserentryTvClickView.setOnClickListener(null);
    sanUserentryTvClickView = null;
    sanUseentryTvClickView.setOnClickListener(null);
    sanUseentryTvClickView = null;
    createSaasProcessTvClickView.setOnClickListener(null);
    createSaasProcessTvClickView = null;
    createMiddlemanProcessTvClickView.setOnClickListener(null);
    createMiddlemanProcessTvClickView = null;
    userSaasProcessTvClickView.setOnClickListener(null);
    userSaasProcessTvClickView = null;
    useEntryprocessTvClickView.setOnClickListener(null);
    useEntryprocessTvClickView = null;

    // Base bindings are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
