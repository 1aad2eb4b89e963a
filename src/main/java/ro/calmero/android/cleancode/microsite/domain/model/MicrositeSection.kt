/*
 * Builds the serializable, displayable microsite section model from either a backend section
 * entity or a label campaign section, and the private constructor leaves these two factories as
 * the only way to create one. The entity path keeps only product-type categories and maps them
 * once. It reuses that list both for the indexed title entries and for allCategories. The label
 * campaign path leaves the titles empty and builds its categories from the labels instead.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideCategoryMapper
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaignSection
import ro.calmero.android.cleancode.microsite.data.model.MicrositeSectionEntity
import ro.calmero.android.cleancode.product.util.ProductImageUtil

data class MicrositeSection private constructor(
    val id: Int,
    val title: String,
    val textColor: Int,
    val categoryTitles: ArrayList<MicrositeCategoryItemTitle>,
    val imagesUrl: List<String>,
    val deeplink: String? = null,
    val badgeTitle: String? = null,
    val allCategories: ArrayList<MicrositeCategory>? = null
) : Serializable, DisplayableMicrositeSectionsItem {

    companion object {
        fun createFrom(
            entity: MicrositeSectionEntity,
            graphics: MicrositeGraphics?,
            bestImageSize: Int
        ): MicrositeSection {

            // The mapper is built from the graphics, which may be null when the microsite has
            // none.
            val categoryMapper = provideCategoryMapper(graphics)

            // Categories that are not product type are dropped before mapping, so the indexes
            // given to the titles below count only product categories, and a null category list
            // yields a section with no categories.
            val sectionCategories = categoryMapper.fromEntity(
                entity.categories
                    .orEmpty()
                    .filter { with(MicrositeCategoriesDomainData) { it.isProductType() } }
            )

            // Deeplink and badge title stay null on this path and are filled only by the label
            // campaign factory.
            return MicrositeSection(
                entity.id,
                entity.title.orEmpty(),
                graphics?.colors?.categoryText ?: R.color.black,
                ArrayList(sectionCategories.mapIndexed { index, category ->
                    MicrositeCategoryItemTitle(
                        index,
                        category.title,
                        category.more?.deepLink,
                        category.more?.label,
                        category.safeName
                    )
                }),
                entity.images.orEmpty().mapNotNull {
                    // Each image is reduced to the variant closest to the requested width, and
                    // images for which no URL comes back are dropped instead of being kept as
                    // empty entries.
                    ProductImageUtil.getClosestImageToWidth(
                        it,
                        bestImageSize
                    )
                },
                null,
                null,
                ArrayList(sectionCategories)
            )
        }

        /**
         * Uses a fixed id of -1 and caps the images at four. For example, with no image list and
         * no single image, six labels give six URLs, empty where a label has none, trimmed to the
         * first four.
         */
        fun createFrom(labelCampaignSection: LabelCampaignSection): MicrositeSection {
            return MicrositeSection(
                id = -1,
                title = labelCampaignSection.title.orEmpty(),
                textColor = R.color.primary_text,
                categoryTitles = arrayListOf(),
                // Falls back from the image list to the single image, then to the labels' images
                imagesUrl = (labelCampaignSection.images?.takeIf { it.isNotEmpty() } ?: listOfNotNull(
                    labelCampaignSection.imageUrl
                ).takeIf { it.isNotEmpty() } ?: labelCampaignSection.labels?.map { it.imageUrl.orEmpty() } ?: listOf()).take(
                    4
                ),
                deeplink = labelCampaignSection.deeplink,
                badgeTitle = labelCampaignSection.message,
                allCategories = ArrayList(labelCampaignSection.labels.orEmpty().map {
                    MicrositeCategory.createFrom(it)
                })
            )
        }
    }
}
