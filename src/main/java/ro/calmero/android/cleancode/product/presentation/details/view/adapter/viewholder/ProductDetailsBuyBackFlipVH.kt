/*
 * Binds a buy-back row whose colours depend on isRedesignBuybackFlip. Its title becomes tappable
 * only when a details URL exists. The content inside clBuyBackView is either an existing
 * evaluation or the plain buy-back offer. Events go to one optional OnEvaluateListener, set on the
 * inner view at construction and also used for title link taps.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.ProductDetailsItemFlipBuyBack
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip
import ro.calmero.android.databinding.ItemProductDetailsBuybackFlipBinding

class ProductDetailsBuyBackFlipVH(
    private val binding: ItemProductDetailsBuybackFlipBinding,
    private val listener: ViewProductBuyBackFlip.OnEvaluateListener? = null
) : LiveVH<ProductDetailsItemFlipBuyBack>(binding.root) {

    init {
        // When listener is null, evaluate events have no receiver and title taps do nothing,
        // because the title handler calls listener?.onLinkClick.
        binding.clBuyBackView.setEvaluateListener(listener)
    }

    override fun bind(data: ProductDetailsItemFlipBuyBack, payloads: List<Any>?) {
        binding.llBuyback.backgroundTintList = ContextCompat.getColorStateList(
            binding.llBuyback.context,
            if (data.isRedesignBuybackFlip) R.color.misc_green_variant else R.color.widget_background
        )
        // A redesign sets alpha to 25 of 255, roughly 10% opacity; other items set it back to 255,
        // so a reused holder does not keep the faded background.
        binding.llBuyback.background?.alpha = if (data.isRedesignBuybackFlip) 25 else 255
        binding.tvBuyBackTitle.apply {
            setTextAndVisibility(data.buybackV2.title)
            // setOnClickListener makes the view clickable, so the no-URL branch clears both the
            // listener and isClickable; a recycled title from an item with a URL would otherwise
            // stay tappable.
            data.buybackV2.detailsUrl?.let { url ->
                setOnClickListener {
                    listener?.onLinkClick(url)
                }
            } ?: run {
                setOnClickListener(null)
                isClickable = false
            }
            setTextColor(
                context.getColorCompat(
                    if (data.isRedesignBuybackFlip) R.color.misc_green_variant else R.color.primary_text
                )
            )
        }
        with(binding.clBuyBackView) {
            // With an evaluation, the inner view shows it with data.checked and the top-up;
            // without one, it binds the raw buybackV2 and offerId.
            data.evaluation?.let {
                bindEvaluation(it, data.checked, buyBackTopUp = data.buybackV2.topUp)
            } ?: bind(data.buybackV2, data.offerId)
            // Runs after either content branch, so the background follows the redesign flag in
            // both cases.
            bindBackground(data.isRedesignBuybackFlip, false)
        }
    }
}
