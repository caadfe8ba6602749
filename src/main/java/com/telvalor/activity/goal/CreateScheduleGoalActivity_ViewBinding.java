/*
 * Fills CreateScheduleGoalActivity's view fields from its layout and wires twelve clickable views
 * to the activity's handlers, then removes all of it in unbind. The constructor looks up each id
 * under a root view, casts the result to the field's widget type and stores it on the activity.
 * For clickable views it also keeps the view in a binding field and attaches a debouncing
 * listener. Ten listeners forward the clicked view to onViewClick; the voice button calls
 * onClickVoice and the add icon calls onClick, both with no argument. unbind nulls the activity's
 * fields, detaches every listener through the kept views, then calls the superclass, and may run
 * only once.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

/**
 * State is limited to the activity being bound and the twelve views that carry listeners; every
 * other bound view is reachable only through the activity's fields.
 */
public class CreateScheduleGoalActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which clears it first; null means unbind already
     * ran.
     */
    private CreateScheduleGoalActivity target;
    /**
     * Each of these twelve holds a view that got a listener, so unbind can detach it even after
     * the activity's matching field has been nulled.
     */
    private android.view.View view2131297244;
    private android.view.View view2131297241;
    private android.view.View view2131297249;
    private android.view.View view2131297248;
    private android.view.View view2131297237;
    private android.view.View view2131297222;
    private android.view.View view2131297247;
    private android.view.View view2131299645;
    private android.view.View view2131298397;
    private android.view.View view2131299316;
    private android.view.View view2131300548;
    private android.view.View view2131298095;

    @UiThread
    public CreateScheduleGoalActivity_ViewBinding(CreateScheduleGoalActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateScheduleGoalActivity_ViewBinding(final CreateScheduleGoalActivity target, android.view.View source) {
        // The superclass constructor finishes its own binding before any lookup in this class
        // starts.
        super(target, source);
        // Stored so unbind can find the activity; the listeners capture the final parameter
        // instead, so clearing this field later does not disconnect them.
        this.target = target;

        View view;
        // Throws if the id is missing under source or the view is not an EditText; the quoted
        // description only feeds that error message.
        target.createScheduleNameEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_nameEt, "field 'createScheduleNameEt'", EditText.class);
        target.createScheduleContentEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_contentEt, "field 'createScheduleContentEt'", EditText.class);
        // The view is looked up uncast and then cast for the field, so the same uncast reference
        // can be stored below and given a listener.
        view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onViewClick'");
        target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
        view2131297244 = view;
        // While one debounced click is being handled, further clicks on any debounced view are
        // dropped until the main thread runs its next posted task, so a double tap does not fire
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                // Ten listeners in this class share onViewClick, so the activity has to branch on
                // the clicked view, for example on its id.
                target.onViewClick(clickedView);
            }
        });
        // Each clickable view gets its own listener instance, and all of them capture the same
        // target.
        view = Utils.findRequiredView(source, R.id.create_schedule_timeEt, "field 'createScheduleTimeEt' and method 'onViewClick'");
        target.createScheduleTimeEt = Utils.castView(view, R.id.create_schedule_timeEt, "field 'createScheduleTimeEt'", TextView.class);
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_shedule_tmEt, "field 'createSheduleTmEt' and method 'onViewClick'");
        target.createSheduleTmEt = Utils.castView(view, R.id.create_shedule_tmEt, "field 'createSheduleTmEt'", TextView.class);
        view2131297249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_shedule_reportTypeTv, "field 'createSheduleReportTypeTv' and method 'onViewClick'");
        target.createSheduleReportTypeTv = Utils.castView(view, R.id.create_shedule_reportTypeTv, "field 'createSheduleReportTypeTv'", TextView.class);
        view2131297248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
        target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
        view2131297237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The field name differs from the id; only R.id.grid decides which view is bound, and the
        // quoted name matters only in an error message.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onViewClick'");
        target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
        // The view in the layout must be a SwitchCompat or a subclass of it; any other widget type
        // makes this cast throw and aborts the constructor.
        target.createSheduleIsreport = Utils.findRequiredViewAsType(source, R.id.create_shedule_isreport, "field 'createSheduleIsreport'", SwitchCompat.class);
        target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.create_shedule_reportModelTv, "field 'createSheduleReportModelTv' and method 'onViewClick'");
        target.createSheduleReportModelTv = Utils.castView(view, R.id.create_shedule_reportModelTv, "field 'createSheduleReportModelTv'", TextView.class);
        view2131297247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.gridmodel = Utils.findRequiredViewAsType(source, R.id.gridmodel, "field 'gridmodel'", GridView.class);

        target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onViewClick'");
        // Here a whole RelativeLayout container is the click target rather than a text view; its
        // clicks go to the same onViewClick as the text fields.
        target.showSeniorLayout = Utils.castView(view, R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
        view2131299645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
        target.zrrGridView = Utils.findRequiredViewAsType(source, R.id.zrrGridView, "field 'zrrGridView'", RecyclerView.class);
        target.bgrGridView = Utils.findRequiredViewAsType(source, R.id.bgrGridView, "field 'bgrGridView'", RecyclerView.class);
        target.csrGridView = Utils.findRequiredViewAsType(source, R.id.csrGridView, "field 'csrGridView'", RecyclerView.class);
        target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lixingTv, "field 'lixingTv' and method 'onViewClick'");
        target.lixingTv = Utils.castView(view, R.id.lixingTv, "field 'lixingTv'", TextView.class);
        view2131298397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.rewardCostEt = Utils.findRequiredViewAsType(source, R.id.rewardCostEt, "field 'rewardCostEt'", EditText.class);
        target.rewardNumEt = Utils.findRequiredViewAsType(source, R.id.rewardNumEt, "field 'rewardNumEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rewardRangeTv, "field 'rewardRangeTv' and method 'onViewClick'");
        target.rewardRangeTv = Utils.castView(view, R.id.rewardRangeTv, "field 'rewardRangeTv'", TextView.class);
        view2131299316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.rewardLayout, "field 'rewardLayout'", LinearLayout.class);
        target.shrGridView = Utils.findRequiredViewAsType(source, R.id.shrGridView, "field 'shrGridView'", RecyclerView.class);
        target.shrLayout = Utils.findRequiredViewAsType(source, R.id.shrLayout, "field 'shrLayout'", LinearLayout.class);
        target.zrrLayout = Utils.findRequiredViewAsType(source, R.id.zrrLayout, "field 'zrrLayout'", LinearLayout.class);
        // The voice button's listener calls onClickVoice with no argument, so that handler cannot
        // see which view was clicked.
        view = Utils.findRequiredView(source, R.id.vocieBtn, "field 'vocieBtn' and method 'onClickVoice'");
        target.vocieBtn = Utils.castView(view, R.id.vocieBtn, "field 'vocieBtn'", Button.class);
        view2131300548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClickVoice();
            }
        });
        target.targetLayout = Utils.findRequiredViewAsType(source, R.id.target_layout, "field 'targetLayout'", LinearLayout.class);
        target.deletBtns = Utils.findRequiredViewAsType(source, R.id.delet_Btn, "field 'deletBtns'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.objectTv = Utils.findRequiredViewAsType(source, R.id.object_tv, "field 'objectTv'", TextView.class);
        target.objectRvlayout = Utils.findRequiredViewAsType(source, R.id.object_rvlayout, "field 'objectRvlayout'", MyRecyclerView.class);
        target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", LinearLayout.class);
        target.cankaoLayout = Utils.findRequiredViewAsType(source, R.id.cankao_layout, "field 'cankaoLayout'", LinearLayout.class);
        target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
        // The add icon's listener calls onClick with no argument, matching the method named in
        // this description.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view2131298095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.dynamicShowLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_show_layout, "field 'dynamicShowLayout'", LinearLayout.class);
        // This id comes from another package's R class rather than the app's own; the layout under
        // source must still hold a LinearLayout with it.
        target.root = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateScheduleGoalActivity target = this.target;
        // Calling unbind twice throws here; because target is cleared right after this check,
        // every later call fails at it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every one of the activity's bound fields is nulled, so code that runs after unbind must
        // treat them as null.
        target.createScheduleNameEt = null;
        target.createScheduleContentEt = null;
        target.createScheduleTypeTv = null;
        target.createScheduleTimeEt = null;
        target.createSheduleTmEt = null;
        target.createSheduleReportTypeTv = null;
        target.createSchedulePicEt = null;
        target.gridView = null;
        target.createScheduleFujianEt = null;
        target.gridresView = null;
        target.createSheduleIsreport = null;
        target.reportLayout = null;
        target.createSheduleReportModelTv = null;
        target.gridmodel = null;
        target.showSeniorTv = null;
        target.showSeniorLayout = null;
        target.seniorLayout = null;
        target.zrrGridView = null;
        target.bgrGridView = null;
        target.csrGridView = null;
        target.dynamicLayout = null;
        target.lixingTv = null;
        target.rewardCostEt = null;
        target.rewardNumEt = null;
        target.rewardRangeTv = null;
        target.rewardLayout = null;
        target.shrGridView = null;
        target.shrLayout = null;
        target.zrrLayout = null;
        target.vocieBtn = null;
        target.targetLayout = null;
        target.deletBtns = null;
        target.editText = null;
        target.objectTv = null;
        target.objectRvlayout = null;
        target.objectLayout = null;
        target.cankaoLayout = null;
        target.cankaoShowLayout = null;
        target.ivAdd = null;
        target.tvTitle = null;
        target.dynamicShowLayout = null;
        target.root = null;

        // Removing each listener drops that listener's captured reference to the activity, and
        // nulling each binding field drops this object's reference to the view.
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131297249.setOnClickListener(null);
        view2131297249 = null;
        view2131297248.setOnClickListener(null);
        view2131297248 = null;
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
        view2131299645.setOnClickListener(null);
        view2131299645 = null;
        view2131298397.setOnClickListener(null);
        view2131298397 = null;
        view2131299316.setOnClickListener(null);
        view2131299316 = null;
        view2131300548.setOnClickListener(null);
        view2131300548 = null;
        view2131298095.setOnClickListener(null);
        view2131298095 = null;

        // The superclass unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
