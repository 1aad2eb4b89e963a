/*
 * Stores a composable lambda showing ChatFeedAlertDialog with a fixed failed-send title and text;
 * confirm and dismiss do nothing.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable

internal val alertDialogLambda: @Composable () -> Unit = {
    ChatFeedAlertDialog(
        title = "Message Failed",
        text = "Message failed to send. Retry?",
        onConfirm = {},
        onDismiss = {},
    )
}
