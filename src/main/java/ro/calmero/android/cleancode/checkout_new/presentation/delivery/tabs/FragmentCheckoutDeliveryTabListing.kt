/*
 * Shows one tab of delivery options: it lists only the items of this tab's
 * CheckoutDeliveryItemType and lets the user search, select, add or edit addresses. setupView
 * wires up the list, the empty-state icon, the guest notice and the search box. initModel then
 * observes the shared view model and rebuilds the tab's list on each emission. It keeps a full
 * copy in currentUnfilteredData and sends the filtered result to the adapter through filterItems.
 * Adding or editing an address starts AddressListingActivity for a result, and onActivityResult
 * hands the returned address back to the view model.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.phrase.Phrase

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.showIme
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryAddItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryDisplayableItem
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryItemAction
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.CheckoutDeliverySelectionVM
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter.DeliveryItemAdapter
import ro.calmero.android.cleancode.user_v2._address.data.model.Address

/**
 * One instance per tab. The tab type comes from the arguments set in newInstance.
 */
class FragmentCheckoutDeliveryTabListing : EmagFragment() {
    companion object {
        private const val keyType = "keyType"
        private const val requestCodeEditAddress = 101
        /**
         * The search box appears only when the list, including the add row on editable tabs, has
         * more than five entries. For example, four addresses plus the add row make five, so the
         * box stays hidden.
         */
        private const val searchItemVisibilityThreshold = 5
        fun newInstance(itemType: CheckoutDeliveryItemType): FragmentCheckoutDeliveryTabListing {
            val fragment = FragmentCheckoutDeliveryTabListing()
            val args = Bundle()
            args.putParcelable(keyType, itemType)
            fragment.arguments = args
            return fragment
        }
    }

    override var statusBarConfiguration: StatusBarConfiguration? = null

    /**
     * sharedViewModel resolves the view model from the host activity, so every tab observes the
     * same CheckoutDeliverySelectionVM. lazyErrorHandler is passed as a Koin parameter when it is
     * first created.
     */
    private val model: CheckoutDeliverySelectionVM by sharedViewModel { parametersOf(lazyErrorHandler) }

    private var rvContent: RecyclerView? = null
    private var searchEditText: EditText? = null
    /**
     * Keeps the tab's full list, add row included, so that each keystroke filters the complete
     * data rather than the previous result.
     */
    private val currentUnfilteredData = mutableListOf<DeliveryDisplayableItem>()
    /**
     * The first callback forwards a tapped item to the view model. The second opens the edit flow,
     * and only when the item's inner item is an Address.
     */
    private val adapter = DeliveryItemAdapter({
        model.deliveryItemSelected(it)
    }, { item, _ ->
        (item.item as? Address)?.let { openAddressScreen(it) }
    })

    /**
     * Read once on first use. If the argument is missing, the tab falls back to Courier.
     */
    private val itemType by lazy {
        arguments?.getParcelable<CheckoutDeliveryItemType>(keyType) ?: CheckoutDeliveryItemType.Courier
    }

