/*
 * Supplies the coins-popup CacheGuard by passing a DataStoreHelper to
 * BottomNavigationModule.provideCoinsPopupCacheGuard. It matches the pill factory step for step
 * and differs only in the module method it calls. get resolves a helper on each call and forwards
 * it through the static provide method.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk._common.CacheGuard;

public final class BottomNavigationModule_ProvideCoinsPopupCacheGuardFactory implements Factory<CacheGuard> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private BottomNavigationModule_ProvideCoinsPopupCacheGuardFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CacheGuard get() {
    return provideCoinsPopupCacheGuard(dataStoreHelperProvider.get());
  }

  public static BottomNavigationModule_ProvideCoinsPopupCacheGuardFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new BottomNavigationModule_ProvideCoinsPopupCacheGuardFactory(dataStoreHelperProvider);
  }

  public static CacheGuard provideCoinsPopupCacheGuard(DataStoreHelper dataStoreHelper) {
    // A null result from the module method makes checkNotNullFromProvides throw instead of
    // returning null to the view model.
    return Preconditions.checkNotNullFromProvides(BottomNavigationModule.INSTANCE.provideCoinsPopupCacheGuard(dataStoreHelper));
  }
}
