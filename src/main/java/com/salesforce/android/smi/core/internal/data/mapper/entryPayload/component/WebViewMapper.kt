package com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component

import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * The row that WebViewDao stores for the web view of the entry [entryId]; entryId is also its id,
 * so each entry holds one web view. A base URL that doesn't parse leaves uri null.
 */
internal fun mapToDatabaseWebView(entryId: String, input: StaticContentFormat.WebViewFormat) = DatabaseWebView(
    id = entryId,
    title = input.title.title,
    uri = URLUtils.run { input.baseUrl.toUriOrNull },
    queryParams = input.parameters.associate { it.name to it.value.textValue },
    pathParams = emptyMap(),
    parentEntryId = entryId,
    formattedUri = input.templatedWebView.formattedUri
)
