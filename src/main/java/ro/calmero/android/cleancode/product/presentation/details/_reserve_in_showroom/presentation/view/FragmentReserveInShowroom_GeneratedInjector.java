/*
 * Declares the method through which Dagger injects fields into a FragmentReserveInShowroom.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view;

public interface FragmentReserveInShowroom_GeneratedInjector {
  void injectFragmentReserveInShowroom(FragmentReserveInShowroom fragment);
}
