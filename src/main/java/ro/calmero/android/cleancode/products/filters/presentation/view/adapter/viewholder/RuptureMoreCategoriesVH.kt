/*
 * A "more categories" row that runs the optional callback on any tap of the row; resId picks the
 * v2 layout or the older one from a flag the caller passes.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R

class RuptureMoreCategoriesVH(view: View, private val funOnMoreSelected: (() -> Unit)? = null) :
    RecyclerView.ViewHolder(view) {

    init {
        itemView.setOnClickListener {
            funOnMoreSelected?.invoke()
        }
    }

    companion object {
        fun resId(isNewV2CategoriesEnabled: Boolean): Int {
            if (isNewV2CategoriesEnabled) {
                return R.layout.item_more_rupture_categories_new_v2
            }
            return R.layout.item_more_rupture_categories_new
        }
    }
}
