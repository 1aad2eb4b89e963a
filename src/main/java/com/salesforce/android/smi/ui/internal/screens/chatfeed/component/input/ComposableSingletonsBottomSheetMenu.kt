/*
 * Holds fixed composable lambdas as fields of one object, so each is built once and reused rather
 * than recreated on every recomposition. Three draw a 24 dp photo, camera or file icon taken from
 * MaterialTheme.icons and passed through tintable with the current LocalContentColor. Three draw a
 * bare 24 dp Spacer. The last renders BottomSheetMenu with empty remembered callbacks.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

// Shared composable lambdas (icons and spacers) used by the bottom sheet menu.
internal object ComposableSingletonsBottomSheetMenu {
    /**
     * The content description is null, so accessibility services get no label for this photo icon.
     * tintable receives both the ambient content color and the same icon being drawn.
     */
    internal val `lambda$_13862384`: @Composable () -> Unit = {
        Icon(
            MaterialTheme.icons.photo,
            null,
            Modifier.size(SMIDimens.Size.dp24),
            tintable(
                LocalContentColor.current,
                MaterialTheme.icons.photo
            )
        )
    }

    /**
     * Empty box of the same 24 dp size as the icons, taking up that space without drawing
     * anything.
     */
    internal val `lambda$1652011311`: @Composable () -> Unit = {
        Spacer(
            Modifier.size(SMIDimens.Size.dp24)
        )
    }

    /**
     * Camera icon built the same way as the photo one: null description, fixed 24 dp size and the
     * same tintable call with the camera icon.
     */
    internal val `lambda$_439952135`: @Composable () -> Unit = {
        Icon(
            MaterialTheme.icons.camera,
            null,
            Modifier.size(SMIDimens.Size.dp24),
            tintable(
                LocalContentColor.current,
                MaterialTheme.icons.camera
            )
        )
    }

    /**
     * Same 24 dp Spacer as above, kept as its own field so callers can hold a separate instance.
     */
    internal val `lambda$_1558132648`: @Composable () -> Unit =
        {
            Spacer(
                Modifier.size(SMIDimens.Size.dp24)
            )
        }

    /**
     * File icon built the same way as the photo and camera ones.
     */
    internal val `lambda$185246091`: @Composable () -> Unit =
        {
            Icon(
                MaterialTheme.icons.file,
                null,
                Modifier.size(
                    SMIDimens.Size.dp24
                ),
                tintable(
                    LocalContentColor.current,
                    MaterialTheme.icons.file
                )
            )
        }

    /**
     * The third 24 dp Spacer, matching the other two, so all three icon slots have an equal-sized
     * blank counterpart.
     */
    internal val `lambda$_1269079190`: @Composable () -> Unit = {
        Spacer(
            Modifier.size(SMIDimens.Size.dp24)
        )
    }

    // Menu shown with no-op callbacks and default attachment settings.
    internal val `lambda$845753822`: @Composable () -> Unit = {
        BottomSheetMenu(
            true,
            3,
            remember { {} },
            remember { {} },
            remember { {} },
            AttachmentConfiguration(),
            DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        )
    }
}
