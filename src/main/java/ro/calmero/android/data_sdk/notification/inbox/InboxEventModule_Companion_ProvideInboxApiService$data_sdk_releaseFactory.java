package ro.calmero.android.data_sdk.notification.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.notification.inbox.remote.InboxEventApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxEventModule_Companion_ProvideInboxApiService$data_sdk_releaseFactory implements Factory<InboxEventApiService> {
  @Override
  public InboxEventApiService get() {
    return provideInboxApiService$data_sdk_release();
  }

  public static InboxEventModule_Companion_ProvideInboxApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InboxEventApiService provideInboxApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(InboxEventModule.Companion.provideInboxApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final InboxEventModule_Companion_ProvideInboxApiService$data_sdk_releaseFactory INSTANCE = new InboxEventModule_Companion_ProvideInboxApiService$data_sdk_releaseFactory();
  }
}
