/*
 * Shows one ServiceItemsGroup as a card: a title, an optional details link, one line per non-empty
 * benefit, a divider, and a radio row with prices for each service item. bind first removes the
 * rows left by the previous bind, then appends the new rows to the inflated services container in
 * that order. serviceItemViewList holds the item rows in the same order as the group's items, so a
 * row's index maps back to its item. Tapping a row updates the radio states and writes the new
 * selection into the group's selectedItem.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.IncludeAddServicesBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.ServiceBenefit
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.utils.serviceInitialPrice

class ViewAddServices : CardView {
    /**
     * Holds only the item rows added by addServiceItem, in item order; selectServiceItems relies
     * on a row's index here matching its index in items.
     */
    private val serviceItemViewList = mutableListOf<ViewGroup>()
    private val binding: IncludeAddServicesBinding
    /**
     * Lazy, so it is first read in removeServiceLines during the first bind, before any row is
     * added; the container's children at that moment become the baseline that later binds keep.
     */
    private val baseLineCount by lazy { binding.llServicesContainer.childCount }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflating with attachToRoot true makes the included layout this card's first child,
        // which removeServiceLines keeps at index 0.
        binding = IncludeAddServicesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = IncludeAddServicesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(itemGroup: ServiceItemsGroup) {
        removeServiceLines()
        bindServiceTitle(itemGroup.title)
        bindServiceViewDetails(itemGroup.deeplink)
        addBenefits(itemGroup.benefits)
        addDivider()
        addServiceItems(itemGroup)
    }

    private fun removeServiceLines() {
        // Keeps child 0, the inflated binding root, and drops any other direct children of the
        // card.
        if (childCount > 1) {
            removeViews(1, childCount - 1)
        }
        // Lines added to the services container after its inflated children are dropped too.
        val container = binding.llServicesContainer
        if (container.childCount > baseLineCount) {
            // Example: with a baseline of 2 and 7 children after a previous bind, removeViews(2,
            // 5) leaves only the 2 inflated children.
            container.removeViews(baseLineCount, container.childCount - baseLineCount)
        }
        // Cleared so that a new bind's indexes start at 0 and the removed rows no longer take part
        // in selection updates.
        serviceItemViewList.clear()
    }

    private fun bindServiceTitle(itemGroupTitle: String?) {
        binding.tvServiceTitle.text = itemGroupTitle ?: ""
    }

    private fun bindServiceViewDetails(deepLink: String?) {
        binding.tvServiceDetails.apply {
            if (!deepLink.isNullOrEmpty()) {
                visibility = View.VISIBLE
                deepLink?.let {
                    setOnClickListener {
                        DeepLinkHandler.open(context, deepLink, false, null, null, null)
                    }
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun addBenefits(benefits: List<ServiceBenefit>?) {
        // Uses only the first component of each benefit; a null list adds nothing, and null or
        // empty names add no line.
        benefits?.forEach { (name) ->
            name.takeIf { !it.isNullOrEmpty() }?.let {
                addBenefitLine(it)
            }
        }
    }

    private fun addBenefitLine(benefitName: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_add_service_benefit, binding.llServicesContainer, false)
        val benefitView = view.findViewById<FontTextView>(R.id.tvServiceBenefit)
        bindBenefitInfo(benefitView, benefitName)
        binding.llServicesContainer.addView(view)
    }

    private fun bindBenefitInfo(benefitView: FontTextView, benefitName: String?) {
        benefitView.text = benefitName ?: ""
    }

    private fun addDivider() {
        // Because a root is given and attachToRoot is not set to false, inflate adds the divider
        // to the container itself, so no addView is needed.
        LayoutInflater.from(context).inflate(R.layout.item_add_service_divider, binding.llServicesContainer)
    }

    private fun addServiceItems(itemGroup: ServiceItemsGroup) {
        itemGroup.items?.forEachIndexed { index, serviceItem -> addServiceItem(serviceItem, index, itemGroup) }
    }

    private fun addServiceItem(item: ServiceItem, index: Int, itemGroup: ServiceItemsGroup) {
        // Inflated against the container for its layout params but not attached until addView
        // below; the cast requires the layout's root to be a ViewGroup.
        val view = LayoutInflater.from(context).inflate(R.layout.item_add_service_details, binding.llServicesContainer, false) as ViewGroup
        val nameView = view.findViewById<RadioButton>(R.id.rbServiceName)
        val initialPriceView = view.findViewById<TextView>(R.id.tvServiceInitialPrice)
        val currentPriceView = view.findViewById<TextView>(R.id.tvServiceCurrentPrice)
        bindServiceItemDetails(nameView, initialPriceView, currentPriceView, item, itemGroup)
        // The listener is on the whole row, and it captures index so a tap maps back to this item.
        view.setOnClickListener {
            selectServiceItems(index, itemGroup)
        }
        binding.llServicesContainer.addView(view)
        serviceItemViewList.add(view)
    }

    private fun bindServiceItemDetails(
            nameView: RadioButton,
            initialPriceView: TextView,
            currentPriceView: TextView,
            item: ServiceItem,
            itemGroup: ServiceItemsGroup,
    ) {
        nameView.text = item.name
        nameView.isSelected = false
        // Checked when its id matches the group's current selection, so a rebind restores the
        // selected item's radio.
        nameView.isChecked = itemGroup.selectedItem?.id == item.id
        // When the item has no price, both price views are hidden instead.
        item.price?.let { price ->
            val currency = PricesUtils.getNonNullCurrencyName(context, price.currency)
            val spannablePrice = PricesUtils.buildSpannableStringPrice(price.current, currency, false)
            currentPriceView.text = spannablePrice
            currentPriceView.text = spannablePrice
            initialPriceView.setTextAndVisibility(price.serviceInitialPrice)
        } ?: ViewUtils.hideViews(initialPriceView, currentPriceView)
    }

    private fun selectServiceItems(pos: Int, itemGroup: ServiceItemsGroup) {
        // Walks every row. Tapping an already checked row clears it and sets selectedItem to null,
        // while tapping any other row checks it, stores items[pos] and unchecks the rest. Example:
        // with rows 0 to 2 and row 1 checked, tapping row 1 leaves none checked, and tapping row 2
        // checks only row 2.
        serviceItemViewList.forEachIndexed { index, currentView ->
            val currentRadio = currentView.findRadio()
            val currentRadioChecked = currentRadio.isChecked

            val shouldBeChecked = if (index == pos) {
                // set checked / unchecked
                itemGroup.selectedItem = if (currentRadioChecked) {
                    null
                } else {
                    itemGroup.items?.get(pos)
                }
                !currentRadioChecked
            } else {
                false
            }
            currentRadio.isChecked = shouldBeChecked
        }
    }

    /**
     * Every row comes from item_add_service_details, so each one has an rbServiceName to find.
     */
    private fun ViewGroup.findRadio(): RadioButton {
        return findViewById(R.id.rbServiceName)
    }
}
