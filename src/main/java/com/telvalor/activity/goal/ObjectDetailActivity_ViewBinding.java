/*
 * Wires the views of an ObjectDetailActivity layout into that activity's fields and sends clicks
 * on nine of them to the activity. The constructor finds each view by id under the given root,
 * checks its class and stores it on the target. For each clickable view it also keeps the view in
 * a private field so the listener can be removed later. unbind reverses this: it clears every
 * target field, detaches the nine click listeners, then lets the base binding release its own
 * views. Both run on the UI thread, and unbind is valid only once, after construction.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseGoalListView;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

/**
 * Extends the base activity binding, so the views that base class handles are bound first by super
 * and released last by super.unbind.
 */
public class ObjectDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private ObjectDetailActivity target;

  /**
   * Each clickable view is kept in one of these fields so unbind can detach its listener. They
   * point to the same objects as the matching target fields, but they stay set after unbind has
   * nulled those.
   */
  private View view2131299815;

  private View view2131298573;

  private View view2131297114;

  private View view2131298790;

  private View view2131299585;

  private View view2131299691;

  /**
   * These three views share the onViewClick handler; the numbered fields above belong to views
   * that call onViewClicked instead.
   */
  private View viewApplyTv;

  private View viewRefuseTv;

  private View viewZhuanTv;

  /**
   * Binds against the window's decor view, so every id below is searched for in the whole window.
   */
  @UiThread
  public ObjectDetailActivity_ViewBinding(ObjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong class, and the
   * quoted field text appears in the message. A layout change that drops or retypes one of these
   * ids therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public ObjectDetailActivity_ViewBinding(final ObjectDetailActivity target, View source) {
    // super runs first, so the base-class fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast to the field type and the
    // listener registration.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.zrrTv = Utils.findRequiredViewAsType(source, R.id.zrrTv, "field 'zrrTv'", PraiseGoalListView.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finishTimeTv, "field 'finishTimeTv'", TextView.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", RelativeLayout.class);
    target.finishPercenterTv = Utils.findRequiredViewAsType(source, R.id.finishPercenterTv, "field 'finishPercenterTv'", TextView.class);
    target.finishDescTv = Utils.findRequiredViewAsType(source, R.id.finishDescTv, "field 'finishDescTv'", TextView.class);
    target.finishresLayout = Utils.findRequiredViewAsType(source, R.id.finishresLayout, "field 'finishresLayout'", LinearLayout.class);
    target.finishGrid = Utils.findRequiredViewAsType(source, R.id.finishGrid, "field 'finishGrid'", BGANinePhotoLayout.class);
    target.isFinishCardView = Utils.findRequiredViewAsType(source, R.id.isFinishCardView, "field 'isFinishCardView'", CardView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.bgrTv = Utils.findRequiredViewAsType(source, R.id.bgrTv, "field 'bgrTv'", PraiseGoalListView.class);
    target.bgrLayout = Utils.findRequiredViewAsType(source, R.id.bgrLayout, "field 'bgrLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.resLayout = Utils.findRequiredViewAsType(source, R.id.resLayout, "field 'resLayout'", LinearLayout.class);
    target.nplItemMomentPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'nplItemMomentPhotos'", BGANinePhotoLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.objectLayout, "field 'objectLayout'", LinearLayout.class);
    target.objectCardView = Utils.findRequiredViewAsType(source, R.id.objectCardView, "field 'objectCardView'", CardView.class);
    target.intenfaceLayout = Utils.findRequiredViewAsType(source, R.id.intenface_layout, "field 'intenfaceLayout'", LinearLayout.class);
    target.intenfaceView = Utils.findRequiredViewAsType(source, R.id.intenface_view, "field 'intenfaceView'", CardView.class);
    target.matterApproveListView = Utils.findRequiredViewAsType(source, R.id.matterApproveListView, "field 'matterApproveListView'", MyRecyclerView.class);
    target.approveListCardView = Utils.findRequiredViewAsType(source, R.id.approve_list_card_view, "field 'approveListCardView'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // Clickable views take two steps: findRequiredView gets the raw view, then castView checks its
    // class. The raw view is also stored in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.applyTv, "field 'applyTv' and method 'onViewClick'");
    target.applyTv = Utils.castView(view, R.id.applyTv, "field 'applyTv'", LinearLayout.class);
    viewApplyTv = view;
    // DebouncingOnClickListener ignores clicks that follow the first one before the main thread
    // has moved on, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // refuseTv and zhuanTv go to the same onViewClick handler as applyTv, so the activity has to
    // tell the three apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.refuseTv, "field 'refuseTv' and method 'onViewClick'");
    target.refuseTv = Utils.castView(view, R.id.refuseTv, "field 'refuseTv'", LinearLayout.class);
    viewRefuseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanTv, "field 'zhuanTv' and method 'onViewClick'");
    target.zhuanTv = Utils.castView(view, R.id.zhuanTv, "field 'zhuanTv'", LinearLayout.class);
    viewZhuanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The bottom bars, accept and refuse rows and the message button are bound here but get no
    // listener.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.btnCompleteJieshou = Utils.findRequiredViewAsType(source, R.id.btn_complete_jieshou, "field 'btnCompleteJieshou'", LinearLayout.class);
    target.btnCompleteRefuse = Utils.findRequiredViewAsType(source, R.id.btn_complete_refuse, "field 'btnCompleteRefuse'", LinearLayout.class);
    target.bottomIsNotAprroveLayout = Utils.findRequiredViewAsType(source, R.id.bottom_isNotAprroveLayout, "field 'bottomIsNotAprroveLayout'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.fbMessage = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fbMessage'", BadgeFloatingActionButton.class);
    target.targetCardViewTv = Utils.findRequiredViewAsType(source, R.id.targetCardViewTv, "field 'targetCardViewTv'", TextView.class);
    target.targetBadgeLayout = Utils.findRequiredViewAsType(source, R.id.targetBadgeLayout, "field 'targetBadgeLayout'", BGABadgeLinearLayout.class);
    // This card and the other listener-bound views below call onViewClicked, a different handler
    // from onViewClick above; both get the clicked view.
    view = Utils.findRequiredView(source, R.id.targetCardView, "field 'targetCardView' and method 'onViewClicked'");
    target.targetCardView = Utils.castView(view, R.id.targetCardView, "field 'targetCardView'", CardView.class);
    view2131299815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.matterCardViewTv = Utils.findRequiredViewAsType(source, R.id.matterCardViewTv, "field 'matterCardViewTv'", TextView.class);
    target.matterBadgeLayout = Utils.findRequiredViewAsType(source, R.id.matterBadgeLayout, "field 'matterBadgeLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.matterCardView, "field 'matterCardView' and method 'onViewClicked'");
    target.matterCardView = Utils.castView(view, R.id.matterCardView, "field 'matterCardView'", CardView.class);
    view2131298573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.controlCardViewTv = Utils.findRequiredViewAsType(source, R.id.controlCardViewTv, "field 'controlCardViewTv'", TextView.class);
    target.controlBadgeLayout = Utils.findRequiredViewAsType(source, R.id.controlBadgeLayout, "field 'controlBadgeLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.controlCardView, "field 'controlCardView' and method 'onViewClicked'");
    target.controlCardView = Utils.castView(view, R.id.controlCardView, "field 'controlCardView'", CardView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display fields; they are only stored on the target.
    target.isPublicTv = Utils.findRequiredViewAsType(source, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    target.matterState = Utils.findRequiredViewAsType(source, R.id.matter_state, "field 'matterState'", TextView.class);
    // This clickable view is a TextView, not a card; castView enforces that class.
    view = Utils.findRequiredView(source, R.id.object_status_tv, "field 'objectStatusTv' and method 'onViewClicked'");
    target.objectStatusTv = Utils.castView(view, R.id.object_status_tv, "field 'objectStatusTv'", TextView.class);
    view2131298790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linkObjectLayout = Utils.findRequiredViewAsType(source, R.id.linkObjectLayout, "field 'linkObjectLayout'", LinearLayout.class);
    target.linkObjectCardView = Utils.findRequiredViewAsType(source, R.id.linkObjectCardView, "field 'linkObjectCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.setting_tv, "field 'settingTv'", TextView.class);
    view2131299585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sonObjectCardViewTv = Utils.findRequiredViewAsType(source, R.id.sonObjectCardViewTv, "field 'sonObjectCardViewTv'", TextView.class);
    target.sonObjectBadgeLayout = Utils.findRequiredViewAsType(source, R.id.sonObjectBadgeLayout, "field 'sonObjectBadgeLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sonObjectCardView, "field 'sonObjectCardView' and method 'onViewClicked'");
    target.sonObjectCardView = Utils.castView(view, R.id.sonObjectCardView, "field 'sonObjectCardView'", CardView.class);
    view2131299691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: it nulls the activity's fields, removes the nine listeners and then
   * releases the base class's views.
   */
  @Override
  public void unbind() {
    ObjectDetailActivity target = this.target;
    // A second call throws here instead of running the clearing again on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    // After this, any activity code that reads these fields gets null. Nulling them lets the views
    // be freed even while the activity object still exists.
    target.titleTv = null;
    target.subTitleTv = null;
    target.imageview = null;
    target.zrrTv = null;
    target.finishTimeTv = null;
    target.lefttitle = null;
    target.finishPercenterTv = null;
    target.finishDescTv = null;
    target.finishresLayout = null;
    target.finishGrid = null;
    target.isFinishCardView = null;
    target.contentTv = null;
    target.addressTv = null;
    target.bgrTv = null;
    target.bgrLayout = null;
    target.addLayout = null;
    target.resLayout = null;
    target.nplItemMomentPhotos = null;
    target.endTimeTv = null;
    target.objectLayout = null;
    target.objectCardView = null;
    target.intenfaceLayout = null;
    target.intenfaceView = null;
    target.matterApproveListView = null;
    target.approveListCardView = null;
    target.scrollView = null;
    target.applyTv = null;
    target.refuseTv = null;
    target.zhuanTv = null;
    target.bottomLayout = null;
    target.btnCompleteJieshou = null;
    target.btnCompleteRefuse = null;
    target.bottomIsNotAprroveLayout = null;
    target.bottom = null;
    target.fbMessage = null;
    target.targetCardViewTv = null;
    target.targetBadgeLayout = null;
    target.targetCardView = null;
    target.matterCardViewTv = null;
    target.matterBadgeLayout = null;
    target.matterCardView = null;
    target.controlCardViewTv = null;
    target.controlBadgeLayout = null;
    target.controlCardView = null;
    target.isPublicTv = null;
    target.matterState = null;
    target.objectStatusTv = null;
    target.linkObjectLayout = null;
    target.linkObjectCardView = null;
    target.settingTv = null;
    target.sonObjectCardViewTv = null;
    target.sonObjectBadgeLayout = null;
    target.sonObjectCardView = null;

    // Listeners are removed through the private copies because the target fields were nulled
    // above. Each removed anonymous listener held a reference to the activity.
    view2131299815.setOnClickListener(null);
    view2131299815 = null;
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131298790.setOnClickListener(null);
    view2131298790 = null;
    view2131299585.setOnClickListener(null);
    view2131299585 = null;
    view2131299691.setOnClickListener(null);
    view2131299691 = null;
    viewApplyTv.setOnClickListener(null);
    viewApplyTv = null;
    viewRefuseTv.setOnClickListener(null);
    viewRefuseTv = null;
    viewZhuanTv.setOnClickListener(null);
    viewZhuanTv = null;

    // Base-class views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