    override fun onResume() {
        super.onResume()
        // publish the recycler view as the current scrolling child after a short delay
        rvContent?.let { rv ->
            rv.postDelayed({ model.currentScrollingChild.value = rv }, (500))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_checkout_delivery_tab_listing)

    override fun setupView(view: View) {
        super.setupView(view)

        view.findViewById<RecyclerView>(R.id.rvContent).let {
            it.adapter = adapter
            rvContent = it
        }

        // check if there is any empty state icon for the current tab
        view.findViewById<ImageView>(R.id.ivEmptyState).run {
            // A tab type without an empty-state icon hides the image instead of leaving it blank
            // or stale.
            val iconResId = itemType.emptyStateIconResId
            if (iconResId != null) {
                setImageResource(iconResId)
                show()
            } else {
                hide()
            }
        }

        // show the guest user info on the courier tab
        view.findViewById<View>(R.id.clUserEmptyView).let { clEmptyView ->
            clEmptyView.visibility =
                if (model.isGuestUser() && itemType == CheckoutDeliveryItemType.Courier) View.VISIBLE else View.GONE
            // The email is only formatted when the notice is visible, which means a guest on the
            // Courier tab.
            if (clEmptyView.visibility == View.VISIBLE) {
                val hint = Phrase.from(view.context, R.string.checkout_courier_guest_user_info)
                    .put("user_email", model.guestEmail)
                    .format()
                view.findViewById<TextView>(R.id.tvUserEmptyState).text = hint
            }
        }

        // Setup search hint
        view.findViewById<EditText>(R.id.etDeliverySearch).run {
            // Courier uses the lowercased orders-address label, and every other tab uses its own
            // title. The hint is the search label, a space, then this suffix.
            val suffix = when (itemType) {
                CheckoutDeliveryItemType.Courier -> context.getString(R.string.label_address_orders)
                    .lowercase(Locale.getDefault())
                else -> context.getString(itemType.titleResId)
            }
            hint = "${getString(R.string.label_search)} $suffix"
            setOnFocusChangeListener { _, hasFocus ->
                //when we search the bottom sheet gets expanded
                if (hasFocus) model.bottomSheetState.value = Event(BottomSheetBehavior.STATE_EXPANDED)
            }

            setOnClickListener { clickedView ->
                //when we click we set expanded state and show ime
                model.bottomSheetState.value = Event(BottomSheetBehavior.STATE_EXPANDED)
                clickedView.showIme()
            }
            // Every text change refilters currentUnfilteredData immediately, with no delay or
            // batching.
            addTextChanged(onTextChanged = { txt, _, _, _ ->
                filterItems(txt)
            })
            searchEditText = this
        }
    }

    override fun initModel() {
        super.initModel()
        // Each emission rebuilds the list from scratch with only this tab's items, so old entries
        // and the add row never pile up.
        model.deliveryItems.observe(this, Observer { list ->
            val newList: MutableList<DeliveryDisplayableItem> = mutableListOf()
            newList.addAll(list.filter { it.itemType == itemType })

            // Emptiness is checked before the add row is inserted. An editable tab with no items
            // therefore shows both the empty state and the add row.
            toggleEmptyView(newList.isEmpty())

            //add item  if it's the case
            if (itemType.isEditable) {
                // The add row goes at index 0 so it stays first. filterItems keeps it for any
                // query because it is not a CheckoutDeliveryItem.
                newList.add(0, CheckoutDeliveryAddItem(R.string.title_add_new_address))
            }

            //if empty or little items in the list we hide the search box
            searchEditText?.visibility = if (newList.size > searchItemVisibilityThreshold) View.VISIBLE else View.GONE

            // Reapplies whatever query is already typed, so a refreshed list keeps the user's
            // filter.
            filterDataThenSet(newList)
        })

        // Reads the label straight from model.emptyState.value and formats it for this tab's type.
        // Nothing happens if the fragment's view is gone.
        model.emptyState.observe(this, {
            view?.run {
                findViewById<TextView>(R.id.tvEmptyState)?.let { tvEmptyState ->
                    tvEmptyState.text =
                        model.emptyState.value?.getLabelForType(tvEmptyState.context, itemType)
                }
            }
        })

        // Add opens a new-address flow. Edit opens the wrapped Address; if the item holds no
        // Address, it falls back to the Add or Validate flow, not Edit. Any other action selects
        // the item when it is a CheckoutDeliveryItem.
        model.deliveryItemAction.observe(this, EventObserver { action ->
            when (action.actionType) {
                DeliveryItemAction.Type.Add -> openAddressScreen()
                DeliveryItemAction.Type.Edit -> {
                    openAddressScreen((action.item as? CheckoutDeliveryItem)?.item as? Address)
                }
                else -> {
                    (action.item as? CheckoutDeliveryItem)?.let { model.selectDeliveryItem(it) }
                }
            }
        })

        model.loading.observe(this) { loading ->
            view?.findViewById<View>(R.id.loadingLayout)?.apply {
                visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for the address screen stop here and never reach super. A non-OK result, or one
        // without an Address under the "address" key, leaves the model unchanged.
        if (requestCode == requestCodeEditAddress) {
            if (Activity.RESULT_OK == resultCode) {
                val address = data?.getSerializableExtra("address") as? Address
                address?.let { model.newAddress(it) }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * When shouldShow is true, it shows the empty-state layout and hides the search box; otherwise
     * it does the reverse. The deliveryItems observer changes the search box again right after
     * calling this.
     */
    private fun toggleEmptyView(shouldShow: Boolean = true) {
        requireView().findViewById<View>(R.id.llEmptyState).visibility = if (shouldShow) View.VISIBLE else View.GONE
        searchEditText?.visibility = if (shouldShow) View.GONE else View.VISIBLE
    }

    /**
     * Trims the query and matches it, ignoring case, against an item's name or details. Rows that
     * are not CheckoutDeliveryItem, such as the add row, are always kept. For example, " ion "
     * becomes "ion" and matches a name containing "Union".
     */
    private fun filterItems(_query: CharSequence?) {
        val query = (_query?.toString() ?: "").trim()

        val result = currentUnfilteredData.filter {
            if (it is CheckoutDeliveryItem)
                it.name.contains(query, true) || it.details.contains(query, true)
            else true
        }
        adapter.setData(result)
    }

    /**
     * Replaces the cached list in place, then refilters it with the live search text.
     */
    private fun filterDataThenSet(data: List<DeliveryDisplayableItem>) {
        currentUnfilteredData.clear()
        currentUnfilteredData.addAll(data)
        filterItems(searchEditText?.text)
    }

    /**
     * Picks the flow: Edit when an address is passed; otherwise Validate for guest users and Add
     * for signed-in users.
     */
    private fun openAddressScreen(_address: Address? = null) {
        //we need to pass the locality and region to address screens
        val location = model.location.value
        val locality = location?.locality
        val region = location?.region

        val flow = when {
            //if there is already an address we set edit flow
            _address != null -> AddressLocationFlow.Edit

            else -> {
                //if the user is guest we need to validate his address
                if (model.isGuestUser()) {
                    AddressLocationFlow.Validate
                }
                //he is logged in we need to add the address
                else {
                    AddressLocationFlow.Add
                }
            }
        }
        // A missing address becomes Address(0). Either way, the copy takes locality and region
        // from model.location, which overwrites any values the address had. Both are null when no
        // location is set.
        val address = (_address ?: Address(0)).copy(locality = locality, region = region)
        val addressArgs = AddressArgs(address, flow)
        // The result comes back to onActivityResult under requestCodeEditAddress, which is 101.
        runWithContext {
            startActivityForResult(AddressListingActivity.getStartIntent(it, addressArgs), requestCodeEditAddress)
        }
    }
}
