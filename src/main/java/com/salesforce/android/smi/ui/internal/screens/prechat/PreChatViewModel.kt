package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The fields of the pre-chat form: those of the remote configuration (with the values the app
 * provides, and the terms and conditions when enabled), or in a submission receipt those the
 * conversation was started with. [viewModelCallback] runs once a valid form is submitted.
 */
internal class PreChatViewModel(
    private val sharedModel: PreChatRouteShared,
    viewMode: PreChatViewMode,
    private val fieldValueProvider: ((List<PreChatField>) -> List<PreChatField?>)?,
    private val viewModelCallback: () -> Unit,
) : ViewModel() {

    private val _viewMode = MutableStateFlow(viewMode)
    val viewMode: StateFlow<PreChatViewMode> = _viewMode.asStateFlow()

    private val _displayValidationErrors = MutableStateFlow(false)
    val displayValidationErrors: StateFlow<Boolean> = _displayValidationErrors.asStateFlow()

    val visibleFields: StateFlow<List<FormField>> =
        combine(sharedModel.remoteConfiguration, sharedModel.conversation) { configuration, conversation ->
            val fields: List<FormField> = if (viewMode == PreChatViewMode.SubmissionReceipt) {
                conversation.getData()?.preChatFields.orEmpty().filterNot { it.isHidden }.sortedBy { it.order }
            } else {
                val remoteConfiguration = configuration.getData()
                val formFields = remoteConfiguration?.forms?.firstOrNull()?.formFields.orEmpty()
                    .filterNot { it.isHidden }
                    .sortedBy { it.order }
                    .also { applyProvidedValues(it) }
                formFields + listOfNotNull(remoteConfiguration?.termsAndConditions?.takeIf { it.isTermsAndConditionsEnabled })
            }
            fields
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Copies the values the app provides for these fields, matched by name. */
    private fun applyProvidedValues(fields: List<PreChatField>) {
        val provided = fieldValueProvider?.invoke(fields)?.filterNotNull() ?: return
        provided.forEach { value ->
            fields.firstOrNull { it.name == value.name }?.let { field ->
                field.userInput = value.userInput
                field.isEditable = value.isEditable
            }
        }
    }

    /** Checks every visible field and, from now on, shows their errors. */
    fun validate() {
        visibleFields.value.forEach { it.errorType = it.validate() }
        _displayValidationErrors.value = true
    }

    /** Submits the form when every visible field is valid. */
    fun submit() {
        if (visibleFields.value.any { it.errorType != PreChatErrorType.None }) return
        sharedModel.updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Submitted)
        viewModelCallback()
    }
}
