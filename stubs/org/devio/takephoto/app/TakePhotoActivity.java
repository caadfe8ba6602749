// Stand-in for TakePhoto (not served): the library's own host activity (the app only names its class).
package org.devio.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity {
}
