/*
 * Drives the address form screen for adding, updating or validating an address. On construction it
 * loads the form fields, groups the visible ones into a displayable list and only then loads the
 * offline user. Every result, whether items, user, loading, zip lookups or the saved address, is
 * pushed into the single state flow, so each emission replaces the previous one and the screen
 * sees only the latest. Zip lookup results are cached so that a later selection by position
 * resolves against the same list that was shown.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideGetUserOfflineTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.user.domain.usecase.GetUserOfflineTaskRX
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressRepository
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressFormFieldType
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressHeaderItem
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressSpaceItem
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.AddUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.UpdateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ValidateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.presentation.view.AddressArgs
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.AddressLocationFlow
import ro.calmero.android.cleancode.user_v2._address.util.type
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.DisplayableAddressItem

/**
 * The error handler is passed as a Koin parameter to each injected task rather than kept as a
 * field.
 */
class AddressDetailsVM(
    private val args: AddressArgs,
    errorHandler: ErrorHandler
) : DisposableViewModel(), KoinComponent {

    // region Use Cases

    private val addAddressTask: AddUserAddressTask by inject { parametersOf(errorHandler) }
    private val updateAddressTask: UpdateUserAddressTask by inject { parametersOf(errorHandler) }
    private val validateAddressTask: ValidateUserAddressTask by inject { parametersOf(errorHandler) }
    /**
     * Built by a provider function instead of Koin; it is still created during construction
     * because init touches it in addDisposables.
     */
    private val getUserTask: GetUserOfflineTaskRX by lazy { provideGetUserOfflineTaskRX() }

    // endregion

    // region Repository

    private val repo: UserAddressRepository by inject()

    // endregion

    // region UI State

    sealed class AddressDetailsUiState {
        data class Items(
            val items: List<DisplayableAddressItem>
        ) : AddressDetailsUiState()

        data class UserData(
            val user: User?
        ) : AddressDetailsUiState()


        data class AddressFlow(
            val address: Event<Address>,
        ) : AddressDetailsUiState()

        // Localities is null when the lookup failed or returned no data.
        data class ZipCodeLocalities(
            val localities: List<String>? = null,
            val type: AddressFormFieldType?
        ) : AddressDetailsUiState()

        data class ZipCodeSelection(
            val locality: Locality
        ) : AddressDetailsUiState()

        data class Loading(
            val isLoading: Boolean
        ) : AddressDetailsUiState()
    }

    // endregion

    // region UI State Observers

    private val _addressUiState =
        MutableStateFlow<AddressDetailsUiState>(AddressDetailsUiState.Items(emptyList()))

    /**
     * Being a StateFlow, equal consecutive states are dropped (a second Loading(true) is not
     * re-emitted) and a slow collector may see only the latest state.
     */
    val addressUiState: StateFlow<AddressDetailsUiState>
        get() = _addressUiState

    // endregion

    private var zipcodeLocalities: List<Locality>? = null
    /**
     * Holds the running zip lookup so a newer query can cancel it.
     */
    private var zipJob: Job? = null

    init {
        // Hands the tasks to DisposableViewModel's addDisposables; this must run before any task
        // executes.
        addDisposables(
            addAddressTask,
            updateAddressTask,
            validateAddressTask,
            getUserTask
        )
        // Starts the load chain: form fields, then items, then user.
        getFormFields()
    }

    fun onSave(address: Address) {
        // Validate and Add have their own tasks; any other flow falls through to the update task.
        val task: SingleUseCaseWithErrorHandler<EditAddressResponse, UserAddressDomainParams> = when (args.flow) {
            AddressLocationFlow.Validate -> validateAddressTask
            AddressLocationFlow.Add -> addAddressTask
            else -> updateAddressTask
        }

        showLoading()

        task.execute(
            KtDisposableSingleObserver({
                showLoading(false)

                // An unsuccessful response only clears loading; no address is emitted.
                if (it.isRequestSuccessful()) {
                    viewModelScope.launch {
                        // An id of -1 counts as no id: response id 42 gives a copy with id 42,
                        // while -1 or null keeps the address as passed in.
                        val id = it.data?.id?.takeIf { id -> id != -1 }
                        val newAddress = id?.let { address.copy(id = it) } ?: address
                        _addressUiState.emit(AddressDetailsUiState.AddressFlow(Event(newAddress)))
                    }
                }
            }, {
                // On error, only the loading indicator is cleared.
                showLoading(false)
            }),
            UserAddressDomainParams(address = address)
        )
    }

    fun onAddressZipChanged(
        text: String,
        type: AddressFormFieldType? = AddressFormFieldType.ZipCode
    ) {
        // Cancelling the previous lookup keeps a slow response for older text from overwriting the
        // result for newer text.
        zipJob?.cancel()
        zipJob = viewModelScope.launch {
            val result = repo.getLocalitiesByZipCode(text)

            // A non-success result sets the cache to null, so a later onAddressZipSelected emits
            // nothing.
            zipcodeLocalities =
                if (result.succeeded) (result as? ApiResult.Success)?.data?.data else null
            _addressUiState.update {
                // Labels are built in the cached order ("zipCode - name"), so a list position maps
                // straight back to zipcodeLocalities.
                AddressDetailsUiState.ZipCodeLocalities(
                    localities = zipcodeLocalities?.toList()?.map { "${it.zipCode} - ${it.name}" },
                    type = type)
            }
        }
    }

    fun onAddressZipSelected(pos: Int) {
        // If no lookup is cached or pos is out of range, nothing is emitted.
        zipcodeLocalities?.getOrNull(pos)?.let {
            viewModelScope.launch {
                _addressUiState.emit(AddressDetailsUiState.ZipCodeSelection(it))
            }
        }
    }

    private fun getFormFields() {
        viewModelScope.launch {
            repo.getFormFields().let {
                val formFields =
                    (if (it.succeeded) (it as? ApiResult.Success)?.data?.data else null) ?: emptyList()

                createDisplayableData(formFields)
                // Called only after the items are emitted, so UserData always follows Items.
                getUser()
            }
        }
    }

    private fun getUser() {
        getUserTask.execute(KtDisposableSingleObserver({
            viewModelScope.launch {
                _addressUiState.emit(AddressDetailsUiState.UserData(it.data))
            }
        }))
    }

    /**
     * Loading defaults to true; callers pass false to hide it.
     */
    private fun showLoading(isLoading: Boolean = true) {
        viewModelScope.launch {
            _addressUiState.emit(AddressDetailsUiState.Loading(isLoading))
        }
    }

    private suspend fun createDisplayableData(fields: List<AddressField>) {
        // Only visible fields of the contact or address types are kept; all other fields are
        // dropped.
        val contactPersonItems =
            fields.filter { it.type in AddressFormFieldType.contacts && it.visible }
        val addressItems =
            fields.filter { it.type in AddressFormFieldType.addresses && it.visible }

        val items = mutableListOf<DisplayableAddressItem>()
        // A header is added only for a non-empty group, and the spacer only sits between two
        // groups: 2 contacts and 3 address fields give header, 2, spacer, header, 3 (eight items),
        // while only 3 address fields give header plus 3.
        if (contactPersonItems.isNotEmpty()) {
            items += AddressHeaderItem(R.string.label_contact_person)
            items.addAll(contactPersonItems)
        }
        if (addressItems.isNotEmpty()) {
            if (items.isNotEmpty()) items += AddressSpaceItem()
            items += AddressHeaderItem(R.string.label_address)
            items.addAll(addressItems)
        }

        _addressUiState.emit(AddressDetailsUiState.Items(items))
    }
}
