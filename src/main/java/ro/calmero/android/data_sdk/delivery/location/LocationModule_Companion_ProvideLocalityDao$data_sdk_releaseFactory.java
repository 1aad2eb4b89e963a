/*
 * Provides a LocalityDao to Dagger: each get() reads the DeliveryGatewayDB from its provider and
 * asks LocationModule's companion for the DAO, and nothing is cached here.
 */
package ro.calmero.android.data_sdk.delivery.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.delivery.DeliveryGatewayDB;
import ro.calmero.android.data_sdk.delivery.location.local.LocalityDao;

public final class LocationModule_Companion_ProvideLocalityDao$data_sdk_releaseFactory implements Factory<LocalityDao> {
  private final Provider<DeliveryGatewayDB> dbProvider;

  private LocationModule_Companion_ProvideLocalityDao$data_sdk_releaseFactory(Provider<DeliveryGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LocalityDao get() {
    return provideLocalityDao$data_sdk_release(dbProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the database
   * provider is stored without being called.
   */
  public static LocationModule_Companion_ProvideLocalityDao$data_sdk_releaseFactory create(Provider<DeliveryGatewayDB> dbProvider) {
    return new LocationModule_Companion_ProvideLocalityDao$data_sdk_releaseFactory(dbProvider);
  }

  public static LocalityDao provideLocalityDao$data_sdk_release(DeliveryGatewayDB db) {
    // checkNotNullFromProvides turns a null DAO from the companion into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.provideLocalityDao$data_sdk_release(db));
  }
}
