package ro.calmero.android

import org.junit.rules.ExternalResource
import shopserver.ShopServer

/**
 * Points the app's setting at the shop server's stand-in, which runs on a free loopback port once for all
 * the tests of the JVM: the app keeps the address it was first given in static state.
 */
class ShopServerRule : ExternalResource() {
    override fun before() {
        System.setProperty("shop.server", shared.url)
        // the app keeps its token in static state too: each test class starts as a new guest
        shared.forgetSessions()
        // a Remote Config value set by a run or a test class holds for it only
        ShopServer.clearRemoteConfig()
        ShopServer.refused.clear()
    }

    /** The calls that reached the stand-in so far. */
    val served: List<String> get() = shared.served

    private companion object {
        val shared: ShopServer by lazy { ShopServer.start() }
    }
}
