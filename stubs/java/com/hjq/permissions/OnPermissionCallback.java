// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): receives Android's answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted ones; all is false when some were denied. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied ones; never is true when Android will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
