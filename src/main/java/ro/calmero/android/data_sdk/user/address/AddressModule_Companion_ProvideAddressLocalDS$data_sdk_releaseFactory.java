/*
 * Combines an AddressDao and a DataStoreHelper into an AddressLocalDS through AddressModule's
 * companion provide method. create() stores the two Providers. On every call, get() pulls a DAO
 * and then a helper and hands them to the static provide method, which throws if the module
 * returns null.
 */
package ro.calmero.android.data_sdk.user.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.user.address.local.AddressDao;
import ro.calmero.android.data_sdk.user.address.local.AddressLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressModule_Companion_ProvideAddressLocalDS$data_sdk_releaseFactory implements Factory<AddressLocalDS> {
  // Neither Provider is resolved in the constructor, so building the factory never builds a DAO or
  // a helper.
  private final Provider<AddressDao> addressDaoProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private AddressModule_Companion_ProvideAddressLocalDS$data_sdk_releaseFactory(
      Provider<AddressDao> addressDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.addressDaoProvider = addressDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public AddressLocalDS get() {
    // Each get() builds a new AddressLocalDS; nothing here keeps the previous one.
    return provideAddressLocalDS$data_sdk_release(addressDaoProvider.get(), dataStoreHelperProvider.get());
  }

  public static AddressModule_Companion_ProvideAddressLocalDS$data_sdk_releaseFactory create(
      Provider<AddressDao> addressDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new AddressModule_Companion_ProvideAddressLocalDS$data_sdk_releaseFactory(addressDaoProvider, dataStoreHelperProvider);
  }

  public static AddressLocalDS provideAddressLocalDS$data_sdk_release(
      AddressDao addressDao, DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(AddressModule.Companion.provideAddressLocalDS$data_sdk_release(addressDao, dataStoreHelper));
  }
}
