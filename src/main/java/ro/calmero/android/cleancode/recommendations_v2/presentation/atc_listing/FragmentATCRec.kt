/*
 * Hosts a recommendations screen for one product. Its arguments travel in a Bundle through Args,
 * and the view model is built from them and the screen width. A child listing fragment receives
 * that same view model. setupView places the child in flContainer, and initModel starts the model.
 * The continue-shopping button acts as a back press. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing.FragmentATCRecListingParent
import ro.calmero.android.databinding.FragmentAtcRecBinding
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class FragmentATCRec : EmagFragment() {
    companion object {
        private val layoutRes = R.layout.fragment_atc_rec

        fun getLayout() = layoutRes
    }

    /**
     * Navigation arguments. Only product is required. The slider data and referer may be null, and
     * the destination type defaults to BottomNavigation.
     */
    data class Args(
        val product: ProductDomainLayer,
        val geniusSliderData: GeniusOrderValueDomain?,
        val refererProd: RefererProd? = null,
        val destinationType: ProductDetailsDestinationType = ProductDetailsDestinationType.BottomNavigation
    ) {
        companion object {
            private const val keyProduct = "keyProduct"
            private const val keyGeniusSliderData = "keyGeniusSliderData"
            private const val keyReferer = "keyReferer"
            private const val keyDestinationType = "keyDestinationType"

            /**
             * Returns null when the bundle is null or has no ProductDomainLayer under keyProduct,
             * so the view model then receives null args.
             */
            fun fromBundle(bundle: Bundle?) =
                bundle?.getSerializable(
                    keyProduct
                ).let { product ->
                    if (product !is ProductDomainLayer) return@let null

                    // A bundle that holds a product must also carry the destination type, because
                    // that value is cast without a null check. The slider data and referer may be
                    // absent.
                    Args(
                        product,
                        bundle?.getParcelable(keyGeniusSliderData),
                        bundle?.getSerializable(keyReferer) as? RefererProd,
                        bundle?.getSerializable(keyDestinationType) as ProductDetailsDestinationType
                    )
                }
        }

        /**
         * Writes each field under the keys fromBundle reads, so a bundle made here restores the
         * same Args.
         */
        fun toBundle() = Bundle().apply {
            putSerializable(keyProduct, product)
            putParcelable(keyGeniusSliderData, geniusSliderData)
            putSerializable(keyReferer, refererProd)
            putSerializable(keyDestinationType, destinationType)
        }
    }

    /**
     * Read once, on first access, from the fragment's arguments.
     */
    private val args by lazy { Args.fromBundle(arguments) }

    /**
     * Koin supplies args and the screen width as constructor parameters to the view model.
     */
    private val model: ATCRecVM by viewModel { parametersOf(args, screenWidth) }

    private var _binding: FragmentAtcRecBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAtcRecBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinueShopping.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment keeps no views after they are destroyed.
        _binding = null
    }

    override fun setupView(view: View) {
        // The child gets this fragment's model instance, so both work on the same state.
        val fragmentATCRecAdapterParent = FragmentATCRecListingParent.newInstance().apply { model = this@FragmentATCRec.model }

        // commitNow applies the replace synchronously, so the child is attached by the time
        // setupView returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragmentATCRecAdapterParent)
            .commitNow()
    }

    override fun initModel() {
        super.initModel()

        model.start()
    }

    override fun onDetach() {
        super.onDetach()

        // Clears the activity's view models only when the activity itself is finishing, so view
        // models shared with other fragments stay alive while the activity does.
        if (activity?.isChangingConfigurations != true) {
            if (activity?.isFinishing == true) activity?.viewModelStore?.clear()
        }
    }
}
