/*
 * Builds BottomNavTabChangedFlowImpl objects for Dagger with the no-argument constructor; create
 * returns one shared factory, while get and newInstance construct a new object on every call.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import dagger.internal.Factory;

public final class BottomNavTabChangedFlowImpl_Factory implements Factory<BottomNavTabChangedFlowImpl> {
  @Override
  public BottomNavTabChangedFlowImpl get() {
    return newInstance();
  }

  public static BottomNavTabChangedFlowImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomNavTabChangedFlowImpl newInstance() {
    return new BottomNavTabChangedFlowImpl();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so JVM class initialization
   * creates the shared factory once and lazily.
   */
  private static final class InstanceHolder {
    static final BottomNavTabChangedFlowImpl_Factory INSTANCE = new BottomNavTabChangedFlowImpl_Factory();
  }
}
