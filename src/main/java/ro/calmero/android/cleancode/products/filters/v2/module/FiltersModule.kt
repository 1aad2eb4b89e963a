package ro.calmero.android.cleancode.products.filters.v2.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.data.FiltersDataSource
import ro.calmero.android.cleancode.products.filters.v2.data.FiltersRepository
import ro.calmero.android.cleancode.products.filters.v2.data.remote.FiltersApiService
import ro.calmero.android.cleancode.products.filters.v2.data.remote.FiltersRemoteDataSource
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailsVM
import ro.calmero.android.cleancode.products.filters.v2.listing.FilterListingVM
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.core.network.ApiServiceBuilder

val filtersModule: Module = module {
    // One service instance, built by ApiServiceBuilder, is shared by every consumer in the module.
    single<FiltersApiService> { ApiServiceBuilder.getInstance().create(FiltersApiService::class.java) }
    // A single remote data source serves both its own type and FiltersDataSource; its second
    // argument is looked up explicitly as RemoteConfigAdapter.
    single {
        FiltersRemoteDataSource(
            get(),
            get<RemoteConfigAdapter>()
        )
    }.bind(FiltersDataSource::class)
    // Resolves the remote data source and gives it to the repository as its FiltersDataSource
    factory { FiltersRepository(bind<FiltersDataSource, FiltersRemoteDataSource>()) }
    // Parameters are taken by position, so callers must pass the args first and the screen width
    // second, or the cast fails at resolution.
    viewModel { (args: FiltersArgs, screenWidth: Int) ->
        FilterListingVM(
            args = args,
            screenWidth = screenWidth
        )
    }
    // Takes exactly one parameter, the FilterDetailArgs, supplied by the caller.
    viewModel { (args: FilterDetailArgs) ->
        FilterDetailsVM(
            args = args
        )
    }
}
