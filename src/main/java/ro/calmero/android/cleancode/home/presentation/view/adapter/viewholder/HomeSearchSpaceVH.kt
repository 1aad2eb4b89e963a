/*
 * Holder with no binding logic for the search space row; it only exposes the layout resource to
 * inflate.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R

class HomeSearchSpaceVH(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object {
        val layResId = R.layout.item_home_search_space
    }
}
