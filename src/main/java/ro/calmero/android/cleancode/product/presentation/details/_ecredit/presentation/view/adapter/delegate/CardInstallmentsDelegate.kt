/*
 * Renders CardInstallmentsItem rows of the e-credit details list for an AdapterDelegates adapter.
 * isForViewType claims the item, onCreateViewHolder inflates ItemCardInstallmentsNewBinding and
 * hands the three callbacks to a new CardInstallmentsVH, and onBindViewHolder passes the item to
 * that holder's bind. The callbacks are fixed at construction and shared by every holder this
 * delegate creates.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.CardInstallmentsItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.CardInstallmentsVH
import ro.calmero.android.databinding.ItemCardInstallmentsNewBinding

internal class CardInstallmentsDelegate(
    onSpinnerCardSelectedFn: (Installment) -> Unit,
    onAddToCartCardInstallmentsClickFn: () -> Unit,
    onContentExpansion: () -> Unit
) :
    AbsListItemAdapterDelegate<CardInstallmentsItem, DisplayableEcreditItem, CardInstallmentsVH>() {

    /**
     * Kept as fields so each holder built later in onCreateViewHolder receives the same callbacks;
     * being val, they cannot be replaced after construction.
     */
    private val onSpinnerCardSelectedFn = onSpinnerCardSelectedFn
    private val onAddToCartCardInstallmentsClickFn = onAddToCartCardInstallmentsClickFn
    private val onContentExpansion = onContentExpansion

    override fun isForViewType(
        item: DisplayableEcreditItem,
        items: MutableList<DisplayableEcreditItem>,
        position: Int
    ): Boolean {
        return item is CardInstallmentsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CardInstallmentsVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false lets the row take its layout params from parent,
        // while RecyclerView, not the inflater, attaches it.
        val binding = ItemCardInstallmentsNewBinding.inflate(layoutInflater, parent, false)
        return CardInstallmentsVH(
            binding,
            onSpinnerCardSelectedFn,
            onAddToCartCardInstallmentsClickFn,
            onContentExpansion
        )
    }

    override fun onBindViewHolder(
        item: CardInstallmentsItem,
        viewHolder: CardInstallmentsVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
