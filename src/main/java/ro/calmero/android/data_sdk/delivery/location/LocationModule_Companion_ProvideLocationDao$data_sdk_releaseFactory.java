package ro.calmero.android.data_sdk.delivery.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.delivery.DeliveryGatewayDB;
import ro.calmero.android.data_sdk.delivery.location.local.LocationDao;

public final class LocationModule_Companion_ProvideLocationDao$data_sdk_releaseFactory implements Factory<LocationDao> {
  private final Provider<DeliveryGatewayDB> dbProvider;

  private LocationModule_Companion_ProvideLocationDao$data_sdk_releaseFactory(Provider<DeliveryGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LocationDao get() {
    // A fresh database is pulled from the provider on each get(), and the DAO is built from it
    // each time.
    return provideLocationDao$data_sdk_release(dbProvider.get());
  }

  public static LocationModule_Companion_ProvideLocationDao$data_sdk_releaseFactory create(Provider<DeliveryGatewayDB> dbProvider) {
    return new LocationModule_Companion_ProvideLocationDao$data_sdk_releaseFactory(dbProvider);
  }

  public static LocationDao provideLocationDao$data_sdk_release(DeliveryGatewayDB db) {
    // A null DAO from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.provideLocationDao$data_sdk_release(db));
  }
}
