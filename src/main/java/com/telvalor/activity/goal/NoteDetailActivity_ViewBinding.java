/*
 * Connects the views of a NoteDetailActivity layout to the activity's fields, and undoes that link
 * on unbind. The constructor finds each view by id under a source view, casts it to the field's
 * type and stores it. The avatar and name views also get a debounced click listener that calls the
 * activity's onViewClicked. unbind may run at most once: it nulls the fields, detaches both
 * listeners and then calls the base binding.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class NoteDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private NoteDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the avatar view.
   */
  private View avatarView;

  private View txtNameView;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    // A single lookup serves both the field and the listener; if the view is missing, Butter Knife
    // throws and names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtName, "field 'txtName' and method 'onViewClicked'");
    target.txtName = Utils.castView(view, R.id.txtName, "field 'txtName'", TextView.class);
    txtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    // contentTv's id comes from the calendar library's R class, not from the app's.
    target.contentTv = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteDetailActivity target = this.target;
    // A second call fails here, before it can reach the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.avatar = null;
    target.txtName = null;
    target.shareTv = null;
    target.contentTv = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    txtNameView.setOnClickListener(null);
    txtNameView = null;

    super.unbind();
  }
}
