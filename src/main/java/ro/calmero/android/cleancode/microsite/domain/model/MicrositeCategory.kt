/*
 * Holds one microsite category section with its products and display colors, and builds it from
 * either a category entity or a label campaign. Missing strings become empty, and missing colors
 * fall back to the white and black color resources.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaign
import ro.calmero.android.cleancode.microsite.data.model.MicrositeCategoryEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeCategoryMoreEntity
import ro.calmero.android.holders.Product

data class MicrositeCategory(
    val title: String,
    val safeName: String,
    val products: List<Product>,
    val more: MicrositeCategoryMoreEntity?,
    val backgroundColor: Int,
    val textColor: Int,
    val thumbnailUrl: String? = null,
    val deeplink: String? = null
) : Serializable {
    companion object {
        fun createFrom(
            entity: MicrositeCategoryEntity,
            graphics: MicrositeGraphics?
        ): MicrositeCategory {
            // Colors come from the graphics when they are present; otherwise the R.color resource
            // ids are stored. The deeplink is left null for entity-based categories.
            return MicrositeCategory(
                title = entity.title.orEmpty(),
                safeName = entity.sefName.orEmpty(),
                products = entity.products.orEmpty(),
                more = entity.more,
                backgroundColor = graphics?.colors?.sectionBackground ?: R.color.white,
                textColor = graphics?.colors?.categoryText ?: R.color.black,
                thumbnailUrl = entity.thumbnailUrl
            )
        }

        /**
         * A label campaign category never has products or a more link and always uses the default
         * colors. It keeps the campaign's deeplink and uses its image as the thumbnail.
         */
        fun createFrom(entity: LabelCampaign) = MicrositeCategory(
            title = entity.name.orEmpty(),
            safeName = entity.sefName.orEmpty(),
            products = emptyList(),
            more = null,
            backgroundColor = R.color.white,
            textColor = R.color.black,
            thumbnailUrl = entity.imageUrl,
            deeplink = entity.deeplink
        )
    }
}
