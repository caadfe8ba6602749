/*
 * Finds the detail screen's views under a root view, stores them in the activity's fields and
 * sends clicks on the layRe view to the activity's layRe() method. unbind() later clears those
 * fields and that click listener. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. The superclass binds before this class and is
 * unbound after it, so its bindings outlast this class's.
 */
package com.telvalor.activity.main.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dalmetix.widgets.MultiImageView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telvalor.activity.view.EmojiTextView;
import com.telvalor.activity.view.TimelineDetailScrollView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class WeiboDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled; set back to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private WeiboDetailActivity target;

  /**
   * Kept apart from target.layRe so unbind() can still remove the click listener after that field
   * has been nulled.
   */
  private View layReView;

  @UiThread
  public WeiboDetailActivity_ViewBinding(WeiboDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiboDetailActivity_ViewBinding(final WeiboDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", AvatarImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.imgVerified = Utils.findRequiredViewAsType(source, R.id.imgVerified, "field 'imgVerified'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", EmojiTextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.layTo = Utils.findRequiredViewAsType(source, R.id.layTo, "field 'layTo'", RelativeLayout.class);
    // layRe is looked up as a plain View first because both a field and a click method are bound
    // to it; castView then checks that it is a SuperTextView before storing it.
    view = Utils.findRequiredView(source, R.id.layRe, "field 'layRe' and method 'layRe'");
    target.layRe = Utils.castView(view, R.id.layRe, "field 'layRe'", SuperTextView.class);
    layReView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so layRe() runs once for a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layRe();
      }
    });
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.fileLayout, "field 'fileLayout'", LinearLayout.class);
    // The field name headLayout differs from its view id headerLayout.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headLayout'", LinearLayout.class);
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", MultiImageView.class);
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", StandardGSYVideoPlayer.class);
    // Bound as a plain View, so no type check is made for this divider.
    target.layHeaderDivider = Utils.findRequiredView(source, R.id.layHeaderDivider, "field 'layHeaderDivider'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.layBar = Utils.findRequiredViewAsType(source, R.id.layBar, "field 'layBar'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.laySroll = Utils.findRequiredViewAsType(source, R.id.laySroll, "field 'laySroll'", TimelineDetailScrollView.class);
  }

  @Override
  public void unbind() {
    WeiboDetailActivity target = this.target;
    // Calling unbind() twice fails here rather than touching an activity whose bindings are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.txtName = null;
    target.imgVerified = null;
    target.txtDesc = null;
    target.txtContent = null;
    target.costTv = null;
    target.layTo = null;
    target.layRe = null;
    target.fileLayout = null;
    target.headLayout = null;
    target.multiImagView = null;
    target.videoItemPlayer = null;
    target.layHeaderDivider = null;
    target.tabLayout = null;
    target.layBar = null;
    target.viewPager = null;
    target.laySroll = null;

    // Uses the saved view, since target.layRe was set to null above.
    layReView.setOnClickListener(null);
    layReView = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
