/*
 * Card that shows a product's warranty and extra services. Each bind call sets the title, subtitle
 * and incentive text, then rebuilds one inflated line per service group below the container's
 * leading children. A line shows the selected item's name, or the group title, and shows prices
 * and a remove button only when an item is selected. Clicks on a line or on its remove button go
 * to the listener given to setServiceItemListener. That listener is read at click time, so it may
 * be set before or after bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.expandViewHitAreaBy
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.getExtraWarrantiesServicesTitle
import ro.calmero.android.cleancode.cart.presentation.services.utils.buildServicePriceWithTransition
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ServiceType
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.utils.getServiceInitialPrice

class ViewProductServices @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ViewProductDetailsServices"
    }

    /**
     * Pixels added to every side of each remove button's touch area; read once when the view is
     * built.
     */
    private val removeViewExtraBounds = context.resources
        .getDimensionPixelSize(R.dimen.small_button_increase_area_margins)

    /**
     * Read inside the click lambdas only when a click happens, so replacing or clearing it also
     * affects lines that are already bound; null makes clicks do nothing.
     */
    private var serviceItemCallback: ServiceItemListener? = null

    init {
        // This card is the parent of the inflated layout, so the findViewById calls below resolve
        // inside it.
        View.inflate(context, R.layout.include_product_services, this)
    }

    fun setServiceItemListener(serviceListener: ServiceItemListener?) {
        serviceItemCallback = serviceListener
    }

    /**
     * removeAllServiceLines must run before addServiceLines; otherwise lines from an earlier bind
     * would stay and appear twice.
     */
    fun bind(warranty: WarrantyModel, services: List<ServiceItemsGroup>) {
        bindTitle(warranty, services)
        bindSubtitle(warranty)
        bindIncentive(services)
        removeAllServiceLines()
        addServiceLines(services, warranty.shouldDisplayTransitionPrice)
    }

    private fun removeAllServiceLines() {
        val container = findViewById<LinearLayoutCompat>(R.id.llServicesContainer)

        // The first four children are always kept; only the lines and dividers after them are
        // removed. Example: 4 kept + 3 lines + 2 dividers = 9 children, so removeViews(4, 5); with
        // four or fewer children nothing is removed.
        val viewCount = container.childCount
        if (viewCount > 4) {
            container.removeViews(4, viewCount - 4)
        }
    }

    private fun bindTitle(warranty: WarrantyModel, services: List<ServiceItemsGroup>) {
        // A non-empty services list picks its title through getExtraWarrantiesServicesTitle;
        // otherwise a warranty gives the warranty string; with neither, a warning is logged and
        // the title text is set to null.
        val title =
            if (services.isNotEmpty()) context.getString(getExtraWarrantiesServicesTitle(services)) else {
                if (warranty.hasWarranty) context.getString(R.string.warranty) else {
                    LogUtils.LOGW(TAG, "bind called with invalid data (no warranty and no services).")
                    null
                }
            }
        findViewById<TextView>(R.id.tvProductServicesTitle).text = title
    }

    private fun bindSubtitle(warranty: WarrantyModel) {
        val tvSubtitle = findViewById<TextView>(R.id.tvProductServicesSubtitle)

        // The subtitle is shown only with a warranty and a non-empty individual label; a judicial
        // label alone keeps it hidden and only chooses the two-label format below.
        val showIndividual = warranty.hasWarranty && !warranty.pfLabel.isNullOrEmpty()
        val showJudicial = warranty.hasWarranty && !warranty.pjLabel.isNullOrEmpty()
        tvSubtitle.visibility = if (showIndividual) VISIBLE else GONE

        val subtitle = if (showJudicial) {
            Phrase.from(
                tvSubtitle.context,
                R.string.product_services_standard_warranty_individual_and_judicial
            )
                .put("individual_warranty", warranty.pfLabel ?: "")
                .put("judicial_warranty", warranty.pjLabel ?: "")
                .format()
        } else {
            Phrase.from(tvSubtitle.context, R.string.product_services_standard_warranty_individual)
                .put("individual_warranty", warranty.pfLabel ?: "")
                .format()
        }
        // The text is set even when the subtitle is hidden.
        tvSubtitle.text = subtitle
    }

    private fun bindIncentive(services: List<ServiceItemsGroup>) {
        // The isNotEmpty check is needed because all on an empty list is true; the incentive shows
        // only when there are groups and none has a selection.
        val isVisible = services.isNotEmpty() && services.all { it.selectedItem == null }
        findViewById<View>(R.id.tvProductServicesIncentive).visibility =
            if (isVisible) VISIBLE else GONE
    }

    private fun addServiceLines(
        services: List<ServiceItemsGroup>,
        shouldDisplayTransitionPrice: Boolean
    ) {
        val servicesContainer = findViewById<LinearLayoutCompat>(R.id.llServicesContainer)
        val inflater = LayoutInflater.from(this.context)
        // The line is inflated detached so its layout params come from the container, then it is
        // bound and added in list order.
        services.forEachIndexed { index, serviceItem ->
            val serviceLine = inflater.inflate(
                R.layout.item_product_service_line,
                servicesContainer,
                false
            ) as ViewGroup
            bindServiceLine(serviceLine, serviceItem, shouldDisplayTransitionPrice)
            servicesContainer.addView(serviceLine)
            // Dividers go only between lines, so n lines get n - 1 dividers; the divider inflate
            // attaches directly to the container.
            if (index != services.lastIndex) {
                // add divider view
                inflater.inflate(R.layout.item_product_service_line_divider, servicesContainer, true)
            }
        }
        // The divider is shown only when at least one service line exists.
        findViewById<View>(R.id.divider).isVisible = services.isNotEmpty()
    }

    private fun bindServiceLine(
        lineView: ViewGroup,
        data: ServiceItemsGroup,
        shouldDisplayTransitionPrice: Boolean
    ) {
        val serviceType = ServiceType.fromService(data)
        val tvServiceName = lineView.findViewById<TextView>(R.id.tvServiceName)
        tvServiceName.text = data.selectedItem?.name ?: data.title
        lineView.findViewById<ImageView>(R.id.ivService).setImageResource(serviceType.drawableResId)

        // A click anywhere on the line reports the whole group, whether or not an item is
        // selected.
        lineView.setOnClickListener { serviceItemCallback?.onServiceSelected(data) }

        bindServiceLineSelectionViews(lineView, data, shouldDisplayTransitionPrice)
    }

    /**
     * Service selection views will be visible only if a selection was made.
     */
    private fun bindServiceLineSelectionViews(
        lineView: ViewGroup,
        serviceGroup: ServiceItemsGroup,
        shouldDisplayTransitionPrice: Boolean
    ) {
        val tvServiceInitialPrice = lineView.findViewById<TextView>(R.id.tvServiceInitialPrice)
        val tvServiceCurrentPrice = lineView.findViewById<TextView>(R.id.tvServiceCurrentPrice)
        val ivRemove = lineView.findViewById<View>(R.id.ibServiceRemove)

        val selectedService = serviceGroup.selectedItem

        if (selectedService != null) {
            // The views are shown first, but bindCurrentPrice and bindInitialPrice may hide their
            // own view again when there is no price text.
            ViewUtils.showViews(tvServiceInitialPrice, tvServiceCurrentPrice, ivRemove)
            val price = selectedService.price
            bindCurrentPrice(tvServiceCurrentPrice, price, shouldDisplayTransitionPrice)
            bindInitialPrice(tvServiceInitialPrice, price)
            bindRemoveService(ivRemove, serviceGroup)
        } else {
            ViewUtils.hideViews(tvServiceInitialPrice, tvServiceCurrentPrice, ivRemove)
        }
    }

    private fun bindCurrentPrice(
        priceView: TextView,
        price: Price?,
        shouldDisplayTransitionPrice: Boolean
    ) {
        val fromPrice = price.buildServicePriceWithTransition(shouldDisplayTransitionPrice)

        // Shows the built price only when it is neither null nor empty; otherwise the view is
        // hidden.
        when (!fromPrice.isNullOrEmpty()) {
            true -> {
                priceView.text = fromPrice
                priceView.visibility = VISIBLE
            }
            false -> {
                priceView.visibility = GONE
            }
        }
    }

    private fun bindInitialPrice(priceView: TextView, price: Price?) {
        val text = if (price != null) price.getServiceInitialPrice() else null
        priceView.setTextAndVisibility(text)
    }

    private fun bindRemoveService(removeView: View, serviceGroup: ServiceItemsGroup) {
        // Grows the remove button's touch area by removeViewExtraBounds on all four sides, passing
        // this card as the last argument.
        removeView.expandViewHitAreaBy(
            removeViewExtraBounds,
            removeViewExtraBounds,
            removeViewExtraBounds,
            removeViewExtraBounds,
            this
        )
        removeView.setOnClickListener { serviceItemCallback?.onServiceSelectionRemoved(serviceGroup) }
    }

    /**
     * pfLabel and pjLabel fill the individual and judicial parts of the subtitle;
     * shouldDisplayTransitionPrice is passed to the current price of every selected line.
     */
    data class WarrantyModel(
        val hasWarranty: Boolean,
        val pfLabel: String?,
        val pjLabel: String?,
        val shouldDisplayTransitionPrice: Boolean
    )

    interface ServiceItemListener {
        /**
         * Callback for the whole [service] line, covering both title and price(if visible).
         */
        fun onServiceSelected(service: ServiceItemsGroup)

        /**
         * Callback for the line selection removal.
         */
        fun onServiceSelectionRemoved(service: ServiceItemsGroup)
    }
}
