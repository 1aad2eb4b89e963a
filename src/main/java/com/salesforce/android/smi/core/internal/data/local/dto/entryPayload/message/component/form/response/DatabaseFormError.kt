/*
 * Holds one stored form submission error, linked to its conversation entry by parentEntryId, with
 * an optional error code.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

class DatabaseFormError(
    val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,
    val errorCode: String? = null
)
