/*
 * Fills a benefit row with the item's title, description and icon, and declares the layout that
 * GeniusLandingAdapter inflates for such rows.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.cart.data.model.Benefit

class GeniusLandingItemVH(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Views are found by id on every bind instead of being cached in fields.
     */
    fun bind(item: Benefit) {
        itemView.findViewById<AppCompatTextView>(R.id.tvBenefitTitle).text = item.title
        itemView.findViewById<AppCompatTextView>(R.id.tvBenefitDescription).text = item.description
        // View.GONE is passed to the extension along with the icon.
        itemView.findViewById<ImageView>(R.id.ivBenefitIcon).setImageAndVisibility(item.icon, View.GONE)
    }

    companion object {
        /**
         * Keeping the layout id here keeps it next to the view ids that bind looks up.
         */
        val RES_LAYOUT_ID = R.layout.item_genius_benefit
    }
}
