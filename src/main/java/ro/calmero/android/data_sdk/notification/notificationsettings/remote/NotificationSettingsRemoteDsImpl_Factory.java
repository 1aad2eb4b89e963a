/*
 * Builds NotificationSettingsRemoteDsImpl objects for Dagger. The factory holds a provider of the
 * settings API service, and each get() asks that provider for a service and hands it to
 * newInstance, which calls the constructor. The constructor is private, so the factory can only be
 * made through create().
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationSettingsRemoteDsImpl_Factory implements Factory<NotificationSettingsRemoteDsImpl> {
  private final Provider<NotificationSettingsApiService> notificationSettingsApiServiceProvider;

  private NotificationSettingsRemoteDsImpl_Factory(
      Provider<NotificationSettingsApiService> notificationSettingsApiServiceProvider) {
    this.notificationSettingsApiServiceProvider = notificationSettingsApiServiceProvider;
  }

  @Override
  public NotificationSettingsRemoteDsImpl get() {
    // The provider is read on every call and nothing is cached here, so whether the API service is
    // shared depends on that provider.
    return newInstance(notificationSettingsApiServiceProvider.get());
  }

  public static NotificationSettingsRemoteDsImpl_Factory create(
      Provider<NotificationSettingsApiService> notificationSettingsApiServiceProvider) {
    return new NotificationSettingsRemoteDsImpl_Factory(notificationSettingsApiServiceProvider);
  }

  public static NotificationSettingsRemoteDsImpl newInstance(
      NotificationSettingsApiService notificationSettingsApiService) {
    return new NotificationSettingsRemoteDsImpl(notificationSettingsApiService);
  }
}
