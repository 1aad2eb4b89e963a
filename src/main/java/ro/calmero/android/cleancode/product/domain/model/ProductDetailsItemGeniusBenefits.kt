/*
 * Turns a nullable Genius benefits entity into a display item for product details. Null fields
 * become empty strings or an empty list, and benefit texts are parsed from HTML into CharSequence.
 * The drawable is picked by membership. is30DaysVisible then decides from these normalized values
 * whether the trial offer is shown.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.product.data.model.GeniusBenefitsEntity

data class ProductDetailsItemGeniusBenefits private constructor(
        val title: String = "",
        val subtitle: String = "",
        val try30DaysTitle: String = "",
        val try30DaysUrl: String = "",
        val benefits: List<CharSequence> = emptyList(),
        val isGeniusMember: Boolean = false,
        val benefitResId: Int = 0
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "genius_benefits"

    /**
     * For a member this is always false. For a non-member whose title is "Try" but whose URL came
     * through as empty, it is also false, because both strings must be non-empty.
     */
    fun is30DaysVisible(): Boolean {
        return !isGeniusMember && try30DaysTitle.isNotEmpty() && try30DaysUrl.isNotEmpty()
    }

    companion object {
        fun create(isGeniusMember: Boolean, benefitsEntity: GeniusBenefitsEntity?): ProductDetailsItemGeniusBenefits? {
            return benefitsEntity?.let {
                ProductDetailsItemGeniusBenefits(
                        title = it.title ?: "",
                        subtitle = it.subtitle ?: "",
                        try30DaysTitle = it.try30DaysTitle ?: "",
                        try30DaysUrl = it.try30DaysUrl?.formattedUrl ?: "",
                        benefits = it.benefits?.map { benefit -> (benefit.benefitText ?: "").let { fromHtml(it) } }
                                ?: emptyList(),
                        isGeniusMember = isGeniusMember,
                        benefitResId = if (isGeniusMember) R.drawable.ic_checkmark_green_24dp else R.drawable.ic_genius_benefits_24dp
                )
            }
        }
    }
}
