/*
 * Turns MicrositeSection items into grid cells for the microsite sections list. It inflates the
 * grid item layout, accepts only MicrositeSection items and binds each one through its holder.
 * Every holder created gets the section click callback, so taps go back to whoever built the
 * adapter.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh.MicrositeSectionsGridItemVH

class MicrositeSectionsGridItemAdapterDelegate(
    private val onClickItemSectionFn: (MicrositeSection) -> Unit
) : AbsListItemAdapterDelegate<MicrositeSection, DisplayableMicrositeSectionsItem, MicrositeSectionsGridItemVH>() {

    /**
     * attachToRoot is false, since the RecyclerView adds the inflated view to the parent on its
     * own.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MicrositeSectionsGridItemVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(MicrositeSectionsGridItemVH.RES_ID_LAYOUT, parent, false)
        return MicrositeSectionsGridItemVH(
            view,
            onClickItemSectionFn
        )
    }

    override fun isForViewType(
        item: DisplayableMicrositeSectionsItem,
        items: MutableList<DisplayableMicrositeSectionsItem>,
        position: Int,
    ): Boolean {
        // Only a MicrositeSection item selects this delegate, and that lets the base class hand
        // onBindViewHolder an item already typed as MicrositeSection.
        return item is MicrositeSection
    }

    override fun onBindViewHolder(
        item: MicrositeSection,
        viewHolder: MicrositeSectionsGridItemVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are not used, so every update fully rebinds the cell.
        viewHolder.bind(item)
    }
}
