/*
 * Wires the app's object graph for Hilt as a tree of components, each holding its parents by
 * reference. builder() takes an ApplicationContextModule, and build() returns the root
 * SingletonCImpl. Its retainedComponentBuilder() leads to ActivityRetainedCImpl, then
 * ActivityCImpl, FragmentCImpl and the two view components. ViewModelCImpl hangs off the retained
 * level and ServiceCImpl off the root. Each component keeps integer-keyed SwitchingProvider
 * objects whose get() switches on an id to build one binding, reading sibling provider fields only
 * at call time. App-wide objects sit in DoubleCheck-wrapped fields on SingletonCImpl, so every
 * child component that reads the same field gets the same instance.
 */
package ro.calmero.android.cleancode.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import chat.chat.ChatModule_Companion_ProvideChatApiService$data_sdk_releaseFactory;
import chat.chat.ChatRepositoryImpl;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import ro.calmero.android.activities.WebViewActivity;
import ro.calmero.android.activities.WebViewActivity_MembersInjector;
import ro.calmero.android.cleancode._common.environment.EnvironmentProviderModule_ProvideEnvironmentFactory;
import ro.calmero.android.cleancode._common.error.ErrorHandler;
import ro.calmero.android.cleancode.accessibility.AccessibilitySettingsVM;
import ro.calmero.android.cleancode.accessibility.AccessibilitySettingsVM_HiltModules;
import ro.calmero.android.cleancode.accessibility.AccessibilitySettingsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import ro.calmero.android.cleancode.accessibility.AccessibilitySettingsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.accessibility.ActivityAccessibilitySettings;
import ro.calmero.android.cleancode.accessibility.FragmentAccessibilitySettings;
import ro.calmero.android.cleancode.account.presentation.view.FragmentAccount;
import ro.calmero.android.cleancode.account.presentation.view.FragmentAccount_MembersInjector;
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity;
import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs;
import ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsFragment;
import ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsVM;
import ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsVM_HiltModules;
import ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsVM_HiltModules_BindsModule_Bind_LazyMapKey;
import ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingActivity;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingFragment;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingVM;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingVM_HiltModules;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingVM_HiltModules_BindsModule_Binds_LazyMapKey;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.cart_new.FragmentCartRegularNew;
import ro.calmero.android.cleancode.cart_new.FragmentCartRegularNew_MembersInjector;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageFragment;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageFragment_MembersInjector;
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.FragmentCheckoutPayment;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.FragmentCheckoutPayment_MembersInjector;
import ro.calmero.android.cleancode.customerinbox.presentation.CustomerInboxVM;
import ro.calmero.android.cleancode.customerinbox.presentation.CustomerInboxVM_HiltModules;
import ro.calmero.android.cleancode.customerinbox.presentation.CustomerInboxVM_HiltModules_BindsModule_Binds_LazyMapKey;
import ro.calmero.android.cleancode.customerinbox.presentation.CustomerInboxVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.customerinbox.presentation.FragmentCustomerInbox;
import ro.calmero.android.cleancode.home.presentation.view.FragmentHome;
import ro.calmero.android.cleancode.home.presentation.view.FragmentHome_MembersInjector;
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation;
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation_MembersInjector;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavTabChangedFlowImpl;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationModule_ProvideCoinsPillCacheGuardFactory;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationModule_ProvideCoinsPopupCacheGuardFactory;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationVM;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationVM_HiltModules;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationVM_HiltModules_BindsModule_Binds_LazyMapKey;
import ro.calmero.android.cleancode.navigation.bottom.BottomNavigationVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.navigation.bottom.NavDestinationChangedFlowImpl;
import ro.calmero.android.cleancode.notificationsettings.domain.usecase.AreNotificationsEnabledTask;
import ro.calmero.android.cleancode.notificationsettings.presentation.ActivityNotifications;
import ro.calmero.android.cleancode.notificationsettings.presentation.FragmentNotifications;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsArgs;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM_HiltModules;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM_HiltModules_BindsModule_Bind_LazyMapKey;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM;
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM_HiltModules;
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM_HiltModules_BindsModule_Bind_LazyMapKey;
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionNewDialog;
import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.FragmentReserveInShowroom;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM_HiltModules;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM_HiltModules_BindsModule_Bind_LazyMapKey;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.product.presentation.details.view.ActivityProductDetails;
import ro.calmero.android.cleancode.product.presentation.details.view.FragmentProductDetails;
import ro.calmero.android.cleancode.product.presentation.details.view.FragmentProductDetails_MembersInjector;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.cleancode.stories.presentation.StoriesActivity;
import ro.calmero.android.cleancode.stories.presentation.StoriesVM;
import ro.calmero.android.cleancode.stories.presentation.StoriesVM_HiltModules;
import ro.calmero.android.cleancode.stories.presentation.StoriesVM_HiltModules_BindsModule_Binds_LazyMapKey;
import ro.calmero.android.cleancode.stories.presentation.StoriesVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask;
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs;
import ro.calmero.android.cleancode.vouchers_v2.presentation.ActivityVouchersV2;
import ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2;
import ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2VM;
import ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2VM_HiltModules;
import ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2VM_HiltModules_BindsModule_Bind_LazyMapKey;
import ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2VM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsBottomSheetDialog;
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM;
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM_HiltModules;
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import ro.calmero.android.core.CoreModule_ProvideAppScopeFactory;
import ro.calmero.android.core.CoreModule_ProvideDataStoreFactory;
import ro.calmero.android.core.CoreModule_ProvideSharedPreferencesFactory;
import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.core.datastore.DataStoreProtoHelper;
import ro.calmero.android.core.environment.EnvironmentProvider;
import ro.calmero.android.data_sdk.DataSdkCleanerImpl;
import ro.calmero.android.data_sdk._common.CacheGuard;
import ro.calmero.android.data_sdk.delivery.DeliveryGateway;
import ro.calmero.android.data_sdk.delivery.DeliveryGatewayDB;
import ro.calmero.android.data_sdk.delivery.DeliveryGatewayModule_Companion_ProvideDeliveryDatabase$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.delivery.location.GeocoderModule_ProvideGeocoderFactory;
import ro.calmero.android.data_sdk.delivery.location.LocationModule_Companion_ProvideLocalityDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.delivery.location.LocationModule_Companion_ProvideLocationApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.delivery.location.LocationModule_Companion_ProvideLocationLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.delivery.location.LocationModule_Companion_ProvidePostalCodeDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.delivery.location.LocationModule_Companion_ProvideRegionDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.delivery.location.LocationRepositoryImpl;
import ro.calmero.android.data_sdk.delivery.location.local.LocalityDao;
import ro.calmero.android.data_sdk.delivery.location.local.LocationLocalDS;
import ro.calmero.android.data_sdk.delivery.location.local.PostalCodeDao;
import ro.calmero.android.data_sdk.delivery.location.local.RegionDao;
import ro.calmero.android.data_sdk.delivery.location.remote.LocationRemoteDsImpl;
import ro.calmero.android.data_sdk.emagservice.EmagServiceGateway;
import ro.calmero.android.data_sdk.emagservice.genius.GeniusModule_Companion_ProvideGeniusApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.emagservice.genius.GeniusModule_Companion_ProvideGeniusLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.emagservice.genius.GeniusRepositoryImpl;
import ro.calmero.android.data_sdk.emagservice.genius.local.GeniusLocalDS;
import ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusRemoteDsImpl;
import ro.calmero.android.data_sdk.innovation.InnovationGateway;
import ro.calmero.android.data_sdk.innovation.campaign.CampaignModule_Companion_ProvideCampaignApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.innovation.campaign.CampaignModule_Companion_ProvideCampaignRemoteDs$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.innovation.campaign.CampaignRepositoryImpl;
import ro.calmero.android.data_sdk.innovation.campaign.local.CampaignLocalDs;
import ro.calmero.android.data_sdk.innovation.campaign.remote.CampaignRemoteDsImpl;
import ro.calmero.android.data_sdk.navigation.NavigationGateway;
import ro.calmero.android.data_sdk.navigation.NavigationGatewayDB;
import ro.calmero.android.data_sdk.navigation.NavigationGatewayModule_Companion_ProvideNavigationDatabase$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.navigation.story.StoryModule_Companion_ProvideStoriesLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.navigation.story.StoryModule_Companion_ProvideStoryApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.navigation.story.StoryModule_Companion_ProvideStoryDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.navigation.story.StoryRepositoryImpl;
import ro.calmero.android.data_sdk.navigation.story.local.StoryDao;
import ro.calmero.android.data_sdk.navigation.story.local.StoryLocalDS;
import ro.calmero.android.data_sdk.navigation.story.remote.StoryRemoteDsImpl;
import ro.calmero.android.data_sdk.notification.NotificationGateway;
import ro.calmero.android.data_sdk.notification.NotificationGatewayDB;
import ro.calmero.android.data_sdk.notification.NotificationGatewayModule_Companion_ProvideNotificationSettingsDataBase$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.inbox.InboxEventModule_Companion_ProvideInboxApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.inbox.InboxEventModule_Companion_ProvideInboxLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.inbox.InboxEventRepositoryImpl;
import ro.calmero.android.data_sdk.notification.inbox.local.InboxEventLocalDS;
import ro.calmero.android.data_sdk.notification.inbox.remote.InboxEventRemoteDSImpl;
import ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsModule_Companion_ProvideNotificationSettingsApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsModule_Companion_ProvideNotificationSettingsCacheGuardFactory;
import ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsModule_Companion_ProvideNotificationSettingsDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsModule_Companion_ProvideNotificationSettingsLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsRepositoryImpl;
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsDao;
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsLocalDS;
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.NotificationSettingsRemoteDsImpl;
import ro.calmero.android.data_sdk.notification.push.PushModule_Companion_ProvidePushApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.push.PushModule_Companion_ProvidePushLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.notification.push.PushRepositoryImpl;
import ro.calmero.android.data_sdk.notification.push.local.PushLocalDS;
import ro.calmero.android.data_sdk.notification.push.remote.PushRemoteDsImpl;
import ro.calmero.android.data_sdk.order.OrderGateway;
import ro.calmero.android.data_sdk.order.OrderGatewayDB;
import ro.calmero.android.data_sdk.order.OrderGatewayModule_Companion_ProvideOrderDataBase$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.order.externalpayment.ExternalPaymentModule_Companion_ProvideGooglePaymentsClient$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.order.externalpayment.ExternalPaymentRepositoryImpl;
import ro.calmero.android.data_sdk.order.externalpayment.remote.ExternalPaymentRemoteDSImpl;
import ro.calmero.android.data_sdk.order.showroomreservation.ShowroomReservationModule_Companion_ProvideShowroomReservationApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.order.showroomreservation.ShowroomReservationRepositoryImpl;
import ro.calmero.android.data_sdk.order.showroomreservation.remote.ShowroomReservationRemoteDsImpl;
import ro.calmero.android.data_sdk.order.thankyoupage.ThankYouPageModule_Companion_ProvideThankYouPageApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.order.thankyoupage.ThankYouPageRepositoryImpl;
import ro.calmero.android.data_sdk.order.thankyoupage.remote.ThankYouPageRemoteDsImpl;
import ro.calmero.android.data_sdk.order.voucher.VoucherModule_Companion_ProvideVoucherApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.order.voucher.VoucherModule_Companion_ProvideVoucherDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.order.voucher.VoucherModule_Companion_ProvideVoucherLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.order.voucher.VoucherRepositoryImpl;
import ro.calmero.android.data_sdk.order.voucher.local.VoucherDao;
import ro.calmero.android.data_sdk.order.voucher.local.VoucherLocalDS;
import ro.calmero.android.data_sdk.order.voucher.remote.VoucherRemoteDsImpl;
import ro.calmero.android.data_sdk.user.UserGateway;
import ro.calmero.android.data_sdk.user.UserGatewayDB;
import ro.calmero.android.data_sdk.user.UserGatewayModule_Companion_ProvideUserDatabase$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.address.AddressModule_Companion_ProvideAddressApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.address.AddressModule_Companion_ProvideAddressDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.address.AddressModule_Companion_ProvideAddressLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.address.AddressRepositoryImpl;
import ro.calmero.android.data_sdk.user.address.local.AddressDao;
import ro.calmero.android.data_sdk.user.address.local.AddressLocalDS;
import ro.calmero.android.data_sdk.user.address.remote.AddressRemoteDsImpl;
import ro.calmero.android.data_sdk.user.chat.remote.ChatRemoteDsImpl;
import ro.calmero.android.data_sdk.user.company.CompanyModule_Companion_ProvideCompanyApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.company.CompanyModule_Companion_ProvideCompanyDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.company.CompanyModule_Companion_ProvideCompanyLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.company.CompanyRepositoryImpl;
import ro.calmero.android.data_sdk.user.company.local.CompanyDao;
import ro.calmero.android.data_sdk.user.company.local.CompanyLocalDS;
import ro.calmero.android.data_sdk.user.company.remote.CompanyRemoteDsImpl;
import ro.calmero.android.data_sdk.user.formfield.FormFieldModule_Companion_ProvideFormFieldApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.formfield.FormFieldModule_Companion_ProvideFormFieldDao$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.formfield.FormFieldModule_Companion_ProvideFormFieldLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.formfield.FormFieldRepositoryImpl;
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldDao;
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldLocalDS;
import ro.calmero.android.data_sdk.user.formfield.remote.FormFieldRemoteDsImpl;
import ro.calmero.android.data_sdk.user.user.UserModule_Companion_ProvideUserApiService$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.user.UserModule_Companion_ProvideUserLocalDS$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.user.UserModule_Companion_ProvideUserLocalDataStore$data_sdk_releaseFactory;
import ro.calmero.android.data_sdk.user.user.UserRepositoryImpl;
import ro.calmero.android.data_sdk.user.user.local.UserLocalDS;
import ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity;
import ro.calmero.android.data_sdk.user.user.remote.UserRemoteDSImpl;
import ro.calmero.android.di.CoreAppModule_Companion_ProvideNotificationManagerCompatFactory;
import ro.calmero.android.di.CoreAppModule_Companion_ProvideRemoteConfigAdapterFactory;

