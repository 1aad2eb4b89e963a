package ro.calmero.android

import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/**
 * The start command (README): the launcher, or LoadingActivity with -Dstart.intent, then the actions of
 * -Dstart.actions in order, printing the screen after each.
 *
 *   -Dstart.intent="action=android.intent.action.SEARCH;query=phone"  (keys: action, data, any other = extra)
 *   -Dstart.intent="dynamic_link=https://..."                          (the launcher with a dynamic link)
 *   -Dstart.actions="click=Cart;type=etSearch:phone;back;wait=2"      (click by id name or by text)
 *   -Dstart.config="is_visual_search_enabled=true"                    (Remote Config values of this run)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() {
        System.getProperty("start.config").orEmpty().split(';').filter { it.contains('=') }.forEach {
            ShopServer.setRemoteConfig(it.substringBefore('=').trim(), it.substringAfter('='))
        }
        val app = AppDriver()
        val intent = System.getProperty("start.intent").orEmpty()
        when {
            intent.isBlank() -> app.launch()
            // the launcher with a dynamic link that brought the install, as Play services hands it on
            intent.startsWith("dynamic_link=") -> app.launch(intent.substringAfter('='))
            else -> app.loading(intent)
        }
        app.settle(3)  // the first screen loads its content
        app.show("start")
        System.getProperty("start.actions").orEmpty().split(';').filter { it.isNotBlank() }.forEach {
            app.act(it.trim())
            app.show(it.trim())
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
