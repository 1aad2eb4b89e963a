/*
 * Wires the app's data layer by hand. Static factory methods build use-case task objects and give
 * each one a repository. Each repository is built from remote data sources over
 * NetworkBaseInjection's API service, and from local sources over the Dao, SharedPreferences or
 * preference wrappers. Every task factory calls new, so each call returns a fresh task, while
 * repositories and data sources are fetched through their getInstance factories on every call. The
 * Context comes from the AndroidContext holder, so local sources can only be built once that
 * holder carries one. Some collaborators come from InjectionKt and KoinJavaExposure instead of
 * being built here.
 */
package ro.calmero.android.cleancode._common.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.reactivex.Scheduler;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.data.DataDomainMapper;
import ro.calmero.android.cleancode._common.network.TokenStoreImpl;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import kotlin.Pair;
import ro.calmero.android.cleancode._common.error.ErrorHandler;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode.checkout.payment.data.source.UpdatePaymentCardNameTask;
import ro.calmero.android.cleancode.delivery.estimation.data.mapper.DeliveryEstimationIntervalEntityMapper;
import ro.calmero.android.cleancode.delivery.estimation.data.source.DeliveryEstimationRepository;
import ro.calmero.android.cleancode.delivery.estimation.data.source.remote.DeliveryEstimationRemoteDataSource;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryIntervaEntityWithType;
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GeolocationEstimatesTask;
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GetDeliveryEstimationsTask;
import ro.calmero.android.cleancode.delivery.location.domain.usecase.ClearDeliveryLocalDataTask;
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SaveLocalityTask;
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SavePickupPointTask;
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SavePostalCodeTask;
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SaveRegionTask;
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.AddUserPaymentTokenTask;
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserPaymentTokensListTask;
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.UpdateUserPaymentTokenTask;
import ro.calmero.android.cleancode.user.domain.usecase.LinkToSocialProviderTask;
import ro.calmero.android.cleancode.user.domain.usecase.UnlinkFromSocialProviderTask;
import ro.calmero.android.cleancode.user.location.data.source.UserLocationRepository;
import ro.calmero.android.cleancode.user.location.data.source.remote.UserLocationRemoteDataSource;
import ro.calmero.android.cleancode.user.location.domain.usecase.GetUserLocationTask;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.cleancode._common.utils.FailureChecks;
import ro.calmero.android.cleancode._common.utils.ResponseChecks;
import ro.calmero.android.cleancode.blackout.domain.GetBlackoutTask;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.cleancode.cart.data.source.local.CartLocalDataSource;
import ro.calmero.android.cleancode.cart.data.source.remote.CartRemoteDataSource;
import ro.calmero.android.cleancode.cart.domain.usecase.AddExtraServicesTask;
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTask;
import ro.calmero.android.cleancode.cart.domain.usecase.ApplyLoyaltyPointsToCartTask;
import ro.calmero.android.cleancode.cart.domain.usecase.DeleteCartCacheTask;
import ro.calmero.android.cleancode.cart.domain.usecase.DeleteCartCountCacheTaskRx;
import ro.calmero.android.cleancode.cart.domain.usecase.DeleteCartProductsCountCacheTask;
import ro.calmero.android.cleancode.cart.domain.usecase.DeleteLineSingleTask;
import ro.calmero.android.cleancode.cart.domain.usecase.GetCartProductCountTask;
import ro.calmero.android.cleancode.cart.domain.usecase.GetCartTask;
import ro.calmero.android.cleancode.cart.domain.usecase.ProcessCartTask;
import ro.calmero.android.cleancode.cart.domain.usecase.RemoveLoyaltyPointsFromCartTask;
import ro.calmero.android.cleancode.cart.domain.usecase.RemoveServiceTask;
import ro.calmero.android.cleancode.cart.domain.usecase.RemoveVoucherFromCartTask;
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask;
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateDonationTask;
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateServiceQuantityTask;
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateVendorLineQuantityTask;
import ro.calmero.android.cleancode.checkout.payment.data.mapper.PaymentCardEntityDataMapper;
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationRepository;
import ro.calmero.android.cleancode.delivery.location.data.source.local.DeliveryLocationLocalDataSource;
import ro.calmero.android.cleancode.delivery.location.domain.usecase.RetrieveDeliveryLocationTask;
import ro.calmero.android.cleancode.home.data.source.HomeDataSource;
import ro.calmero.android.cleancode.home.data.source.HomeRemoteDataSource;
import ro.calmero.android.cleancode.home.data.source.HomeRepository;
import ro.calmero.android.cleancode.home.domain.usecase.GetHomeButtonsTask;
import ro.calmero.android.cleancode.home.domain.usecase.GetHomeDfpBannersTask;
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource;
import ro.calmero.android.cleancode.localities.data.source.LocalitiesRemoteDataSource;
import ro.calmero.android.cleancode.localities.data.source.LocalitiesRepository;
import ro.calmero.android.cleancode.localities.domain.usecase.GetLocalitiesByPostalCodeTask;
import ro.calmero.android.cleancode.localities.domain.usecase.GetLocalitiesTask;
import ro.calmero.android.cleancode.localities.domain.usecase.GetLocalitiesWithPickupPointsTask;
import ro.calmero.android.cleancode.localities.domain.usecase.GetPostalCodesTask;
import ro.calmero.android.cleancode.localities.domain.usecase.GetRegionsTask;
import ro.calmero.android.cleancode.localities.domain.usecase.GetRegionsWithPickupPointsTask;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.product.domain.usecase.GetProductActiveViewersTask;
import ro.calmero.android.cleancode.push.data.source.PushRepository;
import ro.calmero.android.cleancode.push.data.source.local.PushLocalDataSource;
import ro.calmero.android.cleancode.push.data.source.remote.PushRemoteDataSource;
import ro.calmero.android.cleancode.push.domain.usecase.TrackPushReceiveEventTask;
import ro.calmero.android.cleancode.push.domain.usecase.UpdateRegistrationTokenTask;
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsRepository;
import ro.calmero.android.cleancode.recommendations.data.source.remote.RecommendationsRemoteDataSource;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.cleancode.remoteconfig.data.RemoteConfigDataSource;
import ro.calmero.android.cleancode.remoteconfig.data.RemoteConfigRepository;
import ro.calmero.android.cleancode.remoteconfig.data.local.RemoteConfigLocalDataSource;
import ro.calmero.android.cleancode.service.data.source.ServiceDataSource;
import ro.calmero.android.cleancode.service.data.source.ServiceRemoteDataSource;
import ro.calmero.android.cleancode.service.data.source.ServiceRepository;
import ro.calmero.android.cleancode.service.domain.usecase.AddUserServiceToCartTask;
import ro.calmero.android.cleancode.service.domain.usecase.GetUserServicesTask;
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource;
import ro.calmero.android.cleancode.tracking.data.source.TrackingRepository;
import ro.calmero.android.cleancode.tracking.data.source.local.TrackingLocalDataSource;
import ro.calmero.android.cleancode.tracking.data.source.remote.TrackingRemoteDataSource;
import ro.calmero.android.cleancode.tracking.domain.usecase.ABLoggerTask;
import ro.calmero.android.cleancode.tracking.domain.usecase.PushStatsTask;
import ro.calmero.android.cleancode.tracking.domain.usecase.SetParseKeyUserAuthenticateTask;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesRepository;
import ro.calmero.android.cleancode.user._addresses.data.source.local.UserAddressesLocalDataSource;
import ro.calmero.android.cleancode.user._addresses.data.source.remote.UserAddressesRemoteDataSource;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.AddUserAddressTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.DeleteUserAddressTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.GetUserAddressesListTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.UpdateUserAddressTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.ValidateUserAddressTask;
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesRepository;
import ro.calmero.android.cleancode.user._companies.data.source.local.UserCompaniesLocalDataSource;
import ro.calmero.android.cleancode.user._companies.data.source.remote.UserCompaniesRemoteDataSource;
import ro.calmero.android.cleancode.user._companies.domain.usecase.AddUserCompanyTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.DeleteUserCompanyTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.GetUserCompaniesTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.UpdateUserCompanyTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.ValidateUserCompanyTask;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.local.UserPaymentTokensLocalDataSource;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.remote.UserPaymentTokensRemoteDataSource;
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.DeleteAllUserCardsAndAddressesAndCompaniesTask;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.cleancode.user.data.source.local.UserInMemoryDataSource;
import ro.calmero.android.cleancode.user.data.source.local.UserLocalDataSource;
import ro.calmero.android.cleancode.user.data.source.remote.UserRemoteDataSource;
import ro.calmero.android.cleancode.user.domain.UserLoginStatus;
import ro.calmero.android.cleancode.user.domain.UserLoginStatusChecker;
import ro.calmero.android.cleancode.user.domain.usecase.ChangeForgetUserPasswordTask;
import ro.calmero.android.cleancode.user.domain.usecase.ClearUserCacheTask;
import ro.calmero.android.cleancode.user.domain.usecase.DeleteWishlistAndCartCachesTask;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserOfflineTask;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginGuestUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithEmailTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithFacebookTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithGoogleTask;
import ro.calmero.android.cleancode.user.domain.usecase.LogoutTask;
import ro.calmero.android.cleancode.user.domain.usecase.RegisterWithEmailTask;
import ro.calmero.android.cleancode.user.domain.usecase.RegisterWithSocialProviderTask;
import ro.calmero.android.cleancode.user.domain.usecase.UpdateAgeStatusGDPRTask;
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserOfflineTask;
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserTask;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.DeviceInformation;
import ro.calmero.android.singletons.AndroidContext;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.objects.tracking.interfaces.CartTracker;
import ro.calmero.android.utils.preference.Preference;
import ro.calmero.android.utils.preference.adapter.IntegerAdapter;
import ro.calmero.android.cleancode.delivery.showrooms.data.source.ShowroomsRepository;
import ro.calmero.android.cleancode.delivery.showrooms.data.source.remote.RemoteShowroomsDataSource;
import ro.calmero.android.cleancode.delivery.showrooms.domain.usecase.GetAvailableShowroomsTask;

