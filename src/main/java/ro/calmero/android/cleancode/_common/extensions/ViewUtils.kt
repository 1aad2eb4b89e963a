package ro.calmero.android.cleancode._common.extensions

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Annotation
import android.text.Editable
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.detaches
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode._common.utils.InAppURLSpan
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsWalletVH
import ro.calmero.android.utils.ImeUtils
import ro.calmero.android.utils.TouchDelegateWithReset
import ro.calmero.android.utils.objects.SimpleSpanBuilder
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Updates the content of a view only if it exists, otherwise hides the view.
 */
@JvmOverloads
inline fun <T> View.updateViewOrHide(content: T?, hideVisibility: Int = View.GONE, update: (View, T) -> Unit) {
    // update runs before the view becomes visible, so the content is in place when it is shown.
    if (content != null) {
        update(this, content)
        visibility = View.VISIBLE
    } else {
        visibility = hideVisibility
    }
}

/** Hides the view with the specified [hideVisibility]. Default [View.GONE]. */
fun View.hide(hideVisibility: Int = View.GONE) {
    visibility = hideVisibility
}

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Expands the touch area of this view by the given amounts, through a touch delegate set on [parentView]. */
@JvmOverloads
fun View.expandViewHitAreaBy(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    parentView: ViewGroup = parent as ViewGroup
) {
    // The hit rect is read inside post() so the view has been laid out first; a rect read earlier
    // can be empty. The parent holds one touch delegate, so this replaces any delegate set on it
    // before.
    parentView.post {
        val rect = Rect()
        getHitRect(rect)

        // Left and top move outward by subtracting, right and bottom by adding. For example, a hit
        // rect of (10, 10, 50, 50) with all amounts 8 becomes (2, 2, 58, 58).
        rect.left -= left
        rect.top -= top
        rect.right += right
        rect.bottom += bottom

        parentView.touchDelegate = TouchDelegateWithReset(rect, this)
    }
}

