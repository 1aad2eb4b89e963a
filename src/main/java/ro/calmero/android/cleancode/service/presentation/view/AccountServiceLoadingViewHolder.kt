/*
 * Recycler row holder for the loading placeholder, exposing only the layout resource it should be
 * inflated from.
 */
package ro.calmero.android.cleancode.service.presentation.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R

class AccountServiceLoadingViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {

    companion object {
        val VIEW_RES_ID = R.layout.item_loading
    }
}
