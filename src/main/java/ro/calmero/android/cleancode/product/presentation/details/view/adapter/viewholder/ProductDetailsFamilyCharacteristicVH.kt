/*
 * Shows a product-family characteristic as a title above a horizontal list of family members. init
 * sets the layout manager and spacing once. bind builds the title, creates the adapter on the
 * first bind and reuses it afterwards, gives it the data and scrolls to the selected member.
 * Clicks on members reach onClickFamilyCharacteristicFn through the adapter.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.capitalize
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemFamilyCharacteristic
import ro.calmero.android.cleancode.product.presentation.details.view.adapter._family.AdapterFamilyCharacteristic
import ro.calmero.android.databinding.ItemProductDetailsFamilyCharacteristicBinding
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class ProductDetailsFamilyCharacteristicVH(
    view: View,
    private val onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_family_characteristic
    }

    /**
     * Stays null until the first bind, then is kept for the life of the holder.
     */
    private var familyAdapter: AdapterFamilyCharacteristic? = null
    private val binding = ItemProductDetailsFamilyCharacteristicBinding.bind(view)
    private val labelChoose = view.context.resources.getString(R.string.label_choose)

    init {
        // This is done in init because adding the decoration on every bind would stack the
        // spacing. 16 is converted with toPx, and the lateral, first-and-last and top-and-bottom
        // flags are all off.
        with(binding.rvItems) {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                HorizontalSpacesItemDecoration(
                    16.toPx(), includeLateral = false,
                    applyForFirstAndLastItem = false, includeTopAndBottom = false
                )
            )
        }
    }

    fun bind(item: ProductDetailsItemFamilyCharacteristic) {
        val data = item.data
        bindTitle(item)
        val initializedAdapter =
            initAndGetAdapter(item.isFashionProduct, item.isNewDesignEnabled, item.legalUnit)
        // Set data
        initializedAdapter.setData(data)
        // Find pos in adapter and scroll to it.
        val posToScroll = data.products.orEmpty().indexOfFirst { it.isSelected }
        // indexOfFirst gives -1 when no product is selected or the list is null or empty, so no
        // scroll happens in those cases.
        if (posToScroll >= 0) {
            binding.rvItems.scrollToPosition(posToScroll)
        }
    }

    private fun initAndGetAdapter(
        isFashion: Boolean,
        isNewDesignEnabled: Boolean,
        legalUnitData: LegalUnit?
    ): AdapterFamilyCharacteristic {
        var adapter = familyAdapter
        // isFashion, isNewDesignEnabled and legalUnitData are used only when the adapter is first
        // created; later binds with other values keep the first adapter's settings.
        if (adapter == null) {
            adapter = AdapterFamilyCharacteristic(
                onClickFamilyCharacteristicFn = onClickFamilyCharacteristicFn,
                isFashionProduct = isFashion,
                isNewDesignEnabled = isNewDesignEnabled,
                legalUnit = legalUnitData
            )
            familyAdapter = adapter
            binding.rvItems.adapter = adapter
        }
        return adapter
    }

    private fun bindTitle(item: ProductDetailsItemFamilyCharacteristic) {
        // The name is lowercased before capitalize runs, using the default locale for both steps;
        // a null name gives an empty title.
        val title = item.data.name.orEmpty().lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
        // A fashion product shows "title: label" for the first selected product, with an empty
        // label if none is selected; any other product shows labelChoose, a space, then the title.
        binding.tvTitle.text = if (item.isFashionProduct) {
            // selected product in family
            val selectedProduct = item.data.products?.firstOrNull { it.isSelected == true }
            "${title}: ${selectedProduct?.label.orEmpty()}"
        } else {
            "$labelChoose $title"
        }
    }

}
