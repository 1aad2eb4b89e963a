/*
 * Holds references to five child views of a sibling item, found by id once in bind. The fields are
 * then read without further lookups. Four references are nullable, so layouts without those ids
 * still bind. The adult-only mask is declared non-null.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult

class SiblingBinding(
    val tvSiblingName: AppCompatTextView?,
    val tvNrProducts: AppCompatTextView?,
    val ivSiblingPicture: AppCompatImageView?,
    val cvImageContainer: CardView?,
    val ivAdultOnlyMask: ViewConsentAdult,
) {

    companion object {
        /**
         * The view must contain ivAdultOnlyMask: findViewById returns null for a missing id, and
         * passing that null to the non-null constructor parameter throws a NullPointerException.
         */
        fun bind(view: View): SiblingBinding {
            val tvSiblingName = view.findViewById<AppCompatTextView>(R.id.tvSiblingName)
            val tvNrProducts = view.findViewById<AppCompatTextView>(R.id.tvNrProducts)
            val ivSiblingPicture = view.findViewById<AppCompatImageView>(R.id.ivSiblingPicture)
            val cvImageContainer = view.findViewById<CardView>(R.id.cvImageContainer)
            val ivAdultOnlyMask = view.findViewById<ViewConsentAdult>(R.id.ivAdultOnlyMask)

            return SiblingBinding(tvSiblingName, tvNrProducts, ivSiblingPicture, cvImageContainer, ivAdultOnlyMask)
        }
    }
}
