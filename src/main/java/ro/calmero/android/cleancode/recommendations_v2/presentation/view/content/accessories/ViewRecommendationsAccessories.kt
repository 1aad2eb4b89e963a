/*
 * Shows a card with a titled list of accessory recommendations and a close button, and reports
 * clicks, add-to-cart taps and impressions to listeners set from outside. The constructor inflates
 * the layout and gives the list adapter three local callbacks, so adapter events reach this view's
 * listener fields. Each item's impression is reported at most once: onItemBound either sends it at
 * once or queues it until allowTracking turns tracking on and sends the queue. bind changes the
 * adapter's data only when the product list differs, then refreshes the title and the close
 * action.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.accessories

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import java.util.Queue
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.consumableForEach
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.accessories.adapter.AdapterRecommendationsAccessoriesList
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class ViewRecommendationsAccessories @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr), ViewBindableRecommendations {

    /**
     * Starts false and only allowTracking sets it, to true; nothing in this class sets it back.
     */
    private var isTrackingAllowed = false
    // Items bound before tracking is allowed; their impressions are sent in allowTracking
    private val productsToTrackQ: Queue<ProductRecommendationItem> = LinkedList()
    private var trackingListener: RecommendationTrackingListener? = null
    private var productRecommendationListener: ProductRecommendationListener? = null
    private lateinit var adapter: AdapterRecommendationsAccessoriesList
    private var onCloseListener: ((Recommendations) -> Unit)? = null

    init {
        // Must run before setupRV, which looks up rvRecommendationsList inside the inflated
        // layout.
        View.inflate(context, R.layout.item_recommendations_accessories_list_line, this)
        setupRV()
    }

    private fun setupRV() {
        // The product listener is always told about the click, but click tracking also needs the
        // recommendations, so it is skipped when the adapter passes null.
        fun onProductClick(item: ProductRecommendationItem, pos: Int, recommendations: Recommendations?) {
            productRecommendationListener?.onProductRecommendationsClick(item, pos)
            recommendations?.let { recs ->
                trackingListener?.trackProductClick(item.product, item.index, recs.index, recs.trackingAlias)
            }
        }

        fun onAddToCartClick(item: ProductRecommendationItem) {
            productRecommendationListener?.onAddToCartRecommendationsClick(item)
        }

        fun onItemBound(item: ProductRecommendationItem?, recommendations: Recommendations?) {
            if (item == null || recommendations == null) return
            // The item is marked before any tracking call, so binding the same item again, for
            // example after scrolling back, neither repeats its impression nor queues it twice. It
            // is marked even when trackingListener is null, so no impression is sent for it later.
            if (item.hasBeenTracked().not()) {
                item.markAsTracked()
                if (isTrackingAllowed) {
                    if (item.isAd) {
                        trackingListener?.trackAdImpression(item, recommendations)
                    } else {
                        trackingListener?.trackProductImpression(item, recommendations)
                    }
                } else {
                    productsToTrackQ.add(item)
                }
            }
        }

        // Passes the local functions above as references; the adapter decides when each one is
        // called.
        adapter = AdapterRecommendationsAccessoriesList(
            ::onProductClick,
            ::onAddToCartClick,
            ::onItemBound,
        )
        val rvRecommendationsList: RecyclerView = findViewById(R.id.rvRecommendationsList)
        rvRecommendationsList.adapter = adapter
    }

    override fun setListener(listener: ProductRecommendationListener?) {
        productRecommendationListener = listener
    }

    override fun bind(item: Recommendations) {
        // Compared with equals, so an equal list leaves the adapter and the scroll position as
        // they are; a different list scrolls back to the first position and then replaces the
        // data.
        if (item.recProducts != adapter.data) {
            val rvRecommendationsList: RecyclerView = findViewById(R.id.rvRecommendationsList)
            rvRecommendationsList.scrollToPosition(0)
            adapter.updateData(item.recProducts, item)
        }

        val tvTitle: AppCompatTextView = findViewById(R.id.tvTitle)
        tvTitle.text = item.scenarioName

        val ivClose: AppCompatImageView = findViewById(R.id.ivClose)
        // Set again on every bind, so the close action always passes the most recently bound
        // Recommendations.
        ivClose.setOnClickListener {
            onCloseListener?.invoke(item)
        }
    }

    override fun allowTracking(rec: Recommendations) {
        isTrackingAllowed = true
        trackingListener?.trackRecImpression(rec.index, rec.trackingAlias)
        // Queued items are reported with the rec passed here, not with the Recommendations they
        // were bound with. An item bound after this point is tracked at once in onItemBound.
        productsToTrackQ.consumableForEach { product ->
            if (product.isAd) {
                trackingListener?.trackAdImpression(product, rec)
            } else {
                trackingListener?.trackProductImpression(product, rec)
            }
        }
    }

    /**
     * While this is null, impressions and clicks are not reported, and items still get marked as
     * tracked when bound.
     */
    override fun setTrackingListener(trackingListener: RecommendationTrackingListener?) {
        this.trackingListener = trackingListener
    }

    override fun setCloseListener(closeViewFn: ((Recommendations) -> Unit)?) {
        onCloseListener = closeViewFn
    }

    override fun setFlashDealsListener(
        viewMoreFn: ((String, TrackingData?) -> Unit)?,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener?
    ) {
        // not used
    }
}
