/*
 * Renders the delete-account row. The Delegator claims DeleteAccountItem entries, inflates
 * ItemDeleteAccountBinding and builds a DeleteAccountItemVH with the shared delete callback, which
 * the holder fires on a tap anywhere on the row.
 */
package ro.calmero.android.cleancode.account_settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.account_settings.domain.DeleteAccountItem
import ro.calmero.android.databinding.ItemDeleteAccountBinding

class DeleteAccountItemVH(
    private val binding: ItemDeleteAccountBinding,
    private val onDeleteAccount: () -> Unit,
) : LiveVH<DeleteAccountItem>(binding.root) {

    /**
     * Uses neither data nor payloads, so every bind only reinstalls the same listener and a rebind
     * of any kind changes nothing visible.
     */
    override fun bind(data: DeleteAccountItem, payloads: List<Any>?) {
        binding.root.setOnClickListener { onDeleteAccount() }
    }

    class Delegator(private val onDeleteAccount: () -> Unit) : VHDelegator<DeleteAccountItem>() {

        override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself;
            // parent is passed only so the root gets its layout params.
            return DeleteAccountItemVH(
                binding = ItemDeleteAccountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onDeleteAccount = onDeleteAccount
            )
        }

        override fun matchesViewType(item: Any): Boolean = item is DeleteAccountItem
    }
}
