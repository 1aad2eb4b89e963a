/*
 * Supplies two Dagger CacheGuard bindings, told apart by @Named qualifiers, each built on the
 * shared DataStoreHelper with its own key.
 */
package ro.calmero.android.cleancode.navigation.bottom

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.CacheGuardImpl

@Module
internal object BottomNavigationModule {

    /**
     * The qualifier string is also passed as the guard's key, so the popup state and the pill
     * state stay separate.
     */
    @Provides
    @Named(CACHE_GUARD_KEY_COINS_POPUP)
    fun provideCoinsPopupCacheGuard(
        dataStoreHelper: DataStoreHelper
    ): CacheGuard = CacheGuardImpl(key = CACHE_GUARD_KEY_COINS_POPUP, dataStoreHelper)

    @Provides
    @Named(CACHE_GUARD_KEY_COINS_PILL)
    fun provideCoinsPillCacheGuard(
        dataStoreHelper: DataStoreHelper
    ): CacheGuard = CacheGuardImpl(key = CACHE_GUARD_KEY_COINS_PILL, dataStoreHelper)
}
