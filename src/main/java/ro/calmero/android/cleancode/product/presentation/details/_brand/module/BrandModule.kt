/*
 * Koin wiring for the brand popup feature: one local data source over the preferences from
 * Injection, one repository wrapping it, and a new task instance per request, each task given the
 * repository.
 */
package ro.calmero.android.cleancode.product.presentation.details._brand.module

import org.koin.dsl.bind
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.product.presentation.details._brand.data.source.BrandDataSource
import ro.calmero.android.cleancode.product.presentation.details._brand.data.source.BrandLocalDataSource
import ro.calmero.android.cleancode.product.presentation.details._brand.data.source.BrandRepository
import ro.calmero.android.cleancode.product.presentation.details._brand.domain.usecase.DismissBrandPopupTask
import ro.calmero.android.cleancode.product.presentation.details._brand.domain.usecase.IsBrandPopupDismissedTask

val brandModule = module {
    single {
        BrandLocalDataSource(Injection.provideSharedPreferences())
    } bind BrandDataSource::class

    single {
        // bind<BrandDataSource, BrandLocalDataSource>() resolves the BrandLocalDataSource
        // singleton and passes it in typed as the interface.
        BrandRepository(localDs = bind<BrandDataSource, BrandLocalDataSource>())
    } bind BrandDataSource::class

    // Factories, so each injection point gets a fresh task; the tasks hold no state beyond the
    // repository.
    factory {
        DismissBrandPopupTask(repo = bind<BrandDataSource, BrandRepository>())
    }

    factory {
        IsBrandPopupDismissedTask(repo = bind<BrandDataSource, BrandRepository>())
    }
}
