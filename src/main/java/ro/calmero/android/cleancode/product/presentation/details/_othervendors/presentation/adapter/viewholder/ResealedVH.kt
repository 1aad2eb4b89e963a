/*
 * Binds one resealed offer row in a RecyclerView list, showing the offer label, an optional
 * discount, a buyback enrollment checkbox, a product image and prices, and forwards taps to a
 * ResealedItemListener. The three price TextViewComponents are attached to their TextViews during
 * construction, so pricesBindableComponent can write into those views on every bind. Because
 * holders are recycled, bind first resets the per-row state, such as description max lines and the
 * checkbox. Add-to-cart reads the buyback checkbox when the tap happens, not when the row is
 * bound.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.adapter.viewholder

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.getHasBundle
import ro.calmero.android.cleancode._common.extensions.getResealedImageForListing
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.databinding.ItemProductResealedBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.Utils

@Deprecated("Use ProductListingVH")
class ResealedVH constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemProductResealedBinding.bind(itemView)

    /**
     * Taken from the layout so bind can restore it after a discount row has raised it to 3 lines.
     */
    private val defaultDescriptionMaxLines = binding.tvResealedProductDescription.maxLines

    val initialPriceVhComponent = TextViewComponent()
    val currentPriceVhComponent = TextViewComponent()
    private val discountPriceVhComponent = TextViewComponent()

    /**
     * The bindable component keeps these component references, and bind later feeds it the price
     * built from the primary product and the offer.
     */
    private val pricesBindableComponent: ProductPricesBindableComponent = ProductPricesBindableComponent(
        itemView.context,
        initialPriceVhComponent,
        null,
        currentPriceVhComponent,
        discountPriceVhComponent,
        null,
        null,
        false
    )

    init {
        initializeVhComponents()
    }

    /**
     * Must run in init, before the first bind, so the price components already point at the row's
     * TextViews.
     */
    private fun initializeVhComponents() {
        initialPriceVhComponent.instantiate(binding.tvResealedProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvResealedProductPriceCurrent)
        discountPriceVhComponent.instantiate(binding.tvResealedDiscount)
    }

    /**
     * A null item still binds: the label is empty, taps do nothing, the buyback panel is hidden
     * because its message is null, and the image falls back to the primary product.
     */
    fun bind(
        item: Offer?,
        primaryProduct: Product,
        callback: ResealedItemListener?,
        showDiscount: Boolean,
        isRedesignBuyback: Boolean
    ) {
        with(itemView) {
            binding.tvResealedProductDescription.maxLines = defaultDescriptionMaxLines
            if (showDiscount) {
                // The discount appears only when showDiscount is true and the offer has a non-null
                // discount; the description is then capped at 3 lines.
                item?.price?.discount?.also {
                    binding.tvResealedProductDescription.maxLines = 3
                    binding.tvResealedDiscount.visibility = View.VISIBLE
                } ?: run {
                    binding.tvResealedDiscount.visibility = View.GONE
                }
            } else {
                binding.tvResealedDiscount.visibility = View.GONE
            }

            binding.tvResealedProductDescription.text = item?.description?.offerLabel ?: ""

            // The binding exposes this view as nullable, so this block is skipped when the
            // inflated layout has no add-to-cart view.
            binding.avResealedProductAddToCart?.apply {
                setAnimationPath(item.hasOnlyInShowroomFlag())
                setOnClickListener {
                    // isBuybackChecked() runs at tap time, so it sees whatever checkbox state the
                    // user has set since bind.
                    item?.let { callback?.addProductToCart(it, isBuybackChecked()) }
                }
            }

            // adapterPosition is read at tap time, so it can be RecyclerView.NO_POSITION while the
            // holder is being removed.
            itemView.setOnClickListener { item?.let { callback?.onItemClicked(it, adapterPosition) } }

            val buyBackData = item?.buybackV2
            // The checkbox is cleared on every bind, so a recycled row never carries over another
            // offer's enrollment.
            if (!buyBackData?.message.isNullOrEmpty()) {
                binding.llBuyback.show()
                binding.cbBuyBackEnroll.isChecked = false
                if (isRedesignBuyback) {
                    (binding.cbBuyBackEnroll).run {
                        // With a details URL the text becomes the message, then " - ", then the
                        // details label as a link; without one it is just the message.
                        text = SpannableStringBuilder().append(buyBackData?.message)
                            .also {
                                buyBackData?.detailsUrl?.apply {
                                    val clickableSpan = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // Cancels the checkbox's pending input events, such as
                                            // a posted click, before the link callback runs.
                                            widget.cancelPendingInputEvents()
                                            // this@apply is the detailsUrl string.
                                            callback?.onBuybackInfoClicked(this@apply)
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            super.updateDrawState(ds)
                                            ds.isUnderlineText = true
                                        }
                                    }
                                    val detailsLabel = SpannableString(
                                        context.getString(R.string.product_benefit_loyalty_details_label)
                                    )
                                    // The span covers only the details label, so taps on the
                                    // message text still reach the checkbox.
                                    detailsLabel.setSpan(
                                        clickableSpan,
                                        0,
                                        detailsLabel.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    it.append(" - ").append(detailsLabel)
                                }
                            }

                        // ClickableSpan only receives taps when the TextView uses
                        // LinkMovementMethod.
                        movementMethod = LinkMovementMethod.getInstance()

                        buttonTintList = ColorStateList.valueOf(
                            context.getColorCompat(R.color.primary_icon_background)
                        )
                    }
                    // The redesign puts the link inline, so the info icon is hidden and the panel
                    // gets a green tint at alpha 33 out of 255.
                    binding.ivInfo.isVisible = false
                    binding.llBuyback.backgroundTintList =
                        ColorStateList.valueOf(itemView.context.getColorCompat(R.color.misc_green))
                    binding.llBuyback.background.alpha = 33
                } else {
                    binding.cbBuyBackEnroll.text = buyBackData?.message
                    // A null URL becomes empty, which hides the icon even though its listener is
                    // still set.
                    val infoUrl = buyBackData?.detailsUrl.orEmpty()
                    binding.ivInfo.isVisible = infoUrl.isNotEmpty()
                    binding.ivInfo.setOnClickListener { callback?.onBuybackInfoClicked(infoUrl) }
                }
            } else {
                binding.llBuyback.hide()
            }

            // Without a resealed image, fall back to the first bundle item or the primary product image
            var resealedImageUrl = item?.getResealedImageForListing()
            if (resealedImageUrl.isNullOrEmpty()) {
                resealedImageUrl = if (primaryProduct.offer?.getHasBundle().normalize()) {
                    Utils.getImageUrlForProduct(primaryProduct.offer?.bundleFirst?.items?.get(0), 2)
                } else {
                    Utils.getImageUrlForProduct(primaryProduct, 2)
                }
            }

            // The image goes into the img_product ImageView nested inside the custom icon view.
            Glide.with(context).load(resealedImageUrl)
                .into(binding.customResealedProductIcon.findViewById<ImageView>(R.id.img_product))

            pricesBindableComponent.bind(primaryProduct.buildProductPrice(item))
        }
    }

    /**
     * Requires the panel to be visible, so a hidden panel's checked state is never sent with
     * add-to-cart.
     */
    private fun isBuybackChecked(): Boolean = binding.llBuyback.isVisible && binding.cbBuyBackEnroll.isChecked

    interface ResealedItemListener {
        fun addProductToCart(productUsed: Offer, isBuybackChecked : Boolean)
        fun onItemClicked(offer: Offer, position: Int)
        fun onBuybackInfoClicked(url: String)
    }

    companion object {
        /**
         * Kept in the companion so callers can inflate the row layout before any holder exists.
         */
        val resIdLayout = R.layout.item_product_resealed
    }
}
