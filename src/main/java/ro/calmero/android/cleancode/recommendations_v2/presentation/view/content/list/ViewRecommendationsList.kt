/*
 * Hosts a RecyclerView of recommended products, creating its list adapter on the first bind and
 * passing new product lists to it. Product clicks and favorite and add-to-cart clicks go to the
 * product listener, and product clicks also go to the tracking listener when a Recommendations is
 * attached. Each product's impression is reported at most once, the first time it is bound.
 * Products bound before allowTracking is called are kept in a queue. allowTracking then reports
 * the block impression and sends the queued products. The callbacks read both listener fields only
 * when they fire, so the listeners can be set before or after binding.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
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
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.list.adapter.ViewRecommendationsListAdapter
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class ViewRecommendationsList : FrameLayout, ViewBindableRecommendations {

    /**
     * Null until the first bind; setupRV creates it once and keeps it for the life of the view.
     */
    private var adapter: ViewRecommendationsListAdapter? = null

    private var productRecommendationListener: ProductRecommendationListener? = null
    private var trackingListener: RecommendationTrackingListener? = null

    /**
     * Set to true by allowTracking and never set back to false here.
     */
    private var isTrackingAllowed = false
    /**
     * Holds products bound while tracking was not yet allowed, in the order they were bound.
     */
    private val productsToTrackQ: Queue<ProductRecommendationItem> = LinkedList()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated with this view as its parent, which is why the RecyclerView can
        // later be found here by id.
        View.inflate(context, R.layout.item_recommendations_list_line, this)
    }

    private fun setupRV(showAsFashion: Boolean = false) {
        // The guard creates the adapter only once, so a different showAsFashion on a later call
        // has no effect.
        if (adapter == null) {
            adapter = ViewRecommendationsListAdapter(
                onFavoriteRecommendationsClickFn = { isChecked, product, position ->
                    productRecommendationListener?.onFavoriteRecommendationsClick(
                        isChecked,
                        product,
                        position
                    )
                },
                onProductRecommendationsClickFn = { product, position, rec ->
                    productRecommendationListener?.onProductRecommendationsClick(product, position)
                    rec?.also {
                        // Click tracking needs the Recommendations for its index and alias, so a
                        // click with a null rec only reaches the product listener.
                        trackingListener?.trackProductClick(
                            productRecommendation = product.product,
                            productIndex = product.index,
                            recommendationsIndex = rec.index,
                            trackingAlias = rec.trackingAlias
                        )
                    }
                },
                onItemBoundListenerFn = { product, rec ->
                    if (product != null && rec != null && !product.hasBeenTracked()) {
                        // The product is marked before the allowed check, so binding it again
                        // while it waits in the queue does not queue it a second time.
                        product.markAsTracked()
                        if (isTrackingAllowed) {
                            if (product.isAd)
                                trackingListener?.trackAdImpression(
                                    product,
                                    rec
                                )
                            else
                                trackingListener?.trackProductImpression(
                                    product,
                                    rec
                                )
                        } else {
                            // A queued product is reported later with the Recommendations passed
                            // to allowTracking, not with the rec it was bound with.
                            productsToTrackQ.add(product)
                        }
                    }
                },
                onAddToCartRecommendationsClickFn = {
                    productRecommendationListener?.onAddToCartRecommendationsClick(it)
                },
                showAsFashion = showAsFashion
            )
            // Inside apply, the name adapter means the RecyclerView's own property, so the
            // qualified this is needed to read this view's field.
            findViewById<RecyclerView>(R.id.rvRecommendationsList).apply {
                adapter = this@ViewRecommendationsList.adapter
            }
        }
    }

    override fun setListener(listener: ProductRecommendationListener?) {
        this.productRecommendationListener = listener
    }

    override fun bind(item: Recommendations) {
        // this version's RecommendationsViewType has no fashion layouts
        setupRV()
        // The lists are compared by equality, so binding an equal list keeps the scroll position
        // and skips the update; a changed list scrolls back to the start before the new data is
        // set.
        if (item.recProducts != adapter?.data) {
            findViewById<RecyclerView>(R.id.rvRecommendationsList)
                .scrollToPosition(0)
            adapter?.updateData(item.recProducts, item)
        }
    }

    override fun setCloseListener(closeViewFn: ((Recommendations) -> Unit)?) {
        // no op for this one
    }

    override fun allowTracking(rec: Recommendations) {
        isTrackingAllowed = true
        // Each call reports the block impression first, even if tracking was already allowed
        // before.
        trackingListener?.trackRecImpression(rec.index, rec.trackingAlias)
        // Each product still in the queue is sent as an ad or product impression, using the rec
        // given to this call.
        productsToTrackQ.consumableForEach {
            if (it.isAd)
                trackingListener?.trackAdImpression(
                    it,
                    rec
                )
            else
                trackingListener?.trackProductImpression(
                    it,
                    rec
                )
        }
    }

    override fun setFlashDealsListener(
        viewMoreFn: ((String, TrackingData?) -> Unit)?,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener?
    ) {
        // no op for this one
    }

    override fun setTrackingListener(trackingListener: RecommendationTrackingListener?) {
        this.trackingListener = trackingListener
    }

}
