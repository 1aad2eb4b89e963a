/*
 * Turns a GetMicrositeCategoriesData response into MicrositeCategoriesDomainData by delegating to
 * the domain type's createFrom. It passes along the injected graphics mapper and a fixed false
 * flag.
 */
package ro.calmero.android.cleancode.microsite.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesData
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoriesDomainData

class MicrositeCategoriesDataMapper(private val micrositeGraphicsMapper: MicrositeGraphicsMapper) :
    DataDomainMapper<GetMicrositeCategoriesData, MicrositeCategoriesDomainData> {
    /**
     * A null response yields null rather than a domain object. The false argument is the same on
     * every call, so no caller can change it through this mapper.
     */
    override fun fromEntity(type: GetMicrositeCategoriesData?): MicrositeCategoriesDomainData? =
        type?.let { MicrositeCategoriesDomainData.createFrom(it, micrositeGraphicsMapper, false) }

    override fun toEntity(type: MicrositeCategoriesDomainData?): GetMicrositeCategoriesData =
        throw IllegalAccessException("Not implemented")

    /**
     * mapNotNull drops any element that maps to null, so the result can be shorter than the input
     * while keeping its iteration order.
     */
    override fun fromEntity(typeList: Collection<GetMicrositeCategoriesData>): List<MicrositeCategoriesDomainData> = typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(typeList: Collection<MicrositeCategoriesDomainData>): List<GetMicrositeCategoriesData> =
        throw IllegalAccessException("Not implemented")
}
