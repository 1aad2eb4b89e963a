/*
 * Maps favorites ProductDetail responses to FavoriteProduct models in one direction only; both
 * toEntity overloads throw IllegalAccessError.
 */
package ro.calmero.android.cleancode.favorites.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.favorites.domain.model.response.ProductDetail
import ro.calmero.android.cleancode.favorites.presentation.model.FavoriteProduct

object ProductDetailsEntityMapper : DataDomainMapper<ProductDetail, FavoriteProduct?> {
    override fun fromEntity(type: ProductDetail?): FavoriteProduct? {
        // Returns null for a null input, or when create rejects a detail that has no
        // productDetail.
        return type?.let { FavoriteProduct.create(it) }
    }

    override fun fromEntity(typeList: Collection<ProductDetail>): List<FavoriteProduct?> {
        // Rejected details stay in the result as null entries, so it has the same size and order
        // as the input.
        return typeList.map { FavoriteProduct.create(it) }
    }

    override fun toEntity(type: FavoriteProduct?): ProductDetail {
        throw IllegalAccessError("Not implemented")
    }

    override fun toEntity(typeList: Collection<FavoriteProduct?>): List<ProductDetail> {
        throw IllegalAccessError("Not implemented")
    }
}
