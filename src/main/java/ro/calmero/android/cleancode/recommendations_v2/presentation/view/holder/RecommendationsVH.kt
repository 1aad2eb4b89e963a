/*
 * Binds a Recommendations item into a list row. Construction wires the listeners into the embedded
 * ViewBindableRecommendations. bind then does either a full bind (shared header views, the
 * recommendations view, the flash-deals timer) or a partial update picked by the first payload.
 * The Delegator matches items by view type and inflates that type's layout. The companion holds
 * the fallback "view more" action, which opens the category deeplink.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.adapter.CartVendorLineVH
import ro.calmero.android.cleancode.dsa.DSADialogObserverImpl
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsCounter
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.toLayout
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper.ViewBindableRecommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.getRecommTracker
import ro.calmero.android.cleancode.recommendations_v2.utils.updateRecBackground
import ro.calmero.android.cleancode.recommendations_v2.utils.updateRecText
import ro.calmero.android.cleancode.recommendations_v2.utils.updateRecTextColor
import ro.calmero.android.cleancode.recommendations_v2.utils.updateRecTextRes
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.convertCountdownToDate
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class RecommendationsVH(
    view: View,
    productRecommendationListener: ProductRecommendationListener?,
    private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData) -> Unit)? = null,
    trackingListener: RecommendationTrackingListener? = null,
    private val flashDealsTimerListener: FlashDealsTimerView.TimerListener? = null,
    flashDealsMoreListener: ((String, TrackingData?) -> Unit)? = null,
    closeViewListener: ((Recommendations) -> Unit)? = null
) : LiveVH<Recommendations>(view) {

    /**
     * Looked up once per holder; because the property is non-null, a layout without this id fails
     * at construction rather than at bind.
     */
    private val bindableRec: ViewBindableRecommendations =
        itemView.findViewById(R.id.viewRecommendation)


    /**
     * Listeners are attached once per holder, so later binds reuse them instead of replacing them.
     */
    init {
        bindableRec.setListener(productRecommendationListener)
        bindableRec.setTrackingListener(trackingListener)
        bindableRec.setFlashDealsListener(flashDealsMoreListener, flashDealsTimerListener)
        bindableRec.setCloseListener(closeViewListener)
    }

    /**
     * Only the first payload is examined; payloads not named in the when fall through with no
     * update at all.
     */
    override fun bind(data: Recommendations, payloads: List<Any>?) {
        if ((payloads?.isNotEmpty()).normalize()) {
            when (payloads?.get(0)) {
                // Runs when the row enters the viewport, letting tracking fire and then marking
                // the item as tracked.
                HomeContentAdapter.Payload.IN_VIEW_PORT -> allowTracking(data)
                HomeContentAdapter.Payload.FORCE_UPDATE,
                CartVendorLineVH.Payload.UpdateAdultConsent -> bindableRec.refresh()
                ProductListingVH.Payload.UpdateAdultConsent -> bindableRec.refresh()
                // Unlike the adult-consent payloads, this rebinds the item data rather than only
                // refreshing the existing view.
                ProductListingVH.Payload.UpdateRecommendationAds -> bindableRec.bind(data)
            }
        } else {
            bindCommon(data)
            bindableRec.bind(data)
            // Image-card items pass null here, which hides both the timer container and the timer
            // even for the flash-deals view type.
            val flashDeals = if (data.hasImageCard) null else data.flashDealsDetails
            bindFlashDealsData(flashDeals, data.viewType)
        }
    }

    private fun bindCommon(item: Recommendations) {
        // Each view is looked up with a safe call, so layouts that lack it are skipped without
        // error.
        itemView.findViewById<View>(R.id.ivDSAInfo)?.apply {
            visibility = if (item.dsauiModel != null) View.VISIBLE else View.GONE
            setOnClickListener {
                // The listener captures the item from this bind and ignores taps when it has no
                // DSA model.
                val dsaData = item.dsauiModel ?: return@setOnClickListener
                DSADialogObserverImpl.update(dsaData)
            }
        }

        itemView.findViewById<View>(R.id.parentRecommendation)?.apply {
            updateRecBackground(item.useNewStyle)
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvRecommendationsTitle)?.apply {
            updateRecText(item)
        }
        itemView.findViewById<AppCompatButton>(R.id.btnRecommendationsViewMore)?.apply {
            setOnClickListener {
                // With a custom function and a null item.more, the inner let yields null and the
                // elvis runs the default listener, which does nothing for a null category.
                onRecommendationsViewMoreClickFn?.let { fn ->
                    item.more?.let { fn(it, item.getRecommTracker()) }
                } ?: defaultViewMoreListener.invoke(
                    context,
                    item.more,
                    item.getRecommTracker()
                )

            }

            // The button background and text color follow the item's style flag on every bind.
            updateRecBackground(item.useNewStyle)
            updateRecTextColor(item.useNewStyle)
            updateRecTextRes(item)
        }
    }

    /**
     * Toggles the container and drives the countdown timer from the counter details.
     */
    private fun bindFlashDealsData(
        flashDealsDetails: FlashDealsCounter?,
        viewType: RecommendationsViewType?
    ) {
        // The container is visible only for the FlashDeals view type with non-null details;
        // otherwise it is GONE.
        val showFlashDeals = viewType == RecommendationsViewType.FlashDeals && flashDealsDetails != null
        val flashDealContainer = itemView.findViewById<CardView>(R.id.cvTimerContainer)
        flashDealContainer?.visibility = if (showFlashDeals) View.VISIBLE else View.GONE
        itemView.findViewById<FlashDealsTimerView>(R.id.tvFlashDealsTimer)?.apply {
            flashDealsDetails?.let {
                it.background?.apply {
                    // The card colour is set from the counter's RGB values whenever a background
                    // is present, whether or not the container is visible.
                    flashDealContainer?.setCardBackgroundColor(
                        Utils.getColorFromRGB(r, g, b)
                    )
                }
                // A null result from parsing this pattern leaves the timer hidden by the hide()
                // call below.
                val endDate = convertCountdownToDate(it.endDate, "yyyy-MM-dd HH:mm:ss")
                endDate?.time?.let {
                    startUpdatingTimer(it)
                    show()
                    // Forwards completion to the listener given to the constructor; holders built
                    // by the Delegator pass none, so completion is dropped there.
                    timerCallback = (object : FlashDealsTimerView.TimerListener{
                        override fun onComplete() {
                            flashDealsTimerListener?.onComplete()
                        }
                    })
                    // Returning here skips the hide() below, so the timer stays shown only when
                    // details exist and the end date parsed.
                    return
                }
            }
            hide()
        }
    }

    private fun allowTracking(rec: Recommendations) = bindableRec.allowTracking(rec).also {
        rec.markAsTracked()
    }

    /**
     * One delegator handles exactly one view type, so a list with several recommendation types
     * needs one instance per type.
     */
    class Delegator(
        private val recListener: ProductRecommendationListener,
        private val closeRecListener: ((Recommendations) -> Unit)? = null,
        private val trackingListener: RecommendationTrackingListener,
        private val recViewType: RecommendationsViewType = RecommendationsViewType.NewList,
        private val recommendationsViewMoreClick: ((SubCategory, TrackingData) -> Unit)? = null
    ) : VHDelegator<Recommendations>() {
        override fun matchesViewType(item: Any): Boolean {
            return item is Recommendations && item.viewType == recViewType
        }

        override fun create(parent: ViewGroup): RecommendationsVH {
            // No flash-deals listeners are passed, so holders created here have null timer and
            // "more" listeners.
            return RecommendationsVH(
                parent.newView(recViewType.toLayout()),
                recListener,
                recommendationsViewMoreClick,
                trackingListener,
                closeViewListener = closeRecListener
            )
        }
    }

    companion object {
        val newListViewType = R.layout.item_recommendations_new_list
        val newAccessoriesType = R.layout.item_recommendations_accessories_new

        /**
         * Fallback for the "view more" button: opens the category's deeplink, or does nothing when
         * the category or its deeplink is null.
         */
        val defaultViewMoreListener: (Context, SubCategory?, TrackingData?) -> Unit =
            { ctx, category, data ->
                category?.deeplink?.let {
                    // The referer is empty when the tracking data or its referer is null.
                    DeepLinkHandler.open(ctx, it, referer = data?.stringReferer.orEmpty())
                }
            }
    }
}
