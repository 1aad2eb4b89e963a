/*
 * Holds a whole card widget: a title, a subtitle and a nested grid of cards filled through its own
 * CardsDataCategories adapter. The nested adapter is created once per holder and attached in init.
 * bind then sets the grid's column count and the texts, and last hands the cards to the adapter.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.categories_new.data.model.CardsDisplayType
import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryCard
import ro.calmero.android.databinding.ItemCategoriesCardsWidgetViewBinding

class CategoryCardsVH(
    private val binding: ItemCategoriesCardsWidgetViewBinding,
    private val onClickListener: ((cardData: CategoryCardData) -> Unit)?,
) :RecyclerView.ViewHolder(binding.root) {
    /**
     * Card taps from the nested grid go straight to the listener given to this holder.
     */
    private val adapter: CardsDataCategories = CardsDataCategories(onClickListener)

    init {
        binding.rvCardsList.adapter = adapter

    }

    fun bind(cards: CategoryCard) {
        // A new GridLayoutManager is made on every bind so the column count follows cardsPerRow,
        // e.g. 3 gives three cards per row.
        binding.rvCardsList.layoutManager =
            GridLayoutManager(binding.root.context, cards.cardsPerRow)
        binding.tvTitle.setTextAndVisibility(cards.title)
        binding.tvSubtitle.apply {
            text = cards.subtitle
            // The subtitle shows only in photos mode and only when it is non-empty, so text mode
            // hides it even if set.
            visibility =
                if (cards.displayType == CardsDisplayType.photos && !cards.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // The display type and cards go to the nested adapter, which uses them for every card row.
        adapter.setData(cards)
    }
}
