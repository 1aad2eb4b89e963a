/*
 * Dagger factory for the region DAO. get() pulls the database from the stored provider and passes
 * it to the module companion's provideRegionDao$data_sdk_release on every call, with nothing
 * cached here.
 */
package ro.calmero.android.data_sdk.delivery.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.delivery.DeliveryGatewayDB;
import ro.calmero.android.data_sdk.delivery.location.local.RegionDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_ProvideRegionDao$data_sdk_releaseFactory implements Factory<RegionDao> {
  private final Provider<DeliveryGatewayDB> dbProvider;

  private LocationModule_Companion_ProvideRegionDao$data_sdk_releaseFactory(
      Provider<DeliveryGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RegionDao get() {
    return provideRegionDao$data_sdk_release(dbProvider.get());
  }

  public static LocationModule_Companion_ProvideRegionDao$data_sdk_releaseFactory create(
      Provider<DeliveryGatewayDB> dbProvider) {
    return new LocationModule_Companion_ProvideRegionDao$data_sdk_releaseFactory(dbProvider);
  }

  public static RegionDao provideRegionDao$data_sdk_release(
      DeliveryGatewayDB db) {
    // A null DAO from the module fails here at once rather than being injected.
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.provideRegionDao$data_sdk_release(db));
  }
}
