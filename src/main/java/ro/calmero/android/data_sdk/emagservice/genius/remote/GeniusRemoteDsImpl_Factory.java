/*
 * Supplies GeniusRemoteDsImpl objects to the Dagger graph by fetching a GeniusApiService from its
 * provider on each get() and passing it to newInstance, which calls the constructor. Because the
 * constructor is private, create() is the entry point.
 */
package ro.calmero.android.data_sdk.emagservice.genius.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeniusRemoteDsImpl_Factory implements Factory<GeniusRemoteDsImpl> {
  private final Provider<GeniusApiService> geniusApiServiceProvider;

  private GeniusRemoteDsImpl_Factory(Provider<GeniusApiService> geniusApiServiceProvider) {
    this.geniusApiServiceProvider = geniusApiServiceProvider;
  }

  @Override
  public GeniusRemoteDsImpl get() {
    // The provider is queried on every call, so any sharing of the API service comes from that
    // provider's scope and not from this factory.
    return newInstance(geniusApiServiceProvider.get());
  }

  public static GeniusRemoteDsImpl_Factory create(
      Provider<GeniusApiService> geniusApiServiceProvider) {
    return new GeniusRemoteDsImpl_Factory(geniusApiServiceProvider);
  }

  public static GeniusRemoteDsImpl newInstance(GeniusApiService geniusApiService) {
    return new GeniusRemoteDsImpl(geniusApiService);
  }
}
