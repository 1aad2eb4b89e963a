package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents

/**
 * The parts of the chat screens that a host may replace. Each part is given the default content,
 * which it may show, wrap or leave out; the defaults show it unchanged.
 */
interface ViewComponents {

    /** The top bar of a screen. */
    @Composable
    fun ChatTopAppBar(content: @Composable () -> Unit) {
        content()
    }

    /** A text in markdown; [markdownRoot] draws it. */
    @Composable
    fun MarkdownContent(markdown: String, markdownRoot: @Composable () -> Unit) {
        markdownRoot()
    }

    /** The note that the conversation was closed. */
    @Composable
    fun ConversationClosed(content: @Composable () -> Unit) {
        content()
    }

    /** An entry of the chat feed. */
    @Composable
    fun ChatFeedEntry(entry: ChatFeedEntry, content: @Composable () -> Unit) {
        content()
    }

    companion object {
        /** The components that show the defaults. */
        val default: ViewComponents = object : ViewComponents {}
    }
}

/** An entry of the chat feed, as the current [ViewComponents] draw it. */
@Composable
fun ChatFeedEntry(entry: ChatFeedEntry, content: @Composable () -> Unit) {
    LocalViewComponents.current.ChatFeedEntry(entry, content)
}
