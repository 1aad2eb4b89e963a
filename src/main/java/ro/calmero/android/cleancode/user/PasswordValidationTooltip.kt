/*
 * A card that shows password strength as a score caption, a list of rules with their pass state,
 * and a bar of colored segments. It inflates its layout and attaches both adapters once at
 * construction. bindRules then pushes one ValidationPasswordData into the caption and into both
 * lists, which are fed the same rule list.
 */
package ro.calmero.android.cleancode.user

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData
import ro.calmero.android.databinding.TooltipPasswordBinding

class PasswordValidationTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    private val binding: TooltipPasswordBinding
    /**
     * Colors come from the password_validation_colors array resource and are indexed by segment
     * position in PasswordRuleColorVH.
     */
    private val colors: TypedArray = resources.obtainTypedArray(R.array.password_validation_colors)
    private var passwordRulesAdapter: PasswordValidationRulesAdapter
    private var colorsAdapter: PasswordValidationRulesColorsAdapter

    init {
        binding = TooltipPasswordBinding.inflate(LayoutInflater.from(context), this, true)
        setCardBackgroundColor(context.getColor(R.color.card_primary_background))
        passwordRulesAdapter = PasswordValidationRulesAdapter()
        binding.rvPasswordValidationRules.adapter = passwordRulesAdapter
        colorsAdapter = PasswordValidationRulesColorsAdapter(colors)
        binding.rvPasswordValidationRulesColors.adapter = colorsAdapter
    }

    fun bindRules(validationData: ValidationPasswordData) {
        binding.tvScoreText.text = validationData.scoreText
        passwordRulesAdapter.setData(validationData.validations)
        // A null score becomes 0, which leaves every segment in the background color.
        colorsAdapter.setData(validationData.score ?: 0, validationData.validations)
    }
}
