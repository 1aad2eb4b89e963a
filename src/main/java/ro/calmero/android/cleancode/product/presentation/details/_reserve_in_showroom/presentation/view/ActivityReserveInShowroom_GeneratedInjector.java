/*
 * Declares the method through which Dagger injects fields into an ActivityReserveInShowroom.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view;

public interface ActivityReserveInShowroom_GeneratedInjector {
  void injectActivityReserveInShowroom(ActivityReserveInShowroom activity);
}
