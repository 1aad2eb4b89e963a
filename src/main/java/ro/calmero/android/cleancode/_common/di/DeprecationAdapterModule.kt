/*
 * Registers an ApiService, a Dao and a RemoteConfigAdapter in Koin by delegating to static
 * provider objects.
 */
package ro.calmero.android.cleancode._common.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.NetworkBaseInjection
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.dao.Dao

/* Exposes the legacy providers as Koin singletons */
val deprecationModule: Module = module {
  // As singles, each is built on the first request and the same instance is returned afterwards.
  single<ApiService> { NetworkBaseInjection.provideApiService() }
  single<Dao> { Injection.provideDao() }
  single<RemoteConfigAdapter> { RemoteConfigInjection.provideRemoteConfigAdapter() }
}
