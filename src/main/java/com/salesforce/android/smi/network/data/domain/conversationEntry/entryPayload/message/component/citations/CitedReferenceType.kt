package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

/** The kind of source that a citation points at. */
enum class CitedReferenceType {
    Link,
}
