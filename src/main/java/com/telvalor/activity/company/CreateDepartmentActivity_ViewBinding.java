/*
 * Connects CreateDepartmentActivity's form views to its fields and routes their taps to the
 * activity's onViewClick(View), layered on the base activity binding. The constructor fetches each
 * id from a root view. Input fields are only assigned, while tappable views are also given a
 * debouncing listener and kept in a private field. unbind() may run once: it nulls the activity's
 * fields, detaches each stored listener, and finally unbinds the base, in the reverse of
 * construction.
 */
package com.telvalor.activity.company;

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

/**
 * Binds the views of CreateDepartmentActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CreateDepartmentActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null between construction and unbind(); its null state is what makes a repeated unbind()
   * fail.
   */
  private CreateDepartmentActivity target;

  /**
   * Seven tappable views are kept here so their listeners can be removed in unbind(). The
   * activity's matching fields are already nulled by then, and seniorLayout has no activity field
   * at all.
   */
  private View createTeamMemberEtView;

  private View createTeamAddressEtView;

  private View createTeamParentEtView;

  private View logoView;

  private View teamGuanliyuanTvView;

  private View teamZhuguanTvView;

  private View seniorLayoutView;

  @UiThread
  public CreateDepartmentActivity_ViewBinding(CreateDepartmentActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDepartmentActivity_ViewBinding(final CreateDepartmentActivity target, View source) {
    // Inherited views are bound by the base class before any lookups here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The text names both the field and the
    // handler, so the error shows which binding needs it.
    view = Utils.findRequiredView(source, R.id.create_team_memberEt, "field 'createTeamMemberEt' and method 'onViewClick'");
    target.createTeamMemberEt = Utils.castView(view, R.id.create_team_memberEt, "field 'createTeamMemberEt'", TextView.class);
    createTeamMemberEtView = view;
    // The anonymous listener holds the final target parameter, keeping the activity reachable from
    // this view until unbind() replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tappable view on this screen arrives here with itself as p0, so the activity
        // separates them by the view it receives.
        target.onViewClick(p0);
      }
    });
    // Views with no handler are fetched with findRequiredViewAsType, which finds and casts in one
    // step and throws on a missing id or wrong type.
    target.createTeamNameEt = Utils.findRequiredViewAsType(source, R.id.create_team_nameEt, "field 'createTeamNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_team_addressEt, "field 'createTeamAddressEt' and method 'onViewClick'");
    target.createTeamAddressEt = Utils.castView(view, R.id.create_team_addressEt, "field 'createTeamAddressEt'", TextView.class);
    createTeamAddressEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.createTeamDescEt = Utils.findRequiredViewAsType(source, R.id.create_team_descEt, "field 'createTeamDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_team_parentEt, "field 'createTeamParentEt' and method 'onViewClick'");
    target.createTeamParentEt = Utils.castView(view, R.id.create_team_parentEt, "field 'createTeamParentEt'", TextView.class);
    createTeamParentEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The cast requires a SwitchCompat or subclass at this id; a platform Switch there would fail
    // the cast.
    target.createTeamIsOnlineTb = Utils.findRequiredViewAsType(source, R.id.create_team_isOnlineTb, "field 'createTeamIsOnlineTb'", SwitchCompat.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    target.showSeniorLayout = Utils.findRequiredViewAsType(source, R.id.showSeniorLayout, "field 'showSeniorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClick'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_guanliyuanTv, "field 'teamGuanliyuanTv' and method 'onViewClick'");
    target.teamGuanliyuanTv = Utils.castView(view, R.id.team_guanliyuanTv, "field 'teamGuanliyuanTv'", TextView.class);
    teamGuanliyuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_zhuguanTv, "field 'teamZhuguanTv' and method 'onViewClick'");
    target.teamZhuguanTv = Utils.castView(view, R.id.team_zhuguanTv, "field 'teamZhuguanTv'", TextView.class);
    teamZhuguanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound for its click only: the activity gets no field, so this private field is the sole
    // reference and unbind() nulls nothing on the activity for it.
    view = Utils.findRequiredView(source, R.id.seniorLayout, "method 'onViewClick'");
    seniorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before any cleanup, so a second call
    // throws immediately.
    CreateDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven fields the constructor assigned, so the activity stops holding these
    // views.
    target.createTeamMemberEt = null;
    target.createTeamNameEt = null;
    target.createTeamAddressEt = null;
    target.createTeamDescEt = null;
    target.createTeamParentEt = null;
    target.createTeamIsOnlineTb = null;
    target.showSeniorTv = null;
    target.showSeniorLayout = null;
    target.logo = null;
    target.teamGuanliyuanTv = null;
    target.teamZhuguanTv = null;

    // Removing each listener before dropping the view also removes the listener's captured
    // reference to the activity.
    createTeamMemberEtView.setOnClickListener(null);
    createTeamMemberEtView = null;
    createTeamAddressEtView.setOnClickListener(null);
    createTeamAddressEtView = null;
    createTeamParentEtView.setOnClickListener(null);
    createTeamParentEtView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    teamGuanliyuanTvView.setOnClickListener(null);
    teamGuanliyuanTvView = null;
    teamZhuguanTvView.setOnClickListener(null);
    teamZhuguanTvView = null;
    seniorLayoutView.setOnClickListener(null);
    seniorLayoutView = null;

    // Unbinding the base last mirrors the constructor, which bound it first.
    super.unbind();
  }
}
