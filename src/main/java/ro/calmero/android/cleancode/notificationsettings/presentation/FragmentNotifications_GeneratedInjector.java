/*
 * Declares the one method a component implements to fill the injected members of a
 * FragmentNotifications.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation;

// Injector for FragmentNotifications, generated.
public interface FragmentNotifications_GeneratedInjector {
  void injectFragmentNotifications(FragmentNotifications fragmentNotifications);
}
