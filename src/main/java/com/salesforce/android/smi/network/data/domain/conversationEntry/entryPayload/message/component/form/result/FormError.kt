/*
 * Holds one form error: its kind, the message to show, and an optional code that defaults to null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

/** An error that stopped a form. */
data class FormError(
    val errorType: ErrorType,
    val errorMessage: String,
    val errorCode: String? = null,
) {
    enum class ErrorType {
        FieldError,
        RecordError,
        Unknown,
    }
}
