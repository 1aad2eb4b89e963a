package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base level composable function which hosts content for screens navigated to.
 * This composable will include any global components such as a [SnackbarHost] which may be
 * configured to show snackbar messages. [ScreenScaffold.topAppBarActions] will pass in a callback
 * to configure a snackbar message.
 *
 * @param title The title to set as the app bar title followed by a back icon.
 * @param onBack The lambda function to execute when the back button is clicked.
 * @param backIcon The back icon shown on the top app bar.
 * @param topAppBarActions Any additional actions to include in the top app bar.
 * @param containerColor The container background color for the scaffold.
 * @param content The main content of the screen provided by the scaffold.
 */
@Composable
internal fun ScreenScaffold(
    title: Int,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.((snackBarText: String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.common.navigationBackground,
    content: @Composable ((snackBarText: String) -> Unit) -> Unit,
) {
    // The resource id is resolved here, so the title follows configuration changes such as a
    // locale change.
    ScreenScaffold(
        stringResource(title),
        onBack,
        backIcon,
        topAppBarActions,
        containerColor,
        content,
    )
}

/**
 * The overloaded function for [ScreenScaffold] which provides a text title.
 */
@Composable
internal fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.((snackBarText: String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.common.navigationBackground,
    content: @Composable ((snackBarText: String) -> Unit) -> Unit,
) {
    // The host state is remembered, so queued snackbars survive recomposition. It is created here,
    // not in the top bar, so the top bar and the content both post to the single SnackbarHost
    // below.
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Add a focus manager to clear focus when Scaffold is selected
    val focusManager = LocalFocusManager.current

    val components = LocalViewComponents.current
    Scaffold(
        modifier = Modifier.pointerInput(Unit) {
            // Any tap on the scaffold that is not consumed by a child clears focus, which usually
            // dismisses the keyboard. The Unit key keeps the gesture detector from restarting on
            // recomposition.
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus()
                },
            )
        },
        topBar = {
            components.ChatTopAppBar {
                // The top bar is passed as a slot to the ChatTopAppBar view component, so a host
                // can replace or wrap it while the bar still uses this scaffold's snackbar host.
                ScreenTopAppBar(
                    title,
                    onBack,
                    backIcon,
                    snackBarHostState,
                    topAppBarActions,
                )
            }
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState)
        },
        containerColor = containerColor,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .consumeWindowInsets(paddingValues)
                .padding(paddingValues)
                .imePadding()
                .consumeWindowInsets(WindowInsets.safeDrawing),
        ) {
            content { snackBarText ->
                scope.launch {
                    // Each call launches a new coroutine, and showSnackbar suspends until its
                    // snackbar is dismissed, so later messages queue behind the current one. If
                    // the composition leaves, the remembered scope is cancelled and any pending
                    // messages are dropped.
                    snackBarHostState.showSnackbar(snackBarText)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenTopAppBar(
    title: String,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    snackBarHostState: SnackbarHostState,
    topAppBarActions: @Composable RowScope.((snackBarText: String) -> Unit) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // The top bar always uses the navigation background, even when the caller passes a different
    // containerColor for the scaffold.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.branding.common.navigationBackground,
    )
    // The title is limited to one line with an ellipsis, and it is marked as a heading so
    // accessibility services can jump to it.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = MaterialTheme.branding.common.navigationText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        },
        navigationIcon = {
            backIcon?.let {
                // The button is shown only when backIcon is non-null, so passing null hides back
                // navigation entirely.
                IconButton(onClick = onBack) {
                    Icon(
                        painter = backIcon,
                        contentDescription = stringResource(
                            R.string.smi_pre_chat_back_button,
                        ),
                        tint = MaterialTheme.branding.common.navigationIcon.tintable(backIcon),
                    )
                }
            }
        },
        actions = {
            topAppBarActions(
                { snackBarText ->
                    scope.launch {
                        // This coroutine uses the top bar's own remembered scope but the same host
                        // state as the content callback, so messages from actions and content
                        // share one queue.
                        snackBarHostState.showSnackbar(snackBarText)
                    }
                },
            )
        },
        colors = colors,
    )
}

private fun handleSnackBar(
    text: String,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope,
    job: Job?,
): Job? {
    // This cancels the previous job, which ends the snackbar it was showing, and then starts the
    // new one. The returned job must be stored and passed back on the next call, or the cancel
    // step does nothing.
    job?.cancel()
    return scope.launch {
        snackBarHostState.showSnackbar(text)
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
internal fun ScreenScaffoldPreview() {
    SMITheme {
    }
}
