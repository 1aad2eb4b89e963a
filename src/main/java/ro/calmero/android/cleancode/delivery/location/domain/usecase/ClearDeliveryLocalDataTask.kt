/*
 * Use case that tells the delivery location repository to wipe its local data and then reports
 * success with an empty ResponseValue; success is signalled right after clearLocalData returns,
 * without checking any result.
 */
package ro.calmero.android.cleancode.delivery.location.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationRepository

/**
 * Clear the local data for Delivery
 */
class ClearDeliveryLocalDataTask(val mDeliveryLocationRepository: DeliveryLocationRepository)
    : UseCase<ClearDeliveryLocalDataTask.RequestValues, ClearDeliveryLocalDataTask.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues) {

        mDeliveryLocationRepository.clearLocalData()

        // ResponseValue has no fields, so success only means clearLocalData returned without
        // throwing.
        useCaseCallback.onSuccess(ResponseValue())
    }

    class RequestValues : UseCase.RequestValues
    class ResponseValue : UseCase.ResponseValue
}
