// Stand-in for DialogUtil's SuperLvHolder (library not served): inflates a custom dialog body and lets the subclass find its views.
package com.hss01248.dialog.adapter;

import android.content.Context;
import android.view.View;

public abstract class SuperLvHolder {

    public View rootView;

    public SuperLvHolder(Context context) {
        rootView = View.inflate(context, setLayoutRes(), null);
        findViews();
    }

    protected abstract int setLayoutRes();

    protected abstract void findViews();

    public abstract void assingDatasAndEvents(Context context, Object bean);
}
