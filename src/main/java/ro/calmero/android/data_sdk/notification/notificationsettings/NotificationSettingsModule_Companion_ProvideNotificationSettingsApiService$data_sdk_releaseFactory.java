package ro.calmero.android.data_sdk.notification.notificationsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.notification.notificationsettings.remote.NotificationSettingsApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsModule_Companion_ProvideNotificationSettingsApiService$data_sdk_releaseFactory implements Factory<NotificationSettingsApiService> {
  @Override
  public NotificationSettingsApiService get() {
    return provideNotificationSettingsApiService$data_sdk_release();
  }

  public static NotificationSettingsModule_Companion_ProvideNotificationSettingsApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSettingsApiService provideNotificationSettingsApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.Companion.provideNotificationSettingsApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final NotificationSettingsModule_Companion_ProvideNotificationSettingsApiService$data_sdk_releaseFactory INSTANCE = new NotificationSettingsModule_Companion_ProvideNotificationSettingsApiService$data_sdk_releaseFactory();
  }
}
