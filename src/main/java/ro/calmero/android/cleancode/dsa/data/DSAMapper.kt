/*
 * Converts DSALabelsEntity into UI models. An entity is kept only when the normalized isNotBlank
 * check on its htmlContent passes, and a missing title or label becomes an empty string.
 */
package ro.calmero.android.cleancode.dsa.data

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.dsa.ui.DSAListingLabelUIModel
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel

fun DSALabelsEntity?.asUIModel(): DSAUIModel? = this
    ?.let { if (it.htmlContent?.isNotBlank().normalize()) it else null }
    ?.let { labels ->
        DSAUIModel(
            title = labels.title ?: "",
            htmlContent = labels.htmlContent ?: ""
        )
    }

fun DSALabelsEntity?.asListingUIModel(): DSAListingLabelUIModel? = this
    ?.let { if (it.htmlContent?.isNotBlank().normalize()) it else null }
    ?.let {
        // Reuses asUIModel, which repeats the same check, so both mappers return null for the same
        // inputs.
        it.asUIModel()?.let { uiModel ->
            DSAListingLabelUIModel(
                label = it.label ?: "",
                uiModel = uiModel
            )
        }
    }
