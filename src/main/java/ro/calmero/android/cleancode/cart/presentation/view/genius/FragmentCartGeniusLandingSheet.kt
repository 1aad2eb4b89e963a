/*
 * Shows a bottom sheet that offers to add the Genius subscription to the cart, built from landing
 * data and an optional delivery locality passed as fragment arguments. onCreate reads both
 * arguments back, and init hands them to a PresenterCartGeniusLanding, which it wires to an
 * add-to-cart task whose response and failure checks report through runWithCallbacks. The add
 * button goes through the presenter, which calls back through the View methods here for loading,
 * toasts, tracking and closing. Dismissal and location picking go to a host listener, which must
 * be the attached Context.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.extensions.formattedName
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.presentation.ContractCartGeniusLanding
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableGeniusCartData
import ro.calmero.android.cleancode.cart.presentation.presenter.PresenterCartGeniusLanding
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.GeniusLandingAdapter
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.formatGeniusPromoPrice
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.databinding.FragmentBottomSheetGeniusLandingBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class FragmentCartGeniusLandingSheet : EmagFragment(), ContractCartGeniusLanding.View {

    private var _binding: FragmentBottomSheetGeniusLandingBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, where
     * _binding is null.
     */
    private val binding
        get() = _binding!!

    private var displayableGeniusCartData: DisplayableGeniusCartData? = null
    /**
     * Set in init or replaced through setPresenter; onDestroy reads it, so it must be assigned
     * before then.
     */
    private lateinit var selfPresenter: ContractCartGeniusLanding.Presenter
    private var selectedLocality: Locality? = null

    /**
     * Taken from the host in onAttach and cleared in onDetach, so every call on it is null-safe.
     */
    var listener: CartGeniusLandingBottomSheetListener? = null

    override val isBackListeningActive: Boolean = true

    companion object {
        private const val ARG_LANDING_DATA = "landingData"
        private const val ARG_SELECTED_LOCALITY = "selected_locality"

        /**
         * Both values go in as Serializable arguments so the sheet can be rebuilt with them; a
         * null locality is stored as null and read back as null.
         */
        @JvmStatic
        fun newInstance(landingData: DisplayableGeniusCartData, selectedLocality: Locality?) =
            FragmentCartGeniusLandingSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LANDING_DATA, landingData)
                    putSerializable(ARG_SELECTED_LOCALITY, selectedLocality)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields null for either field, and the code below treats that as "no
        // locality" or "no landing data".
        selectedLocality = arguments?.getSerializable(ARG_SELECTED_LOCALITY) as Locality?
        displayableGeniusCartData = arguments?.getSerializable(ARG_LANDING_DATA) as DisplayableGeniusCartData?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBottomSheetGeniusLandingBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    /**
     * Back does not call super; closing is left to the host, the same path as btnHide and
     * hideBottomSheet.
     */
    override fun onBackPressed() {
        listener?.onDismissLandingBottomSheet()
    }

    override fun init() {
        super.init()
        // The presenter is built inside the callback so the task's response and failure checks can
        // report through the notification and error callbacks it supplies.
        runWithCallbacks { notificationCallback, errorCallback ->
            selfPresenter = PresenterCartGeniusLanding(
                this,
                provideAddProductToCartTaskRX(
                    RemoteResponseChecks(notificationCallback),
                    RemoteFailureChecks(errorCallback)
                ),
                displayableGeniusCartData,
                selectedLocality
            )
            selfPresenter.start()
        }

        initRV()

        // When landing is null, this is null and every field read below yields null.
        with(displayableGeniusCartData?.geniusUpsell?.landing) {
            binding.tvGeniusTitle.setTextAndVisibility(this?.title)
            binding.tvGeniusLabel.setTextAndVisibility(this?.subtitle)
            binding.btnHide.text = this?.label
        }

        bindSelectedLocality()
        bindPrice()
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears down.
        selfPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindSelectedLocality() {
        // The success message is shown only once a locality is chosen; otherwise the location row
        // prompts with choose_locality.
        binding.tvSuccessMessage.visibility = (selectedLocality != null).toVisibility()
        binding.tvChooseLocation.text = selectedLocality?.formattedName() ?: getString(R.string.choose_locality)
    }

    private fun initRV() {
        // A null landing or benefit list gives an empty adapter rather than failing.
        val benefits = displayableGeniusCartData?.geniusUpsell?.landing?.benefits ?: listOf()
        val geniusAdapter = GeniusLandingAdapter(benefits)
        // The anonymous manager reruns the gradient check after every layout pass, using the
        // benefits list captured here.
        val linearLayoutManager = object : LinearLayoutManager(activity, VERTICAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                val lastPosition = findLastCompletelyVisibleItemPosition()
                // The adapter holds exactly benefits.size items, so the highest possible position
                // is benefits.size - 1; the gradient hides once that item is fully visible, and
                // also for an empty list, where the position is -1.
                binding.gradientBottom.visibility = (lastPosition != benefits.size - 1).toVisibility()
            }
        }

        with(binding.rvGeniusBenefit) {
            adapter = geniusAdapter
            layoutManager = linearLayoutManager
            addItemDecoration(
                VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.material_padding_half))
            )
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun trackAddProductToCart(trackableProduct: TrackableProduct) {
        // Tracking is skipped when the fragment has no context, for example after detach.
        context?.let { context ->
            TrackingData.Builder()
                .trackableProduct(trackableProduct)
                .sourceArea(RefererProd.SourceArea.GENIUS_UPSALE)
                .build()
                .also { trackingData ->
                    TrackingManager.trackAddToCartWithProduct(context, trackingData)
                }
        }
    }

    override fun showToast(stringRes: Int) {
        toast(stringRes)
    }

    override fun hideBottomSheet() {
        listener?.onDismissLandingBottomSheet()
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnAddToCart.setOnClickListener {
            // No view data is passed here; the presenter already holds the landing data and
            // locality it was built with.
            selfPresenter.addGeniusToCart()
        }

        binding.btnHide.setOnClickListener {
            listener?.onDismissLandingBottomSheet()
        }

        binding.tvChooseLocation.setOnClickListener {
            listener?.onSelectLocationClick()
        }
    }

    private fun bindPrice() {
        displayableGeniusCartData?.geniusUpsell?.landing?.let { landing ->
            binding.tvPrice.text = landing.formatGeniusPromoPrice()
        }
    }

    /**
     * The host Context must implement the listener; otherwise the cast failure is rethrown with
     * the host and the interface names, so attaching fails at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as CartGeniusLandingBottomSheetListener
        } catch (castException: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement " + CartGeniusLandingBottomSheetListener::class.java.simpleName
            )
        }
    }

    override fun updateSuccessMessage(message: String) {
        // Fills the locality_prefix placeholder of the resource string with message, and leaves
        // the view's visibility as it is.
        binding.tvSuccessMessage.text = Pocket.getString(
            R.string.genius_available_locality_info_prefix,
            "locality_prefix" to message
        )
    }

    override fun showLoading(isLoading: Boolean) {
        binding.loadingLayout.root.visibility = isLoading.toVisibility()
    }

    /**
     * Mirrors the base class's presented state, so the presenter can check whether the view can
     * still take updates.
     */
    override fun isActive(): Boolean = isPresented()

    /**
     * Replaces the presenter that init built, and onDestroy then releases this one.
     */
    override fun setPresenter(presenter: ContractCartGeniusLanding.Presenter) {
        selfPresenter = presenter
    }

    /**
     * Callbacks the host Context provides; the sheet calls the dismiss and location ones on back,
     * hide, presenter request and location tap.
     */
    interface CartGeniusLandingBottomSheetListener {
        fun onAddToCart(offer: Offer)
        fun onDismissLandingBottomSheet()
        fun onSelectLocationClick()
    }
}
