/*
 * Contract shared by the product tab views and the delegate that fans calls out to them, covering
 * tab setup, selection by index or by object position, and selection callbacks.
 */
package com.google.android.material.tabs

import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs

interface SectionTabsDelegate {
    fun addTabs(newTabs: List<ProductDetailsItemSectionTabs.SectionTab>)

    fun add(view: SectionTabsDelegate)

    fun selectTabAtPosition(position: Int)

    fun selectForObjectPosition(position: Int)

    fun addOnItemSelectedListener(
        newOnItemSelectedListener: (ProductDetailsItemSectionTabs.SectionTab) -> Unit
    )

    fun addOnPositionSelectedListener(
        newOnPositionSelectedListener: (Int) -> Unit
    )
}
