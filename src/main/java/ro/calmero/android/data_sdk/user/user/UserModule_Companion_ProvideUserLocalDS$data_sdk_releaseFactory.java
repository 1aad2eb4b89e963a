/*
 * Supplies a UserLocalDS to Dagger by resolving a DataStoreProtoHelper for UserLocalEntity and a
 * DataStoreHelper from their providers and passing both to the UserModule companion's provide
 * method. get() resolves both providers on each call and delegates to the static provide method.
 * That method also serves callers that already hold the two dependencies.
 */
package ro.calmero.android.data_sdk.user.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.core.datastore.DataStoreProtoHelper;
import ro.calmero.android.data_sdk.user.user.local.UserLocalDS;
import ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_Companion_ProvideUserLocalDS$data_sdk_releaseFactory implements Factory<UserLocalDS> {
  private final Provider<DataStoreProtoHelper<UserLocalEntity>> dataStoreProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private UserModule_Companion_ProvideUserLocalDS$data_sdk_releaseFactory(
      Provider<DataStoreProtoHelper<UserLocalEntity>> dataStoreProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public UserLocalDS get() {
    // The proto data store is resolved before the helper, in the order the module method takes
    // them.
    return provideUserLocalDS$data_sdk_release(dataStoreProvider.get(), dataStoreHelperProvider.get());
  }

  public static UserModule_Companion_ProvideUserLocalDS$data_sdk_releaseFactory create(
      Provider<DataStoreProtoHelper<UserLocalEntity>> dataStoreProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new UserModule_Companion_ProvideUserLocalDS$data_sdk_releaseFactory(dataStoreProvider, dataStoreHelperProvider);
  }

  public static UserLocalDS provideUserLocalDS$data_sdk_release(
      DataStoreProtoHelper<UserLocalEntity> dataStore, DataStoreHelper dataStoreHelper) {
    // checkNotNullFromProvides throws rather than let a null from the module reach callers.
    return Preconditions.checkNotNullFromProvides(UserModule.Companion.provideUserLocalDS$data_sdk_release(dataStore, dataStoreHelper));
  }
}