/** Hides IME (Input Method Editor) if visible. */
fun View.hideIme() {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // With no window token, as for a detached view, no keyboard is hidden.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/** Shows IME (Input Method Editor) always. */
fun View.showIme() {
    // The cast has no null check, unlike hideIme. SHOW_IMPLICIT asks for the keyboard without
    // forcing it.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Updates the [View] with the supplied [resource] as background but keeps the original padding. */
fun View.setBackgroundWithRetainedPadding(@DrawableRes resource: Int) {
    // A new background drawable can replace the view's padding with its own. The four values are
    // saved first and put back once the drawable is set.
    val paddingBottom = paddingBottom
    val paddingTop = paddingTop
    val paddingRight = paddingRight
    val paddingLeft = paddingLeft
    this.background = context.getDrawableCompat(resource)
    // setPadding takes left, top, right, bottom, which matches the paddingLeft and paddingRight
    // values saved above.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

/**
 * Changes the background shape of a [View] to a rectangle with a certain [radius].
 */
fun View.setCornerRadius(radius: Float) {
    val shape = GradientDrawable()
    shape.cornerRadius = radius
    background = shape
}

/**
 * Returns an [Observable] of clicks on the [View], that delays re-emission for the specified [throttleDuration]
 * (in seconds).
 */
fun View.clicksWithThrottle(throttleDuration: Long = 2): Observable<Unit> =
    clicks()
        .throttleFirst(throttleDuration, TimeUnit.SECONDS)

/** Assigns the specified OnClickListener to the view with a click throttle debouncer. */
fun View.setOnClickListenerWithThrottle(throttleDuration: Long = 2, listener: (View) -> Unit) {
    // The listener runs before the view is disabled, so the first click is always handled. Clicks
    // stay blocked until the delayed re-enable.
    setOnClickListener {
        listener(it)
        this.isEnabled = false
        // The duration is in seconds and postDelayed wants milliseconds. For example, the default
        // 2 becomes 2000 ms.
        postDelayed({ this.isEnabled = true }, throttleDuration * 1000)
    }
}

/** Sets an OnTouchListener to close the keyboard when the view is touched. */
fun View.hideKeyboardOnTouch() {
    setOnTouchListener { view, _ ->
        ImeUtils.hideIme(view)
        false
    }
}

/** Inflates [childResId] into this [ViewGroup], runs [childInitializer] on it and adds it as a child. */
@JvmOverloads
inline fun <reified T : View> ViewGroup.inflateViewIntoSelf(
    @LayoutRes childResId: Int,
    inflater: LayoutInflater = LayoutInflater.from(context),
    childInitializer: T.() -> Unit = {}
): T {
    // attachToRoot is false so the child gets layout params generated by this parent but is not
    // yet attached. It is added explicitly after the initializer runs. The cast throws if the root
    // of the layout is not a T.
    val child = inflater.inflate(childResId, this, false) as T
    child.apply(childInitializer)
    addView(child)

    return child
}

/** Sets the value to start-end margins. */
fun ViewGroup.LayoutParams.setBannerMargin(margin: Int) {
    (this as ViewGroup.MarginLayoutParams).apply {
        marginStart = margin
        marginEnd = margin
    }
}

/**
 * Updates the [TextView]'s text from the specified [CharSequence] or hides it
 * if the CharSequence is null or empty.
 */
@JvmOverloads
fun TextView.setTextAndVisibility(textContent: CharSequence?, hideVisibility: Int = View.GONE) {
    if (textContent.isNullOrEmpty()) {
        visibility = hideVisibility
    } else {
        text = textContent
        visibility = View.VISIBLE
    }
}

/**
 * Sets the text from [stringRes] (with the optional [prefix] and [suffix]), turning its `link` annotations
 * into clickable [InAppURLSpan]s, or hides the view if the resulting text is empty.
 */
@JvmOverloads
fun TextView.setTextWithLinks(
    @StringRes stringRes: Int,
    @StringRes prefix: Int? = null,
    @StringRes suffix: Int? = null,
    hideVisibility: Int = View.GONE,
    skipOpenInApp: Boolean = true
) {
    val spannable = SpannableStringBuilder()
    prefix?.let {
        spannable.append(context.getText(it))
    }
    spannable.append(context.getText(stringRes))
    suffix?.let {
        spannable.append(context.getText(it))
    }

    // Annotation spans are read from the builder, where prefix, resource and suffix text keep
    // their spans. The SpannableString copy has the same text, so start and end offsets from the
    // builder still apply to it.
    val annotations = spannable.getSpans(0, spannable.length, Annotation::class.java)
    val spannableString = SpannableString(spannable)
    annotations.forEach { annotation ->
        if (annotation.key == "link") {
            // A `link` annotation with a null value gets an empty URL instead of being skipped.
            spannableString.setSpan(
                InAppURLSpan(annotation.value ?: "", skipOpenInApp),
                spannable.getSpanStart(annotation),
                spannable.getSpanEnd(annotation),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Emptiness is checked after prefix and suffix are joined, so the view is shown when any of
    // the three parts has text.
    if (spannableString.isNotEmpty()) {
        text = spannableString
        movementMethod = LinkMovementMethod.getInstance()
        visibility = View.VISIBLE
    } else {
        visibility = hideVisibility
    }
}

/** Sets [text], linkifies its web URLs and sends the clicked link URL to [onLinkClick]. */
fun TextView.makeLinksClickableWithCallback(text: String, onLinkClick: (String) -> Unit) {
    this.text = text
    webLinkify()
    movementMethod = LinkMovementMethod.getInstance()
    isClickable = true
    isFocusable = true
    linksClickable = true

    // The text is copied after linkify so the URLSpans it added can be read and swapped. Only the
    // copy assigned back at the end carries the callback spans.
    val spannable = SpannableStringBuilder(this.text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    spans.forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        // The URL is captured per span so each ClickableSpan reports its own link.
        val url = span.url

        // Spans with a negative start, an end past the text or no length are left as plain
        // URLSpans.
        if (start >= 0 && end <= spannable.length && start < end) {
            spannable.removeSpan(span)
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onLinkClick(url)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                        ds.color = android.graphics.Color.BLUE
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Setting the text again is required; edits to the builder do not reach the view until then.
    this.text = spannable
}

/**
 * Updates the [TextView]'s text from the specified [CharSequence] or hides it
 * if the CharSequence is null or empty.
 */
@JvmOverloads
inline fun <T : CharSequence> TextView.updateOrHide(
    content: T?,
    hideVisibility: Int = View.GONE,
    update: (TextView, T) -> Unit
) {
    // A null or empty value hides the view and skips update, so update only ever gets non-empty
    // content.
    if (!content.isNullOrEmpty()) {
        update(this, content)
        visibility = View.VISIBLE
    } else {
        visibility = hideVisibility
    }
}

/**
 * Makes the [TextView] text's links focusable, if they happen to be linkable/clickable in the first place.
 * */
fun TextView.makeLinksFocusable() {
    // LinkMovementMethod is set only when links are marked clickable and no such method is already
    // set.
    if (movementMethod !is LinkMovementMethod && this.linksClickable) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Applies all lambda changed to specified TextView
 */
fun TextView.addTextChanged(
    afterTextChanged: ((Editable) -> Unit)? = null,
    beforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    onTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            afterTextChanged?.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeTextChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s, start, before, count)
        }
    })
}

/** Replaces compound drawables with drawables from resource. A 0 resource removes the drawable at that position. */
@JvmOverloads
fun TextView.setExtCompoundDrawables(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * Sets the text style for this view. The entire text style (text size, color, appearance,
 * etc) is set with just one call through the resource ID.
 *
 * The [ctx] is not used.
 */
fun TextView.setCompatTextAppearance(ctx: Context, resId: Int) {
    setTextAppearance(resId)
}

/** Sets an ImageView's image to the specified URL or hides the view if the URL is null. */
fun ImageView.setImageAndVisibility(url: String?, hideVisibility: Int, size: Int = 0) {
    // The view is hidden when url is null, or when runIfNotEmpty yields null. show() runs only
    // after the load request has been made.
    url?.runIfNotEmpty {
        // A positive size loads a square of size by size pixels. Zero or less keeps Glide's own
        // sizing.
        if (size > 0) {
            Glide.with(context).load(it).override(size, size).into(this)
        } else {
            Glide.with(context).load(it).into(this)
        }
        show()
    } ?: hide(hideVisibility)
}

/**
 * Sets the image of the specified [ImageView] to the supplied GIF URL, if it is not null or empty.
 * If the URL is null, then the view will be hidden.
 */
fun ImageView.loadGif(url: String?, loopCount: Int = GifDrawable.LOOP_FOREVER, hideVisibility: Int = View.GONE) {
    url?.runIfNotEmpty {
        Glide.with(this)
            .asGif()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .priority(Priority.HIGH)
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false.also {
                    // The loop count can only be set on the decoded GifDrawable, so it is set
                    // here. Returning false lets Glide still put the drawable into the view.
                    resource.setLoopCount(loopCount)
                }

                // Returning false leaves failure handling to Glide; the view stays shown.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ) = false
            })
            .into(this)
        show()
    } ?: hide(hideVisibility)
}

/** Converts this Boolean to a View visibility integer. */
fun Boolean.toVisibility(hideVisibility: Int = View.GONE) = if (this) View.VISIBLE else hideVisibility

/**
 * Simplifies FragmentTransaction to a lamba expression.
 *
 * Example:
 * ```
 *      supportFragmentManager.inTransaction {
 *          add(SomeFragment())
 *      }
 * ```
 */
inline fun FragmentManager.inTransaction(block: FragmentTransaction.() -> FragmentTransaction) {
    // The block must return the transaction it built, and commit() runs on that returned value.
    beginTransaction().block().commit()
}

/**
 * Toggles the 'scroll', 'enter always' and 'snap' scroll flags for the supplied [AppBarLayout] layout params.
 *
 * @param shouldScroll Default is true - the flags are set. False - scrolling is disabled.
 */
fun ViewGroup?.toggleScrollableMode(shouldScroll: Boolean = true) {
    // The flags are combined with bitwise or. NO_SCROLL replaces all of them, and a view without
    // AppBarLayout params is left unchanged.
    val scrollFlags =
        if (shouldScroll) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
    (this?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = scrollFlags
}

/** Gets first visible item index of this [RecyclerView] if it's items represented by a [LinearLayoutManager] */
fun RecyclerView.getFirstVisibleItem(): Int? {
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    // findFirstVisibleItemPosition returns a negative value when nothing is visible, and that
    // becomes null. Other layout managers also give null.
    return linearLayoutManager?.findFirstVisibleItemPosition()?.takeIf { it >= 0 }
}

/**
 * Invokes [function] with the view height, waiting for the next global layout if the height is still 0
 * (the [View] was not laid out in the view hierarchy yet).
 * */
inline fun <T : View> T.getHeightAsync(crossinline function: (Int) -> Unit) {
    // A height of 0 is taken to mean the view has not been laid out, so a view really laid out at
    // 0 height waits for the next layout pass.
    if (height == 0) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before calling function, so function runs once per
                // call.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(height)
            }
        })
    } else {
        function(height)
    }
}

fun View.backgroundTintListColor(@ColorRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(context.getColorCompat(colorRes))
}

fun ImageView.imageTintListColor(@ColorRes colorRes: Int) {
    imageTintList = ColorStateList.valueOf(context.getColorCompat(colorRes))
}

/** Adds an animator listener that forwards each animation event to the matching optional callback. */
fun LottieAnimationView.animationListener(
    onAnimationRepeat: (() -> Unit)? = null,
    onAnimationEnd: (() -> Unit)? = null,
    onAnimationCancel: (() -> Unit)? = null,
    onAnimationStart: (() -> Unit)? = null
) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            onAnimationRepeat?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            onAnimationCancel?.invoke()
        }

        override fun onAnimationStart(animation: Animator) {
            onAnimationStart?.invoke()
        }
    })
}

