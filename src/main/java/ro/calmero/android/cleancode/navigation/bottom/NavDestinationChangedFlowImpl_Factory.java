/*
 * Builds NavDestinationChangedFlowImpl objects for Dagger with the no-argument constructor; create
 * returns one shared factory, while get and newInstance construct a new object on every call.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import dagger.internal.Factory;

public final class NavDestinationChangedFlowImpl_Factory implements Factory<NavDestinationChangedFlowImpl> {
  @Override
  public NavDestinationChangedFlowImpl get() {
    return newInstance();
  }

  public static NavDestinationChangedFlowImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavDestinationChangedFlowImpl newInstance() {
    return new NavDestinationChangedFlowImpl();
  }

  /**
   * The holder class defers creating the shared factory until create first reads INSTANCE, and JVM
   * class initialization runs it only once.
   */
  private static final class InstanceHolder {
    static final NavDestinationChangedFlowImpl_Factory INSTANCE = new NavDestinationChangedFlowImpl_Factory();
  }
}
