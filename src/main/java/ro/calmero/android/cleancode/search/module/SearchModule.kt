/*
 * Koin module that wires the search feature. Local, remote and repository sources are all
 * singletons bound to SearchDataSource. Each consumer pulls the concrete one it needs by class.
 * The use cases are factories, so each injection gets a new instance.
 */
package ro.calmero.android.cleancode.search.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.search.data.mapper.SearchSuggestionEntityMapper
import ro.calmero.android.cleancode.search.data.mapper.SearchSuggestionOldToNewMapper
import ro.calmero.android.cleancode.search.data.source.SearchDataSource
import ro.calmero.android.cleancode.search.data.source.SearchRepository
import ro.calmero.android.cleancode.search.data.source.local.SearchLocalDataSource
import ro.calmero.android.cleancode.search.data.source.remote.SearchRemoteDataSource
import ro.calmero.android.cleancode.search.domain.usecase.GetSearchSuggestionsTask
import ro.calmero.android.cleancode.search.domain.usecase.SaveDeleteSearchTask
import ro.calmero.android.cleancode.search.presentation.SearchVM
import ro.calmero.android.cleancode.search.room.SearchRoom

val searchModule: Module = module {

    // The ErrorHandler is not resolved from the graph. The caller must supply it as an injection
    // parameter.
    viewModel { (errorHandler: ErrorHandler) -> SearchVM(errorHandler = errorHandler) }

    single {
        // androidContext() only works if the Android context was registered when Koin was started.
        SearchLocalDataSource(
            searchDao = SearchRoom.getDatabase(androidContext()).searchDao(),
            dao = get(),
            oldToNewMapper = get()
        )
    } bind SearchDataSource::class

    // This is the second singleton bound to SearchDataSource, so a plain get<SearchDataSource>()
    // would be ambiguous here.
    single { SearchRemoteDataSource(apiService = get()) } bind SearchDataSource::class

    single {
        // bind<SearchDataSource, X>() looks up the concrete singleton X and returns it as
        // SearchDataSource. This avoids the three-way SearchDataSource binding.
        SearchRepository(
            localDataSource = bind<SearchDataSource, SearchLocalDataSource>(),
            remoteDataSource = bind<SearchDataSource, SearchRemoteDataSource>()
        )
    } bind SearchDataSource::class

    // Shared by SaveDeleteSearchTask through get().
    single { SearchSuggestionEntityMapper() }
    // Injected into SearchLocalDataSource through get().
    single { SearchSuggestionOldToNewMapper() }

    // The parameters are positional. The caller passes responseChecks first and failureChecks
    // second, and either may be null.
    factory { (responseChecks: ResponseChecks?, failureChecks: FailureChecks?) ->
        GetSearchSuggestionsTask(
            repo = bind<SearchDataSource, SearchRepository>(),
            responseChecks = responseChecks,
            failureChecks = failureChecks
        )
    }

    // This resolves the repository by class, not the local or remote source alone.
    factory {
        SaveDeleteSearchTask(repo = bind<SearchDataSource, SearchRepository>(), mapper = get())
    }
}
