package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem

/**
 * Orders stored option items by their sortId, the position they had in the original list.
 */
internal class OptionItemComparator : Comparator<DatabaseOptionItem> {
    override fun compare(first: DatabaseOptionItem, second: DatabaseOptionItem): Int =
        first.sortId.compareTo(second.sortId)
}
