/*
 * Shows a card with up to four recommended products in a two-column grid, and reports clicks and
 * impressions for them. On construction it inflates its layout and builds the adapter. The
 * adapter's click lambdas read the listener fields only when a click happens, so listeners set
 * after construction still receive the events. bind hands the first four products and their
 * Recommendations to the adapter, and allowTracking reports one impression for the section and one
 * for each item the adapter holds. Close and flash-deals listeners are accepted but ignored.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.newgrid

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.newgrid.adapter.ViewRecommendationsNewGridAdapter
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class ViewRecommendationsNewGrid @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr), ViewBindableRecommendations {

    /**
     * Assigned in setupRV, which runs from init, so it is set before any bind or allowTracking
     * call.
     */
    private lateinit var adapter: ViewRecommendationsNewGridAdapter

    private var productRecommendationListener: ProductRecommendationListener? = null
    private var trackingListener: RecommendationTrackingListener? = null

    init {
        // Must run before setupRV, because setupRV looks up rvRecommendationsNewGrid in the layout
        // inflated here.
        inflate(context, R.layout.item_recommendations_new_grid_line, this)
        setupRV()
    }

    private fun setupRV() {
        adapter = ViewRecommendationsNewGridAdapter(
            { checked, item, position ->
                productRecommendationListener?.onFavoriteRecommendationsClick(
                    checked,
                    item,
                    position
                )
            },
            { productRecommendationItem, linePosition, recommendations ->
                productRecommendationListener?.onProductRecommendationsClick(
                    productRecommendationItem,
                    linePosition
                )
                // The product click goes to the listener in every case, but click tracking happens
                // only when the adapter passes a non-null Recommendations, whose index and alias
                // it needs.
                recommendations?.also { rec ->
                    trackingListener?.trackProductClick(
                        productRecommendation = productRecommendationItem.product,
                        productIndex = productRecommendationItem.index,
                        recommendationsIndex = rec.index,
                        trackingAlias = rec.trackingAlias
                    )
                }
            }
        ).apply {
            // Needs an alias: inside the RecyclerView's apply, both `adapter` and `this` refer to
            // the RecyclerView, not to this adapter.
            val newGridAdapter = this
            findViewById<RecyclerView>(R.id.rvRecommendationsNewGrid).apply {
                adapter = newGridAdapter
                // Two columns, so with at most four items the grid is at most two rows of two.
                layoutManager = GridLayoutManager(context, 2)
            }
        }
    }

    override fun setListener(listener: ProductRecommendationListener?) {
        productRecommendationListener = listener
    }

    override fun bind(item: Recommendations) {
        // take(4) caps the grid. For example, six products show only the first four, and two
        // products show two cells. The whole item is passed along so holders can read its alias,
        // index and unfair-price flag.
        adapter.updateData(item.recProducts.take(4), item)
    }

    override fun allowTracking(rec: Recommendations) {
        trackingListener?.trackRecImpression(rec.index, rec.trackingAlias)

        // When the adapter has no data yet, only the section impression above is reported. Ad
        // items and product items go to separate tracking calls.
        adapter.data?.forEach {
            if (it.isAd) {
                trackingListener?.trackAdImpression(it, rec)
            } else {
                trackingListener?.trackProductImpression(it, rec)
            }
        }
    }

    override fun setCloseListener(closeViewFn: ((Recommendations) -> Unit)?) {
        // not supported
    }

    override fun setTrackingListener(trackingListener: RecommendationTrackingListener?) {
        this.trackingListener = trackingListener
    }

    override fun setFlashDealsListener(
        viewMoreFn: ((ctaText: String, trackingData: TrackingData?) -> Unit)?,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener?
    ) {
        // not supported
    }

}
