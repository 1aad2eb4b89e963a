package ro.calmero.android.cleancode.accessibility;

/**
 * Injects the fields of a FragmentAccessibilitySettings instance before any of them are read.
 */
public interface FragmentAccessibilitySettings_GeneratedInjector {
  void injectFragmentAccessibilitySettings(FragmentAccessibilitySettings fragmentAccessibilitySettings);
}
