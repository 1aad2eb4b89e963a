/*
 * Title-and-text pair describing a vendor, Serializable so it can travel in Java-serialized form.
 */
package ro.calmero.android.cleancode.vendor.presentation.model

import java.io.Serializable

data class VendorInfo(
    var title: String? = null,
    var info: String? = null
) : Serializable
