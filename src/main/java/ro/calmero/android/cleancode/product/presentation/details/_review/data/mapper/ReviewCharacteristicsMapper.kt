/*
 * Maps review characteristics between the response model and the domain model in both directions,
 * singly or as lists.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewCharacteristic
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel

object ReviewCharacteristicsMapper : DataDomainMapper<ReviewCharacteristic, ReviewCharacteristicDomainModel> {
    
    override fun fromEntity(type: ReviewCharacteristic?): ReviewCharacteristicDomainModel? {
        // Null input gives null; otherwise ReviewCharacteristicDomainModel.create builds the
        // domain object.
        return type?.let { ReviewCharacteristicDomainModel.create(it) }
    }
    
    override fun fromEntity(typeList: Collection<ReviewCharacteristic>): List<ReviewCharacteristicDomainModel> {
        return typeList.map { ReviewCharacteristicDomainModel.create(it) }
    }
    
    override fun toEntity(type: ReviewCharacteristicDomainModel?): ReviewCharacteristic? {
        // Only the characteristic id and rating are passed back; any other ReviewCharacteristic
        // constructor parameters take their defaults.
        return type?.let{ ReviewCharacteristic(type.characteristicId, rating = type.rating) }
    }
    
    override fun toEntity(typeList: Collection<ReviewCharacteristicDomainModel>): List<ReviewCharacteristic> {
        return typeList.map { ReviewCharacteristic(it.characteristicId, rating = it.rating) }
    }
    
}
