package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

/** The value of a [SurveyParameter] and its type. */
@JsonClass(generateAdapter = true)
data class SurveyParameterValue(
    val valueType: ValueType,
    val textValue: String,
)
