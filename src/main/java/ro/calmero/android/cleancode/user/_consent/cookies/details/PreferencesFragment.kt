/*
 * Shows the title and description from the preferences passed in as arguments, and uses the same
 * title for the activity. newInstance stores the args as a Bundle, which the fragment reads back
 * when it first needs them.
 */
package ro.calmero.android.cleancode.user._consent.cookies.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.FragmentPreferencesBinding

class PreferencesFragment : EmagFragment() {

    private var _binding: FragmentPreferencesBinding? = null
    override var shouldHandleDefaultInsets: Boolean = true
    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them.
     */
    private val args by lazy { CookiesDetailsArgs.fromBundle(arguments) }
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPreferencesBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(args.preferences?.title)
        binding.tvTitle.setTextAndVisibility(args.preferences?.title)
        binding.tvDesc.setTextAndVisibility(args.preferences?.description)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    companion object {
        fun newInstance(args: CookiesDetailsArgs): PreferencesFragment {
            return PreferencesFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
