/*
 * Declares the one method a component implements to fill the injected members of a
 * NotificationPermissionNewDialog.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission;

// Injector for NotificationPermissionNewDialog, generated.
public interface NotificationPermissionNewDialog_GeneratedInjector {
  void injectNotificationPermissionNewDialog(
      NotificationPermissionNewDialog notificationPermissionNewDialog);
}
