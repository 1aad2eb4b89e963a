/*
 * Holds the state that the chat screens share while they are shown. Its clients and settings come
 * from a UIClient, and its navigation calls are forwarded to the SMINavigation passed in.
 * rememberGlobalState builds it once per UIClient and NavHostController, with a ChatNavigation
 * that drives that controller. navigate translates the older ChatFeedDestination values into those
 * navigation calls.
 */
package com.salesforce.android.smi.ui.internal

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatNavigation
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.navigation.SMINavigation

/**
 * What every chat screen shares while the screens are shown: the clients of [uiClient], its
 * configuration and overrides, and the navigation between the screens.
 */
class SMIGlobalState(
    context: Context,
    private val uiClient: UIClient,
    val navController: NavHostController,
    navigation: SMINavigation,
    val animationDuration: Int = DEFAULT_ANIMATION_DURATION,
) : SMINavigation by navigation {

    /**
     * The configuration, view components and pre-chat provider are getters that read uiClient on
     * each access, so a host that replaces viewComponents or preChatFieldValueProvider is seen at
     * the next read.
     */
    val uiConfiguration: UIConfiguration get() = uiClient.configuration

    val viewComponents: ViewComponents get() = uiClient.viewComponents

    val preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField?>)?
        get() = uiClient.preChatFieldValueProvider

    /**
     * The two clients are fetched once, when the state is built. context is used only for these
     * two calls and is not kept.
     */
    val coreClient: CoreClient = uiClient.coreClient(context)

    val conversationClient: ConversationClient = uiClient.conversationClient(context)

    /**
     * The color and icon overrides exist only on InternalUIClient; any other UIClient
     * implementation gives null.
     */
    val colorsOverride: SMIColorSchemes? get() = (uiClient as? InternalUIClient)?.colorsOverride

    val iconsOverride: SMIIcons? get() = (uiClient as? InternalUIClient)?.iconsOverride

    /** Moves to [destination], named the way the older screens name it. */
    fun navigate(destination: ChatFeedDestination) {
        // Values are read from argsValueMap. Form and AttachmentViewer do nothing when their id is
        // missing, ChatFeed passes a missing entryId on as null, and PreChat converts its "mode"
        // string through fromString.
        when (destination) {
            is ChatFeedDestination.PopBackStack -> navigateBack()
            is ChatFeedDestination.ChatFeed -> navigateToChatFeed(destination.argsValueMap["entryId"])
            is ChatFeedDestination.PreChat -> navigateToPreChat(
                ChatFeedDestination.PreChat.PreChatMode.fromString(destination.argsValueMap["mode"])
            )
            is ChatFeedDestination.Form -> destination.argsValueMap["entryId"]?.let { navigateToForm(it) }
            is ChatFeedDestination.OptionsDestination.Options,
            is ChatFeedDestination.OptionsDestination -> navigateToOptions()
            is ChatFeedDestination.OptionsDestination.TranscriptViewer -> navigateToTranscriptViewer()
            is ChatFeedDestination.AttachmentViewer -> destination.argsValueMap["attachmentId"]?.let { navigateToAttachmentViewer(it) }
        }
    }

    companion object {
        /**
         * The animation duration is in milliseconds. The 500 ms debounce interval is passed to
         * ChatNavigation.
         */
        private const val DEFAULT_ANIMATION_DURATION = 300
        private const val NAVIGATION_DEBOUNCE_INTERVAL = 500L

        /** The state for [uiClient], kept across recompositions. */
        @Composable
        fun rememberGlobalState(context: Context, uiClient: UIClient, onExit: () -> Unit): SMIGlobalState {
            // The controller is remembered in this composition, so recompositions keep the same
            // back stack.
            val navController = rememberNavController()
            val lifecycleOwner = LocalLifecycleOwner.current
            // The state is rebuilt only when uiClient or navController changes. context, onExit
            // and lifecycleOwner are taken from the composition that built it and are not keys, so
            // later changes to them keep the old values.
            return remember(uiClient, navController) {
                SMIGlobalState(
                    context = context,
                    uiClient = uiClient,
                    navController = navController,
                    navigation = ChatNavigation(
                        navController = navController,
                        onExit = onExit,
                        lifecycleOwner = lifecycleOwner,
                        debounceInterval = NAVIGATION_DEBOUNCE_INTERVAL,
                    ),
                )
            }
        }
    }
}
