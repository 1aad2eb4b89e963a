/*
 * Provides FavoritesGateway objects to the Dagger graph. get() fetches a FavoritesRepository from
 * the stored provider and wraps it through newInstance, which calls the constructor. create() is
 * the only way to obtain the factory, because the constructor is private.
 */
package ro.calmero.android.data_sdk.favorites;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesGateway_Factory implements Factory<FavoritesGateway> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private FavoritesGateway_Factory(Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public FavoritesGateway get() {
    // Each call builds a separate gateway, and this class keeps no reference to the objects it
    // returns.
    return newInstance(favoritesRepositoryProvider.get());
  }

  public static FavoritesGateway_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesGateway_Factory(favoritesRepositoryProvider);
  }

  public static FavoritesGateway newInstance(FavoritesRepository favoritesRepository) {
    return new FavoritesGateway(favoritesRepository);
  }
}
