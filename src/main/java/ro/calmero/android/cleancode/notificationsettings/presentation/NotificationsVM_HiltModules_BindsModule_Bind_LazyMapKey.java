package ro.calmero.android.cleancode.notificationsettings.presentation;

public final class NotificationsVM_HiltModules_BindsModule_Bind_LazyMapKey {
  // Keeps a reference to the key type.
  @SuppressWarnings("unused")
  static NotificationsVM keepFieldType;

  /**
   * Class name kept as a string key; it must match the fully qualified name of NotificationsVM.
   */
  public static String lazyClassKeyName = "ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM";
}
