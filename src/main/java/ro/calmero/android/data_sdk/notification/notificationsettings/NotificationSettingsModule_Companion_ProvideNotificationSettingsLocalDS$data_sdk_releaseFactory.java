package ro.calmero.android.data_sdk.notification.notificationsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk._common.CacheGuard;
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsDao;
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsModule_Companion_ProvideNotificationSettingsLocalDS$data_sdk_releaseFactory implements Factory<NotificationSettingsLocalDS> {
  private final Provider<NotificationSettingsDao> notificationSettingsDaoProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private final Provider<CacheGuard> cacheGuardProvider;

  private NotificationSettingsModule_Companion_ProvideNotificationSettingsLocalDS$data_sdk_releaseFactory(
      Provider<NotificationSettingsDao> notificationSettingsDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<CacheGuard> cacheGuardProvider) {
    this.notificationSettingsDaoProvider = notificationSettingsDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.cacheGuardProvider = cacheGuardProvider;
  }

  @Override
  public NotificationSettingsLocalDS get() {
    return provideNotificationSettingsLocalDS$data_sdk_release(notificationSettingsDaoProvider.get(), dataStoreHelperProvider.get(), cacheGuardProvider.get());
  }

  public static NotificationSettingsModule_Companion_ProvideNotificationSettingsLocalDS$data_sdk_releaseFactory create(
      Provider<NotificationSettingsDao> notificationSettingsDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<CacheGuard> cacheGuardProvider) {
    return new NotificationSettingsModule_Companion_ProvideNotificationSettingsLocalDS$data_sdk_releaseFactory(notificationSettingsDaoProvider, dataStoreHelperProvider, cacheGuardProvider);
  }

  public static NotificationSettingsLocalDS provideNotificationSettingsLocalDS$data_sdk_release(
      NotificationSettingsDao notificationSettingsDao, DataStoreHelper dataStoreHelper, CacheGuard cacheGuard) {
    return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.Companion.provideNotificationSettingsLocalDS$data_sdk_release(notificationSettingsDao, dataStoreHelper, cacheGuard));
  }
}
