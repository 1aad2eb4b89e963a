/*
 * Builds the favorites local data source for the Dagger graph from a FavoritesDao and a
 * DataStoreHelper. get() resolves both from the stored providers and forwards them to the static
 * provide method, which calls the FavoritesModule companion and rejects a null result. create()
 * wraps the two providers. The DAO provider is normally the DAO factory, which itself depends on
 * the database factory, so resolving here pulls the chain database to DAO to local source.
 */
package ro.calmero.android.data_sdk.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.favorites.local.FavoritesDao;
import ro.calmero.android.data_sdk.favorites.local.FavoritesLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesModule_Companion_ProvideFavoritesLocalDS$data_sdk_releaseFactory implements Factory<FavoritesLocalDS> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private FavoritesModule_Companion_ProvideFavoritesLocalDS$data_sdk_releaseFactory(
      Provider<FavoritesDao> favoritesDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public FavoritesLocalDS get() {
    // The DAO is resolved before the DataStoreHelper, following the order in which Java evaluates
    // arguments. If either provider throws, no local source is built.
    return provideFavoritesLocalDS$data_sdk_release(favoritesDaoProvider.get(), dataStoreHelperProvider.get());
  }

  public static FavoritesModule_Companion_ProvideFavoritesLocalDS$data_sdk_releaseFactory create(
      Provider<FavoritesDao> favoritesDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new FavoritesModule_Companion_ProvideFavoritesLocalDS$data_sdk_releaseFactory(favoritesDaoProvider, dataStoreHelperProvider);
  }

  public static FavoritesLocalDS provideFavoritesLocalDS$data_sdk_release(
      FavoritesDao favoritesDao, DataStoreHelper dataStoreHelper) {
    // checkNotNullFromProvides turns a null from the companion method into a NullPointerException,
    // so the repository factory never receives a null local source.
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Companion.provideFavoritesLocalDS$data_sdk_release(favoritesDao, dataStoreHelper));
  }
}
