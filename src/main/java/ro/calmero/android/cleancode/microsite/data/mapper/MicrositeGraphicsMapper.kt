/*
 * Singleton that maps MicrositeGraphicsEntity to MicrositeGraphics through
 * MicrositeGraphics.createFrom. Because it is an object, it holds no state, and the same instance
 * is what the response-level mappers receive as their graphics mapper.
 */
package ro.calmero.android.cleancode.microsite.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.microsite.data.model.MicrositeGraphicsEntity
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics

object MicrositeGraphicsMapper : DataDomainMapper<MicrositeGraphicsEntity, MicrositeGraphics> {

    override fun fromEntity(type: MicrositeGraphicsEntity?): MicrositeGraphics? =
        type?.let { MicrositeGraphics.createFrom(it) }

    override fun toEntity(type: MicrositeGraphics?): MicrositeGraphicsEntity =
        throw IllegalAccessException("Not implemented")

    /**
     * An element that maps to null is removed from the output rather than failing the whole list.
     */
    override fun fromEntity(typeList: Collection<MicrositeGraphicsEntity>): List<MicrositeGraphics> = typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(typeList: Collection<MicrositeGraphics>): List<MicrositeGraphicsEntity> =
        throw IllegalAccessException("Not implemented")
}
