/*
 * Loads one label campaign when the view model is created and turns it into a flat list of
 * displayable items. The list holds the primary banner, an optional flash-deal counter, the
 * campaign sections, three banner placeholders and the secondary banner, and copies of it are
 * published through syncedProducts. Once that list is posted, it fetches the user and then
 * requests ad banners, which replace matching placeholders as they arrive; when the banner stream
 * ends or fails, the placeholders still left are dropped. Later changes to the shared dataSet lock
 * it before mutating it and posting a new snapshot. Banner tracking goes both to TrackingManager
 * and to the current DFPBannersHolder, which is swapped once banner loading finishes.
 */
package ro.calmero.android.cleancode.microsite._labelcampaign

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideDownloadFileTask
import ro.calmero.android.cleancode._common.di.provideGetMultipleDfpBannersTask
import ro.calmero.android.cleancode._common.di.provideGetSingleDfpBannerTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideLabelCampaignGeniusSavingsTask
import ro.calmero.android.cleancode._common.di.provideMicrositeRepository
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsArgs
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsStartPoint
import ro.calmero.android.cleancode.dfp.GetMultipleDfpBannersTask
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.download.DownloadFileTask
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.microsite.data.source.MicrositeDataSource
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryNavigation
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeFlashDealsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSectionsItemBanner
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoryHeader
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LabelCampaignGetGeniusSavingTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.BannerGoto
import ro.calmero.android.holders.DFPBannersHolder
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import java.util.Collections

/**
 * referer and refParam are not stored; they are only passed to the campaign request in init.
 */
