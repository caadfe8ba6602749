// Stand-in for TakePhoto (not served): asked before each TakePhoto call whether its permissions are there.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
	PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
