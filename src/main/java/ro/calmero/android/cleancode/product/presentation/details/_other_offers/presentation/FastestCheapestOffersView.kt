/*
 * A ConstraintLayout that shows an offers-count header, a vertical list of alternative offers and
 * a view-more button. bind copies the offers into dataToShow and hands the adapter a copy of that
 * list. Row clicks come back from the view holders as positions, which productListingListener
 * looks up in dataToShow before calling the public listener. If listener is null, every click is
 * dropped.
 */
package ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.product.presentation.details._other_offers.domain.FastestCheapestOfferDisplayData
import ro.calmero.android.cleancode.product.presentation.details._other_offers.domain.FastestCheapestOffersDomain
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.databinding.ViewFastestCheapestOffersBinding
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration

class FastestCheapestOffersView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * This is the list that click positions are looked up in, so it must keep the same order as
     * the list last submitted to the adapter.
     */
    val dataToShow: MutableList<FastestCheapestOfferDisplayData> = mutableListOf()
    var listener: FastestCheapestOffersListener? = null

    /**
     * The layout is inflated with attachToRoot set to true, so its views are added directly as
     * children of this layout.
     */
    var binding: ViewFastestCheapestOffersBinding = ViewFastestCheapestOffersBinding.inflate(LayoutInflater.from(context), this, true)

    private val productListingListener = object : ProductListingVH.ProductListingListener {
        override fun onClickProduct(position: Int) {
            // Ignores the click if the position is outside the current list, for example
            // NO_POSITION (-1) during a layout change.
            val data = dataToShow.getOrNull(position) ?: return
            listener?.onProductClick(data.productData)
        }

        override fun onClickATC(position: Int) {
            val data = dataToShow.getOrNull(position) ?: return
            listener?.onClickATC(data.productData, data.sourceArea)
        }

        override fun onClickRecycleWarrantyInfo(position: Int) {
            val data = dataToShow.getOrNull(position) ?: return
            listener?.onClickInfoBubble(data.productData.core.processedPrices.recycleWarrantyInfoBubbleText)
        }

        override fun onClickPriceInfo(position: Int) {
            val data = dataToShow.getOrNull(position) ?: return
            listener?.onClickInfoBubble(data.productData.core.processedPrices.priceInfoBubbleText)
        }
    }

    /**
     * The adapter has a single delegator, so every row is a FastestCheapestOfferVH.
     */
    private val listingAdapter = LiveAdapter(FastestCheapestOffersDiffUtils.diffCallback)
        .withDelegator(FastestCheapestOfferVH.Delegator(productListingListener))

    fun bind(data: FastestCheapestOffersDomain) {
        dataToShow.clear()
        dataToShow.addAll(data.otherOffers)
        // toList passes a separate copy, so clearing dataToShow on the next bind does not change
        // the list the adapter already holds.
        listingAdapter.submitList(dataToShow.toList())
        // A null offersCount gives a null header text. Otherwise the count both selects the plural
        // form and fills the placeholder, so 1 uses the singular form with 1 substituted.
        binding.tvHeader.setTextAndVisibility(
            data.offersCount?.let { context.resources.getQuantityString(R.plurals.see_other_offers_title, it, it) }
        )
        binding.btnViewMore.isVisible = data.showMoreButton
    }

    /**
     * This init block comes after the binding and listingAdapter initializers, and Kotlin runs
     * them in declaration order, so both are already set here.
     */
    init {
        with(binding) {
            with(rvCheapestOffers) {
                // The decoration is added only once, in init, because adding it again on each bind
                // would stack the spacing.
                addItemDecoration(VerticalSpaceItemDecoration(8.toPx()))
                adapter = listingAdapter
            }
            btnViewMore.setOnClickListener {
                // listener is read when the button is clicked, so the host can set it at any time
                // after the view is built.
                listener?.onSeeDetailsClick()
            }
        }

    }
}
