/*
 * Pairs an item and its list position with an add, update or remove kind.
 */
package ro.calmero.android.cleancode.home.util

data class UpdateOperation<out T>(
    val item: T,
    val position: Int,
    val type: OperationType
) {

    enum class OperationType {
        ADD, UPDATE, REMOVE
    }
}
