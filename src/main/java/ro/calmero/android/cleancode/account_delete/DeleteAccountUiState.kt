/*
 * Models the two states of the delete-account screen: a loading flag, or the texts and
 * confirmation step returned for a delete request.
 */
package ro.calmero.android.cleancode.account_delete

sealed class DeleteAccountUiState {
    data class DeleteAccountData(
        val isDeleteReqRegistered: Boolean? = false,
        val title: String? = null,
        val description: String? = null,
        val btnLabel: String? = null,
        val confirmDelete: Boolean = false
    ) : DeleteAccountUiState()

    data class Loading(
        val isLoading: Boolean,
    ) : DeleteAccountUiState()

}
