/*
 * Renders one expandable installment group with a header (title, label, optional icon) and a
 * nested list. A LiveAdapter in that nested list shows subgroup rows and rate-list rows. The three
 * callbacks come in through Delegator: tapping the header sends this holder's adapter position to
 * onGroupSelect, and subgroup and rate picks are passed to the nested delegators. bind without
 * payloads does a full rebind. With a payload it does a partial update: ExpandState shows or hides
 * the nested list with a rotating button, and UpdateGroupState passes the same payload to every
 * nested row.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.DisplayableInstallmentItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentGroup
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentSelectedItem
import ro.calmero.android.databinding.ItemInstallmentGroupBinding

class InstallmentGroupVH(
    private val binding: ItemInstallmentGroupBinding,
    private val onRateSelected: (Int) -> Unit,
    private val onInstallmentSelect: (InstallmentSelectedItem) -> Unit,
    private val onGroupSelect: (Int) -> Unit
) : LiveVH<InstallmentGroup>(binding.root) {

    /**
     * Built once per holder and reused across binds; each full bind replaces its content through
     * submitList.
     */
    private val liveAdapter =
        LiveAdapter<DisplayableInstallmentItem>()
            .withDelegator(
                InstallmentSubgroupVH.Delegator(
                    onInstallmentSelect
                )
            )
            .withDelegator(InstallmentRateListVH.Delegator(onRateSelected))

    init {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is detached or
        // awaiting layout, and the callback receives that value unchanged.
        binding.clInstallmentGroup.setOnClickListener {
            onGroupSelect.invoke(
                adapterPosition
            )
        }
        binding.rvInstallmentGroup.adapter = liveAdapter
    }

    enum class Payload {
        UpdateGroupState, ExpandState
    }

    override fun bind(data: InstallmentGroup, payloads: List<Any>?) {
        // A null or empty payload list means a full bind. Otherwise only the first payload is
        // read, and any value other than the two enum entries does nothing.
        if (payloads?.isNotEmpty() == true) {
            when (payloads.getOrNull(0)) {
                Payload.UpdateGroupState -> {
                    // The range covers every nested item; for example, with 3 items, positions 0
                    // to 2 get the payload as a partial update instead of a full rebind.
                    liveAdapter.notifyItemRangeChanged(
                        0,
                        liveAdapter.itemCount,
                        Payload.UpdateGroupState
                    )
                }
                Payload.ExpandState -> {
                    bindExpandList(data.expanded)
                }
            }
        } else {
            with(binding) {
                tvInstallmentGroupTitle.setTextAndVisibility(data.title)
                tvInstallmentGroupLabel.setTextAndVisibility(data.labelText)
                with(ivInstallmentGroup) {
                    // A null imageRes hides the icon, so a reused row doesn't keep the previous
                    // group's image.
                    data.imageRes?.let {
                        isVisible = true
                        setImageResource(it)
                    } ?: run { isVisible = false }
                }
                // A full bind only sets visibility, with no animation; the button rotates only on
                // an ExpandState payload.
                rvInstallmentGroup.isVisible = data.expanded

                liveAdapter.submitList(data.installmentSubgroupList)
            }
        }
    }

    /**
     * The button plays the opening or the closing rotation depending on expand, while the nested
     * list's visibility follows the same flag.
     */
    private fun bindExpandList(expand: Boolean) {
        binding.rvInstallmentGroup.isVisible = expand
        binding.btnInstallmentGroupBtn.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    if (expand) R.anim.rotate_0_180 else R.anim.rotate_180_360
                )
            )
        }
    }

    class Delegator(
        private val onRateSelected: (Int) -> Unit,
        private val onInstallmentSelect: (InstallmentSelectedItem) -> Unit,
        private val onGroupSelect: (Int) -> Unit
    ) : VHDelegator<InstallmentGroupVH>() {

        override fun create(parent: ViewGroup): InstallmentGroupVH {
            val binding = ItemInstallmentGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return InstallmentGroupVH(binding, onRateSelected, onInstallmentSelect, onGroupSelect)
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is InstallmentGroup
        }
    }
}