/**
 * Returns the first visible item position or Zero if all items are invisible
 */
val LinearLayoutManager.firstVisiblePositionOrZero: Int
    get() = findFirstVisibleItemPosition().takeIf { it >= 0 } ?: 0

/**
 * Returns the last visible item position or Zero if all items are invisible
 */
val LinearLayoutManager.lastVisiblePositionOrZero: Int
    get() = findLastVisibleItemPosition().takeIf { it >= 0 } ?: 0

/**
 *  Like [addOnItemVisibleListener], but a visible `ProductDetailsWalletVH` item is only reported
 *  once at least 50% of its height is visible.
 */
@Deprecated("Use LiveAdapter.onItemVisibleCallback")
fun RecyclerView.addOnItemVisibleListenerPd(
    /**
     * Frequency (in milliseconds) at which to check for changes in the visible items.
     */
    samplingMs: Long = 500,
    onItemVisibleFn: (position: Int) -> Unit
) {
    // The listener needs a LinearLayoutManager; any other manager makes this cast throw.
    val layoutManager = this.layoutManager as LinearLayoutManager

    this.scrollEvents()
        // To avoid spamming the results below, sample the events emitted in the past [samplingMs].
        .sample(samplingMs, TimeUnit.MILLISECONDS)
        // The samples end when the list leaves the window.
        .takeUntil(detaches())
        // From there on out, process the results of scroll events on the main thread.
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { recyclerViewScrollEvent ->
            try {
                // Get the range of currently visible item positions.
                val firstVisibleItemPosition = layoutManager.firstVisiblePositionOrZero
                // Both positions fall back to 0 when nothing is visible. That gives the range
                // 0..0, which the filter drops when the adapter has no items.
                val lastVisibleItemsPosition = layoutManager.lastVisiblePositionOrZero

                // Reduce the original IntRange to IntRange of only valid positions.
                (firstVisibleItemPosition..lastVisibleItemsPosition)
                    .filter { visibleItemPosition ->
                        visibleItemPosition >= 0 &&
                                visibleItemPosition < (adapter?.itemCount ?: 0)
                    }
                    // For each visible item fire a notification on the main thread.
                    .forEach { visibleItemPosition ->
                        val currentHolder = this.findViewHolderForAdapterPosition(visibleItemPosition)
                        if (currentHolder != null && currentHolder is ProductDetailsWalletVH) {
                            // Only ProductDetailsWalletVH items need at least 50 percent of their
                            // height visible. Other items are reported as soon as they are in the
                            // visible range.
                            if (currentHolder.itemView.getVisibleHeightPercentage() >= 50) {
                                // After observeOn the work runs on the main thread, so the
                                // direct branch applies. Either way, onItemVisibleFn runs on
                                // the main thread.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    onItemVisibleFn(visibleItemPosition)
                                } else {
                                    Handler(Looper.getMainLooper()).post {
                                        onItemVisibleFn(visibleItemPosition)
                                    }
                                }
                            }
                        } else {
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                onItemVisibleFn(visibleItemPosition)
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    onItemVisibleFn(visibleItemPosition)
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
                // Any exception is printed and dropped, so one failing event does not end the
                // subscription.
                e.printStackTrace()
            }
        }
}

/**
 * Extension function to add a listener for visibility changes on items in a RecyclerView.
 *
 * @param samplingMs Frequency (in milliseconds) at which to check for changes in the visible items.
 * @param onItemVisibleFn Callback function that will be invoked with the position of each visible item.
 */
@Deprecated("Use LiveAdapter.onItemVisibleCallback")
fun RecyclerView.addOnItemVisibleListener(
    /**
     * Frequency (in milliseconds) at which to check for changes in the visible items.
     */
    samplingMs: Long = 500,
    onItemVisibleFn: (position: Int) -> Unit
) {
    // As above, any layout manager other than LinearLayoutManager makes this cast throw.
    val layoutManager = this.layoutManager as LinearLayoutManager

    this.scrollEvents()
        // To avoid spamming the results below, sample the events emitted in the past [samplingMs].
        .sample(samplingMs, TimeUnit.MILLISECONDS)
        // The samples end when the list leaves the window.
        .takeUntil(detaches())
        // From there on out, process the results of scroll events on the main thread.
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { recyclerViewScrollEvent ->
            try {
                // Get the range of currently visible item positions.
                val firstVisibleItemPosition = layoutManager.firstVisiblePositionOrZero
                // Both positions fall back to 0 when nothing is visible, and the adapter-count
                // filter then drops 0 if there are no items.
                val lastVisibleItemsPosition = layoutManager.lastVisiblePositionOrZero

                // Reduce the original IntRange to IntRange of only valid positions.
                (firstVisibleItemPosition..lastVisibleItemsPosition)
                    .filter { visibleItemPosition ->
                        visibleItemPosition >= 0 &&
                                visibleItemPosition < (adapter?.itemCount ?: 0)
                    }
                    // For each visible item fire a notification on the main thread.
                    .forEach { visibleItemPosition ->
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            onItemVisibleFn(visibleItemPosition)
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                onItemVisibleFn(visibleItemPosition)
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}

/**
 * Calculates the percentage of the [View] height that is visible.
 */
fun View.getVisibleHeightPercentage(): Int {
    val rect = Rect()
    val isVisible = this.getLocalVisibleRect(rect)
    // The visible height comes from the local visible rect; the full height comes from
    // measuredHeight.
    val visibleHeight = (rect.height()).toDouble()

    val viewHeight = this.measuredHeight

    // For example, 150 visible pixels of a 300 pixel view give 50. With a measured height of 0,
    // Double division gives NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
    val heightPercentage = (visibleHeight / viewHeight) * 100
    // When no part of the view is visible, 0 is returned whatever the rect holds.
    return if (isVisible) heightPercentage.toInt() else 0
}

/**
 * Extension function to add a listener for RecyclerView's vertical scroll amount changes.
 *
 * @param samplingMs Frequency (in milliseconds) at which to check for changes in the scroll amount.
 * @param initialScrollAmount Initial scroll amount value.
 * @param onScrollAmountUpdatedFn Callback function that will be invoked with the updated scroll amount.
 */
fun RecyclerView.addOnScrollAmountListener(
    samplingMs: Long = 100,
    initialScrollAmount: Int = 0,
    onScrollAmountUpdatedFn: (scrollAmount: Int) -> Unit
) {
    // scan keeps a running total of dy, starting at initialScrollAmount. For example, 0 followed
    // by dy 10 and -4 emits 0, 10 and 6. sample then passes on only the latest total in each
    // window.
    this.scrollEvents()
        .map { it.dy() }
        .scan(initialScrollAmount) { previousAmount, scrollAmountDiff ->
            previousAmount + scrollAmountDiff
        }
        .sample(samplingMs, TimeUnit.MILLISECONDS)
        .takeUntil(detaches())
        .observeOn(Schedulers.computation())
        .subscribe { scrollAmount ->
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onScrollAmountUpdatedFn(scrollAmount)
            } else {
                Handler(Looper.getMainLooper()).post {
                    onScrollAmountUpdatedFn(scrollAmount)
                }
            }
        }
}

/**
 * The animation is started as soon as it is loaded and then returned.
 */
fun View.animate(@AnimRes resId: Int): Animation = AnimationUtils.loadAnimation(context, resId)
    .apply { startAnimation(this) }

/**
 * Set text form SpannableString in a particular position with the color
 */
fun AppCompatTextView.setTextAndSpanWithColor(
    @ColorRes defaultColorId: Int,
    @ColorRes colorResId: Int,
    stringText: String?,
    startPosition: Int = 0,
    endPosition: Int = stringText?.length ?: 0
) {
    // The default color applies to the whole text; the span overrides only the chosen range.
    setTextColor(context.getColorCompat(defaultColorId))
    // An end past the text length, or a null string, sets the plain text with no span.
    // startPosition is not range checked here.
    if (stringText != null && endPosition <= stringText.length) {
        val text = SpannableString(stringText)
        text.setSpan(
            ForegroundColorSpan(context.getColorCompat(colorResId)),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(text)
    } else {
        text = stringText
    }
}

/** Rx wrapper to provide debouncing behavior */
fun EditText.debounceTextChangedListener(
    timeInMillis: Long = 500,
    block: (String) -> Unit,
): Disposable =
    textChanges()
        .throttleLast(timeInMillis, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            block(it.toString())
        }

fun AppCompatTextView.setDrawableToPosition(
    left: Int = 0,
    right: Int = 0,
    top: Int = 0,
    bottom: Int = 0
) {
    // The parameters are declared left, right, top, bottom but passed in left, top, right, bottom
    // order.
    setCompoundDrawablesWithIntrinsicBounds(
        /* left = */ left,
        /* top = */ top,
        /* right = */ right,
        /* bottom = */ bottom
    )
}

/**
 * Clears the error message of the [TextInputLayout] (or of the AppCompatEditText itself, when none is given)
 * when the text input changes.
 */
fun AppCompatEditText.clearErrorOnInput(til: TextInputLayout? = null) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // With a layout given, its error is cleared. Without one, the edit text's own error is
            // cleared.
            til?.run { error = null } ?: run { error = null }
        }
    })
}

