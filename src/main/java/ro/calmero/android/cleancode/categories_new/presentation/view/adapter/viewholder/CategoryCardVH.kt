/*
 * Binds one card in one of two looks chosen by the display type: photos shows title, subtitle and
 * image, while text shows only a plain title. Each branch also hides the views of the other look.
 * That way a recycled holder shows no leftovers from a card bound in the other mode.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.categories_new.data.model.CardsDisplayType
import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.databinding.ItemCategoriesCardsItemBinding

class CategoryCardVH(
    private val binding: ItemCategoriesCardsItemBinding, private val onClickListener: ((item: CategoryCardData) -> Unit)?
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    fun bind(card: CategoryCardData, displayType: CardsDisplayType) {
        when (displayType) {
            CardsDisplayType.photos -> {
                binding.tvCardTitle.setTextAndVisibility(card.title)
                binding.tvCardSubtitle.setTextAndVisibility(card.subtitle)
                // View.GONE is passed as the image view's hidden state.
                binding.ivCardImage.setImageAndVisibility(card.image, View.GONE)
                // The plain-title view belongs to text mode, so it is hidden here.
                binding.tvCardSimpleTitle.visibility = View.GONE
            }

            CardsDisplayType.text -> {
                binding.tvCardSimpleTitle.setTextAndVisibility(card.title)
                // The photo-mode views are all hidden so only tvCardSimpleTitle shows.
                binding.tvCardTitle.visibility = View.GONE
                binding.tvCardSubtitle.visibility = View.GONE
                binding.ivCardImage.visibility = View.GONE
            }
        }
        // The listener is set again on each bind so a tap reports the card bound now, not one from
        // an earlier position.
        binding.cvCardLayout.setOnClickListener { onClickListener?.invoke(card) }
    }

}
