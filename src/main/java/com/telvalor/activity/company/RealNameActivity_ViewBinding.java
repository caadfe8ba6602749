/*
 * Binds RealNameActivity's identity text fields, images and buttons on top of the base activity
 * binding. It forwards debounced taps on four of them to the activity's onClick(View). Tappable
 * views are stored here so unbind() can detach their listeners after nulling the activity's
 * fields, and the base is bound first and unbound last.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of RealNameActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class RealNameActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); its null state makes a second unbind() throw.
   */
  private RealNameActivity target;

  /**
   * Four tappable views are kept here because the matching activity fields are nulled before their
   * listeners are removed.
   */
  private View uploadBtnView;

  private View idView1View;

  private View idView2View;

  private View uploadBtn2View;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    // The base binding handles inherited views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each text field is found and cast in one call, which throws if the id is absent or the view
    // is not a TextView.
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.idTypeTv = Utils.findRequiredViewAsType(source, R.id.idTypeTv, "field 'idTypeTv'", TextView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
    target.idAddressTv = Utils.findRequiredViewAsType(source, R.id.idAddressTv, "field 'idAddressTv'", TextView.class);
    target.idGenderTv = Utils.findRequiredViewAsType(source, R.id.idGenderTv, "field 'idGenderTv'", TextView.class);
    target.idMTv = Utils.findRequiredViewAsType(source, R.id.idMTv, "field 'idMTv'", TextView.class);
    target.idTTv = Utils.findRequiredViewAsType(source, R.id.idTTv, "field 'idTTv'", TextView.class);
    target.idComTv = Utils.findRequiredViewAsType(source, R.id.idComTv, "field 'idComTv'", TextView.class);
    // A single lookup supplies the field cast, the listener and the reference later used by
    // unbind().
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    uploadBtnView = view;
    // The listener captures target, keeping the activity reachable from the button until unbind()
    // clears it; the debouncing base class suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons and both images share this onClick(View), which receives the tapped view
        // and must tell them apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idView1, "field 'idView1' and method 'onClick'");
    target.idView1 = Utils.castView(view, R.id.idView1, "field 'idView1'", ImageView.class);
    idView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idView2, "field 'idView2' and method 'onClick'");
    target.idView2 = Utils.castView(view, R.id.idView2, "field 'idView2'", ImageView.class);
    idView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no handler are only assigned here and nulled in unbind().
    target.logos = Utils.findRequiredViewAsType(source, R.id.logos, "field 'logos'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uploadBtn2, "field 'uploadBtn2' and method 'onClick'");
    target.uploadBtn2 = Utils.castView(view, R.id.uploadBtn2, "field 'uploadBtn2'", Button.class);
    uploadBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup sets a container field only; no listener is attached.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the field before any cleanup turns a repeated call into an immediate exception.
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen activity fields set in the constructor are cleared, so the activity stops
    // referencing its views.
    target.realName = null;
    target.idTypeTv = null;
    target.idNumberTv = null;
    target.idAddressTv = null;
    target.idGenderTv = null;
    target.idMTv = null;
    target.idTTv = null;
    target.idComTv = null;
    target.uploadBtn = null;
    target.idView1 = null;
    target.idView2 = null;
    target.logos = null;
    target.titleTv = null;
    target.uploadBtn2 = null;
    target.llLayout = null;

    // Removing each listener also removes the view's captured reference to the activity.
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    idView1View.setOnClickListener(null);
    idView1View = null;
    idView2View.setOnClickListener(null);
    idView2View = null;
    uploadBtn2View.setOnClickListener(null);
    uploadBtn2View = null;

    // The base is unbound last, the reverse of the constructor.
    super.unbind();
  }
}
