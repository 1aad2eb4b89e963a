package ro.calmero.android.cleancode.accessibility;

/**
 * Injects the fields of an ActivityAccessibilitySettings instance before any of them are read.
 */
public interface ActivityAccessibilitySettings_GeneratedInjector {
  void injectActivityAccessibilitySettings(ActivityAccessibilitySettings activityAccessibilitySettings);
}
