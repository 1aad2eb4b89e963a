package ro.calmero.android.cleancode.stories.presentation;

public final class StoriesVM_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Referencing StoriesVM here keeps the type tied to the string key below.
   */
  static StoriesVM keepFieldType;

  /**
   * The fully qualified name used as the lazy class key.
   */
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.stories.presentation.StoriesVM";
}
