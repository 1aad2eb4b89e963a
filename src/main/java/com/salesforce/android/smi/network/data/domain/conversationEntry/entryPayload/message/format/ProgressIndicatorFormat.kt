/*
 * Defines progress indicator formats as a sealed interface whose one implementation, Text, carries
 * a string and reports its kind through formatType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonClass

public sealed interface ProgressIndicatorFormat {

    public val formatType: ProgressIndicatorFormatType

    public enum class ProgressIndicatorFormatType {
        Text;
        public companion object : MessageFormat.FormatType.EnumValueTypeHelper<ProgressIndicatorFormatType> {
            /**
             * valueOf matches names exactly, so "Text" gives Text, while "text" or any other name
             * returns null instead of throwing.
             */
            override fun enumValueOfOrNull(name: String): ProgressIndicatorFormatType? {
                return try {
                    valueOf(name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    public class Text(public val text: String) : ProgressIndicatorFormat {
        override val formatType: ProgressIndicatorFormatType = ProgressIndicatorFormatType.Text
    }
}
