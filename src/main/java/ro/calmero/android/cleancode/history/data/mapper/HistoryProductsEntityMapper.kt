/*
 * Converts a HistoryProductsEntity read from the network into the domain HistoryProducts model,
 * under the DataDomainMapper contract.
 */
package ro.calmero.android.cleancode.history.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity
import ro.calmero.android.cleancode.history.domain.model.HistoryProducts

class HistoryProductsEntityMapper : DataDomainMapper<HistoryProductsEntity, HistoryProducts> {

    /**
     * A null entity gives null without calling HistoryProducts.create. Otherwise the whole entity
     * goes to that factory, which does the field mapping.
     */
    override fun fromEntity(type: HistoryProductsEntity?): HistoryProducts? {
        return type?.let { HistoryProducts.create(it) }
    }

    override fun toEntity(type: HistoryProducts?): HistoryProductsEntity? {
        throw UnsupportedOperationException("Must provide a real implementation.")
    }

    override fun fromEntity(typeList: Collection<HistoryProductsEntity>): List<HistoryProducts> {
        throw UnsupportedOperationException("Must provide a real implementation.")
    }

    override fun toEntity(typeList: Collection<HistoryProducts>): List<HistoryProductsEntity> {
        throw UnsupportedOperationException("Must provide a real implementation.")
    }
}
