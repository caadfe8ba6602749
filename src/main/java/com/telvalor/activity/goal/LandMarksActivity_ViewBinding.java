/*
 * Connects LandMarksActivity to its views under a given root. Each annotated field is looked up by
 * id and cast to its declared type. The three clickable views get debounced listeners that all
 * call the activity's onViewClick. unbind reverses all of this and can run only once per binding.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class LandMarksActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private LandMarksActivity target;

  private View viewAdapterLandmarkTime;

  private View viewCreateSchedulePicEt;

  private View viewCreateScheduleFujianEt;

  @UiThread
  public LandMarksActivity_ViewBinding(LandMarksActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandMarksActivity_ViewBinding(final LandMarksActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field description appears in that error.
    target.adapterLandmarkName = Utils.findRequiredViewAsType(source, R.id.adapter_landmark_name, "field 'adapterLandmarkName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.adapter_landmark_time, "field 'adapterLandmarkTime' and method 'onViewClick'");
    target.adapterLandmarkTime = Utils.castView(view, R.id.adapter_landmark_time, "field 'adapterLandmarkTime'", TextView.class);
    // Held so unbind can detach the listener from this exact view after the activity's field has
    // been cleared.
    viewAdapterLandmarkTime = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // dispatched. This guards against double taps opening two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.createLandmarkContentEt = Utils.findRequiredViewAsType(source, R.id.create_landmark_contentEt, "field 'createLandmarkContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    viewCreateSchedulePicEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onViewClick'");
    target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
    viewCreateScheduleFujianEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
  }

  @Override
  public void unbind() {
    LandMarksActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call before anything
    // else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterLandmarkName = null;
    target.adapterLandmarkTime = null;
    target.createLandmarkContentEt = null;
    target.createSchedulePicEt = null;
    target.createScheduleFujianEt = null;
    target.grid = null;
    target.gridres = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewAdapterLandmarkTime.setOnClickListener(null);
    viewAdapterLandmarkTime = null;
    viewCreateSchedulePicEt.setOnClickListener(null);
    viewCreateSchedulePicEt = null;
    viewCreateScheduleFujianEt.setOnClickListener(null);
    viewCreateScheduleFujianEt = null;

    // The base binding clears the fields it bound itself, after this class has finished.
    super.unbind();
  }
}
