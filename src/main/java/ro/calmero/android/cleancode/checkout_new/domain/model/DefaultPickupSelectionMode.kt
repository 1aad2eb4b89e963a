/*
 * Names three pickup selection states: not_selected, pre_selected and selected.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

enum class DefaultPickupSelectionMode {
    not_selected, pre_selected, selected
}
