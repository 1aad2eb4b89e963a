package com.salesforce.android.smi.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.InternalMessagingInAppUI
import com.salesforce.android.smi.ui.internal.InternalUIClientFactory

/**
 * The entry point of the chat screens for one [configuration]: opens them as an activity, or shows
 * them inside a composition.
 */
interface UIClient {
    val configuration: UIConfiguration

    /** The parts of the screens a host may replace. */
    var viewComponents: ViewComponents

    /** Fills the pre-chat fields before they are shown. */
    var preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField?>)?

    /** Opens the chat screens in their own activity. */
    fun openConversationActivity(context: Context)

    /** The intent that opens the chat screens. */
    fun createOpenConversationIntent(context: Context): Intent

    /** The chat screens; [conversationClosedCallback] runs when the end user leaves them. */
    @Composable
    fun MessagingInAppUI(conversationClosedCallback: () -> Unit) {
        InternalMessagingInAppUI(uiClient = this, onExit = conversationClosedCallback)
    }

    fun coreClient(context: Context): CoreClient

    fun conversationClient(context: Context): ConversationClient

    companion object {
        @get:JvmName("factoryInstance")
        val factory: UIClientFactory get() = InternalUIClientFactory

        @JvmStatic
        fun getFactory(): UIClientFactory = factory
    }
}
