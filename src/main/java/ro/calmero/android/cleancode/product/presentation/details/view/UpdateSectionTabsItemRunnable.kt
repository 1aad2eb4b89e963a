/*
 * When run, has the details fragment update its section tabs for the position captured at
 * construction.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

class UpdateSectionTabsItemRunnable(
    private val details: FragmentProductDetails,
    private val firstVisiblePosition: Int
) : Runnable {

    override fun run() {
        details.updateSectionTabsItemWithPosition(firstVisiblePosition)
    }
}
