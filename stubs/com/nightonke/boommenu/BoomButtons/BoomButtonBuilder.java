// Stand-in for BoomMenu's BoomButtonBuilder (library not served): what a boom button shows.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

public abstract class BoomButtonBuilder<T extends BoomButtonBuilder> {

    protected int normalImageRes;

    @SuppressWarnings("unchecked")
    public T normalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
        return (T) this;
    }

    public abstract BoomButton build(Context context);
}
