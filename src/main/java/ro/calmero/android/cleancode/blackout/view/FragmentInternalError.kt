/*
 * Shows a full-screen error page built from a serialized error response passed in the fragment
 * arguments, using the response's alternative response instead when it has one. onCreate resolves
 * the response, then onCreateView inflates the binding and fills in text, colors, an image, GIF or
 * video thumbnail, and an optional prompt to enable push notifications. The retry button opens the
 * response link, asks BlackoutVM to retry, or calls the host activity's OnRetryListener. That
 * listener is also called whenever the view model's blackout visibility flow emits false. The
 * binding and the retry click subscription exist only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.blackout.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import io.reactivex.disposables.Disposable

import java.util.Random

import org.koin.androidx.viewmodel.ext.android.viewModel

import ro.calmero.android.BuildConfig
import ro.calmero.android.activities.GalleryVideoPlayActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.data.error.NotificationIncentive
import ro.calmero.android.cleancode._common.extensions.getRandom
import ro.calmero.android.cleancode._common.extensions.getAlternativeResponse
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.loadGif
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode.blackout.vm.BlackoutVM
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.ui.openActivityDebug
import ro.calmero.android.databinding.FragmentInternalErrorBinding
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.Navigator

@Suppress("EXPERIMENTAL_API_USAGE")
class FragmentInternalError : EmagFragment() {

    private var _binding: FragmentInternalErrorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val vm: BlackoutVM by viewModel()

    private var response: BaseResponseEmag? = null
    private var onRetryListener: OnRetryListener? = null
    private var clickDisposable: Disposable? = null

    private var notificationManagerCompat: NotificationManagerCompat? = null
    private val areNotificationsEnabled: Boolean
        get() = notificationManagerCompat?.areNotificationsEnabled().normalize()


    companion object {
        private const val KEY_RESPONSE = "KEY_RESPONSE"

        @JvmStatic
        fun newInstance(response: BaseResponseEmag): FragmentInternalError {
            // The response travels as a Serializable argument, so onCreate can read it back when
            // the system recreates the fragment.
            return FragmentInternalError().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_RESPONSE, response)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleErrors(vm.errorsFlow)
        // Collects only while the view is at least started. Each false emission means the blackout
        // is over, so the host is asked to retry.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vm.blackoutVisibleStateFlow.collect {
                if (!it) {
                    onRetryListener?.onRetry()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity may not implement OnRetryListener. Then this stays null and every
        // listener-based retry silently does nothing.
        onRetryListener = context as? OnRetryListener
        notificationManagerCompat = NotificationManagerCompat.from(context)
    }

    override fun onDetach() {
        onRetryListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Disposing here stops a throttled click from reaching a subscriber that reads the
        // now-null binding.
        clickDisposable?.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because bind() reads this field. When
        // getAlternativeResponse returns null, the original response is kept.
        response = (arguments?.getSerializable(KEY_RESPONSE) as BaseResponseEmag?)
            ?.let { it.getAlternativeResponse() ?: it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInternalErrorBinding.inflate(inflater, container, false)
        // With no response argument nothing is bound, and the layout keeps its inflated defaults.
        bind()

        (activity as? AppCompatActivity)?.let {
            NavUtil.getDefaultStatusBarConfiguration(it).set(it)
        }

        return super.onCreateView(binding)
    }

    private fun bind() {
        response?.let {
            bindLabels(it)
            bindColors(it)
            bindImageOrVideo(it)
            bindNotificationIncentive(it.notificationIncentive)
            setClickListener(it)
        }
    }

    private fun bindLabels(it: BaseResponseEmag) {
        binding.tvTitle.text = it.message
        binding.btnRetry.text = it.buttonLabel
    }

    private fun bindColors(it: BaseResponseEmag) {
        it.errorColors?.let { errorColors ->
            errorColors.backgroundColor?.let { color ->
                binding.clParent.setBackgroundColor(color.normalize())
            }

            errorColors.buttonTextColor?.let { color ->
                binding.btnRetry.setTextColor(color.normalize())
                binding.btnNotification.setTextColor(color.normalize())
            }

            errorColors.buttonBackgroundColor?.let { color ->
                binding.btnRetry.backgroundTintList =
                    ColorStateList.valueOf(color.normalize())
                binding.btnNotification.setBackgroundColor(color.normalize())
            }

            errorColors.textColor?.let { color ->
                binding.tvTitle.setTextColor(color.normalize())
            }
        }
    }

    private fun bindImageOrVideo(it: BaseResponseEmag) {
        if (shouldDisplayVideo(it)) {
            bindVideo(it)
        } else {
            bindImage(it)
        }
    }

    private fun bindNotificationIncentive(notificationIncentive: NotificationIncentive?) {
        // The card is visible only if an incentive exists, notifications are off and its text is
        // non-empty. Example: with notifications already enabled, the card is GONE whatever the
        // incentive holds.
        binding.cvNotification.visibility = notificationIncentive?.let {
            if (areNotificationsEnabled.not()
                && notificationIncentive.text?.isNotEmpty().normalize()) {

                binding.tvNotificationLabel.text = notificationIncentive.text
                notificationIncentive.image?.let { url ->
                    Glide.with(binding.cvNotification.context)
                        .load(url)
                        .into(binding.ivNotificationIcon)
                    binding.ivNotificationIcon.show()
                } ?: binding.ivNotificationIcon.hide()
                View.VISIBLE
            } else {
                View.GONE
            }
        } ?: View.GONE
    }

    private fun setClickListener(it: BaseResponseEmag) {
        // Upgrade or fallback errors open the response link. Server or blackout errors retry
        // through the view model, whose state flow later triggers onRetry. Any other type calls
        // the host listener directly.
        clickDisposable = binding.btnRetry.clicksWithThrottle(1).subscribe { _ ->
            if (it.isUpgradeResponseErrorType() || it.isFallbackResponseErrorType()) {
                openUrl(it.link)
            } else if (it.isServerErrorResponseErrorType() || it.isBlackoutResponseErrorType()) {
                vm.retryBlackout()
            } else {
                onRetryListener?.onRetry()
            }
        }

        binding.btnNotification.setOnClickListener {
            context?.let { ctx -> Navigator.navigateToPushSettingsActivity(ctx) }
        }

        if (BuildConfig.DEBUG) {
            binding.tvTitle.setOnLongClickListener {
                openActivityDebug(requireContext())
                true
            }
        }
    }

    private fun openUrl(link: String?) {
        link?.let {
            try {
                // A null link does nothing. Failures, such as no app that can handle the URI, are
                // caught and only printed.
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)))
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    private fun bindVideo(response: BaseResponseEmag) {
        // The thumbnail falls back to the main image, then to an empty string.
        val thumbnailUrl = response.errorAnimation?.video?.thumbnail
            ?: response.image
            ?: ""

        binding.ivImage.setImageAndVisibility(thumbnailUrl, View.GONE)


        binding.btnPlayVideo.apply {
            show()
            setOnClickListener {
                context?.let { ctx ->
                    response.errorAnimation?.video?.mp4
                        ?.let { path -> startActivity(GalleryVideoPlayActivity.getStartIntent(ctx, path, null)) }
                }
            }
        }
    }

    private fun bindImage(response: BaseResponseEmag) {
        if (response.hasErrorAnimation()) {
            // Only a positive looping number is used; anything else becomes -1. Example: 3 gives
            // 3, while 0 or a missing value gives -1.
            val loopCount = if (response.errorAnimation?.loopingNumber ?: -1 > 0) {
                response.errorAnimation?.loopingNumber ?: -1
            } else {
                -1
            }

            // A random animation URL is picked on each bind. An empty string is passed when no
            // list exists.
            binding.ivImage.loadGif(response.errorAnimation?.animationUrls?.getRandom() ?: "", loopCount)
        } else {
            binding.ivImage.setImageAndVisibility(response.image ?: "", View.GONE)
        }

        // The play button belongs only to video mode, so it is hidden whenever an image or GIF is
        // shown.
        binding.btnPlayVideo.hide()
    }

    private fun shouldDisplayVideo(response: BaseResponseEmag): Boolean {
        // With n animation URLs, nextInt(n + 1) returns 0..n, so video is picked with chance
        // 1/(n+1). Example: 2 animations gives 1 in 3. With no animations the result is always 0,
        // so an available video is always shown.
        return response.hasErrorVideo() && getNextRandomAnimationPosition(response) == 0
    }

    private fun getNextRandomAnimationPosition(response: BaseResponseEmag) =
        Random().nextInt(response.getErrorAnimationCount() + 1)

    fun BaseResponseEmag.hasErrorVideo(): Boolean {
        // True only when an mp4 path is present and non-empty.
        return errorAnimation?.video?.mp4
            ?.isNotEmpty()
            .normalize()
    }

    private fun BaseResponseEmag.hasErrorAnimation(): Boolean {
        return errorAnimation?.animationUrls?.isNotEmpty()
            .normalize()
    }

    private fun BaseResponseEmag.getErrorAnimationCount(): Int {
        return errorAnimation?.animationUrls?.size ?: 0
    }
}
