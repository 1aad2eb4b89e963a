/*
 * Renders the pre-chat form screen and connects it to its view model. PreChatRoute builds a
 * PreChatViewModel from the navigation mode, the shared route model and the global field-value
 * provider. It collects the view mode, visible fields and validation flag as lifecycle-aware state
 * and hands them, with callbacks, to the stateless PreChatScreen. A submit tap runs validate and
 * then submit. The view model's callback navigates to the chat feed unless the screen is a
 * read-only submission receipt. Three previews render the screen with a sample field, that field
 * plus terms, and terms alone.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import android.text.SpannableString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import com.salesforce.android.smi.ui.navigation.PreChatMode

@Composable
internal fun PreChatRoute(
    globalState: SMIGlobalState,
    navigateBack: () -> Unit,
    navigateToChatFeed: () -> Unit,
    preChatMode: PreChatMode,
    sharedViewModel: PreChatRouteShared,
) {
    // When the mode is SubmissionReceipt, the callback built below never navigates to the chat
    // feed.
    val isReadOnly = preChatMode == PreChatMode.SubmissionReceipt

    // viewModel() calls this factory only when no PreChatViewModel exists yet in the current
    // ViewModelStoreOwner. On later recompositions the existing instance is returned, so the
    // lambdas and mode captured at first creation remain in use.
    val viewModel: PreChatViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PreChatViewModel(
                    sharedModel = sharedViewModel,
                    viewMode = PreChatViewMode.valueOf(preChatMode.name),
                    fieldValueProvider = globalState.preChatFieldValueProvider,
                    viewModelCallback = {
                        if (!isReadOnly) {
                            navigateToChatFeed()
                        }
                    },
                ) as T
        },
    )
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // resumes when it returns there.
    val viewMode by viewModel.viewMode.collectAsStateWithLifecycle()
    val formFields by viewModel.visibleFields.collectAsStateWithLifecycle()
    val displayValidationErrors by viewModel.displayValidationErrors.collectAsStateWithLifecycle()

    // Keying remember on viewModel keeps one lambda instance across recompositions, so the
    // button's own remembered onClick is not rebuilt each time.
    val onSubmit = remember(viewModel) {
        {
            // Every tap validates before submitting; the effect of each call is handled inside the
            // view model.
            viewModel.validate()
            viewModel.submit()
        }
    }

    PreChatScreen(
        viewMode,
        formFields,
        displayValidationErrors,
        navigateBack,
        onSubmit,
    )
}

@Composable
internal fun PreChatScreen(
    viewMode: PreChatViewMode,
    visibleFields: List<FormField>,
    displayValidationErrors: Boolean,
    navigateBack: () -> Unit,
    onSubmitForm: () -> Unit,
) {
    // Only ConversationStart shows a back arrow. Every other mode shows the delete icon, which is
    // still wired to navigateBack.
    val icon = if (viewMode == PreChatViewMode.ConversationStart) {
        MaterialTheme.icons.arrowBack
    } else {
        MaterialTheme.icons.delete
    }
    ScreenScaffold(
        R.string.smi_chat_feed_title,
        navigateBack,
        icon,
        containerColor = MaterialTheme.branding.preChat.prechatBackground,
    ) {
        // This can be null when no keyboard controller is available, hence the ?. call in the
        // click handler.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current

        // The string is resolved here because stringResource is composable and the semantics
        // lambda below is not.
        val preChatPaneDescription = stringResource(id = R.string.smi_chat_feed_accessibility)
        Column(
            Modifier.semantics {
                paneTitle = preChatPaneDescription
            },
        ) {
            Column(
                modifier = Modifier,
            ) {
                // weight(1f, fill = true) gives the form all height left after the button row,
                // which keeps the button under the form.
                PreChatFormContainer(
                    modifier = Modifier.weight(1f, fill = true),
                    visibleFields = visibleFields,
                    displayValidationErrors = displayValidationErrors,
                    viewMode = viewMode,
                )
                // In receipt mode no submit button is drawn, so the shown form cannot be submitted
                // again from this screen.
                if (viewMode != PreChatViewMode.SubmissionReceipt) {
                    Row(
                        modifier = Modifier.padding(SMIDimens.Padding.dp16),
                    ) {
                        ActionButton(
                            text = stringResource(R.string.smi_pre_chat_submit_button),
                            backgroundColor = MaterialTheme.branding.preChat.prechatButton,
                            textColor = MaterialTheme.branding.preChat.prechatButtonText,
                            style = MaterialTheme.typography.titleMedium,
                            onClick = remember(
                                softwareKeyboardController,
                                onSubmitForm,
                            ) {
                                {
                                    // The keyboard is hidden first, then the submit callback runs.
                                    softwareKeyboardController?.hide()
                                    onSubmitForm()
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatScreenPreview() {
    SMITheme {
        PreChatScreen(
            viewMode = PreChatViewMode.ConversationStart,
            visibleFields = listOf(PreviewTestData.preChatField),
            displayValidationErrors = false,
            navigateBack = remember { {} },
            onSubmitForm = remember { {} },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatScreenWithTermsPreview() {
    // This builds a terms item from its positional arguments alongside the regular sample field.
    val termsAndConditions = TermsAndConditions(
        true,
        true,
        "Terms test",
    )
    // The preview sets spannableString directly from the plain label.
    termsAndConditions.spannableString = SpannableString(termsAndConditions.label)
    SMITheme {
        PreChatScreen(
            viewMode = PreChatViewMode.ConversationStart,
            visibleFields = listOf(
                PreviewTestData.preChatField,
                termsAndConditions,
            ),
            displayValidationErrors = false,
            navigateBack = remember { {} },
            onSubmitForm = remember { {} },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatScreenOnlyTermsPreview() {
    // This preview uses a terms item as the only visible field.
    val termsAndConditions = TermsAndConditions(
        true,
        true,
        "Terms test",
    )
    // As in the previous preview, the spannable text is copied straight from the label.
    termsAndConditions.spannableString = SpannableString(termsAndConditions.label)
    SMITheme {
        PreChatScreen(
            viewMode = PreChatViewMode.ConversationStart,
            visibleFields = listOf(
                termsAndConditions,
            ),
            displayValidationErrors = false,
            navigateBack = remember { {} },
            onSubmitForm = remember { {} },
        )
    }
}
