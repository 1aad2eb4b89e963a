package com.salesforce.android.smi.ui.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavDestination

/** Moves between the chat screens. */
interface SMINavigation {
    /** The screen shown before the current one. */
    var previousRoute: NavDestination?

    /** The screen shown now. */
    val currentRoute: NavDestination?

    fun navigateBack()

    fun navigateToChatFeed(entryId: String? = null)

    fun navigateToPreChat(mode: PreChatMode)

    fun navigateToForm(entryId: String)

    fun navigateToOptions()

    fun navigateToTranscriptViewer()

    fun navigateToAttachmentViewer(attachmentId: String)
}

/** The navigation of the chat screens being shown. */
val LocalSMINavigation = staticCompositionLocalOf<SMINavigation> {
    error("No SMINavigation provided")
}
