package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

/** A named value that fills a templated url. */
@JsonClass(generateAdapter = true)
data class SurveyParameter(
    val name: String,
    val value: SurveyParameterValue,
)
