/*
 * Maps Android permission names to request codes and explanation texts, and checks whether
 * permissions are already granted. The two switch methods resolve one permission name each; the
 * check methods build on the single-permission check by looping over a varargs list.
 */
package ro.calmero.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import ro.calmero.android.R;

/**
 * The codes are small distinct integers so they can be told apart when a permission result comes
 * back.
 */
public class PermissionUtils {
    public static final int PERMISSION_CODE_STORAGE = 0;
    public static final int PERMISSION_CODE_CONTACTS = 1;
    public static final int PERMISSION_CODE_MY_LOCATION = 2;
    public static final int PERMISSION_CODE_READ_STORAGE = 3;

    /**
     * Returns a custom code for a given permission. The code is used in onRequestPermission Result

     * @param permission as defined by Manifest.permission.READ_CONTACTS ...
     * @return an integer custom code for each received param
     */
    public static int getCodeForPermission(final String permission) {
        // A null or empty name skips the switch and ends with -1.
        if (!TextUtils.isEmpty(permission)) {
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    return PERMISSION_CODE_STORAGE;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    return PERMISSION_CODE_READ_STORAGE;
                case Manifest.permission.GET_ACCOUNTS:
                    return PERMISSION_CODE_CONTACTS;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                // Fine and coarse location share one code, so a result with code 2 does not tell
                // which of the two was asked for.
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    return PERMISSION_CODE_MY_LOCATION;
                default:
                    break;
            }
        }
        // -1 is kept out of the codes above and marks an unmapped or empty permission.
        return -1;
    }

    /**
     * Returns the explanation text shown for a permission, or an empty string when no text is
     * defined.
     */
    public static String getDetailsForPermission(final Context context, final String permissionName) {
        if (!TextUtils.isEmpty(permissionName)) {
            switch (permissionName){
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION: {
                    return context.getString(R.string.permission_details_my_location);
                }
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE: {
                    return context.getResources().getString(R.string.permission_details_photo);
                }
                default:
                    break;
            }
        }
        // Names not listed above, including contacts, get no text here.
        return "";
    }

    /**
     * Informs if has permission.

     * @param ctx used for checking permissions
     * @param permission but in form permission (like Manifest.permission.READ_CONTACTS)
     * @return true if has permission or false otherwise
     */
    public static boolean hasGrantedPermission(final Context ctx, final String permission) {
        // Granted only when the status equals PERMISSION_GRANTED; any other status yields false.
        return (ActivityCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Stops at the first missing permission; an empty list yields true.
     */
    public boolean hasGrantedAllPermission(final Context ctx, final String... permissions) {
        for (String permission : permissions) {
            if (!hasGrantedPermission(ctx, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first granted permission; an empty list yields false.
     */
    public boolean hasGrantedAnyPermission(final Context ctx, final String... permissions) {
        for (String permission : permissions) {
            if (hasGrantedPermission(ctx, permission)) {
                return true;
            }
        }
        return false;
    }
}
