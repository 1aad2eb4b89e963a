package com.salesforce.android.smi.ui.internal.screens.form.util

import android.content.Context
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R

/** The message shown to the end user for this validation error of a form input. */
internal fun Input.ValidationError.mapToString(context: Context): String = when (this) {
    Input.ValidationError.Required -> context.getString(R.string.smi_form_message_required)
    Input.ValidationError.MaximumCharacterCountExceeded -> context.getString(R.string.smi_form_message_maximum_character_count_exceeded)
}
