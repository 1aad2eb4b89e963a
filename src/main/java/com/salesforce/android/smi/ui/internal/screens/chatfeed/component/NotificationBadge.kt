/*
 * Shows a small floating button in the bottom-end corner of the space it is given. The button
 * fades in and out with isVisible and calls onClick when tapped. A count badge is attached to it
 * only while newMessageCount is above zero.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * The button that scrolls the feed back to its newest entry, shown while [isVisible] (the feed is
 * scrolled back), with the count of new messages when there are any.
 */
@Composable
internal fun NotificationBadge(
    isVisible: Boolean,
    newMessageCount: Int,
    onClick: () -> Unit,
) {
    // The Box fills the whole available area so that BottomEnd alignment pins the button to the
    // lower trailing corner, over whatever it is layered on.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
            BadgedBox(
                modifier = Modifier.padding(SMIDimens.Padding.dp16),
                badge = {
                    if (newMessageCount > 0) {
                        // The count is printed in full: with 3 new messages the badge reads "3",
                        // and at 0 no badge is drawn at all.
                        Badge { Text(text = newMessageCount.toString()) }
                    }
                },
            ) {
                // The container color comes from the branding's icon background and the icon is
                // tinted from the icon foreground, instead of the Material defaults.
                SmallFloatingActionButton(
                    onClick = onClick,
                    containerColor = MaterialTheme.branding.common.iconBackground,
                ) {
                    Icon(
                        painter = MaterialTheme.icons.jumpTo,
                        contentDescription = stringResource(R.string.smi_notification_badge_accessibility),
                        tint = MaterialTheme.branding.common.iconForeground.tintable(MaterialTheme.icons.jumpTo),
                    )
                }
            }
        }
    }
}
