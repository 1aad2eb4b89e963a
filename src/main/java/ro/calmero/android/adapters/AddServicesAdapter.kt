/*
 * RecyclerView adapter that shows one item_add_service row for each ServiceItemsGroup in dataSet,
 * in list order. Each holder binds its view once, then passes the group at its position to the
 * custom service view.
 */
package ro.calmero.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.databinding.ItemAddServiceBinding
import ro.calmero.android.holders.ServiceItemsGroup

@Deprecated("")
class AddServicesAdapter(val dataSet: List<ServiceItemsGroup>) :
    RecyclerView.Adapter<AddServicesAdapter.AddServicesVH>() {

    class AddServicesVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemAddServiceBinding.bind(itemView)

        fun bind(serviceItemsGroup: ServiceItemsGroup) {
            binding.customItemService.bind(serviceItemsGroup)
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row itself, while passing the parent
     * still lets the row's layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddServicesVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_add_service, parent, false)
    )

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: AddServicesVH, position: Int) {
        holder.bind(dataSet[position])
    }
}
