/*
 * Shows a bottom sheet of localities that the user can narrow with a search field, and reports a
 * tapped locality or a back request to the hosting activity. onAttach takes the activity as the
 * listener, init builds a PresenterCartGeniusLocalities with response and failure checks and
 * starts it, and the presenter comes in through setPresenter. Data returns through initRV and
 * showLoading. The view binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.presentation.ContractCartGeniusLocalities
import ro.calmero.android.cleancode.cart.presentation.presenter.PresenterCartGeniusLocalities
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.GeniusSupportedLocationsAdapter
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.databinding.FragmentBottomSheetGeniusLocalitiesBinding

class FragmentGeniusLocalitiesSheet : EmagFragment(), ContractCartGeniusLocalities.View {
    /**
     * Holds the binding only while the view exists; it is null before onCreateView and after
     * onDestroyView.
     */
    private var _binding: FragmentBottomSheetGeniusLocalitiesBinding? = null
    /**
     * Throws a NullPointerException if it is read while _binding is null, so it may only be used
     * during the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Starts true and is changed only by setBackListeningActive; isBackListeningActive reads it.
     */
    private var backListeningActive = true
    override val isBackListeningActive get() = backListeningActive

    /** Listeners **/
    var listener: GeniusLocationChangeListener? = null

    /** Presenter **/
    private lateinit var selfPresenter: ContractCartGeniusLocalities.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's container adds the returned view itself.
        _binding = FragmentBottomSheetGeniusLocalitiesBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are set here because the binding already exists once onCreateView has
        // returned.
        setListeners()
    }

    /**
     * Override methods
     */
    override fun isActive(): Boolean = isPresented()

    override fun init() {
        super.init()
        runWithCallbacks { checkNotificationsCallback, errorCallback ->
            val remoteResponseChecks = RemoteResponseChecks(checkNotificationsCallback)
            val failureChecks = RemoteFailureChecks(errorCallback)

            // The two callbacks are wrapped in response and failure check objects and passed to
            // the presenter together with this view before it is started.
            PresenterCartGeniusLocalities(this, remoteResponseChecks, failureChecks).start()
        }
    }

    override fun setBackListeningActive(isBackListeningActive: Boolean) {
        this.backListeningActive = isBackListeningActive
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setOnClickListener { listener?.onBackPressedLocation() }
        // The as? cast and ?. turn typing into a no-op until initRV has attached the adapter.
        binding.etSearchBar.addTextChanged { s, _, _, _ ->
            (binding.rvGeniusLocations.adapter as? GeniusSupportedLocationsAdapter)?.filter?.filter(s)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // An activity that does not implement the interface fails here, at attach time, not at
            // the first tap.
            listener = context as GeniusLocationChangeListener
        } catch (e: ClassCastException) {
            // Rethrows with a message that names the interface the host must implement.
            throw ClassCastException("$context must implement ${GeniusLocationChangeListener::class.java.simpleName}")
        }
    }

    override fun onBackPressed() {
        listener?.onBackPressedLocation()
    }

    override fun showLoading(show: Boolean) {
        binding.loadingLayout.root.visibility = show.toVisibility()
    }

    override fun setPresenter(presenter: ContractCartGeniusLocalities.Presenter) {
        this.selfPresenter = presenter
    }

    override fun onDestroy() {
        // selfPresenter is lateinit, so this throws if setPresenter was never called before
        // destruction.
        selfPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }

    /** Localities list **/
    override fun initRV(localities: List<Locality>) {
        // Each call replaces the adapter, so the rows show exactly the list passed in.
        binding.rvGeniusLocations.adapter = GeniusSupportedLocationsAdapter(localities, onLocalityClick)
    }

    /**
     * This is a property initialised at construction, so it is already set when initRV uses it,
     * even though it is declared below.
     */
    private val onLocalityClick: (Locality) -> Unit = { locality: Locality ->
        listener?.onLocationChange(locality)
    }

    /**
     * Listeners
     */
    interface GeniusLocationChangeListener {
        /**
         * Called with the locality the user tapped in the list.
         */
        fun onLocationChange(location: Locality)
        /**
         * Called from the back arrow and from onBackPressed.
         */
        fun onBackPressedLocation()
    }
}
