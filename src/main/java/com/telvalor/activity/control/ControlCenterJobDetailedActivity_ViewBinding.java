/*
 * Binds the views of a job-detail activity's layout to that activity's fields, attaches click
 * handlers, and undoes both on unbind. The one-argument constructor uses the window's decor view
 * as the lookup root and passes it to the two-argument constructor. That constructor lets the
 * superclass bind its views first, then finds each required id under the root and casts it to the
 * field's type. Only isPublicTv and addBtn get click listeners, which forward to the activity's
 * onViewClicked and onClick. Those two views are also kept in this binding so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class ControlCenterJobDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Activity whose fields are filled. Set by the constructor and set to null by unbind, which
     * treats null as proof that the bindings were already cleared.
     */
    private ControlCenterJobDetailedActivity target;

    /**
     * Kept apart from the activity's field because unbind nulls that field before it removes this
     * view's listener.
     */
    private View isPublicTvView;
    private View addBtnView;

    /**
     * Looks up views in the decor view, so the activity's content must already be set. Any
     * required id that is missing makes its lookup throw.
     */
    @UiThread
    public ControlCenterJobDetailedActivity_ViewBinding(ControlCenterJobDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlCenterJobDetailedActivity_ViewBinding(final ControlCenterJobDetailedActivity target, View source) {
        // The superclass binds first, so its fields are ready before this class binds its own
        // views.
        super(target, source);
        this.target = target;
        // Throws if the id is absent or the view is not of the given class. The quoted text only
        // names the field in that error message.
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
        target.createScheduleTypeTv = Utils.findRequiredViewAsType(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
        target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
        target.docEt = Utils.findRequiredViewAsType(source, R.id.docEt, "field 'docEt'", TextView.class);
        target.ITTv = Utils.findRequiredViewAsType(source, R.id.ITTv, "field 'ITTv'", TextView.class);
        target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
        target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
        target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
        target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
        View view;
        // Lookup and cast are separate steps so the uncast View can be stored for listener
        // removal. The message names both the field and its handler method.
        view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
        target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
        isPublicTvView = view;
        // The debouncing listener ignores further clicks until a posted reset re-enables it, so a
        // fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The handler takes no argument, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
        target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
        target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
        // Same pattern as isPublicTv: the add view is cast to TextView, stored for unbind and
        // given its own listener.
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", TextView.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards to the activity's no-argument onClick.
                target.onClick();
            }
        });
        target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
        target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
        target.addMemberBtn = Utils.findRequiredViewAsType(source, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
        target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", LinearLayout.class);
        target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
        target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
        target.addfuzhirenBtn = Utils.findRequiredViewAsType(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
        target.fuzerenTv = Utils.findRequiredViewAsType(source, R.id.fuzerenTv, "field 'fuzerenTv'", TextView.class);
        target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
        target.otherCompanyStv = Utils.findRequiredViewAsType(source, R.id.other_company_stv, "field 'otherCompanyStv'", SuperTextView.class);
        target.numberCompanyTv = Utils.findRequiredViewAsType(source, R.id.number_company_tv, "field 'numberCompanyTv'", TextView.class);
        target.otherCompanyLayout = Utils.findRequiredViewAsType(source, R.id.other_company_Layout, "field 'otherCompanyLayout'", LinearLayout.class);
        target.otherTeamStv = Utils.findRequiredViewAsType(source, R.id.other_team_stv, "field 'otherTeamStv'", SuperTextView.class);
        target.numTeamTv = Utils.findRequiredViewAsType(source, R.id.num_team_tv, "field 'numTeamTv'", TextView.class);
        target.otherTeamLayout = Utils.findRequiredViewAsType(source, R.id.other_team_Layout, "field 'otherTeamLayout'", LinearLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        ControlCenterJobDetailedActivity target = this.target;
        // A second unbind call lands here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so even a later exception in this method leaves the
        // binding marked as unbound.
        this.target = null;

        target.titleEt = null;
        target.createScheduleTypeTv = null;
        target.detailEt = null;
        target.docEt = null;
        target.ITTv = null;
        target.chargeTv = null;
        target.hangyeTv = null;
        target.shareOnLayout = null;
        target.memberTv = null;
        target.isPublicTv = null;
        target.shareOffLayout = null;
        target.gridresView = null;
        target.deleteBtn = null;
        target.addBtn = null;
        target.followLayout = null;
        target.memberGridView = null;
        target.addMemberBtn = null;
        target.memberGridLayout = null;
        target.lefttitle = null;
        target.fuzhirenGridView = null;
        target.addfuzhirenBtn = null;
        target.fuzerenTv = null;
        target.fuzhirenGridLayout = null;
        target.otherCompanyStv = null;
        target.numberCompanyTv = null;
        target.otherCompanyLayout = null;
        target.otherTeamStv = null;
        target.numTeamTv = null;
        target.otherTeamLayout = null;
        target.tips = null;
        target.addLayoutRv = null;

        // Listeners are removed through the stored views because the matching activity fields were
        // nulled just above.
        isPublicTvView.setOnClickListener(null);
        isPublicTvView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;

        // The superclass unbinds last, reversing the order used in the constructor.
        super.unbind();
    }
}
