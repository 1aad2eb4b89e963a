/*
 * Pins two URL helpers by example: resolving a path against a base replaces the base's own path
 * and gives null for a blank base, and a query parameter is found by its name with its whole value
 * kept.
 */
package ro.calmero.android.cleancode._common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriUtilsTest {

    @Test
    fun resolvesAPathAgainstTheBaseAndReplacesItsPath() {
        assertEquals("https://shop.test/api/cart", resolveToFormattedUrl("https://shop.test/old", "/api/cart"))
        assertNull(resolveToFormattedUrl(" ", "/api/cart"))
    }

    @Test
    fun findsAQueryParameterAndKeepsEqualsSignsInItsValue() {
        assertEquals("b=c", getQueryParameterFromUrl("https://shop.test/p?x=1&a=b=c", "a"))
        assertNull(getQueryParameterFromUrl("https://shop.test/p?x=1", "a"))
    }
}
