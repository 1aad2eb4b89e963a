/*
 * A ConstraintLayout that renders a voucher campaign card with title, description, a save button
 * and, below them, either a spending progress bar, a row of numbered product-image slots, or
 * nothing. Callers build the view once and call bind for each campaign. bind resets the
 * description and button layout params to copies taken at construction before choosing a branch,
 * so the no-progress arrangement never carries into the next binding. Slot data flows from bind
 * through showProductImages into the nested adapter and view holder, while the name container
 * independently toggles an expandable section.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.domain.model.listing.VoucherProgressCampaignDataModel
import ro.calmero.android.cleancode.vouchers.data.model.VoucherProgressBarState
import ro.calmero.android.cleancode.vouchers.data.model.VoucherProgressSlots
import ro.calmero.android.databinding.IncludeProductListingVoucherProgressCampaignBinding
import ro.calmero.android.databinding.VoucherProgressProductImageItemBinding
import ro.calmero.android.holders.Currency
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class ProductListingVoucherProgressCampaignView : ConstraintLayout {

    constructor(context: Context) : this(
        context = context, attrs = null, defStyleAttr = 0
    )

    constructor(context: Context, attrs: AttributeSet?) : this(
        context = context, attrs = attrs, defStyleAttr = 0
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Inflated with this view as parent; it must be declared before the fields below, because
     * Kotlin runs property initializers in order and they read from binding.
     */
    private val binding = IncludeProductListingVoucherProgressCampaignBinding.inflate(
        LayoutInflater.from(context), this
    )
    private val padding = resources.getDimension(R.dimen.material_padding_half).toInt()
    /**
     * Copies of the params as inflated from XML. restoreDefaultLayoutParams copies these again, so
     * the edits in updateLayoutParamsForNoProgress never reach the stored originals.
     */
    private val defaultDescriptionParams =
        LayoutParams(binding.tvVoucherDescription.layoutParams as LayoutParams)
    private val defaultButtonParams =
        LayoutParams(binding.saveVoucherButton.layoutParams as LayoutParams)

    /**
     * Assigned in init, so it is ready before any bind call.
     */
    private lateinit var productImagesAdapter: ProductImagesSlotsAdapter

    init {
        setPadding(padding, padding, padding, padding)

        productImagesAdapter = ProductImagesSlotsAdapter()
        with(binding.productsImagesList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = productImagesAdapter
            addItemDecoration(HorizontalSpaceItemDecorator(8.toPx()))
        }

        setupExpandableVoucherNameContainer()
    }

    /**
     * The description is reset to 2 lines on every call because the no-progress branch raises it
     * to 3, and a reused view would otherwise keep that value.
     */
    fun bind(
        data: VoucherProgressCampaignDataModel,
        onVoucherButtonClick: ((String?) -> Unit)?,
    ) {
        setVoucherButton(data = data, onVoucherButtonClick = onVoucherButtonClick)

        binding.tvVoucherName.text = data.voucherTitle

        with(binding.tvVoucherDescription) {
            text = data.voucherDescription
            maxLines = 2
        }
        val voucherProgressData = data.voucherProgressData
        // Must run before the branch below: only the else branch rewires the params, and without
        // this a later progress or slots binding would keep that wiring.
        restoreDefaultLayoutParams()

        // Progress state takes precedence. If both state and slots are non-null, only the progress
        // bar is shown.
        when {
            voucherProgressData?.state != null ->
                showProgressBar(
                    state = voucherProgressData.state,
                    currency = voucherProgressData.currency
                )

            voucherProgressData?.slots != null ->
                showProductImages(voucherProgressData.slots)

            else -> {
                hideProgressAndImages()
                updateLayoutParamsForNoProgress()
            }
        }
    }

    private fun setupExpandableVoucherNameContainer() {
        with(binding) {
            voucherNameContainer.setOnClickListener {

                // Collapsing fades out, then hides the section and puts alpha back to 1 in the end
                // action, so the next expand starts from a known value. The arrow sits at 180
                // degrees when collapsed and 0 when expanded.
                if (expandableLayoutContainer.isVisible) {
                    expandableLayoutContainer.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction {
                            expandableLayoutContainer.isVisible = false
                            expandableLayoutContainer.alpha = 1f
                        }
                        .start()

                    ivArrow.animate().rotation(180f).setDuration(200).start()
                } else {
                    // Alpha is zeroed before the section becomes visible, so it fades in instead
                    // of appearing fully opaque for a frame.
                    expandableLayoutContainer.alpha = 0f
                    expandableLayoutContainer.isVisible = true
                    expandableLayoutContainer.animate()
                        .alpha(1f)
                        .setDuration(200)
                        .start()

                    ivArrow.animate().rotation(0f).setDuration(200).start()
                }
            }
        }
    }

    private fun setVoucherButton(
        data: VoucherProgressCampaignDataModel,
        onVoucherButtonClick: ((String?) -> Unit)?,
    ) {
        // The checkmark icon appears only on a disabled button. Passing null otherwise clears an
        // icon left by an earlier bind.
        val leftDrawable = if (!data.isVoucherButtonEnabled) ContextCompat.getDrawable(context,
            R.drawable.ic_checkmark_green_10dp) else null
        with(binding.saveVoucherButton) {
            text = data.voucherButtonText
            // The listener captures this binding's data, so clicks report the current voucherCode,
            // which may be null. If no callback is given, the click does nothing.
            setOnClickListener { onVoucherButtonClick?.invoke(data.voucherCode) }
            isEnabled = data.isVoucherButtonEnabled
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
        }
    }

    private fun showProductImages(slots: VoucherProgressSlots) {
        binding.productsImagesList.isVisible = true
        binding.progressBarContainer.isVisible = false

        val imageSlots = mutableListOf<ImageSlotItem>()
        // A null image list counts as zero filled slots.
        val filledCount = slots.images?.size ?: 0

        // One slot per required product; the first filledCount slots carry the product images
        for (i in 0 until slots.all) {
            // Example: all = 3 and 2 images give slots "1" and "2" with images and the green flag
            // false (2 < 3), plus an empty slot "3". With 3 or more images, every slot gets the
            // flag and extra images are ignored. If all is 0 or less, the list is empty.
            if (i < filledCount) {
                val image = slots.images?.get(i)
                imageSlots.add(ImageSlotItem(
                    imageUrl = image?.original,
                    position = (i + 1).toString(),
                    showGreenCheckmark = filledCount >= slots.all
                ))
            } else {
                imageSlots.add(
                    ImageSlotItem(
                        imageUrl = null,
                        position = (i + 1).toString(),
                    )
                )
            }
        }

        productImagesAdapter.setData(imageSlots)
        // Needed because setData replaces the list without notifying the RecyclerView.
        productImagesAdapter.notifyDataSetChanged()
    }

    private fun showProgressBar(
        state: VoucherProgressBarState,
        currency: Currency?,
    ) {
        // Example: completed 150.0 and threshold 200 give 0.75, so progress is 75 and the
        // guideline moves to 0.75 across the container.
        val progressPercentage = ((state.completed / state.threshold) * 100).toInt()
        val guidelinePercent: Double = state.completed / state.threshold.toFloat()

        binding.progressBarContainer.isVisible = true
        binding.productsImagesList.isVisible = false
        binding.progressBar.progress = progressPercentage

        // Only exact equality shows the completed icon. Any other value, including one above the
        // threshold, shows the amount text instead.
        if (state.completed == state.threshold) {
            binding.ivCompletedProgressThumb.isVisible = true
            binding.thumbText.isVisible = false
        } else {
            binding.ivCompletedProgressThumb.isVisible = false

            binding.thumbText.isVisible = true
            // The amount is truncated, not rounded: 149.9 is shown as 149, followed by the
            // currency display name.
            binding.thumbText.text = Phrase.from(
                binding.thumbText.context,
                R.string.price_and_currency_format
            )
                .put("price", state.completed.toInt())
                .put("currency", getCurrencyDisplayName(currency))
                .format()
        }

        binding.guideline.setGuidelinePercent(guidelinePercent.toFloat())
    }

    private fun hideProgressAndImages() {
        binding.progressBarContainer.isVisible = false
        binding.productsImagesList.isVisible = false
    }

    private fun restoreDefaultLayoutParams() {
        // New copies are made on each call so the saved defaults stay untouched.
        binding.tvVoucherDescription.layoutParams = LayoutParams(defaultDescriptionParams)
        binding.saveVoucherButton.layoutParams = LayoutParams(defaultButtonParams)
    }

    /**
     * The description is stretched from below the name down to the parent bottom and ends at the
     * button's start. The button is aligned to the description's top and bottom at the parent's
     * end. Both edit the params restored just before this call and reassign them so the change is
     * applied.
     */
    private fun updateLayoutParamsForNoProgress() {
        with(binding.tvVoucherDescription) {
            (layoutParams as LayoutParams).apply {
                topToBottom = binding.tvVoucherName.id
                bottomToBottom = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToStart = binding.saveVoucherButton.id
            }.also { layoutParams = it }
            maxLines = 3
        }
        with(binding.saveVoucherButton) {
            (layoutParams as LayoutParams).apply {
                topToTop = binding.tvVoucherDescription.id
                bottomToBottom = binding.tvVoucherDescription.id
                endToEnd = LayoutParams.PARENT_ID
            }.also { layoutParams = it }
        }
    }

    class ProductImagesSlotsAdapter :
        RecyclerView.Adapter<ImageSlotVH>() {
        /**
         * The adapter owns this list. setData swaps its contents, and the caller must notify
         * afterwards.
         */
        private val imageSlots = mutableListOf<ImageSlotItem>()

        fun setData(data: List<ImageSlotItem>) {
            imageSlots.clear()
            imageSlots.addAll(data)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSlotVH {
            val binding = VoucherProgressProductImageItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageSlotVH(binding)
        }

        override fun getItemCount(): Int = imageSlots.size

        override fun onBindViewHolder(holder: ImageSlotVH, position: Int) {
            holder.bind(imageSlots[position])
        }
    }

    class ImageSlotVH(
        private val binding: VoucherProgressProductImageItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A missing URL hides the image as INVISIBLE, so the slot keeps its size. The checkmark
         * shows only for slots with an image, and its enabled state carries the green flag;
         * normalize turns the nullable flag into the plain Boolean that isEnabled needs.
         */
        fun bind(item: ImageSlotItem?) {
            binding.productImage.setImageAndVisibility(
                url = item?.imageUrl,
                hideVisibility = View.INVISIBLE,
            )
            binding.imagePosition.text = item?.position ?: ""
            binding.imageCheckmark.isVisible = item?.imageUrl != null
            binding.imageCheckmark.isEnabled = item?.showGreenCheckmark.normalize()
        }
    }

    /**
     * position holds the 1-based label text, for example "1" for the first slot.
     */
    class ImageSlotItem(
        val imageUrl: String?,
        val position: String?,
        val showGreenCheckmark: Boolean = false,
    )

}
