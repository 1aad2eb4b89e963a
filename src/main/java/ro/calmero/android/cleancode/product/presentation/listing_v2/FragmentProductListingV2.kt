/*
 * Shows a product listing screen built around a RecyclerView whose rows come from
 * ProductListingVM, and turns user input and view-model events into navigation. Data flows one
 * way: the view model exposes LiveData for products, filters, categories, compare state, titles
 * and loading, and setupView binds each of these to views. Listener objects held as properties
 * send clicks back to model methods, by position or by item. One-shot navigation, dialog, toast
 * and deeplink requests arrive through EventObserver-wrapped LiveData and go to the private open
 * helpers or to bottom sheets. Compare mode is shared state: it swaps the visible views and,
 * through invalidateOptionsMenu, the menu resource that gets inflated.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import ro.calmero.android.cleancode._common.extensions.toast
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.di.provideFilterEntityMapper
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.observeVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.cleancode._common.view.showNewDialog
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesSiblingsListingView
import ro.calmero.android.cleancode.compare.presentation.ActivityCompareNew
import ro.calmero.android.cleancode.compare.presentation.view.components.ViewCompareProductList
import ro.calmero.android.cleancode.dsa.ui.listing.DSAListingLabelVH
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.familyoptions.ProductFamilyOptionsDialog
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyFlow
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.WalletBudgetItemVH
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.v2.AppNotificationListener
import ro.calmero.android.cleancode.inappnotification.v2.InAppNotificationsVH
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.microsite.domain.model.CategoriesNavigationListener
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryNavigation
import ro.calmero.android.cleancode.microsite.presentation.categories.view.CategoriesNavigationBottomSheet
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.product.domain.model.listing.VoucherProgressCampaignDataModel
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
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.BitmapHelper
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.ScrollOnNewlyInsertedItemObserver
import ro.calmero.android.cleancode.product.util.bindPayloadEvents
import ro.calmero.android.cleancode.products.filters.presentation.ExploringCategoriesBottomSheet
import ro.calmero.android.cleancode.products.filters.presentation.model.ArgsExploringCategories
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoriesListener
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.view.QuickFiltersView
import ro.calmero.android.cleancode.products.filters.presentation.view.RuptureMenuCategoryListingView
import ro.calmero.android.cleancode.products.filters.v2.ActivityFiltersV2
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.filter_details.ActivityFilterDetails
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchArgs
import ro.calmero.android.cleancode.search.visual_search.presentation.ActivityVisualSearchTakePicture
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.cleancode.vouchers.presentation.CoinVoucherPillView
import ro.calmero.android.databinding.FragmentProductListingV2Binding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.RuptureItem
import ro.calmero.android.holders.SortOption
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Property initializers below run in declaration order at construction, so every listener that
 * listingAdapter or productVhDelegator captures must be declared above them. The
 * registerForActivityResult launchers are created at construction as well, which AndroidX requires
 * to happen before the fragment reaches the CREATED state.
 */
