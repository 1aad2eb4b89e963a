/*
 * Declares the hook a Dagger component implements to inject a WebViewActivity.
 */
package ro.calmero.android.activities;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