fun Int.isLight(): Boolean {
    // Luminance runs from 0 to 1. Colors at or above the midpoint 0.5 count as light.
    return ColorUtils.calculateLuminance(this) >= 0.5
}

fun ViewGroup.cancelAnimateParentHierarchy() {
    val layoutTransition = LayoutTransition()
    // The transition still animates this group's own changes, but no longer animates the parent
    // hierarchy.
    layoutTransition.setAnimateParentHierarchy(false)
    this.layoutTransition = layoutTransition
}

/** Linkifies the text if it contains Web links like `http://www.google.com/` */
fun TextView.webLinkify() {
    Linkify.addLinks(this, Linkify.WEB_URLS)
}

/**
 * Linkify a string contain two text URL with separation:
 *
 * @param prefix text in front of the URL
 * @param suffix text ending the URL
 * @param linkText text for the URL
 * @param linkUrl URL behind the text
 * @param clickableSpan override this to specify how is the URL handled
 */
fun TextView.setUrlSpannable(
    prefix: String?,
    linkText: String,
    linkUrl: String,
    suffix: String? = null,
    clickableSpan: ParcelableSpan = URLSpan(linkUrl)
) {
    val spanBuilder = SimpleSpanBuilder()
        .append(prefix ?: "")
        .append(" ")
        .append(linkText, clickableSpan)
        .append(" ")
        .append(suffix ?: "")
        .build()

    // trim drops the spaces left when prefix or suffix is missing. For example, prefix null and
    // suffix null turn " link " into "link".
    setText(spanBuilder.trim(), TextView.BufferType.SPANNABLE)
    movementMethod = LinkMovementMethod.getInstance()
}

