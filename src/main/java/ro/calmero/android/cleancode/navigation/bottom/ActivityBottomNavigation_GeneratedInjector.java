/*
 * Declares one method that a component calls to fill an ActivityBottomNavigation's injected
 * fields.
 */
package ro.calmero.android.cleancode.navigation.bottom;

public interface ActivityBottomNavigation_GeneratedInjector {
  void injectActivityBottomNavigation(ActivityBottomNavigation activityBottomNavigation);
}
