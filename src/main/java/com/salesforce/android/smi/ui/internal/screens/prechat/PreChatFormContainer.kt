/*
 * Renders the pre-chat form as one vertically scrolling column: the title for the current view
 * mode, then one field composable per visible field, chosen by the field's type. All fields share
 * the display-validation flag, and all are read-only when the form is shown as a submission
 * receipt. Text and selection fields get a Next keyboard action. For text fields, Next moves focus
 * down to the following field.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatTitle
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatSelectionField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatTextField
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/** The type of the pre-chat fields shown as a checkbox. */
internal const val CHECKBOX_FIELD_TYPE = "Checkbox"

/**
 * The scrolling pre-chat form: its title, then a field for each visible form field. A submission
 * receipt shows the fields read-only.
 */
@Composable
internal fun PreChatFormContainer(
    modifier: Modifier = Modifier,
    visibleFields: List<FormField>,
    displayValidationErrors: Boolean,
    viewMode: PreChatViewMode,
) {
    // Only the receipt mode locks the fields; every other view mode leaves them editable.
    val readOnly = viewMode == PreChatViewMode.SubmissionReceipt
    val focusManager = LocalFocusManager.current
    // One options object and one action set are built per composition and shared by every field.
    val imeOptions = ImeOptions(imeAction = ImeAction.Next)
    // When the user presses Next, moving focus down hands the cursor to the next focusable field
    // below in the column.
    val keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = SMIDimens.Padding.dp16),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
    ) {
        PreChatTitle(viewMode = viewMode)
        // Fields are drawn in the list's order, and a field that matches none of the branches
        // below draws nothing.
        visibleFields.forEach { field ->
            when (field) {
                is ChoiceListField -> PreChatSelectionField(
                    readOnly = readOnly,
                    preChatField = field,
                    displayValidationErrors = displayValidationErrors,
                    imeOptions = imeOptions,
                )
                is PreChatField -> if (field.type == CHECKBOX_FIELD_TYPE) {
                    // A PreChatField becomes a checkbox only when its type equals
                    // CHECKBOX_FIELD_TYPE exactly, so a type that differs in letter case gets a
                    // text field.
                    PreChatCheckboxField(
                        preChatField = field,
                        readOnly = readOnly,
                        displayValidationErrors = displayValidationErrors,
                    )
                } else {
                    // Only text fields receive keyboardActions; the selection field gets the Next
                    // ime option but no action that moves focus.
                    PreChatTextField(
                        preChatField = field,
                        readOnly = readOnly,
                        displayValidationErrors = displayValidationErrors,
                        keyboardActions = keyboardActions,
                        imeOptions = imeOptions,
                    )
                }
                is TermsAndConditions -> FormCheckbox(
                    formField = field,
                    displayValidationErrors = displayValidationErrors,
                    readOnly = readOnly,
                )
            }
        }
    }
}
