/*
 * Builds a Koin module of app-wide singletons: default shared preferences, a permission helper
 * built from them and the remote config adapter, a Geocoder, and the blackout data source, plus a
 * view model factory.
 */
package ro.calmero.android.cleancode._common.di

import android.content.SharedPreferences
import android.location.Geocoder
import android.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.permission.EmagPermission
import ro.calmero.android.cleancode.blackout.data.BlackoutDataSource
import ro.calmero.android.cleancode.blackout.data.BlackoutRepository
import ro.calmero.android.cleancode.blackout.vm.BlackoutVM
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

val utilityModule = module {

    single<SharedPreferences> {
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }

    // get<RemoteConfigAdapter>() is resolved from whichever loaded module declares it, and Koin
    // fails at creation time if none does.
    single { EmagPermission(get<SharedPreferences>(), get<RemoteConfigAdapter>()) }

    single { Geocoder(androidContext()) }

    // Koin keeps the instance returned by the repository's getInstance rather than constructing a
    // new one.
    single<BlackoutDataSource> { BlackoutRepository.getInstance() } bind BlackoutDataSource::class
    viewModel { BlackoutVM() }
}
