/*
 * Connects section rows to a delegate-based list adapter. isForViewType claims list items that are
 * a MicrositeSection, onCreateViewHolder inflates the holder's layout and hands it the click
 * callback, and onBindViewHolder passes the already-cast section to the holder.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh.MicrositeSectionsItemVH

/**
 * Adapter delegate for the microsite section items.
 */
class MicrositeSectionsItemAdapterDelegate(
    private val onClickItemSectionFn: (section: MicrositeSection) -> Unit
) : AbsListItemAdapterDelegate<MicrositeSection, DisplayableMicrositeSectionsItem, MicrositeSectionsItemVH>() {


    override fun onCreateViewHolder(parent: ViewGroup) = MicrositeSectionsItemVH(
        LayoutInflater.from(parent.context).inflate(MicrositeSectionsItemVH.RES_ID_LAYOUT, parent, false),
        onClickItemSectionFn
    )

    /**
     * Items of other DisplayableMicrositeSectionsItem kinds get false and are left to other
     * delegates; the list and the position are not consulted.
     */
    override fun isForViewType(
        item: DisplayableMicrositeSectionsItem,
        items: MutableList<DisplayableMicrositeSectionsItem>,
        position: Int
    ) = item is MicrositeSection

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: MicrositeSection,
        viewHolder: MicrositeSectionsItemVH,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)
}
