/*
 * Reserves vertical space between home list rows. For each child, getItemOffsets resolves the
 * adapter position and view type, then either sets a top offset of dividerHeight pixels or calls
 * the base class, which leaves every side at zero. Only banner rows also depend on position.
 * Nothing is drawn in the gap.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter

class HomeItemDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rows being removed can report NO_POSITION; returning early leaves outRect as it was
        // passed in.
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        // No adapter means no view type, so the method returns in the same way.
        val viewType = parent.adapter?.getItemViewType(position) ?: return
        // Only a top divider is added; some view types keep the default offsets
        when {
            // The first matching branch wins; a legal disclaimer row, for example, gets top =
            // dividerHeight and zero on the other sides at any position.
            viewType == HomeContentAdapter.VIEW_TYPE_LEGAL_DISCLAIMER ||
                    viewType == HomeContentAdapter.VIEW_TYPE_STORIES ||
                    viewType == HomeContentAdapter.VIEW_TYPE_MOCK_ITEM_STORIES ||
                    viewType == HomeContentAdapter.ITEM_VIEW_TYPE_RECOMMENDATION_NEW_LIST ||
                    viewType == HomeContentAdapter.VIEW_TYPE_PUSH_NOTIFICATION -> outRect.set(0, dividerHeight, 0, 0)
            viewType == HomeContentAdapter.VIEW_TYPE_BUTTONS ||
                    viewType == HomeContentAdapter.VIEW_TYPE_SUB_BANNER ||
                    viewType == HomeContentAdapter.VIEW_TYPE_MOCK_ITEM_SUB_BANNER -> super.getItemOffsets(outRect, view, parent, state)
            // Banners and full banners only lose the divider in the first slot; anywhere else they
            // reach the else branch and get one.
            viewType == HomeContentAdapter.VIEW_TYPE_BANNER && position == 0 -> super.getItemOffsets(outRect, view, parent, state)
            viewType == HomeContentAdapter.VIEW_TYPE_BANNER_FULL && position == 0 -> super.getItemOffsets(outRect, view, parent, state)
            viewType >= 26 || viewType >= 1007 || viewType in 17..26 -> super.getItemOffsets(outRect, view, parent, state)
            else -> outRect.set(0, dividerHeight, 0, 0)
        }
    }
}
