/*
 * Declares a callback fired after an error fragment has been added.
 */
package ro.calmero.android.cleancode._common._base.listener

interface OnErrorFragmentAddedListener {
    fun onErrorFragmentAdded()
}
