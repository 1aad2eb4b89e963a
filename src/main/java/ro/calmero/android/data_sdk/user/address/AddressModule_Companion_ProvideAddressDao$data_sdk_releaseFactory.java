/*
 * Produces an AddressDao from UserGatewayDB through AddressModule's companion; the company and
 * form field DAO factories take the same database type. The database Provider is kept and resolved
 * only when get() runs.
 */
package ro.calmero.android.data_sdk.user.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.user.UserGatewayDB;
import ro.calmero.android.data_sdk.user.address.local.AddressDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressModule_Companion_ProvideAddressDao$data_sdk_releaseFactory implements Factory<AddressDao> {
  private final Provider<UserGatewayDB> dbProvider;

  private AddressModule_Companion_ProvideAddressDao$data_sdk_releaseFactory(
      Provider<UserGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AddressDao get() {
    return provideAddressDao$data_sdk_release(dbProvider.get());
  }

  public static AddressModule_Companion_ProvideAddressDao$data_sdk_releaseFactory create(
      Provider<UserGatewayDB> dbProvider) {
    return new AddressModule_Companion_ProvideAddressDao$data_sdk_releaseFactory(dbProvider);
  }

  // get() calls this with the freshly resolved database. A caller with a UserGatewayDB in hand can
  // use it directly, and a null DAO from the module throws.
  public static AddressDao provideAddressDao$data_sdk_release(
      UserGatewayDB db) {
    return Preconditions.checkNotNullFromProvides(AddressModule.Companion.provideAddressDao$data_sdk_release(db));
  }
}
