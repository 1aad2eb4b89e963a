/*
 * A collapsible card for one service group. The header shows an icon, a title and the service
 * options, and the body shows benefits, a disclaimer and a details link. bind fills every part
 * from a ServiceItemsGroup and its options. Clicking the header animates the body's height between
 * zero and its measured height and rotates the dropdown arrow, and isContentExpanded decides which
 * way the next click goes. Each option row is a ServiceOptionView whose checkbox changes go to
 * onAdd or onDelete. The showServicesInHeader attribute is read once at construction and decides
 * whether options go in the header or in the body.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.calculateHeight
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toggleHeightExpansion
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemServiceBenefit
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ServiceType
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.components.ViewServiceBenefits
import ro.calmero.android.cleancode.product.presentation.details._services.util.bindServicesDisclaimer
import ro.calmero.android.cleancode.product.presentation.details._services.util.getDeductible
import ro.calmero.android.cleancode.product.presentation.details._services.util.getEasyCareInfo
import ro.calmero.android.databinding.ItemAccessoryServiceViewBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup

class ServiceAccessoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the option whose checkbox was just checked; while null, the change is dropped.
     */
    var onAdd: ((serviceItem: ServiceItem) -> Unit)? = null
    /**
     * Receives the option whose checkbox was just unchecked; while null, the change is dropped.
     */
    var onDelete: ((serviceItem: ServiceItem) -> Unit)? = null
    private val binding: ItemAccessoryServiceViewBinding
    /**
     * Header clicks and expandNoAnimation change this flag, and bind reads it to decide whether to
     * readjust the body height.
     */
    private var isContentExpanded = false
    /**
     * Defaults to true when the XML attribute is absent; only the init block assigns it, so it can
     * only be set from layout attributes.
     */
    private var showServicesInHeader: Boolean = true

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemAccessoryServiceViewBinding.inflate(layoutInflater, this, true)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ServiceAccessoryView,
            0,
            0
        ).apply {
            // The typed array is recycled in finally, so it is released even if reading the
            // attribute throws.
            try {
                showServicesInHeader = getBoolean(
                    R.styleable.ServiceAccessoryView_showServicesInHeader,
                    true
                )
            } finally {
                recycle()
            }
        }

        binding.clServiceHeader.setOnClickListener {
            binding.llContainer.run {
                // The container is made visible before it is measured and animated, so the
                // animation has a visible view to resize.
                show()
                // The target height is measured at llParent's current width, so the content is
                // measured at the width it will lay out at.
                val endHeight = calculateHeight(binding.llParent.width)
                // When expanded, the body shrinks from full height to 0; when collapsed, it grows
                // from 0 to full height.
                if (isContentExpanded) {
                    toggleHeightExpansion(endHeight, 0)
                } else {
                    toggleHeightExpansion(0, endHeight)
                }
                // The flag flips before rotateDropdown, which picks its animation from the new
                // state.
                isContentExpanded = !isContentExpanded
                rotateDropdown()
            }
        }
    }

    /**
     * hasSelectedServices becomes the checked state of every option row alike, not of each option
     * separately.
     */
    fun bind(
        serviceItemsGroup: ServiceItemsGroup,
        options: List<ServiceItem>,
        hasSelectedServices: Boolean,
        shouldDisplayTransitionPrice: Boolean
    ) {
        serviceItemsGroup.apply {
            val serviceType = ServiceType.fromService(this)
            val easyCareInfo = options.getEasyCareInfo(serviceType)
            val deductible = this.getDeductible()
            bindCommon(serviceType, title)
            bindBenefits(this, serviceType)
            // Only the chosen container is cleared and refilled; the other one keeps whatever it
            // held.
            bindServices(
                llServices = if (showServicesInHeader)
                    binding.llServicesHeader else binding.llServicesContainer,
                options = options,
                hasServiceSelected = hasSelectedServices,
                shouldShowCashBackLabel = shouldDisplayTransitionPrice
            )
            binding.tvDisclaimer.bindServicesDisclaimer(
                serviceType = serviceType,
                easyCareInfo = easyCareInfo,
                deductible = deductible
            )
            bindDetailsButton(deeplink)
            // When the body is open, new content may change its height, so it is re-animated to
            // the new measured height rather than left clipped or padded.
            if (isContentExpanded) {
                readjustContainerHeight()
            }
        }
    }

    /**
     * Opens the body at once, without a height animation, and sets the arrow to 180 degrees, the
     * pose the next collapse animation starts from.
     */
    fun expandNoAnimation() {
        binding.llContainer.show()
        isContentExpanded = true
        binding.ivServiceDropdown.rotation = 180f
    }

    /**
     * Animates from the container's current height to its height measured at llParent's width.
     */
    private fun readjustContainerHeight() {
        binding.llContainer.apply {
            val startHeight = height
            val endHeight = binding.llContainer.calculateHeight(binding.llParent.width)
            toggleHeightExpansion(startHeight, endHeight)
        }
    }

    private fun bindDetailsButton(deeplink: String?) {
        binding.tvViewDetails.run {
            // The link is hidden when the deeplink is null or empty; the listener still guards
            // against null because it captures the nullable value.
            visibility = if (deeplink.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                deeplink?.let {
                    DeepLinkHandler.open(this.context, it, false, null, null, null, null, false)
                }
            }
        }
    }

    private fun rotateDropdown() {
        // Reads the already-toggled flag: opening turns the arrow from 0 to 180 degrees, and
        // closing turns it from 180 to 360.
        val animationId = if (isContentExpanded) {
            R.anim.rotate_0_180
        } else {
            R.anim.rotate_180_360
        }
        val rotateAnimation = AnimationUtils.loadAnimation(
            context,
            animationId
        )
        binding.ivServiceDropdown.startAnimation(rotateAnimation)
    }

    private fun bindCommon(
        serviceType: ServiceType,
        title: String?
    ) {
        binding.ivService.setImageResource(serviceType.drawableResIdModal)
        binding.tvService.text = title
    }

    private fun bindBenefits(serviceGroup: ServiceItemsGroup, serviceType: ServiceType) {
        // Old rows are removed on every bind, then one ViewServiceBenefits is added per benefit; a
        // null benefits list leaves the container empty.
        binding.llBenefits.removeAllViews()
        serviceGroup.apply {
            benefits?.forEach { benefit ->
                ViewServiceBenefits(context)
                    .apply {
                        bind(ItemServiceBenefit(benefit, serviceType), true)
                    }
                    .let { view ->
                        binding.llBenefits.addView(view)
                    }
            }
        }
    }

    private fun bindServices(
        llServices: LinearLayoutCompat,
        options: List<ServiceItem>,
        hasServiceSelected: Boolean,
        shouldShowCashBackLabel: Boolean
    ) {
        // Rows are rebuilt on every call, one ServiceOptionView per option.
        llServices.removeAllViews()
        options.forEachIndexed { index, serviceItem ->
            ServiceOptionView(context)
                .apply {
                    bind(
                        item = serviceItem,
                        isSelected = hasServiceSelected,
                        shouldDisplayTransitionPrice = shouldShowCashBackLabel
                    )
                    // Checking an option reports it to onAdd; unchecking reports it to onDelete.
                    onServiceSelectedFn = { serviceItem, iseSelected ->
                        if (iseSelected) {
                            onAdd?.invoke(serviceItem)
                        } else {
                            onDelete?.invoke(serviceItem)
                        }
                    }
                }.let { view ->
                    view.layoutParams = LinearLayoutCompat.LayoutParams(
                        /* width = */ 0,
                        /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                        /* weight = */ 1f
                    ).apply {
                        // Every option except the last gets an end margin, so three options get
                        // margins of 8.toPx(), 8.toPx() and 0.
                        if (index < options.size - 1) {
                            marginEnd = 8.toPx()
                        }
                    }
                    llServices.addView(view)
                }
        }
    }
}
