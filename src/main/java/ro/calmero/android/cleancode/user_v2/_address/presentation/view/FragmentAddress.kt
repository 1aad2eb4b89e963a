/*
 * Shows the user's saved addresses from a view model and lets them add, edit, remove or check one,
 * or, in selection mode, save a choice back to the calling activity. The adapter starts with the
 * add-address row delegator and gets the address row delegator in initViewHelpers, which needs the
 * parsed arguments. While the view is at least STARTED, the fragment collects the view model's UI
 * state. Each state goes to the loading indicator, the list, a toast, or an activity result that
 * finishes the screen. Every resume reloads the addresses.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter.BillingAddAddressVH
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingVM
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingVM.AddressUiState
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.AddressLocationFlow
import ro.calmero.android.cleancode.user_v2._address.presentation.view.utils.AddressDiffUtil
import ro.calmero.android.cleancode.user_v2._address.presentation.view.vh.AddressVH
import ro.calmero.android.databinding.FragmentAddressBinding
import ro.calmero.android.utils.objects.DisplayableAddressItem

class FragmentAddress : NavigatingEmagFragment() {

    private var _binding: FragmentAddressBinding? = null
    /**
     * Parsed lazily on first use, so arguments are read only once they are attached to the
     * fragment.
     */
    private val args: AddressArgs by lazy { AddressArgs.fromBundle(arguments) }

    private val model: AddressListingVM by viewModel()
    private val onAddClickFn: () -> Unit = { openAddressDetails() }
    /**
     * Anchors an edit/delete popup on the tapped row's view. Edit opens the details screen in the
     * Edit flow, and remove passes both the position and the address to the view model.
     */
    private val onActionClick: (View, Int, Address) -> Unit = { view, position, address ->
        runWithContext { context ->
            val popup = PopupMenu(context, view)
            popup.inflate(R.menu.menu_edit_delete)
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_edit -> openAddressDetails(address, AddressLocationFlow.Edit)
                    R.id.action_remove -> model.remove(position, address)
                }
                // Every menu click is reported as handled, including ids matched by neither
                // branch.
                return@setOnMenuItemClickListener true
            }
            popup.show()
        }
    }

    private val onItemChecked: (Int) -> Unit = { index -> model.onItemChecked(index) }

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds only the add-address row delegator until initViewHelpers adds the address row
     * delegator.
     */
    private val adapter: LiveAdapter<DisplayableAddressItem> =
        LiveAdapter(AddressDiffUtil.diffCallback)
            .withDelegator(BillingAddAddressVH.Delegator(onAddClickFn))

    override fun initViewHelpers() {
        super.initViewHelpers()
        // Receives the popup and check callbacks plus args.forSelection, so rows are built for
        // whichever mode the screen was opened in.
        adapter.withDelegator(AddressVH.Delegator(onActionClick, onItemChecked, args.forSelection))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        /** collect state changes */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no UI update reaches a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.addressUiState.collect { state ->

                        when (state) {
                            is AddressUiState.Loading -> {
                                binding.llLoading.loading.isVisible = state.isLoading
                            }
                            is AddressUiState.Success -> {
                                adapter.submitList(state.addresses)
                            }
                            is AddressUiState.Message -> {
                                // The toast appears only when the wrapped message comes back
                                // non-null; a null result shows nothing.
                                state.message.getContentIfNotHandled()?.let { message ->
                                    toast(message)
                                }
                            }
                            is AddressUiState.AddressResult -> {
                                // Returns the address under the "address" extra with RESULT_OK,
                                // then finishes the host activity.
                                runWithActivity {
                                    it.setResult(
                                        Activity.RESULT_OK,
                                        Intent().putExtra("address", state.address)
                                    )
                                    it.finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than once at creation refreshes the list after returning from the
        // details screen.
        model.getAddresses()
    }

    override fun displayOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only selection mode adds menu items; otherwise nothing is inflated.
        if (args.forSelection) inflater.inflate(R.menu.menu_with_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                runWithActivity { it.onBackPressed() }
            }
            R.id.action_save -> {
                model.onSaveClick()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Home and save are consumed here; any other item goes to the superclass.
        return true
    }

    override fun toolbarTitle(): String {
        return getString(R.string.label_delivery_address)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)
        // Attached in setupView, after onCreateView has created the binding.
        binding.rvAddress.adapter = adapter
    }

    /**
     * Defaults to a new address in the Add flow. Example: if args.flow is Add and Edit is
     * requested, Edit is passed on and shouldShowDetails is false. An explicit null flow falls
     * back to args.flow.
     */
    private fun openAddressDetails(
        address: Address? = null,
        flow: AddressLocationFlow? = AddressLocationFlow.Add
    ) {
        // When the incoming flow is Validate the requested flow is dropped and Validate is passed
        // on, so a Validate screen never turns into Add or Edit; shouldShowDetails records that case.
        findNavController().navigate(
            R.id.action_address_to_details,
            args.copy(
                address = address,
                flow = (if (args.flow == AddressLocationFlow.Validate) null else flow) ?: args.flow,
                shouldShowDetails = args.flow == AddressLocationFlow.Validate
            ).toBundle()
        )
    }
}
