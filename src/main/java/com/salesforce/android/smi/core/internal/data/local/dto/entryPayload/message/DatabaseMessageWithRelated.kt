/*
 * Bundles one stored message row with the optional component records attached to it, so a single
 * value carries the whole message. Each component slot is nullable, so a message may hold any mix
 * of attachment, choices, carousel, rich link, web view or form parts, or none at all.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated

/**
 * Only choicesResponse has a default, so it alone may be omitted when constructing; every other
 * slot must be passed explicitly, even as null. Equality and copy cover all nine fields, nested
 * lists included.
 */
internal data class DatabaseMessageWithRelated(
    val base: DatabaseMessage,
    val attachment: DatabaseAttachment?,
    val choices: List<DatabaseOptionItem>?,
    val choicesResponse: List<DatabaseOptionItem>? = null,
    val carousel: DatabaseCarouselWithRelated?,
    val richLink: DatabaseRichLink?,
    val webView: DatabaseWebView?,
    val form: DatabaseFormInputsWithRelated?,
    val formResponse: DatabaseFormResponseWithRelated?,
)
