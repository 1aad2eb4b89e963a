/*
 * Paints one segment of a password score bar: segments whose adapter position is below the score
 * take that position's color from the supplied TypedArray, and the rest take the widget background
 * color.
 */
package ro.calmero.android.cleancode.user

import android.content.res.TypedArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.databinding.ItemPasswordValidationRuleColorBinding

class PasswordRuleColorVH(val view: View, val colors: TypedArray) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID = R.layout.item_password_validation_rule_color
    }

    private val binding = ItemPasswordValidationRuleColorBinding.bind(view)

    fun bind(score: Int, totalRules: Int) {
        // With a score of 3, positions 0, 1 and 2 are colored and every position from 3 on shows
        // the background.
        if (adapterPosition < score) {
            // Falls back to the last color when the position has no color of its own
            binding.ivRuleProgressColor.setBackgroundColor(
                colors.getColor(
                    adapterPosition,
                    colors.getColor(colors.length() - 1, 0)
                )
            )
        } else {
            binding.ivRuleProgressColor.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.widget_background
                )
            )
        }
    }
}
