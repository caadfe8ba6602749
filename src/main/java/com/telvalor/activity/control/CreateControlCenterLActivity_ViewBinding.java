/*
 * Finds the views of a CreateControlCenterLActivity layout by id, puts them in the activity's
 * fields and attaches debounced click listeners, then removes it all in unbind(). Most clickable
 * views call onViewClick(View). isPublicTv calls the no-argument onViewClicked(), and addBtn calls
 * the no-argument onClick(). The constructor binds the base class first and then looks up each
 * view. unbind() must be called once: it nulls the activity's fields and listeners, then clears
 * the base bindings.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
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

public class CreateControlCenterLActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Bound activity. unbind() nulls it and uses that null to reject a repeated unbind.
   */
  private CreateControlCenterLActivity target;

  /**
   * Each clickable view is stored only so unbind() can detach its listener. Each listener captures
   * the target activity.
   */
  private View typeClickView;

  private View rukouClickView;

  private View docClickView;

  private View xitongClickView;

  private View deleteClickView;

  private View shixiangClickView;

  private View isPublicClickView;

  private View hangyeClickView;

  private View addfuzhirenClickView;

  private View addOwnerClickView;

  private View addClickView;

  /**
   * Resolves ids under the window's decor view, which covers the activity's entire view tree.
   */
  @UiThread
  public CreateControlCenterLActivity_ViewBinding(CreateControlCenterLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong type throws, naming the field or
   * method from the description string, so layout mismatches surface during binding.
   */
  @UiThread
  public CreateControlCenterLActivity_ViewBinding(final CreateControlCenterLActivity target,
      View source) {
    // Base bindings are made first, against the same root view.
    super(target, source);

    this.target = target;

    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    View view;
    // The view is fetched as a plain View, then cast for its typed field. The same reference is
    // kept for unbind() and gets the click listener.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClick'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeClickView = view;
    // The debouncing listener ignores a click that comes too soon after another, which stops one
    // quick double tap from starting the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Sends the tapped view to onViewClick(View). That one handler serves most clickable views
        // here, so it must branch on which view was tapped.
        target.onViewClick(v);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rukouTv, "field 'rukouTv' and method 'onViewClick'");
    target.rukouTv = Utils.castView(view, R.id.rukouTv, "field 'rukouTv'", TextView.class);
    rukouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onViewClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    docClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xitongTv, "field 'xitongTv' and method 'onViewClick'");
    target.xitongTv = Utils.castView(view, R.id.xitongTv, "field 'xitongTv'", TextView.class);
    xitongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.ownerTv, "field 'ownerTv'", TextView.class);
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    // deleteBtn is cast to AppCompatButton, so the layout must supply that type or a subclass.
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", AppCompatButton.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // A whole LinearLayout row is clickable here, not just a text or image view.
    view = Utils.findRequiredView(source, R.id.shixiangLayout, "field 'shixiangLayout' and method 'onViewClick'");
    target.shixiangLayout = Utils.castView(view, R.id.shixiangLayout, "field 'shixiangLayout'", LinearLayout.class);
    shixiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // isPublicTv goes to onViewClicked() with no view argument, unlike the views routed
        // through onViewClick(View).
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onViewClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    hangyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    // shixiangMgr, adminTv, keyGoalTv and lefttitle are bound for display only and get no listener
    // here.
    target.shixiangMgr = Utils.findRequiredViewAsType(source, R.id.shixiangMgr, "field 'shixiangMgr'", TextView.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onViewClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    addfuzhirenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.owneGridView = Utils.findRequiredViewAsType(source, R.id.owneGridView, "field 'owneGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addOwnerBtn, "field 'addOwnerBtn' and method 'onViewClick'");
    target.addOwnerBtn = Utils.castView(view, R.id.addOwnerBtn, "field 'addOwnerBtn'", ImageView.class);
    addOwnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ownerGridLayout = Utils.findRequiredViewAsType(source, R.id.ownerGridLayout, "field 'ownerGridLayout'", LinearLayout.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
    // addBtn is bound only for its click: the description names just the method, and no activity
    // field receives this view. Its listener calls the no-argument onClick().
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onClick'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException. this.target is checked and nulled before any other
   * work.
   */
  @Override
  public void unbind() {
    CreateControlCenterLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, so stale references to the released layout are
    // not kept by the activity.
    target.titleEt = null;
    target.typeTv = null;
    target.detailEt = null;
    target.rukouTv = null;
    target.docEt = null;
    target.xitongTv = null;
    target.ownerTv = null;
    target.gridresView = null;
    target.chargeTv = null;
    target.deleteBtn = null;
    target.shixiangLayout = null;
    target.isPublicTv = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.shareOffLayout = null;
    target.shixiangMgr = null;
    target.followLayout = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.lefttitle = null;
    target.keyGoalTv = null;
    target.owneGridView = null;
    target.addOwnerBtn = null;
    target.ownerGridLayout = null;
    target.addLayoutRv = null;

    // Listeners are detached, then the stored views are dropped. Each one is non-null because the
    // constructor assigned all eleven.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    rukouClickView.setOnClickListener(null);
    rukouClickView = null;
    docClickView.setOnClickListener(null);
    docClickView = null;
    xitongClickView.setOnClickListener(null);
    xitongClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    shixiangClickView.setOnClickListener(null);
    shixiangClickView = null;
    isPublicClickView.setOnClickListener(null);
    isPublicClickView = null;
    hangyeClickView.setOnClickListener(null);
    hangyeClickView = null;
    addfuzhirenClickView.setOnClickListener(null);
    addfuzhirenClickView = null;
    addOwnerClickView.setOnClickListener(null);
    addOwnerClickView = null;
    // addBtn's listener is removed here too, even though no activity field ever held that view.
    addClickView.setOnClickListener(null);
    addClickView = null;

    // The base class is cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
