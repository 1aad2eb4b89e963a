package com.salesforce.android.smi.ui.internal.common.domain.extensions

/**
 * Number is 1-based. Offset is measured in the text before any labels are inserted.
 */
internal data class CitationMetadata(
    /**
     * The citation number in the list.
     */
    val number: Int,
    /**
     * The position in the text where the citation number should be inserted.
     */
    val offset: Int
)
