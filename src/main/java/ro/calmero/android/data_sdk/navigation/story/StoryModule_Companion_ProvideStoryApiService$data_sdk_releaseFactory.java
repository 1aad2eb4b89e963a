/*
 * Supplies StoryApiService to Dagger from StoryModule.Companion, which needs no dependencies. Each
 * get() calls the module method again, and a null result throws NullPointerException.
 */
package ro.calmero.android.data_sdk.navigation.story;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.navigation.story.remote.StoryApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryModule_Companion_ProvideStoryApiService$data_sdk_releaseFactory implements Factory<StoryApiService> {
  @Override
  public StoryApiService get() {
    return provideStoryApiService$data_sdk_release();
  }

  public static StoryModule_Companion_ProvideStoryApiService$data_sdk_releaseFactory create(
      ) {
    // The factory holds no state, so one instance is shared. InstanceHolder builds it on first
    // use, and because JVM class initialization runs once, concurrent first calls still get that
    // one instance.
    return InstanceHolder.INSTANCE;
  }

  public static StoryApiService provideStoryApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideStoryApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final StoryModule_Companion_ProvideStoryApiService$data_sdk_releaseFactory INSTANCE = new StoryModule_Companion_ProvideStoryApiService$data_sdk_releaseFactory();
  }
}
