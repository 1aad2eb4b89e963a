/*
 * Runs a campaign microsite screen with categories. It loads the campaign's categories and
 * flattens them into one list: an optional campaign banner and wow deals, then for each category a
 * title, its product cards and an optional "more" item. It pushes this list to the view, then
 * fetches the user and ad banners and splices the banners into the same list. displayableData is
 * the shared state that click handlers, position lookups and banner and recommendation insertion
 * all read and replace. After most changes, sectionTabsLimits and titleItems are rebuilt so that
 * tab selection and title lookup match list positions. Every view call is guarded by isActive, and
 * onDestroy cancels the coroutine job and disposes all registered tasks.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.presenter

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode._common.extensions.toNullableString
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.dfp.GetMultipleDfpBannersTask
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoriesDomainData
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemCampaignBanner
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemTitle
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryMore
import ro.calmero.android.cleancode.microsite.domain.usecase.GetMicrositeCategoriesTask
import ro.calmero.android.cleancode.microsite.presentation.MicrositeArgs
import ro.calmero.android.cleancode.microsite.presentation.categories.ContractMicrositeCategories
import ro.calmero.android.cleancode.microsite.util.isInstallments
import ro.calmero.android.cleancode.microsite.util.isResealed
import ro.calmero.android.cleancode.product.domain.model.listing.MicrositeProductListingData
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZonePositionTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.DFPBannersHolder
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameterFromUrl

import kotlin.coroutines.CoroutineContext

/**
 * remoteConfigAdapter and screenWidth are not stored; they are read only while the fields below
 * are initialised.
 */
