/*
 * Derives a FavoritesDao from the favorites database for the Dagger graph. The factory holds a
 * provider of FavoritesGatewayDB. On each get() it resolves the database and passes it to the
 * static provide method, which calls the FavoritesModule companion and rejects a null result.
 * create() wraps the provider.
 */
package ro.calmero.android.data_sdk.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.favorites.local.FavoritesDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesModule_Companion_ProvideFavoritesDao$data_sdk_releaseFactory implements Factory<FavoritesDao> {
  private final Provider<FavoritesGatewayDB> dbProvider;

  private FavoritesModule_Companion_ProvideFavoritesDao$data_sdk_releaseFactory(
      Provider<FavoritesGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoritesDao get() {
    // The database must be obtained before the DAO can exist, so this factory always resolves the
    // database provider first, on every call.
    return provideFavoritesDao$data_sdk_release(dbProvider.get());
  }

  public static FavoritesModule_Companion_ProvideFavoritesDao$data_sdk_releaseFactory create(
      Provider<FavoritesGatewayDB> dbProvider) {
    return new FavoritesModule_Companion_ProvideFavoritesDao$data_sdk_releaseFactory(dbProvider);
  }

  public static FavoritesDao provideFavoritesDao$data_sdk_release(FavoritesGatewayDB db) {
    // If the companion method returns null, a NullPointerException is thrown here rather than a
    // null DAO reaching the local data source that depends on it.
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Companion.provideFavoritesDao$data_sdk_release(db));
  }
}
