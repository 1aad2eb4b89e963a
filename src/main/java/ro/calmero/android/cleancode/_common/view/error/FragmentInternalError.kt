/*
 * Shows a full-screen error built from a response passed in through newInstance. onCreate reads
 * that response from the arguments and uses its alternative response when one exists. onCreateView
 * inflates the layout and, only when a response is present, fills in texts, colors, media, the
 * notification prompt and click handlers, then applies the default status bar setup. onAttach
 * takes the host context as the retry listener and gets a notification manager, which later
 * decides whether the prompt shows; onDetach drops the listener. Media is picked at random between
 * a video thumbnail with a play button and an image or animation.
 */
package ro.calmero.android.cleancode._common.view.error

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import java.util.Random
import ro.calmero.android.R
import ro.calmero.android.activities.GalleryVideoPlayActivity
import ro.calmero.android.cleancode._common.data.error.NotificationIncentive
import ro.calmero.android.cleancode._common.extensions.getAlternativeResponse
import ro.calmero.android.cleancode._common.extensions.getRandom
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.Navigator
import ro.calmero.android.views.FontTextView

class FragmentInternalError : Fragment() {

    /**
     * Set only when the host context implements OnRetryListener; otherwise it is null and retry
     * taps do nothing.
     */
    private var onRetryListener: OnRetryListener? = null

    /**
     * Read again on each access, so it reflects the current system setting; normalize turns the
     * nullable result into a plain Boolean.
     */
    private val areNotificationsEnabled: Boolean
        get() = notificationManagerCompat?.areNotificationsEnabled().normalize()

    private var response: BaseResponseEmag? = null

