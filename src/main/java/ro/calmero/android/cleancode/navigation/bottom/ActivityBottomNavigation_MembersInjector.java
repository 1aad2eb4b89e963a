/*
 * Fills the two flow fields of an ActivityBottomNavigation from Dagger providers. create stores
 * one provider per field. injectMembers asks each provider for a value at call time and passes it
 * to the matching static setter, which writes the field directly. The static setters can also be
 * called on their own to set a single field without going through a provider.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ActivityBottomNavigation_MembersInjector implements MembersInjector<ActivityBottomNavigation> {
  private final Provider<BottomNavTabChangedFlow> bottomNavTabChangedFlowProvider;

  private final Provider<NavDestinationChangedFlow> navDestinationChangedFlowProvider;

  private ActivityBottomNavigation_MembersInjector(
      Provider<BottomNavTabChangedFlow> bottomNavTabChangedFlowProvider,
      Provider<NavDestinationChangedFlow> navDestinationChangedFlowProvider) {
    this.bottomNavTabChangedFlowProvider = bottomNavTabChangedFlowProvider;
    this.navDestinationChangedFlowProvider = navDestinationChangedFlowProvider;
  }

  @Override
  public void injectMembers(ActivityBottomNavigation instance) {
    // Each get() runs at injection time, so a provider that yields new objects gives a fresh flow
    // on every injection; the tab flow is assigned before the destination flow.
    injectBottomNavTabChangedFlow(instance, bottomNavTabChangedFlowProvider.get());
    injectNavDestinationChangedFlow(instance, navDestinationChangedFlowProvider.get());
  }

  public static MembersInjector<ActivityBottomNavigation> create(
      Provider<BottomNavTabChangedFlow> bottomNavTabChangedFlowProvider,
      Provider<NavDestinationChangedFlow> navDestinationChangedFlowProvider) {
    return new ActivityBottomNavigation_MembersInjector(bottomNavTabChangedFlowProvider, navDestinationChangedFlowProvider);
  }

  public static void injectBottomNavTabChangedFlow(ActivityBottomNavigation instance,
      BottomNavTabChangedFlow bottomNavTabChangedFlow) {
    // The setter assigns the field from another class, so the field must not be private in
    // ActivityBottomNavigation.
    instance.bottomNavTabChangedFlow = bottomNavTabChangedFlow;
  }

  public static void injectNavDestinationChangedFlow(ActivityBottomNavigation instance,
      NavDestinationChangedFlow navDestinationChangedFlow) {
    instance.navDestinationChangedFlow = navDestinationChangedFlow;
  }
}
