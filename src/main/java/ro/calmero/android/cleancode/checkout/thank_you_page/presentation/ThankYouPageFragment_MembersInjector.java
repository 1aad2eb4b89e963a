/*
 * Sets the notificationManagerCompat field of a ThankYouPageFragment from a Dagger provider.
 * create keeps the provider, and each injectMembers call fetches a value and hands it to the
 * static injectNotificationManagerCompat, which writes the field.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ThankYouPageFragment_MembersInjector implements MembersInjector<ThankYouPageFragment> {
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private ThankYouPageFragment_MembersInjector(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public void injectMembers(ThankYouPageFragment instance) {
    // The provider is asked on every call rather than once, so the value follows the provider's
    // scope.
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
  }

  public static MembersInjector<ThankYouPageFragment> create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new ThankYouPageFragment_MembersInjector(notificationManagerCompatProvider);
  }

  public static void injectNotificationManagerCompat(ThankYouPageFragment instance,
      NotificationManagerCompat notificationManagerCompat) {
    // This is a direct field assignment, so the field must be reachable from this package.
    instance.notificationManagerCompat = notificationManagerCompat;
  }
}
