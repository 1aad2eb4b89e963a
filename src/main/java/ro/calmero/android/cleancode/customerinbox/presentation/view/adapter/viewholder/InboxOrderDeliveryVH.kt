/*
 * Shows a DELIVERY_NOTIFICATION event as a nested list of delivery status rows. Each holder owns
 * one inner LiveAdapter, attached in init. Each bind records the event and submits its
 * deliveryData, and a tap on any status row sends the recorded event to onDeeplinkClick.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.customerinbox.presentation.model.DeliveryDataUiModel
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxEventDataUiModel
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxEventType
import ro.calmero.android.databinding.ItemCustomerInboxOrderDeliveryBinding

class InboxOrderDeliveryVH(
    val binding: ItemCustomerInboxOrderDeliveryBinding,
    val onDeeplinkClick: (data: InboxEventDataUiModel) -> Unit,
) : LiveVH<InboxEventDataUiModel>(binding.root) {

    /**
     * The row callback reads this at click time, so a recycled holder reports its latest event.
     * Before the first bind it is null, and clicks do nothing.
     */
    private var currentInboxEvent: InboxEventDataUiModel? = null

    private val adapter = LiveAdapter<DeliveryDataUiModel>()
        .withDelegator(OrderDeliveryStatusVH.Delegator {
            currentInboxEvent?.let { onDeeplinkClick(it) }
        })

    init {
        binding.rvDelivery.adapter = adapter
    }

    override fun bind(data: InboxEventDataUiModel, payloads: List<Any>?) {
        currentInboxEvent = data
        adapter.submitList(data.attributes.deliveryData)
    }

    class Delegator(private val onDeeplinkClick: (data: InboxEventDataUiModel) -> Unit) : VHDelegator<InboxEventDataUiModel>() {

        override fun create(parent: ViewGroup): InboxOrderDeliveryVH = InboxOrderDeliveryVH(
            ItemCustomerInboxOrderDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDeeplinkClick
        )

        /**
         * A non-model item gives null here, which is not DELIVERY_NOTIFICATION, so the delegator
         * returns false.
         */
        override fun matchesViewType(item: Any): Boolean = (item as? InboxEventDataUiModel)?.type
            .let {
                it == InboxEventType.DELIVERY_NOTIFICATION
            }

    }
}
