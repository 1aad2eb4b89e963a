/*
 * Shows an editable address form built from the items AddressDetailsVM emits, and turns the filled
 * form into an Address that the view model saves. The fragment collects the view model's UI-state
 * flow while its view is at least STARTED and passes each state to a method that rebuilds the
 * form, fills contact data, updates zip-code localities or moves on after saving. Entered values
 * live only in the AddressFieldView children of llAddressDetails, which are found again by type on
 * each read. After a save the address either goes to ActivitySelectAddressLocation or is returned
 * at once through an activity result or a back-stack pop.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.details

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.gms.hasGoogleMobileServices
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressFormFieldType
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressHeaderItem
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressSpaceItem
import ro.calmero.android.cleancode.user_v2._address.presentation.view.AddressArgs
import ro.calmero.android.cleancode.user_v2._address.presentation.view.details.AddressDetailsVM.AddressDetailsUiState
import ro.calmero.android.cleancode.user_v2._address.presentation.view.details.components.AddressFieldView
import ro.calmero.android.cleancode.user_v2._address.presentation.view.details.components.AddressHeaderView
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.ActivitySelectAddressLocation
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.AddressLocationFlow
import ro.calmero.android.cleancode.user_v2._address.util.contains
import ro.calmero.android.databinding.AddressSpaceItemBinding
import ro.calmero.android.databinding.FragmentDetailsAddressBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.DisplayableAddressItem

class FragmentAddressDetails : NavigatingEmagFragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so views are not held after the view
     * is destroyed.
     */
    private var _binding: FragmentDetailsAddressBinding? = null

    /**
     * Lazy, so arguments are read on first use rather than at construction, when they may not be
     * set yet.
     */
    internal val args by lazy { AddressArgs.fromBundle(arguments) }
    /**
     * Koin passes args and errorHandler to the view model; referencing the lazy errorHandler here
     * creates it when the view model is first requested.
     */
    internal val model by viewModel<AddressDetailsVM> { parametersOf(args, errorHandler) }
    /**
     * Ordinary notifications go to handleNotifications, which may mark a form field; critical ones
     * go to the host activity. The activity is used as network-error callback only if it
     * implements NetworkErrorsCallback, otherwise null is passed.
     */
    private val errorHandler: DefaultErrorHandler by lazy {
            DefaultErrorHandler(object : CheckNotificationsCallback {
                override fun checkForNotifications(notifications: Notifications) {
                    handleNotifications(notifications)
                }

                override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                    runWithActivity {
                        it.checkForCriticalNotifications(response)
                    }
                }
            }, activity as? NetworkErrorsCallback) }

    /**
     * The keyboard is hidden first. A Locality click re-runs the zip lookup with the current zip
     * text, tagged Locality, so the resulting list lands on the locality field in
     * updateZipCodeLocalities. Any other type, null included, opens ActivityLocationChooser,
     * answered in onActivityResult under locationRequestCode.
     */
    private val onAddressFieldItemClick: (type: AddressFormFieldType?) -> Unit = { type ->
        view?.hideIme()
        when (type) {
            AddressFormFieldType.Locality -> {
                val zipCodeField =
                        addressFormFields.find { it.type == AddressFormFieldType.ZipCode }
                // Without a zip field, a Locality click does nothing.
                if (zipCodeField != null) {
                    model.onAddressZipChanged(zipCodeField.value, AddressFormFieldType.Locality)
                }
            }
            else -> {
                runWithContext { context ->
                    startActivityForResult(
                            ActivityLocationChooser.getStartIntent(context),
                            locationRequestCode
                    )
                }
            }
        }
    }

    /**
     * Each zip text change starts a lookup using onAddressZipChanged's default type.
     */
    private val onAddressFieldTextChanged = { zipCode: String ->
        model.onAddressZipChanged(zipCode)
    }

    /**
     * The position indexes the localities list shown in the field; the view model answers with a
     * ZipCodeSelection state.
     */
    private val onAddressFieldLocalitySelected = { position: Int ->
        model.onAddressZipSelected(position)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentDetailsAddressBinding get() = _binding!!

    /**
     * A lazy sequence over the current children, so each read sees the views added by the latest
     * displayItems. find returns the first field of a type; later fields of the same type are
     * never read.
     */
    private val addressFormFields: Sequence<AddressFieldView>
        get() =
                binding.llAddressDetails.children.filterIsInstance<AddressFieldView>()

    /**
     * These codes tell the two activity results apart in onActivityResult.
     */
    companion object {
        private const val locationRequestCode: Int = 101
        private const val addressRequestCode: Int = 102
    }

    /**
     * Edit gets the edit title; Add and Validate both get the add title.
     */
    override fun toolbarTitle(): String {
        return getString(
                if (args.flow == AddressLocationFlow.Edit) R.string.title_edit_address else R.string.label_add_address
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding must be set before super is called, since the binding getter throws while it
        // is null.
        _binding = FragmentDetailsAddressBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection stops when the view falls below STARTED, starts again when it returns, and
        // ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.addressUiState.collect {
                        when (it) {
                            is AddressDetailsUiState.Loading -> showLoading(it.isLoading)
                            is AddressDetailsUiState.Items -> displayItems(it.items)
                            is AddressDetailsUiState.UserData -> updateUserData(it.user)
                            is AddressDetailsUiState.AddressFlow -> {
                                // The next screen opens only when getContentIfNotHandled returns
                                // an address.
                                it.address.getContentIfNotHandled()?.let {
                                    openAddressLocationScreen(it)
                                }
                            }
                            is AddressDetailsUiState.ZipCodeLocalities -> updateZipCodeLocalities(
                                    it.localities, it.type
                            )
                            is AddressDetailsUiState.ZipCodeSelection -> updateZipCodeSelection(it.locality)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_with_edit, menu)
    }

    /**
     * Turns on the menu inflated in onCreateOptionsMenu, whose action_save item triggers
     * saveAddress.
     */
    override fun displayOptionsMenu(): Boolean {
        return true
    }

    /**
     * Home and save both consume the event by returning true; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> runWithActivity { it.onBackPressed() }
            item.itemId == R.id.action_save -> saveAddress()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A locality result passes both extras to the locality field, even when either is missing and
     * therefore null. An address result takes "keyAddress" only on RESULT_OK; on any other code
     * the address is null, yet this screen still finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            locationRequestCode -> when (resultCode) {
                RESULT_OK -> data?.let {
                    val locality: Locality? =
                            data.getSerializableExtra("KEY_LOCALITY") as Locality?
                    val region: Region? =
                            data.getSerializableExtra("KEY_REGION") as Region?
                    val localityItem = addressFormFields.find { it.type == AddressFormFieldType.Locality }
                    localityItem?.update(locality, region)
                }
            }
            addressRequestCode -> {
                val address = if (resultCode == RESULT_OK) {
                    data?.getSerializableExtra("keyAddress") as Address?
                } else null
                finishWithResultOk(args.flow, address)
            }
        }
    }

    /**
     * Overlays current field values on args.address when editing, or on a new Address(0)
     * otherwise, so properties outside the form keep their values through copy. A missing field
     * yields null for its property.
     */
    private fun saveAddress() {
        val fields = addressFormFields
        val address = args.address ?: Address(0)
        val name = fields.find { it.type == AddressFormFieldType.ContactName }?.value
        val phone = fields.find { it.type == AddressFormFieldType.ContactPhone }?.value
        val street = fields.find { it.type == AddressFormFieldType.Street }?.value
        val zipCode = fields.find { it.type == AddressFormFieldType.ZipCode }?.value
        val floor = fields.find { it.type == AddressFormFieldType.Floor }?.value
        val quarter = fields.find { it.type == AddressFormFieldType.Quarter }?.value
        val locality = fields.find { it.type == AddressFormFieldType.Locality }?.locality
        // Locality and region both come from the single Locality field.
        val region = fields.find { it.type == AddressFormFieldType.Locality }?.region
        val addressUpdated = address.copy(
                street = street,
                floor = floor,
                quarter = quarter,
                zipCode = zipCode,
                contactPersonName = name,
                contactPersonPhone = phone,
                locality = locality,
                region = region
        )
        // Clears old field errors before the save, so only errors from this attempt are shown.
        clearNotificationErrors()
        model.onSave(addressUpdated)
    }

    /**
     * Rebuilds the whole form: all children are removed, then a view is added per item in list
     * order. Each field view gets args.address along with its item, and the three callbacks that
     * link it back to the view model.
     */
    internal fun displayItems(items: List<DisplayableAddressItem>) {
        binding.llAddressDetails.removeAllViews()
        items.forEach { item ->
            when (item) {
                is AddressHeaderItem -> with(binding) {
                    binding.llAddressDetails.addView(
                            AddressHeaderView(binding.llAddressDetails.context).apply {
                                bind(item)
                            }
                    )
                }
                is AddressSpaceItem -> with(binding) {
                    binding.llAddressDetails.addView(
                            AddressSpaceItemBinding.inflate(
                                    layoutInflater,
                                    binding.llAddressDetails,
                                    false
                            ).root
                    )
                }
                is AddressField -> with(binding) {
                    binding.llAddressDetails.addView(
                            AddressFieldView(binding.llAddressDetails.context).apply {
                                bind(item, args.address)
                                this.onItemClick = onAddressFieldItemClick
                                this.onTextChanged = onAddressFieldTextChanged
                                this.onLocalityZipCodeSelected = onAddressFieldLocalitySelected
                            }
                    )
                }
            }
        }
    }

    /**
     * A null user leaves the form as it is; only the name and phone fields are filled.
     */
    internal fun updateUserData(user: User?) {
        user ?: return
        addressFormFields.find { it.type == AddressFormFieldType.ContactName }
                ?.update(user.name)
        addressFormFields.find { it.type == AddressFormFieldType.ContactPhone }
                ?.update(user.phone)
    }

    /**
     * The loader stays visible until finishWithResultOk hides it. Billing addresses, or devices
     * where hasGoogleMobileServices is false, finish at once with the address; otherwise
     * ActivitySelectAddressLocation runs and its answer arrives under addressRequestCode.
     */
    internal fun openAddressLocationScreen(address: Address) {
        showLoading()
        runWithContext { context ->
            when {
                args.forBilling || !context.hasGoogleMobileServices() -> finishWithResultOk(
                        args.flow, address
                )
                else -> {
                    startActivityForResult(
                            ActivitySelectAddressLocation.getStartIntent(
                                    context, address, args.flow
                            ), addressRequestCode
                    )
                }
            }
        }
    }

    /**
     * Add and Edit show a success toast; Validate shows none. With shouldSendResult the address
     * goes back in the "address" extra and the activity finishes; otherwise the navigation back
     * stack is popped and no result is sent.
     */
    private fun finishWithResultOk(
            flow: AddressLocationFlow, address: Address?
    ) {
        showLoading(isLoading = false)
        runWithActivity { act ->
            val textId = when (flow) {
                AddressLocationFlow.Add -> R.string.add_address_success
                AddressLocationFlow.Edit -> R.string.edit_address_success
                AddressLocationFlow.Validate -> null
            }
            textId?.let { toast(it) }
            when {
                args.shouldSendResult -> {
                    val intent = Intent().putExtra(
                            "address", address
                    )
                    act.setResult(RESULT_OK, intent)
                    act.finish()
                }
                else -> findNavController().popBackStack()
            }
        }
    }

    /**
     * Only the first error of type "contextual" is checked. If its key matches a field type, the
     * message goes on that field and the activity never sees the notifications. In any other case,
     * including a contextual error with no matching field, whose errors are still cleared, the
     * activity handles all notifications.
     */
    private fun handleNotifications(notifications: Notifications) {
        notifications.error
                ?.find { it.type == "contextual" }
                ?.let { errorDetail ->
                    clearNotificationErrors()
                    val addressItem = addressFormFields.find {
                        it.type.contains(errorDetail.key)
                    }
                    if (addressItem != null) {
                        addressItem.error(errorDetail.message)
                        return
                    }
                }
        runWithActivity { it.checkForNotifications(notifications) }
    }

    /**
     * For a non-null list, the field of the given type receives it. The early return depends on
     * the value of this?.update; with no field of that type the chain is null and the code falls
     * through.
     */
    internal fun updateZipCodeLocalities(
            localities: List<String>?, type: AddressFormFieldType?
    ) {
        if (localities != null) {
            clearNotificationErrors()
            with(addressFormFields.find { it.type == type }) {
                this?.update(localities)
            }?.let { return }
        }
        // Reached for a null list or when the type has no field. Errors are cleared, and the zip
        // error shows only when the type is ZipCode. For example, a Locality lookup returning null
        // clears errors and shows nothing.
        clearNotificationErrors()
        addressFormFields.find { it.type == AddressFormFieldType.ZipCode }.let {
            if (type == AddressFormFieldType.ZipCode) it else null
        }?.error(
                getString(
                        R.string.error_contextual_zipCode
                )
        )
    }

    internal fun updateZipCodeSelection(locality: Locality) {
        // Update zip code field
        val zipCode = addressFormFields.find {
            it.type == AddressFormFieldType.ZipCode
        }
        // The zip field gets the chosen locality's zip code, and the locality field then gets that
        // locality with its region.
        zipCode?.update(locality.zipCode, true)
        val localityItem = addressFormFields.find {
            it.type == AddressFormFieldType.Locality
        }
        localityItem?.update(locality, locality.region)
    }

    /**
     * Calls error() with no message on every form field.
     */
    private fun clearNotificationErrors() {
        addressFormFields.forEach {
            it.error()
        }
    }

    /**
     * Defaults to showing, so a bare showLoading() call displays the loader; finishWithResultOk
     * passes false to hide it.
     */
    internal fun showLoading(isLoading: Boolean = true) {
        binding.llLoading.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
