/*
 * Shows one attachment in a viewer that supports zoom and pan but not rotation. Both public
 * overloads wrap AttachmentRendering in a shared container, a centered BoxWithConstraints that
 * fills the available size. The box's maximum width and height are handed on as the rendering's
 * container size. Of each transform update, only the zoom factor reaches the caller.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import java.io.File

/**
 * File overload: the file is passed as the attachment, with the same settings as the untyped
 * overload.
 */
@Composable
internal fun AttachmentViewport(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(
        modifier = modifier
    ) {
        // The container size comes from the enclosing box's max constraints, so the rendering fits
        // the space the container actually gets. The transform callback's second and third values
        // are dropped, so callers only hear about zoom.
        AttachmentRendering(
            attachment = file,
            containerConstraints = IntSize(constraints.maxWidth, constraints.maxHeight),
            contentDescription = contentDescription,
            enableZoom = true,
            enableRotate = false,
            enablePan = true,
            onTransformChanged = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick
        )
    }
}

/**
 * Overload taking an untyped attachment; it is forwarded unchanged to AttachmentRendering, so the
 * accepted types depend on it.
 */
@Composable
internal fun AttachmentViewport(
    modifier: Modifier = Modifier,
    attachment: Any?,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(
        modifier = modifier
    ) {
        // The settings mirror the File overload; change both together or the two entry points will
        // behave differently.
        AttachmentRendering(
            attachment = attachment,
            containerConstraints = IntSize(constraints.maxWidth, constraints.maxHeight),
            contentDescription = contentDescription,
            enableZoom = true,
            enableRotate = false,
            enablePan = true,
            onTransformChanged = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick
        )
    }
}

@Composable
private fun AttachmentPreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    // fillMaxSize is chained after the caller's modifier, so any size limits the caller set come
    // first. The box then fills what remains and centers content smaller than itself.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AttachmentViewportPreview() {
    SMITheme {
        // The preview uses a plain relative File and no-op callbacks inside the theme.
        AttachmentViewport(
            file = File("test"),
            onZoomChanged = {},
            onClick = {}
        )
    }
}
