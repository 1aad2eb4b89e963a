/*
 * Top-level factory functions build use-case tasks, repositories, mappers and cache validators by
 * hand, and keep nothing between calls. A typical chain runs from a task provider to a repository
 * provider. That provider calls getInstance on a repository, giving it a local data source (built
 * from shared preferences, provideDao, or nothing) and a remote one (built from
 * provideApiService). Each call to a provider therefore runs the whole chain of getInstance calls
 * again. Tasks receive caller-chosen ResponseChecks and FailureChecks or an ErrorHandler, often
 * defaulting to null, and some take a result Scheduler that defaults to the Android main thread.
 * Lower-level pieces such as provideDao, provideCartRepository, provideUserRepository and
 * provideRemoteConfigAdapter come from the Injection and NetworkBaseInjection imports.
 */
package ro.calmero.android.cleancode._common.di

import ro.calmero.android.cleancode.history.domain.usecase.ClearNavigationHistoryTask
import ro.calmero.android.cleancode.history.domain.usecase.DeleteProductFromHistoryTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductAccessoriesTask
import ro.calmero.android.cleancode.categories.data.source.CategoriesDataSource
import ro.calmero.android.cleancode.categories.data.source.CategoriesRepository
import ro.calmero.android.cleancode.categories.data.source.CategoriesRemoteDataSource
import ro.calmero.android.cleancode.categories.data.source.CategoriesLocalDataSource
import ro.calmero.android.cleancode.categories.domain.usecase.GetSupraCategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.GetCategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.GetViewedSubcategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.DeleteOneViewedSubcategoryTask
import ro.calmero.android.cleancode.categories.domain.usecase.DeleteAllViewedSubcategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.SaveOneViewedSubcategoryTask
import ro.calmero.android.cleancode.categories.data.mapper.SupraCategoryEntityMapper
import ro.calmero.android.cleancode.categories.data.mapper.CategoryEntityMapper
import ro.calmero.android.cleancode.categories.util.CategoryType
import ro.calmero.android.cleancode.cart.domain.usecase.GeniusInviteTask
import ro.calmero.android.cleancode.inappnotification.data.mapper.SettingsNotificationsMapper
import ro.calmero.android.cleancode.products.filters.domain.usecase.GetFilterValuesTaskRx
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS

import ro.calmero.android.cleancode._common.cache.CacheDurationValidator
import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode._common.cache.FirebaseDurationValidator
import ro.calmero.android.cleancode._common.di.Injection.provideCartRepository
import ro.calmero.android.cleancode._common.di.Injection.provideDao
import ro.calmero.android.cleancode._common.di.Injection.provideLocalitiesRepository
import ro.calmero.android.cleancode._common.di.Injection.providePaymentTokensRepository
import ro.calmero.android.cleancode._common.di.Injection.provideRecommendationsRepository
import ro.calmero.android.cleancode._common.di.Injection.provideRemoteConfigAdapter
import ro.calmero.android.cleancode._common.di.Injection.provideSharedPreferences
import ro.calmero.android.cleancode._common.di.Injection.provideTrackingRepository
import ro.calmero.android.cleancode._common.di.Injection.provideUserRepository
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.network.ABTestStoreImpl
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.account.util.ProvideChatConversationIdTask
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart.domain.usecase.ApplyGeniusCampaignTask
import ro.calmero.android.cleancode.cart.domain.usecase.GetRecurrentListAggregatorTask
import ro.calmero.android.cleancode.cart.domain.usecase.GetRecurrentPurchaseBannerTask
import ro.calmero.android.cleancode.cart.domain.usecase.GetRecurrentPurchasesTask
import ro.calmero.android.cleancode.cart.domain.usecase.IsCartDataDirtyTask
import ro.calmero.android.cleancode.compare.data.source.CompareRepository
import ro.calmero.android.cleancode.compare.data.source.remote.CompareRemoteDataSource
import ro.calmero.android.cleancode.deeplink.data.domain.UriToDeeplinkTask
import ro.calmero.android.cleancode.deeplink.data.source.DeeplinkDataSource
import ro.calmero.android.cleancode.deeplink.data.source.DeeplinkRepo
import ro.calmero.android.cleancode.dfp.GetMultipleDfpBannersTask
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.download.DownloadFileTask
import ro.calmero.android.cleancode.favorites.data.mapper.FavoriteEntityMapper
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.data.source.FavoritesRepository
import ro.calmero.android.cleancode.favorites.data.source.local.FavoritesLocalDataSource
import ro.calmero.android.cleancode.favorites.data.source.remote.FavoritesRemoteDataSource
import ro.calmero.android.cleancode.favorites.domain.usecase.AddFavoriteListsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.DeleteFavoriteListTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoritesProductsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoriteProductsCountTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsByHashTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsByIdTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetProductsFavoritesListsByIdTask
import ro.calmero.android.cleancode.favorites.domain.usecase.InvalidateFavoriteProductPnksTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsFavoritesMemoryDataDirty
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask
import ro.calmero.android.cleancode.favorites.domain.usecase.MoveFavoritesProductsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.MoveProductsToFavoriteListsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.UpdateFavoriteListsTask
import ro.calmero.android.cleancode.genius.data.GeniusDataSource
import ro.calmero.android.cleancode.genius.data.GeniusRepository
import ro.calmero.android.cleancode.genius.data.remote.GeniusRemoteDataSource
import ro.calmero.android.cleancode.genius.domain.GetGeniusSubscriptionStatusUseCase
import ro.calmero.android.cleancode.history.data.mapper.HistoryProductsEntityMapper
import ro.calmero.android.cleancode.history.data.source.HistoryRepository
import ro.calmero.android.cleancode.history.data.source.remote.HistoryRemoteDataSource
import ro.calmero.android.cleancode.history.domain.usecase.AddProductToHistoryTask
import ro.calmero.android.cleancode.history.domain.usecase.GetNavigationHistoryTask
import ro.calmero.android.cleancode.home.data.source.HomeLocalDataSource
import ro.calmero.android.cleancode.inappnotification.data.mapper.InAppNotificationsEntityMapper
import ro.calmero.android.cleancode.inappnotification.data.source.InAppNotificationsDataSource
import ro.calmero.android.cleancode.inappnotification.data.source.InAppNotificationsRepository
import ro.calmero.android.cleancode.inappnotification.data.source.local.InAppNotificationsLocalDataSource
import ro.calmero.android.cleancode.inappnotification.data.source.remote.InAppNotificationsRemoteDataSource
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetFirstInAppNotificationTask
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetInAppNotificationsTask
import ro.calmero.android.cleancode.inappnotification.domain.usecase.SaveInAppNotificationToHistoryTask
import ro.calmero.android.cleancode.kyc.utils.KycDismissManager
import ro.calmero.android.cleancode.kyc.utils.KycDismissManagerImpl
import ro.calmero.android.cleancode.localities.domain.usecase.GetPickupPointsByGeolocationTask
import ro.calmero.android.cleancode.localities.domain.usecase.GetPickupPointsByPostalCode
import ro.calmero.android.cleancode.localities.domain.usecase.GetPickupPointsTask
import ro.calmero.android.cleancode.microsite._livefeed.utils.LiveFeedDismissManager
import ro.calmero.android.cleancode.microsite._livefeed.utils.LiveFeedDismissManagerImpl
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeCategoriesDataMapper
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeCategoryMapper
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeGraphicsMapper
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeSectionMapper
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeSectionsDataMapper
import ro.calmero.android.cleancode.microsite.data.source.MicrositeDataSource
import ro.calmero.android.cleancode.microsite.data.source.MicrositeRepository
import ro.calmero.android.cleancode.microsite.data.source.remote.MicrositeRemoteDataSource
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.microsite.domain.usecase.GetMicrositeCategoriesTask
import ro.calmero.android.cleancode.microsite.domain.usecase.GetMicrositeSectionsTask
import ro.calmero.android.cleancode.network.NetworkBaseInjection.provideApiService
import ro.calmero.android.cleancode.network.NetworkBaseInjection.provideDownloadManager
import ro.calmero.android.cleancode.network.NetworkBaseInjection.provideTokensInputProvider
import ro.calmero.android.cleancode.network.retrofit.interceptor.ScreenIdInterceptor
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.data.source.ProductLocalDataSource
import ro.calmero.android.cleancode.product.data.source.ProductRepository
import ro.calmero.android.cleancode.product.data.source.remote.ProductRemoteDataSource
import ro.calmero.android.cleancode.product.domain.usecase.GetLastGeniusSavingsDialogShowTimestamp
import ro.calmero.android.cleancode.product.domain.usecase.GetProductDetailsTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductFamilyDetailsTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductGeniusTrialTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductPageViewCountTask
import ro.calmero.android.cleancode.product.domain.usecase.IncrementProductPageViewCountTask
import ro.calmero.android.cleancode.product.domain.usecase.ModifyViewTypeTask
import ro.calmero.android.cleancode.product.domain.usecase.ResetProductPagesCountTask
import ro.calmero.android.cleancode.product.domain.usecase.SetLastGeniusSavingsDialogShowTimestamp
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase.AddExtraServiceTaskRx
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase.RemoveExtraServiceTaskRx
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.usecase.GetManufacturerModelsTask
import ro.calmero.android.cleancode.product.presentation.details._questions.data.mapper.AnswerEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._questions.data.mapper.QuestionEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.AddProductQuestionTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.AddQuestionAnswerTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.DeleteAnswerVoteTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.GetProductQuestionsTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.VoteAnswerTask
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ProdDescEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewCharacteristicsMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewCommentEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewPictureEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewSuggestionsTextMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewTitleSuggestionMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewWrapperMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewRepository
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.local.ProductReviewLocalDataSource
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.remote.ProductReviewRemoteDataSource
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.AddProductReviewTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.EditReviewTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetOtherUserReviewsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetProductReviewsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewByIdTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewCharacteristicsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewForProductTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewTitleSuggestionTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewUploadUrlTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetUserReviewsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.PostReviewCommentTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.UploadReviewMultipartPhotoTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.VoteProductReviewTask
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterEntityMapper
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterItemEntityMapper
import ro.calmero.android.cleancode.products.filters.data.mapper.RuptureItemEntityMapper
import ro.calmero.android.cleancode.products.filters.data.source.FiltersDataSource
import ro.calmero.android.cleancode.products.filters.data.source.FiltersRepository
import ro.calmero.android.cleancode.products.filters.data.source.local.FiltersLocalDataSource
import ro.calmero.android.cleancode.products.filters.data.source.remote.FiltersRemoteDataSource
import ro.calmero.android.cleancode.products.filters.domain.usecase.GetMoreRupturesCategoriesTask
import ro.calmero.android.cleancode.push.data.source.local.RegistrationTokenStore
import ro.calmero.android.cleancode.push.data.source.local.RegistrationTokenStoreImpl
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByDynamicZoneTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsBySlotTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneAndFiltersTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZonePositionTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetTgtProductsTask
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.tracking.domain.usecase.PostLoggerTask
import ro.calmero.android.cleancode.tracking.domain.usecase.PushStatsTaskRX
import ro.calmero.android.cleancode.tracking.domain.usecase.TrackVideoProgressTask
import ro.calmero.android.cleancode.user._consent.cookies.provideCookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.SyncCookiesConsent
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.AddUserCardTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetCardInstallmentsTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserCardIncludingOneTimeTokenTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserCardsTask
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.cleancode.user.domain.usecase.DismissGeniusExpiredBadgeTask
import ro.calmero.android.cleancode.user.domain.usecase.GenerateMFACodeTask
import ro.calmero.android.cleancode.user.domain.usecase.GetGeniusSavingsTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserGDPRStatusTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserOfflineTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LabelCampaignGetGeniusSavingTask
import ro.calmero.android.cleancode.user.domain.usecase.LinkToSocialProviderTaskRx
import ro.calmero.android.cleancode.user.domain.usecase.LoginSocialTask
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithEmailTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LogoutTaskRx
import ro.calmero.android.cleancode.user.domain.usecase.MarkVisualSearchTutorialAsDisplayedTask
import ro.calmero.android.cleancode.user.domain.usecase.RegisterSocialTask
import ro.calmero.android.cleancode.user.domain.usecase.RegisterWithEmailTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.ResetGeniusExpiredBadgeVisibilityTask
import ro.calmero.android.cleancode.user.domain.usecase.SendGeniusPurchaseEventTask
import ro.calmero.android.cleancode.user.domain.usecase.ShouldDisplayGeniusExpiredBadgeTask
import ro.calmero.android.cleancode.user.domain.usecase.ShouldShowVisualSearchTutorialTask
import ro.calmero.android.cleancode.user.domain.usecase.UnlinkToSocialProviderTask
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserAvatarTask
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.UserUniqueEmailTask
import ro.calmero.android.cleancode.user.domain.usecase.ValidatePasswordTask
import ro.calmero.android.cleancode.user_v2.data.source.local.UserLocalDataSource
import ro.calmero.android.cleancode.user_v2.data.source.remote.UserRemoteDataSource
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetUserVouchersTask
import ro.calmero.android.core.network.ABTestStore
import ro.calmero.android.deeplinks.getEmagDynamicLinkBuilder
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl
import ro.calmero.android.utils.preference.Preference
import ro.calmero.android.utils.preference.adapter.BooleanAdapter

