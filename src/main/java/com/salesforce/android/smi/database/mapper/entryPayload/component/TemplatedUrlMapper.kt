/*
 * Converts web view message content between the network domain form and its Room database row, in
 * both directions. Writing flattens each survey parameter to a name-to-text pair and keeps the
 * formatted URI. Reading rebuilds every pair as a parameter tagged TextValue and turns the stored
 * URIs back into strings, so a parameter's original value type does not survive a round trip.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameterValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * The entry id is both the row id and its parent entry id, and path parameters are always stored
 * as an empty map.
 */
internal fun mapToDatabaseWebView(entryId: String, input: StaticContentFormat.WebViewFormat) = DatabaseWebView(
    id = entryId,
    title = input.title.title,
    uri = URLUtils.run { input.baseUrl.toUriOrNull },
    queryParams = input.parameters.mapToDatabaseParameters(),
    pathParams = emptyMap(),
    parentEntryId = entryId,
    formattedUri = input.templatedWebView.formattedUri
)

internal fun mapToWebView(input: DatabaseWebView) = StaticContentFormat.WebViewFormat(
    url = input.uri.toString(),
    title = TitleItem.DefaultTitleItem(input.title),
    parameters = input.queryParams.mapToSurveyParameters(),
    formattedUrlString = input.formattedUri?.toString()
)

/**
 * A null list gives an empty map. With duplicate names, associate keeps the last one, so
 * parameters a=1 then a=2 store {a=2}.
 */
private fun List<SurveyParameter>?.mapToDatabaseParameters(): Map<String, String> =
    this?.associate { it.name to it.value.textValue } ?: emptyMap()

private fun Map<String, String>.mapToSurveyParameters() =
    map { SurveyParameter(it.key, SurveyParameterValue(ValueType.TextValue, it.value)) }
