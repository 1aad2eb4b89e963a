/*
 * Requires every implementing home item to expose a Float sortValue.
 */
package ro.calmero.android.cleancode.home.data.model

interface DisplayableHomeItem {
    val sortValue: Float
}
