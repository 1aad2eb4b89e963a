/*
 * Renders the product title row: a name built from product, offer and brand flags, an optional
 * resealed description, and an add-to-favorites button. Each bind sets the button's selected state
 * from the item. A click plays an animation and reports the intended new favorite state. A delayed
 * runnable then flips the selection visually, and the next bind cancels it so a recycled holder
 * cannot flip the wrong item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.getResealedDescription
import ro.calmero.android.cleancode._common.extensions.nameWithBrand
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.setupATFTheme
import ro.calmero.android.cleancode._common.extensions.toggleSelection
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemName
import ro.calmero.android.databinding.ItemProductDetailsNameBinding
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class ProductDetailsNameVH(view: View, private val onClickFavoriteFn: ((savedToFavorites: Boolean, where: RefererProd.SourceArea) -> Unit)) : RecyclerView.ViewHolder(view) {
    private val binding = ItemProductDetailsNameBinding.bind(itemView)
    /**
     * One shared instance, so removeCallbacks in bind matches exactly what playFavoritesAnimation
     * posted.
     */
    private val pendingToggle = Runnable { binding.ivATFName.toggleSelection(!binding.ivATFName.isSelected) }

    init {
        // Runs once per holder, not once per bind.
        binding.ivATFName.setupATFTheme()
    }

    fun bind(item: ProductDetailsItemName) {
        binding.apply {
            tvName.text = item.product.nameWithBrand(item.resealed, item.displayOffer, item.shouldIncludeBrandName)
            tvResealedDescription.setTextAndVisibility(item.displayOffer.getResealedDescription(itemView.context))
            ivATFName.visibility = if (item.isATFButtonVisible) View.VISIBLE else View.GONE

            // The click handler is only attached when the button is shown.
            if (item.isATFButtonVisible) addToFavoritesClick(item.hasUnselectedFamily)
        }
        // Cancels any toggle still pending from an earlier click before applying the item's real
        // state.
        binding.ivATFName.removeCallbacks(pendingToggle)
        binding.ivATFName.toggleSelection(item.isAddedToFavourites)
    }

    private fun addToFavoritesClick(hasUnselectedFamily: Boolean) {
        binding.ivATFName.clicksWithThrottle().subscribe {
            playFavoritesAnimation(hasUnselectedFamily)
            // Reports the inverse of the current selection; for example, not selected means it
            // reports true, and the icon only turns selected after the one-second delay.
            onClickFavoriteFn.invoke(binding.ivATFName.isSelected.not(), RefererProd.SourceArea.TITLE)
        }
    }

    private fun playFavoritesAnimation(hasUnselectedFamily: Boolean) {
        binding.ivATFName.apply {
            cancelAnimation()
            // With an unselected family there is no animation and no visual toggle, but the
            // callback above still fires.
            if (!hasUnselectedFamily) {
                playAnimation()
                postDelayed(pendingToggle, 1000)
            }
        }
    }

    companion object {
        val layout = R.layout.item_product_details_name
    }
}
