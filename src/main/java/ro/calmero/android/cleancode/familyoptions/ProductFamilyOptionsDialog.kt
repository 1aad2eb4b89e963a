/*
 * Shows a dialog that lists a product's family options, lets the user pick one, and hands the pick
 * to onActionSubmittedFn when the action button is tapped. The ProductFamilyDialogItem arrives in
 * the arguments bundle and is read in onCreate. It then drives the title, the adapter's list and
 * the texts and icons that depend on the flow. The adapter callback stores the pick in
 * selectedFamilyOption and restyles the button through shouldEnableActionButton.
 */
package ro.calmero.android.cleancode.familyoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem
import ro.calmero.android.cleancode.familyoptions.domain.model.isCart
import ro.calmero.android.cleancode.familyoptions.domain.model.isFavorite
import ro.calmero.android.cleancode.familyoptions.domain.model.orDefault
import ro.calmero.android.cleancode.familyoptions.presentation.view.adapter.ProductFamilyOptionsAdapter
import ro.calmero.android.cleancode.familyoptions.util.ProductFamilyResourceManager
import ro.calmero.android.databinding.DialogFamilyProductBinding

class ProductFamilyOptionsDialog : DialogFragment() {

    /**
     * Must match the literal key used in newInstance, since readArgs looks the item up under this
     * name.
     */
    private val productKey = "product_key"

    private var _binding: DialogFamilyProductBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val isAddToCartBfLayoutEnabled: Boolean =
        Injection.provideRemoteConfigAdapter().getBoolean("is_add_to_cart_bf_layout_enabled")
    /**
     * Lazy so the flow is read after readArgs has filled dialogFamilyProduct; a missing item or
     * flow falls back to Favorite.
     */
    private val productFamilyResManager: ProductFamilyResourceManager by lazy {
        val flow = dialogFamilyProduct?.flow.orDefault()
        ProductFamilyResourceManager(flow, isAddToCartBfLayoutEnabled)
    }

    private var selectedFamilyOption: ProductFamilyOptionsItem? = null
    private var dialogFamilyProduct: ProductFamilyDialogItem? = null

    var onActionSubmittedFn: ((option: ProductFamilyOptionsItem?) -> Unit)? = null
    private var adapter: ProductFamilyOptionsAdapter? = null

    companion object {
        fun newInstance(dialogFamilyProduct: ProductFamilyDialogItem): ProductFamilyOptionsDialog {
            val dialog = ProductFamilyOptionsDialog()
            dialog.arguments = bundleOf("product_key" to dialogFamilyProduct)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog_NinetyPercent)
        super.onCreate(savedInstanceState)
        readArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFamilyProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: updateViews sets the flow texts, then the adapter gets its list, and the
     * final shouldEnableActionButton(false) replaces the icon set by updateViews and, in the
     * Favorite flow, also its label.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        updateViews()
        initAdapterVH()
        handleListeners()
        shouldEnableActionButton(false)
    }

    private fun readArgs() {
        // The argument under productKey must be present, because a null value fails the cast to
        // the non-null type; with no arguments bundle at all, the item stays null.
        arguments?.let { dialogFamilyProduct = it[productKey] as ProductFamilyDialogItem }
    }

    private fun updateViews() {

        dialogFamilyProduct?.let {
            val isDialogFlowCart = it.flow.isCart()

            binding.tvDialogFamilyTopLabel.text = it.title
            binding.tvDialogFamilyAction.setText(if (isDialogFlowCart) R.string.add_to_cart else R.string.listing_option2)
            binding.ivFamilyOptionsIcon.setImageResource(if (isDialogFlowCart) R.drawable.ic_cart_gray_24dp else R.drawable.ic_favorite_disabled)
        }
    }

    private fun initAdapterVH() {
        // Each tap records the option and enables the button, passing the option's favorite state
        // so the icon and label follow it.
        adapter = ProductFamilyOptionsAdapter { option ->
            selectedFamilyOption = option
            shouldEnableActionButton(true, option.isFavorite, option)
        }
        binding.rvFamilyDialog.adapter = adapter

        dialogFamilyProduct?.let {
            adapter?.updateData(it.productOptionList ?: emptyList())
        }
    }

    private fun handleListeners() {
        binding.ivDialogFamilyClose.setOnClickListener { dismiss() }
        // Dismisses first, then invokes the callback with the current pick; the button is disabled
        // until the adapter reports a pick.
        binding.clDialogFamilyAction.setOnClickListener {
            dismiss()
            onActionSubmittedFn?.invoke(selectedFamilyOption)
        }
    }

    /**
     * item matters only for the Cart label; isProductFavorite feeds the icon and the Favorite
     * label.
     */
    private fun shouldEnableActionButton(
        shouldEnable: Boolean,
        isProductFavorite: Boolean = false,
        item: ProductFamilyOptionsItem? = null
    ) {
        binding.clDialogFamilyAction.run {
            isEnabled = shouldEnable
            isClickable = shouldEnable
        }

        binding.clDialogFamilyAction.setBackgroundResource(productFamilyResManager.getBackgroundResource(shouldEnable))
        binding.ivFamilyOptionsIcon.setImageResource(
            productFamilyResManager.getIconResource(
                shouldEnable,
                isProductFavorite
            )
        )

        with(binding.tvDialogFamilyAction) {
            setTextColor(context.getColorCompat(productFamilyResManager.getTextColor(shouldEnable)))

            // In the Cart flow, an option with allowATCAction false shows its
            // geniusExclusiveButtonText instead of the add-to-cart label; with no item, the label
            // is left unchanged.
            if (dialogFamilyProduct?.flow.isCart() && item != null) {
                if (!item.allowATCAction) {
                    text = item.geniusExclusiveButtonText
                } else setText(R.string.add_to_cart)
            }

            // In the Favorite flow the label follows isProductFavorite, so the initial disabled
            // call shows listing_option2.
            if (dialogFamilyProduct?.flow.isFavorite())
                setText(if (isProductFavorite) R.string.added_to_favorites else R.string.listing_option2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Adds the dialog under a fixed tag and commits even after state is saved, so the dialog can
     * be lost if the host is restored.
     */
    fun show(supportFragmentManager: FragmentManager) {
        supportFragmentManager.beginTransaction()
            .add(this, "ProductFamilyOptionsDialog")
            .commitAllowingStateLoss()
    }
}
