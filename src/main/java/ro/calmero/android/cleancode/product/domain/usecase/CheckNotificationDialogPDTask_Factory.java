/*
 * Builds CheckNotificationDialogPDTask objects for Dagger from three providers: the notification
 * gateway, the NotificationManagerCompat and the remote config adapter. The create method stores
 * the providers once. Each get call then pulls a value from every provider and passes the three
 * values to newInstance, which calls the task's constructor directly.
 */
package ro.calmero.android.cleancode.product.domain.usecase;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

public final class CheckNotificationDialogPDTask_Factory implements Factory<CheckNotificationDialogPDTask> {
  private final Provider<NotificationGatewayApi> notificationGatewayApiProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<RemoteConfigAdapter> remoteConfigAdapterProvider;

  private CheckNotificationDialogPDTask_Factory(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<RemoteConfigAdapter> remoteConfigAdapterProvider) {
    this.notificationGatewayApiProvider = notificationGatewayApiProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.remoteConfigAdapterProvider = remoteConfigAdapterProvider;
  }

  @Override
  public CheckNotificationDialogPDTask get() {
    // Each call asks all three providers again. Whether the task gets shared or fresh dependencies
    // therefore depends on how those providers are scoped. The argument order must match the task
    // constructor.
    return newInstance(notificationGatewayApiProvider.get(), notificationManagerCompatProvider.get(), remoteConfigAdapterProvider.get());
  }

  public static CheckNotificationDialogPDTask_Factory create(
      Provider<NotificationGatewayApi> notificationGatewayApiProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<RemoteConfigAdapter> remoteConfigAdapterProvider) {
    return new CheckNotificationDialogPDTask_Factory(notificationGatewayApiProvider, notificationManagerCompatProvider, remoteConfigAdapterProvider);
  }

  /**
   * This static entry point skips the providers, so callers can build the task from dependencies
   * they already hold.
   */
  public static CheckNotificationDialogPDTask newInstance(
      NotificationGatewayApi notificationGatewayApi,
      NotificationManagerCompat notificationManagerCompat, RemoteConfigAdapter remoteConfigAdapter) {
    return new CheckNotificationDialogPDTask(notificationGatewayApi, notificationManagerCompat, remoteConfigAdapter);
  }
}
