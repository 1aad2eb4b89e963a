/*
 * Pre-chat form definition holding the visible and hidden fields, and neither list has a default,
 * so both must be present.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreChatConfiguration(
    val formFields: List<PreChatField>,
    val hiddenFormFields: List<PreChatField>
) {
    /**
     * Marked transient and not read by the adapter, so this is always PreChat whatever the JSON
     * holds.
     */
    @Transient
    val formType: FormType = FormType.PreChat
}
