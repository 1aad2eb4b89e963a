/*
 * Shows a digit-only search box over a list of postal codes and passes the chosen code back to the
 * host. In init the fragment starts PresenterPostalCodeChooser with the offer ids from its
 * arguments and a postal-code task. The presenter field stays unset until setPresenter runs, and
 * the search subscription reads it, so setPresenter must be called before the first debounced text
 * event. Debounced queries go to presenter.filterData, and results come back through setData,
 * which refreshes the adapter and the empty-state text. A tap goes to the host activity when it
 * implements PostalCodeItemListener, and is tracked when both the query and the code are
 * non-empty.
 */
package ro.calmero.android.cleancode.localities.presentation.view

import android.content.Context
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import ro.calmero.android.R
import ro.calmero.android.adapters.CheckoutLocationAdapter
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.isPresented
import ro.calmero.android.cleancode._common.extensions.hideKeyboardOnTouch
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.localities.presentation.ContractChoosePostalCode
import ro.calmero.android.cleancode.localities.presentation.presenter.PresenterPostalCodeChooser
import ro.calmero.android.databinding.FragLocationsListBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.x_base.BaseFragment

class FragmentChoosePostalCode : BaseFragment(), ContractChoosePostalCode.View, CheckoutLocationAdapter.OnLocationListener<PostalCode> {

    private lateinit var presenter: ContractChoosePostalCode.Presenter
    private var shouldAddDash = false
    /**
     * Built with the fragment rather than the view, so the same adapter instance is attached again
     * whenever the view is recreated.
     */
    private val adapter = CheckoutLocationAdapter<PostalCode>(emptyList(), this)
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragLocationsListBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the host only while attached, and is null when the host does not implement
     * PostalCodeItemListener; selections are then only tracked.
     */
    private var callback: PostalCodeItemListener? = null

    companion object {
        private const val keyOfferIds = "keyOfferIds"

        @JvmStatic
        fun newInstance(offerIds: HashMap<String, String>?): FragmentChoosePostalCode {
            return FragmentChoosePostalCode().apply {
                // A null map is stored as null, and init then reads it back as null offer ids.
                arguments = Bundle().apply { putSerializable(keyOfferIds, offerIds) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragLocationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? PostalCodeItemListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the departing
        // activity.
        callback = null
        super.onDetach()
    }

    override fun getLayoutResId() = R.layout.frag_locations_list

    override fun onItemSelected(item: PostalCode, position: Int) {
        callback?.onPostalCodeSelected(item)

        binding.run {
            val inputText = etSearchBar.text.toString()
            val postalCodeValue = item.value ?: ""
            // The context check guards requireContext, which throws once detached, and a null code
            // value has already become "". For example, query "10" with value "1011" is tracked,
            // while an empty query is not.
            if (context != null && inputText.isNotEmpty() && postalCodeValue.isNotEmpty()) {
                TrackingManager.trackRegionChosenWithQuery(requireContext(), postalCodeValue)
            }
            Unit
        }
    }

    override fun setData(data: List<PostalCode>) {
        adapter.changeDataSet(data)
        // An empty result shows the empty-state text and a non-empty one hides it.
        toggleEmptyState(data.isEmpty())
    }

    override fun isActive() = isPresented

    override fun setPresenter(presenter: ContractChoosePostalCode.Presenter) {
        this.presenter = presenter
    }

    override fun init() {
        super.init()
        // The as? cast yields null when nothing was stored or the value is not a Map.
        @Suppress("UNCHECKED_CAST")
        val offerIds = arguments?.getSerializable(
            keyOfferIds
        ) as? Map<String, String>
        // Without a base activity, no presenter, list or search is set up at all.
        baseActivity?.let {
            val responseChecks = RemoteResponseChecks(it)
            val failureChecks = RemoteFailureChecks(it)
            PresenterPostalCodeChooser(
                offerIds,
                this,
                Injection.provideGetPostalCodesTask(responseChecks, failureChecks)
            ).start()
            setupRV()
            setupSearch()
            // The empty state shows until the first setData call replaces it.
            toggleEmptyState(true)
        }
    }

    private fun setupRV() {
        binding.run {
            rvLocationsList.layoutManager = LinearLayoutManager(activityFragments)
            rvLocationsList.adapter = adapter
            // Touching the list hides the soft keyboard.
            rvLocationsList.hideKeyboardOnTouch()
        }
    }

    private fun toggleEmptyState(show: Boolean) {
        binding.tvEmptyState.setVisibility(show.toVisibility())
    }

    /**
     * Setup [EditText] for searching by postal code
     */
    private fun setupSearch() {
        binding.run {
            etSearchBar.run {
                ibClearSearch.setOnClickListener {
                    // Clearing the text emits an empty query, which after the debounce refilters
                    // with "" and hides this clear button.
                    etSearchBar.text = null
                }
                setHint(R.string.search_for_postal_code)
                // Restricts typed input to the ten decimal digits.
                keyListener = DigitsKeyListener.getInstance("0123456789")
                // textChanges also emits the current text on subscribe, so an initial empty query
                // reaches the presenter. debounce emits on a background scheduler, hence observeOn
                // main before touching views. Typing "1", "10", "102" within 300 ms produces a
                // single filterData("102").
                etSearchBar.textChanges()
                    .map { it.toString() }
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        presenter.filterData(it)
                        ibClearSearch.setVisibility((it.isNotEmpty()).toVisibility())
                    }
            }
        }
    }

    override fun shouldHandleDefaultInsets() = true

    /**
     * Implemented by the host activity, which receives the tapped code in onAttach's cast.
     */
    interface PostalCodeItemListener {
        /**
         * @param postalCode that was selected by the user
         */
        fun onPostalCodeSelected(postalCode: PostalCode)
    }
}
