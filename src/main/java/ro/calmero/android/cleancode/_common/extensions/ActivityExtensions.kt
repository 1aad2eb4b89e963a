/*
 * Helpers for AppCompat activities covering screen metrics, back navigation, lifecycle checks,
 * share and view intents, fragment transactions, toasts and full-screen window setup. The fragment
 * helpers first check isAlive, then commit synchronously with commitNow and print any exception
 * instead of rethrowing it. removeFragments delegates to removeFragment for each argument.
 * hideSystemBars takes the legacy flag path below API 30 and the insets controller path from API
 * 30 on.
 */
package ro.calmero.android.cleancode._common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import ro.calmero.android.R
import ro.calmero.android.cleancode.app.EmagApp

/**
 * Action string that getFinishIntentFilter registers, so only broadcasts carrying this action
 * match that filter.
 */
const val INTENT_FILTER_KEY_FINISH = "finish-al"

fun AppCompatActivity.getScreenWidth(): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

/**
 * Reads the size from the resources' display metrics rather than from the default display, and
 * yields null only if those metrics are null.
 */
fun AppCompatActivity.getScreenWidthHeight() =
    resources.displayMetrics?.let {
        Size(it.widthPixels, it.heightPixels)
    }

fun Activity.getStatusBarHeight(): Int {
    val rect = Rect()
    window.decorView.getWindowVisibleDisplayFrame(rect)
    // Only a positive top of the visible frame is taken as the bar height; 0 or less falls through
    // to the fallback below.
    val statusBarHeight = rect.top.takeIf { it > 0 }
    // Fall back to a default status bar height in dp
    return statusBarHeight ?: 24.toPx()
}

fun AppCompatActivity.navigateBack() {
    // With a declared parent, clears the activities above it and rebuilds the parent stack;
    // startActivities returns Unit, so finish runs only when no parent intent exists.
    NavUtils.getParentActivityIntent(this)?.let {
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(it)
            .startActivities()
    } ?: finish()
}

/**
 * A null receiver, a destroyed activity or a finishing one all give false; comparing with true
 * turns the nullable result into a plain Boolean.
 */
fun AppCompatActivity?.isAlive() = this?.run {
    !isDestroyed && !isFinishing
} == true

fun AppCompatActivity.isStateResumed() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

/**
 * When the application context is not an EmagApp, the safe call yields null, which is then passed
 * through normalize.
 */
fun Context.isAppInForeground(): Boolean = (applicationContext as? EmagApp)?.isAppInForeground().normalize()

fun AppCompatActivity.startShareChooserIntent(
    url: String, @StringRes shareTitleResId: Int = R.string.label_sharePopupTitle
) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        putExtra(Intent.EXTRA_TEXT, url)
    }
    startActivity(Intent.createChooser(intent, getString(shareTitleResId)))
}

fun Context.startActionViewIntent(url: String) {
    // Any failure to start, such as no activity handling the URI, is printed and ignored, so the
    // caller gets no signal.
    try {
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.setNavigatingToolbar(toolbar: Toolbar, hasNavigation: Boolean = true) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(hasNavigation)
}

fun AppCompatActivity.hideIme() = window.decorView.hideIme()

fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes containerResId: Int) {
    // Returns early when the activity is gone or the fragment is already visible, so a fragment
    // already on screen is not replaced again.
    if (!isAlive() || fragment.isVisible) return
    try {
        // commitNow runs the transaction immediately; if it throws, for example after the state is
        // saved, the exception is printed rather than propagated.
        supportFragmentManager.beginTransaction()
            .replace(containerResId, fragment)
            .commitNow()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.removeFragments(vararg fragments: Fragment?) {
    // Null entries are allowed; removeFragment skips them.
    fragments.onEach { removeFragment(it) }
}

fun AppCompatActivity.removeFragment(fragment: Fragment?) {
    // A null fragment, a dead activity or a fragment not added to a manager returns without
    // starting a transaction.
    if (fragment == null || !isAlive() || !fragment.isAdded) return
    try {
        supportFragmentManager.beginTransaction().remove(fragment).commitNow()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun getFinishIntentFilter() = IntentFilter().apply {
    addAction(INTENT_FILTER_KEY_FINISH)
}

fun AppCompatActivity.toast(message: String, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, length).show()

fun AppCompatActivity.toast(messageResId: Int, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, messageResId, length).show()

@Suppress("DEPRECATION")
fun AppCompatActivity.hideSystemBars() {
    // Below API 30 the deprecated window flag and system UI visibility bits are used; immersive
    // sticky lets the bars reappear briefly on swipe.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    } else {
        // Returns silently if the decor view provides no insets controller, leaving the bars
        // shown.
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        // Lets content lay out behind the area of the hidden bars instead of being inset by them.
        window.setDecorFitsSystemWindows(false)
    }
}

fun AppCompatActivity.hideDisplayNotch() {
    // Cutout mode exists only from API 28; short-edges lets the window extend into the cutout on
    // the short screen edges.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
