/*
 * Supplies a UserApiService to Dagger from the UserModule companion; the provide method takes no
 * dependencies, so the factory holds no state and one instance is shared.
 */
package ro.calmero.android.data_sdk.user.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.user.user.remote.UserApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_Companion_ProvideUserApiService$data_sdk_releaseFactory implements Factory<UserApiService> {
  @Override
  public UserApiService get() {
    return provideUserApiService$data_sdk_release();
  }

  public static UserModule_Companion_ProvideUserApiService$data_sdk_releaseFactory create(
      ) {
    // The holder class is loaded, and its instance built, on the first call only.
    return InstanceHolder.INSTANCE;
  }

  public static UserApiService provideUserApiService$data_sdk_release() {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserModule.Companion.provideUserApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final UserModule_Companion_ProvideUserApiService$data_sdk_releaseFactory INSTANCE = new UserModule_Companion_ProvideUserApiService$data_sdk_releaseFactory();
  }
}
