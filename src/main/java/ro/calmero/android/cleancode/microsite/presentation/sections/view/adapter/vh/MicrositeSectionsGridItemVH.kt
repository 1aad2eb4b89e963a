/*
 * Shows one MicrositeSection as a tappable grid cell. The Delegator needs a click callback and
 * passes it to every holder it creates. bind fills the MicrositeSectionGridView in the row with
 * the section. It also makes a tap anywhere on the row send that section to the callback.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.presentation.sections.view.component.MicrositeSectionGridView

class MicrositeSectionsGridItemVH(view: View, private val onClickItemSectionFn: (MicrositeSection) -> Unit) : LiveVH<MicrositeSection>(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_microsite_new_section
    }

    class Delegator(
        private val onClickItemSectionFn: (MicrositeSection) -> Unit
    ) : VHDelegator<MicrositeSection>() {
        override fun create(parent: ViewGroup): MicrositeSectionsGridItemVH =
            MicrositeSectionsGridItemVH(
                view = parent.newView(RES_ID_LAYOUT),
                onClickItemSectionFn = onClickItemSectionFn
            )

        /**
         * Claims any item whose runtime type is MicrositeSection.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is MicrositeSection
        }

    }

    override fun bind(data: MicrositeSection, payloads: List<Any>?) {
        // The grid view is looked up on every bind. It must exist in RES_ID_LAYOUT under this id,
        // or calling bind on the missing view throws.
        itemView.findViewById<MicrositeSectionGridView>(R.id.micrositeSectionGridView).bind(data)
        // The listener is replaced on each bind, so after recycling a tap reports the section
        // bound last.
        itemView.setOnClickListener { onClickItemSectionFn(data) }
    }
}
