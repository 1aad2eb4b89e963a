/*
 * Declares one method that takes an ActivityCheckout instance to inject.
 */
package ro.calmero.android.cleancode.checkout_new.presentation;

public interface ActivityCheckout_GeneratedInjector {
  void injectActivityCheckout(ActivityCheckout activityCheckout);
}
