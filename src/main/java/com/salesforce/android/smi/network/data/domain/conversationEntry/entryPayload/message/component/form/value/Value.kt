/*
 * Models a value entered in a form as one subclass per ValueType, and each subclass sets valueType
 * to its own constant. stringValueToResponseValue goes the other way: from a string and a
 * ValueType it rebuilds the matching subclass, or gives null if the string does not parse as that
 * type.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import java.net.URL

/** A value the end user entered in a form, by its type. */
sealed class Value {
    abstract val valueType: ValueType

    enum class ValueType {
        TextValue,
        UrlValue,
        IntegerValue,
        DoubleValue,
        DateValue,
        DateTimeValue,
        StructuredValue,
    }

    data class TextValue(val textValue: String) : Value() {
        override val valueType: ValueType = ValueType.TextValue
    }

    data class UrlValue(val urlValue: URL) : Value() {
        override val valueType: ValueType = ValueType.UrlValue
    }

    data class IntegerValue(val integerValue: Int) : Value() {
        override val valueType: ValueType = ValueType.IntegerValue
    }

    data class DoubleValue(val doubleValue: Double) : Value() {
        override val valueType: ValueType = ValueType.DoubleValue
    }

    /**
     * The date is kept as plain text, and its format is not checked here.
     */
    data class DateValue(val dateValue: String) : Value() {
        override val valueType: ValueType = ValueType.DateValue
    }

    data class DateTimeValue(val dateTimeValue: String) : Value() {
        override val valueType: ValueType = ValueType.DateTimeValue
    }

    data class StructuredValue(val structuredValue: Map<String, Any?> = emptyMap()) : Value() {
        override val valueType: ValueType = ValueType.StructuredValue
    }

    companion object {
        /** Turns a stored string back into the value of [valueType]; null when it does not parse. */
        fun stringValueToResponseValue(value: String?, valueType: ValueType?): Value? {
            // If either argument is null, the result is null before any parsing starts.
            if (value == null || valueType == null) return null
            return when (valueType) {
                ValueType.TextValue -> TextValue(value)
                ValueType.UrlValue -> runCatching { UrlValue(URL(value)) }.getOrNull()
                // "12" gives IntegerValue(12), but "12.5" and "99999999999" (larger than
                // Int.MAX_VALUE) both give null.
                ValueType.IntegerValue -> value.toIntOrNull()?.let { IntegerValue(it) }
                ValueType.DoubleValue -> value.toDoubleOrNull()?.let { DoubleValue(it) }
                // The date and date-time strings pass through without checks, so any text becomes
                // a value here.
                ValueType.DateValue -> DateValue(value)
                ValueType.DateTimeValue -> DateTimeValue(value)
                // The string is not used for this type, and the result is always an empty
                // StructuredValue.
                ValueType.StructuredValue -> StructuredValue()
            }
        }
    }
}
