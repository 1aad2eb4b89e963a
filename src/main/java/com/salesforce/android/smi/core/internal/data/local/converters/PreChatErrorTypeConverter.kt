/*
 * Stores PreChatErrorType in a text column by its enum name.
 */
package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

internal object PreChatErrorTypeConverter {

    @TypeConverter
    @JvmStatic
    fun statusToString(status: PreChatErrorType): String = status.name

    @TypeConverter
    @JvmStatic
    fun stringToStatus(value: String): PreChatErrorType = PreChatErrorType.valueOf(value)
}
