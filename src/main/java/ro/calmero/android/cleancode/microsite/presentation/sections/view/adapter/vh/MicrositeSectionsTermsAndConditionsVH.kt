/*
 * Shows a terms-and-conditions link as a single TextView row. Unlike the other holders here, it
 * extends RecyclerView.ViewHolder directly and is filled through its own bind(item).
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeTermsAndConditions

class MicrositeSectionsTermsAndConditionsVH(view: View, private val onClickItemTermsFn: (MicrositeTermsAndConditions) -> Unit): RecyclerView.ViewHolder(view) {
    companion object {
        val RES_ID_LAYOUT = R.layout.item_microsite_sections_terms_and_conditions
    }

    fun bind(item: MicrositeTermsAndConditions) {
        (itemView as TextView).apply {
            // An empty label falls back to the bf_read_terms string resource.
            text = if (item.label.isNotEmpty().normalize()) item.label
            else context.resources.getText(R.string.bf_read_terms)

            // Each tap passes the bound item to onClickItemTermsFn.
            setOnClickListener {
                onClickItemTermsFn(item)
            }
        }
    }
}
