/*
 * Tag values naming the kind of CitedDetails, read through its citedDetailsType property.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

enum class CitedDetailsType {
    InlineMetadata
}
