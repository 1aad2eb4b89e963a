package ro.calmero.android.cleancode.microsite.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.microsite.data.model.MicrositeSectionEntity
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection

/**
 * Graphics and bestImageSize are fixed per instance and applied to every section it maps.
 */
class MicrositeSectionMapper(private val graphics: MicrositeGraphics, private val bestImageSize: Int) :
    DataDomainMapper<MicrositeSectionEntity, MicrositeSection> {
    override fun fromEntity(type: MicrositeSectionEntity?): MicrositeSection? =
        type?.let { MicrositeSection.createFrom(it, graphics, bestImageSize) }

    /**
     * Always throws; sections are never converted back to entities.
     */
    override fun toEntity(type: MicrositeSection?): MicrositeSectionEntity =
        throw IllegalAccessException("Not implemented")

    override fun fromEntity(typeList: Collection<MicrositeSectionEntity>): List<MicrositeSection> = typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(typeList: Collection<MicrositeSection>): List<MicrositeSectionEntity> =
        throw IllegalAccessException("Not implemented")
}
