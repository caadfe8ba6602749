/*
 * Binds the views of InfoEditAcitivty's layout to the activity's fields, and sends clicks on
 * nineteen of them to the activity's single onClick(View). The constructor looks up each id under
 * the source view. Every lookup is required, so a missing id or a view of the wrong type throws.
 * Each clickable view is also kept in a field of its own so that unbind can detach its listener.
 * unbind clears the activity's fields, removes those listeners and then calls the base unbind. It
 * works once per binding; a second call throws.
 */
package com.yc.everydaymeeting.mycenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Extends the base activity binding, so the views declared by the base class are bound in
 * super(...) before any of these.
 */
public class InfoEditAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set in the constructor and set back to null in unbind; null marks a binding that is already
   * cleared.
   */
  private InfoEditAcitivty target;

  /**
   * These nineteen fields exist only so unbind can remove the click listeners. The activity's own
   * fields point to the same views but are nulled before the listeners are detached.
   */
  private View myNicknameClickView;
  private View setIconClickView;
  private View phoneClickView;
  private View signClickView;
  private View genderClickView;
  private View birthdayClickView;
  private View erweimaClickView;
  private View umeetingShowSeniorLayoutClickView;
  private View realnameClickView;
  private View idtypeTxtClickView;
  private View idnumberTxtClickView;
  private View addressClickView;
  private View familyClickView;
  private View shenfenClickView;
  private View logoutBtnClickView;
  private View mChangpasswordClickView;
  private View tvYaoqingmaClickView;
  private View mailVTvClickView;
  private View mailTxtClickView;

  @UiThread
  public InfoEditAcitivty_ViewBinding(InfoEditAcitivty target) {
    // With one argument the window's decor view is the search root, so any id in the whole
    // activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoEditAcitivty_ViewBinding(final InfoEditAcitivty target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each clickable view: it holds the raw View between the lookup,
    // the cast and the listener setup.
    View view;
    // Plain fields use findRequiredViewAsType, which looks up the id and casts in one step; the
    // quoted text names the field in the exception thrown when the lookup or the cast fails.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.infoEditNickname = Utils.findRequiredViewAsType(source, R.id.info_edit_nickname, "field 'infoEditNickname'", TextView.class);
    // Clickable views take two steps, findRequiredView and then castView, because the same view is
    // needed both as the typed field and as the raw View that gets the listener.
    view = Utils.findRequiredView(source, R.id.my_nickname, "field 'myNickname' and method 'onClick'");
    target.myNickname = Utils.castView(view, R.id.my_nickname, "field 'myNickname'", RelativeLayout.class);
    myNicknameClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the first has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick with the clicked view, so the activity has
        // to tell the views apart itself.
        target.onClick(p0);
      }
    });
    target.setIconImg = Utils.findRequiredViewAsType(source, R.id.set_icon_img, "field 'setIconImg'", AvatarImageView.class);
    view = Utils.findRequiredView(source, R.id.set_icon, "field 'setIcon' and method 'onClick'");
    target.setIcon = Utils.castView(view, R.id.set_icon, "field 'setIcon'", RelativeLayout.class);
    setIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneT = Utils.findRequiredViewAsType(source, R.id.phone_t, "field 'phoneT'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", RelativeLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The signature row follows the same pattern: the label and value TextViews are bound plainly
    // and only the enclosing RelativeLayout gets a listener.
    target.signT = Utils.findRequiredViewAsType(source, R.id.sign_t, "field 'signT'", TextView.class);
    target.signTxt = Utils.findRequiredViewAsType(source, R.id.sign_txt, "field 'signTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", RelativeLayout.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.genderT = Utils.findRequiredViewAsType(source, R.id.gender_t, "field 'genderT'", TextView.class);
    target.genderTxt = Utils.findRequiredViewAsType(source, R.id.gender_txt, "field 'genderTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender, "field 'gender' and method 'onClick'");
    target.gender = Utils.castView(view, R.id.gender, "field 'gender'", RelativeLayout.class);
    genderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.birthdayT = Utils.findRequiredViewAsType(source, R.id.birthday_t, "field 'birthdayT'", TextView.class);
    target.birthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthday_txt, "field 'birthdayTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", RelativeLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR code row has a label but no value TextView; only the row itself is clickable.
    target.erweimaT = Utils.findRequiredViewAsType(source, R.id.erweima_t, "field 'erweimaT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erweima, "field 'erweima' and method 'onClick'");
    target.erweima = Utils.castView(view, R.id.erweima, "field 'erweima'", RelativeLayout.class);
    erweimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the TextView is bound without a listener, while its parent layout
    // umeeting_showSeniorLayout is the clickable view.
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout' and method 'onClick'");
    target.umeetingShowSeniorLayout = Utils.castView(view, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout'", RelativeLayout.class);
    umeetingShowSeniorLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // headLayout is bound only as a field and gets no listener.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.realnameT = Utils.findRequiredViewAsType(source, R.id.realname_t, "field 'realnameT'", TextView.class);
    target.realnameTxt = Utils.findRequiredViewAsType(source, R.id.realname_txt, "field 'realnameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname, "field 'realname' and method 'onClick'");
    target.realname = Utils.castView(view, R.id.realname, "field 'realname'", RelativeLayout.class);
    realnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike most rows, the ID type is clicked on the TextView itself rather than on an enclosing
    // layout.
    view = Utils.findRequiredView(source, R.id.idtype_txt, "field 'idtypeTxt' and method 'onClick'");
    target.idtypeTxt = Utils.castView(view, R.id.idtype_txt, "field 'idtypeTxt'", TextView.class);
    idtypeTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ID number follows the same inverted pattern: the text is clickable and the idnumber row
    // bound below is not.
    view = Utils.findRequiredView(source, R.id.idnumber_txt, "field 'idnumberTxt' and method 'onClick'");
    target.idnumberTxt = Utils.castView(view, R.id.idnumber_txt, "field 'idnumberTxt'", TextView.class);
    idnumberTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idnumber = Utils.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", RelativeLayout.class);
    target.addressT = Utils.findRequiredViewAsType(source, R.id.address_t, "field 'addressT'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    // The address row returns to the usual pattern of a clickable RelativeLayout around a label
    // and a value.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", RelativeLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.familyTxtT = Utils.findRequiredViewAsType(source, R.id.family_txt_t, "field 'familyTxtT'", TextView.class);
    target.familyTxt = Utils.findRequiredViewAsType(source, R.id.family_txt, "field 'familyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.family, "field 'family' and method 'onClick'");
    target.family = Utils.castView(view, R.id.family, "field 'family'", RelativeLayout.class);
    familyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shenfenT = Utils.findRequiredViewAsType(source, R.id.shenfen_t, "field 'shenfenT'", TextView.class);
    target.shenfenTxt = Utils.findRequiredViewAsType(source, R.id.shenfen_txt, "field 'shenfenTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenfen, "field 'shenfen' and method 'onClick'");
    target.shenfen = Utils.castView(view, R.id.shenfen, "field 'shenfen'", RelativeLayout.class);
    shenfenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seniorLayout is bound as a plain container with no click handling.
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    // The logout control is bound as a Button; castView throws if the layout declares another type
    // under this id.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onClick'");
    target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", Button.class);
    logoutBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ScrollView is bound only as a field for the activity to use.
    target.fixscrollView = Utils.findRequiredViewAsType(source, R.id.fixscrollView, "field 'fixscrollView'", ScrollView.class);
    target.mChangpasswordT = Utils.findRequiredViewAsType(source, R.id.m_changpassword_t, "field 'mChangpasswordT'", TextView.class);
    target.mChangpasswordTv = Utils.findRequiredViewAsType(source, R.id.m_changpassword_tv, "field 'mChangpasswordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_changpassword, "field 'mChangpassword' and method 'onClick'");
    target.mChangpassword = Utils.castView(view, R.id.m_changpassword, "field 'mChangpassword'", RelativeLayout.class);
    mChangpasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYaoqingmaTv = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma_tv, "field 'tvYaoqingmaTv'", TextView.class);
    target.tvYaoqingmaTxt = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma_txt, "field 'tvYaoqingmaTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yaoqingma, "field 'tvYaoqingma' and method 'onClick'");
    // This row is cast to LinearLayout, not RelativeLayout as the others are, and must have that
    // type in the layout.
    target.tvYaoqingma = Utils.castView(view, R.id.tv_yaoqingma, "field 'tvYaoqingma'", LinearLayout.class);
    tvYaoqingmaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mailT = Utils.findRequiredViewAsType(source, R.id.mail_t, "field 'mailT'", TextView.class);
    // In the mail row both the mail_v_tv and mail_txt TextViews are clickable, while the mail row
    // bound after them is not.
    view = Utils.findRequiredView(source, R.id.mail_v_tv, "field 'mailVTv' and method 'onClick'");
    target.mailVTv = Utils.castView(view, R.id.mail_v_tv, "field 'mailVTv'", TextView.class);
    mailVTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_txt, "field 'mailTxt' and method 'onClick'");
    target.mailTxt = Utils.castView(view, R.id.mail_txt, "field 'mailTxt'", TextView.class);
    mailTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four remaining views, the mail row, the department, the position and the company layout,
    // are bound without listeners.
    target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", RelativeLayout.class);
    target.depNameStv = Utils.findRequiredViewAsType(source, R.id.depNameStv, "field 'depNameStv'", TextView.class);
    target.positionNameStv = Utils.findRequiredViewAsType(source, R.id.positionNameStv, "field 'positionNameStv'", TextView.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reached through it.
    InfoEditAcitivty target = this.target;
    // Guards against a second unbind; after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry still hits the guard
    // above.
    this.target = null;

    // Nulls every view field the constructor set, in the same order, so the activity holds no
    // reference to the view tree after unbinding.
    target.nickname = null;
    target.infoEditNickname = null;
    target.myNickname = null;
    target.setIconImg = null;
    target.setIcon = null;
    target.phoneT = null;
    target.phoneTxt = null;
    target.phone = null;
    target.signT = null;
    target.signTxt = null;
    target.sign = null;
    target.genderT = null;
    target.genderTxt = null;
    target.gender = null;
    target.birthdayT = null;
    target.birthdayTxt = null;
    target.birthday = null;
    target.erweimaT = null;
    target.erweima = null;
    target.showSeniorTv = null;
    target.umeetingShowSeniorLayout = null;
    target.headLayout = null;
    target.realnameT = null;
    target.realnameTxt = null;
    target.realname = null;
    target.idtypeTxt = null;
    target.idnumberTxt = null;
    target.idnumber = null;
    target.addressT = null;
    target.addressTxt = null;
    target.address = null;
    target.familyTxtT = null;
    target.familyTxt = null;
    target.family = null;
    target.shenfenT = null;
    target.shenfenTxt = null;
    target.shenfen = null;
    target.seniorLayout = null;
    target.logoutBtn = null;
    target.fixscrollView = null;
    target.mChangpasswordT = null;
    target.mChangpasswordTv = null;
    target.mChangpassword = null;
    target.tvYaoqingmaTv = null;
    target.tvYaoqingmaTxt = null;
    target.tvYaoqingma = null;
    target.mailT = null;
    target.mailVTv = null;
    target.mailTxt = null;
    target.mail = null;
    target.depNameStv = null;
    target.positionNameStv = null;
    target.companyLayout = null;

    // No null checks are needed: the constructor assigned all nineteen click views, because
    // findRequiredView throws rather than return null. Each listener is removed before its field
    // is cleared.
    myNicknameClickView.setOnClickListener(null);
    myNicknameClickView = null;
    setIconClickView.setOnClickListener(null);
    setIconClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    genderClickView.setOnClickListener(null);
    genderClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    erweimaClickView.setOnClickListener(null);
    erweimaClickView = null;
    umeetingShowSeniorLayoutClickView.setOnClickListener(null);
    umeetingShowSeniorLayoutClickView = null;
    realnameClickView.setOnClickListener(null);
    realnameClickView = null;
    idtypeTxtClickView.setOnClickListener(null);
    idtypeTxtClickView = null;
    idnumberTxtClickView.setOnClickListener(null);
    idnumberTxtClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    familyClickView.setOnClickListener(null);
    familyClickView = null;
    shenfenClickView.setOnClickListener(null);
    shenfenClickView = null;
    logoutBtnClickView.setOnClickListener(null);
    logoutBtnClickView = null;
    mChangpasswordClickView.setOnClickListener(null);
    mChangpasswordClickView = null;
    tvYaoqingmaClickView.setOnClickListener(null);
    tvYaoqingmaClickView = null;
    mailVTvClickView.setOnClickListener(null);
    mailVTvClickView = null;
    mailTxtClickView.setOnClickListener(null);
    mailTxtClickView = null;

    // The base unbind runs last, releasing the base class's views after this class's.
    super.unbind();
  }
}
