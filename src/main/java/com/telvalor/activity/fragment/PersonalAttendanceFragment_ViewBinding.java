/*
 * Wires PersonalAttendanceFragment to its layout through ButterKnife: the constructor looks up
 * every required view in the source hierarchy, stores each one in a field of the target, and hooks
 * ten of them to the fragment's single onClick. Lookups run in a fixed order, and the first id
 * that is absent from the layout or has the wrong view type aborts the binding with an exception
 * naming the field. The clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners. unbind is the counterpart of the constructor: it nulls every field
 * it set, removes the listeners, and can run only once per binding.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;

public class PersonalAttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  private PersonalAttendanceFragment target;

  /**
   * Each of the ten *View fields keeps a view that received a click listener, so unbind can reach
   * it after the matching target field has been nulled.
   */
  private View shangbanDakaBtnView;

  private View xiabanDakaBtnView;

  private View shangbanLocationTvView;

  private View xiabanLocationTvView;

  private View xiabanbukaDakaBtnView;

  private View waiqinbukaDakaBtnView;

  private View waiqinLocationTvView;

  private View tvApplyControlView;

  private View ivPicView;

  private View ivXiabanPicView;

  /**
   * Must run on the UI thread with a fully inflated source; each description string, for example
   * "field 'timeTv'", appears only in the exception thrown when that id is missing or the view has
   * the wrong type.
   */
  @UiThread
  public PersonalAttendanceFragment_ViewBinding(final PersonalAttendanceFragment target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a click listener.
    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_nameTv, "field 'companyNameTv'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.workTimeTv, "field 'workTimeTv'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.shangbanDakaLayout = Utils.findRequiredViewAsType(source, R.id.shangban_dakaLayout, "field 'shangbanDakaLayout'", LinearLayout.class);
    target.shangbanClock = Utils.findRequiredViewAsType(source, R.id.shangban_clock, "field 'shangbanClock'", TextView.class);
    // Clickable views are found once as plain Views and cast afterwards, so the same instance goes
    // into the typed field, the kept *View field and the listener.
    view = Utils.findRequiredView(source, R.id.shangban_dakaBtn, "field 'shangbanDakaBtn' and method 'onClick'");
    target.shangbanDakaBtn = Utils.castView(view, R.id.shangban_dakaBtn, "field 'shangbanDakaBtn'", LinearLayout.class);
    shangbanDakaBtnView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before its reset,
    // which it posts to the main thread, has run, so a fast double tap yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click reaches the same target.onClick, which has to tell the buttons apart
        // by the clicked view, for example by its id.
        target.onClick(clickedView);
      }
    });
    target.shangbanTime = Utils.findRequiredViewAsType(source, R.id.shangban_Time, "field 'shangbanTime'", TextView.class);
    target.shangbanLayout1 = Utils.findRequiredViewAsType(source, R.id.shangban_layout1, "field 'shangbanLayout1'", LinearLayout.class);
    target.shangbanLayout = Utils.findRequiredViewAsType(source, R.id.shangban_Layout, "field 'shangbanLayout'", RelativeLayout.class);
    target.timeXiaban = Utils.findRequiredViewAsType(source, R.id.time_xiaban, "field 'timeXiaban'", TextView.class);
    target.xiabanClock = Utils.findRequiredViewAsType(source, R.id.xiaban_clock, "field 'xiabanClock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiaban_dakaBtn, "field 'xiabanDakaBtn' and method 'onClick'");
    target.xiabanDakaBtn = Utils.castView(view, R.id.xiaban_dakaBtn, "field 'xiabanDakaBtn'", LinearLayout.class);
    xiabanDakaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.xiabanDakaLayout = Utils.findRequiredViewAsType(source, R.id.xiaban_dakaLayout, "field 'xiabanDakaLayout'", LinearLayout.class);
    target.shangbanAddressTv = Utils.findRequiredViewAsType(source, R.id.shangban_addressTv, "field 'shangbanAddressTv'", TextView.class);
    target.shangbanDakadetail = Utils.findRequiredViewAsType(source, R.id.shangban_dakadetail, "field 'shangbanDakadetail'", TextView.class);
    target.xiabanTime = Utils.findRequiredViewAsType(source, R.id.xiaban_Time, "field 'xiabanTime'", TextView.class);
    target.xiabanLayout1 = Utils.findRequiredViewAsType(source, R.id.xiaban_layout1, "field 'xiabanLayout1'", LinearLayout.class);
    target.xiabanAddressTv = Utils.findRequiredViewAsType(source, R.id.xiaban_addressTv, "field 'xiabanAddressTv'", TextView.class);
    target.xiabanLayout = Utils.findRequiredViewAsType(source, R.id.xiaban_Layout, "field 'xiabanLayout'", RelativeLayout.class);
    target.shangbanStateTv = Utils.findRequiredViewAsType(source, R.id.shangban_stateTv, "field 'shangbanStateTv'", TextView.class);
    target.xiabanStateTv = Utils.findRequiredViewAsType(source, R.id.xiaban_stateTv, "field 'xiabanStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangbanLocationTv, "field 'shangbanLocationTv' and method 'onClick'");
    target.shangbanLocationTv = Utils.castView(view, R.id.shangbanLocationTv, "field 'shangbanLocationTv'", TextView.class);
    shangbanLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiabanLocationTv, "field 'xiabanLocationTv' and method 'onClick'");
    target.xiabanLocationTv = Utils.castView(view, R.id.xiabanLocationTv, "field 'xiabanLocationTv'", TextView.class);
    xiabanLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiabanbuka_dakaBtn, "field 'xiabanbukaDakaBtn' and method 'onClick'");
    target.xiabanbukaDakaBtn = Utils.castView(view, R.id.xiabanbuka_dakaBtn, "field 'xiabanbukaDakaBtn'", TextView.class);
    xiabanbukaDakaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound only as a field: unlike xiabanbukaDakaBtn just above, no listener is attached here, so
    // its clicks never reach onClick through this binding.
    target.shangbanbukaDakaBtn = Utils.findRequiredViewAsType(source, R.id.shangbanbuka_dakaBtn, "field 'shangbanbukaDakaBtn'", TextView.class);
    // Kept as a plain View because no cast type is requested for this id.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.xiabanContentTv = Utils.findRequiredViewAsType(source, R.id.xiaban_contentTv, "field 'xiabanContentTv'", TextView.class);
    target.waiqinTime = Utils.findRequiredViewAsType(source, R.id.waiqin_time, "field 'waiqinTime'", TextView.class);
    target.waiqinClock = Utils.findRequiredViewAsType(source, R.id.waiqin_clock, "field 'waiqinClock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waiqinbuka_dakaBtn, "field 'waiqinbukaDakaBtn' and method 'onClick'");
    target.waiqinbukaDakaBtn = Utils.castView(view, R.id.waiqinbuka_dakaBtn, "field 'waiqinbukaDakaBtn'", LinearLayout.class);
    waiqinbukaDakaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiqinLocationTv, "field 'waiqinLocationTv' and method 'onClick'");
    target.waiqinLocationTv = Utils.castView(view, R.id.waiqinLocationTv, "field 'waiqinLocationTv'", TextView.class);
    waiqinLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.waiqinDakaLayout = Utils.findRequiredViewAsType(source, R.id.waiqin_dakaLayout, "field 'waiqinDakaLayout'", LinearLayout.class);
    target.tvWaiqinTime = Utils.findRequiredViewAsType(source, R.id.tv_waiqinTime, "field 'tvWaiqinTime'", TextView.class);
    target.waiqinStateTv = Utils.findRequiredViewAsType(source, R.id.waiqin_stateTv, "field 'waiqinStateTv'", TextView.class);
    target.waiqinLayout1 = Utils.findRequiredViewAsType(source, R.id.waiqin_layout1, "field 'waiqinLayout1'", LinearLayout.class);
    target.waiqinAddressTv = Utils.findRequiredViewAsType(source, R.id.waiqin_addressTv, "field 'waiqinAddressTv'", TextView.class);
    target.waiqinDakadetail = Utils.findRequiredViewAsType(source, R.id.waiqin_dakadetail, "field 'waiqinDakadetail'", TextView.class);
    // Only assigned to the field; any click handling for this view has to be set up outside this
    // binding.
    target.waiqinDakaBtn = Utils.findRequiredViewAsType(source, R.id.waiqin_dakaBtn, "field 'waiqinDakaBtn'", TextView.class);
    target.line3 = Utils.findRequiredView(source, qiu.niorgai.R.id.line3, "field 'line3'");
    target.waiqinLayout = Utils.findRequiredViewAsType(source, R.id.waiqin_Layout, "field 'waiqinLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_applyControl, "field 'tvApplyControl' and method 'onClick'");
    target.tvApplyControl = Utils.castView(view, R.id.tv_applyControl, "field 'tvApplyControl'", TextView.class);
    tvApplyControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The switch is bound without a checked-change listener, so toggling it does nothing through
    // this class.
    target.openSwith = Utils.findRequiredViewAsType(source, R.id.openSwith, "field 'openSwith'", SwitchCompat.class);
    // The two image views are clickable as well, and their clicks go to the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaban_pic, "field 'ivXiabanPic' and method 'onClick'");
    target.ivXiabanPic = Utils.castView(view, R.id.iv_xiaban_pic, "field 'ivXiabanPic'", ImageView.class);
    ivXiabanPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Releases everything the constructor set; a second call throws, so the owner has to call it
   * exactly once, typically when the fragment's view is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalAttendanceFragment target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so even if a later step throws, the next unbind call still
    // stops at the guard.
    this.target = null;

    // Nulling every injected field stops the fragment from holding the discarded view hierarchy,
    // and any later use of these fields then fails with a NullPointerException rather than
    // touching stale views.
    target.timeTv = null;
    target.companyNameTv = null;
    target.avatar = null;
    target.usernameTv = null;
    target.contentTv = null;
    target.workTimeTv = null;
    target.time1 = null;
    target.shangbanDakaLayout = null;
    target.shangbanClock = null;
    target.shangbanDakaBtn = null;
    target.shangbanTime = null;
    target.shangbanLayout1 = null;
    target.shangbanLayout = null;
    target.timeXiaban = null;
    target.xiabanClock = null;
    target.xiabanDakaBtn = null;
    target.xiabanDakaLayout = null;
    target.shangbanAddressTv = null;
    target.shangbanDakadetail = null;
    target.xiabanTime = null;
    target.xiabanLayout1 = null;
    target.xiabanAddressTv = null;
    target.xiabanLayout = null;
    target.shangbanStateTv = null;
    target.xiabanStateTv = null;
    target.shangbanLocationTv = null;
    target.xiabanLocationTv = null;
    target.xiabanbukaDakaBtn = null;
    target.shangbanbukaDakaBtn = null;
    target.line2 = null;
    target.xiabanContentTv = null;
    target.waiqinTime = null;
    target.waiqinClock = null;
    target.waiqinbukaDakaBtn = null;
    target.waiqinLocationTv = null;
    target.waiqinDakaLayout = null;
    target.tvWaiqinTime = null;
    target.waiqinStateTv = null;
    target.waiqinLayout1 = null;
    target.waiqinAddressTv = null;
    target.waiqinDakadetail = null;
    target.waiqinDakaBtn = null;
    target.line3 = null;
    target.waiqinLayout = null;
    target.tvApplyControl = null;
    target.openSwith = null;
    target.ivPic = null;
    target.ivXiabanPic = null;

    // Each anonymous listener captures the final target, so removing the listeners breaks the
    // view-to-fragment link; each view is then dropped from this object.
    shangbanDakaBtnView.setOnClickListener(null);
    shangbanDakaBtnView = null;
    xiabanDakaBtnView.setOnClickListener(null);
    xiabanDakaBtnView = null;
    shangbanLocationTvView.setOnClickListener(null);
    shangbanLocationTvView = null;
    xiabanLocationTvView.setOnClickListener(null);
    xiabanLocationTvView = null;
    xiabanbukaDakaBtnView.setOnClickListener(null);
    xiabanbukaDakaBtnView = null;
    waiqinbukaDakaBtnView.setOnClickListener(null);
    waiqinbukaDakaBtnView = null;
    waiqinLocationTvView.setOnClickListener(null);
    waiqinLocationTvView = null;
    tvApplyControlView.setOnClickListener(null);
    tvApplyControlView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    // Last of the ten listener views; after this, the binding holds no reference to the fragment
    // or to any of its views.
    ivXiabanPicView.setOnClickListener(null);
    ivXiabanPicView = null;
  }
}
