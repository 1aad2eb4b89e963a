/*
 * Shows a full-screen dialog that asks the user to turn on push notifications, with content driven
 * by a view model. The fragment arguments are parsed once and passed to the view model's assisted
 * factory when it is created. Once the view exists, the dialog tells the view model it was shown.
 * It then collects UI state: an Init state fills the title, subtitle, button tint, image and a
 * list of notification rows, and a Dismiss state closes the dialog. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.notificationsettings.domain.model.NotificationDisplayRemoteUIModel
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs
import ro.calmero.android.cleancode.notificationsettings.presentation.view.ViewNotificationProduct
import ro.calmero.android.databinding.NotificationPermissionNewDialogBinding
import ro.calmero.android.utils.Navigator
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.PushNotificationTrackingEvent

@AndroidEntryPoint
class NotificationPermissionNewDialog : Hilt_NotificationPermissionNewDialog() {

    private var _binding: NotificationPermissionNewDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the bundle set by newInstance is parsed only on first use, either by the view model
     * factory or by the activate button.
     */
    private val safeArgs: NotificationPermissionsArgs by lazy {
        NotificationPermissionsArgs.fromBundle(arguments)
    }

    /**
     * The creation callback hands safeArgs to the factory, so the arguments must already be set
     * when the view model is first accessed.
     */
    private val viewModel by viewModels<NotificationPermissionDialogVM>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<NotificationPermissionDialogVM.Factory> { factory ->
            factory.create(
                args = safeArgs
            )
        }
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(
            requireContext(),
            R.style.Theme_eMAG_Dialog_FullScreen
        )

    override fun onStart() {
        super.onStart()
        // The window is resized on every start so the dialog fills the screen. System bar inset
        // padding is applied only when the dialog, its window and its content view all exist.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val contentView = dialog?.window?.decorView?.findViewById<View>(android.R.id.content)
        if (contentView != null) {
            EdgeToEdge.applySystemBarInsetsPadding(contentView, true, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationPermissionNewDialogBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, before state collection begins.
        viewModel.onDialogShow()
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the fragment's lifecycle rather than the view's, so collection stops below
            // STARTED and restarts, receiving state again, on every return to STARTED.
            this@NotificationPermissionNewDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationsSettingsUiState.collect { state ->
                    when (state) {
                        is NotificationPermissionDialogVM.NotificationsSettingsUiState.Dismiss -> dismiss()
                        is NotificationPermissionDialogVM.NotificationsSettingsUiState.Init -> {
                            binding.btnActivateNotifications.backgroundTintListColor(
                                state.buttonBackground
                            )
                            binding.tvInfo.setTextAndVisibility(state.subtitle)
                            // The rows are rebuilt from scratch each time, so a repeated Init
                            // state does not duplicate them.
                            addNotifications(state.notificationToDisplay)
                            binding.tvTitle.setTextAndVisibility(state.title)
                            // If the large image fails to load, the phone_layer drawable is shown
                            // instead.
                            Glide.with(requireContext())
                                .load(state.imageBig)
                                .error(R.drawable.phone_layer)
                                .into(binding.imgPhoneBackground)
                        }
                    }
                }
            }
        }
        binding.btnActivateNotifications.setOnClickListener {
            TrackingManager.trackLoggerEvent(
                PushNotificationTrackingEvent.PushNotificationPopupActivateNotification(
                    RefererTrackerLinks.PRODUCT_DETAILS.value
                ),
            )
            // With no ids to activate, the user is sent to the push settings screen and the dialog
            // closes. Otherwise the view model handles activation, and the dialog stays open until
            // a Dismiss state arrives or the user closes it.
            if (safeArgs.notificationsIdsToActivate.isEmpty()) {
                Navigator.navigateToPushSettingsActivity(requireContext())
                dismiss()
            } else {
                viewModel.activateNotifications()
            }
        }
        binding.closeButton.setOnClickListener {
            TrackingManager.trackLoggerEvent(
                PushNotificationTrackingEvent.PushNotificationPopupCloseEvent(
                    RefererTrackerLinks.PRODUCT_DETAILS.value
                ),
            )
            dismiss()
        }
        // Cancel records the same close event as the close button, so the tracking cannot tell the
        // two apart.
        binding.btnCancel.setOnClickListener {
            TrackingManager.trackLoggerEvent(
                PushNotificationTrackingEvent.PushNotificationPopupCloseEvent(
                    RefererTrackerLinks.PRODUCT_DETAILS.value
                ),
            )
            dismiss()
        }
    }

    private fun addNotifications(notifications: List<NotificationDisplayRemoteUIModel>) {
        binding.notificationsContainer.run {
            removeAllViews()
            // Every row except the first gets a margin; with three rows, indexes 1 and 2 get one
            // and index 0 does not.
            notifications.forEachIndexed { index, notification ->
                addView(
                    ViewNotificationProduct(requireContext()).apply {
                        setData(
                            data = notification,
                            withMargin = index > 0
                        )
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops the references to the destroyed views, so any later use of
        // binding throws.
        _binding = null
    }

    companion object {
        const val TAG = "NotificationPermissionNewDialog"
        /**
         * Storing the args in the arguments bundle lets safeArgs read them, and fragment arguments
         * survive recreation.
         */
        fun newInstance(args: NotificationPermissionsArgs) =
            NotificationPermissionNewDialog().apply {
                this.arguments = args.toBundle()
            }
    }
}
