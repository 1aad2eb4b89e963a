/*
 * Receives a click on an item identified only by its adapter position.
 */
package ro.calmero.android.cleancode.recommendations.presentation

interface ViewHolderClickListener {
    fun onItemClick(itemAdapterPosition: Int)
}
