/*
 * Pairs each compare action with its tracking action key and its X-PHP-Self value.
 */
package ro.calmero.android.cleancode.tracking.util

enum class CompareProductAction(val trackingActionKey: String, val trackingPhpSelfKey: String) {
    Add("ignore_add_product_compare", "compare_add"),
    Delete("ignore_remove_product_compare", "compare_remove")
}
