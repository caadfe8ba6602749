package com.telvalor.activity.ground;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;

/**
 * Binds GroundReserveActivity's views by id and routes five clickable views to target.onClick.
 * Every id must exist in the inflated layout, or construction throws IllegalStateException naming
 * the field.
 */
public class GroundReserveActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GroundReserveActivity target;

  private View telClickTarget;
  private View choosePhoneClickTarget;
  private View chooseTimeClickTarget;
  private View chooseDurationClickTarget;
  private View submitClickTarget;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public GroundReserveActivity_ViewBinding(GroundReserveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundReserveActivity_ViewBinding(final GroundReserveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivGroundIcon = Utils.findRequiredViewAsType(source, R.id.iv_ground_icon, "field 'ivGroundIcon'", ImageView.class);
    target.tvGroundName = Utils.findRequiredViewAsType(source, R.id.tv_groundName, "field 'tvGroundName'", TextView.class);
    target.tvGroundDes = Utils.findRequiredViewAsType(source, R.id.tv_groundDes, "field 'tvGroundDes'", TextView.class);
    // A clickable view is looked up once, cast for the field, and kept in a field so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_ground_tel, "field 'ivGroundTel' and method 'onClick'");
    target.ivGroundTel = Utils.castView(view, R.id.iv_ground_tel, "field 'ivGroundTel'", ImageView.class);
    telClickTarget = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a double tap calls onClick once. All five views share target.onClick, which must branch
    // on clickView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.xetUserName = Utils.findRequiredViewAsType(source, R.id.xet_userName, "field 'xetUserName'", XEditText.class);
    target.xetCompanyName = Utils.findRequiredViewAsType(source, R.id.xet_companyName, "field 'xetCompanyName'", XEditText.class);
    target.xetUserPhone = Utils.findRequiredViewAsType(source, R.id.xet_userPhone, "field 'xetUserPhone'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_choosePhone, "field 'ivChoosePhone' and method 'onClick'");
    target.ivChoosePhone = Utils.castView(view, R.id.iv_choosePhone, "field 'ivChoosePhone'", ImageView.class);
    choosePhoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // xetUserTime and xetUserDuration are typed TextView. The layout views must be TextView or a
    // subclass, or the lookup throws.
    target.xetUserTime = Utils.findRequiredViewAsType(source, R.id.xet_userTime, "field 'xetUserTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chooseTime, "field 'ivChooseTime' and method 'onClick'");
    target.ivChooseTime = Utils.castView(view, R.id.iv_chooseTime, "field 'ivChooseTime'", ImageView.class);
    chooseTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.xetUserDuration = Utils.findRequiredViewAsType(source, R.id.xet_userDuration, "field 'xetUserDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chooseDuration, "field 'ivChooseDuration' and method 'onClick'");
    target.ivChooseDuration = Utils.castView(view, R.id.iv_chooseDuration, "field 'ivChooseDuration'", ImageView.class);
    chooseDurationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.xetUserNum = Utils.findRequiredViewAsType(source, R.id.xet_userNum, "field 'xetUserNum'", XEditText.class);
    target.xetUserRemark = Utils.findRequiredViewAsType(source, R.id.xet_userRemark, "field 'xetUserRemark'", XEditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is cleared before anything else.
   */
  @Override
  public void unbind() {
    GroundReserveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroundIcon = null;
    target.tvGroundName = null;
    target.tvGroundDes = null;
    target.ivGroundTel = null;
    target.xetUserName = null;
    target.xetCompanyName = null;
    target.xetUserPhone = null;
    target.ivChoosePhone = null;
    target.xetUserTime = null;
    target.ivChooseTime = null;
    target.xetUserDuration = null;
    target.ivChooseDuration = null;
    target.xetUserNum = null;
    target.xetUserRemark = null;
    target.tvMoney = null;
    target.tvSubmit = null;

    // Listeners are detached as well as fields nulled. Each anonymous listener holds the activity,
    // and the views may outlive it.
    telClickTarget.setOnClickListener(null);
    telClickTarget = null;
    choosePhoneClickTarget.setOnClickListener(null);
    choosePhoneClickTarget = null;
    chooseTimeClickTarget.setOnClickListener(null);
    chooseTimeClickTarget = null;
    chooseDurationClickTarget.setOnClickListener(null);
    chooseDurationClickTarget = null;
    submitClickTarget.setOnClickListener(null);
    submitClickTarget = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
