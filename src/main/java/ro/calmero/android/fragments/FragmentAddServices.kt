/*
 * Shows groups of services in a RecyclerView. newInstance puts the list into the arguments Bundle,
 * onViewCreated reads it back into the adapter, and services then reads from that adapter, so
 * services works only after the view is created.
 */
package ro.calmero.android.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.adapters.AddServicesAdapter
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.x_base.BaseFragment

@Deprecated("Use ActivityServices instead")
class FragmentAddServices : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.frag_add_services

    override fun shouldHandleDefaultInsets() = true

    /**
     * Set only in onViewCreated, so reading services before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var servicesAdapter: AddServicesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument casts null to a non-null type and throws, so the fragment has to be
        // built through newInstance.
        @Suppress("UNCHECKED_CAST")
        val services = arguments?.get(extraServices) as ArrayList<ServiceItemsGroup>

        servicesAdapter = AddServicesAdapter(services)

        // If the layout has no rvServices, the adapter is still built but never attached.
        view.findViewById<RecyclerView?>(R.id.rvServices)?.apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = servicesAdapter
        }
    }

    /**
     * Returns the adapter's dataSet rather than the argument list.
     */
    val services: List<ServiceItemsGroup>
        get() = servicesAdapter.dataSet

    companion object {
        private const val extraServices = "extra_services"

        fun newInstance(services: ArrayList<ServiceItemsGroup>): FragmentAddServices {
            return FragmentAddServices().apply {
                arguments = bundleOf(extraServices to services)
            }
        }
    }
}
