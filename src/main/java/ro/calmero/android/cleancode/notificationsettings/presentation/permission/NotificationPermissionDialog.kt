/*
 * Shows a dialog that cannot be cancelled and that asks the user to turn on notifications, then
 * reports the user's choice through callbackFn. newInstance stores the NotificationDialogType in
 * the fragment arguments, and show logs a "view" event before adding the fragment. After the view
 * is created, setupUI picks the main button's label from the type and handleListeners wires both
 * buttons. Each button click logs an event, calls callbackFn if it was set, then dismisses the
 * dialog.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.cleancode.notificationsettings.domain.model.NotificationDialogType
import ro.calmero.android.databinding.NotificationPermissionDialogBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager

class NotificationPermissionDialog : DialogFragment() {

    companion object {
        private const val TAG = "NotificationPermissionDialog"
        private const val keyNotificationDialogType = "keyNotificationDialogType"

        fun newInstance(type: NotificationDialogType): NotificationPermissionDialog {
            val dialog = NotificationPermissionDialog()
            dialog.arguments = bundleOf(keyNotificationDialogType to type)
            return dialog
        }
    }

    /**
     * Read from the arguments on every access. If the entry is missing or is not a
     * NotificationDialogType, it falls back to AskPermission.
     */
    private val dialogType get() = arguments?.getSerializable(keyNotificationDialogType) as? NotificationDialogType ?: NotificationDialogType.AskPermission
    private var _binding: NotificationPermissionDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!
    var callbackFn: ((NotificationDialogType) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_LargeScreen)
        // With this set, back presses and touches outside the dialog do not close it, so only the
        // two buttons dismiss it.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        _binding = NotificationPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        handleListeners()
    }

    private fun setupUI() {
        // AskPermission shows the activate label. Every other type shows the go-to-settings label.
        val buttonText = if (dialogType == NotificationDialogType.AskPermission) {
            R.string.label_activate_notifications
        } else {
            R.string.btn_go_to_settings
        }
        view?.findViewById<Button>(R.id.btnActivate)?.setText(buttonText)
    }

    private fun handleListeners() {
        binding.btnActivate.setOnClickListener {
            TrackingManager.trackNotificationPermission("click")
            // Passes back the dialog's own type, so the caller can tell whether to ask for the
            // permission or open settings.
            callbackFn?.invoke(dialogType)
            dismiss()
        }
        binding.btnLater.setOnClickListener {
            TrackingManager.trackNotificationPermission("close")
            // Whatever the dialog type, the later button always reports Denied.
            callbackFn?.invoke(NotificationDialogType.Denied)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    fun show(supportFragmentManager: FragmentManager) {
        TrackingManager.trackNotificationPermission("view")
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state. If that state is restored later, this transaction may be lost.
        supportFragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }
}
