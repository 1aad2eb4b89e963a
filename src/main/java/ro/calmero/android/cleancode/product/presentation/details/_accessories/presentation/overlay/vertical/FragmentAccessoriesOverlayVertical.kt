/*
 * Shows a grid of recommended products inside an overlay and sends each product action to the
 * matching screen or to the cart. onCreate reads a Recommendations object and the source Product
 * from the fragment arguments. init then builds the add-to-cart task from the host callbacks and
 * fills the RecyclerView with the recommendation's products. A product click opens product details
 * with referer tracking and asks the host listener to hide the bottom sheet. The add-to-cart
 * lambda picks one of three paths: other offers, showroom reservation, or a real cart request,
 * whose task is disposed in onDestroy.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.vertical

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType
import ro.calmero.android.adapters.product.listing.ProductListener
import ro.calmero.android.adapters.product.listing.SimpleProductListingAdapter
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.AccessoriesOverlayBottomSheetListener
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollAdapterListener
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.shouldBeDisplayed
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.itemdecoration.ProductListingItemDecoration
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryRefWithValues

/**
 * Implements both adapter callback interfaces so the adapter in initRV can report clicks back to
 * this fragment. Create it through newInstance so the arguments read in onCreate are present.
 */
class FragmentAccessoriesOverlayVertical : EmagFragment(), ProductListener,
    ProductIconScrollAdapterListener {

    /**
     * Null when the argument is missing or is not a Recommendations, because of the safe cast in
     * onCreate; every later use goes through a safe call.
     */
    private var recommendationItem: Recommendations? = null
    private var sourceProduct: Product? = null

    /**
     * Stays null until init runs, so an add-to-cart click before that does nothing because of the
     * safe call.
     */
    internal var addProductToCartTaskRX: AddProductToCartTaskRX? = null

    /**
     * Read once when the fragment is constructed; initRV passes it to shouldBeDisplayed to decide
     * whether the adapter shows add-to-cart buttons.
     */
    private val addToCartRecommendationsArea: String =
        Injection.provideRemoteConfigAdapter().getString("add_to_cart_recommendations_areas")

    /**
     * The Boolean and family characteristic parameters are ignored. The branches are checked in
     * order, so a product that has an unfair price and is also showroom-only goes to other offers.
     * The referer combines the source product, the recommendation's provider, id and scenarioId,
     * and the clicked product's refCode, built the same way as in openProductDetails.
     */
    val onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit = { product, _, _ ->

        val trackRefererProductFrom: RefererProd = RefererProd.Builder()
            .product(sourceProduct)
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .provider(recommendationItem?.provider)
            .recId(recommendationItem?.id)
            .refCode(product.refCode)
            .scenarioId(recommendationItem?.scenarioId)
            .build()

        if (isUnfairPriceEnabled && product.hasUnfairPrice()) {
            // The intent needs a Context, so it is built and started only inside runWithContext.
            runWithContext {
                val intent = ActivityOtherOffers.getStartIntent(
                    context = it,
                    args = OtherOffersArgs(
                        product = product,
                        displayOffer = product.offer,
                        headerReferer = trackRefererProductFrom.link
                    )
                )
                startActivity(intent)
            }
        } else if (product.offer.hasOnlyInShowroomFlag().normalize()) {
            // Products flagged as showroom-only open the reservation screen instead of being added
            // to the cart.
            openReserveInShowroom(product)
        } else {
            // The result is shown only as a success or error toast. If the task has not been
            // created yet, the safe call skips the request.
            addProductToCartTaskRX?.execute(
                observer = KtDisposableSingleObserver(
                    onSuccess = {
                        toast(R.string.product_add_success)
                    },
                    onError = {
                        toast(R.string.product_add_error)
                    }
                ),
                params = AddProductToCartTaskRX.Params(
                    product = TrackableProduct.fromProduct(product),
                    promoPack = ProductUtils.getPromoPackFromProduct(product),
                    headerReferer = trackRefererProductFrom
                )
            )
        }
    }

    var listener: AccessoriesOverlayBottomSheetListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain rvProducts, which initRV looks up.
        return inflater.inflate(
            R.layout.fragment_accessories_overlay_vertical,
            container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the values that newInstance stored, before any view exists.
        recommendationItem = arguments?.getSerializable(KEY_ACCESSORIES_ITEM) as? Recommendations
        sourceProduct = arguments?.getSerializable(KEY_PRODUCT) as? Product
    }

    override fun init() {
        super.init()

        // The task needs the base activity for response checks and the progress callback for
        // failure checks, which are only reachable here.
        runWithCallbacks { baseActivity, emagProgressResponseCallback ->
            addProductToCartTaskRX = provideAddProductToCartTaskRX(
                RemoteResponseChecks(baseActivity),
                RemoteFailureChecks(emagProgressResponseCallback)
            )
        }

        // initRV calls requireView, so init has to run after onCreateView has returned a view, or
        // it throws.
        initRV()
    }

    /**
     * Wires the adapter to this fragment for item callbacks and to onAddToCartClickFn for cart
     * clicks. No list source and no tracking data are passed.
     */
    private fun initRV() {
        val adapter = SimpleProductListingAdapter(
            productCallback = this,
            productIconScrollCallback = this,
            listSource = null,
            trackingData = null,
            badgesTypesToDisplay = Injection.provideRemoteConfigAdapter().getString("display_badges").mapToStringArray(),
            onAddToCartClickFn = onAddToCartClickFn,
            overrideShouldDisplayAddToCart = shouldBeDisplayed(
                area = AddToCartRecommendationsArea.RecommendationsAddToCart,
                areasString = addToCartRecommendationsArea
            )
        )
        adapter.setProductGroupViewType(ListingProductGroupViewType.GRID) 

        // A missing recommendation or product list leaves the items null.
        adapter.items = recommendationItem?.products?.toMutableList()

        requireView().findViewById<RecyclerView>(R.id.rvProducts).adapter = adapter
        val space = resources.getDimensionPixelSize(R.dimen.listing_items_space_default)
        val extraPadding = resources.getDimensionPixelSize(R.dimen.listing_item_badge_discount_extra_margin_left)
        // The first spacing value is reduced by the badge extra margin. For example, a 16 px space
        // with a 4 px margin gives ProductListingItemDecoration(12, 16).
        requireView().findViewById<RecyclerView>(R.id.rvProducts).addItemDecoration(
            ProductListingItemDecoration(space - extraPadding, space)
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements the interface. Otherwise
        // hideBottomSheet is never called.
        if (context is AccessoriesOverlayBottomSheetListener) this.listener = context
    }

    /**
     * Read once at construction. It is only used when the add-to-cart lambda runs, so its place
     * after that lambda in the class does not matter.
     */
    val isUnfairPriceEnabled: Boolean =
        Injection.provideRemoteConfigAdapter()
            .getBoolean("is_fair_price_enabled")

    override fun onDestroy() {
        // Disposing before super stops a pending add-to-cart request from reaching its observer,
        // and so from showing a toast, after the fragment is destroyed.
        addProductToCartTaskRX?.dispose()
        super.onDestroy()
    }

    override fun onProductClicked(product: Product, position: Int) {
        openProductDetails(product)
    }

    /**
     * Does nothing, so option selections made in the grid are ignored by this overlay.
     */
    override fun onProductOptionSelected(
        product: Product,
        resultCode: Int,
        data: Intent?,
        position: Int
    ) {

    }

    /**
     * Also called from onAddToCartClickFn for showroom-only offers. The intent is started only if
     * runWithActivity supplies an activity.
     */
    internal fun openReserveInShowroom(product: Product) {
        runWithActivity {
            startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    context = it,
                    args = ArgsReserveInShowroom(product)
                )
            )
        }
    }

    /**
     * Icon scrolling needs no handling here.
     */
    override fun onIconScrolled() {
    }

    /**
     * The same referer fields as the add-to-cart path are used, plus a query ref made from the
     * product's part number key and "product_modal". The same query params object goes into both
     * ProductArgs and TrackingData.
     */
    private fun openProductDetails(product: Product) {
        val trackRefererProductFrom: RefererProd = RefererProd.Builder()
            .product(sourceProduct)
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .provider(recommendationItem?.provider)
            .recId(recommendationItem?.id)
            .refCode(product.refCode)
            .scenarioId(recommendationItem?.scenarioId)
            .build()

        val ref = getQueryRefWithValues(product.partNumberKey, "product_modal")

        val productQueryFromInternal = ProductTrackingQueryParams.Builder()
            .withRef(ref)
            .build()

        val trackingData: TrackingData = TrackingData.Builder()
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .headerReferer(trackRefererProductFrom)
            .trackingQueryParams(productQueryFromInternal)
            .build()

        runWithActivity {
            val args = ProductArgs.create(
                product,
                trackingParams = productQueryFromInternal,
                referer = trackRefererProductFrom.link,
                trackingData = trackingData,
                destinationType = ProductDetailsDestinationType.BottomNavigation
            )
            ProductDetailsHelper.open(it, args)
        }

        // Runs after the navigation request and outside runWithActivity, so the sheet is asked to
        // hide even if no activity was available.
        listener?.hideBottomSheet()
    }

    companion object {
        private const val KEY_ACCESSORIES_ITEM = "KEY_ACCESSORIES_ITEM"
        private const val KEY_PRODUCT = "KEY_PRODUCT"

        /**
         * Either value may be null. Both are stored with putSerializable, which needs Serializable
         * values, and onCreate reads them back under the same keys.
         */
        fun newInstance(
            accessoriesItem: Recommendations?,
            product: Product?
        ): FragmentAccessoriesOverlayVertical {
            val fragment = FragmentAccessoriesOverlayVertical()
            val args = Bundle()
            args.putSerializable(KEY_ACCESSORIES_ITEM, accessoriesItem)
            args.putSerializable(KEY_PRODUCT, product)
            fragment.arguments = args
            return fragment
        }
    }
}
