/*
 * Lists validation rules one row per rule, each row drawn by PasswordRuleVH, and replaces the
 * whole list through setData.
 */
package ro.calmero.android.cleancode.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.user.data.model.response.ValidationRule

class PasswordValidationRulesAdapter : RecyclerView.Adapter<PasswordRuleVH>() {

    private var validationRules: List<ValidationRule> = listOf()

    /**
     * A null list is stored as empty, so the adapter then shows no rows; each call redraws every
     * row because no per-item change is computed.
     */
    fun setData(validationRules: List<ValidationRule>?) {
        this.validationRules = validationRules ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasswordRuleVH {
        val view =
            LayoutInflater.from(parent.context).inflate(PasswordRuleVH.RES_ID, parent, false)
        return PasswordRuleVH(view)
    }

    override fun getItemCount() = validationRules.size

    override fun onBindViewHolder(holder: PasswordRuleVH, position: Int) {
        holder.bind(validationRules[position])
    }
}
