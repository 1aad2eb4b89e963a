/*
 * Declares the method through which Dagger injects fields into an ActivityProductDetails.
 */
package ro.calmero.android.cleancode.product.presentation.details.view;

public interface ActivityProductDetails_GeneratedInjector {
  void injectActivityProductDetails(ActivityProductDetails activity);
}
