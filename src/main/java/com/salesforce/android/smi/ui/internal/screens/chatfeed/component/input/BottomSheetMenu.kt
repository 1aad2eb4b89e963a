/*
 * Shows a modal sheet with three choices, gallery photos, a camera photo or any files, and each
 * choice is backed by an activity result launcher. Each launcher's result goes to a helper that
 * receives the returned uris, and the resulting attachments are passed through one callback that
 * forwards them and closes the sheet. The camera path first checks the CAMERA permission and
 * requests it when it is missing. launchCamera and handleCameraCapture both receive the remembered
 * cameraImageUri state. Nothing is shown while the sheet is closed or when the attachment
 * configuration does not allow the end user to send attachments.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlinx.coroutines.launch

/**
 * The sheet of ways to attach files to the next message: photos from the gallery, a photo from the
 * camera, or files. The chosen files go to [onSelectItems] and the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetMenu(
    showBottomSheet: Boolean,
    addedAttachmentCount: Int,
    onDismiss: () -> Unit,
    onSelectItems: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    attachmentConfiguration: AttachmentConfiguration,
    properties: DialogProperties = DialogProperties(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val cameraImageUri = remember { mutableStateOf<Uri?>(null) }
    // The photo, file and saved-camera results all come through here, so the selection is handed
    // on before the sheet is dismissed.
    val onAttachmentsUpdated: (List<Attachment>) -> Unit = { attachments ->
        onSelectItems(attachments)
        onDismiss()
    }

    // The launchers are created on every composition, ahead of the early return below, so their
    // registration does not depend on whether the sheet is shown.
    val photoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        handlePhotoPickMultiple(onAttachmentsUpdated, uris, context)
    }
    // A cancelled or failed capture reports false and only closes the sheet, adding nothing.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        if (isSaved) handleCameraCapture(onAttachmentsUpdated, cameraImageUri, context) else onDismiss()
    }
    // The string is read here because stringResource can only run during composition, not inside
    // the permission callback.
    val permissionDenied = stringResource(R.string.smi_attachment_camera_permission_denied)
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            scope.launch { launchCamera(context, cameraLauncher, cameraImageUri) }
        } else {
            showSnackBar(permissionDenied)
            onDismiss()
        }
    }
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        handleMultipleFilePicker(onAttachmentsUpdated, uris, context)
    }

    if (!showBottomSheet || !attachmentConfiguration.endUserToAgent) return

    ModalBottomSheet(onDismissRequest = onDismiss) {
        BottomSheetMenuItem(MaterialTheme.icons.photo, stringResource(R.string.smi_attachment_menu_photo)) {
            // The gallery picker is limited to images, and the user may choose several at once.
            photoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        BottomSheetMenuItem(MaterialTheme.icons.camera, stringResource(R.string.smi_attachment_menu_camera)) {
            // When the permission is already granted the camera opens straight away; otherwise the
            // permission callback above decides what happens next.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                scope.launch { launchCamera(context, cameraLauncher, cameraImageUri) }
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        BottomSheetMenuItem(MaterialTheme.icons.file, stringResource(R.string.smi_attachment_menu_file)) {
            fileLauncher.launch(arrayOf(ALL_FILES))
        }
    }
}

/**
 * Draws one row of the sheet. The whole row is clickable, and the icon has no content description
 * because the text beside it labels the row.
 */
@Composable
private fun BottomSheetMenuItem(icon: Painter, text: String, onClick: () -> Unit) {
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        leadingContent = {
            Icon(icon, null, Modifier.size(SMIDimens.Size.dp24), tintable(LocalContentColor.current, icon))
        },
        headlineContent = { Text(text) },
    )
}

private const val ALL_FILES = "*/*"
