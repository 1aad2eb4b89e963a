/*
 * Declares the closed, serializable set of screen destinations, each data-bearing one carrying an
 * optional id or a mode string.
 */
package com.salesforce.android.smi.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface SMIDestination {

    @Serializable
    data class Start(
        val entryId: String? = null
    ) : SMIDestination

    /**
     * Form is a plain class, not a data class, so two Forms with the same entryId are not equal.
     */
    @Serializable
    class Form(val entryId: String? = null) : SMIDestination

    @Serializable
    data class ChatFeed(
        val entryId: String? = null
    ) : SMIDestination

    @Serializable
    data class AttachmentViewer(
        val attachmentId: String? = null
    ) : SMIDestination

    @Serializable
    class PreChat(val mode: String) : SMIDestination {
        /**
         * Stores the enum's name, so PreChat() holds "SubmissionReceipt" as its mode string.
         */
        constructor(mode: PreChatMode = PreChatMode.SubmissionReceipt) : this(mode.name)
    }

    /**
     * Options and TranscriptViewer are nested here but implement SMIDestination directly, not
     * OptionsDestination.
     */
    @Serializable
    data object OptionsDestination : SMIDestination {
        @Serializable
        data object Options : SMIDestination
        @Serializable
        data object TranscriptViewer : SMIDestination
    }
    data object PopBackStack : SMIDestination
}
