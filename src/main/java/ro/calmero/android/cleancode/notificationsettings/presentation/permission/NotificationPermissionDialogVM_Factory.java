/*
 * Builds NotificationPermissionDialogVM objects from NotificationPermissionsArgs supplied by the
 * caller plus a NotificationGatewayApi taken from the graph. create() keeps the gateway provider.
 * Each get(navArgs) call reads that provider again and passes both values to newInstance(), which
 * calls the constructor directly and can also be used without providers.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission;

import dagger.internal.Provider;

import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs;
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi;

public final class NotificationPermissionDialogVM_Factory {
  private final Provider<NotificationGatewayApi> notificationGatewayProvider;

  private NotificationPermissionDialogVM_Factory(
      Provider<NotificationGatewayApi> notificationGatewayProvider) {
    this.notificationGatewayProvider = notificationGatewayProvider;
  }

  /**
   * Returns a new view model on every call; nothing is cached here.
   */
  public NotificationPermissionDialogVM get(NotificationPermissionsArgs navArgs) {
    return newInstance(navArgs, notificationGatewayProvider.get());
  }

  public static NotificationPermissionDialogVM_Factory create(
      Provider<NotificationGatewayApi> notificationGatewayProvider) {
    return new NotificationPermissionDialogVM_Factory(notificationGatewayProvider);
  }

  public static NotificationPermissionDialogVM newInstance(NotificationPermissionsArgs navArgs,
      NotificationGatewayApi notificationGateway) {
    return new NotificationPermissionDialogVM(navArgs, notificationGateway);
  }
}