/**
 * Every member is static, so callers never create an instance and this class keeps no state of its
 * own; any sharing between calls comes from the getInstance factories it calls.
 */
@Deprecated
public class Injection {

	/**
	 * Returns UseCaseHandler.instance() rather than building a handler, so all callers run tasks
	 * through whatever object that method gives back.
	 */
	public static UseCaseHandler provideUseCaseHandler() {
		return UseCaseHandler.instance();
	}
	
	/**
	 * Private helper that reads the context stored in AndroidContext; the Dao and the user
	 * location source get their context through it, while provideSharedPreferences reads the same
	 * holder directly.
	 */
	private static Context provideAppContext(){
		return AndroidContext.instance().get();
	}

	/**
	 * Builds the database access object from the app context. The tracking, user, address,
	 * company, payment token, delivery location and push local sources all get their Dao through
	 * this method.
	 */
	public static Dao provideDao() {
		return Dao.get(provideAppContext());
	}

	/**
	 * Returns the default SharedPreferences for the context in AndroidContext. The cart counter,
	 * the remote config local source and ClearUserCacheTask all work on this same preferences
	 * file.
	 */
	public static SharedPreferences provideSharedPreferences(){
		return PreferenceManager.getDefaultSharedPreferences(AndroidContext.instance().get());
	}
	
