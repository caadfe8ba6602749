/*
 * Binds CreateObjectActivity's views. Twenty-nine fields are looked up by id in a root view and
 * cast to their declared types. Eight views also get debouncing click listeners: seven forward the
 * clicked view to onViewClick, while isPublicTv calls onViewClicked with no argument. unbind
 * clears the binding marker, nulls each field, detaches the eight listeners and then runs the base
 * unbind.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class CreateObjectActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set for the binding's lifetime and cleared by unbind; null marks the binding as released.
   */
  private CreateObjectActivity target;

  /**
   * Click views are held here rather than read back from the activity, because unbind nulls the
   * activity fields before detaching listeners.
   */
  private View createScheduleTypeTvView;

  private View showSeniorLayoutView;

  private View createSchedulePicEtView;

  private View createScheduleFujianEtView;

  private View isPublicTvView;

  private View memberTvView;

  private View addfuzhirenBtnView;

  private View adminTvView;

  @UiThread
  public CreateObjectActivity_ViewBinding(CreateObjectActivity target) {
    // Binds against the decor view, so the content view must be in place first; a missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateObjectActivity_ViewBinding(final CreateObjectActivity target, View source) {
    // Base-class bindings are done first, from the same root.
    super(target, source);

    this.target = target;

    // This lookup binds both a field and a click handler, so the quoted description names each.
    View view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onViewClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Throws with this description if zhutiCodeTv is missing or is not a TextView.
    target.zhutiCodeTv = Utils.findRequiredViewAsType(source, R.id.zhutiCodeTv, "field 'zhutiCodeTv'", TextView.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", LinearLayout.class);
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onViewClick'");
    target.showSeniorLayout = Utils.castView(view, R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
    showSeniorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    createSchedulePicEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onViewClick'");
    target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
    createScheduleFujianEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    target.objectTv = Utils.findRequiredViewAsType(source, R.id.object_tv, "field 'objectTv'", TextView.class);
    target.objectRvlayout = Utils.findRequiredViewAsType(source, R.id.object_rvlayout, "field 'objectRvlayout'", MyRecyclerView.class);
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", LinearLayout.class);
    target.matterTv = Utils.findRequiredViewAsType(source, R.id.matter_tv, "field 'matterTv'", TextView.class);
    target.matterRvlayout = Utils.findRequiredViewAsType(source, R.id.matter_rvlayout, "field 'matterRvlayout'", MyRecyclerView.class);
    target.matterLayout = Utils.findRequiredViewAsType(source, R.id.matter_layout, "field 'matterLayout'", LinearLayout.class);
    // The description names onViewClicked, matching the no-argument call below.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so this handler cannot tell which view fired; in this binding it is
        // wired only to isPublicTv.
        target.onViewClicked();
      }
    });
    // memberGridView and fuzhirenGridView are cast to MyGridView, so the layout must declare that
    // class for both.
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
    // addMemberBtn is bound as a field without a listener, unlike addfuzhirenBtn below, so this
    // binding does not route its clicks.
    target.addMemberBtn = Utils.findRequiredViewAsType(source, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    // memberTv, addfuzhirenBtn and adminTv all share onViewClick, so the activity must distinguish
    // them by the view it receives.
    view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv' and method 'onViewClick'");
    target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
    memberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onViewClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    addfuzhirenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adminTv, "field 'adminTv' and method 'onViewClick'");
    target.adminTv = Utils.castView(view, R.id.adminTv, "field 'adminTv'", TextView.class);
    adminTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    // Last required lookup; an exception earlier leaves the later fields unset and their listeners
    // uninstalled.
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateObjectActivity target = this.target;
    // A second call fails here, before the click views, already null, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity keeps no views after unbind; code running later must not
    // touch them.
    target.createScheduleTypeTv = null;
    target.zhutiCodeTv = null;
    target.dynamicLayout = null;
    target.createScheduleTitleEt = null;
    target.showSeniorTv = null;
    target.showSeniorLayout = null;
    target.createScheduleDetailEt = null;
    target.createSchedulePicEt = null;
    target.createScheduleFujianEt = null;
    target.grid = null;
    target.gridres = null;
    target.seniorLayout = null;
    target.objectTv = null;
    target.objectRvlayout = null;
    target.objectLayout = null;
    target.matterTv = null;
    target.matterRvlayout = null;
    target.matterLayout = null;
    target.isPublicTv = null;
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

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    createScheduleTypeTvView.setOnClickListener(null);
    createScheduleTypeTvView = null;
    showSeniorLayoutView.setOnClickListener(null);
    showSeniorLayoutView = null;
    createSchedulePicEtView.setOnClickListener(null);
    createSchedulePicEtView = null;
    createScheduleFujianEtView.setOnClickListener(null);
    createScheduleFujianEtView = null;
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    memberTvView.setOnClickListener(null);
    memberTvView = null;
    addfuzhirenBtnView.setOnClickListener(null);
    addfuzhirenBtnView = null;
    adminTvView.setOnClickListener(null);
    adminTvView = null;

    // Runs after this class's cleanup, so the base binding clears its own views last.
    super.unbind();
  }
}
