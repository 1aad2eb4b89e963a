/*
 * Stores two composable lambdas rendering InboundFooter with one sender name and the current time;
 * they differ only in wasRevised.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import java.util.Date

internal object ComposableSingletonsInboundFooter {
    /**
     * The first leaves wasRevised at its default.
     */
    internal val `lambda$859879726`: @Composable () -> Unit = {
        InboundFooter(
            "John Doe",
            Date().time,
        )
    }

    /**
     * Same as the plain footer but with wasRevised set to true.
     */
    internal val `lambda$1472329050`: @Composable () -> Unit = {
        InboundFooter(
            "John Doe",
            Date().time,
            wasRevised = true,
        )
    }
}
