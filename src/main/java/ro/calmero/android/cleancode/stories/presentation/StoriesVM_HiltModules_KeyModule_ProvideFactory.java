/*
 * Supplies the KeyModule flag for StoriesVM as a Factory by delegating to KeyModule.provide, which
 * always returns true.
 */
package ro.calmero.android.cleancode.stories.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoriesVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoriesVM_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the stateless factory until create is first called, and
  // create then returns that same instance every time.
  private static final class InstanceHolder {
    static final StoriesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
