/*
 * Marker interface with no members that groups displayable Ecredit items as Serializable values.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import java.io.Serializable

interface DisplayableEcreditItem : Serializable