	/**
	 * Wraps the shared preferences as an Integer preference under the key cart_products_count,
	 * falling back to 0 when nothing is stored, with IntegerAdapter converting values. A new
	 * wrapper is made on each call, but every wrapper points at the same key in the same file, so
	 * a count written through one is seen through any other.
	 */
	public static Preference<Integer> provideCartCounterPreference(){
		return new Preference<>(Injection.provideSharedPreferences(),
				"cart_products_count",
				0,
				IntegerAdapter.INSTANCE);
	}

	//common delete caches task
    public static DeleteWishlistAndCartCachesTask provideDeleteWishlistAndCartCachesTask(){
		// Hands the task both the cart repository and the favorites repository from InjectionKt,
		// so one task can reach both the cart store and the wishlist store.
		return new DeleteWishlistAndCartCachesTask(provideCartRepository(), InjectionKt.provideFavoritesRepository());
	}
	
	/**
	 * Despite the method name, the task receives three repositories, for payment tokens, user
	 * addresses and user companies, so its work can span all three stores.
	 */
	public static DeleteAllUserCardsAndAddressesAndCompaniesTask provideDeleteAllUserPaymentTokensTask(){
		return new DeleteAllUserCardsAndAddressesAndCompaniesTask(providePaymentTokensRepository(),
				provideUserAddressesRepository(),
				provideUserCompaniesRepository());
	}