class LabelCampaignVM(
  private val campaignLabel: String,
  private val screenWidth: Int,
  private val dfpBannerId: String,
  referer: String?,
  refParam: String?,
) : DisposableViewModel(), KoinComponent {
  /**
   * These tasks are declared lazy, but init passes every one of them to addDisposables, so all are
   * created during construction.
   */
  private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }
  private val downloadFileTask: DownloadFileTask by lazy { provideDownloadFileTask() }
  private val getSingleDfpBannerTask: GetSingleDfpBannerTask by lazy { provideGetSingleDfpBannerTask() }
  private val getMultipleDfpBannersTask: GetMultipleDfpBannersTask by lazy { provideGetMultipleDfpBannersTask() }
  private val getGeniusSavingsTask: LabelCampaignGetGeniusSavingTask by lazy { provideLabelCampaignGeniusSavingsTask() }
  /**
   * Read once per view model and passed to each DFPBannersHolder built here, the initial one and
   * each replacement.
   */
  private val isDfpTrackingEnabled = Injection.provideRemoteConfigAdapter().getBoolean("is_google_dfp_tracking_enabled")
  private val repo: MicrositeDataSource = provideMicrositeRepository()

  private val _loading = MutableLiveData<Boolean>()
  val loading get() = _loading as LiveData<Boolean>

  private val _geniusSavingsArgs = MutableLiveData<Event<GeniusSavingsArgs>>()
  val geniusSavingsArgs get() = _geniusSavingsArgs as LiveData<Event<GeniusSavingsArgs>>

  private val _updatePayload = MutableLiveData<Event<ListingUpdateEvent>>()
  val updatePayload get() = _updatePayload as LiveData<Event<ListingUpdateEvent>>

  /**
   * Single source for the screen list; observers only ever receive copies of it made by postData.
   */
  private val dataSet = Collections.synchronizedList(ArrayList<DisplayableMicrositeSectionsItem>())

  private val _syncedProducts = MutableLiveData<List<DisplayableMicrositeSectionsItem>>()
  val syncedProducts get() = _syncedProducts as LiveData<List<DisplayableMicrositeSectionsItem>>

  // Placeholder banners, filled in by the banner requests
  private val listOfBanner = listOf(
    MockItem(HomeBannerItem::class.java, 0f, getWidgetId = "banda_label_app_1"),
    MockItem(HomeBannerItem::class.java, 1f, getWidgetId = "banda_label_app_2"),
    MockItem(HomeBannerItem::class.java, 2f, getWidgetId = "banda_label_app_3"),
  )

  /**
   * Starts with no banners; getDfpBanners replaces it with one built from the banners actually
   * received.
   */
  private var dfpBannersHolder: DFPBannersHolder = DFPBannersHolder(null, isDfpTrackingEnabled)

  init {
    // Registering these ties their subscriptions to the view model's disposal.
    addDisposables(getUserTaskRX, getSingleDfpBannerTask, getMultipleDfpBannersTask, dfpBannersHolder, getGeniusSavingsTask, downloadFileTask)
    viewModelScope.launch {
      _loading.postValue(true)
      val result = repo.getLabelCampaign(campaignLabel, referer, refParam)
        .handleErrors()
      // Only a result that is both a Success and succeeded builds the list; any other outcome
      // posts nothing and just clears the loading flag below.
      if (result is ApiResult.Success && result.succeeded) {
        val campaign = result.data.data
        getGeniusSavings(campaign?.isGenius)
        val items = mutableListOf<DisplayableMicrositeSectionsItem>()
        items.add(MicrositeSectionsItemBanner(campaign?.primaryBannerUrl.orEmpty(), screenWidth))
        // The counter is kept only while its date lies in the future; a missing parsed date counts
        // as 0 and so is always dropped.
        campaign?.counter
          ?.takeIf { v -> (v.parsedDate?.time ?: 0L) > DateUtils.now() }
          ?.let { items.add(MicrositeFlashDealsItem.create(it)) }
        items.addAll(campaign?.sections?.map { MicrositeSection.createFrom(it) }.orEmpty())
        // The placeholders carry sort values 0, 1 and 2, which updateMockItem later matches
        // against banner positions.
        items.addAll(listOfBanner)
        items.add(HomeBannerItem(Banner("title", campaign?.secondaryBannerUrl.orEmpty(), BannerGoto().apply {
          url = campaign?.secondaryBannerLinkUrl.orEmpty()
        })))
        // The list is filled here without locking dataSet; banner requests that mutate it under a
        // lock start only after this, at getUserThenDfpBanners.
        dataSet.clear()
        dataSet.addAll(items)
        postData()
        // A campaign without an id is requested with -1, which reaches the banner targeting as
        // cmp_id "-1".
        getUserThenDfpBanners(campaign?.id ?: -1)
      }
      _loading.postValue(false)
    }
  }

  private fun postData() {
    // postValue may be called from any thread, and posting a copy keeps observers from seeing
    // later in-place changes.
    _syncedProducts.postValue(dataSet.toList())
  }

  fun getGeniusSavings(isGeniusLabelCampaign: Boolean?) {
    // Only a flag that normalizes to true starts the request, and no error callback is supplied,
    // so a failure posts nothing.
    if (isGeniusLabelCampaign.normalize()) getGeniusSavingsTask.execute(KtDisposableSingleObserver({ result ->
      val geniusSavings = result.data as GeniusSavingsResponse
      _geniusSavingsArgs.postValue(Event(GeniusSavingsArgs(geniusSavings.data, GeniusSavingsStartPoint.LabelCampaign)))
    }))
  }

  private fun getUserThenDfpBanners(campaignId: Int) {
    // If fetching the user fails, banners are still requested, with no labels and isGeniusMember
    // false.
    getUserTaskRX.execute(KtDisposableSingleObserver({ result ->
      val user = result.data
      getDfpBanners(user?.labels, result.data.isGeniusMember(), campaignId)
    }, {
      getDfpBanners(campaignId = campaignId)
    }), GetUserTaskRX.Params())
  }

  private fun getDfpBanners(
    userLabels: List<String>? = null,
    isGeniusMember: Boolean = false,
    campaignId: Int
  ) {
    val bannerName = DeviceInformation.instance().appVersionValue
    // Collects each banner received so the replacement holder tracks exactly those.
    val handledBanners = mutableListOf<DfpBanner>()
    // One request is built per placeholder; each emitted banner replaces its placeholder right
    // away.
    getMultipleDfpBannersTask.execute(KtDisposableObserver({ result ->
      val dfpBanner = result.data as DfpBanner
      handledBanners.add(dfpBanner)
      val homeBanner = HomeBannerItem(
        dfpBanner.banner, dfpBanner.position ?: -1
      )
      updateMockItem(homeBanner)
    }, {
      // The completion and error paths do the same work: dispose the old holder, build a new one
      // from the banners handled so far, and remove the placeholders still left.
      dfpBannersHolder.dispose()
      dfpBannersHolder = DFPBannersHolder(handledBanners, isDfpTrackingEnabled)
      removeAllBannersMockItems()
    }, {
      dfpBannersHolder.dispose()
      dfpBannersHolder = DFPBannersHolder(handledBanners, isDfpTrackingEnabled)
      removeAllBannersMockItems()
    }), listOfBanner.map {
      // For example, dfpBannerId "123" and the first placeholder give "/123/banda_label_app_1".
      val adUnitPath = "/${dfpBannerId}/${it.getWidgetId}"
      GetSingleDfpBannerTask.Params(
        adUnitPath, bannerName!!, userLabels, hashMapOf(
          "cmp_id" to campaignId.toString(),
          "genius_members" to isGeniusMember.toApiString(),
        )
      )
    })
  }

  private fun removeAllBannersMockItems() {
    synchronized(dataSet) {
      dataSet.removeAll { it is MockItem }
      postData()
    }
  }

  // Replaces the placeholder whose sort value matches the banner position
  private fun updateMockItem(
    homeBanner: HomeBannerItem? = null
  ) {
    // A null banner or a missing position becomes -1, which matches no placeholder, so the list is
    // only reposted.
    val position = homeBanner?.bannerPosition ?: -1
    synchronized(dataSet) {
      // Positions are compared as integer strings: position 1 matches the placeholder with
      // sortValue 1f, because 1f.toInt() gives 1 and "1" == "1".
      dataSet.indexOfFirst { it is MockItem && position.toString() == it.sortValue.toInt().toString() }.takeIf { it >= 0 }?.let { index ->
        if (homeBanner != null) {
          dataSet[index] = homeBanner
        }
      }
      postData()
    }
  }

  fun onItemVisible(pos: Int) {
    // Reads the last delivered snapshot, which can lag a postValue that has not been dispatched
    // yet.
    val item = syncedProducts.value
      ?.getOrNull(pos)
      ?.takeIf { it is HomeBannerItem }
    if (item != null) {
      // Setting value directly requires the main thread; only banner items emit the in-viewport
      // payload.
      _updatePayload.value = Event(ListingUpdateEvent(
        HomeContentAdapter.Payload.IN_VIEW_PORT,
        pos
      ))
    }
  }

  fun getTrackingData(
    banner: Banner,
    position: String
  ): BannerTrackingData? {
    // Only the banner's link URL and the given position feed the tracking data.
    return BannerTrackingData.create(banner.bannerGoto?.url, position)
  }

  fun trackPromotionClick(ctx: Context, banner: Banner, position: String) {
    TrackingManager.trackPromotionSelected(ctx, banner, position)
    // Clicks are reported both to the analytics manager and to the holder, which tracks only
    // banners it was built with.
    dfpBannersHolder.trackClick(banner)
  }

  fun trackPromotionImpression(ctx: Context, banner: Banner, position: String) {
    TrackingManager.trackPromotionImpression(ctx, banner, position)
    dfpBannersHolder.trackImpression(banner)
  }

  fun onFlashDealsTimerFinished() {
    synchronized(dataSet) {
      // Posts only when an item was actually removed, so repeated timer callbacks cause no extra
      // updates.
      if (dataSet.removeAll { it is MicrositeFlashDealsItem }) {
        postData()
      }
    }
  }

  fun downloadFile(link: String) {
    // Runs with an empty observer, so neither success nor failure is reported back.
    downloadFileTask.execute(KtDisposableCompletableObserver(), DownloadFileTask.Params(link))
  }

  /**
   * Drops sections without categories; a non-empty query keeps the categories whose title contains
   * it, compared after unaccent on both and ignoring case.
   */
  fun processData(sections: List<MicrositeSection>?, query: CharSequence? = null): List<DisplayableMicrositeSectionsItem> =
    sections.orEmpty()
      .let { s -> s.filter { !it.allCategories.isNullOrEmpty() } }
      .fold(mutableListOf<DisplayableMicrositeSectionsItem>()) { acc, e ->
        val unaccentedQry = query?.unaccent() ?: ""
        val categories = if (unaccentedQry.isEmpty()) {
          e.allCategories.orEmpty()
        } else {
          e.allCategories.orEmpty().filter { c -> c.title.unaccent().contains(unaccentedQry, ignoreCase = true) }
        }
        // Sections left with no matching categories add nothing, not even their header.
        if (categories.isNotEmpty()) {
          // Each section contributes a header followed by its categories in their original order.
          acc.add(ExploringCategoryHeader(e.title, -1))
          categories.mapTo(acc) { c -> MicrositeCategoryNavigation(c, e) }
        }
        acc
      }
}
