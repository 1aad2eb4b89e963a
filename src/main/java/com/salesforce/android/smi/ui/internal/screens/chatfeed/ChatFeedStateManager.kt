/*
 * Turns five input flows (remote configuration, fallback message, conversation, pre-chat
 * submission status and paging state) into one stream of ChatState values. For each combined
 * emission, computeStateByResults picks a base state from the configuration, conversation,
 * fallback message and submission status, in a fixed priority order. chatFeedStateFlow then
 * refines a ChatFeed result using the paging state, drops repeated states and hands each new state
 * to a caller-supplied action. That action runs in its own coroutine on ioDispatcher and is not
 * awaited.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.paging.LoadState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.ConversationStatus
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isVisiblePreChatFormEnabled
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import com.salesforce.android.smi.ui.navigation.SMIDestination
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Derives the chat feed state from the given flows.
 */
public class ChatFeedStateManager(
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Named by the fully qualified class name held in TAG.
     */
    private val logger = Logger.getLogger(TAG)

    /**
     * State defined on the Chat Feed level
     */
    public enum class ChatState(public val destination: SMIDestination = SMIDestination.ChatFeed(null)) {
        // Every constant except PreChat keeps the default destination ChatFeed(null); PreChat
        // routes to SMIDestination.PreChat().
        Loading,
        FallbackMessage,
        PreChat(SMIDestination.PreChat()),
        PreChatSubmitted,
        MidSessionPreChatRequired,
        MidSessionPreChatSubmitted,
        ChatFeed,
        Closed
    }

    /**
     * Returns a cold flow, so nothing is computed until it is collected; stateAction runs once for
     * each state that differs from the one before it.
     */
    internal fun chatFeedStateFlow(
        remoteConfigFlow: Flow<Result<RemoteConfiguration>>,
        fallbackMessageFlow: Flow<String?>,
        conversationFlow: Flow<Result<Conversation>>,
        preChatSubmissionStatusFlow: Flow<PreChatSubmissionStatus>,
        pagingStateFlow: Flow<ChatFeedPagingState>,
        stateAction: suspend (ChatState) -> Unit,
    ): Flow<ChatState> {
        // Emits nothing until each of the five flows has emitted at least once, then recomputes
        // whenever any of them emits.
        return combine(
            remoteConfigFlow,
            fallbackMessageFlow,
            conversationFlow,
            preChatSubmissionStatusFlow,
            pagingStateFlow,
        ) { remoteConfig,
            fallbackMessage,
            conversation,
            preChatSubmissionStatus,
            chatPagingState,
            ->
            logger.log(Level.INFO, "${remoteConfig.javaClass.simpleName}<${RemoteConfiguration::class.java.simpleName}>${(remoteConfig as? Result.Error)?.let { ": ${it.exception.message}" } ?: ""}")
            // Logs the Result subtype name, adding the exception message only for Result.Error,
            // e.g. "Error<Conversation>: timeout".
            logger.log(Level.INFO, "${conversation.javaClass.simpleName}<${Conversation::class.java.simpleName}>${(conversation as? Result.Error)?.let { ": ${it.exception.message}" } ?: ""}")

            computeStateByResults(
                remoteConfig,
                conversation,
                fallbackMessage,
                preChatSubmissionStatus,
            ).also { logger.log(Level.INFO, "Post computeState $it") }
                .let {
                    // The paging check can only downgrade ChatFeed, so a Closed or PreChat state
                    // still shows while paging refreshes.
                    if (it == ChatState.ChatFeed && chatPagingState.refreshState == LoadState.Loading) {
                        logger.log(Level.INFO, "Launching ChatFeed. Paging refresh state loading")
                        return@combine ChatState.Loading
                    }
                    // Submitted is checked before Unsubmitted, and both checks need a base
                    // ChatFeed state; with neither status, the base state passes through
                    // unchanged.
                    return@combine if (it == ChatState.ChatFeed && chatPagingState.isMidSessionPreChatRequired() && preChatSubmissionStatus == PreChatSubmissionStatus.Submitted) {
                        logger.log(Level.INFO, "Mid-session pre-chat submitted")
                        ChatState.MidSessionPreChatSubmitted
                    } else if (it == ChatState.ChatFeed && chatPagingState.isMidSessionPreChatRequired() && preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted) {
                        logger.log(Level.INFO, "Mid-session pre-chat required")
                        ChatState.MidSessionPreChatRequired
                    } else {
                        it
                    }
                }
        }
            .distinctUntilChanged()
            .map {
                // The new scope is not tied to the collector, so map returns right away and
                // stateAction may still be running after later states have been emitted.
                CoroutineScope(ioDispatcher).launch {
                    logger.log(Level.INFO, "Launch state action: $it")
                    stateAction(it)
                }
                return@map it
            }
    }

    /**
     * Branches are tried in order and the first match wins. For example, a loading configuration
     * gives Loading even when a fallback message is set, and a fallback message beats a closed
     * conversation.
     */
    private fun computeStateByResults(
        remoteConfig: Result<RemoteConfiguration>,
        conversation: Result<Conversation>,
        fallbackMessage: String?,
        preChatSubmissionStatus: PreChatSubmissionStatus,
    ): ChatState {
        return when {
            remoteConfig is Result.Loading -> {
                logger.log(Level.INFO, "Remote Configuration loading")
                ChatState.Loading
            }

            conversation is Result.Loading -> {
                logger.log(Level.INFO, "Display loading screen while we attempt to fetch the conversation")
                ChatState.Loading
            }

            fallbackMessage != null -> {
                logger.log(Level.INFO, "FallbackMessage is enabled $fallbackMessage")
                ChatState.FallbackMessage
            }

            // A missing or failed configuration also skips the Closed check, so a closed
            // conversation then yields ChatFeed, and pre-chat is never offered.
            remoteConfig is Result.Empty || remoteConfig is Result.Error -> {
                logger.log(Level.INFO, "Remote Configuration missing or failed")
                ChatState.ChatFeed
            }

            // Reachable only when the configuration is Success, because earlier branches catch
            // every other configuration result.
            conversation is Result.Success && conversation.data.status == ConversationStatus.Closed -> {
                logger.log(Level.INFO, "Conversation closed. Proceed to the chat feed and disable the input.")
                ChatState.Closed
            }

            conversation is Result.Success -> {
                logger.log(Level.INFO, "Conversation exists. Proceed to the chat feed")
                ChatState.ChatFeed
            }

            // Reached only when the conversation is not Success. A visible form or terms and
            // conditions wins over the hidden-only branch below.
            preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted
                && remoteConfig is Result.Success
                && (remoteConfig.data.isTermsAndConditionsEnabled() || remoteConfig.data.isVisiblePreChatFormEnabled()) -> {
                logger.log(Level.INFO, "Conversation missing and remote configuration should load pre-chat.")
                ChatState.PreChat
            }

            // With hidden pre-chat only, no form is shown, so the state jumps straight to
            // PreChatSubmitted while the status is still Unsubmitted.
            preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted
                && remoteConfig is Result.Success
                && remoteConfig.data.isOnlyHiddenPreChatEnabled() -> {
                logger.log(Level.INFO, "Only Hidden pre-chat is enabled.")
                ChatState.PreChatSubmitted
            }

            preChatSubmissionStatus == PreChatSubmissionStatus.Submitted
                && remoteConfig is Result.Success -> {
                logger.log(Level.INFO, "Pre-Chat was submitted and no existing conversation found.")
                ChatState.PreChatSubmitted
            }

            else -> {
                // Otherwise, open chat feed.
                logger.log(Level.INFO, "Otherwise, open chat feed")
                // Reached, for example, when pre-chat is unsubmitted but the configuration enables
                // neither a visible form, terms and conditions, nor hidden-only pre-chat.
                ChatState.ChatFeed
            }
        }
    }

    internal companion object {
        private val TAG = ChatFeedStateManager::class.java.name
    }
}