// >>> NEW SECTION VouchersDataSource <<< \\
internal fun provideGetVouchersTaskRX(
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
): GetUserVouchersTask =
    GetUserVouchersTask(KoinJavaExposure.getVouchersRepository(), postExecutionThread, moduleAvailability)
//endregion >>> NEW SECTION VouchersDataSource <<<

// >>> NEW SECTION ProductDataSource <<< \\
internal fun provideProductLocalDataSource(): ProductDataSource =
    ProductLocalDataSource.getInstance(provideSharedPreferences())

/**
 * The remote product source is built around the API service from NetworkBaseInjection;
 * provideProductRepository below is its only caller here.
 */
internal fun provideProductRemoteDataSource(): ProductDataSource =
    ProductRemoteDataSource.getInstance(provideApiService())

/**
 * The argument order is local first, then remote. provideCategoriesRepository passes remote first,
 * so check each repository's getInstance signature before reordering or copying one of these
 * calls.
 */
internal fun provideProductRepository(): ProductDataSource =
    ProductRepository.getInstance(provideProductLocalDataSource(), provideProductRemoteDataSource())

/**
 * Gets the product repository through provideProductRepository, so the task sees the same local
 * and remote sources as the product details and page-view tasks.
 */
internal fun provideModifyViewTypeTask(): ModifyViewTypeTask =
    ModifyViewTypeTask(provideProductRepository())

/**
 * This provider is public, unlike most here, and its two check parameters have no defaults, so
 * every caller must pass them explicitly, even when the value is null.
 */
fun provideGetProductAccessoriesTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
): GetProductAccessoriesTask = GetProductAccessoriesTask(provideProductRepository(), responseChecks, failureChecks)
//endregion >>> NEW SECTION ProductDataSource <<<

// >>> NEW SECTION PUSH <<< \\
internal fun provideRegistrationTokenStore(): RegistrationTokenStore =
    RegistrationTokenStoreImpl.getInstance(provideSharedPreferences())
//endregion >>> NEW SECTION PUSH <<<

// >>> NEW SECTION CartDataSource <<< \\
internal fun provideNewCartRepository() =
    ro.calmero.android.cleancode.cart_new.data.CartNewRepository.getInstance(
        provideNewCartLocalDataSource(),
        provideNewCartRemoteDataSource(),
        provideCartRepository()
    )

