/*
 * Dagger factory that hands the database from the provider to the module companion, which returns
 * the postal code DAO. Each get() fetches the database and asks the module anew, and a null DAO
 * fails in Preconditions instead of being injected.
 */
package ro.calmero.android.data_sdk.delivery.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.delivery.DeliveryGatewayDB;
import ro.calmero.android.data_sdk.delivery.location.local.PostalCodeDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_ProvidePostalCodeDao$data_sdk_releaseFactory implements Factory<PostalCodeDao> {
  private final Provider<DeliveryGatewayDB> dbProvider;

  private LocationModule_Companion_ProvidePostalCodeDao$data_sdk_releaseFactory(
      Provider<DeliveryGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PostalCodeDao get() {
    return providePostalCodeDao$data_sdk_release(dbProvider.get());
  }

  public static LocationModule_Companion_ProvidePostalCodeDao$data_sdk_releaseFactory create(
      Provider<DeliveryGatewayDB> dbProvider) {
    // Only the provider is kept, so the database is not touched until get() runs.
    return new LocationModule_Companion_ProvidePostalCodeDao$data_sdk_releaseFactory(dbProvider);
  }

  public static PostalCodeDao providePostalCodeDao$data_sdk_release(
      DeliveryGatewayDB db) {
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.providePostalCodeDao$data_sdk_release(db));
  }
}
