/*
 * Connects GoalDetailActivity's view fields and click handlers to the views of an inflated layout,
 * and later detaches them. The constructor first lets the base binding fill the inherited fields,
 * then looks up each view by id, checks its type and stores it on the target. Fifteen views also
 * get a debounced click listener: fourteen forward the clicked view to onViewClick, and submit
 * calls onViewClicked. Those fifteen views are kept in private fields so unbind can remove their
 * listeners before it clears the base bindings. The binding must be built once the layout is in
 * place and unbound at most once.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.dalmetix.widgets.PraiseGoalListView;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class GoalDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and a null here is what marks the bindings as
   * already cleared.
   */
  private GoalDetailActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can set that listener
   * back to null. A missing view makes the constructor throw before it finishes, so all fifteen
   * are non-null on any binding that was built.
   */
  private View btnCompleteOkClickView;
  private View btnCompleteBaogaoClickView;
  private View btnCompleteZongjieClickView;
  private View btnCompleteAddlcbClickView;
  private View btnCompleteJieshouClickView;
  private View btnCompleteRefuseClickView;
  private View sonTargetCardViewClickView;
  private View lcbCardViewClickView;
  private View flowCardViewClickView;
  private View examineLvClickView;
  private View joinResumeTargetLvClickView;
  private View exposeListCardViewClickView;
  private View logCardViewClickView;
  private View submitClickView;
  private View cruxMatterCardViewClickView;

  @UiThread
  public GoalDetailActivity_ViewBinding(GoalDetailActivity target) {
    // Uses the activity's window decor view as the search root, so every id below is looked up
    // across the whole window. Call it only after the activity's content view has been set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, since it reads views and sets listeners on them.
   */
  @UiThread
  public GoalDetailActivity_ViewBinding(final GoalDetailActivity target, View source) {
    // The base binding runs first, so fields inherited from the base activity are filled before
    // the ones declared by GoalDetailActivity.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so that one object can be
    // both cast into the target field and kept for listener removal.
    View view;
    // findRequiredViewAsType finds the view under source and casts it to the given class. If the
    // id is absent or the view has another type it throws IllegalStateException, and the quoted
    // text names the field in that message. zrrTv, bgrTv, shrTv and zhrTv must be
    // PraiseGoalListView, not TextView.
    target.zrrTv = Utils.findRequiredViewAsType(source, R.id.zrrTv, "field 'zrrTv'", PraiseGoalListView.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finishTimeTv, "field 'finishTimeTv'", TextView.class);
    target.goalHasgone = Utils.findRequiredViewAsType(source, R.id.goal_hasgone, "field 'goalHasgone'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.goalState = Utils.findRequiredViewAsType(source, R.id.goal_state, "field 'goalState'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.cytdTv = Utils.findRequiredViewAsType(source, R.id.cytdTv, "field 'cytdTv'", TextView.class);
    target.bglxTv = Utils.findRequiredViewAsType(source, R.id.bglxTv, "field 'bglxTv'", TextView.class);
    target.bgrTv = Utils.findRequiredViewAsType(source, R.id.bgrTv, "field 'bgrTv'", PraiseGoalListView.class);
    target.resLayout = Utils.findRequiredViewAsType(source, R.id.resLayout, "field 'resLayout'", LinearLayout.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.lcbLayout = Utils.findRequiredViewAsType(source, R.id.lcbLayout, "field 'lcbLayout'", LinearLayout.class);
    // Clickable views take two steps. findRequiredView gets the plain View, with a description
    // naming both the field and the handler, then castView checks the type for the field. The same
    // View is saved so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_complete_ok, "field 'btnCompleteOk' and method 'onViewClick'");
    target.btnCompleteOk = Utils.castView(view, R.id.btn_complete_ok, "field 'btnCompleteOk'", LinearLayout.class);
    btnCompleteOkClickView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // re-enables it, so a fast double tap yields a single onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClick must tell the fourteen buttons and cards
        // apart by their id.
        target.onViewClick(p0);
      }
    });
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_zongjie, "field 'btnCompleteZongjie' and method 'onViewClick'");
    target.btnCompleteZongjie = Utils.castView(view, R.id.btn_complete_zongjie, "field 'btnCompleteZongjie'", LinearLayout.class);
    btnCompleteZongjieClickView = view;
    // Each lookup stands alone, so the order of these blocks only decides which missing view is
    // reported first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_baogao, "field 'btnCompleteBaogao' and method 'onViewClick'");
    target.btnCompleteBaogao = Utils.castView(view, R.id.btn_complete_baogao, "field 'btnCompleteBaogao'", LinearLayout.class);
    btnCompleteBaogaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_addlcb, "field 'btnCompleteAddlcb' and method 'onViewClick'");
    target.btnCompleteAddlcb = Utils.castView(view, R.id.btn_complete_addlcb, "field 'btnCompleteAddlcb'", LinearLayout.class);
    btnCompleteAddlcbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.finishPercenterTv = Utils.findRequiredViewAsType(source, R.id.finishPercenterTv, "field 'finishPercenterTv'", TextView.class);
    target.finishDescTv = Utils.findRequiredViewAsType(source, R.id.finishDescTv, "field 'finishDescTv'", TextView.class);
    target.finishresLayout = Utils.findRequiredViewAsType(source, R.id.finishresLayout, "field 'finishresLayout'", LinearLayout.class);
    target.bgrLayout = Utils.findRequiredViewAsType(source, R.id.bgrLayout, "field 'bgrLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.shrLayout = Utils.findRequiredViewAsType(source, R.id.shrLayout, "field 'shrLayout'", LinearLayout.class);
    target.shrTv = Utils.findRequiredViewAsType(source, R.id.shrTv, "field 'shrTv'", PraiseGoalListView.class);
    target.zhrTv = Utils.findRequiredViewAsType(source, R.id.zhrTv, "field 'zhrTv'", PraiseGoalListView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_jieshou, "field 'btnCompleteJieshou' and method 'onViewClick'");
    target.btnCompleteJieshou = Utils.castView(view, R.id.btn_complete_jieshou, "field 'btnCompleteJieshou'", LinearLayout.class);
    btnCompleteJieshouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_refuse, "field 'btnCompleteRefuse' and method 'onViewClick'");
    target.btnCompleteRefuse = Utils.castView(view, R.id.btn_complete_refuse, "field 'btnCompleteRefuse'", LinearLayout.class);
    btnCompleteRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // finishgrid must be a MyGridView, while grid above is checked only as a plain GridView; each
    // lookup checks its own class.
    target.finishgrid = Utils.findRequiredViewAsType(source, R.id.finishgrid, "field 'finishgrid'", MyGridView.class);
    target.isFinishCardView = Utils.findRequiredViewAsType(source, R.id.isFinishCardView, "field 'isFinishCardView'", CardView.class);
    // Cards are bound as CardView, and their clicks go to the same onViewClick as the buttons.
    view = Utils.findRequiredView(source, R.id.sonTargetCardView, "field 'sonTargetCardView' and method 'onViewClick'");
    target.sonTargetCardView = Utils.castView(view, R.id.sonTargetCardView, "field 'sonTargetCardView'", CardView.class);
    sonTargetCardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.keyResultCardView = Utils.findRequiredViewAsType(source, R.id.keyResultCardView, "field 'keyResultCardView'", CardView.class);
    target.lcbCardViewTv = Utils.findRequiredViewAsType(source, R.id.lcbCardViewTv, "field 'lcbCardViewTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lcbCardView, "field 'lcbCardView' and method 'onViewClick'");
    target.lcbCardView = Utils.castView(view, R.id.lcbCardView, "field 'lcbCardView'", CardView.class);
    lcbCardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.sonTargetCardViewTv = Utils.findRequiredViewAsType(source, R.id.sonTargetCardViewTv, "field 'sonTargetCardViewTv'", TextView.class);
    target.sonTargetBadgeLayout = Utils.findRequiredViewAsType(source, R.id.sonTargetBadgeLayout, "field 'sonTargetBadgeLayout'", BGABadgeLinearLayout.class);
    target.flowCardViewTv = Utils.findRequiredViewAsType(source, R.id.flowCardViewTv, "field 'flowCardViewTv'", TextView.class);
    target.flowBadgeLayout = Utils.findRequiredViewAsType(source, R.id.flowBadgeLayout, "field 'flowBadgeLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flowCardView, "field 'flowCardView' and method 'onViewClick'");
    target.flowCardView = Utils.castView(view, R.id.flowCardView, "field 'flowCardView'", CardView.class);
    flowCardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.rewardLayout, "field 'rewardLayout'", LinearLayout.class);
    // This id constant comes from the com.necer.ncalendar resource class rather than the app's own
    // one used for every other lookup here.
    target.scrollView = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // The view with this id must be a BadgeFloatingActionButton; a plain floating action button
    // fails the type check.
    target.fbMessage = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fbMessage'", BadgeFloatingActionButton.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.titleLayoutTv, "field 'titleLayoutTv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.examineLv, "field 'examineLv' and method 'onViewClick'");
    target.examineLv = Utils.castView(view, R.id.examineLv, "field 'examineLv'", LinearLayout.class);
    examineLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", RelativeLayout.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", TextView.class);
    target.rewardCostLayout = Utils.findRequiredViewAsType(source, R.id.rewardCostLayout, "field 'rewardCostLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.joinResumeTargetLv, "field 'joinResumeTargetLv' and method 'onViewClick'");
    target.joinResumeTargetLv = Utils.castView(view, R.id.joinResumeTargetLv, "field 'joinResumeTargetLv'", LinearLayout.class);
    joinResumeTargetLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rewardNumTv = Utils.findRequiredViewAsType(source, R.id.rewardNumTv, "field 'rewardNumTv'", TextView.class);
    target.rewardRangeTv = Utils.findRequiredViewAsType(source, R.id.rewardRangeTv, "field 'rewardRangeTv'", TextView.class);
    target.exposeListCardViewTv = Utils.findRequiredViewAsType(source, R.id.exposeListCardViewTv, "field 'exposeListCardViewTv'", TextView.class);
    target.exposeListLayout = Utils.findRequiredViewAsType(source, R.id.exposeListLayout, "field 'exposeListLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exposeListCardView, "field 'exposeListCardView' and method 'onViewClick'");
    target.exposeListCardView = Utils.castView(view, R.id.exposeListCardView, "field 'exposeListCardView'", CardView.class);
    exposeListCardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    target.cvList = Utils.findRequiredViewAsType(source, R.id.cv_list, "field 'cvList'", CardView.class);
    target.zhrLayout = Utils.findRequiredViewAsType(source, R.id.zhrLayout, "field 'zhrLayout'", LinearLayout.class);
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.objectLayout, "field 'objectLayout'", LinearLayout.class);
    target.objectCardView = Utils.findRequiredViewAsType(source, R.id.objectCardView, "field 'objectCardView'", CardView.class);
    target.logTargetCardViewTv = Utils.findRequiredViewAsType(source, R.id.logTargetCardViewTv, "field 'logTargetCardViewTv'", TextView.class);
    target.logBadgeLayout = Utils.findRequiredViewAsType(source, R.id.logBadgeLayout, "field 'logBadgeLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logCardView, "field 'logCardView' and method 'onViewClick'");
    target.logCardView = Utils.castView(view, R.id.logCardView, "field 'logCardView'", CardView.class);
    logCardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mathLayout = Utils.findRequiredViewAsType(source, R.id.mathLayout, "field 'mathLayout'", LinearLayout.class);
    target.mathCardView = Utils.findRequiredViewAsType(source, R.id.mathCardView, "field 'mathCardView'", CardView.class);
    // The submit image is the one click target wired to onViewClicked. That method takes no
    // argument, so its listener drops the clicked view.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.playFrameLayout = Utils.findRequiredViewAsType(source, R.id.playFrameLayout, "field 'playFrameLayout'", FrameLayout.class);
    // Looked up only for its listener. No target field receives this card, so the description
    // names just the method, and unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.crux_matterCardView, "method 'onViewClick'");
    cruxMatterCardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners; a second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    GoalDetailActivity target = this.target;
    // The field is read into a local and nulled before any other work, so a second unbind fails at
    // once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. The list matches
    // each field assignment in the constructor; the crux card had no field.
    target.zrrTv = null;
    target.finishTimeTv = null;
    target.goalHasgone = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.goalState = null;
    target.contentTv = null;
    target.cytdTv = null;
    target.bglxTv = null;
    target.bgrTv = null;
    target.resLayout = null;
    target.grid = null;
    target.lcbLayout = null;
    target.btnCompleteOk = null;
    target.endTimeTv = null;
    target.btnCompleteZongjie = null;
    target.btnCompleteBaogao = null;
    target.btnCompleteAddlcb = null;
    target.finishPercenterTv = null;
    target.finishDescTv = null;
    target.finishresLayout = null;
    target.bgrLayout = null;
    target.addLayout = null;
    target.shrLayout = null;
    target.shrTv = null;
    target.zhrTv = null;
    target.btnCompleteJieshou = null;
    target.btnCompleteRefuse = null;
    target.finishgrid = null;
    target.isFinishCardView = null;
    target.sonTargetCardView = null;
    target.keyResultCardView = null;
    target.lcbCardViewTv = null;
    target.lcbCardView = null;
    target.sonTargetCardViewTv = null;
    target.sonTargetBadgeLayout = null;
    target.flowCardViewTv = null;
    target.flowBadgeLayout = null;
    target.flowCardView = null;
    target.rewardLayout = null;
    target.scrollView = null;
    target.fbMessage = null;
    target.titleLayoutTv = null;
    target.examineLv = null;
    target.lefttitle = null;
    target.rewardTv = null;
    target.rewardCostLayout = null;
    target.joinResumeTargetLv = null;
    target.rewardNumTv = null;
    target.rewardRangeTv = null;
    target.exposeListCardViewTv = null;
    target.exposeListLayout = null;
    target.exposeListCardView = null;
    target.layoutAppend = null;
    target.cvList = null;
    target.zhrLayout = null;
    target.objectLayout = null;
    target.objectCardView = null;
    target.logTargetCardViewTv = null;
    target.logBadgeLayout = null;
    target.logCardView = null;
    target.mathLayout = null;
    target.mathCardView = null;
    target.submit = null;
    target.playFrameLayout = null;

    // The anonymous listeners hold the activity through target, so they are set to null on their
    // views and each saved view is dropped. No null checks are needed, because construction
    // guaranteed every one was found.
    btnCompleteOkClickView.setOnClickListener(null);
    btnCompleteOkClickView = null;
    btnCompleteZongjieClickView.setOnClickListener(null);
    btnCompleteZongjieClickView = null;
    btnCompleteBaogaoClickView.setOnClickListener(null);
    btnCompleteBaogaoClickView = null;
    btnCompleteAddlcbClickView.setOnClickListener(null);
    btnCompleteAddlcbClickView = null;
    btnCompleteJieshouClickView.setOnClickListener(null);
    btnCompleteJieshouClickView = null;
    btnCompleteRefuseClickView.setOnClickListener(null);
    btnCompleteRefuseClickView = null;
    sonTargetCardViewClickView.setOnClickListener(null);
    sonTargetCardViewClickView = null;
    lcbCardViewClickView.setOnClickListener(null);
    lcbCardViewClickView = null;
    flowCardViewClickView.setOnClickListener(null);
    flowCardViewClickView = null;
    examineLvClickView.setOnClickListener(null);
    examineLvClickView = null;
    joinResumeTargetLvClickView.setOnClickListener(null);
    joinResumeTargetLvClickView = null;
    exposeListCardViewClickView.setOnClickListener(null);
    exposeListCardViewClickView = null;
    logCardViewClickView.setOnClickListener(null);
    logCardViewClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    cruxMatterCardViewClickView.setOnClickListener(null);
    cruxMatterCardViewClickView = null;

    // The base unbind runs last, the reverse of the constructor, which bound the inherited fields
    // first.
    super.unbind();
  }
}
