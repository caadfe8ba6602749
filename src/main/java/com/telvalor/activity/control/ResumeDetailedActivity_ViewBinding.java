/*
 * Binds the resume detail screen's views and its two add buttons from a root view into
 * ResumeDetailedActivity, then undoes that in unbind. The constructor calls the base binding
 * first, looks up fourteen required views by id and type, and wires both buttons to target.onClick
 * through debounced listeners. The binding keeps its own references to the two clicked views so
 * unbind can detach their listeners after the target's fields are nulled. unbind is valid only
 * once per binding.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.MyScrollView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; the null check in unbind uses it as the "already
     * cleared" flag.
     */
    private ResumeDetailedActivity target;

    /**
     * Raw button view held here rather than read back from the target, because unbind nulls the
     * target field before it removes this view's listener.
     */
    private View addWorkExperienceClickView;

    private View addStudyExperienceClickView;
    @UiThread
    public ResumeDetailedActivity_ViewBinding(ResumeDetailedActivity target) {
        // Searches the window's decor view, so the activity's content must already be set before
        // this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeDetailedActivity_ViewBinding(final ResumeDetailedActivity target, View source) {
        // The base binding binds the base activity's views first; the lines below only add this
        // screen's own views.
        super(target,source);
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // another type; the quoted description names the field in that error.
        target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", StretchTextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", RelativeLayout.class);
        target.gzListView = Utils.findRequiredViewAsType(source, R.id.gzListView, "field 'gzListView'", ListView.class);
        target.xxListView = Utils.findRequiredViewAsType(source, R.id.xxListView, "field 'xxListView'", ListView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", MyScrollView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);

        View view;
        // The untyped view is found first so it can take the listener, then cast to LinearLayout
        // for the field.
        view = Utils.findRequiredView(source, R.id.addWorkExperienceBtn, "field 'addWorkExperienceBtn' and method 'onClick'");
        target.addWorkExperienceBtn = Utils.castView(view, R.id.addWorkExperienceBtn, "field 'addWorkExperienceBtn'", LinearLayout.class);
        addWorkExperienceClickView = view;
        // Both buttons share target.onClick, which has to tell them apart by the view it receives;
        // the debouncing listener drops a second click that arrives before the first one's reset
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addStudyExperienceBtn, "field 'addStudyExperienceBtn' and method 'onClick'");
        target.addStudyExperienceBtn = Utils.castView(view, R.id.addStudyExperienceBtn, "field 'addStudyExperienceBtn'", LinearLayout.class);
        addStudyExperienceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResumeDetailedActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBg = null;
        target.headLayout = null;
        target.avatar = null;
        target.contentTv = null;
        target.tvUserName = null;
        target.ivGender = null;
        target.tvAge = null;
        target.addressTv = null;
        target.tvTag = null;
        target.userNameLayout = null;
        target.gzListView = null;
        target.xxListView = null;
        target.rootLayout = null;
        target.tvRemark = null;
        target.addWorkExperienceBtn = null;
        target.addStudyExperienceBtn = null;

        // Removing the listener drops the anonymous listener's reference to the target, so the
        // view no longer holds the activity.
        addWorkExperienceClickView.setOnClickListener(null);
        addWorkExperienceClickView = null;
        addStudyExperienceClickView.setOnClickListener(null);
        addStudyExperienceClickView = null;

        // The base binding is cleared last, after this screen's own fields and listeners.
        super.unbind();
    }
}
