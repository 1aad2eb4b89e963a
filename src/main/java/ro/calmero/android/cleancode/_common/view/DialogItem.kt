/*
 * Holds one dialog's message, an optional label for each button, and an integer position.
 */
package ro.calmero.android.cleancode._common.view

data class DialogItem(
    val position: Int,
    val message: String,
    val positiveButton: String? = null,
    val negativeButton: String? = null,
)
