/*
 * Drives the score bar by making one segment per validation rule and handing every segment the
 * same score, so each PasswordRuleColorVH picks its color from its own position.
 */
package ro.calmero.android.cleancode.user

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.user.data.model.response.ValidationRule

class PasswordValidationRulesColorsAdapter(val colors: TypedArray) :
    RecyclerView.Adapter<PasswordRuleColorVH>() {

    var validationRules: List<ValidationRule> = listOf()
    /**
     * Until setData runs the score is 1, though with no rules there is no segment to show it.
     */
    private var score = 1

    fun setData(score: Int, validationRules: List<ValidationRule>?) {
        this.validationRules = validationRules ?: emptyList()
        this.score = score
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasswordRuleColorVH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(PasswordRuleColorVH.RES_ID, parent, false)
        return PasswordRuleColorVH(view, colors)
    }

    override fun getItemCount() = validationRules.size

    override fun onBindViewHolder(holder: PasswordRuleColorVH, position: Int) {
        // The position argument is not passed on; the holder reads its own adapter position
        // instead.
        holder.bind(score, validationRules.size)
    }
}
