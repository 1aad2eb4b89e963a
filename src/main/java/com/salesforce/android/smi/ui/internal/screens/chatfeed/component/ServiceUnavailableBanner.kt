/*
 * Shows a full-width status banner when the network indicator reports a connection change or when
 * the conversation is outside business hours. ServiceUnavailableBanner decides whether the banner
 * shows and animates it in and out. Banner picks the text, background color and icon, and network
 * state outranks business hours when choosing them. The three previews render the connected,
 * reconnecting and outside-hours cases.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun ServiceUnavailableBanner(
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinBusinessHours: Boolean,
) {
    // Visible if outside business hours or if the state is anything but None; for example, None
    // within hours hides it, while Connected shows it even within hours.
    val visible = !isWithinBusinessHours || networkIndicatorState != NetworkIndicatorManager.NetworkIndicatorState.None
    // Enter slides by an offset of 0, so the visible motion comes from expanding down from the top
    // edge while fading in from 30% alpha; exit combines the default slide, shrink and fade.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically { 0 } + expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = .3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        // The raw inputs are passed through, so Banner derives its content again from the same two
        // values.
        Banner(networkIndicatorState, isWithinBusinessHours)
    }
}

@Composable
private fun Banner(
    networkConnectivityStatus: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinBusinessHours: Boolean
) {

    // Branch order sets precedence: Connected, then Disconnected, then business hours.
    // Disconnected with isWithinBusinessHours false shows the reconnecting text, not the
    // outside-hours message. None within hours gives null.
    val resources = when {
        // Only the Connected case uses the success color; the other two share the chat feed banner
        // background.
        networkConnectivityStatus == NetworkIndicatorManager.NetworkIndicatorState.Connected -> {
            BannerResources(
                stringResource(R.string.smi_network_status_connected),
                MaterialTheme.branding.common.success,
                MaterialTheme.icons.bannerConnection
            )
        }
        networkConnectivityStatus == NetworkIndicatorManager.NetworkIndicatorState.Disconnected -> {
            BannerResources(
                stringResource(R.string.smi_network_status_reconnecting),
                MaterialTheme.branding.chatFeed.bannerBackground,
                MaterialTheme.icons.bannerConnection
            )
        }
        !isWithinBusinessHours -> {
            BannerResources(
                stringResource(R.string.smi_business_hours_outside),
                MaterialTheme.branding.chatFeed.bannerBackground,
                MaterialTheme.icons.bannerBusinessHours
            )
        }
        else -> null
    }

    // When resources are null, nothing is emitted, which matches the inputs for which
    // ServiceUnavailableBanner hides the banner.
    resources?.let {
        // Merging descendants makes accessibility services treat the icon and text as one node, so
        // the message is announced once.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(resources.backGroundColor)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no description because the text carries the meaning; the 12dp start
            // padding sits inside the 32dp size, which shrinks the drawn glyph.
            Icon(
                painter = resources.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(SMIDimens.Icon.dp32)
                    .padding(start = SMIDimens.Padding.dp12),
                tint = MaterialTheme.branding.chatFeed.bannerText
                    .tintable(resources.icon)
            )
            // Wrapping the width keeps the text only as wide as it needs, so the centered
            // arrangement keeps the icon and text side by side.
            Text(
                resources.text,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(SMIDimens.Padding.dp12),
                color = MaterialTheme.branding.chatFeed.bannerText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Preview(name = "Connected")
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ServiceUnavailableBannerConnectedPreview() {
    // Shows the connected banner even though isWithinBusinessHours is false, because network state
    // is checked first.
    SMITheme {
        ServiceUnavailableBanner(
            NetworkIndicatorManager.NetworkIndicatorState.Connected,
            false
        )
    }
}

@Preview(name = "Disconnected")
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ServiceUnavailableBannerDisconnectedPreview() {
    // Shows the reconnecting banner while within business hours.
    SMITheme {
        ServiceUnavailableBanner(
            NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
            true
        )
    }
}

@Preview(name = "BusinessHours")
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ServiceUnavailableBannerBusinessHoursPreview() {
    // With no network state, only the outside-hours message applies.
    SMITheme {
        ServiceUnavailableBanner(
            NetworkIndicatorManager.NetworkIndicatorState.None,
            false
        )
    }
}
