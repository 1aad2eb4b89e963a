/*
 * Describes one choice with its order, name, id, default flag and label, and prints as its label
 * alone.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String
) {
    override fun toString(): String {
        return label
    }
}
