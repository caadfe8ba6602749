/*
 * Wires the views of the approval detail screen into the fields of a
 * ScheduleExamineDetailOldActivity, and later clears them. The two-argument constructor runs the
 * base binding first. It then looks up each required view under the given root by id and assigns
 * it to the activity field of the matching type. Seven of those views get a click listener that
 * passes the clicked view to the activity's onViewClick. unbind undoes this in the same shape: it
 * nulls the activity fields, removes the seven listeners and releases the base binding last.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.dalmetix.widgets.ExpandTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * 类描述：审批详情页面
 */
public class ScheduleExamineDetailOldActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {

    /**
     * Kept so unbind can reach the activity; unbind sets it to null, and that null is how a second
     * call is detected.
     */
    private ScheduleExamineDetailOldActivity target;
    /**
     * These seven fields each hold a view that was given a click listener, so unbind can detach it
     * later. cancelTvView is the only record of its view, since cancelTv has no field on the
     * activity.
     */
    private View applyTvView;
    private View refuseTvView;
    private View zhuanTvView;
    private View sonControlViewView;
    private View bottomLayoutView;
    private View controlFlowTvView;
    private View cancelTvView;

    /**
     * Uses the window's decor view as the root to search, so the activity's content view must
     * already be set when this runs.
     */
    @UiThread
    public ScheduleExamineDetailOldActivity_ViewBinding(ScheduleExamineDetailOldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleExamineDetailOldActivity_ViewBinding(final ScheduleExamineDetailOldActivity target, View source) {
        // The base binding binds the fields declared in BaseAppCompatActivity before this class
        // binds its own.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the stated
        // class; the quoted text names the field in that error message.
        target.schedule_examine_titleTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_titleTv, "field 'schedule_examine_titleTv'", TextView.class);
        target.schedule_examine_typeTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_typeTv, "field 'schedule_examine_typeTv'", TextView.class);
        target.scheduleExamineFqrTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_fqrTv, "field 'scheduleExamineFqrTv'", TextView.class);
        target.mxdxTv = Utils.findRequiredViewAsType(source, R.id.mxdxTv, "field 'mxdxTv'", TextView.class);
        target.schedule_examine_mxdxTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_mxdxTv, "field 'schedule_examine_mxdxTv'", ExpandTextView.class);
        target.mxdxLayout = Utils.findRequiredViewAsType(source, R.id.mxdxLayout, "field 'mxdxLayout'", LinearLayout.class);
        target.schedule_examine_spsmTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_spsmTv, "field 'schedule_examine_spsmTv'", TextView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridpic, "field 'gridView'", GridView.class);
        target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);

        View view;

        // Clickable views are found first and cast second, so the same View can be stored on the
        // activity and also kept here for its listener.
        view = Utils.findRequiredView(source, R.id.applyTv, "field 'applyTv' and method 'onViewClick'");
        target.applyTv = Utils.castView(view, R.id.applyTv, "field 'applyTv'", TextView.class);
        applyTvView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has
        // been handled. Every listener in this class passes the clicked view along, so onViewClick
        // learns which of the seven views was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.refuseTv, "field 'refuseTv' and method 'onViewClick'");
        target.refuseTv = Utils.castView(view, R.id.refuseTv, "field 'refuseTv'", TextView.class);
        refuseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.zhuanTv, "field 'zhuanTv' and method 'onViewClick'");
        target.zhuanTv = Utils.castView(view, R.id.zhuanTv, "field 'zhuanTv'", TextView.class);
        zhuanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.sonControlView, "field 'sonControlView' and method 'onViewClick'");
        target.sonControlView = Utils.castView(view, R.id.sonControlView, "field 'sonControlView'", TextView.class);
        sonControlViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);

            }
        });

        // A whole LinearLayout is made clickable here, so a tap anywhere inside bottomLayout
        // reaches onViewClick with that layout as the view.
        view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onViewClick'");
        target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        bottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);

            }
        });

        // These layouts are bound for use by the activity only and get no listener.
        target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", LinearLayout.class);
        target.sonControlViewLayout = Utils.findRequiredViewAsType(source, R.id.sonControlViewLayout, "field 'sonControlViewLayout'", BGABadgeLinearLayout.class);
        target.piclayout = Utils.findRequiredViewAsType(source, R.id.piclayout, "field 'piclayout'", LinearLayout.class);
        target.resLayout = Utils.findRequiredViewAsType(source, R.id.resLayout, "field 'resLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.control_flowTv, "field 'controlFlowTv' and method 'onViewClick'");
        target.controlFlowTv = Utils.castView(view, R.id.control_flowTv, "field 'controlFlowTv'", TextView.class);
        controlFlowTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);

            }
        });

        target.controlFlowTvLayout = Utils.findRequiredViewAsType(source, R.id.control_flowTvLayout, "field 'controlFlowTvLayout'", BGABadgeLinearLayout.class);
        // This id comes from the qiu.niorgai package's R class rather than the app's, so the
        // inflated layout must contain a view carrying that id.
        target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", RelativeLayout.class);

        // cancelTv is looked up only for its click; no activity field receives it, so cancelTvView
        // holds the only reference.
        view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClick'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);

            }
        });

    }

    /**
     * Throws IllegalStateException on a second call, because the first call clears target before
     * doing anything else.
     */
    @Override
    public void unbind() {

        ScheduleExamineDetailOldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view, including those from the click
        // section above.
        target.schedule_examine_titleTv = null;
        target.schedule_examine_typeTv = null;
        target.scheduleExamineFqrTv = null;
        target.mxdxTv = null;
        target.schedule_examine_mxdxTv = null;
        target.mxdxLayout = null;
        target.schedule_examine_spsmTv = null;
        target.addLayout = null;
        target.gridView = null;
        target.gridresView = null;
        target.listView = null;
        target.imageview = null;
        target.applyTv = null;
        target.refuseTv = null;
        target.zhuanTv = null;
        target.sonControlView = null;
        target.bottomLayout = null;
        target.cancelLayout = null;
        target.sonControlViewLayout = null;
        target.piclayout = null;
        target.resLayout = null;
        target.controlFlowTv = null;
        target.controlFlowTvLayout = null;
        target.bottom = null;

        // Removing each listener stops the views from calling back into the activity through the
        // anonymous listeners, which capture target.
        applyTvView.setOnClickListener(null);
        applyTvView = null;
        refuseTvView.setOnClickListener(null);
        refuseTvView = null;
        zhuanTvView.setOnClickListener(null);
        zhuanTvView = null;
        sonControlViewView.setOnClickListener(null);
        sonControlViewView = null;
        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;
        controlFlowTvView.setOnClickListener(null);
        controlFlowTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;

        // The base binding is released after this class's own fields, the reverse of the
        // constructor, which bound it first.
        super.unbind();

    }

}
