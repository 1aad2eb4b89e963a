/*
 * Wires the buy-back feature into Koin. A Room DAO and a cache validator feed a singleton local
 * source, which sits beside a singleton remote source inside a BuyBackRepo built per request. Both
 * use-case tasks receive that repo, and the evaluation task also takes a caller-supplied
 * ModuleAvailability.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.module

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackDataSource
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackRepo
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.local.BuyBackDao
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.local.BuyBackLocalDataSource
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.remote.BuyBackRemoteDataSource
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.ClearBuyBackEvaluationTask
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.GetBuyBackEvaluationTask
import ro.calmero.android.cleancode.user_v2.room.UserRoom

val buyBackModule = module {
    // Resolved once from the UserRoom database built on the Android context, then reused.
    single { UserRoom.getDatabase(androidContext()).buyBackDao() } bind BuyBackDao::class

    single {
        BuyBackLocalDataSource(
            get(),
            get<CacheValidator> { parametersOf("buy_back_cache", "cache_duration_emag_pay") }
        )
    } bind BuyBackDataSource::class

    single { BuyBackRemoteDataSource.getInstance() } bind BuyBackDataSource::class

    // Local, remote and repo are all bound to BuyBackDataSource, so consumers name the concrete
    // type they want; each new repo reuses the singleton sources.
    factory {
        BuyBackRepo(
            bind<BuyBackDataSource, BuyBackLocalDataSource>(),
            bind<BuyBackDataSource, BuyBackRemoteDataSource>()
        )
    } bind BuyBackDataSource::class

    // Callers must pass the ModuleAvailability through parametersOf when injecting this task.
    factory { (availabilityModule: ModuleAvailability) ->
        GetBuyBackEvaluationTask(bind<BuyBackDataSource, BuyBackRepo>(), availabilityModule)
    }

    factory { ClearBuyBackEvaluationTask(bind<BuyBackDataSource, BuyBackRepo>()) }
}
