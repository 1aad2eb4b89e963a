/*
 * Declares the method through which Dagger injects fields into a FragmentProductDetails.
 */
package ro.calmero.android.cleancode.product.presentation.details.view;

public interface FragmentProductDetails_GeneratedInjector {
  void injectFragmentProductDetails(FragmentProductDetails fragment);
}
