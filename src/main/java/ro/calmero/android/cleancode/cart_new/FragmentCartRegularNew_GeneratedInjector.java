/*
 * Declares one method that takes a FragmentCartRegularNew instance to inject.
 */
package ro.calmero.android.cleancode.cart_new;

public interface FragmentCartRegularNew_GeneratedInjector {
  void injectFragmentCartRegularNew(FragmentCartRegularNew fragmentCartRegularNew);
}
