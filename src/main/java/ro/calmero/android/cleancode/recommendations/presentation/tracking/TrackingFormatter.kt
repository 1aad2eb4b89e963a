/*
 * Builds the tracking list-source string from a scenario name and a 0-based line position.
 */
package ro.calmero.android.cleancode.recommendations.presentation.tracking

import com.squareup.phrase.Phrase

// format is pw_{scenario_name}_pos_{scenario_position}[_more], position is 1-based
fun getListSourceWithFormat(
    listSource: String,
    listPosition: Int,
    trackingAlias: String?,
    viewMore: Boolean
): String =
    (trackingAlias ?: listSource).let {
        if (viewMore)
            "pw_{scenario_name}_pos_{scenario_position}_more"
        else
            "pw_{scenario_name}_pos_{scenario_position}"
    }.let {
        // A non-null alias takes precedence over listSource; for example, alias "top",
        // listPosition 2 and viewMore true yield pw_top_pos_3_more.
        Phrase.from(it)
            .put("scenario_name", trackingAlias ?: listSource)
            .put("scenario_position", listPosition + 1)
            .format().toString()
    }
