/*
 * Converts a GetMicrositeSectionsData response into MicrositeSectionsDomainData. It hands the
 * whole response, the shared graphics mapper and the image size chosen at construction to the
 * domain type's createFrom, which builds the domain result from them.
 */
package ro.calmero.android.cleancode.microsite.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsData
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSectionsDomainData

class MicrositeSectionsDataMapper(
    private val micrositeGraphicsMapper: MicrositeGraphicsMapper,
    private val bestImageSize: Int
) :
    DataDomainMapper<GetMicrositeSectionsData, MicrositeSectionsDomainData> {
    /**
     * Null input returns null. The same bestImageSize applies to every response this instance
     * maps.
     */
    override fun fromEntity(type: GetMicrositeSectionsData?): MicrositeSectionsDomainData? =
        type?.let { MicrositeSectionsDomainData.createFrom(it, micrositeGraphicsMapper, bestImageSize) }

    override fun toEntity(type: MicrositeSectionsDomainData?): GetMicrositeSectionsData =
        throw IllegalAccessException("Not implemented")

    /**
     * Responses that map to null are skipped, and the rest keep their input order.
     */
    override fun fromEntity(typeList: Collection<GetMicrositeSectionsData>): List<MicrositeSectionsDomainData> = typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(typeList: Collection<MicrositeSectionsDomainData>): List<GetMicrositeSectionsData> =
        throw IllegalAccessException("Not implemented")
}
