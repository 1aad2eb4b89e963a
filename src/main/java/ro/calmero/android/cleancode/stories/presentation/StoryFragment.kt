/*
 * Plays one story as a sequence of full-screen chapters, each shown as a video, a product card or
 * an image, with a segmented progress bar that moves to the next chapter when a segment ends. The
 * story arrives as a parcelable argument from newInstance and is read lazily, and setupView binds
 * its first chapter without starting it, so onResume is what starts playback and progress.
 * currentChapterPos and player are shared by the tap handler, nextChapter, prevChapter and bind,
 * which rebuild the media view for each chapter. Reaching either end of the chapter list is handed
 * to the host through StoryNavigationListener, and chapter impressions and story closes are
 * reported to TrackingManager.
 */
package ro.calmero.android.cleancode.stories.presentation

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.getAnimationDurationScale
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel
import ro.calmero.android.data_sdk.navigation.story.domain.AdditionalTrackingInfo
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.StoriesTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.utils.replaceOrAddQueryParamToUrl
import ro.calmero.android.databinding.FragmentStoryBinding

class StoryFragment : EmagFragment() {

    /**
     * Callbacks through which the host moves between stories or dismisses them; this fragment only
     * changes chapters within its own story.
     */
    interface StoryNavigationListener {
        fun onClose()
        fun onNextStory()
        fun onPrevStory()
    }

    /**
     * Set by the host; when it is null, close, next-story and previous-story requests are dropped.
     */
    var navigationListener: StoryNavigationListener? = null
    /**
     * Holds at most one player at a time: each bind path releases the previous one before building
     * or dropping it.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Index into chapterUiModels shared by the progress bar, tracking and navigation; nextChapter
     * and prevChapter clamp it to the list bounds.
     */
    private var currentChapterPos = 0

