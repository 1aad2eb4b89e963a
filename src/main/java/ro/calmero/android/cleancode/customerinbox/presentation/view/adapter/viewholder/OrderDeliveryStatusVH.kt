/*
 * Renders one delivery entry in a list. The Delegator builds this holder for any
 * DeliveryDataUiModel item, and bind fills the title, date, tracking label, progress bar and
 * product list from that model. Clicks report only Unit, so the callback cannot tell which row was
 * tapped.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.customerinbox.presentation.model.DeliveryDataUiModel
import ro.calmero.android.databinding.ItemProductsDeliveryStatusBinding

class OrderDeliveryStatusVH(
    private val binding: ItemProductsDeliveryStatusBinding,
    private val onItemClicked: (Unit) -> Unit
) : LiveVH<DeliveryDataUiModel>(binding.root) {

    /**
     * Payloads are ignored, so every call rebinds all fields.
     */
    override fun bind(data: DeliveryDataUiModel, payloads: List<Any>?) {
        binding.deliveryNumber.setTextAndVisibility(data.title)
        binding.tvDate.setTextAndVisibility(data.subtitle)
        binding.tvDetails.text = data.trackingStatusLabel
        binding.viewDeliveryStatus.bind(data)
        binding.products.bind(data.products)

        // This listener is reassigned on each bind and replaces the one left on a recycled row.
        binding.root.setOnClickListener {
            onItemClicked.invoke(Unit)
        }
    }

    class Delegator(private val onItemClicked: (Unit) -> Unit) :
        VHDelegator<DeliveryDataUiModel>() {
        override fun create(parent: ViewGroup): OrderDeliveryStatusVH {
            // attachToRoot is false, so the caller attaches the returned row.
            val binding = ItemProductsDeliveryStatusBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return OrderDeliveryStatusVH(binding, onItemClicked)
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is DeliveryDataUiModel
        }
    }
}
