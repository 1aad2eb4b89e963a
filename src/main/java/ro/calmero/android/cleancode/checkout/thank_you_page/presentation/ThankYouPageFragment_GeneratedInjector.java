/*
 * Declares one method that takes a ThankYouPageFragment instance to inject.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation;

public interface ThankYouPageFragment_GeneratedInjector {
  void injectThankYouPageFragment(ThankYouPageFragment thankYouPageFragment);
}
