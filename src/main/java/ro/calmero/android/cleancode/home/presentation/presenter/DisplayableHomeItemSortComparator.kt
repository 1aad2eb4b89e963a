/*
 * Orders displayable home items ascending by their sortValue.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem

class DisplayableHomeItemSortComparator<T> : Comparator<Any> {

    /**
     * Both arguments must be non-null DisplayableHomeItem instances, or the cast throws.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        (o1 as DisplayableHomeItem).sortValue.compareTo((o2 as DisplayableHomeItem).sortValue)

}
