/*
 * Turns an offer count given as a String into a quantity-aware message in a TextView.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.content.Context
import android.view.View
import android.view.View.Visibility
import android.widget.TextView
import ro.calmero.android.R

class VendorMultipleOffersComponent @JvmOverloads constructor(
    private val context: Context,
    @Visibility hideVisibility: Int = View.GONE
) : GenericViewComponent<String, TextView>(hideVisibility) {

    override fun update(data: String) {
        // Text that is not a whole number, such as "abc" or "3.5", counts as 0; "4" picks the
        // plural form for 4 and fills in 4.
        val number = data.toIntOrNull() ?: 0

        componentView.text = context.resources
            .getQuantityString(R.plurals.multiple_offers_vendor, number, number)
    }
}
