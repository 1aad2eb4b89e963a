package ro.calmero.android.cleancode.cart.presentation.view.regular

import ro.calmero.android.views.AnimFixRecyclerView

/**
 * Posted variant of the animator listener: it sets the same items with the same token, deferred
 * until the runnable runs.
 */
internal class SetAdapterItemsRunnable(
        val recyclerView: AnimFixRecyclerView,
        val regular: FragmentCartRegular,
        val items: List<*>,
        val updateToken: Long
) : Runnable {
    override fun run() {
        // The list is passed through untouched; the cast only satisfies the element type.
        @Suppress("UNCHECKED_CAST")
        regular.setAdapterItems(items as List<Nothing>, updateToken)
    }
}
