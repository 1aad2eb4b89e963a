/*
 * Holds one section row: bind writes the section's title and text colour into the title view and
 * makes a tap on the row report that section to the callback given at construction.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh

import android.view.View

import ro.calmero.android.R
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.views.FontTextView

class MicrositeSectionsItemVH(
    view: View,
    private val onClickItemSectionFn: (section: MicrositeSection) -> Unit
) : SyntheticImportVH(view) {

    fun bind(item: MicrositeSection) {
        containerView.findViewById<FontTextView>(R.id.tvTitle).apply {
            text = item.title
            setTextColor(item.textColor)}

        // This replaces the listener from any earlier bind, so a recycled row reports only the
        // section it currently shows.
        itemView.setOnClickListener { onClickItemSectionFn(item) }
    }

    companion object {
        const val RES_ID_LAYOUT = R.layout.item_microsite_section
    }

}
