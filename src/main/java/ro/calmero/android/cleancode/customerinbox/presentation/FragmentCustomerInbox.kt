/*
 * Shows a user's inbox as a list. It inflates a view binding, attaches a shared adapter with three
 * view-holder delegators, and asks the view model to load events for the user id taken from the
 * fragment arguments. UI state is collected only while the view is at least STARTED. Loading
 * toggles a spinner, and ResultData switches between the empty state and the list and submits the
 * items. A click on an item opens its deeplink when there is one and always reports the click to
 * the view model.
 */
package ro.calmero.android.cleancode.customerinbox.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxEventDataUiModel
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.DisplayableInboxItem
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.InboxDateHeaderVH
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.InboxEventVH
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.InboxOrderDeliveryVH
import ro.calmero.android.databinding.FragmentCustomerInboxBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

@AndroidEntryPoint
class FragmentCustomerInbox : Hilt_FragmentCustomerInbox() {

  private var _binding: FragmentCustomerInboxBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
   */
  private val binding get() = _binding!!
  /**
   * Lazy, so the arguments are parsed on first use in onViewCreated; a missing bundle or key gives
   * an empty string, not null.
   */
  private val safeArgs: Args by lazy { Args.fromBundle(arguments) }
  private val viewModel: CustomerInboxVM by viewModels()

  private val onItemVisibleCallback: (position: Int) -> Unit = {
    viewModel.onItemVisible(it)
  }
  /**
   * An empty deeplink skips navigation, but the view model still gets the click.
   */
  private val onItemClicked: (InboxEventDataUiModel) -> Unit = { item ->
    val deeplink: String = item.attributes.deeplink
    if (deeplink.isNotEmpty()) {
      DeepLinkHandler.open(
        context = requireContext(),
        uriString = deeplink,
        referer = RefererTrackerLinks.INBOX.value
      )
    }
    viewModel.onItemClick(item.id, item.externalId, item.externalGroupId)
  }

  /**
   * Property initializers run in declaration order, so both callbacks must be declared above this
   * line. The adapter belongs to the fragment and outlives each view.
   */
  private val adapter: LiveAdapter<DisplayableInboxItem> =
    LiveAdapter<DisplayableInboxItem>(
      onItemVisibleCallback = onItemVisibleCallback
    )
      .withDelegator(InboxEventVH.Delegator(onItemClicked))
      .withDelegator(InboxOrderDeliveryVH.Delegator(onItemClicked))
      .withDelegator(InboxDateHeaderVH.Delegator())

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    setupStatusBar()
    _binding = FragmentCustomerInboxBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    handleErrors(viewModel.errorsFlow)
    setupRv()
    setupToolbar()
    observeEvents()
    // Runs on every view creation, so returning from the back stack triggers another load.
    viewModel.loadInboxEvents(safeArgs.userId)
  }

  private fun setupToolbar() {
    with(binding){
      toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
  }

  private fun setupRv() {
    with(binding.rvInbox) {
      layoutManager = LinearLayoutManager(context)
      adapter = this@FragmentCustomerInbox.adapter
    }
  }

  private fun observeEvents() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection is cancelled at STOPPED and restarted at STARTED, so the binding is never
      // touched while the view is gone.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.inboxEventUiState.collect { state ->
          when(state) {
            is CustomerInboxVM.CustomerInboxUIState.Loading -> showLoading(state.isLoading)

            is CustomerInboxVM.CustomerInboxUIState.ResultData -> {
              // For example, an empty list shows llEmptyState and hides rvInbox; one item does the
              // reverse.
              val isListEmpty = state.inboxEventData.isEmpty()
              binding.llEmptyState.visibility = isListEmpty.toVisibility()
              binding.rvInbox.visibility = (!isListEmpty).toVisibility()

              adapter.submitList(state.inboxEventData)
            }
          }
        }
      }
    }
  }

  private fun showLoading(isLoading: Boolean = true) {
    binding.llLoading.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the fragment-owned adapter lets the destroyed RecyclerView be released instead of
    // staying referenced through the adapter.
    binding.rvInbox.adapter = null
    _binding = null
  }

  /**
   * A null userId goes into the bundle as null but comes back from fromBundle as an empty string.
   */
  data class Args(val userId: String? = null) {
    fun toBundle(): Bundle {
      return Bundle().apply {
        putString(KEY_USER_ID, userId)
      }
    }

    companion object {

      private const val KEY_USER_ID = "KEY_USER_ID"

      fun fromBundle(bundle: Bundle?): Args {
        return Args(
          bundle?.getString(KEY_USER_ID) ?: ""
        )
      }
    }
  }
}
