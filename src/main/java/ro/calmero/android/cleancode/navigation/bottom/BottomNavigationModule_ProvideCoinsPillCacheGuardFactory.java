/*
 * Supplies the coins-pill CacheGuard by passing a DataStoreHelper to
 * BottomNavigationModule.provideCoinsPillCacheGuard. create wraps the helper provider. get pulls a
 * helper at call time and calls the static provide method, which forwards to the module singleton
 * and rejects a null result.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk._common.CacheGuard;

public final class BottomNavigationModule_ProvideCoinsPillCacheGuardFactory implements Factory<CacheGuard> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private BottomNavigationModule_ProvideCoinsPillCacheGuardFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CacheGuard get() {
    return provideCoinsPillCacheGuard(dataStoreHelperProvider.get());
  }

  public static BottomNavigationModule_ProvideCoinsPillCacheGuardFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new BottomNavigationModule_ProvideCoinsPillCacheGuardFactory(dataStoreHelperProvider);
  }

  public static CacheGuard provideCoinsPillCacheGuard(DataStoreHelper dataStoreHelper) {
    // checkNotNullFromProvides throws if the module method returns null, so this method never
    // hands back a null guard.
    return Preconditions.checkNotNullFromProvides(BottomNavigationModule.INSTANCE.provideCoinsPillCacheGuard(dataStoreHelper));
  }
}
