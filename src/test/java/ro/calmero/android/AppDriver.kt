package ro.calmero.android

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app in Robolectric as a user would (the start command and the job tests): starts an activity,
 * runs the main looper while background work comes back, follows each activity that the app starts, and
 * clicks, types and goes back on the activity on top.
 */
class AppDriver {

    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /** The services that the app started, as Android keeps them until they stop. */
    private val running = ArrayList<org.robolectric.android.controller.ServiceController<Service>>()
    private var shots = 0
    private var toasts = 0
    private var network: NetworkInfo? = null
    /** The real time up to which the main looper's clock has followed the time that passed. */
    private var clockAt = System.currentTimeMillis()

    init {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")  // a phone's screen
        // a finger works the screen: in touch mode no view takes the first focus, which would scroll its list back to it
        android.app.ActivityThread.currentActivityThread().instrumentation.setInTouchMode(true)
        // Glide, a static, keeps its disk cache in the cache folder of the class's first test: each test's app starts it anew
        Glide.tearDown()
        // as on a device, Retrofit hands a call's answer to the main thread: it tells Android by the VM's name
        System.getProperty("java.vm.name").let { vm ->
            System.setProperty("java.vm.name", "Dalvik")
            try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        }
        // as Android does when the process starts (Robolectric leaves it out): the manifest's content
        // providers, among them the ones that start Firebase and the Facebook SDK
        context().packageManager.getPackageInfo(context().packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // the app's Remote Config fetches and activates its values at each process start; here the process (and
        // the app's adapter that fetched once) lives on from test to test, so the start fetches them again
        FirebaseRemoteConfig.getInstance().let { config ->
            val fetch = config.fetch(0)
            while (!fetch.isComplete) Thread.sleep(10)
            if (fetch.isSuccessful) config.activate()
        }
    }

    fun launch() = start(Intent(Intent.ACTION_MAIN).setClassName(context(), "ro.calmero.android.cleancode.app.ActivityStart"))

    /**
     * The launcher as Play services opens it for a dynamic link that brought the install: the link's data in the
     * intent's extra, where Firebase Dynamic Links reads it.
     */
    fun launch(dynamicLink: String) = start(Intent(Intent.ACTION_MAIN).setClassName(context(), "ro.calmero.android.cleancode.app.ActivityStart").also {
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, dynamicLink, 0, System.currentTimeMillis(), Bundle(), null),
            it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    })

