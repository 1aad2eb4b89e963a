/*
 * Shows one installation region as a row with a check control and availability text, and reports
 * taps by adapter position. The Delegator inflates the binding and builds holders for
 * InstallationRegionItem items, giving each one the same click callback. A tap only calls the
 * callback, so the owner must update the items and rebind before the check changes.
 */
package ro.calmero.android.cleancode.installation_service.presentation.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.installation_service.domain.model.InstallationRegionItem
import ro.calmero.android.databinding.InstallationServiceItemBinding

class InstallationVH(
  private val binding: InstallationServiceItemBinding,
  private val onItemClick: (postionClicked: Int) -> Unit,
) : LiveVH<InstallationRegionItem>(binding.root) {

  init {
    itemView.setOnClickListener {
      // Taps on a row that is already checked are ignored, so picking the current region again
      // does not fire the callback.
      if (!binding.rbCheck.isChecked) {
        onItemClick.invoke(adapterPosition)
      }
    }
  }

  override fun bind(data: InstallationRegionItem, payloads: List<Any>?) {
    // Unavailable regions get a disabled, non-clickable row, so they report no taps; payloads are
    // ignored and the whole row is redrawn.
    itemView.isEnabled = data.isAvailable
    itemView.isClickable = data.isAvailable
    binding.rbCheck.text = data.name
    binding.rbCheck.isChecked = data.isChecked
    binding.tvAvailability.text = data.availability
  }

  class Delegator(
    private val onItemClick: (postionClicked: Int) -> Unit,
  ) : VHDelegator<InstallationRegionItem>() {
    override fun create(parent: ViewGroup) = InstallationVH(
      InstallationServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onItemClick
    )

    override fun matchesViewType(item: Any) = item is InstallationRegionItem
  }
}
