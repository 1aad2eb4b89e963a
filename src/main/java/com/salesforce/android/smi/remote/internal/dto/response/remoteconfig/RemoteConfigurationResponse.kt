/*
 * Builds the configuration held by a parsed response. The given RemoteConfiguration is copied with
 * the response timestamp. On the copy's first form, each ChoiceListField is given the choice list
 * with the same choiceListId, and each hidden form field is flagged hidden.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RemoteConfigurationResponse(
    embeddedServiceConfig: RemoteConfiguration,
    val timestamp: Long
) {
    val embeddedServiceConfig = embeddedServiceConfig.copy(timestamp = timestamp).also { remoteConfiguration ->
        val choiceListConfiguration = remoteConfiguration.choiceListConfiguration
        // Only the first form is changed. With no forms, or no choice list configuration, the
        // fields keep their current values.
        remoteConfiguration.forms.firstOrNull()?.let { chatForm ->
            chatForm.formFields?.filterIsInstance<ChoiceListField>()?.forEach { choiceListField ->
                choiceListConfiguration?.choiceList?.firstOrNull {
                    it.choiceListId == choiceListField.choiceListId
                }?.let { choiceList ->
                    choiceListField.choiceList = choiceList
                }
            }
            chatForm.hiddenFormFields?.forEach { prechatField ->
                prechatField.hidden = true
            }
        }
    }
}