/**
 * Entry point whose constructor is private, so callers reach the graph only through the static
 * builder() method.
 */
public final class DaggerEmagApp_HiltComponents_SingletonC {
  private DaggerEmagApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder with no module set, so build() fails until
   * applicationContextModule(...) has been called on that same builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before the root is built. The field is not final, so a second
   * call to applicationContextModule replaces the first value rather than failing.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module right here. Without
     * this check a missing context would only surface later, when some provider first reads the
     * module inside a switch case.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each build() creates a new, independent SingletonCImpl. Building twice gives two graphs
     * whose DoubleCheck fields cache separately, so "singletons" are only single within one graph.
     */
    public EmagApp_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException when applicationContextModule(...)
      // was never called, naming ApplicationContextModule in the message.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the retained component. It keeps the root it was created from, so every retained
   * component it builds resolves app-wide bindings against that same SingletonCImpl.
   */
  private static final class ActivityRetainedCBuilder implements EmagApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects a null holder immediately. A holder is required before build() will run.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public EmagApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was skipped. Otherwise each
      // call returns a new ActivityRetainedCImpl with its own lifecycle cache.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Carries both ancestors so the activity component it builds can pass them down again to
   * fragment, view and view-model builders.
   */
  private static final class ActivityCBuilder implements EmagApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public EmagApp_HiltComponents.ActivityC build() {
      // Requires activity(...) first. Each build creates a new ActivityCImpl, while the singleton
      // and retained parents passed in are shared by reference, not copied.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds all three ancestor components. The fragment is only null-checked and forwarded, and the
   * resulting FragmentCImpl resolves every injected dependency through singletonCImpl.
   */
  private static final class FragmentCBuilder implements EmagApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public EmagApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was not called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Used for views that sit inside a fragment. Unlike ViewCBuilder, it also forwards the
   * FragmentCImpl, so the resulting component sits one level below the fragment.
   */
  private static final class ViewWithFragmentCBuilder implements EmagApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EmagApp_HiltComponents.ViewWithFragmentC build() {
      // A missing view throws IllegalStateException. Otherwise each call builds a new component
      // that holds all four ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds view components whose parent is the activity directly, with no fragment level in
   * between.
   */
  private static final class ViewCBuilder implements EmagApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EmagApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs two inputs, a SavedStateHandle and a ViewModelLifecycle. It attaches the result to the
   * retained component rather than to any ActivityCImpl, so view-model bindings are scoped under
   * the retained level.
   */
  private static final class ViewModelCBuilder implements EmagApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is checked for null here and kept until build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public EmagApp_HiltComponents.ViewModelC build() {
      // The two requirements are checked in this order, so when neither was set the
      // IllegalStateException names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl is created on each build, so its DoubleCheck and SingleCheck caches
      // belong to that one component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds service components directly under the root, skipping the retained and activity levels
   * entirely.
   */
  private static final class ServiceCBuilder implements EmagApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public EmagApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds references to all four ancestor components and exposes no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends EmagApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects fragment fields by reading app-wide objects from singletonCImpl. Fragments whose
   * inject method has an empty body get no field injection from this component at all.
   */
  private static final class FragmentCImpl extends EmagApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments reuse the host activity's factory construction, so a fragment and its activity see
     * the same eleven view-model keys. Each call still builds a new factory object with a new
     * ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as parent, so views built from it sit below the fragment
     * rather than directly below the activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to a private helper that returns the instance. The public method discards that
     * return value to keep the interface method void.
     */
    @Override
    public void injectFragmentAccount(FragmentAccount fragmentAccount) {
      injectFragmentAccount2(fragmentAccount);
    }

    /**
     * Empty body: this component sets no fields on CompaniesListingFragment. The same holds for
     * every other inject method below whose body is empty.
     */
    @Override
    public void injectCompaniesListingFragment(CompaniesListingFragment companiesListingFragment) {
    }

    @Override
    public void injectCompanyDetailsFragment(CompanyDetailsFragment companyDetailsFragment) {
    }

    @Override
    public void injectFragmentCartRegularNew(FragmentCartRegularNew fragmentCartRegularNew) {
      injectFragmentCartRegularNew2(fragmentCartRegularNew);
    }

    @Override
    public void injectThankYouPageFragment(ThankYouPageFragment thankYouPageFragment) {
      injectThankYouPageFragment2(thankYouPageFragment);
    }

    @Override
    public void injectFragmentCheckoutPayment(FragmentCheckoutPayment fragmentCheckoutPayment) {
      injectFragmentCheckoutPayment2(fragmentCheckoutPayment);
    }

    @Override
    public void injectFragmentCustomerInbox(FragmentCustomerInbox fragmentCustomerInbox) {
    }

    @Override
    public void injectFragmentHome(FragmentHome fragmentHome) {
      injectFragmentHome2(fragmentHome);
    }

    @Override
    public void injectFragmentNotifications(FragmentNotifications fragmentNotifications) {
    }

    @Override
    public void injectFragmentReserveInShowroom(
        FragmentReserveInShowroom fragmentReserveInShowroom) {
    }

