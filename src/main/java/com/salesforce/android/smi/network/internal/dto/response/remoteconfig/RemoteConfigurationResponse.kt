/*
 * Pairs a decoded remote configuration with its timestamp and keeps a copy stamped with that
 * timestamp, whose first form is adjusted once when the object is built.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RemoteConfigurationResponse(
    embeddedServiceConfig: RemoteConfiguration,
    val timestamp: Long
) {
    val embeddedServiceConfig = embeddedServiceConfig.copy(
        timestamp = timestamp
    ).apply {
        // Assign the matching ChoiceList to the raw field
        val configList = choiceListConfiguration

        // Only the first form is used, and a field keeps its current choiceList when no list has
        // its choiceListId or when the configuration is null.
        forms.firstOrNull()?.formFields?.filterIsInstance<ChoiceListField>()?.forEach { field ->
            configList?.choiceList?.firstOrNull { choiceList -> choiceList.choiceListId == field.choiceListId }
                ?.let { choiceList -> field.choiceList = choiceList }
        }

        forms.firstOrNull()?.hiddenFormFields?.forEach {
            it.hidden = true
        }
    }
}