    private var notificationManagerCompat: NotificationManagerCompat? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.onRetryListener = context as? OnRetryListener
        notificationManagerCompat = NotificationManagerCompat.from(context)
    }

    override fun onDetach() {
        this.onRetryListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument, response stays null and bind leaves every view at its layout defaults.
        response = arguments?.getSerializable(KEY_RESPONSE)?.let {
            it as BaseResponseEmag
        }?.let {
            // A non-null alternative response replaces the passed one for all binding below.
            it.getAlternativeResponse() ?: it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_internal_error, container, false)
        bind(view)
        (activity as? AppCompatActivity)?.let {
            StatusBarConfiguration.default.set(it)
        }
        return view
    }

    /**
     * The steps only read the response and each touches its own views, so their order does not
     * matter for the result.
     */
    private fun bind(view: View) {
        response?.let {
            bindLabels(response!!, view)
            bindColors(response!!, view)
            bindImageOrVideo(response!!, view)
            bindNotificationIncentive(response!!.notificationIncentive, view)
            setClickListener(response!!, view)
        }
    }

    private fun bindLabels(response: BaseResponseEmag, view: View) {
        view.findViewById<FontTextView>(R.id.tvTitle).text = response.message
        view.findViewById<FontTextView>(R.id.btnRetry).text = response.buttonLabel
    }

    private fun bindColors(response: BaseResponseEmag, view: View) {
        // Without error colors, the layout's own colors stay in place.
        val errorColor = response.errorColors ?: return
        view.findViewById<ConstraintLayout>(R.id.clParent)
            .setBackgroundColor(errorColor.backgroundColor.normalize())
        view.findViewById<FontTextView>(R.id.btnRetry)
            .setTextColor(errorColor.buttonTextColor.normalize())
        view.findViewById<FontTextView>(R.id.btnRetry)
            .setBackgroundColor(errorColor.buttonBackgroundColor.normalize())
        // The notification button takes the same text and background colors as the retry button.
        view.findViewById<CardView>(R.id.cvNotification)
            .findViewById<AppCompatTextView>(R.id.btnNotification)
            .setTextColor(errorColor.buttonTextColor.normalize())
        view.findViewById<CardView>(R.id.cvNotification)
            .findViewById<AppCompatTextView>(R.id.btnNotification)
            .setBackgroundColor(errorColor.buttonBackgroundColor.normalize())
        view.findViewById<FontTextView>(R.id.tvTitle)
            .setTextColor(errorColor.textColor.normalize())
    }

    private fun bindImageOrVideo(response: BaseResponseEmag, view: View) {
        if (shouldDisplayVideo(response)) {
            bindVideo(response, view)
        } else {
            bindImage(response, view)
        }
    }

    private fun bindNotificationIncentive(notificationIncentive: NotificationIncentive?, view: View) {
        val viewGroup = view.findViewById<CardView>(R.id.cvNotification)
        // Visible only when an incentive exists, notifications are off and its text is non-empty;
        // in every other case the card is GONE. For example, with notifications enabled, the card
        // stays hidden even when it has text.
        viewGroup.visibility = notificationIncentive
            ?.takeIf {
                !areNotificationsEnabled && it.text?.isNotEmpty().normalize()
            }
            ?.run {
                viewGroup.findViewById<AppCompatTextView>(R.id.tvNotificationLabel).text = text
                image?.run {
                    Glide
                        .with(viewGroup.context)
                        .load(this)
                        .into(viewGroup.findViewById<AppCompatImageView>(R.id.ivNotificationIcon))
                    viewGroup.findViewById<AppCompatImageView>(R.id.ivNotificationIcon).show()
                } ?: viewGroup.findViewById<AppCompatImageView>(R.id.ivNotificationIcon).hide()
                View.VISIBLE
            } ?: View.GONE

    }

    private fun setClickListener(response: BaseResponseEmag, view: View) {
        view.findViewById<FontTextView>(R.id.btnRetry).setOnClickListener {
            when {
                // Upgrade and fallback errors open the response link. All other types, server
                // error and blackout included, call onRetry.
                response.isUpgradeResponseErrorType || response.isFallbackResponseErrorType -> {
                    openUrl(response.link)
                }
                else -> {
                    when {
                        response.isServerErrorResponseErrorType || response.isBlackoutResponseErrorType -> {
                            onRetryListener?.onRetry()
                        }
                        else -> {
                            onRetryListener?.onRetry()
                        }
                    }
                }
            }
        }

        view.findViewById<CardView>(R.id.cvNotification)
            .findViewById<AppCompatTextView>(R.id.btnNotification)
            .setOnClickListener {
                // Skipped when the fragment is no longer attached, since context is null then.
                context?.let { Navigator.navigateToPushSettingsActivity(it) }
            }
    }

    private fun openUrl(link: String?) {
        // A null link does nothing. Failures from starting the intent, such as no app able to
        // handle the URI, are printed and swallowed.
        try {
            link?.let {
                Intent(Intent.ACTION_VIEW, Uri.parse(it))
            }?.apply {
                startActivity(this@apply)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    private fun bindVideo(response: BaseResponseEmag, view: View) {
        loadImage(
            response.errorAnimation?.video?.thumbnail ?: response.image.orEmpty(), -1, view
        )
        view.findViewById<ImageView>(R.id.btnPlayVideo).run {
            show()
            setOnClickListener {
                context?.let { context ->
                    response.errorAnimation?.video?.mp4?.run {
                        startActivity(
                            GalleryVideoPlayActivity.getStartIntent(
                                context, this, null
                            )
                        )
                    }
                }

            }
        }
    }

    private fun bindImage(response: BaseResponseEmag, view: View) {
        // With animations, a random animation URL is used and loopingNumber replaces -1 only when
        // positive: 3 gives 3, while 0 keeps -1. Otherwise the response image is used, and url
        // stays empty when there is none.
        var url = ""; var loopCount = -1; if (response.hasErrorAnimation()) {
        response.errorAnimation?.loopingNumber?.run {
            loopCount = this@run.takeIf { value ->
                value > 0
            } ?: loopCount
        }; response.errorAnimation?.animationUrls?.getRandom()?.run {
        url = this@run
    }
    } else {
        response.image?.run {
            url = this@run
        }
    }; view.findViewById<ImageView>(R.id.btnPlayVideo).run {
        hide()
    }; loadImage(url, loopCount, view)
    }

    /**
     * Nothing loads when the fragment has no activity. Only the source data is cached on disk, and
     * the request runs at high priority.
     */
    private fun loadImage(imageUrl: String, loopCount: Int, view: View) {
        (activity?.run {
            Glide.with(this).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.HIGH)
                .into(object : DrawableImageViewTarget(view.findViewById<ImageView>(R.id.ivImage)) {
                    // A GIF gets its loop count before Glide shows and starts it
                    override fun setResource(resource: Drawable?) {
                        (resource as? GifDrawable)?.setLoopCount(loopCount)
                        super.setResource(resource)
                    }
                })
        })
    }

    // The video gets the same chance of being picked as each animation
    private fun shouldDisplayVideo(response: BaseResponseEmag): Boolean {
        // With 3 animation URLs, nextInt(4) returns 0 to 3 and the video wins only on 0, one time
        // in four. Without a video, no random number is drawn.
        return response.hasErrorVideo() && response.getNextRandomAnimationPosition() == 0
    }

    private fun BaseResponseEmag.getNextRandomAnimationPosition(): Int {
        // The bound is the animation count plus one, the extra slot standing for the video.
        return Random().nextInt(getErrorAnimationCount() + 1)
    }

    fun BaseResponseEmag.hasErrorVideo(): Boolean = errorAnimation?.video?.mp4?.isNotEmpty().normalize()

    private fun BaseResponseEmag.hasErrorAnimation(): Boolean = errorAnimation?.animationUrls?.isNotEmpty().normalize()

    /**
     * With no animations the count is 0, so nextInt(1) is always 0 and an existing video is always
     * chosen.
     */
    private fun BaseResponseEmag.getErrorAnimationCount() = errorAnimation?.animationUrls?.size ?: 0

    companion object {
        private const val KEY_RESPONSE = "KEY_RESPONSE"

        @JvmStatic
        fun newInstance(response: BaseResponseEmag) = FragmentInternalError()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_RESPONSE, response)
                }
            }
    }
}
