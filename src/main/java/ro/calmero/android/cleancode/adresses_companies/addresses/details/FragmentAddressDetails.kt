/*
 * Shows a single address form as a fragment and lets the user edit it. While the view is started,
 * it collects the view model's addressUiState and either rebuilds the AddressFieldView children of
 * llAddressDetails or updates individual fields in place. Field callbacks pass zip code typing and
 * locality picks to the model, or open a locality chooser. Saving copies the current field values
 * onto the edited address and hands the result to model.onSave. Results from other activities come
 * back through onActivityResult. They end in finishWithResultOk, which shows a toast and then
 * either sets an activity result or pops the navigation back stack.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.details

import android.app.Activity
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.gms.hasGoogleMobileServices
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.details.components.AddressFieldView
import ro.calmero.android.cleancode.adresses_companies._legacy.details.components.AddressHeaderView
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.ActivitySelectAddressLocation
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies.addresses.details.AddressDetailsVM.AddressDetailsUiState
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressFormFieldType
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressHeaderItem
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressSpaceItem
import ro.calmero.android.cleancode.adresses_companies.util.contains
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.databinding.AddressSpaceItemBinding
import ro.calmero.android.databinding.FragmentDetailsAddressBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.DisplayableAddressItem

/**
 * A simple [Fragment] subclass.
 */
