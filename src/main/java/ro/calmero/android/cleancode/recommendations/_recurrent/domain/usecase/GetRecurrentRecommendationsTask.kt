/*
 * Builds the buy-again recommendations block from the cart data source's recurrent purchases.
 * Params supplies the image sizes for the request and the favorite and add-to-cart options for
 * mapping. buildUseCaseSingle requests the purchases, runs the base class's doChecks, then maps
 * them into a list-view Recommendations. That mapping uses the recurrent-cart title, the buy-again
 * source area and the recommendations referer link. The base SingleUseCaseWithChecks gets a
 * module-availability object keyed by a buy-again flag name.
 */
package ro.calmero.android.cleancode.recommendations._recurrent.domain.usecase

import io.reactivex.Single
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

@Deprecated("")
class GetRecurrentRecommendationsTask(
    private val repo: CartDataSource,
    val mapper: RecommendationsEntityMapper,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<Recommendations, GetRecurrentRecommendationsTask.Params>(
    responseChecks,
    failureChecks,
    moduleAvailability = FirebaseModuleAvailability("is_buy_again_home_enabled")
) {
    override fun buildUseCaseSingle(params: Params?): Single<Recommendations> {
        // Missing params throw IllegalArgumentException synchronously instead of producing an
        // error Single, so callers must always pass a Params.
        return params?.let { param ->

            repo.getRecurrentPurchases(param.imageSizes)
                .doChecks()
                .map { 
                    // The response is read through safe calls, so a missing data or data.data
                    // reaches the mapper as a null recurrentPurchases. A null products list counts
                    // as size 0 through orEmpty. So zero or one product gives a null
                    // overrideMoreSubCategory, and two or more give a SubCategory of type
                    // typeBuyAgain.
                    mapper.fromEntity(
                        it.data?.data?.recurrentPurchases,
                        isRecommendationsFavoriteEnabled = param.isRecommendationsFavoriteEnabled,
                        index = -1,
                        shouldDisplayAddToCartOnArea = param.shouldDisplayAddToCartOnArea,
                        favoritesPnk = param.favoritesPnk,
                        viewType = DefaultViewType.List,
                        titleResId = R.string.recurrent_cart,
                        sourceArea = RefererProd.SourceArea.BUY_AGAIN,
                        refTracker = RefererTrackerLinks.RECOMMENDATIONS,
                        // only attach the buy-again category when there are multiple recurrent purchases
                        overrideMoreSubCategory = if (it.data?.data?.recurrentPurchases?.products.orEmpty().size > 1) SubCategory().apply { type = "typeBuyAgain" } else null
                    )
                }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * Unlike the flash-deals Params, favoritesPnk is non-null here, and as a data class this
     * Params gets value-based equals, hashCode and copy.
     */
    data class Params(val imageSizes: String?,
                 val isRecommendationsFavoriteEnabled: Boolean = false,
                 val favoritesPnk: List<String>,
                 val shouldDisplayAddToCartOnArea: Boolean = false,
                 val isUnfairPriceEnabled: Boolean = false
                 )
}
