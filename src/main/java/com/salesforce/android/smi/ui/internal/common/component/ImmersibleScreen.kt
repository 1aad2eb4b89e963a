/*
 * Switches one piece of caller content between a titled scaffold screen and a full-screen dialog
 * with hidden system bars, driven by a single remembered boolean. ImmersibleScreen owns that flag
 * and renders both forms inside opposite AnimatedVisibility blocks, so one fades out while the
 * other fades in. Each form wraps the content in an ImmersibleScreenScope that carries the current
 * flag, a toggle and a snackbar callback. A tap on the scaffold body enters immersive mode, and a
 * tap or dismissal in the dialog leaves it.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.salesforce.android.smi.ui.internal.common.domain.extensions.hideSystemUI
import com.salesforce.android.smi.ui.internal.common.domain.extensions.subtleClickable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Screen that may go immersion mode
 *
 * Default behaves like [DefaultScreen]
 * `initialImmersiveMode set to true` - displays [ImmersiveDialog]
 */
@Composable
internal fun ImmersibleScreen(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onClose: () -> Unit,
    initialImmersiveMode: Boolean = false,
    content: @Composable ImmersibleScreenScope.() -> Unit,
) {
    // Keyed on initialImmersiveMode, so a new value from the caller resets the flag and drops any
    // tap-driven changes; otherwise the flag survives recomposition.
    val immersiveMode = remember(initialImmersiveMode) { mutableStateOf(initialImmersiveMode) }

    // The two visible conditions are exact opposites, so only one form shows at rest, but both are
    // composed during a fade and the content runs in each.
    AnimatedVisibility(
        visible = !immersiveMode.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The snackbar callback comes from the scaffold's content lambda (it), so only this form
        // can show snackbars.
        DefaultScreen(
            modifier = modifier,
            title = stringResource(title),
            onClick = { immersiveMode.value = true },
            onClose = onClose,
            content = {
                content(
                    ImmersibleScreenScope(
                        isImmersive = immersiveMode.value,
                        toggle = { immersiveMode.value = !immersiveMode.value },
                        showSnackBar = it
                    )
                )
            },
        )
    }

    AnimatedVisibility(
        visible = immersiveMode.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // A no-op snackbar callback is passed here, so snackbar calls from the content while
        // immersive do nothing; onClick and dismissal both set the flag to false rather than
        // flipping it.
        ImmersiveDialog(
            modifier = modifier,
            onClick = { immersiveMode.value = false },
            content = {
                content(
                    ImmersibleScreenScope(
                        isImmersive = immersiveMode.value,
                        toggle = { immersiveMode.value = !immersiveMode.value },
                        showSnackBar = {}
                    )
                )
            },
        )
    }
}

/**
 * The scaffold's back action calls onClose and uses the delete icon, while a tap anywhere in the
 * body calls onClick; content is stacked from the bottom and centred horizontally.
 */
@Composable
private fun DefaultScreen(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable ((String) -> Unit) -> Unit,
) {
    ScreenScaffold(
        title = title,
        onBack = onClose,
        backIcon = MaterialTheme.icons.delete,
        content = {
            Column(
                modifier = modifier
                    .subtleClickable { onClick() }
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = { content(it) }
            )
        }
    )
}

// Full-screen dialog that hides the system bars; tapping anywhere invokes onClick.
@Composable
private fun ImmersiveDialog(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // usePlatformDefaultWidth false lets the dialog span the full width, and
    // decorFitsSystemWindows false lets it draw behind the system bars.
    Dialog(
        onDismissRequest = onClick,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Called during composition, so it runs again on every recomposition of the dialog body
        // rather than once.
        LocalView.current.hideSystemUI()
        Box(
            modifier = modifier
                .fillMaxSize()
                .subtleClickable { onClick() },
            contentAlignment = Alignment.TopStart,
            content = { content() }
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun ImmersibleScreenPreview() {
    SMITheme {
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun ImmersibleScreenTruePreview() {
    SMITheme {
    }
}
