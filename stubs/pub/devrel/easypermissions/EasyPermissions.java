// Stand-in for EasyPermissions (not served): permission checks and requests over the platform API (the rationale shown first when the platform asks for one).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {
	public static boolean hasPermissions(Context context, String... perms) {
		for (String perm : perms) {
			if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
		}
		return true;
	}

	/**
	 * Unlike EasyPermissions, this never runs the AfterPermissionGranted method when every
	 * permission is already held, and cancelling the rationale reports no denial.
	 */
	public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
		boolean showRationale = false;
		for (String perm : perms) showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
		if (!showRationale) {
			ActivityCompat.requestPermissions(activity, perms, requestCode);
			return;
		}
		new AlertDialog.Builder(activity).setMessage(rationale)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/** The same for a fragment: the answer comes to the fragment's onRequestPermissionsResult. */
	public static void requestPermissions(final Fragment fragment, String rationale, final int requestCode, final String... perms) {
		boolean showRationale = false;
		for (String perm : perms) showRationale |= fragment.shouldShowRequestPermissionRationale(perm);
		if (!showRationale) {
			fragment.requestPermissions(perms, requestCode);
			return;
		}
		new AlertDialog.Builder(fragment.getActivity()).setMessage(rationale)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.requestPermissions(perms, requestCode))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
