package ro.calmero.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/**
 * The start command (README): runs the app in Robolectric as a user would. The host's part only: it starts
 * the launcher, or LoadingActivity with the intent given in -Dstart.intent, follows each activity that is
 * started, prints the screen and writes a PNG of it, then does the actions of -Dstart.actions in order.
 *
 *   -Dstart.intent="action=android.intent.action.SEARCH;query=phone"  (keys: action, data, any other = extra)
 *   -Dstart.actions="click=Cart;type=etSearch:phone;back;wait=2"      (click by id name or by text)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private var step = 0

    @Test
    fun run() {
        val intentSpec = System.getProperty("start.intent").orEmpty()
        if (intentSpec.isBlank()) {
            start(Intent(Intent.ACTION_MAIN).setClassName(appContext(), "ro.calmero.android.cleancode.app.ActivityStart"))
        } else {
            start(intentFrom(intentSpec))
        }
        settle(6)
        show("start")
        System.getProperty("start.actions").orEmpty().split(';').filter { it.isNotBlank() }.forEach { action ->
            act(action.trim())
            settle(3)
            show(action)
        }
    }

    private fun appContext() = RuntimeEnvironment.getApplication()

    private fun intentFrom(spec: String): Intent {
        val intent = Intent().setClassName(appContext(), "ro.calmero.android.activities.LoadingActivity")
        spec.split(';').filter { it.contains('=') }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when (key.trim()) {
                "action" -> intent.action = value
                "data" -> intent.data = Uri.parse(value)
                else -> intent.putExtra(key.trim(), value)
            }
        }
        return intent
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent)
        stack.addLast(controller)
        controller.setup()
    }

    /** Runs the main looper while the app's background work comes back, and follows started activities. */
    private fun settle(seconds: Int) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(appContext()).nextStartedActivity
            if (next?.component != null) {
                start(next)
                continue
            }
            while (stack.size > 1 && stack.last().get().isFinishing) stack.removeLast().pause().stop().destroy()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun top(): Activity = stack.last().get()

    private fun act(action: String) {
        val (verb, arg) = (action.split('=', limit = 2) + "").let { it[0] to it[1] }
        val root = top().window.decorView
        when (verb) {
            "click" -> (findById(root, arg) ?: findByText(root, arg) ?: error("no view $arg")).performClick()
            "type" -> {
                val (id, text) = arg.split(':', limit = 2)
                (findById(root, id) as EditText).setText(text)
            }
            "back" -> top().onBackPressed()
            "wait" -> settle(arg.toInt())
            else -> error("unknown action $verb")
        }
    }

    private fun findById(root: View, name: String): View? {
        val id = top().resources.getIdentifier(name, "id", top().packageName)
        return if (id == 0) null else root.findViewById(id)
    }

    private fun findByText(view: View, text: String): View? {
        if (view.isShown && view is TextView && view.text.toString().equals(text, ignoreCase = true)) {
            return generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun show(label: String) {
        val activity = top()
        println("== [$label] activity: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { printFragment(it, "  ") }
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        println("  texts: " + texts.joinToString(" | "))
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start", "screen-${step++}.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screen: ${file.path}")
        }
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        if (!fragment.isVisible) return
        println("${indent}fragment: ${fragment.javaClass.name}")
        fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace('\n', ' ')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    companion object {
        private var server: ShopServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ShopServer.start().also { System.setProperty("shop.server", it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
