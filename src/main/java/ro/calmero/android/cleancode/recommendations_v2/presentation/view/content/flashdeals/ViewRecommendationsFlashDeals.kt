/*
 * Shows a flash-deals card: a coloured header with an image, an optional countdown timer, a "view
 * more" button and a list of recommended products. The constructor inflates the layout and builds
 * the list adapter once. The adapter's callbacks route clicks, favourites and add-to-cart to the
 * product listener, and product clicks to the tracking listener. bind fills the header from the
 * flash deal details and reloads the list only when the products change. Product impressions wait
 * in a queue until allowTracking is called. All listeners are read when an event fires, so they
 * can be set before or after bind.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.flashdeals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import java.util.LinkedList
import java.util.Queue

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.consumableForEach
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.list.adapter.ViewRecommendationsListAdapter
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.getRecommTracker
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class ViewRecommendationsFlashDeals @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr), ViewBindableRecommendations {

    /**
     * Assigned in setupRV during construction, so it is ready before any bind. bind compares its
     * data to detect changed product lists.
     */
    private lateinit var adapter: ViewRecommendationsListAdapter
    private var productRecommendationListener: ProductRecommendationListener? = null
    private var trackingListener: RecommendationTrackingListener? = null

    /**
     * Only ever set to true, by allowTracking. After that, impressions go straight to the tracking
     * listener instead of the queue.
     */
    private var isTrackingAllowed: Boolean = false
    /**
     * FIFO of items bound before tracking was allowed. allowTracking sends them out in bind order.
     */
    private val productsToTrackQ: Queue<ProductRecommendationItem> = LinkedList()

    private var onFlashDealsViewMoreClickFn: ((String, TrackingData?) -> Unit)? = null
    private var onTimeCompletedListener: FlashDealsTimerView.TimerListener? = null

    /**
     * These getters call findViewById on every access and cache nothing. The button is nullable,
     * so bind skips it when the layout has no such view.
     */
    private val rvRecommendationsList: RecyclerView get() = findViewById(R.id.rvRecommendationsList)
    private val clViewFlashdeals: View get() = findViewById(R.id.clViewFlashdeals)
    private val tvFlashdealsTimer: FlashDealsTimerView get() = findViewById(R.id.tvFlashdealsTimer)
    private val btnFlashDealsViewMore: View? get() = findViewById(R.id.btnFlashDealsViewMore)

    init {
        // Must run before setupRV, because setupRV looks up rvRecommendationsList among the
        // inflated children.
        inflate(context, R.layout.item_recommendations_flashdeals_list_line, this)
        setupRV()
    }

    private fun setupRV() {
        val onFavoriteRecommendationsClickFn: (isFav: Boolean, recommendationItem: ProductRecommendationItem, itemIndex: Int) -> Unit =
            { isFav, recommendationItem, itemIndex ->
                productRecommendationListener?.onFavoriteRecommendationsClick(
                    isFav,
                    recommendationItem,
                    itemIndex
                )

            }

        // Click tracking uses the item's own index, not the adapter position itemIndex. With a
        // null recTracker, only the listener is notified.
        val onProductRecommendationsClickFn: (recommendationItem: ProductRecommendationItem, itemIndex: Int, recTracker: Recommendations?) -> Unit =
            { recommendationItem, itemIndex, recTracker ->
                productRecommendationListener?.onProductRecommendationsClick(
                    recommendationItem,
                    itemIndex
                )

                recTracker?.let { recObj ->
                    trackingListener?.trackProductClick(
                        recommendationItem.product,
                        recommendationItem.index,
                        recObj.index,
                        recObj.trackingAlias
                    )
                }
            }

        val onAddToCartRecommendationsClickFn: (recommendationItem: ProductRecommendationItem) -> Unit =
            { recommendationItem ->
                productRecommendationListener?.onAddToCartRecommendationsClick(recommendationItem)
            }

        // impressions are queued until tracking is allowed
        val onItemBoundListenerFn: (item: ProductRecommendationItem?, recommendations: Recommendations?) -> Unit =
            { item, recommendations ->
                if (item != null && recommendations != null && !item.hasBeenTracked()) {
                    // Marking happens before the allowed check, so an item queued once is not
                    // queued again when it is rebound during scrolling.
                    item.markAsTracked()

                    if (isTrackingAllowed) {
                        trackingListener?.trackProductImpression(
                            item,
                            recommendations
                        )
                    } else {
                        productsToTrackQ.add(item)
                    }
                }
            }



        // The callbacks are passed by position, so their order must match the adapter's
        // constructor.
        adapter = ViewRecommendationsListAdapter(
            onFavoriteRecommendationsClickFn,
            onProductRecommendationsClickFn,
            onItemBoundListenerFn,
            onAddToCartRecommendationsClickFn
        )

        rvRecommendationsList.adapter = adapter
    }

    override fun setListener(listener: ProductRecommendationListener?) {
        productRecommendationListener = listener
    }

    override fun bind(item: Recommendations) {
        // When flashDealsDetails is null, nothing is updated, including the product list.
        item.flashDealsDetails?.run {

            background?.let {
                clViewFlashdeals.setBackgroundColor(Utils.getColorFromRGB(it.r, it.g, it.b))
            }

            findViewById<ImageView>(R.id.ivFlashdeals).setImageAndVisibility(
                this.image?.original,
                View.GONE
            )

            tvFlashdealsTimer.apply {
                // this@run is needed because, inside apply, this is the timer view.
                if (this@run.isCountdownVisible) {
                    // With the countdown enabled but no parsed date, the timer is neither started
                    // nor shown, yet the completion callback is still installed below.
                    this@run.parsedDate?.time?.also {
                        startUpdatingTimer(it)
                        show()
                    }

                    timerCallback = (object : FlashDealsTimerView.TimerListener {
                        override fun onComplete() {
                            // The listener is read at completion time, so a later
                            // setFlashDealsListener call still takes effect.
                            onTimeCompletedListener?.onComplete()
                        }
                    })
                } else {
                    this.hide()
                }
            }

            btnFlashDealsViewMore?.apply {
                // Alpha uses the 0–255 scale, so 110 is about 43% opaque.
                background.alpha = 110
                setOnClickListener {
                    // A null deeplink is passed as an empty string. The tracker is derived from
                    // the bound recommendation at click time.
                    onFlashDealsViewMoreClickFn?.invoke(
                        this@run.deeplink.orEmpty(),
                        item.getRecommTracker()
                    )
                }
                show()
            }
            // Uses equals, so rebinding the same product list keeps the scroll position. A changed
            // list jumps to the first item before the data is swapped.
            if(item.recProducts != adapter.data) {
                rvRecommendationsList.scrollToPosition(0)
                adapter.updateData(item.recProducts, item)
            }
        }
    }

    /**
     * The recommendation impression is sent before any queued product impressions. Each queued
     * product is tracked with the rec passed here, not the Recommendations it was bound with. A
     * repeat call sends the recommendation impression again.
     */
    override fun allowTracking(rec: Recommendations) {
        isTrackingAllowed = true
        trackingListener?.trackRecImpression(rec.index, rec.trackingAlias)
        productsToTrackQ.consumableForEach {
            trackingListener?.trackProductImpression(it, rec)
        }
    }

    override fun setCloseListener(closeViewFn: ((rec: Recommendations) -> Unit)?) {
        // not needed for this type of recommendations
    }

    override fun setTrackingListener(trackingListener: RecommendationTrackingListener?) {
        this.trackingListener = trackingListener
    }

    /**
     * Both values are only stored. The button click and the timer callback in bind read them when
     * they fire.
     */
    override fun setFlashDealsListener(
        viewMoreFn: ((deepLink: String, tracker: TrackingData?) -> Unit)?,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener?
    ) {
        this.onFlashDealsViewMoreClickFn = viewMoreFn
        this.onTimeCompletedListener = onTimeCompletedListener
    }
}