/**
 * The new cart remote source is fully qualified and its getInstance takes no arguments, so none of
 * the API or preference providers are involved here.
 */
internal fun provideNewCartRemoteDataSource() =
    ro.calmero.android.cleancode.cart_new.data.source.CartRemoteDataSource.getInstance()

/**
 * The new cart local source also takes no arguments. provideNewCartRepository passes it first,
 * before the remote source and the older cart repository.
 */
internal fun provideNewCartLocalDataSource() =
    ro.calmero.android.cleancode.cart_new.data.source.CartLocalDataSource.getInstance()
//endregion >>> NEW SECTION CartDataSource <<<

// >>> NEW SECTION HistoryDataSource   <<< \\
internal fun provideGetNavigationHistoryTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread()
): GetNavigationHistoryTask = GetNavigationHistoryTask(
    provideHistoryRepository(),
    responseChecks,
    failureChecks,
    postExecutionThread
)

/**
 * The task gets only the history repository, with no response or failure checks, unlike the other
 * history providers.
 */
internal fun provideAddProductToHistoryTask(): AddProductToHistoryTask =
    AddProductToHistoryTask(provideHistoryRepository())

/**
 * Public and without defaults: callers must pass both check objects, which the task receives after
 * the repository.
 */
fun provideDeleteProductFromHistoryTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
): DeleteProductFromHistoryTask = DeleteProductFromHistoryTask(provideHistoryRepository(), responseChecks, failureChecks)

/**
 * Built the same way as the delete task above, on the same history repository provider, with the
 * checks passed through unchanged.
 */
fun provideClearNavigationHistoryTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
): ClearNavigationHistoryTask = ClearNavigationHistoryTask(provideHistoryRepository(), responseChecks, failureChecks)

/**
 * History has only a remote source, built on the API service; no local source or DAO is involved.
 */
internal fun provideHistoryRemoteDataSource(): HistoryRemoteDataSource =
    HistoryRemoteDataSource.getInstance(provideApiService())

/**
 * The history repository wraps only the remote source, so every history task in this section ends
 * up on it.
 */
internal fun provideHistoryRepository(): HistoryRepository =
    HistoryRepository.getInstance(provideHistoryRemoteDataSource())

/**
 * The parentheses mean a constructor call, so each call returns a new mapper instance, unlike the
 * review mappers below that return an object reference.
 */
internal fun provideHistoryProductsEntityDataMapper() =
    HistoryProductsEntityMapper()
//endregion >>> NEW SECTION HistoryDataSource <<<

//region >>> NEW SECTION ProductReviewDataSource <<<
internal fun provideReviewCommentMapper() = ReviewCommentEntityMapper

/**
 * No constructor call: the bare name evaluates to an object, so every caller shares the same
 * mapper reference.
 */
internal fun provideReviewCharacteristicsMapper() = ReviewCharacteristicsMapper

/**
 * Only the picture mapper is supplied by the caller, because its widths vary (see
 * provideProductReviewPictureMapper). The comment and characteristics mappers are always the
 * shared objects from the providers above. hideReviewerInfo, isEditable and appCtx pass through
 * unchanged.
 */
internal fun provideReviewMapper(
    reviewPictureEntityMapper: ReviewPictureEntityMapper,
    hideReviewerInfo: Boolean,
    isEditable: Boolean,
    appCtx: Context
) = ReviewEntityMapper(
    reviewPictureEntityMapper = reviewPictureEntityMapper,
    reviewCommentEntityMapper = provideReviewCommentMapper(),
    reviewCharacteristicsMapper = provideReviewCharacteristicsMapper(),
    hideReviewerInfo = hideReviewerInfo,
    isEditable = isEditable,
    appCtx = appCtx
)

/**
 * Returns the object reference itself, not a new instance.
 */
internal fun provideReviewProdDescriptionMapper() = ProdDescEntityMapper

/**
 * Returns the shared object for title suggestions, with no configuration.
 */
internal fun provideReviewTitleSuggestionMapper() = ReviewTitleSuggestionMapper

/**
 * A new mapper is built on each call with the caller's two widths; for example, passing 200 and
 * 800 gives ReviewPictureEntityMapper(200, 800), which the caller then hands to
 * provideReviewMapper.
 */
internal fun provideProductReviewPictureMapper(smallBestWidth: Int, bigBestWidth: Int) =
    ReviewPictureEntityMapper(smallBestWidth, bigBestWidth)

/**
 * Returns the shared object reference; nothing is configured per call.
 */
internal fun provideReviewSuggestionsTextMapper() = ReviewSuggestionsTextMapper

/**
 * The local review source is backed by the DAO from Injection rather than shared preferences.
 */
internal fun provideProductReviewLocalDataSource(): ProductReviewDataSource =
    ProductReviewLocalDataSource.getInstance(provideDao())

/**
 * The remote review source uses the same API service as the other remote sources in this file.
 */
internal fun provideProductReviewRemoteDataSource(): ProductReviewDataSource =
    ProductReviewRemoteDataSource.getInstance(provideApiService())

/**
 * Local first, then remote. Every review, photo and product question task in this file is built on
 * this provider.
 */
internal fun provideProductReviewRepository(): ProductReviewDataSource =
    ProductReviewRepository.getInstance(provideProductReviewLocalDataSource(), provideProductReviewRemoteDataSource())

/**
 * Both check parameters default to null, so a call with no arguments builds a task with no
 * response or failure checks.
 */
internal fun provideGetProductReviewsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetProductReviewsTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * It builds exactly the same AddProductReviewTask, with the same arguments, as
 * provideAddProductReviewTask; the two differ only in name.
 */
internal fun provideAddProductReviewTaskNew(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = AddProductReviewTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Same construction as provideAddProductReviewTaskNew; if one changes, callers of the other will
 * keep the old wiring.
 */
internal fun provideAddProductReviewTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = AddProductReviewTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Votes go through the shared review repository, with optional checks that default to null.
 */
internal fun provideVoteProductReviewTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = VoteProductReviewTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * This task takes only the repository; there is no way to attach response or failure checks here.
 */
internal fun provideGetReviewTitleSuggestionTask() =
    GetReviewTitleSuggestionTask(provideProductReviewRepository())

/**
 * Comment posting uses the review repository, with optional checks passed in order after it.
 */
internal fun providePostReviewCommentTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = PostReviewCommentTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Like the title suggestion task, this one takes only the repository.
 */
internal fun provideGetReviewCharacteristicsTask() =
    GetReviewCharacteristicsTask(provideProductReviewRepository())

/**
 * The checks pass positionally after the repository, both defaulting to null.
 */
internal fun provideGetUserReviewsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetUserReviewsTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Built the same way as provideGetUserReviewsTask, but constructs GetOtherUserReviewsTask.
 */
internal fun provideGetOtherUserReviewsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetOtherUserReviewsTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * It sits in the review section but uses the localities repository from Injection. It uses named
 * arguments, so reordering the constructor parameters will not silently swap them.
 */
internal fun provideGetPickupPointsTask(responseChecks: ResponseChecks? = null, failureChecks: FailureChecks? = null) =
    GetPickupPointsTask(
        localitiesRepo = provideLocalitiesRepository(),
        responseChecks = responseChecks,
        failureChecks = failureChecks,
    )

/**
 * The task takes only the review repository, with no checks.
 */
internal fun provideGetReviewByIdTask() = GetReviewByIdTask(provideProductReviewRepository())

/**
 * The function is named provideGetUploadUrlTask but builds GetReviewUploadUrlTask; search by the
 * task type when tracing callers.
 */
internal fun provideGetUploadUrlTask() = GetReviewUploadUrlTask(provideProductReviewRepository())

/**
 * The photo upload task shares the review repository with the upload URL task above and takes no
 * checks.
 */
internal fun provideUploadReviewMultipartPhotoTask() =
    UploadReviewMultipartPhotoTask(provideProductReviewRepository())

/**
 * Edits go through the same repository as adding a review, with optional checks.
 */
internal fun provideEditReviewTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = EditReviewTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Returns the shared wrapper mapper object, not a new instance.
 */
internal fun provideReviewPhotoWrapperMapper() = ReviewWrapperMapper

/**
 * The named argument userReviewsRepository ties this task to the review repository; the trailing
 * commas allow more parameters to be added without changing existing lines.
 */
internal fun provideGetReviewForProductTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
) = GetReviewForProductTask(
    userReviewsRepository = provideProductReviewRepository(),
    responseChecks = responseChecks,
    failureChecks = failureChecks,
)
//endregion >>> NEW SECTION ProductReviewDataSource <<<

