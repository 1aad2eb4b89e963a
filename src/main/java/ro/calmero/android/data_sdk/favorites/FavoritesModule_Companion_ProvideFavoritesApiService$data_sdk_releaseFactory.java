/*
 * Exposes the FavoritesModule companion's API-service provider method as a stateless Dagger
 * factory. Both get() and the static provide method delegate to that companion method and turn a
 * null result into an exception. create() returns one shared factory instance kept in a lazily
 * initialised holder.
 */
package ro.calmero.android.data_sdk.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.favorites.remote.FavoritesApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesModule_Companion_ProvideFavoritesApiService$data_sdk_releaseFactory implements Factory<FavoritesApiService> {
  @Override
  public FavoritesApiService get() {
    return provideFavoritesApiService$data_sdk_release();
  }

  public static FavoritesModule_Companion_ProvideFavoritesApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesApiService provideFavoritesApiService$data_sdk_release() {
    // checkNotNullFromProvides throws a NullPointerException when the companion method returns
    // null, so get() either returns a service or fails.
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Companion.provideFavoritesApiService$data_sdk_release());
  }

  // INSTANCE is built when create() first touches this holder class, and the JVM's
  // class-initialisation guarantee ensures it is built only once across threads.
  private static final class InstanceHolder {
    static final FavoritesModule_Companion_ProvideFavoritesApiService$data_sdk_releaseFactory INSTANCE = new FavoritesModule_Companion_ProvideFavoritesApiService$data_sdk_releaseFactory();
  }
}
