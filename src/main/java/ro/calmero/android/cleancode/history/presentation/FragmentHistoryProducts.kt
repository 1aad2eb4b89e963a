/*
 * Shows the user's recently viewed products and lets them open, buy, favorite or remove each one,
 * or pick products to compare. The fragment is a thin view over HistoryProductsVM. It binds the
 * model's product and compare lists to views and sends row clicks and menu choices back to the
 * model as list positions. It then reacts to the model's one-shot events by showing toasts,
 * dialogs and popups, or by opening other screens. The compare mode value decides which toolbar
 * menu is inflated and whether the compare strip shows. Each change of that value rebuilds the
 * options menu.
 */
package ro.calmero.android.cleancode.history.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.observeVisibility
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.view.showNewDialog
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.compare.presentation.ActivityCompareNew
import ro.calmero.android.cleancode.compare.presentation.view.components.ViewCompareProductList
import ro.calmero.android.cleancode.compare.util.CompareType
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.history.presentation.model.HistoryOptions
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingDiff
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.bindPayloadEvents
import ro.calmero.android.databinding.FragmentHistoryProductsBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentHistoryProducts : NavigatingEmagFragment() {

    /**
     * The model is created lazily with the screen width as a Koin parameter, so the first access
     * must happen while the fragment is attached to a context.
     */
    private val model: HistoryProductsVM by viewModel {
        parametersOf(screenWidth)
    }

    private var _binding: FragmentHistoryProductsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so everything touching views runs
     * through observers tied to viewLifecycleOwner, which stop at onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Kept so the compareProducts observer can enable or disable the compare action without
     * rebuilding the menu; null until onCreateOptionsMenu first runs, hence the safe calls.
     */
    private var listingMenu: Menu? = null

    override var screenName: ScreenName? = ScreenName.History

    /**
     * Only the adapter position is passed on, and the model resolves the product from its own
     * list, so positions must match the list currently bound to the adapter.
     */
    private val productListingListener = object : ProductListingVH.ProductListingListener {

        override fun onClickProduct(position: Int) {
            model.onClickItem(position)
        }

        override fun onClickATC(position: Int) {
            model.addToCart(position)
        }

        override fun onClickContextualMenu(position: Int, anchor: View) {
            model.onClickContextualMenu(position, anchor)
        }
    }

    private val productVhDelegator = ProductListingVH.Delegator(productListingListener)
    /**
     * Created with the fragment rather than the view, so the same adapter survives view recreation
     * and is bound again in each onViewCreated.
     */
    private val listingAdapter = LiveAdapter(ProductListingDiff.diffCallback).withDelegator(productVhDelegator)

    private val onCompareViewListener = object : ViewCompareProductList.CompareViewListener {
        override fun onClickDelete(product: Product) {
            model.deleteCompare(product)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryProductsBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the caller sets the compare_active argument, the screen opens directly in selection
        // mode under the recently viewed title.
        if (arguments?.getBoolean("compare_active").normalize()) {
            binding.toolbar.title = getString(R.string.label_recently_viewed)
            model.openSelectionMode()
        }

        listingAdapter.bind(model.products, viewLifecycleOwner)
        // Payload range updates from the model are passed to the adapter and recycler, so rows can
        // change in place instead of the whole list being rebound.
        bindPayloadEvents(listingAdapter, model.updateRangeWithPayload, viewLifecycleOwner, binding.rvContent)
        binding.compareListView.listener = onCompareViewListener
        binding.compareListView.bind(model.compareProducts, viewLifecycleOwner)

        binding.pbLoading.observeVisibility(model.loading, viewLifecycleOwner)

        model.compareMode.observe(
            viewLifecycleOwner,
            { mode ->
                if (mode == CompareType.Compare) {
                    binding.compareListView.visibility = View.VISIBLE
                } else {
                    binding.compareListView.visibility = View.GONE
                }
                // Rebuilding the menu makes onCreateOptionsMenu run again, so the toolbar picks
                // the menu that getMenuRes returns for the new mode.
                activity?.invalidateOptionsMenu()
            })

        model.menuEvent.observe(viewLifecycleOwner, EventObserver {
            showPopupMenuListener(it)
        })

        model.compareProducts.observe(viewLifecycleOwner) {
            // findItem returns null when the current menu has no actCompare item, as with the
            // history toolbar menu, so this only has an effect in compare mode.
            listingMenu?.findItem(R.id.actCompare)?.isEnabled = it.availableToCompare
        }

        model.toastEvent.observe(viewLifecycleOwner, EventObserver { toastMessage ->
            toast(toastMessage, Toast.LENGTH_SHORT)
        })

        model.eventEmptyState.observe(viewLifecycleOwner, EventObserver { showEmptyState ->
            binding.emptyStateView.visibility = if (showEmptyState) View.VISIBLE else View.GONE
        })

        model.trackEvent.observe(viewLifecycleOwner, EventObserver { event ->
            runWithContext { context ->
                if (event.type == ListingTrackingEvent.Type.ATF) {
                    // Both tracked branches force-unwrap the event data. Events must carry
                    // product.original, and Open events must also carry a position and a list
                    // source. Other event types are not tracked.
                    TrackingManager.trackAddToWishlistWithProduct(
                        context,
                        TrackableProduct.fromProduct(event.product?.original!!),
                        "navigation_history",
                        event.trackingData?.userId
                    )
                } else if (event.type == ListingTrackingEvent.Type.Open) {
                    TrackingManager.trackProductSelected(
                        context,
                        TrackableProduct.fromProduct(event.product?.original!!),
                        event.position!!,
                        event.listSource!!,
                        null
                    )
                }
            }
        })

        model.compareCategoryDialogEvent.observe(viewLifecycleOwner, EventObserver {
            // Confirming the dialog restarts comparison from the position carried in the event.
            // Dismissing it does nothing here.
            runWithContext { context ->
                showNewDialog(context, it.message, it.positiveButton, it.negativeButton, {
                    model.restartCompare(it.position)
                })
            }
        })

        observeProductDestinations()
    }

    override fun setupView(view: View) {
        super.setupView(view)
        // Errors and the recycler are set up here. The adapter receives its data later, in
        // onViewCreated.
        handleErrors(model.errorsFlow)
        initRecycler()
    }

    // Selection mode shows no toolbar menu
    private fun getMenuRes(): Int? = when (model.compareMode.value) {
        // Any other value, including null before the model sets a mode, falls through to the plain
        // history toolbar menu.
        CompareType.Compare -> R.menu.menu_product_listing_compare
        CompareType.Selection -> null
        else -> R.menu.menu_history_toolbar
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        getMenuRes()?.let { res -> inflater.inflate(res, menu) }
        // Before compareProducts has a value, the compare item keeps the enabled state from the
        // menu resource.
        model.compareProducts.value?.availableToCompare?.let { available ->
            menu.findItem(R.id.actCompare)?.isEnabled = available
        }
        listingMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_deleteAll -> {
                showDeleteMessage()
                true
            }
            // Only switches the model into compare mode. The title changes here, but the strip and
            // the menu change through the compareMode observer.
            R.id.ivCompare -> {
                binding.toolbar.title = getString(R.string.label_recently_viewed)
                model.openCompareMode()
                true
            }
            R.id.actCompare -> {
                openNextCompareScreen()
                true
            }
            android.R.id.home -> {
                // The toolbar home button behaves like the system back button by delegating to the
                // activity.
                runWithActivity { activity -> activity.onBackPressed() }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun displayOptionsMenu() = true

    override fun onResume() {
        super.onResume()
        setBackListeningActive(true)
    }

    override fun onBackPressed() {
        // A hidden fragment ignores back presses, so the model only handles back while this screen
        // is showing.
        if (isVisible) {
            model.onClickBack()
        }
    }

    override fun toolbarTitle() = getString(R.string.title_history_screen)

    /**
     * Add to cart shows only for orderable, non-refurbished products without mandatory family
     * groups. View details needs the same conditions but with mandatory groups, so at most one of
     * the two is visible. For example, with canBeOrdered true, isRefurbished false and
     * hasMandatoryFamilyGroups true, only View details appears. Neither shows for refurbished or
     * non-orderable products. The anchor must be set or the popup throws.
     */
    private val showPopupMenuListener = { options: HistoryOptions ->
        runWithContext { context ->
            val popup = PopupMenu(context, options.anchor!!)
            popup.inflate(R.menu.menu_history_product)
            popup.menu.findItem(R.id.action_atc)
                .isVisible =
                !options.hasMandatoryFamilyGroups && options.canBeOrdered && !options.isRefurbished
            popup.menu.findItem(R.id.action_view_details)
                .isVisible =
                options.hasMandatoryFamilyGroups && options.canBeOrdered && !options.isRefurbished
            popup.menu.findItem(R.id.action_atf)
                .isVisible = options.allowFavorites

            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_atc -> {
                        model.addToCart(options.position)
                    }
                    R.id.action_atf -> {
                        model.addToFavorite(options.position)
                    }
                    R.id.action_view_details -> {
                        model.viewProduct(options.position)
                    }
                    R.id.action_remove_history -> {
                        model.removeFromHistory(options.position)
                    }
                }
                // Every click is reported as handled, including items without a branch.
                true
            }
            popup.show()
        }
    }

    /**
     * Details always open with the BottomNavigation destination type. The referer comes from the
     * tracking data and is null when no tracking data is given.
     */
    private fun openProductDetailsScreen(product: Product, trackingData: TrackingData? = null) {
        val args = ProductArgs.create(
            product = product,
            referer = trackingData?.stringReferer,
            trackingData = trackingData,
            destinationType = ProductDetailsDestinationType.BottomNavigation
        )

        runWithContext {
            ProductDetailsHelper.open(it, args)
        }
    }

    /**
     * The product's own offer is shown as the header offer, while offerType decides whether
     * regular or resealed offers are listed. The referer is always the history link.
     */
    private fun openOtherOffersScreen(product: Product, offerType: OtherOffersType) {
        val args = OtherOffersArgs(product = product,
            displayOffer = product.offer,
            headerReferer = RefererTrackerLinks.HISTORY.value,
            offersType = offerType
        )
        runWithContext {
            it.startActivity(ActivityOtherOffers.getStartIntent(it, args))
        }
    }

    private fun openReserveInShowroomScreen(product: Product) {
        runWithContext {
            it.startActivity(ActivityReserveInShowroom.getStartIntent(it, ArgsReserveInShowroom(product)))
        }
    }

    private fun initRecycler() {
        with(binding.rvContent) {
            adapter = listingAdapter
            layoutManager = ProductListingVH.getLayoutManager(this, this.context)
            addItemDecoration(ProductListingVH.itemDecorator)
        }
    }

    /**
     * Only the Yes button clears history through the model, and both buttons close the dialog.
     */
    private fun showDeleteMessage() {
        runWithContext { context ->
            val alert = AlertDialog.Builder(context, R.style.eMAG_Error_Dialog)
            alert.setMessage(R.string.label_history_delete_message)

            alert.setPositiveButton(R.string.yes) { dialog, _ ->
                model.deleteAllHistory()
                dialog.dismiss()
            }

            alert.setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }

            val dialog = alert.create()
            dialog.show()
        }
    }

    private fun openNextCompareScreen() {
        runWithContext { context ->
            val intent = ActivityCompareNew.getStartIntent(context)
            // The compare screen starts with no extras from this fragment.
            context.startActivity(intent)
        }
    }

    /**
     * Each destination needs its payload. A Details, OtherOffers, ResealedOffers or
     * ShowroomReservation event without a product is dropped silently, as is a GeniusExclusive
     * event without a UI model. Finish goes through the activity's back handling, and other
     * destinations are ignored.
     */
    private fun observeProductDestinations() {
        model.productDestinationEvent.observe(
            viewLifecycleOwner,
            EventObserver { event ->

                when (event.destination) {
                    ProductDestinationEvent.Destination.Details -> {
                        event.product?.let { product ->
                            openProductDetailsScreen(product, event.trackingData)
                        }
                    }

                    ProductDestinationEvent.Destination.OtherOffers -> {
                        event.product?.let { product ->
                            openOtherOffersScreen(product, OtherOffersType.Offer)
                        }
                    }

                    ProductDestinationEvent.Destination.ResealedOffers -> {
                        event.product?.let { product ->
                            openOtherOffersScreen(product, OtherOffersType.Resealed)
                        }
                    }

                    ProductDestinationEvent.Destination.ShowroomReservation -> {
                        event.product?.let { product ->
                            openReserveInShowroomScreen(product)
                        }
                    }

                    ProductDestinationEvent.Destination.Finish -> activity?.onBackPressed()

                    ProductDestinationEvent.Destination.GeniusExclusive -> {
                        event.geniusExclusiveDialogUIModel?.let { safeUIModel ->
                            GeniusExclusiveDialog
                                .newInstance(safeUIModel)
                                .show(childFragmentManager, "GeniusExclusiveDialog")
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        )
    }
}
