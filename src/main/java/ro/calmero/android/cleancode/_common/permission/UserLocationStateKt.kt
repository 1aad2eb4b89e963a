/*
 * Maps the stored permission flags and the runtime fine-location check to a UserLocationState
 * string.
 */
@file:JvmName("UserLocationStateKt")

package ro.calmero.android.cleancode._common.permission

import android.Manifest
import android.content.Context
import androidx.core.content.PermissionChecker
import androidx.core.content.PermissionChecker.PERMISSION_DENIED
import androidx.core.content.PermissionChecker.PERMISSION_GRANTED

fun findUserLocationState(
    context: Context,
    hasUserDeniedLocationForever: Boolean,
    hasPermissionNeverBeenAsked: Boolean
): String {
    // Order matters: never asked wins over the deny-forever flag, and the system is queried only
    // when neither flag is set.
    return when {
        hasPermissionNeverBeenAsked -> {
            UserLocationState.Unknown.state
        }
        hasUserDeniedLocationForever -> {
            UserLocationState.DenyForever.state
        }
        else -> {
            // Any other result, such as PERMISSION_DENIED_APP_OP, falls through to Unknown.
            when (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PERMISSION_DENIED -> UserLocationState.Deny.state
                PERMISSION_GRANTED -> UserLocationState.Allow.state
                else -> UserLocationState.Unknown.state
            }
        }
    }
}
