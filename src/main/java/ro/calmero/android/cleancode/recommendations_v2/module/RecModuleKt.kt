/*
 * Registers Koin view-model factories for four recommendation screens. Each factory takes its
 * inputs as runtime parameters from the caller instead of resolving them from the container. Koin
 * destructures those parameters by position and type, so the caller must pass them in exactly the
 * order listed in each lambda.
 */
package ro.calmero.android.cleancode.recommendations_v2.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsBySlotTask
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecVM
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecArgs
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.RecommendationsCompareVM
import ro.calmero.android.cleancode.recommendations_v2.presentation.listing.RecProductsListingVM
import ro.calmero.android.cleancode.recommendations_v2.presentation.tgt.TgtArgs
import ro.calmero.android.cleancode.recommendations_v2.presentation.tgt.TgtRecommendationsVM

val recModule = module {
    // Takes a TgtArgs, an ErrorHandler and an Int, in that order. The Int is forwarded as
    // recListViewType.
    viewModel { (tgtArgs: TgtArgs, errorHandler: ErrorHandler, viewType: Int) ->
        TgtRecommendationsVM(
            tgtArgs = tgtArgs,
            errorHandler = errorHandler,
            recListViewType = viewType
        )
    }

    // Parameter order matters here too: the slot task comes last, after the integer screen
    // width.
    viewModel { (args: ArgsRecommendationsCompare, errorHandler: ErrorHandler, screenWidth: Int, recommendationsBySlotTask: GetRecommendationsBySlotTask) ->
        RecommendationsCompareVM(
            args,
            errorHandler,
            screenWidth = screenWidth,
            getRecommendationsBySlotTask = recommendationsBySlotTask,
        )
    }

    // Takes the request URL first, then the dynamic-URL task, then the screen width. Swapping the
    // first two would fail the destructuring casts.
    viewModel { (dinamicRecommendationsUrl: String, getRecommendationsDynamic: GetDynamicUrlRecommendationsTask, screenWidth: Int) ->
        RecProductsListingVM(
            reqUrl = dinamicRecommendationsUrl,
            getDynamicUrlRecommendationsTask = getRecommendationsDynamic,
            screenWidth = screenWidth,
        )
    }

    // Takes only the args and the screen width.
    viewModel { (args: AtcRecArgs, screenWidth: Int) ->
        ATCRecVM(
            args, screenWidth = screenWidth,
        )
    }
}
