/*
 * Lists the user's addresses and lets them add, edit, remove or pick one, using AddressListingVM
 * as the source of state. Each onResume asks the model to reload. While the view is started, the
 * fragment collects addressUiState: it toggles the loading indicator, submits address lists to the
 * adapter, shows toasts, or returns the chosen address to the calling activity and finishes it.
 * Row callbacks send removals and checks to the model, and add and edit navigate to the details
 * screen. The binding is valid only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.listing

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
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter.BillingAddAddressVH
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies._legacy.utils.AddressDiffUtil
import ro.calmero.android.cleancode.adresses_companies._legacy.vh.AddressVH
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.databinding.FragmentAddressBinding
import ro.calmero.android.utils.objects.DisplayableAddressItem

class AddressListingFragment : NavigatingEmagFragment() {

    /**
     * Read on first access. Its forSelection and flow values decide the menu, the row mode and the
     * flow passed to the details screen.
     */
    private val args: AddressArgs by lazy {
        AddressArgs.fromBundle(arguments)
    }

    override var shouldHandleDefaultInsets = true
    internal val model: AddressListingVM by viewModel()

    private var _binding: FragmentAddressBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    internal val binding get() = _binding!!

    private val onAddClickFn = { openAddressDetails() }

    /**
     * Builds a new popup for each tap, anchored on the row's view. Edit opens details in the Edit
     * flow, and remove hands both position and address to the model. The listener returns true for
     * every item.
     */
    private val onActionClick = { anchorView: View, position: Int, address: Address ->
        runWithContext { context ->
            PopupMenu(context, anchorView).apply {
                inflate(R.menu.menu_edit_delete)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_edit -> openAddressDetails(address, AddressLocationFlow.Edit)
                        R.id.action_remove -> model.remove(position, address)
                    }
                    true
                }
            }.show()
        }
    }

    private val onItemChecked = { position: Int ->
        model.onItemChecked(position)
    }

    /**
     * Only the add-row delegator is set here; the address row delegator is attached later in
     * initViewHelpers.
     */
    val adapter: LiveAdapter<DisplayableAddressItem> =
        LiveAdapter(AddressDiffUtil.diffCallback)
            .withDelegator(BillingAddAddressVH.Delegator(onAddClickFn))

    override fun setupView(view: View) {
        super.setupView(view)
        binding.rvAddress.adapter = adapter
    }

    override fun toolbarTitle(): String {
        return getString(R.string.label_delivery_address)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // no binding or adapter updates run while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect the UI state in its own coroutine
                launch {
                    model.addressUiState.collect { uiState ->
                        when (uiState) {
                            is AddressListingVM.AddressUiState.Loading -> {
                                binding.llLoading.loading.isVisible = uiState.isLoading
                            }
                            is AddressListingVM.AddressUiState.Success -> {
                                adapter.submitList(uiState.addresses)
                            }
                            is AddressListingVM.AddressUiState.Message -> {
                                // The toast is shown only when getContentIfNotHandled returns
                                // non-null content.
                                uiState.message.getContentIfNotHandled()?.let {
                                    toast(it)
                                }
                            }
                            is AddressListingVM.AddressUiState.AddressResult -> {
                                runWithActivity {
                                    // The caller receives the address under the "address" key, and
                                    // finishing closes the whole activity, not just this fragment.
                                    it.setResult(Activity.RESULT_OK, Intent().putExtra("address", uiState.address))
                                    it.finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewHelpers() {
        super.initViewHelpers()
        adapter.withDelegator(AddressVH.Delegator(onActionClick, onItemChecked, forSelection = args.forSelection))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the details screen.
        model.getAddresses()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The save menu is only inflated in selection mode, so action_save can only reach the
        // model there.
        if (args.forSelection)
            inflater.inflate(R.menu.menu_with_edit, menu)
    }

    override fun displayOptionsMenu(): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> runWithActivity { it.onBackPressed() }
            R.id.action_save -> model.onSaveClick()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view reference after the view is destroyed.
        _binding = null
    }

    private fun openAddressDetails(address: Address? = null, flow: AddressLocationFlow? = AddressLocationFlow.Add) {
        // When opened for validation, the requested flow is ignored. For example, with args.flow
        // Validate, detailsFlow is null, so Validate is kept and shouldShowDetails is true. With
        // args.flow Add and an edit tap, the Edit flow is sent and shouldShowDetails is false. A
        // null flow also falls back to args.flow.
        val detailsFlow = if (args.flow == AddressLocationFlow.Validate) null else flow
        findNavController().navigate(
            R.id.action_address_to_details,
            args.copy(
                address = address,
                flow = detailsFlow ?: args.flow,
                shouldShowDetails = args.flow == AddressLocationFlow.Validate
            ).toBundle()
        )
    }
}
