/*
 * Builds PushRemoteDsImpl for Dagger. On each get() it takes a PushApiService from its provider
 * and hands it to the constructor through newInstance.
 */
package ro.calmero.android.data_sdk.notification.push.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushRemoteDsImpl_Factory implements Factory<PushRemoteDsImpl> {
  private final Provider<PushApiService> pushApiServiceProvider;

  private PushRemoteDsImpl_Factory(Provider<PushApiService> pushApiServiceProvider) {
    this.pushApiServiceProvider = pushApiServiceProvider;
  }

  @Override
  public PushRemoteDsImpl get() {
    return newInstance(pushApiServiceProvider.get());
  }

  public static PushRemoteDsImpl_Factory create(Provider<PushApiService> pushApiServiceProvider) {
    return new PushRemoteDsImpl_Factory(pushApiServiceProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a PushApiService.
   */
  public static PushRemoteDsImpl newInstance(PushApiService pushApiService) {
    return new PushRemoteDsImpl(pushApiService);
  }
}
