/*
 * Lets Room store the MessageFormat.FormatType of a message as text. typeToString writes the
 * subtype's name, and stringToType tries each known format enum in turn until one accepts the
 * text. Any text written here must be found again by that lookup chain, so the two methods have to
 * be changed together.
 */
package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

internal object FormatTypeConverter {

    @TypeConverter
    @JvmStatic
    fun typeToString(type: MessageFormat.FormatType): String {
        // The when covers all five subtypes without an else. FormResponseFormatType alone writes
        // scopedName instead of name.
        return when (type) {
            is ChoicesFormat.ChoicesFormatType -> type.name
            is ChoicesResponseFormat.ChoicesResponseFormatType -> type.name
            is StaticContentFormat.StaticContentFormatType -> type.name
            is FormFormat.FormFormatType -> type.name
            is FormResponseFormat.FormResponseFormatType -> type.scopedName
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToType(value: String): MessageFormat.FormatType {
        // When two enums share a constant name, the first enum in this chain that accepts the text
        // wins. Text that no enum accepts throws, which fails the Room read of that row.
        return StaticContentFormat.StaticContentFormatType.enumValueOfOrNull(value)
            ?: ChoicesFormat.ChoicesFormatType.enumValueOfOrNull(value)
            ?: ChoicesResponseFormat.ChoicesResponseFormatType.enumValueOfOrNull(value)
            ?: FormFormat.FormFormatType.enumValueOfOrNull(value)
            ?: FormResponseFormat.FormResponseFormatType.enumValueOfOrNull(value)
            ?: throw Exception("Unsupported format type string: $value")
    }
}
