/*
 * Renders the terms and conditions entry of the microsite sections list. It inflates that entry's
 * layout, accepts only MicrositeTermsAndConditions items and forwards each one to the holder's
 * bind. The click callback is passed to every holder it creates, so the caller is told when the
 * terms entry is tapped.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeTermsAndConditions
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh.MicrositeSectionsTermsAndConditionsVH

class MicrositeSectionsTermsAndConditionsAdapterDelegate(
    private val onClickItemTermsFn: (MicrositeTermsAndConditions) -> Unit
) : AbsListItemAdapterDelegate<MicrositeTermsAndConditions, DisplayableMicrositeSectionsItem, MicrositeSectionsTermsAndConditionsVH>() {

    /**
     * The view is inflated without attaching it, because the RecyclerView attaches it later and
     * only the parent's context and layout params are needed here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MicrositeSectionsTermsAndConditionsVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(MicrositeSectionsTermsAndConditionsVH.RES_ID_LAYOUT, parent, false)
        return MicrositeSectionsTermsAndConditionsVH(
            view,
            onClickItemTermsFn,
        )
    }

    override fun isForViewType(
        item: DisplayableMicrositeSectionsItem,
        items: MutableList<DisplayableMicrositeSectionsItem>,
        position: Int,
    ): Boolean {
        // A true result both routes the item to this delegate and lets the base class cast it to
        // MicrositeTermsAndConditions for binding.
        return item is MicrositeTermsAndConditions
    }

    override fun onBindViewHolder(
        item: MicrositeTermsAndConditions,
        viewHolder: MicrositeSectionsTermsAndConditionsVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial change rebinds the whole terms entry.
        viewHolder.bind(item)
    }
}
