/*
 * Shows one main product card above a grid of products for the recommendation zone and document id
 * carried in the start intent. The view model is built from those two extras, an error handler and
 * the screen width. `init` builds the grid adapter first and then binds each LiveData stream to
 * the subtitle, main card, grid, title, loading overlay or toast. Remote-config values are read
 * once at construction and given to both the main card and the grid adapter. Product clicks open
 * product details with referer and tracking data, and add-to-cart clicks go either to the
 * other-offers screen or to the view model.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.tgt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType
import ro.calmero.android.adapters.product.listing.ProductListener
import ro.calmero.android.adapters.product.listing.SimpleProductListingAdapter
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.getScreenWidth
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBigProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollAdapterListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollVhListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductWishlistAdapterListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductWishlistVhListener
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.utils.shouldBeDisplayed
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.itemdecoration.ProductListingItemDecoration
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryRefWithValues

class ActivityTgtRecommendations : NavigatingEmagActivity(), ProductListener, ProductIconScrollAdapterListener {

    private val remoteConfigAdapter: RemoteConfigAdapter by inject()
    /**
     * A missing extra becomes an empty string, and because the property is lazy the intent is read
     * only on first use, when the activity already has it.
     */
    private val recZone by lazy { intent.getStringExtra(keyRecZone) ?: "" }
    private val recDocId by lazy { intent.getStringExtra(keyRecDocId) ?: "" }

    /**
     * Koin creates the view model on first access with these parameters, so the product id list
     * always holds exactly one id, `recDocId`.
     */
    private val model: TgtRecommendationsVM by viewModel {
        parametersOf(TgtArgs(productIds = arrayListOf(recDocId), recZone = recZone), lazyErrorHandler, getScreenWidth())
    }

    companion object {
        /**
         * These keys are private, so `getStartIntent` is the only code shown here that can write
         * these extras.
         */
        private const val keyRecZone = "keyRecZone"
        private const val keyRecDocId = "keyRecDocId"

        @JvmStatic
        fun getStartIntent(ctx: Context, recZone: String, recDocId: String) =
            Intent(ctx, ActivityTgtRecommendations::class.java)
                .apply {
                    putExtra(keyRecZone, recZone)
                    putExtra(keyRecDocId, recDocId)
                }
    }

    /**
     * This is assigned in `initRV`, which `init` calls before registering the `recProducts`
     * observer that uses it, and using it earlier would throw.
     */
    private lateinit var listingAdapter: SimpleProductListingAdapter


    /**
     * Property initializers run during construction, so `remoteConfigAdapter` is resolved from
     * Koin here on first access.
     */
    private val addToCartRecommendationsArea: String =
        remoteConfigAdapter.getString("add_to_cart_recommendations_areas")

    private val isUnfairPriceEnabled: Boolean =
        remoteConfigAdapter.getBoolean("is_fair_price_enabled")

    /**
     * The configured string is turned into a list by `mapToStringArray`, and the same list is
     * passed to the main card and the grid adapter.
     */
    private val badgesToDisplay: List<String> =
        remoteConfigAdapter.getString("display_badges")
            .mapToStringArray()

    /**
     * This is computed once: `shouldBeDisplayed` checks the `RecommendationsAddToCart` area
     * against the configured areas string, and the result controls the add-to-cart button on both
     * the main card and the grid.
     */
    private val shouldDisplayAddToCart: Boolean = run {
        val area: AddToCartRecommendationsArea =
            AddToCartRecommendationsArea.RecommendationsAddToCart
        shouldBeDisplayed(area, addToCartRecommendationsArea)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_tgt_recommendations)
    }

    override fun init() {
        super.init()
        // The adapter must exist before any `recProducts` value arrives, because that observer
        // calls it directly.
        initRV()

        model.subTitleStringRes.observe(this) {
            findViewById<TextView>(R.id.tvSubTitle).setText(it)
        }

        model.mainProduct.observe(this) { bindMainProduct(it) }

        model.recProducts.observe(this) {
            // A null list is passed on as null, and every emission replaces all items and redraws
            // every row through `notifyDataSetChanged` instead of diffing.
            listingAdapter.setItems(it?.toMutableList())
            listingAdapter.notifyDataSetChanged()
        }

        model.recTitle.observe(this) {
            findViewById<TextView>(R.id.tvRecTitle).setTextAndVisibility(it)
        }

        model.isLoading.observe(this) {
            findViewById<View>(R.id.loadingView).isVisible = it.normalize()
        }

        // The `Int` payload of each event is passed straight to `toast`.
        model.toastEvent.observe(this, EventObserver<Int> { toast(it) })
    }

    // Products with an unfair price are sent to the other offers screen instead of the cart
    val onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit =
        { product, _, _ ->
            if (isUnfairPriceEnabled && product.hasUnfairPrice()) {
                // The referer link built here becomes the third value of `OtherOffersArgs`, and
                // neither path uses the lambda's `Boolean` or family-item parameters.
                val refererProduct = RefererProd.Builder()
                    .product(product)
                    .refCode(product.refCode)
                    .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
                    .build()
                val intent = ActivityOtherOffers.getStartIntent(
                    this,
                    OtherOffersArgs(
                        product,
                        product.offer,
                        refererProduct.link
                    )
                )
                startActivity(intent)
            } else {
                // Both checks must pass to avoid the cart, so when the fair-price flag is off
                // every product is added through the view model.
                model.addToCart(product)
            }
        }

    /**
     * Binds a new big-product view holder onto the existing `customMainProduct` view on every
     * `mainProduct` emission, with empty wishlist and icon-scroll callbacks.
     */
    private fun bindMainProduct(product: Product) =
        ListingBigProductVH(
            findViewById(R.id.customMainProduct),
            object : ViewHolderClickListener {
                // The adapter position is ignored, so a click always opens the product this holder
                // was bound with.
                override fun onItemClick(itemAdapterPosition: Int) = openProductDetails(product)
            },
            false,
            true,
            true,
            object : ProductWishlistVhListener {
                override fun onWishlistCheckedChange(
                    isChecked: Boolean,
                    itemAdapterPosition: Int,
                    familyCharacteristicItem: ProductFamilyCharacteristicItem?
                ) {}
            },
            object : ProductIconScrollVhListener {
                override fun onIconScrolled() {
                }

            },
            badgesToDisplay,
            onAddToCartClickFn,
            shouldDisplayAddToCart
        ).bind(product, false)
            .also {
                // The container is made visible only after the bind has finished.
                findViewById<View>(R.id.customMainProduct).show()
            }

    private fun initRV() {
        // The activity itself is passed both as the `ProductListener` and as the icon-scroll
        // listener, while wishlist changes are ignored.
        listingAdapter = SimpleProductListingAdapter(
            this,
            object : ProductWishlistAdapterListener {
                override fun onWishlistCheckedChange(
                    product: Product,
                    isChecked: Boolean,
                    familyCharacteristicItem: ProductFamilyCharacteristicItem?
                ) { }
            },
            this,
            null,
            null,
            badgesToDisplay,
            onAddToCartClickFn,
            shouldDisplayAddToCart,
            false
        ).apply {
            setProductGroupViewType(ListingProductGroupViewType.GRID)
        }

        findViewById<RecyclerView>(R.id.rvRecProducts).adapter = listingAdapter

        // The decoration receives the difference of the two dimensions, so with 8px small and 12px
        // big it receives -4 as its first value and 8 as its second.
        val marginSmall =
            resources.getDimensionPixelSize(R.dimen.listing_items_space_default)
        val marginBig =
            resources.getDimensionPixelSize(R.dimen.listing_item_badge_discount_extra_margin_left)
        findViewById<RecyclerView>(R.id.rvRecProducts).addItemDecoration(
            ProductListingItemDecoration(
                marginSmall - marginBig,
                marginSmall
            )
        )
    }

    override fun onProductClicked(product: Product, position: Int) {
        openProductDetails(product)
    }

    /**
     * Option-selection results from grid items are ignored.
     */
    override fun onProductOptionSelected(
        product: Product,
        resultCode: Int,
        data: Intent?,
        position: Int
    ) {
    }

    /**
     * Provider, rec id and scenario come from the view model's `recItem`, so if `recItem` is null,
     * null is passed for all three.
     */
    private fun openProductDetails(product: Product) {
        val refererProduct = RefererProd.Builder()
            .product(product)
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .provider(model.recItem?.provider)
            .recId(model.recItem?.id)
            .scenarioId(model.recItem?.scenarioId)
            .refCode(product.refCode)
            .build()

        // The query ref combines the product's `partNumberKey` with the fixed `"product_modal"`
        // value.
        val queryRefWithValues = getQueryRefWithValues(product.partNumberKey, "product_modal")

        val pqp: ProductTrackingQueryParams = ProductTrackingQueryParams.Builder()
            .withRef(queryRefWithValues)
            .build()
        // The same query params and referer appear inside the tracking data and are also passed
        // separately to `ProductArgs` below.
        val pipelineTrackingData = TrackingData.Builder()
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .headerReferer(refererProduct)
            .trackingQueryParams(pqp)
            .build()

        val productArgs = ProductArgs.create(
            product = product,
            trackingParams = pqp,
            referer = refererProduct.link,
            trackingData = pipelineTrackingData,
            destinationType = ProductDetailsDestinationType.Standalone
        )
        // Details are opened through `ProductDetailsHelper` as a `Standalone` destination.
        ProductDetailsHelper.open(this, productArgs)
    }

    /**
     * Icon scroll events from grid items are ignored.
     */
    override fun onIconScrolled() {

    }
}
