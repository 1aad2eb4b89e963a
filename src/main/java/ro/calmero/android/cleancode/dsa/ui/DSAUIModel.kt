/*
 * Title and HTML body; Serializable so it can travel in fragment arguments.
 */
package ro.calmero.android.cleancode.dsa.ui

import java.io.Serializable

data class DSAUIModel(
    val title: String,
    val htmlContent: String
): Serializable