    /** LoadingActivity with an intent: "action=...;data=...;key=value" (any other key is a string extra). */
    fun loading(spec: String) {
        val intent = Intent().setClassName(context(), "ro.calmero.android.activities.LoadingActivity")
        spec.split(';').filter { it.contains('=') }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when (key.trim()) {
                "action" -> intent.action = value
                "data" -> intent.data = Uri.parse(value)
                else -> intent.putExtra(key.trim(), value)
            }
        }
        start(intent)
    }

    fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent)
        stack.addLast(controller)
        controller.setup()
        settle(5)
    }

    /** Runs the main looper for the given seconds while the app's background work comes back. */
    fun settle(seconds: Int) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            passTime()
            // in the order they were started (startActivities starts several; Robolectric hands the latest first)
            val started = generateSequence { shadowOf(context()).nextStartedActivity }.toList().asReversed().filter { it.component != null }
            if (started.isNotEmpty()) {
                // as Android does: the activity beneath pauses, the new one comes up, then the one beneath stops
                val beneath = stack.lastOrNull()?.takeUnless { it.get().isFinishing }
                beneath?.pause()
                started.forEach { next ->
                    // as Android does: the activity on top gets an intent for itself in onNewIntent when it is singleTop (its
                    // launch mode or the intent's flag)
                    val top = stack.lastOrNull()?.takeIf { it.get().componentName == next.component && !it.get().isFinishing }
                    if (top != null && (next.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
                            context().packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
                        top.newIntent(next)
                        return@forEach
                    }
                    val controller = Robolectric.buildActivity(
                        @Suppress("UNCHECKED_CAST") (Class.forName(next.component!!.className) as Class<out Activity>), next
                    )
                    // an activity started for a result knows the one that started it
                    beneath?.get()?.takeIf { shadowOf(it).peekNextStartedActivityForResult()?.intent?.filterEquals(next) == true }
                        ?.let { shadowOf(controller.get()).setCallingActivity(it.componentName) }
                    stack.addLast(controller)
                    controller.setup()
                }
                if (stack.lastOrNull() === beneath) beneath?.resume() else beneath?.stop()
                continue
            }
            if (runServices()) continue
            while (stack.size > 1 && stack.last().get().isFinishing) {
                val finished = stack.removeLast()
                finished.pause()
                returnResult(finished.get(), stack.last().get())
                // the activity beneath comes back (unless it is finishing too) before the finished one stops
                if (!stack.last().get().isFinishing) stack.last().restart().resume()
                finished.stop().destroy()
            }
            Thread.sleep(100)
        }
        passTime()
    }

    /**
     * As on a device, the main looper's clock moves on with the time that passed while the driver waited: what the app
     * posted for then runs (the time that the looper takes to run it is not counted again, or a screen that animates on
     * would never catch up).
     */
    private fun passTime() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - clockAt))
        clockAt = System.currentTimeMillis()
    }

    /**
     * As Android does (Robolectric leaves it out): runs each service that the app started, and each JobIntentService's
     * enqueued work (onHandleWork, one work item at a time, then the service ends). True when one ran.
     */
    private fun runServices(): Boolean {
        val started = generateSequence { shadowOf(context()).nextStartedService }.toList().asReversed().filter { it.component != null }
        started.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            running += Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1)
        }
        val work = WorkJobScheduler.take()
        work.forEach { (job, item) ->
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create()
            val service = controller.get()
            // on a background thread, as JobIntentService does; a part that this host can't answer (Play services)
            // fails the work, and the app goes on
            Thread {
                runCatching {
                    generateSequence<Class<*>>(service.javaClass) { it.superclass }.first { c -> c.declaredMethods.any { it.name == "onHandleWork" } }
                        .getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                        .invoke(service, item.intent)
                }.onFailure { println("  service ${job.service.className} failed: ${(it.cause ?: it)}") }
            }.apply { start(); join(10_000) }
            controller.destroy()
        }
        return started.isNotEmpty() || work.isNotEmpty()
    }

    /** Accepts the cookies where their sheet shows: a new device is asked three seconds after the start. */
    fun acceptCookies() {
        if (told().any { "Accept all" in it }) act("click=Accept all")
    }

    /** Types an SMS's code into the code screen's cells, a digit each, as the user does. */
    fun typeCode(code: String) {
        val cells = findAll(top().window.decorView, EditText::class.java)
        for (i in code.indices) cells[i].setText(code.substring(i, i + 1))
    }

    /** Opens the account tab and logs the stand-in's user in, as a user would. */
    fun logIn(email: String = "test@example.com") {
        act("click=nav_graph_main_account")
        act("click=" + top().getString(R.string.label_allscreens_login))
        act("type=etEmail:$email")
        act("type=etPassword:Secret123")
        act("click=btnContinue")
    }

    /** Opens the account tab and logs out whom the app keeps logged in (it keeps the login in static state), as a user would. */
    fun logOut() {
        act("click=nav_graph_main_account")
        top().findViewById<android.view.View>(R.id.rvAccount).scrollBy(0, 10000)
        act("wait=1")
        if (top().getString(R.string.btn_logout) in texts()) act("click=" + top().getString(R.string.btn_logout))
    }

    fun top(): Activity = stack.last().get()

    /** Destroys the activities it started, newest first, as the end of the app's process would. */
    fun close() {
        while (stack.isNotEmpty()) stack.removeLast().apply { if (!get().isDestroyed) pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** As Android does: what an activity started for a result finishes with goes back to the one that started it. */
    private fun returnResult(finished: Activity, caller: Activity) {
        val requested = shadowOf(caller).nextStartedActivityForResult ?: return
        shadowOf(caller).receiveResult(requested.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /**
     * One action: click=ID_OR_TEXT, type=ID:TEXT (ID:STARS on a rating bar, HINT:TEXT on a field with no id name), scroll=ID_OR_TEXT, back, wait=SECONDS (on a showing popup (a
     * menu, a list) or dialog first); push=JSON delivers a push, token=T a new push token, swipe removes the app from the recent tasks, notification taps the latest notification,
     * offline/online take the device's network away and back.
     */
    fun act(action: String) {
        val (verb, arg) = (action.split('=', limit = 2) + "").let { it[0] to it[1] }
        val roots = { popups() + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, top().window.decorView) +
            // then a dialog that still shows beneath the latest one
            ShadowDialog.getShownDialogs().filter { it.isShowing && it !== ShadowDialog.getLatestDialog() }.reversed().mapNotNull { it.window?.decorView } }
        val target = { roots().firstNotNullOfOrNull { findById(it, arg) ?: findByText(it, arg) ?: findByDescription(it, arg) } }
        val composeTarget = { (popups() + roots()).flatMap { composeNodes(it) }.firstOrNull { it.labels().any { label -> label.equals(arg, true) } } }
        // a view that the server's answer brings later (on a slow machine) is looked for again for up to 10 s
        val end = System.currentTimeMillis() + 10_000
        while (verb == "click" && target() == null && composeTarget() == null && System.currentTimeMillis() < end) settle(1)
        when (verb) {
            "click" -> target()?.let { view ->
                // a row of a list (a popup's too) is clicked through its list, as a tap does
                val list = view.parent as? AbsListView
                if (list == null) view.performClick()
                else list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
            } ?: clickable(composeTarget() ?: error("no view $arg"))?.let { it.config[SemanticsActions.OnClick].action?.invoke() }
            "type" -> {
                val (id, text) = arg.split(':', limit = 2)
                // a Compose screen's text field, where no view has the id
                // a rating bar takes its stars, as a tap on the last one gives them
                // a field of a screen's own views, which has no id name, by its hint
                (roots().firstNotNullOfOrNull { findById(it, id) } ?: roots().flatMap { findAll(it, EditText::class.java) }.firstOrNull { it.isShown && it.hint?.toString() == id })?.let { if (it is RatingBar) it.rating = text.toFloat() else (it as EditText).setText(text) }
                    ?: ((popups() + roots()).flatMap { composeNodes(it) }.firstOrNull { SemanticsActions.SetText in it.config } ?: error("no view $id"))
                        .config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            }
            "scroll" -> scrollTo(arg)
            "back" -> top().onBackPressed()
            // a push as Parse delivers it: the RECEIVE broadcast with the push's JSON, to the app's receiver
            "push" -> context().sendBroadcast(Intent("com.parse.push.intent.RECEIVE").setPackage(context().packageName)
                .putExtra("com.parse.Data", arg))
            // a new registration token as Firebase Messaging hands it on (FcmBroadcastProcessor): it binds to the app's
            // messaging service, which Robolectric creates for a binding only when told, and sends it the NEW_TOKEN event
            "token" -> {
                val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().packageName)
                val service = context().packageManager.resolveService(event, 0)!!.serviceInfo
                @Suppress("UNCHECKED_CAST")
                val binder = Robolectric.buildService(Class.forName(service.name) as Class<Service>, event).create().get().onBind(event)
                shadowOf(context()).setComponentNameAndServiceForBindServiceForIntent(event, android.content.ComponentName(service.packageName, service.name), binder)
                com.google.firebase.messaging.FcmBroadcastProcessor(context()).process(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", arg))
            }
            // the user removes the app from the recent tasks: each started service still running hears it
            "swipe" -> running.map { it.get() }.filterNot { shadowOf(it).isStoppedBySelf }.forEach { it.onTaskRemoved(top().intent) }
            // the device loses its network, and gets it back
            "offline" -> connectivity().let { network = it.activeNetworkInfo; shadowOf(it).setActiveNetworkInfo(null) }
            "online" -> shadowOf(connectivity()).setActiveNetworkInfo(network)
            // the user taps the latest notification
            "notification" -> shadowOf(context().getSystemService(NotificationManager::class.java)).allNotifications
                .maxBy { it.`when` }.contentIntent.send()
            "wait" -> settle(arg.toInt())
            else -> error("unknown action $verb")
        }
        settle(3)
    }

    /**
     * Scrolls the screen's scrolling views down, then back up, as a finger does, until a view with the id or text shows and stays;
     * a card that the server's answer brings later (on a slow machine) is looked for again for up to 10 s.
     */
    private fun scrollTo(idOrText: String) {
        val end = System.currentTimeMillis() + 10_000
        do {
            // down first, then back up: a screen that comes back may keep its lists scrolled past the view
            for (direction in listOf(1, -1)) for (step in 0 until 40) {
                val root = top().window.decorView
                val shown = { findById(root, idOrText)?.isShown == true || findByText(root, idOrText) != null }
                // still there once the page has laid out again (a card above it may have grown meanwhile)
                if (shown() && settle(1).let { shown() }) return
                val scrollers = findAll(root, View::class.java).filter { it.isShown && it.canScrollVertically(direction) }
                if (scrollers.isEmpty()) break
                scrollers.forEach { it.scrollBy(0, direction * it.height / 2) }
                // held there a moment, as a finger does: the app samples where its lists stand each half a second
                Thread.sleep(600)
                passTime()
            }
            settle(1)
        } while (System.currentTimeMillis() < end)
        error("no view $idOrText")
    }

    /** The showing popup windows (a popup menu, a list popup) and Compose sheets, popups and dialogs, latest first. */
    private fun popups(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .let { @Suppress("UNCHECKED_CAST") (it.get(WindowManagerGlobal.getInstance()) as List<View>) }
        .filter { it.isShown && (it.javaClass.name == "android.widget.PopupWindow\$PopupDecorView" || it.javaClass.name.startsWith("androidx.compose")) }
        .reversed()

    private fun findById(root: View, name: String): View? {
        val id = top().resources.getIdentifier(name, "id", top().packageName)
        return if (id == 0) null else root.findViewById(id)
    }

    private fun findByText(view: View, text: String): View? {
        if (view.isShown && view is TextView && view.text.toString().equals(text, ignoreCase = true)) {
            return generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AbsListView } ?: view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A shown view that tells what it is only by its content description (an image of a gallery). */
    private fun findByDescription(root: View, text: String): View? =
        findAll(root, View::class.java).firstOrNull { it.isShown && it.contentDescription?.toString().equals(text, ignoreCase = true) }

    /** The texts shown on the top activity's screen. */
    fun texts(): List<String> = mutableListOf<String>().also { collectTexts(top().window.decorView, it) }

    /** The visible fragments of the top activity, nested ones included. */
    fun fragments(): List<Fragment> = mutableListOf<Fragment>().also { list ->
        fun add(fragment: Fragment) {
            if (!fragment.isVisible) return
            list += fragment
            fragment.childFragmentManager.fragments.forEach(::add)
        }
        (top() as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach(::add)
    }

    /** Prints the top activity, its visible fragments and texts, and writes a PNG of the screen. */
    fun show(label: String) {
        println("== [$label] activity: ${top().javaClass.name}")
        fragments().forEach { println("  fragment: ${it.javaClass.name}") }
        println("  texts: " + texts().joinToString(" | "))
        told().forEach { println("  told: $it") }
        val root = top().window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start", "screen-${shots++}.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screen: ${file.path}")
        }
    }

    /**
     * The colour that the top screen shows in the middle of the Compose node with the label after five seconds, drawn each
     * second as a device's frames draw it (this host draws only when asked: a picture starts loading once its node is laid out,
     * and fades in from the first frame that draws it).
     */
    fun colourOf(label: String): Int {
        val root = top().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        repeat(5) {
            root.draw(Canvas(bitmap))
            settle(1)
        }
        val centre = composeNodes(root).first { label in it.labels() }.boundsInWindow.center
        root.draw(Canvas(bitmap))
        return bitmap.getPixel(centre.x.toInt(), centre.y.toInt())
    }

    /** What the app tells the user beside the screen: the latest toast, a showing dialog, a snackbar, the fields' errors and the notifications. */
    fun told(): List<String> {
        val decor = top().window.decorView
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val toast = ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > toasts }
        toasts = ShadowToast.shownToastCount()
        return listOfNotNull(toast?.let { "toast: $it" },
            dialog?.let { mutableListOf<String>().also { texts -> collectTexts(it, texts) } }?.takeIf { it.isNotEmpty() }?.let { "dialog: " + it.joinToString(" | ") }) +
            popups().map { "popup: " + mutableListOf<String>().also { texts -> collectTexts(it, texts) }.joinToString(" | ") } +
            findAll(decor, SnackbarContentLayout::class.java).map { "snackbar: ${it.messageView.text}" } +
            findAll(decor, TextInputLayout::class.java).mapNotNull { layout -> layout.error?.let { "error: $it" } } +
            findAll(decor, EditText::class.java).mapNotNull { field -> field.error?.let { "error: $it" } } +
            shadowOf(context().getSystemService(NotificationManager::class.java)).allNotifications.map {
                "notification: ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}"
            }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace('\n', ' ')
        if (view is ViewRootForTest) composeNodes(view).forEach { node ->
            texts += (node.labels() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text))
                .filter { it.isNotBlank() }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun context() = RuntimeEnvironment.getApplication()

    /** The nodes of the Compose screens under the root, in drawing order. */
    private fun composeNodes(root: View): List<SemanticsNode> =
        findAll(root, View::class.java).filterIsInstance<ViewRootForTest>().flatMap { owner ->
            // as the next frame would: lazy lists compose their items while they measure
            owner.view.run {
                forceLayout()
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                layout(left, top, right, bottom)
            }
            generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
                .flatten().toList()
        }

    private fun SemanticsNode.labels(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The node that takes a click on the given one (itself or a parent); null while it is disabled, as a user finds it. */
    private fun clickable(node: SemanticsNode): SemanticsNode? =
        generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?.takeIf { SemanticsProperties.Disabled !in it.config }

    private fun connectivity() = context().getSystemService(ConnectivityManager::class.java)
}


/** Every view of the given class under the root. */
fun <T : android.view.View> findAll(root: android.view.View, cls: Class<T>): List<T> =
    if (root is ViewGroup) (0 until root.childCount).flatMap { findAll(root.getChildAt(it), cls) } + listOfNotNull(cls.takeIf { it.isInstance(root) }?.cast(root))
    else listOfNotNull(cls.takeIf { it.isInstance(root) }?.cast(root))
