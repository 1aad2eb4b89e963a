/*
 * Gathers the ribbon layout's views by id into one object, in the style of a generated view
 * binding. Every field is nullable because findViewById returns null when the view has no such id.
 * Callers must reach each view through a safe call.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import ro.calmero.android.R

class CategoryRibbonBinding(
    val tvRibbonTitle: AppCompatTextView?,
    val tvRibbonSubtitle: AppCompatTextView?,
    val ivRibbonImage: AppCompatImageView?,
    val tvRibbonDetails: AppCompatTextView?,
    val clRibbonWidget: ConstraintLayout?
) {
    companion object {
        /**
         * All five views are looked up once, so a holder can keep the result instead of searching
         * on every bind.
         */
        fun bind(view: View): CategoryRibbonBinding {
            return CategoryRibbonBinding(
                view.findViewById(R.id.tvRibbonTitle),
                view.findViewById(R.id.tvRibbonSubtitle),
                view.findViewById(R.id.ivRibbonImage),
                view.findViewById(R.id.tvRibbonDetails),
                view.findViewById(R.id.clRibbonWidget)
            )
        }
    }
}
