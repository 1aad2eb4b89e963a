/*
 * Supplies a NotificationManagerCompat to the dependency graph by delegating to the
 * companion-object provider in CoreAppModule. The graph calls create once with a Context provider,
 * then calls get() on each injection. Each get() resolves the context and builds a new instance,
 * because nothing is cached here.
 */
package ro.calmero.android.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the companion-object provider. Unscoped: each get() builds a new wrapper from
 * the context provider.
 */
public final class CoreAppModule_Companion_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  private CoreAppModule_Companion_ProvideNotificationManagerCompatFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The context is fetched from its provider on every call rather than stored when the factory
    // is constructed.
    return provideNotificationManagerCompat(contextProvider.get());
  }

  public static CoreAppModule_Companion_ProvideNotificationManagerCompatFactory create(Provider<Context> contextProvider) {
    return new CoreAppModule_Companion_ProvideNotificationManagerCompatFactory(contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(CoreAppModule.Companion.provideNotificationManagerCompat(context));
  }
}
