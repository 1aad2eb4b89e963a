/*
 * Runs runtime permission requests for one activity and routes each answer to the callback under a
 * small integer code, which is also the Android request code. askForPermission reports at once
 * when the permission is already held. Otherwise it parks the caller's data in pendingData under
 * that code, may show a rationale dialog, and then asks the system. The activity must forward its
 * onRequestPermissionsResult here, where the code is looked up in pendingData, removed, and turned
 * into a granted or denied callback.
 */
package ro.calmero.android.controllers

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ro.calmero.android.x_base.PermissionCallback

/**
 * Asks for one runtime permission at a time and reports the answer to [permissionCallback] with
 * the permission's code: 0 write storage, 1 camera, 2 fine location, 3 read storage. A request
 * made with data reports it back through onPermissionGranted(code, data).
 */
class PermissionController(
    private val activity: Activity,
    private val permissionCallback: PermissionCallback
) {

    /**
     * An entry means a request for that code is waiting for its answer, and the value may be null.
     * Because the map is keyed by code, a second request for the same code before the first answer
     * replaces the stored data.
     */
    private val pendingData = mutableMapOf<Int, Any?>()

    /**
     * [details] is a message shown before asking again a permission that the user refused once.
     */
    @JvmOverloads
    fun askForPermission(permission: String, @StringRes details: Int? = null, data: Any? = null) {
        // The same number names the permission to the callback and serves as the system request
        // code, so results come back under it.
        val code = getPermissionCode(permission)
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            notifyGranted(code, data)
            return
        }
        // Stored even when data is null, so containsKey in onRequestPermissionsResult still finds
        // the request.
        pendingData[code] = data
        if (details != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            AlertDialog.Builder(activity)
                .setMessage(details)
                .setPositiveButton(android.R.string.ok) { _, _ -> requestPermission(permission, code) }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    pendingData.remove(code)
                    // Removing the entry makes any later result for this code be ignored.
                    permissionCallback.onPermissionDenied(code)
                }
                .show()
        } else {
            requestPermission(permission, code)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A code with no pending entry falls through untouched, for example the result of a
        // request the activity made elsewhere.
        if (!pendingData.containsKey(requestCode)) return
        val data = pendingData.remove(requestCode)
        // An empty grantResults, which Android sends when the request was cut short, counts as a
        // denial.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            notifyGranted(requestCode, data)
        } else {
            permissionCallback.onPermissionDenied(requestCode)
        }
    }

    private fun requestPermission(permission: String, code: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
    }

    private fun notifyGranted(code: Int, data: Any?) {
        if (data != null) {
            permissionCallback.onPermissionGranted(code, data)
        } else {
            permissionCallback.onPermissionGranted(code)
        }
    }

    /**
     * Both location permissions share code 2, so their answers cannot be told apart, and any
     * permission not listed gets 4.
     */
    private fun getPermissionCode(permission: String): Int = when (permission) {
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> 0
        Manifest.permission.CAMERA -> 1
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> 2
        Manifest.permission.READ_EXTERNAL_STORAGE -> 3
        else -> 4
    }
}
