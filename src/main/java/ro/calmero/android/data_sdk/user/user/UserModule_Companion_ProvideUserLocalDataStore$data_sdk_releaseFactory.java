/*
 * Supplies the DataStoreProtoHelper that stores UserLocalEntity, built by the UserModule companion
 * from an Android Context taken from a provider. create wraps the context provider, and the static
 * provide method can be called directly with a Context.
 */
package ro.calmero.android.data_sdk.user.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreProtoHelper;
import ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_Companion_ProvideUserLocalDataStore$data_sdk_releaseFactory implements Factory<DataStoreProtoHelper<UserLocalEntity>> {
  private final Provider<Context> contextProvider;

  private UserModule_Companion_ProvideUserLocalDataStore$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreProtoHelper<UserLocalEntity> get() {
    // The factory keeps no instance, so each call asks the provider for a Context and reaches the
    // module method again.
    return provideUserLocalDataStore$data_sdk_release(contextProvider.get());
  }

  public static UserModule_Companion_ProvideUserLocalDataStore$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new UserModule_Companion_ProvideUserLocalDataStore$data_sdk_releaseFactory(contextProvider);
  }

  public static DataStoreProtoHelper<UserLocalEntity> provideUserLocalDataStore$data_sdk_release(
      Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserModule.Companion.provideUserLocalDataStore$data_sdk_release(context));
  }
}
