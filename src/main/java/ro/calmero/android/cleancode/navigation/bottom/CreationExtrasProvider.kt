/*
 * Supplies view model creation extras as a function value, using the given producer when present
 * and otherwise the activity's default extras.
 */
package ro.calmero.android.cleancode.navigation.bottom

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider for creation extras
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = 
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
