/*
 * Renders a trial upsell row. bind passes the title and subtitle through fromHtml, sets the button
 * label as given, and makes a button tap send the offer's action url to the optional callback.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsGeniusTrialUpcell
import ro.calmero.android.databinding.ItemProductDetailsGeniusTrialBinding

class ProductGeniusTrialUpcellVH(
        val binding: ItemProductDetailsGeniusTrialBinding,
        private val onGeniusTrialBtnClickFn: ((actionUrl: String) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutResId = R.layout.item_product_details_genius_trial
    }

    fun bind(benefits: ProductDetailsGeniusTrialUpcell) {

        binding.tvTitle.text = fromHtml(benefits.title)
        binding.tvSubTitle.text = fromHtml(benefits.subtitle)
        binding.tvTryTrial.run {
            text = benefits.btnText
            // The listener is replaced on every bind, so the url comes from the offer bound last.
            // Without a callback the tap does nothing.
            setOnClickListener {
                onGeniusTrialBtnClickFn?.invoke(benefits.actionUrl)
            }
        }
    }

}
