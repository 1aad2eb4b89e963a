/*
 * Shows the "add company" row in the company listing RecyclerView. The Delegator creates this
 * holder for any AddCompanyUIModel item and passes in the click callback it was given. The holder
 * runs that callback on each tap. The row carries no data, so binding changes nothing.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.adresses_companies.companies.uimodels.CompanyListingUIModel.AddCompanyUIModel
import ro.calmero.android.databinding.AddCompanyItemBinding

class AddCompanyVH(
    private val binding: AddCompanyItemBinding,
    val onItemClick: () -> Unit,
) : LiveVH<AddCompanyUIModel>(binding.root) {

    init {
        // The listener is attached once, when the holder is created. The callback takes no
        // position, so it never has to be refreshed on rebind.
        binding.root.setOnClickListener { onItemClick() }
    }

    class Delegator(private val onItemClick: () -> Unit) :
        VHDelegator<AddCompanyUIModel>() {

        override fun create(parent: ViewGroup): RecyclerView.ViewHolder = AddCompanyVH(
            AddCompanyItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick
        )

        /**
         * AddCompanyUIModel is a data object, so this type check matches its single instance.
         */
        override fun matchesViewType(item: Any) = item is AddCompanyUIModel

    }

    /**
     * Left empty because the single AddCompanyUIModel holds no fields to show.
     */
    override fun bind(data: AddCompanyUIModel, payloads: List<Any>?) {
    }
}
