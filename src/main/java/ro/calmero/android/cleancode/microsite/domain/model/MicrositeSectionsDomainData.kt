/*
 * Assembles the microsite screen data from a sections response. The graphics are mapped first, and
 * that result both configures the section mapper and is stored next to the sections, so every
 * section is built from the same graphics. Terms and flags pass through unchanged, and the
 * campaign type text becomes an enum value.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import ro.calmero.android.cleancode._common.di.provideSectionMapper
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeGraphicsMapper
import ro.calmero.android.cleancode.microsite.data.model.MicrositeFlagsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeTermsEntity
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsData
import ro.calmero.android.cleancode.microsite.util.CampaignType

data class MicrositeSectionsDomainData(
    val name: String,
    val sections: List<MicrositeSection>,
    val graphics: MicrositeGraphics?,
    val terms: MicrositeTermsEntity?,
    val flags: MicrositeFlagsEntity?,
    val type: CampaignType
) {
    companion object {
        fun createFrom(
            entity: GetMicrositeSectionsData,
            graphicsMapper: MicrositeGraphicsMapper,
            bestImageSize: Int
        ): MicrositeSectionsDomainData {

            val micrositeGraphics = graphicsMapper.fromEntity(
                entity.graphics
            )
            // The section mapper needs the already mapped graphics and the image size, so it can
            // only be created after the graphics mapping.
            val categoryMapper = provideSectionMapper(micrositeGraphics, bestImageSize)

            return MicrositeSectionsDomainData(
                entity.name.orEmpty(),
                categoryMapper.fromEntity(entity.sections.orEmpty()),
                micrositeGraphics,
                entity.terms,
                entity.flags,
                when {
                    // The type text is compared against each enum value's string form ignoring
                    // case, so null or unmatched type text falls back to DEFAULT.
                    entity.type.equals(CampaignType.RESEALED.toString(), true) -> CampaignType.RESEALED
                    entity.type.equals(CampaignType.INSTALLMENTS.toString(), true) -> CampaignType.INSTALLMENTS
                    else -> CampaignType.DEFAULT
                }
            )
        }
    }
}
