package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

/**
 * Covers the None, Disconnected and Connected states. Only None passes needSpace = false; the
 * other two pass true.
 */
@Preview
@Composable
private fun ServiceUnavailableBannerNonePreview() {
    ServiceUnavailableBanner(
        iconState = NetworkIndicatorManager.NetworkIndicatorState.None,
        needSpace = false,
    )
}

@Preview
@Composable
private fun ServiceUnavailableBannerDisconnectedPreview() {
    ServiceUnavailableBanner(
        iconState = NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        needSpace = true,
    )
}

@Preview
@Composable
private fun ServiceUnavailableBannerConnectedPreview() {
    ServiceUnavailableBanner(
        iconState = NetworkIndicatorManager.NetworkIndicatorState.Connected,
        needSpace = true,
    )
}
