/*
 * Renders one cart product line. The binding is inflated once at construction, and then each area
 * of the view is filled from a LineSinglePresentationModel and the DisplayableVendorLine it
 * belongs to. bind fans out to private binders, and each binder sets the visibility and click
 * handlers for its area. Clicks go to lineListener, which is read when the click happens, so it
 * can be assigned after bind. Only lines flagged isMain get the options menu, the commercial badge
 * and the wallet badge. cartProductServiceListener is passed to the service item during bind, so
 * it must be set before bind to reach it.
 */
package ro.calmero.android.cleancode.cart_new.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDisplayName
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.presentation.model.LineSinglePresentationModel
import ro.calmero.android.cleancode.cart.presentation.services.view.CartProductServiceListener
import ro.calmero.android.cleancode.cart_new.domain.CartLineListener
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.domain.model.LineVouchersUIModel
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductCampaignBadges
import ro.calmero.android.cleancode.product.domain.model.listing.WalletBadge
import ro.calmero.android.databinding.IncludeCartProductBinding
import ro.calmero.android.holders.BundleInfo

class CartProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var lineListener: CartLineListener? = null
    var cartProductServiceListener: CartProductServiceListener? = null
    /**
     * The lambda reads lineListener when it is invoked, not when it is created, so gift rows built
     * during bind still reach a listener assigned later.
     */
    private val onClickProductInnerFn: (partNumberKey: String, isAdultOnly: Boolean) -> Unit = { pnk, isAdultOnly ->
        lineListener?.onProductClick(pnk, isAdultOnly)
    }
    private val onRecycleWarrantyInfoIconClickFn: (description: String) -> Unit = { description ->
        lineListener?.onRecycleWarrantyInfoIconClick(description)
    }

    lateinit var binding: IncludeCartProductBinding

    init {
        // The two-argument binding inflate attaches the layout's children directly to this
        // ConstraintLayout.
        binding = IncludeCartProductBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Most binders set both the shown and the hidden state, so a view rebound with different data
     * does not keep the previous line's visibility.
     */
    fun bind(data: LineSinglePresentationModel, vendorLine: DisplayableVendorLine) = with(binding) {
        bindDeliveryEstimate(data.deliveryEstimate)
        bindName(data)
        bindMetro(data.bundleInfo)
        bindProductImage(data)
        bindErrors(data)
        bindMenuActions(data, vendorLine)
        bindVendorName(data)
        bindGifts(data)
        bindServices(data)
        bindCommercialBadges(vendorLine.commercialBadge, data.isMain)
        bindWalletBadge(data)
        bindLineVouchers(vendorLine.lineVouchersUIModel)
    }

    private fun bindCommercialBadges(commercialBadge: ProductBadge?, isMain: Boolean) = with(binding) {
        // A non-main line hides the badge view outright. A main line wraps the commercial badge as
        // the middle of the three ProductCampaignBadges values, with the other two null.
        if (isMain) {
            campaignBadgesView.bind(ProductCampaignBadges(null, commercialBadge, null))
        } else {
            campaignBadgesView.isVisible = false
        }
    }

    private fun bindErrors(data: LineSinglePresentationModel) = with(binding) {
        val anyError = data.errorMessage != null

        tvProductError.isVisible = anyError
        if (anyError) {
            // The listener is set only when there is an error. Without one, the view is hidden, so
            // any listener left over from an earlier bind cannot be reached.
            tvProductError.setOnClickListener {
                lineListener?.showError(data.errorMessage)
            }
        }
    }

    private fun bindGifts(data: LineSinglePresentationModel) = with(binding) {
        // With an empty gift list the card is hidden and not rebound, so any rows from an earlier
        // bind stay inside it, unseen.
        giftsView.isVisible = data.gifts.isNotEmpty()
        if (data.gifts.isNotEmpty())
            giftsView.bind(data.gifts, data.isAdultOnly, onClickProductInnerFn, onRecycleWarrantyInfoIconClickFn)
    }

    private fun bindName(data: LineSinglePresentationModel) = with(binding) {
        tvProductName.setTextAndVisibility(data.getDisplayName(data.bundleInfo, tvProductName.context))
        tvProductName.setOnClickListener {
            lineListener?.onProductClick(data.pnk, data.isAdultOnly)
        }
    }

    /**
     * This is public, so the estimate text can be replaced without running a full bind.
     */
    fun bindDeliveryEstimate(deliveryEstimate: CharSequence?) = with(binding) {
        tvDeliveryEstimate.setTextAndVisibility(deliveryEstimate)
    }

    private fun bindVendorName(productItem: LineSinglePresentationModel) = with(binding) {
        val vendorName = productItem.vendorName
        // Phrase fills the vendor_name placeholder of the string resource with the line's vendor
        // name.
        val vendorNameText = Phrase.from(context, R.string.sold_by_vendor_label)
                .put("vendor_name", vendorName)
                .format()

        binding.tvVendorName.setTextAndVisibility(vendorNameText)
    }

    private fun bindMetro(bundleInfo: BundleInfo?) = with(binding) {
        tvMetroMultiplier.bind(bundleInfo)
    }

    private fun bindProductImage(data: LineSinglePresentationModel) = with(binding) {
        ivProductImage.setImageAndVisibility(
            data.image,
            View.GONE
        )
        ivProductImage.setOnClickListener {
            lineListener?.onProductClick(data.pnk, data.isAdultOnly)
        }

        // The card and the icon both follow displayAdultOnlyMask. Tapping the icon asks the
        // listener for adult consent, and hideAdultConsentMask undoes this.
        cvConsentAdult.isVisible = data.displayAdultOnlyMask
        ivConsentAdult.isVisible = data.displayAdultOnlyMask
        ivConsentAdult.setOnClickListener {
            lineListener?.onClickAdultConsent()
        }
    }

    private fun bindMenuActions(data: LineSinglePresentationModel, vendorLine: DisplayableVendorLine) = with(binding) {
        if (data.isMain) {
            // The favorites entry needs both the allow flag and a non-empty productId. For
            // example, allowAddToFavorites true with productId "" hides it. The value is captured
            // by the click lambda at bind time.
            val isAvailableForFavorites = data.allowAddToFavorites && data.productId.isNotEmpty()

            ibOptions.isVisible = true

            ibOptions.setOnClickListener { view ->
                val popup = PopupMenu(ibOptions.context, view)
                popup.inflate(R.menu.menu_item_cart)
                popup.menu.findItem(R.id.action_add_to_favorite).isVisible = isAvailableForFavorites
                popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.action_remove -> lineListener?.removeVendorLine(vendorLine)
                        R.id.action_add_to_favorite -> lineListener?.addToFavoritesVendorLine(vendorLine)
                    }
                    // Returning true marks any item click as handled, including ids not matched
                    // above.
                    true
                }

                popup.show()
            }
        } else {
            ibOptions.hide()
        }
    }

    private fun bindServices(data: LineSinglePresentationModel) = with(binding) {
        cartServiceItem.apply {
            bind(data)
            // The listener value current at bind time is handed over. Assigning
            // cartProductServiceListener later does not reach the service item until the next
            // bind.
            setListener(cartProductServiceListener)
        }
    }

    private fun bindWalletBadge(data: LineSinglePresentationModel) = with(binding) {
        val walletBadge: WalletBadge? = data.walletBadge
        // Wallet views are only shown when a badge exists on the main line; otherwise they are
        // hidden.
        if (data.isMain && walletBadge != null) {
            ivWalletInstallments.setImageAndVisibility(
                walletBadge.iconUrl,
                View.GONE
            )
            tvWalletInstallments.setTextAndVisibility(walletBadge.description)
        } else {
            ivWalletInstallments.isVisible = false
            tvWalletInstallments.isVisible = false
        }
    }

    private fun bindLineVouchers(data: List<LineVouchersUIModel>?) = with(binding) {
        lineVouchersView.bind(data)
    }

    fun hideAdultConsentMask() = with(binding) {
        // The click listener is also cleared, so the hidden icon cannot request consent. A later
        // bind shows the mask again if displayAdultOnlyMask is true.
        binding.cvConsentAdult.isVisible = false
        binding.ivConsentAdult.apply {
            isVisible = false
            setOnClickListener(null)
        }
    }
}
