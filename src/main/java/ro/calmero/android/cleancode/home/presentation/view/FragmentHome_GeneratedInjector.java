/*
 * Declares the hook that receives a FragmentHome and fills in its injected dependencies.
 */
package ro.calmero.android.cleancode.home.presentation.view;

public interface FragmentHome_GeneratedInjector {
  void injectFragmentHome(FragmentHome fragmentHome);
}
