/*
 * Registers the installation service graph with Koin. The API service and remote data source are
 * singletons, and the repository is rebuilt per request. The view model receives its arguments and
 * screen width as injection parameters supplied by the caller.
 */
package ro.calmero.android.cleancode.installation_service.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode.installation_service.data.source.InstallationServiceDataSource
import ro.calmero.android.cleancode.installation_service.data.source.InstallationServiceRepository
import ro.calmero.android.cleancode.installation_service.data.source.remote.InstallationApiService
import ro.calmero.android.cleancode.installation_service.data.source.remote.InstallationRemoteDataSource
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceVM
import ro.calmero.android.core.network.ApiServiceBuilder

/**
 * The view model definition expects exactly two parameters, in order: the args first, then the
 * screen width as an Int.
 */
val installationServiceModule = module {
    // DI for repositories
    single<InstallationApiService> { ApiServiceBuilder.getInstance().create(InstallationApiService::class.java) }

    // Gets the API service singleton declared above and is also resolvable as
    // InstallationServiceDataSource.
    single { InstallationRemoteDataSource(get()) } bind InstallationServiceDataSource::class

    // A factory, so every injection yields a new repository instance rather than a shared one.
    factory { InstallationServiceRepository(bind<InstallationServiceDataSource, InstallationRemoteDataSource>()) } bind InstallationServiceDataSource::class

    // DI for viewmodels
    viewModel { (args: InstallationServiceArgs, screenWidth: Int) -> InstallationServiceVM(args, screenWidth) }
}