class PresenterMicrositeCategories(
  private val view: ContractMicrositeCategories.View,
  private val getMicrositeCategoriesTask: GetMicrositeCategoriesTask,
  private val getMultipleDfpBannersTask: GetMultipleDfpBannersTask,
  private val getUserTaskRX: GetUserTaskRX,
  private val addProductToCartTaskRX: AddProductToCartTaskRX,
  private val getRecommendationsByZoneTask: GetRecommendationsByZoneTask,
  private val getRecommendationByZonePositionTask: GetRecommendationsByZonePositionTask,
  remoteConfigAdapter: RemoteConfigAdapter,
  private val sectionId: Int,
  private val dfpBannerId: String,
  private val args: MicrositeArgs,
  screenWidth: Int
) : DisposablePresenter(), ContractMicrositeCategories.Presenter, CoroutineScope {

  /**
   * The last non-null categories response; restart reuses it together with displayableData instead
   * of reloading.
   */
  private var cachedData: MicrositeCategoriesDomainData? = null
  /**
   * Set only when the user request succeeds; while it is null, onClickAddToCart treats the user as
   * having no active subscription.
   */
  private var currentUser: User? = null
  /**
   * Built from the response's referer URL and used as the base link of every product and "see
   * more" referer; before data arrives, links built from it get a null URL.
   */
  private var originalReferer: RefererProd? = null
  /**
   * Parent of the coroutines launched by this presenter; onDestroy cancels it.
   */
  private var job: Job = Job()
  /**
   * Caps how many ad banners onDfpBannersResponse inserts; the remote Long is truncated to Int.
   */
  private val maxNoOfBanners = remoteConfigAdapter.getLong("microsite_max_banners").toInt()
  private val isHeroModeEnabled = remoteConfigAdapter.getBoolean("is_hero_card_visible")
  private val isAddToCartRecEnabled = remoteConfigAdapter.getBoolean("is_add_to_cart_rec_enabled")
  private val isServiceLocalitiesEnabled = remoteConfigAdapter.getBoolean("is_services_localities_modal_enabled")
  private val isDfpTrackingEnabled = remoteConfigAdapter.getBoolean("is_google_dfp_tracking_enabled")
  /**
   * Replaced in onDfpBannersResponse by a holder built with the received banners; the initial one
   * holds none.
   */
  private var dfpBannersHolder = DFPBannersHolder(isDfpTrackingEnabled = isDfpTrackingEnabled)
  /**
   * Index space for every position-based call from the view; updates usually assign a new list
   * rather than mutating the shown one.
   */
  var displayableData = mutableListOf<DisplayableProductListingItem>()
  /**
   * Half-open (start, end) ranges in list order, so a range's index in this list is its tab index.
   */
  private val sectionTabsLimits = mutableListOf<Pair<Int, Int>>()
  private val productListingConfig = ProductListingConfig.create(
      remoteConfigAdapter, screenWidth, ProductListingConfig.Destination.Microsite)

  /**
   * Work launched here runs on the Default dispatcher unless a launch passes Dispatchers.Main, as
   * the ranges update does.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Default + job

  init {
    view.setPresenter(this)
    // Registering the tasks and the first banner holder lets dispose() in onDestroy tear them down
    // together.
    addDisposables(getMicrositeCategoriesTask, getMultipleDfpBannersTask, getUserTaskRX,
        addProductToCartTaskRX, getRecommendationsByZoneTask, getRecommendationByZonePositionTask,
        dfpBannersHolder)
  }

  /**
   * The nav_ref query parameter of the incoming referer, read once; it is null when there is no
   * referer.
   */
  private val originalNavRef = args.referer?.let { getQueryParameterFromUrl("nav_ref", it) }

  /**
   * Title items whose range fields are filled in by updateTitleItemRanges; getTitleItemForPosition
   * searches them.
   */
  val titleItems: MutableList<MicrositeCategoryItemTitle> = mutableListOf()

  override fun onDestroy() {
    job.cancel()
    dispose()
  }

  /**
   * Paints header and tabs from the navigation args so the screen has styling before the response
   * replaces it.
   */
  private fun setGraphics() {
    if(view.isActive()) {
      view.setGraphics(args.graphics, args.section?.title.orEmpty())
      view.setSectionTabsData(args.section?.categoryTitles.orEmpty(), args.graphics?.colors?.categoryText)
    }
  }

  override fun start() {
    setGraphics()
    getRemoteData()
  }

  /**
   * Each title starts a pair that ends at the next title's index. The last pair ends at
   * data.size. For titles at 0 and 4 in 9 items, the pairs are (0,4) and (4,9). A list with no
   * titles yields the single pair (-1, size).
   */
  private fun updateSectionTabsLimits(data: List<DisplayableProductListingItem>) {
    sectionTabsLimits.clear()
    var startIndex = -1
    data.forEachIndexed { index, item ->
      if(item is MicrositeCategoryItemTitle) {
        if(startIndex != -1)
          sectionTabsLimits.add(Pair(startIndex, index))
        startIndex = index
      }
    }
    sectionTabsLimits.add(Pair(startIndex, data.size))
  }

  /**
   * Writes inclusive ranges into the title objects themselves. For titles at 0 and 4 in 9 items,
   * the ranges are (0,3) and (4,8). A list without titles adds nothing.
   */
  private fun updateTitleItemRanges(data: List<DisplayableProductListingItem>) {
    titleItems.clear()
    var startIndex = -1
    var tabItem: MicrositeCategoryItemTitle? = null
    for((index, item) in data.withIndex()) {
      if(item is MicrositeCategoryItemTitle) {
        if(startIndex != -1) {
          tabItem?.range = Pair(startIndex, index - 1)
          tabItem?.let { titleItems.add(it) }
        }
        startIndex = index
        tabItem = item
      }
    }
    // The last title runs to the final index, so trailing banners or "more" items belong to it.
    tabItem?.range = Pair(startIndex, data.size - 1)
    tabItem?.let { titleItems.add(it) }
  }

  private fun getRemoteData() {
    // Loading is hidden on success (including a null result) and on error.
    showLoading(true)
    val categories = this
    getMicrositeCategoriesTask.execute(KtDisposableSingleObserver({ cachedData ->
      if(cachedData != null) {
        categories.cachedData = cachedData
        originalReferer = RefererProd.Builder().url(cachedData.referer).build()

        val list = mutableListOf<DisplayableProductListingItem>()

        // The campaign banner is added only together with wow deals, and only when the flag is
        // set; create may return null, leaving just the deals.
        if(cachedData.flags?.hasWowWidget.normalize()) {
          cachedData.wowDeals?.let { wowDeals ->
            MicrositeCategoryItemCampaignBanner.create(cachedData.graphics)?.let { list.add(it) }
            list.add(wowDeals)
          }
        }
        // categoriesTitles is read at the category's index, so each category's title comes right
        // before its products.
        cachedData.categories.forEachIndexed { index, category ->
          list.add(cachedData.categoriesTitles[index])
          category.products.map { product ->
            val data = MicrositeProductListingData.create(productListingConfig, product,
                heroCardEnabled = categories.isHeroModeEnabled,
                outOfStockImageUrl = cachedData.graphics?.images?.outOfStock,
                campaignType = args.campaignType)
            // Each product is wrapped with its microsite card data, which drives the details
            // button type used in onClickItem.
            ProductListingModel.create(product, productListingConfig, microsite = data)
          }.also { list.addAll(it) }
          category.more?.let {
            // The category index and safe name are carried so onClickSeeMore can build the "#name"
            // anchor of the referer.
            list.add(MicrositeCategoryMore.create(
                it, index, category.safeName,
                textColor = cachedData.graphics?.colors?.categoryText))
          }
        }
        // Tab limits are computed before setData so that getIndexOfCurrentlySelectedSectionTab
        // matches the list the view receives.
        updateSectionTabsLimits(list)
        this.displayableData = list

        if(view.isActive()) {
          view.setData(list)
          view.setGraphics(cachedData.graphics, cachedData.title)
          view.setSectionTabsData(cachedData.categoriesTitles, cachedData.graphics?.colors?.categoryText)
          args.selectedCategoryPosition?.let {
            view.selectTabAtPos(it)
          }
        }
        // Assign each category title the range of list positions it covers
        launch(Dispatchers.Main) {
          updateTitleItemRanges(displayableData)
        }

        // Banners are requested only after the list exists, because onDfpBannersResponse inserts
        // them relative to its titles.
        getUserThenDfpBanners(cachedData.dfpBannerIds)
      }
      showLoading(false)
    }, {
      showLoading(false)
      if(view.isActive()) view.showErrorDialog()
    }), GetMicrositeCategoriesTask.Params(
        campaignId = this.args.campaignId, referer = this.args.referer, sectionId = sectionId))
  }

  override fun onClickProductView(recProduct: ProductRecommendationItem, position: Int,
                                  recTracker: RecommendationsTracker?) {

    // Recommendation clicks carry the recommendation's provider, id and scenario in the referer;
    // the product's hero or wow source area is not used here.
    val referer = RefererProd.Builder().url(this.originalReferer?.link)
        .provider(recProduct.provider)
        .recId(recProduct.recId)
        .navRef(originalNavRef)
        .scenarioId(recProduct.scenarioId).isRefreshed(false).build()
    displayProductDetails(recProduct.product, position, recTracker = recTracker, referer = referer.link)
  }

  /**
   * Positions that are not product cards, or are out of range, are ignored. A card whose details
   * label is a Deeplink opens that link instead of the details screen.
   */
  override fun onClickItem(position: Int) {
    val dataItem = displayableData.getOrNull(position) as? ProductListingModel
    dataItem?.let { product ->
      val detailsButtonType = product.microsite.seeDetailsLabel
      if(detailsButtonType is MicrositeProductListingData.DetailsButtonType.Deeplink) {
        onCardsDeeplinkClick(product.original, detailsButtonType.deeplink.orEmpty())
      } else displayProductDetails(product.original, position, null)
    }
  }

  override fun onClickSeeMore(more: MicrositeCategoryMore) {
    more.deeplink?.let { deeplink ->
      if(view.isActive()) {
        // The microsite value is the referer link plus "#" and the category name; for a category
        // named tv it ends in "#tv".
        val microsite = "${this.originalReferer?.link}#${more.categoryName}"
        view.handleDeeplink(deeplink, args.bannerTrackingData, microsite, "bf_more")
      }
    }
  }

  /**
   * Same as the overload above, but for a title item, using its catSefName.
   */
  override fun onClickSeeMore(more: MicrositeCategoryItemTitle) {
    more.deeplink?.let { deeplink ->
      if(view.isActive()) {
        val microsite = "${this.originalReferer?.link}#${more.catSefName}"
        view.handleDeeplink(deeplink, args.bannerTrackingData, microsite, "bf_more")
      }
    }
  }

  /**
   * A product counts as resealed only when both its offer and the campaign type are resealed; such
   * products open the other-offers screen instead of details. Without a referer, the product's own
   * referer is built.
   */
  private fun displayProductDetails(product: Product, position: Int, recTracker: RecommendationsTracker?,
                                    referer: String? = null) {
    if(view.isActive()) {
      if(isResealedProd(product))
        displayOtherOffers(product, referer ?: getRefererForProduct(product).link, OtherOffersType.Resealed)
      else {
        view.showProductDetailsActivity(product, position, referer = referer ?: getRefererForProduct(product).link,
            recTracker = recTracker, args.campaignType.isInstallments())
      }
    }
  }

  /**
   * Hero takes precedence over wow deal when both flags are set; with neither flag set, no source
   * area is added.
   */
  private fun getRefererForProduct(product: Product): RefererProd {
    return RefererProd.Builder().url(this.originalReferer?.link)
        .navRef(originalNavRef)
        .sourceArea(when {
          product.flags.isHero.normalize() -> RefererProd.SourceArea.HERO_CARD
          product.flags.isWowDeal.normalize() -> RefererProd.SourceArea.WOW_DEALS
          else -> null
        })
        .build()
  }

  override fun onClickAddToCart(product: Product, hasUnfairPrice: Boolean, trackingData: TrackingData,
                                shouldRequestAccessories: Boolean) {
    // A genius-exclusive offer is blocked unless the current user's subscription is active; a null
    // user also counts as not active.
    val shouldBlockAddingProduct = product.offer?.flags?.isGeniusExclusive.normalize() &&
        this.currentUser?.subscription?.isActive != true
    // An unfair price is checked first and returns early, so showroom, installation and genius
    // rules do not apply to it.
    if(hasUnfairPrice) {
      // The referer is written into the caller's trackingData object, so it is reused when the
      // add-to-cart is tracked later.
      if(trackingData.headerReferer == null) trackingData.headerReferer = getRefererForProduct(product)
      displayOtherOffers(product, trackingData.headerReferer?.link.orEmpty(), OtherOffersType.Offer)
      return
    }
    if(product.hasOnlyInShowroomFlag()) {
      if(view.isActive()) view.openReserveInShowroom(product)
    }
    else if(product.hasInstallationService && isServiceLocalitiesEnabled) {
      if(view.isActive()) view.openInstallationService(product, trackingData.headerReferer)
    }
    else {
      if(!shouldBlockAddingProduct) {
        val promoPack = ProductUtils.getPromoPackFromProduct(product)

        if(trackingData.headerReferer == null)
          trackingData.headerReferer = getRefererForProduct(product)

        addProductToCartTaskRX.execute(KtDisposableSingleObserver({
          if(view.isActive()) {
            view.showAddToCartMessage(true)
            view.trackAddProductToCart(trackingData)
          }
          // Accessory recommendations are requested only after a successful add and only when the
          // caller asks for them.
          if(shouldRequestAccessories) getRecommendationsForProduct(product)
        }, {
          if(view.isActive()) {
            view.showAddToCartMessage(false)
          }
        }), AddProductToCartTaskRX.Params(TrackableProduct.fromProduct(product),
            promoPack = promoPack,
            resealed = isResealedProd(product).toNullableString(),
            headerReferer = trackingData.headerReferer,
            aid = trackingData.recommendationsTracker?.aid,
            aidr = trackingData.recommendationsTracker?.aidr,
            oid = trackingData.recommendationsTracker?.oid))
      } else {
        // The dialog is shown only when a model can be built from the user and the offer.
        GeniusExclusiveDialog.UIModel.createFrom(currentUser, product.offer.geniusExclusive)?.let { model ->
          if(view.isActive()) view.showGeniusExclusiveDialog(model)
        }
      }
    }
  }

  override fun onCardsDeeplinkClick(product: Product, deeplink: String) {
    val referer = getRefererForProduct(product).link
    if(view.isActive()) view.handleDeeplink(deeplink, args.bannerTrackingData, referer)
  }

  /**
   * Wow-deal products use the same referer as a card click; other recommended products use a
   * referer built from the recommendation's data.
   */
  override fun onClickAddToCartFromRec(recProduct: ProductRecommendationItem) {
    val referer: RefererProd
    if(recProduct.product.flags?.isWowDeal.normalize()) referer = getRefererForProduct(recProduct.product)
    else referer = RefererProd.Builder().url(this.originalReferer?.link).provider(recProduct.provider)
        .recId(recProduct.recId)
        .navRef(originalNavRef)
        .sourceArea(recProduct.sourceArea)
        .scenarioId(recProduct.scenarioId)
        .build()
    val trackingData = TrackingData.Builder().trackableProduct(TrackableProduct.fromProduct(recProduct.product))
        .headerReferer(referer)
        .recommendationsTracker(recProduct.basicRecommendationTracker())
        .sourceArea(recProduct.sourceArea)
        .userId(this.currentUser?.id?.toString()).build()
    // Accessories are never requested here, so adding a recommended product does not insert
    // another recommendation block.
    onClickAddToCart(product = recProduct.product, hasUnfairPrice = recProduct.hasUnfairPrice,
        trackingData = trackingData, shouldRequestAccessories = false)
  }

  override fun onClickBanner(banner: Banner, position: String) {
    // Banners without a deeplink do nothing when clicked.
    banner.bannerGoto?.deepLink?.let { deeplink ->
      val data = BannerTrackingData
          .create(banner.bannerGoto.url, position)

      if(view.isActive()) view.handleDeeplink(deeplink, data)
    }
  }

  override fun trackProductClick(ctx: Context, product: Product, position: Int) {
    // "bf" is the list name sent with every product event from this screen, along with the banner
    // data from the navigation args.
    TrackingManager.trackProductSelected(ctx, TrackableProduct.fromProduct(product),
        position, "bf", args.bannerTrackingData)
  }

  override fun trackProductImpression(ctx: Context, product: Product, position: Int) {
    TrackingManager.trackProductImpression(ctx, TrackableProduct.fromProduct(product),
        position, "bf", args.bannerTrackingData)
  }

  override fun trackPromotionClick(ctx: Context, banner: Banner, position: String) {
    TrackingManager.trackPromotionSelected(ctx, banner, position)
    // Clicks are reported both to the tracking manager and to the ad holder that owns the banner.
    dfpBannersHolder.trackClick(banner)
  }

  override fun trackPromotionImpression(ctx: Context, banner: Banner, position: String) {
    TrackingManager.trackPromotionImpression(ctx, banner, position)
    dfpBannersHolder.trackImpression(banner)
  }

  /**
   * Reuses the cached list and graphics only when both are present; otherwise it falls back to a
   * full load with the loading view. The selected tab from args is not applied again here.
   */
  override fun restart() {
    if(displayableData.isNotEmpty() && cachedData != null) {
      if(view.isActive()) {
        view.setData(displayableData)
        cachedData?.let {
          view.setGraphics(it.graphics, it.title)
          view.setSectionTabsData(it.categoriesTitles, it.graphics?.colors?.categoryText)
        }
      }
    } else start()
  }

  override fun removeItem(item: DisplayableProductListingItem) {
    // Works on a copy and removes the first equal item, then makes the copy the current list.
    val mutable = displayableData.toMutableList()
    mutable.remove(item)
    if(view.isActive()) view.setData(mutable)
    displayableData = mutable
  }

  private fun showLoading(showLoading: Boolean) {
    if(view.isActive()) view.showLoadingView(showLoading)
  }

  private fun getUserThenDfpBanners(ids: List<String>) {
    // A failed user request still loads banners, without user labels and as a non-genius member.
    getUserTaskRX.execute(KtDisposableSingleObserver({
      currentUser = it.data
      getDfpBanners(ids, it.data?.labels, it.data.isGeniusMember())
    }, { getDfpBanners(ids) }), GetUserTaskRX.Params())
  }

  private fun getDfpBanners(ids: List<String>, userLabels: List<String>? = null, isGeniusMember: Boolean = false) {
    // With no ids, nothing is requested and the list keeps no banners.
    if(ids.isNotEmpty()) {
      val banners = mutableListOf<DfpBanner>()
      val appVersion = DeviceInformation.instance().appVersionValue
    val categories = this

      // Banners are collected as each one arrives; completion and error both deliver whatever has
      // been collected, so an error can still insert a partial set.
      getMultipleDfpBannersTask.execute(KtDisposableObserver({ banners.add(it.data) },
          { categories.onDfpBannersResponse(banners) }, { categories.onDfpBannersResponse(banners) }),
          ids.map { GetSingleDfpBannerTask.Params("/${this.dfpBannerId}/${it}",
              appVersion, userLabels, hashMapOf(
              "cmp_id" to args.campaignId.toString(),
              "tab_id" to sectionId.toString(),
              "genius_members" to isGeniusMember.toApiString()
          )) })
    }
  }

  private fun displayOtherOffers(product: Product, headerReferer: String, offersType: OtherOffersType) {
    // This local args shadows the navigation args property inside this method.
    val args = OtherOffersArgs(product = product, displayOffer = product.offer, headerReferer = headerReferer,
        offersType = offersType)
    if(view.isActive()) view.displayOtherOffers(args)
  }

  private fun onDfpBannersResponse(dfpBanners: List<DfpBanner>) {
    val titles = displayableData.filterIsInstance(MicrositeCategoryItemTitle::class.java)
    val mutableList = displayableData.toMutableList()
    // Banners are sorted by position (null counts as 0) and cut to maxNoOfBanners.
    val newBanners = dfpBanners.sortedWith(Comparator { banner, other ->
      (banner.position ?: 0).compareTo(other.position ?: 0)
    }).take(maxNoOfBanners)

    // The old holder is disposed before being replaced, and the new one is registered so that
    // onDestroy disposes it too.
    dfpBannersHolder.dispose()
    dfpBannersHolder = DFPBannersHolder(newBanners, isDfpTrackingEnabled)
    addDisposables(dfpBannersHolder)

    newBanners.forEachIndexed { index, banner ->
      val homeBannerItem = HomeBannerItem(
          banner = banner.banner,
          bannerPosition = index)
      // Each banner goes before the title at position+1, or at the end if there is none. With
      // titles at 0, 5 and 10, a banner with position 0 lands at 5. A banner with position 1 then
      // lands at 11, because indexOf finds the shifted title.
      mutableList.add(titles.getOrNull((banner.position ?: index) + 1)
          ?.let { mutableList.indexOf(it) }
          ?: mutableList.size, homeBannerItem)
      displayableData = mutableList
      updateSectionTabsLimits(mutableList)
    }
    // Title ranges are rebuilt after all insertions, since each banner shifts the later positions.
    updateTitleItemRanges(mutableList)
    if(view.isActive()) view.setData(mutableList)
  }

  /**
   * Results go to the MMATC zone with the microsite source area. A null result is ignored, and no
   * error handler is passed.
   */
  private fun getRecommendationsForProduct(product: Product) {
    val categories = this
    this.getRecommendationsByZoneTask.execute(KtDisposableSingleObserver({ recommendations ->
      if(recommendations != null) {
        categories.addRecommendationView(product, recommendations)
      }
    }), GetRecommendationsByZoneTask.Params(product.productId.toString(),
        RecommendationZone.MMATC, null,
        isAddToCartRecEnabled, RefererProd.SourceArea.MICROSITE,
        RecommendationsViewType.NewATC))
  }

  override fun getRecommendationForOutOfStock(product: Product) {
    // A null result and an error both end in the same toast.
    this.getRecommendationByZonePositionTask.execute(KtDisposableSingleObserver({ recs ->
      if(recs != null) {
        addRecommendationView(product, recs)
      } else if(view.isActive()) {
        view.showToast(R.string.no_available_recommendations)
      }
    }, {
      if(view.isActive()) view.showToast(R.string.no_available_recommendations)
    }), GetRecommendationsByZonePositionTask.Params(product.productId.toString(),
        micrositeRecZone, "1",
        isAddToCartRecEnabled,
        RecommendationsViewType.NewATC))
  }

  override fun getIndexOfCurrentlySelectedSectionTab(itemPosition: Int): Int? =
      sectionTabsLimits.find { it.first <= itemPosition && itemPosition < it.second }?.let {
        sectionTabsLimits.indexOf(it)
      }

  override fun getProductForPosition(position: Int): ProductListingModel? =
      displayableData.getOrNull(position) as? ProductListingModel

  override fun getCurrentUserId(): String? = this.currentUser?.id?.toString()

  /**
   * Ranges are inclusive. Positions not covered by a title's range, including any before the first
   * title, return null.
   */
  override fun getTitleItemForPosition(position: Int): MicrositeCategoryItemTitle? =
      titleItems.find { it.range.first <= position && position <= it.range.second }

  private fun addRecommendationView(product: Product, recom: Recommendations) {
    val items = this.displayableData
    // The block goes right after the first card wrapping this product. If no card matches,
    // indexOfFirst returns -1, so the index becomes 0.
    val index = items.indexOfFirst { (it as? ProductListingModel)?.original == product } + 1
    // Skips the insert when a recommendations block already follows the card, so repeated adds do
    // not stack blocks.
    if(items.getOrNull(index) !is Recommendations) {
      if(view.isActive()) {
        val mutableItems = this.displayableData.toMutableList()
        this.displayableData = mutableItems
        mutableItems.add(index, recom)
        updateSectionTabsLimits(mutableItems)
        updateTitleItemRanges(mutableItems)
        view.setData(mutableItems)
      }
    }
  }

  /**
   * Both the offer and the campaign type must be resealed for a product to count as resealed.
   */
  private fun isResealedProd(product: Product) = product.offer.isOfferResealed() && args.campaignType.isResealed()

  companion object {
    // The zone name sent when requesting out-of-stock recommendations.
    private const val micrositeRecZone = "microsite"
  }
}
