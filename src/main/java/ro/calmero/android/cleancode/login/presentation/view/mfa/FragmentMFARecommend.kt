/*
 * Shows the recommendation to turn on MFA, using safeArgs.mfaRecommend for the title, subtitle, up
 * to two icon-and-text items and the labels of both buttons. If mfaRecommend is null, none of
 * these views are filled in, but both click listeners are still attached. Activate moves on to the
 * opt-in screen with the same arguments, while postpone finishes the host activity.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.databinding.FragmentMfaRecommendBinding

class FragmentMFARecommend : EmagFragment() {

    private val safeArgs by lazy { ActivityMFA.Args.fromBundle(arguments) }

    private var _binding: FragmentMfaRecommendBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMfaRecommendBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)

        safeArgs.mfaRecommend?.run {
            runWithActivity { act ->
                act.supportActionBar?.title = title
            }

            binding.tvTitle.text = title
            binding.tvSubtitle.text = subtitle

            description?.apply {
                // Only indexes 0 and 1 are read. getOrNull returns null for a shorter list instead
                // of throwing, so a missing item passes a null image and null text; any entries
                // after the second are ignored.
                binding.ivIcon1.setImageAndVisibility(getOrNull(0)?.image, View.GONE)
                binding.tvLabel1.text = getOrNull(0)?.text

                binding.ivIcon2.setImageAndVisibility(getOrNull(1)?.image, View.GONE)
                binding.tvLabel2.text = getOrNull(1)?.text
            }

            binding.btnActivate.text = activateText

            binding.btnPostpone.text = postponeText
            // postponeText?.isNotBlank() is null when the text is null, and normalize turns that
            // nullable result into the plain Boolean that isVisible requires.
            binding.btnPostpone.isVisible = postponeText?.isNotBlank().normalize()
        }

        binding.btnActivate.setOnClickListener {
            // Forwards the full arguments bundle unchanged, so the opt-in screen can parse the
            // same ActivityMFA.Args.
            findNavController().navigate(R.id.action_destinationMFARecommend_to_destinationMFAOptIn, safeArgs.toBundle())
        }

        binding.btnPostpone.setOnClickListener {
            this@FragmentMFARecommend.activity?.finish()
        }
    }
}
