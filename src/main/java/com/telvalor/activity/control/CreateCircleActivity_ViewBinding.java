/*
 * Binds the views of a CreateCircleActivity layout to the activity's fields and wires six
 * clickable views to one handler. The constructor looks up each id under the source root, casts it
 * to the field's declared type, and assigns it to the activity. Six views (picture, attachment,
 * address, share, at-other and circle) each get a debounced listener that calls target.onViewClick
 * with the clicked view. So the activity must tell them apart, for example by id. Those six Views
 * are kept in this object only so unbind can remove their listeners. Unbind nulls every field it
 * set and then releases the base binding, and it throws if called twice.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateCircleActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private CreateCircleActivity target;

  /**
   * The six View fields below exist only so unbind can reach the clickable views after the
   * activity's fields are nulled.
   */
  private View createSchedulePicView;

  private View createScheduleFujianView;

  private View addressLayoutView;

  private View shareLayoutView;

  private View atOtherLayoutView;

  private View circleTvView;

  /**
   * Uses the window's decor view as the search root, so this must run after the content view is
   * set, or the required lookups throw.
   */
  @UiThread
  public CreateCircleActivity_ViewBinding(CreateCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCircleActivity_ViewBinding(final CreateCircleActivity target, View source) {
    // The base class binds first, so its views are already in place before this subclass assigns
    // its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EmojiEditText; the
    // quoted text only labels the failure message.
    target.createScheduleContentEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_contentEt, "field 'createScheduleContentEt'", EmojiEditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EmojiEditText.class);
    View view;
    // Found once and reused: castView assigns the typed field, and the same View object gets the
    // listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    createSchedulePicView = view;
    // Each of the six listeners forwards the clicked view v, so one onViewClick handles all of
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onViewClick'");
    target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
    createScheduleFujianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // grid and gridres are two separate GridViews bound only as fields; neither gets a click
    // listener here.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClick'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClick'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.atOtherTv = Utils.findRequiredViewAsType(source, R.id.atOtherTv, "field 'atOtherTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.atOther_layout, "field 'atOtherLayout' and method 'onViewClick'");
    target.atOtherLayout = Utils.castView(view, R.id.atOther_layout, "field 'atOtherLayout'", RelativeLayout.class);
    atOtherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.layRe = Utils.findRequiredViewAsType(source, R.id.layRe, "field 'layRe'", SuperTextView.class);
    target.isCommentSwith = Utils.findRequiredViewAsType(source, R.id.isCommentSwith, "field 'isCommentSwith'", SwitchCompat.class);
    target.isCommentLayout = Utils.findRequiredViewAsType(source, R.id.isCommentLayout, "field 'isCommentLayout'", RelativeLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.circletitle = Utils.findRequiredViewAsType(source, R.id.circletitle, "field 'circletitle'", TextView.class);
    // circleTv is the sixth and last clickable view; circleLayout and numTv below are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.circleTv, "field 'circleTv' and method 'onViewClick'");
    target.circleTv = Utils.castView(view, R.id.circleTv, "field 'circleTv'", TextView.class);
    circleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.circleLayout = Utils.findRequiredViewAsType(source, R.id.circle_layout, "field 'circleLayout'", RelativeLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateCircleActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again and call
    // super.unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer holds these
    // views.
    target.createScheduleContentEt = null;
    target.titleEt = null;
    target.createSchedulePicEt = null;
    target.createScheduleFujianEt = null;
    target.grid = null;
    target.gridres = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.shareTv = null;
    target.shareLayout = null;
    target.atOtherTv = null;
    target.atOtherLayout = null;
    target.layRe = null;
    target.isCommentSwith = null;
    target.isCommentLayout = null;
    target.addLayout = null;
    target.lefttitle = null;
    target.circletitle = null;
    target.circleTv = null;
    target.circleLayout = null;
    target.numTv = null;

    // Removing each listener before dropping the reference stops the views from keeping the
    // anonymous listeners alive, since those listeners capture target.
    createSchedulePicView.setOnClickListener(null);
    createSchedulePicView = null;
    createScheduleFujianView.setOnClickListener(null);
    createScheduleFujianView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    atOtherLayoutView.setOnClickListener(null);
    atOtherLayoutView = null;
    circleTvView.setOnClickListener(null);
    circleTvView = null;

    // The base binding is released last, reversing the order of the constructor.
    super.unbind();
  }
}