    /**
     * Resolved on first access from the arguments written by newInstance, using the typed
     * getParcelable on API 33 and later; it is null if the fragment was created without them.
     */
    private val storyUiModel: StoryListingUiModel.StoryUiModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(keyStory, StoryListingUiModel.StoryUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(keyStory)
            }
        }
    }

    /**
     * Filled from the story in setupView; it stays empty when there is no story, so every index
     * lookup goes through getOrNull.
     */
    private var chapterUiModels: List<StoryListingUiModel.StoryChapterUiModel> = emptyList()

    /**
     * System animator scale; at 0 the progress bar is never started, so chapters do not advance on
     * their own.
     */
    private var animationDurationScale = 1f
    private var isAnimationEnabled = true

    private var _binding: FragmentStoryBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Built once when the fragment is created and used to turn a chapter's product into a listing
     * model.
     */
    private val productConfig: ProductListingConfig = ProductListingConfig.create(
        RemoteConfigInjection.provideRemoteConfigAdapter(),
        screenWidth
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStoryBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    /**
     * Undoes the pause that a touch down applies to both the progress bar and the video.
     */
    fun resumeProgress() {
        binding.progressBar.resume()
        player?.play()
    }

    /**
     * Reports the chapter being viewed when the story is closed, and only when both the story and
     * a chapter exist at currentChapterPos.
     */
    fun trackFinish() {
        storyUiModel?.let {
            chapterUiModels.getOrNull(currentChapterPos)?.let { chapter ->
                TrackingManager.trackStoryChapterClosed(it, chapter)
            }
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        view.context.let {
            animationDurationScale = it.getAnimationDurationScale()
            isAnimationEnabled = animationDurationScale > 0f
        }

        // A short tap switches chapters by screen half; holding pauses until release
        var downTime = 0L
        // Returning true consumes the whole gesture so ACTION_UP is delivered here. For example,
        // on a 1080 px wide view, a 200 ms tap at x = 300 is left of 540 and goes to the previous
        // chapter.
        binding.touchy.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    binding.progressBar.pause()
                    player?.pause()
                }
                // A cancelled gesture never produces ACTION_UP, so playback is resumed here
                // instead of staying paused.
                MotionEvent.ACTION_CANCEL -> {
                    resumeProgress()
                }
                MotionEvent.ACTION_UP -> {
                    if (System.currentTimeMillis() - downTime < 400) {
                        if (event.x < binding.touchy.width / 2) {
                            prevChapter()
                        } else {
                            nextChapter()
                        }
                    } else {
                        binding.progressBar.resume()
                        player?.play()
                    }
                }
            }
            true
        }

        // Margins are only reapplied when the inset values change
        var lastBottom = 0
        var lastTop = 0
        // The top margin is the larger of the top system bar inset and the cutout's safe top, for
        // example max(63, 80) = 80. When navigation bars are hidden, both the bar top and bottom
        // count as 0, and a zero value is never applied.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            if (!windowInsets.isConsumed) {
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val navBars = if (windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    systemBars
                } else {
                    null
                }
                val pitsTop = navBars?.top ?: 0
                val pitsTopCutout = windowInsets.displayCutout?.safeInsetTop ?: 0
                val finalTop = maxOf(pitsTop, pitsTopCutout)
                val finalBottom = navBars?.bottom ?: 0

                if (finalBottom != 0 && finalBottom != lastBottom) {
                    lastBottom = finalBottom
                    binding.button.apply {
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.bottomMargin = finalBottom
                        this.layoutParams = layoutParams
                    }
                }

                if (finalTop != 0 && finalTop != lastTop) {
                    lastTop = finalTop
                    binding.clContent.apply {
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = finalTop
                        this.layoutParams = layoutParams
                    }
                }
            }

            // Returning CONSUMED stops child views from applying the same insets a second time.
            WindowInsetsCompat.CONSUMED
        }

        // The first image is preloaded and the first chapter bound without auto-start; progress
        // and playback only begin in onResume.
        storyUiModel?.let {
            chapterUiModels = it.chapters
            chapterUiModels.firstOrNull()?.let { chapter ->
                Glide.with(requireContext())
                    .load(chapter.imageUrl)
                    .preload()
            }

            binding.tvTitle.text = it.title
            binding.progressBar.bind(chapterUiModels.size)

            startChapters()
        }

        binding.ivClose.setOnClickListener {
            trackFinish()
            navigationListener?.onClose()
        }

        binding.ivMuteToggle.setOnClickListener { toggleVolumeButton(true) }
    }

    /**
     * Leaving the screen rewinds the video and resets the current segment, so resuming replays the
     * chapter from its start.
     */
    override fun onPause() {
        super.onPause()
        player?.stop()
        player?.seekTo(0)

        binding.progressBar.stop()
        binding.progressBar.resetForPosition(currentChapterPos)
    }

    override fun onResume() {
        super.onResume()

        // The impression is only recorded if the fragment is still resumed after 500 ms, so a
        // story swiped past quickly is not counted; hasBeenTracked keeps each chapter object to a
        // single impression.
        Handler().postDelayed({
            if (isResumed) {
                chapterUiModels.getOrNull(currentChapterPos)?.let {
                    if (!it.hasBeenTracked()) {
                        it.markAsTracked()
                        storyUiModel?.let { story ->
                            TrackingManager.trackStoryChapterImpression(story, it)
                        }
                    }
                }
            }
        }, 500)

        val localPlayer = player

        // A player that was stopped in onPause is either already READY and just resumed, or
        // prepared again with a one-shot listener that resumes the progress bar once it reaches
        // READY.
        if (localPlayer != null && !localPlayer.isPlaying.normalize()) {
            when (localPlayer.playbackState) {
                Player.STATE_READY -> {
                    localPlayer.play()
                    binding.progressBar.resume(
                        onEnd = { nextChapter() },
                        onHalfWayThrough = { changeButtonBackground(true) }
                    )
                }
                else -> {
                    localPlayer.playWhenReady = true
                    localPlayer.addListener(object : Player.EventListener {
                        override fun onPlaybackStateChanged(state: Int) {
                            super.onPlaybackStateChanged(state)
                            when (state) {
                                Player.STATE_READY -> {
                                    binding.progressBar.resume(
                                        onEnd = { nextChapter() },
                                        onHalfWayThrough = { changeButtonBackground(true) }
                                    )

                                    player?.removeListener(this)
                                }
                            }
                        }
                    })
                    localPlayer.prepare()
                }

            }
        } else {
            // Covers chapters with no player and a player that is still playing: the button
            // colours are reset and the progress bar is resumed.
            changeButtonBackground(false)
            binding.progressBar.resume(
                onEnd = { nextChapter() },
                onHalfWayThrough = { changeButtonBackground(true) }
            )
        }
    }

    /**
     * Always starts from the first chapter; with an empty chapter list nothing is bound.
     */
    private fun startChapters() {
        currentChapterPos = 0
        chapterUiModels.getOrNull(currentChapterPos)?.let {
            bind(it, autoStart = false)
        }
    }

    /**
     * When moving past the last chapter, the index is clamped back to it (3 chapters: 2 becomes 3,
     * then back to 2) and the host is asked for the next story. Otherwise the following chapter's
     * image is preloaded and the new chapter is bound.
     */
    private fun nextChapter() {
        currentChapterPos += 1
        if (currentChapterPos >= chapterUiModels.size) {
            currentChapterPos = chapterUiModels.size - 1
            navigationListener?.onNextStory()
        } else {
            chapterUiModels.getOrNull(currentChapterPos + 1)?.let {
                Glide.with(requireContext())
                    .load(it.imageUrl)
                    .preload()
            }

            chapterUiModels.getOrNull(currentChapterPos)?.let { chapter ->
                if (!chapter.hasBeenTracked()) {
                    chapter.markAsTracked()
                    storyUiModel?.let {
                        TrackingManager.trackStoryChapterImpression(it, chapter)
                    }
                }
                bind(chapter)
            }
        }
    }

    /**
     * The button is light text on a secondary tint until its segment is halfway done, then black
     * text on white.
     */
    private fun changeButtonBackground(pastHalfway: Boolean) {
        binding.button.setTextColor(Pocket.getColor(if (pastHalfway) R.color.black else R.color.white))
        binding.button.backgroundTintListColor(
            if (pastHalfway) {
                R.color.white
            } else {
                R.color.secondary_icon_background
            }
        )
    }

    /**
     * From chapter 0 the index stays at 0 and the host is asked for the previous story; progress
     * is resumed because the touch down had paused it.
     */
    private fun prevChapter() {
        currentChapterPos -= 1
        if (currentChapterPos < 0) {
            currentChapterPos = 0
            navigationListener?.onPrevStory()
            resumeProgress()
        } else {
            chapterUiModels.getOrNull(currentChapterPos)?.let {
                bind(it)
            }
        }
    }

    /**
     * A chapter with a timeoutSeconds of 0 or less lasts 5000 ms. All media views are hidden
     * first, and then exactly one of the video, product or image paths shows its own.
     */
    private fun bind(chapter: StoryListingUiModel.StoryChapterUiModel, autoStart: Boolean = true) {
        var timeout = if (chapter.timeoutSeconds > 0) chapter.timeoutSeconds * 1000 else 5_000L
        binding.apply {
            progressBar.resetForPosition(currentChapterPos)
            this.videoView.hide()
            this.ivImage.hide()
            this.ivMuteToggle.hide()
            this.llProduct.parent.hide()
        }

        // Dividing by the animator scale keeps real time constant: at scale 0.5, 5000 ms becomes
        // 10000 ms of animator time.
        fun startProgressAnimation(autoStart: Boolean) {
            if (animationDurationScale > 0f) {
                timeout = (timeout / animationDurationScale).toLong()
            }
            if (isAnimationEnabled) {
                binding.progressBar.startProgress(
                    position = currentChapterPos,
                    timeout = timeout,
                    autoStart = autoStart,
                    onEnd = { nextChapter() },
                    onHalfWayThrough = { changeButtonBackground(true) }
                )
            }
        }

        // The progress bar waits for the player to be ready and then uses the video's duration in
        // place of the chapter timeout; a chapter with no mp4 shows nothing from this path.
        fun bindVideo(autoStart: Boolean) {
            chapter.video?.mp4?.let {
                preparePlayer(
                    url = it,
                    autoStart = autoStart
                ) { d ->
                    timeout = d
                    startProgressAnimation(autoStart)
                    toggleVolumeButton(false)
                    toggleVolumeButton(false)
                }
                binding.videoView.player = player
                binding.videoView.show()
                binding.ivMuteToggle.show()
            }
        }

        // The previous player is released so that no audio from an earlier video chapter continues
        // under the product card.
        fun bindProduct(product: Product, autoStart: Boolean) {
            player?.release()
            player = null

            val productModel = ProductListingModel.create(product, config = productConfig)
            binding.llProduct.apply {
                // The empty click lambda and the constant false handler leave the gallery without
                // interaction here.
                this.imageGallery.bind(productModel.core.images, {}, { false })
                this.pricesView.bind(productModel.core.processedPrices)
                this.tvName.text = productModel.core.processedName
                this.ratingsView.bind(productModel.core.feedback)

                this.parent.show()

                startProgressAnimation(autoStart)
            }
        }

        fun bindImage(autoStart: Boolean) {
            binding.ivImage.show()

            player?.release()
            player = null

            Glide.with(requireContext())
                .load(chapter.imageUrl)
                .dontAnimate()
                .into(binding.ivImage)

            startProgressAnimation(autoStart)
        }

        // Order of precedence: a video wins over everything else, and a product is shown only for
        // stories of type "rec"; all other chapters fall back to the image.
        val story = storyUiModel
        val product = chapter.product
        if (chapter.video?.mp4 != null) {
            bindVideo(autoStart)
        } else if (story?.type == "rec" && product != null) {
            bindProduct(product, autoStart)
        } else {
            bindImage(autoStart)
        }

        binding.tvTitle.text = chapter.title

        binding.button.apply {
            // The button is shown only when both the label and the deeplink are non-empty.
            visibility = if (chapter.button?.label.isNullOrEmpty().not() && chapter.button?.deeplink.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            text = chapter.button?.label
            setOnClickListener {
                chapter.product.let {
                    // For a "rec" story with a product, the product page is opened; otherwise the
                    // chapter deeplink is opened, with a ref_story query parameter added or
                    // replaced by the story tracking key, which also goes into the referer link.
                    if (story?.type == "rec" && it != null) {
                        openProduct(it, story?.additionalTrackingInfo, StoriesTracker.trackingKeys(story, chapter))
                    } else {
                        val refStory = StoriesTracker.trackingKeys(story, chapter)
                        val deeplink = replaceOrAddQueryParamToUrl(
                            url = chapter.button?.deeplink.orEmpty(),
                            key = "ref_story",
                            value = refStory
                        )
                        val utm = RefererProd.Builder()
                            .url(RefererTrackerLinks.HOME.value)
                            .refStory(refStory)
                            .build()
                            .link
                        DeepLinkHandler.open(
                            context = requireContext(),
                            uriString = deeplink,
                            referer = utm
                        )
                    }
                }
            }
        }

        // Each newly bound chapter starts with the pre-halfway button colours.
        changeButtonBackground(false)
    }

    /**
     * Builds a referer link and product arguments carrying the provider, recId, refCode and story
     * key, then opens a standalone product details screen through runWithContext.
     */
    private fun openProduct(product: Product?, tracking: AdditionalTrackingInfo?, refStory: String) {
        product?.let {
            val provider = tracking?.provider
            val recId = tracking?.recId
            val listingType = it.refCode
            val refProd = RefererProd.Builder()
                .product(product)
                .url(RefererTrackerLinks.HOME.value)
                .provider(tracking?.provider)
                .recId(tracking?.recId)
                .refCode(product.refCode)
                .refStory(refStory)
                .build()
            val type = ProductDetailsDestinationType.Standalone

            val args = ProductArgs.create(
                product = product,
                referer = refProd.link,
                provider = provider,
                recId = recId,
                refCode = listingType,
                refStory = refStory,
                destinationType = type,
            )
            runWithContext { ctx ->
                ProductDetailsHelper.open(ctx, args)
            }
        }
    }

    /**
     * With update set, the volume flips between 0 and 1. The icon then reflects the current
     * volume, and when there is no player it shows the volume-up state.
     */
    private fun toggleVolumeButton(update: Boolean) {
        if (update) {
            player?.let {
                it.volume = if (it.volume == 0f) 1f else 0f
            }
        }

        val resDrawable = if (player?.volume == 0f) {
            R.drawable.ic_round_volume_off_24
        } else {
            R.drawable.ic_round_volume_up_24
        }
        binding.ivMuteToggle.setImageDrawable(
            binding.ivMuteToggle.context.getDrawableCompat(resDrawable)
        )
    }

    /**
     * Replaces any existing player with a new one for url. playWhenReady follows autoStart, so
     * chapters bound from setupView are prepared but stay paused.
     */
    private fun preparePlayer(url: String, autoStart: Boolean, onReady: (Long) -> Unit) {
        player?.release()
        player = null
        runWithContext { context ->
            player = SimpleExoPlayer.Builder(context).build()
        }
        player?.playWhenReady = autoStart

        val mediaItem = MediaItem.fromUri(url)

        player?.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_READY -> {
                        // onReady fires once with the duration in milliseconds, or 5000 if the
                        // player has already been dropped, because the listener removes itself
                        // straight after.
                        onReady.invoke(player?.duration ?: 5_000)

                        player?.removeListener(this)
                    }
                }
            }
        })
        player?.setMediaItem(mediaItem)
        player?.prepare()
    }

    /**
     * Releases the last player, which the bind paths otherwise only release when they replace it.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    companion object {
        private const val keyStory = "keyStory"
        /**
         * Stores the story under keyStory, where the lazy storyUiModel reads it back.
         */
        fun newInstance(story: StoryListingUiModel.StoryUiModel): StoryFragment {
            val fragment = StoryFragment()
            val bundle = Bundle()
            bundle.putParcelable(keyStory, story)
            fragment.arguments = bundle
            return fragment
        }
    }

}
