/*
 * Binds one product-details row that shows a brand link and a GSPR link, each built by
 * setUrlSpannable with an InAppURLSpan that opens the same URL it displays.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setUrlSpannable
import ro.calmero.android.cleancode._common.utils.InAppURLSpan
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGspr
import ro.calmero.android.databinding.ItemProductDetailsGsprBinding

class ProductDetailsGsprVH(view: View) : RecyclerView.ViewHolder(view) {

  companion object {
    val RES_ID_LAYOUT = R.layout.item_product_details_gspr
  }

  private val binding = ItemProductDetailsGsprBinding.bind(view)

  fun bind(item: ProductDetailsItemGspr) {
    with(binding) {
      tvBrand.apply {
        // The brand row is visible only when both the brand name and the brand URL are non-blank,
        // but its span is still built when hidden.
        isVisible = (item.brandName.isNotBlank() && item.brandUrl.isNotBlank())
        setUrlSpannable(
          prefix = "${item.brandPrefix}:",
          linkText = item.brandName,
          linkUrl = item.brandUrl,
          clickableSpan = InAppURLSpan(url = item.brandUrl)
        )
      }

      // This row's visibility is never changed here, so it keeps whatever the layout or an earlier
      // bind set.
      tvGspr.apply {
        setUrlSpannable(
            prefix = null,
            linkText = item.gsprLabel,
            linkUrl = item.gsprLink,
            clickableSpan = InAppURLSpan(url = item.gsprLink)
        )
      }
    }
  }
}
