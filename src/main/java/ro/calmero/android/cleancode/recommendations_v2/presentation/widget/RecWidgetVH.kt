/*
 * Shows a RecWidgetModel as a listing row. Delegator claims items of that type, inflates the row
 * layout and builds a holder with its click callback. bind shows the image and button text, and
 * makes the whole row pass the widget URL to that callback.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.databinding.ItemRecWidgetBinding

class RecWidgetVH(
    private val binding: ItemRecWidgetBinding,
    private val onRecWidgetClickListener: (String?) -> Unit,
) : LiveVH<RecWidgetModel>(binding.root) {

    override fun bind(data: RecWidgetModel, payloads: List<Any>?) {
        binding.ivRecWidgetBackgroundImage.setImageAndVisibility(data.imageUrl, android.view.View.GONE)
        binding.tvRecWidgetButton.setTextAndVisibility(data.buttonTitle)
        // The listener is set again on every bind, so a recycled holder sends the URL of the model
        // it shows now.
        binding.root.setOnClickListener { onRecWidgetClickListener.invoke(data.widgetUrl) }
    }

    class Delegator(
        private val onRecWidgetClickListener: (String?) -> Unit,
    ) : VHDelegator<RecWidgetModel>() {
        override fun create(parent: ViewGroup): RecWidgetVH =
            RecWidgetVH(ItemRecWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false), onRecWidgetClickListener)

        /**
         * True only for RecWidgetModel instances, so this delegator handles only widget cards.
         */
        override fun matchesViewType(item: Any): Boolean = item is RecWidgetModel
    }
}