//region >>> NEW SECTION LocalitiesDataSource <<<
internal fun provideGetPickupPointsByPostalCode(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetPickupPointsByPostalCode(
    provideLocalitiesRepository(),
    responseChecks,
    failureChecks
)

/**
 * Like the postal code variant above, this task uses the localities repository from Injection,
 * with the checks passed after it.
 */
internal fun provideGetPickupPointsByGeolocationTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetPickupPointsByGeolocationTask(
    provideLocalitiesRepository(),
    responseChecks,
    failureChecks
)
//endregion >>> NEW SECTION  LocalitiesDataSource<<<

//region >>> NEW SECTION ProductDataSource <<<
internal fun provideGetProductDetailsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetProductDetailsTask(
    provideProductRepository(),
    responseChecks,
    failureChecks
)

/**
 * The family details task shares the product repository with the details task above.
 */
internal fun provideGetProductFamilyDetailsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetProductFamilyDetailsTask(
    provideProductRepository(),
    responseChecks,
    failureChecks
)

/**
 * The manufacturer models task also reads through the product repository, with optional checks.
 */
internal fun provideGetManufacturerModelsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetManufacturerModelsTask(
    provideProductRepository(),
    responseChecks,
    failureChecks
)
//endregion >>> NEW SECTION ProductDataSource <<<

//region >>> NEW SECTION FiltersDataSource <<<
internal fun provideFiltersLocalDataSource(): FiltersDataSource =
    FiltersLocalDataSource.getInstance(provideDao())

/**
 * The remote filters source uses the API service; the local source above uses the DAO.
 */
internal fun provideFiltersRemoteDataSource(): FiltersDataSource =
    FiltersRemoteDataSource.getInstance(provideApiService())

/**
 * Local first, then remote. The rupture and filter-values tasks both use this repository.
 */
internal fun provideFiltersRepository(): FiltersDataSource =
    FiltersRepository.getInstance(provideFiltersLocalDataSource(), provideFiltersRemoteDataSource())

/**
 * This task takes an ErrorHandler instead of the ResponseChecks and FailureChecks pair; it
 * defaults to null.
 */
internal fun provideGetMoreRuptureCategoriesTask(errorHandler: ErrorHandler? = null): GetMoreRupturesCategoriesTask =
    GetMoreRupturesCategoriesTask(
        provideFiltersRepository(),
        errorHandler
    )

/**
 * Each call builds a new item mapper.
 */
internal fun provideFilterItemEntityMapper() = FilterItemEntityMapper()

/**
 * Each call builds a new FilterEntityMapper around a new FilterItemEntityMapper, so the two are
 * never shared across callers.
 */
internal fun provideFilterEntityMapper() = FilterEntityMapper(provideFilterItemEntityMapper())

/**
 * A new rupture item mapper is built on every call.
 */
internal fun provideRuptureItemEntityMapper() = RuptureItemEntityMapper()
//endregion >>> NEW SECTION FiltersDataSource <<<

// >>> NEW SECTION RecommendationsDataSourceV2 <<< \\
internal fun provideRecommendationsEntityMapper() = RecommendationsEntityMapper
// endregion >>> end RecommendationsDataSourceV2 <<<


//region >>> NEW SECTION RecommendationsDataSource <<<
internal fun provideGetRecommendationsBySlotTask(
    firebaseModuleAvailabilityKey: String? = null,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
) = GetRecommendationsBySlotTask(
    recRepo = provideRecommendationsRepository(),
    favRepo = provideFavoritesRepository(),
    remoteConfigAdapter = provideRemoteConfigAdapter(),
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    firebaseModuleAvailabilityKey = firebaseModuleAvailabilityKey
)

/**
 * The repository and mapper come from providers, and the rest is caller-controlled.
 * moduleAvailability defaults to AlwaysEnabledModuleAvailability, and the result scheduler
 * defaults to the main thread.
 */
internal fun provideGetDynamicUrlRecommendationsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability,
) = GetDynamicUrlRecommendationsTask(
    repo = provideRecommendationsRepository(),
    mapper = provideRecommendationsEntityMapper(),
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    postExecutionThread = postExecutionThread,
    moduleAvailability = moduleAvailability,
)

/**
 * Unlike the dynamic URL task, this one has no scheduler parameter; availability still defaults to
 * always enabled.
 */
internal fun provideGetRecommendationsByZoneTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability,
) = GetRecommendationsByZoneTask(
    repo = provideRecommendationsRepository(),
    mapper = provideRecommendationsEntityMapper(),
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    moduleAvailability = moduleAvailability,
)

/**
 * The check parameters have no defaults here, so callers must pass them (null is allowed). Only
 * moduleAvailability is optional.
 */
internal fun provideGetRecommendationsByZoneAndFiltersTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?,
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability,
) = GetRecommendationsByZoneAndFiltersTask(
    repo = provideRecommendationsRepository(),
    mapper = provideRecommendationsEntityMapper(),
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    moduleAvailability = moduleAvailability,
)

/**
 * The same wiring as the zone-and-filters task: required checks, a shared mapper object, and
 * availability defaulting to always enabled.
 */
internal fun provideGetRecommendationsByZonePositionTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?,
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability,
) = GetRecommendationsByZonePositionTask(
    repo = provideRecommendationsRepository(),
    mapper = provideRecommendationsEntityMapper(),
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    moduleAvailability = moduleAvailability,
)

/**
 * This task takes a nullable ErrorHandler with no default instead of check objects.
 */
internal fun provideGetRecommendationsByDynamicZoneTask(
    errorHandler: ErrorHandler?,
) = GetRecommendationsByDynamicZoneTask(
    repo = provideRecommendationsRepository(),
    mapper = provideRecommendationsEntityMapper(),
    errorHandler = errorHandler
)

/**
 * The ErrorHandler here is non-nullable, and no mapper is passed, unlike the other recommendation
 * tasks.
 */
internal fun provideGetTgtProductsTask(
    errorHandler: ErrorHandler,
) = GetTgtProductsTask(
    repo = provideRecommendationsRepository(),
    errorHandler = errorHandler
)
//endregion >>> NEW SECTION RecommendationsDataSource <<<

//region >>> NEW SECTION FavoritesDataSource <<<
fun provideFavoriteEntityMapper() = FavoriteEntityMapper

/**
 * The local favorites source is built on the DAO.
 */
internal fun provideFavoritesLocalDataSource(): FavoritesDataSource =
    FavoritesLocalDataSource.getInstance(provideDao())

/**
 * The remote favorites source needs the token input provider from NetworkBaseInjection as well as
 * the API service.
 */
internal fun provideFavoritesRemoteDataSource(): FavoritesDataSource =
    FavoritesRemoteDataSource.getInstance(provideApiService(), provideTokensInputProvider())

/**
 * Local first, then remote. Every favorites task below, and the slot recommendations task, uses
 * this provider.
 */
internal fun provideFavoritesRepository(): FavoritesDataSource =
    FavoritesRepository.getInstance(provideFavoritesLocalDataSource(), provideFavoritesRemoteDataSource())

/**
 * Add and remove share one task, which takes only the repository.
 */
internal fun provideAddRemoveProductsToFavorites(): AddRemoveProductsToFavoritesTask =
    AddRemoveProductsToFavoritesTask(provideFavoritesRepository())

/**
 * Both check parameters default to null and pass in order after the repository.
 */
