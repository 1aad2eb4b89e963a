/*
 * Maps each chat screen request onto AbstractNavigation.navigate with the right back-stack
 * options. The feed and conversation-start pre-chat clear the stack up to the graph root. Forms,
 * options, transcripts, attachments and the other pre-chat modes push on top. navigateBack sends
 * overlay screens back to a fresh chat feed and otherwise pops one entry.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.navOptions

import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMIDestination
import com.salesforce.android.smi.ui.navigation.SMINavigation

internal class ChatNavigation(
    navController: NavController,
    onExit: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    debounceInterval: Long,
) : AbstractNavigation(
    navController = navController,
    onExit = onExit,
    lifecycleOwner = lifecycleOwner,
    debounceInterval = debounceInterval,
),
    SMINavigation {

    override fun navigateBack() {
        (
            currentRoute?.run {
                // This is true for the attachment viewer, form, options, transcript viewer or any
                // options destination, and a null current route counts as false. Example: on Form
                // it yields true and goes to the feed, while on PreChat it yields false and pops.
                if (hasRoute(SMIDestination.AttachmentViewer::class).not() &&
                    hasRoute(SMIDestination.Form::class).not() &&
                    hasRoute(SMIDestination.OptionsDestination.Options::class).not() &&
                    hasRoute(SMIDestination.OptionsDestination.TranscriptViewer::class).not() &&
                    hasRoute(SMIDestination.OptionsDestination::class).not()
                ) {
                    return@run false
                }
                return@run true
            } ?: false
            )
            .takeIf { it }
            ?.run {
                // navigate returns Unit, never null, so the popBackStack branch below runs only
                // when takeIf has filtered out false.
                navigate(route = SMIDestination.ChatFeed(), navOptions = navOptionsPopToGraph(true))
            }
            ?: run {
                popBackStack()
            }
    }

    override fun navigateToChatFeed(entryId: String?) {
        navigate(SMIDestination.ChatFeed(entryId), navOptionsPopToGraph(true))
    }

    override fun navigateToPreChat(mode: PreChatMode) {
        when (mode) {
            PreChatMode.ConversationStart -> {
                navigate(SMIDestination.PreChat(mode), navOptionsPopToGraph(false))
            }
            PreChatMode.SessionStart, PreChatMode.SubmissionReceipt -> {
                // Without options, pre-chat pushes onto the current stack. Because PreChat isn't
                // in navigateBack's list, going back pops to the prior screen.
                navigate(SMIDestination.PreChat(mode))
            }
        }
    }

    override fun navigateToForm(entryId: String) {
        navigate(SMIDestination.Form(entryId))
    }

    override fun navigateToOptions() {
        navigate(SMIDestination.OptionsDestination.Options)
    }

    override fun navigateToTranscriptViewer() {
        navigate(SMIDestination.OptionsDestination.TranscriptViewer)
    }

    override fun navigateToAttachmentViewer(attachmentId: String) {
        navigate(SMIDestination.AttachmentViewer(attachmentId))
    }

    /**
     * launchSingleTop avoids a duplicate top entry. popUpTo the graph root, with saveState and
     * restoreState off, discards the state of popped entries. With inclusive set to true, the
     * graph root entry itself is removed as well.
     */
    private fun navOptionsPopToGraph(inclusive: Boolean = false) = navOptions {
        launchSingleTop = true
        restoreState = false
        popUpTo(graphRoot.id) {
            saveState = false
            this.inclusive = inclusive
        }
    }
}
