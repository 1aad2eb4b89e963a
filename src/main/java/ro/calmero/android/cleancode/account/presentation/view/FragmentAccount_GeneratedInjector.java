package ro.calmero.android.cleancode.account.presentation.view;

/**
 * Injects the fields of a FragmentAccount instance before any of them are read.
 */
public interface FragmentAccount_GeneratedInjector {
  void injectFragmentAccount(FragmentAccount fragmentAccount);
}
