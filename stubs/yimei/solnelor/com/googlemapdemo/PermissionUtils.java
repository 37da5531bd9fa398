// Stand-in for the unserved googlemapdemo PermissionUtils helper: runtime permission request and
// result check through the support library.
package yimei.solnelor.com.googlemapdemo;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/** Requests one runtime permission and reads its result. */
public class PermissionUtils {

    /** The last argument's meaning is not used by this stand-in. */
    public static void requestPermission(AppCompatActivity activity, int requestId, String permission,
                                         boolean finishActivity) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
    }

    /** True when the result arrays grant the given permission. */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
