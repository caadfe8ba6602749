/*
 * Binds the views of a CreateCircleNewActivity layout to the activity's fields and wires five
 * clickable views to a single click handler. The constructor resolves each resource id under the
 * source root, casts the view to the field's type, and assigns it to the activity. The picture,
 * attachment, address, share and at-other views each get a debounced listener that forwards the
 * clicked view to target.onViewClick. unbind clears all fields, detaches those five listeners
 * through the View references kept here, and then calls the base unbind.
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

public class CreateCircleNewActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Nulled by unbind, which uses the null to reject a second call.
   */
  private CreateCircleNewActivity target;

  /**
   * These five View fields are kept only so unbind can remove the click listeners they carry.
   */
  private View createSchedulePicView;

  private View createScheduleFujianView;

  private View addressLayoutView;

  private View shareLayoutView;

  private View atOtherLayoutView;

  /**
   * Passes the decor view as the root; the activity's content view must already be set for the
   * required lookups to succeed.
   */
  @UiThread
  public CreateCircleNewActivity_ViewBinding(CreateCircleNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCircleNewActivity_ViewBinding(final CreateCircleNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or of a different class than EmojiEditText; the quoted text only
    // names the field in the message.
    target.createScheduleContentEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_contentEt, "field 'createScheduleContentEt'", EmojiEditText.class);
    View view;
    // The view is found once, so the typed field, the stored reference and the listener all point
    // to the same object.
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    createSchedulePicView = view;
    // All five listeners pass the tapped view v to the one handler, which has to tell them apart
    // itself.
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
    // grid and gridres are plain fields with no listener attached.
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
    // The remaining views, from layRe to lefttitle, are bound as fields only.
    target.layRe = Utils.findRequiredViewAsType(source, R.id.layRe, "field 'layRe'", SuperTextView.class);
    target.isCommentSwith = Utils.findRequiredViewAsType(source, R.id.isCommentSwith, "field 'isCommentSwith'", SwitchCompat.class);
    target.isCommentLayout = Utils.findRequiredViewAsType(source, R.id.isCommentLayout, "field 'isCommentLayout'", RelativeLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateCircleNewActivity target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createScheduleContentEt = null;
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

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target.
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

    // The base binding is released last, after this subclass has cleared its own bindings.
    super.unbind();
  }
}
