/*
 * Stores two composable lambdas once as object fields: the outer wraps AnimatedVisibility with
 * visible fixed true, passing the inner lambda, which draws AnimatedProgressIndicator in that
 * scope.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAnimatedProgressIndicator {
    internal val `lambda$-191753209`: @Composable AnimatedVisibilityScope.() -> Unit = { AnimatedProgressIndicator() }

    internal val `lambda$-2110792225`: @Composable () -> Unit = { AnimatedVisibility(visible = true, content = `lambda$-191753209`) }
}
