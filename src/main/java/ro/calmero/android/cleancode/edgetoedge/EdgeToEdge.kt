/*
 * Gives views padding, margins or a child height that follow the window insets, so content can sit
 * clear of the system bars once edge-to-edge is on. Each helper registers a listener through
 * applyWindowInsetsListener, and the listener runs whenever insets are dispatched. By default it
 * reads the system-bar insets of the requested type and passes the insets on unconsumed, so
 * children still receive them. Only one such listener exists per view, so calling a second helper
 * on the same view replaces the first. The EdgeToEdge object exposes the same helpers as static
 * functions for Java callers.
 */
package ro.calmero.android.cleancode.edgetoedge

import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun AppCompatActivity.configureEdgeToEdge() {
    enableEdgeToEdge()
}

/**
 * Overwrites all four paddings with the insets. A call with no arguments resolves here rather than
 * to the overload below, because Kotlin prefers the candidate that needs no default values.
 */
fun View.applySystemBarInsetsPadding() {
    applyWindowInsetsListener {
        setPadding(it.left, it.top, it.right, it.bottom)
    }
}

fun View.applyNoneInsetsPadding() {
    applyWindowInsetsListener {
        setPadding(0, 0, 0, 0)
    }
}

fun View.applySystemBarInsetsPadding(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyLeft: Boolean = false,
    applyRight: Boolean = false,
) {
    applyWindowInsetsListener {
        // Unselected sides keep their current padding. Selected sides are replaced, not added to:
        // with a top padding of 16 and a top inset of 63, applyTop gives a top padding of 63, and
        // the 16 is lost for good.
        val top = if (applyTop) it.top else paddingTop
        val bottom = if (applyBottom) it.bottom else paddingBottom
        val left = if (applyLeft) it.left else paddingLeft
        val right = if (applyRight) it.right else paddingRight
        setPadding(left, top, right, bottom)
    }
}

fun View.applySystemBarTopInsetsPadding() {
    applyWindowInsetsListener {
        setPadding(paddingLeft, it.top, paddingRight, paddingBottom)
    }
}

fun View.applySystemBarBottomInsetsPadding() {
    applyWindowInsetsListener {
        setPadding(paddingLeft, paddingTop, paddingRight, it.bottom)
    }
}

fun View.applySystemBarInsetsMargin(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyLeft: Boolean = false,
    applyRight: Boolean = false,
) {
    applyWindowInsetsListener {
        // Throws ClassCastException if the parent gives this view layout params without margins.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        if (applyTop) params.topMargin = it.top
        if (applyBottom) params.bottomMargin = it.bottom
        if (applyLeft) params.leftMargin = it.left
        if (applyRight) params.rightMargin = it.right
        // Reassigning the params makes the new margins take effect through a layout request.
        layoutParams = params
    }
}

fun View.applySystemBarBottomInsetsMargin() {
    applyWindowInsetsListener {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = it.bottom
        layoutParams = params
    }
}

fun View.applySystemBarTopInsetsMargin() {
    applyWindowInsetsListener {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = it.top
        layoutParams = params
    }
}

fun View.applyNavigationBarInsetsPadding() {
    // Uses only the navigation-bar inset, so a status bar never adds to the bottom padding here.
    applyWindowInsetsListener(
        type = WindowInsetsCompat.Type.navigationBars()
    ) {
        setPadding(paddingLeft, paddingTop, paddingRight, it.bottom)
    }
}

fun View.fitChildToSystemBarHeight(
    childView: View,
    type: Int = WindowInsetsCompat.Type.statusBars(),
) {
    applyWindowInsetsListener(type = type) {
        // Sets the height of childView, not the receiver. The receiver only listens for insets, so
        // childView must already have layout params.
        val params = childView.layoutParams
        params.height = it.top
        childView.layoutParams = params
    }
}

private fun View.applyWindowInsetsListener(
    type: Int = WindowInsetsCompat.Type.systemBars(),
    consumed: Boolean = false,
    onInsetsAvailable: (Insets) -> Unit,
) {
    // Sets this view's only insets listener, replacing any earlier one.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
        val insets = windowInsets.getInsets(type)
        onInsetsAvailable(insets)
        // Passing the insets on lets descendants apply them too. CONSUMED stops the dispatch to
        // them.
        if (consumed) WindowInsetsCompat.CONSUMED else windowInsets
    }
}

/**
 * The helpers above as plain functions, for callers that write `EdgeToEdge.f(view)` (Java too).
 */
object EdgeToEdge {

    /**
     * JvmStatic makes these callable from Java as EdgeToEdge.f(...) without INSTANCE.
     */
    @JvmStatic
    fun configureEdgeToEdge(activity: AppCompatActivity) = activity.configureEdgeToEdge()

    /**
     * JvmOverloads generates Java overloads for the trailing defaulted flags, so Java can pass
     * just the view or only the first few sides.
     */
    @JvmStatic
    @JvmOverloads
    fun applySystemBarInsetsPadding(
        view: View,
        applyTopInsets: Boolean = false,
        applyBottomInsets: Boolean = false,
        applyLeftInsets: Boolean = false,
        applyRightInsets: Boolean = false,
    ) = view.applySystemBarInsetsPadding(applyTopInsets, applyBottomInsets, applyLeftInsets, applyRightInsets)

    @JvmStatic
    fun applySystemBarTopInsetsPadding(view: View) = view.applySystemBarTopInsetsPadding()

    @JvmStatic
    fun applySystemBarBottomInsetsPadding(view: View) = view.applySystemBarBottomInsetsPadding()

    @JvmStatic
    @JvmOverloads
    fun applySystemBarInsetsMargin(
        view: View,
        applyTopInsets: Boolean = false,
        applyBottomInsets: Boolean = false,
        applyLeftInsets: Boolean = false,
        applyRightInsets: Boolean = false,
    ) = view.applySystemBarInsetsMargin(applyTopInsets, applyBottomInsets, applyLeftInsets, applyRightInsets)

    @JvmStatic
    fun applySystemBarTopInsetsMargin(view: View) = view.applySystemBarTopInsetsMargin()

    @JvmStatic
    fun applySystemBarBottomInsetsMargin(view: View) = view.applySystemBarBottomInsetsMargin()

    /**
     * Sets the height of [scrim] to the status bar inset that [child] receives.
     */
    @JvmStatic
    fun fitChildToSystemBarHeight(child: View, scrim: View) = child.fitChildToSystemBarHeight(scrim)
}
