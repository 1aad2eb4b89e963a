/*
 * Shows one company row in the listing RecyclerView. The Delegator creates this holder for
 * CompanyUIModel items and shares one click listener among all rows. Each bind fills the title and
 * details, shows or hides the selection radio button based on selectionMode, and reports taps on
 * the row or its action icon as adapter positions. Callers map those positions back to their own
 * item list.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.adresses_companies.companies.uimodels.CompanyListingUIModel.CompanyUIModel
import ro.calmero.android.databinding.CompanyListingItemBinding

class CompanyVH(
    private val binding: CompanyListingItemBinding,
    private val clickListener: CompanyListingClickListener
) : LiveVH<CompanyUIModel>(binding.root) {

      class Delegator(
        private val clickListener: CompanyListingClickListener,
    ) :
        VHDelegator<CompanyUIModel>() {

        override fun create(parent: ViewGroup): RecyclerView.ViewHolder = CompanyVH(
            CompanyListingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener
        )

        override fun matchesViewType(item: Any) = item is CompanyUIModel

    }

    /**
     * Both methods have empty default bodies, so an implementer only needs to override the
     * callbacks it uses.
     */
    interface CompanyListingClickListener {
        fun onItemClick(position: Int) {}
        fun onActionItemClick(position: Int, anchor: View) {}
    }

    override fun bind(data: CompanyUIModel, payloads: List<Any>?) {

        // The position is read when the click happens, not when the row is bound. After items are
        // inserted or removed, it therefore reports the row's current adapter position.
        itemView.setOnClickListener { clickListener.onItemClick(bindingAdapterPosition) }
        // The tapped action view is passed as the anchor, so the receiver can position UI relative
        // to it.
        binding.ivAction.setOnClickListener { clickListener.onActionItemClick(bindingAdapterPosition, it) }

        binding.rbSelection.apply {
            // GONE rather than INVISIBLE, so the radio button takes no space outside selection
            // mode.
            visibility = if (data.selectionMode) View.VISIBLE else View.GONE
            // The checked state is set even while the radio button is hidden, so a recycled view
            // never keeps a previous row's state.
            isChecked = data.isSelected
        }

        binding.tvTitle.text = data.title
        binding.tvDetails.text = data.subTitle

    }

}
