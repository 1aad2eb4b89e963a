/*
 * Holds one answer to a form input, either as a single typed Value or as the list of options the
 * end user picked. Each subclass sets inputValueType to the enum constant with its own name, so
 * the kind of answer can be read without a type check. inputId and inputlabel are shared by both
 * kinds, and inputlabel defaults to null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** What the end user answered to the input [inputId] of a form. */
sealed class InputValue {
    abstract val inputId: String
    abstract val inputlabel: TitleItem?
    abstract val inputValueType: InputValueType

    enum class InputValueType {
        SingleInputValue,
        SelectedOptionsInputValue,
    }

    data class SingleInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem? = null,
        val value: Value,
    ) : InputValue() {
        /**
         * This is set in the class body rather than the constructor, so equals, hashCode, toString
         * and copy leave it out.
         */
        override val inputValueType: InputValueType = InputValueType.SingleInputValue
    }

    data class SelectedOptionsInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem? = null,
        val selectedOptions: List<OptionItem.SelectionsOptionItem> = emptyList(),
    ) : InputValue() {
        override val inputValueType: InputValueType = InputValueType.SelectedOptionsInputValue
    }
}