internal fun provideGetAllFavoritesPnks(responseChecks: ResponseChecks? = null, failureChecks: FailureChecks? = null) =
    GetAllFavoriteProductPnksTask(
        provideFavoritesRepository(),
        responseChecks,
        failureChecks
    )

/**
 * The count task takes only the repository and no checks.
 */
internal fun provideGetFavoriteProductsCountTask() =
    GetFavoriteProductsCountTask(provideFavoritesRepository())

/**
 * The favorite check uses the same repository as the PNK lookups above.
 */
internal fun provideIsProductFavoriteTask() =
    IsProductFavoriteTask(provideFavoritesRepository())

/**
 * The invalidation task takes only the repository; it runs against the same favorites repository
 * as GetAllFavoriteProductPnksTask.
 */
internal fun provideInvalidateFavoriteProductPnksTask() =
    InvalidateFavoriteProductPnksTask(provideFavoritesRepository())

/**
 * The list fetch uses optional checks, defaulting to null.
 */
internal fun provideGetFavoritesListTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetFavoritesListsTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * Adding a list takes the repository and optional checks.
 */
internal fun provideAddFavoriteListTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = AddFavoriteListsTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * Fetching a list by id goes through the favorites repository with optional checks.
 */
internal fun provideGetFavoriteListByIdTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetFavoritesListsByIdTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * It builds GetProductsFavoritesListsByIdTask, which is a different task from the list-by-id one
 * above, despite the similar names.
 */
internal fun provideGetProductsFromFavoriteListByIdTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetProductsFavoritesListsByIdTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * The all-products fetch shares the same parameter shape as the other favorites tasks.
 */
internal fun provideGetAllFavoritesProducts(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetAllFavoritesProductsTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * It builds MoveProductsToFavoriteListsTask; compare provideMoveFavoriteProductsTask below, which
 * builds MoveFavoritesProductsTask.
 */
internal fun provideMoveProductsToFavoriteListTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = MoveProductsToFavoriteListsTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * The move task is built with the favorites repository and optional checks.
 */
internal fun provideMoveFavoriteProductsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = MoveFavoritesProductsTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * The update task is built with the favorites repository and optional checks.
 */
internal fun provideUpdateFavoriteListTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = UpdateFavoriteListsTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * The hash lookup builds GetFavoritesListsByHashTask, even though the function name says IdHash.
 */
internal fun provideGetFavoriteListByIdHashTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetFavoritesListsByHashTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * Deleting a list goes through the same repository and accepts optional checks.
 */
internal fun provideDeleteFavoriteListTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = DeleteFavoriteListTask(
    provideFavoritesRepository(),
    responseChecks,
    failureChecks
)

/**
 * The dirty-data query takes only the repository.
 */
internal fun provideIsFavoritesMemoryDataDirty() =
    IsFavoritesMemoryDataDirty(provideFavoritesRepository())
//endregion >>> NEW SECTION FavoritesDataSource <<<

// >>> NEW SECTION CartDataSource <<< \\
internal fun provideGetRecurrentPurchasesTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): GetRecurrentPurchasesTask =
    GetRecurrentPurchasesTask(
        repo = provideCartRepository(),
        responseChecks = responseChecks,
        failureChecks = failureChecks
    )

/**
 * Named arguments bind to the cart repository from Injection, not to provideNewCartRepository.
 */
internal fun provideGetRecurrentListAggregatorTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): GetRecurrentListAggregatorTask =
    GetRecurrentListAggregatorTask(
        repo = provideCartRepository(),
        responseChecks = responseChecks,
        failureChecks = failureChecks
    )

/**
 * The banner task takes only the older cart repository.
 */
internal fun provideGetRecurrentPurchaseBannerTask(): GetRecurrentPurchaseBannerTask =
    GetRecurrentPurchaseBannerTask(repo = provideCartRepository())

/**
 * Adding to cart uses the older cart repository, with optional checks.
 */
internal fun provideAddProductToCartTaskRX(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): AddProductToCartTaskRX =
    AddProductToCartTaskRX(
        repo = provideCartRepository(),
        responseChecks = responseChecks,
        failureChecks = failureChecks
    )

/**
 * The dirty check reads from the same cart repository as the add-to-cart task.
 */
internal fun provideIsCartDataDirtyTask(): IsCartDataDirtyTask =
    IsCartDataDirtyTask(repo = provideCartRepository())

/**
 * Extra services are added through the cart repository, with no checks.
 */
internal fun provideAddExtraServiceTaskRx(): AddExtraServiceTaskRx =
    AddExtraServiceTaskRx(repo = provideCartRepository())

/**
 * Removal mirrors provideAddExtraServiceTaskRx on the same repository.
 */
internal fun provideRemoveExtraServiceTaskRx(): RemoveExtraServiceTaskRx =
    RemoveExtraServiceTaskRx(repo = provideCartRepository())

/**
 * The Genius campaign task takes only the cart repository.
 */
internal fun provideApplyGeniusCampaignTask(): ApplyGeniusCampaignTask =
    ApplyGeniusCampaignTask(repo = provideCartRepository())


//endregion >>> NEW SECTION CartDataSource<<<

// >>> NEW SECTION PUSH NOTIFICATION INFO <<< \\
@Deprecated("")
internal fun provideSharedPreferences(): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(AndroidContext.instance().get())

/**
 * A Boolean preference stored under the key push_notifications_info_status in the default
 * SharedPreferences, converted through BooleanAdapter. It yields false when nothing is stored yet.
 */
internal fun providePushNotificationInfoShownStatusPreference() =
    Preference(
        sharedPreferences = provideSharedPreferences(),
        key = "push_notifications_info_status",
        default = false,
        adapter = BooleanAdapter
    )
//endregion >>> NEW SECTION PUSH NOTIFICATION INFO <<<

//region >>> NEW SECTION ProductQuestionDataSource <<<
internal fun provideGetProductQuestionsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = GetProductQuestionsTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * The question tasks reuse the review repository; there is no separate question repository.
 */
internal fun providePostProductQuestionTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = AddProductQuestionTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Answer posting goes through the review repository, with optional checks.
 */
internal fun providePostQuestionAnswerTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = AddQuestionAnswerTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Answer votes are built with the same parameters as the question tasks.
 */
internal fun provideVoteAnswerTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = VoteAnswerTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * The provider is named for deleting a vote answer but builds DeleteAnswerVoteTask on the review
 * repository.
 */
internal fun provideDeleteVoteAnswerTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) = DeleteAnswerVoteTask(
    provideProductReviewRepository(),
    responseChecks,
    failureChecks
)

/**
 * Returns the shared answer mapper object.
 */
internal fun provideAnswerEntityMapper() = AnswerEntityMapper

/**
 * Each call builds a new QuestionEntityMapper around the shared answer mapper object.
 */
internal fun provideProductQuestionMapper() = QuestionEntityMapper(provideAnswerEntityMapper())
//endregion >>> NEW SECTION ProductQuestionDataSource <<<

// >>> NEW SECTION ProductDataSource <<< \\
internal fun provideProductPageViewPageViewCount(): GetProductPageViewCountTask =
    GetProductPageViewCountTask(provideProductRepository())

/**
 * The increment task shares the product repository, whose local source is backed by shared
 * preferences, with the view-count getter above.
 */
internal fun provideIncrementProductPageViewCountTask(): IncrementProductPageViewCountTask =
    IncrementProductPageViewCountTask(provideProductRepository())

/**
 * The reset task uses a named argument with a trailing comma; it takes only the product
 * repository.
 */
internal fun provideResetProductPagesCountTask(): ResetProductPagesCountTask = ResetProductPagesCountTask(
    repo = provideProductRepository(),
)

/**
 * The timestamp setter and getter both go through provideProductRepository, so the getter reads
 * through the same local source the setter writes through.
 */
