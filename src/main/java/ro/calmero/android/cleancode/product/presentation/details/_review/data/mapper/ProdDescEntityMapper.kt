/*
 * Converts a product paired with its review data into a ProductDescModel, one pair or a list at a
 * time.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import kotlin.Pair
import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewEntity
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductDescModel
import ro.calmero.android.holders.Product

object ProdDescEntityMapper : DataDomainMapper<Pair<Product, ReviewEntity>, ProductDescModel> {
    
    override fun fromEntity(type: Pair<Product, ReviewEntity>?): ProductDescModel? {
        // A null pair yields null; otherwise the first element is the product and the second the
        // review, both given to ProductDescModel.create.
        return type?.let { ProductDescModel.create(type.first, type.second,) }
    }
    
    override fun fromEntity(typeList: Collection<Pair<Product, ReviewEntity>>): List<ProductDescModel> {
        // Each pair is destructured into product and review, so the result has one model per pair
        // in the same order.
        return typeList.map { (product, review) -> ProductDescModel.create(product, review) }
    }
    
    override fun toEntity(type: ProductDescModel?): Pair<Product, ReviewEntity> {
        throw IllegalAccessError("Not implemented")
    }
    
    override fun toEntity(typeList: Collection<ProductDescModel>): List<Pair<Product, ReviewEntity>> {
        throw IllegalAccessError("Not implemented")
    }
}
