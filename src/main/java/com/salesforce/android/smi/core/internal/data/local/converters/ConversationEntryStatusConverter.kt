/*
 * Converts a ConversationEntryStatus to and from an Int for Room. statusToInt stores the enum's
 * value, not its name, and intToStatus reads it back with fromValue.
 */
package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

internal object ConversationEntryStatusConverter {

    @TypeConverter
    @JvmStatic
    fun statusToInt(status: ConversationEntryStatus): Int = status.value

    @TypeConverter
    @JvmStatic
    fun intToStatus(value: Int): ConversationEntryStatus = ConversationEntryStatus.fromValue(value)
}