internal fun provideSetLastGeniusSavingsDialogShowTimestamp(): SetLastGeniusSavingsDialogShowTimestamp =
    SetLastGeniusSavingsDialogShowTimestamp(provideProductRepository())

/**
 * The getter function is named with "Shown" while the task type uses "Show"; search by type when
 * tracing.
 */
internal fun provideGetLastGeniusSavingsDialogShownTimestamp(): GetLastGeniusSavingsDialogShowTimestamp =
    GetLastGeniusSavingsDialogShowTimestamp(provideProductRepository())

/**
 * The trial task takes only the product repository.
 */
internal fun provideProductGeniusTrialTask(): GetProductGeniusTrialTask =
    GetProductGeniusTrialTask(provideProductRepository())
//endregion >>> NEW SECTION ProductDataSource <<<

//region >>> NEW SECTION UserDataSource <<<
internal fun provideGetUserTaskRX(
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
    errorHandler: ErrorHandler? = null
) = GetUserTaskRX(
    repo = provideUserRepository(),
    postExecutionThread = postExecutionThread,
    adultConsentManger = provideAdultConsentManagerImpl(),
    cookiesConsentSyncManager = provideCookiesConsentSyncManager(),
    sendGeniusPurchaseEventTask = provideSendGeniusPurchaseEventTask(),
    errorHandler = errorHandler
)

/**
 * The three badge tasks below all take the user repository from Injection by the named argument
 * repo.
 */
internal fun provideShouldDisplayGeniusExpiredBadgeTask() = ShouldDisplayGeniusExpiredBadgeTask(repo = provideUserRepository())

/**
 * The reset task is built on the same user repository as the display check above.
 */
internal fun provideResetGeniusExpiredBadgeVisibilityTask() = ResetGeniusExpiredBadgeVisibilityTask(repo = provideUserRepository())

/**
 * The dismiss task is built on the same user repository with no other dependencies.
 */
internal fun provideDismissGeniusExpiredBadgeTask() = DismissGeniusExpiredBadgeTask(repo = provideUserRepository())

/**
 * provideGetUserTaskRX calls this provider, so each user task built there gets its own
 * purchase-event task.
 */
internal fun provideSendGeniusPurchaseEventTask() = SendGeniusPurchaseEventTask(repo = provideUserRepository())

/**
 * Cookie consent sync uses the v2 user repository from provideUserV2Repository, not
 * provideUserRepository, together with the consent manager from the cookies package.
 */
internal fun provideCookiesConsentSyncManager() = SyncCookiesConsent(
    userRepo = provideUserV2Repository(),
    cookiesConsentManager = provideCookiesConsentManager()
)

/**
 * Both checks are required parameters here, with no defaults, and bind by name.
 */
internal fun provideLoginWithEmailTaskRX(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
): LoginWithEmailTaskRX = LoginWithEmailTaskRX(
    repo = provideUserRepository(),
    responseChecks = responseChecks,
    failureChecks = failureChecks
)

/**
 * The avatar update takes the same required checks as login.
 */
internal fun provideUpdateUserAvatarTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
): UpdateUserAvatarTask = UpdateUserAvatarTask(
    repo = provideUserRepository(),
    responseChecks = responseChecks,
    failureChecks = failureChecks
)

/**
 * The offline user task takes only the repository.
 */
internal fun provideGetUserOfflineTaskRX(): GetUserOfflineTaskRX = GetUserOfflineTaskRX(repo = provideUserRepository())

/**
 * The GDPR status task receives the remote config adapter as well as the user repository.
 */
internal fun provideGetUserGDPRStatusTask() = GetUserGDPRStatusTask(
    repo = provideUserRepository(),
    remoteConfigAdapter = provideRemoteConfigAdapter()
)

/**
 * Here the arguments are positional: repository, then response checks, then failure checks.
 */
internal fun provideLogoutTaskRx(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = LogoutTaskRx(provideUserRepository(), responseChecks, failureChecks)

/**
 * Social registration is built with positional arguments and required checks.
 */
internal fun provideRegisterSocialTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = RegisterSocialTask(
    provideUserRepository(),
    responseChecks,
    failureChecks
)

/**
 * Email registration uses the same positional shape as social registration.
 */
internal fun provideRegisterWithEmailTaskRX(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = RegisterWithEmailTaskRX(
    provideUserRepository(),
    responseChecks,
    failureChecks
)

/**
 * Social login is built on the same user repository, with required checks.
 */
internal fun provideLoginSocialTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = LoginSocialTask(
    provideUserRepository(),
    responseChecks,
    failureChecks
)

/**
 * The email uniqueness task also uses required checks with no defaults.
 */
internal fun provideUserUniqueEmailTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = UserUniqueEmailTask(
    provideUserRepository(),
    responseChecks,
    failureChecks
)

/**
 * The MFA code generation task is built on the user repository with required checks.
 */
internal fun provideGenerateMFACodeTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = GenerateMFACodeTask(
    provideUserRepository(),
    responseChecks,
    failureChecks
)

/**
 * Password validation is built on the same user repository, with required checks.
 */
internal fun providePasswordValidationTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = ValidatePasswordTask(
    provideUserRepository(),
    responseChecks,
    failureChecks
)

// >>> NEW SECTION UserDataSource Genius Savings <<< \\
internal fun microSiteValidatorGeniusSavings() =
    FirebaseDurationValidator("geniusModalLabelCampaignKey", "display_genius_modal_days", timeUnit = DAYS)

/**
 * Unlike the duration validators elsewhere in this file, this one fixes its limit in code: 6
 * counted in HOURS, stored under chat_conversation_id.
 */
internal fun provideChatConversationIdValidator() =
    CacheDurationValidator("chat_conversation_id", 6, timeUnit = HOURS)

/**
 * Takes no dependencies.
 */
internal fun provideConversationIdTask() =
    ProvideChatConversationIdTask()
// endregion >>> NEW SECTION UserDataSource Genius Savings <<<

// >>> NEW SECTION Expiring Genius Badge <<< \\
internal fun geniusExpiresSoonCacheValidator() =
    FirebaseDurationValidator("geniusExpiresSoonKey", "display_genius_expires_soon_days", timeUnit = DAYS)
// endregion >>> NEW SECTION Expiring Genius Badge <<<


internal fun provideLabelCampaignGeniusSavingsTask(): LabelCampaignGetGeniusSavingTask = LabelCampaignGetGeniusSavingTask(
    provideUserRepository() as UserDataSource,
    microSiteValidatorGeniusSavings() as CacheDurationValidator
)

/**
 * The savings task needs the DAO and the remote config adapter as well as the user repository.
 */
internal fun provideGeniusSavingsTask(): GetGeniusSavingsTask = GetGeniusSavingsTask(
    repo = provideUserRepository(),
    remoteConfigAdapter = provideRemoteConfigAdapter(),
    dao = provideDao()
)
//endregion >>> NEW SECTION UserDataSource <<<

//region >>> NEW SECTION MicrositeDataSource <<<
internal fun provideMicrositeRemoteDataSource(): MicrositeDataSource =
    MicrositeRemoteDataSource.getInstance(provideApiService(), provideRemoteConfigAdapter())

/**
 * The microsite repository wraps only the remote source, which needs the remote config adapter as
 * well as the API service.
 */
internal fun provideMicrositeRepository(): MicrositeDataSource =
    MicrositeRepository.getInstance(provideMicrositeRemoteDataSource())

/**
 * Returns the shared graphics mapper object.
 */
internal fun provideMicrositeGraphicsMapper() = MicrositeGraphicsMapper

/**
 * A new categories data mapper is built on each call, always around the shared graphics mapper.
 */
internal fun provideMicrositeCategoriesDataMapper() =
    MicrositeCategoriesDataMapper(provideMicrositeGraphicsMapper())

/**
 * bestImageSize passes straight into the mapper; for example, 480 gives
 * MicrositeSectionsDataMapper(graphics mapper, 480).
 */
internal fun provideMicrositeSectionsDataMapper(bestImageSize: Int) =
    MicrositeSectionsDataMapper(provideMicrositeGraphicsMapper(), bestImageSize)

/**
 * graphics may be null; both the null and the image size are handed to a new mapper unchanged.
 */
internal fun provideSectionMapper(graphics: MicrositeGraphics?, bestImageSize: Int) =
    MicrositeSectionMapper(graphics, bestImageSize)

/**
 * Takes a nullable graphics value and no image size, unlike the section mapper.
 */
internal fun provideCategoryMapper(graphics: MicrositeGraphics?) =
    MicrositeCategoryMapper(graphics)


/**
 * bestImageSize does not reach the task directly; it only sets up the sections data mapper that
 * the task receives. For example, 480 flows through provideMicrositeSectionsDataMapper(480).
 */
internal fun provideGetMicrositeSectionsTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?,
    bestImageSize: Int
) = GetMicrositeSectionsTask(
    provideMicrositeRepository(),
    provideMicrositeSectionsDataMapper(bestImageSize),
    responseChecks,
    failureChecks
)

/**
 * The categories task takes no image size, since its data mapper is built with the graphics mapper
 * alone.
 */
internal fun provideGetMicrositeCategoriesTask(
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) = GetMicrositeCategoriesTask(
    provideMicrositeRepository(),
    provideMicrositeCategoriesDataMapper(),
    responseChecks,
    failureChecks
)
//endregion >>> NEW SECTION MicrositeDataSource <<<

//region >>> NEW SECTION DfpRepository <<<
internal fun provideGetSingleDfpBannerTask(
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread()
) = GetSingleDfpBannerTask(postExecutionThread)

/**
 * Unlike the single-banner task, this one takes no scheduler.
 */
internal fun provideGetMultipleDfpBannersTask() = GetMultipleDfpBannersTask()
//endregion >>> NEW SECTION DfpRepository <<<

//region >>> NEW SECTION DYNAMIC LINKS <<<
internal fun provideEmagDynamicLinkBuilder(ctx: Context) =
    getEmagDynamicLinkBuilder(ctx)
//endregion >>> NEW SECTION DYNAMIC LINKS <<<

// >>> NEW SECTION DOWNLOAD FILE <<< \\
internal fun provideDownloadFileTask(): DownloadFileTask =
    DownloadFileTask(provideDownloadManager())
//endregion >>> NEW SECTION DOWNLOAD FILE <<<

//region >>> NEW SECTION InAppNotificationsDataSource <<<
internal fun provideInAppNotificationsLocalDataSource(): InAppNotificationsDataSource =
    InAppNotificationsLocalDataSource.getInstance()

/**
 * The remote notification source uses the API service; the local source above takes no arguments.
 */
internal fun provideInAppNotificationsRemoteDataSource(): InAppNotificationsDataSource =
    InAppNotificationsRemoteDataSource.getInstance(provideApiService())

/**
 * Local first, then remote. Every in-app notification task below uses this repository.
 */
internal fun provideInAppNotificationsRepository(): InAppNotificationsDataSource =
    InAppNotificationsRepository.getInstance(
        provideInAppNotificationsLocalDataSource(),
        provideInAppNotificationsRemoteDataSource()
    )

/**
 * The mapper is a shared object, passed to both notification fetch tasks.
 */
internal fun provideInAppNotificationsMapper() = InAppNotificationsEntityMapper

/**
 * The task receives repository, mapper, checks and scheduler positionally; the scheduler defaults
 * to the main thread.
 */
internal fun provideGetFirstInAppNotificationTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread()
) = GetFirstInAppNotificationTask(
    provideInAppNotificationsRepository(),
    provideInAppNotificationsMapper(),
    responseChecks,
    failureChecks,
    postExecutionThread
)

