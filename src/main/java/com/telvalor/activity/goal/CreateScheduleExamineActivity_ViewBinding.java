/*
 * Fills CreateScheduleExamineActivity's view fields from its layout and sends clicks on four of
 * those views to the activity's onViewClick, then removes all of it in unbind. The constructor
 * looks up each id under a root view, casts the result to the field's widget type and stores it on
 * the activity. For each clickable view it also keeps the view in a field of its own and attaches
 * a debouncing listener. unbind nulls the activity's fields, detaches those four listeners through
 * the kept views and then calls the superclass. It may run only once, after the views are no
 * longer needed.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

/**
 * Holds only what unbind needs: the activity whose fields were filled, and the views that received
 * click listeners.
 */
public class CreateScheduleExamineActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Set in the constructor and cleared first thing in unbind; null here means the bindings are
     * already gone.
     */
    private CreateScheduleExamineActivity target;
    /**
     * Each of these four keeps one view that received a listener, so unbind can still reach it
     * after the activity's matching field has been nulled.
     */
    private android.view.View view2131297244;
    private android.view.View view2131297220;
    private android.view.View view2131297237;
    private android.view.View view2131297222;

    @UiThread
    public CreateScheduleExamineActivity_ViewBinding(CreateScheduleExamineActivity target) {
        // Searches from the window's decor view, the root of the whole window, so the activity's
        // content view must already be set; otherwise the required lookups below find nothing and
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateScheduleExamineActivity_ViewBinding(final CreateScheduleExamineActivity target, android.view.View source) {
        // The superclass binding does its work before any lookup in this class, since Java
        // requires the super call first.
        super(target, source);

        // The listeners below capture the final parameter, not this field, so clearing this field
        // in unbind does not by itself disconnect them.
        this.target = target;

        View view;
        // The lookup throws if the id is absent under source or the view is not an EditText; the
        // quoted text only shapes that error message.
        target.create_schedule_titleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'create_schedule_titleEt'", EditText.class);
        // The view is found uncast and then cast for the field, so the uncast reference can be
        // kept below and given a listener.
        view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'create_schedule_typeTv' and method 'onViewClick'");
        target.create_schedule_typeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'create_schedule_typeTv'", TextView.class);
        view2131297244 = view;
        // A debouncing listener drops further clicks on any debounced view until the main thread
        // runs its next posted task, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                // All four listeners call the same onViewClick with the clicked view, so the
                // activity has to tell them apart by that view, for example by its id.
                target.onViewClick(clickedView);
            }
        });
        target.tvNameDd = Utils.findRequiredViewAsType(source, R.id.tv_nameDd, "field 'tvNameDd'", TextView.class);
        target.tvModeDdName = Utils.findRequiredViewAsType(source, R.id.tv_modeDdName, "field 'tvModeDdName'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.layoutDd = Utils.findRequiredViewAsType(source, R.id.layout_dd, "field 'layoutDd'", LinearLayout.class);
        target.tvNameCl = Utils.findRequiredViewAsType(source, R.id.tv_nameCl, "field 'tvNameCl'", TextView.class);
        target.tvModeClName = Utils.findRequiredViewAsType(source, R.id.tv_modeClName, "field 'tvModeClName'", TextView.class);
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", RecyclerView.class);
        target.layoutCl = Utils.findRequiredViewAsType(source, R.id.layout_cl, "field 'layoutCl'", LinearLayout.class);
        target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", LinearLayout.class);
        target.dynamicShowLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_show_layout, "field 'dynamicShowLayout'", LinearLayout.class);
        target.objectTv = Utils.findRequiredViewAsType(source, R.id.object_tv, "field 'objectTv'", TextView.class);
        target.objectRvlayout = Utils.findRequiredViewAsType(source, R.id.object_rvlayout, "field 'objectRvlayout'", MyRecyclerView.class);
        target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", LinearLayout.class);
        target.cankaoLayout = Utils.findRequiredViewAsType(source, R.id.cankao_layout, "field 'cankaoLayout'", LinearLayout.class);
        target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
        target.intenfaceLayout = Utils.findRequiredViewAsType(source, R.id.intenface_layout, "field 'intenfaceLayout'", LinearLayout.class);
        target.interfaceShowLayout = Utils.findRequiredViewAsType(source, R.id.interface_show_layout, "field 'interfaceShowLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.create_schedule_flowTv, "field 'createScheduleFlowTv' and method 'onViewClick'");
        target.createScheduleFlowTv = Utils.castView(view, R.id.create_schedule_flowTv, "field 'createScheduleFlowTv'", TextView.class);
        view2131297220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.create_schedule_detailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'create_schedule_detailEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
        target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
        view2131297237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onViewClick'");
        target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
        target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
        target.exmineGridView = Utils.findRequiredViewAsType(source, R.id.exmineGridView, "field 'exmineGridView'", RecyclerView.class);
        target.csrGridView = Utils.findRequiredViewAsType(source, R.id.csrGridView, "field 'csrGridView'", RecyclerView.class);
        // This id comes from another package's R class rather than the app's own, but the layout
        // under source must still contain a FrameLayout with it.
        target.container = Utils.findRequiredViewAsType(source, com.wyt.searchbox.R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CreateScheduleExamineActivity target = this.target;
        // A second call throws instead of running again; because target is cleared right after
        // this check, every later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field keeps the activity from holding views after unbind, so code
        // that runs later must expect these fields to be null.
        target.create_schedule_titleEt = null;
        target.create_schedule_typeTv = null;
        target.tvNameDd = null;
        target.tvModeDdName = null;
        target.lv = null;
        target.layoutDd = null;
        target.tvNameCl = null;
        target.tvModeClName = null;
        target.lv1 = null;
        target.layoutCl = null;
        target.dynamicLayout = null;
        target.dynamicShowLayout = null;
        target.objectTv = null;
        target.objectRvlayout = null;
        target.objectLayout = null;
        target.cankaoLayout = null;
        target.cankaoShowLayout = null;
        target.intenfaceLayout = null;
        target.interfaceShowLayout = null;
        target.createScheduleFlowTv = null;
        target.create_schedule_detailEt = null;
        target.createSchedulePicEt = null;
        target.createScheduleFujianEt = null;
        target.grid = null;
        target.gridres = null;
        target.exmineGridView = null;
        target.csrGridView = null;
        target.container = null;

        // Removing each listener drops that anonymous listener's captured reference to the
        // activity, so the views no longer keep it reachable.
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297220.setOnClickListener(null);
        view2131297220 = null;
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;

        // The superclass unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
