/*
 * Supplies StoryLocalDS to Dagger by passing a StoryDao and a DataStoreHelper to
 * StoryModule.Companion.provideStoriesLocalDS$data_sdk_release. Each get() reads both dependencies
 * from their providers, in that order, and calls the module again every time, so nothing is cached
 * here. A null result throws NullPointerException.
 */
package ro.calmero.android.data_sdk.navigation.story;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.navigation.story.local.StoryDao;
import ro.calmero.android.data_sdk.navigation.story.local.StoryLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryModule_Companion_ProvideStoriesLocalDS$data_sdk_releaseFactory implements Factory<StoryLocalDS> {
  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  // The constructor is private, so instances come only through create. create takes the two
  // providers in the same order the module method takes its arguments.
  private StoryModule_Companion_ProvideStoriesLocalDS$data_sdk_releaseFactory(
      Provider<StoryDao> storyDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.storyDaoProvider = storyDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public StoryLocalDS get() {
    return provideStoriesLocalDS$data_sdk_release(storyDaoProvider.get(), dataStoreHelperProvider.get());
  }

  public static StoryModule_Companion_ProvideStoriesLocalDS$data_sdk_releaseFactory create(
      Provider<StoryDao> storyDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new StoryModule_Companion_ProvideStoriesLocalDS$data_sdk_releaseFactory(storyDaoProvider, dataStoreHelperProvider);
  }

  public static StoryLocalDS provideStoriesLocalDS$data_sdk_release(
      StoryDao storyDao, DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideStoriesLocalDS$data_sdk_release(storyDao, dataStoreHelper));
  }
}
