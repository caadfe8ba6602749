/*
 * Connects SubscribeListActivity's view fields to views found by id in a source view and routes
 * clicks on headerLayout to the activity's onClick. The constructor must run before the activity
 * touches those fields. unbind reverses the binding once; a second call throws
 * IllegalStateException. Every lookup is required, so a missing id or a view of the wrong type
 * fails at bind time rather than later.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SubscribeListActivity_ViewBinding extends
		BaseAppCompatActivity_ViewBinding {
	/**
	 * Cleared by unbind; this is how a repeated unbind is detected.
	 */
	private SubscribeListActivity target;

	/**
	 * Kept so that unbind can detach the click listener installed here.
	 */
	private View headerLayoutView;

	@UiThread
	public SubscribeListActivity_ViewBinding(SubscribeListActivity target) {
		// Uses the window's decor view as the source so ids anywhere in the activity's layout can
		// be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SubscribeListActivity_ViewBinding(final SubscribeListActivity target,
			View source) {
		// The base binding handles its own fields first.
		super(target, source);

		this.target = target;

		target.lv = Utils.findRequiredViewAsType(source, R.id.lv,
				"field 'lv'", RecyclerView.class);
		target.swipeLayout = Utils.findRequiredViewAsType(source,
				R.id.swipeLayout, "field 'swipeLayout'",
				SwipeRefreshLayout.class);
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv,
				"field 'titleTv'", TextView.class);
		target.jumperView = Utils.findRequiredViewAsType(source, R.id.jumperView,
				"field 'jumperView'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.headerLayout,
				"field 'headerLayout' and method 'onClick'");
		target.headerLayout = Utils.castView(view, R.id.headerLayout,
				"field 'headerLayout'", LinearLayout.class);
		headerLayoutView = view;
		// A debouncing listener ignores a tap that closely follows another, so a quick double tap
		// does not toggle the container twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		target.container = Utils.findRequiredViewAsType(source,
				R.id.container, "field 'container'", FrameLayout.class);
		target.bodyLayout = Utils.findRequiredViewAsType(source,
				R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
		target.query = Utils.findRequiredViewAsType(source, R.id.query,
				"field 'query'", TextInputEditText.class);
	}

	@Override
	public void unbind() {
		SubscribeListActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lv = null;
		target.swipeLayout = null;
		target.titleTv = null;
		target.jumperView = null;
		target.headerLayout = null;
		target.container = null;
		target.bodyLayout = null;
		target.query = null;

		// Removes the listener so the header view no longer holds the activity through it.
		headerLayoutView.setOnClickListener(null);
		headerLayoutView = null;

		super.unbind();
	}
}