/** Applies Roboto Regular font to the [TextView].
 * Helpful to wrap around Dynamic Feature loading of custom [android.graphics.Typeface]s */
fun TextView.applyRobotoRegularFont() {
    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
}

/** Applies Roboto Medium font to the [TextView].
 * Helpful to wrap around Dynamic Feature loading of custom [android.graphics.Typeface]s */
fun TextView.applyRobotoMediumFont() {
    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}

fun View.calculateHeight(maxWidth: Int): Int {
    // The width is fixed to maxWidth and the height is unconstrained, so the result is the height
    // the content wants at that width.
    measure(
        View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return this.measuredHeight
}

fun View.toggleHeightExpansion(
    fromHeight: Int,
    toHeight: Int,
    duration: Long = 200,
) {
    val expansionAnim = ValueAnimator.ofInt(fromHeight, toHeight).apply {
        addUpdateListener { animator ->
            layoutParams.height = animator.animatedValue as Int
            requestLayout()
        }
        this.duration = duration
        interpolator =
            AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)
    }
    expansionAnim.start()
}

fun LottieAnimationView.toggleSelection(shouldSelect: Boolean) {
    this.isSelected = shouldSelect
    // Selected sets progress to the end frame with reverse speed, and unselected sets it to the
    // start frame with forward speed. Playback is not started here.
    progress = if (this.isSelected) {
        1f
    } else {
        0f
    }
    speed = if (this.isSelected) {
        -1f
    } else {
        1f
    }
}

