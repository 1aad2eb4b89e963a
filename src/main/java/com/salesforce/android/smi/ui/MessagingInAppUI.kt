package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalMessagingInAppUI

/** The chat screens of [uiClient]; [onExit] runs when the end user leaves them. */
@Composable
fun MessagingInAppUI(uiClient: UIClient, onExit: () -> Unit) {
    InternalMessagingInAppUI(uiClient = uiClient, onExit = onExit)
}
