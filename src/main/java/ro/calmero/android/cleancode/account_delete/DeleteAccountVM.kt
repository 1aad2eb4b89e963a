/*
 * Drives the delete-account screen by calling the user repository and publishing the outcome as a
 * state flow. On creation it sends a delete request without confirmation, and callers can ask
 * again with confirmDelete set to true. Each request first shows a Loading state and clears it
 * when the call returns. On success it then replaces that state with the server's texts.
 */
package ro.calmero.android.cleancode.account_delete

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

class DeleteAccountVM : CoroutineViewModel(), KoinComponent {

    private val repository: UserRepository by inject()

    /**
     * Starts as empty data with confirmDelete false, so collectors get a value before the first
     * request finishes.
     */
    private val _uiState = MutableStateFlow<DeleteAccountUiState>(DeleteAccountUiState.DeleteAccountData())
    val uiState: StateFlow<DeleteAccountUiState> = _uiState.asStateFlow()

    init {
        deleteAccountData()
    }

    fun deleteAccountData(confirmDelete: Boolean = false) {
        emitLoading(true)

        viewModelScope.launch {
            val result = repository.deleteAccount(confirmDelete).handleErrors()

            emitLoading(false)

            // On failure, or on a success with no payload below, nothing more is emitted and the
            // last state stays Loading(false).
            if (result.succeeded && result is ApiResult.Success) {
                val deleteData = result.data.data ?: return@launch

                _uiState.emit(
                    DeleteAccountUiState.DeleteAccountData(
                        isDeleteReqRegistered = deleteData.success == false,
                        title = deleteData.title,
                        description = deleteData.description,
                        btnLabel = deleteData.btnLabel,
                        confirmDelete = confirmDelete,
                    )
                )
            }
        }
    }

    /**
     * Emits from its own coroutine, so a caller outside a coroutine, such as init, can still
     * trigger it.
     */
    private fun emitLoading(isLoading: Boolean) {
        viewModelScope.launch {
            _uiState.emit(
                DeleteAccountUiState.Loading(isLoading = isLoading),
            )
        }
    }

}
