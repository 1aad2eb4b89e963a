/*
 * Card holding a TabLayout that shows microsite category titles. It keeps its own copy of the
 * titles, so that it can map between an index and an item. Each tab gets a custom text view from
 * item_microsite_section_tab. Tab clicks, and programmatic selection through
 * selectTabAtPositionWithUpdate, report the index and the item to a single listener.
 */
package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemTitle
import ro.calmero.android.databinding.IncludeProductDetailsSectionTabsBinding

class ViewMicrositeCategoriesSectionTabs @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : CardView(
    ctx, attrs, defStyleAttrs
) {

    /**
     * Mirrors the tabs shown, in the same order, so that indexOf and getOrNull line up with
     * TabLayout positions.
     */
    private val tabs = ArrayList<MicrositeCategoryItemTitle>()
    private val binding =
        IncludeProductDetailsSectionTabsBinding.inflate(LayoutInflater.from(context), this, true)

    private var onItemSelectedListener: ((Int, MicrositeCategoryItemTitle) -> Unit)? = null

    fun addTabs(
        newTabs: List<MicrositeCategoryItemTitle>,
        accentColor: Int?,
    ) {
        // Replaces the list instead of appending to it, so calling this again never leaves stale
        // titles.
        tabs.clear()
        tabs.addAll(newTabs)
        binding.tabLayout.run {
            // Clears the old tabs before rebuilding. Without this, tabs would pile up on each
            // call.
            removeAllTabs()
            newTabs.forEachIndexed { index, tab ->
                newTab().apply {
                    customView = LayoutInflater.from(context)
                        .inflate(R.layout.item_microsite_section_tab, binding.tabLayout, false)
                    (customView as TextView).apply {
                        text = tab.value
                    }
                    // Each click listener captures its index and item, so the listener gets, for
                    // example, (2, third title) for the third tab.
                    this.view?.setOnClickListener {
                        onItemSelectedListener?.invoke(index, tab)
                    }
                }.let {
                    addTab(it)
                }
            }
        }
    }

    fun selectTabAtPosition(position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }

    /**
     * indexOf goes by equality and gives -1 when the item is missing. That -1 selects nothing,
     * because getTabAt returns null when out of range, and it is still returned to the caller.
     */
    fun selectForObject(tab: MicrositeCategoryItemTitle): Int {
        val position = tabs.indexOf(tab)
        selectTabAtPosition(position)
        return position
    }

    /**
     * Unlike selectTabAtPosition, this also notifies the listener. An out-of-range pos does
     * nothing.
     */
    fun selectTabAtPositionWithUpdate(pos: Int) {
        tabs.getOrNull(pos)?.also {
            selectTabAtPosition(pos)
            onItemSelectedListener?.invoke(pos, it)
        }
    }

    fun addOnPositionSelectedListener(
        newOnItemSelectedListener: (Int, MicrositeCategoryItemTitle) -> Unit,
    ) {
        // Replaces any earlier listener, because only one is kept.
        onItemSelectedListener = newOnItemSelectedListener
    }
}
