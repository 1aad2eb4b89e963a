/*
 * Turns a fetched live feed into three UI streams: the visible feed items, a campaign header and
 * at most one product toast. refresh writes the repository result into liveFeedDataFlow, which the
 * derived flows read both as a stream and through its current value. A periodic ticker re-runs the
 * filtering, so items appear as their time arrives without a new fetch.
 */
package ro.calmero.android.cleancode.microsite._livefeed

import kotlin.time.ExperimentalTime
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode._common.di.provideLiveFeedDismissManagerImpl
import ro.calmero.android.cleancode._common.di.provideMicrositeRepository
import ro.calmero.android.cleancode._common.extensions.tickerFlow
import ro.calmero.android.cleancode.microsite._livefeed.utils.LiveFeedDismissManager
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData
import ro.calmero.android.cleancode.microsite.data.source.MicrositeDataSource
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeLiveFeedCampaignItem
import ro.calmero.android.core.network.ApiResult

@OptIn(ExperimentalTime::class)
class MicrositeLiveFeedVM : CoroutineViewModel() {

    private val liveFeedDismissManager: LiveFeedDismissManager = provideLiveFeedDismissManagerImpl()
    private val repo: MicrositeDataSource = provideMicrositeRepository()

    @OptIn(kotlin.time.ExperimentalTime::class)
    private val tickerFlow = tickerFlow(30.seconds).map { currentTime }

    val liveFeedDataFlow = MutableStateFlow(MicrositeLiveFeedData())

    /**
     * A missing feed becomes an empty list, and newest items come first, so a later find picks the
     * latest match.
     */
    private val feedFlow = liveFeedDataFlow.map { it.feed.orEmpty().sortedByDescending { it.time } }
    /**
     * Recomputed when either the data or the ticker emits. An item with time 1200 stays hidden
     * while the tick time is 1000 and shows from the first tick at or after 1200. Once endDate has
     * passed, the whole list is empty.
     */
    val validFeedFlow: Flow<List<MicrositeLiveFeedData.MicrositeFeedItem>> = combine(feedFlow, tickerFlow) { feed, tickerTime ->
        val validFeed = feed.filter { it.time <= tickerTime }
        val isOffsetOnGoing = liveFeedDataFlow.value.endDate >= currentTime
        validFeed.takeIf { isOffsetOnGoing }.orEmpty()
    }
    // The typeInfo item carries the campaign info
    val liveFeedCampaignItemFlow: Flow<MicrositeLiveFeedCampaignItem> = validFeedFlow.mapNotNull {
        MicrositeLiveFeedCampaignItem(
            title = liveFeedDataFlow.value.title.takeIf { _ -> it.isNotEmpty() },
            info = it.find { it.type == MicrositeLiveFeedData.MicrositeFeedItem.typeInfo }?.htmlContent
        )
    }
    // A typeProduct item is shown as a toast
    val liveFeedToastItemFlow: Flow<MicrositeLiveFeedData.MicrositeFeedItem> = validFeedFlow.mapNotNull {
        // Emits the invalid item instead of null when no product is inside its toast window and
        // undismissed, so observers see the toast clear.
        it.find { feedItem ->
            feedItem.type == MicrositeLiveFeedData.MicrositeFeedItem.typeProduct &&
                feedItem.toastTime <= currentTime &&
                feedItem.endToastTime >= currentTime &&
                !isDismissed(feedItem)
        } ?: MicrositeLiveFeedData.MicrositeFeedItem.invalid
    }

    // Current time in seconds
    private val currentTime: Long
        get() = System.currentTimeMillis() / 1000

    fun refresh() {
        viewModelScope.launch {
            when (val result = repo.getLiveFeed()) {
                is ApiResult.Success -> {
                    // Data whose endDate has already passed is replaced by an empty default, and a
                    // failed call keeps the previous data.
                    liveFeedDataFlow.value = result.data.data?.takeIf { it.endDate >= currentTime } ?: MicrositeLiveFeedData()
                }
                else -> Unit
            }
        }
    }

    fun isDismissed(item: MicrositeLiveFeedData.MicrositeFeedItem): Boolean {
        return liveFeedDismissManager.isDismissed(item, liveFeedDataFlow.value)
    }

    fun dismissItem(item: MicrositeLiveFeedData.MicrositeFeedItem) {
        liveFeedDismissManager.dismissItem(item, liveFeedDataFlow.value)
    }
}