	/**
	 * Tracking Repository
	 */
	public static TrackingDataSource provideTrackingRepository(){
		// Pairs a Dao-backed local source with a remote source over the API service; PushStatsTask
		// and ABLoggerTask both receive this repository.
		return TrackingRepository.getInstance(TrackingLocalDataSource.getInstance(provideDao()),
				TrackingRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()));
	}
	
	/**
	 * Gets a repository built by a fresh call to provideTrackingRepository, the same way
	 * ABLoggerTask does further down.
	 */
	public static PushStatsTask providePushStatsTask(){
		return new PushStatsTask(provideTrackingRepository());
	}
	
	/**
	 * Unlike most factories here, this one takes its Context from the caller instead of from
	 * AndroidContext.
	 */
	public static SetParseKeyUserAuthenticateTask provideSetParseKeyUserAuthenticateTask(Context context){
		// The context goes through Preconditions.checkNotNull before the task is built, so a
		// missing context shows up at this call and not later inside the task.
		Preconditions.checkNotNull(context);
		return new SetParseKeyUserAuthenticateTask(context);
	}
	
	/**
	 * Cart
	 */
	
	public static CartRepository provideCartRepository() {
		// Every cart task below gets its repository from this method. It is a remote source over
		// the API service plus a local source holding the cart_products_count preference, so count
		// reads and count cache deletions refer to the same stored key.
		return CartRepository.getInstance(CartRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()),
				CartLocalDataSource.getInstance(provideCartCounterPreference()));
	}
	
	/**
	 * The response and failure checks come straight from the caller and go into the task
	 * unchanged; this factory keeps nothing between calls.
	 */
	public static GetCartTask provideGetCartTask(ResponseChecks responseChecks, FailureChecks failureChecks){
		return new GetCartTask(provideCartRepository(), responseChecks, failureChecks);
	}
	
	/**
	 * The CartTracker is supplied by the caller and passed to the task along with the cart
	 * repository and both check objects.
	 */
	public static AddProductToCartTask provideAddProductToCartTask(CartTracker cartTracker, ResponseChecks responseChecks, FailureChecks failureChecks){
		return new AddProductToCartTask(provideCartRepository(), cartTracker, responseChecks, failureChecks);
	}
	
	/**
	 * Takes no checks from the caller: the task is given only the cart repository.
	 */
	public static AddExtraServicesTask provideAddExtraServicesTask(){
		return new AddExtraServicesTask(provideCartRepository());
	}
	
	public static ApplyLoyaltyPointsToCartTask provideApplyLoyaltyPointsToCartTask(){
		return new ApplyLoyaltyPointsToCartTask(provideCartRepository());
	}

	/**
	 * Wired like GetCartTask: the cart repository plus the caller's response and failure checks.
	 */
	public static DeleteLineSingleTask provideDeleteLineSingleTask(ResponseChecks responseChecks, FailureChecks failureChecks){
		return new DeleteLineSingleTask(provideCartRepository(), responseChecks,  failureChecks);
	}
	
	/**
	 * The voucher, loyalty points, service, vendor line and buyback factories differ only in the
	 * task class; each passes just the cart repository.
	 */
	public static RemoveVoucherFromCartTask provideRemoveVoucherTask(){
		return new RemoveVoucherFromCartTask(provideCartRepository());
	}

	public static RemoveLoyaltyPointsFromCartTask provideRemoveLoyaltyPointsFromCartTask(){
		return new RemoveLoyaltyPointsFromCartTask(provideCartRepository());
	}
	
	public static RemoveServiceTask provideRemoveServiceTask(){
		return new RemoveServiceTask(provideCartRepository());
	}

	public static UpdateVendorLineQuantityTask provideUpdateVendorLineQuantityTask(){
		return new UpdateVendorLineQuantityTask(provideCartRepository());
	}
	
	public static UpdateBuybackTask provideUpdateBuybackTask(){
		return new UpdateBuybackTask(provideCartRepository());
	}
	
	/**
	 * Along with add-product and delete-line, this is one of the cart factories that also forwards
	 * the caller's checks; the other cart mutation factories pass only the repository.
	 */
	public static UpdateDonationTask provideUpdateDonationTask(ResponseChecks responseChecks, FailureChecks failureChecks){
		return new UpdateDonationTask(provideCartRepository(), responseChecks, failureChecks);
	}
	
	public static UpdateServiceQuantityTask provideUpdateServiceQuantityTask(){
		return new UpdateServiceQuantityTask(provideCartRepository());
	}
	
	/**
	 * The count task is given the cart repository whose local source was built over the
	 * cart_products_count preference, which reads as 0 when nothing has been stored.
	 */
	public static GetCartProductCountTask provideGetCartProductsCountTask() {
		return new GetCartProductCountTask(provideCartRepository());
	}
	
	/**
	 * The three delete factories (product count, cart cache and the Rx count variant) receive the
	 * same kind of cart repository and differ only in which task class they build.
	 */
	public static DeleteCartProductsCountCacheTask provideDeleteCartProductsCountCacheTask(){
		return new DeleteCartProductsCountCacheTask(provideCartRepository());
	}
	
	public static DeleteCartCacheTask provideDeleteCartCacheTask(){
		return new DeleteCartCacheTask(provideCartRepository());
	}
	
	public static DeleteCartCountCacheTaskRx provideDeleteCartCountCacheTaskRx(){
		return new DeleteCartCountCacheTaskRx(provideCartRepository());
	}
	
	/**
	 * Like the other cart factories, it builds a new task per call over a repository fetched
	 * through CartRepository.getInstance.
	 */
	public static ProcessCartTask provideProcessCartTask(){
		return new ProcessCartTask(provideCartRepository());
	}
	
	/**
	 * User
	 */	
	
	public static UserRepository provideUserRepository(){
		// Assembles the user repository from four parts: a remote source over the API service, a
		// Dao-backed local source, an in-memory source, and the customer id token instance from
		// TokenStoreImpl's companion. The login, registration, profile, link and logout tasks all
		// receive it from here.
		return UserRepository.getInstance(UserRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()),
				UserLocalDataSource.getInstance(provideDao()),
				UserInMemoryDataSource.getInstance(),
				TokenStoreImpl.Companion.getCustomerIdTokenInstance());
	}
	
	/**
	 * Builds a UserLoginStatus over the user repository. The address, company and payment token
	 * list tasks each get a new checker from this method.
	 */
	public static UserLoginStatusChecker provideUserLoginStatusChecker() {
		return new UserLoginStatus(provideUserRepository());
	}

	@SuppressWarnings("unused")
	private static UserLoginStatusChecker provideFakeUserAlwaysLoggedInStatusChecker() {
		return new UserLoginStatusChecker() {
			@Override
			public void checkUserLoginStatus(UserLoginStatusCallback callback) {
				callback.onLoggedIn();
			}
		};
	}

	@SuppressWarnings("unused")
	private static UserLoginStatusChecker provideFakeUserAlwaysNotLoggedInStatusChecker() {
		return new UserLoginStatusChecker() {
			@Override
			public void checkUserLoginStatus(UserLoginStatusCallback callback) {
				callback.onNotLoggedIn();
			}
		};
	}
	
	/**
	 * Besides the user repository, this task receives the adult consent manager, a purchase event
	 * sender and a cookies consent sync manager, all from InjectionKt.
	 */
	public static GetUserTask provideGetUserTask(){
		return new GetUserTask(provideUserRepository(), InjectionKt.provideAdultConsentManagerImpl(), InjectionKt.provideSendGeniusPurchaseEventTask(), InjectionKt.provideCookiesConsentSyncManager());
	}
	
	/**
	 * The offline variant takes the caller's checks, while GetUserTask above takes none.
	 */
	public static GetUserOfflineTask provideGetUserOfflineTask(ResponseChecks responseChecks, FailureChecks failureChecks){
		return new GetUserOfflineTask(provideUserRepository(), responseChecks, failureChecks);
	}
	
	/**
	 * The GDPR age status, password, update and offline update factories each pass the user
	 * repository alone.
	 */
	public static UpdateAgeStatusGDPRTask provideUpdateAgeStatusGDPRTask(){
		return new UpdateAgeStatusGDPRTask(provideUserRepository());
	}
	
	public static ChangeForgetUserPasswordTask provideChangeForgetUserPasswordTask(){
		return new ChangeForgetUserPasswordTask(provideUserRepository());
	}
	
	public static UpdateUserTask provideUpdateUserTask(){
		return new UpdateUserTask(provideUserRepository());
	}
	
	public static UpdateUserOfflineTask provideUpdateUserOfflineTask(){
		return new UpdateUserOfflineTask(provideUserRepository());
	}

	/**
	 * LogoutTask receives only the user repository, whereas ClearUserCacheTask below is given
	 * every user-related store.
	 */
	public static LogoutTask provideLogoutUserTask() {
		return new LogoutTask(provideUserRepository());
	}

	public static ClearUserCacheTask provideClearUserCacheTask(){
		// Gathers every store tied to the signed-in user: user, payment tokens, addresses,
		// companies, favorites, cart, the search repository from KoinJavaExposure, the shared
		// preferences and the adult consent manager. A new user-bound store is reachable by this
		// task only if it is added to this argument list.
		return new ClearUserCacheTask(provideUserRepository(),
				providePaymentTokensRepository(),
				provideUserAddressesRepository(),
				provideUserCompaniesRepository(),
				InjectionKt.provideFavoritesRepository(),
				provideCartRepository(),
				KoinJavaExposure.INSTANCE.getSearchRepository(),
				provideSharedPreferences(),
				InjectionKt.provideAdultConsentManagerImpl());
	}
	
	/**
	 * The guest, email, Facebook and Google login factories differ only in the task class, and
	 * each gets the repository from provideUserRepository.
	 */
	public static LoginGuestUserTask provideLoginGuestUserTask(){
		return new LoginGuestUserTask(provideUserRepository());
	}
	
	public static LoginWithEmailTask provideLoginWithEmailTask(){
		return new LoginWithEmailTask(provideUserRepository());
	}
	
	public static LoginWithFacebookTask provideLoginWithFacebookTask(){
		return new LoginWithFacebookTask(provideUserRepository());
	}
	
	public static LoginWithGoogleTask provideLoginWithGoogleTask(){
		return new LoginWithGoogleTask(provideUserRepository());
	}
	
	/**
	 * Both registration tasks, like the login ones, take only the user repository.
	 */
	public static RegisterWithEmailTask provideRegisterWithEmailTask(){
		return new RegisterWithEmailTask(provideUserRepository());
	}
	
	public static RegisterWithSocialProviderTask provideRegisterWithSocialProviderTask(){
		return new RegisterWithSocialProviderTask(provideUserRepository());
	}

	/**
	 * User Addresses
	 */	
	
	private static UserAddressesRepository provideUserAddressesRepository(){
		// Private, so code outside this class reaches the address repository only through the
		// tasks built here. It combines a remote source, a Dao-backed local source and a second
		// local source from KoinJavaExposure.
		return UserAddressesRepository.getInstance(UserAddressesRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()),
				UserAddressesLocalDataSource.getInstance(provideDao()),
				KoinJavaExposure.INSTANCE.getUserAddressLocalDs());
	}
	
	public static GetUserAddressesListTask provideGetUserAddressesTask() {
		// Only the list task also takes a login status checker; the add, delete, update and
		// validate tasks get the repository alone.
		return new GetUserAddressesListTask(provideUserAddressesRepository(), provideUserLoginStatusChecker());
	}
	
	public static AddUserAddressTask provideAddUserAddressTask(){
		return new AddUserAddressTask(provideUserAddressesRepository());
	}

	public static DeleteUserAddressTask provideDeleteUserAddressTask(){
		return new DeleteUserAddressTask(provideUserAddressesRepository());
	}

	public static UpdateUserAddressTask provideUpdateUserAddressTask(){
		return new UpdateUserAddressTask(provideUserAddressesRepository());
	}
	
	public static ValidateUserAddressTask provideValidateUserAddressTask(){
		return new ValidateUserAddressTask(provideUserAddressesRepository());
	}
	
	/**
	 * User Companies
	 */
	
	private static UserCompaniesRepository provideUserCompaniesRepository(){
		// Private like the address repository; it pairs a remote source over the API service with
		// a Dao-backed local source. The company tasks, the delete-all task and ClearUserCacheTask
		// are given it.
		return UserCompaniesRepository.getInstance(UserCompaniesRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()),
				UserCompaniesLocalDataSource.getInstance(provideDao()));
	}
	
	public static GetUserCompaniesTask provideGetUserCompaniesTask() {
		// As with addresses, only the list task is given a login status checker.
		return new GetUserCompaniesTask(provideUserCompaniesRepository(), provideUserLoginStatusChecker());
	}
	
	/**
	 * The add, update, delete and validate company factories each pass only the company
	 * repository.
	 */
	public static AddUserCompanyTask provideAddUserCompanyTask(){
		return new AddUserCompanyTask(provideUserCompaniesRepository());
	}
	
	public static UpdateUserCompanyTask provideUpdateUserCompanyTask(){
		return new UpdateUserCompanyTask(provideUserCompaniesRepository());
	}
	
	public static DeleteUserCompanyTask provideDeleteUserCompanyTask(){
		return new DeleteUserCompanyTask(provideUserCompaniesRepository());
	}
	
	public static ValidateUserCompanyTask provideValidateUserCompanyTask(){
		return new ValidateUserCompanyTask(provideUserCompaniesRepository());
	}
	
	/**
	 * User Payment Tokens
	 */
	
	public static UserPaymentTokensRepository providePaymentTokensRepository(){
		// Public, unlike the address and company repositories, so callers can take the payment
		// token repository directly. It pairs a remote source over the API service with a
		// Dao-backed local source.
		return UserPaymentTokensRepository.getInstance(UserPaymentTokensRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()),
				UserPaymentTokensLocalDataSource.getInstance(provideDao()));
	}
	
	/**
	 * Payment card entity data mapper
	 */
	public static DataDomainMapper<PaymentCardEntity, DisplayablePaymentCard> providePaymentCardEntityDataMapper() {
		// Returns the mapper's shared INSTANCE, unlike provideDeliveryIntervalEntityDataMapper,
		// which builds a new mapper on each call.
		return PaymentCardEntityDataMapper.INSTANCE;
	}
	
	/**
	 *  Recommendation Injection 
	 */
	
	static RecommendationsRepository provideRecommendationsRepository(){
        // Package-private, so only code in this package can obtain the recommendations repository
        // here; it is built over a remote source only.
        return RecommendationsRepository.getInstance(RecommendationsRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()));
	}
	
	/**
	 * Delivery Estimate
	 */
	
	public static DeliveryLocationRepository provideDeliveryEstimateRepository() {
		// Despite the method name, this builds a DeliveryLocationRepository backed only by a Dao
		// local source. The retrieve, clear and save delivery location tasks use it, while the
		// estimation tasks use provideDeliveryEstimationRepository.
		return DeliveryLocationRepository.getInstance(DeliveryLocationLocalDataSource.getInstance(provideDao()));
	}
	
	public static RetrieveDeliveryLocationTask provideRetrieveLocationTask() {
		return new RetrieveDeliveryLocationTask(provideDeliveryEstimateRepository());
	}
	
	public static ABLoggerTask provideABLoggerTask(){
		// Shares the tracking repository wiring with PushStatsTask.
		return new ABLoggerTask(provideTrackingRepository());
	}
	private static HomeDataSource provideHomeRemoteDataSource() {
		// The home remote source needs DeviceInformation in addition to the API service.
		return HomeRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService(), DeviceInformation.instance());
	}

	public static HomeDataSource provideHomeRepository(){
		// Declared as HomeDataSource, so callers see only that interface. The repository combines
		// the remote source above with a local source from InjectionKt.
		return HomeRepository.getInstance(provideHomeRemoteDataSource(), InjectionKt.provideHomeLocalDataSource());
	}

	public static GetHomeButtonsTask provideGetHomeButtonsTask(ResponseChecks responseChecks,
			FailureChecks failureChecks, final Scheduler postExecutionThread) {

		// The caller chooses the Scheduler passed as postExecutionThread; this method forwards it
		// unchanged, together with the caller's checks.
		return new GetHomeButtonsTask(provideHomeRepository(), responseChecks, failureChecks, postExecutionThread);
	}
	
	public static GetHomeDfpBannersTask provideGetDfpBannersUseCaseRx( final Context context, final Scheduler postExecutionThread) {
        // Takes the caller's Context rather than the one in AndroidContext, plus the home
        // repository and the caller's scheduler.
        return new GetHomeDfpBannersTask(context, provideHomeRepository(), postExecutionThread);
    }
 
	public static PushRepository providePushRepository(){
		// The push local source is built from the Dao together with a registration token store
		// from InjectionKt. The token update task and the push receive task both use this
		// repository.
		return PushRepository.getInstance(PushRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()),
				PushLocalDataSource.getInstance(provideDao(),
						InjectionKt.provideRegistrationTokenStore()));
	}
	public static UpdateRegistrationTokenTask provideUpdateRegistrationTokenTask(){
		return new UpdateRegistrationTokenTask(providePushRepository());
	}
	
	public static TrackPushReceiveEventTask provideTrackPushReceiveEventTask() {
		return new TrackPushReceiveEventTask(providePushRepository());
	}

	public static LocalitiesDataSource provideLocalitiesDataSource() {
		// Public, so the plain remote localities source can be taken without the repository
		// wrapper below.
		return LocalitiesRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService());
	}

	// region Localities Injection
	public static LocalitiesDataSource provideLocalitiesRepository() {
		// Wraps provideLocalitiesDataSource in LocalitiesRepository and returns it as
		// LocalitiesDataSource. Every localities, region and postal code task below is given this
		// wrapper.
		return LocalitiesRepository.getInstance(provideLocalitiesDataSource());
	}

	public static GetLocalitiesTask provideGetLocalitiesTask(ResponseChecks responseChecks,
																											FailureChecks failureChecks) {
		// Each localities, region and postal code factory pairs the wrapped repository with the
		// caller's response and failure checks.
		return new GetLocalitiesTask(provideLocalitiesRepository(), responseChecks, failureChecks);
	}

	public static GetLocalitiesWithPickupPointsTask provideGetLocalitiesWithPickupPointsTask(ResponseChecks responseChecks,
																																													 FailureChecks failureChecks) {
		return new GetLocalitiesWithPickupPointsTask(provideLocalitiesRepository(), responseChecks, failureChecks);
	}

	public static GetRegionsTask provideGetRegionsTask(ResponseChecks responseChecks,
																										 FailureChecks failureChecks) {
		return new GetRegionsTask(provideLocalitiesRepository(), responseChecks, failureChecks);
	}

	public static GetRegionsWithPickupPointsTask provideGetRegionsWithPickupPointsTask(ResponseChecks responseChecks,
																																										 FailureChecks failureChecks) {
		return new GetRegionsWithPickupPointsTask(provideLocalitiesRepository(), responseChecks, failureChecks);
	}

	public static GetPostalCodesTask provideGetPostalCodesTask(ResponseChecks responseChecks,
																														 FailureChecks failureChecks) {
		return new GetPostalCodesTask(provideLocalitiesRepository(), responseChecks, failureChecks);
	}

	public static GetLocalitiesByPostalCodeTask provideGetLocalitiesByPostalCodeTask(ResponseChecks responseChecks,
																																									 FailureChecks failureChecks) {
		return new GetLocalitiesByPostalCodeTask(provideLocalitiesRepository(), responseChecks, failureChecks);
	}
