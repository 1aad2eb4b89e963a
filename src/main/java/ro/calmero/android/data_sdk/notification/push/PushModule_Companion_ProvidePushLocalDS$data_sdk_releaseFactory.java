/*
 * Supplies PushLocalDS to Dagger from an Android Context. get() takes a Context from its provider
 * and passes it to the static provide method. That method forwards to PushModule.Companion and
 * throws if the result is null. Nothing here caches the result, so each get() asks the module
 * again.
 */
package ro.calmero.android.data_sdk.notification.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.notification.push.local.PushLocalDS;

public final class PushModule_Companion_ProvidePushLocalDS$data_sdk_releaseFactory implements Factory<PushLocalDS> {
  private final Provider<Context> contextProvider;

  private PushModule_Companion_ProvidePushLocalDS$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushLocalDS get() {
    return providePushLocalDS$data_sdk_release(contextProvider.get());
  }

  public static PushModule_Companion_ProvidePushLocalDS$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new PushModule_Companion_ProvidePushLocalDS$data_sdk_releaseFactory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can get the data source without a factory
   * instance.
   */
  public static PushLocalDS providePushLocalDS$data_sdk_release(Context context) {
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushLocalDS$data_sdk_release(context));
  }
}
