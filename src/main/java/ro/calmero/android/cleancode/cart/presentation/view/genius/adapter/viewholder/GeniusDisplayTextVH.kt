/*
 * Holds one text row. The adapter inflates RES_LAYOUT_ID into it and then calls bind with that
 * position's string.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.ui.SyntheticImportVH

internal class GeniusDisplayTextVH(view: View) : SyntheticImportVH(view) {

    fun bind(item: String) {
        // The text view is looked up again on every bind instead of being cached, so bind fails if
        // the inflated layout lacks this id.
        containerView.findViewById<AppCompatTextView>(R.id.tvGeniusSavingDisplayText).apply {
            text = item
        }
    }

    companion object {
        @LayoutRes
        const val RES_LAYOUT_ID = R.layout.item_genius_saving_display_text
    }

}
