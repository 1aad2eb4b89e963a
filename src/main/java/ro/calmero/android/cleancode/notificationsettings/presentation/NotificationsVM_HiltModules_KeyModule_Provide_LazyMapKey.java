package ro.calmero.android.cleancode.notificationsettings.presentation;

public final class NotificationsVM_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key type.
  @SuppressWarnings("unused")
  static NotificationsVM keepFieldType;

  /**
   * Must equal the key string in the binds-module key class so both maps agree.
   */
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM";
}
