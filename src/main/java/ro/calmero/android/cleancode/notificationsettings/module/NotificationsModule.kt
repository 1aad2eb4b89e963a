/*
 * Koin module that wires up notification settings. It builds the API service against the URL from
 * NetworkInjectionHelper and registers the local and remote data sources as singletons, each also
 * bound to NotificationsDataSource. It also registers a permission validator and a repository that
 * is exposed as VouchersDataSource.
 */
package ro.calmero.android.cleancode.notificationsettings.module

import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideRegistrationTokenStore
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.cleancode.notificationsettings.data.source.NotificationsDataSource
import ro.calmero.android.cleancode.notificationsettings.data.source.NotificationsRepository
import ro.calmero.android.cleancode.notificationsettings.data.source.local.NotificationsLocalDataSource
import ro.calmero.android.cleancode.notificationsettings.data.source.remote.NotificationsApiService
import ro.calmero.android.cleancode.notificationsettings.data.source.remote.NotificationsRemoteDataSource
import ro.calmero.android.cleancode.notificationsettings.utils.NotificationPermissionValidator
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.core.network.ApiServiceBuilder

val notificationsModule = module {
    // A singleton, so every injection shares one service instance.
    single {
        ApiServiceBuilder.getInstance().create(
            NotificationsApiService::class.java,
            NetworkInjectionHelper.getMapiUrl()
        )
    }

    // The local source reads the stored registration token store and the DAO from Injection
    // directly, not from the Koin graph.
    single {
        NotificationsLocalDataSource(provideRegistrationTokenStore(), Injection.provideDao())
    } bind NotificationsDataSource::class

    single {
        NotificationsRemoteDataSource(get())
    } bind NotificationsDataSource::class

    // Both constructor arguments are resolved by type from this graph.
    single { NotificationPermissionValidator(get(), get()) }

    // Both sources are bound to NotificationsDataSource, so each is resolved by its concrete type
    factory {
        // As a factory, a new repository is created on each request, but the data sources it wraps
        // are shared singletons.
        NotificationsRepository(
            bind<NotificationsDataSource, NotificationsLocalDataSource>(),
            bind<NotificationsDataSource, NotificationsRemoteDataSource>()
        )
    } bind VouchersDataSource::class
}
