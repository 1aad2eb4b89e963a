package ro.calmero.android.cleancode.installation_service.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.utils.getScreenWidthAndHeight
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.installation_service.domain.model.InstallationRegionItem
import ro.calmero.android.cleancode.installation_service.presentation.vh.InstallationServiceDiff
import ro.calmero.android.cleancode.installation_service.presentation.vh.InstallationVH
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.databinding.DialogInstallationServiceBinding

class DialogInstallationService : DialogFragment() {

    companion object {
        private const val KEY_ATC_ENABLED = "is_atc_enabled"

        fun newInstance(args: InstallationServiceArgs) = DialogInstallationService().apply {
            arguments = args.toBundle()
        }
    }

    /**
     * Implement this interface to be notified when the product was added to cart.
     */
    interface InstallationServiceListener {
        fun onATCSuccessful()
    }

    /** The View binding */
    private var _binding: DialogInstallationServiceBinding? = null
    /**
     * Binding is valid only between onCreateView and onDestroyView. Accessing it outside that
     * window throws IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private val args by lazy { InstallationServiceArgs.fromBundle(arguments) }

    /**
     * ViewModel produced by [viewModel] extension function provided by **koin-android-viewmodel**
     * library's via **DI** from **koin-module** variable
     * [ro.calmero.android.cleancode.installation_service.module.installationServiceModule].
     */
    private val model: InstallationServiceVM by viewModel {
        // The order of these parameters must match the (args, screenWidth) destructuring in the
        // Koin viewModel definition.
        parametersOf(
            args,
            getScreenWidthAndHeight().first
        )
    }

    private val remoteConfig: RemoteConfigAdapter by inject()

    /** true if the bf add to cart layout is enabled */
    private val isBfLayoutEnabled = remoteConfig.getBoolean("is_add_to_cart_bf_layout_enabled")

    /** true if the user selected an installation service region */
    private var isAtcEnabled = false

    /** Handle user clicking the installation service region */
    private val _onItemClick: (Int) -> Unit = { position ->
        // Update the selected region item
        model.onRegionClick(position)

        if (!isAtcEnabled) {
            // Set add to cart button animation
            enableATC()
            // This flag guards the call above so the animation is set up only once. Later region
            // clicks just change the selection.
            isAtcEnabled = true
        }
    }

    /** Adapter for the installation service regions that binds LiveData of [InstallationRegionItem] */
    private val adapter: LiveAdapter<InstallationRegionItem> =
        LiveAdapter<InstallationRegionItem>(InstallationServiceDiff.diffCallback)
            .withDelegator(InstallationVH.Delegator(_onItemClick))

    /**
     * Notified when the product was added to cart
     */
    var listener: InstallationServiceListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate, because the dialog is built later with
        // whatever style is current at that point.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog_NinetyPercent)
        super.onCreate(savedInstanceState)
        isAtcEnabled = savedInstanceState?.getBoolean(KEY_ATC_ENABLED, false) == true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ATC_ENABLED, isAtcEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogInstallationServiceBinding.inflate(LayoutInflater.from(inflater.context), container, false)
        // initView runs before onViewCreated, so listeners and the adapter are in place before any
        // LiveData observer delivers data.
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Product item image and title
        model.serviceItem.observe(viewLifecycleOwner) { item ->
            with(binding) {
                tvProductTitle.text = item.productTitle
                ProductImageUtil.load(ivProduct, item.productImageUrl)
            }
        }

        // Message text
        model.message.observe(viewLifecycleOwner) { message: String? ->
            binding.tvMessage.setTextAndVisibility(message)
            // update background opacity
            binding.tvMessage.background.alpha = 50
        }

        // Loading progress bar
        model.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingLayout.loading.isVisible = isLoading
        }

        // Dismiss the dialog, notifying success when the product was added to cart
        model.dismiss.observe(
            viewLifecycleOwner
        ) { dismissSuccessfully ->
            if (dismissSuccessfully) {
                toast(R.string.product_add_success)
                listener?.onATCSuccessful()
            }
            // The dialog closes on every dismiss event. Only a true value shows the success toast
            // and notifies the listener.
            this.dismiss()
        }

        // Installation Services
        adapter.bind(model.regions, viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view binding, since the fragment instance can outlive its view.
        _binding = null
    }

    /**
     * Set views properties and listeners
     */
    private fun initView() = with(binding) {
        // Installation Services
        rvInstallationServices.adapter = adapter

        // Close button
        ivClose.setOnClickListener { dismiss() }

        // Add to cart button
        if (isAtcEnabled) enableATC()
        cvAtc.setOnClickListener {
            // Do nothing if add to cart is not enabled
            if (!isAtcEnabled) return@setOnClickListener
            // add to cart
            atcAnimationView.playAnimation()
            model.onATC()
        }
    }

    private fun enableATC() = with(binding.atcAnimationView) {
        // The current drawable is cleared first so the animation takes over from any static image.
        setImageDrawable(null)
        setAnimation(if (isBfLayoutEnabled) "animations/product/details/pd_atc_v2_bf.json" else "animations/" +
                "product/details/pd_atc_v2_regular.json")
    }

    /**
     * Call this to show the dialog.
     * @param supportFragmentManager Provide this fragmentManager.
     */
    fun show(supportFragmentManager: FragmentManager) {
        supportFragmentManager.beginTransaction()
            .add(this, "DialogInstallationService")
            .commitAllowingStateLoss()
    }
}
