/*
 * Maps MicrositeCategoryEntity objects to MicrositeCategory domain objects, attaching the single
 * graphics value given at construction to every category it creates.
 */
package ro.calmero.android.cleancode.microsite.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.microsite.data.model.MicrositeCategoryEntity
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategory
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics

class MicrositeCategoryMapper(private val graphics: MicrositeGraphics?) :
    DataDomainMapper<MicrositeCategoryEntity, MicrositeCategory> {
    /**
     * A null entity maps to null. graphics may itself be null and is handed to createFrom as is.
     */
    override fun fromEntity(type: MicrositeCategoryEntity?): MicrositeCategory? =
        type?.let { MicrositeCategory.createFrom(it, graphics) }

    override fun toEntity(type: MicrositeCategory?): MicrositeCategoryEntity =
        throw IllegalAccessException("Not implemented")

    /**
     * Entities that map to null are left out, and the remaining categories follow the collection's
     * iteration order.
     */
    override fun fromEntity(typeList: Collection<MicrositeCategoryEntity>): List<MicrositeCategory> = typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(typeList: Collection<MicrositeCategory>): List<MicrositeCategoryEntity> =
        throw IllegalAccessException("Not implemented")
}
