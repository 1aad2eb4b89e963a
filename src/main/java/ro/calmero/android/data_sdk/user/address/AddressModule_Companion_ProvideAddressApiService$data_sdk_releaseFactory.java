/*
 * Gives Dagger an AddressApiService from AddressModule's companion, which takes no arguments. The
 * static provide method applies checkNotNullFromProvides, so a null from the module throws instead
 * of being injected.
 */
package ro.calmero.android.data_sdk.user.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.user.address.remote.AddressApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressModule_Companion_ProvideAddressApiService$data_sdk_releaseFactory implements Factory<AddressApiService> {
  @Override
  public AddressApiService get() {
    return provideAddressApiService$data_sdk_release();
  }

  public static AddressModule_Companion_ProvideAddressApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AddressApiService provideAddressApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(AddressModule.Companion.provideAddressApiService$data_sdk_release());
  }

  // Built lazily on the first create(). Every later call gets this same factory, which works
  // because it holds no fields.
  private static final class InstanceHolder {
    static final AddressModule_Companion_ProvideAddressApiService$data_sdk_releaseFactory INSTANCE = new AddressModule_Companion_ProvideAddressApiService$data_sdk_releaseFactory();
  }
}
