/*
 * Pairs an action kind with the optional displayable item it acts on.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

data class DeliveryItemAction(val actionType: Type, val item: DeliveryDisplayableItem? = null) {
    enum class Type {
        Selected, Edit, Add
    }
}