    @Override
    public void injectFragmentProductDetails(FragmentProductDetails fragmentProductDetails) {
      injectFragmentProductDetails2(fragmentProductDetails);
    }

    @Override
    public void injectFragmentAccessibilitySettings(
        FragmentAccessibilitySettings fragmentAccessibilitySettings) {
    }

    @Override
    public void injectFragmentVouchersV2(FragmentVouchersV2 fragmentVouchersV2) {
    }

    @Override
    public void injectVoucherDetailsBottomSheetDialog(
        VoucherDetailsBottomSheetDialog voucherDetailsBottomSheetDialog) {
    }

    @Override
    public void injectNotificationPermissionNewDialog(
        NotificationPermissionNewDialog notificationPermissionNewDialog) {
    }

    /**
     * Reads the shared NotificationGateway. Because that provider is DoubleCheck-wrapped, the
     * first fragment to reach this line may trigger construction of the gateway and its three
     * repositories (singleton ids 1, 2, 6 and 9). Later injections reuse that instance.
     */
    private FragmentAccount injectFragmentAccount2(FragmentAccount instance) {
      FragmentAccount_MembersInjector.injectNotificationGatewayApi(instance, singletonCImpl.notificationGatewayProvider.get());
      return instance;
    }

    /**
     * Fields are set in call order, the order gateway before the web-view task. Both come from
     * DoubleCheck fields, so every new FragmentCartRegularNew receives the same two objects.
     */
    private FragmentCartRegularNew injectFragmentCartRegularNew2(FragmentCartRegularNew instance) {
      FragmentCartRegularNew_MembersInjector.injectOrderGatewayApi(instance, singletonCImpl.orderGatewayProvider.get());
      FragmentCartRegularNew_MembersInjector.injectSslWebViewSeenTask(instance, singletonCImpl.sSLWebViewSeenTaskProvider.get());
      return instance;
    }

    /**
     * notificationManagerCompat() is not cached in this component, so the module factory runs
     * again for every ThankYouPageFragment injected.
     */
    private ThankYouPageFragment injectThankYouPageFragment2(ThankYouPageFragment instance) {
      ThankYouPageFragment_MembersInjector.injectNotificationManagerCompat(instance, singletonCImpl.notificationManagerCompat());
      return instance;
    }

    /**
     * Receives the same OrderGateway instance as the cart and product-details fragments, since all
     * three read orderGatewayProvider.
     */
    private FragmentCheckoutPayment injectFragmentCheckoutPayment2(FragmentCheckoutPayment instance) {
      FragmentCheckoutPayment_MembersInjector.injectOrderGatewayApi(instance, singletonCImpl.orderGatewayProvider.get());
      return instance;
    }

    /**
     * Three separate app-wide gateways are injected. On first access, the innovation gateway
     * builds InnovationGateway through campaignRepositoryImpl(), which pulls campaign ids 48 and
     * 49 in the singleton switch.
     */
    private FragmentHome injectFragmentHome2(FragmentHome instance) {
      FragmentHome_MembersInjector.injectNotificationGatewayApi(instance, singletonCImpl.notificationGatewayProvider.get());
      FragmentHome_MembersInjector.injectNavigationGatewayApi(instance, singletonCImpl.navigationGatewayProvider.get());
      FragmentHome_MembersInjector.injectInnovationGatewayApi(instance, singletonCImpl.innovationGatewayProvider.get());
      return instance;
    }

    /**
     * The third field is not shared. checkNotificationDialogPDTask() makes a new task for each
     * injected fragment, while the two gateways beside it are the cached app-wide instances.
     */
    private FragmentProductDetails injectFragmentProductDetails2(FragmentProductDetails instance) {
      FragmentProductDetails_MembersInjector.injectOrderGatewayApi(instance, singletonCImpl.orderGatewayProvider.get());
      FragmentProductDetails_MembersInjector.injectEmagServiceGatewayApi(instance, singletonCImpl.emagServiceGatewayProvider.get());
      FragmentProductDetails_MembersInjector.injectCheckForNotificationSettingsTaskPD(instance, checkNotificationDialogPDTask());
      return instance;
    }

    /**
     * Combines the notification gateway, a freshly produced NotificationManagerCompat and the
     * remote-config adapter. Only the manager is new per call; the other two come from DoubleCheck
     * providers, so repeated calls share them.
     */
    private CheckNotificationDialogPDTask checkNotificationDialogPDTask() {
      return new CheckNotificationDialogPDTask(singletonCImpl.notificationGatewayProvider.get(), singletonCImpl.notificationManagerCompat(), singletonCImpl.provideRemoteConfigAdapterProvider.get());
    }
  }

  /**
   * Like the view-with-fragment component, it keeps ancestor references and offers no bindings of
   * its own.
   */
  private static final class ViewCImpl extends EmagApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Links activities to the view-model machinery and injects fields into the two activities that
   * take them. Every other activity inject method has an empty body.
   */
  private static final class ActivityCImpl extends EmagApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Pairs the map of view-model classes Hilt may create with a builder for a new ViewModelCImpl.
     * Hilt's factory consults that key map to tell which classes it should create itself. Every
     * call builds a fresh key map and a fresh builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Immutable map of eleven entries keyed by class-name strings, which LazyClassKeyMap matches
      // against Class keys by name on lookup. The eleven keys are the six plain view models plus
      // the five assisted ones, matching the six entries of getHiltViewModelMap and the five of
      // getHiltViewModelAssistedMap. A view model added to one map but not here would not be
      // recognised.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(11).put(AccessibilitySettingsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccessibilitySettingsVM_HiltModules.KeyModule.provide()).put(BottomNavigationVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BottomNavigationVM_HiltModules.KeyModule.provide()).put(CompaniesListingVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompaniesListingVM_HiltModules.KeyModule.provide()).put(CompanyDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyDetailsVM_HiltModules.KeyModule.provide()).put(CustomerInboxVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerInboxVM_HiltModules.KeyModule.provide()).put(FragmentVouchersV2VM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FragmentVouchersV2VM_HiltModules.KeyModule.provide()).put(NotificationPermissionDialogVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationPermissionDialogVM_HiltModules.KeyModule.provide()).put(NotificationsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsVM_HiltModules.KeyModule.provide()).put(ReserveInShowroomVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReserveInShowroomVM_HiltModules.KeyModule.provide()).put(StoriesVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StoriesVM_HiltModules.KeyModule.provide()).put(VoucherDetailsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoucherDetailsVM_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder on each call. Two calls lead to two separate ViewModelCImpl objects,
     * each with its own cached coin guards and assisted factories.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Hands this activity component down as parent, so all fragments of one activity share its
      // singleton and retained references.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Builds views whose parent is this activity, without passing through any fragment
      // component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectActivityAccessibilitySettings(
        ActivityAccessibilitySettings activityAccessibilitySettings) {
    }

    @Override
    public void injectActivityCheckout(ActivityCheckout activityCheckout) {
    }

    @Override
    public void injectActivityNotifications(ActivityNotifications activityNotifications) {
    }

    @Override
    public void injectActivityProductDetails(ActivityProductDetails activityProductDetails) {
    }

    @Override
    public void injectActivityReserveInShowroom(
        ActivityReserveInShowroom activityReserveInShowroom) {
    }

    @Override
    public void injectActivityThankYouPage(ActivityThankYouPage activityThankYouPage) {
    }

    @Override
    public void injectActivityVouchersV2(ActivityVouchersV2 activityVouchersV2) {
    }

    @Override
    public void injectAddressListingActivity(AddressListingActivity addressListingActivity) {
    }

    /**
     * One of only two activities here that receive fields. Its private helper supplies a new
     * AreNotificationsEnabledTask for each activity instance.
     */
    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public void injectActivityBottomNavigation(ActivityBottomNavigation activityBottomNavigation) {
      injectActivityBottomNavigation2(activityBottomNavigation);
    }

    @Override
    public void injectCompaniesListingActivity(CompaniesListingActivity companiesListingActivity) {
    }

    @Override
    public void injectStoriesActivity(StoriesActivity storiesActivity) {
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectAreNotificationsEnabledTask(instance, areNotificationsEnabledTask());
      return instance;
    }

    /**
     * Both flow objects come from DoubleCheck fields. The activity and BottomNavigationVM, which
     * reads navDestinationChangedFlowImplProvider in view-model case 1, therefore hold the same
     * NavDestinationChangedFlowImpl instance.
     */
    private ActivityBottomNavigation injectActivityBottomNavigation2(ActivityBottomNavigation instance) {
      ActivityBottomNavigation_MembersInjector.injectBottomNavTabChangedFlow(instance, singletonCImpl.bottomNavTabChangedFlowImplProvider.get());
      ActivityBottomNavigation_MembersInjector.injectNavDestinationChangedFlow(instance, singletonCImpl.navDestinationChangedFlowImplProvider.get());
      return instance;
    }

    /**
     * Takes the same three inputs, in the same order, as checkNotificationDialogPDTask() in
     * FragmentCImpl. Only the NotificationManagerCompat is produced anew on each call.
     */
    private AreNotificationsEnabledTask areNotificationsEnabledTask() {
      return new AreNotificationsEnabledTask(singletonCImpl.notificationGatewayProvider.get(), singletonCImpl.notificationManagerCompat(), singletonCImpl.provideRemoteConfigAdapterProvider.get());
    }
  }

  /**
   * Holds per-view-model providers of three kinds. Plain ones build a new view model on every
   * get(), DoubleCheck ones cache the coin guards for this component, and SingleCheck ones cache
   * the five assisted factories.
   */
  private static final class ViewModelCImpl extends EmagApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Unscoped: each get() runs case 0 and constructs a new AccessibilitySettingsVM.
     */
    Provider<AccessibilitySettingsVM> accessibilitySettingsVMProvider;

