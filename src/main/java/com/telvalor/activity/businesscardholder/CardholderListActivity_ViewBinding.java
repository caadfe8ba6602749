/*
 * Connects the activity's five view fields to the views in its layout and clears them on unbind.
 * The one-argument constructor searches the window's decor view. The two-argument constructor runs
 * the base binding first, then looks up each required view by id. unbind may run only once.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class CardholderListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
	private CardholderListActivity target;

	@UiThread
	public CardholderListActivity_ViewBinding(CardholderListActivity target) {
		// Uses the whole window as the view tree, so any view in the activity's layout can be
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CardholderListActivity_ViewBinding(CardholderListActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup requires the view to exist and match the given type; the string names the
		// field in the error raised when it does not.
		target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
		target.lv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.lv, "field 'lv'", RecyclerView.class);
		target.swipeLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
		target.sideBar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
		target.bodyLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		CardholderListActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.query = null;
		target.lv = null;
		target.swipeLayout = null;
		target.sideBar = null;
		target.bodyLayout = null;

		// This class's fields are cleared first, then the base binding releases its own views.
		super.unbind();
	}
}
