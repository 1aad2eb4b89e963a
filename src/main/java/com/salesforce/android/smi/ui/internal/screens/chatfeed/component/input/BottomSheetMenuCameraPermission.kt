/*
 * Creates a file uri, stores it in the shared state that handleCameraCapture later reads, and
 * launches the camera with it.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.createFileUri

internal suspend fun launchCamera(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraImageUri: MutableState<Uri?>,
) {
    // If no uri can be created, neither the state nor the launcher is touched.
    context.createFileUri()?.let { uri ->
        cameraImageUri.value = uri
        cameraLauncher.launch(uri)
    }
}
