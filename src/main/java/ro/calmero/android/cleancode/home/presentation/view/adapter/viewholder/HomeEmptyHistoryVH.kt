/*
 * Wraps the empty-history row view and carries no binding logic.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeEmptyHistoryVH(itemView: View) : RecyclerView.ViewHolder(itemView)
