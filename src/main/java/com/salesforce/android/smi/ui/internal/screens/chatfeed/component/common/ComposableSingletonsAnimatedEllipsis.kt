/*
 * Holds a single reusable composable lambda that renders AnimatedEllipsis with its default
 * arguments.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAnimatedEllipsis {
    internal val `lambda$-483836240`: @Composable () -> Unit = { AnimatedEllipsis() }
}