    /**
     * Cached per ViewModelCImpl, so BottomNavigationVM instances created through the same
     * component share one popup guard. The pill guard below works the same way.
     */
    Provider<CacheGuard> provideCoinsPopupCacheGuardProvider;

    Provider<CacheGuard> provideCoinsPillCacheGuardProvider;

    /**
     * Unscoped: each get() runs case 1 and builds a new BottomNavigationVM, but the two guards it
     * reads stay cached.
     */
    Provider<BottomNavigationVM> bottomNavigationVMProvider;

    Provider<CompaniesListingVM> companiesListingVMProvider;

    Provider<CustomerInboxVM> customerInboxVMProvider;

    Provider<StoriesVM> storiesVMProvider;

    Provider<VoucherDetailsVM> voucherDetailsVMProvider;

    /**
     * The numbered factoryProvider fields hold assisted factories for ids 8 to 12, in order:
     * CompanyDetails, FragmentVouchersV2, NotificationPermissionDialog, Notifications and
     * ReserveInShowroom.
     */
    Provider<CompanyDetailsVM.Factory> factoryProvider;

    Provider<FragmentVouchersV2VM.Factory> factoryProvider2;

    Provider<NotificationPermissionDialogVM.Factory> factoryProvider3;

    Provider<NotificationsVM.Factory> factoryProvider4;

