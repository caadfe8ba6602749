/*
 * Binds the goal detail activity's views into its fields, gives isPublicTv a click handler that
 * calls onViewClicked, and clears everything again on unbind. Construction delegates to the base
 * binding first. It then performs required lookups under the given root, each of which throws if
 * the id is missing or the view has the wrong class. unbind may run only once: it nulls the stored
 * target, clears each bound field, detaches the single listener and finally calls the base unbind.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class ControlCenterGoalDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses the null state to reject a repeat call.
     */
    private ControlCenterGoalDetailedActivity target;

    /**
     * The only view given a listener here, kept so unbind can remove that listener.
     */
    private View isPublicTvView;

    @UiThread
    public ControlCenterGoalDetailedActivity_ViewBinding(ControlCenterGoalDetailedActivity target) {
        // Searches from the decor view, so ids anywhere in the activity's window are reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlCenterGoalDetailedActivity_ViewBinding(final ControlCenterGoalDetailedActivity target, View source) {
        super(target, source);

        this.target = target;

        // These fields are bound by lookup alone, with no listener. The layout's view types must
        // match the classes given: for example, addBtn is a LinearLayout here and deleteBtn an
        // AppCompatButton. Otherwise binding throws.
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        target.addliuchengBtn = Utils.findRequiredViewAsType(source, R.id.addliuchengBtn, "field 'addliuchengBtn'", LinearLayout.class);
        target.liuchengLayout = Utils.findRequiredViewAsType(source, R.id.liuchengLayout, "field 'liuchengLayout'", LinearLayout.class);
        target.shareOnLayout =Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
        target.flowTv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flowTv'", TextView.class);
        target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
        target.fuzhirenGridView =Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
        target.addfuzhirenBtn = Utils.findRequiredViewAsType(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
        target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
        target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
        target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
        target.docEt = Utils.findRequiredViewAsType(source, R.id.docEt, "field 'docEt'", TextView.class);
        target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
        target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
        target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
        // Found untyped so that one view can fill the field after a TextView cast and also receive
        // clicks.
        View view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
        target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
        isPublicTvView = view;
        // Debounced: a second click posted in the same frame is ignored, so a quick double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", AppCompatButton.class);
        target.isRewardSW = Utils.findRequiredViewAsType(source, R.id.isRewardSW, "field 'isRewardSW'", SwitchCompat.class);
        target.isExamineSW = Utils.findRequiredViewAsType(source, R.id.isExamineSW, "field 'isExamineSW'", SwitchCompat.class);
        target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);

    }

    @Override
    public void unbind() {
        ControlCenterGoalDetailedActivity target = this.target;
        // Guards against a double unbind; the target is nulled next, so this check trips on the
        // second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field bound in the constructor; a field bound there but left out here would
        // keep its view referenced from the activity.
        target.titleEt = null;
        target.typeTv = null;
        target.contentEt = null;
        target.addliuchengBtn = null;
        target.liuchengLayout = null;
        target.shareOnLayout =null;
        target.flowTv = null;
        target.followLayout = null;
        target.fuzhirenGridView =null;
        target.addfuzhirenBtn = null;
        target.adminTv = null;
        target.fuzhirenGridLayout = null;
        target.addBtn = null;
        target.shareOffLayout = null;
        target.docEt = null;
        target.gridres = null;
        target.chargeTv = null;
        target.hangyeTv = null;
        target.isPublicTv = null;
        target.keyGoalTv = null;
        target.deleteBtn = null;
        target.isRewardSW = null;
        target.isExamineSW = null;
        target.addLayoutRv = null;

        // Detaching the listener drops the anonymous listener's hold on the activity.
        isPublicTvView.setOnClickListener(null);
        isPublicTvView = null;

        // The base binding releases its own views last.
        super.unbind();
    }
}
