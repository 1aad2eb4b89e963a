/*
 * Maps alignment names to View constants; left and right follow view start and end, so they flip
 * in right-to-left layouts.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import android.view.View
import java.io.Serializable

enum class TextAlign(val alignment: Int) : Serializable {
    left(View.TEXT_ALIGNMENT_VIEW_START),
    center(View.TEXT_ALIGNMENT_CENTER),
    right(View.TEXT_ALIGNMENT_VIEW_END)
}
