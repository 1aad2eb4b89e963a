/*
 * Renders one step of a multi-step form. The section's input fills the top, and a footer row holds
 * a back button, a progress bar and a next-or-submit button. The validation error is held here,
 * keyed to the section. The footer button's click handler writes it, and both the section body and
 * the container's accessibility description read it. Next and submit validate first and only on
 * success call moveSection and then request focus on this container. Back moves without
 * validating.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (SectionDirection) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // Keyed on section, so passing a different section object starts again from null and an error
    // shown on one step does not carry over to the next.
    val validationError = remember(section) { mutableStateOf<Input.ValidationError?>(null) }
    val view = LocalView.current
    val context = view.context
    val label = section.input.label.title
    // With no error this stays null, which selects the label-only branch of the accessibility text
    // below.
    val error = validationError.value?.mapToString(view.context)
    // Rebuilt on every recomposition. With no error only the label is used; otherwise the label and
    // the mapped error are passed as format arguments.
    val accessibilityText = if (error == null) {
        label.orEmpty()
    } else {
        context.getString(R.string.smi_form_error_accessibility, label, error)
    }
    // A null submitForm counts as false, so the footer shows next unless the section marks itself
    // as the final one.
    val isFinalMessage = section.submitForm ?: false
    // Remembered without a key, so the same requester survives section changes while this
    // composable stays composed. The footer button requests focus on it after a successful move.
    val nextScreenFocusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp12)
            .background(MaterialTheme.getBranding().form.formBackground)
            .semantics {
                contentDescription = accessibilityText
                // As an assertive live region, changes to the description, such as a new label or
                // a newly set error, are announced by accessibility services right away.
                liveRegion = LiveRegionMode.Assertive
            }
            .focusRequester(nextScreenFocusRequester),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight gives the section body all the height the footer row does not use.
        Row(Modifier.fillMaxWidth().weight(1f)) {
            FormMessageSection(
                section = section,
                validationError = validationError.value,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val backText = stringResource(id = R.string.smi_form_message_footer_back)
            // Back neither validates nor clears the error. The error resets only when a different
            // section arrives.
            ActionButton(
                text = backText,
                isLoading = false,
                backgroundColor = MaterialTheme.getBranding().form.formBackButton,
                textColor = MaterialTheme.getBranding().form.formBackButtonText,
                onClick = { moveSection(SectionDirection.Back) },
                contentPadding = PaddingValues(SMIDimens.Padding.dp4),
            )

            // The lambda reads progress at draw time. The preview passes 1 / 2f, which draws the
            // bar half full.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = MaterialTheme.getBranding().form.formProgressBarForeground,
                trackColor = MaterialTheme.getBranding().form.formCellIconBackgroundDisabled,
            )

            // Errors flow back through onValidationError into the container's state, so an invalid
            // click redraws the section with its error and updates the announced description.
            FormProgressButton(
                submitForm = isFinalMessage,
                section = section,
                moveSection = moveSection,
                nextScreenFocusRequester = nextScreenFocusRequester,
                onValidationError = { validationError.value = it },
            )
        }
    }
}

@Composable
private fun FormProgressButton(
    submitForm: Boolean,
    section: InputSection,
    moveSection: (SectionDirection) -> Unit,
    nextScreenFocusRequester: FocusRequester,
    onValidationError: (Input.ValidationError?) -> Unit,
) {
    // Submit and next differ only in colors and label here. The navigation choice is made again
    // from the same flag inside onClick.
    val submitColor = if (submitForm) {
        MaterialTheme.getBranding().form.formSubmitButton
    } else {
        MaterialTheme.getBranding().form.formNextButton
    }
    val submitTextColor = if (submitForm) {
        MaterialTheme.getBranding().form.formSubmitButtonText
    } else {
        MaterialTheme.getBranding().form.formNextButtonText
    }
    val submitText = stringResource(
        id = if (submitForm) {
            R.string.smi_form_message_footer_submit
        } else {
            R.string.smi_form_message_footer_next
        }
    )

    // Each click validates the section and reports the result even when it is null. This clears an
    // earlier error before moving on. An invalid input stops the move and leaves focus where it
    // is.
    ActionButton(
        text = submitText,
        isLoading = false,
        backgroundColor = submitColor,
        textColor = submitTextColor,
        isEnabled = true, // Always enabled, we will validate on interaction
        onClick = {
            val error = section.validate()
            onValidationError(error)
            if (error == null) {
                // The same submitForm flag that chose the styling decides between a Submit move
                // and a Next move.
                if (submitForm) {
                    moveSection(SectionDirection.Submit)
                } else {
                    moveSection(SectionDirection.Next)
                }
                // Move focus to the container of the next section.
                nextScreenFocusRequester.requestFocus()
            }
        },
        contentPadding = PaddingValues(SMIDimens.Padding.dp4),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun FormMessageSectionContainerPreview() {
    val section = (PreviewTestData.formEntry.messageContent as FormFormat.InputsFormat).sections.first()
        as InputSection.SingleInputSection
    (section.input as Input.TextInput).apply { value = List(100) { it.toString() }.joinToString("\n") }

    SMITheme {
        // moveSection is a no-op here, so the buttons only run validation in the preview.
        FormMessageSectionContainer(
            progress = 1 / 2f,
            moveSection = {},
            section = section,
        )
    }
}
