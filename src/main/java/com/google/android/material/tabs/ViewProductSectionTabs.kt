/*
 * Product detail section tabs that can be mirrored across several views. Each view only draws tabs
 * and reports clicked indexes. The nested Delegate holds the tab list, registers views through
 * add, and passes its own position callback to each view. A click then goes view, then delegate
 * callback, then item listener, and then every view selects that index, so all views stay in sync.
 * Methods that do not fit a role throw IllegalAccessException.
 */
package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs
import ro.calmero.android.databinding.IncludeProductDetailsSectionTabsBinding

class ViewProductSectionTabs @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(ctx, attrs, defStyleAttrs), SectionTabsDelegate {

    /**
     * Set by Delegate.add to the delegate's onItemPositionSelectedListener.
     */
    private var onPositionSelectedListener: ((Int) -> Unit)? = null
    private val binding =
        IncludeProductDetailsSectionTabsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Coordinator that owns the tabs and forwards each operation to every registered view.
     */
    class Delegate : SectionTabsDelegate {
        // Pushes the current tabs and the shared position callback to the view before tracking it,
        // so a view added late still shows the tabs.
        override fun add(view: SectionTabsDelegate) {
            view.addTabs(tabs)
            view.addOnPositionSelectedListener(onItemPositionSelectedListener)
            views.add(view)
        }

        val views: MutableList<SectionTabsDelegate> = ArrayList()
        val tabs: MutableList<ProductDetailsItemSectionTabs.SectionTab> = ArrayList()

        var onItemSelectedListener: ((ProductDetailsItemSectionTabs.SectionTab) -> Unit)? = null

        // Passes its own list to each view. The views only read it while building their tabs.
        override fun addTabs(newTabs: List<ProductDetailsItemSectionTabs.SectionTab>) {
            tabs.clear()
            tabs.addAll(newTabs)
            views.forEach {
                it.addTabs(tabs)
            }
        }

        override fun selectTabAtPosition(position: Int) {
            views.forEach {
                it.selectTabAtPosition(position)
            }
        }

        override fun addOnItemSelectedListener(newOnItemSelectedListener: (ProductDetailsItemSectionTabs.SectionTab) -> Unit) {
            onItemSelectedListener = newOnItemSelectedListener
        }

        // Picks the last tab whose objectPosition is at or below position. With objectPositions
        // [0, 5, 12] and position 7, index 1 is selected. With no match, the index is -1 and
        // nothing is selected.
        override fun selectForObjectPosition(position: Int) {
            val index = tabs.indexOfLast {
                it.objectPosition <= position
            }
            selectTabAtPosition(index)
        }

        // First looks up the tab by its index in the delegate's list, then selects that index on
        // every view.
        val onItemPositionSelectedListener: ((Int) -> Unit) = fun(position: Int) {
            onItemSelectedListener?.invoke(tabs[position])
            selectTabAtPosition(position)
        }

        // The delegate hands out its callback and does not accept one.
        override fun addOnPositionSelectedListener(newOnPositionSelectedListener: (Int) -> Unit) {
            throw IllegalAccessException("Not available")
        }
    }

    /**
     * A view does not register other views, so only Delegate supports this.
     */
    override fun add(view: SectionTabsDelegate) {
        throw IllegalAccessException("Not available")
    }

    override fun addTabs(newTabs: List<ProductDetailsItemSectionTabs.SectionTab>) {
        binding.tabLayout.run {
            removeAllTabs()
            newTabs.forEachIndexed { index, tab ->
                newTab().apply {
                    // The label comes from a string resource id, not from text.
                    setText(tab.tab.nameResId)
                    this.view?.setOnClickListener {
                        // Reports only the index, and the delegate maps it to the tab.
                        onPositionSelectedListener?.invoke(index)
                    }
                }.let {
                    addTab(it)
                }
            }
        }
    }

    override fun selectTabAtPosition(position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }

    override fun selectForObjectPosition(position: Int) {
        throw IllegalAccessException("Not available")
    }

    override fun addOnItemSelectedListener(newOnItemSelectedListener: (ProductDetailsItemSectionTabs.SectionTab) -> Unit) {
        throw IllegalAccessException("Not available")
    }

    override fun addOnPositionSelectedListener(newOnPositionSelectedListener: (Int) -> Unit) {
        onPositionSelectedListener = newOnPositionSelectedListener
    }
}
