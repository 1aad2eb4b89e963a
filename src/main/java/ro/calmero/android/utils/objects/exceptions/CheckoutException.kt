/*
 * Exception carrying a string that is both its message and `exception` property.
 */
package ro.calmero.android.utils.objects.exceptions

class CheckoutException(val exception: String) : Exception(exception)
