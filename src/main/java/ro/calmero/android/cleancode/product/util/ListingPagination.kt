/*
 * Tracks offset-based paging over a listing and asks for the next page as a RecyclerView nears its
 * end. Callers move offset themselves and set totalItems; hasMorePages compares the two, and
 * getOnlyFirstPage limits paging to the first page. attach subscribes to sampled scroll and fling
 * events and calls onNextPage when few items remain after the last visible one. attach itself does
 * not consult hasMorePages or offset.
 */
package ro.calmero.android.cleancode.product.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class ListingPagination(
    var limit: Int,
    var offset: Int = 0,
    var totalItems: Int? = null,
    val getOnlyFirstPage: Boolean = false,
    private val scrollThreshold: Int = 5
) {

    private val disposables = CompositeDisposable()

    fun reset() {
        offset = 0
    }

    fun isFirstPage() = offset == 0

    val hasMorePages: Boolean
        get() {
            if (getOnlyFirstPage) {
                return isFirstPage()
            }

            // A null totalItems counts as more pages. For example, offset 40 with totalItems 40
            // gives false.
            return when (val totalItems = totalItems) {
                null -> true
                else -> offset < totalItems
            }
        }

    /**
     * Pages are 1-based: with limit 20, positions 0 to 19 map to page 1 and position 45 maps to
     * page 3. A limit of 0 throws ArithmeticException.
     */
    fun getPageForPosition(position: Int): Int {
        return (position / limit) + 1
    }

    fun attach(recyclerView: RecyclerView, onNextPage: () -> Unit) {
        // The cast throws if the layout manager is not a LinearLayoutManager, including when none
        // is set.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Subscriptions from a previously attached view are released before subscribing again, and
        // end when the view leaves the window, so the sample timers do not outlive it.
        disposables.clear()

        // sample emits at most the latest event in each 500 ms window, which bounds how often
        // onNextPage can fire.
        disposables += RxRecyclerView.scrollEvents(recyclerView)
            .sample(500, TimeUnit.MILLISECONDS)
            .takeUntil(RxView.detaches(recyclerView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    try {
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        // For example, 50 items with a last visible index of 46 leaves 4, which is
                        // under the default threshold of 5. When nothing is visible the position
                        // is -1, so an empty adapter gives 1 and still triggers.
                        val itemsLeft = (recyclerView.adapter?.itemCount ?: 0) - lastVisibleItem
                        if (itemsLeft < scrollThreshold) {
                            onNextPage()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            )

        disposables += RxRecyclerView.flingEvents(recyclerView)
            .sample(500, TimeUnit.MILLISECONDS)
            .takeUntil(RxView.detaches(recyclerView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    if (it.velocityY() > 10000) {
                        // Only flings with a velocityY above 10000 count. They compare against
                        // limit instead of scrollThreshold, so loading starts up to a whole page
                        // ahead.
                        try {

                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            val itemsLeft = (recyclerView.adapter?.itemCount ?: 0) - lastVisibleItem
                            if (itemsLeft < limit) {
                                onNextPage()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
    }
}
