/*
 * Shows accessory recommendations as a list of product rows. The adapter builds one holder type
 * per row and passes down the product-click and add-to-cart callbacks. Each holder finds its price
 * and multiplier text views once, when it is created. On every bind it stamps tracking data onto
 * the item, sets up the add-to-cart button, and fills in the icon, name, multiplier label and
 * prices from the item's product.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.accessories.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseHolder
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseRecommendationsAdapter
import ro.calmero.android.cleancode.ui.AddToCartTextView
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.views.ProductIconView

/**
 * The optional bound listener goes straight to the base adapter. The two click functions are kept
 * so that every holder created gets them.
 */
class AdapterRecommendationsAccessoriesList(
    private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit,
    private val onAddToCartRecommendationsClickFn: (ProductRecommendationItem) -> Unit,
    onItemBoundListenerFn: ((ProductRecommendationItem?, Recommendations?) -> Unit)? = null
) : BaseRecommendationsAdapter(onItemBoundListenerFn) {

    /**
     * viewType is ignored, so every row inflates the same layout. The row is not attached to the
     * parent here, because the RecyclerView attaches it itself.
     */
    override fun viewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseHolder =
        ViewRecommendationsAccessoriesListVH(
            view = inflater.inflate(
                R.layout.item_recommendations_accessories_product_list,
                parent,
                false
            ),
            onProductRecommendationsClickFn = onProductRecommendationsClickFn,
            onAddToCartRecommendationsClickFn = onAddToCartRecommendationsClickFn
        )

    inner class ViewRecommendationsAccessoriesListVH(
        view: View,
        private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit,
        private val onAddToCartRecommendationsClickFn: (ProductRecommendationItem) -> Unit
    ) : BaseHolder(
        view = view
    ) {

        private val metroMultiplierVhComponent = TextViewComponent()
        // Both price components get View.INVISIBLE as hideVisibility, while the multiplier
        // component uses its default.
        private val initialPriceVhComponent = TextViewComponent(
            hideVisibility = View.INVISIBLE
        )
        private val currentPriceVhComponent = TextViewComponent(
            hideVisibility = View.INVISIBLE
        )
        // These fields are assigned in init, after their view components are instantiated.
        private val metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent
        private val pricesBindableComponent: ProductPricesBindableComponent

        init {
            // Each view component is attached to its view before the bindable component wrapping it is built
            val metroMultiplierView: AppCompatTextView =
                itemView.findViewById(R.id.tvMetroMultiplier)
            metroMultiplierVhComponent.instantiate(metroMultiplierView)
            metroMultiplierBindableComponent = ProductMetroMultiplierBindableComponent(
                metroMultiplierVhComponent = metroMultiplierVhComponent
            )

            val initialPriceView: AppCompatTextView =
                itemView.findViewById(R.id.tvRecommendationProductInitialPrice)
            initialPriceVhComponent.instantiate(initialPriceView)
            val currentPriceView: AppCompatTextView =
                itemView.findViewById(R.id.tvRecommendationProductCurrentPrice)
            currentPriceVhComponent.instantiate(currentPriceView)
            pricesBindableComponent = ProductPricesBindableComponent(
                context = itemView.context,
                recommendedRetailPriceOrInitialVhComponent = initialPriceVhComponent,
                currentPriceVhComponent = currentPriceVhComponent
            )
        }

        // A null item binds nothing. A recycled row therefore keeps whatever it showed for its
        // previous item.
        override fun bind(item: ProductRecommendationItem?, rec: Recommendations?) {
            item?.let {
                bindCommon(it, rec)
                bindIcon(it.product)
                bindMultiplierLabel(it.product)
                bindName(it.product)
                bindPrices(it.product)
            }
        }

        private fun bindCommon(item: ProductRecommendationItem, rec: Recommendations?) {
            // These writes change the item itself, so the callbacks later receive the section's
            // alias and index. A null rec sets both to null.
            item.trackingAlias = rec?.trackingAlias
            item.linePosition = rec?.index

            val addToCartTextView: AddToCartTextView =
                itemView.findViewById(R.id.tvRecommendationAddToCart)
            addToCartTextView.apply {
                bind()
                // Whether the button shows and what its label says are decided separately. A row
                // with an unfair price and shouldDisplayAddToCart false stays hidden whatever its
                // text.
                visibility = if (item.shouldDisplayAddToCart) View.VISIBLE else View.GONE
                // With an unfair price the label reads as other vendors' offers. The click still
                // goes to the same add-to-cart callback.
                text = if (item.hasUnfairPrice) {
                    itemView.context.getString(R.string.view_other_vendors_offers)
                } else {
                    itemView.context.getString(R.string.add_to_cart)
                }
                // Listeners are set again on every bind, capturing the current item. A recycled
                // row therefore never reports a stale product.
                setOnClickListener { onAddToCartRecommendationsClickFn.invoke(item) }
            }

            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time. It reflects
                // the row's current position, or RecyclerView.NO_POSITION if the holder has just
                // been removed.
                onProductRecommendationsClickFn.invoke(item, adapterPosition, rec)
            }
        }

        private fun bindIcon(item: Product) {
            val productIcon: ProductIconView =
                itemView.findViewById(R.id.ivRecommendationProductIcon)
            productIcon.loadImage(item)
        }

        private fun bindMultiplierLabel(item: Product) {
            // A product with no offer passes null to the multiplier component.
            metroMultiplierBindableComponent.bind(item.offer?.bundleFirst)
        }

        private fun bindName(item: Product) {
            val productName: CharSequence? = ProductUtils.getProductName(
                itemView.context,
                item,
                item.offer.isOfferResealed()
            )
            itemView.findViewById<TextView>(R.id.tvRecommendationProductName).apply {
                // A null or empty name makes the view INVISIBLE, not GONE, so the row keeps its
                // layout space. The old text is left in place but hidden.
                if (productName.isNullOrEmpty().not()) {
                    text = productName
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        private fun bindPrices(item: Product) {
            // The price model built from the product drives both price text views through the
            // bindable component.
            pricesBindableComponent.bind(item.buildProductPrice())

            // This check runs after the component's bind, so shouldDisplayOldPrice decides last
            // whether the initial price is seen. For example, if the component showed an initial
            // price but shouldDisplayOldPrice returns false, the view ends up INVISIBLE.
            itemView.findViewById<TextView>(R.id.tvRecommendationProductInitialPrice).apply {
                visibility = if (ProductUtils.shouldDisplayOldPrice(item)) View.VISIBLE
                else View.INVISIBLE
            }
        }

    }
}
