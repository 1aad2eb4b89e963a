/*
 * Builds GeniusRepositoryImpl objects for the Dagger graph from a local data source and a remote
 * data source. get() resolves both from the stored providers and passes them to newInstance, which
 * calls the constructor. The private constructor limits creation of the factory to create(), and
 * newInstance allows direct construction when both sources are already at hand.
 */
package ro.calmero.android.data_sdk.emagservice.genius;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.emagservice.genius.local.GeniusLocalDS;
import ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusRemoteDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeniusRepositoryImpl_Factory implements Factory<GeniusRepositoryImpl> {
  private final Provider<GeniusLocalDS> localDSProvider;

  private final Provider<GeniusRemoteDS> remoteDSProvider;

  private GeniusRepositoryImpl_Factory(Provider<GeniusLocalDS> localDSProvider,
      Provider<GeniusRemoteDS> remoteDSProvider) {
    this.localDSProvider = localDSProvider;
    this.remoteDSProvider = remoteDSProvider;
  }

  @Override
  public GeniusRepositoryImpl get() {
    // The local source is resolved first and the remote source second, and each call produces a
    // new repository with no caching in this class.
    return newInstance(localDSProvider.get(), remoteDSProvider.get());
  }

  public static GeniusRepositoryImpl_Factory create(Provider<GeniusLocalDS> localDSProvider,
      Provider<GeniusRemoteDS> remoteDSProvider) {
    return new GeniusRepositoryImpl_Factory(localDSProvider, remoteDSProvider);
  }

  public static GeniusRepositoryImpl newInstance(GeniusLocalDS localDS, GeniusRemoteDS remoteDS) {
    return new GeniusRepositoryImpl(localDS, remoteDS);
  }
}
