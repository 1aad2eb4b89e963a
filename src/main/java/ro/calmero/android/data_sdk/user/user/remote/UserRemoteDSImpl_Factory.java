/*
 * Supplies UserRemoteDSImpl instances to dagger. create wraps a UserApiService provider, and each
 * get call asks that provider for a service and passes it to newInstance. Nothing is cached here,
 * so every get builds a fresh UserRemoteDSImpl.
 */
package ro.calmero.android.data_sdk.user.user.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRemoteDSImpl_Factory implements Factory<UserRemoteDSImpl> {
  private final Provider<UserApiService> userApiServiceProvider;

  private UserRemoteDSImpl_Factory(Provider<UserApiService> userApiServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public UserRemoteDSImpl get() {
    return newInstance(userApiServiceProvider.get());
  }

  public static UserRemoteDSImpl_Factory create(
      Provider<UserApiService> userApiServiceProvider) {
    return new UserRemoteDSImpl_Factory(userApiServiceProvider);
  }

  public static UserRemoteDSImpl newInstance(UserApiService userApiService) {
    return new UserRemoteDSImpl(userApiService);
  }
}
