package ro.calmero.android.cleancode._common

import ro.calmero.android.cleancode.remoteconfig.EmagRemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.FirebaseRemoteConfigAdapterImpl
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

/**
 * Gives the remote config adapters: the app-wide one, which reads A/B values from the header
 * cookies where they are mapped, and the Firebase one behind it.
 */
object RemoteConfigInjection {

    @JvmStatic
    fun provideRemoteConfigAdapter(): RemoteConfigAdapter = EmagRemoteConfigAdapter

    @JvmStatic
    fun provideFirebaseRemoteConfigAdapter(): RemoteConfigAdapter = FirebaseRemoteConfigAdapterImpl
}
