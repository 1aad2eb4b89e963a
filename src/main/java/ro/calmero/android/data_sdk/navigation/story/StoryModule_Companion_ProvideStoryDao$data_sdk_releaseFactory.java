package ro.calmero.android.data_sdk.navigation.story;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.navigation.NavigationGatewayDB;
import ro.calmero.android.data_sdk.navigation.story.local.StoryDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryModule_Companion_ProvideStoryDao$data_sdk_releaseFactory implements Factory<StoryDao> {
  private final Provider<NavigationGatewayDB> dbProvider;

  private StoryModule_Companion_ProvideStoryDao$data_sdk_releaseFactory(
      Provider<NavigationGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public StoryDao get() {
    return provideStoryDao$data_sdk_release(dbProvider.get());
  }

  public static StoryModule_Companion_ProvideStoryDao$data_sdk_releaseFactory create(
      Provider<NavigationGatewayDB> dbProvider) {
    return new StoryModule_Companion_ProvideStoryDao$data_sdk_releaseFactory(dbProvider);
  }

  public static StoryDao provideStoryDao$data_sdk_release(
      NavigationGatewayDB db) {
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideStoryDao$data_sdk_release(db));
  }
}
