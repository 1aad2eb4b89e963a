/*
 * Holds one recommendation row (products, a text title or title resource, provider, reference and
 * tracking data) as a Serializable value, and exposes products and trackingAlias through the
 * TrackableHorizontalLineWidget overrides. Two factories build it: one copies a data-layer entity
 * and replaces a null title or product list with empty defaults, while the other wraps a bare
 * product list and returns null when the list check fails.
 */
package ro.calmero.android.cleancode.recommendations.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations.presentation.tracking.TrackableHorizontalLineWidget
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SubCategory

@Deprecated("")
data class RecommendationItem(
    val id: String?,
    val title: String = "",
    override val products: List<Product> = emptyList(),
    val more: SubCategory?,
    override val trackingAlias: String?,
    val provider: String?,
    val refCode: String?,
    val titleResId: Int? = null,
    val isAccessoriesRecommendation: Boolean = false
) : Serializable, TrackableHorizontalLineWidget {

    companion object {
        /**
         * A fixed serial version keeps Java deserialization of stored instances working while the
         * field layout stays compatible.
         */
        private const val serialVersionUID = 7712605380561260764L

        /**
         * Copies the entity field by field; titleResId stays null and isAccessoriesRecommendation
         * stays false, so only the text title is set here.
         */
        @JvmStatic
        fun create(recommendationEntity: RecommendationItemEntity) =
            RecommendationItem(
                id = recommendationEntity.id,
                title = recommendationEntity.title ?: "",
                products = recommendationEntity.products ?: emptyList(),
                more = recommendationEntity.more,
                trackingAlias = recommendationEntity.trackingAlias,
                provider = recommendationEntity.provider,
                refCode = recommendationEntity.refCode
            )

        /**
         * Gives no text title, no more link and no trackingAlias, so any title comes from
         * titleResId; callers must handle a null result when the product list check fails.
         */
        fun create(
            products: List<Product>?,
            titleResId: Int? = null,
            recId: String? = null,
            provider: String? = null,
            refCode: String? = null,
            isAccessoriesRecommendation: Boolean = false
        ): RecommendationItem? = if ((products?.isNotEmpty()).normalize()) {
            RecommendationItem(
                id = recId,
                products = products ?: emptyList(),
                more = null,
                trackingAlias = null,
                titleResId = titleResId,
                provider = provider,
                refCode = refCode,
                isAccessoriesRecommendation = isAccessoriesRecommendation
            )
        } else {
            null
        }
    }

}
