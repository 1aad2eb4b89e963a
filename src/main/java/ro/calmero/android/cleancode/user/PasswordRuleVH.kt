/*
 * Shows one password validation rule as a line of text and an icon, both styled by the rule's
 * valid flag: green text with a check drawable when valid, primary text color with an uncheck
 * drawable otherwise.
 */
package ro.calmero.android.cleancode.user

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.user.data.model.response.ValidationRule
import ro.calmero.android.databinding.ItemPasswordValidationRuleBinding

class PasswordRuleVH(val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID = R.layout.item_password_validation_rule
    }

    private val binding = ItemPasswordValidationRuleBinding.bind(view)

    fun bind(item: ValidationRule) {
        // A null name becomes empty text.
        binding.tvValidationRuleText.text = item.name ?: ""

        // Both the text color and the icon are set in each branch, so a recycled holder never
        // keeps the styling of a rule it showed before.
        if (item.valid) {
            binding.tvValidationRuleText.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.misc_green
                )
            )
            binding.ivRule.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_password_validation_check
                )
            )
        } else {
            binding.tvValidationRuleText.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.primary_text
                )
            )
            binding.ivRule.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_password_validation_uncheck
                )
            )
        }
    }
}
