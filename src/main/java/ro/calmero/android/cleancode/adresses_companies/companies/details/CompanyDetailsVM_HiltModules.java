/*
 * Registers CompanyDetailsVM under its class key in two multibinding maps. BindsModule maps the
 * class to CompanyDetailsVM.Factory, and KeyModule maps the same class to true.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompanyDetailsVM_HiltModules {
  private CompanyDetailsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the factory rather than a view model instance, because building the view model needs a
     * CompaniesArgs value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CompanyDetailsVM.class)
    public abstract Object bind(CompanyDetailsVM.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyDetailsVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
