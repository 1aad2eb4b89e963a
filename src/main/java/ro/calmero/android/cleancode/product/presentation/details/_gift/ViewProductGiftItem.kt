/*
 * Shows a single gift: its icon, name, price, an optional recycle warranty line and an
 * adult-content mask. bind fills each part from a GiftItemModel. The name, the price and the
 * warranty info icon forward clicks to the OnGiftListener, carrying the gift pnk or the warranty
 * description.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.data.model.GiftItemModel
import ro.calmero.android.databinding.IncludeProductGiftSingleProductBinding
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.RecycleWarranty
import ro.calmero.android.utils.PricesUtils

class ViewProductGiftItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var giftCallback: OnGiftListener? = null
    /**
     * Inflates the gift layout into this view as its parent.
     */
    private val binding = IncludeProductGiftSingleProductBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setGiftListener(listener: OnGiftListener?) {
        this.giftCallback = listener
    }

    /**
     * Each part is rebound on every call, so a recycled view replaces the previous gift's visible
     * content.
     */
    fun bind(data: GiftItemModel) {
        bindGiftIcon(data.iconUrl)
        bindGiftName(data.name, data.pnk)
        bindGiftPrice(data.price, data.pnk)
        bindRecycleWarranty(data.price, data.recycleWarranty)
        bindGiftAdultMask(data.displayAdultMask)
    }

    private fun bindGiftIcon(iconUrl: String?) {
        binding.ivGiftIcon.apply {
            Glide.with(context)
                .load(iconUrl)
                .into(this)
        }
    }

    private fun bindGiftAdultMask(displayAdultMask: Boolean) {
        binding.ivAdultOnlyMask.isVisible = displayAdultMask
    }

    private fun bindGiftName(name: String?, giftPnk: String) {
        binding.tvGiftName.apply {
            text = name
            // The listener is read at click time, so a later setGiftListener call also applies to
            // click handlers that were already set.
            setOnClickListener { giftCallback?.onGiftDetailsClick(giftPnk) }
        }
    }

    private fun bindGiftPrice(price: Price?, giftPnk: String) {
        binding.tvGiftPrice.apply {
            // With a null price, the old text is left in place, but the view is hidden below.
            price?.let {
                val priceValue = it.current
                val currency = it.currency?.name?.display
                text = PricesUtils.buildSpannableStringPrice(priceValue, currency, false)
            }
            isVisible = price != null
            setOnClickListener { giftCallback?.onGiftDetailsClick(giftPnk) }
        }
    }

    private fun bindRecycleWarranty(price: Price?, recycleWarranty: RecycleWarranty?) {
        val currency = price?.currency?.name?.display
        // Shown only when the warranty has a total amount
        val recycleWarrantyContent = recycleWarranty?.run {
            // Builds the label alone, or the label followed by a colon and the trimmed formatted
            // total when a total exists, using the price's currency.
            val builder = SpannableStringBuilder().append(recycleWarranty.label)
            recycleWarranty.total?.let {
                val warrantyAmount = PricesUtils.buildSpannableStringPrice(it, currency, false).trim()
                builder.append(": ").append(warrantyAmount)
            }
        }
        val recycleWarrantyDescription = recycleWarranty?.description
        // The container is hidden when there is no warranty or when the built text is empty.
        binding.rlPriceRecycleWarranty.isVisible = !recycleWarrantyContent.isNullOrEmpty()
        binding.tvPriceRecyclerWarranty.setTextAndVisibility(recycleWarrantyContent)
        binding.ivInfoRecycleWarranty.apply {
            isVisible = !recycleWarrantyDescription.isNullOrEmpty()
            setOnClickListener {
                // Sends the description captured at bind time to the listener.
                giftCallback?.onClickInfoBubble(recycleWarrantyDescription.orEmpty())
            }
        }
    }

    /**
     * Receives clicks from the gift row; when no listener is set, the clicks are ignored.
     */
    interface OnGiftListener {
        fun onGiftDetailsClick(giftItemPnk: String)
        fun onClickInfoBubble(message: String)
    }
}