/**
 * Same construction as provideGetFirstInAppNotificationTask, but builds GetInAppNotificationsTask.
 */
internal fun provideInAppNotificationsTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread()
) = GetInAppNotificationsTask(
    provideInAppNotificationsRepository(),
    provideInAppNotificationsMapper(),
    responseChecks,
    failureChecks,
    postExecutionThread
)

/**
 * The history save task takes only the repository, with no mapper or checks.
 */
internal fun provideSaveInAppNotificationToHistoryTask() =
    SaveInAppNotificationToHistoryTask(
        provideInAppNotificationsRepository()
    )
//endregion >>> NEW SECTION InAppNotificationsDataSource <<<

//region >>> NEW SECTION TrackingDataSource <<<
internal fun providePostLoggerTask(
    moduleAvailability: ModuleAvailability = FirebaseModuleAvailability("is_rec_UA_product_impression_tracking_enabled")
) = PostLoggerTask(provideTrackingRepository(), moduleAvailability)

/**
 * The video progress tracking task gets the tracking repository from Injection.
 */
internal fun provideVideoTrackingTask() = TrackVideoProgressTask(provideTrackingRepository())

/**
 * The stats push task uses the same tracking repository as the video progress task.
 */
internal fun providePushStatsTask() = PushStatsTaskRX(provideTrackingRepository())
//endregion >>> NEW SECTION TrackingDataSource <<<

//region >>> NEW SECTION REMOTE CONFIG <<<
internal fun refreshCookiesCacheValidator(): CacheValidator =
    FirebaseDurationValidator(
        cachedTimestampKey = "refreshCookiesCacheValidator",
        firebaseCacheLimitKey = "cookies_consent_cache_days",
        timeUnit = DAYS
    )
//endregion >>> NEW SECTION REMOTE CONFIG <<<

//region >>> NEW SECTION ScreenIdInterceptor <<<
internal fun provideScreenIdInterceptor(): ScreenIdInterceptor =
    ScreenIdInterceptor(ScreenIdProviderImpl)
//endregion >>> NEW SECTION ScreenIdInterceptor <<<


//region >>> NEW SECTION UserPaymentTokensDataSource <<<
internal fun provideGetUserCardsTask() = GetUserCardsTask(providePaymentTokensRepository())

/**
 * isCardOttEnabled is passed to the task unchanged, after the payment tokens repository.
 */
internal fun provideGetUserCardsIncludingOttTask(isCardOttEnabled: Boolean) = GetUserCardIncludingOneTimeTokenTask(providePaymentTokensRepository(), isCardOttEnabled)

/**
 * The installments task takes only the payment tokens repository.
 */
internal fun provideGetCardInstallmentsTask() = GetCardInstallmentsTask(providePaymentTokensRepository())

/**
 * The cast throws ClassCastException at this call if providePaymentTokensRepository returns
 * something that is not a UserPaymentTokensDataSource.
 */
internal fun provideAddUserCardTask(errorHandler: ErrorHandler?) = AddUserCardTask(providePaymentTokensRepository() as UserPaymentTokensDataSource, errorHandler)
//endregion >>> NEW SECTION UserPaymentTokensDataSource <<<

internal fun provideDeeplinkRepo(): DeeplinkDataSource = DeeplinkRepo.getInstance(provideApiService())

/**
 * Builds the task around a repository from provideDeeplinkRepo, which uses the API service.
 */
internal fun provideUriToDeeplinkTask(): UriToDeeplinkTask = UriToDeeplinkTask(provideDeeplinkRepo())

/**
 * The compare repository gets only a remote source, from an argument-free getInstance.
 */
internal fun provideCompareRepo(): CompareRepository = CompareRepository.getInstance(CompareRemoteDataSource.getInstance())

/**
 * The home local source reads from the default SharedPreferences.
 */
internal fun provideHomeLocalDataSource(): HomeLocalDataSource = HomeLocalDataSource.getInstance(provideSharedPreferences())

/**
 * The Genius repository wraps only a remote source, whose getInstance takes no arguments.
 */
internal fun provideGeniusRepository(): GeniusDataSource = GeniusRepository.getInstance(GeniusRemoteDataSource.getInstance())

/**
 * The v2 user repository combines a remote source with a local source backed by shared
 * preferences; the cookie sync and adult consent manager use it, while the user tasks above use
 * provideUserRepository.
 */
