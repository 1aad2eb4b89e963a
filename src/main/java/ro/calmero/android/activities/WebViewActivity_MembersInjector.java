/*
 * Dagger member injector for WebViewActivity. create wraps a provider of
 * AreNotificationsEnabledTask, and each injectMembers call asks that provider for a value and
 * writes it into the activity's areNotificationsEnabledTask field. The static setter lets other
 * generated code set the field without an injector instance.
 */
package ro.calmero.android.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ro.calmero.android.cleancode.notificationsettings.domain.usecase.AreNotificationsEnabledTask;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AreNotificationsEnabledTask> areNotificationsEnabledTaskProvider;

  // Private, so instances come only from create.
  private WebViewActivity_MembersInjector(
      Provider<AreNotificationsEnabledTask> areNotificationsEnabledTaskProvider) {
    this.areNotificationsEnabledTaskProvider = areNotificationsEnabledTaskProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider.
    injectAreNotificationsEnabledTask(instance, areNotificationsEnabledTaskProvider.get());
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<AreNotificationsEnabledTask> areNotificationsEnabledTaskProvider) {
    return new WebViewActivity_MembersInjector(areNotificationsEnabledTaskProvider);
  }

  /**
   * Injects the areNotificationsEnabledTask field.
   */
  public static void injectAreNotificationsEnabledTask(WebViewActivity instance,
      AreNotificationsEnabledTask areNotificationsEnabledTask) {
    instance.areNotificationsEnabledTask = areNotificationsEnabledTask;
  }
}
