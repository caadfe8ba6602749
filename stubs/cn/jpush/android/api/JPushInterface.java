// Stand-in for JPush (no push server): initialising registers nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static void init(Context context) {
	}
}
