/*
 * Builds AreNotificationsEnabledTask objects for the dependency graph from three providers: the
 * notification gateway API, NotificationManagerCompat and the remote-config adapter. create()
 * wraps the providers once. Each get() call then asks every provider for a value and hands all
 * three to newInstance(), which calls the task's constructor directly. The argument order in
 * newInstance must match that constructor.
 */
package ro.calmero.android.cleancode.notificationsettings.domain.usecase;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

public final class AreNotificationsEnabledTask_Factory implements Factory<AreNotificationsEnabledTask> {
  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<RemoteConfigAdapter> remoteConfigAdapterProvider;

  /**
   * Private, so instances come only from create().
   */
  private AreNotificationsEnabledTask_Factory(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<RemoteConfigAdapter> remoteConfigAdapterProvider) {
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.remoteConfigAdapterProvider = remoteConfigAdapterProvider;
  }

  @Override
  public AreNotificationsEnabledTask get() {
    // Builds a new task on every call and caches nothing here, so whether dependencies are shared
    // depends on the providers given to create().
    return newInstance(notificationGatewayApiProvider.get(), notificationManagerCompatProvider.get(), remoteConfigAdapterProvider.get());
  }

  public static AreNotificationsEnabledTask_Factory create(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<RemoteConfigAdapter> remoteConfigAdapterProvider) {
    return new AreNotificationsEnabledTask_Factory(notificationGatewayApiProvider, notificationManagerCompatProvider, remoteConfigAdapterProvider);
  }

  /**
   * Lets callers build a task from values they already have, without any providers.
   */
  public static AreNotificationsEnabledTask newInstance(
      NotificationGatewayApi notificationGatewayApi,
      NotificationManagerCompat notificationManagerCompat,
      RemoteConfigAdapter remoteConfigAdapter) {
    return new AreNotificationsEnabledTask(notificationGatewayApi, notificationManagerCompat, remoteConfigAdapter);
  }
}
