/*
 * Declares the Koin dependency graph for categories: a Room-backed local source and an
 * ApiService-backed remote source are singletons that feed one singleton repository, and each
 * use-case task is built per injection around that repository. All three data holders are also
 * bound to CategoriesNewDataSource, so consumers pick a concrete one with
 * bind<CategoriesNewDataSource, Concrete>() instead of a plain get. Tasks that take checks must be
 * requested with parameters, because no definition here supplies them.
 */
@file:JvmName("CategoriesModuleKt")

package ro.calmero.android.cleancode.categories_new.module

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewRepository
import ro.calmero.android.cleancode.categories_new.data.source.local.CategoriesNewLocalDataSource
import ro.calmero.android.cleancode.categories_new.data.source.remote.CategoriesNewRemoteDataSource
import ro.calmero.android.cleancode.categories_new.domain.usecase.AddRecentlyViewedCategoryTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.DeleteRecentlyViewedCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetCategoriesNewTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetHomeCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetListingCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetRecentlyViewedCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetRedirectedDeeplinkTask
import ro.calmero.android.cleancode.categories_new.room.CategoriesRoom
import ro.calmero.android.cleancode.network.ApiService

val categoriesModule = module {

    // The Room database is opened with the context registered through androidContext(), so that
    // context must be given when Koin starts, or resolving this definition fails.
    single {
        CategoriesNewLocalDataSource(CategoriesRoom.getDatabase(context = androidContext()).categoriesDao())
    } bind CategoriesNewDataSource::class

    single {
        CategoriesNewRemoteDataSource(apiService = get<ApiService>())
    } bind CategoriesNewDataSource::class

    // Takes each source by its concrete type among the CategoriesNewDataSource bindings, since a
    // plain get<CategoriesNewDataSource>() could not choose between the three definitions bound to
    // that interface.
    single {
        CategoriesNewRepository(
            localDataSource = bind<CategoriesNewDataSource, CategoriesNewLocalDataSource>(),
            remoteDataSource = bind<CategoriesNewDataSource, CategoriesNewRemoteDataSource>()
        )
    } bind CategoriesNewDataSource::class

    // Callers must pass parametersOf(successChecks, failureChecks) in this order, because the
    // lambda destructures the parameters by position; if one is missing, resolution fails.
    factory { (successChecks: ResponseChecks, failureChecks: FailureChecks) ->
        GetCategoriesNewTask(
            repo = bind<CategoriesNewDataSource, CategoriesNewRepository>(),
            responseChecks = successChecks,
            failureChecks = failureChecks
        )
    }

    factory { (successChecks: ResponseChecks, failureChecks: FailureChecks) ->
        GetHomeCategoriesTask(
            repo = bind<CategoriesNewDataSource, CategoriesNewRepository>(),
            responseChecks = successChecks,
            failureChecks = failureChecks
        )
    }

    factory { (successChecks: ResponseChecks, failureChecks: FailureChecks) ->
        GetListingCategoriesTask(
            repo = bind<CategoriesNewDataSource, CategoriesNewRepository>(),
            responseChecks = successChecks,
            failureChecks = failureChecks
        )
    }

    // A factory gives a new task on each injection, while the repository inside it stays the
    // shared singleton.
    factory {
        GetRedirectedDeeplinkTask(repo = bind<CategoriesNewDataSource, CategoriesNewRepository>())
    }

    factory {
        AddRecentlyViewedCategoryTask(repo = bind<CategoriesNewDataSource, CategoriesNewRepository>())
    }

    factory {
        GetRecentlyViewedCategoriesTask(repo = bind<CategoriesNewDataSource, CategoriesNewRepository>())
    }

    factory {
        DeleteRecentlyViewedCategoriesTask(repo = bind<CategoriesNewDataSource, CategoriesNewRepository>())
    }

    // Has no dependencies, and one instance is shared by every injection.
    single {
        CategoryNewEntityMapper()
    }

}
