package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

import androidx.room.Ignore
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * A database object for information relating to an option message item.
 */
data class DatabaseOptionItem(
    val optionId: String,
    val title: String?,
    val type: MessageFormat.FormatType,
    val sortId: Int,
    val optionValue: String? = title,
    val parentId: String
) {
    /** The values of an experience-type option; not a column of the stored row. */
    @Ignore
    var experienceTypeValue: List<Map<String, Any>>? = null
}
