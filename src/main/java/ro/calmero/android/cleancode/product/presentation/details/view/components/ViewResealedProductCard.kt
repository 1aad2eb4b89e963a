/*
 * Shows a resealed offer as a card by reusing the product listing row holder, plus optional "view
 * all" and voucher rows. The holder is built once, from a ViewStub, on the first bind. Its
 * listener reads currentModel and currentCallback, which every bind overwrites, so clicks always
 * act on the latest data. Buy-back checks are written into the model, and add-to-cart later reads
 * them from there.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyCharacteristicsView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyColorSprites
import ro.calmero.android.databinding.IncludeProductResealedCardBinding
import ro.calmero.android.holders.Offer

class ViewResealedProductCard @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(ctx, attrs, defStyleAttr) {

    private val binding: IncludeProductResealedCardBinding =
        IncludeProductResealedCardBinding.inflate(LayoutInflater.from(context), this, true)

    interface ResealedViewItemListener {
        fun onCheckedChangeBuyBack(checked: Boolean)
        fun addProductToCart(productUsed: Offer, isBuybackChecked: Boolean)
        fun onItemClicked(offer: Offer, position: Int)
        fun showAllResealedProducts()
        fun onResealedVoucherButtonClick(voucherModel: ResealedOfferVoucherModel)
    }

    /**
     * Stays null until the first bind; kept so later binds reuse the same inflated row.
     */
    private var resealedVH: ProductListingVH? = null
    private var currentCallback: ResealedViewItemListener? = null
    private var currentModel: ProductListingModel? = null

    fun bind(
        callback: ResealedViewItemListener?,
        productListingModel: ProductListingModel,
        resealedOfferVoucherModel: ResealedOfferVoucherModel?
    ) {
        // Must be stored before the holder binds, because its listener reads these fields on every
        // click.
        currentCallback = callback
        currentModel = productListingModel
        // A ViewStub can be inflated only once, so the holder is built only while it is still
        // null.
        if (resealedVH == null) {
            resealedVH = ProductListingVH(
                view = binding.viewStub.inflate(),
                imageGallerySharedPool = RecyclerView.RecycledViewPool(),
                familyCharacteristicsSharedPool = ProductListingFamilyCharacteristicsView.createRecycledViewPool(),
                familyColorSpritesSharedPool = ProductListingFamilyColorSprites.createRecycledViewPool(),
                listener = object : ProductListingVH.ProductListingListener {
                    // The listener reads the model and callback from the latest bind.
                    override fun onClickATC(position: Int) {
                        // Clicks that arrive before any model is bound are ignored.
                        val model = currentModel ?: return
                        currentCallback?.addProductToCart(
                            productUsed = model.original.offer,
                            isBuybackChecked = model.core.buyBack?.isChecked.normalize(),
                        )
                    }


                    override fun onClickProduct(position: Int) {
                        val model = currentModel ?: return
                        currentCallback?.onItemClicked(model.original.offer, position)
                    }

                    override fun onCheckedChangeBuyBack(position: Int, checked: Boolean) {
                        // The model keeps the checkbox state, so the next add-to-cart sends the
                        // same value that the user sees.
                        currentModel?.core?.buyBack?.isChecked = checked
                        currentCallback?.onCheckedChangeBuyBack(checked)
                    }
                },
            )
        }
        resealedVH?.bind(productListingModel)
        // Set after bind, so the row's own elevation is cleared whatever bind applied.
        resealedVH?.itemView?.elevation = 0f

        // "View all" appears only with two or more used offers, for example 2 shows it and 1 or 0
        // hides it.
        if (productListingModel.original.usedOffers.count() > 1) {
            with(binding.btnViewAllResealed) {
                visibility = View.VISIBLE
                // Captures this bind's callback; each bind replaces the click listener, so a stale
                // callback is never kept.
                setOnClickListener { callback?.showAllResealedProducts() }

            }
        } else {
            binding.btnViewAllResealed.visibility = View.GONE
        }

        // The voucher row is hidden when there is no voucher model and rebound with the new one
        // when there is.
        if(resealedOfferVoucherModel != null) {
            binding.viewResealedVoucher.visibility = View.VISIBLE
            binding.viewResealedVoucher.bind(resealedOfferVoucherModel) { voucherModel ->
                callback?.onResealedVoucherButtonClick(voucherModel)
            }
        } else {
            binding.viewResealedVoucher.visibility = View.GONE
        }
    }

}
