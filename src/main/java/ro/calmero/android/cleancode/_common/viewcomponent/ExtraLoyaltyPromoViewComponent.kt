/*
 * Shows a loyalty points count as promo text in a TextView, built from a string resource with
 * Phrase.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.content.Context
import android.view.View
import android.view.View.Visibility
import android.widget.TextView
import com.squareup.phrase.Phrase
import ro.calmero.android.R

class ExtraLoyaltyPromoViewComponent @JvmOverloads constructor(
    private val context: Context,
    @Visibility hideVisibility: Int = View.GONE
) : GenericViewComponent<Int, TextView>(hideVisibility) {

    /**
     * The number fills the loyalty_cmp_points placeholder of listing_promo_cmp_points, and Phrase
     * throws if that key is absent from the pattern.
     */
    override fun update(data: Int) {
        componentView.text =
            Phrase.from(context, R.string.listing_promo_cmp_points)
                .put("loyalty_cmp_points", data)
                .format()
    }
}