internal fun provideUserV2Repository(): ro.calmero.android.cleancode.user_v2.data.source.UserRepository = ro.calmero.android.cleancode.user_v2.data.source.UserRepository.getInstance(UserRemoteDataSource.getInstance(), UserLocalDataSource.getInstance(provideSharedPreferences()))

/**
 * A new manager is built on each call; provideGetUserTaskRX obtains its own one this way.
 */
internal fun provideAdultConsentManagerImpl() = AdultConsentManagerImpl(provideUserV2Repository())

/**
 * The subscription status use case is built on the Genius repository from provideGeniusRepository.
 */
internal fun provideGetGeniusSubscriptionUseCase() = GetGeniusSubscriptionStatusUseCase(provideGeniusRepository())

// region >>> NEW SECTION UserDataSource Update user <<<
internal fun provideUpdateUserTaskRx(errorHandler: ErrorHandler?) = UpdateUserTaskRX(
    provideUserRepository() as UserDataSource,
    errorHandler
)
//endregion >>> NEW SECTION UserDataSource Update user <<<

// region >>> NEW SECTION UserDataSource UnlinkAccountsTest <<<
internal fun provideLinkToSocialProviderTaskRx(errorHandler: ErrorHandler?) = LinkToSocialProviderTaskRx(
    provideUserRepository() as UserDataSource,
    errorHandler
)
//endregion >>> NEW SECTION UserDataSource UnlinkAccountsTest <<<

// region >>> NEW SECTION UnlinkToSocialProviderTask UnlinkAccountsTest <<<
internal fun provideUnLinkToSocialProviderTaskRx(errorHandler: ErrorHandler?) = UnlinkToSocialProviderTask(
    provideUserRepository() as UserDataSource,
    errorHandler
)
//endregion >>> NEW SECTION UnlinkToSocialProviderTask UnlinkAccountsTest <<<

// region >>> NEW SECTION ABTEST TOKEN <<<
internal fun provideAbTestTokenStore(): ABTestStore = ABTestStoreImpl(provideSharedPreferences())
//endregion >>> NEW SECTION ABTEST TOKEN <<<

// region >>> NEW SECTION LIVE FEED DISMISS MANAGER <<<
internal fun provideLiveFeedDismissManagerImpl(): LiveFeedDismissManager = LiveFeedDismissManagerImpl(provideSharedPreferences())
//endregion >>> NEW SECTION LIVE FEED DISMISS MANAGER <<<

// region >>> NEW SECTION KYC NOTIFICATION DISMISS MANAGER <<<
internal fun provideKycNotificationDismissManager(): KycDismissManager =
    KycDismissManagerImpl(
        displayKycWidgetHoursCacheValidator()
    )

/**
 * Positional arguments: the timestamp key displayKycWidgetHours and the limit key
 * display_kyc_widget_hours, counted in HOURS rather than DAYS.
 */
internal fun displayKycWidgetHoursCacheValidator() =
    FirebaseDurationValidator("displayKycWidgetHours", "display_kyc_widget_hours", timeUnit = HOURS)
//endregion >>> NEW SECTION KYC NOTIFICATION DISMISS MANAGER <<<

//region  >>> NEW SECTION CacheValidator Definitions <<<
internal fun notificationInfoCacheValidator(): FirebaseDurationValidator =
    FirebaseDurationValidator(
        cachedTimestampKey = "displayNotificationInfo",
        firebaseCacheLimitKey = "homepage_notifications_days",
        timeUnit = DAYS
    )

/**
 * The save-cards validator stores its timestamp under geniusSaveCardDays and uses the limit key
 * display_genius_save_card_days, counted in DAYS.
 */
internal fun geniusSaveCardsCacheValidator(): FirebaseDurationValidator =
    FirebaseDurationValidator(
        cachedTimestampKey = "geniusSaveCardDays",
        firebaseCacheLimitKey = "display_genius_save_card_days",
        timeUnit = DAYS
    )
//endregion >>> NEW SECTION CacheValidator Definitions <<<


//region  >>> NEW SECTION Show Visual Search Tutorial <<<
internal fun provideShouldShowVisualSearchTutorial(): ShouldShowVisualSearchTutorialTask =
    ShouldShowVisualSearchTutorialTask(
        provideSharedPreferences(),
        provideRemoteConfigAdapter()
    )

/**
 * Receives only the default SharedPreferences, the same store that the show-tutorial task above
 * receives, and no remote config adapter.
 */
internal fun provideMarkVisualSearchTutorialAsDisplayedTask(): MarkVisualSearchTutorialAsDisplayedTask =
    MarkVisualSearchTutorialAsDisplayedTask(
        provideSharedPreferences()
    )

//endregion >>> NEW SECTION Show Visual Search Tutorial <<<

// >>> NEW SECTION Categories <<< \\
internal fun provideCategoriesRepository(): CategoriesDataSource =
    CategoriesRepository.getInstance(
        CategoriesRemoteDataSource.getInstance(provideApiService()),
        CategoriesLocalDataSource.getInstance(provideDao(), provideRemoteConfigAdapter())
    )

/**
 * Unlike most providers, the result scheduler is fixed to the main thread here and cannot be
 * replaced by a caller.
 */
internal fun provideGetSupraCategoriesTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): GetSupraCategoriesTask = GetSupraCategoriesTask(
    provideCategoriesRepository(),
    responseChecks,
    failureChecks,
    AndroidSchedulers.mainThread()
)

/**
 * The categories task takes no scheduler, only the repository and the optional checks.
 */
internal fun provideGetCategoriesTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): GetCategoriesTask = GetCategoriesTask(provideCategoriesRepository(), responseChecks, failureChecks)

/**
 * The viewed-subcategory tasks below all take only the categories repository.
 */
internal fun provideGetViewedSubcategoriesTask(): GetViewedSubcategoriesTask =
    GetViewedSubcategoriesTask(provideCategoriesRepository())

/**
 * Removing one viewed subcategory uses the same categories repository.
 */
internal fun provideDeleteOneViewedSubcategoryTask(): DeleteOneViewedSubcategoryTask =
    DeleteOneViewedSubcategoryTask(provideCategoriesRepository())

/**
 * The name says AllSubcategories, but it builds DeleteAllViewedSubcategoriesTask.
 */
internal fun provideDeleteAllSubcategoriesTask(): DeleteAllViewedSubcategoriesTask =
    DeleteAllViewedSubcategoriesTask(provideCategoriesRepository())

/**
 * Saving a viewed subcategory uses the same repository as the get and delete tasks above.
 */
internal fun provideSaveOneViewedSubcategoryTask(): SaveOneViewedSubcategoryTask =
    SaveOneViewedSubcategoryTask(provideCategoriesRepository())

/**
 * A new mapper is built per call from categoryType and bestImageSize, which pass through
 * unchanged.
 */
internal fun provideSupraCategoryEntityMapper(categoryType: CategoryType, bestImageSize: Int) =
    SupraCategoryEntityMapper(categoryType, bestImageSize)

/**
 * Same parameters as the supra-category mapper, but builds CategoryEntityMapper.
 */
internal fun provideCategoryEntityMapper(categoryType: CategoryType, bestImageSize: Int) =
    CategoryEntityMapper(categoryType, bestImageSize)
//endregion >>> NEW SECTION Categories <<<

internal fun provideGeniusInviteTask(): GeniusInviteTask = GeniusInviteTask(provideCartRepository())

/**
 * Returns the shared notifications settings mapper object.
 */
internal fun provideSettingsNotificationsMapper(): SettingsNotificationsMapper = SettingsNotificationsMapper

/**
 * The filter values task uses the filters repository, local then remote, with optional checks
 * defaulting to null.
 */
internal fun provideGetFiltersValuesTask(
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): GetFilterValuesTaskRx = GetFilterValuesTaskRx(provideFiltersRepository(), responseChecks, failureChecks)