    Provider<ReserveInShowroomVM.Factory> factoryProvider5;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Every provider field must be set before getHiltViewModelMap() or
      // getHiltViewModelAssistedMap() is called, because both read these fields directly.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Maps each field to its id. Assignment order does not matter, because SwitchingProvider.get()
     * reads sibling fields only when a view model is requested, after the constructor has
     * returned. For example, bottomNavigationVMProvider (id 1) is assigned after the guards (ids 2
     * and 3), yet swapping them would still find both guards set at get() time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accessibilitySettingsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      // DoubleCheck caches the first result under a lock, so even concurrent calls within one
      // component receive the same CacheGuard.
      this.provideCoinsPopupCacheGuardProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.provideCoinsPillCacheGuardProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.bottomNavigationVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.companiesListingVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.customerInboxVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.storiesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.voucherDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      // SingleCheck caches without locking. Two racing threads could each build a factory, which
      // yields at most an extra factory object whose only state is a reference to its
      // SwitchingProvider.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.factoryProvider3 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.factoryProvider4 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.factoryProvider5 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps six class names to the unscoped view-model providers. The raw casts let a provider of
      // a concrete view model stand in for javax.inject.Provider<ViewModel>. A lookup for
      // BottomNavigationVM returns bottomNavigationVMProvider, and each get() on it runs case 1
      // and yields a new instance.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(AccessibilitySettingsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accessibilitySettingsVMProvider)).put(BottomNavigationVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bottomNavigationVMProvider)).put(CompaniesListingVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) companiesListingVMProvider)).put(CustomerInboxVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customerInboxVMProvider)).put(StoriesVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) storiesVMProvider)).put(VoucherDetailsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) voucherDetailsVMProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Unlike the plain map, this calls get() on all five factory providers while building the
      // map. The first call therefore creates every factory object, though no view model, and
      // later calls reuse them through SingleCheck. ImmutableMap.of with five key/value pairs
      // fixes the entry count at five.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(CompanyDetailsVM_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider.get(), FragmentVouchersV2VM_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider2.get(), NotificationPermissionDialogVM_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider3.get(), NotificationsVM_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider4.get(), ReserveInShowroomVM_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider5.get()));
    }

    /**
     * One class serves thirteen bindings: the id picks a case in get(), so each field is a small
     * object rather than a separate class per binding. Ids 0 to 12 match the assignments in
     * initialize.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and never changes, so a given provider always runs the same case.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ro.calmero.android.cleancode.accessibility.AccessibilitySettingsVM 
          return (T) new AccessibilitySettingsVM(singletonCImpl.provideRemoteConfigAdapterProvider.get());

          case 1: // ro.calmero.android.cleancode.navigation.bottom.BottomNavigationVM 
          // Mixes scopes. The order gateway, remote-config adapter and destination flow are
          // app-wide objects. The two cache guards come from this ViewModelCImpl's DoubleCheck
          // fields and are built on first use by cases 2 and 3.
          return (T) new BottomNavigationVM(singletonCImpl.orderGatewayProvider.get(), singletonCImpl.provideRemoteConfigAdapterProvider.get(), singletonCImpl.navDestinationChangedFlowImplProvider.get(), viewModelCImpl.provideCoinsPopupCacheGuardProvider.get(), viewModelCImpl.provideCoinsPillCacheGuardProvider.get());

          case 2: // ro.calmero.android.data_sdk._common.CacheGuard 
          // Both guards (cases 2 and 3) are produced from the same app-wide DataStoreHelper. The
          // module method decides which guard is which; this switch only supplies the store.
          return (T) BottomNavigationModule_ProvideCoinsPopupCacheGuardFactory.provideCoinsPopupCacheGuard(singletonCImpl.provideDataStoreProvider.get());

          case 3: // ro.calmero.android.data_sdk._common.CacheGuard 
          return (T) BottomNavigationModule_ProvideCoinsPillCacheGuardFactory.provideCoinsPillCacheGuard(singletonCImpl.provideDataStoreProvider.get());

          case 4: // ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingVM 
          // Reads the shared UserGateway. The first request may build the whole user subtree,
          // singleton ids 24 to 41.
          return (T) new CompaniesListingVM(singletonCImpl.userGatewayProvider.get());

          case 5: // ro.calmero.android.cleancode.customerinbox.presentation.CustomerInboxVM 
          return (T) new CustomerInboxVM(singletonCImpl.notificationGatewayProvider.get());

          case 6: // ro.calmero.android.cleancode.stories.presentation.StoriesVM 
          return (T) new StoriesVM(singletonCImpl.navigationGatewayProvider.get());

          case 7: // ro.calmero.android.cleancode.vouchers_v2.presentation.details.VoucherDetailsVM 
          return (T) new VoucherDetailsVM(singletonCImpl.orderGatewayProvider.get());

          case 8: // ro.calmero.android.cleancode.adresses_companies.companies.details.CompanyDetailsVM.Factory 
          // The factory is a thin closure. Args come from the caller at create() time, and the two
          // gateways are looked up on every create(), returning the same cached instances each
          // time.
          return (T) new CompanyDetailsVM.Factory() {
            @Override
            public CompanyDetailsVM create(CompaniesArgs args) {
              return new CompanyDetailsVM(args, singletonCImpl.userGatewayProvider.get(), singletonCImpl.deliveryGatewayProvider.get());
            }
          };

          case 9: // ro.calmero.android.cleancode.vouchers_v2.presentation.FragmentVouchersV2VM.Factory 
          return (T) new FragmentVouchersV2VM.Factory() {
            @Override
            public FragmentVouchersV2VM create(VoucherArgs args) {
              // Each create() returns a new view model bound to the given args, sharing the single
              // OrderGateway.
              return new FragmentVouchersV2VM(args, singletonCImpl.orderGatewayProvider.get());
            }
          };

          case 10: // ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialogVM.Factory 
          return (T) new NotificationPermissionDialogVM.Factory() {
            @Override
            public NotificationPermissionDialogVM create(NotificationPermissionsArgs args) {
              return new NotificationPermissionDialogVM(args, singletonCImpl.notificationGatewayProvider.get());
            }
          };

          case 11: // ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsVM.Factory 
          return (T) new NotificationsVM.Factory() {
            @Override
            public NotificationsVM create(NotificationsArgs args) {
              // NotificationsVM receives a freshly produced NotificationManagerCompat on each
              // create(), unlike the gateway, which is shared.
              return new NotificationsVM(args, singletonCImpl.notificationManagerCompat(), singletonCImpl.notificationGatewayProvider.get());
            }
          };

          case 12: // ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ReserveInShowroomVM.Factory 
          return (T) new ReserveInShowroomVM.Factory() {
            @Override
            public ReserveInShowroomVM create(ArgsReserveInShowroom args, ErrorHandler errorHandler) {
              // Both args and errorHandler are supplied by whoever calls create(). Only the order
              // gateway comes from the graph.
              return new ReserveInShowroomVM(args, errorHandler, singletonCImpl.orderGatewayProvider.get());
            }
          };

          // Any id outside 0 to 12 throws AssertionError carrying that id, so a mistyped id fails
          // on first get() rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Middle level between the root and the activities. Its one binding is the retained lifecycle,
   * cached for the life of this component, so all activities built from it see one lifecycle
   * object.
   */
  private static final class ActivityRetainedCImpl extends EmagApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes getActivityRetainedLifecycle() return the same object on every call for
      // this component. Without it, each call would run case 0 again and hand out a different
      // lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component, which is how view
      // models created through ActivityCImpl end up attached to it.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same switching pattern as the other components, with only id 0 defined. Any other id throws
     * AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps a reference to the root and exposes no bindings of its own.
   */
  private static final class ServiceCImpl extends EmagApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component with one DoubleCheck provider per app-wide binding (ids 0 to 64), plus private
   * helpers for bindings it does not cache. Fields have package visibility so nested components
   * and SwitchingProvider can read them directly. A request such as orderGatewayProvider.get()
   * walks down the switch: case 13 asks for ids 14, 18, 20 and 22, and each of those asks for its
   * own local and remote sources.
   */
  private static final class SingletonCImpl extends EmagApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    Provider<AddressRemoteDsImpl> addressRemoteDsImplProvider;

    Provider<AddressRepositoryImpl> addressRepositoryImplProvider;

    Provider<BottomNavTabChangedFlowImpl> bottomNavTabChangedFlowImplProvider;

    Provider<CampaignRemoteDsImpl> campaignRemoteDsImplProvider;

    Provider<ChatRemoteDsImpl> chatRemoteDsImplProvider;

    Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

    Provider<CompanyRemoteDsImpl> companyRemoteDsImplProvider;

    Provider<CompanyRepositoryImpl> companyRepositoryImplProvider;

    Provider<DataSdkCleanerImpl> dataSdkCleanerImplProvider;

    Provider<DeliveryGateway> deliveryGatewayProvider;

    Provider<EmagServiceGateway> emagServiceGatewayProvider;

    Provider<ExternalPaymentRepositoryImpl> externalPaymentRepositoryImplProvider;

    Provider<FormFieldRemoteDsImpl> formFieldRemoteDsImplProvider;

    Provider<FormFieldRepositoryImpl> formFieldRepositoryImplProvider;

    Provider<GeniusRemoteDsImpl> geniusRemoteDsImplProvider;

    Provider<GeniusRepositoryImpl> geniusRepositoryImplProvider;

    Provider<InboxEventRemoteDSImpl> inboxEventRemoteDSImplProvider;

    Provider<InboxEventRepositoryImpl> inboxEventRepositoryImplProvider;

    Provider<InnovationGateway> innovationGatewayProvider;

    Provider<LocationRemoteDsImpl> locationRemoteDsImplProvider;

    Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    Provider<NavDestinationChangedFlowImpl> navDestinationChangedFlowImplProvider;

    Provider<NavigationGateway> navigationGatewayProvider;

    Provider<NotificationSettingsRemoteDsImpl> notificationSettingsRemoteDsImplProvider;

    Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryImplProvider;

    Provider<OrderGateway> orderGatewayProvider;

    /**
     * Fields ending in $data_sdk_release mirror the names of the module methods they wrap.
     * SwitchingProvider cases refer to them by these exact names.
     */
    Provider<AddressLocalDS> provideAddressLocalDS$data_sdk_releaseProvider;

    /**
     * Single CoroutineScope for the app, built by case 25 and used only by UserGateway in the
     * shown wiring.
     */
    Provider<CoroutineScope> provideAppScopeProvider;

    /**
     * Typed CampaignLocalDs and filled by case 48.
     */
    Provider<CampaignLocalDs> provideCampaignRemoteDs$data_sdk_releaseProvider;

    Provider<CompanyLocalDS> provideCompanyLocalDS$data_sdk_releaseProvider;

    /**
     * The single DataStoreHelper shared by most local data sources, both coin guards and the
     * notification-settings guard. It is built on first use from the application context by case
     * 4.
     */
    Provider<DataStoreHelper> provideDataStoreProvider;

    Provider<DeliveryGatewayDB> provideDeliveryDatabase$data_sdk_releaseProvider;

    Provider<EnvironmentProvider> provideEnvironmentProvider;

    Provider<FormFieldLocalDS> provideFormFieldLocalDS$data_sdk_releaseProvider;

    Provider<GeniusLocalDS> provideGeniusLocalDS$data_sdk_releaseProvider;

    Provider<Geocoder> provideGeocoderProvider;

    Provider<InboxEventLocalDS> provideInboxLocalDS$data_sdk_releaseProvider;

    Provider<LocationLocalDS> provideLocationLocalDS$data_sdk_releaseProvider;

    Provider<NavigationGatewayDB> provideNavigationDatabase$data_sdk_releaseProvider;

    Provider<NotificationSettingsLocalDS> provideNotificationSettingsLocalDS$data_sdk_releaseProvider;

    Provider<PushLocalDS> providePushLocalDS$data_sdk_releaseProvider;

    /**
     * Shared by AccessibilitySettingsVM, BottomNavigationVM and both notification tasks, so they
     * all read one adapter instance.
     */
    Provider<RemoteConfigAdapter> provideRemoteConfigAdapterProvider;

    Provider<SharedPreferences> provideSharedPreferencesProvider;

    Provider<DataStoreProtoHelper<UserLocalEntity>> provideUserLocalDataStore$data_sdk_releaseProvider;

    Provider<UserLocalDS> provideUserLocalDS$data_sdk_releaseProvider;

    Provider<VoucherLocalDS> provideVoucherLocalDS$data_sdk_releaseProvider;

    /**
     * Read by fragments, tasks, view models and DataSdkCleanerImpl alike. All of them share the
     * one NotificationGateway this field caches.
     */
    Provider<NotificationGateway> notificationGatewayProvider;

    Provider<NotificationGatewayDB> provideNotificationSettingsDataBase$data_sdk_releaseProvider;

    Provider<OrderGatewayDB> provideOrderDataBase$data_sdk_releaseProvider;

    Provider<UserGatewayDB> provideUserDatabase$data_sdk_releaseProvider;

    Provider<PushRepositoryImpl> pushRepositoryImplProvider;

    Provider<PushRemoteDsImpl> pushRemoteDsImplProvider;

    Provider<SSLWebViewSeenTask> sSLWebViewSeenTaskProvider;

    Provider<VoucherRemoteDsImpl> voucherRemoteDsImplProvider;

    Provider<VoucherRepositoryImpl> voucherRepositoryImplProvider;

    Provider<ShowroomReservationRemoteDsImpl> showroomReservationRemoteDsImplProvider;

    Provider<ShowroomReservationRepositoryImpl> showroomReservationRepositoryImplProvider;

    Provider<ThankYouPageRemoteDsImpl> thankYouPageRemoteDsImplProvider;

    Provider<ThankYouPageRepositoryImpl> thankYouPageRepositoryImplProvider;

    Provider<UserGateway> userGatewayProvider;

    Provider<UserRemoteDSImpl> userRemoteDSImplProvider;

    Provider<UserRepositoryImpl> userRepositoryImplProvider;

    Provider<StoryRepositoryImpl> storyRepositoryImplProvider;

    Provider<StoryRemoteDsImpl> storyRemoteDsImplProvider;

    Provider<StoryLocalDS> provideStoriesLocalDS$data_sdk_releaseProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All three initialize methods run before the constructor returns. Switch cases read fields
      // such as provideDataStoreProvider that may be assigned in a later method, so no provider's
      // get() may run before this point.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Unscoped helper called only by case 18. Since ExternalPaymentRepositoryImpl is cached, it
     * runs once per SingletonCImpl.
     */
    private ExternalPaymentRemoteDSImpl externalPaymentRemoteDSImpl() {
      return new ExternalPaymentRemoteDSImpl(paymentsClient());
    }

    /**
     * Combines the application context with the cached EnvironmentProvider from case 19. The
     * module method chooses how the client is set up, and this helper adds no caching of its own.
     */
    private PaymentsClient paymentsClient() {
      return ExternalPaymentModule_Companion_ProvideGooglePaymentsClient$data_sdk_releaseFactory.provideGooglePaymentsClient$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideEnvironmentProvider.get());
    }

    /**
     * DAO helpers read the shared database provider on each call. addressDao, companyDao and
     * formFieldDao all use provideUserDatabase (case 32), so they draw from one UserGatewayDB
     * instance.
     */
    private AddressDao addressDao() {
      return AddressModule_Companion_ProvideAddressDao$data_sdk_releaseFactory.provideAddressDao$data_sdk_release(provideUserDatabase$data_sdk_releaseProvider.get());
    }

    private CompanyDao companyDao() {
      return CompanyModule_Companion_ProvideCompanyDao$data_sdk_releaseFactory.provideCompanyDao$data_sdk_release(provideUserDatabase$data_sdk_releaseProvider.get());
    }

    private FormFieldDao formFieldDao() {
      return FormFieldModule_Companion_ProvideFormFieldDao$data_sdk_releaseFactory.provideFormFieldDao$data_sdk_release(provideUserDatabase$data_sdk_releaseProvider.get());
    }

    /**
     * Uses the navigation database from case 45. Its only caller is case 44.
     */
    private StoryDao storyDao() {
      return StoryModule_Companion_ProvideStoryDao$data_sdk_releaseFactory.provideStoryDao$data_sdk_release(provideNavigationDatabase$data_sdk_releaseProvider.get());
    }

    /**
     * Not cached here. It runs once because its only caller, case 47, is wrapped by DoubleCheck in
     * innovationGatewayProvider.
     */
    private CampaignRepositoryImpl campaignRepositoryImpl() {
      return new CampaignRepositoryImpl(provideCampaignRemoteDs$data_sdk_releaseProvider.get(), campaignRemoteDsImplProvider.get());
    }

    /**
     * Called from fragment, activity and view-model code as well as from this class. With no
     * caching in this component, the module factory runs on every one of those calls.
     */
    private NotificationManagerCompat notificationManagerCompat() {
      return CoreAppModule_Companion_ProvideNotificationManagerCompatFactory.provideNotificationManagerCompat(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Takes its DAO from the NotificationGatewayDB of case 11. Only case 10 calls it.
     */
    private NotificationSettingsDao notificationSettingsDao() {
      return NotificationSettingsModule_Companion_ProvideNotificationSettingsDao$data_sdk_releaseFactory.provideNotificationSettingsDao$data_sdk_release(provideNotificationSettingsDataBase$data_sdk_releaseProvider.get());
    }

    /**
     * A third guard built from the shared DataStoreHelper, alongside the two coin guards in the
     * view-model component. Only case 10 uses it.
     */
    private CacheGuard notificationSettingsCacheCacheGuard() {
      return NotificationSettingsModule_Companion_ProvideNotificationSettingsCacheGuardFactory.provideNotificationSettingsCacheGuard(provideDataStoreProvider.get());
    }

    /**
     * Reads the order database from case 16. Case 15 is its only caller.
     */
    private VoucherDao voucherDao() {
      return VoucherModule_Companion_ProvideVoucherDao$data_sdk_releaseFactory.provideVoucherDao$data_sdk_release(provideOrderDataBase$data_sdk_releaseProvider.get());
    }

    /**
     * The locality, region and postal-code helpers all read the same DeliveryGatewayDB from case
     * 62 and are used together in case 61.
     */
    private LocalityDao localityDao() {
      return LocationModule_Companion_ProvideLocalityDao$data_sdk_releaseFactory.provideLocalityDao$data_sdk_release(provideDeliveryDatabase$data_sdk_releaseProvider.get());
    }

    private RegionDao regionDao() {
      return LocationModule_Companion_ProvideRegionDao$data_sdk_releaseFactory.provideRegionDao$data_sdk_release(provideDeliveryDatabase$data_sdk_releaseProvider.get());
    }

    private PostalCodeDao postalCodeDao() {
      return LocationModule_Companion_ProvidePostalCodeDao$data_sdk_releaseFactory.providePostalCodeDao$data_sdk_release(provideDeliveryDatabase$data_sdk_releaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreHelper>(singletonCImpl, 4));
      this.provideInboxLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<InboxEventLocalDS>(singletonCImpl, 3));
      this.inboxEventRemoteDSImplProvider = DoubleCheck.provider(new SwitchingProvider<InboxEventRemoteDSImpl>(singletonCImpl, 5));
      // The repository (id 2) is assigned after its two sources (ids 3 and 5), the same shape
      // repeated for push, settings and voucher below.
      this.inboxEventRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<InboxEventRepositoryImpl>(singletonCImpl, 2));
      this.providePushLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<PushLocalDS>(singletonCImpl, 7));
      this.pushRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<PushRemoteDsImpl>(singletonCImpl, 8));
      this.pushRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PushRepositoryImpl>(singletonCImpl, 6));
      this.provideNotificationSettingsDataBase$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<NotificationGatewayDB>(singletonCImpl, 11));
      this.provideNotificationSettingsLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingsLocalDS>(singletonCImpl, 10));
      this.notificationSettingsRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingsRemoteDsImpl>(singletonCImpl, 12));
      this.notificationSettingsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingsRepositoryImpl>(singletonCImpl, 9));
      // Worked chain for the first get(). Case 1 needs case 2 (which needs 3, then 4 for the data
      // store, and 5), case 6 (which needs 7 and 8) and case 9. Case 9 needs 10, which opens the
      // DB of case 11 and reads 4 again, already cached, and then 12.
      this.notificationGatewayProvider = DoubleCheck.provider(new SwitchingProvider<NotificationGateway>(singletonCImpl, 1));
      this.provideOrderDataBase$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OrderGatewayDB>(singletonCImpl, 16));
      this.provideVoucherLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VoucherLocalDS>(singletonCImpl, 15));
      this.voucherRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<VoucherRemoteDsImpl>(singletonCImpl, 17));
      this.voucherRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<VoucherRepositoryImpl>(singletonCImpl, 14));
      // Assigned before external payments (id 18), whose paymentsClient() call reads it.
      this.provideEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentProvider>(singletonCImpl, 19));
      this.externalPaymentRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ExternalPaymentRepositoryImpl>(singletonCImpl, 18));
      this.showroomReservationRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<ShowroomReservationRemoteDsImpl>(singletonCImpl, 21));
      this.showroomReservationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ShowroomReservationRepositoryImpl>(singletonCImpl, 20));
      this.thankYouPageRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<ThankYouPageRemoteDsImpl>(singletonCImpl, 23));
      this.thankYouPageRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ThankYouPageRepositoryImpl>(singletonCImpl, 22));
      // The first get() builds case 13 from cases 14, 18, 20 and 22. Case 18 also triggers case 19
      // for the environment through paymentsClient().
      this.orderGatewayProvider = DoubleCheck.provider(new SwitchingProvider<OrderGateway>(singletonCImpl, 13));
      this.provideAppScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 25));
      this.provideUserLocalDataStore$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreProtoHelper<UserLocalEntity>>(singletonCImpl, 28));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideUserLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<UserLocalDS>(singletonCImpl, 27));
      this.userRemoteDSImplProvider = DoubleCheck.provider(new SwitchingProvider<UserRemoteDSImpl>(singletonCImpl, 29));
      this.userRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UserRepositoryImpl>(singletonCImpl, 26));
      // Shared by the address, company and form-field DAO helpers, so one UserGatewayDB backs all
      // three local sources.
      this.provideUserDatabase$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<UserGatewayDB>(singletonCImpl, 32));
      this.provideAddressLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AddressLocalDS>(singletonCImpl, 31));
      this.addressRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<AddressRemoteDsImpl>(singletonCImpl, 33));
      this.addressRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AddressRepositoryImpl>(singletonCImpl, 30));
      this.provideCompanyLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CompanyLocalDS>(singletonCImpl, 35));
      this.companyRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<CompanyRemoteDsImpl>(singletonCImpl, 36));
      this.companyRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CompanyRepositoryImpl>(singletonCImpl, 34));
      this.provideFormFieldLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<FormFieldLocalDS>(singletonCImpl, 38));
      this.formFieldRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<FormFieldRemoteDsImpl>(singletonCImpl, 39));
      this.formFieldRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FormFieldRepositoryImpl>(singletonCImpl, 37));
      this.chatRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<ChatRemoteDsImpl>(singletonCImpl, 41));
      this.chatRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepositoryImpl>(singletonCImpl, 40));
      // Case 24 fans out to six providers: the app scope (25) and repositories 26, 30, 34, 37 and
      // 40, each pulling its own local and remote sources.
      this.userGatewayProvider = DoubleCheck.provider(new SwitchingProvider<UserGateway>(singletonCImpl, 24));
      this.provideNavigationDatabase$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<NavigationGatewayDB>(singletonCImpl, 45));
      this.provideStoriesLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<StoryLocalDS>(singletonCImpl, 44));
      this.storyRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<StoryRemoteDsImpl>(singletonCImpl, 46));
      this.storyRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<StoryRepositoryImpl>(singletonCImpl, 43));
      this.navigationGatewayProvider = DoubleCheck.provider(new SwitchingProvider<NavigationGateway>(singletonCImpl, 42));
      this.provideCampaignRemoteDs$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CampaignLocalDs>(singletonCImpl, 48));
      this.campaignRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<CampaignRemoteDsImpl>(singletonCImpl, 49));
      this.innovationGatewayProvider = DoubleCheck.provider(new SwitchingProvider<InnovationGateway>(singletonCImpl, 47));
      // Wrapped by DoubleCheck and then by DoubleCheck.lazy in injectEmagApp2, so the cleaner is
      // created at most once per root.
      this.dataSdkCleanerImplProvider = DoubleCheck.provider(new SwitchingProvider<DataSdkCleanerImpl>(singletonCImpl, 0));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      this.provideRemoteConfigAdapterProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigAdapter>(singletonCImpl, 50));
      this.bottomNavTabChangedFlowImplProvider = DoubleCheck.provider(new SwitchingProvider<BottomNavTabChangedFlowImpl>(singletonCImpl, 51));
      this.navDestinationChangedFlowImplProvider = DoubleCheck.provider(new SwitchingProvider<NavDestinationChangedFlowImpl>(singletonCImpl, 52));
      this.sSLWebViewSeenTaskProvider = DoubleCheck.provider(new SwitchingProvider<SSLWebViewSeenTask>(singletonCImpl, 53));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 57));
      this.provideGeniusLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<GeniusLocalDS>(singletonCImpl, 56));
      this.geniusRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<GeniusRemoteDsImpl>(singletonCImpl, 58));
      this.geniusRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<GeniusRepositoryImpl>(singletonCImpl, 55));
      this.emagServiceGatewayProvider = DoubleCheck.provider(new SwitchingProvider<EmagServiceGateway>(singletonCImpl, 54));
      this.provideDeliveryDatabase$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryGatewayDB>(singletonCImpl, 62));
      this.provideLocationLocalDS$data_sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<LocationLocalDS>(singletonCImpl, 61));
      // Geocoder gets its own cached field. Only LocationRemoteDsImpl in case 63 reads it.
      this.provideGeocoderProvider = DoubleCheck.provider(new SwitchingProvider<Geocoder>(singletonCImpl, 64));
      this.locationRemoteDsImplProvider = DoubleCheck.provider(new SwitchingProvider<LocationRemoteDsImpl>(singletonCImpl, 63));
      this.locationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepositoryImpl>(singletonCImpl, 60));
      this.deliveryGatewayProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryGateway>(singletonCImpl, 59));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty ImmutableSet, so this component contributes no value for that setting.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Entry to the activity-side chain. Each builder it returns shares this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components get only the root as parent.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectEmagApp(EmagApp emagApp) {
      // Delegates to the private helper and discards its return value.
      injectEmagApp2(emagApp);
    }

    private EmagApp injectEmagApp2(EmagApp instance) {
      // DoubleCheck.lazy defers DataSdkCleanerImpl, so the five gateways of case 0 are not built
      // during injection. The first Lazy.get() builds them and later calls return the same
      // instance. Because the field is already DoubleCheck-wrapped, the Lazy and any direct use of
      // the provider share one object.
      EmagApp_MembersInjector.injectDataSdkCleaner(instance, DoubleCheck.lazy(((Provider) dataSdkCleanerImplProvider)));
      return instance;
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ro.calmero.android.data_sdk.DataSdkCleanerImpl 
          // Takes all five gateways, so the first request builds every gateway subtree not yet
          // built: notification, order, user, navigation and innovation.
          return (T) new DataSdkCleanerImpl(singletonCImpl.notificationGatewayProvider.get(), singletonCImpl.orderGatewayProvider.get(), singletonCImpl.userGatewayProvider.get(), singletonCImpl.navigationGatewayProvider.get(), singletonCImpl.innovationGatewayProvider.get());

          case 1: // ro.calmero.android.data_sdk.notification.NotificationGateway 
          // The three repositories are passed in a fixed order: inbox, push, then settings.
          // Swapping providers here would not compile only if their types differ.
          return (T) new NotificationGateway(singletonCImpl.inboxEventRepositoryImplProvider.get(), singletonCImpl.pushRepositoryImplProvider.get(), singletonCImpl.notificationSettingsRepositoryImplProvider.get());

          case 2: // ro.calmero.android.data_sdk.notification.inbox.InboxEventRepositoryImpl 
          return (T) new InboxEventRepositoryImpl(singletonCImpl.provideInboxLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.inboxEventRemoteDSImplProvider.get());

          case 3: // ro.calmero.android.data_sdk.notification.inbox.local.InboxEventLocalDS 
          return (T) InboxEventModule_Companion_ProvideInboxLocalDS$data_sdk_releaseFactory.provideInboxLocalDS$data_sdk_release(singletonCImpl.provideDataStoreProvider.get());

          case 4: // ro.calmero.android.core.datastore.DataStoreHelper 
          // Every DataStoreHelper user in the graph depends on this call.
          // provideDataStoreProvider's DoubleCheck ensures it runs once.
          return (T) CoreModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // ro.calmero.android.data_sdk.notification.inbox.remote.InboxEventRemoteDSImpl 
          // Remote sources take an API service from a module call with no inputs. The service is
          // not cached on its own, but the wrapping DoubleCheck builds InboxEventRemoteDSImpl
          // once, so the service call also runs once.
          return (T) new InboxEventRemoteDSImpl(InboxEventModule_Companion_ProvideInboxApiService$data_sdk_releaseFactory.provideInboxApiService$data_sdk_release());

          case 6: // ro.calmero.android.data_sdk.notification.push.PushRepositoryImpl 
          return (T) new PushRepositoryImpl(singletonCImpl.providePushLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.pushRemoteDsImplProvider.get());

          case 7: // ro.calmero.android.data_sdk.notification.push.local.PushLocalDS 
          // The push local source takes the application context directly rather than the shared
          // DataStoreHelper.
          return (T) PushModule_Companion_ProvidePushLocalDS$data_sdk_releaseFactory.providePushLocalDS$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // ro.calmero.android.data_sdk.notification.push.remote.PushRemoteDsImpl 
          return (T) new PushRemoteDsImpl(PushModule_Companion_ProvidePushApiService$data_sdk_releaseFactory.providePushApiService$data_sdk_release());

          case 9: // ro.calmero.android.data_sdk.notification.notificationsettings.NotificationSettingsRepositoryImpl 
          return (T) new NotificationSettingsRepositoryImpl(singletonCImpl.provideNotificationSettingsLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.notificationSettingsRemoteDsImplProvider.get());

          case 10: // ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsLocalDS 
          // Gets a new DAO and a new guard from the unscoped helpers, plus the shared data store.
          // Case 10 runs once, so those helpers also run once.
          return (T) NotificationSettingsModule_Companion_ProvideNotificationSettingsLocalDS$data_sdk_releaseFactory.provideNotificationSettingsLocalDS$data_sdk_release(singletonCImpl.notificationSettingsDao(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.notificationSettingsCacheCacheGuard());

          case 11: // ro.calmero.android.data_sdk.notification.NotificationGatewayDB 
          return (T) NotificationGatewayModule_Companion_ProvideNotificationSettingsDataBase$data_sdk_releaseFactory.provideNotificationSettingsDataBase$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // ro.calmero.android.data_sdk.notification.notificationsettings.remote.NotificationSettingsRemoteDsImpl 
          return (T) new NotificationSettingsRemoteDsImpl(NotificationSettingsModule_Companion_ProvideNotificationSettingsApiService$data_sdk_releaseFactory.provideNotificationSettingsApiService$data_sdk_release());

          case 13: // ro.calmero.android.data_sdk.order.OrderGateway 
          // Arguments in order: voucher, external-payment, showroom-reservation and thank-you-page
          // repositories.
          return (T) new OrderGateway(singletonCImpl.voucherRepositoryImplProvider.get(), singletonCImpl.externalPaymentRepositoryImplProvider.get(), singletonCImpl.showroomReservationRepositoryImplProvider.get(), singletonCImpl.thankYouPageRepositoryImplProvider.get());

          case 14: // ro.calmero.android.data_sdk.order.voucher.VoucherRepositoryImpl 
          return (T) new VoucherRepositoryImpl(singletonCImpl.provideVoucherLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.voucherRemoteDsImplProvider.get());

          case 15: // ro.calmero.android.data_sdk.order.voucher.local.VoucherLocalDS 
          // Builds a fresh DAO through voucherDao() and pairs it with the shared data store.
          return (T) VoucherModule_Companion_ProvideVoucherLocalDS$data_sdk_releaseFactory.provideVoucherLocalDS$data_sdk_release(singletonCImpl.voucherDao(), singletonCImpl.provideDataStoreProvider.get());

          case 16: // ro.calmero.android.data_sdk.order.OrderGatewayDB 
          return (T) OrderGatewayModule_Companion_ProvideOrderDataBase$data_sdk_releaseFactory.provideOrderDataBase$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // ro.calmero.android.data_sdk.order.voucher.remote.VoucherRemoteDsImpl 
          return (T) new VoucherRemoteDsImpl(VoucherModule_Companion_ProvideVoucherApiService$data_sdk_releaseFactory.provideVoucherApiService$data_sdk_release());

          case 18: // ro.calmero.android.data_sdk.order.externalpayment.ExternalPaymentRepositoryImpl 
          // Passes an unscoped remote source from externalPaymentRemoteDSImpl(), which in turn
          // reads case 19 through paymentsClient().
          return (T) new ExternalPaymentRepositoryImpl(singletonCImpl.externalPaymentRemoteDSImpl());

          case 19: // ro.calmero.android.core.environment.EnvironmentProvider 
          // No inputs. The result is cached by provideEnvironmentProvider, so every reader shares
          // it.
          return (T) EnvironmentProviderModule_ProvideEnvironmentFactory.provideEnvironment();

          case 20: // ro.calmero.android.data_sdk.order.showroomreservation.ShowroomReservationRepositoryImpl 
          // The showroom and thank-you-page repositories take only a remote source, unlike the
          // voucher repository, which also has a local one.
          return (T) new ShowroomReservationRepositoryImpl(singletonCImpl.showroomReservationRemoteDsImplProvider.get());

          case 21: // ro.calmero.android.data_sdk.order.showroomreservation.remote.ShowroomReservationRemoteDsImpl 
          return (T) new ShowroomReservationRemoteDsImpl(ShowroomReservationModule_Companion_ProvideShowroomReservationApiService$data_sdk_releaseFactory.provideShowroomReservationApiService$data_sdk_release());

          case 22: // ro.calmero.android.data_sdk.order.thankyoupage.ThankYouPageRepositoryImpl 
          return (T) new ThankYouPageRepositoryImpl(singletonCImpl.thankYouPageRemoteDsImplProvider.get());

          case 23: // ro.calmero.android.data_sdk.order.thankyoupage.remote.ThankYouPageRemoteDsImpl 
          return (T) new ThankYouPageRemoteDsImpl(ThankYouPageModule_Companion_ProvideThankYouPageApiService$data_sdk_releaseFactory.provideThankYouPageApiService$data_sdk_release());

          case 24: // ro.calmero.android.data_sdk.user.UserGateway 
          // The only gateway here that also takes the app-wide CoroutineScope from case 25, as its
          // first argument.
          return (T) new UserGateway(singletonCImpl.provideAppScopeProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.addressRepositoryImplProvider.get(), singletonCImpl.companyRepositoryImplProvider.get(), singletonCImpl.formFieldRepositoryImplProvider.get(), singletonCImpl.chatRepositoryImplProvider.get());

          case 25: // kotlinx.coroutines.CoroutineScope 
          // No inputs. DoubleCheck keeps one scope for the whole root.
          return (T) CoreModule_ProvideAppScopeFactory.provideAppScope();

          case 26: // ro.calmero.android.data_sdk.user.user.UserRepositoryImpl 
          return (T) new UserRepositoryImpl(singletonCImpl.provideUserLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.userRemoteDSImplProvider.get());

          case 27: // ro.calmero.android.data_sdk.user.user.local.UserLocalDS 
          // Takes two stores: the proto-backed one for UserLocalEntity from case 28 and the shared
          // DataStoreHelper from case 4.
          return (T) UserModule_Companion_ProvideUserLocalDS$data_sdk_releaseFactory.provideUserLocalDS$data_sdk_release(singletonCImpl.provideUserLocalDataStore$data_sdk_releaseProvider.get(), singletonCImpl.provideDataStoreProvider.get());

          case 28: // ro.calmero.android.core.datastore.DataStoreProtoHelper<ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity> 
          return (T) UserModule_Companion_ProvideUserLocalDataStore$data_sdk_releaseFactory.provideUserLocalDataStore$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // ro.calmero.android.data_sdk.user.user.remote.UserRemoteDSImpl 
          return (T) new UserRemoteDSImpl(UserModule_Companion_ProvideUserApiService$data_sdk_releaseFactory.provideUserApiService$data_sdk_release());

          case 30: // ro.calmero.android.data_sdk.user.address.AddressRepositoryImpl 
          return (T) new AddressRepositoryImpl(singletonCImpl.provideAddressLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.addressRemoteDsImplProvider.get());

          case 31: // ro.calmero.android.data_sdk.user.address.local.AddressLocalDS 
          // Pairs a fresh AddressDao, taken from the shared user database, with the shared data
          // store. The company and form-field cases below follow the same pattern.
          return (T) AddressModule_Companion_ProvideAddressLocalDS$data_sdk_releaseFactory.provideAddressLocalDS$data_sdk_release(singletonCImpl.addressDao(), singletonCImpl.provideDataStoreProvider.get());

          case 32: // ro.calmero.android.data_sdk.user.UserGatewayDB 
          return (T) UserGatewayModule_Companion_ProvideUserDatabase$data_sdk_releaseFactory.provideUserDatabase$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // ro.calmero.android.data_sdk.user.address.remote.AddressRemoteDsImpl 
          return (T) new AddressRemoteDsImpl(AddressModule_Companion_ProvideAddressApiService$data_sdk_releaseFactory.provideAddressApiService$data_sdk_release());

          case 34: // ro.calmero.android.data_sdk.user.company.CompanyRepositoryImpl 
          return (T) new CompanyRepositoryImpl(singletonCImpl.provideCompanyLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.companyRemoteDsImplProvider.get());

          case 35: // ro.calmero.android.data_sdk.user.company.local.CompanyLocalDS 
          return (T) CompanyModule_Companion_ProvideCompanyLocalDS$data_sdk_releaseFactory.provideCompanyLocalDS$data_sdk_release(singletonCImpl.companyDao(), singletonCImpl.provideDataStoreProvider.get());

          case 36: // ro.calmero.android.data_sdk.user.company.remote.CompanyRemoteDsImpl 
          return (T) new CompanyRemoteDsImpl(CompanyModule_Companion_ProvideCompanyApiService$data_sdk_releaseFactory.provideCompanyApiService$data_sdk_release());

          case 37: // ro.calmero.android.data_sdk.user.formfield.FormFieldRepositoryImpl 
          return (T) new FormFieldRepositoryImpl(singletonCImpl.provideFormFieldLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.formFieldRemoteDsImplProvider.get());

          case 38: // ro.calmero.android.data_sdk.user.formfield.local.FormFieldLocalDS 
          return (T) FormFieldModule_Companion_ProvideFormFieldLocalDS$data_sdk_releaseFactory.provideFormFieldLocalDS$data_sdk_release(singletonCImpl.formFieldDao(), singletonCImpl.provideDataStoreProvider.get());

          case 39: // ro.calmero.android.data_sdk.user.formfield.remote.FormFieldRemoteDsImpl 
          return (T) new FormFieldRemoteDsImpl(FormFieldModule_Companion_ProvideFormFieldApiService$data_sdk_releaseFactory.provideFormFieldApiService$data_sdk_release());

          case 40: // chat.chat.ChatRepositoryImpl 
          // The chat repository has only a remote source, built by case 41.
          return (T) new ChatRepositoryImpl(singletonCImpl.chatRemoteDsImplProvider.get());

          case 41: // ro.calmero.android.data_sdk.user.chat.remote.ChatRemoteDsImpl 
          return (T) new ChatRemoteDsImpl(ChatModule_Companion_ProvideChatApiService$data_sdk_releaseFactory.provideChatApiService$data_sdk_release());

          case 42: // ro.calmero.android.data_sdk.navigation.NavigationGateway 
          // Wraps only the story repository, so the first get() pulls cases 43 to 46.
          return (T) new NavigationGateway(singletonCImpl.storyRepositoryImplProvider.get());

          case 43: // ro.calmero.android.data_sdk.navigation.story.StoryRepositoryImpl 
          return (T) new StoryRepositoryImpl(singletonCImpl.provideStoriesLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.storyRemoteDsImplProvider.get());

          case 44: // ro.calmero.android.data_sdk.navigation.story.local.StoryLocalDS 
          // The DAO comes from the navigation database of case 45 through storyDao().
          return (T) StoryModule_Companion_ProvideStoriesLocalDS$data_sdk_releaseFactory.provideStoriesLocalDS$data_sdk_release(singletonCImpl.storyDao(), singletonCImpl.provideDataStoreProvider.get());

          case 45: // ro.calmero.android.data_sdk.navigation.NavigationGatewayDB 
          return (T) NavigationGatewayModule_Companion_ProvideNavigationDatabase$data_sdk_releaseFactory.provideNavigationDatabase$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 46: // ro.calmero.android.data_sdk.navigation.story.remote.StoryRemoteDsImpl 
          return (T) new StoryRemoteDsImpl(StoryModule_Companion_ProvideStoryApiService$data_sdk_releaseFactory.provideStoryApiService$data_sdk_release());

          case 47: // ro.calmero.android.data_sdk.innovation.InnovationGateway 
          // The only gateway built from an unscoped helper rather than a cached repository field.
          // DoubleCheck on case 47 keeps it single.
          return (T) new InnovationGateway(singletonCImpl.campaignRepositoryImpl());

          case 48: // ro.calmero.android.data_sdk.innovation.campaign.local.CampaignLocalDs 
          // Fills the CampaignLocalDs field using only the shared DataStoreHelper.
          return (T) CampaignModule_Companion_ProvideCampaignRemoteDs$data_sdk_releaseFactory.provideCampaignRemoteDs$data_sdk_release(singletonCImpl.provideDataStoreProvider.get());

          case 49: // ro.calmero.android.data_sdk.innovation.campaign.remote.CampaignRemoteDsImpl 
          return (T) new CampaignRemoteDsImpl(CampaignModule_Companion_ProvideCampaignApiService$data_sdk_releaseFactory.provideCampaignApiService$data_sdk_release());

          case 50: // ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter 
          // No inputs. All remote-config readers share this result through
          // provideRemoteConfigAdapterProvider.
          return (T) CoreAppModule_Companion_ProvideRemoteConfigAdapterFactory.provideRemoteConfigAdapter();

          case 51: // ro.calmero.android.cleancode.navigation.bottom.BottomNavTabChangedFlowImpl 
          // Cases 51 to 53 call no-argument constructors. Scoping comes from their DoubleCheck
          // fields, which is what lets the activity and BottomNavigationVM share the same flow
          // objects.
          return (T) new BottomNavTabChangedFlowImpl();

          case 52: // ro.calmero.android.cleancode.navigation.bottom.NavDestinationChangedFlowImpl 
          return (T) new NavDestinationChangedFlowImpl();

          case 53: // ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask 
          return (T) new SSLWebViewSeenTask();

          case 54: // ro.calmero.android.data_sdk.emagservice.EmagServiceGateway 
          // Wraps only the repository built by case 55.
          return (T) new EmagServiceGateway(singletonCImpl.geniusRepositoryImplProvider.get());

          case 55: // ro.calmero.android.data_sdk.emagservice.genius.GeniusRepositoryImpl 
          return (T) new GeniusRepositoryImpl(singletonCImpl.provideGeniusLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.geniusRemoteDsImplProvider.get());

          case 56: // ro.calmero.android.data_sdk.emagservice.genius.local.GeniusLocalDS 
          // The only source in this graph that reads SharedPreferences (case 57) in addition to
          // the DataStoreHelper.
          return (T) GeniusModule_Companion_ProvideGeniusLocalDS$data_sdk_releaseFactory.provideGeniusLocalDS$data_sdk_release(singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 57: // android.content.SharedPreferences 
          // Built from the application context. Case 56 is its only reader.
          return (T) CoreModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 58: // ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusRemoteDsImpl 
          return (T) new GeniusRemoteDsImpl(GeniusModule_Companion_ProvideGeniusApiService$data_sdk_releaseFactory.provideGeniusApiService$data_sdk_release());

          case 59: // ro.calmero.android.data_sdk.delivery.DeliveryGateway 
          // Wraps the location repository, so the first get() pulls cases 60 to 64.
          return (T) new DeliveryGateway(singletonCImpl.locationRepositoryImplProvider.get());

          case 60: // ro.calmero.android.data_sdk.delivery.location.LocationRepositoryImpl 
          return (T) new LocationRepositoryImpl(singletonCImpl.provideLocationLocalDS$data_sdk_releaseProvider.get(), singletonCImpl.locationRemoteDsImplProvider.get());

          case 61: // ro.calmero.android.data_sdk.delivery.location.local.LocationLocalDS 
          // Passes the DataStoreHelper three times, once after each DAO. All three are the same
          // cached instance, so the module receives one store in three argument slots.
          return (T) LocationModule_Companion_ProvideLocationLocalDS$data_sdk_releaseFactory.provideLocationLocalDS$data_sdk_release(singletonCImpl.localityDao(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.regionDao(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.postalCodeDao(), singletonCImpl.provideDataStoreProvider.get());

          case 62: // ro.calmero.android.data_sdk.delivery.DeliveryGatewayDB 
          return (T) DeliveryGatewayModule_Companion_ProvideDeliveryDatabase$data_sdk_releaseFactory.provideDeliveryDatabase$data_sdk_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 63: // ro.calmero.android.data_sdk.delivery.location.remote.LocationRemoteDsImpl 
          // The only remote source that takes a second input: the Geocoder from case 64.
          return (T) new LocationRemoteDsImpl(LocationModule_Companion_ProvideLocationApiService$data_sdk_releaseFactory.provideLocationApiService$data_sdk_release(), singletonCImpl.provideGeocoderProvider.get());

          case 64: // android.location.Geocoder 
          return (T) GeocoderModule_ProvideGeocoderFactory.provideGeocoder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id outside 0 to 64 throws AssertionError carrying that id. The first get() on a
          // field with a wrong id therefore fails instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
