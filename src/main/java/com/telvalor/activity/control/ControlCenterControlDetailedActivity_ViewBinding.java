/*
 * Binds the detail activity's views into its fields by resource id, wires two click handlers, and
 * undoes all of it on unbind. The two-argument constructor lets the base binding run first. It
 * then looks up each required view under the given root and keeps the two clickable views in its
 * own fields so unbind can later detach their listeners. unbind may run only once after
 * construction: it nulls the stored target, clears every view field on the activity, removes both
 * listeners and then lets the base binding release its part.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.xw.repo.BubbleSeekBar;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class ControlCenterControlDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind reads the null state to reject a second
     * call.
     */
    private ControlCenterControlDetailedActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own isPublicTv field is
     * cleared separately.
     */
    private View isPublicTvView;
    /**
     * Kept for the same reason as isPublicTvView, for the addBtn listener.
     */
    private View addBtnView;

    @UiThread
    public ControlCenterControlDetailedActivity_ViewBinding(ControlCenterControlDetailedActivity target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // window can be found, not just those in its content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlCenterControlDetailedActivity_ViewBinding(final ControlCenterControlDetailedActivity target, View source) {
        // The base binding runs first and binds what the base activity declares, before this class
        // fills the subclass fields.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent under the root or the view is not of the given
        // class, and the quoted text names the field in that error. A layout change that drops or
        // retypes one of these ids therefore fails here at bind time rather than later as a null
        // view.
        target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
        target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
        target.controlMatterTv = Utils.findRequiredViewAsType(source, R.id.control_matterTv, "field 'controlMatterTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.shareOffLayout= Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
        target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
        target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
        target.docEt = Utils.findRequiredViewAsType(source, R.id.docEt, "field 'docEt'", TextView.class);
        target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
        target.methodTv = Utils.findRequiredViewAsType(source, R.id.methodTv, "field 'methodTv'", TextView.class);
        target.matterChargeTv = Utils.findRequiredViewAsType(source, R.id.matter_chargeTv, "field 'matterChargeTv'", EditText.class);
        target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
        target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
        // Looked up untyped first because one view serves both the field and the click handler;
        // castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
        target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
        isPublicTvView = view;
        // The debouncing listener drops a repeat click posted in the same frame, so a quick double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
        // Same pattern as isPublicTv: addBtn is bound as a TextView, and its clicks go to onClick,
        // which takes no argument.
        View view2 = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(view2, R.id.addBtn, "field 'addBtn'", TextView.class);
        addBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.openSwith = Utils.findRequiredViewAsType(source, R.id.openSwith, "field 'openSwith'", SwitchCompat.class);
        target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
        target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
        target.addMemberBtn = Utils.findRequiredViewAsType(source, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
        target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", LinearLayout.class);
        target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
        target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
        target.addfuzhirenBtn = Utils.findRequiredViewAsType(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
        target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", BubbleSeekBar.class);
        target.layoutSb = Utils.findRequiredViewAsType(source, R.id.layout_sb, "field 'layoutSb'", LinearLayout.class);
        target.layoutGw = Utils.findRequiredViewAsType(source, R.id.layout_gw, "field 'layoutGw'", LinearLayout.class);
        target.ddTv = Utils.findRequiredViewAsType(source, R.id.ddTv, "field 'ddTv'", TextView.class);
        target.clTv = Utils.findRequiredViewAsType(source, R.id.clTv, "field 'clTv'", TextView.class);
        target.layoutDd = Utils.findRequiredViewAsType(source, R.id.layout_dd, "field 'layoutDd'", LinearLayout.class);
        target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
        target.restLayout = Utils.findRequiredViewAsType(source, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);

        // Bound like the rest; unbind clears these two as well, so any binding added here needs a
        // matching null assignment there.
        target.layoutAppend=Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
        target.deleteBtn=Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", Button.class);

    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's fields are cleared.
        ControlCenterControlDetailedActivity target = this.target;
        // A repeat unbind fails loudly here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the views from staying reachable through the activity's
        // fields after unbind.
        target.createScheduleTitleEt = null;
        target.createScheduleDetailEt = null;
        target.controlMatterTv = null;
        target.typeTv = null;
        target.shareOffLayout=null;
        target.shareOnLayout = null;
        target.jobTv = null;
        target.docEt = null;
        target.gridres = null;
        target.methodTv = null;
        target.matterChargeTv = null;
        target.hangyeTv = null;
        target.adminTv = null;
        target.isPublicTv = null;
        target.memberTv = null;
        target.addBtn = null;
        target.openSwith = null;
        target.followLayout = null;
        target.memberGridView = null;
        target.addMemberBtn = null;
        target.memberGridLayout = null;
        target.lefttitle = null;
        target.fuzhirenGridView = null;
        target.addfuzhirenBtn = null;
        target.fuzhirenGridLayout = null;
        target.seekBar = null;
        target.layoutSb = null;
        target.layoutGw = null;
        target.ddTv = null;
        target.clTv = null;
        target.layoutDd = null;
        target.addLayoutRv = null;
        target.restLayout = null;

        target.layoutAppend=null;
        target.deleteBtn=null;

        // Removing the listeners breaks the link from each view back to the activity, which the
        // anonymous click classes hold.
        isPublicTvView.setOnClickListener(null);
        isPublicTvView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;

        // Runs last so the base binding clears its own fields after this subclass is done.
        super.unbind();
    }
}
