/*
 * Binds a configurator row by copying the headline, body, button text and icon from the item's
 * data into the view binding. Button taps go to the supplied callback along with the item's link
 * and ref.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemConfigurator
import ro.calmero.android.databinding.ItemProductDetailsConfiguratorBinding

class ProductDetailsConfiguratorVH(view: View, val onClickConfigFn: (String, String?) -> Unit) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_configurator
    }

    private val binding = ItemProductDetailsConfiguratorBinding.bind(view)

    fun bind(configurator: ProductDetailsItemConfigurator) {
        val data = configurator.data
        binding.tvConfiguratorHeadline.setTextAndVisibility(data.headline)
        binding.tvConfiguratorBody.setTextAndVisibility(data.bodyText)
        binding.btnConfigurator.setTextAndVisibility(data.buttonText)
        binding.ivIcon.setImageAndVisibility(data.icon, View.GONE)
        // The listener is replaced on every bind, so a tap reports the data of the item bound most
        // recently. A null link is sent as an empty string, while ref may stay null.
        binding.btnConfigurator.setOnClickListener {
            onClickConfigFn.invoke(data.link.orEmpty(), data.ref)
        }
    }

}
