/*
 * Shows a searchable list of localities taken from the fragment arguments and reports the tapped
 * locality to the parent fragment. newInstance packs an ArgsAvailability into the arguments
 * bundle, and the lazy args property reads it back when the view is built. Each edit of the search
 * bar goes to the list adapter's filter. Clicks go through listener, which is bound to the parent
 * in onAttach and cleared in onDetach.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.GeniusSupportedLocationsAdapter
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality

class FragmentShowroomLocalities : Fragment() {

    companion object {

        const val TAG = "FragmentShowroomLocalities"

        fun newInstance(args: ArgsAvailability): FragmentShowroomLocalities {
            return FragmentShowroomLocalities().apply {
                arguments = args.toBundle()
            }
        }
    }

    /**
     * Read once, on first access; when the arguments carry no locality data, the adapter below
     * gets an empty list.
     */
    private val args: ArgsAvailability by lazy {
        ArgsAvailability.fromBundle(arguments)
    }

    var listener: LocalitiesListener? = null

    private val onLocalityClick: (Locality) -> Unit = {
        listener?.onLocalitySelected(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_showroom_localities, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvGeniusLocations).adapter =
            GeniusSupportedLocationsAdapter(
                localities = args.data?.localities ?: emptyList(),
                onLocalityClick = onLocalityClick,
                noResultsStringResId = R.string.label_no_results,

                false
            )

        // The adapter is looked up again on every text change; if it is not a
        // GeniusSupportedLocationsAdapter, the typed text is ignored.
        view.findViewById<TextView>(R.id.etSearchBar)
            .addTextChanged(onTextChanged = { s, _, _, _ ->
                (view.findViewById<RecyclerView>(R.id.rvGeniusLocations)?.adapter as? GeniusSupportedLocationsAdapter)?.filter?.filter(
                    s
                )
            })
    }

    override fun onAttach(context: Context) {
        // Replaces any listener set from outside; a parent that does not implement
        // LocalitiesListener leaves it null, so taps are dropped.
        listener = parentFragment as? LocalitiesListener
        super.onAttach(context)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

}
