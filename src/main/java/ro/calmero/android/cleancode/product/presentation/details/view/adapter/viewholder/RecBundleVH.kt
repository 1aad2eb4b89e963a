/*
 * Renders a recommended bundle as one list row with a title, total price, a row of product
 * pictures, a checkbox list of products and vendor labels. bind caches the model in recBundle and
 * rebuilds the picture and checkbox rows from its bundle items. The products list holds the
 * checked items and is shared by the checkbox clicks and the add-to-cart action, which wraps it
 * with the cached model's ids. Tapping the expand icon hides the icon and shows the product list
 * and the add-to-cart view. Delegator creates the holder with the three callbacks and claims every
 * RecBundleModel item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.domain.model.ProductBundleItem
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleItem
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleModel
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductDetailsVendorLabel
import ro.calmero.android.databinding.ItemBundleDisplayRowIconBinding
import ro.calmero.android.databinding.ItemProductDetailsRecBundleBinding
import ro.calmero.android.databinding.ItemRecBundleCheckboxBinding
import ro.calmero.android.holders.Vendor

class RecBundleVH(
    private val binding: ItemProductDetailsRecBundleBinding,
    private val onATCClick: (RecBundleProductItem) -> Unit,
    private val onBundleProductClick: (bundleItem: RecBundleProductItem, pnk: String, offerId: String?) -> Unit,
    private val onVendorClickFn: (Vendor) -> Unit,
) : LiveVH<RecBundleModel>(binding.root) {

    /**
     * The last bound model. getBundleProduct and the default argument of bindCommon read it, so
     * both depend on bind having run first.
     */
    private var recBundle: RecBundleModel? = null

    /**
     * Holds the same item instances as the model, not copies by index. bind rebuilds it and each
     * checkbox row click updates it.
     */
    private val products = mutableListOf<RecBundleItem>()

    init {
        // Expanding only goes one way: nothing in this class shows the icon again or hides the
        // list.
        binding.ivExpand.setOnClickListener {
            binding.ivExpand.hide()
            binding.llProducts.show()
            binding.viewATC.show()
        }

        binding.viewATC.setOnClickListener {
            onATCClick(getBundleProduct())
        }
    }

    /**
     * Reads the live products list at click time. A missing model or missing field becomes an
     * empty string.
     */
    private fun getBundleProduct() = RecBundleProductItem(products, recBundle?.recId.orEmpty(), recBundle?.provider.orEmpty(), recBundle?.recTrackingAlias.orEmpty())

    override fun bind(data: RecBundleModel, payloads: List<Any>?) {
        // A non-empty payload list leaves the row's views and selection state untouched.
        if (!payloads.isNullOrEmpty()) return

        recBundle = data
        binding.tvTitle.text = data.title

        bindCommon(data)

        bindPictures(data.bundleItems)

        bindProductNames(data.bundleItems)

        // Without a vendor, both labels are hidden so that a previously bound vendor does not stay
        // visible.
        data.bundleVendor?.let {
            bindVendor(it)
        } ?: run {
            binding.tvSoldDelivered.hide()
            binding.tvDelivered.hide()
        }
    }

    private fun bindCommon(data: RecBundleModel? = recBundle) {
        binding.tvPrice.setTextAndVisibility(data?.totalPrice)
        // A non-empty price shows the add-to-cart view only after expanding. A null or empty price
        // hides it either way.
        binding.viewATC.isVisible = data?.totalPrice.isNullOrEmpty().not() && binding.ivExpand.isVisible.not()
    }

    private fun bindPictures(bundles: List<RecBundleItem>) {
        // Clearing first stops a rebind from appending duplicate pictures.
        binding.llPictures.removeAllViews()
        bundles.forEach {
            val pictureBinding = ItemBundleDisplayRowIconBinding.inflate(LayoutInflater.from(binding.llPictures.context), binding.llPictures, false)
            // Passes a copy of the bundle payload carrying this item's productRefCode, together
            // with the item's pnk and id.
            pictureBinding.ivPicture.setOnClickListener { _ ->
                onBundleProductClick(getBundleProduct().copy(productRefCode = it.productRefCode), it.productPnk, it.productId)
            }
            Glide.with(binding.llPictures.context).load(it.imageUrl).into(pictureBinding.ivPicture)
            binding.llPictures.addView(pictureBinding.root)
        }
    }

    private fun bindProductNames(bundles: List<RecBundleItem>) {
        products.clear()
        binding.llProducts.removeAllViews()

        bundles.forEach {
            // A null isSelected counts as unchecked, so only items marked true start in products.
            if (it.isSelected == true) products.add(it)

            val productBinding = ItemRecBundleCheckboxBinding.inflate(LayoutInflater.from(binding.llProducts.context), binding.llProducts, false)
            productBinding.tvPrice.text = it.priceLabel
            productBinding.tvName.text = it.name
            productBinding.cbProduct.isChecked = it.isSelected == true
            // Tapping anywhere on the row toggles the checkbox. isSelected is written back into
            // the model item, so a later bind restores the choice.
            productBinding.parent.setOnClickListener { _ ->
                productBinding.cbProduct.isChecked = !productBinding.cbProduct.isChecked

                it.isSelected = productBinding.cbProduct.isChecked
                // The total price is not recalculated here. bindCommon only refreshes the price
                // label and the add-to-cart visibility from recBundle.
                bindCommon()

                if (productBinding.cbProduct.isChecked) products.add(it) else products.remove(it)
            }

            binding.llProducts.addView(productBinding.root)
        }
    }

    private fun bindVendor(productBundleItem: ProductBundleItem) {
        // This is the default label for a vendor that both sells and delivers. It is replaced
        // below when a separate delivery vendor exists.
        var soldBy = itemView.context.getString(R.string.sold_and_delivered_by_vendor_label_prefix).getProductDetailsVendorLabel(
            vendor = productBundleItem.soldBy,
            vendorTextColor = itemView.context.getColorCompat(R.color.primary),
            onVendorClick = onVendorClickFn
        )

        val deliveredBy = productBundleItem.deliveredBy?.let {
            itemView.context.getString(R.string.delivered_by_vendor_label_prefix).getProductDetailsVendorLabel(
                vendor = it,
                vendorTextColor = itemView.context.getColorCompat(R.color.primary),
                onVendorClick = onVendorClickFn
            )
        }

        if (deliveredBy != null) {
            // With a separate delivery vendor, the main label only names the seller
            soldBy = itemView.context.getString(R.string.sold_by_vendor_label_prefix).getProductDetailsVendorLabel(
                vendor = productBundleItem.soldBy,
                vendorTextColor = itemView.context.getColorCompat(R.color.primary),
                onVendorClick = onVendorClickFn
            )
            // LinkMovementMethod lets clickable spans in the label react to taps.
            binding.tvDelivered.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDelivered.setTextAndVisibility(deliveredBy)
        } else {
            binding.tvDelivered.hide()
        }

        binding.tvSoldDelivered.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSoldDelivered.setTextAndVisibility(soldBy)
    }

    class Delegator(
        private val onATCClick: (RecBundleProductItem) -> Unit,
        private val onBundleProductClick: (bundleItem: RecBundleProductItem, pnk: String, offerId: String?) -> Unit,
        private val onVendorClickFn: (Vendor) -> Unit,
    ) : VHDelegator<RecBundleModel>() {

        /**
         * The layout is inflated with the parent for its layout params but left unattached, so the
         * list can attach it.
         */
        override fun create(parent: ViewGroup) = RecBundleVH(
            ItemProductDetailsRecBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onATCClick,
            onBundleProductClick,
            onVendorClickFn
        )

        /**
         * The item is tested as an instance of RecBundleModel.
         */
        override fun matchesViewType(item: Any) = item is RecBundleModel
    }
}
