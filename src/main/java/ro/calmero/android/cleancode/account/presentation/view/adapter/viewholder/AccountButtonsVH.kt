/*
 * Shows the logout button row of the account list and passes button clicks, through
 * clicksWithThrottle, to the callback given at construction. bind only decides whether the button
 * is shown.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode.account.domain.model.AccountItem
import ro.calmero.android.databinding.ItemAccountButtonsBinding

class AccountButtonsVH(
    view: View,
    onLogoutClickFn: () -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        val resLayoutId = R.layout.item_account_buttons
    }

    private val binding = ItemAccountButtonsBinding.bind(view)

    /**
     * The click subscription is made once per holder, not on each bind, so a recycled holder keeps
     * calling the same callback.
     */
    init {
        binding.btnAccountLogout
            .clicksWithThrottle()
            .subscribe { onLogoutClickFn() }
    }

    fun bind(item: AccountItem) {
        binding.btnAccountLogout.visibility = if (item.isLoggedIn) View.VISIBLE else View.GONE
    }
}
