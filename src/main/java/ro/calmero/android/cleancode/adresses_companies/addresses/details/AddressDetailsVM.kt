/*
 * Backs an address edit screen through a single StateFlow of sealed UI states. At start it loads
 * the form field definitions and groups them into contact and address sections with headers, then
 * loads the user. Saving chooses the add, validate or update task from args.flow, shows loading
 * around it and, on success, emits the address with any id from the server. Typing a zip code
 * starts a locality lookup whose results are kept so a later pick by position can be resolved.
 * Every emission replaces the last state, so a collector only sees the newest one, and StateFlow
 * skips a value equal to the current one.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideGetUserOfflineTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressFormFieldType
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressHeaderItem
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressSpaceItem
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.adresses_companies.util.type
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressRepository
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.AddUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.UpdateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ValidateUserAddressTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.User
import ro.calmero.android.responses.UserDetailsResponse
import ro.calmero.android.utils.objects.DisplayableAddressItem

class AddressDetailsVM(
    private val args: AddressArgs,
    errorHandler: ErrorHandler
) : DisposableViewModel(), KoinComponent {

    /**
     * Each task gets the errorHandler as a Koin parameter; the delegates resolve on first access,
     * which the init block forces.
     */
    private val addAddressTask by inject<AddUserAddressTask> { parametersOf(errorHandler) }
    private val updateAddressTask by inject<UpdateUserAddressTask> { parametersOf(errorHandler) }
    private val validateAddressTask by inject<ValidateUserAddressTask> { parametersOf(errorHandler) }
    private val getUserTask by lazy { provideGetUserOfflineTaskRX() }

    private val repo by inject<UserAddressRepository>()

    /**
     * Results of the newest zip lookup, in the same order as the strings shown for them; null when
     * that lookup failed.
     */
    private var zipcodeLocalities: List<Locality>? = null
    private var zipJob: Job? = null


    /**
     * Starts as an empty Items state until the form fields arrive.
     */
    private val _addressUiState: MutableStateFlow<AddressDetailsUiState> =
        MutableStateFlow(AddressDetailsUiState.Items(items = emptyList()))

    val addressUiState: StateFlow<AddressDetailsUiState> = _addressUiState


    init {
        // Registers the four tasks with the base class before any of them is executed.
        addDisposables(addAddressTask, updateAddressTask, validateAddressTask, getUserTask)
        getFormFields()
    }

    fun onSave(address: Address) {
        // Add and Validate have their own tasks; every other flow updates an existing address.
        val task = when (args.flow) {
            AddressLocationFlow.Add -> addAddressTask
            AddressLocationFlow.Validate -> validateAddressTask
            else -> updateAddressTask
        }
        showLoading()
        task.execute(
            KtDisposableSingleObserver<EditAddressResponse>({ response: EditAddressResponse ->
                showLoading(false)
                if (response.isRequestSuccessful())
                    viewModelScope.launch {
                        val newAddr =
                            if (response.data?.id.takeIf { it != -1 } != null) address.copy(id = response.data?.id!!) else address
                        _addressUiState.emit(AddressDetailsUiState.AddressFlow(address = Event(newAddr)))
                    }

            }, {
                // The error path only clears loading and emits no other state.
                showLoading(false)
            }),
            UserAddressDomainParams(address))
    }

    fun onAddressZipChanged(
        text: String,
        type: AddressFormFieldType? = AddressFormFieldType.ZipCode
    ) {
        // Cancels a lookup for earlier text so a late result cannot overwrite the result for newer
        // text.
        zipJob?.cancel()
        zipJob = viewModelScope.launch {

            // A failed or non-Success result becomes null, so the emitted state has null
            // localities and the stored list is cleared.
            val addresses = repo.getLocalitiesByZipCode(text).takeIf { it.succeeded }
                ?.let { (it as? ApiResult.Success)?.data?.data }
            zipcodeLocalities = addresses
            // Each entry reads "zipCode - name", and its index matches zipcodeLocalities for
            // onAddressZipSelected.
            val localities = addresses?.map {
                "${it.zipCode} - ${it.name}"
            }
            _addressUiState.update {
                AddressDetailsUiState.ZipCodeLocalities(localities, type)
            }

        }
    }

    /**
     * A position out of range, or no stored results, emits nothing.
     */
    fun onAddressZipSelected(pos: Int) {
        zipcodeLocalities?.getOrNull(pos)?.let {
            viewModelScope.launch {
                _addressUiState.emit(AddressDetailsUiState.ZipCodeSelection(locality = it))

            }
        }
    }

    private fun getFormFields() {
        viewModelScope.launch {
            // On failure the list is empty, so an empty Items state is still emitted and the user
            // is still loaded.
            val fields = repo.getFormFields().takeIf { it.succeeded }
                ?.let { (it as? ApiResult.Success)?.data?.data } ?: emptyList()
            val items = createDisplayableData(fields)

            // Runs only after the form items are emitted, so UserData always follows Items. It
            // carries the items too, as it replaces Items as the one state: a screen that starts
            // collecting after both arrived still builds the form.
            getUser(items)
        }
    }

    private fun getUser(items: List<DisplayableAddressItem>) {
        // Only a success handler is passed, so a failed user load emits no UserData.
        getUserTask.execute(KtDisposableSingleObserver<UserDetailsResponse>({
            viewModelScope.launch {
                _addressUiState.emit(
                    AddressDetailsUiState.UserData(
                        it.data,
                        items
                    )
                )
            }

        }))
    }


    /**
     * Each call emits from its own coroutine, so the emission runs separately from the caller's
     * next steps.
     */
    private fun showLoading(show: Boolean = true) {
        viewModelScope.launch {
            _addressUiState.emit(AddressDetailsUiState.Loading(isLoading = show))
        }
    }

    /**
     * For example, visible contacts A and B and visible address C give [contact header, A, B,
     * space, address header, C]. With no visible contacts, the space is left out. Hidden fields
     * and fields of other types are dropped. Items is emitted here before the list is returned.
     */
    private suspend fun createDisplayableData(fields: List<AddressField>): List<DisplayableAddressItem> {
        val displayable: MutableList<DisplayableAddressItem> = mutableListOf()
        val contactFields =
            fields.filter { AddressFormFieldType.contacts.contains(it.type()) && it.visible }
        val addressFields =
            fields.filter { AddressFormFieldType.addresses.contains(it.type()) && it.visible }
        if (contactFields.isNotEmpty()) {
            displayable.add(AddressHeaderItem(R.string.label_contact_person))
            displayable.addAll(contactFields)
        }
        if (addressFields.isNotEmpty()) {
            if (displayable.isNotEmpty()) displayable.add(AddressSpaceItem())
            displayable.add(AddressHeaderItem(R.string.label_address))
            displayable.addAll(addressFields)
        }

        _addressUiState.emit(AddressDetailsUiState.Items(items = displayable))
        return displayable
    }

    /**
     * Each subtype describes the whole screen at that moment, because a new state replaces the
     * previous one.
     */
    sealed class AddressDetailsUiState {

        data class Items(val items: List<DisplayableAddressItem>) : AddressDetailsUiState()


        data class AddressFlow(val address: Event<Address>) : AddressDetailsUiState()


        /**
         * Both values may be null: localities after a failed lookup, and type when the caller
         * passes null.
         */
        data class ZipCodeLocalities(
            val localities: List<String>? = null,
            val type: AddressFormFieldType?
        ) :
            AddressDetailsUiState()


        data class ZipCodeSelection(val locality: Locality) : AddressDetailsUiState()


        data class UserData(val user: User?, val items: List<DisplayableAddressItem>) : AddressDetailsUiState()


        data class Loading(val isLoading: Boolean) : AddressDetailsUiState()

    }


}