class FragmentProductListingV2 : NavigatingEmagFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared in onDestroyView so the
     * fragment does not keep a destroyed view hierarchy.
     */
    private var _binding: FragmentProductListingV2Binding? = null

    /**
     * Throws if read outside the view lifetime, so callbacks that can fire after onDestroyView
     * must not touch it.
     */
    private val binding get() = _binding!!

    override var screenName: ScreenName? = ScreenName.ProductListingV2
    override var shouldTriggerScreenView = true

    /**
     * Kept after onCreateOptionsMenu so the viewType and compareProducts observers can change item
     * icons and enabled state later. It is null until the menu is first created, and the safe
     * calls then skip those updates.
     */
    private var listingMenu: Menu? = null

    /**
     * Registered on listingAdapter in setupView and unregistered in onDestroyView. It holds the
     * RecyclerView, so it must not outlive the view.
     */
    private var scrollObserver: ScrollOnNewlyInsertedItemObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself.
        _binding = FragmentProductListingV2Binding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        // listingAdapter is a fragment property and survives view recreation. Without this step,
        // each new view would register another observer while the old one still pointed at a dead
        // RecyclerView.
        scrollObserver?.let { listingAdapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        _binding = null
        super.onDestroyView()
    }


    /**
     * Adds the recommendation and in-app notification delegators to the adapter, which already
     * handles product, wallet budget and DSA label rows. The listeners and recTracker passed here
     * are declared further down; this works because the method runs after construction, and
     * reading recTracker creates it on first use.
     */
    override fun initViewHelpers() {
        super.initViewHelpers()
        listingAdapter.withDelegator(
            RecommendationsVH.Delegator(
                recListener,
                closeRecListener,
                recTracker,
                RecommendationsViewType.NewATC,
            ),
        )
        listingAdapter.withDelegator(
            InAppNotificationsVH.Delegator(
                notificationsListener = notificationsListener,
                page = PageName.listing,
            ),

        )
    }

    /**
     * Binds every model LiveData with viewLifecycleOwner, so observers stop when the view is
     * destroyed and are added again for the next view. It also attaches the listener properties to
     * the freshly inflated custom views.
     */
    override fun setupView(view: View) {
        super.setupView(view)

        applyInsets(view)

        handleErrors(model.errorsFlow)

         binding.rvContent.apply {
             adapter = listingAdapter
             layoutManager = ProductListingVH.getLayoutManager(this, this.context)
             addItemDecoration(ProductListingVH.itemDecorator)
             // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
             // full relayout of itself when items change.
             setHasFixedSize(true)
         }

        // syncedProducts carries the whole list. updateRangeWithPayload, bound below, carries
        // partial updates, so rows can be refreshed with a payload rather than rebound in full.
        listingAdapter.bind(
            data = model.syncedProducts,
            owner = viewLifecycleOwner,

        )

        listingAdapter.bindPayloadEvents(
            data = model.updateRangeWithPayload,
            owner = viewLifecycleOwner,
            recyclerView = binding.rvContent,
        )


        // Created for each view because it wraps the current RecyclerView; onDestroyView undoes
        // the registration.
        scrollObserver = ScrollOnNewlyInsertedItemObserver(
            rv = binding.rvContent,
        ).also { listingAdapter.registerAdapterDataObserver(it) }

        // Lets the product delegator follow model.viewType. The viewType observer further down
        // also calls notifyDataSetChanged, so rows already on screen are rebound for the new type.
        productVhDelegator.bindViewType(
            viewTypeData = model.viewType,
            owner = viewLifecycleOwner,


        )

        binding.pbLoading.observeVisibility(model.loading, viewLifecycleOwner)

        // Listeners are assigned on every setupView because each new view creates new custom view
        // instances.
        binding.viewQuickFilters.listener = quickFilterListener
        binding.customRuptureMenu.callback = ruptureCategoriesListener
        binding.customSiblingsView.callback = siblingCategoriesListener
        binding.customCampaignLabelsView.callback = campaignLabelsListener

        binding.compareListView.listener = onCompareViewListener

        binding.emptyStateView.bind(model.emptyState, viewLifecycleOwner)

        binding.viewQuickFilters.bind(
            data = model.quickFilters,
            owner = viewLifecycleOwner,

        )

        binding.customRuptureMenu.bind(
            data = model.ruptureCategories,
            owner = viewLifecycleOwner,

        )

        // siblingsCategories and campaignLabelsCategories are cast to LiveData<Any?> to fit the
        // bind signature of CategoriesSiblingsListingView. The cast is unchecked, so the view has
        // to handle whatever element type those LiveData hold.
        binding.customSiblingsView.bind(
            data = @Suppress("UNCHECKED_CAST") (model.siblingsCategories as LiveData<Any?>),
            lifecycleOwner = viewLifecycleOwner,

        )

        binding.customCampaignLabelsView.bind(
            data = @Suppress("UNCHECKED_CAST") (model.campaignLabelsCategories as LiveData<Any?>),
            lifecycleOwner = viewLifecycleOwner,

        )

        binding.compareListView.bind(
            data = model.compareProducts,
            owner = viewLifecycleOwner,

        )

        binding.cvHistoryTag.setOnClickListener { openHistoryScreen() }

        // Compare mode hides the quick filters, the header action bar and the activity's coin
        // voucher pill, and shows the compare list and history tag. The pill is looked up in the
        // activity because it is not part of this binding. invalidateOptionsMenu makes
        // onCreateOptionsMenu run again, so getMenuRes can switch between the compare menu and the
        // normal menu.
        model.compareMode.observe(viewLifecycleOwner) { inCompareMode ->
            // UI management
            binding.viewQuickFilters.isVisible = inCompareMode.not()
            binding.headerActionBar.isVisible = inCompareMode.not()
            binding.compareListView.isVisible = inCompareMode
            binding.cvHistoryTag.isVisible = inCompareMode
            activity?.findViewById<CoinVoucherPillView>(R.id.coinVoucherPillView)?.isVisible =
                inCompareMode.not()

            // Update menu items since there is the toggle compare mode
            activity?.invalidateOptionsMenu()
        }

        model.title.observe(viewLifecycleOwner) { title ->
            binding.toolbar.toolbar.title = title
        }

        model.subtitle.observe(viewLifecycleOwner) { subtitle ->
            binding.toolbar.toolbar.subtitle = subtitle
        }

        // Hands the RecyclerView to the pagination helper together with a callback; the callback
        // asks the model for the next page.
        model.productPagination.attach(binding.rvContent) {
            model.loadNextPage()
        }

        // Enables the compare action only when the current selection reports availableToCompare.
        // onCreateOptionsMenu applies the same rule to a menu created after the value arrived.
        model.compareProducts.observe(viewLifecycleOwner) { n ->
            listingMenu?.findItem(R.id.actCompare)?.isEnabled = n.availableToCompare
        }

        // The filters screen is started through moreCategoriesLauncher, whose callback applies the
        // returned params only on RESULT_OK.
        model.showAllCategories.observe(viewLifecycleOwner, EventObserver { request ->
            moreCategoriesLauncher.launch(ActivityFiltersV2.getStartIntent(requireContext(), request))
        })

        // Each destination has its own branch. For the product screens, `?: return@EventObserver`
        // leaves the lambda when the event carries no product, so no screen opens.
        model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver { eventNotice ->
            when (eventNotice.destination) {
                ProductDestinationEvent.Destination.Details -> {
                    openProductDetailsScreen(
                        product = eventNotice.product ?: return@EventObserver,
                        trackingData = eventNotice.trackingData,
                    )
                }

                // Offer and Resealed both use openOtherOffersScreen and differ only in offersType.
                ProductDestinationEvent.Destination.OtherOffers -> {
                    openOtherOffersScreen(
                        product = eventNotice.product ?: return@EventObserver,
                        trackingData = eventNotice.trackingData,
                        offersType = OtherOffersType.Offer,
                    )
                }

                ProductDestinationEvent.Destination.ResealedOffers -> {
                    openOtherOffersScreen(
                        product = eventNotice.product ?: return@EventObserver,
                        trackingData = eventNotice.trackingData,
                        offersType = OtherOffersType.Resealed,
                    )
                }

                ProductDestinationEvent.Destination.ShowroomReservation -> {
                    openReserveInShowroomScreen(
                        product = eventNotice.product ?: return@EventObserver,
                    )
                }

                // Installation service opens as a dialog and takes only the header referer from
                // the tracking data; a null trackingData gives a null referer.
                ProductDestinationEvent.Destination.InstallationService -> {
                    openInstallationServices(
                        product = eventNotice.product ?: return@EventObserver,
                        headerReferer = eventNotice.trackingData?.headerReferer,
                    )
                }

                // Finish hands control to the activity's own onBackPressed.
                ProductDestinationEvent.Destination.Finish -> {
                    activity?.onBackPressed()
                }

                ProductDestinationEvent.Destination.GeniusExclusive -> {
                    // Without a UI model the event is ignored.
                    val ui = eventNotice.geniusExclusiveDialogUIModel ?: return@EventObserver
                    GeniusExclusiveDialog.newInstance(uiModel = ui).also { dialog ->
                        dialog.show(childFragmentManager, "GeniusExclusiveDialog")
                    }
                }
            }

        })

        // The family options dialog reports the user's choice to onOptionsDialogListener. It is
        // shown on parentFragmentManager, while the bottom sheets here use childFragmentManager.
        model.characteristicsDialogEvent.observe(viewLifecycleOwner, EventObserver { item ->
            ProductFamilyOptionsDialog.newInstance(dialogFamilyProduct = item)
                .apply {
                    onActionSubmittedFn = onOptionsDialogListener
                }
                .also {
                    it.show(parentFragmentManager)
                }
        })

        model.dialogEvent.observe(viewLifecycleOwner, EventObserver { message ->
            runWithContext { ctx -> showDialog(ctx, message) }
        })

        // The dialog's onClick restarts compare from dialog.position, the position carried by the
        // same event.
        model.compareCategoryDialogEvent.observe(viewLifecycleOwner, EventObserver { dialog ->
            runWithContext { ctx ->
                showNewDialog(
                    ctx = ctx,
                    message = dialog.message,
                    positive = dialog.positiveButton,
                    negative = dialog.negativeButton,
                    onClick = { model.restartCompare(dialog.position) },
                )
            }
        })

        // notifyDataSetChanged rebinds every row because the product data is unchanged when only
        // the view type changes. A diff on the same items would find nothing to update, so
        // existing rows would keep the old presentation.
        model.viewType.observe(viewLifecycleOwner) { sortVariant ->
            listingMenu?.findItem(R.id.ivViewType)?.setIcon(sortVariant.icon)
            
            listingAdapter.notifyDataSetChanged()
        }

        // Uses the older startActivityForResult path with reqCodeFilters, so this result arrives
        // in onActivityResult and not in one of the launchers.
        model.filtersNewDesignEvent.observe(viewLifecycleOwner, EventObserver { request ->
            runWithActivity { activity ->
                startActivityForResult(ActivityFiltersV2.getStartIntent(activity, FiltersArgs(request)), reqCodeFilters)
            }
        })

        // Builds the sheet arguments from the request's map, copied into a HashMap with an
        // unchecked cast, plus the request's filterCondition and the image token from
        // model.dynamicParams.
        model.exploreCategoriesEvent.observe(viewLifecycleOwner, EventObserver { request ->
            val sheetParams = ArgsExploringCategories(
                filters = @Suppress("UNCHECKED_CAST") HashMap(request.asMap() as Map<String, Any>),
                filterCondition = request.filterCondition,
                visualSearchImageData = VisualSearchImageData.create(null, model.dynamicParams.imageToken),
            )
            // Selections come back through exploreCategoriesListener, which sends them to the same
            // model.onClickCategory used by rupture category clicks.
            ExploringCategoriesBottomSheet.newInstance(sheetParams).also { sheet ->
                sheet.listener = exploreCategoriesListener
                sheet.show(childFragmentManager, "ExploringCategoriesSheet")
            }
        })

        // Both referer and refParameter receive eventNotice.referer.
        model.deeplinkEvent.observe(viewLifecycleOwner, EventObserver { eventNotice ->
            runWithContext { ctx ->
                DeepLinkHandler.open(
                    context = ctx,
                    uriString = eventNotice.deeplink,
                    trackingData = eventNotice.bannerTrackingData,
                    referer = eventNotice.referer,
                    refParameter = eventNotice.referer,
                )
            }
        })

        model.toastEvent.observe(viewLifecycleOwner, EventObserver { stringRes ->
            toast(stringRes)
        })

        model.toastStringEvent.observe(viewLifecycleOwner, EventObserver { message ->
            toast(message)
        })

        // recTracker starts with the listing referer. This keeps its headerReferer equal to the
        // current screen URL for later recommendation tracking, and the first emission creates the
        // lazy tracker.
        model.currentScreenUrl.observe(viewLifecycleOwner) { url ->
            recTracker.headerReferer = url
        }

        model.browseCampaignLabelCategoriesEvent.observe(viewLifecycleOwner, EventObserver { url ->
            showBrowseCampaignLabelCategories(campaignUrl = url)
        })

        model.openAtcRecModalEvent.observe(viewLifecycleOwner, EventObserver { data ->
            runWithContext { ctx ->
                findBottomNavigator().navigateUsing(ctx, BottomDestination.ATCRec, data)
            }
        })

        // Each emission rebinds the header and replaces the camera click listener. A tap first
        // tracks the camera icon with the SEARCH_RESULT zone and referer, then starts the
        // take-picture screen with the same two values.
        model.showVisualSearchHeader.observe(viewLifecycleOwner) { data ->
            binding.viewImageSearchHeader.apply {
                bind(data)
                setOpenCameraClickListener {
                    TrackingManager.trackCameraIcon(zone = VisualSearchZone.SEARCH_RESULT, referer = RefererTrackerLinks.SEARCH_RESULT.value)
                    startActivity(
                        ActivityVisualSearchTakePicture.getStartIntent(
                            requireContext(),
                            VisualSearchArgs(
                                zone = VisualSearchZone.SEARCH_RESULT,
                                referer = RefererTrackerLinks.SEARCH_RESULT.value
                            )
                        )
                    )
                }
            }
        }

        // A null payload hides the voucher progress view. Otherwise the view is shown and bound
        // with onVoucherButtonClick, which ignores null codes.
        model.showVoucherProgressCampaignData.observe(viewLifecycleOwner, EventObserver { data: VoucherProgressCampaignDataModel? ->
            binding.voucherProgressCampaignView.apply {
                isVisible = data != null
                if (data != null) {
                    bind(data, onVoucherButtonClick)
                }
            }
        })

    }

    /**
     * Looks both views up by id rather than through the binding. Assigning the result to non-null
     * View types means a layout without these ids throws here.
     */
    private fun applyInsets(view: View) {
        val flContent: View = view.findViewById(R.id.flContent)
        val scrimView: View = view.findViewById(R.id.scrimView)
        EdgeToEdge.fitChildToSystemBarHeight(flContent, scrimView)
    }

    /**
     * Selections from this sheet go to categoriesNavigationListener. That listener prefers a
     * matching in-app campaign label category and otherwise falls back to the category deeplink.
     */
    private fun showBrowseCampaignLabelCategories(campaignUrl: String) {
        CategoriesNavigationBottomSheet.newInstance(
            campaignUrl = campaignUrl,
        ).also { sheet ->
            sheet.listener = categoriesNavigationListener
            sheet.show(childFragmentManager, "CategoriesNavigationBottomSheet")
        }
    }

    /**
     * After the model's own onRestart, refreshes state that may have changed while this screen was
     * stopped: adult consent, the favourite Pnks and the compare selection.
     */
    override fun onRestart() {
        super.onRestart()
        model.onRestart()
        model.refreshAdultConsentOnRestart()
        model.getFavProductsPnks()
        model.refreshCompare()
    }

    override fun onStop() {
        super.onStop()
        // Together with onResume, this keeps back listening switched on only from resume until
        // stop.
        setBackListeningActive(false)
    }

    override fun onResume() {
        super.onResume()
        setBackListeningActive(true)
        // The voucher header campaign is requested on every resume, not only on first display.
        model.getVoucherHeaderCampaign()
    }

    /**
     * Picks the compare menu when compareMode, after normalize(), is true. The choice is read only
     * at inflation time, so the menu changes only when invalidateOptionsMenu makes
     * onCreateOptionsMenu run again.
     */
    private fun getMenuRes() =
        if (model.compareMode.value.normalize()) R.menu.menu_product_listing_compare
        else R.menu.menu_product_listing_fragment

    /**
     * Runs again after every invalidateOptionsMenu. Icons and the compare enabled state are set
     * again from the model's current values because the observers that normally set them may have
     * fired before this menu existed.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(getMenuRes(), menu)

        // Force menu icons to be updated
        model.viewType.value?.let { sortVariant ->
            menu.findItem(R.id.ivViewType)?.setIcon(sortVariant.icon)
        }
        model.compareProducts.value?.let { n ->
            menu.findItem(R.id.actCompare)?.isEnabled = n.availableToCompare
        }

        // Stored last, so the observers only ever see a menu that is fully inflated and set up.
        this.listingMenu = menu
    }

    /**
     * Both menu resources share this handler, and ids not present in the inflated menu never
     * arrive. Ids not handled here fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ivViewType -> {
                model.changeViewType()
                return true
            }

            R.id.ivCompare -> {
                model.openCompareMode()
                return true
            }

            // actCompare opens the compare screen, while ivCompare only switches the listing into
            // compare mode.
            R.id.actCompare -> {
                openNextCompareScreen()
                return true
            }

            // The toolbar up button goes through the same back path as a back press, including the
            // visibility check.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.ivSearch -> {
                openSearchActivity(source = RefererTrackerLinks.LISTING_CATEGORY.value)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Handles only the reqCodeFilters result from the screen started by filtersNewDesignEvent. The
     * response is read from the filter_response extra and applied when that extra is present;
     * every other request code goes to super.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == reqCodeFilters) {
            data
                ?.getParcelableExtra<ProductListingRequestParams>(
                    "filter_response",
                )?.let { filterResult ->
                    model.applyFilters(filterResult)
                }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back is handled only while the fragment is visible, and the model decides what happens
        // next.
        if (isVisible) model.onClickBack()
    }

    override fun displayOptionsMenu() = true

    /**
     * Lazy because newInstance sets arguments only after construction. The first read happens when
     * the view model's parameters are built.
     */
    private val safeArgs by lazy {
        ProductListingArgs.fromBundle(arguments)
    }

    private val trackingCallback by lazy {
        // Lazy because requireContext throws until the fragment is attached.
        ListingTrackingEvent.DefaultTrackingCallback(requireContext())
    }

    /**
     * Created on first access of model, and the parameters lambda runs at that moment. Context,
     * arguments and screenWidth must be available then, so no property initializer may read model.
     */
    private val model: ProductListingVM by viewModel(parameters = {
        parametersOf(
            safeArgs,
            trackingCallback,
            screenWidth,
            BitmapHelper(requireContext()),
        )
    })

    /**
     * Listeners
     */

    private val productListingListener = object : ProductListingVH.ProductListingListener {
        // Row callbacks pass only a position, so it must index the same list that
        // model.syncedProducts last delivered to the adapter.
        override fun onClickProduct(position: Int) {
            model.onClickItem(position)
        }

        override fun onClickATC(position: Int) {
            model.onClickATC(position)
        }

        override fun onClickATF(position: Int) {
            model.onClickATF(position)
        }

        override fun onClickPriceInfo(position: Int) {
            model.onClickPriceInfo(position)
        }

        override fun onClickAdultConsent() {
            // onConsentApprove, further down, refreshes the list with consent granted.
            showAdultConsentDialog()
        }
    }

    /**
     * Adding to the compare list opens the history screen in compare mode, the same as tapping
     * cvHistoryTag.
     */
    private val onCompareViewListener = object : ViewCompareProductList.CompareViewListener {
        override fun onClickAdd() {
            openHistoryScreen()
        }

        override fun onClickDelete(product: Product) {
            model.deleteCompare(product)
        }
    }

    private var filterDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val params = FilterDetailArgs.fromBundle(activityResult.data?.extras).params
            if (params != null) {
                model.applyFilters(params)
            }
        }

    private val quickFilterListener = object : QuickFiltersView.QuickFilterListener {
        override fun onQuickFilterClick(selected: FilterModel) {
            // Opens the details of one filter in standalone mode, seeded with the current
            // dynamicParams so the detail screen starts from the active filters.
            runWithActivity { activity ->
                val args = FilterDetailArgs(
                    params = model.dynamicParams,
                    filterModel = selected,
                    standalone = true,
                )

                val intent = ActivityFilterDetails.getStartIntent(activity, args)
                filterDetailsLauncher.launch(intent)
            }
        }

        override fun onSortOptionSelected(sortOption: SortOption) {
            model.sort(sortOption)
        }

        override fun onFiltersClick() {
            model.onClickFilters()
        }

        override fun onToggleFilter(selected: FilterModel) {
            // The mapper may return null, and the toggle is then ignored.
            provideFilterEntityMapper().toEntity(selected)?.let {
                model.applyQuickFilters(it)
            }
        }

        override fun onAllCategoriesClick() {
            model.quickFiltersAllCategoriesClicked()
        }
    }

    /**
     * Used for the all-categories filters screen. Only RESULT_OK with params in the extras changes
     * the filters.
     */
    private var moreCategoriesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                FiltersArgs.fromBundle(activityResult.data?.extras).params?.also {
                    model.applyFilters(it)
                }
            }
        }

    private val ruptureCategoriesListener = object : RuptureMenuCategoryListingView.MenuCategoryListingCallback {

        override fun onCategorySelected(selected: RuptureItem) {
            model.onClickCategory(selected)
        }

        override fun onMoreCategorySelected() {
            model.onClickMoreCategories()
        }
    }

    /**
     * Sibling selection sends both the selected and the previous category to the model.
     */
    private val siblingCategoriesListener =
        object : CategoriesSiblingsListingView.SiblingsCategoryListingCallback {

            override fun onSiblingSelected(selected: CategoryNew, previous: CategoryNew?) {
                model.onClickSiblingCategory(selected, previous)
            }
        }

    /**
     * Same callback type as siblingCategoriesListener, but campaign label selection ignores the
     * previous category.
     */
    private val campaignLabelsListener =
        object : CategoriesSiblingsListingView.SiblingsCategoryListingCallback {

            override fun onSiblingSelected(selected: CategoryNew, previous: CategoryNew?) {
                model.onClickCampaignLabelCategory(selected)
            }
        }
    private val recListener = object : ProductRecommendationListener {

        override fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem, position: Int) {
            // The favourite toggle carries the recommendation's basic tracker so the model can
            // track it against the recommendation.
            model.toggleFavouriteStatus(recProduct.product, isChecked, recProduct.basicRecommendationTracker())
        }

        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            // Tracking data is built as an Open event for this position, with the recommendation
            // tracker overriding the listing one. Details then open directly instead of going
            // through productDestinationEvent.
            val trackingData = model.getTrackingDataForProduct(
                ListingTrackingEvent.Type.Open,
                recProduct.product,
                position = position,
                overrideRecTracker = recProduct.basicRecommendationTracker(),
            )
            openProductDetailsScreen(recProduct.product, trackingData)
        }

        override fun onAdultConsentRecommendationsClick() {
            showAdultConsentDialog()
        }

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            model.onClickATC(recProduct)
        }
    }

    /**
     * Dismissing a recommendations block hands the whole Recommendations object to the model.
     */
    private val closeRecListener = { recommendations: Recommendations ->
        model.onClickRecDismiss(recommendations)
    }

    /**
     * Lazy because it calls requireContext. headerReferer is only a starting value; the
     * currentScreenUrl observer replaces it.
     */
    private val recTracker by lazy {
        DefaultRecTrackingImpl(
            context = requireContext(),
            headerReferer = RefererTrackerLinks.LISTING.value,
            listSource = "frequently_bought_atcm",
            screenInfo = "frequently_bought_atcm",
        )
    }

    /**
     * A null item is ignored. Cart adds liteProduct, and Favorite passes the inverse of
     * isFavorite. For example, an item with isFavorite = true sends false and so removes the
     * favourite.
     */
    private val onOptionsDialogListener: (ProductFamilyOptionsItem?) -> Unit = { item ->
        item?.let {
            when (item.flow) {
                ProductFamilyFlow.Cart -> model.addToCart(item.liteProduct)
                ProductFamilyFlow.Favorite -> model.toggleFavouriteStatus(item.liteProduct, !item.isFavorite)
            }
        }
    }

    private val exploreCategoriesListener = object : ExploringCategoriesListener {
        override fun onExploringCategorySelected(rupture: RuptureItem) {
            model.onClickCategory(rupture)
        }
    }
    private val notificationsListener = object : AppNotificationListener {
        override fun onDismissClick(appNotificationItem: InAppNotificationItem) {
            model.onClickNotificationDismiss(appNotificationItem)
        }

        override fun onSeeDetailsClick(appNotificationItem: InAppNotificationItem) {
            model.onClickNotificationDetails(appNotificationItem)
        }
    }

    /**
     * Given to LiveAdapter at construction, so it must be declared above listingAdapter; it
     * forwards each reported position to the model.
     */
    private val onItemVisibleCallback: (Int) -> Unit = { position ->
        model.onItemVisible(position)
    }
    /**
     * A null voucher code is dropped without calling the model.
     */
    private val onVoucherButtonClick : (String?) -> Unit = { code ->
        code?.let { model.addVoucher(it) }
    }

    private val categoriesNavigationListener = object : CategoriesNavigationListener {
        override fun onCategorySelected(categoryNavigation: MicrositeCategoryNavigation, pos: Int) {
            // from campaign label categories, should handle it as in-app category
            val inAppCategory = model.campaignLabelsCategories.value.orEmpty()
                .find { it.sefName == categoryNavigation.category.safeName }
            // Matching compares sefName with the navigation category's safeName. A match is
            // handled like a campaign label click and returns, so the deeplink is not opened.
            if (inAppCategory != null) {
                model.onClickCampaignLabelCategory(category = inAppCategory)
                return
            }

            // Otherwise the category deeplink is opened; when there is no deeplink, the tap does
            // nothing.
            runWithContext { context ->
                categoryNavigation.category.deeplink?.let { link ->
                    DeepLinkHandler.open(context, link)
                }
            }
        }
    }

    /**
     * Only tracks the wallet click for the listing area; no navigation happens here.
     */
    private val onBudgetWidgetClickFn: (TrackWalletLink) -> Unit = {
        TrackingManager.trackClickWalletByArea(
            isWithoutCard = it.isWithoutCard,
            area = WalletBudgetTrackingArea.Listing.value,
        )
    }

    /**
     * A single instance, also bound to model.viewType in setupView. It is declared after
     * productListingListener because initializers run in order.
     */
    private val productVhDelegator = ProductListingVH.Delegator(productListingListener)

    /**
     * Created with the fragment and kept across view recreation. Product, wallet budget and DSA
     * label delegators are added here; recommendations and notifications are added in
     * initViewHelpers.
     */
    private val listingAdapter = LiveAdapter<DisplayableProductListingItem>(ProductListingDiff.diffCallback, onItemVisibleCallback)
        .withDelegator(productVhDelegator)
        .withDelegator(WalletBudgetItemVH.Delegator(onBudgetWidgetClickFn))
        .withDelegator(DSAListingLabelVH.Delegator())

    override fun onConsentApprove() {
        // Called once adult consent is approved, whether the dialog was opened from a product row
        // or from a recommendation.
        model.refreshListAdultConsent(hasAdultConsent = true)
    }


    /**
     * Navigation
     */

    private fun openProductDetailsScreen(
        product: Product,
        trackingData: TrackingData? = null,
    ) {
        // Details always open with the BottomNavigation destination type. The referer string comes
        // from trackingData and is null without it.
        ProductArgs.create(
            product = product,
            referer = trackingData?.stringReferer,
            trackingData = trackingData,
            destinationType = ProductDetailsDestinationType.BottomNavigation,
        ).let { args ->
            runWithContext { ctx -> ProductDetailsHelper.open(ctx, args) }
        }
    }

    private fun openOtherOffersScreen(product: Product, trackingData: TrackingData? = null, offersType: OtherOffersType) {
        // displayOffer is the product's own offer, and the header referer is null when
        // trackingData is absent.
        OtherOffersArgs(
            product = product,
            displayOffer = product.offer,
            headerReferer = trackingData?.stringReferer,
            offersType = offersType,

        ).also {
            runWithContext { ctx ->
                ctx.startActivity(ActivityOtherOffers.getStartIntent(ctx, it))
            }
        }
    }

    private fun openReserveInShowroomScreen(product: Product) {
        runWithContext { ctx ->
            ctx.startActivity(ActivityReserveInShowroom.getStartIntent(ctx, ArgsReserveInShowroom(product)))
        }
    }

    private fun openInstallationServices(product: Product, headerReferer: RefererProd?) {
        InstallationServiceArgs(
            product = product,
            headerReferer = headerReferer,
        ).also {
            // Shown on parentFragmentManager, like the family options dialog.
            DialogInstallationService
                .newInstance(it)
                .show(parentFragmentManager)
        }
    }

    private fun openNextCompareScreen() {
        runWithContext { ctx ->
            ctx.startActivity(ActivityCompareNew.getStartIntent(ctx))
        }
    }

    /**
     * Uses the bottom navigator of the hosting EmagActivity when the context is one, and otherwise
     * NavUtil's. The History destination gets compare_active = true in its args.
     */
    private fun openHistoryScreen() {
        // Navigate as if the user selected the tab
        runWithContext { ctx ->
            ((ctx as? EmagActivity)
                ?.findBottomNavigator() // navigate from activity
                ?: NavUtil.findBottomNavigator()) // navigate from implicit fragment
                .navigateUsing(
                    ctx = ctx,
                    destination = BottomDestination.History,
                    args = Bundle().apply { putBoolean("compare_active", true) },
                )
        }
    }

    companion object {
        /**
         * Request code for the filters screen started with startActivityForResult;
         * onActivityResult uses it to pick out that result.
         */
        private const val reqCodeFilters = 101

        val layout = R.layout.fragment_product_listing_v2

        /**
         * Stores args in the arguments bundle, which safeArgs later reads back with
         * ProductListingArgs.fromBundle.
         */
        fun newInstance(args: ProductListingArgs): FragmentProductListingV2 {
            return FragmentProductListingV2().apply {
                arguments = args.toBundle()
            }
        }
    }

}
