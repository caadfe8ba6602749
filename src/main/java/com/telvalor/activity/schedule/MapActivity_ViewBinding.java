/*
 * Finds the map view and the nearby-location list under the given root and stores them in the
 * activity's fields after the base binding has run. unbind() clears both fields and then the base
 * binding's fields, and it throws on a second call. No click handlers are bound here.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of MapActivity by resource id;
 * unbind() clears them again.
 */
public class MapActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field mMapView maps to the id mapview_location; a missing view, or one that is not a
    // MapView, makes the required lookup throw.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_location, "field 'mMapView'", MapView.class);
    target.lvLocationNearby = Utils.findRequiredViewAsType(source, R.id.lv_location_nearby, "field 'lvLocationNearby'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.lvLocationNearby = null;

    super.unbind();
  }
}
