/*
 * Asks the product data source whether a product works with the fit finder and reduces the reply
 * to a Boolean. The SingleUseCase base class receives the module availability, which defaults to a
 * FirebaseModuleAvailability.
 */
package ro.calmero.android.cleancode.product.presentation.details._fitfinder.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class IsFitFinderProductAvailableTask(
        private val productDataSource: ProductDataSource,
        moduleAvailability: ModuleAvailability = FirebaseModuleAvailability("is_pd_fit_finder_request_enabled")
) : SingleUseCase<Boolean, IsFitFinderProductAvailableTask.Params>(moduleAvailability = moduleAvailability) {

    /**
     * Each value is passed unchanged to checkFitFinderProduct.
     */
    class Params(
            val productId: String,
            val shop: String,
            val shopCountry: String,
            val shopLanguage: String
    )

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {

        /**
         * Missing params give false without any call to the data source.
         */
        return if (params != null)
            /**
             * A reply whose entity is null yields false, since its id then counts as empty.
             */
            productDataSource.checkFitFinderProduct(
                    productId = params.productId,
                    shop = params.shop,
                    shopCountry = params.shopCountry,
                    shopLanguage = params.shopLanguage)
                    .map {
                        // available only with a product id and no reported errors
                        !it.data?.data?.id.isNullOrEmpty() && it.data?.errors.isNullOrEmpty()
                    }
        else Single.just(false)
    }

}
