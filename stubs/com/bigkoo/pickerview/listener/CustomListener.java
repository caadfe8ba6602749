// Stand-in for Android-PickerView's CustomListener (library not served): lets the caller wire up its own picker header layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
