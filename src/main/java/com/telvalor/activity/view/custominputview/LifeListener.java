/*
 * Declares one callback per Activity lifecycle step plus onActivityResult, with the same
 * parameters Android uses for those events.
 */
package com.telvalor.activity.view.custominputview;

import android.content.Intent;
import android.os.Bundle;

public interface LifeListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
