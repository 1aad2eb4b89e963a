/*
 * Reads DarkThemeUtil.darkThemeMode once to check a radio button, then maps the tapped button back
 * to an AppCompatDelegate night mode. The binding is dropped with the view.
 */
package ro.calmero.android.cleancode.account.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.databinding.FragmentDarkThemeSelectionBinding

/**
 * The account's theme choice: dark, light or the system's. The checked one is the stored mode; a
 * new choice is stored and applied through DarkThemeUtil and closes the sheet.
 */
class FragmentDarkThemeSelection : BottomSheetDialogFragment() {

    private var _binding: FragmentDarkThemeSelectionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDarkThemeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icClose.setOnClickListener { dismiss() }
        // Any stored mode other than yes or no, such as follow-system or any other value, checks
        // the default button.
        binding.rgThemes.check(
            when (DarkThemeUtil.darkThemeMode) {
                AppCompatDelegate.MODE_NIGHT_YES -> R.id.rbDark
                AppCompatDelegate.MODE_NIGHT_NO -> R.id.rbLight
                else -> R.id.rbDefault
            }
        )
        // Set after the initial check, so that check neither stores a mode nor closes the sheet.
        binding.rgThemes.setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                R.id.rbDark -> AppCompatDelegate.MODE_NIGHT_YES
                R.id.rbLight -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            // A choice equal to the stored mode writes nothing, yet the sheet still closes. With
            // NO stored, tapping Dark gives YES, which differs, so it is stored and applied before
            // closing.
            if (mode != DarkThemeUtil.darkThemeMode) DarkThemeUtil.updateDarkThemeMode(mode)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "FragmentDarkThemeSelection"
    }
}
