/*
 * Turns the GeniusModule companion's local data-source provider method into a Dagger factory. The
 * factory keeps providers for a DataStoreHelper and a SharedPreferences. On each get() it resolves
 * both and forwards them to the static provide method, which calls the companion and checks the
 * result for null. create() wraps the two providers, and the static method serves callers that
 * already hold the dependencies.
 */
package ro.calmero.android.data_sdk.emagservice.genius;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.emagservice.genius.local.GeniusLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeniusModule_Companion_ProvideGeniusLocalDS$data_sdk_releaseFactory implements Factory<GeniusLocalDS> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private GeniusModule_Companion_ProvideGeniusLocalDS$data_sdk_releaseFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GeniusLocalDS get() {
    // Resolves the DataStoreHelper before the SharedPreferences, following Java's left-to-right
    // argument order, so any failure in the first provider stops the second from being queried.
    return provideGeniusLocalDS$data_sdk_release(dataStoreHelperProvider.get(), sharedPreferencesProvider.get());
  }

  public static GeniusModule_Companion_ProvideGeniusLocalDS$data_sdk_releaseFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeniusModule_Companion_ProvideGeniusLocalDS$data_sdk_releaseFactory(dataStoreHelperProvider, sharedPreferencesProvider);
  }

  public static GeniusLocalDS provideGeniusLocalDS$data_sdk_release(
      DataStoreHelper dataStoreHelper, SharedPreferences sharedPreferences) {
    // A null return from the companion method becomes a NullPointerException here instead of a
    // null GeniusLocalDS travelling further through the graph.
    return Preconditions.checkNotNullFromProvides(GeniusModule.Companion.provideGeniusLocalDS$data_sdk_release(dataStoreHelper, sharedPreferences));
  }
}
