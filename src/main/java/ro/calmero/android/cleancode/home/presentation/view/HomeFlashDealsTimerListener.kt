/*
 * Relays the end of a flash deals countdown to the home fragment's presenter.
 */
package ro.calmero.android.cleancode.home.presentation.view

import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView

class HomeFlashDealsTimerListener(private val home: FragmentHome) : FlashDealsTimerView.TimerListener {
    override fun onComplete() {
        home.presenter.onFlashDealsTimerFinished()
    }
}
