/*
 * A card that shows up to four products of a Recommendations block in a two-column grid and
 * forwards their clicks and favorite toggles. The first bind creates the adapter and attaches it
 * with its layout manager. Every bind then adjusts the margins and gives the adapter the first
 * four products along with the block. Product impressions are not reported as items appear;
 * allowTracking reports the block impression and then one impression for each item the adapter
 * currently holds.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.grid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.isFashionType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.grid.adapter.ViewRecommendationsGridAdapter
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.updateMargins
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class ViewRecommendationsGrid @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr), ViewBindableRecommendations {

    /**
     * This stays null until the first bind, so allowTracking called before any bind reports only
     * the block impression.
     */
    private var adapter: ViewRecommendationsGridAdapter? = null
    private var productRecommendationListener: ProductRecommendationListener? = null
    private var trackingListener: RecommendationTrackingListener? = null

    init {
        View.inflate(context, R.layout.item_recommendations_grid_line, this)
    }

    private fun setupRV(showAsFashion: Boolean) {
        // The adapter is built only once, so showAsFashion is fixed by the first bind. Later binds
        // with a different view type do not change how the items are shown.
        if (adapter == null) {

            val adapter: ViewRecommendationsGridAdapter =
                ViewRecommendationsGridAdapter(
                    onProductRecommendationsClickFn = { product, position, recommendations ->
                        productRecommendationListener?.onProductRecommendationsClick(
                            product,
                            position
                        )
                        if (recommendations != null) {
                            trackingListener?.trackProductClick(
                                productRecommendation = product.product,
                                productIndex = product.index,
                                recommendationsIndex = recommendations.index,
                                trackingAlias = recommendations.trackingAlias
                            )
                        }
                    },
                    onFavoriteRecommendationsClickFn = { isSelected, product, productPosition ->
                        productRecommendationListener?.onFavoriteRecommendationsClick(
                            isSelected,
                            product,
                            productPosition
                        )
                    },
                    showAsFashion = showAsFashion

                )
            val rvRecommendationsGrid =
                findViewById<RecyclerView>(R.id.rvRecommendationsGrid)
            rvRecommendationsGrid.adapter = adapter
            // Two spans per row means the four products taken in bind fill at most two rows.
            val layoutManager = GridLayoutManager(rvRecommendationsGrid.context, 2)
            rvRecommendationsGrid.layoutManager = layoutManager
            // The local val shadows the field, so the field is set only here, once the view is
            // fully wired.
            this.adapter = adapter
        }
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

    override fun bind(item: Recommendations) {
        setupRV(item.viewType.isFashionType())
        updateMargins(this, item.useNewStyle)
        // Only the first four products are passed. For example, a block of 10 shows products 0 to
        // 3, and a block of 3 shows all three.
        adapter?.updateData(
            data = item.recProducts.take(4),
            recommendation = item
        )
    }

    override fun allowTracking(rec: Recommendations) {
        trackingListener?.trackRecImpression(
            recommendationsIndex = rec.index,
            trackingAlias = rec.trackingAlias
        )

        // There is no tracked-once check here, so each call to allowTracking reports every current
        // item again. Ads and regular products go to different tracking calls.
        adapter?.data?.forEach {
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
