package ro.calmero.android.data_sdk.notification.notificationsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk._common.CacheGuard;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsModule_Companion_ProvideNotificationSettingsCacheGuardFactory implements Factory<CacheGuard> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private NotificationSettingsModule_Companion_ProvideNotificationSettingsCacheGuardFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CacheGuard get() {
    return provideNotificationSettingsCacheGuard(dataStoreHelperProvider.get());
  }

  public static NotificationSettingsModule_Companion_ProvideNotificationSettingsCacheGuardFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new NotificationSettingsModule_Companion_ProvideNotificationSettingsCacheGuardFactory(dataStoreHelperProvider);
  }

  public static CacheGuard provideNotificationSettingsCacheGuard(DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.Companion.provideNotificationSettingsCacheGuard(dataStoreHelper));
  }
}
