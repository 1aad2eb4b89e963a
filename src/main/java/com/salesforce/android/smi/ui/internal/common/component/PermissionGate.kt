package com.salesforce.android.smi.ui.internal.common.component

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Shows [content] with an action that runs [onPermissionGranted] once [permission] is granted,
 * asking the user for it first when needed, or [onPermissionDenied] when it is refused. A null
 * permission needs no grant.
 */
@Composable
internal fun PermissionGate(
    permission: String?,
    onPermissionDenied: () -> Unit,
    onPermissionGranted: () -> Unit,
    content: @Composable (requestPermission: () -> Unit) -> Unit,
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else onPermissionDenied()
    }
    content {
        when {
            permission == null -> onPermissionGranted()
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ->
                onPermissionGranted()
            else -> launcher.launch(permission)
        }
    }
}
