/*
 * When run, rebinds the item at the last visible position in the details fragment's content
 * adapter with the IN_VIEW_PORT payload. The position is fixed when the runnable is built.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter

class NotifyLastVisibleItemRunnable(
    private val details: FragmentProductDetails,
    private val lastVisiblePosition: Int
) : Runnable {

    override fun run() {
        details.contentAdapter.notifyItemChanged(
            /* position = */ lastVisiblePosition,
            /* payload = */ HomeContentAdapter.Payload.IN_VIEW_PORT
        )
    }
}
