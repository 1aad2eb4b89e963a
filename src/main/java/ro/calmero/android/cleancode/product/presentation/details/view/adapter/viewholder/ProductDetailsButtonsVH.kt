/*
 * Shows the favourite, share and compare actions for a product-details row. Share and compare
 * listeners are attached once at construction, while the favourite click handler is attached in
 * bind, and only when the item shows that button. A favourite tap reports the inverse of the
 * icon's current selected state to onClickFavoriteFn. When no family selection is pending, the tap
 * also plays the icon animation and posts pendingToggle to flip the icon 1000 ms later. bind
 * cancels any such pending flip before applying the item's own favourite state, so the bound
 * item's state wins.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.toggleSelection
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemButtons
import ro.calmero.android.databinding.ItemProductDetailsButtonsBinding
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class ProductDetailsButtonsVH(
    view: View,
    private val onClickFavoriteFn: (selected: Boolean, sourceArea: RefererProd.SourceArea?) -> Unit,
    onClickShareFn: () -> Unit,
    onClickCompareFn: () -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_buttons
    }

    private val binding = ItemProductDetailsButtonsBinding.bind(view)
    /**
     * A single Runnable instance, so removeCallbacks in bind can cancel exactly the flip that
     * playFavoritesAnimation posted; it inverts the current selection rather than setting a fixed
     * value.
     */
    private val pendingToggle = Runnable { binding.customIvFavIcon.toggleSelection(!binding.customIvFavIcon.isSelected) }

    init {
        // Share taps go through the throttled click stream; compare uses a plain listener, so
        // every compare tap fires.
        binding.llShare.clicksWithThrottle().subscribe { onClickShareFn() }
        binding.llCompare.setOnClickListener { onClickCompareFn() }
    }

    fun bind(item: ProductDetailsItemButtons) {
        binding.llAddToFavourites.visibility = item.isAddToFavoritesBtnVisible.toVisibility()
        // hasUnselectedFamily is captured at bind time and used by every later tap on this
        // handler.
        if (item.isAddToFavoritesBtnVisible) {
            addToFavoritesClick(item.hasUnselectedFamily)
        }
        // Must run before the toggle below. Otherwise a flip posted for an earlier tap could land
        // after the new state is set and invert it, for example a rebind at 500 ms into the 1000
        // ms delay.
        binding.customIvFavIcon.removeCallbacks(pendingToggle)
        binding.customIvFavIcon.toggleSelection(item.isAddedToFavourites)
        binding.customIvCompare.setImageResource(if (item.isAddedToCompare) R.drawable.ic_compare_selected else R.drawable.ic_compare)
    }

    private fun addToFavoritesClick(hasUnselectedFamily: Boolean) {
        binding.llAddToFavourites.clicksWithThrottle().subscribe {
            playFavoritesAnimation(hasUnselectedFamily)
            // The callback gets the selection read at tap time, before the delayed flip runs: an
            // unselected icon reports true, then turns selected 1000 ms later.
            onClickFavoriteFn(!binding.customIvFavIcon.isSelected, null)
        }
    }

    private fun playFavoritesAnimation(hasUnselectedFamily: Boolean) {
        binding.customIvFavIcon.apply {
            cancelAnimation()
            // With an unselected family, no animation or flip is scheduled, so only the callback
            // fires and the icon keeps its state.
            if (!hasUnselectedFamily) {
                playAnimation()
                postDelayed(pendingToggle, 1000)
            }
        }
    }
}
