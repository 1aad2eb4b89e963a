/*
 * Builds FavoritesRepositoryImpl objects for the Dagger graph by combining a local data source and
 * a remote data source. get() resolves both from the stored providers and passes them to
 * newInstance, which calls the constructor. The constructor is private, so create() is the only
 * route to a factory. newInstance serves callers that already hold both sources.
 */
package ro.calmero.android.data_sdk.favorites;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.favorites.local.FavoritesLocalDS;
import ro.calmero.android.data_sdk.favorites.remote.FavoritesRemoteDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesRepositoryImpl_Factory implements Factory<FavoritesRepositoryImpl> {
  private final Provider<FavoritesLocalDS> localDSProvider;

  private final Provider<FavoritesRemoteDS> remoteDSProvider;

  private FavoritesRepositoryImpl_Factory(Provider<FavoritesLocalDS> localDSProvider,
      Provider<FavoritesRemoteDS> remoteDSProvider) {
    this.localDSProvider = localDSProvider;
    this.remoteDSProvider = remoteDSProvider;
  }

  @Override
  public FavoritesRepositoryImpl get() {
    // The local source is resolved before the remote source, and each call builds a new repository
    // that is not cached here.
    return newInstance(localDSProvider.get(), remoteDSProvider.get());
  }

  public static FavoritesRepositoryImpl_Factory create(Provider<FavoritesLocalDS> localDSProvider,
      Provider<FavoritesRemoteDS> remoteDSProvider) {
    return new FavoritesRepositoryImpl_Factory(localDSProvider, remoteDSProvider);
  }

  public static FavoritesRepositoryImpl newInstance(FavoritesLocalDS localDS,
      FavoritesRemoteDS remoteDS) {
    return new FavoritesRepositoryImpl(localDS, remoteDS);
  }
}
