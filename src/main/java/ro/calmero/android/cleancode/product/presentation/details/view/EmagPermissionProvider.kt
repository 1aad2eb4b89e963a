/*
 * Resolves an EmagPermission from the Koin container reachable from any ComponentCallbacks, such
 * as an Activity or Fragment, passing the optional qualifier and parameters straight through to
 * the lookup.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode._common.permission.EmagPermission

@Suppress("FunctionName")
inline fun ComponentCallbacks.EmagPermissionProvider(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
) = getKoin().get<EmagPermission>(qualifier = qualifier, parameters = parameters)
