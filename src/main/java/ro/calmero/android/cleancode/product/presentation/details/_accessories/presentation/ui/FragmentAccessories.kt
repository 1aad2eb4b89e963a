/*
 * Shows accessory products in a RecyclerView fed by AccessoriesVM, and turns the view model's
 * events into toasts, dialogs, tracking calls and new screens. The view model is built from the
 * fragment arguments and the screen width. Its products LiveData is bound to a LiveAdapter that
 * hands each row to a product, section or header view holder. Row clicks go back to the view model
 * by position, and it answers with destination events that this fragment maps to activities. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.viewholder.RecurrentProductsHeaderVH
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder.AccessoriesSectionVH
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
import ro.calmero.android.databinding.FragmentAccessoriesBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentAccessories : NavigatingEmagFragment() {

  /**
   * Lets a host mirror the screen title; it is called only from the title observer.
   */
  interface OnAccessoriesLoadedListener {
    fun changeTitle(title: String)
  }

  companion object {
    fun newInstance(args: ActivityAccessoriesNew.Args) = FragmentAccessories().apply {
      arguments = args.toBundle()
    }
  }

  /**
   * While this is null, title changes reach only the toolbar.
   */
  private var listener: OnAccessoriesLoadedListener? = null

  fun setListener(listener: OnAccessoriesLoadedListener) {
    this.listener = listener
  }

  private var _binding: FragmentAccessoriesBinding? = null

  /**
   * Throws unless it is read after onCreateView and before onDestroyView, since _binding is only
   * set and cleared there.
   */
  val binding get() = _binding!!

  /**
   * Lazy, so the bundle is parsed on first use, after newInstance has already attached the
   * arguments.
   */
  internal val args: ActivityAccessories.Args by lazy {
    ActivityAccessories.Args.fromBundle(arguments)
  }

  /**
   * Reading model first resolves args, so the arguments bundle must be present before the view
   * model is first touched.
   */
  private val model: AccessoriesVM by viewModel {
    parametersOf(args, screenWidth)
  }

  /**
   * Passes only the adapter position. The view model resolves it against its own product list, so
   * positions must match the list it last published.
   */
  private val productListingListener: ProductListingVH.ProductListingListener =
    object : ProductListingVH.ProductListingListener {
      override fun onClickProduct(pos: Int) {
        model.onClick(pos)
      }
      override fun onClickATC(pos: Int) {
        model.addToCart(pos)
      }
      override fun onClickPriceInfo(pos: Int) {
        model.onClickPriceInfo(pos)
      }
    }

  /**
   * Opens another accessories screen with identical arguments except seeMoreSection, which is set
   * to the clicked section.
   */
  private val onMoreClick: (AccessoriesSection) -> Unit = { section ->
    runWithContext {
      startActivity(ActivityAccessories.getStartIntent(it, args.copy(seeMoreSection = section)))
    }
  }

  private val productVhDelegator = ProductListingVH.Delegator(productListingListener)

  /**
   * The adapter is built once per fragment instance and outlives any single view. The diff
   * callback lets list updates be applied as item changes rather than full rebinds.
   */
  private val listingAdapter = LiveAdapter<DisplayableProductListingItem>(ProductListingDiff.diffCallback)
    .withDelegator(productVhDelegator)
    .withDelegator(AccessoriesSectionVH.Delegator(onMoreClick))
    .withDelegator(RecurrentProductsHeaderVH.Delegator())

  /**
   * _binding is assigned before super.onCreateView runs, so anything the base class triggers while
   * creating the view can already read binding.
   */
  @Suppress("LABEL_NAME_CLASH")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FragmentAccessoriesBinding
    .inflate(inflater, container, false)
    .also { _binding = it }
    .run { return@run super.onCreateView(this) }

  /**
   * Attaches the shared adapter and the listing's own layout manager and spacing to the
   * accessories list.
   */
  override fun setupView(view: View) {
    super.setupView(view)

    // catalog
    binding.rvAccessories.apply {
      adapter = listingAdapter
      layoutManager = ProductListingVH.getLayoutManager(this, context)
      addItemDecoration(ProductListingVH.itemDecorator)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    model.loading.observe(viewLifecycleOwner) { loading ->
      binding.loadingLayout.loading.isVisible = loading
    }

    // A new title updates both the toolbar and the optional host listener.
    model.title.observe(viewLifecycleOwner) {
      binding.toolbar.title = it
      listener?.changeTitle(it)
    }
    model.toastEvent.observe(viewLifecycleOwner, EventObserver<Int> { toast(it) })
    model.messageEvent.observe(viewLifecycleOwner, EventObserver<String> { message ->
      runWithContext { it.showDialog(message) }
    })

    model.trackEvent.observe(
      viewLifecycleOwner,
      EventObserver { event ->
        runWithContext {
          // Only Open events are tracked. For them the product's original, the position and
          // listSource must all be non-null, otherwise the !! operators throw.
          if (event.type == ListingTrackingEvent.Type.Open) {
            TrackingManager.trackProductSelected(
              it,
              TrackableProduct.fromProduct(event.product?.original!!),
              event.position!!,
              event.listSource!!,
              null
            )
          }
        }
      }
    )

    // Using viewLifecycleOwner means product updates stop when the view is destroyed and resume
    // with the next view.
    listingAdapter.bind(model.products, viewLifecycleOwner)

    // Every destination except Finish needs a product, and a null product makes the event do
    // nothing. Finish sends a back press to the host activity, and any other destination is
    // ignored.
    model.productDestinationEvent.observe(viewLifecycleOwner, EventObserver { event ->
      when (event.destination) {
        ProductDestinationEvent.Destination.Details -> event.product?.let {
          openProductDetailsScreen(product = it, trackingData = event.trackingData)
        }
        ProductDestinationEvent.Destination.OtherOffers -> event.product?.let {
          openOtherOffersScreen(
            product = it,
            offerType = OtherOffersType.Offer,
            trackingData = event.trackingData
          )
        }
        ProductDestinationEvent.Destination.ResealedOffers -> event.product?.let {
          openOtherOffersScreen(
            product = it,
            offerType = OtherOffersType.Resealed,
            trackingData = event.trackingData
          )
        }
        ProductDestinationEvent.Destination.ShowroomReservation -> event.product?.let {
          openReserveInShowroomScreen(product = it)
        }
        ProductDestinationEvent.Destination.Finish -> activity?.onBackPressed()
        else -> Unit
      }
    })
  }

  private fun openProductDetailsScreen(
    product: Product,
    trackingData: TrackingData? = null
  ) {
    // The referer comes from the tracking data. Without tracking data both the referer and
    // trackingData are null, and details open as a standalone screen.
    val args = ProductArgs.create(
      product = product,
      referer = trackingData?.stringReferer,
      destinationType = ProductDetailsDestinationType.Standalone,
      trackingData = trackingData
    )
    runWithContext { ProductDetailsHelper.open(it, args) }
  }

  private fun openOtherOffersScreen(
    product: Product,
    offerType: OtherOffersType,
    trackingData: TrackingData?
  ) {
    // The offer shown in the header is the product's own offer. offerType alone decides whether
    // normal or resealed offers are listed.
    val args = OtherOffersArgs(
      product = product,
      displayOffer = product.offer,
      headerReferer = trackingData?.stringReferer,
      offersType = offerType
    )
    runWithContext {
      it.startActivity(
        ActivityOtherOffers.getStartIntent(it, args)
      )
    }
  }

  private fun openReserveInShowroomScreen(product: Product) {
    runWithContext {
      it.startActivity(
        ActivityReserveInShowroom.getStartIntent(
          context = it,
          args = ArgsReserveInShowroom(product = product)
        )
      )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Clearing the reference lets the old view hierarchy be released, since the fragment instance
    // can outlive its view.
    _binding = null
  }
}
