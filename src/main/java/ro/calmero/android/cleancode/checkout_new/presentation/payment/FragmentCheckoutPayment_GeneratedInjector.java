/*
 * Declares one method that takes a FragmentCheckoutPayment instance to inject.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment;

public interface FragmentCheckoutPayment_GeneratedInjector {
  void injectFragmentCheckoutPayment(FragmentCheckoutPayment fragmentCheckoutPayment);
}
