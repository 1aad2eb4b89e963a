package ro.calmero.android.cleancode.account_settings.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.toPx

/**
 * Spaces the account settings rows: a margin above the first row and below every row.
 */
class AccountSettingsItemDecorator : RecyclerView.ItemDecoration() {

    private val margin = 8.toPx()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        outRect.set(0, if (position == 0) margin else 0, 0, margin)
    }
}
