/*
 * Connects UMarketingServiceActivity's lv, swipeLayout and bodyLayout fields to views found by id,
 * after the base binding has handled its own fields. unbind nulls those fields and may run only
 * once; a second call throws IllegalStateException. Every lookup is required, so a missing id or a
 * wrong view type fails at bind time.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class UMarketingServiceActivity_ViewBinding extends
		BaseAppCompatActivity_ViewBinding {
	private UMarketingServiceActivity target;

	@UiThread
	public UMarketingServiceActivity_ViewBinding(
			UMarketingServiceActivity target) {
		// Searches the window's decor view so any id in the activity's layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UMarketingServiceActivity_ViewBinding(
			UMarketingServiceActivity target, View source) {
		super(target, source);

		this.target = target;

		target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'",
				RecyclerView.class);
		target.swipeLayout = Utils.findRequiredViewAsType(source,
				R.id.swipeLayout, "field 'swipeLayout'",
				SwipeRefreshLayout.class);
		target.bodyLayout = Utils.findRequiredViewAsType(source,
				R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		UMarketingServiceActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target marks this binding as used, which the null check above relies on.
		this.target = null;

		target.lv = null;
		target.swipeLayout = null;
		target.bodyLayout = null;

		super.unbind();
	}
}
