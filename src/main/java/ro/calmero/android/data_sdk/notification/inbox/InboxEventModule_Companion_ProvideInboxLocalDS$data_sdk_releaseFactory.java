package ro.calmero.android.data_sdk.notification.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.notification.inbox.local.InboxEventLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxEventModule_Companion_ProvideInboxLocalDS$data_sdk_releaseFactory implements Factory<InboxEventLocalDS> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private InboxEventModule_Companion_ProvideInboxLocalDS$data_sdk_releaseFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public InboxEventLocalDS get() {
    return provideInboxLocalDS$data_sdk_release(dataStoreHelperProvider.get());
  }

  public static InboxEventModule_Companion_ProvideInboxLocalDS$data_sdk_releaseFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new InboxEventModule_Companion_ProvideInboxLocalDS$data_sdk_releaseFactory(dataStoreHelperProvider);
  }

  public static InboxEventLocalDS provideInboxLocalDS$data_sdk_release(
      DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(InboxEventModule.Companion.provideInboxLocalDS$data_sdk_release(dataStoreHelper));
  }
}