class FragmentAddressDetails : NavigatingEmagFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter below throws if it
     * is used outside the view's lifetime.
     */
    private var _binding: FragmentDetailsAddressBinding? = null

    /**
     * Parsed from the fragment arguments on first access, and the same AddressArgs is then reused
     * by the title, the form binding and the finishing logic.
     */
    private val args by lazy { AddressArgs.fromBundle(arguments) }

    /**
     * The view model is resolved through Koin with args and errorHandler as constructor
     * parameters. LazyThreadSafetyMode.NONE skips synchronization, so the first access must happen
     * on one thread.
     */
    internal val model by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AddressDetailsVM> { parametersOf(args, errorHandler) }
    }

    /**
     * Contextual notifications are sent to handleNotifications and critical ones to the host
     * activity. The activity is read once, when this lazy is first evaluated, and network errors
     * go nowhere if it does not implement NetworkErrorsCallback.
     */
    private val errorHandler by lazy(LazyThreadSafetyMode.NONE) { DefaultErrorHandler(
        checkNotificationsDelegate = object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                handleNotifications(notifications)
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity { activity ->
                    activity.checkForCriticalNotifications(response)
                }
            }
        },
        networkErrorsDelegate = activity as? NetworkErrorsCallback,
    ) }

    /**
     * The keyboard is hidden first. A Locality field asks the model again for localities of the
     * current zip code value, tagging the request as Locality. Any other type, including null,
     * opens the location chooser, whose result arrives under locationRequestCode.
     */
    private val onAddressFieldItemClick: (AddressFormFieldType?) -> Unit = { type: AddressFormFieldType? ->
        view?.let { it.hideIme() }
        if (type == AddressFormFieldType.Locality) {
            addressFormFields
                .firstOrNull { it.type == AddressFormFieldType.ZipCode }
                ?.let { field ->
                    model.onAddressZipChanged(field.value, AddressFormFieldType.Locality)
                }
        } else {
            runWithContext { ctx ->
                val intent = ActivityLocationChooser.getStartIntent(ctx)
                startActivityForResult(intent, locationRequestCode)
            }
        }
    }
    /**
     * Every text change is forwarded as a zip change without a field type.
     */
    private val onAddressFieldTextChanged: (String) -> Unit = { value: String ->
        model.onAddressZipChanged(value)
    }

    /**
     * Receives the index of the locality picked from the zip code suggestions.
     */
    private val onAddressFieldLocalitySelected: (Int) -> Unit = { position: Int ->
        model.onAddressZipSelected(position)
    }

    /**
     * Only the Edit flow gets the edit title; Add and Validate both get the add title.
     */
    override fun toolbarTitle(): String = getString(
        if (args.flow == AddressLocationFlow.Edit) R.string.title_edit_address else R.string.label_add_address,
    )

    private val binding get() = _binding!!

    /**
     * Re-evaluated on every access as a sequence over the current children, so it always reflects
     * the latest displayItems rebuild and skips header and spacer views.
     */
    private val addressFormFields get() = binding.llAddressDetails.children.filterIsInstance<AddressFieldView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDetailsAddressBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so the latest
        // state is collected again when the fragment returns to the foreground.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.addressUiState.collect { state ->
                        when (state) {
                            is AddressDetailsUiState.Loading -> {
                                showLoading(state.isLoading)
                            }

                            is AddressDetailsUiState.Items -> {
                                displayItems(state.items)
                            }

                            is AddressDetailsUiState.UserData -> {
                                // The form is built here only when no Items state built it, so
                                // what the user typed into it stays.
                                if (addressFormFields.none()) displayItems(state.items)
                                updateUserData(state.user)
                            }

                            is AddressDetailsUiState.AddressFlow -> {
                                // The screen opens only when the event still yields content, so
                                // re-collecting the same state after a restart does not open it
                                // again.
                                state.address.getContentIfNotHandled()?.let { openAddressLocationScreen(it) }
                            }

                            is AddressDetailsUiState.ZipCodeLocalities -> updateZipCodeLocalities(
                                state.localities,
                                state.type,
                            )

                            is AddressDetailsUiState.ZipCodeSelection -> updateZipCodeSelection(state.locality)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown because displayOptionsMenu returns true.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_with_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar home arrow behaves like the system back button on the host activity.
        android.R.id.home -> {
            runWithActivity { it.onBackPressed() }
            true
        }

        R.id.action_save -> {
            saveAddress()
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            locationRequestCode -> {
                // Only a successful result that carries data is applied. The locality and region
                // extras may each be null and are passed to the field as they are.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val locality = data.getSerializableExtra("KEY_LOCALITY") as Locality?
                    val region = data.getSerializableExtra("KEY_REGION") as Region?
                    addressFormFields
                        .firstOrNull { it.type == AddressFormFieldType.Locality }
                        ?.update(locality, region)
                }
            }

            // Any result ends the flow. A cancelled result passes a null address, yet the success
            // toast is still shown.
            addressRequestCode -> {
                val address = if (resultCode == Activity.RESULT_OK) {
                    data?.getSerializableExtra("keyAddress") as Address?
                } else {
                    null
                }
                finishWithResultOk(args.flow, address)
            }
        }
    }

    /**
     * Returns the first field of the given type, or null when the form has no such field.
     */
    private fun Sequence<AddressFieldView>.findAddressField(fieldType: AddressFormFieldType): AddressFieldView? =
        firstOrNull { it.type == fieldType }

    private fun saveAddress() {
        val fields = addressFormFields
        // Starts from the address being edited, or a new Address(0), and overwrites only the
        // form-backed properties. A field missing from the form writes null. Locality and region
        // are both read from the Locality field.
        val address = (args.address ?: Address(0)).copy(
            contactPersonName = fields.findAddressField(AddressFormFieldType.ContactName)?.value,
            contactPersonPhone = fields.findAddressField(AddressFormFieldType.ContactPhone)?.value,
            street = fields.findAddressField(AddressFormFieldType.Street)?.value,
            zipCode = fields.findAddressField(AddressFormFieldType.ZipCode)?.value,
            floor = fields.findAddressField(AddressFormFieldType.Floor)?.value,
            quarter = fields.findAddressField(AddressFormFieldType.Quarter)?.value,
            locality = fields.findAddressField(AddressFormFieldType.Locality)?.locality,
            region = fields.findAddressField(AddressFormFieldType.Locality)?.region,
        )
        // Old field errors are cleared before saving, so errors from the save response are shown
        // on a clean form.
        clearNotificationErrors()
        model.onSave(address)
    }

    /**
     * Rebuilds the whole form from scratch, so any values typed before are lost. The third bind
     * argument is true only for the second-to-last item; for example, with 5 items only index 3
     * gets true.
     */
    internal fun displayItems(items: List<DisplayableAddressItem>) {
        val container = binding.llAddressDetails
        container.removeAllViews()
        items.forEachIndexed { index, item ->
            when (item) {
                is AddressHeaderItem -> {
                    val headerView = AddressHeaderView(container.context)
                    headerView.bind(item)
                    container.addView(headerView)
                }

                is AddressSpaceItem -> {
                    container.addView(
                        AddressSpaceItemBinding.inflate(layoutInflater, container, false).root,
                    )
                }

                is AddressField -> {
                    val addressField = AddressFieldView(container.context)
                    addressField.bind(
                        item,
                        args.address,
                        index == items.lastIndex - 1,
                    )
                    addressField.onItemClick = onAddressFieldItemClick
                    addressField.onTextChanged = onAddressFieldTextChanged
                    addressField.onLocalityZipCodeSelected = onAddressFieldLocalitySelected
                    container.addView(addressField)
                }
            }
        }
    }

    /**
     * A null user leaves the contact fields unchanged.
     */
    internal fun updateUserData(user: User?) {
        user?.let {
            addressFormFields.firstOrNull { it.type == AddressFormFieldType.ContactName }
                ?.update(it.name)
            addressFormFields.firstOrNull { it.type == AddressFormFieldType.ContactPhone }
                ?.update(it.phone)
        }
    }

    /**
     * The loader stays visible until finishWithResultOk hides it. The map location screen opens
     * only for non-billing addresses on devices with Google Mobile Services; otherwise the flow
     * finishes at once with the given address.
     */
    internal fun openAddressLocationScreen(address: Address) {
        showLoading()
        runWithContext { ctx ->
            val openMapLocation = !args.forBilling && ctx.hasGoogleMobileServices()
            if (openMapLocation) {
                startActivityForResult(
                    ActivitySelectAddressLocation.getStartIntent(ctx, address, args.flow),
                    addressRequestCode,
                )
            } else {
                finishWithResultOk(args.flow, address)
            }
        }
    }

    /**
     * The Validate flow shows no toast. With shouldSendResult, the host activity finishes with
     * RESULT_OK and the address under "address"; otherwise this fragment is popped from the
     * navigation stack.
     */
    private fun finishWithResultOk(flow: AddressLocationFlow, address: Address?) {
        showLoading(false)
        runWithActivity { act ->
            when (flow) {
                AddressLocationFlow.Add -> R.string.add_address_success
                AddressLocationFlow.Edit -> R.string.edit_address_success
                AddressLocationFlow.Validate -> null
            }?.let { toast(it) }

            if (args.shouldSendResult) {
                act.setResult(Activity.RESULT_OK, Intent().putExtra("address", address))
                act.finish()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Only the first error with type "contextual" is considered. Its key is matched against each
     * field type with the contains operator. If a matching field is found and its error call
     * yields a non-null value, the method returns and the activity never sees the notification; in
     * every other case the activity handles it.
     */
    private fun handleNotifications(notifications: Notifications) {
        notifications.error
            ?.find { it.type == "contextual" }
            ?.let {
                clearNotificationErrors()
                addressFormFields
                    .firstOrNull { field -> it.key in field.type }
                    ?.error(it.message)
                    ?.let { return }
            }

        runWithActivity { activity ->
            activity.checkForNotifications(notifications)
        }
    }

    /**
     * A non-null list goes to the field of the requested type. A null list clears errors and shows
     * the zip code error only when the request came from the ZipCode field.
     */
    internal fun updateZipCodeLocalities(localities: List<String>?, type: AddressFormFieldType?) {
        localities?.let {
            clearNotificationErrors()
            addressFormFields
                .firstOrNull { it.type == type }
                ?.update(it)
        } ?: run {
            clearNotificationErrors()
            addressFormFields
                .firstOrNull { it.type == AddressFormFieldType.ZipCode }
                .takeIf { type == AddressFormFieldType.ZipCode }
                ?.error(getString(R.string.error_contextual_zipCode))
        }
    }

    /**
     * Keeps both fields consistent: the zip code field receives the locality's zip and the
     * Locality field receives the locality and its region.
     */
    internal fun updateZipCodeSelection(locality: Locality) {
        addressFormFields
            .firstOrNull { it.type == AddressFormFieldType.ZipCode }
            ?.update(locality.zipCode, true)
        addressFormFields
            .firstOrNull { it.type == AddressFormFieldType.Locality }
            ?.update(locality, locality.region)
    }

    /**
     * Calls error with no message on every field currently in the form.
     */
    private fun clearNotificationErrors() {
        addressFormFields.forEach { it.error() }
    }

    /**
     * Defaults to showing the loader; passing false hides it with GONE.
     */
    internal fun showLoading(isLoading: Boolean = true) {
        binding.llLoading.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun displayOptionsMenu(): Boolean = true

    /**
     * These request codes tell the two activity results apart in onActivityResult.
     */
    companion object {
        private const val addressRequestCode = 102
        private const val locationRequestCode = 101
    }
}
