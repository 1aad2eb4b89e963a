/*
 * A card that shows one Recommendations block as a horizontal product gallery and forwards clicks,
 * favorite toggles and impressions to two listeners. bind sets three callbacks on the inflated
 * gallery line and then hands it the data. Clicks and favorites go to the
 * ProductRecommendationListener, and clicks and impressions go to the
 * RecommendationTrackingListener. Impressions that arrive before allowTracking are held in a
 * queue; allowTracking reports the block impression and then passes that queue through. Listeners
 * are read when each event fires, so events that fire while a listener is null are dropped.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import java.util.LinkedList
import java.util.Queue
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.consumableForEach
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemListener
import ro.calmero.android.cleancode.recommendations.presentation.gallery.HorizontalProductsGalleryTypeView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.getRefCodeFromFirstProduct
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class ViewRecommendationsGallery @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr), ViewBindableRecommendations {

    /**
     * This flag becomes true only in allowTracking and is never set back to false here, so from
     * then on impressions are sent at once instead of being queued.
     */
    private var isTrackingAllowed: Boolean = false
    private var trackingListener: RecommendationTrackingListener? = null

    private var productRecommendationListener: ProductRecommendationListener? = null
    // impressions seen before tracking is allowed, flushed in allowTracking
    private val productsToTrackQ: Queue<ProductRecommendationItem> = LinkedList()

    init {
        // This inflates the gallery layout into this card, so bind can find
        // viewRecommendationGalleryLine inside it.
        View.inflate(context, R.layout.item_recommendations_gallery_line, this)
    }

    override fun bind(item: Recommendations) {
        val viewRecommendationGalleryLine =
            findViewById<HorizontalProductsGalleryTypeView>(R.id.viewRecommendationGalleryLine)
        viewRecommendationGalleryLine.setGalleryFavoriteListener(object :
            HorizontalProductsGalleryTypeView.GalleryFavoriteListener {
            override fun onFavoriteClick(isChecked: Boolean, product: Product) {
                // This maps the clicked Product back to its item by equality. first throws
                // NoSuchElementException if no item matches, and if products repeat, the first
                // match supplies both the item and the position.
                val productItem =
                    item.recProducts.first { it.product == product }
                val position = item.recProducts.indexOf(productItem)
                productRecommendationListener?.onFavoriteRecommendationsClick(
                    isChecked, productItem, position
                )
            }
        })
        viewRecommendationGalleryLine.setProductCallback(object : ProductItemListener {
            override fun onItemClick(product: Product, itemPosition: Int) {
                // A click builds a fresh item from the block's fields rather than looking one up.
                // isFavorite is false when favoritesPnk is null, and hasUnfairPrice needs both the
                // block flag and the product's own check.
                val productItem = ProductRecommendationItem(
                    product = product,
                    provider =  item.provider,
                    recId =  item.id,
                    refCode = item.getRefCodeFromFirstProduct(),
                    isRecommendationsFavoriteEnabled = item.isRecommendationsFavoriteEnabled,
                    isFavorite =   item.favoritesPnk?.contains(product.partNumberKey) ?: false,
                    index = itemPosition,
                    hasUnfairPrice = item.isUnfairPriceEnabled && product.hasUnfairPrice()
                )
                productRecommendationListener?.onProductRecommendationsClick(productItem, itemPosition)

                // The product index is the position reported by the gallery, paired with the
                // block's own index and alias.
                trackingListener?.trackProductClick(
                    productRecommendation = productItem.product,
                    productIndex = productItem.index,
                    recommendationsIndex = item.index,
                    trackingAlias = item.trackingAlias
                )
            }
        })
        viewRecommendationGalleryLine.setOnProductSelectedListener {
            // An item is handled at most once. It is marked as tracked before the allowed check,
            // so an item that is selected again while queued is not queued twice.
            if (!it.hasBeenTracked()) {
                it.markAsTracked()
                if (isTrackingAllowed) {
                    if (it.isAd) {
                        trackingListener?.trackAdImpression(
                            adProduct = it,
                            recommendation = item
                        )
                    } else {
                        trackingListener?.trackProductImpression(
                            productRecommendation = it,
                            recommendation = item
                        )
                    }
                } else {
                    // Only the item is queued. allowTracking reports it against the
                    // Recommendations passed to that call, not against the item bound here.
                    productsToTrackQ.add(it)
                }
            }
        }
        // Each callback above captures this call's item, so binding again replaces them with
        // callbacks that report against the new block.
        viewRecommendationGalleryLine.bind(item)
    }

    override fun setListener(listener: ProductRecommendationListener?) {
        this.productRecommendationListener = listener
    }

    override fun setCloseListener(closeViewFn: ((Recommendations) -> Unit)?) {
        //do nothing
    }

    override fun setFlashDealsListener(
        viewMoreFn: ((String, TrackingData?) -> Unit)?,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener?
    ) {
        //do nothing
    }

    /**
     * Every call reports the block impression again, even after tracking is already allowed.
     */
    override fun allowTracking(rec: Recommendations) {
        isTrackingAllowed = true

        trackingListener?.trackRecImpression(
            recommendationsIndex = rec.index,
            trackingAlias = rec.trackingAlias
        )

        productsToTrackQ.consumableForEach {
            if (it.isAd) {
                trackingListener?.trackAdImpression(
                    adProduct = it,
                    recommendation = rec
                )
            } else {
                trackingListener?.trackProductImpression(
                    productRecommendation = it,
                    recommendation = rec
                )
            }
        }
    }

    override fun setTrackingListener(trackingListener: RecommendationTrackingListener?) {
        this.trackingListener = trackingListener
    }
}
