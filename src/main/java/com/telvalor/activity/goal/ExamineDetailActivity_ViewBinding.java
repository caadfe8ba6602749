/*
 * Connects the examine-detail screen's views to an ExamineDetailActivity and disconnects them
 * again. The constructor finds each view by id in a root view, casts most of them and stores them
 * in the activity's fields. It attaches click listeners to nine views, which route to one of three
 * handlers: onViewClick(View) for seven, onViewClicked1() for submit and onViewClicked() for the
 * copy icon. Six of the clickable views get no field and are held here only as listener
 * references. unbind nulls the fields, removes the nine listeners and finishes with the base
 * binding, the reverse of the constructor's order.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseGoalListView;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

public class ExamineDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private ExamineDetailActivity target;

  /**
   * Raw references to the nine clickable views, kept so unbind can detach their listeners; six of
   * them have no matching activity field.
   */
  private View sonMatterCardViewView;
  private View flowCardViewView;
  private View submitView;
  private View btnCompleteRefuseView;
  private View btnCompleteJieshouView;
  private View applyTvView;
  private View refuseTvView;
  private View zhuanTvView;
  private View ivCopyView;

  @UiThread
  public ExamineDetailActivity_ViewBinding(ExamineDetailActivity target) {
    // Uses the decor view as root, so lookups cover the whole window and the content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineDetailActivity_ViewBinding(final ExamineDetailActivity target, View source) {
    // The base binding is set up first and torn down last in unbind.
    super(target, source);

    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // zrrTv and bgrTv are PraiseGoalListView widgets despite their Tv suffix; the class passed
    // here is what the cast checks, so it must match the layout element.
    target.zrrTv = Utils.findRequiredViewAsType(source, R.id.zrrTv, "field 'zrrTv'", PraiseGoalListView.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finishTimeTv, "field 'finishTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.bgrTv = Utils.findRequiredViewAsType(source, R.id.bgrTv, "field 'bgrTv'", PraiseGoalListView.class);
    target.bgrLayout = Utils.findRequiredViewAsType(source, R.id.bgrLayout, "field 'bgrLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.resLayout = Utils.findRequiredViewAsType(source, R.id.resLayout, "field 'resLayout'", LinearLayout.class);
    target.nplItemMomentPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'nplItemMomentPhotos'", BGANinePhotoLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.sonMatterCardViewTv = Utils.findRequiredViewAsType(source, R.id.sonMatterCardViewTv, "field 'sonMatterCardViewTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sonMatterCardView, "field 'sonMatterCardView' and method 'onViewClick'");
    target.sonMatterCardView = Utils.castView(view, R.id.sonMatterCardView, "field 'sonMatterCardView'", CardView.class);
    sonMatterCardViewView = view;
    // The debouncing listener ignores a click made before the previous one is released on the main
    // thread, which also blocks a tap on another debounced view in that same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.matterApproveListView = Utils.findRequiredViewAsType(source, R.id.matterApproveListView, "field 'matterApproveListView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flowCardView, "field 'flowCardView' and method 'onViewClick'");
    target.flowCardView = Utils.castView(view, R.id.flowCardView, "field 'flowCardView'", CardView.class);
    flowCardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.intenface_view = Utils.findRequiredViewAsType(source, R.id.intenface_view, "field 'intenface_view'", CardView.class);
    target.flowCardViewTv = Utils.findRequiredViewAsType(source, R.id.flowCardViewTv, "field 'flowCardViewTv'", TextView.class);
    target.bottomIsNotAprroveLayout = Utils.findRequiredViewAsType(source, R.id.bottom_isNotAprroveLayout, "field 'bottomIsNotAprroveLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // This id comes from another package's R class rather than the app's, so the layout has to use
    // that scroll_view id for the lookup to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.fbMessage = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fbMessage'", BadgeFloatingActionButton.class);
    target.fb_q = Utils.findRequiredViewAsType(source, R.id.fb_q, "field 'fb_q'", BadgeFloatingActionButton.class);
    // The field layoutAppend is bound to the view with id intenface_layout; the field name and the
    // id differ, so searching by either one alone finds only half the link.
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.intenface_layout, "field 'layoutAppend'", LinearLayout.class);
    target.approveListCardView = Utils.findRequiredViewAsType(source, R.id.approve_list_card_view, "field 'approveListCardView'", CardView.class);
    // The submit button's handler takes no arguments, so the clicked view p0 is dropped.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked1'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    target.objectCardView = Utils.findRequiredViewAsType(source, R.id.objectCardView, "field 'objectCardView'", CardView.class);
    target.mathCardView = Utils.findRequiredViewAsType(source, R.id.mathCardView, "field 'mathCardView'", CardView.class);
    // Bound for its click only: no activity field receives this view, so the activity reaches it
    // only through onViewClick's argument.
    view = Utils.findRequiredView(source, R.id.btn_complete_refuse, "method 'onViewClick'");
    btnCompleteRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_jieshou, "method 'onViewClick'");
    btnCompleteJieshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyTv, "method 'onViewClick'");
    applyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuseTv, "method 'onViewClick'");
    refuseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanTv, "method 'onViewClick'");
    zhuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The copy icon calls the no-argument onViewClicked, a different handler from the onViewClick
    // used by the others.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExamineDetailActivity target = this.target;
    // A second unbind throws here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views with activity fields are nulled here; the listener-only views are handled below
    // through their saved references.
    target.titleTv = null;
    target.subTitleTv = null;
    target.imageview = null;
    target.zrrTv = null;
    target.finishTimeTv = null;
    target.contentTv = null;
    target.bgrTv = null;
    target.bgrLayout = null;
    target.addLayout = null;
    target.resLayout = null;
    target.nplItemMomentPhotos = null;
    target.endTimeTv = null;
    target.sonMatterCardViewTv = null;
    target.addressTv = null;
    target.sonMatterCardView = null;
    target.matterApproveListView = null;
    target.flowCardView = null;
    target.intenface_view = null;
    target.flowCardViewTv = null;
    target.bottomIsNotAprroveLayout = null;
    target.bottomLayout = null;
    target.scrollView = null;
    target.fbMessage = null;
    target.fb_q = null;
    target.layoutAppend = null;
    target.approveListCardView = null;
    target.submit = null;
    target.objectCardView = null;
    target.mathCardView = null;

    // Each listener captures the activity, so detaching them stops any view that outlives the
    // screen from keeping the activity reachable.
    sonMatterCardViewView.setOnClickListener(null);
    sonMatterCardViewView = null;
    flowCardViewView.setOnClickListener(null);
    flowCardViewView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    btnCompleteRefuseView.setOnClickListener(null);
    btnCompleteRefuseView = null;
    btnCompleteJieshouView.setOnClickListener(null);
    btnCompleteJieshouView = null;
    applyTvView.setOnClickListener(null);
    applyTvView = null;
    refuseTvView.setOnClickListener(null);
    refuseTvView = null;
    zhuanTvView.setOnClickListener(null);
    zhuanTvView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;

    // Base cleanup runs after this class's own, the reverse of the constructor.
    super.unbind();
  }
}
