/*
 * Looks up each widget of the activity's layout by resource id, stores it in the matching field of
 * a CreateControlCenterControlActivity, and attaches click handlers that call back into that
 * activity. The constructor must run on the UI thread before the activity reads any of those
 * fields. Clickable widgets are also kept in this object's own fields so that unbind can later
 * detach their listeners. unbind reverses the binding: it nulls every activity field, removes each
 * listener, and then runs the base binding's unbind; calling it a second time throws.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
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
import com.telvalor.widget.MyRecyclerView;
import com.xw.repo.BubbleSeekBar;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class CreateControlCenterControlActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; it is nulled in unbind, and that null is what makes a
   * second unbind call throw.
   */
  private CreateControlCenterControlActivity target;

  /**
   * Each view* field holds the raw View of one widget that received a click listener, so unbind
   * can remove that listener without going through the activity's typed fields.
   */
  private View viewTypeTv;

  private View viewDocEt;

  private View viewMethodTv;

  private View viewDdTv;

  private View viewClTv;

  private View viewJobTv;

  private View viewControlMatterTv;

  private View viewObjectLayoutBtn;

  private View viewObjectCankaoBtn;

  private View viewRestLayout;

  /**
   * Unlike most clickable widgets here, this one is wired to the activity's no-argument
   * onViewClicked() instead of onViewClick(View).
   */
  private View viewIsPublicTv;

  private View viewHangyeTv;

  private View viewAddMemberBtn;

  private View viewMemberTv;

  private View viewAddfuzhirenBtn;

  private View viewAdminTv;

  /**
   * This one is wired to the activity's no-argument onClick(), the only widget that uses that
   * callback.
   */
  private View viewAddBtn;

  private View viewDeleteBtn;

  /**
   * Searches the whole window by passing the decor view as the root, so the activity's content
   * view must already be set when this is called.
   */
  @UiThread
  public CreateControlCenterControlActivity_ViewBinding(CreateControlCenterControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; target is declared final because each
   * anonymous click listener below captures it.
   */
  @UiThread
  public CreateControlCenterControlActivity_ViewBinding(final CreateControlCenterControlActivity target,
      View source) {
    // The base binding is constructed first, and its unbind is likewise run last in unbind().
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an IllegalStateException if the id is missing
    // from source or the view is not of the given class; the quoted text only names the field in
    // that error message.
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    // For clickable widgets the View is looked up once with findRequiredView, then reused both for
    // the typed field and for the listener, so a missing id fails here before any listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClick'");
    // castView checks the type separately from the lookup, so a widget whose class does not match
    // TextView fails here with this field named in the message.
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    viewTypeTv = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable
    // step, posted to the main thread, has run after the previous debounced click, so quick double
    // taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is passed through so the single onViewClick(View) handler can tell
        // which of the many widgets sharing it was tapped.
        target.onViewClick(v);
      }
    });
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onViewClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    viewDocEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.methodTv, "field 'methodTv' and method 'onViewClick'");
    target.methodTv = Utils.castView(view, R.id.methodTv, "field 'methodTv'", TextView.class);
    viewMethodTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The switch, seek bar and its container are bound without listeners; any change handling for
    // them must be set up elsewhere by the activity.
    target.openSwith = Utils.findRequiredViewAsType(source, R.id.openSwith, "field 'openSwith'", SwitchCompat.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", BubbleSeekBar.class);
    target.layoutSb = Utils.findRequiredViewAsType(source, R.id.layout_sb, "field 'layoutSb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ddTv, "field 'ddTv' and method 'onViewClick'");
    target.ddTv = Utils.castView(view, R.id.ddTv, "field 'ddTv'", TextView.class);
    viewDdTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clTv, "field 'clTv' and method 'onViewClick'");
    target.clTv = Utils.castView(view, R.id.clTv, "field 'clTv'", TextView.class);
    viewClTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.layoutDd = Utils.findRequiredViewAsType(source, R.id.layout_dd, "field 'layoutDd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jobTv, "field 'jobTv' and method 'onViewClick'");
    target.jobTv = Utils.castView(view, R.id.jobTv, "field 'jobTv'", TextView.class);
    viewJobTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.layoutGw = Utils.findRequiredViewAsType(source, R.id.layout_gw, "field 'layoutGw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.control_matterTv, "field 'controlMatterTv' and method 'onViewClick'");
    target.controlMatterTv = Utils.castView(view, R.id.control_matterTv, "field 'controlMatterTv'", TextView.class);
    viewControlMatterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.objectShowTv = Utils.findRequiredViewAsType(source, R.id.object_show_tv, "field 'objectShowTv'", TextView.class);
    // The recycler lists are bound as MyRecyclerView, so the layout must declare that class (or a
    // subclass) at this id or the cast check fails.
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.object_layout_btn, "field 'objectLayoutBtn' and method 'onViewClick'");
    // Here the click target is a whole LinearLayout rather than a text view, so a tap anywhere
    // inside the row triggers onViewClick.
    target.objectLayoutBtn = Utils.castView(view, R.id.object_layout_btn, "field 'objectLayoutBtn'", LinearLayout.class);
    viewObjectLayoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.objectShowLayout = Utils.findRequiredViewAsType(source, R.id.object_show_layout, "field 'objectShowLayout'", LinearLayout.class);
    target.cankaoShowTv = Utils.findRequiredViewAsType(source, R.id.cankao_show_tv, "field 'cankaoShowTv'", TextView.class);
    target.objectCankaoRv = Utils.findRequiredViewAsType(source, R.id.object_cankao_rv, "field 'objectCankaoRv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.object_cankao_btn, "field 'objectCankaoBtn' and method 'onViewClick'");
    target.objectCankaoBtn = Utils.castView(view, R.id.object_cankao_btn, "field 'objectCankaoBtn'", LinearLayout.class);
    viewObjectCankaoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.cankaoLayout = Utils.findRequiredViewAsType(source, R.id.cankao_layout, "field 'cankaoLayout'", LinearLayout.class);
    target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
    // Same pattern for the rest row: the entire layout is clickable and shares the common
    // onViewClick(View) handler.
    view = Utils.findRequiredView(source, R.id.rest_layout, "field 'restLayout' and method 'onViewClick'");
    target.restLayout = Utils.castView(view, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);
    viewRestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    viewIsPublicTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No View argument is passed, so onViewClicked() cannot tell which widget fired it; it is
        // bound only to this one text view.
        target.onViewClicked();
      }
    });
    target.matterChargeTv = Utils.findRequiredViewAsType(source, R.id.matter_chargeTv, "field 'matterChargeTv'", EditText.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onViewClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    viewHangyeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    // Member and fuzhiren grids use MyGridView; only their add buttons and label text views get
    // click listeners, not the grids themselves.
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onViewClick'");
    // The add buttons are bound as ImageView, unlike the other clickable widgets which are text
    // views or layouts.
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    viewAddMemberBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv' and method 'onViewClick'");
    target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
    viewMemberTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onViewClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    viewAddfuzhirenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adminTv, "field 'adminTv' and method 'onViewClick'");
    target.adminTv = Utils.castView(view, R.id.adminTv, "field 'adminTv'", TextView.class);
    viewAdminTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
    // The debug text names method 'onClick', matching the no-argument callback invoked below
    // rather than onViewClick.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", TextView.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is not forwarded here, so onClick() has no way to distinguish its
        // source.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    // deleteBtn is the only widget bound as a Button; it still routes through the shared
    // onViewClick(View).
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // seekLayout is bound after every listener is attached; order does not matter for plain
    // lookups, but a missing id here still throws after the listeners above are already in place.
    target.seekLayout = Utils.findRequiredViewAsType(source, R.id.seek_layout, "field 'seekLayout'", LinearLayout.class);
  }

  /**
   * Must be called at most once and on the thread that owns the views; it does not check which
   * thread it runs on.
   */
  @Override
  public void unbind() {
    // The field is read into a local first so it can be nulled immediately while the rest of the
    // method still uses the activity.
    CreateControlCenterControlActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference right away marks this binding as finished even if a later step
    // throws.
    this.target = null;

    // Nulling each activity field means the activity stops referencing these widgets after unbind;
    // code in the activity that reads them afterwards sees null.
    target.createScheduleTitleEt = null;
    target.typeTv = null;
    target.createScheduleDetailEt = null;
    target.docEt = null;
    target.gridres = null;
    target.methodTv = null;
    target.openSwith = null;
    target.seekBar = null;
    target.layoutSb = null;
    target.ddTv = null;
    target.clTv = null;
    target.layoutDd = null;
    target.jobTv = null;
    target.layoutGw = null;
    target.controlMatterTv = null;
    target.objectShowTv = null;
    target.objectLayout = null;
    target.objectLayoutBtn = null;
    target.objectShowLayout = null;
    target.cankaoShowTv = null;
    target.objectCankaoRv = null;
    target.objectCankaoBtn = null;
    target.cankaoLayout = null;
    target.cankaoShowLayout = null;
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
    target.addLayoutRv = null;
    target.addBtn = null;
    target.deleteBtn = null;
    target.seekLayout = null;

    // Each listener captured the activity, so removing it keeps a widget that outlives the
    // activity from keeping the activity reachable, and stops late clicks from calling into an
    // unbound activity.
    viewTypeTv.setOnClickListener(null);
    viewTypeTv = null;
    viewDocEt.setOnClickListener(null);
    viewDocEt = null;
    viewMethodTv.setOnClickListener(null);
    viewMethodTv = null;
    viewDdTv.setOnClickListener(null);
    viewDdTv = null;
    viewClTv.setOnClickListener(null);
    viewClTv = null;
    viewJobTv.setOnClickListener(null);
    viewJobTv = null;
    viewControlMatterTv.setOnClickListener(null);
    viewControlMatterTv = null;
    viewObjectLayoutBtn.setOnClickListener(null);
    viewObjectLayoutBtn = null;
    viewObjectCankaoBtn.setOnClickListener(null);
    viewObjectCankaoBtn = null;
    viewRestLayout.setOnClickListener(null);
    viewRestLayout = null;
    viewIsPublicTv.setOnClickListener(null);
    viewIsPublicTv = null;
    viewHangyeTv.setOnClickListener(null);
    viewHangyeTv = null;
    viewAddMemberBtn.setOnClickListener(null);
    viewAddMemberBtn = null;
    viewMemberTv.setOnClickListener(null);
    viewMemberTv = null;
    viewAddfuzhirenBtn.setOnClickListener(null);
    viewAddfuzhirenBtn = null;
    viewAdminTv.setOnClickListener(null);
    viewAdminTv = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;

    // The base class's unbind runs last, after this class's own fields and listeners are cleared,
    // the reverse of the constructor where the base constructor runs first.
    super.unbind();
  }
}
