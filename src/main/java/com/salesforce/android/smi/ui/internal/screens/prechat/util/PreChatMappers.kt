package com.salesforce.android.smi.ui.internal.screens.prechat.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.CHECKBOX_FIELD_TYPE
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode

/** The title of the pre-chat form in this mode. */
@Composable
internal fun PreChatViewMode.mapToString(): String = when (this) {
    PreChatViewMode.ConversationStart -> stringResource(R.string.smi_pre_chat_title_conversation_start)
    PreChatViewMode.SessionStart -> stringResource(R.string.smi_pre_chat_title_session_start)
    PreChatViewMode.SubmissionReceipt -> stringResource(R.string.smi_pre_chat_title_submission_receipt)
}

/** The message for this error; null when there is none. */
@Composable
internal fun PreChatErrorType.mapToString(): String? = when (this) {
    PreChatErrorType.None -> null
    PreChatErrorType.RequiredField -> stringResource(R.string.smi_pre_chat_required_field_error)
}

private val FormField.isRequired: Boolean
    get() = when (this) {
        is PreChatField -> required
        is TermsAndConditions -> isTermsAndConditionsRequired
        else -> false
    }

private val FormField.displayLabel: String
    get() = when (this) {
        is PreChatField -> labels.display
        is TermsAndConditions -> label
        else -> ""
    }

/** The label shown with the field, marked when the field is required. */
@Composable
internal fun FormField.mapToLabel(): String =
    if (isRequired) stringResource(R.string.smi_pre_chat_required_label, displayLabel) else displayLabel

/** What accessibility services read for the field: its label, and whether it is required. */
@Composable
internal fun FormField.mapToContentDescription(): String =
    if (isRequired) stringResource(R.string.smi_pre_chat_required_accessibility, displayLabel) else displayLabel

/** Whether a checkbox field is checked; its input holds "true" or "false". */
internal fun FormField.mapToChecked(): Boolean = userInput.toBoolean()

/** A required field that is empty, or a required checkbox left unchecked, is an error. */
internal fun FormField.validate(): PreChatErrorType = when {
    !isRequired -> PreChatErrorType.None
    this is TermsAndConditions || (this as? PreChatField)?.type == CHECKBOX_FIELD_TYPE -> if (mapToChecked()) PreChatErrorType.None else PreChatErrorType.RequiredField
    userInput.isBlank() -> PreChatErrorType.RequiredField
    else -> PreChatErrorType.None
}
