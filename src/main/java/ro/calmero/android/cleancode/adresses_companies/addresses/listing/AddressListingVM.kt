/*
 * Holds a user's address list for a screen, with an "add new" entry at the top. It lets one
 * address be selected at a time and removes addresses optimistically. getAddresses loads from the
 * repository, publishes the list and copies it into the private items list. remove, onItemChecked
 * and onSaveClick then edit that list by position, so they expect a load to have filled it first.
 * Every outcome (loading flag, list, message, chosen address) goes through one StateFlow, so each
 * emission replaces the previous state. lastSelectedPosition holds the single selected index, with
 * -1 meaning none.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.listing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressAddItem
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressRepository
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.DeleteUserAddressTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.utils.objects.DisplayableAddressItem

class AddressListingVM : DisposableViewModel(), KoinComponent {

    private val repo: UserAddressRepository by inject()

    private val deleteUserAddressTask: DeleteUserAddressTask by inject()
    /**
     * Mirrors the last published list, with the add item at index 0 after a load; callers'
     * positions index into it.
     */
    private val items: MutableList<DisplayableAddressItem> = mutableListOf()

    private val _addressUiState = MutableStateFlow<AddressUiState>(AddressUiState.Success(emptyList()))
    val addressUiState: StateFlow<AddressUiState>
        get() = _addressUiState
    private var lastSelectedPosition = -1

    sealed class AddressUiState {
        data class Message(val message: Event<Int>) : AddressUiState()
        data class Success(val addresses: List<DisplayableAddressItem>) : AddressUiState()
        data class Loading(val isLoading: Boolean) : AddressUiState()
        data class AddressResult(val address: Address) : AddressUiState()
    }

    init {
        // Registers the task so it is disposed together with this view model.
        addDisposable(deleteUserAddressTask)
    }

    fun remove(position: Int, address: Address) {
        items.removeAt(position)
        // Keeps the selection on the same address after the shift: with the selection at 3,
        // removing 1 moves it to 2, removing 3 clears it, and removing 5 leaves it at 3.
        if (position == lastSelectedPosition) lastSelectedPosition = -1
        else if (position < lastSelectedPosition) lastSelectedPosition--
        _addressUiState.update {
            // The row disappears before the delete runs, so a failed delete only shows a message
            // and the row stays hidden until the next load.
            AddressUiState.Success(items.toList())
        }
        deleteUserAddressTask.execute(
            KtDisposableCompletableObserver(
                {
                    // The observer callbacks are not suspending, so emitting into the flow needs a
                    // launched coroutine.
                    viewModelScope.launch {
                        _addressUiState.emit(AddressUiState.Message(Event(R.string.delete_address_success)))
                    }
                },
                {
                    viewModelScope.launch {
                        _addressUiState.emit(AddressUiState.Message(Event(R.string.delete_address_fail)))
                    }
                }
            ),
            UserAddressDomainParams(address)
        )
    }

    fun getAddresses() {
        viewModelScope.launch {
            showLoading()
            val result = repo.getUserAddresses()
            val addressesList: MutableList<DisplayableAddressItem> =
                (if (result.succeeded && result is ApiResult.Success) result.data.data?.toMutableList()
                    ?: mutableListOf() else mutableListOf())
            addressesList.add(0, UserAddressAddItem(R.string.title_add_new_address))
            showLoading(false)
            _addressUiState.emit(AddressUiState.Success(addressesList))

            items.clear()
            items.addAll(addressesList)
        }
    }

    fun onItemChecked(position: Int) {
        // Toggles the selection flag of the address at the given position, if there is one
        fun updateAddressAt(index: Int) =
            (items.getOrNull(index) as? Address)?.let {
                items[index] = it.copy(isSelected = !it.isSelected)
            }

        // Deselects the previous address first, so at most one is flagged; tapping the same
        // position again toggles it off while lastSelectedPosition keeps pointing at it.
        if (lastSelectedPosition != -1 && lastSelectedPosition != position) {
            updateAddressAt(lastSelectedPosition)
        }
        lastSelectedPosition = position
        updateAddressAt(position)
        // Publishes a snapshot, so later edits to items do not change state already emitted.
        _addressUiState.update {
            AddressUiState.Success(items.toList())
        }
    }

    fun onSaveClick() {
        if (lastSelectedPosition != -1) {
            (items.getOrNull(lastSelectedPosition) as? Address)?.takeIf { it.isSelected }?.let {
                viewModelScope.launch {
                    _addressUiState.emit(AddressUiState.AddressResult(it))
                }
            }
        }
    }

    /**
     * Defaults to showing the loader; getAddresses calls it again with false just before emitting
     * the list.
     */
    private suspend fun showLoading(isLoading: Boolean = true) {
        _addressUiState.emit(AddressUiState.Loading(isLoading))
    }

}
