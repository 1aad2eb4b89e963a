/*
 * Previews ServiceUnavailableBanner for three network indicator states, each paired with a
 * business-hours flag, so the banner's output for each combination can be viewed in the design
 * tool.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

/**
 * Covers the None, Disconnected and Connected states. Only None passes isWithinBusinessHours =
 * false; the other two pass true.
 */
@Preview
@Composable
private fun ServiceUnavailableBannerNonePreview() {
    ServiceUnavailableBanner(
        networkIndicatorState = NetworkIndicatorManager.NetworkIndicatorState.None,
        isWithinBusinessHours = false,
    )
}

@Preview
@Composable
private fun ServiceUnavailableBannerDisconnectedPreview() {
    // Differs from the None preview in both arguments, the state and the business-hours flag.
    ServiceUnavailableBanner(
        networkIndicatorState = NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        isWithinBusinessHours = true,
    )
}

@Preview
@Composable
private fun ServiceUnavailableBannerConnectedPreview() {
    // Uses the same business-hours flag as the Disconnected preview, so these two differ only in
    // network state.
    ServiceUnavailableBanner(
        networkIndicatorState = NetworkIndicatorManager.NetworkIndicatorState.Connected,
        isWithinBusinessHours = true,
    )
}
