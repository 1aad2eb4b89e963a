package ro.calmero.android.cleancode.cart.presentation.view.regular

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.views.AnimFixRecyclerView

/**
 * Runs once item animations finish, so the adapter is not refreshed in the middle of an animation.
 * The token is passed on unchanged, and the fragment uses it with the items.
 */
internal class SetAdapterItemsAnimatorListener(
        val recyclerView: AnimFixRecyclerView,
        val regular: FragmentCartRegular,
        val items: List<*>,
        val updateToken: Long
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        // The list is passed through untouched; the cast only satisfies the element type.
        @Suppress("UNCHECKED_CAST")
        regular.setAdapterItems(items as List<Nothing>, updateToken)
    }
}
