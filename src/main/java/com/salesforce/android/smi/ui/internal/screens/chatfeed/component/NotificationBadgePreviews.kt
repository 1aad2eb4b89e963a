package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

/**
 * Together these previews cover counts of zero, one digit and three digits, each with the badge
 * shown.
 */
@Preview
@Composable
private fun NotificationBadgePreview() {
    NotificationBadge(
        isVisible = true,
        newMessageCount = 0,
        onClick = remember { {} },
    )
}

@Preview
@Composable
private fun NotificationBadgeFivePreview() {
    NotificationBadge(
        isVisible = true,
        newMessageCount = 5,
        onClick = remember { {} },
    )
}

@Preview
@Composable
private fun NotificationBadgeHundredPreview() {
    NotificationBadge(
        isVisible = true,
        newMessageCount = 100,
        onClick = remember { {} },
    )
}
