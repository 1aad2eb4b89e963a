/*
 * Lists the showrooms passed in the arguments bundle and forwards a tapped showroom to the parent
 * fragment through LocalitiesListener.onShowroomSelected. The arguments are read lazily when the
 * view is built. The listener is bound in onAttach and cleared in onDetach.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.adapter.AdapterShowrooms
import ro.calmero.android.holders.PickupPoint

class FragmentShowrooms : Fragment() {

    companion object {

        const val TAG = "FragmentShowrooms"

        fun newInstance(args: ArgsShowrooms): FragmentShowrooms {
            return FragmentShowrooms().apply {
                arguments = args.toBundle()
            }
        }
    }

    private val showroomArgs: ArgsShowrooms by lazy {
        ArgsShowrooms.fromBundle(arguments)
    }

    var listener: LocalitiesListener? = null

    private val onShowroomClickFn: (PickupPoint) -> Unit = {
        listener?.onShowroomSelected(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_showrooms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvGeniusLocations)
        // The showrooms collection is copied into a list; if the arguments or their showrooms are
        // null, the adapter gets an empty list.
        recyclerView.adapter = AdapterShowrooms(
            showrooms = showroomArgs.args?.showrooms?.toList() ?: emptyList(),

            onShowroomClickFn
        )

    }

    override fun onAttach(context: Context) {
        // Set from the parent fragment before super.onAttach; without a matching parent, taps on a
        // showroom have no effect.
        listener = parentFragment as? LocalitiesListener
        super.onAttach(context)
    }

    override fun onDetach() {
        // Dropping the reference means a tap arriving after detach reaches no parent.
        listener = null
        super.onDetach()
    }

}
