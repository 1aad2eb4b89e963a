/*
 * Callback contract for a search bar, covering taps on the bar itself and on its camera button.
 */
package ro.calmero.android.cleancode.ui

interface CommonSearchBarClickListener {
    fun onViewClicked()
    fun onCameraClicked()
}
