/*
 * Binds one interaction widget card from the model: description, button text, close icon and icon
 * image, with a tap anywhere on the card reporting the widget's type.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View

import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidgetType
import ro.calmero.android.databinding.ItemHomeInteractionWidgetBinding

class HomeInteractionWidgetVH(
    private val binding: ItemHomeInteractionWidgetBinding,
    private val onItemClickFn: (HomeInteractionWidgetType) -> Unit
) : LiveVH<HomeInteractionWidget>(binding.root) {

    /**
     * Payloads are ignored, so every bind redraws all fields; the listener is set again each time
     * so a recycled holder reports the current item's type.
     */
    override fun bind(data: HomeInteractionWidget, payloads: List<Any>?) {
        binding.tvDescription.setTextAndVisibility(data.description)
        binding.tvButton.setTextAndVisibility(data.buttonText)
        // GONE rather than INVISIBLE frees the close icon's space when the widget cannot be
        // cancelled.
        binding.ivClose.visibility = if (data.isCancelable) View.VISIBLE else View.GONE
        binding.ivIcon.setImageResource(data.iconResId)
        itemView.setOnClickListener {
            onItemClickFn(data.type)
        }
    }
}
