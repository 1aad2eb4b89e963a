/*
 * Removes a product from the shared compare controller; any exception is printed and turned into
 * false, so callers skip their UI updates.
 */
package ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder

import android.content.Context

import ro.calmero.android.controllers.CompareController
import ro.calmero.android.holders.Product

fun tryToRemoveObject(item: Product, context: Context): Boolean {
    return try {
        CompareController.getInstance(context).removeObject(item)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
