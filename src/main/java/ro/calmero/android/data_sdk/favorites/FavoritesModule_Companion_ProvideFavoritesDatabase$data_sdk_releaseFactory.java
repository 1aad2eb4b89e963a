/*
 * Creates the favorites database object for the Dagger graph from an Android Context. get()
 * resolves the Context from the stored provider and passes it to the static provide method, which
 * calls the FavoritesModule companion and checks that the result is not null. This database in
 * turn feeds the DAO factory elsewhere in this package.
 */
package ro.calmero.android.data_sdk.favorites;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesModule_Companion_ProvideFavoritesDatabase$data_sdk_releaseFactory implements Factory<FavoritesGatewayDB> {
  private final Provider<Context> contextProvider;

  private FavoritesModule_Companion_ProvideFavoritesDatabase$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesGatewayDB get() {
    // A new call to the companion method happens on every get(), so if the database is to be
    // shared, the binding that uses this factory has to cache the result.
    return provideFavoritesDatabase$data_sdk_release(contextProvider.get());
  }

  public static FavoritesModule_Companion_ProvideFavoritesDatabase$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new FavoritesModule_Companion_ProvideFavoritesDatabase$data_sdk_releaseFactory(contextProvider);
  }

  public static FavoritesGatewayDB provideFavoritesDatabase$data_sdk_release(Context context) {
    // A null database from the companion method is reported as a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Companion.provideFavoritesDatabase$data_sdk_release(context));
  }
}
