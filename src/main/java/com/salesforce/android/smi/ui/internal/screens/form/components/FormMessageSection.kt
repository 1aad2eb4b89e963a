/*
 * Renders one form section as a centered title, an optional hint and a scrollable input area that
 * is kept scrolled to its bottom. A global layout listener on the hosting view and the input's own
 * callback both launch an animated scroll to the maximum offset, sharing one scroll state and
 * coroutine scope. When a new input id is shown, focus is cleared and then moved to the title so
 * it can be read. Only single-input sections produce UI; any other section kind renders nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormSingleInput
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Displays the single input of a form section.
 */
@Composable
internal fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?,
) {
    val state = rememberScrollState()
    val scope = rememberCoroutineScope()
    // The effect below is keyed on this observer, so if the hosting view changes, the old listener
    // is removed and a new one registered.
    val viewTreeObserver = LocalView.current.viewTreeObserver

    // Listen what view items scroll
    DisposableEffect(viewTreeObserver) {
        // Runs after every global layout pass, such as when content grows or the window resizes;
        // the canScrollForward check makes it a no-op once already at the bottom.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Scroll down in case it's possible to
            if (state.canScrollForward) {
                scope.launch { state.animateScrollTo(state.maxValue) }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Unregistering on dispose stops the listener from outliving this composable and scrolling
        // a state nobody shows.
        onDispose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // Remembered so the same requester survives recompositions and stays attached to the title
    // text.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Sections other than SingleInputSection fall through to Unit and draw nothing, leaving the
    // scroll listener registered with nothing to scroll.
    when (section) {
        is InputSection.SingleInputSection -> {
            val input = section.input
            // Comparing with true treats a null required flag as optional; required inputs wrap
            // the label in a formatted string resource.
            val title = if (input.required == true) {
                stringResource(
                    id = R.string.smi_form_message_required,
                    input.label.title
                )
            } else input.label.title

            // Screen readers get their own required wording through the title's content
            // description, while sighted users see the title string.
            val accessibilityText = if (input.required == true) {
                stringResource(
                    id = R.string.smi_form_message_section_required_acccessibility,
                    input.label.title
                )
            } else input.label.title

            // Request focus to read title
            LaunchedEffect(section.input.id) {
                // Keyed on the input id, so this runs once per input shown rather than on every
                // recomposition; focus is cleared forcibly, then after 100 ms requested on the
                // title.
                focusManager.clearFocus(force = true)
                delay(100)
                focusRequester.requestFocus()
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val paneTitle = stringResource(R.string.smi_form_message_screen_accessibility, title)
                Text(
                    modifier = modifier.semantics(mergeDescendants = false) {
                        this.paneTitle = paneTitle
                        contentDescription = accessibilityText
                    }.focusRequester(focusRequester).focusable().fillMaxWidth().padding(SMIDimens.Padding.dp8),
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.branding.form.formInputTitleText,
                    textAlign = TextAlign.Center
                )

                // The hint row is only added when the input has hint text.
                input.hintText?.let { hint ->
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(SMIDimens.Padding.dp8),
                        text = hint,
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.branding.form.formSubTitleText,
                        textAlign = TextAlign.Start
                    )
                }

                // This box owns the shared scroll state, so both the layout listener and the input
                // callback scroll this area.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.branding.form.formInputBackground)
                        .verticalScroll(state = state)
                ) {
                    // The trailing lambda handed to FormSingleInput repeats the scroll-to-bottom
                    // step, guarded by the same canScrollForward check.
                    FormSingleInput(
                        input = input,
                        error = validationError
                    ) {
                        // Scroll down in case it's possible to
                        if (state.canScrollForward) {
                            scope.launch { state.animateScrollTo(state.maxValue) }
                        }
                    }
                }
            }
        }
        else -> Unit
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FormMessageSectionPreview() {
    // Both casts assume the preview form's first section is a single-input section holding a text
    // input; any other shape throws ClassCastException.
    val formFormatSection = (PreviewTestData.formEntry.messageContent as FormFormat.InputsFormat).sections.first()
    val section = formFormatSection as InputSection.SingleInputSection

    // Generate huge list
    (section.input as Input.TextInput).value = (0 until 100).map { it.toString() }.joinToString(separator = "\n")

    // The text input's value was set to 100 lines, 0 through 99, joined by newlines, so the box
    // overflows and the auto-scroll can be seen.
    SMITheme {
        FormMessageSection(
            section = formFormatSection,
            validationError = null
        )
    }
}
