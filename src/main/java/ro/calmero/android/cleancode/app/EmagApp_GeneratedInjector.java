/*
 * Declares the single method the dependency graph calls to inject the application class.
 */
package ro.calmero.android.cleancode.app;

public interface EmagApp_GeneratedInjector {
  void injectEmagApp(EmagApp emagApp);
}
