/*
 * Holds the `UserService` list plus an optional trailing loading row, and turns the activity's
 * `setItems`, `addItems` and `toggleLoading` calls into the matching RecyclerView notifications.
 * Positions 0 to `data.size` minus 1 are service rows bound from `data`. While loading is shown,
 * one extra position at `data.size` is the loading row, which is never bound. The three click
 * callbacks from the constructor are handed to every service row holder.
 */
package ro.calmero.android.cleancode.service.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup

class AccountServicesAdapter(
  private val onClickProductFn: (Product) -> Unit,
  private val onClickBoughtServiceFn: (BoughtUserService) -> Unit,
  private val onClickAvailableServiceFn: (UserService, ServiceItemsGroup) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val data = mutableListOf<UserService>()
  /**
   * When true, one extra position after the last service holds the loading row.
   */
  private var isLoadingVisible = false

  companion object {
    private const val VIEW_TYPE_ITEM = 0
    private const val VIEW_TYPE_LOADING = 1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
    VIEW_TYPE_ITEM -> AccountServiceViewHolder(
      view = LayoutInflater.from(parent.context).inflate(AccountServiceViewHolder.VIEW_RES_ID, parent, false),
      onClickProductFn = onClickProductFn,
      onClickBoughtServiceFn = onClickBoughtServiceFn,
      onClickAvailableServiceFn = onClickAvailableServiceFn,
    )
    VIEW_TYPE_LOADING -> AccountServiceLoadingViewHolder(
      LayoutInflater.from(parent.context).inflate(AccountServiceLoadingViewHolder.VIEW_RES_ID, parent, false)
    )
    else -> throw IllegalArgumentException("Unknown view type")
  }

  /**
   * For example, 10 services with loading shown gives 11 positions.
   */
  override fun getItemCount() = data.size + if (isLoadingVisible) 1 else 0

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The loading row has no data to bind.
    if (getItemViewType(position) == VIEW_TYPE_ITEM) {
      (holder as AccountServiceViewHolder).bind(data[position])
    }
  }

  /**
   * With 10 services and loading shown, position 10 is the loading row and positions 0 to 9 are
   * services.
   */
  override fun getItemViewType(position: Int) = if (isLoadingVisible && position == data.size) {
    VIEW_TYPE_LOADING
  } else {
    VIEW_TYPE_ITEM
  }

  fun setItems(items: List<UserService>) {
    data.clear()
    data += items
    // A full reset redraws every row, including any loading row.
    notifyDataSetChanged()
  }

  fun addItems(items: List<UserService>) {
    // For example, 10 existing plus 5 new items notifies an insert of 5 starting at position 10.
    val startPosition = data.size
    data += items
    notifyItemRangeInserted(startPosition, items.size)
  }

  fun toggleLoading(showLoading: Boolean) {
    // Repeating the current state is a no-op, so the row is never inserted or removed twice.
    if (showLoading == isLoadingVisible) return
    isLoadingVisible = showLoading
    if (isLoadingVisible) {
      // The loading row always sits right after the last service, at index `data.size`.
      notifyItemInserted(data.size)
    } else {
      notifyItemRemoved(data.size)
    }
  }
}
