/*
 * Dagger module that binds each push interface to its implementation. Injecting PushKit therefore
 * yields the @Singleton PushKitImpl with its initializer, migrater and request-value helper.
 */
package ro.calmero.android.pushkit

import dagger.Binds
import dagger.Module
import ro.calmero.android.pushkit.internal.PushKitInitializer
import ro.calmero.android.pushkit.internal.PushKitInitializerImpl
import ro.calmero.android.pushkit.internal.PushKitMigrater
import ro.calmero.android.pushkit.internal.PushKitMigraterImpl
import ro.calmero.android.pushkit.internal.RequestValuesHelper
import ro.calmero.android.pushkit.internal.RequestValuesHelperImpl

@Module
abstract class PushKitModule {

    @Binds
    internal abstract fun bindPushKit(impl: PushKitImpl): PushKit

    @Binds
    internal abstract fun bindPushKitInitializer(impl: PushKitInitializerImpl): PushKitInitializer

    @Binds
    internal abstract fun bindPushKitMigrater(impl: PushKitMigraterImpl): PushKitMigrater

    @Binds
    internal abstract fun bindPushKitRequestValuesHelper(impl: RequestValuesHelperImpl): RequestValuesHelper
}
