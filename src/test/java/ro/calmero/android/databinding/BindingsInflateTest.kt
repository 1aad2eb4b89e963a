/*
 * For each binding class found in this package's classpath folders, in name order, inflates its
 * layout through the inflate method with the fewest parameters. Each failure is kept as the
 * binding's name with the innermost cause, so one run reports every layout that breaks.
 */
package ro.calmero.android.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Each view binding in the build inflates its layout and finds every view that it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        // Each classpath root that holds this package gives one URL, and each is listed here as a
        // folder.
        val folders = javaClass.classLoader!!.getResources("ro/calmero/android/databinding").toList().map { File(it.toURI()) }
        val bindings = folders.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // A floor on the count, so a classpath that yields few or no bindings fails instead of
        // passing with nothing checked.
        assertTrue(bindings.size > 100)
        val failures = bindings.sorted().mapNotNull { name ->
            val binding = Class.forName("ro.calmero.android.databinding.$name")
            // a fresh fragment activity for each: layouts host fragments (NavHostFragment, maps) under fixed ids
            val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
            val inflater = LayoutInflater.from(context)
            try {
                val inflate = binding.methods.filter { it.name == "inflate" }.minByOrNull { it.parameterCount }!!
                // A binding whose layout root is a merge tag has only inflate(inflater, parent),
                // so it gets a FrameLayout to attach to.
                if (inflate.parameterCount == 1) inflate.invoke(null, inflater)
                else inflate.invoke(null, inflater, FrameLayout(context))
                null
            } catch (e: InvocationTargetException) {
                var cause: Throwable = e.targetException
                // Walks to the root cause and stops at a cause that points to itself, so the
                // report names the view or class at fault rather than the inflate wrapper.
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                "$name: $cause"
            }
        }
        // Comparing with an empty string puts all the failures, one per line, into the assertion
        // message.
        assertEquals("", failures.joinToString("\n"))
    }
}
