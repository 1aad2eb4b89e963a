package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.squareup.moshi.JsonClass

/** The text shown to confirm a form before it is sent. */
@JsonClass(generateAdapter = true)
data class ConfirmSection(
    val message: String,
)
