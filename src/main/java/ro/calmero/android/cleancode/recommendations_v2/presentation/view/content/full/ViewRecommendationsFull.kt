/*
 * A FrameLayout that shows a Recommendations block in a RecyclerView, as a two-column grid or a
 * single column, and passes clicks, favorites, add-to-cart and impression events to listeners set
 * from outside. The first bind builds the adapter and wires the RecyclerView; later binds only
 * push new items. Each bound item comes back through onItemBoundListenerFn. That function either
 * reports the item's impression at once or queues it until allowTracking sets the flag and reports
 * the queued items against the block it receives.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.full

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.consumableForEach
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.isGridType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.full.adapter.AdapterRecommendationsFull
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.full.adapter.FullAdapterDecoration
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import java.util.LinkedList
import java.util.Queue

class ViewRecommendationsFull @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr),
    ViewBindableRecommendations {

    /**
     * Stays false until allowTracking runs and is never reset here, so every item bound after that
     * is reported right away.
     */
    private var isTrackingAllowed = false
    /**
     * Holds items bound while tracking was not yet allowed. Being FIFO, it reports them in bind
     * order.
     */
    private val productsToTrackQ: Queue<ProductRecommendationItem> = LinkedList()
    private var adapter: AdapterRecommendationsFull? = null
    /**
     * Set only at the end of bind. Until then, click callbacks still reach
     * productRecommendationListener but skip trackProductClick.
     */
    private var recommendations: Recommendations? = null
    private var trackingListener: RecommendationTrackingListener? = null
    private var productRecommendationListener: ProductRecommendationListener? = null

    // Impressions are queued until tracking is allowed
    private val onItemBoundListenerFn = { item: ProductRecommendationItem?, extra: Recommendations? ->
        if (item != null && extra != null && !item.hasBeenTracked()) {
            // The item is marked before the flag is checked, so an item rebound while still queued
            // is skipped rather than queued a second time.
            item.markAsTracked()
            if (isTrackingAllowed) {
                if (item.isAd) {
                    trackingListener?.trackAdImpression(item, extra)
                } else {
                    trackingListener?.trackProductImpression(item, extra)
                }
            } else {
                productsToTrackQ.add(item)
            }
        }
    }

    init {
        View.inflate(context, R.layout.item_recommendations_full_line, this)
    }

    /**
     * Order matters. setupRV must run first because the adapter is null on the first bind. The
     * block is stored last.
     */
    override fun bind(item: Recommendations) =
        item.run {
            setupRV(this)
            adapter?.updateItems(recProducts, this)
            recommendations = this
        }

    private fun setupRV(item: Recommendations) {
        // Because of this guard, the view type, favoritesPnk, span count and decoration all come
        // from the first bound item only, and later binds cannot change them.
        if (adapter == null) {
            AdapterRecommendationsFull(
                remoteConfigAdapter = Injection.provideRemoteConfigAdapter(),
                recViewType = item.viewType ?: DefaultViewType.Full,
                onItemClickFn = { product, index ->
                    productRecommendationListener?.onProductRecommendationsClick(product, index)
                    recommendations?.let {
                        // Passes the product's own index together with the stored block's index
                        // and tracking alias.
                        trackingListener?.trackProductClick(
                            product.product, product.index, it.index, it.trackingAlias
                        )
                    }
                },
                onFavoriteItemClickFn = { isFavorite, product, adapterPosition ->
                    productRecommendationListener?.onFavoriteRecommendationsClick(
                        isFavorite, product, adapterPosition
                    )
                },
                onAddToCartFn = {
                    productRecommendationListener?.onAddToCartRecommendationsClick(it)
                },
                productPnksInWishlist = item.favoritesPnk.orEmpty(),
                onItemBoundListenerFn = onItemBoundListenerFn
            ).also { newAdapter ->
                adapter = newAdapter

                findViewById<RecyclerView>(R.id.rvRecommendationsFull).apply {
                    adapter = newAdapter
                    (layoutManager as GridLayoutManager).spanCount = item.buildSpanCount()
                    // This sits inside the null-adapter guard, so the decoration is added only
                    // once and spacing does not pile up on later binds.
                    addItemDecoration(buildItemDecoration(item.viewType ?: DefaultViewType.Full))
                }
            }
        }
    }

    private fun Recommendations.buildSpanCount(): Int =
        if (viewType.isGridType()) 2 else 1

    private fun buildItemDecoration(viewType: RecommendationsViewType): FullAdapterDecoration {
        val space = resources.getDimensionPixelSize(R.dimen.listing_items_space_default)
        // The left space is the default spacing minus the badge's extra left margin. For example,
        // 16px minus 4px gives 12px.
        val extraSpaceLeft =
            space - resources.getDimensionPixelSize(R.dimen.listing_item_badge_discount_extra_margin_left)

        return FullAdapterDecoration(
            recViewType = viewType,
            leftSpace = extraSpaceLeft,
            defaultSpace = space,
        )
    }

    override fun setListener(listener: ProductRecommendationListener?) {
        productRecommendationListener = listener
    }

    override fun setTrackingListener(trackingListener: RecommendationTrackingListener?) {
        this.trackingListener = trackingListener
    }

    /**
     * Every call reports the block impression again. Queued items are reported against the rec
     * passed here, not against the stored recommendations.
     */
    override fun allowTracking(rec: Recommendations) {
        isTrackingAllowed = true
        trackingListener?.trackRecImpression(rec.index, rec.trackingAlias)

        // Ad items go to trackAdImpression and all others go to trackProductImpression, the same
        // split used for live binds.
        productsToTrackQ.consumableForEach { product ->
            if (product.isAd) {
                trackingListener?.trackAdImpression(product, rec)
            } else {
                trackingListener?.trackProductImpression(product, rec)
            }
        }
    }

    /**
     * This full variant ignores the close and flash-deals callbacks.
     */
    override fun setCloseListener(closeViewFn: ((Recommendations) -> Unit)?) {
        // no - op
    }

    override fun setFlashDealsListener(
        viewMoreFn: ((String, TrackingData?) -> Unit)?,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener?
    ) {
        // no - op
    }
}
