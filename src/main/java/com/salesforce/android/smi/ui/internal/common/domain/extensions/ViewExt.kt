package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.view.View
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shows the [WindowCompat] FullScreen Insets: `Type.statusBars()` and `Type.navigationBars()` if the composable
 * is within a [DialogWindowProvider].
 *
 * @receiver [View] containing the composable.
 */
internal fun View.showSystemUI() = toggleSystemUI(true)

/**
 * Hides the [WindowCompat] FullScreen Insets: `Type.statusBars()` and `Type.navigationBars()` if the composable
 * is within a [DialogWindowProvider].
 *
 * Additionally sets the window's dim amount to [dimAmount].
 *
 * @receiver [View] containing the composable.
 */
internal fun View.hideSystemUI(dimAmount: Float = 1.0f) = toggleSystemUI(false, dimAmount)

/**
 * Does nothing and yields null when there is no dialog window. showSystemUI also resets the dim
 * amount to 1.0, the maximum dim behind the dialog, not the previous value.
 */
private fun View.toggleSystemUI(isVisible: Boolean, dimAmount: Float = 1.0f) =
    dialogWindowProvider?.window?.let { window ->
        window.setDimAmount(dimAmount)

        WindowCompat.getInsetsController(window, window.decorView).apply {
            if (isVisible) {
                show(WindowInsetsCompat.Type.statusBars())
                show(WindowInsetsCompat.Type.navigationBars())
            } else {
                hide(WindowInsetsCompat.Type.statusBars())
                hide(WindowInsetsCompat.Type.navigationBars())
            }
            // While the bars are hidden, an edge swipe shows them temporarily and they hide again.
            // Showing the bars restores the default behaviour.
            systemBarsBehavior = if (isVisible) {
                WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            } else {
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

/**
 * Only the direct parent is checked, so a view nested deeper inside the dialog gets null.
 */
internal val View.dialogWindowProvider: DialogWindowProvider?
    get() = this.parent as? DialogWindowProvider
