/*
 * Builds NotificationsVM objects that need both injected services and per-screen navigation
 * arguments. create() stores providers for the notification manager and the gateway. get(navArgs)
 * takes a value from each provider and passes them, together with the caller's arguments, to
 * newInstance(), which calls the view model's constructor. NotificationsVM_Factory_Impl adapts
 * this class to NotificationsVM.Factory.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Provider;

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

public final class NotificationsVM_Factory {
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<NotificationGatewayApi> notificationGatewayProvider;

  private NotificationsVM_Factory(Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationGatewayApi> notificationGatewayProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationGatewayProvider = notificationGatewayProvider;
  }

  /**
   * The navArgs come from the caller and not from the graph, so each call can build a view model
   * for different arguments.
   */
  public NotificationsVM get(NotificationsArgs navArgs) {
    return newInstance(navArgs, notificationManagerProvider.get(), notificationGatewayProvider.get());
  }

  public static NotificationsVM_Factory create(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationGatewayApi> notificationGatewayProvider) {
    return new NotificationsVM_Factory(notificationManagerProvider, notificationGatewayProvider);
  }

  public static NotificationsVM newInstance(NotificationsArgs navArgs,
      NotificationManagerCompat notificationManager, NotificationGatewayApi notificationGateway) {
    return new NotificationsVM(navArgs, notificationManager, notificationGateway);
  }
}
