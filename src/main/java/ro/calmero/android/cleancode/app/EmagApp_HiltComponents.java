/*
 * Declares the Dagger component tree Hilt uses for this application. SingletonC is the root, with
 * ServiceC and ActivityRetainedC under it; ActivityC and ViewModelC sit under ActivityRetainedC;
 * FragmentC and ViewC sit under ActivityC; and ViewWithFragmentC sits under FragmentC. Each parent
 * installs a small builder module that names its child subcomponent and binds the child's Builder
 * to the matching Hilt builder interface. Hilt's component managers then reach that builder
 * through the entry-point interfaces the parent implements. The injector interfaces mixed into
 * each component give every listed application, activity, fragment and dialog class its injection
 * method at the right level.
 */
package ro.calmero.android.cleancode.app;

import chat.chat.ChatModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import ro.calmero.android.activities.WebViewActivity_GeneratedInjector;
import ro.calmero.android.cleancode._common.environment.EnvironmentProviderModule;
import ro.calmero.android.cleancode.accessibility.AccessibilitySettingsVM_HiltModules;
import ro.calmero.android.cleancode.accessibility.ActivityAccessibilitySettings_GeneratedInjector;
import ro.calmero.android.cleancode.accessibility.FragmentAccessibilitySettings_GeneratedInjector;
import ro.calmero.android.cleancode.account.presentation.view.FragmentAccount_GeneratedInjector;
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity_GeneratedInjector;
import ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsFragment_GeneratedInjector;
import ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsVM_HiltModules;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingActivity_GeneratedInjector;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingFragment_GeneratedInjector;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingVM_HiltModules;
import ro.calmero.android.cleancode.cart_new.FragmentCartRegularNew_GeneratedInjector;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage_GeneratedInjector;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageFragment_GeneratedInjector;
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout_GeneratedInjector;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.FragmentCheckoutPayment_GeneratedInjector;
import ro.calmero.android.cleancode.customerinbox.presentation.CustomerInboxVM_HiltModules;
import ro.calmero.android.cleancode.customerinbox.presentation.FragmentCustomerInbox_GeneratedInjector;
import ro.calmero.android.cleancode.home.presentation.view.FragmentHome_GeneratedInjector;
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation_GeneratedInjector;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationModule;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationVM_HiltModules;
import ro.calmero.android.cleancode.notificationsettings.presentation.ActivityNotifications_GeneratedInjector;
import ro.calmero.android.cleancode.notificationsettings.presentation.FragmentNotifications_GeneratedInjector;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM_HiltModules;
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM_HiltModules;
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionNewDialog_GeneratedInjector;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom_GeneratedInjector;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.FragmentReserveInShowroom_GeneratedInjector;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM_HiltModules;
import ro.calmero.android.cleancode.product.presentation.details.view.ActivityProductDetails_GeneratedInjector;
import ro.calmero.android.cleancode.product.presentation.details.view.FragmentProductDetails_GeneratedInjector;
import ro.calmero.android.cleancode.stories.presentation.StoriesActivity_GeneratedInjector;
import ro.calmero.android.cleancode.stories.presentation.StoriesVM_HiltModules;
import ro.calmero.android.cleancode.vouchers_v2.presentation.ActivityVouchersV2_GeneratedInjector;
import ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2VM_HiltModules;
import ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2_GeneratedInjector;
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsBottomSheetDialog_GeneratedInjector;
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM_HiltModules;
import ro.calmero.android.core.CoreModule;
import ro.calmero.android.data_sdk.DataSdkModule;
import ro.calmero.android.data_sdk.delivery.DeliveryGatewayModule;
import ro.calmero.android.data_sdk.delivery.location.GeocoderModule;
import ro.calmero.android.data_sdk.delivery.location.LocationModule;
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayModule;
import ro.calmero.android.data_sdk.emagservice.genius.GeniusModule;
import ro.calmero.android.data_sdk.favorites.FavoritesModule;
import ro.calmero.android.data_sdk.innovation.InnovationGatewayModule;
import ro.calmero.android.data_sdk.innovation.campaign.CampaignModule;
import ro.calmero.android.data_sdk.navigation.NavigationGatewayModule;
import ro.calmero.android.data_sdk.navigation.story.StoryModule;
import ro.calmero.android.data_sdk.notification.NotificationGatewayModule;
import ro.calmero.android.data_sdk.notification.inbox.InboxEventModule;
import ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsModule;
import ro.calmero.android.data_sdk.notification.push.PushModule;
import ro.calmero.android.data_sdk.order.OrderGatewayModule;
import ro.calmero.android.data_sdk.order.externalpayment.ExternalPaymentModule;
import ro.calmero.android.data_sdk.order.showroomreservation.ShowroomReservationModule;
import ro.calmero.android.data_sdk.order.thankyoupage.ThankYouPageModule;
import ro.calmero.android.data_sdk.order.voucher.VoucherModule;
import ro.calmero.android.data_sdk.product.ProductGatewayModule;
import ro.calmero.android.data_sdk.product.productreviews.ProductReviewsModule;
import ro.calmero.android.data_sdk.user.UserGatewayModule;
import ro.calmero.android.data_sdk.user.address.AddressModule;
import ro.calmero.android.data_sdk.user.company.CompanyModule;
import ro.calmero.android.data_sdk.user.formfield.FormFieldModule;
import ro.calmero.android.data_sdk.user.user.UserModule;
import ro.calmero.android.di.CoreAppModule;
import ro.calmero.android.pushkit.PushKitModule;

