/*
 * Hilt module for the singleton component that maps two navigation-event flow interfaces to their
 * implementations and supplies the remote-config adapter and the notification manager. The
 * abstract @Binds methods only pair an implementation with its interface, so Hilt must be able to
 * construct those implementations itself, while the companion's @Provides methods act as static
 * factories.
 */
package ro.calmero.android.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ro.calmero.android.cleancode.navigation.bottom.BottomNavTabChangedFlow
import ro.calmero.android.cleancode.navigation.bottom.BottomNavTabChangedFlowImpl
import ro.calmero.android.cleancode.navigation.bottom.NavDestinationChangedFlow
import ro.calmero.android.cleancode.navigation.bottom.NavDestinationChangedFlowImpl
import ro.calmero.android.cleancode.remoteconfig.EmagRemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

@Module
@InstallIn(SingletonComponent::class)
abstract class CoreAppModule {
    @Binds
    internal abstract fun bindBottomNavTabChangedFlow(impl: BottomNavTabChangedFlowImpl): BottomNavTabChangedFlow

    @Binds
    internal abstract fun bindNavDestinationChangedFlow(impl: NavDestinationChangedFlowImpl): NavDestinationChangedFlow


    companion object {
        @Singleton
        @Provides
        fun provideRemoteConfigAdapter(): RemoteConfigAdapter {
            // The adapter is a Kotlin object, so every call returns the same instance; @Singleton
            // only makes Hilt cache it too.
            return EmagRemoteConfigAdapter
        }

        @Provides
        fun provideNotificationManagerCompat(
            @ApplicationContext context: Context,
        ): NotificationManagerCompat {
            // Unscoped, so each injection gets a new wrapper built from the application context.
            return NotificationManagerCompat.from(context)
        }

    }
}
