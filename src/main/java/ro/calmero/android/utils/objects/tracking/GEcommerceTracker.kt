/*
 * Sends Google Analytics enhanced-ecommerce hits for checkout, purchase, product detail views,
 * cart changes, product clicks and promotion clicks, and queues product and promotion impressions
 * in ImpressionBatchHolder instead of sending them directly. Each tracked action builds an event
 * with createEventBuilder, attaches products or promotions through getEcommerceProduct or
 * getEcommercePromotion, and sends it with sendEventBuilder. It then forwards the same call to a
 * LoggerTracker. A completed purchase also sends one attribution event per product that matches
 * unexpired stored recommendation information, and one event per super category carrying the
 * summed price of the ordered items in it.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import com.google.android.gms.analytics.ecommerce.ProductAction
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.domain.utils.getPrimaryProductConsideringBundle
import ro.calmero.android.cleancode.cart.domain.utils.getPrimaryProductOrAllBundles
import ro.calmero.android.dao.Dao
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Category
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.ProductTrackingInformation
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.interfaces.OrderTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.interfaces.PromotionTracker
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.LoggerTracker
import ro.calmero.android.utils.objects.tracking.utils.getEcommercePromotion
import ro.calmero.android.utils.objects.tracking.utils.getEcommerceProduct
import java.util.Locale
import kotlin.math.roundToLong

class GEcommerceTracker : ProductTracker, OrderTracker, PromotionTracker {

    /**
     * Created on first use; each sending or queuing override passes its call on to it after the
     * hit is sent or queued.
     */
    private val logger by lazy { LoggerTracker(TAG) }

    override fun trackOrderInitiated(ctx: Context, cart: CartData, userId: String?) {
        createEventBuilder(
            category = "Ecommerce"
        ).apply {

            setProductAction(ProductAction(ProductAction.ACTION_CHECKOUT))

            // Products from all vendors go into a single checkout hit; each line contributes its
            // bundle-aware primary product, tagged with its vendor's name.
            cart.vendorCart?.forEach { vendor ->

                val vendorName: String? = vendor.name

                vendor.vendorLines?.forEach {
                    val product = TrackableProduct.fromLineSingle(it.getPrimaryProductConsideringBundle()!!)
                    addProduct(getEcommerceProduct(product, vendorName = vendorName))
                }
            }
        }.let { sendEventBuilder(ctx, it) }

        logger.trackOrderInitiated(ctx, cart, userId)
    }

    override fun trackOrderCompletedWithId(ctx: Context, orderId: String, cart: CartData, payment: String?, userId: String?) {
        // Stored clicked-product information, looked up below by the integer offer id, decides
        // which purchased products count as coming from a recommendation.
        val trackingInformationToUse = Dao.get(ctx).readClickedProductTrackingInformation()
        val scenarioNames = HashSet<String>()
        // category <-> price
        val hashMap = HashMap<Category, Double>()
        createEventBuilder(
            category = "Ecommerce"
        ).apply {
            // Revenue and shipping come from the cart's totals rather than from summing lines, and
            // the transaction id is the order id passed in.
            ProductAction(ProductAction.ACTION_PURCHASE).apply {
                setTransactionId(orderId)
                setTransactionRevenue(cart.total)
                setTransactionShipping(cart.shippingTax)

                setProductAction(this)
            }
            cart.vendorCart?.forEach { vendor ->

                val vendorName: String? = vendor.name

                vendor.vendorLines?.forEach {
                    val primaryProduct = it.getPrimaryProductConsideringBundle()!!
                    val product = TrackableProduct.fromLineSingle(primaryProduct)
                    addProduct(getEcommerceProduct(product, vendorName = vendorName))
                    // Expired entries are ignored, so only products with current recommendation
                    // information produce an attribution event.
                    trackingInformationToUse[product.offerId.toInt()]?.let { trackingInformation ->
                        if (!trackingInformation.isExpired()) {
                            // The last argument is the converted result of scenarioNames.add, and
                            // that add succeeds only for the first product of a given scenario
                            // name in this order.
                            trackProductPurchasedFromRecommendation(
                                ctx,
                                trackingInformation,
                                product,
                                scenarioNames.add(trackingInformation.scenarioName).toInt()
                            )
                        }
                    }

                    // Super-category totals use getPrimaryProductOrAllBundles, so a bundle line
                    // can add several items here while only its primary product was attached to
                    // the purchase hit.
                    it.getPrimaryProductOrAllBundles().forEach { orderedProduct ->
                        hashMap.addLineSingleToSuperCategory(orderedProduct)
                    }
                }
            }
        }.run {
            // Attribution events were already sent inside the loop, so they reach the tracker
            // before this purchase hit; the super-category events follow it.
            sendEventBuilder(ctx, this)
        }

        trackAggregateSuperCategoryPurchase(ctx, hashMap)

        logger.trackOrderCompletedWithId(ctx, orderId, cart, payment, userId)
    }

    // Returns the map for chaining
    private fun HashMap<Category, Double>.addLineSingleToSuperCategory(lineSingle: LineSingle): HashMap<Category, Double> {
        // Items without a super category are skipped. For example, prices 10.4 and 4.0 in the same
        // super category leave 14.4 in the map.
        lineSingle.scmSuperCategory?.let {
            val price = lineSingle.price
            val currentValue = this[it] ?: 0.0
            this[it] = currentValue + price
        }

        return this
    }

    private fun trackAggregateSuperCategoryPurchase(ctx: Context?, superCategoryMap: Map<Category, Double>) {
        // One event per super category: the action is the category id, the label is its name, and
        // the value is the summed price rounded, so 14.4 is sent as 14.
        superCategoryMap.forEach {
            sendEventBuilder(
                ctx,
                createEventBuilder(
                    category = "Data_driven_supracategory",
                    eventAction = it.key.id.toString(),
                    label = it.key.name,
                    value = it.value.roundToLong()
                )
            )
        }
        LogUtils.LOGV(TAG, "trackAggregateSuperCategoryPurchase() called with: ctx = [ " + Utils.getContextName(ctx) + " + ]")
    }

    /**
     * Sends the attribution event for one purchased product: the label is the scenario name,
     * dimension 8 is the stored category when present, and metrics 3, 4 and 12 are the product's
     * price, its quantity and the interaction flag, as floats.
     */
    private fun trackProductPurchasedFromRecommendation(
        ctx: Context?,
        trackingInformation: ProductTrackingInformation?,
        prod: TrackableProduct,
        hasBeenInteractedWith: Int
    ) {
        createEventBuilder(
            category = "Product widget tracking",
            eventAction = "Product widget attribution",
            label = trackingInformation?.scenarioName
        ).apply {
            trackingInformation?.category?.let { setCustomDimension(8, it) }
            setCustomMetric(3, prod.price.toFloat())
            setCustomMetric(4, prod.quantity.toFloat())
            setCustomMetric(12, hasBeenInteractedWith.toFloat())
        }.let { sendEventBuilder(ctx, it) }

        LogUtils.LOGV(
            TAG, "trackProductPurchasedFromRecommendation() called with: ctx = [ " + Utils.getContextName(ctx) + " ], product id= [ "
                    + trackingInformation?.id + " ]"
        )
    }

    override fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?) {
        createEventBuilder(category = "Ecommerce").apply {
            addProduct(getEcommerceProduct(product))
            setProductAction(ProductAction(ProductAction.ACTION_DETAIL))
        }.let { sendEventBuilder(ctx, it) }

        logger.trackViewScreenWithProduct(ctx, product, trackingData)
    }

    override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
        createEventBuilder("Ecommerce").apply {
            trackingData?.trackableProduct?.let { addProduct(getEcommerceProduct(it)) }
            setProductAction(
                ProductAction(ProductAction.ACTION_ADD).apply {
                    // The add action's list is the source area's string form, lower-cased with the
                    // default locale; with no tracking data, the hit carries neither a product nor
                    // a list.
                    trackingData?.sourceArea?.toString()?.lowercase(Locale.getDefault())?.let { setProductActionList(it) }
                }
            )
        }.let { sendEventBuilder(ctx, it) }

        logger.trackAddToCartWithProduct(ctx, trackingData)
    }

    override fun trackRemoveFromCartWithProduct(ctx: Context, product: TrackableProduct) {
        createEventBuilder(category = "Ecommerce").apply {
            addProduct(getEcommerceProduct(product))
            setProductAction(ProductAction(ProductAction.ACTION_REMOVE))
        }.let { sendEventBuilder(ctx, it) }

        logger.trackRemoveFromCartWithProduct(ctx, product)
    }

    /**
     * The expression body returns whatever sendEventBuilder returns; the logger runs in also,
     * after the hit is sent.
     */
    override fun trackProductSelected(
        ctx: Context,
        product: TrackableProduct,
        position: Int,
        listSource: String,
        bannerTrackingData: BannerTrackingData?
    ) = createEventBuilder("Ecommerce").apply {
        addProduct(getEcommerceProduct(product, position))
        setProductAction(ProductAction(ProductAction.ACTION_CLICK).setProductActionList(listSource))
    }.let { sendEventBuilder(ctx, it) }.also {

        logger.trackProductSelected(ctx, product, position, listSource, bannerTrackingData)
    }

    /**
     * Nothing is sent here: the product, with its list position, goes to ImpressionBatchHolder
     * together with the list source and banner data.
     */
    override fun trackProductImpression(
        ctx: Context,
        product: TrackableProduct,
        position: Int,
        listSource: String,
        trackingData: BannerTrackingData?
    ) = ImpressionBatchHolder.addProductImpression(
        ctx, getEcommerceProduct(product, position), listSource, trackingData
    ).also {

        logger.trackProductImpression(ctx, product, position, listSource, trackingData)
    }

    override fun trackPromotionSelected(ctx: Context, promotion: Banner, position: String, url: String?) {
        createEventBuilder(
            "promotions",
            "click"
        ).apply {
            addPromotion(getEcommercePromotion(promotion, position))
            setPromotionAction("click")
        }.let { sendEventBuilder(ctx, it) }

        logger.trackPromotionSelected(ctx, promotion, position, url)
    }

    /**
     * Promotion impressions likewise only go to ImpressionBatchHolder with their position; url
     * reaches only the logger.
     */
    override fun trackPromotionImpression(ctx: Context, promotion: Banner, position: String, url: String?) {
        ImpressionBatchHolder.addPromotionImpression(
            ctx, getEcommercePromotion(promotion, position)
        )

        logger.trackPromotionImpression(ctx, promotion, position, url)
    }

    override fun trackReviewsVisible(trackableProduct: TrackableProduct) {}
    override fun trackRatingWithProduct(
        ctx: Context,
        product: TrackableProduct,
        rating: Int,
        maximumRating: Int
    ) {
    }


    override fun trackDeliveryEstimateState(
        isReloaded: Boolean,
        position: Int?,
        method: String?,
        intervalEstimate: String?,
        costEstimate: Double?,
        locationId: String?
    ) {
    }

    companion object {
        private const val TAG = "GEcommerceTracker"
    }
}
