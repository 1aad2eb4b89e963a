/*
 * Declares one method that takes an ActivityThankYouPage instance to inject.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation;

public interface ActivityThankYouPage_GeneratedInjector {
  void injectActivityThankYouPage(ActivityThankYouPage activityThankYouPage);
}
