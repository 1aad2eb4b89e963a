package ro.calmero.android

import org.junit.rules.ExternalResource
import shopserver.ShopServer

/** Starts the shop server's stand-in on a free loopback port and points the app's setting at it. */
class ShopServerRule : ExternalResource() {
    lateinit var server: ShopServer

    override fun before() {
        server = ShopServer.start()
        System.setProperty("shop.server", server.url)
    }

    override fun after() = server.stop()
}
