/*
 * Shows a product's benefits as rows stacked in a container under a fixed header: an optional
 * loyalty row first, then one row per info entry. Each bind removes the rows added before and
 * inflates new ones, so the card can be rebound with new data. Row icons load with Glide once
 * their image view has been laid out, or after the next layout pass if not. A row's details link,
 * when it has a URL, records a tracking event and opens that URL in a web view with a "ref" query
 * parameter added.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBenefits
import ro.calmero.android.databinding.IncludeProductBenefitsBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions

class ViewProductBenefits : CardView {

    /**
     * Holds the inflated card layout; both constructors inflate it with this card as the parent,
     * so the views are attached at once.
     */
    private val binding: IncludeProductBenefitsBinding

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null) : super(ctx, attrs) {
        binding = IncludeProductBenefitsBinding.inflate(LayoutInflater.from(context), this)
    }
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        binding = IncludeProductBenefitsBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Clearing must come first, or each rebind would add rows below the old ones; the loyalty row
     * is added before the info rows so it sits directly under the header.
     */
    fun bind(productBenefits: ProductDetailsItemBenefits) {
        removeAllBenefitLines()
        addLoyaltyLine(productBenefits.data.loyalty, productBenefits.product)
        addInfoLines(productBenefits.data.infos, productBenefits.product)
    }

    private fun removeAllBenefitLines() {
        binding.llBenefitsContainer.apply {
            val childrenCount = childCount
            // Keeps the header and removes only the rows after it: with 4 children, 3 views are
            // removed starting at index 1.
            if (childrenCount > HEADER_VIEWS) {
                removeViews(HEADER_VIEWS, childrenCount - HEADER_VIEWS)
            }
        }
    }

    private fun addLoyaltyLine(loyaltyModel: BenefitLoyaltyModel?, prod: Product) {
        // A null loyalty model adds no row; the row is inflated without attaching so it is bound
        // fully before addView.
        loyaltyModel?.let { loyalty ->
            LayoutInflater.from(context).inflate(R.layout.item_product_benefits_loyalty, binding.llBenefitsContainer, false).apply {
                bindLoyaltyLineIcon(findViewById(R.id.ivLoyaltyIcon), loyalty.iconUrl)
                bindLoyaltyLineDescription(findViewById(R.id.tvLoyaltyDescription), loyalty.points)
                bindLoyaltyLineDetailsAction(findViewById(R.id.tvLoyaltyDetails),
                         loyalty.detailsUrl,"benefits", prod
                )
            }.also {
                binding.llBenefitsContainer.addView(it)
            }
        }
    }

    private fun bindLoyaltyLineIcon(iconView: ImageView, iconUrl: String?) {
        // Loads at once only when the view has a settled size; otherwise waits for the next layout
        // change.
        if (iconView.isLaidOut && !iconView.isLayoutRequested) {
            // A tinted gift icon is shown if the image load fails.
            val drawableError = context.getDrawableCompat(R.drawable.ic_gift_white_16dp)?.apply {
                setTint(context.getColorCompat(R.color.primary_icon_background))
            }
            Glide.with(context)
                .load(iconUrl.orEmpty())
                .error(drawableError)
                .into(iconView)
        } else {
            iconView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                            oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the listener fires once and later layouts do not reload the
                    // image.
                    view?.removeOnLayoutChangeListener(this)
                    val drawableError = context.getDrawableCompat(R.drawable.ic_gift_white_16dp)?.apply {
                        setTint(context.getColorCompat(R.color.primary_icon_background))
                    }
                    Glide.with(context)
                        .load(iconUrl.orEmpty())
                        .error(drawableError)
                        .into(view as ImageView)
                }
            })
        }
    }

    private fun bindLoyaltyLineDescription(descriptionView: TextView, loyaltyPoints: Int) {
        // The plural form is chosen by the point count, which is also put into the label; the
        // Phrase key must match the template or formatting fails.
        val pointsLabel = context.resources.getQuantityString(R.plurals.loyalty_points_details, loyaltyPoints, loyaltyPoints)
        descriptionView.text = Phrase.from(context.resources.getText(R.string.product_benefit_loyalty_label))
            .put("points_number_label", pointsLabel)
            .format()
    }

    /**
     * Used by both row kinds: loyalty rows pass "benefits" as the ref, info rows pass their
     * description. A null or empty URL hides the link; otherwise it becomes visible and clickable.
     */
    private fun bindLoyaltyLineDetailsAction(infoView: View, webUrl: String?, refName: String?, prod: Product) {
        webUrl?.takeIf{ it.isNotEmpty() }?.let { url ->
            infoView.apply {
                setOnClickListener {
                    // The event is recorded before the web view opens.
                    TrackingManager.trackProductScreen(context, FirebaseProductScreenActions.BENEFITS_MORE, TrackableProduct.fromProduct(prod))
                    WebViewActivity.launch(context, createBenefitsUrlWithRef(url, refName))
                }
                visibility = VISIBLE
            }
        } ?: run {
            infoView.visibility = GONE
        }
    }

    /**
     * Keeps any existing query: "/points?a=1" with ref "benefits" gives
     * "/points?a=1&ref=benefits"; the value is URL-encoded.
     */
    private fun createBenefitsUrlWithRef(sourceUrl: String, refName: String?): String {
        return Uri.parse(sourceUrl).buildUpon()
            .appendQueryParameter("ref", refName)
            .toString()
    }

    /**
     * Rows are added in list order; an empty list adds no info rows.
     */
    private fun addInfoLines(infos: List<BenefitInfoModel>, prod: Product) {
        infos.forEach {
            addInfoLine(it,prod)
        }
    }

    private fun addInfoLine(info: BenefitInfoModel, prod: Product) {
        LayoutInflater.from(context).inflate(R.layout.item_product_benefits_info, binding.llBenefitsContainer, false)
            .apply {
                bindInfoLineIcon(findViewById(R.id.ivBenefitIcon), info)
                bindInfoLineDescription(findViewById(R.id.tvBenefitDescription), info)
                bindLoyaltyLineDetailsAction(findViewById(R.id.tvBenefitDetails), info.url,info.description, prod)
            }.also {
                binding.llBenefitsContainer.addView(it)
                // Runs after addView because the check looks up the row's index in the container.
                updateTopMarginIfFirstLine(it)
            }
    }

    private fun bindInfoLineIcon(iconView: ImageView, info: BenefitInfoModel) {
        // Same layout deferral as the loyalty icon, but with no fallback image on failure.
        if (iconView.isLaidOut && !iconView.isLayoutRequested) {
            Glide.with(context)
                .load(info.iconUrl)
                .into(iconView)
        } else {
            iconView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                            oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view?.removeOnLayoutChangeListener(this)
                    Glide.with(context)
                        .load(info.iconUrl)
                        .into(view as ImageView)
                }
            })
        }
    }

    private fun bindInfoLineDescription(descriptionView: TextView, info: BenefitInfoModel) {
        descriptionView.text = info.description
    }

    private fun updateTopMarginIfFirstLine(view: View) {
        if (isFirstBenefitLineView(view)) {
            // Changes the params in place, so the margin is set before the row is next laid out.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = view.context.resources.getDimensionPixelSize(R.dimen.product_infocard_margin_top_elements)
        }
    }

    /**
     * True only when the row is right after the header; if a loyalty row is present, it takes that
     * index, so no info row gets the extra top margin.
     */
    private fun isFirstBenefitLineView(lineView: View) =
        lineView == binding.llBenefitsContainer.getChildAt(HEADER_VIEWS)

    data class BenefitsModel(val loyalty: BenefitLoyaltyModel?, val infos: List<BenefitInfoModel>)
    /**
     * A null detailsUrl hides the loyalty row's details link.
     */
    data class BenefitLoyaltyModel(val iconUrl: String?, val points: Int, val detailsUrl: String?)
    data class BenefitInfoModel(val iconUrl: String?, val description: String?, val url: String?)

    companion object {
        // Views at the top of the container that are not benefit lines
        private const val HEADER_VIEWS = 1
    }
}
