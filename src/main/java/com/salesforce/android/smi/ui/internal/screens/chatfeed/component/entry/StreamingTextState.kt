package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import java.text.BreakIterator

/**
 * The progress of revealing a text word by word: the text, the index shown up to, the last index,
 * and the word breaks to step through.
 */
internal interface StreamingTextState {
    val text: String?
    var currentIndex: Int
    val isStreamingTokenSource: Boolean
    val lastIndex: Int
    val breakIterator: BreakIterator
}
