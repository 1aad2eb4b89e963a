/*
 * Fragment helpers that run work only when the fragment currently has a Context, plus an object of
 * @JvmStatic wrappers that forward to the same extensions for Java callers. Both toast helpers go
 * through runIfValidContext, so a fragment without a context shows nothing and does not throw.
 */
package ro.calmero.android.cleancode._common.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Смотрим, если есть контекст и можно выполнить какое-то действие с ним
 *
 * @param block действие, которое следует выполнить с контекстом
 */
fun Fragment.runIfValidContext(block: (context: Context) -> Unit) {
    // context is null when the fragment is not attached, and in that case block is skipped.
    context?.let(block)
}

/**
 * True if either condition holds, so an added but hidden fragment still counts.
 */
val Fragment.isPresented: Boolean
    get() = isAdded || isVisible

/**
 * Yields 0 when there is no host activity or it is not an AppCompatActivity.
 */
val Fragment.screenWidth: Int
    get() = (activity as? AppCompatActivity)?.getScreenWidth() ?: 0

fun Fragment.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    runIfValidContext { context ->
        Toast.makeText(context, message, length).show()
    }
}

fun Fragment.toast(@StringRes messageResId: Int, length: Int = Toast.LENGTH_SHORT) {
    runIfValidContext { context ->
        Toast.makeText(context, messageResId, length).show()
    }
}

object FragmentUtils {
    @JvmStatic
    fun runIfValidContext(fragment: Fragment, block: (context: Context) -> Unit) = fragment.runIfValidContext(block)

    @JvmStatic
    fun isPresented(fragment: Fragment): Boolean = fragment.isPresented

    @JvmStatic
    fun getScreenWidth(fragment: Fragment): Int = fragment.screenWidth

    @JvmStatic
    @JvmOverloads
    fun toast(fragment: Fragment, message: String, length: Int = Toast.LENGTH_SHORT) = fragment.toast(message, length)

    @JvmStatic
    @JvmOverloads
    fun toast(fragment: Fragment, @StringRes messageResId: Int, length: Int = Toast.LENGTH_SHORT) = fragment.toast(messageResId, length)
}
