/*
 * Binds the views of the create-matter screen to the fields of a CreateResumeMatterActivity and
 * wires eight of them to its onViewClick handler. The constructor looks up each view by resource
 * id under a root view and writes it straight into the activity's fields; these lookups fail fast
 * when a view is absent or of the wrong type. The base class binding runs first, and unbind()
 * later undoes every assignment and listener before handing off to the base unbind. A binding can
 * be unbound only once, and the views it clears must not be used by the activity afterwards.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

public class CreateResumeMatterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Activity whose fields are filled; it is nulled in unbind() so that a second unbind() call
     * can be detected.
     */
    private CreateResumeMatterActivity target;

    /**
     * The eight clickable views are held here as well as in the activity, so unbind() can still
     * detach their listeners after the activity's fields have been set to null.
     */
    private View typeTvView;
    private View picEtView;
    private View fujianEtView;
    private View genzongTvView;
    private View jiezhitimeTvView;
    private View addressTvView;
    private View showSeniorLayoutView;
    private View flowTvView;

    @UiThread
    public CreateResumeMatterActivity_ViewBinding(CreateResumeMatterActivity target) {
        // Uses the window's decor view as the lookup root, so any view anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateResumeMatterActivity_ViewBinding(final CreateResumeMatterActivity target, View source) {
        // The base binding is set up first, so fields declared on the base activity are ready
        // before this class fills its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text only feeds that error message.
        target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
        // Clickable views are fetched as plain View first and cast in a separate step, so the
        // exact instance can be kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onViewClick'");
        target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
        typeTvView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap does not run onViewClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same onViewClick, which therefore has to tell the
                // views apart by the view passed in.
                target.onViewClick(p0);
            }
        });
        target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
        target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
        picEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onViewClick'");
        target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
        fujianEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The two GridViews and the two RecyclerViews below are bound without listeners; any item
        // handling for them is set up by the activity itself.
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
        target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
        target.exmineGridView = Utils.findRequiredViewAsType(source, R.id.exmineGridView, "field 'exmineGridView'", RecyclerView.class);
        target.exmineGridView1 = Utils.findRequiredViewAsType(source, R.id.exmineGridView1, "field 'exmineGridView1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.create_schedule_jiezhitimeTv, "field 'createScheduleJiezhitimeTv' and method 'onViewClick'");
        target.createScheduleJiezhitimeTv = Utils.castView(view, R.id.create_schedule_jiezhitimeTv, "field 'createScheduleJiezhitimeTv'", TextView.class);
        jiezhitimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv' and method 'onViewClick'");
        target.createScheduleAddressTv = Utils.castView(view, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv'", TextView.class);
        addressTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The switch is bound as a field only; its check changes are not wired here.
        target.createScheduleIsFollowTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isFollowTb, "field 'createScheduleIsFollowTb'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv' and method 'onViewClick'");
        target.createScheduleGenzongTv = Utils.castView(view, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv'", TextView.class);
        genzongTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The remaining layouts are only looked up, so the activity can show, hide or fill them.
        target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
        target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onViewClick'");
        target.showSeniorLayout = Utils.castView(view, R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
        showSeniorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.leftTitle = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'leftTitle'", RelativeLayout.class);
        target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
        // The last of the click-bound views; every clickable view found here has a matching
        // listener removal in unbind().
        view = Utils.findRequiredView(source, R.id.create_schedule_flowTv, "field 'createScheduleFlowTv' and method 'onViewClick'");
        target.createScheduleFlowTv = Utils.castView(view, R.id.create_schedule_flowTv, "field 'createScheduleFlowTv'", TextView.class);
        flowTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The remaining containers and widgets have no listeners, so unbind() only needs to null
        // their fields.
        target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", LinearLayout.class);
        target.cankaoLayout = Utils.findRequiredViewAsType(source, R.id.cankao_layout, "field 'cankaoLayout'", LinearLayout.class);
        target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", LinearLayout.class);
        target.intenfaceLayout = Utils.findRequiredViewAsType(source, R.id.intenface_layout, "field 'intenfaceLayout'", LinearLayout.class);
        target.objectRvLayout = Utils.findRequiredViewAsType(source, R.id.object_rvlayout, "field 'objectRvLayout'", MyRecyclerView.class);
        target.dynamicShowLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_show_layout, "field 'dynamicShowLayout'", LinearLayout.class);
        target.objectTv = Utils.findRequiredViewAsType(source, R.id.object_tv, "field 'objectTv'", TextView.class);
        target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
        target.interfaceShowLayout = Utils.findRequiredViewAsType(source, R.id.interface_show_layout, "field 'interfaceShowLayout'", LinearLayout.class);
        target.liuButton = Utils.findRequiredViewAsType(source, R.id.liu_Button, "field 'liuButton'", SwitchCompat.class);
        target.outLiu = Utils.findRequiredViewAsType(source, R.id.out_liu, "field 'outLiu'", LinearLayout.class);
        target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
        target.liuLayout = Utils.findRequiredViewAsType(source, R.id.liu_layout, "field 'liuLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateResumeMatterActivity target = this.target;
        // A second unbind() on the same binding fails here because target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity even if a later step throws.
        this.target = null;

        // Nulling every bound field lets the views be released together with the activity's
        // layout.
        target.createScheduleTitleEt = null;
        target.createScheduleTypeTv = null;
        target.createScheduleDetailEt = null;
        target.createSchedulePicEt = null;
        target.createScheduleFujianEt = null;
        target.grid = null;
        target.gridres = null;
        target.exmineGridView = null;
        target.exmineGridView1 = null;
        target.createScheduleJiezhitimeTv = null;
        target.createScheduleAddressTv = null;
        target.createScheduleIsFollowTb = null;
        target.createScheduleGenzongTv = null;
        target.followLayout = null;
        target.showSeniorTv = null;
        target.showSeniorLayout = null;
        target.leftTitle = null;
        target.seniorLayout = null;
        target.createScheduleFlowTv = null;
        target.dynamicLayout = null;
        target.cankaoLayout = null;
        target.objectLayout = null;
        target.intenfaceLayout = null;
        target.objectRvLayout = null;
        target.dynamicShowLayout = null;
        target.objectTv = null;
        target.cankaoShowLayout = null;
        target.interfaceShowLayout = null;
        target.liuButton = null;
        target.outLiu = null;
        target.headTv = null;
        target.liuLayout = null;

        // Each listener captured target, so removing it stops the view from keeping the activity
        // reachable.
        typeTvView.setOnClickListener(null);
        typeTvView = null;
        picEtView.setOnClickListener(null);
        picEtView = null;
        fujianEtView.setOnClickListener(null);
        fujianEtView = null;
        jiezhitimeTvView.setOnClickListener(null);
        jiezhitimeTvView = null;
        addressTvView.setOnClickListener(null);
        addressTvView = null;
        genzongTvView.setOnClickListener(null);
        genzongTvView = null;
        showSeniorLayoutView.setOnClickListener(null);
        showSeniorLayoutView = null;
        flowTvView.setOnClickListener(null);
        flowTvView = null;

        // The base unbind runs last, after this class has released its own fields and listeners.
        super.unbind();
    }
}