/** Sets a [PorterDuff.Mode.SRC_IN] color filter with the given [color] to the [Drawable] */
fun Drawable.setColorFilter(color: Int) {
    colorFilter = PorterDuffColorFilter(
        color,
        PorterDuff.Mode.SRC_IN
    )
}

fun ScrollingPagerIndicator.bind(
    count: Int
) {
    // The indicator is hidden for zero or one page.
    val isVisible = count > 1
    visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.observeVisibility(data: LiveData<Boolean>, owner: LifecycleOwner) {
    data.observe(owner) {
        // A true value shows the view; false always uses GONE.
        visibility = if (it) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

fun LottieAnimationView.setupATFTheme() {
    // The asset is picked from the dark-theme flag at call time; a later theme change needs
    // another call.
    setAnimation(
        if (DarkThemeUtil.darkThemeModeEnabled) {
            "animations/product/details/product_details_fashion_add_favorite_dark.json"
        } else {
            "animations/product/details/product_details_fashion_add_favorite.json"
        }
    )
}

fun EditText.setDrawablePos(
    left: Int = 0,
    right: Int = 0,
    top: Int = 0,
    bottom: Int = 0
) {
    // The relative setter treats left as start and right as end, so the two swap in right-to-left
    // layouts.
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom)
}

/** True when the last laid-out line of the text is cut with an ellipsis. */
val TextView.isEllipsized: Boolean
    get() = layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } ?: false
