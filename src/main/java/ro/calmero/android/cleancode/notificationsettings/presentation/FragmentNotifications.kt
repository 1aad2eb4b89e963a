/*
 * Shows the user's notification settings as a list, lets each entry be toggled, and falls back to
 * a prompt for system push settings when the view model reports them disabled. The view model is
 * built from navigation arguments through an assisted factory and is asked to start on every
 * resume. Its UI state flow drives the loading spinner, the list contents and which of the list or
 * the empty view is visible. Row clicks flow back into the view model through onNotificationClick.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.notificationsettings.presentation.vh.NotificationsDIff
import ro.calmero.android.cleancode.notificationsettings.presentation.vh.NotificationsVH
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.databinding.FragmentNotificationsBinding
import ro.calmero.android.utils.Navigator

@AndroidEntryPoint
class FragmentNotifications : Hilt_FragmentNotifications() {

    private var _binding: FragmentNotificationsBinding? = null

    /**
     * Read once from the fragment arguments; these are the extras the activity passed to the
     * graph.
     */
    private val args by lazy {
        NotificationsArgs.fromBundle(arguments)
    }

    // The assisted factory receives the navigation args through the creation extras
    private val model: NotificationsVM by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<NotificationsVM.Factory> {
                it.create(args)
            }
        }
    )

    /**
     * Each row click calls onNotificationClick, which forwards the clicked NotificationSettings to
     * updateNotification.
     */
    private val adapter = LiveAdapter(
        NotificationsDIff.diffCallback
    ).withDelegator(NotificationsVH.Delegator(this::onNotificationClick))

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return super.onCreateView(_binding!!)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        with(binding) {
            rvNotifications.adapter = adapter

            val separator = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the divider keeps its default drawable.
            view.context.getDrawableCompat(R.drawable.divider_grey)?.let {
                separator.setDrawable(it)
            }
            rvNotifications.addItemDecoration(separator)

            btnGoToSettings.setOnClickListener {
                Navigator.navigateToPushSettingsActivity(view.context)
            }
        }
    }

    /**
     * Called on every resume, not just the first, so returning from the push settings screen
     * opened by btnGoToSettings asks the model to start again.
     */
    override fun onResume() {
        super.onResume()
        model.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle: collection stops when the view drops below STARTED and
        // restarts from the latest state when it returns, so binding is never touched after
        // onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.notificationSettingsUiState.collect { uiState ->
                    when (uiState) {
                        is NotificationsVM.NotificationSettingsUIState.Loading -> {
                            // Loading only toggles the spinner and leaves the list and empty view
                            // as they were.
                            binding.loadingView.loading.visibility =
                                if (uiState.isLoading) View.VISIBLE else View.GONE
                        }
                        is NotificationsVM.NotificationSettingsUIState.ResultData -> {
                            // ResultData both refreshes the list and hides the empty view, undoing
                            // any earlier PushNotificationDisabled state.
                            adapter.submitList(uiState.notificationSettingsItems)
                            showActivateSystemNotificationView(false)
                        }
                        NotificationsVM.NotificationSettingsUIState.PushNotificationDisabled -> {
                            showActivateSystemNotificationView(true)
                        }
                    }
                }
            }
        }
    }

    private fun onNotificationClick(value: NotificationSettings) {
        model.updateNotification(value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy alive while it
        // sits in the back stack.
        _binding = null
    }

    /**
     * The list and the empty view are always shown opposite each other: true shows only the empty
     * view, false only the list.
     */
    private fun showActivateSystemNotificationView(shouldShow: Boolean) {
        with(binding) {
            rvNotifications.isVisible = !shouldShow
            llEmptyView.isVisible = shouldShow
        }
    }
}
