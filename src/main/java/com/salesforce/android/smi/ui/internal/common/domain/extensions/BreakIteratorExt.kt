package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.text.BreakIterator

/**
 * The first break after [offset], or [BreakIterator.DONE] when [offset] lies outside the text
 * instead of throwing.
 */
internal fun BreakIterator.followingSafe(offset: Int): Int = try {
    following(offset)
} catch (exception: IllegalArgumentException) {
    BreakIterator.DONE
}
