/*
 * Loads the legal disclaimer image from the item's URL into the row with Glide.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.HomeLegalDisclaimerItem

class LegalDisclaimerVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val layout = R.layout.item_legal_disclaimer
    }

    fun bind(item: HomeLegalDisclaimerItem) {
        (itemView as? ImageView)?.apply {
            Glide.with(context)
                .load(item.imageUrl)
                .into(this)
        }
    }
}
