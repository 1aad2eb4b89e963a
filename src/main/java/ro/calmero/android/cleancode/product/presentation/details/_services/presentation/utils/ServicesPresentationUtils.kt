package ro.calmero.android.cleancode.product.presentation.details._services.presentation.utils

import androidx.annotation.StringRes
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemServiceInfo

private const val PERSONAL_ID_LENGTH = 13
private const val PERSONAL_ID_CONTROL_KEY = "279146358279"

/**
 * A personal id (CNP) is valid when it has 13 digits and its last digit matches the control
 * digit computed from the first 12 (weighted sum modulo 11, where 10 becomes 1).
 */
fun ItemServiceInfo.isValidPersonalId(): Boolean {
    val id = personalId
    if (id.length != PERSONAL_ID_LENGTH || !id.all { it.isDigit() }) return false
    val sum = PERSONAL_ID_CONTROL_KEY.indices.sumOf { (id[it] - '0') * (PERSONAL_ID_CONTROL_KEY[it] - '0') }
    val control = (sum % 11).let { if (it == 10) 1 else it }
    return control == id[PERSONAL_ID_LENGTH - 1] - '0'
}

/**
 * The screen title used when the service group carries no title of its own.
 */
@StringRes
fun ItemService.getServicesTitle(): Int = R.string.extra_warranties_and_services
