/*
 * Binds the views of one matter-detail screen into fields of MatterDetailActivity and wires its
 * click handlers. One constructor looks up every view by resource id, casts it to the field's type
 * and stores it on the activity. For clickable views it also keeps its own reference and installs
 * a debouncing listener that forwards to the activity. unbind() reverses this: it nulls every
 * activity field, detaches each listener and then lets the base class clear its own bindings. The
 * binding can be released only once.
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
 * Extends the base activity's binding so that fields declared in the base activity are bound by
 * the superclass before this class fills in the matter-detail fields.
 */
public class MatterDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; set in the constructor and cleared at the start of
   * unbind(), where a null value means the bindings were already released.
   */
  private MatterDetailActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so that unbind() can
   * still remove its listener after the activity fields have been nulled.
   */
  private View flowCardViewClickView;
  private View flowCardViewTvClickView;
  private View sonMatterCardViewClickView;
  private View applyTvClickView;
  private View refuseTvClickView;
  private View zhuanTvClickView;
  private View btnCompleteJieshouClickView;
  private View btnCompleteRefuseClickView;
  private View submitClickView;
  private View liuTvClickView;

  /**
   * Convenience form that uses the window's decor view as the search root, so every id below is
   * looked up across the whole window.
   */
  @UiThread
  public MatterDetailActivity_ViewBinding(MatterDetailActivity target) {
    // Lookups run immediately, so the activity's content view must already be set when this is
    // called; otherwise the required views are missing and binding fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, which lets the same bindings apply to any inflated
   * hierarchy that contains these ids.
   */
  @UiThread
  public MatterDetailActivity_ViewBinding(final MatterDetailActivity target, View source) {
    // The base binding runs first, so base-class fields are already set by the time the fields
    // below are assigned.
    super(target, source);

    this.target = target;

    // Each required lookup either returns the view cast to the stated class or throws
    // IllegalStateException. The quoted description names the field in that message, so a missing
    // id or a wrong widget type stops binding at that point.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.zrrTv = Utils.findRequiredViewAsType(source, R.id.zrrTv, "field 'zrrTv'", PraiseGoalListView.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finishTimeTv, "field 'finishTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.bgrTv = Utils.findRequiredViewAsType(source, R.id.bgrTv, "field 'bgrTv'", PraiseGoalListView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.bgrLayout = Utils.findRequiredViewAsType(source, R.id.bgrLayout, "field 'bgrLayout'", LinearLayout.class);
    target.resLayout = Utils.findRequiredViewAsType(source, R.id.resLayout, "field 'resLayout'", LinearLayout.class);
    // Reused for every clickable view. Each one is fetched untyped first, so the same instance can
    // be both cast into the activity field and kept for listener removal.
    View view;
    // The description names both the field and the handler, because a missing view here breaks the
    // field binding and the click wiring at once.
    view = Utils.findRequiredView(source, R.id.flowCardView, "field 'flowCardView' and method 'onViewClick'");
    target.flowCardView = Utils.castView(view, R.id.flowCardView, "field 'flowCardView'", CardView.class);
    // Keeping the untyped reference lets unbind() call setOnClickListener(null) without depending
    // on the activity's field.
    flowCardViewClickView = view;
    // The debouncing listener lets only one of a quick burst of clicks through, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener holds the final target, which keeps the activity reachable from
        // the view until unbind() detaches it.
        target.onViewClick(clicked);
      }
    });
    // The card and its text view both route to the same onViewClick handler, which receives the
    // clicked view and can tell them apart by it.
    view = Utils.findRequiredView(source, R.id.flowCardViewTv, "field 'flowCardViewTv' and method 'onViewClick'");
    target.flowCardViewTv = Utils.castView(view, R.id.flowCardViewTv, "field 'flowCardViewTv'", TextView.class);
    flowCardViewTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.nplItemMomentPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'nplItemMomentPhotos'", BGANinePhotoLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.sonMatterCardViewTv = Utils.findRequiredViewAsType(source, R.id.sonMatterCardViewTv, "field 'sonMatterCardViewTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // The child-matter card is clickable, but its text view and badge layout are bound only as
    // plain fields.
    view = Utils.findRequiredView(source, R.id.sonMatterCardView, "field 'sonMatterCardView' and method 'onViewClick'");
    target.sonMatterCardView = Utils.castView(view, R.id.sonMatterCardView, "field 'sonMatterCardView'", CardView.class);
    sonMatterCardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.matterApproveListView = Utils.findRequiredViewAsType(source, R.id.matterApproveListView, "field 'matterApproveListView'", MyRecyclerView.class);
    target.bottomIsNotAprroveLayout = Utils.findRequiredViewAsType(source, R.id.bottom_isNotAprroveLayout, "field 'bottomIsNotAprroveLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // This id comes from another module's R class, so the layout must contain a view with that
    // library-defined id for the lookup to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.fbMessage = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fbMessage'", BadgeFloatingActionButton.class);
    target.fbQ = Utils.findRequiredViewAsType(source, R.id.fb_q, "field 'fbQ'", BadgeFloatingActionButton.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", RelativeLayout.class);
    target.finishPercenterTv = Utils.findRequiredViewAsType(source, R.id.finishPercenterTv, "field 'finishPercenterTv'", TextView.class);
    target.finishDescTv = Utils.findRequiredViewAsType(source, R.id.finishDescTv, "field 'finishDescTv'", TextView.class);
    target.finishresLayout = Utils.findRequiredViewAsType(source, R.id.finishresLayout, "field 'finishresLayout'", LinearLayout.class);
    target.finishGrid = Utils.findRequiredViewAsType(source, R.id.finishGrid, "field 'finishGrid'", BGANinePhotoLayout.class);
    target.isFinishCardView = Utils.findRequiredViewAsType(source, R.id.isFinishCardView, "field 'isFinishCardView'", CardView.class);
    target.flowBadgeLayout = Utils.findRequiredViewAsType(source, R.id.flowBadgeLayout, "field 'flowBadgeLayout'", BGABadgeLinearLayout.class);
    // The field name and the resource id differ here. Renaming either side means updating both
    // this lookup and the unbind() line for layoutAppend.
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.intenface_layout, "field 'layoutAppend'", LinearLayout.class);
    target.intenface_view = Utils.findRequiredViewAsType(source, R.id.intenface_view, "field 'intenface_view'", CardView.class);
    target.sonMatterBadgeLayout = Utils.findRequiredViewAsType(source, R.id.sonMatterBadgeLayout, "field 'sonMatterBadgeLayout'", BGABadgeLinearLayout.class);
    target.approveListCardView = Utils.findRequiredViewAsType(source, R.id.approve_list_card_view, "field 'approveListCardView'", CardView.class);
    // Although named like a text view, the view is cast to LinearLayout, so the layout must
    // declare a LinearLayout (or a subclass) for this id.
    view = Utils.findRequiredView(source, R.id.applyTv, "field 'applyTv' and method 'onViewClick'");
    target.applyTv = Utils.castView(view, R.id.applyTv, "field 'applyTv'", LinearLayout.class);
    applyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuseTv, "field 'refuseTv' and method 'onViewClick'");
    target.refuseTv = Utils.castView(view, R.id.refuseTv, "field 'refuseTv'", LinearLayout.class);
    refuseTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanTv, "field 'zhuanTv' and method 'onViewClick'");
    target.zhuanTv = Utils.castView(view, R.id.zhuanTv, "field 'zhuanTv'", LinearLayout.class);
    zhuanTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The activity field is btnReceiveMission while the stored click view is named after the id
    // btn_complete_jieshou. Both names refer to the same view object.
    view = Utils.findRequiredView(source, R.id.btn_complete_jieshou, "field 'btnReceiveMission' and method 'onViewClick'");
    target.btnReceiveMission = Utils.castView(view, R.id.btn_complete_jieshou, "field 'btnReceiveMission'", LinearLayout.class);
    btnCompleteJieshouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_refuse, "field 'btnRefuseMission' and method 'onViewClick'");
    target.btnRefuseMission = Utils.castView(view, R.id.btn_complete_refuse, "field 'btnRefuseMission'", LinearLayout.class);
    btnCompleteRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Another id taken from a library module's R class, bound to a LinearLayout field.
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.objectLayout, "field 'objectLayout'", LinearLayout.class);
    target.objectCardView = Utils.findRequiredViewAsType(source, R.id.objectCardView, "field 'objectCardView'", CardView.class);
    target.mathLayout = Utils.findRequiredViewAsType(source, R.id.mathLayout, "field 'mathLayout'", LinearLayout.class);
    target.mathCardView = Utils.findRequiredViewAsType(source, R.id.mathCardView, "field 'mathCardView'", CardView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layoutContext = Utils.findRequiredViewAsType(source, R.id.layout_context, "field 'layoutContext'", LinearLayout.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    // Unlike the other clickable views, this one calls the no-argument onViewClicked(), so that
    // handler gets no view and is tied to this button alone.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Last clickable view. Each view registered with a listener here has a matching removal block
    // in unbind().
    view = Utils.findRequiredView(source, R.id.liu_tv, "field 'liuTv' and method 'onViewClick'");
    target.liuTv = Utils.castView(view, R.id.liu_tv, "field 'liuTv'", TextView.class);
    liuTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Final required lookup. If it fails, the listeners set above stay installed on a partly bound
    // activity, because the exception leaves the constructor.
    target.matterLiuListView = Utils.findRequiredViewAsType(source, R.id.matterLiuListView, "field 'matterLiuListView'", MyRecyclerView.class);
  }

  /**
   * Releases the views so that the activity no longer holds them and no view holds the activity
   * through a click listener.
   */
  @Override
  public void unbind() {
    // Copied to a local first, so the guard and the field clearing below work on one reference
    // while the instance field is being cleared.
    MatterDetailActivity target = this.target;
    // A second call finds the target already null and fails here instead of dereferencing the
    // nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that is still in progress marks the binding as
    // released.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line, or the activity keeps that view after unbinding.
    target.titleTv = null;
    target.subTitleTv = null;
    target.imageview = null;
    target.zrrTv = null;
    target.finishTimeTv = null;
    target.contentTv = null;
    target.bgrTv = null;
    target.addLayout = null;
    target.bgrLayout = null;
    target.resLayout = null;
    target.flowCardView = null;
    target.flowCardViewTv = null;
    target.nplItemMomentPhotos = null;
    target.endTimeTv = null;
    target.sonMatterCardViewTv = null;
    target.addressTv = null;
    target.sonMatterCardView = null;
    target.matterApproveListView = null;
    target.bottomIsNotAprroveLayout = null;
    target.bottomLayout = null;
    target.scrollView = null;
    target.fbMessage = null;
    target.fbQ = null;
    target.lefttitle = null;
    target.finishPercenterTv = null;
    target.finishDescTv = null;
    target.finishresLayout = null;
    target.finishGrid = null;
    target.isFinishCardView = null;
    target.flowBadgeLayout = null;
    target.layoutAppend = null;
    target.intenface_view = null;
    target.sonMatterBadgeLayout = null;
    target.approveListCardView = null;
    target.applyTv = null;
    target.refuseTv = null;
    target.zhuanTv = null;
    target.btnReceiveMission = null;
    target.btnRefuseMission = null;
    target.bottom = null;
    target.objectLayout = null;
    target.objectCardView = null;
    target.mathLayout = null;
    target.mathCardView = null;
    target.layout1 = null;
    target.layoutContext = null;
    target.ivCopy = null;
    target.submit = null;
    target.liuTv = null;
    target.matterLiuListView = null;

    // Detaching each listener drops the captured activity reference held by the view. The field is
    // then nulled so this binding no longer holds the view either.
    flowCardViewClickView.setOnClickListener(null);
    flowCardViewClickView = null;
    flowCardViewTvClickView.setOnClickListener(null);
    flowCardViewTvClickView = null;
    sonMatterCardViewClickView.setOnClickListener(null);
    sonMatterCardViewClickView = null;
    applyTvClickView.setOnClickListener(null);
    applyTvClickView = null;
    refuseTvClickView.setOnClickListener(null);
    refuseTvClickView = null;
    zhuanTvClickView.setOnClickListener(null);
    zhuanTvClickView = null;
    btnCompleteJieshouClickView.setOnClickListener(null);
    btnCompleteJieshouClickView = null;
    btnCompleteRefuseClickView.setOnClickListener(null);
    btnCompleteRefuseClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    liuTvClickView.setOnClickListener(null);
    liuTvClickView = null;

    // The superclass is unbound last, after this class has released everything it bound on top of
    // the base bindings.
    super.unbind();
  }
}
