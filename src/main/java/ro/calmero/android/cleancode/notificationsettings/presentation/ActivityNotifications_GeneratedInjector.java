/*
 * Declares the one method a component implements to fill the injected members of an
 * ActivityNotifications.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation;

// Injector for ActivityNotifications, generated.
public interface ActivityNotifications_GeneratedInjector {
  void injectActivityNotifications(ActivityNotifications activityNotifications);
}
