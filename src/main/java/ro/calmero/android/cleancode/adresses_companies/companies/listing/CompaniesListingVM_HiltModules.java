/*
 * Registers CompaniesListingVM under its class key in two multibinding maps. BindsModule puts the
 * view model itself in the map, and KeyModule maps the same class to true.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompaniesListingVM_HiltModules {
  private CompaniesListingVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound directly as a ViewModel, because its constructor takes only
     * dependencies the graph can supply.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CompaniesListingVM.class)
    public abstract ViewModel binds(CompaniesListingVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompaniesListingVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
