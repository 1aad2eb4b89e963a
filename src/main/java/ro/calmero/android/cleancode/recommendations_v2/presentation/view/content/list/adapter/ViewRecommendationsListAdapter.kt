/*
 * Binds recommended-product rows into a list. The adapter inflates either a fashion or a standard
 * row layout and hands each holder the favorite, product-click and add-to-cart callbacks, while
 * the base adapter calls bind with an item and its recommendation group. Each holder wires its
 * price and multiplier text views into bindable components once, at construction, and then runs a
 * fixed chain of per-widget binders on every rebind. Most view lookups use safe calls, so a view
 * missing from the chosen layout is simply skipped.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.isWowDeals
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseHolder
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseRecommendationsAdapter
import ro.calmero.android.cleancode.ui.AddToCartTextView
import ro.calmero.android.cleancode.ui.CheckableImageButton
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.views.ProductIconView

/**
 * The three click callbacks are passed on to every holder, while onItemBoundListenerFn goes only
 * to the base adapter; showAsFashion decides which row layout is inflated.
 */
class ViewRecommendationsListAdapter(
        private val onFavoriteRecommendationsClickFn: (Boolean, ProductRecommendationItem, Int) -> Unit,
        private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit,
        onItemBoundListenerFn: ((ProductRecommendationItem?, Recommendations?) -> Unit)? = null,
        private val onAddToCartRecommendationsClickFn: (ProductRecommendationItem) -> Unit,
        private val showAsFashion: Boolean = false
) : BaseRecommendationsAdapter(onItemBoundListenerFn) {

    /**
     * viewType is ignored, so every row in one adapter uses the same layout. Inflating with
     * attachToRoot false returns the row without adding it to parent.
     */
    override fun viewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseHolder {
        return ViewRecommendationsListVH(
                inflater.inflate(if (showAsFashion) R.layout.item_recommendations_product_list_fashion else R.layout.item_recommendations_product_list, parent, false),
                onFavoriteRecommendationsClickFn,
                onProductRecommendationsClickFn,
                onAddToCartRecommendationsClickFn
        )
    }

    /**
     * Inner class, so it can reach adapter members, though it takes its own copies of the
     * callbacks through the constructor.
     */
    inner class ViewRecommendationsListVH
    constructor(
            private val view: View,
            private val onFavoriteRecommendationsClickFn: (Boolean, ProductRecommendationItem, Int) -> Unit,
            private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit,
            private val onAddToCartRecommendationsClickFn: (ProductRecommendationItem) -> Unit
    ) : BaseHolder(view) {

        private val metroMultiplierVhComponent = TextViewComponent()
        private val metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent
        private val initialPriceVhComponent = TextViewComponent(View.INVISIBLE)
        private val currentPriceVhComponent = TextViewComponent(View.INVISIBLE)
        private val pricesBindableComponent: ProductPricesBindableComponent

        // Each TextViewComponent gets its TextView before it is wrapped by a bindable component.
        // The lookups run once per holder, not on each bind.
        init {
            metroMultiplierVhComponent.instantiate(view.findViewById(R.id.tvMetroMultiplier))
            metroMultiplierBindableComponent = ProductMetroMultiplierBindableComponent(metroMultiplierVhComponent)

            initialPriceVhComponent.instantiate(view.findViewById(R.id.tvRecommendationProductInitialPrice))
            currentPriceVhComponent.instantiate(view.findViewById(R.id.tvRecommendationProductCurrentPrice))
            pricesBindableComponent = ProductPricesBindableComponent(
                    context = itemView.context,
                    recommendedRetailPriceOrInitialVhComponent = initialPriceVhComponent,
                    currentPriceVhComponent = currentPriceVhComponent
            )
        }

        // A null item binds nothing, so the row keeps whatever the previous bind set on it.
        override fun bind(item: ProductRecommendationItem?, rec: Recommendations?) {
            item?.apply {
                bindCommon(this, rec)

                bindOutOfStock(recommendationType, product, outOfStockUrl)
                bindAvailability(recommendationType, product.offer)

                bindIcon(product)

                bindMultiplierLabel(product)
                bindName(product)
                bindRating(product.feedback)
                bindIncentivePromo(product.offer)

                bindPrices(product)

                bindDiscountAndGiftBadge(product.offer)

                // Runs after bindPrices and bindIncentivePromo because it hides views those
                // binders may have just made visible.
                bindFairPrice(product)
            }
        }

        private fun bindCommon(item: ProductRecommendationItem, rec: Recommendations?) {
            with(item) {
                // Copies the group's alias and index onto the item, so callbacks that receive only
                // the item, such as add-to-cart, still carry them.
                trackingAlias = rec?.trackingAlias
                linePosition = rec?.index

                view.findViewById<CheckableImageButton>(R.id.ibRecommendationsFavorite)?.also { wishIcon ->
                    wishIcon.setOnClickListener {
                        // adapterPosition is read at click time rather than captured at bind, so
                        // it reflects the row's current position. isFavorite is then copied from
                        // the button, so the item follows whatever state the button holds after
                        // the callback.
                        onFavoriteRecommendationsClickFn(wishIcon.isChecked, item, adapterPosition)
                        isFavorite = wishIcon.isChecked
                    }
                    // Set on every bind because a recycled holder may still show the previous
                    // item's state.
                    wishIcon.isChecked = isFavorite
                    wishIcon.visibility = if (isRecommendationsFavoriteEnabled) View.VISIBLE else View.GONE
                }
                itemView.setOnClickListener {
                    onProductRecommendationsClickFn(this, adapterPosition, rec)
                }
                view.findViewById<AddToCartTextView>(R.id.tvRecommendationAddToCart)?.apply {
                    bind(hasBeenBought)
                    text = itemView.context.getString(
                            when {
                                hasBeenBought -> R.string.recurrent_cart
                                hasUnfairPrice -> R.string.view_other_vendors_offers
                                // Inside apply, this is the AddToCartTextView, so the label
                                // reaches the item's product through this@with.
                                this@with.product.hasOnlyInShowroomFlag() -> R.string.label_book
                                else -> R.string.add_to_cart
                            }
                    )
                    visibility = if (shouldDisplayAddToCart) View.VISIBLE else View.GONE
                    setOnClickListener {
                        onAddToCartRecommendationsClickFn(item)
                    }

                    // Unlike the other lookups this one has no safe call, so the layout is
                    // expected to contain the view.
                    view.findViewById<TextView>(R.id.tvHiddenCartMatcher).also { tvHiddenCartMatcher ->
                        if (isAddToCartDisabledByDefault) {
                            tvHiddenCartMatcher.hide()
                        } else {
                            tvHiddenCartMatcher.isVisible = !shouldDisplayAddToCart
                        }
                    }
                }
            }
        }

        private fun bindIcon(item: Product) {
            view.findViewById<ProductIconView>(R.id.ivRecommendationProductIcon)?.apply {
                loadImage(item)
            }
        }

        private fun bindMultiplierLabel(item: Product) {
            // bundleFirst is null when the offer is missing; the component receives that null as
            // is.
            metroMultiplierBindableComponent.bind(item.offer?.bundleFirst)
        }

        private fun bindName(item: Product) {
            // The used flag defaults to false when the offer or its flags are missing.
            val productName = ProductUtils.getProductName(itemView.context, item, item.offer?.flags?.isUsed ?: false)

            view.findViewById<TextView>(R.id.tvRecommendationProductName)?.let { tvProductName ->
                tvProductName.apply {
                    // A null or empty name makes the view INVISIBLE, which keeps its layout space;
                    // the stale text stays on the hidden view.
                    if (productName?.isNotEmpty() == true) {
                        text = productName
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.INVISIBLE
                    }
                }
            }
        }

        private fun bindOutOfStock(recType: RecommendationType, product: Product, outOfStockImageUrl: String?) {
            view.findViewById<ImageView>(R.id.ivProductOutOfStock)?.apply {
                // mayBeOrdered must be explicitly false, so missing flags do not count as out of
                // stock. The image loads inside the condition branch, before VISIBLE is returned.
                this.visibility = if (recType.isWowDeals() && product.offer?.flags?.mayBeOrdered == false && !outOfStockImageUrl.isNullOrEmpty()) {
                    Glide.with(itemView.context)
                            .load(outOfStockImageUrl)
                            .dontAnimate()
                            .into(this)
                    View.VISIBLE
                } else
                    View.GONE
            }
        }

        // Each branch returns early, so the last block runs only for rows that are not wow deals.
        // Wow-deal rows hide the bar as INVISIBLE, keeping its space, while other rows use hide
        // with its default argument.
        private fun bindAvailability(recType: RecommendationType, offer: Offer) {
            with(view) {
                if (recType.isWowDeals()) {
                    offer.availability?.let { availability ->
                        val hasGraphField = availability.displayType?.equals("progress_bar", true) ?: false
                        if (hasGraphField) {
                            // With a null soldPercentage the bar is still shown below and keeps
                            // its current progress.
                            availability.soldPercentage?.let { soldPct ->
                                val percentage: Int = MathUtils.constrain(soldPct, 0, 100)
                                findViewById<ProgressBar>(R.id.pbAvailabilityProgress)?.apply {
                                    progress = percentage
                                }
                            }
                            // Shown whenever the display type asks for a progress bar, whether or
                            // not a percentage was set.
                            findViewById<ProgressBar>(R.id.pbAvailabilityProgress)?.apply {
                                show()
                            }
                            return
                        } else {
                            findViewById<ProgressBar>(R.id.pbAvailabilityProgress)?.apply {
                                hide(View.INVISIBLE)
                            }
                            return
                        }
                    }
                    // Reached only for wow deals whose offer has no availability.
                    findViewById<ProgressBar>(R.id.pbAvailabilityProgress)?.apply {
                        hide(View.INVISIBLE)
                    }
                    return
                }
                with(view) {
                    findViewById<ProgressBar>(R.id.pbAvailabilityProgress)?.apply {
                        hide()
                    }
                }
            }
        }

        private fun bindPrices(item: Product) {
            // The extension builds the price model from the whole product, and the bindable
            // component decides what the two price views show.
            pricesBindableComponent.bind(item.buildProductPrice())
        }

        private fun bindIncentivePromo(offer: Offer?) {
            // Only the first badge of type characteristic is used. Its background colour is
            // applied as the promo's text colour.
            val uBadge = offer?.getFirstUnifiedBadgeForType("characteristic")
            val uCol = uBadge?.backgroundColor
            view.findViewById<TextView>(R.id.tvRecommendationIncentivePromo)?.apply {
                if (uBadge?.label?.isNotEmpty() == true){
                    text = uBadge.label
                    // With no colour the view keeps the text colour from its previous bind.
                    uCol?.let { setTextColor(Utils.getColorFromRGB(it.r, it.g, it.b)) }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        private fun bindRating(feedback: ProductFeedback?) {
            // A missing feedback or rating becomes 0, which hides the bar. For example, a rating
            // of 4.5 is shown, and 0 is not.
            val rating = feedback?.rating ?: 0f
            view.findViewById<RatingBar>(R.id.rbRecommendationProduct)?.apply {
                val hasRating = rating > 0f
                if (hasRating) {
                    // The hidden bar keeps its old rating, since only positive values are written.
                    setRating(rating)
                }
                visibility = if (hasRating) View.VISIBLE else View.INVISIBLE
            }
        }

        private fun bindDiscountAndGiftBadge(offer: Offer?) {
            view.findViewById<DiscountGiftBadgesView>(R.id.itemRecommendationDiscountBadge)?.apply {
                // A null offer and an unfair price both hide the badge view; only a fair offer is
                // bound to it.
                offer?.let {
                    if (it.hasUnfairPrice()) {
                        this.hide()
                    } else {
                        bind(it)
                    }
                } ?: this.hide()
            }
        }

        private fun bindFairPrice(item: Product) {
            // Only unfair prices change anything here. The initial price and the incentive promo
            // are hidden, overriding what the earlier binders set; fair prices leave both views as
            // they were.
            item.takeIf { it.hasUnfairPrice() }?.also {
                initialPriceVhComponent.hide()
                view.findViewById<TextView>(R.id.tvRecommendationIncentivePromo)?.apply { hide(View.INVISIBLE) }
            }
        }
    }
}
