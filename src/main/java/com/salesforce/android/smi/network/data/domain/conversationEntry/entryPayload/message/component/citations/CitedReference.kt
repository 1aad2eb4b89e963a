package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem

/** What a citation points at. */
sealed class CitedReference {
    abstract val citedReferenceType: CitedReferenceType

    /** A citation that points at the page [link], shown as [label]. */
    data class LinkCitedReference(
        val link: LinkItem,
        val label: String? = null,
        val recordId: String? = null,
    ) : CitedReference() {
        override val citedReferenceType: CitedReferenceType = CitedReferenceType.Link
    }
}
