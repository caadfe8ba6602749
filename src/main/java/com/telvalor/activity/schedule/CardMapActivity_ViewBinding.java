/*
 * Binds CardMapActivity's map view and nearby list from a source view by id and assigns them to
 * the activity's fields. A missing view or one of the wrong type makes the binding throw. unbind
 * nulls both fields and then the base bindings, and a second unbind throws IllegalStateException.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CardMapActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private CardMapActivity target;

    @UiThread
    public CardMapActivity_ViewBinding(CardMapActivity target) {
        // The one-argument form uses the activity window's decor view as the source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardMapActivity_ViewBinding(CardMapActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview_location, "field 'mapView'", MapView.class);
        target.lvLocationNearby = Utils.findRequiredViewAsType(source, R.id.lv_location_nearby, "field 'lvLocationNearby'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardMapActivity target = this.target;
        // The target is cleared on the first unbind, so repeated calls are rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.lvLocationNearby = null;

        super.unbind();
    }
}
