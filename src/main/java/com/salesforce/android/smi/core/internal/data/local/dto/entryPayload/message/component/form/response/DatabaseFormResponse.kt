/*
 * Stores the top-level outcome of a form submission: the owning entry id, the result type and an
 * optional form title.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

class DatabaseFormResponse(
    val parentEntryId: String,
    val resultType: FormResult.FormResultType,
    val formTitle: String? = null
)
