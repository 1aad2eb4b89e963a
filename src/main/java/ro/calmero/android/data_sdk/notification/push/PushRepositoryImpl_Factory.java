/*
 * Builds PushRepositoryImpl for Dagger from a local and a remote push data source. get() fetches
 * one of each from its providers and passes them, local first, to newInstance, which calls the
 * constructor. No result is cached, so each get() call produces a new repository.
 */
package ro.calmero.android.data_sdk.notification.push;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.notification.push.local.PushLocalDS;
import ro.calmero.android.data_sdk.notification.push.remote.PushRemoteDS;

public final class PushRepositoryImpl_Factory implements Factory<PushRepositoryImpl> {
  private final Provider<PushLocalDS> localDSProvider;

  private final Provider<PushRemoteDS> remoteDSProvider;

  private PushRepositoryImpl_Factory(Provider<PushLocalDS> localDSProvider,
      Provider<PushRemoteDS> remoteDSProvider) {
    this.localDSProvider = localDSProvider;
    this.remoteDSProvider = remoteDSProvider;
  }

  @Override
  public PushRepositoryImpl get() {
    // Both providers are read on every call, local before remote, which matches the constructor's
    // parameter order.
    return newInstance(localDSProvider.get(), remoteDSProvider.get());
  }

  public static PushRepositoryImpl_Factory create(Provider<PushLocalDS> localDSProvider,
      Provider<PushRemoteDS> remoteDSProvider) {
    return new PushRepositoryImpl_Factory(localDSProvider, remoteDSProvider);
  }

  public static PushRepositoryImpl newInstance(PushLocalDS localDS, PushRemoteDS remoteDS) {
    return new PushRepositoryImpl(localDS, remoteDS);
  }
}
