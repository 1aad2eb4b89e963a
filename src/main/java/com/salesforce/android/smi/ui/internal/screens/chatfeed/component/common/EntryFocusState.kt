package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The entry [entryId] the chat feed opened to: the feed scrolls to it once ([isScrolled]), gives
 * it the focus, and highlights its bubble once ([setAnimated]).
 */
internal class EntryFocusState(val entryId: String?) {
    var isScrolled: Boolean = false

    /** Set once the entry opened to has taken the focus. */
    var focused: Boolean = false

    private var isAnimated by mutableStateOf(false)

    /** Marks the highlight of the entry as played. */
    @JvmName("markAnimated")
    fun setAnimated(animated: Boolean) {
        isAnimated = animated
    }

    /** True while the entry [id] is the one opened to and its highlight has not played yet. */
    @Composable
    fun rememberAnimatedState(id: String?): State<Boolean> =
        remember(id) { derivedStateOf { id != null && id == entryId && !isAnimated } }

    /** True when the entry [id] is the one opened to. */
    @Composable
    fun rememberFocusedState(id: String?): State<Boolean> =
        remember(id) { mutableStateOf(id != null && id == entryId) }
}

/** The focus state of the chat feed being shown. */
internal val LocalEntryFocusState = compositionLocalOf { EntryFocusState(null) }
