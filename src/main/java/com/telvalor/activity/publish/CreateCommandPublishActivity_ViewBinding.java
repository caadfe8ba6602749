/*
 * Connects the views of a CreateCommandPublishActivity layout to that activity's fields and routes
 * clicks on seven of them to a single onViewClicked method. Construction looks up nineteen views
 * under a root view once the base binding is done. unbind undoes it in reverse order and may be
 * called only once.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateCommandPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind nulls this reference, and a null value means the
   * bindings are already cleared.
   */
  private CreateCommandPublishActivity target;

  /**
   * Holds the view itself so unbind can remove its listener after the activity's field is cleared;
   * the other six View fields play the same role.
   */
  private View isPublicTvView;

  private View contentTvView;

  private View iconUpTvView;

  private View objectTvView;

  private View confirmBtnView;

  private View typeTvView;

  private View getContentBtnView;

  @UiThread
  public CreateCommandPublishActivity_ViewBinding(CreateCommandPublishActivity target) {
    // Searches from the window's decor view, so this form works only after the activity's content
    // view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCommandPublishActivity_ViewBinding(final CreateCommandPublishActivity target,
      View source) {
    // The superclass binds its views before this class assigns any.
    super(target, source);

    this.target = target;

    // A missing id or a view that is not an EditText makes this throw IllegalStateException with
    // the field name, rather than leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    target.authorEt = Utils.findRequiredViewAsType(source, R.id.authorEt, "field 'authorEt'", EditText.class);
    View view;
    // Found without a type so one reference can be cast for the field and also kept in
    // isPublicTvView for unbind; the description covers both field and method.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending reset, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same handler serves every clickable view here, so onViewClicked must branch on the
        // clicked view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onViewClicked'");
    target.contentTv = Utils.castView(view, R.id.contentTv, "field 'contentTv'", TextView.class);
    contentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iconUpTv, "field 'iconUpTv' and method 'onViewClicked'");
    target.iconUpTv = Utils.castView(view, R.id.iconUpTv, "field 'iconUpTv'", TextView.class);
    iconUpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.objectTv, "field 'objectTv' and method 'onViewClicked'");
    target.objectTv = Utils.castView(view, R.id.objectTv, "field 'objectTv'", TextView.class);
    objectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only findRequiredViewAsType is used for views without click handling, so no View reference
    // is kept for them.
    target.chargeSwith = Utils.findRequiredViewAsType(source, R.id.chargeSwith, "field 'chargeSwith'", SwitchCompat.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.chargeLayout, "field 'chargeLayout'", LinearLayout.class);
    target.extendSwith = Utils.findRequiredViewAsType(source, R.id.extendSwith, "field 'extendSwith'", SwitchCompat.class);
    // The layout id is confirm_btn, though the activity field is confirmBtn.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.urlSwitch = Utils.findRequiredViewAsType(source, R.id.urlSwitch, "field 'urlSwitch'", SwitchCompat.class);
    target.noUrlLayout = Utils.findRequiredViewAsType(source, R.id.noUrlLayout, "field 'noUrlLayout'", LinearLayout.class);
    target.isPublicOn = Utils.findRequiredViewAsType(source, R.id.isPublicOn, "field 'isPublicOn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhuanEt = Utils.findRequiredViewAsType(source, R.id.zhuanEt, "field 'zhuanEt'", EditText.class);
    target.parseHtml = Utils.findRequiredViewAsType(source, R.id.parseHtml, "field 'parseHtml'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getContentBtn, "field 'getContentBtn' and method 'onViewClicked'");
    target.getContentBtn = Utils.castView(view, R.id.getContentBtn, "field 'getContentBtn'", Button.class);
    getContentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound from id add_photos into field mPhotosSnpl; the view must be a
    // BGASortableNinePhotoLayout.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    CreateCommandPublishActivity target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the nineteen activity fields is cleared so the activity no longer holds the views.
    target.titleTv = null;
    target.authorEt = null;
    target.isPublicTv = null;
    target.contentTv = null;
    target.iconUpTv = null;
    target.objectTv = null;
    target.chargeSwith = null;
    target.chargeTv = null;
    target.chargeLayout = null;
    target.extendSwith = null;
    target.confirmBtn = null;
    target.urlSwitch = null;
    target.noUrlLayout = null;
    target.isPublicOn = null;
    target.typeTv = null;
    target.zhuanEt = null;
    target.parseHtml = null;
    target.getContentBtn = null;
    target.mPhotosSnpl = null;

    // Detaching each listener releases the anonymous object that holds the activity, so stray
    // clicks on retained views no longer reach it.
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    contentTvView.setOnClickListener(null);
    contentTvView = null;
    iconUpTvView.setOnClickListener(null);
    iconUpTvView = null;
    objectTvView.setOnClickListener(null);
    objectTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    getContentBtnView.setOnClickListener(null);
    getContentBtnView = null;

    // Base bindings are cleared after this class's, mirroring the constructor.
    super.unbind();
  }
}