/**
 * Holder for the nested modules and components only; the private constructor below means it is
 * never instantiated.
 */
public final class EmagApp_HiltComponents {
  private EmagApp_HiltComponents() {}

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component installs this
   * module, here SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each retained activity scope is built from the root and sees all
   * singleton bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete retained builder under Hilt's interface, so the entry point on
     * SingletonC can return it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every activity component is built from, and inherits
   * bindings of, the retained component that outlives the activity.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, making view model components siblings of activity
   * components rather than their children, so view models cannot see activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views attached directly to an activity get a component that sees
   * activity bindings but not fragment ones.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; every fragment component is therefore a child of its host activity's
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a view created inside a fragment resolves fragment bindings as well
   * as activity ones.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component with no modules or injectors of its own: whatever it provides comes from
   * FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending Hilt's builder interface lets ViewComponentManager create this component through
     * the entry point on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, built from ActivityC. Each listed fragment or dialog injector
   * interface adds the injection method for that class. FragmentEntryPoint supplies the default
   * view model factory to fragments, and the last entry point hands out the ViewWithFragmentC
   * builder that its module binds.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent, FragmentAccessibilitySettings_GeneratedInjector, FragmentAccount_GeneratedInjector, CompanyDetailsFragment_GeneratedInjector, CompaniesListingFragment_GeneratedInjector, FragmentCartRegularNew_GeneratedInjector, ThankYouPageFragment_GeneratedInjector, FragmentCheckoutPayment_GeneratedInjector, FragmentCustomerInbox_GeneratedInjector, FragmentHome_GeneratedInjector, FragmentNotifications_GeneratedInjector, NotificationPermissionNewDialog_GeneratedInjector, FragmentReserveInShowroom_GeneratedInjector, FragmentProductDetails_GeneratedInjector, FragmentVouchersV2_GeneratedInjector, VoucherDetailsBottomSheetDialog_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    /**
     * FragmentComponentManager obtains this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Sibling of FragmentC under ActivityC, with no modules, so it offers only what the activity and
   * its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model component, built from ActivityRetainedC. Each BindsModule here puts a view
   * model's provider into the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. The matching KeyModule lists in ActivityRetainedC name the same
   * eleven view models. BottomNavigationModule is the only plain module, so its bindings exist
   * only at view model level.
   */
  @Subcomponent(
      modules = {
          AccessibilitySettingsVM_HiltModules.BindsModule.class,
          BottomNavigationModule.class,
          BottomNavigationVM_HiltModules.BindsModule.class,
          CompaniesListingVM_HiltModules.BindsModule.class,
          CompanyDetailsVM_HiltModules.BindsModule.class,
          CustomerInboxVM_HiltModules.BindsModule.class,
          FragmentVouchersV2VM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          NotificationPermissionDialogVM_HiltModules.BindsModule.class,
          NotificationsVM_HiltModules.BindsModule.class,
          ReserveInShowroomVM_HiltModules.BindsModule.class,
          StoriesVM_HiltModules.BindsModule.class,
          VoucherDetailsVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // ViewModelComponentBuilder is bound to this Builder by ViewModelCBuilderModule, which
    // ActivityRetainedC installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, built from ActivityRetainedC. Its two builder modules make FragmentC
   * and ViewC its children, and the two Hilt activity modules supply activity-level bindings and
   * the default view model factory. The entry points let Hilt's managers fetch fragment and view
   * builders and the view model factories. Each listed activity injector adds that activity's
   * injection method.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, WebViewActivity_GeneratedInjector, ActivityAccessibilitySettings_GeneratedInjector, AddressListingActivity_GeneratedInjector, CompaniesListingActivity_GeneratedInjector, ActivityThankYouPage_GeneratedInjector, ActivityCheckout_GeneratedInjector, ActivityBottomNavigation_GeneratedInjector, ActivityNotifications_GeneratedInjector, ActivityReserveInShowroom_GeneratedInjector, ActivityProductDetails_GeneratedInjector, StoriesActivity_GeneratedInjector, ActivityVouchersV2_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // ActivityComponentManager gets this builder through ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component kept for the life of an activity across configuration changes, built from
   * SingletonC. The KeyModule entries declare which view model keys exist, while the builder
   * modules make ActivityC and ViewModelC its children. The lifecycle and SavedStateHandle modules
   * bind retained-scope objects that view models and activities share. Removing a KeyModule while
   * keeping its BindsModule in ViewModelC would leave that view model unreachable through the
   * factory.
   */
  @Subcomponent(
      modules = {
          AccessibilitySettingsVM_HiltModules.KeyModule.class,
          BottomNavigationVM_HiltModules.KeyModule.class,
          CompaniesListingVM_HiltModules.KeyModule.class,
          CompanyDetailsVM_HiltModules.KeyModule.class,
          CustomerInboxVM_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FragmentVouchersV2VM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          NotificationPermissionDialogVM_HiltModules.KeyModule.class,
          NotificationsVM_HiltModules.KeyModule.class,
          ReserveInShowroomVM_HiltModules.KeyModule.class,
          StoriesVM_HiltModules.KeyModule.class,
          VoucherDetailsVM_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    // Returned by the retained-component builder entry point that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component under SingletonC with no modules or service injectors listed, so
   * services see only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager reaches this builder through ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component for the whole process. It carries both the jakarta and javax Singleton
   * annotations, so bindings scoped with either one can live here. Its modules bind the
   * application context, app and core services, and the data gateways shared by every screen. The
   * two builder modules attach ActivityRetainedC and ServiceC. The application's own injector and
   * the builder entry points are what Hilt calls first; every other component is created below
   * this one.
   */
  @Singleton
  @javax.inject.Singleton
  @Component(
      modules = {
          AddressModule.class,
          ApplicationContextModule.class,
          CampaignModule.class,
          ChatModule.class,
          CompanyModule.class,
          CoreAppModule.class,
          CoreModule.class,
          DataSdkModule.class,
          DeliveryGatewayModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          EmagServiceGatewayModule.class,
          EnvironmentProviderModule.class,
          ExternalPaymentModule.class,
          FavoritesModule.class,
          FormFieldModule.class,
          GeniusModule.class,
          GeocoderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InboxEventModule.class,
          InnovationGatewayModule.class,
          LocationModule.class,
          NavigationGatewayModule.class,
          NotificationGatewayModule.class,
          NotificationSettingsModule.class,
          OrderGatewayModule.class,
          ProductGatewayModule.class,
          ProductReviewsModule.class,
          PushKitModule.class,
          PushModule.class,
          ShowroomReservationModule.class,
          StoryModule.class,
          ThankYouPageModule.class,
          UserGatewayModule.class,
          UserModule.class,
          VoucherModule.class
      }
  )
  public abstract static class SingletonC implements EmagApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }
}
