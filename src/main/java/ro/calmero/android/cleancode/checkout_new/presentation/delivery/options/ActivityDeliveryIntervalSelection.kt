/*
 * Shows the delivery intervals of one checkout delivery estimation, lets the user pick one, and
 * returns the estimation with that interval set. The estimation arrives as a serializable intent
 * extra under keyEstimationItem. init turns its intervals into sorted, day-grouped
 * DeliveryOptionInterval rows, marks the headers and the starting selection, and hands the rows to
 * AdapterDeliveryIntervals, while the estimation's products fill a second list. Every selection
 * change reaches this activity through onItemSelected, which reveals the Save menu item. Save
 * copies the adapter's selected interval into the estimation and finishes with RESULT_OK,
 * returning the estimation under the same key.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.options

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryEstimationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.CheckoutProductIconsAdapter
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationConstants
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class ActivityDeliveryIntervalSelection : NavigatingEmagActivity() {
    private var deliveryEstimation: CheckoutDeliveryEstimationItem? = null
    /**
     * Stays false until the first selection, and nothing resets it afterwards, so Save stays
     * visible from then on.
     */
    private var showSaveAction = false
    private val productsAdapter = CheckoutProductIconsAdapter()
    /**
     * The adapter calls this on every row click or weekend checkbox change, and init calls it once
     * when a preferred type is preselected; invalidateOptionsMenu makes the menu rebuild so that
     * onCreateOptionsMenu reads the new flag.
     */
    private val onItemSelected = {
        showSaveAction = true
        invalidateOptionsMenu()
    }
    private val intervalsAdapter = AdapterDeliveryIntervals(onItemSelected)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_delivery_interval_selection)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_with_save, menu)
        menu.findItem(R.id.action_save)?.isVisible = showSaveAction
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            // If the adapter has no selection, the estimation keeps its current interval and is
            // still returned with RESULT_OK.
            intervalsAdapter.selection?.interval?.let {
                deliveryEstimation?.selectedInterval = it
            }

            val resultIntent = Intent().apply {
                putExtra(keyEstimationItem, deliveryEstimation)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun init() {
        super.init()

        val rvProducts = findViewById<RecyclerView>(R.id.rvProducts)
        rvProducts.adapter = productsAdapter
        rvProducts.addItemDecoration(HorizontalSpaceItemDecorator(16.toPx()))

        val nestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)

        val rvIntervals = findViewById<RecyclerView>(R.id.rvIntervals)
        rvIntervals.adapter = intervalsAdapter
        rvIntervals.addItemDecoration(AdapterDeliveryIntervals.Decorator())

        // An extra under this key that is not a CheckoutDeliveryEstimationItem is ignored, and
        // both lists stay empty.
        intent.extras?.getSerializable(keyEstimationItem)?.let {
            if (it is CheckoutDeliveryEstimationItem) {
                deliveryEstimation = it

                val displayWeekendDelivery = it.hasWeekendDelivery

                val preselectedType =
                    CheckoutDeliveryInterval.IntervalType.getForLabel(it.preferredDeliveryMethod)
                // sortedBy is stable, so intervals are ordered by type compareValue first, and
                // within one type they keep the order from deliveryIntervalComparator.
                val sortedIntervals = it.intervals
                    .sortedWith(DeliveryEstimationConstants.deliveryIntervalComparator)
                    .sortedBy { interval -> interval.type.compareValue }
                // Intervals for which create returns null get no row; the weekend option is
                // offered only on Standard intervals, and only when the estimation has weekend
                // delivery.
                val intervalItems: List<DeliveryOptionInterval> = sortedIntervals.mapNotNull { interval ->
                    DeliveryOptionInterval.create(
                        interval = interval,
                        ctx = this,
                        hasWeekendDelivery = displayWeekendDelivery && interval.type == CheckoutDeliveryInterval.IntervalType.Standard,
                        weekendDeliveryLabel = it.weekendDeliveryLabel
                    )
                }
                val groupedIntervalItems: MutableList<DeliveryOptionInterval> = mutableListOf()
                // groupBy keeps keys in first-seen order and pulls together rows with the same
                // dayLabel even when they were not adjacent; the first row of each day becomes its
                // header.
                intervalItems.groupBy { item -> item.dayLabel }
                    .forEach { (_, groupedIntervals) ->
                        groupedIntervals.firstOrNull()?.isHeader = true
                        groupedIntervalItems.addAll(groupedIntervals)
                    }

                //mark scheduled interval header
                groupedIntervalItems.firstOrNull {
                    it.interval.type == CheckoutDeliveryInterval.IntervalType.Scheduled
                }?.isScheduledHeader = true

                //check selected interval
                groupedIntervalItems.firstOrNull() { it.interval == deliveryEstimation?.selectedInterval }
                    ?.isSelected = true

                // This runs only when the estimation has no chosen interval: the first row of the
                // preferred type is selected, and onItemSelected shows Save as if the user had
                // picked it. It must happen before setData, which reads the selected flags to find
                // its selection.
                if (deliveryEstimation?.selectedInterval == null && preselectedType != null) {
                    groupedIntervalItems.firstOrNull { it.interval.type == preselectedType }?.let { intervalItem ->
                        intervalItem.isSelected = true
                        onItemSelected()
                    }
                }

                //add intervals
                intervalsAdapter.setData(groupedIntervalItems)

                //add products
                productsAdapter.setData(it.products)

                //scroll to selected interval
                val scrollToPosition = groupedIntervalItems.indexOfFirst { item -> item.isSelected }
                    .let { if (it >= 0) it else null }
                // After 500 ms, the outer NestedScrollView scrolls to the y of the RecyclerView
                // child at that index; if there is no child there, the access throws and the
                // exception is only printed.
                scrollToPosition?.let { position ->
                    rvIntervals.postDelayed({
                        try {
                            val selectedPosition = rvIntervals.getChildAt(position)
                            val yScroll = selectedPosition.y.toInt()
                            nestedScrollView.smoothScrollTo(0, yScroll)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 500L)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    companion object {
        /**
         * The same key is used for the start intent extra, the extra read in init, and the result
         * extra.
         */
        const val keyEstimationItem = "keyEstimationItem"

        fun getStartIntent(
            ctx: Context,
            estimationItem: CheckoutDeliveryEstimationItem
        ): Intent {
            return Intent(ctx, ActivityDeliveryIntervalSelection::class.java).apply {
                putExtra(keyEstimationItem, estimationItem)
            }
        }
    }
}
