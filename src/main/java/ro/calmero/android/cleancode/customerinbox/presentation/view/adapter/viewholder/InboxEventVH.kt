/*
 * Draws one inbox event as a card. Its Delegator claims only DEFAULT and QR_CODE events and hands
 * each holder the click callback. On each bind, the card first gets the background, stroke width
 * and stroke colour of the event type, then the title, subtitle and image from the attributes, and
 * finally a root click listener that passes the bound event to the callback.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxEventDataUiModel
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxEventType
import ro.calmero.android.databinding.ItemCustomerInboxEventBinding

class InboxEventVH(
    private val binding: ItemCustomerInboxEventBinding,
    private val onDeeplinkClickListener: (data: InboxEventDataUiModel) -> Unit,
) : LiveVH<InboxEventDataUiModel>(binding.root) {

    override fun bind(data: InboxEventDataUiModel, payloads: List<Any>?) {
        applyCardViewStyle(data.type)
        with(binding) {
            tvTitle.text = data.attributes.title
            tvDescription.text = data.attributes.subtitle
            ivProduct.setImageAndVisibility(data.attributes.image, View.VISIBLE)
            ivProduct.clipToOutline = true
            // Replaced on every bind, so a recycled row reports the event it is showing now.
            root.setOnClickListener {
                onDeeplinkClickListener(data)
            }
        }
    }

    private fun applyCardViewStyle(type: InboxEventType) {
        val context = binding.root.context
        with(binding.cardView) {
            setCardBackgroundColor(ContextCompat.getColor(context, type.backgroundColorRes))
            // The width is set on every bind, so a recycled QR_CODE card loses its 2-width stroke
            // (converted with toPx) when it is rebound to a type with width 0.
            strokeWidth = type.strokeWidth.toPx()
            // The colour changes only when the type defines one, and types without a colour also
            // have width 0.
            type.strokeColorRes?.let {
                strokeColor = ContextCompat.getColor(context, it)
            }
        }
    }

    class Delegator(private val onDeeplinkClick: (data: InboxEventDataUiModel) -> Unit) : VHDelegator<InboxEventDataUiModel>() {

        override fun create(parent: ViewGroup): InboxEventVH = InboxEventVH(
            ItemCustomerInboxEventBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDeeplinkClick
        )

        /**
         * A non-model item gives null, which is not in the list. DELIVERY_NOTIFICATION is left to
         * InboxOrderDeliveryVH.
         */
        override fun matchesViewType(item: Any): Boolean = listOf(
            InboxEventType.DEFAULT,
            InboxEventType.QR_CODE
        ).contains((item as? InboxEventDataUiModel)?.type)

    }

}
