package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

/** What the server did with a submitted form. */
sealed class FormResult {
    abstract val resultType: FormResultType

    enum class FormResultType {
        FormRecordsResult,
        FormErrorResult,
        FormInputsResponse,
    }

    /** The records the form created or updated. */
    data class FormRecordsResult(val records: List<RecordResult>) : FormResult() {
        override val resultType: FormResultType = FormResultType.FormRecordsResult
    }

    /** The errors that stopped the form. */
    data class FormErrorResult(val errors: List<FormError>) : FormResult() {
        override val resultType: FormResultType = FormResultType.FormErrorResult
    }

    /** A set of records, named by [recordReferenceId]. */
    data class RecordSet(
        val recordReferenceId: String,
        val records: List<RecordResult> = emptyList(),
    )
}
