/*
 * Binds CommentOnActivity's comment field to the EmojiEditText in its layout, failing at
 * construction if the id is missing or has another type, and clears it in unbind, which may run
 * only once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CommentOnActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private CommentOnActivity target;

  

    @UiThread
    public CommentOnActivity_ViewBinding(CommentOnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentOnActivity_ViewBinding(CommentOnActivity target, View source) {
        super(target, source);

        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", EmojiEditText.class);

    }

    @Override
    public void unbind() {
        CommentOnActivity target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.contentTv =null;
        super.unbind();
    }
}
