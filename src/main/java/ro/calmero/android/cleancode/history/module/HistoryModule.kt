/*
 * Koin wiring for the history feature. The remote data source is a single instance built from the
 * injected ApiService and is also registered as HistoryDataSource. A new repository request runs
 * on each injection, and view models are created per request with an id.
 */
package ro.calmero.android.cleancode.history.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode.history.data.source.HistoryDataSource
import ro.calmero.android.cleancode.history.data.source.HistoryRepository
import ro.calmero.android.cleancode.history.data.source.remote.HistoryRemoteDataSource
import ro.calmero.android.cleancode.history.presentation.HistoryProductsVM
import ro.calmero.android.cleancode.network.ApiService

val historyModule = module {
    single {
        HistoryRemoteDataSource.getInstance(get<ApiService>())
    } bind HistoryDataSource::class

    factory {
        // Looks up the registered HistoryRemoteDataSource and supplies it typed as
        // HistoryDataSource.
        HistoryRepository.getInstance(bind<HistoryDataSource, HistoryRemoteDataSource>())
    }

    // The Int id comes from the parameters given at injection time, destructured here.
    viewModel { (id: Int) ->
        HistoryProductsVM(id)
    }
}
