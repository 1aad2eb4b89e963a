/*
 * Gives Dagger one singleton EnvironmentProvider whose type is fixed to Release, so every
 * component injecting it reports the release environment.
 */
package ro.calmero.android.cleancode._common.environment

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.environment.EnvironmentProvider
import ro.calmero.android.core.environment.EnvironmentType

@Module
object EnvironmentProviderModule {

    @Provides
    @Singleton
    fun provideEnvironment(): EnvironmentProvider = object : EnvironmentProvider {

        override fun getType(): EnvironmentType = EnvironmentType.Release
    }
}
