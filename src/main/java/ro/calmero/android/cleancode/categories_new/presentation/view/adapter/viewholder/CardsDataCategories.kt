/*
 * Adapter for the cards inside one card widget. setData replaces the whole card list and the
 * shared display type from a CategoryCard, then redraws every row. Each row is a CategoryCardVH
 * bound with its card and that one display type, and taps go to the optional listener.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.categories_new.data.model.CardsDisplayType
import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryCard
import ro.calmero.android.databinding.ItemCategoriesCardsItemBinding

class CardsDataCategories(
    private val onClickListener: ((cardData: CategoryCardData) -> Unit)?
) : RecyclerView.Adapter<CategoryCardVH>() {
    /**
     * Owned by this adapter and refilled in place by setData, so it never keeps a caller's list.
     */
    private val cards: MutableList<CategoryCardData> = mutableListOf()
    /**
     * Applies to every row at once, and photos is used until setData is first called.
     */
    private var displayType: CardsDisplayType = CardsDisplayType.photos
    fun setData(data: CategoryCard) {
        cards.apply {
            clear()
            // A null cards list leaves the adapter empty rather than keeping the previous cards.
            data.cardsList?.let { addAll(it) }
        }
        displayType = data.displayType
        // This is a full refresh with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryCardVH =
        CategoryCardVH(
            ItemCategoriesCardsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onClickListener
        )

    override fun onBindViewHolder(holder: CategoryCardVH, position: Int) {
        holder.bind(cards[position], displayType)
    }

    override fun getItemCount() = cards.size
}