//endregion

    public static ServiceRepository provideServiceRepository(){
		// The service repository has a remote source only, obtained through
		// provideServiceRemoteDataSource.
		return ServiceRepository.getInstance(provideServiceRemoteDataSource());
	}
	
	public static ServiceDataSource provideServiceRemoteDataSource(){
		return ServiceRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService());
	}
	
	/**
	 * Both service tasks take the caller's checks along with the service repository.
	 */
	public static GetUserServicesTask provideGetUserServicesTask(ResponseChecks responseChecks, FailureChecks failureChecks) {
		return new GetUserServicesTask(provideServiceRepository(), responseChecks, failureChecks);
	}
	
	/**
	 * Adding a service to the cart goes through the service repository, not provideCartRepository.
	 */
	public static AddUserServiceToCartTask provideAddUserServiceToCartTask(ResponseChecks responseChecks, FailureChecks failureChecks){
		return new AddUserServiceToCartTask(provideServiceRepository(), responseChecks, failureChecks);
	}

	public static GetBlackoutTask provideGetBlackoutTask(){
		// The blackout and active viewer tasks skip any repository and receive the API service
		// directly.
		return new GetBlackoutTask(NetworkBaseInjection.provideApiService());
	}

	public static GetProductActiveViewersTask provideGetProductActiveViewersTask(){
		return new GetProductActiveViewersTask(NetworkBaseInjection.provideApiService());
	}

	public static RemoteConfigAdapter provideRemoteConfigAdapter(){
		// Delegates to RemoteConfigInjection, so the adapter's wiring lives there.
		return RemoteConfigInjection.provideRemoteConfigAdapter();
	}
	
	public static RemoteConfigDataSource provideRemoteConfigLocalDataSource(){
		// Locally stored remote config values use the same default SharedPreferences as the cart
		// counter.
		return RemoteConfigLocalDataSource.getInstance(provideSharedPreferences());
	}
	
	public static RemoteConfigDataSource provideRemoteConfigRepository(){
		// Returned as RemoteConfigDataSource; the repository wraps only the local source above.
		return RemoteConfigRepository.getInstance(provideRemoteConfigLocalDataSource());
	}

	public static GetAvailableShowroomsTask provideGetAvailableShowroomsTask(){
		// The showrooms repository and its remote source are built inline; no separate factory
		// here exposes them.
		return new GetAvailableShowroomsTask(ShowroomsRepository.getInstance(RemoteShowroomsDataSource.getInstance(NetworkBaseInjection.provideApiService())));
	}

	public static LinkToSocialProviderTask provideLinkToSocialProviderTask(){
		// Linking and unlinking a social provider both take only the user repository.
		return new LinkToSocialProviderTask(provideUserRepository());
	}

	public static UnlinkFromSocialProviderTask provideUnlinkFromSocialProviderTask(){
		return new UnlinkFromSocialProviderTask(provideUserRepository());
	}

	public static GetUserPaymentTokensListTask provideGetUserPaymentTokensTask(){
		// Like the address and company list tasks, the payment token list task is given a fresh
		// login status checker.
		return new GetUserPaymentTokensListTask(providePaymentTokensRepository(), provideUserLoginStatusChecker());
	}

	/**
	 * The add and update token factories pass only the payment token repository.
	 */
	public static AddUserPaymentTokenTask provideAddUserPaymentTokenTask(){
		return new AddUserPaymentTokenTask(providePaymentTokensRepository());
	}

	public static UpdateUserPaymentTokenTask provideUpdateUserPaymentTokenTask(){
		return new UpdateUserPaymentTokenTask(providePaymentTokensRepository());
	}

	/**
	 * The task reports through an ErrorHandler, which here hands responses and failures to the given checks.
	 */
	public static UpdatePaymentCardNameTask provideUpdatePaymentCardNameTask(final ResponseChecks responseChecks, final FailureChecks failureChecks){
		// The anonymous ErrorHandler captures the two check parameters, which are final so the
		// anonymous class can use them.
		return new UpdatePaymentCardNameTask(providePaymentTokensRepository(), new ErrorHandler() {
			@Override
			public Pair<ResponseChecks, FailureChecks> getDeprecated() {
				// Returns the two checks exactly as given, nulls included.
				return new Pair<>(responseChecks, failureChecks);
			}

			@Override
			public void checkOnSuccess(BaseResponseEmag response) {
				// The base handling runs first. Then, if response checks were given, the response
				// is wrapped in a DataSourceResponse tagged REMOTE, so the checks always treat it
				// as coming from the network.
				super.checkOnSuccess(response);
				if (responseChecks != null) {
					responseChecks.checkResponse(new DataSourceResponse<>(response, DataSourceResponse.DataSourceType.REMOTE));
				}
			}

			@Override
			public void checkOnFailure(Throwable failure) {
				// Base failure handling runs first. The caller's failure checks run only when both
				// they and the failure are non-null, so a null failure reaches only the base
				// handler.
				super.checkOnFailure(failure);
				if (failureChecks != null && failure != null) {
					failureChecks.checkFailureReason(failure);
				}
			}
		});
	}

	/**
	 * Delivery location and estimations
	 */

	public static ClearDeliveryLocalDataTask provideClearDeliveryLocalDataTask() {
		// The clear task and the locality, region, postal code and pickup point save tasks are
		// each given a DeliveryLocationRepository from provideDeliveryEstimateRepository.
		return new ClearDeliveryLocalDataTask(provideDeliveryEstimateRepository());
	}

	public static SaveLocalityTask provideSaveLocalityTask() {
		return new SaveLocalityTask(provideDeliveryEstimateRepository());
	}

	public static SaveRegionTask provideSaveRegionTask() {
		return new SaveRegionTask(provideDeliveryEstimateRepository());
	}

	public static SavePostalCodeTask provideSavePostalCodeTask() {
		return new SavePostalCodeTask(provideDeliveryEstimateRepository());
	}

	public static SavePickupPointTask provideSavePickupPointTask() {
		return new SavePickupPointTask(provideDeliveryEstimateRepository());
	}

	private static DeliveryEstimationRepository provideDeliveryEstimationRepository() {
		// Private; the estimation repository has a remote source only and feeds both estimation
		// tasks below.
		return DeliveryEstimationRepository.getInstance(DeliveryEstimationRemoteDataSource.getInstance(NetworkBaseInjection.provideApiService()));
	}

	/**
	 * Each estimation factory builds a new task per call over the repository from the private
	 * method above.
	 */
	public static GetDeliveryEstimationsTask provideGetDeliveryEstimationTask() {
		return new GetDeliveryEstimationsTask(provideDeliveryEstimationRepository());
	}

	/**
	 * The method name speaks of product estimates, but it builds a GeolocationEstimatesTask over
	 * the estimation repository.
	 */
	public static GeolocationEstimatesTask provideProductDeliveryEstimatesTask() {
		return new GeolocationEstimatesTask(provideDeliveryEstimationRepository());
	}

	public static GetUserLocationTask provideGetUserLocationTask() {
		// The user location source is built from the app context through companion getInstance
		// factories on both the source and its repository.
		return new GetUserLocationTask(UserLocationRepository.Companion.getInstance(UserLocationRemoteDataSource.Companion.getInstance(provideAppContext())));
	}

	public static DataDomainMapper<ScheduledDeliveryIntervaEntityWithType, ScheduledDeliveryEtaInterval> provideDeliveryIntervalEntityDataMapper() {
		// Builds a new mapper on each call, unlike the payment card mapper's shared INSTANCE.
		return new DeliveryEstimationIntervalEntityMapper();
	}
}
