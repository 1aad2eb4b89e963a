/*
 * Displays a mixed list of microsite items in a RecyclerView by routing each item to one of three
 * delegates: banner, section grid item, or terms and conditions. The click and dominant colour
 * callbacks given to the constructor are handed to those delegates, which pass them on to the view
 * holders they create. setData replaces the whole list in place and then redraws it.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeTermsAndConditions
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.delegate.MicrositeSectionsBannerAdapterDelegate
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.delegate.MicrositeSectionsGridItemAdapterDelegate
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.delegate.MicrositeSectionsTermsAndConditionsAdapterDelegate

class AdapterMicrositeSections(
    onClickItemSectionFn: (MicrositeSection) -> Unit,
    onClickItemTermsFn: (MicrositeTermsAndConditions) -> Unit,
    onDominantColorReady: ((Int) -> Unit)? = null,
) : ListDelegationAdapter<List<DisplayableMicrositeSectionsItem>>() {

    init {
        // Each delegate is registered under a fixed view type number from the companion object, so
        // the type of a row stays the same however the list changes.
        delegatesManager.addDelegate(itemViewTypeBanner, MicrositeSectionsBannerAdapterDelegate(onDominantColorReady))
        delegatesManager.addDelegate(itemViewTypeSection, MicrositeSectionsGridItemAdapterDelegate(onClickItemSectionFn))
        delegatesManager.addDelegate(itemViewTypeTerms, MicrositeSectionsTermsAndConditionsAdapterDelegate(onClickItemTermsFn))
        // The list must be mutable because setData casts it to MutableList; if a read-only list
        // were assigned to items, clear or addAll would fail.
        items = mutableListOf()
    }

    fun setData(data: List<DisplayableMicrositeSectionsItem>) {
        // The backing list is created as a mutable list in init
        val items = this@AdapterMicrositeSections.items as MutableList<DisplayableMicrositeSectionsItem>
        // The same list object is emptied and refilled rather than replaced, and the elements of
        // data are copied in, so later edits to the caller's list do not reach the adapter.
        items.clear()
        items.addAll(data)
        // No diff is computed, so every row is rebound; passing an empty list leaves the screen
        // empty.
        notifyDataSetChanged()
    }

    /**
     * These view type ids must stay distinct so that each delegate keeps its own slot in the
     * delegates manager.
     */
    companion object {
        const val itemViewTypeBanner = 0
        const val itemViewTypeSection = 1
        const val itemViewTypeTerms = 2
    }
}
