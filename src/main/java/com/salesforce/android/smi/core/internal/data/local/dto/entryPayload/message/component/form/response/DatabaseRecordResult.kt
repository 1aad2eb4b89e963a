/*
 * Records one record outcome of a form submission, keyed by parent entry and record reference,
 * with an optional message.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response

class DatabaseRecordResult(
    val parentEntryId: String,
    val recordReferenceId: String,
    val isCreated: Boolean,
    val resultMessage: String? = null
)
